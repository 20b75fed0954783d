package unnamed;

public abstract class TimerDigitViewAttrs {
    /**
     * Index constants below are positions in this array, so reorder or insert in both together.
     */
    public static int[] ControlButton = {2130903218, 2130903652, 2130904012, 2130904075};
    public static int ControlButton_buttonRadius = 0;
    public static int ControlButton_enableStroke = 1;
    public static int ControlButton_hapticFeel = 2;
    public static int ControlButton_isSpecialStroke = 3;
    /**
     * Nine entries, indices 0 to 8; useHapticFeedback takes the last slot.
     */
    public static int[] CustomTimerView = {2130903107, 2130903115, 2130903126, 2130903336, 2130903557, 2130904065, 2130904066, 2130904067, 2130904992};
    public static int CustomTimerView_animationType = 0;
    public static int CustomTimerView_autoAdjustTextSize = 1;
    public static int CustomTimerView_autoStart = 2;
    public static int CustomTimerView_colonColor = 3;
    public static int CustomTimerView_digitSpacing = 4;
    public static int CustomTimerView_initialHours = 5;
    public static int CustomTimerView_initialMinutes = 6;
    public static int CustomTimerView_initialSeconds = 7;
    public static int CustomTimerView_useHapticFeedback = 8;
    /**
     * Eight entries, so valid indices run 0 to 7; TimerDigitView_value uses the last.
     */
    public static int[] TimerDigitView = {2130903175, 2130903180, 2130903448, 2130904849, 2130904867, 2130904926, 2130904991, 2130904996};
    public static int TimerDigitView_borderColor = 0;
    public static int TimerDigitView_botBGColor = 1;
    public static int TimerDigitView_cornerRadius = 2;
    public static int TimerDigitView_textColor = 3;
    public static int TimerDigitView_textSize = 4;
    public static int TimerDigitView_topBGColor = 5;
    public static int TimerDigitView_useGradient = 6;
    public static int TimerDigitView_value = 7;
}
