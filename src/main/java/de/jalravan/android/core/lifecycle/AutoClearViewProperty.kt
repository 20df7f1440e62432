package de.jalravan.android.core.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: when the view is destroyed,
 * [onClear] gets the value and the property is set back to null.
 */
class AutoClearViewProperty<T>(private val onClear: ((T?) -> Unit)? = null) : ReadWriteProperty<Fragment, T?> {
    private var value: T? = null
    private var observedLifecycle: Lifecycle? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        // Only a value is tied to the view; setting null needs no view.
        val lifecycle = if (value != null) thisRef.viewLifecycleOwner.lifecycle else return
        // One observer per view lifecycle; setting again on the same view adds none.
        if (lifecycle !== observedLifecycle) {
            observedLifecycle = lifecycle
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onClear?.invoke(this.value)
                    this.value = null
                    // Reset so that a value set on the next view registers on that view's
                    // lifecycle.
                    observedLifecycle = null
                }
            })
        }
    }
}
