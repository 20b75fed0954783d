package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.lgremote.databinding.ItemLanguageBinding

/** One language row; the adapter sets [binding] right after creating it. */
class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ItemLanguageBinding
}
