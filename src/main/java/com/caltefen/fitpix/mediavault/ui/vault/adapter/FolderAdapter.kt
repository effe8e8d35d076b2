/*
 * Shows folders in a RecyclerView as grid cards or list rows, and one isGrid flag sets the style
 * for every item at once. getItemViewType turns that flag into GRID or LIST, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder from the Folder at that
 * position and sends its taps to the OnCLickFolder callback. updateLayoutManager switches the flag
 * and rebinds all items, so holders of the other kind get created. The Context is taken from the
 * parent when a holder is created and then used while binding, so binding depends on an earlier
 * creation.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.utils.ColorUtils

class FolderAdapter(
    private val folders: List<Folder> = emptyList(),
    private val onCLickFolder: OnCLickFolder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until the first onCreateViewHolder call, and each later call replaces it; the
     * Glide calls read it with !!.
     */
    private var context: Context? = null

    /**
     * Holds the views of an item_file card, set in init through the generated
     * `FolderAdapter$GridViewHolder_ViewBinding`; a field stays null when the layout has no view
     * with its id.
     */
    inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.ln_image)
        var lnImage: ConstraintLayout? = null

        @JvmField
        @BindView(R.id.bgr)
        var bgr: View? = null

        @JvmField
        @BindView(R.id.imv_file)
        var imvFile: ImageView? = null

        @JvmField
        @BindView(R.id.tv_title)
        var tvTitle: TextView? = null


        @JvmField
        @BindView(R.id.tv_total)
        var tvTotal: TextView? = null

        @JvmField
        @BindView(R.id.imv_info)
        var imvInfo: ImageView? = null

        @JvmField
        @BindView(R.id.icon)
        var folderIcon: ImageView? = null

        @JvmField
        @BindView(R.id.imv_cover)
        var imvCover: ImageView? = null

        init {
            // Must run here so the fields are filled before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView)
        }

    }

    /**
     * Holds the views of an item_file_list row; here imvFile is bound to R.id.imv_header, not
     * R.id.imv_file.
     */
    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.bgr)
        var bgr: View? = null

        @JvmField
        @BindView(R.id.imv_header)
        var imvFile: ImageView? = null

        @JvmField
        @BindView(R.id.tv_title)
        var tvTitle: TextView? = null


        @JvmField
        @BindView(R.id.tv_total)
        var tvTotal: TextView? = null

        @JvmField
        @BindView(R.id.imv_info)
        var imvInfo: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * onClick also receives the holder's imvFile view, and the listener does not call it when that
     * view is null.
     */
    interface OnCLickFolder {
        fun onClickInfo(folder: Folder)
        fun onClick(folder: Folder, imageView: View)
        fun onLongClick(folder: Folder)
    }

    /**
     * true shows the grid layout, false the list layout
     */

    var isGrid: Boolean = true

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        private const val GRID = 0
        private const val LIST = 1
    }

    /**
     * Any viewType other than GRID or LIST falls back to the grid card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == GRID) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)
            return GridViewHolder(view)
        } else if (viewType == LIST) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false)
            return ListViewHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)

        return GridViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until getItemCount(), so this index stays inside
        // folders.
        val folder = folders[position]
        val color = ColorUtils.randomColor(context)
        if (holder is GridViewHolder) {
            Log.d("LogApp", "color: ${folder.bgrColor}")
            // Parses folder.bgrColor, for example "#FF5722", into an ARGB int; Color.parseColor
            // throws IllegalArgumentException on a string it does not accept, which stops this
            // bind.
            val colorI = Color.parseColor(folder.bgrColor)
            holder.tvTitle?.setText(folder.title)
            // Prepending "" makes the size a String, so setText shows the number and does not read
            // it as a string resource id.
            holder.tvTotal?.setText("" + folder.size)
            holder.bgr?.setBackgroundColor(colorI)
            holder.imvInfo?.setColorFilter(colorI)
            holder.imvFile?.setColorFilter(colorI)
            // A folder without an icon (null) loads nothing, which clears a recycled card's icon.
            Glide.with(context!!).load(folder.coverId).into(holder.folderIcon!!)
            // A folder without a cover ("") loads nothing, so its colour and icon show.
            Glide.with(context!!).load(folder.imageHeader?.ifEmpty { null }).into(holder.imvCover!!)
            holder.imvInfo?.setOnClickListener { onCLickFolder.onClickInfo(folder) }

            holder.itemView.setOnClickListener {
                holder.imvFile?.let { imageView -> onCLickFolder.onClick(folder, imageView) }
            }
        } else {
            // Only grid and list holders are ever created, so any holder that is not a
            // GridViewHolder is a ListViewHolder.
            holder as ListViewHolder
            holder.tvTitle!!.setText(folder.title)
            holder.tvTotal!!.setText("" + folder.size)
            // List rows use the value from ColorUtils.randomColor for this bind, not
            // folder.bgrColor, and each rebind asks for it again.
            holder.bgr!!.setBackgroundColor(color)
            holder.tvTitle!!.setTextColor(color)
            holder.imvInfo!!.setColorFilter(color)
            holder.imvFile!!.setColorFilter(color)
            holder.imvInfo!!.setOnClickListener { onCLickFolder.onClickInfo(folder) }
            holder.itemView.setOnClickListener {
                holder.imvFile?.let { imageView -> onCLickFolder.onClick(folder, imageView) }
            }
        }
        // Returning true consumes the long press, so releasing the touch does not also open the
        // folder.
        holder.itemView.setOnLongClickListener{
            onCLickFolder.onLongClick(folder)
            true
        }
    }

    /**
     * Every position gets the same type, for example LIST for all rows while isGrid is false.
     */
    override fun getItemViewType(position: Int): Int {
        if (!isGrid) {
            return LIST
        }
        return GRID
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    /**
     * Setting isGrid alone would leave rows already shown in the old layout; notifyDataSetChanged
     * makes RecyclerView ask getItemViewType again and build holders of the new type.
     */
    fun updateLayoutManager(isGrid: Boolean) {
        this.isGrid = isGrid
        notifyDataSetChanged()
    }
}
