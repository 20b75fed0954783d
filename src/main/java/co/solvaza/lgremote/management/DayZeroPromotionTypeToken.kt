/*
 * Gson TypeToken that names DayZeroPromotion as the type to parse into.
 */
package co.solvaza.lgremote.management

import co.solvaza.lgremote.objects.DayZeroPromotion
import com.google.gson.reflect.TypeToken

class DayZeroPromotionTypeToken : TypeToken<DayZeroPromotion>()
