/*
 * Shows the files of one vault folder as a list or grid and runs actions on them. A VaultViewModel
 * supplies the file list, the folder list used for moves and a loading flag. initViewModel binds
 * these, initData hands baseFolder to the model and requests the files, and each emission refills
 * the adapter and the photo/video/other counts. The floating button opens a panel for camera,
 * video, gallery and document picks; onActivityResult moves each result into the folder's hidden
 * directory through FileManager while a DialogProgress tracks it. Menu items switch the adapter
 * into selection mode and store an action in actionButton, which the action button later runs as
 * share, delete, move or unhide.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Pair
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater

import butterknife.BindView
import butterknife.OnClick

import com.ads.control.AdmobHelp
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.model.FileVault
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FileAdapter
import com.caltefen.fitpix.mediavault.ui.vault.dialog.CreateFolderDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.MoveFileDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.NewConfirmDeleteDialog
import com.caltefen.fitpix.mediavault.ui.vault.dialog.SortDialog
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.FileUtils
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.show
import com.caltefen.fitpix.mediavault.utils.showToast
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class DetailVaultFragment : BaseFragment() {

    /**
     * Shows the number of selected items; it is refreshed when a selection action starts and on
     * every adapter onChange callback.
     */
    @JvmField
    @BindView(R.id.tv_sl)
    var tvSL: TextView? = null

    /**
     * Visible only while the view model's checkLoading LiveData emits true.
     */
    @JvmField
    @BindView(R.id.loading)
    var loading: ProgressBar? = null

    /**
     * Chosen by onOptionsItemSelected (SHARE, DELETE, REMOVE or UNHIDE) and read only when
     * action_button is tapped; while it is null, that tap does nothing.
     */
    private var actionButton: Config.ActionButton? = null

    /**
     * Visible only in selection mode, where it takes the place of fab; every path that leaves
     * selection mode hides it again.
     */
    @JvmField
    @BindView(R.id.action_button)
    var buttonAction: ConstraintLayout? = null

    /**
     * Label on the action button, set to the same string as the toolbar title of the chosen
     * action.
     */
    @JvmField
    @BindView(R.id.tv_move)
    var tvMove: TextView? = null

    /**
     * Filled by setCount with the photo, video and other counts of the latest list.
     */
    @JvmField
    @BindView(R.id.tv_count)
    var tvCount: TextView? = null

    @JvmField
    @BindView(R.id.folderName)
    var folderName: TextView? = null

    /**
     * Panel holding the capture and pick buttons; onBackPress checks whether it is shown so that
     * Back closes it before anything else.
     */
    @JvmField
    @BindView(R.id.ln_options)
    var lnOptions: LinearLayout? = null

    /**
     * Shown only in grid mode, as the switch to list mode; imvGrid is its opposite.
     */
    @JvmField
    @BindView(R.id.imv_list)
    var imvList: ImageView? = null

    @JvmField
    @BindView(R.id.imv_grid)
    var imvGrid: ImageView? = null

    /**
     * Created in setUpRCV. Its show flag is the selection mode and its fileChosse list holds the
     * selected files read by every action.
     */
    var fileAdapter: FileAdapter? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * and not only its view.
     */
    var vaultViewModel: VaultViewModel? = null
        private set

    @JvmField
    @BindView(R.id.rcv_file)
    var rcvFile: RecyclerView? = null

    @JvmField
    @BindView(R.id.fab)
    var fab: FloatingActionButton? = null

    @JvmField
    @BindView(R.id.fabVideo)
    var fabVideo: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.fabUrl)
    var fabUrl: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.fabGallery)
    var fabGallery: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.fabCamera)
    var fabCamera: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.fabOther)
    var fabOther: ConstraintLayout? = null

    /**
     * Faded in and out together with the panel; a tap on it closes the panel.
     */
    @JvmField
    @BindView(R.id.view_options)
    var viewOptions: View? = null

    @JvmField
    @BindView(R.id.center_item)
    var centerItem: ImageView? = null

    /**
     * Path of the file created as camera output. It is written before the capture app starts and
     * read in onActivityResult, for videos as well as photos.
     */
    private var currentPhotoPath: String? = null

    /**
     * Replaced by each new operation; the observers always act on whichever dialog is current when
     * they fire.
     */
    var dialogProgress: DialogProgress? = null

    /**
     * Latest list from the view model, kept so a photo tap can build the slideshow list without
     * asking the adapter.
     */
    private var files: List<FileVault> = ArrayList()

    /** Set when the move action asks for the folders, so that only that answer opens the move dialog. */
    private var moveAsked = false

    /**
     * Read once from the arguments under FOLDER_NAME; it stays null when no arguments were passed.
     */
    private val folderTitle: String? by lazy {
        arguments?.getString(FOLDER_NAME)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view. The folders
     * observer opens a move dialog only for the emission the move action asked for; LiveData also
     * delivers its current value to an observer that is newly attached, which is skipped. The
     * current folder is filtered out of the move targets by title.
     */
    override fun initViewModel() {
        vaultViewModel = ViewModelProvider(this)[VaultViewModel::class.java]

        // Every emission of the folder's files goes through initAdapterData.
        vaultViewModel?.files?.observe(viewLifecycleOwner) { initAdapterData(it) }

        vaultViewModel?.folders?.observe(viewLifecycleOwner) { list ->
            if (moveAsked) {
                moveAsked = false
                showDialogMoveFile(list.filterNot { it.title == folderTitle })
            }
        }

        vaultViewModel?.checkLoading()?.observe(viewLifecycleOwner) { check ->
            loading?.visibility = if (check) View.VISIBLE else View.GONE
        }
    }



    /**
     * The banner is loaded unless the premium flag is stored as true; a missing flag counts as
     * false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kiểm tra ngay lập tức
        if (!PreferencesHelper.getBoolean("premium_product", false)) {
            AdmobHelp.getInstance()?.loadBannerFragment(requireActivity(), view)
        }

        // The label comes from the arguments, while the toolbar title comes from baseFolder in
        // initData.
        folderName?.text = folderTitle
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so coming back from the slideshow, the player or a
        // picker sends it again.
        sendEvent("show_detail_folder")
    }




    /**
     * The list and the counts are kept even when fileAdapter is still null; the adapter only
     * receives lists that arrive after setUpRCV has created it.
     */
    private fun initAdapterData(files: List<FileVault>) {
        this.files = files
        setCount(files)
        if (fileAdapter != null) fileAdapter!!.appenData(files)
    }

    /**
     * Outside selection mode, a tap opens the file: photos in the slideshow, videos in the player
     * while "play video mode" is on (when it is off, as other files),
     * anything else through FileManager.openFile with forceLockScreen set. In selection mode, a
     * tap toggles the item through notiPos.
     */
    private fun setUpRCV() {
        fileAdapter = FileAdapter(context, true, object : FileAdapter.OnCLickFile {
            override fun onClick(fileVault: FileVault, pos: Int) {
                sendEvent("user_view_file")
                if (!fileAdapter!!.show) {
                    if (fileVault.isPhoto) {
                        // The slideshow gets every photo of the folder in list order, plus the
                        // tapped path as the start; for files [a.jpg, b.mp4, c.jpg], tapping c.jpg
                        // sends [a.jpg, c.jpg] starting at c.jpg.
                        val mImages = ArrayList<String>()
                        for (i in files) {
                            if (i.isPhoto) {
                                mImages.add(i.path)
                            }
                        }
                        val bundle = Bundle()
                        bundle.putStringArrayList("LIST_IMAGE", mImages)
                        bundle.putString("data path start", fileVault.path)
                        navigate(R.id.action_nav_default_vault_to_nav_slideshow, bundle)
                    } else if (fileVault.isVideo && PreferencesHelper.getBoolean(PreferencesHelper.PLAY_VIDEO_MODE, true)) {
                        navigate(R.id.action_nav_default_vault_to_video_player, bundleOf("key_video_path" to fileVault.path))
                    } else {
                        (activity as MainActivity?)!!.isForceLockScreen = true
                        val file = File(fileVault.path)
                        try {
                            FileManager.openFile(context, file)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    fileAdapter!!.notiPos(fileVault, pos)
                }
            }

            override fun onLongClick() {
                // A long press only switches the adapter into selection mode; actionButton is left
                // as it is.
                fileAdapter!!.show = true
            }

            override fun onChange(fileChossed: Int, total: Int) {
                // Only the selected count is shown; total is not used.
                tvSL!!.text = resources.getString(R.string.item_slected, "" + fileChossed)
            }
        })
        // The saved layout is applied before the adapter is attached, with grid as the default
        // when nothing is stored.
        changeLayoutManager(PreferencesHelper.getInt("grid_vault", FileAdapter.GRID) == FileAdapter.GRID)
        rcvFile?.adapter = fileAdapter
    }

    override fun initControl() {
        super.initControl()
        setOnBackPressListener(this)
    }

    /**
     * Back works in layers: an open options panel is closed first, then selection mode is left
     * (selection cleared, fab back, action bar hidden, folder title restored), and only otherwise
     * does the base handling run.
     */
    override fun onBackPress(): Boolean {

        when {
            lnOptions?.isShown == true -> {
                showHideOptions(false)
                return false
            }
            fileAdapter?.show == true -> {
                fileAdapter?.clearDataChosse()
                fileAdapter?.show = false
                fab?.show()
                buttonAction?.gone()
                baseFolder?.title?.let { setTitleToolbarCenter(it) }

                return false
            }
            else -> return super.onBackPress()
        }
    }

    /**
     * Photo is tested before video and everything else counts as other; two photos, one video and
     * three documents give "2", "1", "3", and an empty list gives zeros.
     */
    private fun setCount(files: List<FileVault>) {
        var photo = 0
        var video = 0
        var doc = 0
        for (i in files.indices) {
            if (files[i].isPhoto) {
                photo++
            } else if (files[i].isVideo) {
                video++
            } else doc++
        }
        tvCount?.text = resources.getString(R.string.count_file, "" + photo, "" + video, "" + doc)
    }


    override fun getLayoutResource(): Int = R.layout.fragment_detail_vault

    /**
     * setHasOptionsMenu is needed for onCreateOptionsMenu and onOptionsItemSelected to be called;
     * the shared-element enter transition uses the platform move transition.
     */
    override fun initView() {

        setUpRCV()
        setHasOptionsMenu(true)
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    /**
     * The title is cleared first so that no old title remains when baseFolder is null; in that
     * case no files are requested and the list stays empty.
     */
    override fun initData() {
        setTitleToolbarCenter("")
        if (baseFolder != null) {
            setTitleToolbarCenter(baseFolder!!.title)
            // The folder is handed over before the delayed getAllFiles call, so it is already set
            // when that call runs 400 ms later.
            vaultViewModel?.folder = baseFolder
            // load the folder's files
            Handler().postDelayed({ vaultViewModel?.getAllFiles() }, 400)
        }
    }

    @OnClick(
        R.id.action_button, R.id.arc_audios, R.id.arc_videos, R.id.arc_document,
        R.id.streamOptions, R.id.fabCamera, R.id.fabGallery, R.id.menuLayout, R.id.fabUrl, R.id.fabOther, R.id.fab,
        R.id.arc_allfiles, R.id.view_options, R.id.fabVideo, R.id.imv_list, R.id.imv_grid
    )
    /**
     * One handler serves every annotated view; a fresh Bundle per click carries the navigation
     * arguments.
     */
    fun onClick(mView: View) {
        val bundle = Bundle()
        when (mView.id) {
            // fab toggles the panel, using the visibility of the overlay as the current state.
            R.id.fab -> showHideOptions(!viewOptions!!.isShown)
            R.id.view_options -> showHideOptions(false)
            R.id.imv_grid -> changeLayoutManager(true)
            R.id.imv_list -> changeLayoutManager(false)
            R.id.fabGallery -> {
                showHideOptions(!viewOptions!!.isShown)
                sendEvent("click_folder_fab_gallery")
                // Gallery and arc_videos open the same destination and differ only by GALLERY 0 or
                // 1.
                bundle.putInt("GALLERY", 0)
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle)
            }
            R.id.arc_audios -> {
                // Audio and document open the same list screen and differ only by the AUDIO flag.
                bundle.putBoolean("AUDIO", true)
                navigate(R.id.action_detailVaultFragment_to_listFileFragment, bundle)
            }
            R.id.arc_videos -> {
                bundle.putInt("GALLERY", 1)
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle)
            }
            R.id.arc_document -> {
                bundle.putBoolean("AUDIO", false)
                navigate(R.id.action_detailVaultFragment_to_listFileFragment, bundle)
            }
            R.id.arc_allfiles -> try {
                (activity as BaseActivity<*>?)!!.askPermissionStorage {
                    navigate(
                        R.id.action_detailVaultFragment_to_all_folder, bundle
                    )
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.fabCamera -> try {
                // In this branch the id test is false, so the call just toggles the panel before
                // the camera permission is requested.
                showHideOptions(!viewOptions!!.isShown || mView.id == R.id.fabGallery)
                sendEvent("click_folder_fab_camera")
                (activity as BaseActivity<*>?)!!.askPermissionCamera { dispatchTakePictureIntent(); null }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.fabVideo -> try {
                showHideOptions(!viewOptions!!.isShown || mView.id == R.id.fabGallery)
                sendEvent("click_folder_fab_video")
                (activity as BaseActivity<*>?)!!.askPermissionCamera { dispatchCaptureVideoIntent(); null }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.fabOther -> try {
                showHideOptions(!viewOptions!!.isShown || mView.id == R.id.fabGallery)
                sendEvent("click_folder_fab_other")
                // Opens the system document picker; its result arrives as REQUEST_FILE.
                openDirectory()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.action_button -> {
                val fm = FileManager(context)
                when (actionButton) {
                    // Sharing needs exactly one selected file; zero or two or more show the
                    // please_chosse_one toast instead.
                    Config.ActionButton.SHARE -> if (fileAdapter!!.fileChosse.size == 1) {
                        val file = File(fileAdapter!!.fileChosse[0].path)
                        try {
                            sendEvent("user_share_file")
                            FileManager.shareFile(activity, file)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        showToast(this.context?.resources?.getString(R.string.please_chosse_one))
                    }
                    Config.ActionButton.DELETE -> {
                        showDialogConfirmDialog(fm)
                    }
                    Config.ActionButton.REMOVE -> {
                        // The flag must be set before the request, because the folders observer
                        // opens the move dialog only while it is true.
                        moveAsked = true
                        vaultViewModel!!.getAllFolder()
                    }
                    // Each selected file is paired with the original path that readOldPath returns
                    // for its name. A file that is the folder cover resets the cover to "". On
                    // success selection mode is left and the list is reloaded, as after a delete.
                    Config.ActionButton.UNHIDE -> {
                        // On completion deleteSuccess leaves selection mode and reloads the list,
                        // the same ending as a delete.
                        dialogProgress =
                            DialogProgress(requireContext(), DialogProgress.OnResultListener { completed ->
                                if (completed) deleteSuccess()
                            })

                        val files = ArrayList<Pair<File, File>>()
                        for (i in fileAdapter!!.fileChosse.indices) {
                            val file = File(fileAdapter!!.fileChosse[i].path)
                            val originalFile = File(fm.readOldPath(file.name))
                            files.add(Pair.create(file, originalFile))
                            if (fileAdapter!!.fileChosse[i].path == FileManager.readCover(
                                    baseFolder!!.title
                                )
                            ) {
                                FileManager.insertCover(baseFolder!!.title, "")
                            }
                        }
                        // The revert runs on the io scheduler and reports on the main thread; the
                        // subscription is kept in compositeDisposable with the others.
                        compositeDisposable?.add(
                            fm.revertFiles(files)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(revertObserver())
                        )
                        // Since emissions are delivered to the main thread through observeOn, the
                        // dialog is already showing when the first progress value arrives.
                        dialogProgress?.show()
                    }
                    // No action chosen yet, so the tap is ignored.
                    null -> {}
                }
            }
        }
    }

    /**
     * The delete entry is recoloured red by a span covering the whole title.
     */
    override fun onCreateOptionsMenu(menu: Menu, mMenuInflater: MenuInflater) {
        mMenuInflater.inflate(R.menu.menu_detail_vault_more_option, menu)


        val delete = menu.findItem(R.id.action_delete)
        val s = SpannableString(resources.getString(R.string.delete))
        s.setSpan(ForegroundColorSpan(Color.RED), 0, s.length, 0)
        delete.title = s
    }

    /**
     * On every start the activity toolbar is shown again and the drawer state is set to true.
     */
    override fun onStart() {
        super.onStart()
        showHideToolbarActivity(true)
        setStageDrawerLayout(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * The capture starts only when an app can handle the intent. The output file is created first,
     * and its path is kept in currentPhotoPath for onActivityResult. If creating it throws an
     * IOException, nothing is launched. The FileProvider authority is the package name plus
     * ".provider", which has to match the provider declared by the app.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = FileManager.createImageFile(context)
                currentPhotoPath = photoFile?.absolutePath
            } catch (ex: IOException) {
            }
            if (photoFile != null) {
                val contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    photoFile
                )
                (activity as MainActivity?)!!.isForceLockScreen = true
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            }
        }
    }

    /**
     * Unlike the photo path, the output file is created before checking for a capture app, and the
     * flag on MainActivity is set only once such an app is found.
     */
    private fun dispatchCaptureVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        var videoFile: File? = null
        try {
            videoFile = FileManager.createVideoFile(context)
            currentPhotoPath = videoFile?.absolutePath
        } catch (ex: IOException) {

        }
        if (videoFile != null) {
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                videoFile
            )

            if (takeVideoIntent.resolveActivity(requireContext().packageManager) != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
                (activity as MainActivity?)!!.isForceLockScreen = true
                startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE)
            }
        }
    }

    /**
     * Only RESULT_OK is handled, and a cancelled capture or pick does nothing here. root is the
     * hidden folder path joined with the title of the view model's folder. Each branch creates its
     * own DialogProgress, subscribes a FileManager move with hiddenObserver and then shows the
     * dialog.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            val fm = FileManager(context)
            val root = File(Config.PATH_HIDDEN_FOLDER + File.separator + vaultViewModel?.folder?.title)
            val files = ArrayList<File>()
            var file: File
            when (requestCode) {
                REQUEST_TAKE_PHOTO -> {
                    dialogProgress =
                        DialogProgress(requireContext(), DialogProgress.OnResultListener { completed ->
                            if (completed) {
                                vaultViewModel!!.getAllFiles()
                                fab!!.visibility = View.VISIBLE
                                buttonAction!!.visibility = View.GONE
                                fileAdapter!!.show = false
                                showAd()
                            }
                        })


                    BitmapFactory.decodeFile(currentPhotoPath)
                    // The captured file is announced to the media scanner before it is moved.
                    galleryAddPic()
                    // Without a folder the method returns before any move, and the dialog created
                    // above is never shown.
                    if (vaultViewModel?.folder == null) return
                    file = File(currentPhotoPath)
                    files.add(file)
                    // The fourth argument, named absolutePath in the REQUEST_FILE call, is the
                    // camera folder path plus the captured file's name.
                    compositeDisposable?.add(
                        fm.moveFiles(
                            files, root, null,
                            "/storage/emulated/0/DCIM/Camera/" + file.name
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(hiddenObserver())
                    )
                    dialogProgress!!.show()
                    sendEvent("photo_moved_to_folder", null)
                }

                REQUEST_VIDEO_CAPTURE -> {
                    dialogProgress =
                        DialogProgress(requireContext(), DialogProgress.OnResultListener { completed ->
                            if (completed) {
                                vaultViewModel?.getAllFiles()
                                showAd()
                            }
                        })
                    // Any exception in this block is only logged; when it happens before show, no
                    // progress dialog appears.
                    try {
                        FileManager.getPath(activity, data?.data)
                        file = File(currentPhotoPath)
                        if (vaultViewModel?.folder == null) return
                        files.add(file)

                        compositeDisposable?.add(
                            fm.moveFiles(
                                files, root, null,
                                "/storage/emulated/0/DCIM/Camera/" + file.name
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(hiddenObserver())
                        )
                        dialogProgress?.show()
                        sendEvent("video_moved_to_folder", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                REQUEST_FILE -> {


                    dialogProgress = DialogProgress(requireContext(), DialogProgress.OnResultListener { completed ->
                        if (completed) {
                            vaultViewModel?.getAllFiles()
                            showAd()
                        }
                    })

                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri == null) return
                        try {
                            // The picked document is opened read-only, and its descriptor is
                            // stored on the view model and passed to moveFiles as pathOther.
                            vaultViewModel?.fileDescriptor =
                                requireActivity().contentResolver?.openFileDescriptor(uri, "r")?.fileDescriptor
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        val mPath = FileUtils.getPath(requireContext(), uri)
                        // When FileUtils cannot resolve a path, no move is subscribed and no
                        // progress dialog is shown.
                        if (mPath != null) {
                            val pickedFiles = ArrayList<File>()
                            pickedFiles.add(File(mPath))
                            // Stored so that hiddenObserver can delete the picked document once
                            // the move completes.
                            vaultViewModel?.otherFileUri = uri
                            // The check ignores case; a path ending in cache/report.pdf sets
                            // absolutePath to the Download folder path plus report.pdf.
                            if (mPath.contains("cache", true)) {
                                vaultViewModel?.absolutePath =
                                    "/storage/emulated/0/Download/${mPath.substringAfterLast("/")}"
                            }
                            compositeDisposable?.add(
                                fm.moveFiles(
                                    files = pickedFiles,
                                    root = root,
                                    pathOther = vaultViewModel?.fileDescriptor,
                                    absolutePath = vaultViewModel?.absolutePath,
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(hiddenObserver())
                            )
                            // The moveFiles call above has already received the value, so clearing
                            // it here affects only later picks that do not come from a cache path.
                            vaultViewModel?.absolutePath = null
                            dialogProgress?.show()
                        }
                    }

                }
            }
        }
    }

    /**
     * Each progress Pair is passed unchanged to setCurrentValue. An error only dismisses the
     * dialog, and completion calls completed with the move string for both arguments.
     */
    fun moveObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(progress: Pair<Int, Int>) {
                dialogProgress!!.setCurrentValue(progress.first!!, progress.second!!)
            }

            override fun onError(e: Throwable) {

                if (dialogProgress != null) {
                    dialogProgress!!.dismiss()
                }
            }

            override fun onComplete() {
                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        this@DetailVaultFragment.context?.resources?.getString(R.string.move),
                        this@DetailVaultFragment.context?.resources?.getString(R.string.move)
                    )
                }
            }
        }
    }

    /**
     * Same pattern as moveObserver, with the delete string; each callback does nothing when
     * dialogProgress is null.
     */
    private fun deleteObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(progress: Pair<Int, Int>) {
                if (dialogProgress != null) {
                    dialogProgress!!.setCurrentValue(progress.first!!, progress.second!!)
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
                        this@DetailVaultFragment.context?.resources?.getString(R.string.delete),
                        this@DetailVaultFragment.context?.resources?.getString(R.string.delete)
                    )
                }
            }
        }
    }

    /**
     * Used by all three onActivityResult moves; progress and errors are handled as in the other
     * observers, and completion uses the hide string.
     */
    private fun hiddenObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(value: Pair<Int, Int>) {
                if (dialogProgress != null) {

                    dialogProgress?.setCurrentValue(value.first!!, value.second!!)
                }
            }

            override fun onError(e: Throwable) {
                if (dialogProgress != null) dialogProgress!!.dismiss()
            }

            override fun onComplete() {
                // This runs only after a successful move, and only when a picked-document URI was
                // stored. The URI is cleared even if the delete fails (the provider refuses it or
                // the document is gone), because the reset sits outside the try.
                vaultViewModel?.otherFileUri?.let { uri ->
                    activity?.let { context ->
                        try {
                            DocumentsContract.deleteDocument(context.contentResolver, uri)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                        vaultViewModel?.otherFileUri = null
                    }
                }

                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        context!!.resources.getString(R.string.hide),
                        context!!.resources.getString(R.string.hide)
                    )
                }
            }
        }
    }

    /**
     * Returns the screen to its normal state after a delete or unhide: fab back, action bar
     * hidden, selection mode off and selection cleared, with a fresh list requested.
     */
    private fun deleteSuccess() {
        fab!!.visibility = View.VISIBLE
        buttonAction!!.visibility = View.GONE
        fileAdapter!!.show = false
        vaultViewModel!!.getAllFiles()
        actionChangeMenuDefault()
    }

    /**
     * No null checks are done here, because the UNHIDE branch assigns dialogProgress just before
     * subscribing.
     */
    private fun revertObserver(): DisposableObserver<in Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            override fun onNext(progress: Pair<Int, Int>) {
                dialogProgress!!.setCurrentValue(progress.first!!, progress.second!!)
            }

            override fun onError(e: Throwable) {
                dialogProgress!!.dismiss()
            }

            override fun onComplete() {
                dialogProgress!!.completed(
                    context!!.resources.getString(R.string.unhide),
                    context!!.resources.getString(R.string.unhide)
                )
            }
        }
    }

    /**
     * Broadcasts a media-scan request for currentPhotoPath; any exception, such as one from a null
     * path, is only logged.
     */
    private fun galleryAddPic() {
        try {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(File(currentPhotoPath))
            requireActivity().sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The panel slides in over 200 ms and out over 50 ms. The buttons are shown when the slide-in
     * starts and hidden only when the slide-out ends, so they stay visible while it plays. The
     * overlay fades over 200 ms in both directions. fab rotates and switches to a white tint with
     * a close icon when open, then back to the add icon. The event is sent on every call, closes
     * included.
     */
    private fun showHideOptions(isShow: Boolean) {
        sendEvent("click_folder_fab")
        YoYo.with(if (isShow) Techniques.SlideInUp else Techniques.SlideOutDown)
            .duration(if (isShow) 200 else 50)
            .onStart { if (isShow) showFabs() }
            .onEnd { if (!isShow) hideFabs() }
            .playOn(lnOptions)
        YoYo.with(if (isShow) Techniques.FadeIn else Techniques.FadeOut)
            .duration(200)
            .onStart { if (isShow) viewOptions!!.visibility = View.VISIBLE }
            .onEnd { if (!isShow) viewOptions!!.visibility = View.GONE }
            .playOn(viewOptions)


        Toolbox.rotateView(fab, 0, if (isShow) 180 else -180)
        fab?.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(if (isShow) R.color.white else R.color.color_45007B)
            )
        fab?.setImageResource(if (isShow) R.drawable.ic_baseline_close_24 else R.drawable.ic_dark_add)
        fab?.setColorFilter(resources.getColor(if (isShow) R.color.color_333333 else R.color.white))
    }

    /**
     * Makes the panel and all four pick buttons visible; called when the slide-in animation
     * starts.
     */
    private fun showFabs() {
        lnOptions?.show()
        fabCamera?.show()
        fabGallery?.show()
        fabOther?.show()
        fabVideo?.show()
    }

    /**
     * Reverse of showFabs; called when the slide-out animation ends.
     */
    private fun hideFabs() {
        fabCamera?.gone()
        fabGallery?.gone()
        fabOther?.gone()
        fabVideo?.gone()
        lnOptions?.gone()
    }

    /**
     * Move, delete, unhide and share all enter selection mode the same way and differ only in
     * title, label and actionButton. The count shown is the current selection size, which can
     * already be above zero. The method always returns the base result, whether or not an item was
     * handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_move -> {
                buttonAction!!.visibility = View.VISIBLE
                fileAdapter!!.show = true
                fab!!.visibility = View.GONE
                setTitleToolbarCenter(resources.getString(R.string.move))
                tvMove!!.text = resources.getString(R.string.move)
                tvSL!!.text = resources.getString(R.string.item_slected, "" + fileAdapter!!.fileChosse.size)
                actionButton = Config.ActionButton.REMOVE
            }
            R.id.action_delete -> {
                buttonAction!!.visibility = View.VISIBLE
                fileAdapter!!.show = true
                fab!!.visibility = View.GONE
                setTitleToolbarCenter(resources.getString(R.string.delete))
                tvMove!!.text = resources.getString(R.string.delete)
                tvSL!!.text = resources.getString(R.string.item_slected, "" + fileAdapter!!.fileChosse.size)
                actionButton = Config.ActionButton.DELETE
            }
            R.id.action_unlock -> {
                buttonAction!!.visibility = View.VISIBLE
                fileAdapter!!.show = true
                fab!!.visibility = View.GONE
                setTitleToolbarCenter(resources.getString(R.string.unhide))
                tvMove!!.text = resources.getString(R.string.unhide)
                tvSL!!.text = resources.getString(R.string.item_slected, "" + fileAdapter!!.fileChosse.size)
                actionButton = Config.ActionButton.UNHIDE
            }

            // The sort options come from the vault_sort_file array.
            R.id.action_sort -> showDialogSortFile(resources.getStringArray(R.array.vault_sort_file).toList())
            R.id.action_share -> {
                buttonAction!!.visibility = View.VISIBLE
                fab!!.visibility = View.GONE
                fileAdapter!!.show = true
                setTitleToolbarCenter(resources.getString(R.string.share))
                tvMove!!.text = resources.getString(R.string.share)
                tvSL!!.text = resources.getString(R.string.item_slected, "" + fileAdapter!!.fileChosse.size)
                actionButton = Config.ActionButton.SHARE
            }


            android.R.id.home -> {

                // Home leaves selection mode when it is on, and otherwise goes back.
                if (fileAdapter!!.show) {
                    actionChangeMenuDefault()
                    fileAdapter!!.clearDataChosse()
                    fileAdapter!!.show = false
                    fab!!.visibility = View.VISIBLE
                    buttonAction!!.visibility = View.GONE
                    setTitleToolbarCenter(baseFolder!!.title)

                } else {
                    backPress()
                }
            }
            // Open with, like rename, needs exactly one selected file and otherwise shows the
            // please_chosse_one toast.
            R.id.action_open_with -> if (fileAdapter!!.fileChosse.size == 1) {
                val file = File(fileAdapter!!.fileChosse[0].path)
                try {
                    FileManager.openFile(context, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                this.toast(requireContext().resources.getString(R.string.please_chosse_one))
            }
            R.id.action_rename -> if (fileAdapter!!.fileChosse.size == 1) {
                // removeExt returns a Pair: first is the default name in the dialog, and second is
                // appended unchanged to the new title in showDialogRenameFolder.
                showDialogRenameFolder(FileManager.removeExt(fileAdapter!!.fileChosse[0].fileName))
            } else {
                this.toast(requireContext().resources.getString(R.string.please_chosse_one))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog is shown first and then given its listener and the folder list; the list arrives
     * already without the current folder.
     */
    private fun showDialogMoveFile(folders: List<Folder>) {
        val mMoveFileDialog = MoveFileDialog(requireContext(), R.style.Theme_Dialog_Default)

        mMoveFileDialog.show()
        mMoveFileDialog.setOnClickDialog(MoveFileListener(mMoveFileDialog, this))
        mMoveFileDialog.setUpdatas(folders)
    }

    /**
     * The entry preselected in the dialog is the one at the index stored under "sort".
     */
    private fun showDialogSortFile(listSort: List<String>) {
        val sortDialog = SortDialog(requireContext(), R.style.Theme_Dialog)
        sortDialog.show()
        sortDialog.setOnClickDialog(SortFileListener(sortDialog, this))
        sortDialog.setUpdatas(listSort, listSort[PreferencesHelper.getInt("sort")])
    }

    /**
     * With the "recycle bin" preference on, which is the default, the selection is moved to the
     * trash folder in the background. Otherwise each file is deleted at once and deleteSuccess
     * runs directly. In both cases a file that is the folder cover resets the cover to "" first.
     */
    private fun showDialogConfirmDialog(fileManager: FileManager) {

        NewConfirmDeleteDialog.Builder()
            .setContent(resources.getString(R.string.text_confirm_delete_new))
            .setOnClickListener(object : NewConfirmDeleteDialog.Builder.OnClickDialog {
                override fun onOK() {
                    dialogProgress = DialogProgress(
                        context!!,
                        DialogProgress.OnResultListener { completed ->
                            if (completed) {
                                // The success callback runs deleteSuccess and then repeats its
                                // fab, action bar and selection-mode steps.
                                deleteSuccess()
                                fab!!.visibility = View.VISIBLE
                                buttonAction!!.visibility = View.GONE
                                fileAdapter!!.show = false
                            }
                        })
                    if (PreferencesHelper.getBoolean("recycle bin", true)) {
                        val moveFiles = ArrayList<File>()
                        // The lengths are summed for moveFilesTrash; selected files of 1000 and
                        // 500 bytes give 1500.
                        var size: Long = 0
                        val file = File(Config.PATH_TRASH_FOLDER)
                        for (i in fileAdapter!!.fileChosse.indices) {
                            val deleteFile = File(fileAdapter!!.fileChosse[i].path)
                            moveFiles.add(deleteFile)
                            size += deleteFile.length()
                            if (fileAdapter!!.fileChosse[i].path == FileManager.readCover(baseFolder!!.title)) {
                                FileManager.insertCover(baseFolder!!.title, "")
                            }
                        }
                        compositeDisposable!!.add(
                            fileManager.moveFilesTrash(size, moveFiles, file)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(deleteObserver())
                        )
                        dialogProgress!!.show()
                    } else if (fileAdapter?.fileChosse?.isEmpty() == true) {
                        return
                    } else {
                        for (i in fileAdapter!!.fileChosse.indices) {
                            if (fileAdapter!!.fileChosse[i].path == FileManager.readCover(baseFolder!!.title)) {
                                FileManager.insertCover(baseFolder!!.title, "")
                            }
                            val deleteFile = File(fileAdapter!!.fileChosse[i].path)
                            deleteFile.delete()
                        }
                        deleteSuccess()
                    }
                    // The selection is cleared right after subscribing, which does not affect the
                    // running move because its paths were already copied into moveFiles.
                    fileAdapter!!.clearDataChosse()
                }

                override fun onCancel() {}
            })
            .build(activity).show()
    }


    /**
     * The new name keeps the file in the same parent directory. If a file with that name already
     * exists, only a toast is shown and the dialog stays open.
     */
    private fun showDialogRenameFolder(nameCurrent: Pair<String, String>) {


        CreateFolderDialog.Builder()
            .setTitle(getString(R.string.edit_name))
            .setNameDefault(nameCurrent.first)
            .setOnClickListener(object : CreateFolderDialog.Builder.OnClickDialog {
                override fun onCancel(mCreateFolderDialog: CreateFolderDialog?) {
                    mCreateFolderDialog!!.dismiss()
                }

                override fun onOK(
                    mCreateFolderDialog: CreateFolderDialog?, title: String,
                    color: Int, icon: Int?,
                ) {

                    val root = File(fileAdapter!!.fileChosse[0].path)
                    val path = File(root.parentFile, title + nameCurrent.second)
                    if (!path.exists()) {
                        // The cover is updated to the new path only when the renamed file was the
                        // cover.
                        if (fileAdapter!!.fileChosse[0].path == FileManager.readCover(baseFolder!!.title)) {
                            FileManager.insertCover(baseFolder!!.title, path.path)
                        }
                        root.renameTo(path)
                        // The record file in PATH_OLD_PATH_FOLDER named after the file plus .txt
                        // is renamed to the new name plus .txt; unhide looks records up through
                        // readOldPath with the file name.
                        val fileOld = File(
                            Config.PATH_OLD_PATH_FOLDER,
                            this@DetailVaultFragment.fileAdapter!!.fileChosse[0].fileName + ".txt"
                        )
                        fileOld.renameTo(File(Config.PATH_OLD_PATH_FOLDER, title + nameCurrent.second + ".txt"))
                        actionChangeMenuDefault()
                        mCreateFolderDialog!!.dismiss()
                        // The list is reloaded 400 ms after the rename.
                        Handler().postDelayed({
                            vaultViewModel!!.getAllFiles()
                        }, 400)
                    } else {

                        this@DetailVaultFragment.toast(
                            context!!.resources.getString(R.string.file_exists)
                        )
                    }
                }
            })
            .build(requireActivity()).show()
    }

    /**
     * Clears the selection only; selection mode and the action bar stay as they are.
     */
    fun actionChangeMenuDefault() {
        fileAdapter!!.clearDataChosse()
    }

    /**
     * The choice is saved first, and the adapter is then told the value read back from
     * preferences. Grid uses three columns. Only the icon for the other layout is shown.
     */
    private fun changeLayoutManager(changeGrid: Boolean) {
        if (changeGrid) {
            PreferencesHelper.putInt("grid_vault", FileAdapter.GRID)
            rcvFile?.layoutManager = GridLayoutManager(activity, 3)
            imvGrid?.gone()
            imvList?.show()
        } else {
            PreferencesHelper.putInt("grid_vault", FileAdapter.LIST)
            imvGrid?.show()
            imvList?.gone()
            rcvFile?.layoutManager = LinearLayoutManager(activity)
        }
        fileAdapter?.updateLayoutManager(PreferencesHelper.getInt("grid_vault"))
    }

    /**
     * The picker accepts any MIME type but only openable documents, so the result can be opened
     * through the content resolver in onActivityResult.
     */
    private fun openDirectory() {
        navigateFileManager(true)

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(intent, REQUEST_FILE)
    }

    /**
     * The request codes tell the results apart in onActivityResult; FOLDER_NAME is the argument
     * key read by folderTitle.
     */
    companion object {

        const val REQUEST_TAKE_PHOTO = 1
        const val REQUEST_VIDEO_CAPTURE = 2
        const val REQUEST_FILE = 101
        const val FOLDER_NAME = "folder_name"


    }
}
