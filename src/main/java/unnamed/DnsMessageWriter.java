/*
 * Serializes DNS names and resource records into a growable byte buffer and shares name
 * compression through a DnsCompressor. baseOffset is this buffer's start within the whole message,
 * so recorded name positions stay absolute when record data is written into a nested writer and
 * copied back. writeRecord drives the rest: name, type, class, TTL, then length-prefixed data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class DnsMessageWriter extends ByteArrayOutputStream {
   public final DnsCompressor compressor;
   public final int baseOffset;

   public DnsMessageWriter(int capacity, DnsCompressor compressor, int baseOffset) {
      super(capacity);
      this.compressor = compressor;
      this.baseOffset = baseOffset;
   }

   /**
    * Only the low 8 bits are kept, so callers may pass wider ints or sign-extended bytes.
    */
   public final void writeByte(int b) {
      this.write(b & 255);
   }

   /**
    * Writes the first count bytes of b; a count greater than b.length throws an index exception.
    */
   public final void writeFirstBytes(int count, byte[] b) {
      for(int i = 0; i < count; ++i) {
         this.writeByte(b[i]);
      }

   }

   /**
    * Writes a name label by label and replaces the first already-seen suffix with a two-byte
    * pointer. For example, after a.b has been written, c.b records itself, writes label c, then
    * finds b stored and emits a pointer to b instead of repeating it.
    */
   public final void writeName(String name) {
      while(true) {
         int dotPos;
         // 46 is '.'; with no dot, the whole remainder is one label.
         if ((dotPos = name.indexOf(46)) < 0) {
            dotPos = name.length();
         }

         // An empty remainder, or one starting with a dot, ends the name with a zero byte.
         if (dotPos <= 0) {
            this.writeByte(0);
            return;
         }

         String currentLabel = name.substring(0, dotPos);
         // The key is the entire remaining name, so each pointer covers a whole suffix rather than
         // a single label.
         Integer cp = (Integer) this.compressor.namePositions.get(name);
         if (cp != null) {
            // Point back to the earlier occurrence of this suffix.
            int virtualPos = cp;
            // The top two bits 11 mark a pointer, so only offsets below 16384 fit in the remaining
            // 14 bits.
            this.writeByte(virtualPos >> 8 | 192);
            this.writeByte(virtualPos & 255);
            return;
         }

         // The suffix is recorded at its absolute message offset before its label is written.
         this.compressor.namePositions.put(name, this.size() + this.baseOffset);
         this.writeLabel(currentLabel.length(), currentLabel);
         name = name.substring(dotPos);
         if (name.startsWith(".")) {
            name = name.substring(1);
         }
      }
   }

   public final void writeRecord(DnsRecord rec, long useDuration) throws IOException {
      this.writeName(rec.getName());
      this.writeShort(rec.getRecordType().indexValue());
      int rclass = rec.getRecordClass().indexValue();
      if (rec.unique && this.compressor.flagUnique) {
         rclass |= 32768;
      }

      this.writeShort(rclass);
      // Remaining time to live in seconds at the given time.
      int ttl = (int)(useDuration == 0L ? rec.ttl : Math.max(0L, (100 * rec.ttl * 10L + rec.created - useDuration) / 1000L));
      // With useDuration 0 the stored ttl is used; otherwise, for example, ttl 120, created 1000
      // and useDuration 31000 give (120000+1000-31000)/1000 = 90, floored at 0. The 32-bit value
      // is sent as two shorts, high half first.
      this.writeShort(ttl >> 16);
      this.writeShort(ttl);
      // The nested writer's baseOffset is this writer's position plus the two length bytes written
      // before the data, so pointers recorded inside the data stay absolute.
      DnsMessageWriter writer = new DnsMessageWriter(512, this.compressor, this.baseOffset + this.size() + 2);
      rec.writeData(writer);
      byte[] b = writer.toByteArray();
      this.writeShort(b.length);
      this.write(b, 0, b.length);
   }

   /**
    * Big-endian order, high byte first; bits above 16 are dropped.
    */
   public final void writeShort(int s) {
      this.writeByte(s >> 8);
      this.writeByte(s);
   }

   /**
    * Writes a byte count and then the chars of the first labelLength characters: 1 to 127 take one
    * byte, 0 and up to 2047 take two (so é, 233, becomes 0xC3 0xA9), and higher values take three.
    * The count is stored in one byte.
    */
   public final void writeLabel(int labelLength, String label) {
      int bytesUsed = 0;

      int ptr;
      char c;
      for(ptr = 0; ptr < labelLength; ++ptr) {
         c = label.charAt(ptr);
         if (c >= 1 && c <= 127) {
            ++bytesUsed;
         } else if (c > 2047) {
            bytesUsed += 3;
         } else {
            bytesUsed += 2;
         }
      }

      this.writeByte(bytesUsed);

      for(ptr = 0; ptr < labelLength; ++ptr) {
         c = label.charAt(ptr);
         if (c >= 1 && c <= 127) {
            this.writeByte(c);
         } else if (c > 2047) {
            this.writeByte(224 | c >> 12 & 15);
            this.writeByte(128 | c >> 6 & 63);
            this.writeByte(128 | c & 63);
         } else {
            this.writeByte(192 | c >> 6 & 31);
            this.writeByte(128 | c & 63);
         }
      }

   }

   @Override
   public final void writeBytes(byte[] b) {
      if (b != null) {
         this.writeFirstBytes(b.length, b);
      }

   }
}
