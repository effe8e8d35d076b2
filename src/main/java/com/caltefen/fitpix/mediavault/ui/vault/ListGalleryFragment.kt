/*
 * Lists the images or videos of one device media bucket so the user can select files and move them
 * into a hidden vault folder. The view model's gallery LiveData rebuilds the selectable adapter,
 * and the toolbar select-all checkbox and the adapter's change callback keep each other in step.
 * Tapping move takes one of three paths. With the folder-dialog argument, each file is imported
 * into the folder named after its source package. With the choose argument, the selection is
 * handed back as a fragment result. Otherwise the files are moved into the base folder under a
 * progress dialog, and on newer SDKs the originals are then removed through a system request
 * answered in onActivityResult, which reads the shared uris and fileIds lists.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Pair
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.FileVault
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity
import com.caltefen.fitpix.mediavault.ui.vault.adapter.ItemGalleryAdapter
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ChooseFolderDialog
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.FileOperations
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.filePackage
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.showHide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor callbacks are optional: finishChooseImage gets the file count when a
 * folder-dialog import ends, skip runs from the skip text and previous runs from the back arrow.
 */
class ListGalleryFragment(private val finishChooseImage: ((count: Int) -> Unit)? = null,
                          private val skip: (() -> Unit)? = null, private val previous: (() -> Unit)? = null) :
        BaseFragment() {
    @JvmField
    @BindView(R.id.rcv)
    var rcv: RecyclerView? = null

    @JvmField
    @BindView(R.id.btn_move)
    var btnMove: Button? = null

    @JvmField
    @BindView(R.id.loading)
    var loading: ProgressBar? = null

    /**
     * The view model is created in initViewModel, and its LiveData feeds the adapter and the
     * loading spinner.
     */
    private var vaultViewModel: VaultViewModel? = null
    /**
     * This adapter is replaced each time a gallery list arrives, so any earlier selection is
     * dropped.
     */
    private var adapter: ItemGalleryAdapter? = null
    /**
     * This stays null until onCreateOptionsMenu inflates the menu, so the adapter callbacks guard
     * it.
     */
    private var checkBox: CheckBox? = null
    /**
     * The progress dialog is built in initView and is driven by moveObserver and deleteFiles.
     */
    private var dialogProgress: DialogProgress? = null

    /**
     * This holds only the default-path move subscription and is cleared in onDestroy, while the
     * per-file folder imports go to compositeDisposable instead.
     */
    private val disposable = CompositeDisposable()

    @JvmField
    @BindView(R.id.topBar)
    var topBar: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.skip)
    var skipTv: TextView? = null

    @JvmField
    @BindView(R.id.back)
    var back: ImageView? = null

    override fun initViewModel() {
        vaultViewModel = ViewModelProvider(this).get(VaultViewModel::class.java)
        // Both gallery observers assign the same adapter field, so whichever list emits last is
        // the one shown. All the observers are tied to the view lifecycle.
        vaultViewModel?.getImagesGallery()?.observe(viewLifecycleOwner, Observer { vaults: List<FileVault> -> initAdapterImageData(vaults) })
        vaultViewModel?.getVideosGallery()?.observe(viewLifecycleOwner, Observer { vaults: List<FileVault> -> initAdapterVideoData(vaults) })
        vaultViewModel?.checkLoading()?.observe(viewLifecycleOwner, Observer { show: Boolean -> loading?.showHide(show) })
    }


    /**
     * Builds the image adapter, passing type 0 as the last argument. Its onChange ticks the
     * select-all box only when every item is chosen: with 5 of 5 chosen it is checked, and with 4
     * of 5 it is not.
     */
    private fun initAdapterImageData(vaults: List<FileVault>) {
        adapter = ItemGalleryAdapter(context, vaults, object : ItemGalleryAdapter.OnAction{
            override fun onClick(folder: Folder, imageView: View) {

            }

            override fun onChange(fileChossed: Int, total: Int) {
                checkBox?.isChecked = fileChossed == total
            }

            override fun onLongClick(folder: Folder) {

            }
        }, 0)
        rcv?.adapter = adapter
    }

    /**
     * Same as the image adapter but with type 1 for videos. The rcv!! call throws if the view has
     * not been bound yet.
     */
    private fun initAdapterVideoData(vaults: List<FileVault>) {
        adapter = ItemGalleryAdapter(context, vaults, object : ItemGalleryAdapter.OnAction{
            override fun onClick(folder: Folder, imageView: View) {

            }

            override fun onChange(fileChossed: Int, total: Int) {
                if (checkBox != null) checkBox!!.isChecked = fileChossed == total
            }

            override fun onLongClick(folder: Folder) {

            }
        }, 1)
        rcv!!.adapter = adapter
    }

    override fun initView() {
        setHasOptionsMenu(true)
        // The dialog's callback navigates to the vault detail screen and shows an ad only when it
        // reports completion.
        dialogProgress = DialogProgress(requireContext()) { completed: Boolean ->
            if (completed) {
                navigate(R.id.action_listGalleryFragment_to_detailVaultFragment)
                showAd()
            }
        }
        // The top bar with the skip and back controls is shown only when the MAIN_SHOW_SKIP_STEP
        // argument is true.
        topBar?.showHide(showSkipTv)
        skipTv?.setOnClickListener {
            skip?.invoke()
        }

        back?.setOnClickListener {
            previous?.invoke()
        }

        initABTestColor()
    }

    @OnClick(R.id.btn_move)
    fun onClickMove() {
        // The check is true both for a null adapter (null != false) and for an empty selection, so
        // either case shows the toast.
        if (adapter?.fileChosse?.isEmpty() != false) {
            Toast.makeText(context, resources.getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                // Copies the selection into three parallel lists, so index i of files, fileIds and
                // uris refers to the same item. The shared lists are cleared first so that a later
                // delete sees only this move.
                val files = arrayListOf<File>()
                fileIds.clear()
                uris.clear()
                for (i in 0 until adapter!!.fileChosse.size) {
                    val file = File(adapter!!.fileChosse[i].path)
                    files.add(file)
                    fileIds.add(adapter!!.fileChosse[i].id)
                    uris.add(adapter!!.fileChosse[i].uri)
                }
                // In folder-dialog mode nothing is moved here; a dialog that already exists is
                // shown again, otherwise the folders are loaded once and the files are imported
                // when they arrive; a later tap while that import is set up adds nothing.
                if (isShowFolderDialog == true) {
                    if (chooseFolderDialog != null) {
                        chooseFolderDialog!!.show()
                    } else if (vaultViewModel?.folders?.hasObservers() != true) {
                        vaultViewModel?.getAllFolder()
                        vaultViewModel?.folders?.observe(viewLifecycleOwner) {
                            showChooseFolder(it, files)
                        }
                    }
                    return@launch
                }

                // In choose mode nothing is moved: the chosen items go back under
                // "key_choose_files" and the app navigates to the vault screen.
                if (arguments?.getBoolean("MAIN_ON_CHOOSE", false) == true) {
                    setFragmentResult("key_choose_files", bundleOf(
                        "files" to adapter!!.fileChosse,
                        "isOther" to false
                    ))
                    navigate(R.id.action_listGalleryFragment_to_vaultFragment)
                    return@launch
                }
                val fileManager = FileManager(context)
                // The default target is the hidden root plus the title of baseFolder. The move
                // runs on the io scheduler and reports back on the main thread to moveObserver.
                val folder = File(Config.PATH_HIDDEN_FOLDER + File.separator + baseFolder?.title)
                disposable.add(fileManager.moveFiles(files, folder)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(moveObserver(files.size)))
                dialogProgress?.show()
            }
        }
    }


    /**
     * Imports each file into the folder whose title equals the package segment of the file's path,
     * and skips files with no match. Example: with 3 files where only the first matches, file 0 is
     * imported, and when unmatched index 2 is reached, finishChooseImage(3) fires at once.
     */
    private fun showChooseFolder(folder: List<Folder>, files: List<File>) {
        files.forEachIndexed { index, file ->
            folder.firstOrNull { it.title == file.absolutePath.filePackage() }?.let {
                importFilesToFolder(it, listOf(file), index, files.size)
            } ?: run { if (index == files.size - 1) finishChooseImage?.invoke(files.size) }
        }
    }

    /**
     * Moves a single file per call. pos and filesCount let only the import at the last index
     * report completion, while any error reports the full count immediately.
     */
    private fun importFilesToFolder(folder: Folder, files: List<File>, pos: Int, filesCount: Int) {
        loading?.showHide(true)
        // files_count here is always 1, because showChooseFolder passes a one-element list.
        sendEvent("items_moved_to_folder", bundleOf("files_count" to files.size))

        val fileManager = FileManager(context)
        val folderDir = File(Config.PATH_HIDDEN_FOLDER + File.separator + folder.title)

        // This overload also takes the view model's fileDescriptor and absolutePath.
        compositeDisposable?.add(fileManager.moveFiles(files, folderDir,vaultViewModel?.fileDescriptor, vaultViewModel?.absolutePath)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: DisposableObserver<Pair<Int, Int>>(){
                override fun onNext(t: Pair<Int, Int>) {

                }

                override fun onError(e: Throwable) {
                    loading?.showHide(false)
                    finishChooseImage?.invoke(filesCount)

                }

                override fun onComplete() {
                    loading?.showHide(false)
                    if (pos == filesCount - 1) {
                        finishChooseImage?.invoke(filesCount)
                    }
                }

            }))
    }

    /**
     * Relays (done, total) progress pairs to the dialog. fileSize is used only for the completion
     * event.
     */
    private fun moveObserver(fileSize: Int): DisposableObserver<Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(progress: Pair<Int, Int>) {
                dialogProgress?.setCurrentValue(progress.first, progress.second)
            }

            override fun onError(e: Throwable) {
                // On error the dialog is dismissed without completed, so its callback does not
                // navigate.
                dialogProgress?.dismiss()
                sendEvent("items_moved_error" + e.message)
            }

            override fun onComplete() {
                sendEvent("items_moved_to_folder", bundleOf("files_count" to fileSize))

                // On newer Android versions the originals have to be removed through the system
                if (FileOperations.hasSdkHigherThan(Build.VERSION_CODES.Q)) {
                    deleteFiles(uris, fileIds)
                } else {
                    dialogProgress?.completed(context?.resources?.getString(R.string.hide), context?.resources?.getString(R.string.hide))
                }
            }
        }
    }

    private fun deleteFiles(uris: List<Uri>, fileIds: List<Long>) {
        lifecycleScope.launch {
            // The context is captured before the suspend call, and nothing happens if the fragment
            // is already detached.
            val context = this@ListGalleryFragment.context ?: return@launch

            // A null result means the originals are gone. Otherwise the result is an IntentSender
            // for the system confirmation, whose answer returns through onActivityResult with
            // REQUEST_PERMISSION_DELETE.
            when (val result = FileOperations.deleteFiles(context, uris, fileIds)) {
                null -> {
                    log("image deleted")
                    dialogProgress?.completed(context.resources?.getString(R.string.hide), context.resources?.getString(R.string.hide))
                }
                else -> {
                    // The first system request is always launched; after that the flag stays false
                    // for a single uri, so every retry asks again, while with several uris a
                    // second non-null result is treated as finished (a refusal clears the flag, so
                    // a retry after it asks again).
                    if (!multiSelectionDelete) {
                        multiSelectionDelete = uris.size > 1
                        startIntentSenderForResult(result, REQUEST_PERMISSION_DELETE, null, 0, 0, 0, null)
                    } else {
                        log("image deleted")
                        dialogProgress?.completed(context.resources?.getString(R.string.hide), context.resources?.getString(R.string.hide))
                    }
                }
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_list_gallery
    }

    override fun initData() {
        // Waits 200 ms on the main looper before loading. ID names the bucket. getInt returns 0
        // when GALLERY is absent, so in that case images are loaded and any other value loads
        // videos.
        Handler().postDelayed({
            if (arguments != null) {
                val id = arguments?.getString("ID")
                setTitleToolbarCenter("")
                if (arguments?.getInt("GALLERY") == 0) {
                    vaultViewModel!!.getMediaBucket(id)
                } else {
                    vaultViewModel!!.getVideosBucket(id)
                }
            }
        }, 200)
    }

    override fun onStart() {
        super.onStart()
        // Enables the drawer and shows the activity toolbar each time the fragment becomes
        // visible.
        setStageDrawerLayout(true)
        showHideToolbarActivity(true)
    }

    override fun onResume() {
        super.onResume()
        sendEvent("show_gallery_folder_items")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here disposes a pending move, so its observer no longer touches the dialog.
        disposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chosse_gallery, menu)
        val item = menu.findItem(R.id.menu_checkbox)
        item.setActionView(R.layout.layout_menu_checkbox)
        checkBox = item.actionView!!.findViewById(R.id.checkbox)
        // Checking the box selects every item and unchecking it clears them. The adapter's
        // onChange sets the box back when the selection changes.
        checkBox?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                adapter?.selectAll()
            } else {
                adapter?.clearAll()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERMISSION_DELETE) {
            // On approval, deleteFiles runs again with the same lists, and its null result then
            // completes the dialog with the hide texts.
            if (resultCode == Activity.RESULT_OK) {
                sendEvent("permission_dialog_move_file_allow")
                deleteFiles(uris, fileIds)
            } else {
                sendEvent("permission_dialog_move_file_deny")
                // On refusal the flag is reset, and the dialog offers two choices: OK completes
                // with the add texts and keeps the originals, while give permission calls
                // deleteFiles again.
                multiSelectionDelete = false
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(getString(R.string.added_not_hidden))
                builder.setNegativeButton(android.R.string.ok) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    dialogProgress?.completed(getString(R.string.add), getString(R.string.added))
                }
                builder.setPositiveButton(getString(R.string.give_permission)) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    deleteFiles(uris, fileIds)
                }
                builder.create()
                builder.show()
            }
        }
    }

    /**
     * These are filled by onClickMove and read by deleteFiles and onActivityResult, and they must
     * stay the same length and order.
     */
    var uris: MutableList<Uri> = ArrayList()
    var fileIds: MutableList<Long> = ArrayList()
    /**
     * This is set to true only when a system request is launched for more than one uri, and it is
     * reset when the user refuses.
     */
    private var multiSelectionDelete = false

    /**
     * The argument is read once, on first use. It is null when there are no arguments, which the
     * == true check treats as false.
     */
    private val isShowFolderDialog: Boolean? by lazy {
        arguments?.getBoolean("MAIN_SHOW_FOLDER_DIALOG", false)
    }

    private val showSkipTv: Boolean by lazy {
        arguments?.getBoolean("MAIN_SHOW_SKIP_STEP", false) ?: false
    }

    /**
     * A dialog already held here is shown again instead of reloading the folders.
     */
    var chooseFolderDialog: ChooseFolderDialog? = null


    private fun initABTestColor(){
        // The alternate colour for the skip text, back arrow and move button is applied only
        // inside CalculatorActivity and only when the stored onboarding_color is "B".
        if (activity is CalculatorActivity &&
            PreferencesHelper.getString("onboarding_color") == "B") {
            skipTv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            back?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_300097))
            btnMove?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
        }
    }

    companion object {
        /**
         * This request code links the system delete request in deleteFiles to its result in
         * onActivityResult.
         */
        private const val REQUEST_PERMISSION_DELETE = 100
    }
}
