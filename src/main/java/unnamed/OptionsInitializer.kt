/*
 * Appends the two default serializer keys after any keys the options already hold.
 */
package unnamed

object OptionsInitializer : (SerializationOptions) -> Unit {

    override fun invoke(options: SerializationOptions) {
        val defaultOptions = listOf(SerializerKeys.firstDefaultKey, SerializerKeys.secondDefaultKey)
        options.keys = options.keys + defaultOptions
    }

}
