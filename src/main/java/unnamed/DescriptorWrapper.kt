/*
 * Holds a FieldDescriptor2 as a ClassReflectionKt subclass and adds no behaviour.
 */
package unnamed

@Suppress("unused")
class DescriptorWrapper(val descriptor: FieldDescriptor2) : ClassReflectionKt()
