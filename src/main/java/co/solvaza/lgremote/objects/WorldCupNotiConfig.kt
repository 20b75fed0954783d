/*
 * Holds the World Cup notification settings, either parsed from JSON by Gson through the
 * serialized names or built in code by default(). The constants in the companion are what the
 * constructor falls back to for the three minute counts. The two lists have no built-in fallback:
 * a parsed config with no "windows" or "messages" key gets empty lists, not the four windows and
 * twenty messages of default(). So a caller wanting the built-in content has to use default()
 * itself, not rely on parsing. default() fills only the two lists and leaves every minute count at
 * its constant.
 */
package co.solvaza.lgremote.objects

import com.google.gson.annotations.SerializedName

/**
 * Remote-configurable WorldCup notification parameters.
 * Every field has its own default, so a partial JSON keeps the defaults for absent fields.
 */
data class WorldCupNotiConfig(
    @SerializedName("graceMinutes") val graceMinutes: Int = DEFAULT_GRACE,
    @SerializedName("windows") val windows: List<String> = emptyList(),
    @SerializedName("messages") val messages: List<WorldCupMessage> = emptyList(),
    @SerializedName("heartbeatMinutes") val heartbeatMinutes: Int = DEFAULT_HEARTBEAT,
    @SerializedName("activeSuppressMinutes") val activeSuppressMinutes: Int = DEFAULT_ACTIVE_SUPPRESS,
) {
    /**
     * These constants are the fallback values in the constructor's parameter list, so changing one
     * changes both parsed configs and default().
     */
    companion object {
        /**
         * Fallback for graceMinutes; default() leaves it alone, so default().graceMinutes is 60.
         */
        const val DEFAULT_GRACE = 60
        /**
         * Fallback for heartbeatMinutes, so default().heartbeatMinutes is 30.
         */
        const val DEFAULT_HEARTBEAT = 30
        /**
         * Fallback for activeSuppressMinutes, used whenever the JSON leaves that key out.
         */
        const val DEFAULT_ACTIVE_SUPPRESS = 60
        /**
         * At 15, this is half of the 30-minute default heartbeat.
         */
        const val MIN_HEARTBEAT = 15

        /** Built-in config: four daily windows and twenty messages. */
        fun default() = WorldCupNotiConfig(
            windows = listOf("12:00", "15:00", "18:00", "21:00"),
            messages = listOf(
                WorldCupMessage(1, "⚽ WAIT… the match already started!", "Open Smart Control Remote and get back to the action instantly."),
                WorldCupMessage(2, "🔥 Your LG TV remote just disappeared again?", "Good thing your phone already has one."),
                WorldCupMessage(3, "🏆 Tonight's World Cup match will be CRAZY", "Control your LG TV faster with Smart Control Remote."),
                WorldCupMessage(4, "📺 One tap = instant football mode", "Don't waste time searching for the remote tonight."),
                WorldCupMessage(5, "⚡ Goal in 3… 2… 1…", "Make sure your LG TV is ready before kick-off starts."),
                WorldCupMessage(6, "😱 Battery dead on your TV remote?", "Your Android phone can save match night."),
                WorldCupMessage(7, "🚨 Kick-off is LIVE NOW", "Open Smart Control Remote and enjoy the game without interruptions."),
                WorldCupMessage(8, "🏟️ Millions are watching tonight — are you?", "Turn your phone into your LG TV remote in seconds."),
                WorldCupMessage(9, "🔥 Don't miss the next goal searching for the remote", "Smart Control Remote has you covered."),
                WorldCupMessage(10, "🎉 Football night starts NOW", "Your LG TV remote is already in your pocket."),
                WorldCupMessage(11, "📣 The match everyone talks about starts tonight", "Be ready with Smart Control Remote for LG TV."),
                WorldCupMessage(12, "⚽ Fast volume control during intense moments", "No more fighting with lost remotes during the World Cup."),
                WorldCupMessage(13, "😏 Your couch. Your snacks. Your match.", "Now control your LG TV directly from your phone."),
                WorldCupMessage(14, "🚀 Make your phone the MVP tonight", "Use Smart Control Remote for smoother World Cup streaming."),
                WorldCupMessage(15, "🔥 Warning: tonight's match may cause screaming", "At least controlling your LG TV will stay easy."),
                WorldCupMessage(16, "📺 Still using a physical remote in 2026?", "Upgrade your World Cup experience with Smart Control Remote."),
                WorldCupMessage(17, "⚽ One app. Full match control.", "Switch channels and adjust volume instantly on your LG TV."),
                WorldCupMessage(18, "👀 The game starts soon… where's your remote?", "Relax — Smart Control Remote is already on your phone."),
                WorldCupMessage(19, "🏆 Your LG TV deserves a smarter remote", "Perfect timing for the World Cup season."),
                WorldCupMessage(20, "🚨 Last call before kick-off!", "Open Smart Control Remote and enjoy uninterrupted football night.")
            ),
        )
    }
}
