/*
 * Zero-length span type HtmlTagHandler uses to remember where an open block began.
 */
package app.law.html.tag

class MarkerSpan {



}
