/*
 * A vertical LinearLayout that reads its ad unit and border options from XML attributes, then
 * creates and holds one AdView. Optional spacer views of a set height can sit above and below the
 * ad view. It implements IAdViewHolder so a banner helper can load into it, reporting itself as
 * the container and always as a smart banner. The border views are tracked so adShouldShow can
 * make them visible later.
 */
package de.jalravan.android.core.fb.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import de.drasatia.lawdroid.at.R

class AMobSmartBannerContainer(context: Context, private val attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    IAdViewHolder {

    override var adView: AdView? = null
        private set
    /**
     * Invoked from init only when an earlier ad view was replaced.
     */
    override var onAdViewChanged: (() -> Unit)? = null
    override val isSmartBanner: Boolean = true
    private val adUnitId: String
    private val addBorderTop: Boolean
    private val addBorderBottom: Boolean
    private val borderHeight: Float
    private val borderViews: MutableList<View> = mutableListOf()

    init {
        orientation = VERTICAL
        // Keeps the other params read from attrs but forces full width and wrap-content height.
        this.layoutParams = ViewGroup.LayoutParams(context, attrs).apply {
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.MATCH_PARENT
        }

        val attributes = context.theme?.obtainStyledAttributes(attrs, R.styleable.AMobSmartBannerContainer, 0, 0)
            ?: throw IllegalStateException("Attributes might not be null.")
        // A missing adUnitId throws, so this attribute is mandatory in the layout XML.
        adUnitId = attributes.getString(R.styleable.AMobSmartBannerContainer_adUnitId)
            ?: throw kotlin.IllegalStateException("AdUnitId must be specified.")
        addBorderTop = attributes.getBoolean(R.styleable.AMobSmartBannerContainer_addBorderTop, false)
        addBorderBottom = attributes.getBoolean(R.styleable.AMobSmartBannerContainer_addBorderBottom, false)
        // getDimension returns pixels, so "8dp" at density 2 gives 16f; the default is 20 pixels.
        borderHeight = attributes.getDimension(R.styleable.AMobSmartBannerContainer_borderHeight, 20f)

        // Destroy a previously created ad view before replacing it
        val previousAdView = adView
        previousAdView?.destroy()

        // Clearing the children and the border list together keeps borderViews matching the views
        // that are in the layout.
        removeAllViews()
        borderViews.clear()

        // The order of adding gives top border, then the ad view, then the bottom border.
        if (addBorderTop) {
            addBorderViews()
        }

        adView = AdView(context).apply {
            this.layoutParams = LayoutParams(
                context, attrs
            ).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
            // The qualified this is needed because inside apply, adUnitId resolves to the AdView's
            // own property.
            this.adUnitId = this@AMobSmartBannerContainer.adUnitId
        }
        addView(adView)

        if (addBorderBottom) {
            addBorderViews()
        }

        if (previousAdView != null) {
            onAdViewChanged?.invoke()
        }
    }

    override val containerView: View
        get() = this

    override fun adShouldShow() {
        for(view in borderViews){
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Each call appends one full-width spacer that is borderHeight pixels tall, truncated to an
     * Int.
     */
    private fun addBorderViews() {
        View(
            context
        ).apply {
            this.layoutParams = LayoutParams(context, attrs).apply {
                width = LayoutParams.MATCH_PARENT
                height = borderHeight.toInt()
            }
            // Hides the whole container, not only the border view
            this@AMobSmartBannerContainer.visibility = GONE
        }.also {
            addView(it)
            // Recorded in borderViews so adShouldShow can set it to visible.
            borderViews.add(it)
        }
    }
}
