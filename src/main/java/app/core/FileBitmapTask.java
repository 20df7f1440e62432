/*
 * Loads a Bitmap from a file when called, choosing the path by the MIME type guessed from the file
 * name. For a PDF on API 25 and up, the first page is rendered at exactly width by height; the
 * result is null otherwise, for a zero-page PDF, or when rendering throws an Exception. Other
 * files are decoded by BitmapFactory with a power-of-two subsample toward the requested size, and
 * a failed decode throws. A missing file throws IllegalArgumentException before either path runs.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public final class FileBitmapTask implements Callable<Bitmap>
{
    public final File file;
    public final int width;
    public final int height;

    public FileBitmapTask(File file, int width, int height)
    {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap call() throws Exception
    {
        if (!this.file.exists()) {
            throw new IllegalArgumentException("The provided file does not exist.");
        }

        // The type is guessed from the name alone, not the content, so a PDF with another
        // extension goes down the image path.
        String type = URLConnection.guessContentTypeFromName(this.file.getCanonicalPath());
        if ("application/pdf".equals(type)) {
            // Below API 25 the PDF branch renders nothing and returns null.
            if (Build.VERSION.SDK_INT >= 25) {
                // Render the first page of the PDF into a bitmap
                try {
                    PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(this.file, ParcelFileDescriptor.MODE_READ_ONLY));
                    Bitmap bm = null;
                    try {
                        // Make sure at least one page exists
                        if (renderer.getPageCount() > 0) {
                            // Open the first page to render
                            PdfRenderer.Page page = renderer.openPage(0);

                            // Render bitmap from page
                            bm = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                            // The bitmap is sized to width by height whatever the page's aspect
                            // ratio, so the page is scaled to fill it.
                            page.render(bm, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();
                        }
                    } catch (Throwable t) {
                        // The renderer is closed and any close error is ignored before rethrowing.
                        // Exceptions then land in the outer catch and give null, while Errors
                        // propagate to the caller.
                        try {
                            renderer.close();
                        } catch (Throwable ignored) {
                        }
                        throw t;
                    }

                    renderer.close();
                    return bm;
                } catch (Exception ignored) {
                }
            }

            return null;
        } else {
            // Bitmap-compatible file type, just decode into a bitmap and scale down if possible/needed
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.file.getAbsolutePath(), options);

            // Calculate correct sample size
            if(options.outHeight > this.height || options.outWidth > this.width) {
                // Doubling stops once either halved side divided by the sample is no longer above
                // its target. For example, 4000x3000 toward 500x500 gives halves of 2000x1500;
                // sample 2 leaves 1000x750, and sample 4 leaves 500, which is not above 500, so
                // decoding uses 4 and yields 1000x750.
                final int halfHeight = options.outHeight / 2;
                final int halfWidth = options.outWidth / 2;
                int inSampleSize = 1;

                while ((halfHeight / inSampleSize) > this.height && (halfWidth / inSampleSize) > this.width) {
                    inSampleSize *= 2;
                }

                options.inSampleSize = inSampleSize;
            }

            // Switched back off so the second decode allocates pixels using the chosen sample
            // size.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(this.file.getAbsolutePath(), options);

            // Null here means BitmapFactory could not decode the file as an image.
            if (bitmap == null) {
                throw new RuntimeException(String.format("Could not convert file %s to a bitmap.", this.file.getAbsolutePath()));
            }

            return bitmap;
        }
    }
}
