/*
 * Dialog that lists folders to move files into and passes its OK and Cancel taps to an
 * `OnClickDialog` listener. ButterKnife binds `rcv` and `tvTitle` in `onCreate`, so `setUpdatas`
 * and `setTitle` only have an effect once the dialog has been created. Before that the `?.` calls
 * do nothing. The caller fills the list with `setUpdatas` and reads the chosen folder's title back
 * through `getFolder`.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FileMoveAdapter

class MoveFileDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Replaced on every `setUpdatas` call, and its `selectedFolder` is what `getFolder` returns.
     */
    private var chooseFolderAdapter: ChooseFolderAdapter? = null
    private var fileMoveAdapter: FileMoveAdapter? = null

    @JvmField
    @BindView(R.id.rcv_move_file)
    var rcv: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null

    private var onClickDialog: OnClickDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting a window feature has to happen before `setContentView`, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCancelable(true)
        this.setContentView(R.layout.dialog_move_file)
        // Only the layout's own background is drawn, instead of the default window frame.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ButterKnife.bind(this)
    }

    @OnClick(R.id.tv_ok)
    fun onOK() {
        // Neither button dismisses the dialog here, so closing it is left to the listener.
        onClickDialog?.onOK()
    }

    @OnClick(R.id.tv_cancel)
    fun onCancel() {
        onClickDialog?.onCancel()
    }

    fun setUpdatas(folders: List<Folder>) {
        // A new adapter is built each time, so any earlier selection is lost.
        chooseFolderAdapter = ChooseFolderAdapter(context, folders)
        rcv?.adapter = chooseFolderAdapter
    }

    fun setTitle(title: String?) {
        tvTitle?.text = title
    }

    /**
     * This throws if setUpdatas has not been called yet, because chooseFolderAdapter is still null.
     */
    fun getFolder(): String {
        return chooseFolderAdapter!!.selectedFolder.title
    }

    fun setOnClickDialog(onClickDialog: OnClickDialog?) {
        this.onClickDialog = onClickDialog
    }

    interface OnClickDialog {
        fun onOK()
        fun onCancel()
    }
}
