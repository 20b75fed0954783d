/*
 * Declares an empty class whose constructor takes a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorBridge(marker: DefaultConstructorMarker?)
