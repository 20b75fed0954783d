/*
 * Mirrors a remote text field's keyboard state onto the fragment's edit text whenever a status
 * update arrives. The reported input type is mapped to Android InputType bits, the field is
 * refilled with a zero-width space when focus changes or is lost, and then focus is requested and
 * the soft keyboard forced open. Errors are ignored.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import com.connectsdk.core.TextInputStatusInfo
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.command.ServiceCommandError

class KeyboardInputListener(val fragment: HomeV2Fragment): TextInputControl.TextInputStatusListener {
    override fun onError(error: ServiceCommandError) {
    }

    override fun onSuccess(keyboard: TextInputStatusInfo) {
        val editText = fragment.binding?.editText
        editText?.let {
            val textInputType = keyboard.textInputType
            // DEFAULT leaves the current input type in place; NUMBER and PHONE_NUMBER get the bare
            // class with no flags.
            if (textInputType != TextInputStatusInfo.TextInputType.DEFAULT) {
                val typeValue = when (textInputType) {
                    TextInputStatusInfo.TextInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                    TextInputStatusInfo.TextInputType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
                    else -> {
                        // Text types start from the class plus a URL or email variation and add
                        // one flag per enabled option, with NO_SUGGESTIONS always added; an email
                        // field with auto-capitalisation becomes TEXT | EMAIL_ADDRESS |
                        // CAP_SENTENCES | NO_SUGGESTIONS.
                        var base = when (textInputType) {
                            TextInputStatusInfo.TextInputType.URL ->
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                            TextInputStatusInfo.TextInputType.EMAIL ->
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            else -> InputType.TYPE_CLASS_TEXT
                        }

                        if (keyboard.isPredictionEnabled) {
                            base = base or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                        }

                        if (keyboard.isCorrectionEnabled) {
                            base = base or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                        }

                        if (keyboard.isAutoCapitalization) {
                            base = base or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        }

                        if (keyboard.isHiddenText) {
                            base = base or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }

                        base or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    }
                }

                // Assigns only when the value differs, so an unchanged type is not reapplied.
                if (it.inputType != typeValue) {
                    it.inputType = typeValue
                }
            }
        }

        // A focus change or a lost focus replaces the field's content with a single zero-width
        // space.
        if (keyboard.isFocusChanged || !keyboard.isFocused) {
            fragment.binding?.editText?.setText("\u200b")
        }

        fragment.binding?.editText?.requestFocus()
        // The keyboard is shown for the activity's currently focused view, not for editText
        // directly, and only when the fragment has a context.
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            fragment.activity?.currentFocus?.let {
                imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }
        }
    }
}
