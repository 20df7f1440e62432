/*
 * Holds a titled quicklist entry for a Law at an index; two items are equal when their laws are
 * equal and their indexes match, whatever their titles.
 */
package de.drasatia.lawdroid.core.upgrade.legacy;

import c.e.e.a.a_2;

/**
 * A quicklist item
 */
public final class GarneNexQuicklistItem {
    @a_2
    public String title;

    @a_2
    public Law law;

    @a_2
    public int index;

    @Override
    public boolean equals(Object o) {
        if (o instanceof GarneNexQuicklistItem) {
            GarneNexQuicklistItem item = (GarneNexQuicklistItem) o;
            return law.equals(item.law) && index == item.index;
        } else {
            return false;
        }
    }
}
