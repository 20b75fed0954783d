/*
 * Holds a class with its binding delegate and linker; toString labels it Type.
 */
package unnamed

data class TypeBinding(
    val clazz: Class<*>,
    val delegate: BindingDelegate,
    val linker: BindingLinker
) {
    override fun toString(): String = "Type(clazz=$clazz, delegate=$delegate, linker=$linker)"
}
