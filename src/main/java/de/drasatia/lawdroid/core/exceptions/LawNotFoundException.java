package de.drasatia.lawdroid.core.exceptions;

/**
 * Exception raised when a law was not found.
 */
public final class LawNotFoundException extends RuntimeException {
    /**
     * The message is not passed to the superclass, so getMessage() returns null.
     */
    public LawNotFoundException(String message) {
    }
}
