/*
 * Checks whether the law is available offline with its provider, found by provider id, and emits
 * that Boolean. Failures go to onError unless the subscriber has disposed.
 */
package app.gartavel

import app.databinding2.AbstractLawItemBinding
import app.law.entity.LawEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class LawStateSingle(
	private val law : LawEntity,
	private val viewModel : GarneNexViewModel,
	binding : AbstractLawItemBinding
) : SingleOnSubscribe<Boolean>
{
	override fun subscribe(emitter : SingleEmitter<Boolean>)
	{
		try
		{
			val lawProvider = viewModel.lawProviderService.getProvider(law.providerId)
			// The provider is asked about the machine-readable abbreviation, not about the entity
			// itself.
			val available = lawProvider.isOfflineAvailable(law.machineReadableAbbreviation)
			emitter.onSuccess(available)
		}
		catch (ex : Exception)
		{
			if (!emitter.isDisposed)
				emitter.onError(ex)
		}
	}

}
