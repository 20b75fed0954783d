/*
 * Abstract base pairing a ConstraintTracker with subclass-defined checks on WorkSpecs and tracked
 * values.
 */
package unnamed

abstract class ConstraintController<T>(
    val tracker: ConstraintTracker
) {
    abstract fun hasConstraint(workSpec: WorkSpec?): Boolean
    abstract val constraintType: Int

    public abstract fun isConstrained(value: T): Boolean
}
