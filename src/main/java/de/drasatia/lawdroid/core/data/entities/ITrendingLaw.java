package de.drasatia.lawdroid.core.data.entities;

/**
 * Entity interface for trending laws.
 */
public interface ITrendingLaw {
    /**
     * Returns the machine readable abbreviation as slug of the law.
     * @return the machine readable abbreviation as slug
     */
    String getMachineReadableAbbreviation();

    /**
     * Returns the id of the provider for this law.
     * @return the id of the provider
     */
    String getProviderId();

    /**
     * Setters let an entity be filled field by field after construction, so neither value is
     * guaranteed non-null.
     */
    void setMachineReadableAbbreviation(String value);
    void setProviderId(String providerId);
}
