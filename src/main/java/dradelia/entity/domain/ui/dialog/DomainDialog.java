/*
 * Base dialog for editing a domain's name, with subclasses supplying the content. A caller passes
 * the domain to setDomainTop, which records its current name, builds the dialog widgets and then
 * runs the subclass hook beforeUI. Each edit in the name field revalidates the text against the
 * original name and the domain service, and the OK button is enabled only when the caller has
 * allowed saving and the name is valid. Clicking OK writes the new name into the domain.
 */
package dradelia.entity.domain.ui.dialog;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.dialog.messages.Messages;
import dradelia.helper.ui.components.ValidatedField;
import dradelia.model.domain.service.IDomainService;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public abstract class DomainDialog extends Dialog {

	private Domain domain;

	private Button okButton;
	private String oldName = "";
	private String newName = "";
	private ValidatedField nameField;

	/**
	 * Caller-controlled gate for OK; it defaults to false, so OK stays disabled until
	 * setSaveEnabled(true) is called, whatever the name.
	 */
	private boolean saveEnabled = false;

	@Inject 
	IDomainService domainService;

	@Inject
	@Translation
	private Messages messages;

	protected DomainDialog(){
		super(Display.getCurrent().getActiveShell());
	}

	public Domain getDomain() {
		return domain;
	}

	public String getName(){
		return newName;
	}

	public void setDomainTop(Domain base){
		domain = base;
		oldName = base.getName();
		newName = base.getName();
		// The domain is assigned before create() so dialog-area code that calls getDomain(), such
		// as addNameField, finds it already set.
		this.create();
		beforeUI();
	}

	public void setSaveEnabled(boolean enabled){
		saveEnabled = enabled;
		refreshEnabled();
	}

	protected void addNameField(final Composite container) {

		UiService.setMargin(container, 0);

		nameField = new ValidatedField(container, messages.Domain_name_label,getDomain().getName());
		nameField.getInput().addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				newName = nameField.getText();
				checkDomainName();
				refreshEnabled();
			}
		});
	}

	protected abstract void beforeUI();

	private void refreshEnabled(){
		if(okButton != null) okButton.setEnabled(saveEnabled && checkDomainName());
	}

	private boolean checkDomainName() {
		boolean isValid = isValidName(newName);

		// Picks the message for the two invalid cases: null or empty text gets Empty_domain, any
		// other invalid name is treated as a duplicate, and a valid name clears the error.
		if (!isValid && (newName == null || newName.equals(""))) {
			nameField.setError(messages.Empty_domain);
		} 
		else if(!isValid){
			nameField.setError(messages.Duplicated_name);
		}	
		else {
			nameField.setError("");
		}
		return isValid;
	}

	private boolean isValidName(final String name) {
		if (name == null) {
			return false;
		}
		if (name.equals("")) {
			return false;
		}
		// Keeping the original name is allowed even though the service would find it: with oldName
		// "Sales", typing "Sales" is valid, while typing another existing domain's name returns
		// false.
		if (name.equals(oldName)) {
			return true;
		}
		final Domain domain = domainService.getByName(name);
		if (domain == null) {
			return true;
		}
		return false;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				false);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
				false);
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				domain.setName(newName);
			}
		});
	}

}
