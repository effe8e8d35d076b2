/*
 * Shows an onboarding screen that plays a bundled video, picked by the activity-scoped view
 * model's onboarding variant, while a progress bar advances one step every 35 ms for 100 steps,
 * after which a pluralized file-count title and the next button appear. Tapping next invokes the
 * constructor's finish callback. The first info callback captures the MediaPlayer and records the
 * video duration. Once that duration is known, later rendering starts seek to the end instead of
 * replaying. Stopping shows the placeholder and pauses playback, and the placeholder is hidden
 * again when rendering restarts.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileMagicFragment(val finish: (() -> Unit)? = null) : Fragment() {

    /**
     * Scoped to the activity, so other fragments of that activity share the same instance; lazy so
     * requireActivity is only called after attachment.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            CalculatorViewModel::class.java
        )
    }

    @JvmField
    @BindView(R.id.determinateBar)
    var determinateBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.videoView)
    var videoView: VideoView? = null

    @JvmField
    @BindView(R.id.placeholder)
    var placeholder: View? = null

    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    @JvmField
    @BindView(R.id.desc)
    var desc: TextView? = null

    /**
     * Falls back to 1 only when there is no arguments bundle; a bundle without the key yields 0
     * from getInt.
     */
    private val numberOfFiles by lazy {
        arguments?.getInt(NUMBER_OF_FILES) ?: 1
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays 0 until the first rendering start, so a non-zero value marks the video as already
     * played once.
     */
    private var duration: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_file_magic_fragment, container, false)
        ButterKnife.bind(this, view)

        val videoId = if (calculatorViewModel.isOnboardingB()) {
            R.raw.magic_1_b
        } else {
            R.raw.magic_1
        }
        videoView?.setVideoURI(Uri.parse("android.resource://${context?.packageName}/$videoId"))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initABTest(view)
        next?.setOnClickListener {
            finish?.invoke()
        }
        calculatorViewModel.sendEvent.postValue("onboarding_file_magic")
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume; the first rendering start hides the placeholder and stores
        // the duration, while later starts, such as after returning from onStop, jump to the end.
        videoView?.setOnInfoListener { mp, what, extra ->
            mediaPlayer = mp
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (duration != 0) {
                    seekToEnd()
                    return@setOnInfoListener true
                }
                placeholder?.gone()
                duration = mp.duration
                return@setOnInfoListener true
            }
            return@setOnInfoListener false
        }

        // mediaPlayer is set only inside the info callback, so on the first resume it is still
        // null and this listener is attached only on later resumes.
        mediaPlayer?.setOnSeekCompleteListener {
            placeholder?.gone()
        }

        // Relaunched on each resume: 100 ticks of 35 ms take about 3.5 s, and each tick adds 1 to
        // the bar's current value, so a bar starting at 0 is set to 100.
        lifecycleScope.launch(Dispatchers.Main) {
            repeat(100) {
                delay(35)
                val progress = determinateBar?.progress ?: 0
                determinateBar?.progress = progress + 1
            }
            title?.text = resources.getQuantityString(
                R.plurals.numberOfFiles,
                numberOfFiles,
                numberOfFiles
            )
            title?.show()
            next?.show()
        }
    }

    /**
     * Seeking to the stored duration shows the last frame, and the placeholder is hidden 35 ms
     * after the seek is issued.
     */
    private fun seekToEnd() {
        lifecycleScope.launch(Dispatchers.Main) {
            mediaPlayer?.seekTo(duration)
            delay(35)
            placeholder?.gone()

        }
    }

    override fun onStart() {
        super.onStart()
        videoView?.start()
        // Puts the video surface above the window so it is not hidden behind the layout.
        videoView?.setZOrderOnTop(true)
    }

    override fun onStop() {
        super.onStop()
        // Covers the video while the fragment is stopped; the next rendering start hides it again.
        placeholder?.show()
        if (videoView?.isPlaying == true && videoView?.canPause() == true) {
            videoView?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.removeCallbacks {

        }
    }

    private fun initABTest(view: View) {
        // Only variant B is restyled; otherwise the layout's own drawables and colors stay.
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            title?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            desc?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
            view.findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    companion object {
        /**
         * Argument key read by numberOfFiles.
         */
        const val NUMBER_OF_FILES = "numberOfFile"
    }
}
