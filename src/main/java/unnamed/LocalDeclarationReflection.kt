/*
 * Acts as the declaration container for local functions, lambdas, local variables and typealiases.
 * Each lookup throws UnsupportedReflectionError, except getLocalProperty, which returns null for
 * any index.
 */
package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

object LocalDeclarationReflection: DeclarationContainer() {

    /**
     * It returns Nothing, so overrides of any result type can delegate to it. The getters throw on
     * every access.
     */
    private fun throwUnsupported(): Nothing {
        throw UnsupportedReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override val jClass: Class<*> get() = throwUnsupported()

    override val members: Collection<KCallable<*>> get() = throwUnsupported()

    override fun getProperties(name: Name): Collection<KProperty<*>> = throwUnsupported()

    override fun getLocalProperty(index: Int): PropertyDescriptor? = null

    override fun getFunctions(name: Name): Collection<KFunction<*>> = throwUnsupported()
}
