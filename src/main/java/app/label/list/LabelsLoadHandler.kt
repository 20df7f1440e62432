/*
 * Casts the received value to a list of entries and passes it to the view model's downloadLaws.
 */
package app.label.list

import app.law.entries.GarneNex as Law
import io.reactivex.functions.Consumer

class LabelsLoadHandler<T>(
        private val viewModel: LabelListViewModel,
        private val labelModels: List<LabelListViewModel.LabelListItem>)
    : Consumer<T> {

    override fun accept(laws: T) {
        val l = laws as List<Law>

        viewModel.downloadLaws(l)
    }

}
