/*
 * Gson-mapped error body with code, message, and nullable reason and details.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyErrorResponse(
	@SerializedName("code")
	val code: Int,
	@SerializedName("message")
	val message: String,
	@SerializedName("reason")
	val reason: String?,
	@SerializedName("details")
	val details: List<Any?>?
)
