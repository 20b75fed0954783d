package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragmentCompat;

public final class ListPreferenceClickListener implements DialogInterface.OnClickListener {
    public final ListPreferenceDialogFragmentCompat dialog;

    public ListPreferenceClickListener(ListPreferenceDialogFragmentCompat dialogFragmentCompat) {
        this.dialog = dialogFragmentCompat;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ListPreferenceDialogFragmentCompat listPreferenceDialogFragmentCompat = this.dialog;
        listPreferenceDialogFragmentCompat.j = i;
        listPreferenceDialogFragmentCompat.i = -1;
        dialog.dismiss();
    }
}
