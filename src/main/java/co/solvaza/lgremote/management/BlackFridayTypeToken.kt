/*
 * Gson TypeToken that names BlackFriday as the type to parse into.
 */
package co.solvaza.lgremote.management

import co.solvaza.lgremote.objects.BlackFriday
import com.google.gson.reflect.TypeToken

class BlackFridayTypeToken : TypeToken<BlackFriday>()
