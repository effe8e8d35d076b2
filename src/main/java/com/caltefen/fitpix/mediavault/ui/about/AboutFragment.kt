/*
 * Fills BaseFragment's hooks for the About page: the layout id, the toolbar title and one click
 * listener per row, while the view-model and data hooks do nothing. Each row either starts an
 * activity, hands off to UtilsApp, or navigates to the web view screen.
 */
package com.caltefen.fitpix.mediavault.ui.about

import android.content.Intent
import com.ads.control.funtion.UtilsApp
import com.caltefen.fitpix.databinding.FragmentAboutBinding
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.feedback.FeedbackActivity

/**
 * The About page (nav_about): feedback, help translate, privacy policy and terms of service (in
 * WebviewInformationFragment), share the app.
 */
class AboutFragment : BaseFragment() {

    override fun getLayoutResource(): Int = R.layout.fragment_about

    override fun initViewModel() {}

    override fun initView() {
        setTitleToolbarCenter(getString(R.string.main_nav_about))
        // Binds to the view already inflated from getLayoutResource(), so initView needs that view
        // to exist; requireView() throws otherwise.
        val binding = FragmentAboutBinding.bind(requireView())
        binding.infFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        binding.infHelpTranslate.setOnClickListener {
            UtilsApp.SendFeedBack(activity, getString(R.string.email_feedback), getString(R.string.help_transtalte))
        }
        binding.infPolicy.setOnClickListener {
            // Policy and terms use the same navigation action and differ only in the URL and title
            // passed.
            openWebview(R.id.action_nav_about_to_nav_webview_information,
                getString(R.string.main_policy_url), getString(R.string.main_about_policy))
        }
        binding.infTermService.setOnClickListener {
            openWebview(R.id.action_nav_about_to_nav_webview_information,
                getString(R.string.main_term_service_url), getString(R.string.main_about_term_service))
        }
        binding.infTermShare.setOnClickListener { UtilsApp.shareApp(activity) }
    }

    override fun initData() {}
}
