package unnamed

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where RxBus listeners run: [ui] delivers on the main thread. */
object RxSchedulers {
    @JvmStatic
    val ui: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
