/*
 * Writes and reads the fields of an Android Parcel as size-prefixed blocks, each starting with an
 * int size and then an int field id. writeField closes the previous block by going back to patch
 * its size. seekField walks the blocks forward from position up to end, looking for an id.
 * createChild opens a nested slice at the parcel's current position; the child shares the three
 * counter slots and indents two more spaces.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelSlice extends ParcelWriterBase {
    public int currentField;
    public final int end;
    public int lastFieldId;
    public final Parcel parcel;
    public int position;
    public final SparseIntArray offsets = new SparseIntArray();
    public final String indent;
    public final int start;

    public ParcelSlice(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CounterSlot(0), new CounterSlot(0), new CounterSlot(0));
    }

    public ParcelSlice(Parcel parcel, int start, int end, String indent, CounterSlot firstSlot, CounterSlot secondSlot, CounterSlot thirdSlot) {
        super(firstSlot, secondSlot, thirdSlot);
        // -1 means no field yet: writeField then skips patching, and seekField compares against -1
        // first.
        this.currentField = -1;
        this.lastFieldId = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override // unnamed.ParcelWriterBase
    public final ParcelSlice createChild() {
        Parcel parcel = this.parcel;
        int offset = parcel.dataPosition();
        int endOffset = this.position;
        // If nothing has been read from this slice yet, the child runs to this slice's end instead
        // of to position.
        if (endOffset == this.start) {
            endOffset = this.end;
        }
        String indent = TextUtils2.appendPairToString(new StringBuilder(), this.indent, "  ");
        return new ParcelSlice(parcel, offset, endOffset, indent, this.firstSlot, this.secondSlot, this.thirdSlot);
    }

    @Override // unnamed.ParcelWriterBase
    public final boolean seekField(int fieldId) {
        while (this.position < this.end) {
            int name = this.lastFieldId;
            if (name == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings. If the last id read is 9 and 10 is sought, "9"
            // sorts after "10", so the walk stops and returns false; if the last id is 10 and 9 is
            // sought, the walk continues.
            if (String.valueOf(name).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int dataPos = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(dataPos);
            // Each header holds the size and then the id. The stored size counts from the start of
            // the block, header included, so adding it to position lands on the next header.
            int fieldSize = parcel.readInt();
            this.lastFieldId = parcel.readInt();
            this.position += fieldSize;
        }
        // After the end is reached, the result is still a match if the last header read carried
        // the id sought.
        return this.lastFieldId == fieldId;
    }

    @Override // unnamed.ParcelWriterBase
    public final void writeField(int fieldId) {
        int currentField = this.currentField;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (currentField >= 0) {
            // Example: a field header written at offset 100 with data ending at 140 gets its 0
            // placeholder at 100 replaced by 40, and writing resumes at 140.
            int previousOffset = sparseIntArray.get(currentField);
            int newOffset = parcel.dataPosition();
            parcel.setDataPosition(previousOffset);
            parcel.writeInt(newOffset - previousOffset);
            parcel.setDataPosition(newOffset);
        }
        this.currentField = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // 0 is a placeholder size that only the next writeField call patches.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }


}
