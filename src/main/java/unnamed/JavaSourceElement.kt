/*
 * Adapts a JavaElement to SourceElement, reporting no source file and rendering the wrapped
 * element in toString.
 */
package unnamed

class JavaSourceElement(
    val javaElement: JavaElement,
) : SourceElement {
    override fun getSource(): SourceFile {
        // Returns the same value whatever element is wrapped.
        return SourceFile.NO_SOURCE_FILE
    }

    override fun toString(): String {
        val builder = StringBuilder()
        TextBuilders.appendClassName(JavaSourceElement::class.java, builder, ": ")
        return builder.append(javaElement).toString()
    }
}
