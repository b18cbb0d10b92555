/*
 * Static helpers that apply a named font from JFace's registry and set equal margins on a grid
 * layout.
 */
package dradelia.model.ui.service;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Shared look of the dialogs: fonts from JFace's font registry and layout margins.
 */
public final class UiService {

	public static final String FONT_SECTION_TITLE = JFaceResources.HEADER_FONT;

	public static void setFont(final Control control, final String font) {
		control.setFont(JFaceResources.getFont(font));
	}

	public static void setMargin(final Composite composite, final int margin) {
		// The composite must already use a GridLayout, otherwise this cast throws
		// ClassCastException.
		final GridLayout layout = (GridLayout) composite.getLayout();
		layout.marginWidth = margin;
		// One value sets both margins, so a margin of 10 gives 10 pixels on every side.
		layout.marginHeight = margin;
	}
}
