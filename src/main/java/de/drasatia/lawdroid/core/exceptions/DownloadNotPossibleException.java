package de.drasatia.lawdroid.core.exceptions;

/**
 * Unchecked, so callers need not declare it; read reason to tell the cases apart.
 */
public final class DownloadNotPossibleException extends RuntimeException {
    /**
     * a value of {@link DownloadBlockReason} which describes the reason for the denial.
     */
    public final DownloadBlockReason reason;

    /**
     * The reason is stored as given and may be null.
     */
    public DownloadNotPossibleException(String s, DownloadBlockReason reason) {
        super(s);
        this.reason = reason;
    }

    /**
     * Describes different reasons for the denial.
     */
    public enum DownloadBlockReason {
        /**
         * No connection at the moment
         */
        NO_NETWORK,

        /**
         * The current connection does not allow downloads in the current settings
         */
        NETWORK_NOT_ALLOWED,

        /**
         * The user requested to stop the download
         */
        USER_ABORT
    }
}
