/*
 * Fills a ListViewHolder's five fields with views looked up in its inflated row, and clears them
 * on unbind. Fields whose id is missing stay null. A second unbind throws IllegalStateException,
 * because the stored target is already null.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.caltefen.fitpix.mediavault.R

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding"
class `FolderAdapter$ListViewHolder_ViewBinding`(
    target: FolderAdapter.ListViewHolder,
    source: View
) :
    Unbinder {
    private var target: FolderAdapter.ListViewHolder? = null

    init {
        this.target = target

        // The row's header image is stored in imvFile, and the adapter passes it to onClick.
        target.imvFile = Utils.findOptionalViewAsType(
            source,
            R.id.imv_header,
            "field 'imvFile'",
            ImageView::class.java
        )
        target.imvInfo = Utils.findOptionalViewAsType(
            source,
            R.id.imv_info,
            "field 'imvInfo'",
            ImageView::class.java
        )
        target.tvTitle = Utils.findOptionalViewAsType(
            source,
            R.id.tv_title,
            "field 'tvTitle'",
            TextView::class.java
        )

        target.tvTotal = Utils.findOptionalViewAsType(
            source,
            R.id.tv_total,
            "field 'tvTotal'",
            TextView::class.java
        )
        // Uses a plain findViewById because the field is declared as a View.
        target.bgr = source.findViewById(R.id.bgr)
    }

    override fun unbind() {
        val target = this.target
        checkNotNull(target) { "Bindings already cleared." }
        // Clearing target first is what makes a repeated unbind fail the checkNotNull above.
        this.target = null
        target.imvFile = null
        target.imvInfo = null
        target.tvTitle = null

        target.tvTotal = null
        target.bgr = null
    }
}
