/*
 * Fills a GridViewHolder's fields with views looked up in its inflated card, and clears them on
 * unbind. The constructor looks up each id in source. Each optional lookup leaves a field null
 * when the layout lacks that id. unbind nulls every field and the stored target, so the holder no
 * longer keeps its views.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.caltefen.fitpix.mediavault.R

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding"
class `FolderAdapter$GridViewHolder_ViewBinding`(
    target: FolderAdapter.GridViewHolder,
    source: View
) :
    Unbinder {
    /**
     * Nullable so that unbind can record that the bindings have been cleared.
     */
    private var target: FolderAdapter.GridViewHolder? = null

    init {
        this.target = target

        target.imvFile = Utils.findOptionalViewAsType(
            source,
            R.id.imv_file,
            "field 'imvFile'",
            ImageView::class.java
        )

        target.tvTitle = Utils.findOptionalViewAsType(
            source,
            R.id.tv_title,
            "field 'tvTitle'",
            TextView::class.java
        )
        target.lnImage = Utils.findOptionalViewAsType(
            source,
            R.id.ln_image,
            "field 'lnImage'",
            ConstraintLayout::class.java
        )

        target.tvTotal = Utils.findOptionalViewAsType(
            source,
            R.id.tv_total,
            "field 'tvTotal'",
            TextView::class.java
        )
        // Uses a plain findViewById because the field is declared as a View.
        target.bgr = source.findViewById(R.id.bgr)

        target.imvInfo = Utils.findOptionalViewAsType(
            source,
            R.id.imv_info,
            "field 'imvInfo'",
            ImageView::class.java
        )

        target.folderIcon = Utils.findOptionalViewAsType(
            source,
            R.id.icon,
            "field 'folderIcon'",
            ImageView::class.java
        )

        target.imvCover = Utils.findOptionalViewAsType(
            source,
            R.id.imv_cover,
            "field 'imvCover'",
            ImageView::class.java
        )
    }

    /**
     * A second call finds target already null and throws IllegalStateException with "Bindings
     * already cleared."
     */
    override fun unbind() {
        val target = this.target
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        target.imvFile = null
        target.tvTitle = null
        target.lnImage = null

        target.tvTotal = null

        target.bgr = null

        target.imvInfo = null
        target.folderIcon = null
        target.imvCover = null
    }
}
