/*
 * On OK it saves the dialog's selected position under "sort", then reloads the fragment's files
 * and resets its menu. Cancel only dismisses the dialog.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import com.caltefen.fitpix.mediavault.ui.vault.dialog.SortDialog
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper

class SortFileListener(private val sortDialog: SortDialog, private val fragment: DetailVaultFragment) :
    SortDialog.OnClickDialog {
    override fun onOK() {
        PreferencesHelper.putInt("sort", sortDialog.pos)
        fragment.vaultViewModel!!.getAllFiles()
        sortDialog.dismiss()
        fragment.actionChangeMenuDefault()
    }

    override fun onCancel() {
        sortDialog.dismiss()
    }
}
