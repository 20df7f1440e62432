/*
 * Extends Android's Html tag handling with block indentation and line spacing. When a container
 * tag opens, it takes the XMLReader's current content handler, installs itself in its place and
 * forwards every SAX event, recording each element's attributes so handleTag can read inline
 * styles. Block tags push onto blockStack and leave a zero-length MarkerSpan at their start.
 * Closing a block pops the stack, finds that marker and indents the enclosed text by nesting
 * depth. Until a container has opened, no attributes are recorded, so inline styles are not seen.
 */
package app.law.html.tag

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader
import java.util.Stack

class HtmlTagHandler : Html.TagHandler, ContentHandler {

    /**
     * The converter that received SAX events before the swap; it is set whenever a container opens
     * and is used by every forwarding method.
     */
    private lateinit var wrappedContentHandler: ContentHandler
    private val blockStack = Stack<HtmlStyleTag>()
    /**
     * Holds StyledTag entries whose float style decides whether they close inline or with a line
     * break.
     */
    private val styleStack = Stack<HtmlStyleTag>()
    /**
     * Attributes from the most recent startElement, read by handleTag for the element that just
     * started.
     */
    private var currentAttributes: Attributes? = null

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Any null argument makes the call do nothing.
        if(tag == null || output == null || xmlReader == null) {
            return
        }
        when(tag) {
            "container" -> {
                // try to access the latest entry and set as
                // wrapped ContentHandler until we close
                // the container.
                if(opening) {
                    this.wrappedContentHandler = xmlReader.contentHandler
                    // set opened container content handler instead
                    xmlReader.contentHandler = this
                }
            }
            "dd" -> {
                if(!opening) {
                    // Closing a dd item ends its line, leaving at most one blank line.
                    ensureNewline(output)
                }
            }
            "" -> {
                if(opening) {
                    // read attributes from current tag
                    val styleMap = mutableMapOf<String, String>()
                    // Takes the value of the first attribute whose local name is style; with no
                    // recorded attributes or no such attribute, style is null.
                    val style = currentAttributes?.let {
                        for(i in 0..(it.length - 1)) {
                            if(it.getLocalName(i) == "style") {
                                return@let it.getValue(i)
                            }
                        }
                        null
                    }
                    if(style != null) {
                        // Example: "color: red; float: left" yields color to red and float to
                        // left; parts without a colon are dropped, and when there is a second
                        // colon only the text before it is kept as the value.
                        style.split(";")
                            .map { it.trim() }
                            .forEach {
                                val styleKeyValue = it.split(":").map { it.trim() }
                                if(styleKeyValue.size > 1) {
                                    styleMap.put(styleKeyValue[0], styleKeyValue[1])
                                }
                            }
                    }
                    // open a block or style tag
                    if(tag == "") {
                        // Starts the block on its own line before marking where it begins.
                        ensureNewline(output)
                        blockStack.push(DefaultStyledTag())
                        // SPAN_MARK_MARK keeps this zero-length span at the block's start while
                        // later text is appended after it.
                        output.setSpan(MarkerSpan(), output.length, output.length, Spanned.SPAN_MARK_MARK)
                    } else {
                        styleStack.push(StyledTag(styleMap))
                        ensureNewline(output)
                    }
                } else {
                    // render opened block tag
                    if(tag == "") {
                        // Popping before the margin is computed means size counts only the
                        // enclosing blocks: a top-level block gets 36 px and a block nested once
                        // gets 72 px.
                        blockStack.pop()
                        ensureNewline(output)
                        // Markers are removed when their block closes, so the last one returned
                        // here is taken as the start of the closing block.
                        val marker = output.getSpans(0, output.length, MarkerSpan::class.java)
                            .lastOrNull()
                        marker?.let {
                            val markerPosition = output.getSpanStart(it)
                            output.removeSpan(it)
                            // A block that enclosed no text gets no margin span.
                            if(markerPosition != output.length) {
                                output.setSpan(LeadingMarginSpan.Standard(blockStack.size * 36 + 36), markerPosition, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    } else {
                        // render style tags
                        val style = styleStack.pop()
                        // check for render modes
                        if(style.styles.containsKey("float") && style.styles.get("float") == "left") {
                            output.insert(output.length, " ")
                        } else {
                            ensureNewline(output)
                        }
                    }
                }
            }
        }
    }

    private fun ensureNewline(editable: Editable) {
        // Example: "abc" becomes "abc\n", "abc\n" becomes "abc\n\n", and "abc\n\n" stays as it is,
        // so repeated calls never stack more than one blank line, and empty text never gets
        // leading newlines.
        if(editable.length > 0) {
            // ensure a single non-empty line between every block tag close or style tag
            if(!editable.endsWith("\n\n")){
                editable.append("\n")
            }
        }
    }

    override fun startElement(uri: String?, localName: String?, name: String?, atts: Attributes?) {
        // Stored before delegating because the wrapped converter is what calls handleTag for this
        // element.
        currentAttributes = atts
        wrappedContentHandler.startElement(uri, localName, name, atts)
    }

    override fun endElement(uri: String?, localName: String?, name: String?) {
        wrappedContentHandler.endElement(uri, localName, name)
    }

    // other content handler method implementations

    override fun endDocument() {
        wrappedContentHandler.endDocument()
    }

    override fun endPrefixMapping(prefix: String?) {
        wrappedContentHandler.endPrefixMapping(prefix)
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        wrappedContentHandler.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        wrappedContentHandler.processingInstruction(target, data)
    }

    override fun setDocumentLocator(locator: Locator?) {
        wrappedContentHandler.setDocumentLocator(locator)
    }

    override fun skippedEntity(name: String?) {
        wrappedContentHandler.skippedEntity(name)
    }

    override fun startDocument() {
        wrappedContentHandler.startDocument()
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        wrappedContentHandler.startPrefixMapping(prefix, uri)
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        wrappedContentHandler.characters(ch, start, length)
    }

}
