/*
 * Shared stateless consumer that drops any Throwable it receives, so a failed subscription ends
 * silently instead of signalling an error.
 */
package app.android.main.ui.labels;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer(){}

    @Override
    public final void accept(final Throwable t) {
        // errors are intentionally ignored
    }
}
