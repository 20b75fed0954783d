/*
 * An IdentifiedRequest built from a UUID, a RequestSpec and a Set, all passed to the superclass
 * unchanged.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidSessionInfo extends IdentifiedRequest {
    public UuidSessionInfo(UUID sessionId, RequestSpec startAnchor, Set params) {
        super(sessionId, startAnchor, params);
    }
}
