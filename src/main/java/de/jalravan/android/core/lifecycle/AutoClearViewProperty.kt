package de.jalravan.android.core.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment property for a value bound to the fragment's view (a binding, an adapter): it is set
 * while the view exists, and when the view is destroyed [onClear] gets the value and it is
 * forgotten.
 */
class AutoClearViewProperty<T : Any>(private val onClear: (T?) -> Unit = {}) : ReadWriteProperty<Fragment, T?> {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        if (value != null) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && this.value === value) {
                    onClear(value)
                    this.value = null
                }
            })
        }
    }
}
