/*
 * Gson TypeToken that captures List<DSTimerConfigItem>, keeping the element type past erasure.
 */
package co.solvaza.lgremote.management

import co.solvaza.lgremote.objects.DSTimerConfigItem
import com.google.gson.reflect.TypeToken

class DsTimerConfigItemListTypeToken : TypeToken<List<DSTimerConfigItem>>()
