/*
 * Compound view that inflates a checkbox and a line, reads the lock time and line visibility from
 * XML attributes, and recolors the line whenever the checkbox toggles. A user click reports
 * lockTime through the isChecked callback. check() and uncheck() set the state from code without
 * firing that callback.
 */
package com.caltefen.fitpix.mediavault.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.utils.showHide

class TimerStepView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    var checkBox: CheckBox? = null
    var line: View? = null
    var isChecked: ((time:Int) -> Unit)? = null
    private var autoCheck:Boolean = false
    var lockTime =15;
    var showLine = true;

    init {
        View.inflate(context,R.layout.layout_seek_bar,this)
        checkBox = findViewById(R.id.checkbox)
        line = findViewById(R.id.line)

        // The styleable lives in the application module's R class
        val typedArray = context.getTheme().obtainStyledAttributes(attributeSet, com.caltefen.fitpix.R.styleable.TimerStepView, 0, 0)
        if (typedArray.hasValue(com.caltefen.fitpix.R.styleable.TimerStepView_lock_time)){
            lockTime = typedArray.getInteger(com.caltefen.fitpix.R.styleable.TimerStepView_lock_time, 15)
        }
        if (typedArray.hasValue(com.caltefen.fitpix.R.styleable.TimerStepView_show_line)){
            showLine = typedArray.getBoolean(com.caltefen.fitpix.R.styleable.TimerStepView_show_line, true)
        }
        // showLine is applied only after both attributes are read, so an XML value overrides the
        // default.
        typedArray.recycle()
        line.showHide(showLine)
        // Runs on every state change, whether from the user or from code, so the line turns orange
        // when checked and back to the other color when unchecked.
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isChecked)
            line?.setBackgroundColor(context.resources.getColor(R.color.orange))
            else line?.setBackgroundColor(context.resources.getColor(R.color.color_E7DCFF))
        }
        // This is a click listener, not a change listener, so only taps invoke the callback; it
        // passes 15 when no lock_time attribute is set.
        checkBox?.setOnClickListener{
            isChecked?.invoke(lockTime)

        }
    }
    fun check(){
        autoCheck = true
        checkBox?.isChecked = true
    }
    fun uncheck(){
        autoCheck = true
        checkBox?.isChecked = false
    }


}
