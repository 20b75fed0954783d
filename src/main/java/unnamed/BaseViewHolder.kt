package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * It adds no state; the item view is passed straight to RecyclerView.ViewHolder.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
