package de.drasatia.lawdroid.core.data.legacy;

/**
 * Class to manage the relation between labels and laws.
 */
public final class LawLabel extends LawLabelGeneric<GarneNexEntry> {
}
