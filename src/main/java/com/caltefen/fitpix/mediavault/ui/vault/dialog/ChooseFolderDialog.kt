/*
 * Modal dialog that lists folders through ChooseFolderAdapter and reports the choice through two
 * callbacks the caller sets before showing it. uploadFiles gets the adapter's selected folder when
 * upload is tapped, cancelUpload runs when cancel is tapped, and both buttons then dismiss the
 * dialog.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder

class ChooseFolderDialog(context: Context, val folders: List<Folder>) : Dialog(context, R.style.Theme_Dialog_Default) {
    @JvmField
    @BindView(R.id.recyclerAlbum)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.upload)
    var upload: Button? = null

    @JvmField
    @BindView(R.id.cancel)
    var cancel: TextView? = null

    var cancelUpload: (() -> Unit)? = null
    var uploadFiles: ((Folder) -> Unit)? = null

    /**
     * Built on first access in initView, so the folders list must already be non-empty by then.
     */
    private val chooseAdapter: ChooseFolderAdapter by lazy { ChooseFolderAdapter(context, folders) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, and ButterKnife.bind after it so
        // the bound views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps don't close it, so the two buttons are the only way out.
        setCancelable(false)
        setContentView(R.layout.dialog_choose_folder)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ButterKnife.bind(this)
        initView()
    }

    private fun initView() {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = chooseAdapter
        cancel?.setOnClickListener {
            cancelUpload?.invoke()
            dismiss()
        }

        upload?.setOnClickListener {
            uploadFiles?.invoke(chooseAdapter.selectedFolder)
            dismiss()
        }

    }
}
