/*
 * Packs an integer kind and up to three captured values into one zero-argument function; invoke
 * dispatches on kind to run one of ten unrelated tasks. These tasks compute an outline, resolve a
 * bring-into-view rectangle, drain scroll requests, decode a stream, find a Java generic
 * supertype, run a child placement pass, draw a coordinator, detach listeners from a Compose view,
 * and forward a view to handlers. Each branch casts first, second and third to the types it needs,
 * so the kind and its arguments must match when the lambda is built.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.AbstractComposeView

import ads_mobile_sdk.dj1
import ads_mobile_sdk.m6
import ads_mobile_sdk.xr0

import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.util.NoSuchElementException

class MultiTaskLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function0<Any?> {
    /**
     * Fixes kind 1 and swaps argument order: the coordinator goes in second and the rect provider
     * in third.
     */
    constructor(q: RevealRequestNode, ml: CoordinatorNode, function: Function0<*>) : this(q, 1, ml, function)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val xm = first as ValueRef
                val q = (second as OutlineNode).shape
                val vl = third as NodeDrawScope

                // The ref receives an outline built for the current draw size and layout
                // direction.
                xm.value = q.createOutline(vl.drawContext.size(), vl.layoutDirection, vl)

                return Unit
            }
            1 -> {
                val q = first as RevealRequestNode
                // A null result from resolveRect makes invoke return null instead of an offset
                // rectangle.
                val ol = RevealRequestNode.resolveRect(
                    q,
                    second as CoordinatorNode,
                    third as Function0<*>
                )

                return if (ol != null) {
                    val n = q.scrollNode
                    // A packed viewport size of 0 means the scroll node has not been placed yet,
                    // so no offset can be computed.
                    if (PackedSize.areEqual(
                            n.viewportSize,
                            0L
                        )
                    ) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }

                    // Flipping the sign bit of both packed float halves negates the offset.
                    ol.offsetBy(
                        n.relativeOffset(
                            ol,
                            n.viewportSize
                        ) xor 0x8000000080000000UL.toLong()
                    )
                } else {
                    null
                }
            }
            2 -> {
                val gw = first as ScrollContentNode
                val q = gw.requestQueue
                // Requests are popped from the end, newest first. Each one whose rectangle is null
                // or already fully visible resumes its waiting continuation with Unit. The loop
                // stops at the first request that still needs scrolling, so older requests stay
                // queued.
                while (true) {
                    val requests = q.requests
                    if (!requests.isNotEmpty()) {
                        break
                    }
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }

                    // The rectangle provider is called again on each pass, so it reflects the
                    // current layout.
                    val ol = (requests.items[requests.size - 1] as PendingRequest).rectProvider.invoke()
                    if (ol != null && !gw.isFullyVisible(
                            ol,
                            gw.viewportSize
                        )
                    ) {
                        break
                    }

                    val vb = requests.removeAt(requests.size - 1) as PendingRequest
                    vb.continuation.resumeWith(Result.success(Unit))
                }

                // Once the focused rectangle is fully visible, focus tracking is switched off.
                if (gw.isTrackingFocus) {
                    val ol = gw.focusedRect()
                    if (ol != null && gw.isFullyVisible(
                            ol,
                            gw.viewportSize
                        )
                    ) {
                        gw.isTrackingFocus = false
                    }
                }

                val mc = second as TargetHolder

                // The target is recomputed only after the queue has been drained of satisfied
                // requests.
                mc.target = ScrollContentNode.computeTarget(
                    gw,
                    third as ScrollSpec
                )

                return Unit
            }
            3 -> {
                val decoder = first as StreamDecoder
                // The decoder must be the StreamDecoderImpl implementation; the config comes from
                // the request context's options.
                return (decoder as StreamDecoderImpl).decode(
                    second as ByteArrayInputStream,
                    ((third as DecodeRequest).context.options as DecodeOptions).config
                )
            }
            4 -> {
                val ue = second as SupertypeOwner
                val xe = third as ReflectedClass
                val declaration = (first as ReflectedType).typeConstructor().declaration()
                // Fails with ReflectionError when the supertype is not a class or has no Java
                // class.
                val bi = declaration as? ClassDescriptorRef ?: throw ReflectionError("Supertype not a class: $declaration")
                val superClass = ReflectionUtil.toJavaClass(bi) ?: throw ReflectionError("Unsupported superclass of $ue: $bi")
                // Pick the Java supertype that corresponds to `bi`.
                val javaClass = xe.jClass
                // A direct superclass match uses genericSuperclass. Otherwise the interface's
                // position in interfaces indexes genericInterfaces, which Java reflection keeps in
                // the same declaration order.
                val genericSuperclass: Type = if (javaClass.superclass == superClass) {
                    javaClass.genericSuperclass
                } else {
                    val interfaceIndex = javaClass.interfaces.indexOf(superClass).takeIf { it >= 0 }
                        ?: throw ReflectionError("No superclass of $ue in Java reflection for $bi"
                        )
                    javaClass.genericInterfaces[interfaceIndex]
                }
                return genericSuperclass
            }
            5 -> {
                val bm = third as LayoutNodeState
                val yl = first as MeasureDelegate
                val w = yl.layoutState
                // The child index restarts at 0 before each placement pass.
                w.childIndex = 0

                val ie = w.node.childrenVector()
                val c = ie.size
                if (c > 0) {
                    val a = ie.items
                    var i2 = 0
                    // Before placing, every child's current placeOrder is saved in previousOrder
                    // and reset to Int.MAX_VALUE, which marks it as not yet placed this pass.
                    // InLayoutBlock usage is also downgraded to NotUsed.
                    do {
                        val r = (a[i2] as TreeNode).delegates.measureDelegate!!
                        r.previousOrder = r.placeOrder
                        r.placeOrder = Int.MAX_VALUE
                        if (r.usage == UsageKind.InLayoutBlock) {
                            r.usage = UsageKind.NotUsed
                        }
                        i2++
                    } while (i2 < c)
                }

                // START and FINISH bracket the whole pass.
                yl.forEachChild(ChildActions.START)

                val vv = yl.innerCoordinator().lookahead
                if (vv != null) {
                    // Each child's lookahead placing flag is set to the parent's before placement,
                    // and cleared again once placeChildren returns.
                    val h = vv.placing

                    val fe = bm.node.childrenList() as NodeList
                    val c1 = fe.vector.size
                    for (i2 in 0 until c1) {
                        val vv1 = ((fe[i2] as TreeNode).nodes.outer as CoordinatorNode).lookaheadFlags()
                        if (vv1 != null) {
                            vv1.placing = h
                        }
                    }
                }

                val xv = second as MeasureOwner
                (xv.measureResult()).placeChildren()

                if (yl.innerCoordinator().lookahead != null) {
                    val fe = bm.node.childrenList() as NodeList
                    val c1 = fe.vector.size
                    for (i2 in 0 until c1) {
                        val vv1 = ((fe[i2] as TreeNode).nodes.outer as CoordinatorNode).lookaheadFlags()
                        if (vv1 != null) {
                            vv1.placing = false
                        }
                    }
                }

                val ie1 = w.node.childrenVector()
                val c1 = ie1.size
                if (c1 > 0) {
                    val a = ie1.items
                    var i1 = 0
                    do {
                        val r = (a[i1] as TreeNode).delegates.measureDelegate!!
                        val g = r.previousOrder
                        val h = r.placeOrder
                        // A child that had a real order before and still holds Int.MAX_VALUE was
                        // skipped this pass. Previous 3 and now MAX_VALUE triggers onOrderChanged;
                        // MAX_VALUE both times does not, because the two are equal.
                        if (g != h && h == Int.MAX_VALUE) {
                            r.onOrderChanged()
                        }
                        i1++
                    } while (i1 < c1)
                }

                yl.forEachChild(ChildActions.FINISH)

                return Unit
            }
            6 -> {
                val ml = first as CoordinatorNode
                val cb = second as DrawCanvas
                val on = third as DrawLayer

                val bi = CoordinatorNode.defaults
                // Draws the coordinator onto the given canvas with the given layer.
                ml.drawWith(
                    cb,
                    on
                )

                return Unit
            }
            7 -> {
                val view = first as AbstractComposeView

                // Undoes both registrations: the attach-state listener on the view and the
                // listener kept in the view's container holder.
                view.removeOnAttachStateChangeListener(
                    second as AttachListener
                )

                val gj = third as ContainerListener
                val listenerKey = ContainerListeners.listenerKey
                ContainerListeners.holderOf(view).listeners.remove(gj)

                return Unit
            }
            8 -> {
                val m = first as m6
                val view = second as View
                val xr = third as xr0

                // The call goes to b only while f is false.
                if (!m.f) {
                    m.b.a(
                        view,
                        xr
                    )
                }

                return Unit
            }
            else -> {
                val dj = first as dj1
                val view = second as View
                val xr = third as xr0
                // Applies the same f check to every value in e, then calls f.a unconditionally
                // once all of them are done.
                for (m in dj.e.values as Collection<m6>) {
                    if (!m.f) {
                        m.b.a(
                            view,
                            xr
                        )
                    }
                }

                dj.f.a(
                    view,
                    xr
                )

                return Unit
            }
        }
    }
}
