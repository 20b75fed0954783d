/*
 * Checked exception carrying a message or another exception; wrap returns an existing instance
 * unchanged and wraps any other exception as its cause.
 */
package unnamed;

/**
 * Exception that can wrap another exception.
 */
public final class WrappedException extends Exception {

	public WrappedException(String message) {
		super(message);
	}

	public WrappedException(Throwable tr) {
		super(tr);
	}

	public static WrappedException wrap(Exception ex) {
		if (ex instanceof WrappedException) {
			return (WrappedException) ex;
		} else {
			return new WrappedException(ex);
		}
	}

}
