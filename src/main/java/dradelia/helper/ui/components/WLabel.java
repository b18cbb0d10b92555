/*
 * A bare SWT label that can be subclassed.
 */
package dradelia.helper.ui.components;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A plain text label.
 */
public class WLabel extends Label {

	public WLabel(final Composite parent) {
		super(parent, SWT.NONE);
	}

	/**
	 * Without this override SWT throws on construction, since it rejects subclasses of its
	 * widgets.
	 */
	@Override
	protected void checkSubclass() {
		// Label is extended on purpose.
	}
}
