/*
 * View binding for the connect-TV screen: it finds five required child views under a
 * ConstraintLayout root by id and exposes them as final fields. inflate creates the view detached,
 * adds it to the parent itself when asked, and then calls bind. bind looks the views up in a fixed
 * order and builds the binding only when all five are found.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.lgremote.R;

/**
 * View binding for fragment_ob_connect_tv: the state title and message, the TVs found, and the
 * search-again and skip buttons.
 */
public final class FragmentObConnectTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final AppCompatTextView btnSearchAgain;

  @NonNull
  public final AppCompatTextView btnSkip;

  private FragmentObConnectTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtContent,
      @NonNull RecyclerView rvDevices, @NonNull AppCompatTextView btnSearchAgain,
      @NonNull AppCompatTextView btnSkip) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
    this.rvDevices = rvDevices;
    this.btnSearchAgain = btnSearchAgain;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObConnectTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObConnectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while leaving
    // the add to the next step.
    View root = inflater.inflate(R.layout.fragment_ob_connect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObConnectTvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }
      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }
      id = R.id.btnSearchAgain;
      AppCompatTextView btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      // Only the children are checked above; the root itself is cast to ConstraintLayout.
      return new FragmentObConnectTvBinding((ConstraintLayout) rootView, txtTitle, txtContent,
          rvDevices, btnSearchAgain, btnSkip);
    }
    // Reached only through a break; the message carries the resource name of the missing id, in
    // the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
