/*
 * Law entry that may stand for a single norm of a law, marked by isNorm, normKey and normTitle. It
 * is built by copying a Law's four fields and starts as a whole-law entry, and equality then tells
 * whole-law entries apart from norm entries.
 */
package de.drasatia.lawdroid.core.data.legacy;

import com.google.gson.annotations.Expose;

import java.util.Date;

public final class GarneNexEntry extends Law {

    @Expose
    public String normTitle;
    @Expose
    public String normKey;
    @Expose
    public Boolean isNorm;

    public GarneNexEntry(Law law) {
        this.abbreviation = law.abbreviation;
        this.abbreviationMachine = law.abbreviationMachine;
        this.name = law.name;
        this.downloadUrl = law.downloadUrl;

        Date addedOn = new Date(System.currentTimeMillis());
        this.isNorm = false;
        this.normKey = "";
        this.normTitle = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GarneNexEntry)) {
            return false;
        } else {
            GarneNexEntry temp = (GarneNexEntry) obj;
            // When the other entry is a norm with a key, the norm key must match too. Otherwise
            // the abbreviation and the norm flag decide, so two whole-law entries of one law are
            // equal.
            if (temp.isNorm && temp.normKey != null) {
                return temp.abbreviationMachine.equals(this.abbreviationMachine) && temp.isNorm.equals(this.isNorm) && temp.normKey.equals(this.normKey);
            } else {
                return temp.abbreviationMachine.equals(this.abbreviationMachine) && temp.isNorm.equals(this.isNorm);
            }
        }
    }

    @Override
    public String toString() {
        return this.abbreviation + "\n" +
                "NormTitle: " + this.normTitle + "" + this.isNorm + "\n" +
                "NormKey " + this.normKey + "";
    }
}
