/*
 * Loads the law that a single-law search is restricted to, and emits it once through a Single. The
 * provider is looked up and must have its law list downloaded, and the law is then found by its
 * abbreviation; any failure along the way is emitted as an error instead.
 */
package app.search

import app.law.identifier.LawIdentifierFull
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class LawLoader(private val viewModel: SearchViewModel, private val providerId: String, private val lawId: String) :
    SingleOnSubscribe<LawIdentifierFull> {
        override fun subscribe(emitter: SingleEmitter<LawIdentifierFull>) {
            var clientError : Exception? = null
            var emittedLaw : LawIdentifierFull? = null
            try
            {
                val lawProvider = viewModel.lawProviderService.getProviderInfo(providerId)
                if(!lawProvider.isGartaVelDownloaded)
                {
                    throw IllegalStateException("Cannot load law. Law list of law provider $providerId is not downloaded.")
                }

                emittedLaw = lawProvider.getLawByAbbreviation(lawId)

            }
            catch (e : Exception)
            {
                clientError = e
            }

            // A null law makes the !! throw here, and that exception is reported through onError,
            // as is one from onSuccess.
            if(clientError == null)
            {
                try
                {
                    emitter.onSuccess(emittedLaw!!)
                }
                catch (e : Exception)
                {
                    clientError = e
                }
            }
            // After disposal onError is skipped, since RxJava would pass an error with no
            // subscriber to its global error handler.
            if(clientError != null && !emitter.isDisposed)
            {
                emitter.onError(clientError)
            }
        }
    }
