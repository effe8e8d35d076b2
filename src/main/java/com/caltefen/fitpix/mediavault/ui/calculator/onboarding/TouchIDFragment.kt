/*
 * Onboarding screen that offers fingerprint unlock and then hands control back through the
 * activity-scoped CalculatorViewModel. Skip and set both push false into nextFragment, and the
 * host decides what follows. Only set first stores the fingerprint preference and the login screen
 * type.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper

class TouchIDFragment : Fragment() {

    @JvmField
    @BindView(R.id.btnSet)
    var btnSet: Button? = null

    @JvmField
    @BindView(R.id.skip)
    var skip: TextView? = null

    /**
     * Scoped to the activity, so this fragment and its host share one instance. It is resolved
     * lazily because requireActivity fails before the fragment is attached.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CalculatorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainView = inflater.inflate(R.layout.layout_set_touch_id, container, false)
        ButterKnife.bind(this, mainView)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skip?.setOnClickListener(View.OnClickListener { calculatorViewModel.nextFragment.setValue(false) })
        btnSet?.setOnClickListener(View.OnClickListener {
            // Both preferences are written before nextFragment fires, so the next step already
            // sees the fingerprint choice.
            PreferencesHelper.putBoolean("unlock finger", true)
            PreferencesHelper.putInt("login_screen_type", 1)
            calculatorViewModel.nextFragment.setValue(false)
        })
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so the event name is sent again whenever the user returns to
        // this screen.
        calculatorViewModel.sendEvent.postValue("onboarding_touch_id")
    }
}
