package app.assets.list;

import h0.a.w.e;

/**
 * Consumer for errors to ignore them.
 */
public final class IgnoreErrorConsumer implements e<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer(){}

    /**
     * Every error is dropped, so a failed thumbnail load simply keeps the placeholder image.
     */
    @Override
    public final void a(final Throwable t) {
        // errors are intentionally ignored
    }
}
