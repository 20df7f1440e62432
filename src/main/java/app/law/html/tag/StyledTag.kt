/*
 * Tag carrying parsed inline CSS, pushed onto the handler's style stack.
 */
package app.law.html.tag

class StyledTag(styles: Map<String, String>) : HtmlStyleTag(styles) {



}
