package unnamed

import android.view.View
import androidx.recyclerview.widget.c0

/**
 * It adds no state; the item view is passed straight to c0.
 */
abstract class BaseViewHolder(view: View) : c0(view)
