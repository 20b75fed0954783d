/*
 * Captures the generic type List<TVAppInfo> so Gson can deserialize a JSON array into that list.
 */
package co.solvaza.lgremote.utils

import co.solvaza.lgremote.objects.TVAppInfo
import com.google.gson.reflect.TypeToken

class AppInfosTypeToken : TypeToken<List<TVAppInfo>>()
