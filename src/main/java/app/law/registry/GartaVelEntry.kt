/*
 * Holds one law registry entry, which adds a subtitle to the LawItem fields and is compared by
 * value over all eight of its properties.
 */
package app.law.registry

class GartaVelEntry(
    override val id: String,
    override val initials: String,
    override val title: String,
    val subtitle: String,
    override val contents: String,
    override val note: String?,
    override val offlineAvailable: Boolean,
    override val pinned: Boolean
) :
    LawItem {

    /**
     * Returns only the title, so two unequal entries can print the same.
     */
    override fun toString(): String {
        return title
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is GartaVelEntry) {
            false
        } else id == other.id && initials == other.initials && title == other.title && subtitle == other.subtitle && contents == other.contents && note == other.note && offlineAvailable == other.offlineAvailable && pinned == other.pinned
    }

    /**
     * Combines the same eight fields as equals, in the same order, multiplying by 31 at each step;
     * a null note adds 0 and each flag adds 1 or 0, so equal entries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + contents.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (if (offlineAvailable) 1 else 0)
        result = 31 * result + (if (pinned) 1 else 0)
        return result
    }
}
