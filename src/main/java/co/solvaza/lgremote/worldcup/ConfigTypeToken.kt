/*
 * Gives Gson the full WorldCupNotiConfig type so the stored config JSON can be deserialized.
 */
package co.solvaza.lgremote.worldcup

import co.solvaza.lgremote.objects.WorldCupNotiConfig
import com.google.gson.reflect.TypeToken

class ConfigTypeToken : TypeToken<WorldCupNotiConfig>()
