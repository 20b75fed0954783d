package co.solvaza.lgremote.views.language

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.lgremote.databinding.ActivityLanguageSelectBinding
import co.solvaza.lgremote.management.ViewSelectLanguageScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.LanguageListener
import unnamed.LanguageState
import unnamed.RemoteConfigKeys
import unnamed.StringResourceIds
import unnamed.logException

/**
 * Language choice, opened by the splash on the first run (EXTRA_OPEN_FROM = "SPLASH") or by the
 * settings row. Done is enabled a remote-configured delay after the first pick; from the splash it
 * goes on to the onboarding, from settings it just closes (ClickHandler2 kind 11).
 */
class SelectLanguageActivity : Hilt_SelectLanguageActivity<ActivityLanguageSelectBinding>(),
    LanguageListener {

    enum class Source2 { SPLASH, SETTING }

    val adsState: Lazy<LanguageState> = viewModels()

    var selectedLanguage: Lang? = null

    val source: Source2 by lazy {
        if (intent.getStringExtra("EXTRA_OPEN_FROM") == "SPLASH") Source2.SPLASH else Source2.SETTING
    }

    val languageSelection: Lazy<LanguageAdapter> = lazy {
        LanguageAdapter(languages(), source).also { it.listener = this }
    }

    private var doneJob: Job? = null

    private fun languages(): List<Lang> = listOf(
        Lang(getString(StringResourceIds.msg_lang_ar), "ar"),
        Lang(getString(StringResourceIds.msg_lang_de), "de"),
        Lang(getString(StringResourceIds.msg_lang_en), "en"),
        Lang(getString(StringResourceIds.msg_lang_es), "es"),
        Lang(getString(StringResourceIds.msg_lang_fr), "fr"),
        Lang(getString(StringResourceIds.msg_lang_pl), "pl"),
        Lang(getString(StringResourceIds.msg_lang_pt), "pt"),
        Lang(getString(StringResourceIds.msg_lang_ro), "ro"),
    )

    override fun setupView(savedInstanceState: Bundle?) {
        Analytics.logEvent(ViewSelectLanguageScreen(source.name))
        binding.splashSelectLanguageTitle.isVisible = source == Source2.SPLASH
        binding.splashSelectLanguageSubTitle.isVisible = source == Source2.SPLASH
        binding.settingLanguageTitle.isVisible = source == Source2.SETTING
        if (source == Source2.SETTING) {
            binding.layoutHeader.setOnClickListener(ClickHandler(this, 3))
        }
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = languageSelection.value
        // Done stays disabled until DoneButtonEnabler turns it on.
        binding.layoutDone.isEnabled = false
        binding.layoutDone.alpha = 0.5f
    }

    /** A pick is kept at once: the splash reads the first-run flag to skip this screen later. */
    override fun onClickItem(lang: Lang) {
        selectedLanguage = lang
        appPref.isFirstTimeOpenApp = false
        if (doneJob == null) {
            val delayMillis = try {
                (RemoteConfigKeys.delaySaveButtonLanguage.second as Number).toLong()
            } catch (e: Exception) {
                e.logException()
                0L
            }
            doneJob = lifecycleScope.launch {
                DoneButtonEnabler(delayMillis, binding, this@SelectLanguageActivity).enable()
            }
        }
    }

    /** The picked language becomes the app's locale; AppCompat keeps it for the next runs. */
    fun applySelectedLanguage() {
        selectedLanguage?.let { AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.code)) }
    }

    fun onDoneButtonEnabled(view: View) {
        view.setOnClickListener(ClickHandler2(11, this, source))
    }
}
