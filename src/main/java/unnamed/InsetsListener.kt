package unnamed

import androidx.core.view.OnApplyWindowInsetsListener

/** Told a screen's window insets (see [HomeLayoutHelper.applyInsets]). */
typealias InsetsListener = OnApplyWindowInsetsListener
