package de.drasatia.lawdroid.core.data.io;

/**
 * Represents an exception that occurs during downloading data
 */
public final class DownloadException extends RuntimeException {
    public final ErrorKind errorKind;

    /**
     * Creates a new DownloadException
     *
     * @param message   the message of the exception
     * @param errorKind the kind of the error
     */
    public DownloadException(String message, ErrorKind errorKind) {
        super(message);
        this.errorKind = errorKind;
    }

    public enum ErrorKind {
        NOT_FOUND,
        ACCESS_DENIED,
        TIMEOUT,
        NO_CONNECTION,
        OTHER
    }
}
