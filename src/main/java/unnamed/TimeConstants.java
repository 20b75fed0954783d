/*
 * Copies ColorTheme.duration into a constant when this class initializes.
 */
package unnamed;

public abstract class TimeConstants
{
    public static final long frameDuration = ColorTheme.duration;
}
