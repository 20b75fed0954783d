/*
 * Abstract SocketAddress base that pins its serialVersionUID to zero for serialization.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class BaseSocketAddress extends SocketAddress {
    private static final long serialVersionUID = 0;
}
