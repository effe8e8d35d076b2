// Interim build placeholder: compiled only while the real ui/vault/ListGalleryFragment.kt is in tools/excluded-sources.txt,
// so that CalculatorActivity (the launcher) compiles before it does. Ignored once the real one compiles.
package com.caltefen.fitpix.mediavault.ui.vault

import androidx.fragment.app.Fragment

class ListGalleryFragment(
    private val finishChooseImage: ((count: Int) -> Unit)? = null,
    private val skip: (() -> Unit)? = null, private val previous: (() -> Unit)? = null
) : Fragment()
