package app.law.legacy;

/**
 * Can reload its data and tell whether it is empty.
 */
public interface Refreshable {

    /**
     * Reloads the data that is later checked by isEmpty.
     */
    void refresh();

    /**
     * Tells whether the data has no content.
     */
    boolean isEmpty();

}
