/*
 * Shows the first onboarding page and styles it for the onboarding variant. It styles again
 * whenever remoteConfigSuccess emits, so a variant decided after the view exists still takes
 * effect. On each resume the next button fades in after one second and posts
 * "onboarding_first_slide"; onPause hides the button again, so the fade replays every time the
 * page returns.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.show
import kotlinx.coroutines.delay

class SlideFirstFragment : Fragment() {

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    /**
     * Activity-scoped, so the remote-config result and navigation signals are the same ones the
     * other pages see.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CalculatorViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_slide_first, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initABTest(view)
        next?.setOnClickListener {
            // Posts false; the observer of nextFragment decides what happens next.
            calculatorViewModel.nextFragment.postValue(false)
        }
        // Tied to the view's lifecycle, so the observer is dropped with the view. A value already
        // set is delivered at once, so styling may run twice.
        calculatorViewModel.remoteConfigSuccess.observe(viewLifecycleOwner, {
            initABTest(view)
        })
    }

    override fun onResume() {
        super.onResume()
        log("onResume slide first")
        // The block suspends while the page is not resumed, so the one-second delay only counts
        // while it is on screen.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            val fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            log("loadAnimation")
            next?.show()
            next?.startAnimation(fadeInAnimation)
        }
        // Posted on every resume, not just the first.
        calculatorViewModel.sendEvent.postValue("onboarding_first_slide")
    }

    override fun onPause() {
        super.onPause()
        // Hiding the button here makes the next resume show it through the fade again.
        next?.gone()
    }

    /**
     * Both branches set the button, image and both text colors, so a later call can switch the
     * styling either way.
     */
    private fun initABTest(view: View) {
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            // Safe calls make a missing view id leave the rest of the styling untouched.
            view.findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.onboarding_1_b)
            view.findViewById<TextView>(R.id.textView10)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            view.findViewById<TextView>(R.id.textView11)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
        } else {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button)
            view.findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.onboarding_1)
            view.findViewById<TextView>(R.id.textView10)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4C0087))
            view.findViewById<TextView>(R.id.textView11)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A375DE))
        }
    }

}
