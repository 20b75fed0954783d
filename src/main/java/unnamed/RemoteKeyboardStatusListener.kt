/*
 * Mirrors a remote keyboard's status onto the fragment's EditText. It maps the reported input type
 * and flags to an Android InputType, clears the field when focus changed or was lost, then focuses
 * the field and forces the soft keyboard up. The steps run in that order on every status, and
 * errors are ignored.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager

import com.connectsdk.core.TextInputStatusInfo
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.command.ServiceCommandError

import co.solvaza.lgremote.views.remote.RemoteViewFragment

class RemoteKeyboardStatusListener(private val fragment: RemoteViewFragment) : TextInputControl.TextInputStatusListener {
    override fun onSuccess(keyboard: TextInputStatusInfo) {
        val statusInfo = keyboard
        val textInputType = statusInfo.textInputType

        // A DEFAULT type leaves the field's current inputType unchanged.
        if (textInputType !== TextInputStatusInfo.TextInputType.DEFAULT) {
            val inputType = when (textInputType) {
                TextInputStatusInfo.TextInputType.NUMBER -> {
                    InputType.TYPE_CLASS_NUMBER
                }
                TextInputStatusInfo.TextInputType.PHONE_NUMBER -> {
                    InputType.TYPE_CLASS_PHONE
                }

                else -> {
                    // The prediction, correction, capitalization and hidden flags below apply only
                    // to text classes, never to NUMBER or PHONE_NUMBER. For example, EMAIL with
                    // prediction and hidden text gives TYPE_CLASS_TEXT | VARIATION_EMAIL_ADDRESS |
                    // FLAG_AUTO_COMPLETE | VARIATION_PASSWORD | FLAG_NO_SUGGESTIONS.
                    var textType = when (textInputType) {
                        TextInputStatusInfo.TextInputType.URL ->
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                        TextInputStatusInfo.TextInputType.EMAIL ->
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        else -> InputType.TYPE_CLASS_TEXT
                    }

                    if (statusInfo.isPredictionEnabled) textType =
                        textType or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE

                    if (statusInfo.isCorrectionEnabled) textType =
                        textType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT

                    if (statusInfo.isAutoCapitalization) textType =
                        textType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

                    if (statusInfo.isHiddenText) textType =
                        textType or InputType.TYPE_TEXT_VARIATION_PASSWORD

                    // NO_SUGGESTIONS is added to every text type, even when prediction set
                    // AUTO_COMPLETE.
                    textType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }

            // binding is asserted non-null here and below, so a status arriving after the view
            // binding is cleared throws NullPointerException.
            if (fragment.binding!!.editText.inputType != inputType) {
                fragment.binding!!.editText.inputType = inputType
            }
        }

        if (statusInfo.isFocusChanged || !statusInfo.isFocused) {
            // Reset the EditText field
            fragment.binding!!.editText.setText("\u200b")
        }

        fragment.binding!!.editText.requestFocus()
        // A detached fragment has a null context, and casting that null to InputMethodManager
        // throws.
        val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = fragment.activity?.currentFocus
        // If the activity has no focused view, no keyboard is requested.
        if (currentFocus != null)
            inputMethodManager.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED)
    }

    override fun onError(arg0: ServiceCommandError) {
    }
}
