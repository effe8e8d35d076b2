/*
 * Shows an onboarding step that plays a bundled video chosen by the onboarding variant, fills a
 * progress bar over about three seconds, and only then reveals the title, description and next
 * button. The info listener keeps the MediaPlayer it is given. On the first render start it hides
 * the placeholder and stores the video length. onStop shows the placeholder again, so any later
 * render start seeks to that stored length through seekToEnd. The view model is shared with the
 * host activity, and the next button hands navigation to whatever observes nextFragment.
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

class MagicFragment : Fragment() {

    @JvmField
    @BindView(R.id.videoView)
    var videoView: VideoView? = null

    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null

    @JvmField
    @BindView(R.id.desc)
    var desc: TextView? = null

    @JvmField
    @BindView(R.id.determinateBar)
    var determinateBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    @JvmField
    @BindView(R.id.placeholder)
    var placeholder: View? = null

    /**
     * Scoped to the activity so this page shares nextFragment and sendEvent with the activity and
     * the other pages; lazy, so requireActivity runs only on first use, after attachment.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CalculatorViewModel::class.java)
    }

    /**
     * Set by the info listener and null until its first callback, so a seek before that does
     * nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Video length in milliseconds; 0 means no render has started yet, which is how the listener
     * tells the first play from a later one.
     */
    private var duration = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_magic_fragment, container, false)
        ButterKnife.bind(this, view)
        // Variant B plays magic_2_b; every other case plays magic_2.
        val videoRawId = if (calculatorViewModel.isOnboardingB()) R.raw.magic_2_b else R.raw.magic_2
        videoView?.apply {
            // Builds an android.resource URI from the package name and the raw resource id.
            setVideoURI(Uri.parse("android.resource://" + this@MagicFragment.context?.packageName + "/" + videoRawId))
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Variant styling is applied before the listeners and the progress animation start.
        initABTest(view)
        next?.setOnClickListener {
            // Posts false to the shared LiveData; moving to the next page is left to its observer.
            calculatorViewModel.nextFragment.postValue(false)
        }
        // Posted each time the view is created, so recreating the view posts it again.
        calculatorViewModel.sendEvent.postValue("onboarding_magic")
        videoView?.setOnInfoListener { mp, what, _ ->
            mediaPlayer = mp
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    // A known duration means the video already played once: jump to its last frame
                    if (duration != 0) {
                        seekToEnd()
                        return@setOnInfoListener true
                    }
                    placeholder?.gone()
                    // Stored once; for example, a 4500 ms clip stores 4500, and a later render
                    // start seeks to 4500.
                    duration = mp.duration
                    return@setOnInfoListener true
                }
                else -> return@setOnInfoListener false
            }
        }

        // Each prepared player removes the placeholder once its seek completes.
        videoView?.setOnPreparedListener { mp ->
            mp.setOnSeekCompleteListener {
                placeholder?.gone()
            }
        }

        // 100 ticks of 30 ms give roughly 3000 ms; the texts and button appear only after the last
        // tick.
        lifecycleScope.launch(Dispatchers.Main) {
            repeat(100) {
                delay(30)
                // Adds 1 per tick, so the bar climbs 100 steps above its starting value, and
                // ProgressBar caps it at its maximum.
                determinateBar?.let { it.progress += 1 }
            }
            title?.show()
            desc?.show()
            next?.show()
        }
    }

    private fun seekToEnd() {
        // Hides the placeholder 30 ms after asking for the seek; it does not wait for the
        // seek-complete listener, which also hides it.
        lifecycleScope.launch(Dispatchers.Main) {
            mediaPlayer?.seekTo(duration)
            delay(30)
            placeholder?.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarting playback on each start makes rendering begin again, which leads to the
        // seek-to-end path once duration is known.
        videoView?.start()
        // Keeps the video surface behind the window, so the placeholder drawn over it covers it
        // until the seek is done.
        videoView?.setZOrderOnTop(false)
    }

    override fun onStop() {
        super.onStop()
        // Covers the video while the page is stopped; the next render start or seek hides it
        // again.
        placeholder?.show()
        videoView?.apply {
            // Pauses only when playback is running and the player allows it.
            if (isPlaying && canPause()) {
                pause()
            }
        }
    }

    /**
     * Only variant B is restyled; otherwise the layout's own colors stay, and nothing here undoes
     * B styling.
     */
    private fun initABTest(view: View) {
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            title?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            desc?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
            view.findViewById<ConstraintLayout>(R.id.container)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }
}
