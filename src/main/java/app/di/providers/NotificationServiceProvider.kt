/*
 * Dagger factory that looks up the system notification manager from the injected context
 * provider's current context on each get call.
 */
package app.di.providers

import android.app.NotificationManager
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class NotificationServiceProvider(private val contextProvider: Provider<Context>) : Factory<NotificationManager> {

    override fun get(): NotificationManager {
        val context = contextProvider.get()
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
