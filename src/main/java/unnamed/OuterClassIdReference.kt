/*
 * Acts as a one-argument callable reference to ClassIdentifier.getOuterClassId, described by name,
 * owning class and JVM signature. Invoking it casts the argument to ClassIdentifier and returns
 * that call's result, and the companion holds a shared instance.
 */
package unnamed

import kotlin.jvm.functions.Function1

class OuterClassIdReference(arity: Int) : FunctionReferenceSupport(arity), Function1<Any?, Any?> {
    override val name: String
        get() = "getOuterClassId"
    override val owner: DeclarationContainer
        get() = ClassReferences.factory.getOrCreateClass(ClassIdentifier::class.java)
    override val signature: String
        get() = "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    override operator fun invoke(classId: Any?): Any? {
        return (classId as ClassIdentifier).getOuterClassId()
    }

    companion object {
        val instance = OuterClassIdReference(1)
    }
}
