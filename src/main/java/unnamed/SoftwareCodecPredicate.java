/*
 * Decides whether a MediaCodecInfo counts as hardware-backed for the given MIME type, returning
 * true when the codec is not judged software-only. From API 29 the platform's
 * hardware-acceleration flag decides directly. Below that, audio types always count as software,
 * and video codecs are judged by their name prefix.
 */
package unnamed;

import android.media.MediaCodecInfo;

import com.google.common.base.Ascii;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;

/** Predicate that matches codecs which are not software-only. */
public final class SoftwareCodecPredicate implements Predicate {

    public final String mimeType;

    /**
     * @param mimeType The mime type that the codecs will decode.
     */
    public SoftwareCodecPredicate(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final boolean apply(Object o) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        // Reading the cache makes sure the codec utility class is initialized.
        ArrayListMultimap cache = CodecUtil.decoderCache;
        int sdkInt = Constants.SDK_INT;
        if (sdkInt >= 29) {
            return CodecInfoApi29.isHardwareAccelerated(codecInfo);
        }
        boolean softwareOnly;
        if (sdkInt >= 29) {
            softwareOnly = CodecInfoApi29.isSoftwareOnly(codecInfo);
        } else if (!MimeTypeUtil.isAudio(this.mimeType)) {
            // Lowercasing with Ascii makes the prefix checks case-insensitive and independent of
            // the default locale.
            String name = Ascii.toLowerCase(codecInfo.getName());
            // Names starting with "arc." count as hardware; known software prefixes or names
            // starting with neither "omx." nor "c2." count as software. Example:
            // "c2.android.avc.decoder" matches "c2.android.", so softwareOnly is true and apply
            // returns false.
            if (name.startsWith("arc.") || !name.startsWith("omx.google.") && !name.startsWith("omx.ffmpeg.")
                    && (!name.startsWith("omx.sec.") || !name.contains(".sw."))
                    && !name.equals("omx.qcom.video.decoder.hevcswvdec") && !name.startsWith("c2.android.")
                    && !name.startsWith("c2.google.") && (name.startsWith("omx.") || name.startsWith("c2."))) {
                softwareOnly = false;
            } else {
                softwareOnly = true;
            }
        } else {
            softwareOnly = true;
        }
        return !softwareOnly;
    }
}
