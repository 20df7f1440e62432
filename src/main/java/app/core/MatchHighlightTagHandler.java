/*
 * Colors text inside match tags when used as the tag handler for Html.fromHtml. An opening tag
 * places a zero-length marker span at the current end of the output. The closing tag finds the
 * latest marker, removes it, and spans the text added since then with the configured color.
 * Because the latest marker is taken, nested tags pair inner closings with inner openings.
 */
package app.core;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

public final class MatchHighlightTagHandler implements Html.TagHandler
{
    public final int highlightColor;

    public MatchHighlightTagHandler(final int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader)
    {
        if (tag.equals("match")) {
            if (opening) {
                // Mark the start of the match with an empty marker span
                output.setSpan(new ForegroundColorSpan(0xFF0000FF), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            } else {
                // Replace the latest marker span with a highlight span covering the match
                final Object[] spans = output.getSpans(0, output.length(), ForegroundColorSpan.class);
                ForegroundColorSpan foregroundColorSpan = null;

                for (int index = spans.length; index > 0; index--) {
                    if (output.getSpanFlags(spans[index - 1]) == Spanned.SPAN_MARK_MARK) {
                        foregroundColorSpan = (ForegroundColorSpan)spans[index - 1];
                        break;
                    }
                }

                // If no marker is found, for example when a closing tag has no opening tag, the
                // closing tag is ignored.
                if (foregroundColorSpan != null) {
                    final int start = output.getSpanStart(foregroundColorSpan);

                    output.removeSpan(foregroundColorSpan);

                    // An empty match, with the closing tag straight after the opening, leaves no
                    // highlight span.
                    if (start != output.length()) {
                        output.setSpan(new ForegroundColorSpan(this.highlightColor), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else if (tag.equals("el")) {
            // Nothing to do for this tag
        }
    }
}
