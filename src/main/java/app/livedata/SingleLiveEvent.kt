package app.livedata

/** The name the view models use for the single-delivery live data. */
typealias SingleLiveEvent<T> = MutableSingleLiveEvent<T>
