/*
 * Stands in for the e4 runtime: it fills a context with the shell, a domain service and the
 * messages, which the test also uses. It then makes each dialog from that context and prints its
 * results. Running main opens the add, select and rename dialogs one after another.
 */
package dradelia.example;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;
import dradelia.entity.domain.ui.dialog.AddDomainDialog;
import dradelia.entity.domain.ui.dialog.RenameDomainDialog;
import dradelia.entity.domain.ui.dialog.SelectBetweenMultipleDomainsDialog;
import dradelia.entity.domain.ui.dialog.messages.Messages;
import dradelia.model.domain.service.DomainService;
import dradelia.model.domain.service.IDomainService;

import java.util.Locale;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.internal.services.MessageFactoryServiceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Plays the e4 runtime's part: fills a context, makes each dialog from it, opens it and prints
 * its result.
 */
public class DomainDialogsExample {

	/** A context with the shell, a domain service and the translated messages. */
	public static IEclipseContext createContext(final Shell shell) {
		final IEclipseContext context = EclipseContextFactory.create();
		context.set(Shell.class, shell);
		// One group with no id holds Sales and Billing, and Staff is a root leaf; the three Domain
		// objects match those names.
		context.set(IDomainService.class, new DomainService(new DomainMockup[] {
				new DomainMockup(null, "Sales and billing",
						new DomainMockup("domain.sales", "Sales"),
						new DomainMockup("domain.billing", "Billing")),
				new DomainMockup("domain.staff", "Staff") },
				new Domain("Sales"), new Domain("Billing"), new Domain("Staff")));
		// Messages are loaded for the JVM's default locale, so the dialogs' texts follow it.
		context.set(Messages.class, new MessageFactoryServiceImpl()
				.getMessageInstance(Locale.getDefault(), Messages.class, null));
		return context;
	}

	public static void main(final String[] args) {
		final Display display = new Display();
		final Shell shell = new Shell(display);
		// The shell is open before the dialogs are made, since the context hands this shell to
		// them.
		shell.open();
		final IEclipseContext context = createContext(shell);

		final AddDomainDialog add = ContextInjectionFactory.make(AddDomainDialog.class, context);
		// open blocks until the dialog closes, so the printed return code and selection are final.
		System.out.println("add: " + add.open() + " " + add.getSelectedDomainExtension());

		final SelectBetweenMultipleDomainsDialog select = ContextInjectionFactory
				.make(SelectBetweenMultipleDomainsDialog.class, context);
		select.setDescriptions(new String[] { "Sales", "Billing", "Staff" });
		System.out.println("select: " + select.open() + " " + select.getSelected());

		final IDomainService service = context.get(IDomainService.class);
		final Domain domain = service.getByName("Sales");
		final RenameDomainDialog rename = ContextInjectionFactory.make(RenameDomainDialog.class, context);
		rename.setDomainTop(domain);
		// The last value is true when looking up the new name finds the same object that was
		// renamed.
		System.out.println("rename: " + rename.open() + " " + domain.getName() + " "
				+ (service.getByName(domain.getName()) == domain));
		// Disposing the display frees every widget made during the run.
		display.dispose();
	}
}
