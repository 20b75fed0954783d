/*
 * Keeps nodes of a doubly linked list whose next and prev links change only through atomic field
 * updaters, so threads can unlink nodes without locks. remove walks back past removed predecessors
 * and forward past removed successors, then sets the successor's prev and the predecessor's next
 * to join them. It restarts the whole search when a joined neighbour turns out to be removed. A
 * next holding mw7.a_4 reads as no next.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(k: k56) {
   @Volatile private var `_next$volatile`: Any? = null
   /**
    * A new node starts with prev set to the constructor argument k and next null.
    */
   @Volatile private var `_prev$volatile`: Any? = k

   companion object {
      val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next\$volatile")
      val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev\$volatile")
   }

   abstract fun isRemoved(): Boolean

   /**
    * Returns null both when next is unset and when it holds the mw7.a_4 marker.
    */
   fun getNext() = nextUpdater.get(this).takeIf { it !== mw7.a_4 } as ListNode?

   // Unlinks removed nodes by joining the nearest live neighbours.
   fun remove() {
      // A node with no next is left in place.
      if (getNext() == null) return

      outer@ while (true) {
         var prev : ListNode? = prevUpdater.get(this) as ListNode?
         while (prev != null && prev.isRemoved()) {
            prev = prevUpdater.get(prev) as ListNode?
         }

         var next : ListNode = getNext()!!
         // Stops at the last node reached if every later node is removed.
         while (next.isRemoved()) next = next.getNext() ?: break

         while (true) {
            val oldPrev = prevUpdater.get(next)
            // A successor whose prev is already null keeps null, so a clearPrev on it is not
            // undone here.
            val newPrev = if (oldPrev == null) null else prev
            do {
               if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                  if (prev != null) nextUpdater.set(prev, next)
                  // If either joined neighbour was removed meanwhile, the new links may point at a
                  // dead node, so the search restarts from this node's links.
                  if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                     continue@outer
                  }
                  return
               }
            } while (prevUpdater.get(next) === oldPrev)
         }
      }
   }

   /**
    * With prev null, backward walks in remove that reach this node stop here.
    */
   fun clearPrev() = prevUpdater.set(this, null)
}
