/*
 * Gives a JFace tree the mockup roots as top-level elements and each mockup's own array as its
 * children, with no upward links.
 */
package dradelia.entity.domain.ui.provider;

import dradelia.entity.domain.DomainMockup;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content over a DomainMockup[] input and each mockup's children.
 */
public class DomainDomainMockupContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		return (DomainMockup[]) inputElement;
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		return ((DomainMockup) parentElement).getChildren();
	}

	@Override
	public Object getParent(final Object element) {
		// Mockups keep no parent reference, so the tree cannot walk upward from an element to find
		// its parent.
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		// A leaf such as the "Staff" mockup, built with no children, has a zero-length array and
		// gets no expand arrow.
		return getChildren(element).length > 0;
	}
}
