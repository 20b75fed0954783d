/*
 * Gson TypeToken that names WorldCupNotiConfig as the type to parse into.
 */
package co.solvaza.lgremote.management

import co.solvaza.lgremote.objects.WorldCupNotiConfig
import com.google.gson.reflect.TypeToken

class WorldCupNotiConfigTypeToken : TypeToken<WorldCupNotiConfig>()
