/*
 * Dagger factory that looks up the system window manager from the injected context provider's
 * current context on each get call.
 */
package app.di.providers

import android.content.Context
import android.view.WindowManager
import dagger.internal.Factory
import javax.inject.Provider

class WindowServiceProvider(private val contextProvider: Provider<Context>) : Factory<WindowManager> {

    override fun get(): WindowManager {
        val context = contextProvider.get()
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
