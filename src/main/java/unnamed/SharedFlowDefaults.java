/*
 * Holds one EventChannel, created once by AdsHelper.createChannel when the class loads.
 */
package unnamed;

public abstract class SharedFlowDefaults {
    public static final EventChannel eventFlow = AdsHelper.createChannel(0, 0, null, 7);
}
