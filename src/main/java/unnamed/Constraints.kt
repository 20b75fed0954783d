/*
 * Holds the conditions a piece of work waits for: network type, charging, idle, battery and
 * storage state, and content URI triggers with their two delays. All fields are read-only. The
 * copy constructor passes on the other instance's trigger set by reference. equals and hashCode
 * both use all eight fields, so instances with the same values compare equal and hash alike.
 */
package unnamed

import androidx.work.Constraints.ContentUriTrigger
import androidx.work.NetworkType

class Constraints(
    val requiredNetworkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<ContentUriTrigger>
) {
    constructor(other: Constraints) : this(
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match, so an instance of a subclass never equals a plain
        // Constraints.
        if (javaClass != other?.javaClass) return false

        other as Constraints

        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        // Set equality ignores order, so the same triggers added in a different order still
        // compare equal.
        return contentUriTriggers == other.contentUriTriggers
    }

    /**
     * The fields are folded in with the usual multiplier of 31, with booleans counted as 1 or 0.
     * Every field that equals checks is included, which keeps equal instances at equal hashes.
     */
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        result = 31 * result + contentTriggerUpdateDelayMillis.hashCode()
        result = 31 * result + contentTriggerMaxDelayMillis.hashCode()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    /**
     * True as soon as one trigger is present. DEFAULT has an empty set, so it returns false there.
     */
    fun hasContentUriTriggers(): Boolean {
        return !contentUriTriggers.isEmpty()
    }

    override fun toString(): String {
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + requiresCharging +
                ", requiresDeviceIdle=" + requiresDeviceIdle +
                ", requiresBatteryNotLow=" + requiresBatteryNotLow +
                ", requiresStorageNotLow=" + requiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", " +
                "}"
    }

    companion object {
        /**
         * Nothing is required, and both delays are -1.
         */
        val DEFAULT = Constraints(
            NetworkType.NOT_REQUIRED,
            false,
            false,
            false,
            false,
            -1,
            -1,
            emptySet()
        )
    }
}
