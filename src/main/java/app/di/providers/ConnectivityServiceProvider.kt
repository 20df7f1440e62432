/*
 * Dagger factory that looks up the system connectivity manager from the injected context
 * provider's current context each time get is called.
 */
package app.di.providers

import android.content.Context
import android.net.ConnectivityManager
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityServiceProvider(private val contextProvider: Provider<Context>) : Factory<ConnectivityManager> {

    override fun get(): ConnectivityManager {
        val context = contextProvider.get()
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
