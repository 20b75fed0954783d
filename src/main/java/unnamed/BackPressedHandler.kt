/*
 * A back-press callback that dispatches on type. Type 0 drives a fragment manager, type 1 pops an
 * entry collector's back stack, and type 2 runs a stored lambda, passing it this callback. The
 * lambda constructor passes true to the base constructor, while the target constructor passes
 * false.
 */
package unnamed

class BackPressedHandler : BackPressedCallback {
    val type: Int
    val target: Any
    constructor(target: Any, type: Int) : super(false) {
        this.type = type
        this.target = target
    }
    constructor(action: (BackPressedCallback) -> Unit) : super(true) {
        this.type = 2
        this.target = action
    }
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val manager = target as androidx.fragment.app.s
                manager.x(true)
                if (manager.h.isEnabled) {
                    manager.Q()
                } else {
                    manager.g.d()
                }
            }

            1 -> {
                val collector = target as EntryCollector
                // With no entries there is nothing to pop. Otherwise currentEntry()!! throws if
                // there is no current entry. dispatchChanged runs only when popTo returns true.
                if (collector.entries.isEmpty()) {
                    return
                }
                if (collector.popTo(collector.currentEntry()!!.destination, true, false)) {
                    collector.dispatchChanged()
                }
            }

            else -> {
                // Only the lambda constructor sets type 2, so any type other than 0 or 1 given to
                // the target constructor fails this cast.
                val function = target as (BackPressedCallback) -> Unit
                function(this)
            }
        }
    }

}
