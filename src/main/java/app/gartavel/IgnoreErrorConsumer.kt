/*
 * Discards every value it is given, so an error passed to it has no effect.
 */
package app.gartavel

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Any>
{
	override fun accept(t : Any?)
	{
		//ignore
	}
}
