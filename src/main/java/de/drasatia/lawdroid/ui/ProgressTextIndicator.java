package de.drasatia.lawdroid.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.drasatia.lawdroid.at.R;

import e0.d0.d;
import e0.d0.k;
import e0.d0.o;

import core.app.base.Styleable;

import java.util.ArrayList;

/**
 * A custom indicator to display during an asynchronous activity with an additional message below the indicator.
 */
public final class ProgressTextIndicator extends RelativeLayout {

    /**
     * The inflated view hierarchy of this indicator.
     */
    public View progressView;

    /**
     * The message widget displaying the {@link #message}.
     */
    public TextView messageView;

    /**
     * The message to display
     */
    public String message;

    // region Output properties and methods

    /**
     * Sets the visibility of this indicator.
     *
     * @param isActive flag whether this indicator will be shown. If false the indicator will be hidden. <code>true</code> to show, <code>false</code> to hide.
     */
    public void setIsActive(boolean isActive) {
        // Fades only on a real change between GONE and VISIBLE, so repeated calls do nothing; an
        // INVISIBLE indicator is never shown by this method.
        if(isActive && getVisibility() == GONE) {
            k fadeTransition = new d(1);
            // Both fades last 100 milliseconds.
            fadeTransition.h = 100L;
            o.a(this, fadeTransition);
            setVisibility(View.VISIBLE);
        } else if(isActive == false && getVisibility() == View.VISIBLE) {
            k fadeTransition = new d(2);
            fadeTransition.h = 100L;
            o.a(this, fadeTransition);
            setVisibility(View.GONE);
        }
    }

    /**
     * Sets the message that will be shown additionally to the indicator.
     * @param message the message that will be shown additionally to the indicator.
     */
    public void setMessage(final String message) {
        // A null message is stored but leaves the current text on screen.
        this.message = message;
        if(this.message != null) {
            messageView.setText(this.message);
        }
    }

    // endregion

    // region Initialization methods

    /**
     * Reads the attributes from a given context.
     * @param attributes the attributes set on this view.
     */
    public final void readAttributes(final AttributeSet attributes) {
        TypedArray attributeArray = getContext().getTheme().obtainStyledAttributes(
                attributes,
                Styleable.ProgressTextIndicator,
                0,
                0
        );

        // Must run before initView, which copies this attribute into the message widget.
        message = attributeArray.getString(0);
    }

    /**
     * Initializes the view and attaches it to this custom view.
     */
    public final void initView() {
        this.progressView = RelativeLayout.inflate(getContext(), R.layout.custom_view_indicator_text_progress, this);
        messageView = (TextView) findViewById(R.id.custom_view_indicator_text_progress_message);
        if(message != null) {
            messageView.setText(message);
        }
    }

    // endregion

    // region Constructors

    public ProgressTextIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initView();
    }

    public ProgressTextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    /**
     * No attributes here, so the message stays null and the layout's default text is kept.
     */
    public ProgressTextIndicator(Context context) {
        super(context);
        initView();
    }

    // endregion


    // region Memory cleanup methods
    @Override
    public void finalize() throws Throwable {
        // Removes this view from the transition state in o and ends any transitions still held for
        // it, newest first, over a copy of the list.
        super.finalize();

        o.c.remove(this);
        ArrayList transitions = (ArrayList) o.a().getOrDefault(this, null);
        if (transitions != null && !transitions.isEmpty()) {
            ArrayList list = new ArrayList<>(transitions);
            int position = list.size();
            while (--position >= 0) {
                ((k) list.get(position)).a(this);
            }
        }
    }

    // endregion
}
