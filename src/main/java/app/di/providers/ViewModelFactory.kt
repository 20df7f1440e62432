/*
 * Creates view models by looking up the requested class in an injected map of providers. The
 * lookup matches the exact class only, so a subclass of a registered key finds no provider.
 */
package app.di.providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = viewModels[modelClass]
        return creator?.get() as T
    }
}
