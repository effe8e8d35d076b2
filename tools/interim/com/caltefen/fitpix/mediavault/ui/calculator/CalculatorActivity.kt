// Interim build placeholder: compiled only while the real ui/calculator/CalculatorActivity.kt is in tools/excluded-sources.txt,
// so that App and AppOpenAdManager (which name it) compile before it does. Removed once the real one compiles.
package com.caltefen.fitpix.mediavault.ui.calculator

import androidx.appcompat.app.AppCompatActivity

class CalculatorActivity : AppCompatActivity()
