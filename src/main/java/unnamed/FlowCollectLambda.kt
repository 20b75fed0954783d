/*
 * Collects the owner's primary upstream flow when kind is 0, otherwise the secondary one, into a
 * collector tagged 0 or 1.
 */
package unnamed

internal suspend fun collectFlowLambda(owner: FlowOwner, kind: Int): Nothing {
    when (kind) {
        0 -> owner.source.primaryFlow.upstream.collect(FlowCollector2(owner, 0))
        else -> owner.source.secondaryFlow.upstream.collectInto(FlowCollector2(owner, 1))
    }
}
