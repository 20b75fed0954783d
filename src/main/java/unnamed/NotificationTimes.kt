package unnamed

import co.solvaza.lgremote.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import kotlin.Pair

/**
 * 스트릭 푸시 세 시간과 알림 문구 리소스를 한곳에서 둡니다.
 */
object NotificationTimes {

    /**
     * Three push times, in the order they are sent.
     */
    @JvmField
    val PUSH_TIMES = listOf("18:00", "20:00", "22:00")

    /**
     * 알림 문구(제목, 본문) 리소스 쌍입니다.
     * JSON 키 `noti1`, `noti2`, … 순서와 같습니다.
     */
    @JvmField
    val NOTI_TEXTS: List<Pair<Int, Int>> = listOf(
        R.string.streak_noti_title_1 to R.string.streak_noti_body_1,
        R.string.streak_noti_title_2 to R.string.streak_noti_body_2,
        R.string.streak_noti_title_3 to R.string.streak_noti_body_3,
    )

    /**
     * Built from NOTI_TEXTS, so with three pairs the keys are noti1, noti2 and noti3. Adding a
     * pair adds a key.
     */
    @JvmField val NOTI_IDS: ArrayList<String> = ArrayList<String>().apply {
        NOTI_TEXTS.indices.forEach { i -> add("noti${i + 1}") }
    }

    /**
     * JSON 한 줄에서 `noti1`, `noti2`, … 를 꺼내 **문구 배열**로 돌려줍니다.
     * 값이 없거나 읽지 못한 키는 빈 문자열이 됩니다.
     * JSON이 비었거나 파싱에 실패하거나 문구가 모두 비어 있으면 `PUSH_TIMES`를 그대로 돌려줍니다.
     */
    @JvmStatic
    fun parseNotiMessages(json: String): List<String> {
        // Every fallback path returns the same PUSH_TIMES list, not a copy of it.
        val def = PUSH_TIMES
        if (json.isBlank()) return def
        // Text that is not a JSON object also returns the default, and so does a parse error.
        val root = runCatching { Gson().fromJson(json, JsonObject::class.java) }.getOrNull() ?: return def
        // A missing key, or a value that is not a string, becomes "". This keeps the result the
        // same length as NOTI_IDS.
        val list = NOTI_IDS.map { key ->
            runCatching { root.get(key)?.asString }.getOrNull().orEmpty()
        }
        if (list.isEmpty() || list.all { it.isBlank() }) return def
        return list
    }
}
