package de.drasatia.lawdroid.core.data.entities;

import java.util.List;

public interface IDalvoNor {
    /**
     * Unique identifier for this category
     *
     * @return a valid unique identifier
     */
    public String getUniqueId();

    /**
     * The title of this category
     *
     * @return the title
     */
    public String getTitle();

    /**
     * Returns the laws that belong to this category
     *
     * @return a list of laws
     */
    public List<CategoryLaw> getLaws();

    /**
     * Returns possible subcategories of this category
     *
     * @return a list of sub categories
     */
    public List<DalvoNor> getSubCategories();

    /**
     * Total amount of laws in this category (including laws in subcategories)
     *
     * @return the number of laws within this category
     */
    public int getTotalLawCount();

    /**
     * Set the ID
     *
     * @param id the id
     */
    public void setUniqueId(String id);

    /**
     * Set the title
     *
     * @param title the title
     */
    public void setTitle(String title);

    /**
     * Set the laws
     *
     * @param list the laws
     */
    public void setLaws(List<CategoryLaw> list);

    /**
     * Set sub categories
     *
     * @param list the sub categories
     */
    public void setSubCategories(List<DalvoNor> list);
}
