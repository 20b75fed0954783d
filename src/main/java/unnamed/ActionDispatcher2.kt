package unnamed

import co.solvaza.lgremote.views.main.MainActivity
import co.solvaza.lgremote.views.musiclist.MusicListActivity
import co.solvaza.lgremote.views.onboard.OnboardActivity
import co.solvaza.lgremote.views.photolist.PhotoListActivity
import co.solvaza.lgremote.views.streak.DailyStreakActivity
import co.solvaza.lgremote.views.nonetwork.NoNetworkActivity

import com.android.billingclient.api.ProductDetails
import com.google.gson.JsonElement
import com.inmobi.media.E6
import com.inmobi.media.Ej
import com.inmobi.media.Fh
import com.inmobi.media.Ll
import com.inmobi.media.Mj
import com.ironsource.Bd
import com.ironsource.La
import com.ironsource.U0
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay

import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

/**
 * One function object whose behaviour is chosen by op. Each branch casts p1 to the type it needs,
 * so a wrong argument type throws ClassCastException. Any op not listed, including values above
 * 28, falls to the last branch, which reads p1 as a JsonElement string.
 */
class ActionDispatcher2(@JvmField val op: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (op) {
            12 -> FullScreenWebViewDisplay.f(p1 as BackPressedCallback)
            27 -> {
                val scope = p1 as PaintScope
                scope.paintBackground(ColorFactory.fromArgb(4287629623L), PaintScope.resolveSize(scope.size(), 0L), DrawStyles.fill)
                Unit
            }
            // Divides the price value by 12, so a value of 120 gives 10.
            25 -> PriceUtils.getPriceValue(p1 as ProductDetails) / 12
            // Multiplies the price value by 4, so a value of 3 gives 12.
            26 -> PriceUtils.getPriceValue(p1 as ProductDetails) * 4
            13 -> {
                p1 as Boolean
                Unit
            }
            8 -> Ej.b(p1 as Mj)
            16 -> {
                p1 as Boolean
                // reading the field makes sure the activity class is initialized
                val i = MainActivity.stability
                Unit
            }
            23 -> {
                p1 as Boolean
                val i = PhotoListActivity.stability
                Unit
            }
            20 -> {
                val callback = p1 as BackPressedCallback
                val i = NoNetworkActivity.stability
                Unit
            }
            21 -> {
                p1 as Boolean
                val i = OnboardActivity.stability
                Unit
            }
            4 -> {
                val callback = p1 as BackPressedCallback
                val i = DailyStreakActivity.stability
                Unit
            }
            22 -> {
                p1 as Boolean
                Unit
            }
            18 -> {
                p1 as Boolean
                val i = MusicListActivity.stability
                Unit
            }
            19 -> {
                p1 as Boolean
                val i = MusicListActivity.stability
                Unit
            }
            // The first cast requires a CoroutineContext.Element. The safe cast then gives null
            // for any other element type instead of throwing.
            3 -> (p1 as CoroutineContext.Element) as? TaggedContextElement
            5 -> E6.a(p1 as Int)
            28 -> {
                p1 as ActionTarget
                Unit
            }
            9 -> Ej.a(p1 as Mj)
            24 -> {
                p1 as Boolean
                val i = PhotoListActivity.stability
                Unit
            }
            17 -> {
                p1 as List<*>
                Unit
            }
            7 -> Ej.c(p1 as Mj)
            15 -> Ll.a(p1 as Pair<*, *>)
            2 -> {
                // radial glow, two soft circles and a field of small dots
                val scope = p1 as PaintScope
                val width = PackedSize.width(scope.size())
                val height = PackedSize.height(scope.size())
                val stops = listOf(
                        PackedColor(PackedColor.withAlpha(Palette.accentPrimary, 0.3f)),
                        PackedColor(PackedColor.transparent)
                )
                // The glow is centred at half the width and 30% of the height, with a radius of
                // 85% of the width. On a 400x800 area that is centre (200, 240) and radius 340.
                PaintScope.fillRect(scope, GradientFactory.radial(stops, OffsetMath.pack(0.5f * width, height * 0.3f), 0.85f * width, 8), 0L, 0L, 0.0f, null, 126)
                val secondary = Palette.accentSecondary
                val fadedSecondary = PackedColor.withAlpha(secondary, 0.3f)
                // Both circle centres use a negative fraction of the width for x. A width of 400
                // gives x = -60 for the first circle and -20 for the second.
                val negativeWidth = -width
                PaintScope.fillCircle(scope, fadedSecondary, 0.45f * width, OffsetMath.pack(0.15f * negativeWidth, 0.28f * height), 120)
                PaintScope.fillCircle(scope, PackedColor.withAlpha(secondary, 0.22f), 0.38f * width, OffsetMath.pack(negativeWidth * 0.05f, 0.66f * height), 120)
                val dots = listOf(
                        ValueTriple(0.1f, 0.13f, 2.4f),
                        ValueTriple(0.3f, 0.06f, 1.6f),
                        ValueTriple(0.43f, 0.11f, 3.0f),
                        ValueTriple(0.63f, 0.05f, 1.8f),
                        ValueTriple(0.8f, 0.12f, 3.2f),
                        ValueTriple(0.89f, 0.2f, 1.6f),
                        ValueTriple(0.18f, 0.3f, 2.0f),
                        ValueTriple(0.74f, 0.27f, 2.6f),
                        ValueTriple(0.21f, 0.49f, 1.8f),
                        ValueTriple(0.86f, 0.44f, 2.2f)
                )
                // Each dot's x and y are fractions of the area's size. Its radius is in dp and
                // goes through dpToPx, so dot size does not grow with the area. The dot (0.1,
                // 0.13) lands at (40, 104) on 400x800.
                for (dot in dots) {
                    val x = (dot.first as Number).toFloat()
                    val y = (dot.second as Number).toFloat()
                    val radius = (dot.third as Number).toFloat()
                    PaintScope.fillCircle(scope, PackedColor.withAlpha(PackedColor.white, 0.55f), scope.dpToPx(radius), OffsetMath.pack(x * width, y * height), 120)
                }
                Unit
            }
            6 -> Ej.a(p1 as JSONObject)
            14 -> La.b(p1 as La)
            1 -> {
                p1 as Boolean
                Unit
            }
            11 -> Fh.a(p1 as String)
            10 -> (p1 as CoroutineContext.Element) as? ChildContextElement
            0 -> Bd.b(p1 as U0)
            else -> (p1 as JsonElement).asString
        }
    }
}
