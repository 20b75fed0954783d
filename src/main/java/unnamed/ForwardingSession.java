package unnamed;

/** Reports the enabled flag from the settings of the wrapped {@link SessionHandle}. */
public final class ForwardingSession implements EnabledState {
  /**
   * Constant default mode; isEnabled does not read it.
   */
  public static final SessionMode DEFAULT_MODE = SessionMode.STANDARD;
  public final SessionHandle delegate;

  public ForwardingSession(SessionHandle delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean isEnabled() {
    // The delegate must really be a SessionState, or this cast throws ClassCastException.
    return ((SessionState) delegate).settings.enabled;
  }
}
