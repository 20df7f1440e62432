/*
 * Holds a logger and a CompositeDisposable whose subscriptions are disposed when the view model is
 * cleared.
 */
package app.download

import app.log.Logger

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class BaseHistoryViewModel(val logger: Logger): ViewModel() {
    val disposables = CompositeDisposable()

    override fun onCleared() {
        if(!disposables.isDisposed) disposables.dispose()
    }
}
