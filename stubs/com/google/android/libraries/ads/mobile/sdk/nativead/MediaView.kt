// Stand-in: plain replacement for the newer Google Mobile Ads SDK's MediaView (the SDK is not
// served): the slot a native ad's image or video would fill. No ad ever loads into it.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
