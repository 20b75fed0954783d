/*
 * Holds string resource ids for the messaging, onboarding-search and premium texts, each copied
 * from the R.string entry of the same name.
 */
package unnamed;

import co.solvaza.lgremote.R;

/** String resource ids. */
public abstract class Strings {
    public static final int msg_claim_now = R.string.msg_claim_now;
    public static final int msg_try_for_free = R.string.msg_try_for_free;
    public static final int ob_connect_searching = R.string.ob_connect_searching;
    public static final int premium_upgrade = R.string.premium_upgrade;
    public static final int youre_on_premium = R.string.youre_on_premium;
}
