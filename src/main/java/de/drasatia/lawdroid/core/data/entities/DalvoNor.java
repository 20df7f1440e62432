/*
 * Mutable category node that holds a title, an id, its own laws and a list of child categories, so
 * categories form a tree through subCategories. Equality rests on the title alone, and the law
 * total looks only one level down.
 */
package de.drasatia.lawdroid.core.data.entities;

import java.util.ArrayList;
import java.util.List;

public final class DalvoNor implements IDalvoNor {
    public String uniqueId;
    public String title;
    public List<CategoryLaw> laws = new ArrayList<>();
    public List<DalvoNor> subCategories = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        // Any IDalvoNor with the same title counts as equal, whatever its id or contents; other
        // objects fall back to identity.
        if (obj instanceof IDalvoNor) {
            IDalvoNor law = (IDalvoNor) obj;
            return law.getTitle().equals(this.title);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public List<CategoryLaw> getLaws() {
        return laws;
    }

    @Override
    public List<DalvoNor> getSubCategories() {
        return subCategories;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTotalLawCount() {
        int count = getLaws().size();
        // Adds the own laws of direct subcategories only: 2 laws here plus children with 3 and 1
        // gives 6, and deeper levels are not added.
        for (IDalvoNor sub : getSubCategories()) {
            count += sub.getLaws().size();
        }
        return count;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public void setLaws(List<CategoryLaw> list) {
        this.laws = list;
    }

    @Override
    public void setSubCategories(List<DalvoNor> list) {
        this.subCategories = list;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setUniqueId(String id) {
        this.uniqueId = id;
    }
}
