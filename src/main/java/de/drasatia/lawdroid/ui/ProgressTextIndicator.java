package de.drasatia.lawdroid.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.drasatia.lawdroid.at.R;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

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
            Transition fadeTransition = new Fade(Fade.IN);
            // Both fades last 100 milliseconds.
            fadeTransition.setDuration(100L);
            TransitionManager.beginDelayedTransition(this, fadeTransition);
            setVisibility(View.VISIBLE);
        } else if(isActive == false && getVisibility() == View.VISIBLE) {
            Transition fadeTransition = new Fade(Fade.OUT);
            fadeTransition.setDuration(100L);
            TransitionManager.beginDelayedTransition(this, fadeTransition);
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
                R.styleable.ProgressTextIndicator,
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
        // Removes this view from the pending transitions and ends the ones still running for it.
        super.finalize();

        TransitionManager.endTransitions(this);
    }

    // endregion
}
