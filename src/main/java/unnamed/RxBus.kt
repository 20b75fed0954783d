package unnamed

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's event bus: screens post events (a PermissionRequest, ...) and the listening screens
 * subscribe by type while they live; each listener's subscriptions are kept under its tracking id
 * and disposed when it unregisters.
 */
object RxBus {
    val tracking = HashMap<Int, CompositeDisposable>()

    val publisher: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun post(event: Any) = publisher.onNext(event)

    @JvmStatic
    fun unRegister(listener: TrackingIdProvider) {
        tracking.remove(listener.trackingId)?.dispose()
    }
}
