package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to [action]; [kind] only told the merged observers apart. */
class ValueObserver<T>(private val action: (T) -> Any?) : Observer<T> {
    constructor(kind: Int, action: (T) -> Any?) : this(action)

    override fun onChanged(value: T) {
        action(value)
    }
}
