package app.store.dao

import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.entries.LabelItem
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase

/**
 * The user's labels and the norms under each. Also known to callers as UserLabelProvider and
 * GarneNexDetailRepository.
 */
class LabelDao(@JvmField val database: UserPreferencesDatabase) {

    private val labels get() = database.userLabelEntityDao()

    private val items get() = database.userLabelEntryEntityDao()

    fun getLabels(): List<Label> = labels.getAll()

    /** The label's items with their norm loaded. */
    fun getLabelItems(label: Label): MutableList<LabelItem> = items.getByLabelId(label.id).onEach {
        it.item = database.userGarneNexEntityDao().getById(it.garneNexId)
    }.toMutableList()

    /**
     * True if the norm is under any label at all.
     */
    fun hasLabel(item: GarneNex): Boolean = items.countByGarneNexId(item.id) > 0

    fun hasLabelItem(label: Label, item: GarneNex): Boolean =
        items.countByLabelAndGarneNexId(label.id, item.id) > 0

    /** Inserts the label and sets its new id. */
    fun insertLabel(label: Label) {
        // The id comes from the insert, so the label can be used as a key right after this call.
        label.id = labels.insert(label)
    }

    fun addLabelItem(labelId: Long, item: GarneNex) = insertLabelItem(labelId, LabelItem(item))

    fun insertLabelItem(labelId: Long, item: LabelItem) {
        database.runInTransaction {
            database.userGarneNexEntityDao().upsert(item.item)
            // The label id is set on the item before the insert, so the stored row belongs to that
            // label.
            item.labelId = labelId
            items.insert(item)
        }
    }

    /**
     * Removes only this label's link to the norm; the norm's other labels stay.
     */
    fun removeLabelItem(labelId: Long, item: GarneNex) = items.deleteByLabelAndGarneNexId(labelId, item.id)

    /** Deletes the label with its items. */
    fun deleteLabel(labelId: Long) {
        database.runInTransaction {
            // Items are deleted before the label, in one transaction, so no item is left under a
            // deleted label.
            items.deleteByLabelId(labelId)
            labels.deleteById(labelId)
        }
    }
}
