package unnamed

import android.app.Activity
import android.content.Context
import co.solvaza.lgremote.views.dialog.ApologizeDialogFragment
import co.solvaza.lgremote.views.dialog.ReviewDialogFragment
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import com.inmobi.media.cf
import com.inmobi.media.xb
import com.ironsource.Ge
import com.ironsource.se
import androidx.fragment.app.s

/**
 * Each kind fixes the types expected for first, second, third and the argument; a mismatched
 * pairing throws ClassCastException on invoke.
 */
class LambdaDispatcher2(
	val first : Any?,
	val kind : Int,
	val second : Any?,
	val third : Any?) : Function1<Any?, Any?> {

	/**
	 * Any kind other than 0, 1 or 2 falls through to the xb branch.
	 */
	override fun invoke(p1: Any?) =
		when(kind){
	0 -> Ge.o(first as Ge, second as AdsRequestHolder, third as Context, p1 as se)
	1 -> Hd.a(first as Hd, second as cf, third as AdMetaInfo, p1 as InMobiNative)
	2 -> run<Unit>{
		val fragmentManager = first as s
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
		    // Not now records the current time through the review's not-now setting.
		    controller.prefs.setNotnowTime(System.currentTimeMillis(), controller.prefs.notnowTimeReview)
		
		}
		}}
	else -> xb.a(first as xb, second as String, third as CoroutineJob, p1 as Throwable)
		}
}
