/*
 * Function kind with one shared instance that pairs the KnownKeys reflect key with the name
 * KSuspendFunction.
 */
package unnamed;

public final class SuspendFunctionClassId extends FunctionKind {
    public static final SuspendFunctionClassId SUSPEND_FUNCTION = new SuspendFunctionClassId(KnownKeys.REFLECT_KEY, "KSuspendFunction");

    public SuspendFunctionClassId(KeyType key, String name) {
        super(key, name);
    }
}
