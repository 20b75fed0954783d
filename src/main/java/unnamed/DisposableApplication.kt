package unnamed

import android.app.Application
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class DisposableApplication(app: Application): ApplicationBase(app) {
    val disposer = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Empties the holder without marking it as disposed, so it can be reused
        disposer.clear()
    }

}
