package de.drasatia.lawdroid.core.exceptions;

import app.common.base.core.data.lookup.LawNormLookup;

/**
 * Exception raised when a law norm was not found.
 */
public final class GarneNexNotFoundException extends RuntimeException {

    /**
     * The message and lookup are accepted but not passed to the superclass, so getMessage() on
     * this exception returns null.
     */
    public GarneNexNotFoundException(String message, LawNormLookup lookup) {
    }

}
