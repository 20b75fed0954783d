/*
 * AnalyticsEvent "fake_connection"; its one-entry map repeats the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class FakeConnectionEvent : AnalyticsEvent("fake_connection", mapOf("fake_connection" to "fake_connection"))
