/*
 * Plays one video from a path in the fragment arguments with ExoPlayer, hiding the toolbar and
 * going full screen while started. A player is built when the fragment becomes visible and
 * released when it leaves. releasePlayer saves the position, item index and play-when-ready, and
 * the next initializePlayer restores them. Above API 23 this happens in onStart and onStop,
 * otherwise in onResume and onPause. onResume also either shows the paywall offer dialog or counts
 * a view, and requests a rewarded ad.
 */
package com.caltefen.fitpix.mediavault.ui.videoplayer

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import butterknife.BindView
import com.ads.control.AdmobHelp
import com.caltefen.billinglib.ui.PaywallOfferDialog
import com.caltefen.billinglib.ui.SpecialOfferListener
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.utils.PaywallOfferService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util

class PlayerFragment : BaseFragment() {

    companion object {
        const val KEY_VIDEO_PATH = "key_video_path"
    }

    @BindView(R.id.playerView)
    @JvmField
    var videoView: PlayerView? = null

    /**
     * Read once on first use; if the argument is missing, the player is still built but gets no
     * media item and is not attached to the view.
     */
    private val pathUri by lazy {
        arguments?.getString(KEY_VIDEO_PATH)
    }

    private var player: ExoPlayer? = null

    private var playbackPosition = 0L

    private var currentItem = 0

    private var playWhenReady = true


    override fun getLayoutResource(): Int = R.layout.player_fragment

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initViewModel() {

    }

    override fun onStart() {
        super.onStart()
        showHideToolbarActivity(false)
        setFullScreenApp(true)
        // From API 24 the app can be visible in multi-window while paused, so here the player
        // lives from onStart to onStop.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        showPaywallOffer()
        // The null check also rebuilds a player if none exists when resuming.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
        AdmobHelp.getInstance()?.loadRewardedAd(context)
    }

    /**
     * Showing the dialog does not bump the view counter. Cancel leaves the screen, and a rewarded
     * ad marks the ad as seen so the service stops offering the dialog.
     */
    private fun showPaywallOffer() {
        if (PaywallOfferService.showPaywallOfferDialog()) {
            val dialog = PaywallOfferDialog.newInstance()
            dialog.setSpecialOfferListener(object : SpecialOfferListener {
                override fun claimOffer() {
                }

                override fun cancel() {
                    backPress()
                }

                override fun rewarded() {
                    PaywallOfferService.showedAd()
                }

            })
            dialog.show(childFragmentManager, "SpecialOffer")
        } else {
            PaywallOfferService.updateViewLimitCounter()
        }

    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        setFullScreenApp(false)
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        val exoPlayer = ExoPlayer.Builder(requireContext())
            .build()

        pathUri?.let {
            videoView?.player = exoPlayer
            val mediaItem = MediaItem.fromUri(it)
            exoPlayer.setMediaItem(mediaItem)
        }

        exoPlayer.playWhenReady = playWhenReady
        // The saved index and position are applied before prepare, so playback starts where it
        // stopped; on first use this is item 0 at position 0.
        exoPlayer.seekTo(currentItem, playbackPosition)
        exoPlayer.prepare()
        player = exoPlayer

    }

    private fun releasePlayer() {
        player?.let {
            // State is read before release because the released player must not be used again.
            // Clearing player lets onResume build a new one.
            playbackPosition = it.currentPosition
            currentItem = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        WindowInsetsControllerCompat(requireActivity().window, videoView!!).let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
