/*
 * Onboarding screen for choosing the auto-lock delay and the shake and flip shortcuts.
 * onViewCreated wires the two switches to boolean preferences, turns both on, collects the five
 * step views in order, and selects the third step as the default. Each step's isChecked callback
 * calls setTimer with its own index. setTimer stores the matching Config.lstAutoLockAfterTime
 * entry, updates the label and redraws the steps. Skip and set only push false into the shared
 * view model's nextFragment, because each choice is saved as it changes.
 */
package com.caltefen.fitpix.mediavault.ui.calculator.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation
import com.caltefen.fitpix.mediavault.widget.TimerStepView

class UnlockTimerFragment : Fragment() {

    @JvmField
    @BindView(R.id.btnSet)
    var btnSet: Button? = null

    @JvmField
    @BindView(R.id.tvTime)
    var tvTime: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.skip)
    var skip: TextView? = null

    @JvmField
    @BindView(R.id.step1)
    var step1: TimerStepView? = null

    @JvmField
    @BindView(R.id.step2)
    var step2: TimerStepView? = null

    @JvmField
    @BindView(R.id.step3)
    var step3: TimerStepView? = null

    @JvmField
    @BindView(R.id.step4)
    var step4: TimerStepView? = null

    @JvmField
    @BindView(R.id.step5)
    var step5: TimerStepView? = null

    @JvmField
    @BindView(R.id.inf_auto_lock_flip)
    var infLockFlipPhone: MenuItemInformation? = null

    @JvmField
    @BindView(R.id.inf_shake_close)
    var infShakeClose: MenuItemInformation? = null
    /**
     * Step views in display order. A list index is the step number passed to setTimer and must
     * line up with Config.lstAutoLockAfterTime.
     */
    private var items: MutableList<TimerStepView?>? = null

    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CalculatorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainView = inflater.inflate(R.layout.layout_unlock_timer, container, false)
        ButterKnife.bind(this, mainView)
        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skip?.setOnClickListener(View.OnClickListener { calculatorViewModel.nextFragment.setValue(false) })
        btnSet?.setOnClickListener(View.OnClickListener {
            calculatorViewModel.nextFragment.setValue(false)
        })

        // Each switch change is written straight to preferences, so nothing has to be saved when
        // the user leaves the screen.
        infShakeClose?.setmActionListener { value ->
            PreferencesHelper.putBoolean(
                "shake go to home",
                value
            )
        }

        infLockFlipPhone?.setmActionListener { value ->
            PreferencesHelper.putBoolean(
            "flip go to home",
            value )
        }

        infLockFlipPhone?.setSwChecked(true)
        infShakeClose?.setSwChecked(true)
        // items must be filled before the first setTimer call, which dereferences it with !!.
        items = ArrayList<TimerStepView?>()
        items!!.add(step1)
        items!!.add(step2)
        items!!.add(step3)
        items!!.add(step4)
        items!!.add(step5)
        // Index 2 is the default, so the third delay option is stored and the first three steps
        // show checked.
        setTimer(2, step3?.lockTime)

        step1?.isChecked = { setTimer(0, step1?.lockTime) }
        step2?.isChecked = { setTimer(1, step2?.lockTime) }
        step3?.isChecked = { setTimer(2, step3?.lockTime) }
        step4?.isChecked = { setTimer(3, step4?.lockTime) }
        step5?.isChecked = { setTimer(4, step5?.lockTime) }
    }

    override fun onResume() {
        super.onResume()
        calculatorViewModel.sendEvent.postValue("onboarding_unlock_timer")
    }

    /**
     * step indexes both Config.lstAutoLockAfterTime and items, so it must lie in 0..4 and within
     * the config list. The stored value is the entry's id, not its position.
     */
    private fun setTimer(step: Int, time: Int?) {
        PreferencesHelper.putInt(
            "auto_lock_after_time",
            Config.lstAutoLockAfterTime[step].id
        )
        tvTime?.text =
            getString(R.string.after, Config.lstAutoLockAfterTime[step].title)
        // Steps up to the selected one are shown checked, the rest unchecked
        for (i in items!!.indices) {
            if (items!![i] == null) {
                continue
            }
            // Selecting step4 (index 3) checks indexes 0 to 3 and unchecks index 4.
            if (i <= step) {
                items!![i]?.check()
            } else items!![i]?.uncheck()
        }
    }
}
