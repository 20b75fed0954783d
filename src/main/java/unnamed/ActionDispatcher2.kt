/*
 * Maps a numeric op code to one small action on a single untyped argument, so that one function
 * type can stand in for many lambdas. A few ops compute from a ProductDetails price, most only
 * check the argument's type and return Unit, and any op not listed reads a Gson string.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.android.billingclient.api.ProductDetails
import unnamed.ProductJsonEncoder.getPriceValue
import com.google.gson.JsonElement

/**
 * op is fixed at construction and picks the branch on every call; ops not listed fall to the final
 * branch, which casts p1 to JsonElement and returns its asString.
 */
class ActionDispatcher2(@JvmField val op: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (op) {
            // The price value is divided by 12, so a value of 120 gives 10, while op 26 multiplies
            // it by 4, so 5 gives 20.
            25 -> (p1 as ProductDetails).getPriceValue() / 12
            26 -> (p1 as ProductDetails).getPriceValue() * 4
            // A wrong type or a null argument makes the cast throw; otherwise the value is dropped
            // and Unit is returned, as in every cast-only branch.
            13 -> {
                p1 as Boolean
                Unit
            }
            16 -> {
                p1 as Boolean
                Unit
            }
            23 -> {
                p1 as Boolean
                Unit
            }
            20 -> {
                val callback = p1 as OnBackPressedCallback
                Unit
            }
            21 -> {
                p1 as Boolean
                Unit
            }
            4 -> {
                val callback = p1 as OnBackPressedCallback
                Unit
            }
            22 -> {
                p1 as Boolean
                Unit
            }
            18 -> {
                p1 as Boolean
                Unit
            }
            19 -> {
                p1 as Boolean
                Unit
            }
            24 -> {
                p1 as Boolean
                Unit
            }
            28 -> {
                p1 as ActionTarget
                Unit
            }
            17 -> {
                p1 as List<*>
                Unit
            }
            1 -> {
                p1 as Boolean
                Unit
            }
            else -> (p1 as JsonElement).asString
        }
    }
}
