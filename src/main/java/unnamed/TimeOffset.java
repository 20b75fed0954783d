package unnamed;

public final class TimeOffset extends TimeValue {
  public final long offsetUs;


  public TimeOffset(long offsetUs) {
    this.offsetUs = offsetUs;
  }
}
