/*
 * Returns the autofill identifier Android has assigned to a view.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillIds {
    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }
}
