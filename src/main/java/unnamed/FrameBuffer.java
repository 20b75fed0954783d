/*
 * Mutable holder built on a stream source with a width, two flags, a state value, and byte readers
 * for header and pixel data.
 */
package unnamed;

public final class FrameBuffer extends MultiTypeHolder {
    public int width;
    public boolean flagA;
    public boolean flagB;
    public int state;
    public final ByteReader headerBytes = new ByteReader(ByteMarkers.PREFIX);
    public final ByteReader pixelBytes = new ByteReader(4);

    public FrameBuffer(StreamSource source) {
        super(source, 13);
    }
}
