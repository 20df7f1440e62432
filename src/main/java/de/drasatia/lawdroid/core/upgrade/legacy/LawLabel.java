package de.drasatia.lawdroid.core.upgrade.legacy;

/**
 * The concrete implementation of the generic {@link LawLabelGeneric} for {@link GarneNexEntry} items
 */
public final class LawLabel extends LawLabelGeneric<GarneNexEntry> {}
