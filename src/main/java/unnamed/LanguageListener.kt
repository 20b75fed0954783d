package unnamed

import co.solvaza.lgremote.views.language.Lang

/** Told which language row the user tapped. */
interface LanguageListener {
    fun onClickItem(lang: Lang)
}
