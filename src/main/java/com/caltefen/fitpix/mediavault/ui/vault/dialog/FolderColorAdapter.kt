/*
 * Shows a row of color swatches and keeps the user's pick in selectedFolderColor, which
 * CreateFolderDialog reads on confirm. A tap records the color and position, then rebinds all rows
 * so only the tapped swatch shows its check.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.show

class FolderColorAdapter(private val colorList : IntArray?) : RecyclerView.Adapter<FolderColorAdapter.ColorHolder>() {
    /**
     * Starts as the first color (a non-null empty array throws here) while selectedPos is -1, so
     * no swatch shows a check before the first tap. A null array gives zero rows.
     */
    var selectedFolderColor = colorList?.get(0) ?: R.color.colorAccent
    var selectedPos = -1

    inner class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val color = view.findViewById<ImageView>(R.id.color)
        val checkIcon = view.findViewById<ImageView>(R.id.check)

        init {
            color.setOnClickListener {
                // adapterPosition indexes the same array the row was bound from, so the stored
                // color matches the tapped swatch.
                selectedFolderColor = colorList?.get(adapterPosition) ?: R.color.colorAccent
                checkIcon.show()
                selectedPos = adapterPosition
                selectedPos.toString().log()
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ColorHolder(LayoutInflater.from(parent.context).inflate(R.layout.folder_color_item,parent,false))

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        colorList?.let {
            val color = it[position]
            selectedPos.toString().log()
            if (selectedPos == position){
                holder.checkIcon.show()
            }else{
                holder.checkIcon.gone()
            }
            holder.color.setColorFilter(color)
        }
    }

    override fun getItemCount() = colorList?.size ?: 0
}
