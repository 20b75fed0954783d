/*
 * Callable that returns a new ActivityHelper for the activity when lambdaType is 0, and otherwise
 * finishes the activity and returns Unit.
 */
package unnamed

import co.solvaza.library.dscompose.BaseDsCompatActivity

class ActivityLambda(private val activity: BaseDsCompatActivity, private val lambdaType: Int) : () -> Any {
    override fun invoke(): Any {
        return when (lambdaType) {
            0 -> {
                ActivityHelper(activity)
            }
            else -> {
                activity.finish()
                Unit
            }
        }

    }
}
