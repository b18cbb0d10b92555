/*
 * Labels each mockup in the tree with its plain name, given both as simple text and as an unstyled
 * StyledString for styled viewers.
 */
package dradelia.entity.domain.ui.provider;

import dradelia.entity.domain.DomainMockup;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;

/**
 * Shows a mockup by its name.
 */
public class DomainMockupLabelProvider extends LabelProvider implements IStyledLabelProvider {

	@Override
	public String getText(final Object element) {
		return ((DomainMockup) element).getName();
	}

	@Override
	public StyledString getStyledText(final Object element) {
		// The styled form adds no styling, so both kinds of viewer show exactly the same text.
		return new StyledString(getText(element));
	}
}
