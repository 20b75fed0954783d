/*
 * Gson TypeToken for List<String>, used to parse a JSON string array.
 */
package co.solvaza.lgremote.management

import com.google.gson.reflect.TypeToken

class FreeTrialOnSkusTypeToken : TypeToken<List<String>>()
