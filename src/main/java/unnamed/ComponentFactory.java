/*
 * Holds nine dependencies in public final fields, all set once at construction, and exposes itself
 * as a ComponentSource.
 */
package unnamed;

public final class ComponentFactory implements ComponentSource {
	public final BaseDependency base;
	public final HostDependency host;
	public final SharedDependency firstShared;
	public final OptionalDependency firstOptional;
	public final SharedDependency secondShared;
	public final OptionalDependency secondOptional;
	public final OptionalDependency thirdOptional;
	public final OptionalDependency fourthOptional;
	public final OptionalDependency fifthOptional;

	/**
	 * Several parameters share a type (two SharedDependency and five OptionalDependency), so the
	 * compiler cannot catch swapped arguments. Callers must pass them in the declared order, or
	 * fields silently receive the wrong instance.
	 */
	public ComponentFactory(BaseDependency base, HostDependency host, SharedDependency firstShared,
			OptionalDependency firstOptional, SharedDependency secondShared, OptionalDependency secondOptional,
			OptionalDependency thirdOptional, OptionalDependency fourthOptional, OptionalDependency fifthOptional) {
		this.base = base;
		this.host = host;
		this.firstShared = firstShared;
		this.firstOptional = firstOptional;
		this.secondShared = secondShared;
		this.secondOptional = secondOptional;
		this.thirdOptional = thirdOptional;
		this.fourthOptional = fourthOptional;
		this.fifthOptional = fifthOptional;
	}

	@Override
	public final CreatedComponent create(CreationScope scope, CreationArgs args) {
		return null;
	}
}
