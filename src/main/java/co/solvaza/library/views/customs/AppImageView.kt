package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The library's image view for store and settings rows. */
class AppImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
