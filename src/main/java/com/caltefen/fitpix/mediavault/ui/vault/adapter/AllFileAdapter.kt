/*
 * Binds each FileModel of lstData to a row. Folders show a title, child count and arrow; files
 * show size and creation date; every row gets an icon picked from the MIME type of its path. Taps
 * and long taps go to ItemFileClick with the item and its position, and the check mark shows
 * whether the path is in selected. addAll replaces the whole list, and updateItemView redraws
 * every row after selected has changed.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltefen.fitpix.databinding.ItemAllFileFolderBinding
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.FileModel
import com.caltefen.fitpix.mediavault.utils.DateUtils
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.showHide
import java.util.Date

/**
 * The entries of one device folder in the all-files browser: the way up first (when there is
 * one), then folders and files. selected holds the chosen paths; the fragment changes it and
 * asks for a redraw.
 */
class AllFileAdapter(
    val lstData: MutableList<FileModel>,
    private val selected: List<String>,
    private val itemFileClick: ItemFileClick
) : RecyclerView.Adapter<AllFileAdapter.ViewHolder>() {

    /** The entries that can be chosen: all but the way up. */
    val itemCountNotParent: Int
        get() = lstData.count { !it.isParentFolder }

    class ViewHolder(val binding: ItemAllFileFolderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * lstData is the list object the caller passed in, so clearing it here also empties the
     * caller's list.
     */
    fun addAll(list: List<FileModel>) {
        lstData.clear()
        lstData.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItemView() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAllFileFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lstData[position]
        val b = holder.binding
        val context = holder.itemView.context
        // The way-up row shows its fileName inside the import_parent_folder string instead of on
        // its own.
        b.tvTitle.text = if (item.isParentFolder) context.getString(R.string.import_parent_folder, item.fileName) else item.fileName
        b.imNext.showHide(item.isFolder && !item.isParentFolder)
        b.tvTotal.showHide(item.isFolder && !item.isParentFolder)
        // The count is set even on rows where tvTotal is hidden.
        b.tvTotal.text = item.numberFileChild.toString()
        // Folders get an empty description. A file shows its size, two spaces, then the date in
        // yyyy/MM/dd form.
        b.tvDescription.text = if (item.isFolder) "" else
            Toolbox.formatSize(item.fileSize) + "  " + DateUtils.getStampByDate(Date(item.timeCreate), "yyyy/MM/dd")
        // A path with no known MIME type gets an empty string, which falls through to the document
        // icon.
        val mime = FileManager.getMimeType(item.path) ?: ""
        when {
            item.isFolder -> b.imIcon.setImageResource(R.drawable.vault_ic_files)
            // Images and videos get a Glide thumbnail of the file itself, and every other type
            // gets a fixed icon.
            mime.startsWith("image") || mime.startsWith("video") -> Glide.with(context).load(item.path).into(b.imIcon)
            mime.startsWith("audio") -> b.imIcon.setImageResource(R.drawable.ic_audio)
            else -> b.imIcon.setImageResource(R.drawable.ic_file_document)
        }
        // selected.contains does a linear search on every bind.
        b.imChecked.showHide(selected.contains(item.path))
        // adapterPosition is read at tap time, not at bind time, so it follows any moves. It is
        // RecyclerView.NO_POSITION (-1) while the row's position is pending.
        holder.itemView.setOnClickListener { itemFileClick.onItemFileClickListener(item, holder.adapterPosition) }
        // Returning true consumes the long press, so no plain click follows it.
        holder.itemView.setOnLongClickListener {
            itemFileClick.onItemFileLongclickListener(item, holder.adapterPosition)
            true
        }
    }

    override fun getItemCount(): Int = lstData.size

    interface ItemFileClick {
        fun onItemFileClickListener(fileModel: FileModel, index: Int)
        fun onItemFileLongclickListener(fileModel: FileModel, index: Int)
    }
}
