/*
 * Sets a law item binding's active state from each emitted value, which the cast requires to be a
 * Boolean.
 */
package app.gartavel

import app.databinding2.AbstractLawItemBinding
import io.reactivex.functions.Consumer

class LawFlagConsumer<T>(viewModel : GarneNexViewModel,
                         private val flagStore : AbstractLawItemBinding) : Consumer<T>
{
	override fun accept(t : T)
	{
		flagStore.setActive(t as Boolean)
	}
}
