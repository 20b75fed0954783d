/*
 * Removes, in place, every event whose d value is in blockedEventNames from the list passed to
 * removeBlockedEvents, but only while enabled is true; otherwise the list is left untouched.
 */
package unnamed

import com.facebook.appevents.e
import java.util.ArrayList
import java.util.HashSet

object AppEventFilter {
    @JvmField
    var enabled = false

    @JvmField
    val pendingEvents = ArrayList<Any?>()

    @JvmField
    val blockedEventNames = HashSet<String>()

    @JvmStatic
    fun removeBlockedEvents(events: MutableList<e>) {
        if (enabled) {
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (blockedEventNames.contains(event.d)) {
                    iterator.remove()
                }
            }
        }
    }
}
