/*
 * Routes an accepted value by kind: 0 casts target and value to InfoUpdateListener and InfoUpdate
 * and calls onInfoUpdate; any other kind hands both to a.e1.
 */
package unnamed

internal class CallbackConsumer(
    private val target: Any?,
    private val kind: Int,
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                target as InfoUpdateListener
                val info = value as InfoUpdate
                target.onInfoUpdate(info)
            }
            else -> {
                target as com.applovin.impl.sdk.ad.a
                com.applovin.impl.sdk.ad.a.e1(target, value as com.applovin.impl.m5)
            }
        }
    }
}
