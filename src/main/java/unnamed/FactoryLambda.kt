/*
 * Zero-argument factory whose result depends on the kind fixed at construction. Each invoke builds
 * a new object of the chosen type, except kind 3, which returns Unit, and kind 6, which throws.
 * Any kind outside 0 to 6 gives a new IntHolder(0). The companion holds shared instances for kinds
 * 0 to 4.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FactoryLambda : Lambda<Any?>, Function0<Any?> {

    @JvmField
    val kind: Int

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    /**
     * This constructor always sets kind 6 with arity 0, so invoke on such an instance throws
     * NullPointerException.
     */
    constructor(owner: LambdaOwner) : super(0) {
        kind = 6
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return LongState(0L)
            }
            1 -> {
                // Kind 1 calls start before returning, so callers receive a SessionState that has
                // already been started.
                val session = SessionState(SessionPolicy.DEFAULT)
                session.start()
                return session
            }
            2 -> {
                return PlainInstance()
            }
            3 -> {
                return Unit
            }
            4 -> {
                return SessionHolder()
            }
            5 -> {
                return FallbackValue()
            }
            6 -> {
                throw NullPointerException()
            }
            else -> {
                return IntHolder(0)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FACTORY = FactoryLambda(0, 0)

        @JvmField
        val LOGIN_HELPER_FACTORY = FactoryLambda(0, 1)

        @JvmField
        val NEW_INSTANCE_FACTORY = FactoryLambda(0, 2)

        @JvmField
        val UNIT_FACTORY = FactoryLambda(0, 3)

        @JvmField
        val SESSION_FACTORY = FactoryLambda(0, 4)
    }
}
