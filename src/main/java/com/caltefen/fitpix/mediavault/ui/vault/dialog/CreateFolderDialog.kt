/*
 * Dialog for naming a new folder and picking its color and icon, configured through its nested
 * Builder. initView copies the builder's title and default name into the views and wires up the
 * color and icon lists. onOK checks that the name isn't empty, then hands the name, selected color
 * and selected icon to the builder's OnClickDialog. Neither button dismisses the dialog itself, so
 * the listener receives the dialog and decides when to close it. Without a builder, the views keep
 * their layout defaults and both buttons do nothing beyond the empty-name check.
 */
package com.caltefen.fitpix.mediavault.ui.vault.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caltefen.fitpix.mediavault.R
import com.google.android.material.textfield.TextInputLayout

class CreateFolderDialog(
        context: Context,
        themeResId: Int?,
        private val mBuilder: Builder?
) : Dialog(context) {
    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle:TextView? = null

    @JvmField
    @BindView(R.id.edt)
    var edt:EditText? = null

    @JvmField
    @BindView(R.id.edtLayout)
    var edtLayout:TextInputLayout? = null

    @JvmField
    @BindView(R.id.rvColor)
    var rvColor: RecyclerView? = null

    @JvmField
    @BindView(R.id.rvIcons)
    var rvIcons:RecyclerView? = null

    private val folderIconAdapter:FolderIconAdapter by lazy { FolderIconAdapter() }
    private val folderColorAdapter:FolderColorAdapter by lazy { FolderColorAdapter(context.resources?.getIntArray(R.array.folder)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(R.layout.dialog_create_folder)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ButterKnife.bind(this)
        initView()
    }

    private fun initView() {
        if(mBuilder!=null){
            if(!TextUtils.isEmpty(mBuilder.titleFolder)){
                tvTitle?.text = mBuilder.titleFolder
            }

            if(!TextUtils.isEmpty(mBuilder.nameDefaultFolder)){
                edt?.setText(mBuilder.nameDefaultFolder)
            }

            rvColor?.adapter = folderColorAdapter
            rvColor?.setHasFixedSize(true)

            // Icons are laid out six per row.
            rvIcons?.layoutManager = GridLayoutManager(context,6)
            rvIcons?.adapter = folderIconAdapter
            rvIcons?.setHasFixedSize(true)


            // Typing hides the error at once; afterTextChanged then turns the error area back on
            // only when the field ends up empty.
            edt?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    edtLayout?.isErrorEnabled = false
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    edtLayout?.isErrorEnabled = s == null || s.isEmpty()
                }
            })
        }
    }

    @OnClick(R.id.tv_cancel)
    fun onCancel() {
        if (mBuilder != null) {
            if (mBuilder.mOnClickDialog != null) {
                mBuilder.mOnClickDialog!!.onCancel(this)
            }
        }
    }

    @OnClick(R.id.tv_ok)
    fun onOK() {
        // An empty name shows the fill-the-folder error on the input layout and returns before the
        // listener is called, so the dialog stays open.
        if(edt?.text.isNullOrEmpty()){
            edtLayout?.error = context.getString(R.string.fill_the_folder)
            return
        }

        if (mBuilder != null) {
            if (mBuilder.mOnClickDialog != null) {
                mBuilder.mOnClickDialog?.onOK(this,edt?.text.toString(),folderColorAdapter.selectedFolderColor,folderIconAdapter.selectedFolderIcon)
            }
        }
    }

    /**
     * The setters return the builder so calls can be chained; build passes the builder in as the
     * dialog's mBuilder and supplies no theme.
     */
    class Builder {
        var titleFolder: String? = null
        var nameDefaultFolder: String? = null
        var mOnClickDialog: OnClickDialog? = null

        fun setTitle(title: String?): Builder {
            titleFolder = title
            return this
        }

        fun setNameDefault(nameDefault: String?): Builder {
            nameDefaultFolder = nameDefault
            return this
        }

        fun setOnClickListener(mOnClickDialog: OnClickDialog?): Builder {
            this.mOnClickDialog = mOnClickDialog
            return this
        }

        fun build(mContext: Context): CreateFolderDialog {
            return CreateFolderDialog(mContext, null, this)
        }

        /**
         * Both callbacks get the dialog so the implementer can dismiss it. onCancel fires only
         * from the cancel label, not from a back press, which closes the dialog without calling
         * it.
         */
        interface OnClickDialog {
            fun onCancel(mCreateFolderDialog: CreateFolderDialog?)

            fun onOK(mCreateFolderDialog: CreateFolderDialog?, content:String,color:Int,icon:Int?)

        }
    }
}
