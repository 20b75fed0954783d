/*
 * Describes a class that could not be resolved. It reports itself as a final, public, plain class
 * with no constructors, members, companion, sealed subclasses or primary constructor. Only the
 * name, the inner flag and the generated type parameters vary by instance. The init block builds
 * the type parameters first, then a type constructor from all type parameters, with the module's
 * Any as the only supertype.
 */
package unnamed

class NotFoundClassDescriptor(storageManager: ModuleDescriptor, container: DeclarationContainer, name: Name, @JvmField val isInner: Boolean, typeParamsCount: Int) : AbstractClassDescriptor(storageManager, container, name, SourceElement.NONE) {
    /**
     * Holds one parameter per requested count, indexed from 0. A count of 0 leaves it empty.
     */
    @JvmField
    val typeParameters: ArrayList<Any>
    @JvmField
    val typeConstructor: NotFoundClassTypeConstructor

    override fun getModality(): Modality {
        return Modality.FINAL
    }

    override fun getVisibility(): Visibility {
        val visibility = Visibilities.PUBLIC
        return visibility
    }

    override fun getKind(): ClassKind {
        return ClassKind.CLASS
    }

    override fun isCompanionObject(): Boolean {
        return false
    }

    override fun isInner(): Boolean {
        return this.isInner
    }

    override fun isData(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun isExpect(): Boolean {
        return false
    }

    override fun isActual(): Boolean {
        return false
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun getAnnotations(): AnnotationSet {
        return AnnotationValueFactory.sharedHelper
    }

    override fun getTypeConstructor(): TypeConstructor {
        return typeConstructor
    }

    /**
     * Both the static scope and the member scope are the shared empty scope, so member lookups on
     * this class find nothing.
     */
    override fun getStaticScope(): MemberScope2 {
        val memberScope: MemberScope2 = MemberScopes.EMPTY
        return memberScope
    }

    override fun getConstructors(): Collection<*> {
        return emptySet<Any>()
    }

    /**
     * The type refiner is ignored, and the result is the same empty scope.
     */
    override fun getUnsubstitutedMemberScope(kotlinTypeRefiner: TypeCaster): MemberScope2 {
        val memberScope: MemberScope2 = MemberScopes.EMPTY
        return memberScope
    }

    override fun getValueClassRepresentation(): MemberScope? {
        return null
    }

    override fun getUnsubstitutedPrimaryConstructor(): FieldDescriptor2? {
        return null
    }

    override fun getSealedSubclasses(): Collection<*> {
        return emptyList<Any>()
    }

    override fun getDeclaredTypeParameters(): List<*> {
        return this.typeParameters
    }

    override fun getCompanionObjectDescriptor(): ClassDescriptor? {
        return null
    }

    /**
     * A class named Foo prints as "class Foo (not found)".
     */
    override fun toString(): String {
        return "class " + getName() + " (not found)"
    }

    override fun isFunInterface(): Boolean {
        return false
    }

    override fun isFunctional(): Boolean {
        return false
    }

    init {
        // One invariant type parameter T0, T1, ... per requested parameter
        val list = RangeUtils.until(0, typeParamsCount)
        val arrayList = ArrayList<Any>()
        // A typeParamsCount of 2 yields T0 with index 0 and T1 with index 1. Each is created with
        // this descriptor as its owner.
        for (nextInt in list) {
            arrayList.add(TypeParameterFactory.create(this, TypePosition.INVARIANT, Name.of("T$nextInt"), nextInt, storageManager))
        }
        this.typeParameters = arrayList
        // This is built after typeParameters is assigned. The only supertype is Any, taken from
        // the built-ins of this descriptor's module.
        this.typeConstructor = NotFoundClassTypeConstructor(this, Utils.getAllTypeParameters(this), setOf(ModuleUtils.getModule(this).getBuiltIns().getAnyType()), storageManager)
    }
}
