package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models: an AndroidViewModel, so each one reaches the application.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
