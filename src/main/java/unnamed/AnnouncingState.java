/*
 * Announcer state named "announcing" that finds the targets of ItemType.CLASS_ANY matching its
 * subject and passes each one to announceItem. The targets come from the announcer's scanner or
 * from a given scope, and the flags value is threaded through so each call gets the previous
 * call's result. step advances the inner state, and once that state is no longer announcing it
 * cancels and stops the announcer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class AnnouncingState extends AnnouncerState {
    static {
        Logger.getLogger(AnnouncingState.class.getName());
    }

    public AnnouncingState(Announcer announcer, int i) {
        super(announcer, i);
    }

    @Override
    public final boolean cancel() {
        releaseAnnouncer();
        return super.cancel();
    }

    @Override
    public final String describe() {
        StringBuilder builder = new StringBuilder("Announcer(");
        Announcer announcer = this.announcer;
        // A null announcer yields an empty title rather than a NullPointerException.
        return StringFormatter.appendPairToString(builder, announcer != null ? announcer.title : "", ")");
    }

    @Override
    public final AnnouncementFlags getFlags() {
        return new AnnouncementFlags(33792);
    }

    @Override
    public final String getName() {
        return "announcing";
    }

    @Override
    public final void step() {
        this.state = this.state.advance();
        // cancel, which releases the announcer and then runs the base cancel, comes before
        // stopAnnouncer on the same announcer.
        if (!this.state.isAnnouncing()) {
            cancel();
            this.announcer.stopAnnouncer();
        }
    }

    @Override
    public final String toString() {
        return describe() + " state: " + this.state;
    }

    @Override
    public final void finish() {
        this.announcer.reset();
    }

    @Override
    public final AnnouncementFlags announce(AnnouncementFlags flags) throws IOException {
        // The scanner result must be an ArrayList or the cast throws ClassCastException. With no
        // matches, the incoming flags are returned unchanged.
        for (AnnouncementTarget next : (ArrayList<AnnouncementTarget>) this.announcer.scanner.find(ItemType.CLASS_ANY, true, this.subject)) {
            flags = announceItem(flags, null, next);
        }
        return flags;
    }

    @Override
    public final boolean canAnnounce() {
        Announcer announcer = this.announcer;
        return !announcer.isActive() && !announcer.isQueued();
    }

    @Override
    public final AnnouncementFlags announceTo(AnnouncementScope scope, AnnouncementFlags flags) throws IOException {
        ItemType type = ItemType.CLASS_ANY;
        // Same threading of flags as announce, but the scope collects the targets using the
        // announcer's scanner.
        for (AnnouncementTarget next : (ArrayList<AnnouncementTarget>) scope.collect(type, this.subject, this.announcer.scanner)) {
            flags = announceItem(flags, null, next);
        }
        return flags;
    }
}
