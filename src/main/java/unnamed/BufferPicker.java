/*
 * Pick strategy that answers every request with PickResult.BUFFER, whatever the request holds.
 */
package unnamed;

public final class BufferPicker extends PickerStrategy {
    @Override
    public final PickResult pickBuffer(PickRequest request) {
        return PickResult.BUFFER;
    }

    @Override
    public final String toString() {
        return "BUFFER_PICKER";
    }
}
