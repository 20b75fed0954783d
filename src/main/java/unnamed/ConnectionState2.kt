package unnamed

/** States of the billing connection and of its product / purchase loading. */
enum class ConnectionState2 {
    IDLE, LOADING, CONNECTED, CONNECT_FAIL, STOP_CONNECT, STOP, LOAD_PURCHASE_SUCCESS
}
