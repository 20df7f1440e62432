package app.assets.list;

import io.reactivex.functions.Consumer;

/**
 * Consumer for errors to ignore them.
 */
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer(){}

    /**
     * Every error is dropped, so a failed thumbnail load simply keeps the placeholder image.
     */
    @Override
    public final void accept(final Throwable t) {
        // errors are intentionally ignored
    }
}
