/*
 * Shows a folder's images as a full-screen slider that can auto-play, and runs per-image actions
 * from the toolbar menu: delete, move, unhide, rotate, share, open with, details and set as folder
 * cover. The start image comes from arguments, and a page listener keeps currentIndex and the
 * "n/total" title in step with the slider. Every menu action works on listItem at currentIndex.
 * Delete, move and unhide run through FileManager streams on the io scheduler and report progress
 * on the main thread to the shared dialogProgress, which each of these actions replaces with a
 * fresh instance first. Playing the slideshow hides the toolbar and goes full screen, and a tap,
 * the last page or back while playing reverses both.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.animation.Animator
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.ads.control.AdmobHelp
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.caltefen.billinglib.ui.PaywallOfferDialog
import com.caltefen.billinglib.ui.SpecialOfferListener
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogFileInfor
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.vault.adapter.SlideImageAdapter
import com.caltefen.fitpix.mediavault.ui.vault.dialog.MoveFileDialog
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.PaywallOfferService
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.smarteist.autoimageslider.SliderView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Random

class SlideShowFragment : BaseFragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Set once the paywall dialog reports a reward; while true, onBackPress skips showAd.
     */
    private var isRewardedShowed = false
    private var mSlideImageAdapter: SlideImageAdapter? = null
    /**
     * Paths from the "LIST_IMAGE" argument, in slider order.
     */
    private var listImage: ArrayList<String?>? = null
    private var vaultViewModel: VaultViewModel? = null
    var dialogProgress: DialogProgress? = null

    @JvmField
    @BindView(R.id.imageSlider)
    var mSliderView: SliderView? = null

    @JvmField
    @BindView(R.id.toolbar_frm)
    var mToolbar: Toolbar? = null
    /**
     * Zero-based slider position that all menu actions act on; initData sets it from the start
     * path and the page listener updates it.
     */
    var currentIndex = 0
    /**
     * One pair per image path with 0 as the second value; this list is handed to
     * SlideImageAdapter.
     */
    private val listItem: ArrayList<Pair<String?, Int?>?> = ArrayList<Pair<String?, Int?>?>()

    override fun getLayoutResource(): Int = R.layout.fragment_slideshow

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the paywall check repeats each time the screen comes back, and
        // a rewarded ad is preloaded before any back press can call showAd.
        showPaywallOffer()
        PaywallOfferService.updateViewLimitCounter()
        AdmobHelp.getInstance()?.loadRewardedAd(context)
    }

    override fun initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get<VaultViewModel?>(VaultViewModel::class.java)
        // The folder list arrives here after the move action calls getAllFolder, and each emission
        // opens the move dialog; observing with viewLifecycleOwner ties the observer to the view's
        // lifetime.
        vaultViewModel!!.folders.observe(viewLifecycleOwner) { folders ->
            this.showDialogMoveFile(
                folders
            )
        }
    }

    override fun initView() {
        dialogProgress = DialogProgress(
            requireContext()
        ) { }
        setHasOptionsMenu(true)
        mToolbar?.setNavigationOnClickListener { v: View? -> this.backPress() }
        // Any non-null SHOW_TOOLBAR argument returns early, leaving the toolbar without a menu or
        // click listener, so no file actions are offered; only the navigation click is kept.
        if (arguments?.getString(SHOW_TOOLBAR) != null) {
            return
        }
        mToolbar?.inflateMenu(R.menu.menu_slideshow)
        mToolbar?.setOnMenuItemClickListener(this)
    }

    override fun initData() {
        if (getArguments() != null) {
            listImage = arguments!!.getStringArrayList("LIST_IMAGE")
            var dataPathStart: String = ""
            if (arguments != null) {
                dataPathStart = arguments!!.getString(DATA_PATH_START, "")
            }
            // If the start path matches more than one entry, the last match wins; if it matches
            // none, currentIndex stays 0 and the first image is shown.
            for (i in listImage!!.indices) {
                if (dataPathStart == listImage!!.get(i)) {
                    currentIndex = i
                }
            }
            for (url: String? in listImage!!) {
                listItem.add(Pair<String?, Int?>(url, 0))
            }
            if (listImage == null) return
            // The saved transition id is read under "slide show animation", falling back to the
            // first entry of Config.lstAnimSlideShow.
            mSliderView?.setSliderTransformAnimation(
                PreferencesHelper.getInt(
                    "slide show animation",
                    Config.lstAnimSlideShow.get(0)!!.id
                )
            )
            mSliderView?.setAutoCycleDirection(0)
            // Auto-cycle speed comes from the "slideshow time" preference, with
            // Config.TIME_SLIDESHOW_DEFAULT as the fallback.
            mSliderView?.setScrollTimeInSec(
                PreferencesHelper.getInt(
                    "slideshow time",
                    Config.TIME_SLIDESHOW_DEFAULT
                )
            )
            mSlideImageAdapter = SlideImageAdapter(
                listItem
            ) { position: Int ->
                if (!mToolbar!!.isShown()) {
                    playPauseSlideShow(false)
                }
            }
            // The title is 1-based, so currentIndex 2 of 10 images reads "3/10".
            setTitleToolbar(currentIndex + 1)
            mSliderView?.setSliderAdapter(mSlideImageAdapter!!)
            mSliderView?.let { it.setCurrentPagePosition(currentIndex - it.getCurrentPagePosition()) }
            mSliderView?.setCurrentPageListener { position: Int ->
                PaywallOfferService.updateViewLimitCounter()
                setTitleToolbar(position + 1)
                currentIndex = position
                // Reaching the last page while playing stops the show instead of letting
                // auto-cycle continue.
                if (position == listItem.size - 1) {
                    if (!mToolbar!!.isShown()) {
                        playPauseSlideShow(false)
                    }
                }
                // With random play on, a random transition from Config.lstAnimSlideShow is applied
                // on every page change, so each change uses a different effect.
                if (PreferencesHelper.getBoolean("slide show random play", false)) {
                    val randomIndex =
                        Random().nextInt(Config.lstAnimSlideShow.size)
                    mSliderView!!.setSliderTransformAnimation(
                        Config.lstAnimSlideShow.get(
                            randomIndex
                        )!!.id
                    )
                }
                showPaywallOffer()
            }
        }
    }

    private fun setTitleToolbar(idx: Int) {
        // An empty list shows "0/0" instead of an index over a zero total.
        if (listItem.size > 0) {
            mToolbar?.setTitle("" + idx + "/" + listItem.size)
        } else {
            mToolbar?.setTitle("0/0")
        }
    }

    override fun initControl() {
        super.initControl()
        setOnBackPressListener { onBackPress() }
    }

    override fun onStart() {
        super.onStart()
        // Hides the activity's own toolbar so only this fragment's toolbar appears over the
        // slider.
        showHideToolbarActivity(false)
    }

    /**
     * check show paywall offer
     */
    private fun showPaywallOffer() {
        // PaywallOfferService decides whether the offer dialog is due; nothing is shown otherwise.
        if (PaywallOfferService.showPaywallOfferDialog()) {
            val dialog: PaywallOfferDialog = PaywallOfferDialog.Companion.newInstance()
            dialog.setSpecialOfferListener(object : SpecialOfferListener {
                override fun rewarded() {
                    isRewardedShowed = true
                    PaywallOfferService.showedAd()
                }

                override fun cancel() {
                    // Declining the offer leaves the slideshow.
                    backPress()
                }

                override fun claimOffer() {
                }
            })
            dialog.show(childFragmentManager, "SpecialOffer")
        }
    }


    override fun onBackPress(): Boolean {
        // While playing, back only stops the show and restores the toolbar, returning false;
        // otherwise it shows an ad unless a reward was already granted, and returns true.
        if (!mToolbar!!.isShown()) {
            playPauseSlideShow(false)
            return false
        } else {
            if(!isRewardedShowed){
                showAd()
            }
        }
        return true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Created on every menu click; the delete, unhide and move paths use it for their file
        // operations.
        val fileManager: FileManager = FileManager(context)
        when (item!!.getItemId()) {
            R.id.action_delete -> {
                dialogProgress = DialogProgress(
                    requireContext()
                ) { }
                // check cover: a deleted cover is cleared, to the trash or for good
                if (listItem.get(currentIndex)!!.first == FileManager.readCover(baseFolder!!.title)) {
                    FileManager.insertCover(baseFolder!!.title, "")
                }
                // The recycle bin is on unless the "recycle bin" preference was set to false; then
                // the file is deleted at once on the main thread and no progress dialog appears.
                if (PreferencesHelper.getBoolean("recycle bin", true)) {
                    val mediaPaths: MutableList<File?> = ArrayList<File?>()
                    val destPath: File = File(Config.PATH_TRASH_FOLDER!!)
                    mediaPaths.add(File(listItem.get(currentIndex)!!.first!!))

                    // The disposable goes into compositeDisposable, and the trash move runs on the
                    // io scheduler while progress arrives on the main thread through
                    // deleteObserver.
                    compositeDisposable!!.add(
                        fileManager.moveFilesTrash(
                            0L,
                            mediaPaths,
                            destPath
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(deleteObserver())
                    )
                    dialogProgress!!.show()
                } else {
                    File(listItem.get(currentIndex)!!.first!!).delete()
                }
                // The slide is removed right away, without waiting for the trash move to finish.
                mSlideImageAdapter!!.deleteItem(currentIndex)
                setTitleToolbar(currentIndex + 1)
                return true
            }

            R.id.action_detail -> {
                DialogFileInfor.getInstance(
                    context, listItem.get(
                        currentIndex
                    )!!.first
                ).show()
                return true
            }

            R.id.action_move -> {
                // Only requests the folder list; the move dialog opens from the folders observer
                // set up in initViewModel.
                vaultViewModel!!.getAllFolder()
                return true
            }

            R.id.action_open_with -> {
                // Guards against an index past the list end and an empty path before opening.
                if (listItem.size > currentIndex && !TextUtils.isEmpty(listItem.get(currentIndex)!!.first)) {
                    (activity as MainActivity?)!!.isForceLockScreen = true
                    try {
                        FileManager.openFile(context, File(listItem.get(currentIndex)!!.first!!))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        (activity as MainActivity?)?.isForceLockScreen = false
                        toast(getString(R.string.file_open_failed))
                    }
                }
                return true
            }

            R.id.action_play_slide -> {
                playPauseSlideShow(true)
                return true
            }

            R.id.action_rotate -> {
                // Rotation is applied in the adapter, then only that one slide is refreshed in the
                // slider.
                mSlideImageAdapter!!.rotate(currentIndex)
                mSliderView!!.notifiItem(currentIndex)
                return true
            }

            R.id.action_set_cover -> {
                FileManager.insertCover(baseFolder!!.title, listItem.get(currentIndex)!!.first!!)
                return true
            }

            R.id.action_share -> {
                (activity as MainActivity?)?.isForceLockScreen = true
                FileManager.shareImage(
                    requireActivity(),
                    listItem.get(currentIndex)!!.first
                )
                return true
            }

            R.id.action_unhide -> {
                // Does nothing when the adapter holds no items.
                if (mSlideImageAdapter!!.getmSliderItems().size <= 0) return true

                val revertFileList: MutableList<Pair<File?, File?>?>? =
                    ArrayList<Pair<File?, File?>?>()
                val oldPath =
                    File(mSlideImageAdapter!!.getmSliderItems().get(currentIndex)!!.first)
                // The return location is looked up by the hidden file's name alone, and each pair
                // in the list maps the current file to that location.
                val destPath = File(fileManager.readOldPath(oldPath.name!!))
                revertFileList!!.add(Pair<File?, File?>(oldPath, destPath))

                // check cover
                if (mSlideImageAdapter!!.getmSliderItems().get(currentIndex)!!.first == FileManager.readCover(
                        baseFolder!!.title
                    )
                ) FileManager.insertCover(baseFolder!!.title, "")
                compositeDisposable!!.add(
                    fileManager.revertFiles(revertFileList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(revertObserver())
                )
                dialogProgress!!.show()
                // As with delete, the slide leaves the slider at once while the revert runs in the
                // background.
                mSlideImageAdapter!!.deleteItem(currentIndex)
                setTitleToolbar(currentIndex + 1)
                return true
            }
        }
        return false
    }

    private fun showDialogMoveFile(folders: List<Folder>) {
        val moveFileDialog =
            MoveFileDialog(requireContext(), R.style.Theme_Dialog_Default)
        moveFileDialog.show()
        moveFileDialog.setOnClickDialog(object : MoveFileDialog.OnClickDialog {
            override fun onCancel() {
                moveFileDialog.dismiss()
            }

            // The target is a subfolder of Config.PATH_HIDDEN_FOLDER named by the dialog's
            // selection, and only the current image is moved.
            override fun onOK() {
                dialogProgress = DialogProgress(
                    context!!
                ) { }
                val fileManager: FileManager = FileManager(context)
                val destPath: File = File(
                    Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder()
                )
                val mediaPaths: MutableList<File?> = ArrayList<File?>()

                // check cover
                if (listItem.get(currentIndex)!!.first == FileManager.readCover(baseFolder!!.title)) {
                    FileManager.insertCover(baseFolder!!.title, "")
                }
                mediaPaths.add(File(listItem.get(currentIndex)!!.first!!))
                compositeDisposable!!.add(
                    fileManager.moveFiles(
                        mediaPaths,
                        destPath,
                        null,
                        null,
                        true
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver())
                )
                // The picker closes and the progress dialog takes its place while the move runs on
                // the io scheduler.
                moveFileDialog.dismiss()
                dialogProgress!!.show()
            }
        })
        moveFileDialog.setUpdatas(folders)
    }

    /**
     * Unlike the delete and unhide observers, this one removes the slide and updates the title
     * only after the move completes.
     */
    fun moveObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            /**
             * Each update passes its first and second values to the progress dialog.
             */
            override fun onNext(update: Pair<Int, Int>) {
                if (dialogProgress != null) {
                    dialogProgress!!.setCurrentValue(
                        update.first!!,
                        update.second!!
                    )
                }
            }

            override fun onError(e: Throwable) {
                // Errors only dismiss the progress dialog; the slide, already removed or not, is
                // left as it is.
                if (dialogProgress != null) {
                    dialogProgress!!.dismiss()
                }
            }

            override fun onComplete() {
                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        context!!.resources.getString(R.string.move),
                        context!!.resources.getString(R.string.move)
                    )
                }
                // Removal waits until completion, so a failed move keeps the image in the slider.
                if (mSlideImageAdapter != null) {
                    mSlideImageAdapter!!.deleteItem(currentIndex)
                }
                setTitleToolbar(currentIndex + 1)
            }
        }
    }

    /**
     * Reports trash-move progress; the slide was already removed by the delete action, so
     * completion only marks the dialog done.
     */
    private fun deleteObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(update: Pair<Int, Int>) {
                if (dialogProgress != null) {
                    dialogProgress!!.setCurrentValue(
                        update.first!!,
                        update.second!!
                    )
                }
            }

            override fun onError(e: Throwable) {
                if (dialogProgress != null) {
                    dialogProgress!!.dismiss()
                }
            }

            override fun onComplete() {
                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        context!!.resources.getString(R.string.delete),
                        context!!.resources.getString(R.string.delete)
                    )
                }
            }
        }
    }

    /**
     * Reports unhide progress in the same way, showing the unhide label on completion.
     */
    private fun revertObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(update: Pair<Int, Int>) {
                if (dialogProgress != null) {
                    dialogProgress!!.setCurrentValue(
                        update.first!!,
                        update.second!!
                    )
                }
            }

            override fun onError(e: Throwable) {
                if (dialogProgress != null) {
                    dialogProgress!!.dismiss()
                }
            }

            override fun onComplete() {
                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        context!!.resources.getString(R.string.unhide),
                        context!!.resources.getString(R.string.unhide)
                    )
                }
            }
        }
    }

    private fun playPauseSlideShow(isPlay: Boolean) {
        // Moves the slider back to currentIndex before changing auto-cycle, so playback resumes
        // from the image the user last saw.
        mSliderView?.setCurrentPagePosition(currentIndex)
        mSliderView?.setAutoCycle(isPlay)
        if (isPlay) {
            mSliderView?.startAutoCycle()
        } else {
            mSliderView?.stopAutoCycle()
        }
        // Fades the toolbar out for play and in for pause over 300 ms.
        YoYo.with(if (isPlay) Techniques.FadeOut else Techniques.FadeIn)
            .duration(300)
            .onEnd { animator: Animator? ->
                if (isPlay) {
                    // Hidden only after the fade-out ends, so the animation stays visible; the
                    // hidden state is then what other code reads as "playing".
                    mToolbar?.setVisibility(
                        View.GONE
                    )
                }
            }
            .onStart { animator: Animator? ->
                if (!isPlay) {
                    // Made visible when the fade-in starts, otherwise the fade-in would run on a
                    // view that is still hidden.
                    mToolbar?.setVisibility(View.VISIBLE)
                }
            }
            .playOn(mToolbar)

        // hide statusbar delay
        Handler().postDelayed({ setFullScreenApp(isPlay) }, 300)
    }

    companion object {
        /**
         * Argument key; its presence alone turns off the menu in initView.
         */
        const val SHOW_TOOLBAR: String = "show toolbar"
        /**
         * Argument key for the path of the image to open first; initData matches it against the
         * list.
         */
        const val DATA_PATH_START: String = "data path start"
    }
}
