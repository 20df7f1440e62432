/*
 * Binds law asset references into image list rows. Every row first gets a generic attachment icon.
 * Rows whose asset title matches a supported MIME type then get a thumbnail, decoded from a file
 * on the io scheduler. The bitmap is applied on the main thread only if the row still shows the
 * same asset.
 */
package app.assets.list;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

import de.drasatia.lawdroid.at.R;

import app.ui.list.BindingAdapter;
import app.core.FileBitmapTask;
import app.law.identifier.LawRef;
import app.databinding2.ItemImageBinding;

import androidx.core.content.ContextCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link BindingAdapter} for law assets.
 */
public final class LawAssetsAdapter extends BindingAdapter<ItemImageBinding, LawRef> {

    public final Context context;

    /**
     * Matched by exact string equality against the asset title, which is why both the jpg and jpeg
     * spellings are listed.
     */
    public final List<String> allowedMimeTypes;

    public LawAssetsAdapter(final Context context, final List<LawRef> data,
                            final int layout) {
        super(data, layout);
        this.context = context;

        // supported types
        this.allowedMimeTypes = new ArrayList<>();
        this.allowedMimeTypes.add("image/jpg");
        this.allowedMimeTypes.add("image/jpeg");
        this.allowedMimeTypes.add("image/png");
        this.allowedMimeTypes.add("image/gif");
        this.allowedMimeTypes.add("image/tif");
        this.allowedMimeTypes.add("image/tiff");
        this.allowedMimeTypes.add("application/pdf");
    }

    @Override
    public void bindItem(final ItemImageBinding binding, final int position) {
        final LawRef asset = (LawRef) filteredItems.get(position);
        binding.setItem(asset);

        // default placeholder
        binding.setImage(ContextCompat.getDrawable(context, R.drawable.ic_attach_file_grey600_32dp));

        // dynamically creates a preview if possible
        if (asset.getTitle() != null && this.allowedMimeTypes.contains(asset.getTitle())){
            synchronized (binding) {
                // A 40dp square converted to pixels for the screen density; at density 2.0 that is
                // 80 by 80 pixels.
                final int thumbnailSize = (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());

                // The asset's abbreviation is used as the file path for the thumbnail source.
                final File file = new File(asset.getAbbreviation());
                // Decoding errors go to IgnoreErrorConsumer, so a failed load simply leaves the
                // placeholder in place.
                Single.fromCallable(new FileBitmapTask(file, thumbnailSize, thumbnailSize))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(bitmap -> {
                            // Rows are reused while scrolling, so a late bitmap is dropped once
                            // the binding holds another asset. A null bitmap also keeps the
                            // placeholder.
                            if (bitmap != null && binding.getItem() == asset) {
                                binding.setImage(new BitmapDrawable(context.getResources(), bitmap));
                            }
                        }, IgnoreErrorConsumer.INSTANCE);
            }
        }
        // Flushes the item and placeholder into the views right away, so a reused row does not
        // briefly show the previous asset's data.
        binding.executePendingBindings();
    }

}
