package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** The app's LiveData whose value its owner sets. */
class AppLiveData<T> : MutableLiveData<T>()
