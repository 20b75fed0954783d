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
     * kind 0 confirms through the fragment. Any other kind reports a cancel to the fragment's
     * presenter. The button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.fragment.onConfirmClicked();
                return;
            default:
                this.fragment.getPresenter().onDialogCancel();
                return;
        }
    }
}
