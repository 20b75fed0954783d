/*
 * Carries no state; its only constructor takes a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class PrivateCtorMarker(marker: DefaultConstructorMarker?)
