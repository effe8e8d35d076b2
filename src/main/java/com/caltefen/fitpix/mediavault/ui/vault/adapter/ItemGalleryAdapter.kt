/*
 * Lists an album's files for picking and keeps the chosen ones in fileChosse, which callers read
 * directly. Each bind loads the thumbnail and shows the tick and overlay according to whether the
 * item is in that list. It also sets a tap that toggles the item, redraws its row and reports the
 * new count along with a Folder built from the file. selectAll and clearAll change the whole
 * choice at once and report the count the same way.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltefen.fitpix.databinding.ItemImageBinding
import com.caltefen.fitpix.databinding.ItemVideoBinding
import com.caltefen.fitpix.mediavault.model.FileVault
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.showHide

/**
 * The pictures and videos of one album, to pick: a tap adds the item to fileChosse or takes it
 * out, and onChange reports (chosen, total). type 1 shows every item as a video; with type 0 each
 * item shows as what it is.
 */
class ItemGalleryAdapter(
    private val context: Context?,
    private val files: List<FileVault>,
    private val onAction: OnAction,
    private val type: Int
) : RecyclerView.Adapter<ItemGalleryAdapter.ViewHolder>() {

    /**
     * Checked with contains and remove, so it relies on FileVault equality. It outlives binds, so
     * recycled rows redraw their chosen state from it.
     */
    val fileChosse = ArrayList<FileVault>()

    class ViewHolder(
        itemView: View,
        val imvFile: ImageView,
        val imvChecked: ImageView,
        val overlay: View,
        val duration: android.widget.TextView?
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * View type 1 inflates the video layout, which has a duration label. Type 0 inflates the image
     * layout, whose holder gets null for duration.
     */
    override fun getItemViewType(position: Int): Int =
        if (type == 1 || files[position].isVideo) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val b = ItemVideoBinding.inflate(inflater, parent, false)
            ViewHolder(b.root, b.imvFile, b.imvChecked, b.view, b.tvDuration)
        } else {
            val b = ItemImageBinding.inflate(inflater, parent, false)
            ViewHolder(b.root, b.imvFile, b.imvChecked, b.view, null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = files[position]
        context?.let { Glide.with(it).load(item.path).into(holder.imvFile) }
        // On image rows duration is null, so this assignment is skipped.
        holder.duration?.text = Toolbox.convertDuration(item.duration)
        val chosen = fileChosse.contains(item)
        holder.imvChecked.showHide(chosen)
        holder.overlay.showHide(chosen)
        holder.itemView.setOnClickListener {
            if (fileChosse.contains(item)) fileChosse.remove(item) else fileChosse.add(item)
            // adapterPosition is read when the tap happens, so the row redrawn is where the holder
            // sits now.
            notifyItemChanged(holder.adapterPosition)
            onAction.onChange(fileChosse.size, files.size)
            // The Folder passed on carries only the file's name and path, together with the
            // thumbnail's view.
            onAction.onClick(Folder().apply { title = item.fileName; imageHeader = item.path }, holder.imvFile)
        }
        holder.itemView.setOnLongClickListener {
            onAction.onLongClick(Folder().apply { title = item.fileName; imageHeader = item.path })
            // Returning false leaves the long press unconsumed, so lifting the finger also
            // performs the click and toggles the item.
            false
        }
    }

    override fun getItemCount(): Int = files.size

    fun selectAll() {
        fileChosse.clear()
        fileChosse.addAll(files)
        // Every row's tick may change, so all rows are redrawn.
        notifyDataSetChanged()
        onAction.onChange(fileChosse.size, files.size)
    }

    /**
     * Clears the choice only when everything is chosen (the select-all box being unticked), so
     * unticking it after taking one item out leaves the others chosen.
     */
    fun clearAll() {
        if (fileChosse.size == files.size) {
            fileChosse.clear()
            notifyDataSetChanged()
            onAction.onChange(fileChosse.size, files.size)
        }
    }

    interface OnAction {
        fun onClick(folder: Folder, imageView: View)
        fun onChange(fileChossed: Int, total: Int)
        fun onLongClick(folder: Folder)
    }
}
