package de.drasatia.lawdroid.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import de.drasatia.lawdroid.at.R

/**
 * Custom view that shows an error state to the user.
 * The properties of the view are:
 * - [setErrorMessage] message that should be shown to the user
 * - [setPrimaryButtonText] text of the button that allows the user to resolve it
 * - [setPrimaryButtonOnClickListener] the listener of the primary action
 */
class ErrorView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //error explanation what happened
    private var errorMessage: String? = null

    //text on the button for the primary action
    private var primaryButtonText: String? = null

    // inflated views
    private lateinit var messageView: TextView
    private lateinit var primaryButton: MaterialButton

    init {
        //read attributes
        if(attrs != null) {
            // The typed array is never recycled here, so each inflation with attributes keeps it
            // until garbage collection.
            val ta = this.context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)

            // Both attributes may be absent, leaving the fields null and the views with empty
            // text.
            errorMessage = ta.getString(R.styleable.ErrorView_errorMessage)
            primaryButtonText = ta.getString(R.styleable.ErrorView_primaryButtonText)
        }

        //inflate child views
        View.inflate(this.context, R.layout.custom_view_error, this)

        // These lookups only succeed after the inflate above has attached the layout to this view.
        messageView = findViewById(R.id.custom_view_error_message)
        primaryButton = findViewById(R.id.custom_view_error_primary_action)

        //apply attributes
        messageView.text = errorMessage
        primaryButton.text = primaryButtonText

        //set some default values
        val paddingPx = (this.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * DEFAULT_PADDING_DP).toInt()
        setPadding(paddingPx, paddingPx, paddingPx,paddingPx)
        // Turning clipping off lets children such as button shadows draw into the padding area.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Safe to call at any time after construction, because init has already bound messageView.
     */
    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
        messageView.text = errorMessage
    }

    fun setPrimaryButtonOnClickListener(onClickListener: OnClickListener) {
        primaryButton.setOnClickListener(onClickListener)
    }

    fun setPrimaryButtonText(primaryButtonText: String?) {
        this.primaryButtonText = primaryButtonText
        primaryButton.text = primaryButtonText
    }

    companion object {
        const val DEFAULT_PADDING_DP = 8f
    }
}
