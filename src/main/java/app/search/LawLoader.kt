package app.search

import app.law.identifier.LawIdentifierFull
import h0.a.q
import h0.a.s

class LawLoader(private val viewModel: SearchViewModel, private val providerId: String, private val lawId: String) :
    s<LawIdentifierFull> {
        override fun a(emitter: q<LawIdentifierFull>) {
            var clientError : Exception? = null
            var emittedLaw : LawIdentifierFull? = null
            try
            {
                val lawProvider = viewModel.lawProviderService.getProviderInfo(providerId)
                // A missing law list is reported as an error instead of a null law.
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

            if(clientError == null)
            {
                try
                {
                    // An exception thrown while emitting is also routed to the error path below.
                    emitter.a(emittedLaw!!)
                }
                catch (e : Exception)
                {
                    clientError = e
                }
            }
            // The error is only sent while the emitter is not yet disposed.
            if(clientError != null && !emitter.h())
            {
                emitter.a(clientError)
            }
        }
    }
