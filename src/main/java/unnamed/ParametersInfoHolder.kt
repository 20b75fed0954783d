/*
 * Pairs an optional callable signature with an untyped parameter-info list.
 */
package unnamed

class ParametersInfoHolder(
    val descriptor: CallableSignature?,
    val parametersInfo: ArrayList<*>
)
