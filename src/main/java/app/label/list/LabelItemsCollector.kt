/*
 * Flattens the entries the label provider returns for each given label into one list, in label
 * order, then hands it back cast to the caller's type V.
 */
package app.label.list

import app.law.entries.GarneNex as Law
import java.util.concurrent.Callable

class LabelItemsCollector<V>(
        private val viewModel: LabelListViewModel,
        private val labelModels: List<LabelListViewModel.LabelListItem>)
    : Callable<V> {

    override fun call(): V {
        val labelItems = mutableListOf<Law>()

        // Entries are appended without checks, so an entry filed under two labels appears twice.
        labelModels.forEach { labelModel ->
            viewModel.userLabelProvider.getLabelItems(labelModel.item).forEach {
                labelItems.add(it.item)
            }
        }

        return labelItems as V
    }

}
