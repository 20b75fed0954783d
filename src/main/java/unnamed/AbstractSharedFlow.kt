package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null// allocated slots array
    private var nCollectors = 0 // number of allocated (!free) slots
    private var nextIndex = 0

    private var subscriptionCount: SubscriptionCountStateFlow? = null // init lazily

    /** slot allocation */

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    /**
     * Allocates a slot, creating the slots array or doubling it when all slots are taken.
     */
    fun allocateSlot(): S {
        val subscriptionCount: SubscriptionCountStateFlow?
        val slot = synchronized(this) {
            val slots = when (val curSlots = this.slots) {
                null -> createSlotArray().also { this.slots = it }
                else -> if (nCollectors >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also {
                    this.slots = it
                } else curSlots
            }
            var index = nextIndex
            var curSlot: S
            while (true) {
                curSlot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if ((curSlot as AbstractSharedFlowSlot<Any>).allocate(this)) break
            }
            nextIndex = index
            nCollectors++
            subscriptionCount = this.subscriptionCount
            curSlot
        }
        subscriptionCount?.changeSubscriptionCount(1)
        return slot
    }


    /**
     * Frees a slot, resumes the continuations it released and decrements the subscription count.
     */
    fun freeSlot(slot: S) {
        val subscriptionCount: SubscriptionCountStateFlow?
        val toResume = synchronized(this) {
            nCollectors--
            subscriptionCount = this.subscriptionCount
            if (nCollectors == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        for (cont in toResume) cont?.resume(Unit)
        subscriptionCount?.changeSubscriptionCount(-1)
    }

    /** Returns the subscription count flow, creating it on first use */
    fun getOrCreateSubscriptionCount(): SubscriptionCountStateFlow = synchronized(this) {
        subscriptionCount ?: SubscriptionCountStateFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
            .also {
                it.setCount(nCollectors)
                subscriptionCount = it
            }
    }
}
