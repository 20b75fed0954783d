/*
 * Builds a descriptor list from owner.source: a primary and a secondary descriptor for kind 0, or
 * the optional descriptor for any other kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DescriptorListLambda(
    @JvmField val owner: ListOwner,
    @JvmField val kind: Int,
) : Lambda<List<Any?>>(0), Function0<List<Any?>> {

    override fun invoke(): List<Any?> {
        when (kind) {
            0 -> {
                val source = owner.source
                return listOf(DescriptorFactory.createPrimary(source), DescriptorFactory.createSecondary(source))
            }

            else -> {
                // Empty when disabled or when createOptional returns null.
                return if (owner.enabled) listOfNotNull(DescriptorFactory.createOptional(owner.source)) else emptyList()
            }
        }
    }
}
