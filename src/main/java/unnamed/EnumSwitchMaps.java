/*
 * Lookup tables that turn enum ordinals into small case numbers. Each array is sized by
 * values().length, so the ordinal of any constant is a valid index. Listed constants map to 1, 2
 * or 3, and unlisted ones stay 0; for example, ValueType.INT maps to 3 and DataType.USER_DATA maps
 * to 2.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ValueType;
    public static final int[] $SwitchMap$unnamed$DataType;
    public static final int[] $SwitchMap$unnamed$AppEventKind;

    static {
        int[] valueTypes = new int[ValueType.values().length];
        valueTypes[ValueType.ARRAY.ordinal()] = 1;
        valueTypes[ValueType.BOOL.ordinal()] = 2;
        valueTypes[ValueType.INT.ordinal()] = 3;
        $SwitchMap$unnamed$ValueType = valueTypes;
        int[] dataTypes = new int[DataType.values().length];
        dataTypes[DataType.APP_DATA.ordinal()] = 1;
        dataTypes[DataType.USER_DATA.ordinal()] = 2;
        $SwitchMap$unnamed$DataType = dataTypes;
        int[] eventKinds = new int[AppEventKind.values().length];
        eventKinds[AppEventKind.MOBILE_APP_INSTALL.ordinal()] = 1;
        eventKinds[AppEventKind.CUSTOM.ordinal()] = 2;
        $SwitchMap$unnamed$AppEventKind = eventKinds;
    }
}
