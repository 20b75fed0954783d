/*
 * Two suspend-style fetches keyed by a time, each taking a continuation.
 */
package unnamed;

public interface TimedFetcher {
	public abstract Object fetchCurrent(long time, SuspendLambdaBase continuation);

	public abstract Object fetchRange(long time, SuspendLambdaBase continuation);
}
