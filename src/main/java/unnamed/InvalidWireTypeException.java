/*
 * Exception subclass that always carries one fixed invalid-wire-type message.
 */
package unnamed;

public final class InvalidWireTypeException extends ads_mobile_sdk.yi1 {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
