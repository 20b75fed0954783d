// Stand-in: part of the small replacement of ConnectSDK, written from the app's callers.
package com.connectsdk.core;

/** The state of the TV's on-screen keyboard, as the TV reports it. */
public class TextInputStatusInfo {
    public enum TextInputType { DEFAULT, URL, NUMBER, PHONE_NUMBER, EMAIL }

    private final TextInputType textInputType;
    private final boolean focused;
    private final boolean focusChanged;
    private final boolean predictionEnabled;
    private final boolean correctionEnabled;
    private final boolean autoCapitalization;
    private final boolean hiddenText;

    /**
     * Every value is fixed here at construction, whereas ConnectSDK's own class starts from a
     * no-argument constructor and sets each value through setters.
     */
    public TextInputStatusInfo(TextInputType textInputType, boolean focused, boolean focusChanged,
            boolean predictionEnabled, boolean correctionEnabled, boolean autoCapitalization, boolean hiddenText) {
        this.textInputType = textInputType;
        this.focused = focused;
        this.focusChanged = focusChanged;
        this.predictionEnabled = predictionEnabled;
        this.correctionEnabled = correctionEnabled;
        this.autoCapitalization = autoCapitalization;
        this.hiddenText = hiddenText;
    }

    public TextInputType getTextInputType() {
        return textInputType;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isFocusChanged() {
        return focusChanged;
    }

    public boolean isPredictionEnabled() {
        return predictionEnabled;
    }

    public boolean isCorrectionEnabled() {
        return correctionEnabled;
    }

    public boolean isAutoCapitalization() {
        return autoCapitalization;
    }

    public boolean isHiddenText() {
        return hiddenText;
    }
}
