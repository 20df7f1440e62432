/*
 * Casts each emitted value to Spanned and stores it in the view model's text LiveData.
 */
package app.ixvitix.factory

import android.text.Spanned
import io.reactivex.functions.Consumer

class SpannedTextConsumer<T> constructor(private val viewModel: GarneNexFragmentViewModel) :
    Consumer<T> {
    override fun accept(text: T) {
        viewModel.text.value = text as Spanned?
    }

}
