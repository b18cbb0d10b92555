/*
 * Holds one domain's name, which can be changed in place through setName.
 */
package dradelia.entity.domain;

/**
 * A domain, known by its name.
 */
public class Domain {

	private String name;

	public Domain(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
