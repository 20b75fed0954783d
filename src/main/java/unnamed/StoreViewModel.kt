package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The store list's view model, kept in the store fragment's ViewModelStore. */
class StoreViewModel(application: Application) : AndroidViewModel(application)
