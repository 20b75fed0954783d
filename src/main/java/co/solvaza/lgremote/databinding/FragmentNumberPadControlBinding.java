/*
 * Abstract data-binding base for the number pad layout: it holds one ViewNumberPadBinding per key
 * as final public fields and offers static inflate and bind entry points. The fields are set only
 * by the constructor, which a concrete subclass calls after mapping the layout's views. inflate
 * and bind both go through ViewDataBinding with the fragment_number_pad_control layout id, so the
 * data binding mapper decides which concrete class comes back.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.LayoutIds;

/** Data binding base for the number pad screen: eleven number pad keys, each an included key. */
public abstract class FragmentNumberPadControlBinding extends ViewDataBinding {
  @NonNull
  public final ViewNumberPadBinding eightBtn;
  @NonNull
  public final ViewNumberPadBinding fiveBtn;
  @NonNull
  public final ViewNumberPadBinding fourBtn;
  @NonNull
  public final ViewNumberPadBinding infoBtn;
  @NonNull
  public final ViewNumberPadBinding nineBtn;
  @NonNull
  public final ViewNumberPadBinding oneBtn;
  @NonNull
  public final ViewNumberPadBinding sevenBtn;
  @NonNull
  public final ViewNumberPadBinding sixBtn;
  @NonNull
  public final ViewNumberPadBinding threeBtn;
  @NonNull
  public final ViewNumberPadBinding twoBtn;
  @NonNull
  public final ViewNumberPadBinding zeroBtn;

  /**
   * Parameters come in alphabetical field order (eight, five, four, info, nine, one, and so on),
   * not in key order, so callers must match them by name.
   */
  protected FragmentNumberPadControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNumberPadBinding eightBtn, ViewNumberPadBinding fiveBtn, ViewNumberPadBinding fourBtn,
      ViewNumberPadBinding infoBtn, ViewNumberPadBinding nineBtn, ViewNumberPadBinding oneBtn,
      ViewNumberPadBinding sevenBtn, ViewNumberPadBinding sixBtn, ViewNumberPadBinding threeBtn,
      ViewNumberPadBinding twoBtn, ViewNumberPadBinding zeroBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eightBtn = eightBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.infoBtn = infoBtn;
    this.nineBtn = nineBtn;
    this.oneBtn = oneBtn;
    this.sevenBtn = sevenBtn;
    this.sixBtn = sixBtn;
    this.threeBtn = threeBtn;
    this.twoBtn = twoBtn;
    this.zeroBtn = zeroBtn;
  }

  @NonNull
  public static FragmentNumberPadControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberPadControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No binding component is passed, so the generated bindings receive null for it.
    return ViewDataBinding.<FragmentNumberPadControlBinding>inflateInternal(inflater, LayoutIds.fragment_number_pad_control, root, attachToRoot, null);
  }

  public static FragmentNumberPadControlBinding bind(@NonNull View view) {
    // Reuses or creates the binding for a view already inflated from this layout; the result is
    // cast to this base type.
    return (FragmentNumberPadControlBinding)bind(null, view, LayoutIds.fragment_number_pad_control);
  }
}
