package app.core

/**
 * Removes chosen HTML tags from a text, opening and closing alike (also the stray ones of a cut-off
 * fragment such as an FTS snippet); the text between them stays.
 */
class HtmlTagRemover {
    private val patterns = mutableListOf<Regex>()

    fun removeTag(tag: String): HtmlTagRemover {
        // \b keeps tag "b" from matching "br" or "body"; [^>]* also drops the attributes.
        patterns.add(Regex("</?$tag\\b[^>]*>", RegexOption.IGNORE_CASE))
        return this
    }

    fun apply(html: String): String = patterns.fold(html) { text, pattern -> pattern.replace(text, "") }
}
