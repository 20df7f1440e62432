package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each value once, to one observer, and not again on re-subscribe.
 */
class MutableSingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // compareAndSet lets only one wrapped observer deliver each value. An observer added after
        // delivery gets nothing, because pending is already false.
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        // Set the flag before super.setValue, which notifies the wrappers synchronously. postValue
        // ends in setValue, so it is covered too.
        pending.set(true)
        super.setValue(value)
    }
}
