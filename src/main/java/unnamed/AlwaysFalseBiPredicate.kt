/*
 * Entry pair predicate that answers false for every pair; callers share the single INSTANCE.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlwaysFalseBiPredicate(arity: Int) : Lambda<Boolean>(arity), Function2<Entry, Entry, Boolean>
{
override fun invoke(k1: Entry, k2: Entry): Boolean
{
return false
}

companion object
{
@JvmField
val INSTANCE = AlwaysFalseBiPredicate(2)
}
}
