/*
 * Shows the last onboarding slide, whose two buttons hand control to callbacks supplied by the
 * fragment's creator, one for choosing files and one for skipping. After the layout is inflated
 * and bound, the shared view model decides whether the B styling is applied. Each resume reveals
 * both buttons after a short delay with a fade-in and posts this slide's event name. Both
 * callbacks are read when a button is clicked, so they can be set or replaced after the fragment
 * is created.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Either callback may be null; the matching click then does nothing. Both default to null, so the
 * fragment manager can make the fragment again when the activity is recreated.
 */
class SlideFourthFragment(
    var selectFiles: (() -> Unit)? = null,
    var skip: (() -> Unit)? = null
) : Fragment() {

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    @JvmField
    @BindView(R.id.skip)
    var skipTv: TextView? = null

    /**
     * Scoped to the activity, so every slide gets the same CalculatorViewModel instance. It is
     * first created in onViewCreated through initABTest, when requireActivity can succeed.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity())[CalculatorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_slide_fourth, container, false)
        // Binding has to happen here, before onViewCreated reads next and skipTv.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs before the listeners are set, and both steps touch only views bound in
        // onCreateView.
        initABTest(view)
        next?.setOnClickListener {
            selectFiles?.invoke()
        }
        skipTv?.setOnClickListener {
            skip?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new coroutine starts on every resume and waits 400 ms before calling show on both
        // views and fading them in. One Animation object drives both views.
        lifecycleScope.launch {
            delay(400)
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            skipTv?.show()
            next?.show()
            skipTv?.startAnimation(anim)
            next?.startAnimation(anim)
        }
        // This is posted on every resume, so coming back to this slide reports the event again;
        // postValue hands the value to the main thread later.
        calculatorViewModel.sendEvent.postValue("onboarding_select_files_slide")
    }

    // Applies the "B" variant styling of the onboarding experiment.
    private fun initABTest(view: View) {
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            view.findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.onboarding_4_b)
            view.findViewById<TextView>(R.id.textView10)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            view.findViewById<TextView>(R.id.textView11)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
            view.findViewById<TextView>(R.id.skip)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
            view.findViewById<View>(R.id.viewBg)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bg_bottom_cloud_b)
            view.findViewById<ConstraintLayout>(R.id.container)?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
        }
    }
}
