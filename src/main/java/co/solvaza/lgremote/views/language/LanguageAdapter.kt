/*
 * Shows a list of Lang items in a RecyclerView and highlights at most one chosen row. Tapping a
 * row sends its Lang to the listener and records its position. Every row is then rebound, so only
 * that position shows the selected background and a checked checkbox.
 */
package co.solvaza.lgremote.views.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solvaza.lgremote.databinding.ItemLanguageBinding

import unnamed.DrawableRes
import unnamed.LanguageListener
import unnamed.LanguageViewHolder

class LanguageAdapter(
    private val listItem: List<Lang>,
    actionFrom: SelectLanguageActivity.Source2
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * -1 matches no adapter position, so every row binds as unselected until the first tap.
     */
    var selectedPosition: Int = -1 // No selection initially
    var listener: LanguageListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val itemBinding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = LanguageViewHolder(itemBinding.root)
        holder.binding = itemBinding
        itemBinding.root.setOnClickListener {
            val position = holder.adapterPosition
            // Ignores taps while the holder has no valid adapter position.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onClickItem(listItem[position])
            selectedPosition = position
            // Rebinds all rows so the previously selected row loses its highlight.
            notifyDataSetChanged()
        }
        return holder
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = listItem[position]
        val binding = holder.binding
        val isSelected = position == selectedPosition


        binding.rootView.setBackgroundResource(if (isSelected) DrawableRes.bg_select_lang_selected else DrawableRes.bg_select_lang_un_select)
        binding.checkbox.isChecked = isSelected

        binding.title.text = model.name
    }

    override fun getItemCount(): Int {
        return listItem.size
    }
}
