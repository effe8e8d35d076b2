/*
 * A fragment that browses device storage one folder at a time, lets the user pick items and moves
 * the files behind them into a hidden vault folder. Calling setUrl on the activity-scoped view
 * model drives everything: the url observer loads that folder, and the lstFile observer hands the
 * listing to the adapter. The isSelectFile LiveData switches selection mode on and off. The
 * lstUrlSelect list is shared by reference with the adapter, so the adapter and the toolbar
 * counters read the same selection. A move runs on RxJava and reports progress to a
 * DialogProgress, which returns to the host fragment once the move is finished.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Pair
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.FileModel
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.vault.adapter.AllFileAdapter
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.AllFileViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.FileOperations
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.showHide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.launch

class AllFileFragment :  BaseFragment() {

    private var mAllFileAdapter: AllFileAdapter? = null
    private var dialogProgress: DialogProgress? = null
    /**
     * Holds the paths of the selected items; it is the same instance the adapter reads, so it is
     * changed in place and never replaced.
     */
    private val lstUrlSelect: MutableList<String> = mutableListOf()
    /**
     * Looked up in initView and dereferenced with !! in initControl, so initView has to run first.
     */
    private var menuItemSelect: ActionMenuItemView? = null
    /**
     * Pending targets that onActivityResult passes back to deleteFiles after the user grants
     * delete permission.
     */
    private val urisToBeDeleted: MutableList<Uri> = mutableListOf()
    private val fileIdsToBeDeleted: MutableList<Long> = mutableListOf()
    /**
     * Once this becomes true, deleteFiles stops launching permission requests and only logs.
     */
    private var multiSelectionDelete: Boolean = false

    @JvmField
    @BindView(R.id.progressBar)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.rcv_all_file)
    var rcvFile: RecyclerView? = null

    @JvmField
    @BindView(R.id.toolbar_frm)
    var mToolbar: Toolbar? = null

    private var allFileViewModel: AllFileViewModel? = null

    override fun onStart() {
        super.onStart()
        setStageDrawerLayout(true)
    }




    override fun getLayoutResource(): Int {
        return R.layout.fragment_all_file
    }
    override fun initViewModel() {
        // Because the view model is scoped to the activity, every fragment of that activity that
        // asks for AllFileViewModel gets this same instance.
        allFileViewModel = activity?.let { ViewModelProvider(it).get(AllFileViewModel::class.java)  }

        // Each url change reloads the listing; a null url is ignored.
        allFileViewModel?.url?.observe(viewLifecycleOwner) { url ->
            url?.let {
                allFileViewModel?.getListFileWithUrl(it, requireContext())
            }
        }


        allFileViewModel?.lstFile?.observe(viewLifecycleOwner) { lstData ->
            progressBar?.visibility = View.GONE
            mAllFileAdapter?.addAll(lstData)

        }

        // Selection mode hides the activity toolbar and shows this fragment's toolbar. Leaving it
        // clears the selection, unchecks select-all and redraws the rows.
        allFileViewModel?.isSelectFile?.observe(viewLifecycleOwner) { isSelect ->
            showHideToolbarActivity(!isSelect)
            mToolbar?.let { it.showHide(isSelect) }
            if (!isSelect) {
                lstUrlSelect.clear()
                setStageIconSelectAll(false)
                mAllFileAdapter?.updateItemView()
            }
        }
    }

    override fun initView() {
        showHideToolbarActivity(true)
        setHasOptionsMenu(true)
        mToolbar?.inflateMenu(R.menu.menu_select_all_file)

        setTitleToolbarCenter(resources.getString(R.string.all_file))

        mToolbar?.setNavigationOnClickListener { allFileViewModel?.setIsSelectFile(false) }

        menuItemSelect = mToolbar?.findViewById(R.id.action_select)
        dialogProgress = context?.let {
            // When a move finishes, this waits 400 ms and then asks MainActivity to return to the
            // host fragment.
            DialogProgress(it) { isComplete ->
                if (isComplete) {
                    Handler().postDelayed({ (activity as MainActivity?)?.onBackHostFragment() }, 400)
                }
            }
        }



    }

    override fun initData() {
        mAllFileAdapter = AllFileAdapter(
            mutableListOf(), lstUrlSelect,
            object : AllFileAdapter.ItemFileClick {
                override fun onItemFileClickListener(fileModel: FileModel, index: Int) {
                    // Outside selection mode, tapping a folder opens it. Otherwise, tapping any
                    // item except the parent entry toggles its selection, and a parent entry
                    // tapped during selection does nothing. The !! requires isSelectFile to
                    // already hold a value.
                    if (fileModel.isFolder && (!allFileViewModel!!.isSelectFile.value!!)) {
                        lstUrlSelect.clear()
                        allFileViewModel!!.setUrl(fileModel.path)
                        val title: String = if ("0" == fileModel.fileName) getString(R.string.internal_storage) else fileModel.fileName
                        setTitleToolbar(title)
                    } else if (!fileModel.isParentFolder) {
                        if (lstUrlSelect.contains(fileModel.path)) {
                            lstUrlSelect.remove(fileModel.path)
                        } else {
                            lstUrlSelect.add(fileModel.path)
                        }
                        // The count leaves out the parent entry: with 3 of 10 real items picked,
                        // the title reads "3/10".
                        mToolbar!!.title = lstUrlSelect.size.toString() + "/" + mAllFileAdapter!!.itemCountNotParent
                        // Deselecting the last item ends selection mode, and the observer then
                        // clears the list and the icon.
                        allFileViewModel!!.setIsSelectFile(lstUrlSelect.isNotEmpty())
                        if (lstUrlSelect.size == mAllFileAdapter!!.itemCountNotParent) {
                            setStageIconSelectAll(true)
                        } else {
                            setStageIconSelectAll(false)
                        }
                        mAllFileAdapter!!.notifyItemChanged(index)
                    }
                }

                override fun onItemFileLongclickListener(fileModel: FileModel, index: Int) {
                    // Long-press only starts selection on a real folder while no selection is
                    // running. postValue applies asynchronously, so the tap is replayed 300 ms
                    // later. By then isSelectFile is true, so the tap toggles the folder's
                    // selection instead of opening it.
                    if (!allFileViewModel!!.isSelectFile.value!! && fileModel.isFolder && !fileModel.isParentFolder) {
                        allFileViewModel?.isSelectFile?.postValue(true)
                        Handler().postDelayed({ onItemFileClickListener(fileModel, index) }, 300)
                    }
                }



            }
        )
        rcvFile?.adapter = mAllFileAdapter


        // Browsing starts at internal storage; the url observer performs the load.
        allFileViewModel?.setUrl(Config.PATH_INTERNAL_STORAGE)



    }
    override fun initControl() {
        super.initControl()
        menuItemSelect!!.setOnClickListener {
            // Toggles select-all: with 2 of 5 items picked, all 5 paths are added and the title
            // reads "5/5"; with 5 of 5 picked, everything is cleared to "0/5". Selection mode
            // itself is not changed here.
            if (lstUrlSelect.size < mAllFileAdapter!!.itemCountNotParent) {
                lstUrlSelect.clear()
                for (fileModel in mAllFileAdapter!!.lstData) {
                    if (!fileModel.isParentFolder) { // Chỉ thêm các file không phải là folder cha
                        lstUrlSelect.add(fileModel.path)
                    }
                }
                setStageIconSelectAll(true)
            } else {
                lstUrlSelect.clear() // Xóa tất cả các file đã chọn nếu tất cả đã được chọn
                setStageIconSelectAll(false)
            }
            mToolbar?.title = "${lstUrlSelect.size}/${mAllFileAdapter!!.itemCountNotParent}"
            mAllFileAdapter!!.updateItemView() // Cập nhật view của các item
        }

    }

    private fun setStageIconSelectAll(isSelectAll: Boolean) {
        menuItemSelect?.setIcon(resources.getDrawable(if (isSelectAll) R.drawable.ic_dark_menu_radio_checked else R.drawable.ic_dark_menu_radio_uncheck))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_all_folder, menu)

        // The "show file hidden" preference says whether hidden files are listed, and the menu
        // title offers the opposite action.
        val isShowHideFile: Boolean = PreferencesHelper.getBoolean("show file hidden", false)
        val menuItem = menu.findItem(R.id.action_show_hide_file)
        menuItem.title = getString(if (isShowHideFile) R.string.stop_show_hide_file else R.string.show_hide_file)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_show_hide_file) {
            val isShowHideFile: Boolean = PreferencesHelper.getBoolean("show file hidden", false)
            // The title is flipped to match the value that is about to be saved, which is the
            // inverse of the current one.
            item.title = getString(if (isShowHideFile) R.string.show_hide_file else R.string.stop_show_hide_file)
            PreferencesHelper.putBoolean("show file hidden", !isShowHideFile)
            allFileViewModel?.let {
                // Reloads the current folder so the new hidden-file setting takes effect; url
                // is set in initData.
                allFileViewModel!!.getListFileWithUrl(it.url.value!!, requireContext())
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.btn_move)
    fun click(mView: View) {
        when (mView.id) {
            R.id.btn_move -> {
                // A move needs at least one selected item.
                if (lstUrlSelect.isEmpty()) {
                    toast(getString(R.string.error_choose_least_item))
                } else {
                    val lstFilePathShow: MutableList<String> = ArrayList()
                    for (itemSelect in lstUrlSelect) {
                        // getAllFileWithUrl expands each selected path into a list of paths, and
                        // every one of them becomes a File to move.
                        lstFilePathShow.addAll(AllFileViewModel.getAllFileWithUrl(itemSelect))
                    }
                    val fileManager = FileManager(context)
                    // The target is the hidden folder plus the base folder's title; when there is
                    // no base folder, only a separator is appended.
                    val baseFolderPath = Config.PATH_HIDDEN_FOLDER + File.separator + (baseFolder?.title ?: "")
                    val listFile: MutableList<File> = ArrayList()

                    for (path in lstFilePathShow) {
                        val file = File(path)
                        listFile.add(file)
                    }
                    arguments?.let {
                        // In choose mode nothing is moved here. The File list goes back as the
                        // "key_choose_files" fragment result, and navigation goes to the vault
                        // fragment.
                        if (it.getBoolean("MAIN_ON_CHOOSE", false)) {
                            setFragmentResult("key_choose_files", bundleOf("files" to listFile, "isOther" to true))
                            navigate(R.id.action_nav_all_folder_to_vaultFragment)
                            return
                        }
                    }
                    sendEvent("items_moved_to_folder", bundleOf("files_count" to listFile.size))
                    // The move runs on the IO scheduler and its progress arrives on the main
                    // thread. The subscription is kept in compositeDisposable, and the dialog
                    // opens right after subscribing.
                    compositeDisposable?.add(fileManager.moveFiles(listFile, File(baseFolderPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver())
                    )
                    dialogProgress?.show()
                }
            }
        }
    }

    private fun moveObserver(): io.reactivex.rxjava3.observers.DisposableObserver<Pair<Int, Int>> {
        return object : io.reactivex.rxjava3.observers.DisposableObserver<Pair<Int, Int>>() {
            /**
             * The pair's first and second values go straight to the dialog as its current
             * progress.
             */
            override fun onNext(progress: Pair<Int, Int>) {
                dialogProgress?.setCurrentValue(progress.first, progress.second)
            }

            override fun onError(e: Throwable) {
                // On failure the dialog closes and, while the fragment still has a context, a
                // failure toast appears.
                dialogProgress?.dismiss()
                context?.let { toast(it.getString(R.string.move_failed)) }
            }

            override fun onComplete() {
                // The dialog is only marked complete while the fragment is attached. Its callback
                // then navigates back.
                if (this@AllFileFragment.context != null) {
                    dialogProgress?.completed(
                        context?.resources?.getString(R.string.move),
                        context?.resources?.getString(R.string.move)
                    )
                }
            }
        }
    }

    override fun onBackPress(): Boolean {
        // Returning false means back was handled here. The steps run in order: leave selection
        // mode, then go up a level, then let the default back happen.
        val dataCurrent = allFileViewModel!!.lstFile.value
        return if (allFileViewModel?.isSelectFile?.value == true) {
            allFileViewModel?.setIsSelectFile(false)
            false
        } else if (!dataCurrent.isNullOrEmpty() && dataCurrent[0].isParentFolder) {
            allFileViewModel?.setUrl(dataCurrent[0].path)
            val title: String = if ("0" == dataCurrent[0].fileName) getString(R.string.internal_storage) else dataCurrent[0].fileName
            setTitleToolbar(title)
            false
        } else {
            true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_PERMISSION_DELETE is the request code passed to startIntentSenderForResult in
        // deleteFiles; on RESULT_OK the pending uris and ids are deleted again.
        if (requestCode == VaultFragment.REQUEST_PERMISSION_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                deleteFiles(urisToBeDeleted, fileIdsToBeDeleted)
            } else {
                // The pending uris and ids stay in place when permission is refused.
                Toast.makeText(context, "You need to grant permissions to update external files", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun deleteFiles(uris: List<Uri>, fileIds: List<Long>) {
        // With both lists empty, nothing is launched.
        if (uris.isNotEmpty() || fileIds.isNotEmpty()) {
            lifecycleScope.launch {
                // A non-null IntentSender means the system needs the user to confirm the deletion.
                // The request is sent with REQUEST_PERMISSION_DELETE so that onActivityResult can
                // retry.
                val intentSender = FileOperations.deleteFiles(requireContext(), uris, fileIds)
                if (intentSender != null && !multiSelectionDelete) {
                    // Only a request covering more than one uri sets the flag, and after that
                    // later calls just log.
                    multiSelectionDelete = uris.size > 1
                    intentSender.let {
                        startIntentSenderForResult(intentSender, VaultFragment.REQUEST_PERMISSION_DELETE, null, 0, 0, 0, null)
                    }
                } else {
                    log("image deleted")
                }

            }
        }
    }

}
