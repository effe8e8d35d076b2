/*
 * Binds a fixed list of folders to album rows and hands taps on to a listener. Each row shows a
 * formatted title and a cover loaded by Glide. A tap or a long press passes that row's folder to
 * OnCLickGallery.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltefen.fitpix.databinding.ItemGalleryBinding
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder

/**
 * The device's albums (one per media-store bucket): the newest picture as cover, the name and the
 * number of items. A tap hands the album on.
 */
class GalleryAdapter(
    private val context: Context?,
    private val folders: List<Folder>,
    private val onCLickGallery: OnCLickGallery
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]
        /**
         * The format string import_album_title gets the title first and the item count second.
         */
        holder.binding.tvTitle.text =
            holder.itemView.context.getString(R.string.import_album_title, folder.title, folder.size)
        /**
         * Glide is bound to the adapter's context, not the row's. With a null context no cover is
         * loaded.
         */
        context?.let { Glide.with(it).load(folder.imageHeader).into(holder.binding.imvFile) }
        holder.itemView.setOnClickListener { onCLickGallery.onClick(folder) }
        /**
         * Returning true consumes the long press, so no click follows it.
         */
        holder.itemView.setOnLongClickListener {
            onCLickGallery.onLongClick(folder)
            true
        }
    }

    override fun getItemCount(): Int = folders.size

    interface OnCLickGallery {
        fun onClick(folder: Folder)
        fun onLongClick(folder: Folder)
    }
}
