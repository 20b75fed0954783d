/*
 * Six frame kinds. ordinal() follows declaration order, so reordering the constants changes their
 * ordinals.
 */
package unnamed;

public enum WebSocketFrameType {
    CONTINUOUS,
    TEXT,
    BINARY,
    PING,
    PONG,
    CLOSING
}
