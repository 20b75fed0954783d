/*
 * Builds a WorkInfo from the base builder's workerId, builder and tags.
 */
package unnamed

class WorkInfoBuilder(
    workerClass: Class<*>
) : BaseBuilder(workerClass) {

    override fun buildInternal(): SessionInfo {
        return WorkInfo(workerId, builder, tags)
    }

    override fun getThis(): BaseBuilder {
        return this
    }
}
