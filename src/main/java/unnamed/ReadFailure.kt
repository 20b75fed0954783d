package unnamed

/**
 * A failed read, holding the exception that was raised.
 */
public class ReadFailure(val readException: Throwable) : ReadOutcome()
