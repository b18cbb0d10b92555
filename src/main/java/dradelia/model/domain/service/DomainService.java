/*
 * Looks domains up in a fixed array given at construction and hands back the mockup roots
 * unchanged.
 */
package dradelia.model.domain.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;

/**
 * The domain service over the domains and the mockup roots that it is given.
 */
public class DomainService implements IDomainService {

	private final DomainMockup[] mockupDomains;
	private final Domain[] domains;

	public DomainService(final DomainMockup[] mockupDomains, final Domain... domains) {
		this.mockupDomains = mockupDomains;
		this.domains = domains;
	}

	@Override
	public Domain getByName(final String name) {
		for (final Domain domain : domains) {
			// Calling equals on the argument means a null name throws, while a domain with a null
			// name simply never matches; with duplicate names the earlier one wins.
			if (name.equals(domain.getName())) {
				return domain;
			}
		}
		// Null when no domain has the exact, case-sensitive name.
		return null;
	}

	@Override
	public DomainMockup[] getMockupDomains() {
		return mockupDomains;
	}
}
