/*
 * Holds a fixed 24-byte header of two ints and two longs, written to a whole file and read back
 * with Java's big-endian data streams, and compared by value.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileRecordHeader {
    public final int formatVersion;

    public final int flags;

    public final long length;

    public final long timestamp;

    /**
     * The parameters put timestamp before length, which matches the file layout rather than the
     * order of the field declarations.
     */
    public FileRecordHeader(int formatVersion, int flags, long timestamp, long length) {
        this.formatVersion = formatVersion;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    public static FileRecordHeader read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Java evaluates arguments left to right, so the reads follow the write order of
            // version, flags, timestamp, length; a file shorter than 24 bytes throws EOFException.
            return new FileRecordHeader(in.readInt(), in.readInt(), in.readLong(), in.readLong());
        }
    }

    public void write(File file) throws IOException {
        // The result of delete is ignored; if the file remains, FileOutputStream truncates it
        // anyway.
        file.delete();

        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(formatVersion);
            out.writeInt(flags);
            out.writeLong(timestamp);
            out.writeLong(length);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof FileRecordHeader)) {
            return false;
        }
        FileRecordHeader other = (FileRecordHeader) o;
        return this.flags == other.flags
                && this.timestamp == other.timestamp
                && this.formatVersion == other.formatVersion
                && this.length == other.length;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hashes.
        return Objects.hash(flags, timestamp, formatVersion, length);
    }
}
