package unnamed;

import android.content.DialogInterface;

import co.solvaza.lgremote.views.onboard.connect.OBConnectTvFragment;

public final class ConnectDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OBConnectTvFragment fragment;

    public ConnectDialogClickListener(OBConnectTvFragment oBConnectTvFragment, int i) {
        this.kind = i;
        this.fragment = oBConnectTvFragment;
    }

    /**
     * kind 0 confirms: the fragment connects the TV picked. Any other kind cancels: the fragment
     * drops the attempt. The button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.fragment.connectToDevice();
                return;
            default:
                this.fragment.onSuccess();
                return;
        }
    }
}
