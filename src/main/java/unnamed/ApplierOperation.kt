/*
 * Applies one of four slot-table and node-tree edits, chosen by kind, which is fixed by the four
 * companion instances. createNode (0) builds a node from a factory, stores it in the anchored
 * group and moves the applier down into it. insertNode (1) moves the applier up and links the node
 * held in the anchored group's data under the applier's current node. updateValue (2) and setValue
 * (3) overwrite one slot, in the anchored group or the current group. The old value is either
 * queued on changeList for forgetting or released at once.
 */
package unnamed

/** Operation that creates, inserts and updates nodes and slot values through the [Applier]. */
class ApplierOperation(
    opA: Int,
    opB: Int,
    val kind: Int,
) : Operation(opA, opB) {
    /**
     * Object args and the one int arg are read by position, and each kind reads a different object
     * layout (see argLabel).
     */
    override fun apply(args: OperationArgs, applier: Applier<*>, slots: SlotTable, changeList: ChangeList) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val node = (args.getObject(0) as () -> Any?)()
                val anchor = args.getObject(1) as Anchor
                val insertIndex = args.getInt(0)
                @Suppress("UNCHECKED_CAST")
                val nodeApplier = applier as Applier<Any?>
                // The anchor is resolved to a group index at apply time rather than carried as a
                // fixed index.
                val groupIndex = slots.anchorIndex(anchor)
                slots.updateNode(groupIndex, node)
                @Suppress("UNCHECKED_CAST")
                val treeNode = node as TreeNode<Any>
                // Descending here makes the new node the applier's current node for the operations
                // that follow.
                nodeApplier.down(node)
            }
            1 -> {
                val anchor = args.getObject(0) as Anchor
                val insertIndex = args.getInt(0)
                // createNode moved down into its node, so going up first makes current the node
                // that becomes the parent.
                applier.up()
                @Suppress("UNCHECKED_CAST")
                val nodeApplier = applier as Applier<Any?>
                val address = slots.groupIndexToAddress(slots.anchorIndex(anchor))
                // A node is read from the group's data slot only when the root flag is set for
                // that address in groups.
                val node = if (SharedHelpers.hasRootFlag(address, slots.groups)) slots.values[slots.dataAddress(slots.dataIndex(address, slots.groups))] else null
                @Suppress("UNCHECKED_CAST")
                val child = node as TreeNode<Any>
                @Suppress("UNCHECKED_CAST")
                val parent = nodeApplier.current as TreeNode<Any>
                // A node may sit in only one tree: a node that already has a parent or an owner is
                // rejected before any link is made.
                if (child.parent != null) {
                    ContextCompatHelper.fail("Cannot insert $child because it already has a parent. This tree: ${parent.treeString(0)} Other tree: ${child.parent?.treeString(0)}")
                    throw NullPointerException()
                }
                if (child.owner != null) {
                    ContextCompatHelper.fail("Cannot insert $child because it already has an owner. This tree: ${parent.treeString(0)} Other tree: ${child.treeString(0)}")
                    throw NullPointerException()
                }
                child.parent = parent
                val children = parent.children
                children.items.add(insertIndex, child)
                (children.onMutated!!)()
                parent.invalidateZOrder()
                if (child.isVirtual) parent.virtualChildCount++
                parent.invalidateVirtualChildren()
                // The child is attached only when the parent already has an owner.
                parent.owner?.let { child.attach(it) }
                // The parent counts the inserted child when the child's own count is positive
                if (child.layoutDelegate.measureCount > 0) {
                    // For example, a parent with measureCount 2 propagates 3.
                    parent.layoutDelegate.propagateMeasureCount(parent.layoutDelegate.measureCount + 1)
                }
            }
            2 -> {
                val value = args.getObject(0)
                val anchor = args.getObject(1) as Anchor
                val groupSlotIndex = args.getInt(0)
                // A ReferenceHolder's observer is queued on the remembering list before the slot
                // is written.
                if (value is ReferenceHolder) {
                    @Suppress("UNCHECKED_CAST")
                    val observer = value.observer
                    (changeList.remembering as ArrayList<Any?>).add(observer)
                }
                val groupIndex = slots.anchorIndex(anchor)
                // groupSlotIndex is relative to the group; it becomes an absolute slot index and
                // then a data address.
                val slotIndex = slots.slotIndexOfGroupSlot(groupIndex, groupSlotIndex)
                val address = slots.dataAddress(slotIndex)
                val previous = slots.values[address]
                slots.values[address] = value

                if (previous is ReferenceHolder) {
                    // The position is counted from the end: with 10 slots and slot index 7 this
                    // gives 3.
                    val endRelativeOrder = slots.slotsSize() - slots.slotIndexOfGroupSlot(groupIndex, groupSlotIndex)
                    val count: Int
                    val parameter: Int
                    val after = previous.after
                    if (after != null && after.isValid()) {
                        val afterGroup = slots.anchorIndex(after)
                        // parameter is the end-relative data index just past the after-group. With
                        // 20 slots and a data index of 12 at that group's end, it is 8; count
                        // carries the after-group's index.
                        parameter = slots.slotsSize() - slots.dataIndex(slots.groupIndexToAddress(afterGroup + slots.groupSize(afterGroup)), slots.groups)
                        count = afterGroup
                    } else {
                        // With no valid after anchor, both values are -1.
                        parameter = -1
                        count = -1
                    }
                    changeList.forgetting(endRelativeOrder, count, parameter, previous.observer)
                } else if (previous is ForgetObserver) {
                    // A previous ForgetObserver not wrapped in a ReferenceHolder is released at
                    // once instead of being queued.
                    previous.release()
                }
            }
            else -> {
                val value = args.getObject(0)
                val groupSlotIndex = args.getInt(0)
                if (value is ReferenceHolder) {
                    @Suppress("UNCHECKED_CAST")
                    val observer = value.observer
                    (changeList.remembering as ArrayList<Any?>).add(observer)
                }
                // setValue takes no anchor and writes into the slot table's current group.
                val slotIndex = slots.slotIndexOfGroupSlot(slots.currentGroup, groupSlotIndex)
                val address = slots.dataAddress(slotIndex)
                val previous = slots.values[address]
                slots.values[address] = value
                if (previous is ReferenceHolder) {
                    // The forgetting entry uses the same end-relative order, with -1 for count and
                    // parameter.
                    changeList.forgetting(slots.slotsSize() - slots.slotIndexOfGroupSlot(slots.currentGroup, groupSlotIndex), -1, -1, previous.observer)
                } else if (previous is ForgetObserver) {
                    previous.release()
                }
            }
        }
    }

    // region Identification strings

    override fun argName(i: Int): String {
        // Every kind has one int arg, named here. Other indices fall back to the base names.
        return when (kind) {
            0 -> if (i == 0) "insertIndex" else super.argName(i)
            1 -> if (i == 0) "insertIndex" else super.argName(i)
            2 -> if (i == 0) "groupSlotIndex" else super.argName(i)
            else -> if (i == 0) "groupSlotIndex" else super.argName(i)
        }
    }

    /**
     * Object labels follow each kind's getObject order in apply.
     */
    override fun argLabel(i: Int): String {
        return when (kind) {
            0 -> if (i == 0) "factory" else if (i == 1) "groupAnchor" else super.argLabel(i)
            1 -> if (i == 0) "groupAnchor" else super.argLabel(i)
            2 -> if (i == 0) "value" else if (i == 1) "anchor" else super.argLabel(i)
            else -> if (i == 0) "value" else super.argLabel(i)
        }
    }

    // endregion

    companion object {
        /**
         * Operation that sets a value from the operation args in a slot of the current group
         */
        val setValue = ApplierOperation(1, 1, 3)

        /**
         * The two leading numbers match the int and object args that each kind reads: one int
         * each, plus two objects here and for updateValue.
         */
        val createNode = ApplierOperation(1, 2, 0)
        val insertNode = ApplierOperation(1, 1, 1)
        val updateValue = ApplierOperation(1, 2, 2)
    }
}
