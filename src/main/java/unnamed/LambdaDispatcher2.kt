/*
 * Invokes one action chosen by kind from a single callback argument; for kind 2 it casts the three
 * captured values to a fragment manager, review controller and activity, then branches on the
 * dialog result.
 */
package unnamed

import android.app.Activity
import co.solvaza.lgremote.views.dialog.ApologizeDialogFragment
import co.solvaza.lgremote.views.dialog.ReviewDialogFragment
import androidx.fragment.app.FragmentManager

class LambdaDispatcher2(
	val first : Any?,
	val kind : Int,
	val second : Any?,
	val third : Any?) : Function1<Any?, Any?> {

	/**
	 * Kind 2 answers the rating prompt (the ad SDKs' kinds are not built).
	 */
	override fun invoke(p1: Any?) =
		when(kind){
	2 -> run<Unit>{
		// These casts, like the one on p1, throw ClassCastException if the captured values arrive
		// in another order or type.
		val fragmentManager = first as FragmentManager
		val controller = second as ReviewController
		val activity = third as Activity
		val result = p1 as ReviewDialogFragment.Result
		when (result) {
		    ReviewDialogFragment.Result.YES -> {
		
		        controller.dispatcher.dispatch(activity, ActionDispatcher2(28))
		
		}
		
		ReviewDialogFragment.Result.NO -> {
		    ApologizeDialogFragment().show(fragmentManager, ApologizeDialogFragment::class.java.canonicalName)
		}
		
		ReviewDialogFragment.Result.NOT_NOW -> {
		    controller.prefs.setNotnowTime(System.currentTimeMillis(), controller.prefs.notnowTimeReview)
		
		}
		}}
	else -> throw IllegalArgumentException("kind $kind")
		}
}
