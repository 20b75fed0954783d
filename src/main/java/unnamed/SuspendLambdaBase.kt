/*
 * Base for suspend lambdas that exposes their arity. When there is no completion, it renders them
 * to a string through the reflection factory.
 */
package unnamed

abstract class SuspendLambdaBase(override val arity : Int, completion : CoroutineContinuation<Any?>?) : ContinuationImplBase(
    completion), FunctionWithArity<Any?> {

    override fun toString(): String {
        return if (this.completion == null) ReflectionSupport.factory.renderLambdaToString(this)  else super.toString()
    }
}
