/*
 * Purchase verification payload; Gson writes each nullable field under its snake_case name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyRequest(
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("purchase_token")
    val purchaseToken: String?,
    @SerializedName("subscription_id")
    val subscriptionId: String?,
)
