package unnamed

import android.content.Intent
import co.solvaza.lgremote.views.cast.CastFragment
import co.solvaza.lgremote.views.musiclist.MusicListActivity

/** The cast screen's answer to the audio permission (kind 1): granted opens the music list. */
class CastFragmentResultFunction1(val fragment: CastFragment, val kind: Int) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted && fragment.activity != null) {
            fragment.startActivity(Intent(fragment.requireContext(), MusicListActivity::class.java))
        }
    }
}
