/*
 * Gson TypeToken that captures List<BannerAdsKeyConfigItem>, so the element type is still known at
 * runtime.
 */
package co.solvaza.lgremote.management

import co.solvaza.psremote.management.BannerAdsKeyConfigItem
import com.google.gson.reflect.TypeToken

class BannerAdsKeyConfigListTypeToken : TypeToken<List<BannerAdsKeyConfigItem>>()
