package app.law.html

import app.law.entity.GarneNexEntity
import app.law.registry.LawItem

class HtmlDocument(val article: GarneNexEntity, private val copyrightSource: LawItem?) {

    private val body = StringBuilder()
    val css = StringBuilder()
    var padding = 0

    init {
        // Each section is added only when its field is non-null and non-empty, always in this
        // order.
        article.normKey?.let {
            if(it.isNotEmpty()) {
                body.append("<h1 id='title'>")
                body.append(it)
                body.append("</h1>")
            }
        }
        article.subtitle?.let {
            if(it.isNotEmpty()) {
                body.append("<section id='content'>")
                body.append(it)
                body.append("</section>")
            }
        }
        // add footnotes as annotation
        article.snippet?.let {
            if(it.isNotEmpty()) {
                body.append("<section id='footnotes'><h1>Fußnote(n)</h1>")
                body.append(it)
                body.append("</section>")
            }
        }
        copyrightSource?.let {
            if(it.note != null) {
                body.append("<section id='copyright'><p>")
                body.append(it.note)
                body.append("</p></section>")
            }
        }
    }

    fun toHtml(): String {
        return """<DOCTYPE html><html><head><meta charset='utf-8'><style type='text/css'>body { margin: 0; padding: $padding; background-color: transparent;}section#footnotes {font-size: 0.7rem;}section#footnotes h1 {font-size: 0.7rem; font-weight:bold;}section#copyright {font-size:0.3rem; text-align: right;}h1#title {font-size: 1.175rem; font-weight:bold;}${css.toString()}</style></head><body><article>${body.toString()}</article></body>"""
    }

    /**
     * Each call appends another body color rule after the base styles, so by CSS order the last
     * one wins; returning this allows chaining.
     */
    fun withTextColor(cssColor: String): HtmlDocument {
        css.append(String.format("body { color: %s; }", cssColor))
        return this
    }

}
