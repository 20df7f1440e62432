package app.android.main.ui.labels;

import h0.a.w.e;

public final class ErrorIgnoringConsumer implements e<Throwable> {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer(){}

    @Override
    public final void a(final Throwable t) {
        // errors are intentionally ignored
    }
}
