/*
 * Operation that calls positionToParentOf with the slots, the applier and 0, then ends the slot
 * writer's current group.
 */
package unnamed

object ComposeNodeApplier : Operation() {
    override fun execute(
        args: OperationArgs,
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        @Suppress("UNCHECKED_CAST")
        positionToParentOf(slots, applier as Applier<Any?>, 0)
        slots.endGroup()
    }
}
