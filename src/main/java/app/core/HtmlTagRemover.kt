package app.core

/**
 * Removes chosen HTML tags from a text: each whole element with its content, then any stray
 * opening or closing tag left by a cut-off fragment (such as an FTS snippet).
 */
class HtmlTagRemover {
    private val patterns = mutableListOf<Regex>()

    fun removeTag(tag: String): HtmlTagRemover {
        patterns.add(Regex("<$tag\\b[^>]*>.*?</$tag\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)))
        patterns.add(Regex("</?$tag\\b[^>]*>", RegexOption.IGNORE_CASE))
        return this
    }

    fun apply(html: String): String = patterns.fold(html) { text, pattern -> pattern.replace(text, "") }
}
