/*
 * Turns a ParameterizedType into a lazy sequence of its actual type arguments.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeArgumentsSequenceFunction : (ParameterizedType) -> Sequence<Type> {
    override fun invoke(it: ParameterizedType): Sequence<Type> =
        it.actualTypeArguments.asSequence()
}
