// STAND-IN (see MobileAds): the activity full-screen ads show in; the stand-in shows none, so it
// is never started.
package com.google.android.libraries.ads.mobile.sdk.common

import android.app.Activity

class AdActivity : Activity()
