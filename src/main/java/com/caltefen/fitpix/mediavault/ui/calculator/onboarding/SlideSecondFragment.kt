/*
 * Shows the second onboarding slide, styled according to the shared view model's onboarding
 * variant. Its button advances by posting false to that view model's nextFragment value rather
 * than by calling a callback. Each resume reveals the button after one second with a fade-in and
 * posts this slide's event name.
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

class SlideSecondFragment : Fragment() {

    @JvmField
    @BindView(R.id.button)
    var next: Button? = null

    /**
     * Activity-scoped, so this fragment posts into the same nextFragment and sendEvent that the
     * other slides and the host activity see.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity())[CalculatorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_slide_second, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initABTest(view)
        next?.setOnClickListener {
            // The click only posts a value; whether the next slide appears depends on whoever
            // observes nextFragment.
            calculatorViewModel.nextFragment.postValue(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new coroutine is launched on each resume; after 1000 ms it calls show on the button
        // and fades it in.
        lifecycleScope.launch {
            delay(1000)
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            next?.show()
            next?.startAnimation(anim)
        }
        // This is posted on every resume, not once per slide.
        calculatorViewModel.sendEvent.postValue("onboarding_second_slide")
    }

    // Applies the "B" variant styling of the onboarding experiment.
    private fun initABTest(view: View) {
        // isOnboardingB is checked each time the view is created, so a recreated view gets its
        // styling again.
        if (calculatorViewModel.isOnboardingB()) {
            next?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_b)
            view.findViewById<ImageView>(R.id.imageView3)?.setImageResource(R.drawable.onboarding_2_b)
            view.findViewById<TextView>(R.id.textView10)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_300097))
            view.findViewById<TextView>(R.id.textView11)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6765B9))
        }
    }
}
