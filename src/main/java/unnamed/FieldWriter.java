/*
 * Declares field-level write operations: typed writes of byte, short, char, boolean, long, float,
 * double and String values under a field number, tag and end markers, message and group writes
 * that also take a ValueSerializer, an ElementWriter factory, and a presence check. Byte, short
 * and char writes and createWriter take a PrimitiveDescriptor; every other method takes an
 * ElementDescriptor.
 */
package unnamed;

/** The field writing interface. */
public interface FieldWriter {

    void markEnd(ElementDescriptor descriptor);
    
    void writeByte(
            PrimitiveDescriptor output, int fieldNumber, byte value);
    
    void writeShort(
            PrimitiveDescriptor output, int fieldNumber, short value);
    
    void writeChar(
            PrimitiveDescriptor output, int fieldNumber, char value);
    
    void writeTag(int fieldNumber, int wt, ElementDescriptor writer);
    
    void writeBoolean(ElementDescriptor output, int fieldNumber, boolean value);
    
    void writeLong(ElementDescriptor output, int fieldNumber, long value);
    
    void writeFloat(ElementDescriptor output, int fieldNumber, float value);
    
    void writeDouble(ElementDescriptor output, int fieldNumber, double value);
    
    void writeString(ElementDescriptor output, int fieldNumber, String value);
    
    void writeMessage(ElementDescriptor output, int fieldNumber,
            ValueSerializer strategy, Object value);
    
    void writeGroup(ElementDescriptor output, int fieldNumber,
            ValueSerializer strategy, Object value);
    
    ElementWriter createWriter(PrimitiveDescriptor output, int fieldNumber);
    
    boolean hasField(ElementDescriptor writer);
}
