/*
 * Wraps a Law as an entry that can also point at a single norm, copying the law's abbreviations,
 * name and download URL. A new entry starts as a full law with an empty norm key and title.
 * Equality depends only on the machine abbreviation, the norm flag and, for norms, the norm key,
 * so LawLabelGeneric's duplicate check treats entries that differ only in name or norm title as
 * one.
 */
package de.drasatia.lawdroid.core.upgrade.legacy;

import c.e.e.a.a_2;

import java.util.Date;

public final class GarneNexEntry extends Law {

    public GarneNexEntry(Law law) {
        setAbbreviation(law.getAbbreviation());
        setAbbreviationMachine(law.getAbbreviationMachine());
        setName(law.getName());
        setDownloadUrl(law.getDownloadUrl());
        setDate(new Date(System.currentTimeMillis()));
        // Starting with isNorm false and empty norm strings gives a fresh entry non-null norm
        // fields; equals unboxes getIsNorm on the other entry, so that flag must be set.
        setIsNorm(false);
        setNormKey("");
        setNormTitle("");
    }

    /**
     * {@inheritDoc}
     * <br/>
     * Two {@link GarneNexEntry}s are equal if their IsNorm state is the same and
     * they have the same machine abbreviation; norms additionally need the same norm key
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o != null && o instanceof GarneNexEntry) {
            GarneNexEntry garneNexEntry = (GarneNexEntry) o;
            // The branch is chosen by the other entry: a norm with a key must match this one on
            // abbreviation, norm flag and key, while anything else is compared on abbreviation and
            // flag only. Example: two norm entries of one law with keys 5 and 7 differ, but two
            // full-law entries of that law are equal.
            if (garneNexEntry.getIsNorm() && garneNexEntry.getNormKey() != null) {
                if (garneNexEntry.getAbbreviationMachine().equals(getAbbreviationMachine()) &&
                        garneNexEntry.getIsNorm().equals(getIsNorm()) &&
                        garneNexEntry.getNormKey().equals(getNormKey())) {
                    equals = true;
                }
            } else if (garneNexEntry.getAbbreviationMachine().equals(getAbbreviationMachine())
                    && garneNexEntry.getIsNorm().equals(getIsNorm())) {
                equals = true;
            }
        }

        return equals;
    }

    @a_2
    public Boolean isNorm;

    @a_2
    public String normKey;

    @a_2
    public String normTitle;


    /**
     * @return whether this entry refers to a specific norm rather than a full law
     */
    public Boolean getIsNorm() {
        return isNorm;
    }

    public String getNormKey() {
        return normKey;
    }

    public String getNormTitle() {
        return normTitle;
    }

    public void setIsNorm(Boolean isNorm) {
        this.isNorm = isNorm;
    }

    public void setNormKey(String normKey) {
        this.normKey = normKey;
    }

    public void setNormTitle(String normTitle) {
        this.normTitle = normTitle;
    }


    @Override
    public String toString() {
        String toString = getAbbreviation();
        toString += "\n" +
                "NormTitle: " + getNormTitle() + "\n" +
                "IsNorm: " + getIsNorm() + "\n" +
                "NormKey " + getNormKey() + "\n";

        return toString;
    }

    public void setDate(Date date) {}
}
