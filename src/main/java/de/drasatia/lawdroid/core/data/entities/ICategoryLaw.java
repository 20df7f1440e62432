package de.drasatia.lawdroid.core.data.entities;

/**
 * Interface that represents a category law
 * Category laws are laws that belong to a defined {@link IDalvoNor}
 */
public interface ICategoryLaw {

    /**
     * Returns the machine readable (compressed) abbreviation of the law
     *
     * @return the abbreviation
     */
    String getMachineReadableAbbreviation();

    /**
     * A order index to order this law inside of a category
     *
     * @return the order index
     */
    int getOrder();

    /**
     * The id of the provider where the law can be downloaded
     *
     * @return the provider id
     */
    String getProviderId();

    /**
     * Setter for the machine readable abbreviation of this law
     *
     * @param abbr the abbreviation
     */
    void setMachineReadableAbbreviation(String abbr);

    /**
     * Set the order
     *
     * @param order the order index
     */
    void setOrder(int order);

    /**
     * Set the provider identifier
     *
     * @param id the provider id
     */
    void setProviderId(String id);
}
