/*
 * Gson type token that keeps the HashMap<String, String> generic type at runtime.
 */
package co.solvaza.library.managers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class BaseAdjustEventObject$1$1 extends TypeToken<HashMap<String, String>> {
}
