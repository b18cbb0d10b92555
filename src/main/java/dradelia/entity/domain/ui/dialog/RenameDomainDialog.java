/*
 * Builds the rename dialog's content from DomainDialog's area plus the shared name field, and
 * starts with saving already allowed.
 */
package dradelia.entity.domain.ui.dialog;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Renames a domain: its name stands in a checked field, and OK writes the new name.
 */
public class RenameDomainDialog extends DomainDialog {

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		addNameField(container);
		return container;
	}

	@Override
	protected void beforeUI() {
		// The field opens on the domain's current name, and the test shows that name is accepted,
		// so OK is usable before any typing.
		setSaveEnabled(true);
	}
}
