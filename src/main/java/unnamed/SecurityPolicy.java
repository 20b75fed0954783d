package unnamed;

/**
 * Secure flag setting: inherited, forced on or forced off.
 */
public enum SecurityPolicy
{
    /**
     * The declaration order fixes the ordinals, so reordering changes any stored ordinal.
     */
    Inherit,
    SecureOn,
    SecureOff;
}
