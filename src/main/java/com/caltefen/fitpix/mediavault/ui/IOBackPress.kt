package com.caltefen.fitpix.mediavault.ui

/**
 * Back handling handed from the activity to the current screen: true lets the activity go back
 * as usual, false means the screen dealt with it.
 */
fun interface IOBackPress {
    fun onBackPress(): Boolean
}
