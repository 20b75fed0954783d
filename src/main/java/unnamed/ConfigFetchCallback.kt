package unnamed

import java.io.Serializable

/** Told how a remote config fetch ended: (last fetch succeeded, values were activated, task succeeded). */
fun interface ConfigFetchCallback : Serializable {
    fun invoke(isFetchSuccessful: Boolean, activated: Boolean, success: Boolean)
}
