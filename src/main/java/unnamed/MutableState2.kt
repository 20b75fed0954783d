package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that billing updates from any thread. */
class MutableState2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
