/*
 * A callable reference to MemberDeserializer.loadProperty. It exposes the owner class, the name
 * and the JVM signature for reflection, and invoking it with a deserializer and a proto property
 * forwards to loadProperty. One shared instance with arity 2 is kept in INSTANCE.
 */
package unnamed

class LoadPropertyReference(arity: Int) : FunctionReferenceBase(arity),
    Function2<MemberDeserializer, ProtoProperty, PropertyDescriptor> {
    override val owner: KClassOwner
        get() = ReflectionSupport.factory.kotlinClass(MemberDeserializer::class.java)
    override val name: String
        get() = "loadProperty"
    override val signature: String
        get() = "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"

    override operator fun invoke(deserializer: MemberDeserializer, proto: ProtoProperty): PropertyDescriptor {
        return deserializer.loadProperty(proto)
    }

    companion object {
        @JvmField
        val INSTANCE: LoadPropertyReference = LoadPropertyReference(2)
    }
}
