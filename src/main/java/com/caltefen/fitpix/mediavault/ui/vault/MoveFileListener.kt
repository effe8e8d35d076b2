/*
 * Handles the move dialog's buttons for DetailVaultFragment. On OK it collects the adapter's
 * chosen files and clears the folder cover if one of them is that cover. It then starts moving the
 * files into the chosen hidden folder, doing the work on an io thread and delivering results to
 * the fragment's moveObserver on the main thread. Finally it dismisses the dialog, shows progress
 * and resets the menu.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.view.View
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.ui.vault.dialog.MoveFileDialog
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class MoveFileListener(private val moveFileDialog: MoveFileDialog, private val fragment: DetailVaultFragment) :
    MoveFileDialog.OnClickDialog {
    override fun onOK() {
        // The progress callback, on success, reloads the files, shows the fab, hides the action
        // button and turns off the adapter's show flag.
        fragment.dialogProgress = DialogProgress(
            fragment.context!!
        ) { isSuccess ->
            if (isSuccess) {
                fragment.vaultViewModel!!.getAllFiles()
                fragment.fab!!.visibility = View.VISIBLE
                fragment.buttonAction!!.visibility = View.GONE
                fragment.fileAdapter!!.show = false
            }
        }
        val fileManager = FileManager(fragment.context)
        // The destination is the folder name chosen in the dialog, resolved under
        // Config.PATH_HIDDEN_FOLDER.
        val toFolder = File(Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder())
        val filesList = ArrayList<File>()

        for (f in fragment.fileAdapter!!.fileChosse) {
            val file = File(f.path)
            filesList.add(file)
            // A moved file that was the folder cover clears the cover
            if (f.path == FileManager.readCover(fragment.baseFolder!!.title)) {
                FileManager.insertCover(fragment.baseFolder!!.title, "")
            }
        }
        // The subscription is added to the fragment's compositeDisposable so it can be disposed
        // along with the fragment's others.
        fragment.compositeDisposable!!.add(fileManager.moveFiles(filesList, toFolder, null, null, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(fragment.moveObserver()))
        moveFileDialog.dismiss()
        fragment.dialogProgress!!.show()
        fragment.actionChangeMenuDefault()
    }

    override fun onCancel() {
        moveFileDialog.dismiss()
    }
}
