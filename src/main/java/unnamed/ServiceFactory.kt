/*
 * Produces one object per call, picking the case by factoryIndex, which is fixed at construction.
 * Indexes 0 through 28 each name one case, and any other index falls to the final else.
 * Constructor cases build a new instance on each call, case 17 reads an existing field, and cases
 * 7, 18 and 26 all return the Int 1.
 */
package unnamed

import android.os.Build

import com.google.gson.JsonObject

import java.util.UUID

class ServiceFactory<T>(
    val factoryIndex: Int,
) : ServiceProvider<T> {
    override fun get(): T {
        val res =
            when (factoryIndex) {
                0 -> {
                    // Cases 0 and 4 pass their string through NullChecks.checkProvided before
                    // returning it.
                    val host = Build.HOST
                    NullChecks.checkProvided(host)
                    host
                }

                1 -> {
                    SdkDefaults() as T
                }

                2 -> {
                    ads_mobile_sdk.ym2()
                }

                3 -> {
                    ads_mobile_sdk.a33()
                }

                4 -> {
                    // A new random UUID string is made on each call, so two gets never share an
                    // id.
                    val id = UUID.randomUUID().toString()
                    NullChecks.checkProvided(id)
                    id
                }

                5 -> {
                    ads_mobile_sdk.ax2()
                }

                6 -> {
                    ads_mobile_sdk.b41()
                }

                7 -> {
                    1
                }

                8 -> {
                    SdkTracker() as T
                }

                9 -> {
                    SdkRecorder() as T
                }

                10 -> {
                    JsonObject()
                }

                11 -> {
                    SdkStore() as T
                }

                12 -> {
                    SdkSession() as T
                }

                13 -> {
                    SdkQueue() as T
                }

                14 -> {
                    SdkCollector() as T
                }

                15 -> {
                    SdkStateHolder() as T
                }

                16 -> {
                    ads_mobile_sdk.gg2()
                }

                17 -> {
                    ads_mobile_sdk.bo0.a
                }

                18 -> {
                    1
                }

                19 -> {
                    ads_mobile_sdk.g9()
                }

                20 -> {
                    ads_mobile_sdk.kh0()
                }

                21 -> {
                    ads_mobile_sdk.uo3()
                }

                22 -> {
                    SdkTimer() as T
                }

                23 -> {
                    ads_mobile_sdk.m31()
                }

                24 -> {
                    SdkRegistry() as T
                }

                25 -> {
                    SdkLoader() as T
                }

                26 -> {
                    1
                }

                27 -> {
                    SdkCache() as T
                }

                28 -> {
                    BrushBase.create(0, 7, null)
                }

                else -> {
                    ads_mobile_sdk.pb3()
                }
            }
        // Every case, whether or not it already cast, passes through this one unchecked cast. The
        // value is not tested against T here, so a mismatch shows up only where the caller uses
        // it.
        @Suppress("UNCHECKED_CAST")
        return res as T
    }
}
