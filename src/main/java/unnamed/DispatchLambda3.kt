/*
 * Places the target at the scope's origin, with caseIndex choosing the placement call: 0, 2, 3, 8
 * and 9 place relative, 6 places with offset, and 1, 4, 5, 7 and any other index place absolute.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DispatchLambda3(@JvmField val target: Placeable, @JvmField val caseIndex: Int) : Lambda<Unit>(1), Function1<LayoutScope, Unit> {
    override operator fun invoke(scope: LayoutScope) {
        when (caseIndex) {
            0 -> scope.placeRelative(target, 0, 0)
            1 -> scope.placeAbsolute(target, 0, 0)
            2 -> scope.placeRelative(target, 0, 0)
            3 -> scope.placeRelative(target, 0, 0)
            4 -> scope.placeAbsolute(target, 0, 0)
            5 -> scope.placeAbsolute(target, 0, 0)
            6 -> scope.placeWithOffset(target, 0, 0)
            7 -> scope.placeAbsolute(target, 0, 0)
            8 -> scope.placeRelative(target, 0, 0)
            9 -> scope.placeRelative(target, 0, 0)
            else -> scope.placeAbsolute(target, 0, 0)
        }
    }
}
