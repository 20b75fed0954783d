package unnamed

import android.content.Context
import com.google.android.gms.time.TrustedTimeClient
import java.time.Instant
import java.time.ZoneId

/**
 * Time for the streak's tamper checks: the Play TrustedTime client once created (the startup block
 * creates it), else the device clock, which then counts as untrusted.
 */
class TrustedTimeProvider(val context: Context) {
    @Volatile
    var client: TrustedTimeClient? = null

    @Volatile
    private var lastTrustedSampleAt = 0L

    /** Trusted ms when a client answers, else the device clock. */
    fun nowMillis(): Long {
        val trusted = try {
            client?.computeCurrentUnixEpochMillis()
        } catch (e: Exception) {
            DebugLogger.logException(e)
            null
        }
        if (trusted != null) {
            lastTrustedSampleAt = System.currentTimeMillis()
            return trusted
        }
        return System.currentTimeMillis()
    }

    /** The day number since 1970-01-01 in the given zone (an unknown zone id falls back to the device zone). */
    fun epochDay(zoneId: String): Long {
        val zone = try {
            ZoneId.of(zoneId)
        } catch (e: Exception) {
            ZoneId.systemDefault()
        }
        return Instant.ofEpochMilli(nowMillis()).atZone(zone).toLocalDate().toEpochDay()
    }

    /** Whether a trusted sample was taken within the last [maxAgeMinutes]. */
    fun isSampleRecent(maxAgeMinutes: Int): Boolean {
        nowMillis()
        val at = lastTrustedSampleAt
        return at != 0L && System.currentTimeMillis() - at <= maxAgeMinutes * 60_000L
    }
}
