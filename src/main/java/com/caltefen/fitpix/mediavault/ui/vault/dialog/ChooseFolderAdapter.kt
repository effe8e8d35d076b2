/*
 * Shows a single-choice list of folders, each row tinted with the folder's background color and
 * showing its cover. A row tap stores the folder and its position, then rebinds every row so
 * onBindViewHolder moves the check mark and highlight to that one row. The first folder is chosen
 * from the start, and the owning dialog reads selectedFolder when the user confirms.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.show

class ChooseFolderAdapter(val context: Context, val folders: List<Folder>) :
    RecyclerView.Adapter<ChooseFolderAdapter.ItemHolder>() {
    /**
     * selectedPos and selectedFolder both start on row 0; folders[0] throws on an empty list, so
     * the list must hold at least one folder.
     */
    var selectedPos = 0
    var selectedFolder = folders[0]

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.container)
        val title: TextView = view.findViewById(R.id.title)
        val icon: ImageView = view.findViewById(R.id.icon)
        val folder: ImageView = view.findViewById(R.id.folder)
        val checkbox: ImageView = view.findViewById(R.id.checkbox)

        init {
            container?.let {
                container.setOnClickListener {
                    selectedFolder = folders[adapterPosition]
                    checkbox.show()
                    selectedPos = adapterPosition
                    selectedPos.toString().log()
                    // Rebinding every row is needed because the previously selected row must also
                    // hide its check mark and go back to a white background.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val folder = folders[position]
        // bgrColor must be a string Color.parseColor accepts, such as "#RRGGBB", or binding this
        // row throws.
        val color = Color.parseColor(folder.bgrColor)


        holder.title.text = folder.title
        holder.folder.setColorFilter(color)
        // A folder without a cover (null coverId) loads nothing, which clears a recycled row's
        // icon.
        Glide.with(context).load(folder.coverId).into(holder.icon)

        if (selectedPos == position) {
            holder.checkbox.show()
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E7DCFF))
        } else {
            holder.checkbox.gone()
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getItemCount() = folders.size
}
