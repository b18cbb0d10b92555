/*
 * Shows a titled list of radio buttons, one per description string, and reports the text of the
 * button the user last clicked. setDescriptions has to be called before the dialog area is built,
 * since the loop reads that array directly. getSelected returns null when no button was chosen.
 */
package dradelia.entity.domain.ui.dialog;

import dradelia.entity.domain.ui.dialog.messages.Messages;
import dradelia.helper.ui.components.WLabel;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SelectBetweenMultipleDomainsDialog extends Dialog {

	@Inject @Translation private Messages messages;


	/**
	 * Holds a description string rather than an index, so callers match it against the array they
	 * passed in.
	 */
	private String selected;

	String[] descriptions;

	public SelectBetweenMultipleDomainsDialog() {
		super(Display.getCurrent().getActiveShell());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		final Composite container = (Composite) super
				.createDialogArea(parent);
		

		final WLabel label = new WLabel(container);
		UiService.setFont(label, UiService.FONT_SECTION_TITLE);
		label.setText(messages.title_select_new_domain_dialog);

		// One radio button per description; the chosen text becomes the selection
		for (String description : descriptions) {
			Button button = new Button (container, SWT.RADIO);
			button.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
			button.setText(description);
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The button's own label is stored, so two identical descriptions cannot be
					// told apart by the caller.
					selected = ((Button) e.getSource()).getText();
				}
			});
		}

		return container;
	}



	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);

		newShell.setText(messages.title_select_new_domain_dialog);
	}



	public void setDescriptions(String[] descriptions) {
		this.descriptions = descriptions;
	}



	public String getSelected() {
		return selected;
	}
}
