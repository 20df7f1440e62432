package data.storage;

import de.drasatia.lawdroid.core.data.legacy.Law;
import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;

/**
 * The LawEntry class represents a law entry.
 * An instance either holds more detailed
 * data about a norm entry or just for a law.
 */
public final class LawEntry extends Law {

    public String normTitle;
    public String isNorm;
    public String normKey;

    /**
     * Determines whether this instance is equal
     * to another instance.
     * @param obj The object to compare with.
     * @return Returns true, if the abbreviation and
     * additional norm information (if present on this
     * instance) are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality holds only against a GarneNexEntry, never against another LawEntry, so equals is
        // not symmetric.
        if (obj instanceof GarneNexEntry) {
            GarneNexEntry normEntry = (GarneNexEntry) obj;
            // When the other entry has no norm key, matching is by abbreviation and norm flag
            // alone.
            if (normEntry.isNorm && normEntry.normKey != null) {
                // check all value
                return normEntry.abbreviationMachine.equals(this.abbreviationMachine) &&
                        Boolean.parseBoolean(this.isNorm) == normEntry.isNorm &&
                        normEntry.normKey.equals(this.normKey);
            } else {
                // we check only the law information (abbreviation)
                return normEntry.abbreviationMachine.equals(this.abbreviationMachine) &&
                        Boolean.parseBoolean(this.isNorm) == normEntry.isNorm;
            }
        } else
            return false;
    }

    @Override
    public String toString() {
        return this.abbreviation + "\n" +
                "NormTitle: " + this.normTitle + "\n" +
                "IsNorm: " + this.isNorm + "\n" +
                "NormKey " + this.normKey + "\n";
    }
}
