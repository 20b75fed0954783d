/*
 * Gson TypeToken for List<String>, used to parse a JSON string array.
 */
package co.solvaza.lgremote.management

import com.google.gson.reflect.TypeToken

class FreeTrialOffSkusTypeToken : TypeToken<List<String>>()
