/*
 * Lists the vault's hidden folders and imports files into them. Folders come from VaultViewModel
 * LiveData; initAdapterData copies them into folderList and rebuilds FolderAdapter, whose
 * callbacks open a folder or show edit dialogs to move, set a cover, unhide, rename or delete.
 * Files to import arrive from a fragment result, the document picker, camera or video capture, or
 * a shared uri; each path stores them in vaultViewModel.chooseFiles and then asks for a target
 * folder through showChooseFolder. FileManager moves files on an RxJava io thread while
 * DialogProgress shows progress, after which originals are removed through deleteFiles or
 * DocumentsContract. The uris, fileIds and multiSelectionDelete fields carry state across these
 * asynchronous steps.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.ads.control.AdmobHelp
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.MainViewModel
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.FileVault
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FolderAdapter
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ChooseFolderDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.CreateFolderDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.EditFolderDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.MoveFileDialog
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.FileOperations
import com.caltefen.fitpix.mediavault.utils.FileUtils
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.show
import com.caltefen.fitpix.mediavault.utils.showHide
import com.caltefen.fitpix.mediavault.utils.showToast
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VaultFragment : BaseFragment() {
    @kotlin.jvm.JvmField
    @BindView(R.id.fabContainer)
    var fabContainer: LinearLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.view_options)
    var viewOptions: View? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fabUrl)
    var fabUrl: ConstraintLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fabVideo)
    var fabVideo: ConstraintLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fabCamera)
    var fabCamera: ConstraintLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fabGallery)
    var fabGallery: ConstraintLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.fabOther)
    var fabOther: ConstraintLayout? = null

    /**
     * Main floating button. Tapping it toggles the option buttons, and its icon, tint and rotation
     * are switched in showHideOptions.
     */
    @kotlin.jvm.JvmField
    @BindView(R.id.fab)
    var fab: FloatingActionButton? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.rcv_folder)
    var rcvFolder: RecyclerView? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.imv_create)
    var imvCreate: TextView? = null

    /**
     * Shown or hidden by the checkLoading observer in initViewModel.
     */
    @kotlin.jvm.JvmField
    @BindView(R.id.loading)
    var loading: ProgressBar? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.appearance)
    var appearance: ImageView? = null

    /**
     * Hidden in onResume once the "premium_product" preference is true.
     */
    @kotlin.jvm.JvmField
    @BindView(R.id.paywall)
    var paywallIcon: ImageView? = null

    /**
     * Visibility follows mainViewModel.premiumVersionActivated in initData: it is hidden while
     * premium is active.
     */
    @kotlin.jvm.JvmField
    @BindView(R.id.adsBanner)
    var adsBanner: LinearLayout? = null

    /**
     * Replaced by a new FolderAdapter on each folder list emission, so it holds no state between
     * loads.
     */
    private var adapter: FolderAdapter? = null
    /**
     * Set just before the camera or video intent starts, and read back when the capture result
     * arrives. It is the file the camera was told to write to.
     */
    private var currentPhotoPath: String? = null
    private var editFolderDialog: EditFolderDialog? = null
    private var dialogProgress: DialogProgress? = null
    /**
     * Non-null once a create or rename dialog has been built. Until then, the getCheckNewFolder
     * observer ignores results.
     */
    private var createFolderDialog: CreateFolderDialog? = null
    /**
     * Scoped to this fragment, so pending import state such as chooseFiles, fileDescriptor,
     * absolutePath and otherFileUri lasts as long as the fragment.
     */
    private val vaultViewModel: VaultViewModel by lazy {
        ViewModelProvider(this).get(
            VaultViewModel::class.java
        )
    }

    /**
     * Scoped to the activity, so shareFileUri, userInteracted and premiumVersionActivated are
     * shared with MainActivity and other fragments.
     */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    /**
     * Set when the system delete prompt is launched for more than one uri. This makes the next
     * deleteFiles call complete instead of prompting again.
     */
    private var multiSelectionDelete = false
    /**
     * Uris and MediaStore ids of gallery items being hidden. They are kept after the move so that
     * moveObserver can ask for the originals to be deleted.
     */
    private var uris: MutableList<Uri> = mutableListOf()
    private var fileIds: MutableList<Long> = mutableListOf()

    /**
     * Copy of the last emitted folders, read by ChooseFolderDialog, the move dialog and onMove.
     */
    private val folderList: MutableList<Folder> = mutableListOf()

    /**
     * Observers are tied to viewLifecycleOwner, so they are attached again each time the view is
     * recreated and stop when it is destroyed.
     */
    override fun initViewModel() {
        vaultViewModel.getFolders()?.observe(viewLifecycleOwner
        ) { folders: List<Folder> ->
            initAdapterData(folders)
            // A selection that arrived before folders were loaded, such as one from the fragment
            // result, becomes a folder choice as soon as the list exists.
            if (vaultViewModel.chooseFiles != null && vaultViewModel.chooseFiles
                    ?.isNotEmpty() == true
            ) {
                showChooseFolder()
            }
        }
        // True means createNewFolder succeeded and the list is reloaded. False means the name is
        // taken, so a toast is shown.
        vaultViewModel.getCheckNewFolder()
            ?.observe(viewLifecycleOwner) { check: Boolean ->
                if (createFolderDialog != null) if (check) {
                    vaultViewModel.getAllFolder()
                } else {
                    showToast(context?.resources?.getString(R.string.folder_name_exists))
                }
            }
        vaultViewModel.checkLoading().observe(viewLifecycleOwner) { check: Boolean
            ->
            loading?.showHide(check)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A selection from another screen arrives here. With "isOther" the bundle holds the File
        // list directly. Otherwise it holds FileVault entries, whose ids and uris replace those in
        // fileIds and uris so the originals can be removed later through deleteFiles.
        this.setFragmentResultListener(KEY_CHOOSE_FILES) { _, bundle->
            sendEvent("select_file")
            // Starts empty, so the "isOther" branch can simply replace it with the list from the
            // bundle.
            var files:MutableList<File> = mutableListOf()
            // Cleared first so ids and uris from an earlier selection are never passed to
            // deleteFiles with this one.
            fileIds.clear()
            uris.clear()
            if (bundle.getBoolean("isOther")) {
                files = bundle.getSerializable("files") as MutableList<File>
            } else {
                val chooseFiles: List<FileVault> = bundle.getSerializable("files") as List<FileVault>
                for (i in chooseFiles.indices) {
                    files.add(
                        File(
                            chooseFiles[i].path
                        )
                    )
                    fileIds.add(chooseFiles[i].id)
                    uris.add(chooseFiles[i].uri)
                }
            }
            // Only stored here. The folder observer in initViewModel opens the folder choice once
            // the view and folder list exist.
            vaultViewModel.chooseFiles = files
        }
    }

    /**
     * With a context and at least one folder, a ChooseFolderDialog is shown: picking a folder
     * imports into it, and cancelling drops all pending import state. Otherwise the screen enters
     * a pick mode where the user taps a folder in the list, and the adapter's onClick then calls
     * importFilesToFolder.
     */
    private fun showChooseFolder() {
        if (context != null) {
            if (folderList.isNotEmpty())
            {
                ChooseFolderDialog(requireContext(),folderList).apply {
                    // A null folder from the dialog is ignored, which leaves chooseFiles pending.
                    uploadFiles = {
                        if (it != null) {
                            importFilesToFolder(it)
                        }
                    }
                    // Clearing uris and fileIds here means cancelling never deletes originals. The
                    // toolbar and drawer go back to their normal state.
                    cancelUpload = {
                        vaultViewModel.chooseFiles = null
                        vaultViewModel.absolutePath = null
                        vaultViewModel.fileDescriptor = null
                        vaultViewModel.otherFileUri = null
                        uris.clear()
                        fileIds.clear()
                        showIconCenter()
                        setStageDrawerLayout(false)
                        setNavigationIcon(R.drawable.ic_dark_menu_base)
                    }
                    show()
                }
                // Skips the pick mode below, since the dialog handles the choice.
                return
            }
        }
        // Fallback pick mode: centred title, close icon, and the create and add buttons hidden
        // until importFilesToFolder shows them again.
        setTitleToolbarCenter("Select the album to import")
        setStageDrawerLayout(true)
        setNavigationIcon(R.drawable.ic_paywall_close)
        imvCreate?.gone()
        fab?.gone()
    }

    /**
     * Runs on every start, so the toolbar is shown and the drawer stage reset even after returning
     * from other screens.
     */
    public override fun onStart() {
        super.onStart()
        showHideToolbarActivity(true)
        setStageDrawerLayout(false)
    }

    /**
     * folderList mirrors the latest folder list. The move and choose dialogs read it, so it must be
     * refreshed before the adapter is rebuilt.
     */
    private fun initAdapterData(folders: List<Folder>) {
        folderList.clear()
        folderList.addAll(folders)

        // Reports the total file count across folders as a bucketed user property.
        sendFilesCount(folders.map { it.size })

        adapter = FolderAdapter(folders, object : FolderAdapter.OnCLickFolder {
            override fun onClick(folder: Folder, imageView: View) {
                // baseFolder is set before either branch, so it holds the tapped folder for
                // whichever screen or import follows.
                baseFolder = folder
                // While an import is pending, tapping a folder imports into it instead of opening
                // it.
                if (vaultViewModel.chooseFiles != null && vaultViewModel.chooseFiles
                        ?.isNotEmpty() == true
                ) {
                    importFilesToFolder(folder)
                } else {
                    // The detail screen receives only the folder title under "folder_name".
                    navigate(
                        (R.id.action_nav_vault_to_detailVaultFragment),
                        bundleOf(Pair("folder_name", folder.title))
                    )
                }
            }

            override fun onLongClick(folder: Folder) {
                // A new dialog is made on each long press. The listener below captures this
                // folder.
                editFolderDialog = EditFolderDialog(requireContext(), R.style.Theme_Dialog_Default)
                editFolderDialog?.setOnClickDialog(object : EditFolderDialog.OnClickDialog {
                    override fun onCancel() {
                        editFolderDialog?.dismiss()
                    }

                    override fun onMove() {
                        // Collects the titles of every folder in folderList, including the one
                        // being moved from.
                        val title: MutableList<String> = mutableListOf()
                        for (item: Folder in folderList) {
                            title.add(item.title)
                        }
                        showDialogMoveFile(title, folder)
                        editFolderDialog!!.dismiss()
                    }

                    override fun onSetCover() {
                        baseFolder = folder
                        navigate((R.id.action_nav_vault_to_setcover))
                        editFolderDialog!!.dismiss()
                    }

                    // Each file in the hidden folder is paired with its original location, which
                    // FileManager.readOldPath looks up by file name. revertFiles then restores
                    // them off the main thread. If the folder is missing, an empty list is
                    // reverted.
                    override fun onUnhide() {
                        val fileManager: FileManager = FileManager(context)
                        val files:MutableList<android.util.Pair<File,File>> = mutableListOf()
                        val folderPath = File(Config.PATH_HIDDEN_FOLDER + File.separator + folder.title)
                        if(folderPath.exists()){
                            for (i in folderPath.listFiles()!!.indices){
                                val file = File(fileManager.readOldPath(folderPath.listFiles()!![i].name))
                                files.add(android.util.Pair(folderPath.listFiles()!![i],file))
                                // Clears the folder cover when it points at a file about to leave
                                // the folder.
                                if (folderPath.listFiles()!![i].absolutePath == FileManager.readCover(
                                        folder.title
                                    )){
                                    FileManager.insertCover(folder.title,"")
                                }

                            }
                        }
                        compositeDisposable?.add(fileManager.revertFiles(files)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(revertObserver()))
                        editFolderDialog!!.dismiss()
                        // The progress dialog is shown after the revert is subscribed, and
                        // revertObserver updates it.
                        dialogProgress!!.show()
                    }

                    override fun onRename() {
                        editFolderDialog!!.dismiss()
                        showDialogRenameFolder(folder.title)
                    }

                    override fun onDelete() {
                        // The folder directory goes recursively through FileManager.deleteDir,
                        // then its cover text file is removed. If the path does not exist, nothing
                        // happens and the dialog stays open.
                        val folderPath = File(Config.PATH_HIDDEN_FOLDER + File.separator + folder.title)
                        if (folderPath.exists()) {
                            if(folderPath.isDirectory){
                                FileManager.deleteDir(folderPath)
                            } else{
                                folderPath.delete()
                            }
                            val cover: File =
                                File(Config.PATH_COVER_FOLDER + File.separator + folder.title + ".txt")
                            if (cover.exists()) cover.delete()
                            editFolderDialog!!.dismiss()
                            // Reloading folders makes the observer rebuild the adapter without the
                            // deleted folder.
                            vaultViewModel.getAllFolder()
                        }
                    }
                })
                editFolderDialog!!.show()
                editFolderDialog!!.setTitle(folder.title)
                // isNoEmpty is only called for folders with at least one file.
                if (folder.size > 0) {
                    editFolderDialog!!.isNoEmpty()
                }
            }

            // The info button opens the same edit dialog as a long press.
            override fun onClickInfo(folder: Folder) {
                onLongClick(folder)
            }
        })
        // A two-column grid is set first, then the saved choice applied. If "is_grid" is stored as
        // true, checkIsGrid(true) returns at once and the grid stays. If false, a vertical list is
        // set and the adapter is told.
        rcvFolder?.layoutManager = GridLayoutManager(context, 2)
        rcvFolder?.adapter = adapter
        checkIsGrid(PreferencesHelper.getBoolean("is_grid", true))
    }

    /**
     * Sums every folder's size and maps the total to a bucket. For sizes 3 and 8, the total is 11,
     * which gives "files_in_storage_10_49".
     */
    private fun sendFilesCount(count: List<Int>) {
        var counter = 0
        count.forEach {
            counter += it
        }
        // An empty vault (total 0 or below) sends no property at all.
        if (counter <= 0) return
        // Buckets are half-open: 10 falls in 10_49 and 1000 or more in 1000_plus.
        val value = when {
            1 <= counter && counter < 10 -> {
                "files_in_storage_0_9"
            }
            10 <= counter && counter < 50 -> {
                "files_in_storage_10_49"
            }
            50 <= counter && counter < 100 -> {
                "files_in_storage_50_99"
            }
            100 <= counter && counter < 500 -> {
                "files_in_storage_100_499"
            }
            500 <= counter && counter < 1000 -> {
                "files_in_storage_500_999"
            }
            else -> {
                "files_in_storage_1000_plus"
            }
        }

        sendUserProperty(
            mapOf(
                "files_in_storage" to value
            )
        )

    }

    /**
     * Hides the pending files in the given folder. moveObserver(false) marks this as an import, so
     * on completion it removes the originals.
     */
    private fun importFilesToFolder(folder: Folder) {
        // Returns with nothing to import, which can happen if a folder is tapped after the
        // selection was cleared.
        val chooseFiles = vaultViewModel.chooseFiles ?: return
        sendEvent("items_moved_to_folder", bundleOf("files_count" to chooseFiles.size))
        val fileManager = FileManager(context)
        val folderPath = File(Config.PATH_HIDDEN_FOLDER + File.separator + folder.title)
        // fileDescriptor and absolutePath come from the document picker or capture result and are
        // passed along with the files to moveFiles.
        compositeDisposable?.add(
            fileManager.moveFiles(chooseFiles, folderPath,vaultViewModel.fileDescriptor,vaultViewModel.absolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(moveObserver(false))
        )
        dialogProgress?.show()
        showIconCenter()
        // Pending state is cleared right after subscribing. otherFileUri, uris and fileIds are
        // left in place, because moveObserver's onComplete reads them to delete the originals.
        vaultViewModel.chooseFiles = null
        vaultViewModel.absolutePath = null
        vaultViewModel.fileDescriptor = null
        setStageDrawerLayout(false)
        setNavigationIcon(R.drawable.ic_dark_menu_base)
        // Restores the buttons hidden by the pick mode in showChooseFolder.
        imvCreate?.show()
        fab?.show()
    }

    /**
     * Moves every file of one folder into the folder chosen in MoveFileDialog. The dialog's list
     * is filled from folderList after it is shown.
     */
    private fun showDialogMoveFile(name: List<String>, folder: Folder) {
        val moveFileDialog = MoveFileDialog(requireContext(), R.style.Theme_Dialog_Default)
        moveFileDialog.show()
        moveFileDialog.setOnClickDialog(object : MoveFileDialog.OnClickDialog {
            override fun onCancel() {
                moveFileDialog.dismiss()
            }

            override fun onOK() {
                val fileManager = FileManager(context)
                // Destination is the hidden root joined with the folder name the dialog returns.
                val moveTo = File(Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder())
                var files = mutableListOf<File>()
                // A missing source folder leaves the list empty, so nothing is moved.
                val currentFolder = File(Config.PATH_HIDDEN_FOLDER, folder.title).takeIf { it.exists() }
                if (currentFolder != null) {
                    files = currentFolder.listFiles().toMutableList()
                }
                // The cover of the source folder is cleared if it is one of the files being moved.
                for (i in files.indices) {
                    if (files[i].absolutePath == FileManager.readCover(folder.title)) {
                        FileManager.insertCover(folder.title, "")
                    }
                }
                // No descriptor or absolute path is needed for files already inside the vault.
                // moveObserver() defaults to a folder-to-folder move.
                compositeDisposable?.add(
                    fileManager.moveFiles(files, moveTo,null,null,true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver())
                )
                dialogProgress?.show()
                moveFileDialog.dismiss()
            }
        })
        moveFileDialog.setUpdatas(folderList)
    }

    /**
     * Observer for unhiding. Each pair from revertFiles is handed to
     * dialogProgress.setCurrentValue, and onComplete marks the dialog completed with the unhide
     * text.
     */
    private fun revertObserver(): DisposableObserver<android.util.Pair<Int, Int>> {
        return object : DisposableObserver<android.util.Pair<Int,Int>>() {
            override fun onNext(progress: android.util.Pair<Int, Int>) {
                dialogProgress!!.setCurrentValue(
                    progress.first!!, progress.second!!
                )
            }

            /**
             * Errors only dismiss the dialog, with no message.
             */
            override fun onError(e: Throwable) {
                dialogProgress!!.dismiss()
            }

            override fun onComplete() {
                dialogProgress!!.completed(
                    context!!.resources.getString(R.string.unhide),context!!.resources.getString(R.string.unhide)
                )
            }
        }
    }

    /**
     * Shared observer for file moves. isMoveFiles is true for folder-to-folder moves and false for
     * imports, where the originals are removed after the move.
     */
    private fun moveObserver(isMoveFiles: Boolean = true): DisposableObserver<android.util.Pair<Int, Int>> {
        return object : DisposableObserver<android.util.Pair<Int,Int>>() {
            override fun onNext(progress: android.util.Pair<Int, Int>) {
                dialogProgress?.setCurrentValue(
                    progress.first!!, progress.second!!
                )
            }

            override fun onError(e: Throwable) {
                dialogProgress?.dismiss()
                if (context != null) showToast(getString(R.string.move_failed))
            }

            override fun onComplete() {
                // File data is reloaded on every successful move before either branch runs.
                vaultViewModel.getAllFiles()
                if(isMoveFiles){
                    // Turns off the ad for this completion. The DialogProgress callback in
                    // initView sees showAd false, skips the ad and sets it back to true, so only
                    // this one completion is ad-free.
                    vaultViewModel.showAd = false
                    dialogProgress?.completed(
                        context!!.resources.getString(R.string.move), context!!.resources.getString(R.string.move)
                    )
                }
                else{
                    // Runs when FileOperations.hasSdkHigherThan(Q) holds and a gallery selection
                    // left uris and ids. deleteFiles completes the dialog itself, so the return
                    // skips the completion below.
                    if (FileOperations.hasSdkHigherThan(Build.VERSION_CODES.Q) && uris.isNotEmpty() && fileIds.isNotEmpty()) {
                        // The originals are removed through the system delete request
                        deleteFiles(uris, fileIds)
                        return
                    }
                    // For a picked document, the source is deleted through DocumentsContract.
                    // Failures are only printed, and the uri is cleared so it cannot be deleted
                    // twice.
                    vaultViewModel.otherFileUri?.let {
                        ("deleted other file : ${vaultViewModel.otherFileUri}").log()
                        try {
                            DocumentsContract.deleteDocument(
                                requireActivity().contentResolver,
                                it
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        vaultViewModel.otherFileUri = null
                    }
                    dialogProgress?.completed(
                        context?.resources?.getString(R.string.hide),
                        context?.resources?.getString(R.string.hide)
                    )
                }
            }
        }
    }

    /**
     * ButterKnife sends clicks on all these ids to this method.
     */
    @OnClick(
        R.id.appearance,
        R.id.fabUrl,
        R.id.fabVideo,
        R.id.fabCamera,
        R.id.fabGallery,
        R.id.fabOther,
        R.id.fab,
        R.id.imv_create,
        R.id.paywall,
        R.id.view_options
    )
    fun onClick(mView: View) {
        when (mView.id) {
            // Tapping the options area and tapping the main button both flip the current option
            // visibility.
            R.id.view_options -> {
                showHideOptions(!viewOptions!!.isShown)
            }
            R.id.fab -> {
                showHideOptions(!viewOptions!!.isShown)
            }
            // Closes the options, then opens the gallery picker with GALLERY 0 and MAIN_ON_CHOOSE
            // true.
            R.id.fabGallery -> {
                showHideOptions(!viewOptions!!.isShown)
                sendEvent("click_main_fab_gallery")
                navigate(
                    (R.id.action_vaultFragment_to_addGalleryFragment), bundleOf(
                        Pair("GALLERY", 0),
                        Pair("MAIN_ON_CHOOSE", true)
                    )
                )
            }
            // Camera capture starts only inside the camera permission callback. Any exception,
            // including a null or non-BaseActivity activity, is only printed.
            R.id.fabCamera -> try {
                showHideOptions(!viewOptions!!.isShown)
                sendEvent("click_main_fab_camera")
                (activity as BaseActivity<*>?)!!.askPermissionCamera {
                    dispatchTakePictureIntent()
                    // The callback is a lambda returning a nullable value, so null is returned.
                    null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.fabVideo -> try {
                showHideOptions(!viewOptions!!.isShown)
                sendEvent("click_main_fab_video")
                (activity as BaseActivity<*>?)!!.askPermissionCamera {
                    dispatchCaptureVideoIntent()
                    null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The document picker opens only after storage permission, through openDirectory.
            R.id.fabOther -> try {
                showHideOptions(!viewOptions!!.isShown)
                sendEvent("click_main_fab_other")

                (activity as BaseActivity<*>?)?.askPermissionStorage {
                    openDirectory()
                    null
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.imv_create -> {
                showDialogNewFolder()
            }
            // setStageDrawerLayout(true) is applied before navigating to the paywall with a back
            // button.
            R.id.paywall -> {
                setStageDrawerLayout(true)
                sendEvent("ms_btn_premium")
                navigate(
                    (R.id.action_nav_vault_to_paywall), bundleOf(
                        Pair("backbtn", true)
                    )
                )
            }
            R.id.appearance -> {
                sendEvent("ms_btn_appearance")
                navigate(
                    R.id.action_nav_vault_to_setting_appearance,
                    bundleOf("set_stage" to true)
                )
            }
        }
    }

    /**
     * Fades fabUrl and the options area in or out. When showing, views become visible at the
     * animation start, and when hiding they become gone at its end, so the fade is seen either
     * way. The main button rotates by 180 degrees and swaps its icon and colours. Each call sends
     * "click_main_fab", even when options are closed after an import.
     */
    private fun showHideOptions(isShow: Boolean) {
        sendEvent("click_main_fab")
        YoYo.with(if (isShow) Techniques.FadeIn else Techniques.FadeOut)
            .duration(if (isShow) 100 else 50)
            .onStart {
                if (isShow) showFabs()
            }.onEnd {
                if (!isShow) hideFabs()
            }.playOn(fabUrl)
        YoYo.with(if (isShow) Techniques.FadeIn else Techniques.FadeOut)
            .duration(100)
            .onStart {
                if (isShow) {
                    viewOptions!!.visibility = View.VISIBLE
                }
            }.onEnd {
                if (!isShow) {
                    viewOptions!!.visibility = View.GONE
                }
            }.playOn(viewOptions)
        Toolbox.rotateView(fab, 0, if (isShow) 180 else -180)
        fab?.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(
                if (isShow) R.color.white else R.color.color_45007B
            )
        )
        fab?.setImageResource(if (isShow) R.drawable.ic_baseline_close_24 else R.drawable.ic_dark_add)
        fab?.setColorFilter(resources.getColor(if (isShow) R.color.color_333333 else R.color.white))
    }

    /**
     * Makes the four option buttons visible. fabUrl is only faded, never shown or hidden here.
     */
    private fun showFabs() {
        fabCamera?.show()
        fabGallery?.show()
        fabOther?.show()
        fabVideo?.show()
    }

    private fun hideFabs() {
        fabCamera?.gone()
        fabGallery?.gone()
        fabOther?.gone()
        fabVideo?.gone()
    }

    /**
     * Opens the system document picker for any openable file type, asking for read and persistable
     * permission. The result comes back in onActivityResult as REQUEST_FILE.
     */
    private fun openDirectory() {
        navigateFileManager(true)
        val intent: Intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            type = "*/*"
        }
        startActivityForResult(intent, REQUEST_FILE)
    }


    /**
     * Sets up the options menu and the shared progress dialog, then waits for storage permission
     * before loading folders.
     */
    public override fun initView() {


        setHasOptionsMenu(true)

        // Each completed progress dialog reloads folders, then either shows an ad or re-arms
        // showAd for the next completion.
        dialogProgress = DialogProgress(requireContext()) { completed ->
            if (completed) {
                vaultViewModel.getAllFolder()
                if (vaultViewModel.showAd) {
                    showAd()
                } else {
                    vaultViewModel.showAd = true
                }
            }
        }
        // isForceLockScreen is true while the permission prompt is up and reset inside the
        // callback. The exception handler only prints.
        try {
            (activity as? MainActivity)?.isForceLockScreen = true
            (activity as? BaseActivity<*>)?.askPermissionStorage {
                (activity as? MainActivity)?.isForceLockScreen = false
                (activity as? BaseActivity<*>)?.permissionAlertDialog = null
                // First run only: core folders are created, the tap-target hint is scheduled, and
                // the flag is stored false so this block never repeats.
                if (PreferencesHelper.getBoolean("firt install", true)) {
                    FolderUseCase().initCoreFolder()
                    mainViewModel.userInteracted = false
                    showTargetView()
                    PreferencesHelper.putBoolean("firt install", false)
                }
                // Folders load only inside the permission callback, so nothing is listed until
                // storage permission is granted.
                vaultViewModel.getAllFolder()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Grid, list and sort items are handled here. action_like is consumed with no action, and all
     * other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_grid -> checkIsGrid(true)
            R.id.action_list -> checkIsGrid(false)
            R.id.action_sort_folder -> navigate(R.id.action_nav_vault_to_sort_folder, null)
        }
        return if (item.itemId == R.id.action_like) true else super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume: it hides the paywall icon for premium users, shows any permission
     * dialog the activity kept, and reloads folders once when the app-wide isNeedRefresh flag is
     * set.
     */
    override fun onResume() {
        super.onResume()
        if (PreferencesHelper.getBoolean("premium_product", false)) {
            paywallIcon?.gone()
        }
        sendEvent("show_main_screen")
        (activity as? BaseActivity<*>)?.permissionAlertDialog?.show()

        if (App.getInstance().isNeedRefresh) {
            vaultViewModel.getAllFolder()
            App.getInstance().isNeedRefresh = false
        }
        // A picture or video shared to the app (handed on by the lock screen, read by MainActivity
        // after this screen was made) is imported the way a picked document is: the user chooses
        // its folder.
        mainViewModel.shareFileUri?.let { uri ->
            mainViewModel.shareFileUri = null
            // A result is built by hand and sent through the REQUEST_FILE branch, so shared files
            // take the picker's path and folder choice. shareFileUri is cleared first, so a later
            // resume does not import it again.
            onActivityResult(REQUEST_FILE, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    /**
     * Applies and saves grid or list mode. On a fresh install, initAdapterData passes true,
     * "is_grid" reads as false here, so a grid is set and true is stored.
     */
    private fun checkIsGrid(isGrid: Boolean) {
        // Asking for a grid when one is already saved does nothing, because initAdapterData has
        // already set it.
        if (isGrid && PreferencesHelper.getBoolean("is_grid", false)) return
        if (isGrid) {
            rcvFolder?.layoutManager = GridLayoutManager(context, 2)
        } else {
            rcvFolder?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter?.updateLayoutManager(isGrid)
        PreferencesHelper.putBoolean("is_grid", isGrid)
    }

    /**
     * Builds the create dialog. The folder is made by vaultViewModel.createNewFolder, and the
     * getCheckNewFolder observer either reloads the list or shows a duplicate name toast.
     */
    private fun showDialogNewFolder() {
        sendEvent("show_dialog_new_folder")
        createFolderDialog =
            CreateFolderDialog.Builder()
                .setTitle(getString(R.string.new_folder))
                .setOnClickListener(object : CreateFolderDialog.Builder.OnClickDialog {
                    override fun onCancel(mCreateFolderDialog: CreateFolderDialog?) {
                        sendEvent("canceled_dialog_new_folder")
                        mCreateFolderDialog?.dismiss()
                    }

                    override fun onOK(
                        mCreateFolderDialog: CreateFolderDialog?,
                        content: String,
                        color: Int,
                        icon: Int?
                    ) {
                        vaultViewModel.createNewFolder(content, color, icon)
                        // The dialog closes at once, before the view model reports whether the
                        // name was free.
                        mCreateFolderDialog?.dismiss()
                        sendEvent("created_new_folder")
                    }
                }).build(requireContext())
        createFolderDialog?.show()
    }

    /**
     * Reuses the create dialog with the current name prefilled. Only the name from onOK is used;
     * color and icon are ignored.
     */
    private fun showDialogRenameFolder(nameCurrent: String) {
        createFolderDialog =
            CreateFolderDialog.Builder()
                .setTitle(getString(R.string.rename))
                .setNameDefault(nameCurrent)
                .setOnClickListener(object : CreateFolderDialog.Builder.OnClickDialog {
                    override fun onCancel(mCreateFolderDialog: CreateFolderDialog?) {
                        mCreateFolderDialog?.dismiss()
                    }

                    override fun onOK(
                        mCreateFolderDialog: CreateFolderDialog?,
                        content: String,
                        color: Int,
                        icon: Int?
                    ) {
                        // The folder directory and its cover text file are both named after the
                        // folder, so they are renamed in step. Otherwise the cover would be lost
                        // for the new name. A name another folder with files holds is refused.
                        val folder: File =
                            File(Config.PATH_HIDDEN_FOLDER + File.separator + nameCurrent)
                        // On a failed rename the toast is shown and the dialog stays open, so the
                        // user can try another name.
                        if (!folder.renameTo(File(Config.PATH_HIDDEN_FOLDER + File.separator + content))) {
                            showToast(context?.resources?.getString(R.string.folder_name_exists))
                            return
                        }
                        val cover: File = File(
                            Config.PATH_COVER_FOLDER + File.separator + nameCurrent + ".txt"
                        )
                        // The result of renaming the cover file is ignored, so a folder without a
                        // cover renames normally.
                        cover.renameTo(File(Config.PATH_COVER_FOLDER + File.separator + content + ".txt"))
                        vaultViewModel.getAllFolder()
                        mCreateFolderDialog?.dismiss()
                    }
                }).build(requireContext())
        createFolderDialog?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, mMenuInflater: MenuInflater) {
        mMenuInflater.inflate(R.menu.menu_main_vault, menu)
    }

    /**
     * The banner ad is loaded into this view only when the "premium_product" preference is false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(!PreferencesHelper.getBoolean("premium_product", false))
            AdmobHelp.getInstance()?.loadBannerFragment(requireActivity(),view)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_vault
    }

    /**
     * Creates a file for the photo and has the camera write straight into it through a
     * FileProvider uri. The authority packageName + ".provider" must match the provider declared
     * for the app. If the file cannot be created, the IOException is dropped and no camera starts.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = FileManager.createImageFile(context)
            currentPhotoPath = photoFile.absolutePath
        } catch (ex: IOException) {
        }
        if (photoFile != null) {
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            (activity as MainActivity?)!!.isForceLockScreen = true
            // Request code 1: photo capture
            startActivityForResult(takePictureIntent, DetailVaultFragment.REQUEST_TAKE_PHOTO)
        }
    }

    /**
     * Works like dispatchTakePictureIntent for video, but also starts only when some app resolves
     * ACTION_VIDEO_CAPTURE.
     */
    private fun dispatchCaptureVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = FileManager.createVideoFile(context)
            currentPhotoPath = photoFile.absolutePath
        } catch (ex: IOException) {
        }
        if (photoFile != null) {
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                photoFile
            )
            if (takeVideoIntent.resolveActivity(requireContext().packageManager) != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                (activity as MainActivity?)!!.isForceLockScreen = true
                // Request code 2: video capture
                startActivityForResult(takeVideoIntent, DetailVaultFragment.REQUEST_VIDEO_CAPTURE)
            }
        }
    }

       /**
        * Handles results from the delete prompt, the document picker and both captures. Each
        * successful branch fills a new file list into chooseFiles and opens the folder choice.
        */
       override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val files:MutableList<File> = mutableListOf()
            when (requestCode) {
                // Permission was granted, so deleteFiles runs again with the same pending uris and
                // ids.
                REQUEST_PERMISSION_DELETE ->{
                    sendEvent("permission_dialog_move_file_allow")
                    deleteFiles(uris, fileIds)
                }
                REQUEST_FILE ->{
                    if (data != null) {
                        val uri:Uri? = data.data
                        if(uri != null){
                            sendEvent("select_file")
                            showHideOptions(false)
                            try {
                                // The descriptor is opened read-only and kept for moveFiles. If
                                // opening fails, the error is only printed.
                                vaultViewModel.fileDescriptor = requireActivity().contentResolver.openFileDescriptor(
                                    uri, "r"
                                )?.fileDescriptor
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }

                            // If FileUtils cannot resolve a path, nothing is queued and no folder
                            // choice appears.
                            val path = FileUtils.getPath(requireContext(), uri)

                            if (path != null) {
                                "uri: $path".log()
                                files.add(File(path))
                                vaultViewModel.chooseFiles = files
                                vaultViewModel.otherFileUri = uri
                                "unhind path: $uri".log()
                                // A path containing "cache", in any case, gets a Download-folder
                                // absolute path built from its file name. For example,
                                // ".../cache/photo.jpg" becomes
                                // "/storage/emulated/0/Download/photo.jpg".
                                if (path.contains("cache", true)) {
                                    vaultViewModel.absolutePath =
                                        "/storage/emulated/0/Download/${path.substringAfterLast('/')}"
                                    "absolutePath: ${vaultViewModel.absolutePath}".log()
                                }
                            }
                            if (vaultViewModel.chooseFiles != null && vaultViewModel.chooseFiles
                                    ?.isNotEmpty() == true
                            ) {
                                showChooseFolder()
                            }
                        }
                    }
                }
                // Video capture result
                DetailVaultFragment.REQUEST_VIDEO_CAPTURE ->{
                    try {
                        var selectedImage: Uri? = null
                        if (data != null) {
                            selectedImage = data.data
                        }

                        FileManager.getPath(
                            activity, selectedImage
                        )
                        // A null currentPhotoPath throws here and is caught, so no import starts.
                        val file = File(currentPhotoPath!!)
                        files.add(file)
                        vaultViewModel.chooseFiles = files
                        // The absolute path is the camera folder plus the captured file's name.
                        // For "clip.mp4" it is "/storage/emulated/0/DCIM/Camera/clip.mp4".
                        vaultViewModel.absolutePath = "/storage/emulated/0/DCIM/Camera/${file.name}"
                        if (vaultViewModel.chooseFiles != null && vaultViewModel.chooseFiles
                                ?.isNotEmpty() == true
                        ) {
                            showChooseFolder()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Photo capture result
                DetailVaultFragment.REQUEST_TAKE_PHOTO ->{
                    // Closes the options and enters pick mode before showChooseFolder, which may
                    // replace it with the dialog.
                    showHideOptions(false)
                    setTitleToolbarCenter("Select the album to import")
                    setStageDrawerLayout(true)
                    setNavigationIcon(R.drawable.ic_paywall_close)
                    BitmapFactory.decodeFile(currentPhotoPath)
                    val file = File(currentPhotoPath!!)
                    files.add(file)
                    vaultViewModel.chooseFiles = files
                    vaultViewModel.absolutePath = "/storage/emulated/0/DCIM/Camera/${file.name}"
                    if (vaultViewModel.chooseFiles != null && vaultViewModel.chooseFiles
                            ?.isNotEmpty() == true
                    ) {
                        showChooseFolder()
                    }
                }
            }

        }
        else{
            // Only a refused delete prompt is handled. A cancelled picker or capture leaves
            // nothing pending.
            when (requestCode) {
                REQUEST_PERMISSION_DELETE ->{
                    sendEvent("permission_dialog_move_file_deny")
                    // The flag is reset so that asking again through the positive button shows the
                    // system prompt anew.
                    multiSelectionDelete = false
                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(getString(R.string.added_not_hidden))
                    builder.setNegativeButton(
                        android.R.string.ok,
                        DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            // Choosing OK gives up deleting: the files are already hidden, the
                            // pending uris and ids are dropped, and the dialog completes with the
                            // "added" text.
                            uris.clear()
                            fileIds.clear()
                            vaultViewModel.getAllFolder()
                            dialogProgress?.completed(getString(R.string.add),getString(R.string.added))
                        })
                    builder.setPositiveButton(
                        getString(R.string.give_permission)
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        deleteFiles(uris, fileIds)
                    }
                    builder.create()
                    builder.show()
                }
            }

        }
    }

    /**
     * This does nothing when there is nothing to delete. A non-null response from FileOperations
     * is a system request that is launched with REQUEST_PERMISSION_DELETE, and a granted result
     * calls this method again. When more than one uri was pending, multiSelectionDelete stays set,
     * so the second call completes the dialog instead of prompting again; completing clears the
     * flag and the pending uris and ids for the next import.
     */
    private fun deleteFiles(uris: List<Uri>, fileIds: List<Long>) {
        // With no uris and no ids, nothing is deleted and the progress dialog is not completed.
        if (uris.isEmpty() && fileIds.isEmpty()) return
        // Runs in lifecycleScope, so the request stops if the fragment is destroyed.
        lifecycleScope.launch {
            val response = FileOperations.deleteFiles(requireContext(),uris, fileIds)
            if (response != null && !multiSelectionDelete) {
                sendEvent("permission_dialog_move_file_show")
                // With a single uri the flag stays false. After the grant, the second call
                // completes only if FileOperations then returns null.
                multiSelectionDelete = uris.size > 1
                // The prompt's result comes back to onActivityResult as REQUEST_PERMISSION_DELETE.
                startIntentSenderForResult(response, REQUEST_PERMISSION_DELETE, null,0,0,0,null)
            }
            else{
                "image deleted".log()
                multiSelectionDelete = false
                this@VaultFragment.uris.clear()
                this@VaultFragment.fileIds.clear()
                dialogProgress?.completed(
                    context?.resources?.getString(R.string.hide),
                    context?.resources?.getString(R.string.hide)
                )
            }
        }
    }

    /**
     * The banner is hidden while premium is active and shown otherwise, following the shared
     * LiveData.
     */
    override fun initData() {
        mainViewModel.premiumVersionActivated.observe(viewLifecycleOwner){
            adsBanner?.showHide(!it)
        }
    }


    /**
     * Waits 4000 ms on the main thread, then points at the main button unless
     * mainViewModel.userInteracted became true. lifecycleScope cancels the wait if the fragment is
     * destroyed.
     */
    private fun showTargetView() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(4000)
            if (mainViewModel.userInteracted == true) return@launch
            TapTargetView.showFor(
                activity, TapTarget.forView(
                    fab,
                    getString(R.string.tab_target_fab_title),
                    getString(R.string.tab_target_fab_des)
                )
                    .outerCircleColor(R.color.color_B455FF)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(25)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(20)
                    .descriptionTextColor(R.color.white)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(false)
                    .targetRadius(65)
                    .transparentTarget(false),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        showHideOptions(!viewOptions!!.isShown)
                    }
                }
            )
        }
    }


    /**
     * The request codes 100 and 101 must stay distinct from DetailVaultFragment's REQUEST_TAKE_PHOTO
     * (1) and REQUEST_VIDEO_CAPTURE (2), used here for capture results.
     */
    companion object {
        const val REQUEST_PERMISSION_DELETE = 100
        const val REQUEST_FILE = 101
        /**
         * Result key for selections sent from another screen. The bundle carries "files" and, for
         * plain File lists, "isOther" set to true.
         */
        const val KEY_CHOOSE_FILES = "key_choose_files"
        const val KEY_CHOOSE_FILES_OTHER = "key_choose_files_other"
    }
}
