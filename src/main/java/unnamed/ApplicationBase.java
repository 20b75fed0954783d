package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Abstract base of the app's view models that reach the application (an AndroidViewModel); it
 * declares no members.
 */
public abstract class ApplicationBase extends AndroidViewModel {
    public ApplicationBase(Application application) {
        super(application);
    }
}
