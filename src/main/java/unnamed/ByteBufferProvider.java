/*
 * Contract for any object that can hand out a ByteBuffer on request.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferProvider {
    ByteBuffer getBuffer();
}
