package dradelia.model.domain.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;

/**
 * Finds domains by name and offers the tree of domains that can be added.
 */
public interface IDomainService {

	/** The domain with exactly this name, or null. */
	Domain getByName(String name);

	/** The roots of the mockup tree. */
	DomainMockup[] getMockupDomains();
}
