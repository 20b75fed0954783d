/*
 * Shows and hides the soft keyboard through a WindowInsetsController. It uses the stored
 * insetsController, or else the view's own controller, and falls back to the base
 * AudioResourceHolder methods. Both methods read view and insetsController, so these fields should
 * be set before either is called.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends AudioResourceHolder {

    public View view;
    public WindowInsetsController insetsController;

    @Override
    public final void showIme() {
        View decorView = this.view;
        if (decorView != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager imm = (InputMethodManager) decorView.getContext().getSystemService("input_method");
            imm.isActive();
        }
        // A stored insetsController takes priority. The view's controller is looked up only when
        // none is stored, and with no view the result stays null.
        WindowInsetsController controller = this.insetsController;
        if (controller == null) {
            if (decorView != null) {
                controller = decorView.getWindowInsetsController();
            } else {
                controller = null;
            }
        }
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        // The base showIme runs on every call, after the controller call, even when no controller
        // was found.
        super.showIme();
    }

    public ImeController(Object obj) {
        super(obj);
    }

    @Override
    public final void hideIme() {
        View decorView = this.view;
        WindowInsetsController controller = this.insetsController;
        if (controller == null) {
            if (decorView != null) {
                controller = decorView.getWindowInsetsController();
            } else {
                controller = null;
            }
        }
        if (controller != null) {
            // The flag is handed to the listener while it is registered. If the flag is still
            // false after registration and a view exists, the keyboard is also hidden through
            // InputMethodManager using the view's window token.
            AtomicBoolean imeVisibilityCallbackCalled = new AtomicBoolean(false);
            InsetsChangeListener listener = new InsetsChangeListener(imeVisibilityCallbackCalled);
            controller.addOnControllableInsetsChangedListener(listener);
            if (!imeVisibilityCallbackCalled.get() && decorView != null) {
                InputMethodManager imm = (InputMethodManager) decorView.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
            // The listener is removed before hide is called, so inset changes caused by hide do
            // not reach it. When a controller exists, super.hideIme is skipped.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when neither a stored controller nor a view controller is available.
        super.hideIme();
    }
}
