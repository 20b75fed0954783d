/*
 * Reacts to content change notifications, delivered through the given Handler, by recomputing
 * AudioCapabilitiesLookup.query from three of the owner's fields and handing the result to the
 * owner's a method.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentSettingsObserver
            extends ContentObserver
{
    public final androidx.media3.exoplayer.audio.a owner;
    public final ContentResolver resolver;
    public final Uri settingUri;
    
    public ContentSettingsObserver(final androidx.media3.exoplayer.audio.a owner, final Handler handler, final ContentResolver resolver, final Uri settingUri) {
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.settingUri = settingUri;
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        final androidx.media3.exoplayer.audio.a owner = this.owner;
        owner.a(AudioCapabilitiesLookup.query(owner.a, owner.i, owner.h));
    }
}
