/*
 * Adapts SelectTimeout.register into a three-argument function object.
 */
package unnamed

object RegisterSelectFunction : Function3<SelectTimeout, SelectInstance<*>, Any?, Unit> {
    override fun invoke(timeout: SelectTimeout, select: SelectInstance<*>, param: Any?) {
        timeout.register(select, param)
    }
}
