/*
 * Exposes a Java class's methods, fields and inner classes by name, each kept only if it passes a
 * filter: methods go through classFilter, while fields and inner classes go through memberFilter.
 * The lookup maps are built once at construction. The function and field name sets are recomputed
 * from the class on every read.
 */
package unnamed

internal class ClassMemberScope(private val jClass: JavaClass, private val memberFilter: (JCallableVisitor) -> Boolean) : MemberScope {
    private val classFilter = MemberFilter(this, 9)

    override val functionNames: Set<Name>
        get() = jClass.getMethods().asSequence().filter(classFilter)
            .map { it.name }
            .toCollection(LinkedHashSet())

    override val fieldNames: Set<Name>
        get() = jClass.getFields().asSequence().filter(memberFilter)
            .map { it.name }
            .toCollection(LinkedHashSet())

    override val nestedClassNames: Set<Name> get() = nestedClassesByName.keys

    /**
     * Overloads that share a name stay together in one list.
     */
    private val functionsByName = jClass.getMethods().asSequence().filter(classFilter)
        .groupBy { it.name }

    /**
     * If two fields share a name, associateBy keeps the last one.
     */
    private val fieldsByName: Map<Name, JavaField> = jClass.getFields().asSequence().filter(memberFilter)
        .associateBy { it.name }

    private val nestedClassesByName = jClass.getInnerClasses()
        .filter { memberFilter(it) }
        .associateBy { it.name }


    override fun getField(name: Name): JavaField? = fieldsByName[name]

    override fun getFunctions(name: Name): Collection<JavaMethod> = functionsByName[name] ?: emptyList()

    override fun getNestedClass(name: Name): JavaClassifier? = nestedClassesByName[name]
}
