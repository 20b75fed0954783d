package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How the streak screen's view model reaches the app's streak manager. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DailyStreakEntryPoint {
    fun dailyStreakManager(): DailyStreakManager
}
