/*
 * Gives typed access to a native ad item layout whose root is a NativeAdView. The root contains
 * two CardViews, a MediaView, a ShapeableImageView and three custom-weight text views. Both
 * inflate overloads end in bind. bind resolves the seven children in a fixed order and stops with
 * a NullPointerException naming the first one that is absent. The root is exposed twice, through
 * getRoot and through the public viewNativeAds field, and both refer to the same object.
 */
package co.solvaza.lgremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.solvaza.lgremote.customViews.SFCompactW600TextView;
import co.solvaza.lgremote.customViews.SFCompactW700TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMedia21NativeAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final CardView cvCta;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final MediaView ivContent;

  @NonNull
  public final ShapeableImageView ivSubContent;

  @NonNull
  public final SFCompactW600TextView tvContent;

  @NonNull
  public final SFCompactW700TextView tvCta;

  @NonNull
  public final SFCompactW600TextView tvSubContent;

  @NonNull
  public final NativeAdView viewNativeAds;

  private ItemMedia21NativeAdsBinding(@NonNull NativeAdView rootView, @NonNull CardView cvCta,
      @NonNull CardView cvImage, @NonNull MediaView ivContent,
      @NonNull ShapeableImageView ivSubContent, @NonNull SFCompactW600TextView tvContent,
      @NonNull SFCompactW700TextView tvCta, @NonNull SFCompactW600TextView tvSubContent,
      @NonNull NativeAdView viewNativeAds) {
    // Every field is final and set only here, so the binding keeps pointing at one view tree for
    // its whole life.
    this.rootView = rootView;
    this.cvCta = cvCta;
    this.cvImage = cvImage;
    this.ivContent = ivContent;
    this.ivSubContent = ivSubContent;
    this.tvContent = tvContent;
    this.tvCta = tvCta;
    this.tvSubContent = tvSubContent;
    // viewNativeAds receives the same root view that getRoot returns.
    this.viewNativeAds = viewNativeAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // The return type is NativeAdView, so callers can use the root directly as the ad container
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemMedia21NativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached until
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedia21NativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the NativeAdView root and not parent, while
    // parent still shapes the layout params. The explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_media_2_1_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedia21NativeAdsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order: cv_cta, cv_image, iv_content, iv_sub_content, tv_content,
      // tv_cta, tv_sub_content. The first absent view ends the search, and views after it are not
      // looked up.
      id = ViewIds2.cv_cta;
      CardView cvCta = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvCta == null) {
        break missingId;
      }

      id = ViewIds2.cv_image;
      CardView cvImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = ViewIds2.iv_content;
      // This cast requires the view under iv_content to be a MediaView. A plain image view with
      // that id throws ClassCastException.
      MediaView ivContent = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ViewIds2.iv_sub_content;
      // This cast likewise requires a ShapeableImageView under iv_sub_content.
      ShapeableImageView ivSubContent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubContent == null) {
        break missingId;
      }

      id = ViewIds2.tv_content;
      SFCompactW600TextView tvContent = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds2.tv_cta;
      SFCompactW700TextView tvCta = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = ViewIds2.tv_sub_content;
      SFCompactW600TextView tvSubContent = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so viewNativeAds can never be the missing view. A
      // root that is not a NativeAdView throws ClassCastException.
      NativeAdView viewNativeAds = (NativeAdView) rootView;

      // The root is cast a second time for the private rootView field, so viewNativeAds and
      // getRoot share one object.
      return new ItemMedia21NativeAdsBinding((NativeAdView) rootView, cvCta, cvImage, ivContent,
          ivSubContent, tvContent, tvCta, tvSubContent, viewNativeAds);
    }
    // id holds the last attempted lookup. For example, if cv_cta, cv_image and iv_content resolve
    // but iv_sub_content does not, id is ViewIds2.iv_sub_content. Its resource name is then
    // reported, even though the three text views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
