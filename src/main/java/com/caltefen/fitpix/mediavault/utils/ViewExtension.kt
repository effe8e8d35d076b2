/*
 * Extension helpers for activities, fragments and views: lazy view binding, visibility toggles,
 * long toasts, debug logging under one tag, bounded ViewPager2 paging and delayed calls. None of
 * them keeps state between calls.
 */
package com.caltefen.fitpix.mediavault.utils

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Inflation waits until first access, so read the binding no earlier than onCreate; NONE mode
 * skips locking, so keep access on the main thread.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Fragment.showToast(text: String?) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}

fun String.log() {
    log(this)
}

/**
 * String.log() compiles to a static log(String) with the same JVM signature, so this name keeps
 * them apart.
 */
@JvmName("logMessage")
fun log(message: String) {
    Log.d("LogApp", message)
}

/**
 * With no adapter, itemCount falls to 0 and it returns false; at item 4 of 5, 5 < 5 fails, so it
 * also returns false.
 */
fun ViewPager2.nextPage(smoothScroll: Boolean = true): Boolean {
    val nextItemPosition = currentItem + 1

    val itemCount = adapter?.itemCount ?: 0

    return if (nextItemPosition < itemCount) {
        setCurrentItem(currentItem + 1, smoothScroll)
        true
    } else {
        false
    }
}
fun View?.showHide(show:Boolean){
    this?.visibility = if(show)View.VISIBLE else View.GONE
}
fun ViewPager2.prevPage(smoothScroll: Boolean = true): Boolean {
    val prevItemPosition = currentItem - 1

    return if ( prevItemPosition >=0) {
        setCurrentItem(currentItem - 1, smoothScroll)
        true
    } else {
        false
    }
}

/**
 * On the fragment's lifecycleScope, a pending call is dropped if the fragment is destroyed first.
 */
fun Fragment.callWithDelay(delay: Long, call: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        delay(delay)
        call()
    }
}
