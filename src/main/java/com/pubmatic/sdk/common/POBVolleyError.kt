package com.pubmatic.sdk.common

/**
 * Formats messages for errors that we receive from Volley when an
 * error is received from a server.
 */
object POBVolleyError {

    /**
     * Returns formatted message for volley error.
     *
     * @param code    error code received
     * @param message error message from volley
     * @return formatted volley error
     */
    @JvmStatic
    fun formatMessage(code: Int, message: String): String {
        // Only a 404 gets a prefix, so "Gone" for 404 becomes "NOT_FOUND: Gone", while every other
        // code returns the message unchanged.
        return when (code) {
            NOT_FOUND -> TAG + ": " + message
            else -> message
        }
    }

    const val NOT_FOUND = 404
    private const val TAG = "NOT_FOUND"
}
