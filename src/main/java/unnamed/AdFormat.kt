package unnamed

/** An ad format as remote config names it in a placement ("format"). */
enum class AdFormat(val nameStr: String) {
    BANNER("banner"),
    INTER("inter"),
    NATIVE("native"),
    OPEN("open"),
    REWARD("reward");

    companion object {
        /** The format a placement declares; null for one this app does not know. */
        fun of(format: String): AdFormat? = entries.firstOrNull { it.nameStr == format }
    }
}
