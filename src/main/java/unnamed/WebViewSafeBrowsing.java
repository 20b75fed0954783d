/*
 * Static pass-throughs to the WebView Safe Browsing calls: starting it, setting the allowlist with
 * a completion callback, getting the privacy policy URI, and showing the warning page.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;

public abstract class WebViewSafeBrowsing {
    public static Uri getPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }

    public static void setWhitelist(ArrayList list, ValueCallback callback) {
        WebView.setSafeBrowsingWhitelist(list, callback);
    }

    public static void showInterstitial(SafeBrowsingResponse response) {
        // Passing true lets the user send a report from the warning page.
        response.showInterstitial(true);
    }

    public static void startSafeBrowsing(Context context, ValueCallback callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
