/*
 * Base law record whose four fields Gson maps to capitalized JSON keys; ordering and equality both
 * rest on the machine-readable abbreviation.
 */
package de.drasatia.lawdroid.core.data.legacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Law implements Comparable {
    @Expose
    @SerializedName("Abbreviation")
    public String abbreviation;

    @Expose
    @SerializedName("AbbreviationMachine")
    public String abbreviationMachine;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("DownloadUrl")
    public String downloadUrl;

    @Override
    public int compareTo(Object o) {
        // Raw Comparable: a non-Law argument makes the cast throw ClassCastException; otherwise
        // this is plain string order, so "AB" sorts before "C".
        Law temp = (Law) o;
        return this.abbreviationMachine.compareTo(temp.abbreviationMachine);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Law && this.abbreviationMachine.equals(((Law) o).abbreviationMachine);
    }

    @Override
    public String toString() {
        return abbreviation;
    }
}
