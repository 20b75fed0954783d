/*
 * Checked exception that carries neither a message nor a cause.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException() {
        super();
    }
}
