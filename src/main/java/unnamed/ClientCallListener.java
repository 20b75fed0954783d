/*
 * Callbacks for headers, messages, readiness, and a closing status with trailers.
 */
package unnamed;

public interface ClientCallListener {
    void onClose(Status status, Metadata trailers, Headers headers);

    void onHeaders(Headers metadata);

    void onReady();

    void onMessage(ToolbarDelegate message);
}
