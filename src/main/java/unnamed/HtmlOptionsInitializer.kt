/*
 * Sets the given serialization options to HTML text format with the full modifier set.
 */
package unnamed

object HtmlOptionsInitializer : (SerializationOptions) -> Unit {
    override fun invoke(withOptions: SerializationOptions) {
        withOptions.setTextFormat(TextFormat.HTML)
        withOptions.setModifiers(ModifierSet.ALL)
    }
}
