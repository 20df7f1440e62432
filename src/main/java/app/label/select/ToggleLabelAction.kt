package app.label.select

import app.law.entries.Label
import app.law.entries.GarneNex
import io.reactivex.functions.Action

class ToggleLabelAction(
    private val viewModel: LawLabelSelectViewModel,
    private val listItem: LawLabelSelectViewModel.ListItem,
    private val labelContext: GarneNex,
    private val userLabelEntity: Label
) : Action {
    /**
     * The decision uses the check state captured in listItem, not a fresh lookup, so a stale item
     * toggles the wrong way.
     */
    override fun run() {
        // A checked item gets unchecked, so it leaves the label; an unchecked one joins it.
        if (listItem.isChecked) {
            viewModel.labelManager.removeLabelItem(userLabelEntity.id, labelContext)
        } else {
            viewModel.labelManager.addLabelItem(userLabelEntity.id, labelContext)
        }
    }
}
