/*
 * ByteConverter with two modes picked by kind. Kind 0 passes byte arrays through unchanged in both
 * directions. Any other kind decodes a three-digit status code into an Integer and refuses to
 * encode.
 */
package unnamed;

public final class ResponseConverter implements ByteConverter {
    public final int kind;

    public ResponseConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object fromBytes(byte[] bArr) {
        switch (this.kind) {
            case 0:
                return bArr;
            default:
                if (bArr.length < 3) {
                    throw new NumberFormatException("Malformed status code ".concat(new String(bArr, Charsets.DEFAULT)));
                }
                // Reads the first three bytes as ASCII digits weighted 100, 10 and 1. The bytes
                // 52, 48, 52 ("404") give 4*100 + 0*10 + 4 = 404; any later bytes are ignored.
                return ((bArr[2] - 48) + ((bArr[0] - 48) * 100) + ((bArr[1] - 48) * 10));
        }
    }

    @Override
    public final byte[] toBytes(Object obj) {
        switch (this.kind) {
            case 0:
                return (byte[]) obj;
            default:
                // The cast runs first, so a non-Integer argument fails with ClassCastException
                // before the UnsupportedOperationException.
                Integer status = (Integer) obj;
                throw new UnsupportedOperationException();
        }
    }
}
