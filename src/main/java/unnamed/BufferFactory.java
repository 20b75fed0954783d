package unnamed;

import okio.Buffer;

public final class BufferFactory {
    public static SizedBuffer create(int i) {
        return new SizedBuffer(new Buffer(), Math.min(1048576, Math.max(4096, i)));
    }
}
