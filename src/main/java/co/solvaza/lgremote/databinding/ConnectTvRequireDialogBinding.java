/*
 * Binds connect_tv_require_dialog, which holds the same okBtn and titleTxt pair as
 * AlertDialogBinding but under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind checks okBtn, then titleTxt, and constructs the object only when both are found.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConnectTvRequireDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  private ConnectTvRequireDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectTvRequireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectTvRequireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation plus manual addView keeps root as the dialog layout; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.connect_tv_require_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectTvRequireDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and reaches the throw, where id names the child
    // that was not found.
    missingId: {
      id = ViewIds2.okBtn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds2.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if rootView has another class.
      return new ConnectTvRequireDialogBinding((ConstraintLayout) rootView, okBtn, titleTxt);
    }
    // Example: if titleTxt is absent, id equals ViewIds2.titleTxt, and its full resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
