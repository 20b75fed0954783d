/*
 * Copies the styleable attribute arrays and their index constants for three custom views out of
 * the app's R class into static fields with the same names.
 */
package unnamed;

import co.solvaza.lgremote.R;

public abstract class TimerDigitViewAttrs {
    /**
     * Index constants below are positions in this array, as aapt orders it.
     */
    public static int[] ControlButton = R.styleable.ControlButton;
    /**
     * Each index is meant for a TypedArray obtained with the array field just above it; using it
     * with another view's array reads a different attribute.
     */
    public static int ControlButton_buttonRadius = R.styleable.ControlButton_buttonRadius;
    public static int ControlButton_enableStroke = R.styleable.ControlButton_enableStroke;
    public static int ControlButton_hapticFeel = R.styleable.ControlButton_hapticFeel;
    public static int ControlButton_isSpecialStroke = R.styleable.ControlButton_isSpecialStroke;
    /**
     * These fields are non-final and copied when this class initializes, so reassigning one here
     * leaves R unchanged and changes only what readers of this class see.
     */
    public static int[] CustomTimerView = R.styleable.CustomTimerView;
    public static int CustomTimerView_animationType = R.styleable.CustomTimerView_animationType;
    public static int CustomTimerView_autoAdjustTextSize = R.styleable.CustomTimerView_autoAdjustTextSize;
    public static int CustomTimerView_autoStart = R.styleable.CustomTimerView_autoStart;
    public static int CustomTimerView_colonColor = R.styleable.CustomTimerView_colonColor;
    public static int CustomTimerView_digitSpacing = R.styleable.CustomTimerView_digitSpacing;
    public static int CustomTimerView_initialHours = R.styleable.CustomTimerView_initialHours;
    public static int CustomTimerView_initialMinutes = R.styleable.CustomTimerView_initialMinutes;
    public static int CustomTimerView_initialSeconds = R.styleable.CustomTimerView_initialSeconds;
    public static int CustomTimerView_useHapticFeedback = R.styleable.CustomTimerView_useHapticFeedback;
    /**
     * The digit view's eight indexes likewise pair only with the TimerDigitView array.
     */
    public static int[] TimerDigitView = R.styleable.TimerDigitView;
    public static int TimerDigitView_borderColor = R.styleable.TimerDigitView_borderColor;
    public static int TimerDigitView_botBGColor = R.styleable.TimerDigitView_botBGColor;
    public static int TimerDigitView_cornerRadius = R.styleable.TimerDigitView_cornerRadius;
    public static int TimerDigitView_textColor = R.styleable.TimerDigitView_textColor;
    public static int TimerDigitView_textSize = R.styleable.TimerDigitView_textSize;
    public static int TimerDigitView_topBGColor = R.styleable.TimerDigitView_topBGColor;
    public static int TimerDigitView_useGradient = R.styleable.TimerDigitView_useGradient;
    public static int TimerDigitView_value = R.styleable.TimerDigitView_value;
}
