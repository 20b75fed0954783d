/*
 * A state record holding one float. assign copies the value from another record and throws if that
 * record is a different type, and copy makes a new record with the same value.
 */
package unnamed

class FloatStateRecord(var value: Float) : StateRecordBase() {
    override fun assign(value: StateRecordBase) {
        this.value = (value as FloatStateRecord).value
    }

    override fun copy(): StateRecordBase {
        return FloatStateRecord(value)
    }
}
