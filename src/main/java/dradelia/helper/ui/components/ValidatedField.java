/*
 * Lays out a caption and a 200-pixel-wide text box side by side, with a red error label spanning
 * both columns beneath them.
 */
package dradelia.helper.ui.components;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A labelled text input with an error line below it.
 */
public class ValidatedField extends Composite {

	private final Text input;
	private final Label error;

	public ValidatedField(final Composite parent, final String label, final String text) {
		super(parent, SWT.NONE);
		// Two columns: the caption and the input share the first row, and the error label fills
		// the second row.
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(label);
		input = new Text(this, SWT.BORDER);
		final GridData inputData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		inputData.widthHint = 200;
		input.setLayoutData(inputData);
		input.setText(text);
		error = new Label(this, SWT.NONE);
		// A horizontal span of 2 lets a long message use the caption's width too.
		error.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		error.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
	}

	public Text getInput() {
		return input;
	}

	public String getText() {
		return input.getText();
	}

	/** Shows the message, widening the shell when it doesn't fit; "" clears it. */
	public void setError(final String message) {
		error.setText(message);
		// The label's preferred width is compared with its current width; a message needing 300
		// pixels in a 250-pixel label repacks the shell, while a shorter one leaves the shell's
		// size alone.
		if (error.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > error.getSize().x) {
			getShell().pack();
		}
	}
}
