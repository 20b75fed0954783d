package unnamed;

import co.solvaza.lgremote.R;

/** String resource ids of purchase verification. */
public abstract class AppStrings {
    public static final int string_payment_failed = R.string.string_payment_failed;
}
