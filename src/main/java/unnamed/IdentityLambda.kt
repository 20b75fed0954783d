/*
 * Shared function that returns the given visitor unchanged, usable wherever a mapping is required.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object IdentityLambda : Lambda<GenericSignatureBuildingVisitor>(1), Function1<GenericSignatureBuildingVisitor, GenericSignatureBuildingVisitor> {
    override fun invoke(it: GenericSignatureBuildingVisitor): GenericSignatureBuildingVisitor = it
}
