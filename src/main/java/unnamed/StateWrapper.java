/*
 * A WrappedState that holds one StateSource, fixed at construction.
 */
package unnamed;

public final class StateWrapper extends WrappedState {
  public final StateSource wrapped;

  public StateWrapper(StateSource wrapped) {
    this.wrapped = wrapped;
  }
}
