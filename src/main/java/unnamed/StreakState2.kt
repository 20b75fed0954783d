package unnamed

/** An intent the streak screen sends to its view model (the onIntent of DailyStreakState). */
abstract class StreakState2
