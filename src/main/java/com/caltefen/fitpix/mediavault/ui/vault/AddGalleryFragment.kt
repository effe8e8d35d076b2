/*
 * Lists the device's media folders so the user can open one and add items from it. The arguments
 * read in onCreate decide which folders initData loads, which tap extras are passed on, and
 * whether the skip text shows. The view model's folder LiveData feeds initAdapterData, which
 * builds a new adapter on each emission. Tapping a folder navigates to the folder's item list and
 * may also hand the same bundle to the host through onSelectItem.
 */
package com.caltefen.fitpix.mediavault.ui.vault

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity
import com.caltefen.fitpix.mediavault.ui.vault.adapter.GalleryAdapter
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.show
import com.caltefen.fitpix.mediavault.utils.showHide
import kotlinx.coroutines.launch

/**
 * Both callbacks default to null, so a fragment built without them ignores folder selection and
 * skip taps.
 */
class AddGalleryFragment constructor(
    val onSelectItem: ((Bundle) -> Unit)? = null,
    val skip: (() -> Unit)? = null
) : BaseFragment() {
    @BindView(R.id.rcv_gallery)
    @JvmField
    var rcvGallery: RecyclerView? = null

    @BindView(R.id.loading)
    @JvmField
    var loading: FrameLayout? = null

    @BindView(R.id.empty)
    @JvmField
    var empty: TextView? = null

    @BindView(R.id.skip)
    @JvmField
    var skipTv: TextView? = null

    private var vaultViewModel: VaultViewModel? = null
    private var adapter: GalleryAdapter? = null
    /**
     * 0 loads folders through getAllMediaFolder; any other value loads video folders.
     */
    private var bundleGallery = 0
    private var isChooseMain: Boolean = false
    private var showSkipTv: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to 0 and false, so a fragment with no arguments loads
            // getAllMediaFolder and hides the skip text.
            bundleGallery = it.getInt("GALLERY")
            isChooseMain = it.getBoolean("MAIN_ON_CHOOSE")
            showSkipTv = it.getBoolean("MAIN_SHOW_SKIP_STEP")
        }

    }

    public override fun getLayoutResource(): Int {
        return R.layout.fragment_add_gallery
    }

    /**
     * Both folder streams feed initAdapterData, so whichever emits last sets the adapter. The
     * observers are bound to viewLifecycleOwner and are removed when the view is destroyed.
     */
    override fun initViewModel() {
        vaultViewModel = ViewModelProvider(this).get(VaultViewModel::class.java)
        vaultViewModel?.imageFolderGallerys?.observe(
            viewLifecycleOwner
        ) { gallerys: List<Folder> ->
            initAdapterData(
                gallerys
            )
        }
        vaultViewModel?.videoFolderGallerys?.observe(
            viewLifecycleOwner
        ) { gallerys: List<Folder> ->
            initAdapterData(
                gallerys
            )
        }
        vaultViewModel?.checkLoading()?.observe(
            viewLifecycleOwner
        ) { show: Boolean -> loading.showHide(show) }
    }

    private fun initAdapterData(gallerys: List<Folder>) {
        if (gallerys.isEmpty()) {
            empty?.let { it.show() }
        }
        // A new adapter is built on every emission rather than updating the existing one.
        adapter = GalleryAdapter(context, gallerys, object : GalleryAdapter.OnCLickGallery {
            override fun onClick(folder: Folder) {
                val bundle = Bundle()
                bundle.putString("ID", folder.id)
                // GALLERY and MAIN_ON_CHOOSE are forwarded unchanged, so the next screen gets the
                // same mode this one was opened with.
                bundle.putInt("GALLERY", bundleGallery)
                bundle.putBoolean("MAIN_ON_CHOOSE", isChooseMain)
                navigate(
                    R.id.action_addGalleryFragment_to_listGalleryFragment,
                    bundle
                )
                // Navigation always happens, but the host is told about the selection only when
                // the skip step is shown.
                if (showSkipTv)
                onSelectItem?.invoke(bundle)
            }

            override fun onLongClick(folder: Folder) {
            }
        })
        rcvGallery?.adapter = adapter

        // Skip text visibility follows MAIN_SHOW_SKIP_STEP. The listener is set again each time
        // the adapter is rebuilt.
        skipTv.showHide(showSkipTv)
        skipTv?.setOnClickListener { skip?.invoke() }
    }


    public override fun initView() {
        setHasOptionsMenu(true)
        initABTestColor()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gallery, menu)
    }

    public override fun initData() {
        // Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle
        // ends.
        lifecycleScope.launch {
            if (bundleGallery == 0) vaultViewModel?.getAllMediaFolder() else vaultViewModel?.getAllFolderVideoGallery()
        }
    }

    override fun onStart() {
        super.onStart()
        showHideToolbarActivity(true)
        setStageDrawerLayout(true)
        setTitleToolbar(getString(R.string.add_pictures))
    }

    override fun onResume() {
        super.onResume()
        // The analytics event is sent on every resume, not only on first display.
        sendEvent("show_gallery_folders", null)
    }

    /**
     * The colour changes only when the host is CalculatorActivity and the stored
     * "onboarding_color" is "B". Any other value keeps the layout's colour.
     */
    private fun initABTestColor(){
        if (activity is CalculatorActivity){
            val variantNumber = PreferencesHelper.getString("onboarding_color")
            when(variantNumber){
                "B" -> {
                    skipTv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
                }
            }

        }
    }
}
