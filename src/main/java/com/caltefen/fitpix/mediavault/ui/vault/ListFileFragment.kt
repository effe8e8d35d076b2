/*
 * Lists the device's audio files or documents, chosen by the BUNDLE_AUDIO argument, in a
 * FileAdapter where rows can be chosen. The chosen files are then moved into the current vault
 * folder. initViewModel observes the matching list and the loading flag, initView builds the
 * adapter and the progress dialog, and initData asks the view model to load. onClickMove runs the
 * move on an IO thread and shows its progress in DialogProgress. Once the dialog reports
 * completion, the screen goes back.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.util.Pair
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.FileVault
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FileAdapter
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.showHide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The device's audio files ("AUDIO" true) or documents (false), to pick; btn_move hides the
 * chosen ones in the current vault folder (baseFolder), recording where they were.
 */
class ListFileFragment : BaseFragment() {

    @JvmField
    var rcv: RecyclerView? = null

    @JvmField
    var loading: ProgressBar? = null

    private var vaultViewModel: VaultViewModel? = null
    private var adapter: FileAdapter? = null
    private var dialogProgress: DialogProgress? = null

    /**
     * Read once, on first use. A missing key and a missing arguments bundle both mean documents.
     */
    private val isAudio: Boolean by lazy { arguments?.getBoolean(Config.BUNDLE_AUDIO, false) ?: false }

    override fun getLayoutResource(): Int = R.layout.fragment_list_file

    override fun initViewModel() {
        vaultViewModel = ViewModelProvider(this).get(VaultViewModel::class.java)
        // Only the list that matches isAudio is observed, and each emitted list is appended to the
        // adapter.
        val files = if (isAudio) vaultViewModel?.audios else vaultViewModel?.documents
        files?.observe(viewLifecycleOwner) { list: List<FileVault> -> adapter?.appenData(list) }
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment lives on.
        vaultViewModel?.checkLoading()?.observe(viewLifecycleOwner) { show: Boolean -> loading.showHide(show) }
    }

    override fun initView() {
        adapter = FileAdapter(context, true, object : FileAdapter.OnCLickFile {
            override fun onClick(fileVault: FileVault, pos: Int) {
                // A tap only toggles the file's chosen state through notiPos. Long clicks and
                // count changes are ignored on this screen.
                adapter?.notiPos(fileVault, pos)
            }

            override fun onLongClick() {
            }

            override fun onChange(count: Int, max: Int) {
            }
        })
        adapter?.updateLayoutManager(FileAdapter.LIST)
        adapter?.show = true
        rcv?.adapter = adapter
        // When the dialog reports completed as true, the screen goes back through MainActivity.
        // With false, it stays open.
        dialogProgress = DialogProgress(requireContext()) { completed: Boolean ->
            if (completed) (activity as MainActivity?)?.onBackHostFragment()
        }
    }

    override fun initData() {
        if (isAudio) vaultViewModel?.getAllAudios() else vaultViewModel?.getAllDocument()
    }

    override fun onStart() {
        super.onStart()
        showHideToolbarActivity(true)
        setStageDrawerLayout(true)
        setTitleToolbarCenter(getString(if (isAudio) R.string.import_audios else R.string.import_documents))
    }

    fun onClickMove() {
        // Returns without doing anything when the adapter is not built yet. An empty choice only
        // shows a toast.
        val chosen = adapter?.fileChosse ?: return
        if (chosen.isEmpty()) {
            toast(getString(R.string.please_choose_file))
            return
        }
        val files = chosen.map { File(it.path) }
        // The target folder is the vault root joined with the current folder's title.
        val root = File(Config.PATH_HIDDEN_FOLDER + File.separator + baseFolder?.title)
        // The event is sent before the move runs, so files_count is the number of files chosen,
        // whatever the outcome of the move.
        sendEvent("items_moved_to_folder", bundleOf("files_count" to files.size))
        compositeDisposable?.add(
            FileManager(context).moveFiles(files, root)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Pair<Int, Int>>() {
                    // moveFiles emits Pair values, and both halves go to setCurrentValue in order.
                    override fun onNext(progress: Pair<Int, Int>) {
                        dialogProgress?.setCurrentValue(progress.first, progress.second)
                    }

                    // On an error the dialog is only dismissed. No message is shown and the screen
                    // stays open.
                    override fun onError(e: Throwable) {
                        dialogProgress?.dismiss()
                    }

                    override fun onComplete() {
                        dialogProgress?.completed(getString(R.string.hide), getString(R.string.hide))
                    }
                })
        )
        // show() runs after subscribing, but results are delivered on the main thread, which is
        // busy in this method. No onNext can therefore reach the dialog before it is shown.
        dialogProgress?.show()
    }
}
