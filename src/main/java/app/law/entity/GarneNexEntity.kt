/*
 * Mutable record for one norm of a law, with its texts, provider and sort position; the
 * no-argument constructor fills empty or null defaults and sortOrder -1, so an instance can exist
 * before its fields are set.
 */
package app.law.entity

data class GarneNexEntity (
    var normId: Long,

    var abbreviation: String?,

    var title: String?,

    var lawName: String?,

    var lawMachineReadableAbbreviation: String,

    var subtitle: String?,

    var snippet: String?,

    var summary: String?,

    var content: String?,

    var normKey: String?,

    var providerId: String,

    var sortOrder: Int,
) {
    constructor(): this(0L, null, null, null, "", null, null, null, null, null, "", -1)


    fun hasSubtitle() = !subtitle.isNullOrEmpty()

    fun hasText() = !summary.isNullOrEmpty() or !content.isNullOrEmpty()

    override fun toString(): String {
        return "$abbreviation $lawMachineReadableAbbreviation"
    }
}
