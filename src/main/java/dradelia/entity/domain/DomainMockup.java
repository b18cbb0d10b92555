/*
 * A tree node pairing an extension id with a display name; nodes without an id only group their
 * children.
 */
package dradelia.entity.domain;

/**
 * A node of the tree of domains that can be added. The id is the domain extension's id, or null
 * for a node that only groups others.
 */
public class DomainMockup {

	private final String id;
	private final String name;
	private final DomainMockup[] children;

	public DomainMockup(final String id, final String name, final DomainMockup... children) {
		this.id = id;
		this.name = name;
		// A mockup built with no children keeps a zero-length array, never null, so callers can
		// read its length directly.
		this.children = children;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public DomainMockup[] getChildren() {
		return children;
	}
}
