/*
 * Exposes the shared SettingsDefaults instance as an interface constant.
 */
package unnamed;

public interface Defaults
{
    public static final SettingsDefaults DEFAULT_SETTINGS = SettingsDefaults.INSTANCE;
}
