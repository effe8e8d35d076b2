/*
 * Shows a fixed set of twelve folder icon drawables and lets the user pick one. A tap marks that
 * icon's `Icon` as checked, tints it with the accent colour, stores its drawable id in
 * `selectedFolderIcon`, and unchecks the icon tapped before it by using `prevPos` and
 * `notifyItemChanged`. The checked state is kept on each `Icon` rather than on the views, so
 * rebinding a recycled holder shows the right tint.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.mediavault.R

class FolderIconAdapter : RecyclerView.Adapter<FolderIconAdapter.IconHolder>() {

    private val icons = mutableListOf<Icon>()
    /**
     * Null until the first tap, and then it holds the drawable resource id of the tapped icon, not
     * its position.
     */
    var selectedFolderIcon: Int? = null

    init {
        icons.add(Icon(R.drawable.ic_folder_icon_1))
        icons.add(Icon(R.drawable.ic_folder_icon_2))
        icons.add(Icon(R.drawable.ic_folder_icon_3))
        icons.add(Icon(R.drawable.ic_folder_icon_4))
        icons.add(Icon(R.drawable.ic_folder_icon_5))
        icons.add(Icon(R.drawable.ic_folder_icon_6))
        icons.add(Icon(R.drawable.ic_folder_icon_7))
        icons.add(Icon(R.drawable.ic_folder_icon_8))
        icons.add(Icon(R.drawable.ic_folder_icon_9))
        icons.add(Icon(R.drawable.ic_folder_icon_10))
        icons.add(Icon(R.drawable.ic_folder_icon_11))
        icons.add(Icon(R.drawable.ic_folder_icon_12))
    }

    /**
     * Position of the last tapped icon, or -1 before any tap, so the next tap knows which icon to
     * uncheck.
     */
    var prevPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.folder_icon_item, parent, false)
        return IconHolder(view)
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val icon = icons[position]
        holder.icon.setImageResource(icon.id)
        // Both branches set the filter because recycled holders keep whatever tint they had
        // before.
        if (icon.checked) {
            holder.icon.setColorFilter(ContextCompat.getColor(holder.icon.context, R.color.colorAccent))
        } else {
            holder.icon.setColorFilter(null)
        }
    }

    override fun getItemCount(): Int {
        return icons.size
    }

    inner class IconHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.folderIcon)

        init {
            icon.setOnClickListener {
                val sIcon = icons[adapterPosition]
                selectedFolderIcon = sIcon.id
                sIcon.checked = true
                // Only the tapped view is tinted directly, and the old one is refreshed through a
                // rebind.
                icon.setColorFilter(ContextCompat.getColor(icon.context, R.color.colorAccent))

                // Tapping the same icon twice leaves it checked. For example, tapping 2 and then 5
                // sets icons[2].checked to false, rebinds position 2 so its tint is cleared, and
                // sets prevPos to 5.
                if (prevPos != -1 && prevPos != adapterPosition) {
                    icons[prevPos].checked = false
                    notifyItemChanged(prevPos)
                }
                prevPos = adapterPosition
            }
        }

    }

    /**
     * `checked` is the per-item selection flag that `onBindViewHolder` reads.
     */
    data class Icon(val id: Int, var checked: Boolean = false)

}
