/*
 * BaseState subclasses built on this pass null and false upward.
 */
package unnamed;

public abstract class DefaultStateBase extends BaseState {
	protected DefaultStateBase() {
		super(null, false);
	}
}
