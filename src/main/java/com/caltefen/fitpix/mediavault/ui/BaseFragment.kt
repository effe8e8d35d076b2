/*
 * Base screen that inflates a layout, binds views with ButterKnife and passes most UI and
 * analytics requests to the hosting BaseActivity. After inflation, onViewCreated calls
 * initViewModel, initView, initData and then initControl in that order. Subclasses can therefore
 * rely on the view model existing before views are set up, and on views existing before data
 * loads. Lifecycle callbacks write Crashlytics breadcrumbs. The IActionMain methods forward to the
 * activity cast as BaseActivity and do nothing while the fragment is detached.
 */
package com.caltefen.fitpix.mediavault.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import butterknife.ButterKnife
import com.ads.control.AdmobHelp
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.webview.WebviewInformationFragment
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), IActionMain, IOBackPress {
    /**
     * Points at the host activity's mDisposable rather than owning a container, so subscriptions
     * added here go into the activity's container; it stays null before onCreateView or when the
     * host is not a BaseActivity.
     */
    @JvmField
    var compositeDisposable: CompositeDisposable? = null

    protected abstract fun getLayoutResource(): Int

    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val inflate: View = inflater.inflate(getLayoutResource(), container, false)
        // Binding happens here, before the init hooks in onViewCreated, so annotated views are
        // ready when initView runs.
        ButterKnife.bind(this, inflate)
        Toolbox.hideSoftKeyboard(activity)
        Toolbox.setupUI(inflate, activity)
        try {
            if (activity != null) {
                // A host that is not a BaseActivity throws ClassCastException here; the catch
                // prints it and leaves compositeDisposable null.
                val baseActivity: BaseActivity<*> = activity as BaseActivity<*>
                compositeDisposable = baseActivity.mDisposable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
        initData()
        initControl()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebaseCrashlytics.getInstance().log("$this: onAttach")
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("$this: onResume")
        // Every resume sends false to the activity's navigateFileManager; the activity decides
        // what false means.
        navigateFileManager(false)
    }

    override fun onPause() {
        super.onPause()
        FirebaseCrashlytics.getInstance().log("$this: onPause")
    }

    override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("$this: onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseCrashlytics.getInstance().log("$this: onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        FirebaseCrashlytics.getInstance().log("$this: onDetach")
    }

    override fun setTitleToolbar(titleToolbar: String) {
        (activity as BaseActivity<*>?)?.setTitleToolbar(titleToolbar)
    }

    override fun setTitleToolbarCenter(titleToolbar: String) {
        (activity as BaseActivity<*>?)?.setTitleToolbarCenter(titleToolbar)
    }

    override fun showIconCenter() {
        (activity as BaseActivity<*>?)?.showIconCenter()
    }

    val toolbar: Toolbar?
        get() = (activity as BaseActivity<*>?)?.toolbar

    override fun showHideToolbarActivity(isShow: Boolean) {
        if (activity != null) {
            (activity as BaseActivity<*>?)?.showHideToolbarActivity(isShow)
        }
    }

    fun navigate(id: Int) {
        // Exceptions propagate here; requireView throws IllegalStateException if called before
        // onCreateView or after onDestroyView.
        Navigation.findNavController(requireView()).navigate(id, null, null, null)
    }

    fun navigate(id: Int, bundle: Bundle?) {
        // Navigation errors, such as an action id that is not valid from the current destination,
        // are printed and ignored, so the screen simply stays put.
        try {
            Navigation.findNavController(requireView()).navigate(id, bundle, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigate(id: Int, bundle: Bundle?, extras: FragmentNavigator.Extras?) {
        Navigation.findNavController(requireView()).navigate(id, bundle, null, extras)
    }

    fun showAd() {
        // Users with the premium_product flag never see interstitials, and the close listener is
        // empty, so the screen stays where it was after the ad.
        if (!PreferencesHelper.getBoolean("premium_product")) {
            activity?.let {
                AdmobHelp.getInstance()?.showInterstitialAd(object : AdmobHelp.AdCloseListener {
                    override fun onAdClosed() {
                    }
                }, it)
            }
        }
    }

    override fun setNavigationIcon(icon: Int) {
        (activity as BaseActivity<*>?)?.setNavigationIcon(icon)
    }

    override fun backPress() {
        FirebaseCrashlytics.getInstance().log("$this: backPress")
        (activity as BaseActivity<*>?)?.backPress()
    }

    /**
     * An override that skips super loses the back-press registration and the screenshot setting.
     */
    protected open fun initControl() {
        // Runs on every view creation, so the most recently created fragment becomes the
        // activity's back-press handler.
        setOnBackPressListener(this)
        // Screenshot blocking follows the stored preference and is off when the preference was
        // never set.
        setProhibitScreenshort(PreferencesHelper.getBoolean("prohibit screenshort", false))
    }

    override fun onDestroy() {
        super.onDestroy()
        Toolbox.hideSoftKeyboard(activity)
    }

    /**
     * Default answer for every screen; the activity's handling of the returned value decides what
     * true means.
     */
    override fun onBackPress(): Boolean {
        return true
    }

    override fun toast(content: String) {
        if (activity != null) {
            (activity as BaseActivity<*>?)?.toast(content)
        }
    }

    override fun setOnBackPressListener(mOnBackPress: IOBackPress) {
        if (activity != null) {
            (activity as BaseActivity<*>?)?.setOnBackPressListener(mOnBackPress)
        }
    }

    override fun setFullScreenApp(isFull: Boolean) {
        if (activity != null) {
            (activity as BaseActivity<*>?)?.setFullScreenApp(isFull)
        }
    }

    override fun setProhibitScreenshort(isProhibit: Boolean) {
        // Uses as? instead of as, so a host that is not a BaseActivity is skipped instead of
        // throwing.
        if (activity != null) {
            (activity as? BaseActivity<*>)?.setProhibitScreenshort(isProhibit)
        }
    }

    protected fun setStageDrawerLayout(isLock: Boolean) {
        // Only MainActivity hosts a drawer; other activities ignore the request.
        if (activity is MainActivity) {
            (activity as MainActivity?)?.setStageDrawerLayout(isLock)
        }
    }

    /**
     * The url goes under WebviewInformationFragment.LINK_DATA and the title under "title";
     * failures are swallowed by navigate(id, bundle).
     */
    protected fun openWebview(action: Int, url: String?, title: String?) {
        val bundle = Bundle()
        bundle.putString(WebviewInformationFragment.LINK_DATA, url)
        bundle.putString("title", title)
        navigate(action, bundle)
    }

    override fun navigateFileManager(b: Boolean) {
        (activity as BaseActivity<*>?)?.navigateFileManager(b)
    }

    override fun sendEvent(event: String, bundle: Bundle?) {
        (activity as BaseActivity<*>?)?.sendEvent(event, bundle)
    }

    override fun sendUserProperty(userProperty: Map<String, String>) {
        (activity as BaseActivity<*>?)?.sendUserProperty(userProperty)
    }

    /**
     * Kept on the activity, so every fragment of one activity reads and writes the same current
     * folder; it reads null and drops writes while detached.
     */
    var baseFolder: Folder?
        get() = (activity as BaseActivity<*>?)?.folder
        set(folder) {
            (activity as BaseActivity<*>?)?.folder = folder
        }
}
