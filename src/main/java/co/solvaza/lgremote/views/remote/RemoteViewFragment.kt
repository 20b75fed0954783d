/*
 * Runs the second remote page. Its buttons send TV keys through tvManager, and each press counts
 * toward the rating threshold. The keyboard button opens the TV keyboard, and then a hidden
 * EditText relays typing one character at a time. The field keeps a zero-width space as a
 * sentinel, so that a backspace on a field that looks empty still produces an edit. The
 * TextWatcher then sends either the last character or a delete, and puts the sentinel back. The
 * fragment inflates its own binding through DataBinding.
 */
package co.solvaza.lgremote.views.remote

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.solvaza.lgremote.base.BaseActivity
import co.solvaza.lgremote.databinding.FragmentRemoteControlBinding
import com.connectsdk.service.sessions.LaunchSession
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdsManager
import unnamed.BillingClientManager
import unnamed.EntitlementManager
import unnamed.EventSink
import unnamed.LayoutIds
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RemoteKeyboardStatusListener
import unnamed.DeviceControls

@AndroidEntryPoint
class RemoteViewFragment : Hilt_RemoteViewFragment<FragmentRemoteControlBinding>() {
    @Inject
    lateinit var eventTrackingManager: EventSink

    @Inject
    lateinit var tvManager: DeviceControls

    @Inject
    lateinit var optimizedAdsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var ratingManager: RatingManager

    var launchSession: LaunchSession? = null
    /**
     * Whether keyboard mode is on. It becomes true as soon as the button is pressed, before the TV
     * confirms that the keyboard opened.
     */
    var remoteEnabled = false

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without a binding, no listener is wired.
        val binding = this.binding ?: return
        binding.inputBtn.setOnClick {
            tvManager.sendInputKey()
            // Unlike RemoteFragment's switches, these keys pass no quota check.
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.powerBtn.setOnClick {
            tvManager.sendPowerkey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }

        binding.exitBtn.setOnClick {
            tvManager.sendExitKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.menuBtn.setOnClick {
            tvManager.sendMenuKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.plusVolumeBtn.setOnClickListener {
            tvManager.sendVolumeUp()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.minusVolumeBtn.setOnClickListener {
            tvManager.sendVolumeDown()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.upChannelBtn.setOnClickListener {
            tvManager.sendChannelUpKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.downChannelBtn.setOnClickListener {
            tvManager.sendChannelDownKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.muteBtn.setOnClick {
            tvManager.sendMuteKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.keyboardBtn.setOnClick {
            // Closing clears the button background and tells the TV to close its keyboard.
            // INVISIBLE hides the field but keeps its space in the layout.
            if (remoteEnabled) {
                remoteEnabled = false
                binding.keyboardBtn.setBackgroundResource(0)
                tvManager.closeKeyboard()
                binding.editText.visibility = View.INVISIBLE
            } else {
                remoteEnabled = true
                tvManager.openKeyboard {
                    // Runs when the TV reports that the keyboard is open, and view changes are
                    // posted to the UI thread. Clearing makes the watcher see empty text, so it
                    // sends one delete and restores the zero-width space.
                    requireActivity().runOnUiThread {
                        binding.editText.text!!.clear()
                        binding.editText.visibility = View.VISIBLE
                        binding.editText.focusable = View.FOCUSABLE
                        binding.editText.requestFocus()
                    }
                }
                // Only opening the keyboard counts toward the threshold, not closing it.
                ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
            }
        }
        binding.backwardBtn.setOnClick {
            tvManager.sendBackwardKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.forwardBtn.setOnClick {
            tvManager.sendForwardKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.playBtn.setOnClick {
            tvManager.sendPlaykey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.pauseBtn.setOnClick {
            tvManager.sendPauseKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }
        binding.ccBtn.setOnClick {
            tvManager.sendCCKey()
            ratingManager.trackThreshold("remoteControlThreshold", requireActivity() as BaseActivity<*>)
        }

        // The field holds a single zero-width space, so a backspace always has something to
        // delete.
        binding.editText.setText("\u200B")
        // Suggestions are turned off for this plain text input.
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher's own edits below must not come back to it (each would send again).
                binding.editText.removeTextChangedListener(this)
                if (s.isNullOrEmpty()) {
                    tvManager.sendDel()
                    binding.editText.text?.insert(0, "\u200B")
                } else {
                    tvManager.sendText(s.toString().last().toString())
                    binding.editText.text?.clear()
                    binding.editText.text?.insert(0, "\u200B")
                }
                // Re-attached so that the user's next edit is seen.
                binding.editText.addTextChangedListener(this)
            }
        })

        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Maps the keyboard's Send action to Enter on the TV. Other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    tvManager.sendEnter()
                    return true
                }
                return false
            }
        })

        binding.editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // A DEL delivered as a key event is consumed on ACTION_DOWN. The text then does
                // not change, and the watcher sends no second delete.
                if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN) {
                    tvManager.sendDel()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Unlike RemoteFragment.observeTvState, this runs the action with no quota or purchase check
     * once a device is connected.
     */
    fun observeTvState(action: () -> Unit) {
        tvManager.requireConnectedDevice(this) {
            action.invoke()
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored in the inherited field so that setupViews can reach it. Setting
        // the lifecycle owner lets LiveData expressions in the layout update with this fragment.
        val binding: FragmentRemoteControlBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_remote_control,
            container,
            false,
        )
        this.binding = binding
        binding.lifecycleOwner = this
        return binding.root
    }

    val inputWatcher: RemoteKeyboardStatusListener =
        RemoteKeyboardStatusListener(this)
}
