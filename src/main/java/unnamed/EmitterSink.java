/*
 * Interface joining a shared flow and a collector, adding accept and finish.
 */
package unnamed;

public interface EmitterSink extends SharedValueFlow, ValueCollector {
	boolean accept(Object value);

	void finish();

	@Override
	Object emit(Object value, SuspendContinuation continuation);
}
