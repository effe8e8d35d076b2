/*
 * Shows and edits the general settings: recycle bin, random slideshow, video play mode, slideshow
 * interval and slideshow transition. initData reads each preference into its MenuItemInformation
 * row, and initControl attaches switch listeners that write the new states back. click opens
 * dialogs for the interval and transition rows. A recycle bin change is also posted to the
 * activity-scoped MainViewModel, so other screens can react. The rows are dereferenced with !!, so
 * initData and initControl must run only after view binding.
 */
package com.caltefen.fitpix.mediavault.ui.setting

import android.view.View

import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.OnClick

import com.caltefen.fitpix.mediavault.MainViewModel
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogSelectItem
import com.caltefen.fitpix.mediavault.dialog.DialogTimeSlideshow
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation

class GeneralSettingFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.inf_slideshow_transition)
    var infSlideshowTransition: MenuItemInformation? = null
    @JvmField
    @BindView(R.id.inf_slideshow_interval)
    var infSlideshowInterval: MenuItemInformation? = null
    @JvmField
    @BindView(R.id.inf_slideshow_random_play)
    var infSlideshowRandomPlay: MenuItemInformation? = null
    @JvmField
    @BindView(R.id.inf_play_video_mode)
    var infPlayVideoMode: MenuItemInformation? = null
    @JvmField
    @BindView(R.id.inf_recycle_bin)
    var infRecycleBin: MenuItemInformation? = null

    private val activityViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_setting_general
    }

    override fun initView() {
        setTitleToolbarCenter(resources.getString(R.string.general))
    }

    override fun initData() {
        // The defaults (true, false, true) apply only while a key has never been written. The keys
        // contain spaces and must match exactly wherever else they are read.
        val showRecyclerMenu = PreferencesHelper.getBoolean("recycle bin", true)
        infRecycleBin!!.setSwChecked(showRecyclerMenu)
        val slideShowRandom =
            PreferencesHelper.getBoolean("slide show random play", false)
        infSlideshowRandomPlay!!.setSwChecked(slideShowRandom)
        val playVideoMode = PreferencesHelper.getBoolean("play video mode", true)
        infPlayVideoMode!!.setSwChecked(playVideoMode)
        val slideShowTime = PreferencesHelper.getInt("slideshow time", Config.TIME_SLIDESHOW_DEFAULT)
        // The stored number fills the R.string.sec format; for example, a stored 5 becomes that
        // string filled with 5.
        infSlideshowInterval!!.setTextSub(getString(R.string.sec, slideShowTime))
        // The value stored here is a model id (the transition dialog writes modelOther.id), yet
        // the next line reads it back as a list index to find the title.
        val slideShowEffect = PreferencesHelper.getInt(
            "slide show animation",
            Config.lstAnimSlideShow[0].id
        )
        infSlideshowTransition!!.setTextSub(Config.lstAnimSlideShow[slideShowEffect].title)
    }

    override fun initControl() {
        super.initControl()
        infRecycleBin!!.setmActionListener { isOn ->
            PreferencesHelper.putBoolean("recycle bin", isOn)
            // postValue hands the value to the main thread asynchronously, so observers of
            // showRecyclerMenu see the change after this listener returns.
            activityViewModel.showRecyclerMenu.postValue(isOn)
        }
        infSlideshowRandomPlay!!.setmActionListener { isOn ->
            PreferencesHelper.putBoolean("slide show random play", isOn)
        }
        infPlayVideoMode!!.setmActionListener { isOn ->
            PreferencesHelper.putBoolean("play video mode", isOn)
        }
    }

    override fun initViewModel() {
    }

    @OnClick(
        R.id.inf_recycle_bin,
        R.id.inf_slideshow_random_play,
        R.id.inf_play_video_mode,
        R.id.inf_slideshow_interval,
        R.id.inf_background_playback,
        R.id.inf_slideshow_transition
    )
    fun click(mView: View) {
        // Only the interval and transition rows open dialogs; the switch rows are handled by the
        // listeners set in initControl.
        when (mView.id) {
            R.id.inf_slideshow_interval -> {
                // The callback only refreshes the subtitle with the chosen seconds; no preference
                // is written in this fragment.
                val dialogTimeSlideshow = DialogTimeSlideshow(requireContext(), R.style.Theme_Dialog) { time ->
                    infSlideshowInterval?.setTextSub(getString(R.string.sec, time))
                }
                dialogTimeSlideshow.show()
            }

            R.id.inf_slideshow_transition -> {
                // The dialog preselects the stored transition, or the first entry's id if none is
                // stored.
                DialogSelectItem.Builder()
                    .setTitel(getString(R.string.slideshow_transition))
                    .setListSelect(Config.lstAnimSlideShow)
                    .setItemSelectDefault(
                        PreferencesHelper.getInt(
                            "slide show animation",
                            Config.lstAnimSlideShow[0].id
                        )
                    )
                    .setDialogClickListener { modelOther ->
                        if (modelOther != null) {
                            PreferencesHelper.putInt(
                                "slide show animation",
                                modelOther.id
                            )
                            // The subtitle is updated at once, so the screen does not need to
                            // reload its data.
                            infSlideshowTransition!!.setTextSub(modelOther.title)
                        }
                    }
                    .build(context).show()
            }
        }
    }
}
