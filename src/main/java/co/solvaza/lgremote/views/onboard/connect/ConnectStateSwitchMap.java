/*
 * Maps OBConnectTvFragment.ConnectState ordinals to switch case numbers: CONNECTED gives 1, FAILED
 * gives 2, and every other state stays 0 and matches neither numbered case.
 */
package co.solvaza.lgremote.views.onboard.connect;

public abstract class ConnectStateSwitchMap {

    public static final int[] $SwitchMap$co$solvaza$lgremote$views$onboard$connect$OBConnectTvFragment$ConnectState;

    static {
        int[] iArr = new int[OBConnectTvFragment.ConnectState.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving that slot at 0.
        try {
            iArr[OBConnectTvFragment.ConnectState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OBConnectTvFragment.ConnectState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$co$solvaza$lgremote$views$onboard$connect$OBConnectTvFragment$ConnectState = iArr;
    }
}
