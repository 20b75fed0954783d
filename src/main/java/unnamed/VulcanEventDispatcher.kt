/*
 * Finds an analytics platform class at runtime and calls its functions by reflection.
 * resolvePlatformHandle reads the companion's singleton and looks up logEvent and three optional
 * functions, packing them into a PlatformHandle. dispatchLogEvent calls logEvent through that
 * handle, and flushPendingEvents replays queued argument arrays through it. Most failures are
 * logged and swallowed, but CancellationException is rethrown.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KClass
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance

object VulcanEventDispatcher {

    /**
     * Argument arrays waiting to be passed to logEvent; a concurrent queue lets any thread add to
     * it while flushPendingEvents drains it.
     */
    val pendingEvents = ConcurrentLinkedQueue<Array<out Any?>>()

    @Volatile var eventTarget: EventTarget? = null
    @Volatile var platformHandle: PlatformHandle? = null

    @Volatile var initialized = false

    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className).kotlin
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun loadReflectedClass(className: String): KClass<*>? {
        return try {
            Class.forName(className).kotlin
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    // Reads the singleton exposed by the companion's "instance" member
    fun getPlatformInstance(platformClass: KClass<*>): Any? {
        // The result is null when the class has no companion, or the companion has no member named
        // instance; the member is called with the companion object as its receiver.
        val companionObjectInstance = platformClass.companionObject?.members?.find { member ->
            member.name == "instance"
        }

        return companionObjectInstance?.let { helper ->
            helper.call(platformClass.companionObjectInstance)
        }
    }

    fun resolvePlatformHandle(platformClass: KClass<*>): PlatformHandle? {
        return try {
            val instance = getPlatformInstance(platformClass)
            if (instance == null) {
                Log.e("VulcanEvent", "resolvePlatformHandle: instance is null")
                return null
            }

            // logEvent is the one required function: without it no handle is built, while the
            // other three may stay null.
            val logEvent =
                p34.c0(platformClass).find { it.name == "logEvent" }
                    ?: run {
                        Log.e("VulcanEvent", "resolvePlatformHandle: logEvent function not found")
                        return null
                    }

            val trackAdRevenue =
                p34.c0(platformClass).find { it.name == "trackAdRevenue" }

            val onPause =
                p34.c0(platformClass).find { it.name == "onPause" }

            val onResume =
                p34.c0(platformClass).find { it.name == "onResume" }

            PlatformHandle(
                instance = instance,
                logEvent = logEvent,
                trackAdRevenue = trackAdRevenue,
                onPause = onPause,
                onResume = onResume
            )
        } catch (e: Exception) {
            Log.e("VulcanEvent", "resolvePlatformHandle failed", e)
            null
        }
    }

    fun invokeNamedMethod(
        platformClass: KClass<*>,
        name: String,
        instance: Any?,
        vararg params: Any?
    ) {
        try {
            // A missing function name is ignored silently; only a call that throws is logged.
            p34.c0(platformClass).find { it.name == name }?.let { helper ->
                helper.call(instance, *params)
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch because this CancellationException is itself an
            // Exception and would otherwise be logged away.
            throw e
        } catch (e: Exception) {
            Log.e(
                "VulcanEvent",
                "callMethodDynamically failed: $name",
                e
            )
        }
    }

    fun dispatchLogEvent(vararg params: Any?) {
        val handle = platformHandle
        if (handle == null) {
            // Events that arrive before a handle exists are dropped, not queued; the first
            // argument names the event in the log when it is a String, e.g. ("purchase", 5) logs
            // purchase.
            Log.e("VulcanEvent", "dispatchLogEvent skipped — platform not ready: ${params.getOrNull(0) as? String ?: "unknown"}")
            return
        }

        try {
            handle.logEvent.call(handle.instance, *params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("VulcanEvent", "dispatchLogEvent failed: ${params.getOrNull(0) as? String ?: "unknown"}", e)
        }
    }

    fun flushPendingEvents() {
        while (true) {
            // poll can still return null if another thread empties the queue after this check, so
            // the break ends the loop then.
            if (pendingEvents.isEmpty()) return
            val pending = pendingEvents.poll() ?: break
            dispatchLogEvent(*pending)
        }
    }

    fun logAdjustEvent(vararg params: Any?) {
        val target = eventTarget ?: return
        // Returns quietly when no target is set, the target's class is missing, it is not the
        // ADJUST class, or it has no companion object.
        if (!isClassAvailable(target.className)) return

        if (target.className != EventType.ADJUST.strClass) {
            return
        }

        val platformClass = loadReflectedClass(target.className) ?: return
        val instance = platformClass.companionObjectInstance ?: return

        // addEventMore is looked up on the companion's own class, and the companion is the
        // receiver.
        invokeNamedMethod(
            instance::class,
            "addEventMore",
            instance,
            *params
        )
    }

}
