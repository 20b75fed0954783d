/*
 * Gson TypeToken that names StreakConfig as the type to parse into.
 */
package co.solvaza.lgremote.management

import co.solvaza.lgremote.objects.streak.StreakConfig
import com.google.gson.reflect.TypeToken

class StreakConfigTypeToken : TypeToken<StreakConfig>()
