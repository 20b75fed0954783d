/*
 * Tracks per-name usage counts against limits and saves each count to preferences as JSON under a
 * QUOTA_ key. The constructor loads one state per QuotaInfo. tryConsume then either saves an
 * incremented count or reports that the quota is reached. Counts restart at zero whenever the
 * stored month differs from the current one.
 */
package unnamed

import android.app.Application
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class QuotaManager(
    app: Application,
    private val list: List<QuotaInfo>,
    private val onQuotaReach: QuotaReachListener
) {
    private val storage = AdContext(app)
    private val quotas = HashMap<String, QuotaState>()

    init {
        // A duplicate name in the list replaces the earlier state, so the last QuotaInfo wins.
        list.forEach { limit ->
            quotas[limit.name] = loadQuota(limit)
        }
    }

    fun addBonusCasts(i: Int) {
        val quotaState = quotas["daily_limit_cast"]
        // Does nothing unless a daily_limit_cast quota exists. Subtracting frees uses: count 5 and
        // i 3 give count 2.
        quotaState?.apply {
            this.count -= i
            DebugLogger.logCustom("daily_limit_cast - ${this.count}")
            val key = "QUOTA_${this.info.name}"
            // On a serialization failure an empty string is stored, which loadQuota reads as no
            // saved state, resetting the count to zero.
            val data =  try {
                DebugLogger.createGson().toJson(this)
            } catch (e: Exception) {
                DebugLogger.logException(e)
                ""
            }
            storage.putString(data, key)
        }
    }

    fun loadQuota(info: QuotaInfo): QuotaState {
        val state = QuotaState(info)
        val key = "QUOTA_${info.name}"

        // The default is a String, so only the getString branch runs, and a missing key yields an
        // empty string.
        val defaultValue : Any = ""

        val p = DebugLogger.getPreferences(storage.context)
        val data = (when (defaultValue) {
            is String -> p.getString(key, defaultValue)
            is Int -> p.getInt(key, defaultValue)
            is Long -> p.getLong(key, defaultValue)
            is Boolean -> p.getBoolean(key, defaultValue)
            is Float -> p.getFloat(key, defaultValue)
            is Set<*> -> p.getStringSet(key, null)
            else -> ""
        } ?: "") as String

        val q = if (data.isEmpty()) {
            null
        } else {
            // fromJson
            DebugLogger.createGson().fromJson<QuotaState?>(data, QuotaState::class.java)
        }
        val currMonth = Calendar.getInstance().time
        val sdf = SimpleDateFormat("MM-yyyy", Locale.ROOT)
        val m = sdf.format(currMonth)

        // The stored count only carries over within the same month
        if (q != null && q.month == m) {
            state.count = q.count
        } else {
            state.count = 0
        }
        state.month = m
        return state
    }

    fun tryConsume(type: String): Boolean {
        val q = quotas[type]
        if (q != null) {
            val info = q.info
            val name = info.name
            val count = q.count

            // With limit 3, count 3 calls the listener and refuses; count 2 becomes 3 and
            // succeeds.
            if (count >= info.limit) {
                onQuotaReach.invoke(name)
                return false
            } else {
                q.count++
                DebugLogger.logCustom("$type - "+q.count +"/"+info.limit)

                val key = "QUOTA_${name}"
                val data = try {
                    DebugLogger.createGson().toJson(q)
                } catch (e: Exception) {
                    DebugLogger.logException(e)
                    ""
                }
                storage.putString(data, key)
            }
        }
        // An untracked type always succeeds.
        return true
    }

    fun setLimit(limit: Int, type: String) {
        DebugLogger.logCustom("New Quota Limit, type=$type, limit=$limit")
        if (quotas[type] != null) {
            // The count is kept, so a limit lowered below it makes the next tryConsume fail.
            quotas[type]?.info?.limit = limit
        } else {
            quotas[type] = loadQuota(QuotaInfo(type, limit))
        }

    }
}
