package unnamed

import co.solvaza.lgremote.views.musiclist.MusicListViewModel

/** The music screen's view model, as its cast-state collector names it. */
typealias CastScope = MusicListViewModel

/** Whether the song sent to the TV plays. */
enum class MusicPlayerState { PLAYING, PAUSED, STOPPED }
