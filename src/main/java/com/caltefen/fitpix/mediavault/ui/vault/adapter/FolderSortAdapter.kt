/*
 * Shows each folder's title, size, color and cover, and keeps a private copy of the list that
 * drags reorder. ItemMoveCallback calls onRowMoved while a row is dragged and onRowClear when it
 * is let go. Only onRowClear renumbers the folders and saves them. The Disposable of each save is
 * kept, and the next drop disposes it before starting a new save.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.utils.ItemMoveCallback
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections

/**
 * The folders in their saved order, reordered by dragging (ItemMoveCallback). When a row is
 * dropped every folder takes its position as pos and onSortFolder saves the new order.
 */
class FolderSortAdapter(
    private val context: Context?,
    folders: List<Folder>,
    recyclerView: RecyclerView,
    private val onSortFolder: OnSortFolder
) : RecyclerView.Adapter<FolderSortAdapter.SortHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * A copy, so reordering never touches the list the caller passed in.
     */
    private val folders: MutableList<Folder> = folders.toMutableList()
    /**
     * The last save started by onRowClear. It is disposed before the next save starts.
     */
    private var saving: Disposable? = null

    init {
        recyclerView.setHasFixedSize(true)
    }

    fun interface OnSortFolder {
        fun onSort(folders: List<Folder>): Disposable
    }

    inner class SortHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: CircleImageView = view.findViewById(R.id.imv_header)
        val title: TextView = view.findViewById(R.id.tv_title)
        val total: TextView = view.findViewById(R.id.tv_total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_file_list_sort, parent, false))

    override fun onBindViewHolder(holder: SortHolder, position: Int) {
        val folder = folders[position]
        holder.title.text = folder.title
        holder.total.text = folder.size.toString()
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        folder.bgrColor?.let { holder.header.circleBackgroundColor = Color.parseColor(it) }
        folder.coverId?.let { holder.header.setImageResource(it) }
    }

    override fun getItemCount() = folders.size

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Negative positions, such as NO_POSITION from a holder that is being removed, are
        // ignored.
        if (fromPosition < 0 || toPosition < 0) return
        // A swap equals a move only between neighbours. For example, a move from 2 to 3 exchanges
        // those two rows.
        Collections.swap(folders, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // Example: dragging C to the top of [A, B, C] gives [C, A, B], and their pos values become
        // 0, 1 and 2.
        folders.forEachIndexed { index, folder -> folder.pos = index }
        saving?.dispose()
        // onSort gets a copy, so later drags cannot change a list that a running save is still
        // reading.
        saving = onSortFolder.onSort(folders.toList())
    }
}
