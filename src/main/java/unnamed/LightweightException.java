/*
 * Unchecked exception whose only content is its message, because the override below leaves the
 * stack trace unrecorded.
 */
package unnamed;

public final class LightweightException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    public LightweightException(String cause) {
        super(cause);
    }

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
