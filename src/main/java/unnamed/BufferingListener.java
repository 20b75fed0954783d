/*
 * Forwards each MediaPlayer buffering update, with the player and its percent value, to a static
 * handler along with the stored owner.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Y9;
import com.inmobi.media.Z9;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final Y9 owner;

    public BufferingListener(Z9 owner) {
        this.owner = owner;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int i) {
        com.inmobi.media.ap.a(owner, mp, i);
    }
}
