/*
 * Lets the user pick one domain from a tree of mockup domains supplied by the injected domain
 * service, and exposes the chosen domain's id after the dialog closes. The dialog is built by
 * injection, so the service and context are in place before JFace calls createDialogArea and
 * createButtonsForButtonBar. The tree's label and content providers are created from that same
 * context. A selection listener on the tree enables the OK button only for entries that carry an
 * id and stores that id, which callers read through getSelectedDomainExtension.
 */
package dradelia.entity.domain.ui.dialog;

import dradelia.entity.domain.DomainMockup;
import dradelia.entity.domain.ui.dialog.messages.Messages;
import dradelia.entity.domain.ui.provider.DomainDomainMockupContentProvider;
import dradelia.entity.domain.ui.provider.DomainMockupLabelProvider;
import dradelia.model.domain.service.IDomainService;

import java.util.Iterator;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AddDomainDialog extends Dialog {
	@Inject @Translation private Messages messages;

	private static final int DIALOG_SIZE_Y = 400; 
	private static final int DIALOG_SIZE_X = 450; 
	@Inject IDomainService domainService;

	@Inject IEclipseContext context;

	/** The OK button. */
	private Button okButton;

	/**
	 * Id of the last selected domain entry; stays null until an entry with an id is selected, and
	 * is not cleared when a later selected entry has no id.
	 */
	private String selectedDomainExtension;

	/**
	 * Shows a dialog to choose the domain to add.
	 * 
	 * @param parentShell
	 *            the shell in which this dialog has to be drawn.
	 */	
	@Inject
	public AddDomainDialog(final Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {

		final Composite container = (Composite) super
				.createDialogArea(parent);

		final GridLayout layout = new GridLayout(1,false);
		layout.verticalSpacing = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;

		parent.setLayout(layout);

		addTreeView(container);
		
		return container;

	}

	private void addTreeView(final Composite container) {

		// Both providers are built through the injection factory so that they receive their own
		// injected fields from this dialog's context.
		DomainMockupLabelProvider labelProvider= ContextInjectionFactory.make(DomainMockupLabelProvider.class, context);
		DomainDomainMockupContentProvider contentProvider = ContextInjectionFactory.make(DomainDomainMockupContentProvider.class, context);

		final TreeViewer tv = new TreeViewer(container);

		tv.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		tv.setContentProvider(contentProvider);

		final TreeViewerColumn mainColumn = new TreeViewerColumn(tv, SWT.NONE);
		mainColumn.getColumn().setText("Domains");
		mainColumn.getColumn().setWidth(300);
		mainColumn.setLabelProvider(new DelegatingStyledCellLabelProvider(labelProvider));

		tv.getTree().setHeaderVisible(true);
		// Set before setInput because the auto-expand level is
		// applied when the input arrives.
		tv.setAutoExpandLevel(TreeViewer.ALL_LEVELS);

		// The whole array becomes the tree input; the content provider decides how its elements
		// and their children appear as nodes.
		DomainMockup[] domains = domainService.getMockupDomains();
		tv.setInput(domains);

		// The listener touches okButton, which JFace creates with the button bar after the dialog
		// area, before any user selection can arrive.
		tv.addSelectionChangedListener(treeviewOnclick());
	}

	/**
	 * Enables the OK button only when the selected element is a domain
	 * (has an id), and remembers that id.
	 */
	private ISelectionChangedListener treeviewOnclick() {
		return event -> {
			final Iterator<?> selectedElements = ((IStructuredSelection) event.getSelection()).iterator();
			// An empty selection returns here, leaving both the OK button state and the remembered
			// id as they were.
			if (!selectedElements.hasNext()) {
				return;
			}

			DomainMockup mockup = (DomainMockup) selectedElements.next();

			// A null id marks an entry that cannot be chosen: OK is disabled and the previously
			// stored id is kept rather than overwritten.
			final boolean isDomain = (mockup.getId() != null);
			okButton.setEnabled(isDomain);
			if(isDomain) {
				setSelectedDomainExtension(mockup.getId());
			}
		};		
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);

		newShell.setText(messages.title_add_domain_dialog);
	}


	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 450 by 400 pixels, width first.
		return new Point(DIALOG_SIZE_X, DIALOG_SIZE_Y);
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// The OK button stays disabled until a domain is selected.
		okButton = getButton(IDialogConstants.OK_ID);
		okButton.setEnabled(false);


	}


	public String getSelectedDomainExtension() {
		return selectedDomainExtension;
	}


	public void setSelectedDomainExtension(String selectedDomainExtension) {
		this.selectedDomainExtension = selectedDomainExtension;
	}
}
