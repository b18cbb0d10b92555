/*
 * Holds the translated dialog strings; the e4 translation service fills each public field by its
 * name.
 */
package dradelia.entity.domain.ui.dialog.messages;

import org.eclipse.e4.core.services.nls.Message;

@Message
public class Messages {
    

    public String title_add_domain_dialog;

	public String title_select_new_domain_dialog;

	public String Domain_name_label;

	public String Empty_domain;

	public String Duplicated_name;
}
