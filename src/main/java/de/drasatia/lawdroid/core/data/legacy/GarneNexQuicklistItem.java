/*
 * Quicklist slot that wraps one law; two slots are equal when their wrapped laws are equal, and
 * any argument that is not an item gives false.
 */
package de.drasatia.lawdroid.core.data.legacy;

import com.google.gson.annotations.Expose;

public final class GarneNexQuicklistItem {
    public GarneNexQuicklistItem() {
    }

    /**
     * The law which is on the quicklist
     */
    @Expose
    public Law law;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GarneNexQuicklistItem) {
            GarneNexQuicklistItem item = (GarneNexQuicklistItem) obj;
            return this.law.equals(item.law);
        }
        return false;
    }
}
