/*
 * Routes a view click to one of several handlers picked by kind, casting target to the type that
 * kind needs. Most branches forward to a single call. Kind 1 turns a dialog button click into
 * handler messages. Kind 4 drives a share button: it calls any external listener, gets an app call
 * from the dialog's mode handlers, and launches it through an activity result registry, a support
 * or native fragment, or the host activity, recording the call in AppCall.e under the AppCall.d
 * lock.
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.facebook.FacebookException
import com.facebook.internal.AppCall
import com.facebook.internal.u0
import com.rey.material.app.DialogFragment
import com.rey.material.widget.SnackBar
import com.rey.material.widget.Spinner

class OnClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ClickAction).perform()
            1 -> {
                val controller = target as DialogController
                var message = null as Message?
                val positiveMessage = controller.positiveMessage
                // Picks the stored message for whichever of the positive, negative or neutral
                // buttons matches the clicked view. Message.obtain copies it, so the stored
                // message stays usable on later clicks, and a button without a message sends
                // nothing here.
                if (view == controller.positiveButton && positiveMessage != null) {
                    message = Message.obtain(positiveMessage)
                } else {
                    val negativeMessage = controller.negativeMessage
                    if (view == controller.negativeButton && negativeMessage != null) {
                        message = Message.obtain(negativeMessage)
                    } else if (view == controller.neutralButton) {
                        val neutralMessage = controller.neutralMessage
                        if (neutralMessage != null) {
                            message = Message.obtain(neutralMessage)
                        }
                    }
                }
                message?.sendToTarget()
                // Message 1 carrying the dialog is sent on every click, whether or not a button
                // matched, after any button message.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget()
            }
            2 -> (target as DialogFragment).javaClass
            3 -> (target as Preference).i(view)
            4 -> {
                val shareButton = target as ShareActionButton
                val onClickListener = shareButton.externalClickListener
                // The external listener runs first, before any share work.
                onClickListener?.onClick(view)


                val shareDialog = shareButton.getDialog()
                val shareContent = shareButton.getShareContent()
                var appCall = null as AppCall?
                if (shareDialog.modeHandlers == null)
                    shareDialog.modeHandlers = shareDialog.createModeHandlers()
                val modeHandlers = shareDialog.modeHandlers as List<DialogModeHandler>
                // Only the first handler whose canShow returns true is used. If its createAppCall
                // throws, a base call carrying the error replaces it, and the loop stops either
                // way.
                for (modeHandler in modeHandlers) {
                    if (!modeHandler.canShow(shareContent, true)) continue
                    try {
                        appCall = modeHandler.createAppCall(shareContent)
                    } catch (exception: FacebookException) {
                        appCall = shareDialog.createBaseAppCall()
                        u0.q(appCall, exception)
                    }
                    break
                }
                // When no handler can show the content, a base call carrying an error is used, so
                // appCall is never null past this point.
                if (appCall == null) {
                    appCall = shareDialog.createBaseAppCall()
                    u0.q(
                        appCall,
                        FacebookException("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14.")
                    )
                }

                val currentCall = appCall as AppCall
                val requestCode = currentCall.a
                val activity = shareDialog.resolveActivity()
                // An activity that owns a result registry launches through a launcher registered
                // under a key built from the request code; for example, request code 42 gives
                // "facebook-dialog-request-42".
                if (activity is ResultRegistryOwner) {

                    val registryOwner = shareDialog.resolveActivity() as ResultRegistryOwner
                    val activityResultRegistry = registryOwner.getActivityResultRegistry()
                    val callbackManager = shareDialog.callbackManager
                    val intent = appCall.c
                    if (intent != null) {
                        val launcherHolder = LauncherHolder(0)
                        var baseLauncher = activityResultRegistry.register(
                            "facebook-dialog-request-$requestCode",
                            ResultContract(4), DialogResultCallback(requestCode, callbackManager, launcherHolder)
                        )
                        // The holder is filled only after register returns, so the holder already
                        // handed to DialogResultCallback then refers to the registered launcher.
                        launcherHolder.launcher = baseLauncher
                        baseLauncher.launch(intent)
                        synchronized(AppCall.d) {
                            AppCall.e = appCall
                        }
                    }
                    synchronized(AppCall.d) {
                        AppCall.e = appCall
                    }
                } else {
                    val fragmentWrapper = shareDialog.fragmentWrapper
                    if (fragmentWrapper != null) {
                        val requestIntent = appCall.c
                        val supportFragment =
                            fragmentWrapper.a as Fragment?
                        if (supportFragment != null) {
                            supportFragment.startActivityForResult(requestIntent, requestCode)
                        } else {
                            val nativeFragment =
                                fragmentWrapper.b as android.app.Fragment?
                            nativeFragment?.startActivityForResult(requestIntent, requestCode)
                        }
                        synchronized(AppCall.d) {
                            AppCall.e = appCall
                        }
                    } else {
                        // With neither a registry nor a wrapper, the call starts and is recorded
                        // only when the dialog has a host activity; otherwise the click does
                        // nothing further.
                        val hostActivity = shareDialog.activity
                        if (hostActivity != null) {
                            hostActivity.startActivityForResult(appCall.c, requestCode)
                            synchronized(AppCall.d) {
                                AppCall.e = appCall
                            }
                        }
                    }
                }
            }

            5 -> {
                val snackbar = target as SnackBar
                val snackBarFlag = SnackBar.o
                snackbar.javaClass
                snackbar.d()
            }
            6 -> Spinner.c(target as Spinner)
            else -> (target as Toolbar).collapseActionView()
        }
    }
}
