/*
 * Forwards edits made in an Android text field to a TV's text input control. onTextChanged
 * compares the new text with lastText, which afterTextChanged sets after every change. It finds
 * the first character that differs, sends deletes for the old tail and then the new tail as text,
 * and briefly shows the new tail in a highlight view. A zero-width space is kept in an otherwise
 * empty field, so a backspace there still produces a change. mode chooses which fragment type
 * supplies the TV manager, binding and handler.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import co.solvaza.lgremote.base.BaseFragment
import co.solvaza.lgremote.views.homev2.HomeV2Fragment
import co.solvaza.lgremote.views.remote.RemoteViewFragment

/**
 * mode 0 requires a HomeV2Fragment and any other value a RemoteViewFragment, because onTextChanged
 * casts fragment and a mismatch throws ClassCastException.
 */
class KeyboardTextWatcher constructor(
    private val fragment: BaseFragment<*>,
    private val mode: Int
) : TextWatcher {
    /**
     * Text as last seen in afterTextChanged with zero-width spaces removed; each diff in
     * onTextChanged is measured against it.
     */
    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //Nothing to do
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val mainFragment = fragment as HomeV2Fragment
                val inputControl = mainFragment.tvManager.textInputControl
                if (inputControl != null) {
                    if (s.isNotEmpty()) {
                        // Strip the placeholder zero-width space so it is never sent to the TV or
                        // counted in the diff.
                        val input = s.toString().replace("\u200b", "")
                        val prevInput = lastText
                        // Find the first index where old and new text differ; if one is a prefix
                        // of the other, start1 stays at the shorter length. Example: lastText
                        // "hello" and input "help" give start1 3, so two deletes remove "lo" and
                        // then "p" is sent. Going from "ab" to "abc" gives start1 2, no deletes,
                        // and "c" is sent.
                        val minLen = minOf(prevInput.length, input.length)
                        var start1 = minLen
                        for (i in 0 until minLen) {
                            if (prevInput[i] != input[i]) {
                                start1 = i
                                break
                            }
                        }
                        // A difference at index 0 sends an empty string and no deletes before any
                        // new text is sent.
                        if (start1 == 0) {
                            inputControl.sendText("")
                        } else if (start1 < lastText.length) {
                            val delPos = lastText.length - start1
                            for (i in 0 until delPos) {
                                inputControl.sendDelete()
                            }
                        }
                        if (start1 < input.length) {
                            val substring = input.substring(start1)
                            val handler = mainFragment.mainHandler
                            val bindingModel = mainFragment.binding
                            if (bindingModel?.highlightTxt != null) {
                                val appCompatTextView = bindingModel.highlightTxt
                                appCompatTextView.visibility = View.VISIBLE

                                appCompatTextView.text = substring
                                // Clearing pending callbacks restarts the 300 ms hide timer on
                                // every change, so the highlight stays visible while typing
                                // continues.
                                handler.removeCallbacksAndMessages(null)

                                handler.postDelayed(
                                    {
                                        appCompatTextView.visibility = View.INVISIBLE
                                    }, 300
                                )
                            }
                            inputControl.sendText(input.substring(start1))
                        }
                    } else {
                        // An empty field, as after deleting the placeholder, maps to exactly one
                        // delete on the TV however long lastText was.
                        inputControl.sendDelete()
                    }
                }
            }

            else -> {
                val remoteViewFragment = fragment as RemoteViewFragment
                val handler = remoteViewFragment.mainHandler
                // With no input control nothing is sent, yet afterTextChanged still updates
                // lastText, so the next diff starts from text the TV never received.
                if (remoteViewFragment.tvManager.textInputControl == null) {
                    System.err.println("Keyboard Control is null")
                } else {
                    if (s.isNotEmpty()) {
                        val input = s.toString().replace("\u200b", "")

                        val prevInput = lastText
                        // Same prefix diff as mode 0; the character array sizes equal the string
                        // lengths.
                        val minLen = minOf(prevInput.toCharArray().size, input.toCharArray().size)
                        var start1 = minLen
                        for (i in 0 until minLen) {
                            if (prevInput[i] != input[i]) {
                                start1 = i
                                break
                            }
                        }
                        if (start1 == 0) {
                            val inputControl = remoteViewFragment.tvManager.textInputControl
                            inputControl?.sendText("")
                        } else if (start1 < lastText.length) {
                            val delPos = lastText.length - start1
                            for (i in 0 until delPos) {
                                val inputControl = remoteViewFragment.tvManager.textInputControl
                                inputControl?.sendDelete()
                            }
                        }
                        if (start1 < input.length) {
                            val bindingModel = remoteViewFragment.binding
                            if (bindingModel?.highlightTxt != null) {
                                val appCompatTextView = bindingModel.highlightTxt
                                appCompatTextView.visibility = View.VISIBLE
                                val subString = input.substring(start1)
                                appCompatTextView.text = subString
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed(
                                    {
                                        appCompatTextView.visibility = View.INVISIBLE
                                    }, 300
                                )


                            }
                            val inputControl = remoteViewFragment.tvManager.textInputControl
                            if (inputControl != null) {
                                inputControl.sendText(input.substring(start1))
                            }
                        }
                    } else {
                        val inputControl = remoteViewFragment.tvManager.textInputControl
                        inputControl?.sendDelete()
                    }
                }

            }
        }

    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // Appending here re-enters the watcher with only the placeholder. That nested pass
                // computes start1 0 and sends an empty string, and both passes leave lastText
                // empty.
                if (s.isEmpty()) {
                    s.append("\u200B")
                }
                lastText = s.toString().replace("\u200B", "")
            }

            else -> {
                if (s.isEmpty()) {
                    s.append("\u200B")
                }
                lastText = s.toString().replace("\u200B", "")
            }
        }

    }

}
