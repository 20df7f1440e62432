package app.law.html.tag

abstract class HtmlStyleTag(
    /**
     * A map containing all the given inline css styles of this html markup
     * node (e.g.: style: "color: red;" results in [Pair(color, 'red')]).
     */
    val styles: Map<String, String>) {

}
