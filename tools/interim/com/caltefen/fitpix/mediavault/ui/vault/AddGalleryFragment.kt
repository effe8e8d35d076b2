// Interim build placeholder: compiled only while the real ui/vault/AddGalleryFragment.kt is in tools/excluded-sources.txt,
// so that CalculatorActivity (the launcher) compiles before it does. Ignored once the real one compiles.
package com.caltefen.fitpix.mediavault.ui.vault

import android.os.Bundle
import androidx.fragment.app.Fragment

class AddGalleryFragment(val onSelectItem: ((Bundle) -> Unit)? = null, val skip: (() -> Unit)? = null) : Fragment()
