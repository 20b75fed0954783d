/*
 * Holds ten small suspend-lambda bodies in one class, picked by caseId, each running one step on
 * its input. invoke casts its first argument to the type the chosen case expects. create then
 * builds a fresh instance with the same caseId that holds that argument, and invokeSuspend on that
 * instance computes the result. Cases 0 and 1 return Boolean tests. Case 3 returns a rebuilt cq0,
 * and cases 4, 5, 6 and 8 return what ty2, xh1, ah or by2 gives for the input. Cases 2, 7 and the
 * default set a flag and return Unit.
 */
package unnamed

import ads_mobile_sdk.ah
import ads_mobile_sdk.au0
import ads_mobile_sdk.by2
import ads_mobile_sdk.cq0
import ads_mobile_sdk.ed1
import ads_mobile_sdk.gh1
import ads_mobile_sdk.iy0
import ads_mobile_sdk.tx0
import ads_mobile_sdk.ty2
import ads_mobile_sdk.xh1
import kotlin.jvm.functions.Function2

class ActionCoroutine(arity: Int, nx: Continuation2?, @JvmField val caseId: Int) :
	SuspendLambdaBase(arity, nx), Function2<Any?, Any?, Any?> {
	
	/**
	 * Set only by create. invokeSuspend casts it to the case's type, so an input of the wrong type
	 * throws ClassCastException.
	 */
	@JvmField
	var input: Any? = null
	
	/**
	 * Any caseId outside 0..8 becomes 9, so the copy still takes the default branch. The arity
	 * passed is always 2.
	 */
	override fun create(value: Any?, nx: Continuation2) : Continuation2 {
		return when (caseId) {
			0 -> ActionCoroutine(2, nx, 0).apply { input = value }
			1 -> ActionCoroutine(2, nx, 1).apply { input = value }
			2 -> ActionCoroutine(2, nx, 2).apply { input = value }
			3 -> ActionCoroutine(2, nx, 3).apply { input = value }
			4 -> ActionCoroutine(2, nx, 4).apply { input = value }
			5 -> ActionCoroutine(2, nx, 5).apply { input = value }
			6 -> ActionCoroutine(2, nx, 6).apply { input = value }
			7 -> ActionCoroutine(2, nx, 7).apply { input = value }
			8 -> ActionCoroutine(2, nx, 8).apply { input = value }
			else -> ActionCoroutine(2, nx, 9).apply { input = value }
		}
	}
	
	/**
	 * Each call builds a new instance rather than reusing this one, so separate calls never share
	 * input.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (caseId) {
			0 -> (create(p1 as RunState, p2 as Continuation2) as ActionCoroutine).invokeSuspend(
				Unit
			)
			1 -> (create(p1 as StartSignal, p2 as Continuation2) as ActionCoroutine).invokeSuspend(
				Unit
			)
			2 -> (create(p1 as tx0, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			3 -> (create(p1 as cq0, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			4 -> (create((p1 as gh1), (p2 as Continuation2)) as ActionCoroutine).invokeSuspend(Unit)
			5 -> (create(p1 as ValueSource, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			6 -> (create(p1 as ed1, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			7 -> (create(p1 as tx0, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			8 -> (create(p1 as gh1, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
			else -> (create(p1 as tx0, p2 as Continuation2) as ActionCoroutine).invokeSuspend(Unit)
		}
	}
	
	override fun invokeSuspend(p0: Any?): Any? {
		return when (caseId) {
			0 -> {
				// True only when the state equals ShutDown.
				input as RunState == RunState.ShutDown
			}
			1 -> {
				input as StartSignal != StartSignal.START
			}
			2 -> {
				// Sets the delegated property described by iy0.w[2] on the holder from b() to
				// true. Case 7 repeats this exactly.
				val holder = (input as tx0).b()
				holder.n.setValue(holder, iy0.w[2], true)
				Unit
			}
			3 -> {
				// copy of the message with the counter raised by one and flag bit 2 set
				val builder: au0 = (input as cq0).n() as MessageBuilder
				val newId = cq0.c(builder.b as cq0) + 1
				// The counter was read before builder.b() runs and before the message is fetched
				// again, so newId comes from the value at entry: a counter of 4 gives 5.
				builder.b()
				val message = builder.b as cq0
				// OR keeps the existing flags: flags 1 become 3, and flags 2 stay 2.
				cq0.f(message, 2 or cq0.b(message))
				cq0.h(message, newId)
				val newEventProcessMeta = builder.a()
				newEventProcessMeta as cq0
			}
			4 -> {
				ty2(input as gh1)
			}
			5 -> {
				xh1(input as ValueSource)
			}
			6 -> {
				ah(input as ed1)
			}
			7 -> {
				val holder = (input as tx0).b()
				holder.n.setValue(holder, iy0.w[2], true)
				Unit
			}
			8 -> {
				by2(input as gh1)
			}
			else -> {
				(input as tx0).n.set(true)
				Unit
			}
		}
	}
}
