/*
 * Implements one single-argument callback whose behaviour is chosen by caseIndex, with sixteen
 * branches: cases 0 through 14 plus a default. Each branch casts the argument and up to three
 * captured values to the types it expects, so a mismatch between caseIndex and what was captured
 * throws ClassCastException. The branches cover value coercion, billing and purchase handling,
 * scroll and drag-and-drop traversal, layer drawing, placement, focus search, lifecycle wiring and
 * channel teardown. Traversal branches return a TraversalAction, case 9 returns a Boolean, case 11
 * returns a DisposableResult, and every other branch ends with Unit.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.fragment.app.Fragment
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.BaseApplication
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.CollectionReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * The meaning of the three captured slots differs per branch. Any caseIndex outside 0 to 14,
 * including negative values, runs the default branch.
 */
class ForkedCaseLambda(
    val firstCaptured: Any?,
    val caseIndex: Int,
    val secondCaptured: Any?,
    val thirdCaptured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any? {
        val firstCaptured = this.firstCaptured
        val secondCaptured = this.secondCaptured
        val thirdCaptured = this.thirdCaptured
        when (caseIndex) {
            // Case 0 syncs the session into the controller's holder before reading the current
            // value. Only when coercion changes that value does it write the value to both
            // holders, deactivate the session, fire onChange and set the flag. An unchanged value
            // leaves all of them untouched.
            0 -> {
                val session = p as EditSession
                val controller = firstCaptured as ValueController
                CommonUtils.syncSession(session, controller.holder)
                val currentValue = session.currentValue
                val coerced = ValueController.coerce(controller, currentValue.value)
                // Uses equals, so a coerced value equal to the current one counts as unchanged.
                if (coerced != currentValue.value) {
                    controller.holder.state.value = coerced
                    (secondCaptured as ValueHolder).state.value = coerced
                    session.active.value = false
                    (session.onChange as Function0<*>).invoke()
                    (thirdCaptured as BooleanHolder).value = true
                }
            }
            // Case 1 acts only after all three loads succeed: the status, the product load and the
            // purchase load. A null billing state blocks it.
            1 -> {
                val status = p as LoadStatus?
                val application = secondCaptured as BaseApplication
                val billing = firstCaptured as BillingViewModel
                val state = billing.billingState.readValue() as BillingState?
                if (status == LoadStatus.LOAD_SUCCESS && state != null &&
                    state.productState == BillingLoadState.LOAD_PRODUCT_SUCCESS &&
                    state.purchaseState == BillingLoadState.LOAD_PURCHASE_SUCCESS
                ) {
                    // A missing flags object is treated as fresh, so the first full success
                    // delivers the result.
                    var flags = application.f.readValue() as PurchaseFlags?
                    if (flags == null) {
                        flags = PurchaseFlags()
                    }
                    if (!flags.handled && !flags.skipped) {
                        (thirdCaptured as ResultListener).onResult(null)
                        billing.billingState.readValue()
                        // Marks the flags handled and writes them back, so later LOAD_SUCCESS
                        // emissions skip the listener.
                        flags.handled = true
                        application.f.writeValue(flags)
                    }
                }
            }
            // Case 2 sends the scroll delta through the session's nested dispatcher and cancels
            // the task when less than the whole delta was consumed. The sign is 1 when
            // reverseDirection is set and -1 otherwise. It is applied before dispatch and again to
            // the consumed result, so consumed is in delta's units. Example: delta 10, not
            // reversed, gives scaled -10. If -4 is consumed, consumed = -4 * -1 = 4, and 4 < 10
            // cancels.
            2 -> {
                val delta = (p as Number).toFloat()
                val node = firstCaptured as BringIntoViewNode
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val controller = node.scrollController
                val session = thirdCaptured as ScrollSession
                val offset = controller.reverseIfNeeded(controller.toOffset(scaled))
                val sessionController = session.controller
                val consumed = controller.toFloat(
                    controller.reverseIfNeeded(
                        ScrollController.dispatchScroll(sessionController, sessionController.nestedDispatcher, offset, 1)
                    )
                ) * sign
                // Only a full consumption, where the magnitudes are equal, keeps the animation
                // running.
                if (abs(consumed) < abs(delta)) {
                    (secondCaptured as CancellableTask).cancel(
                        ComposeHelpers.cancellation(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null,
                        )
                    )
                }
            }
            // Case 3 uses result!!, so a null consume result throws NullPointerException. The
            // listener is notified only when the consume succeeded.
            3 -> {
                val result = p as Boolean?
                val skuInfo = firstCaptured as SkuInfo
                LogHelper.log("consume result: $result")
                if (result!!) {
                    val sku = skuInfo.sku
                    val purchases = skuInfo.sku.purchases
                    // Drops the consumed purchase from the cached purchase list.
                    sku.purchases = if (purchases != null) {
                        val consumed = thirdCaptured as Purchase
                        purchases.filter { (it as Purchase).purchaseToken != consumed.purchaseToken }.toMutableList()
                    } else {
                        null
                    }
                    (secondCaptured as PurchaseHandler).listener.onPurchasesUpdated()
                }
            }
            // Case 4 calls h() on the int state before reading the bitmap. It draws only a
            // non-null, non-recycled bitmap. The null source rect scales the whole bitmap into the
            // captured bounds.
            4 -> {
                val scope = p as DrawingScope
                (firstCaptured as ParcelableSnapshotMutableIntState).h()
                val bitmap = (secondCaptured as ObservedState<*>).value as Bitmap?
                if (bitmap != null && !bitmap.isRecycled) {
                    val bounds = thirdCaptured as RectF
                    CanvasHelpers.nativeCanvas(scope.drawContext().canvas()).drawBitmap(bitmap, null, bounds, null)
                }
            }
            // Case 5 runs at drag start for each visited node. A detached node skips its whole
            // subtree. An attached node must not already hold a target, or an illegal-state error
            // is thrown.
            5 -> {
                val node = p as DragTargetNode
                if (!node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                if (node.currentTarget != null) {
                    InlineChecks.throwIllegalState(
                        "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                    )
                }
                val target = node.onStart.invoke(firstCaptured as DragSessionEvent) as DragTargetNode?
                node.currentTarget = target
                val accepted = target != null
                // A non-null result from onStart registers the node with the manager of the
                // captured node's owner, so later events reach it.
                if (accepted) {
                    ((ComposeHelpers.requireOwner(secondCaptured as DragTargetNode) as ComposeViewHost)
                        .dragAndDropManager as DragDropManagerImpl).interestedNodes.add(node)
                }
                val anyAccepted = thirdCaptured as BooleanHolder
                // ORs the outcome into the holder, so it stays true once any node accepts.
                anyAccepted.value = anyAccepted.value || accepted
                return TraversalAction.ContinueTraversal
            }
            // Case 6 looks for the first registered node whose bounds contain the drag position,
            // packed from the event's x and y. It stores that node and stops the traversal; nodes
            // that are not registered, or that miss the position, let the traversal continue.
            6 -> {
                val element = p as TraversableElement
                val node = element as DragTargetNode
                if (((ComposeHelpers.requireOwner(secondCaptured as DragTargetNode) as ComposeViewHost)
                        .dragAndDropManager as DragDropManagerImpl).interestedNodes.contains(node)
                ) {
                    val dragEvent = (thirdCaptured as DragSessionEvent).dragEvent
                    if (InlineChecks.containsPosition(node, Offsets.pack(dragEvent.x, dragEvent.y))) {
                        (firstCaptured as ObjectHolder).value = element
                        return TraversalAction.CancelTraversal
                    }
                }
                return TraversalAction.ContinueTraversal
            }
            // Case 7 defaults missing states to alpha 1 and scale 1. A single scale state drives
            // both X and Y.
            7 -> {
                val scope = p as LayerScope
                val scaleState = secondCaptured as AnimatedState<*>?
                val alphaState = firstCaptured as AnimatedState<*>?
                scope.applyAlpha(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                scope.applyScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                scope.applyScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = thirdCaptured as AnimatedState<*>?
                // A captured origin state gives the layer its animated origin.
                val origin: Long
                if (originState != null) {
                    origin = (originState.value as TransformOriginValue).packedValue
                } else {
                    origin = TransformOriginValue.DEFAULT
                }
                scope.applyTransformOrigin(origin)
            }
            // Case 8 writes an empty map to a new auto-ID document only when p is false. The
            // preference flag is set to true in both cases.
            8 -> {
                if (!(p as Boolean)) {
                    val data = LinkedHashMap<String, Any>()
                    (firstCaptured as CollectionReference).document("device_id")
                        .collection(secondCaptured as String).document().set(data)
                }
                (thirdCaptured as PreferenceStore).putValue(true, "device_id_saved")
            }
            // Case 9 rejects the starting node by returning false, so the search never picks the
            // node it began from. Reaching the root throws. Any other node is decided by the
            // captured predicate.
            9 -> {
                val node = p as FocusNode
                val found: Boolean
                if (node == firstCaptured as FocusNode?) {
                    found = false
                } else {
                    if (node == (secondCaptured as FocusOwnerImpl).rootFocusNode) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (thirdCaptured as Function1<Any?, Any?>).invoke(node) as Boolean
                }
                return found
            }
            // Case 10 needs a non-null owner and a fragment whose tag is not pending a pop. The
            // observer is added only if the view lifecycle is at least CREATED.
            10 -> {
                val owner = p as LifecycleHost?
                val fragment = secondCaptured as Fragment
                val navigator = firstCaptured as FragmentNavigatorImpl
                if (owner != null && !(navigator.pendingPopIds() as Iterable<*>).contains(fragment.tag)) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if ((lifecycle as LifecycleStateRegistry).currentState.isAtLeast(LifecycleStage.CREATED)) {
                        lifecycle.addObserver(
                            navigator.viewObserverFactory.invoke(thirdCaptured as BackStackEntry) as LifecycleListener
                        )
                    }
                }
            }
            // Case 11 binds the observer to the captured lifecycle host. It returns both the data
            // and the observer so the result can later detach it.
            11 -> {
                val observer = StateObserver(thirdCaptured as ObservedState<*>)
                val data = firstCaptured as ObservableData
                data.observe(secondCaptured as LifecycleHost, observer)
                return DisposableResult(3, data, observer)
            }
            // Case 12 rounds the node's offsets to pixels with the captured density. When rtlAware
            // is set, placeRelative is used, which mirrors the offset in right-to-left layouts.
            12 -> {
                val placeable = secondCaptured as PlaceableItem
                val scope = p as PlacementContext
                val density: DensityScope = thirdCaptured as MeasureContext
                val node = firstCaptured as OffsetNode
                if (node.rtlAware) {
                    PlacementContext.placeRelative(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    PlacementContext.place(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
            }
            13 -> {
                val scope = p as PlacementContext
                val placeable = firstCaptured as PlaceableItem
                val measureContext = secondCaptured as MeasureContext
                val node = thirdCaptured as PaddingNode
                val padding = node.padding
                val layoutDirection = measureContext.layoutDirection
                // Case 13 uses the start padding for the x offset in LTR and the end padding
                // otherwise, and the top padding for y.
                PlacementContext.place(
                    scope,
                    placeable,
                    measureContext.roundToPx(if (layoutDirection == LayoutDir.Ltr) padding.start else padding.end),
                    measureContext.roundToPx(node.padding.top),
                )
            }
            // Case 14 runs the error callback first, then closes the queue with the same error,
            // then passes each element still queued to the handler with that error.
            14 -> {
                val error = p as Throwable?
                (firstCaptured as ErrorCallback).invoke(error)
                val queue = (secondCaptured as ChannelHolder).channel as BufferedQueue
                queue.closeOrCancel(false, error)
                // Hands every element still queued to the undelivered-element handler.
                while (true) {
                    // The loop ends as soon as tryReceive yields no element.
                    val element = ReceiveResult.getOrNull(queue.tryReceive()) ?: break
                    (thirdCaptured as Function2<Any?, Throwable?, Any?>).invoke(element, error)
                }
            }
            else -> {
                // The default branch removes the observer directly when no dispatch is needed for
                // the empty context. Otherwise it posts the removal to the dispatcher as a
                // LifecycleRunnable.
                val observer = thirdCaptured as StateWaitObserver
                val lifecycle = secondCaptured as LifecycleTracker
                val dispatcher = firstCaptured as TaskDispatcher
                val context = EmptyCoroutineContext
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, LifecycleRunnable(lifecycle, observer, 0))
                } else {
                    lifecycle.removeObserver(observer)
                }
            }
        }
        return Unit
    }
}
