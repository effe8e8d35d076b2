/*
 * Shows the third onboarding slide and hands its button click to the finishSlide callback, which
 * the fragment's creator assigns. Styling for the B variant comes from the activity-scoped view
 * model. Each resume reveals the button after one second and posts this slide's event name.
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
import com.caltefen.fitpix.mediavault.utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlideThirdFragment : Fragment() {

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity())[CalculatorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_slide_third, container, false)
        // This call fills next from the inflated view; next stays null before it.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Read when the button is clicked, so it can be set any time before the click; while it is
     * null, the button does nothing.
     */
    var finishSlide: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initABTest(view)
        next?.setOnClickListener {
            finishSlide?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new coroutine starts on each resume; after the 1000 ms wait it calls show on the
        // button and fades it in.
        lifecycleScope.launch {
            delay(1000)
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            next?.show()
            next?.startAnimation(anim)
        }
        // This is sent on every resume, so leaving and returning to the slide reports it again.
        calculatorViewModel.sendEvent.postValue("onboarding_third_slide")
    }

    // Applies the "B" variant styling of the onboarding experiment.
    private fun initABTest(view: View) {
        // This is the same check the other slides make, done when the view is created.
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            view.findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.onboarding_3_b)
            view.findViewById<TextView>(R.id.textView10)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            view.findViewById<TextView>(R.id.textView11)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
        }
    }

}
