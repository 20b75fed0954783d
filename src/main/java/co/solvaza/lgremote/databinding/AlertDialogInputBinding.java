/*
 * Binds alert_dialog_input, which holds cancel and confirm buttons, a text entry field and a title
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind checks
 * cancelBtn, confirmBtn, passcodeEdt and titleTxt in that order. The first one absent stops the
 * search and raises NullPointerException with its resource name, so a constructed binding has all
 * four views.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final AppCompatEditText passcodeEdt;

  @NonNull
  public final AppCompatTextView titleTxt;

  private AlertDialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull AppCompatButton confirmBtn,
      @NonNull AppCompatEditText passcodeEdt, @NonNull AppCompatTextView titleTxt) {
    // Only bind calls this, after every lookup returned a non-null view, which is what keeps the
    // @NonNull fields true.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.passcodeEdt = passcodeEdt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument call with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the dialog layout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.alert_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error names the exact child that failed.
    int id;
    missingId: {
      id = ViewIds2.cancelBtn;
      AppCompatButton cancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds2.confirmBtn;
      AppCompatButton confirmBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds2.passcodeEdt;
      // Cast to AppCompatEditText; a plain view with this ID throws ClassCastException rather than
      // the missing-view error.
      AppCompatEditText passcodeEdt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passcodeEdt == null) {
        break missingId;
      }

      id = ViewIds2.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new AlertDialogInputBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          passcodeEdt, titleTxt);
    }
    // Example: if both buttons are found and passcodeEdt is not, id is ViewIds2.passcodeEdt and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
