/*
 * An empty class whose only constructor takes an unused marker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder
constructor(_argument : DefaultConstructorMarker?)
