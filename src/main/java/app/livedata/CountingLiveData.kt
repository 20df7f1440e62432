package app.livedata

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * a LiveData with a reference count (with a synchronized access)
 */
class CountingLiveData : LiveData<Boolean>() {
    val count = AtomicInteger()

    /**
     * a fun to publish boolean to the ui
     */
    fun publish(i: Int, onUi: Boolean = false) {
        // value may only be set on the main thread; postValue can be called from any thread and
        // delivers the value later. Any positive count publishes true.
        if (onUi) {
            value = i > 0
        } else {
            postValue(i > 0)
        }
    }
}
