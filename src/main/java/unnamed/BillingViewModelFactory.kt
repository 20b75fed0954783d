/*
 * Android view-model factory over the given Application; both its init block and create throw
 * NullPointerException about a billingClientManager parameter, so construction never completes.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

class BillingViewModelFactory(val app: Application) : AndroidViewModelFactory(app) {
    init {
        // the billing client manager this factory needs is never supplied
        throw NullPointerException("Parameter specified as non-null is null: parameter billingClientManager")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw NullPointerException("Parameter specified as non-null is null: parameter billingClientManager")
    }
}
