/*
 * Binds a native ad item whose root is a NativeAdView: it resolves two CardViews, a MediaView, a
 * ShapeableImageView and three text views by id into final fields. inflate builds the tree and
 * hands it to bind, or bind can wrap a tree inflated elsewhere. bind checks the seven children in
 * order and throws on the first one absent. The root is exposed twice, through getRoot and through
 * viewNativeAds, and both refer to the same NativeAdView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.solvaza.lgremote.R;

public final class ItemMedia11NativeAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final CardView cvCta;

  @NonNull
  public final CardView cvImage;

  /**
   * A MediaView rather than an ImageView, so the ad SDK's media type is what this field holds.
   */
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

  /**
   * Same object as rootView; bind sets both from the one cast root.
   */
  @NonNull
  public final NativeAdView viewNativeAds;

  private ItemMedia11NativeAdsBinding(@NonNull NativeAdView rootView, @NonNull CardView cvCta,
      @NonNull CardView cvImage, @NonNull MediaView ivContent,
      @NonNull ShapeableImageView ivSubContent, @NonNull SFCompactW600TextView tvContent,
      @NonNull SFCompactW700TextView tvCta, @NonNull SFCompactW600TextView tvSubContent,
      @NonNull NativeAdView viewNativeAds) {
    this.rootView = rootView;
    this.cvCta = cvCta;
    this.cvImage = cvImage;
    this.ivContent = ivContent;
    this.ivSubContent = ivSubContent;
    this.tvContent = tvContent;
    this.tvCta = tvCta;
    this.tvSubContent = tvSubContent;
    this.viewNativeAds = viewNativeAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedia11NativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedia11NativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_media_1_1_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedia11NativeAdsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // id tracks the current lookup, so after a break it names the absent child. For example, if
    // cv_cta and cv_image resolve but iv_content does not, the exception names iv_content.
    missingId: {
      id = R.id.cv_cta;
      CardView cvCta = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvCta == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_content;
      MediaView ivContent = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_sub_content;
      ShapeableImageView ivSubContent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SFCompactW600TextView tvContent = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      SFCompactW700TextView tvCta = (SFCompactW700TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      SFCompactW600TextView tvSubContent = (SFCompactW600TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // viewNativeAds needs no lookup because it is the root view itself. The cast requires the
      // layout root to be a NativeAdView, or it throws ClassCastException.
      NativeAdView viewNativeAds = (NativeAdView) rootView;

      return new ItemMedia11NativeAdsBinding((NativeAdView) rootView, cvCta, cvImage, ivContent,
          ivSubContent, tvContent, tvCta, tvSubContent, viewNativeAds);
    }
    // getResourceName turns the id into its full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
