/*
 * Shows a horizontal row of law assets, each first drawn with a generic attachment icon. When an
 * asset's title is one of the listed MIME types, the file at its abbreviation is decoded into a
 * bitmap off the main thread and replaces the icon. The bitmap is applied only if the holder still
 * shows the same position, so a recycled row never gets another asset's image.
 */
package app.law.list

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.core.FileBitmapTask
import app.law.identifier.LawRef
import app.databinding2.DrawableImageBinding
import de.drasatia.lawdroid.at.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class LawAssetListAdapter(
    private val maxImageLength: Int,
    lawAssetList: List<LawRef>,
) : SingleLayoutAdapter<DrawableImageBinding, LawRef>(R.layout.item_list_fragment_law_law_asset) {

    init {
        items = lawAssetList
    }

    override fun bind(
        binding: DrawableImageBinding,
        position: Int,
        holder: BindingViewHolder<DrawableImageBinding>,
    ) {
        val context = holder.itemView.context
        val asset = items[position]

        binding.drawable = ContextCompat.getDrawable(context, R.drawable.ic_attach_file_grey600_32dp)

        // The title is treated as the MIME type and the abbreviation as the file path, with the
        // decode bounded by maxImageLength on both sides.
        if (asset.title != null && supportedMimeTypes.contains(asset.title)) {
            synchronized(binding) {
                Single
                    .fromCallable(FileBitmapTask(File(asset.abbreviation), maxImageLength, maxImageLength))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer<Any> { result ->
                        if (result != null && holder.adapterPosition == position) {
                            // The holder may have been rebound to another item during decoding, so
                            // the bitmap is applied only when adapterPosition still equals the
                            // bound position.
                            binding.drawable = BitmapDrawable(context.resources, result as Bitmap)
                        }
                    }, IgnoreErrorConsumer)
            }
        }

        binding.executePendingBindings()
    }

    /**
     * Swallows decode errors so the placeholder icon stays in place.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) { /* ignore */
        }
    }

    companion object {

        val supportedMimeTypes = listOf(
            "image/jpg",
            "image/jpeg",
            "image/png",
            "image/gif",
            "image/tif",
            "image/tiff",
            "application/pdf"
        )

    }
}
