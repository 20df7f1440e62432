package de.jalravan.android.core.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: when the view is destroyed, the
 * optional [onClear] gets the value and the property is set back to null.
 */
class AutoClearViewProperty<T : Any>(private val onClear: ((T?) -> Unit)? = null) : ReadWriteProperty<Fragment, T?> {

    private var value: T? = null
    private var observedOwner: LifecycleOwner? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        // The view's owner exists from onCreateView until the view is destroyed; outside it the
        // value is only stored.
        val owner = try {
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            return
        }
        if (value == null || owner === observedOwner) {
            return
        }
        observedOwner = owner
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    observedOwner = null
                    onClear?.invoke(this@AutoClearViewProperty.value)
                    this@AutoClearViewProperty.value = null
                }
            }
        })
    }
}
