package unnamed;

public final class LongFieldSetter extends ads_mobile_sdk.au0 {
    public LongFieldSetter(ads_mobile_sdk.cu0 state) { super(state); }

    // marks the field as present, then stores the value
    public final void setLongField(long value) {
        b();
        ads_mobile_sdk.pd msg = (ads_mobile_sdk.pd)this.b;
        // Bit 524288 is 1 << 19; OR-ing keeps every other bit of the mask as it was.
        ads_mobile_sdk.pd.r(msg, ads_mobile_sdk.pd.b(msg) | 524288);
        ads_mobile_sdk.pd.N(msg, value);
    }
}
