/*
 * Each test builds a fresh shell and context, makes a dialog through e4 injection, opens it
 * without blocking, then finds its widgets by walking the shell's tree. Widget changes made in
 * code do not fire selection events, so the tests fire those events themselves. The assertions
 * compare the dialog's results and the shared domain service.
 */
package dradelia.entity.domain.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.dialog.messages.Messages;
import dradelia.example.DomainDialogsExample;
import dradelia.model.domain.service.IDomainService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives each dialog, made from the example's e4 context, with the SWT events of clicks and typing.
 */
public class DomainDialogsTest {

	/**
	 * One display is shared by every test, while each test gets its own shell.
	 */
	private static final Display DISPLAY = new Display();

	private Shell shell;
	private IEclipseContext context;
	private IDomainService service;

	@Before
	public void setUp() {
		shell = new Shell(DISPLAY);
		shell.open();
		// The context holds this shell plus the example's three domains and mockup tree, so every
		// test starts from the names Sales, Billing and Staff.
		context = DomainDialogsExample.createContext(shell);
		service = context.get(IDomainService.class);
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	@Test
	public void addEnablesOkOnlyForADomainAndReturnsItsId() {
		final AddDomainDialog dialog = make(AddDomainDialog.class);
		dialog.open();
		assertEquals("Add a domain", dialog.getShell().getText());
		final Tree tree = find(dialog.getShell(), Tree.class).get(0);
		// The first root is the "Sales and billing" group; its second child is Billing.
		final TreeItem group = tree.getItem(0);
		assertEquals("Billing", group.getItem(1).getText());
		final Button ok = button(dialog, IDialogConstants.OK_ID);
		// The group has a null id, so selecting it must leave OK disabled.
		select(tree, group);
		assertFalse(ok.isEnabled());
		// Billing carries the id "domain.billing", which enables OK and becomes the dialog's
		// result.
		select(tree, group.getItem(1));
		assertTrue(ok.isEnabled());
		click(ok);
		assertEquals(Window.OK, dialog.getReturnCode());
		assertEquals("domain.billing", dialog.getSelectedDomainExtension());
	}

	@Test
	public void renameChecksTheNameAndWritesItOnOk() {
		final Domain sales = service.getByName("Sales");
		final RenameDomainDialog dialog = rename(sales);
		final Messages messages = context.get(Messages.class);
		final Text name = find(dialog.getShell(), Text.class).get(0);
		final Button ok = button(dialog, IDialogConstants.OK_ID);
		// Text.setText fires a Modify event, which is what makes the dialog check the name again.
		name.setText("");
		assertTrue(labels(dialog).contains(messages.Empty_domain));
		assertFalse(ok.isEnabled());
		// "Billing" belongs to another domain, so it counts as a duplicate.
		name.setText("Billing");
		assertTrue(labels(dialog).contains(messages.Duplicated_name));
		assertFalse(ok.isEnabled());
		// The domain's own current name is accepted, so it is not treated as a duplicate of
		// itself.
		name.setText("Sales");
		assertTrue(ok.isEnabled());
		assertFalse(labels(dialog).contains(messages.Duplicated_name));
		name.setText("Sales EU");
		click(ok);
		assertEquals(Window.OK, dialog.getReturnCode());
		// The rename changes the same Domain object in place, so looking up the new name finds it.
		assertSame(sales, service.getByName("Sales EU"));
	}

	@Test
	public void renameCancelLeavesTheName() {
		final Domain sales = service.getByName("Sales");
		final RenameDomainDialog dialog = rename(sales);
		find(dialog.getShell(), Text.class).get(0).setText("Sales EU");
		click(button(dialog, IDialogConstants.CANCEL_ID));
		assertEquals(Window.CANCEL, dialog.getReturnCode());
		assertEquals("Sales", sales.getName());
	}

	@Test
	public void selectReturnsTheClickedDescriptionOrNull() {
		SelectBetweenMultipleDomainsDialog dialog = select();
		final List<String> texts = new ArrayList<>();
		for (final Button radio : find(dialog.getShell(), Button.class)) {
			// Only radio buttons are picked; the OK and Cancel buttons also match the Button type.
			if ((radio.getStyle() & SWT.RADIO) != 0) {
				texts.add(radio.getText());
				// setSelection fires no event, so the click that follows tells the dialog which
				// choice is made; clicking Sales and then Billing leaves Billing as the last one
				// chosen.
				radio.setSelection(true);
				click(radio);
			}
		}
		assertEquals(Arrays.asList("Sales", "Billing"), texts);
		click(button(dialog, IDialogConstants.OK_ID));
		assertEquals("Billing", dialog.getSelected());

		// In a fresh dialog with no radio clicked, OK gives a null selection.
		dialog = select();
		click(button(dialog, IDialogConstants.OK_ID));
		assertNull(dialog.getSelected());
	}

	private <T extends Window> T make(final Class<T> type) {
		final T dialog = ContextInjectionFactory.make(type, context);
		// Without this, open would wait until the dialog closes, and the test could not reach its
		// widgets.
		dialog.setBlockOnOpen(false);
		return dialog;
	}

	private RenameDomainDialog rename(final Domain domain) {
		final RenameDomainDialog dialog = make(RenameDomainDialog.class);
		dialog.setDomainTop(domain);
		dialog.open();
		return dialog;
	}

	private SelectBetweenMultipleDomainsDialog select() {
		final SelectBetweenMultipleDomainsDialog dialog = make(SelectBetweenMultipleDomainsDialog.class);
		dialog.setDescriptions(new String[] { "Sales", "Billing" });
		dialog.open();
		return dialog;
	}

	private static void select(final Tree tree, final TreeItem item) {
		tree.setSelection(item);
		final Event event = new Event();
		// The event carries the item, as a real click on the tree would.
		event.item = item;
		tree.notifyListeners(SWT.Selection, event);
	}

	private static void click(final Widget widget) {
		widget.notifyListeners(SWT.Selection, new Event());
	}

	private static Button button(final Window dialog, final int id) {
		for (final Button button : find(dialog.getShell(), Button.class)) {
			// JFace stores each button's id as an Integer in its data, so a match on that value
			// finds OK or Cancel.
			if (Integer.valueOf(id).equals(button.getData())) {
				return button;
			}
		}
		// Null if the dialog has no button with that id.
		return null;
	}

	private static List<String> labels(final Window dialog) {
		final List<String> texts = new ArrayList<>();
		for (final Label label : find(dialog.getShell(), Label.class)) {
			texts.add(label.getText());
		}
		return texts;
	}

	private static <T extends Control> List<T> find(final Composite parent, final Class<T> type) {
		final List<T> found = new ArrayList<>();
		// Search is depth-first in child order, so get(0) returns the first match in the order the
		// widgets were created.
		for (final Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				found.addAll(find((Composite) child, type));
			}
		}
		return found;
	}
}
