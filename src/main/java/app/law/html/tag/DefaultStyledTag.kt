/*
 * Block tag with optional inline styles, empty unless some are given.
 */
package app.law.html.tag

class DefaultStyledTag(styles: Map<String, String> = mapOf()) : HtmlStyleTag(styles) {



}
