/*
 * Declares the read-only fields that an entry in the law registry exposes.
 */
package app.law.registry

interface LawItem {
    val id: String
    val initials: String
    val title: String
    val contents: String
    val note: String?

    val offlineAvailable: Boolean
    val pinned: Boolean
}
