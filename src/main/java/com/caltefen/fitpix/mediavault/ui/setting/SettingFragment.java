package com.caltefen.fitpix.mediavault.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ads.control.funtion.UtilsApp;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.DialogSelectLanguage;
import com.caltefen.fitpix.mediavault.ui.BaseActivity;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

import java.io.File;

/**
 * Runs the top-level settings menu. Each tappable row opens a sub-screen, launches a system or app
 * intent, or runs an action such as clearing the cache. The cache row shows the total size of the
 * cache directory, worked out when data is set up and again after a clear. The drawer stage is
 * turned on at every start and off when the fragment is destroyed.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.inf_clear_cache)
    MenuItemInformation infCleanCache;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with setStageDrawerLayout(false) in onDestroy, so the drawer state
        // follows this fragment's lifetime.
        setStageDrawerLayout(true);
        setNavigationIcon(R.drawable.ic_dark_menu_back);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void initData() {
        // Shows the byte total from getCacheSize, formatted by Toolbox.
        infCleanCache.setTextSub(Toolbox.formatSize(getCacheSize()));
    }

    @OnClick({R.id.inf_general, R.id.inf_safe, R.id.inf_disguise_icon, R.id.inf_private_camera,
            R.id.inf_change_language, R.id.inf_help_translate, R.id.inf_share, R.id.inf_clear_cache,
            R.id.inf_clean_memory, R.id.inf_feedback, R.id.inf_uninstall, R.id.inf_about, R.id.inf_appearance,
            R.id.inf_subscription})
    void click(View mView) {
        switch (mView.getId()) {
            case R.id.inf_general:
                navigate(R.id.action_nav_settings_to_nav_setting_general);
                break;
            case R.id.inf_appearance:
                navigate(R.id.action_nav_settings_to_nav_setting_appearance);
                break;
            case R.id.inf_uninstall:
                // ACTION_DELETE with a package: URI asks the system to uninstall this app, and the
                // user still has to confirm.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
                break;
            case R.id.inf_disguise_icon:
                navigate(R.id.action_nav_settings_to_nav_setting_disguise);
                break;
            case R.id.inf_safe:
                navigate(R.id.action_nav_settings_to_nav_setting_safe);
                break;
            case R.id.inf_change_language:
                new DialogSelectLanguage(getContext(), R.style.Theme_Dialog, () -> {
                    // After a language is chosen, the activity's own intent is read before finish
                    // and then started again, which rebuilds the activity.
                    Intent refresh = getActivity().getIntent();
                    getActivity().finish();
                    startActivity(refresh);
                }).show();
                break;
            case R.id.inf_clean_memory:
                // finishAffinity closes this activity and those below it with the same affinity,
                // and then MainActivity starts again.
                getActivity().finishAffinity();
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;

            case R.id.inf_private_camera:
                Toolbox.creatShorCut(getActivity());
                break;
            case R.id.inf_clear_cache:
                try {
                    ((BaseActivity) getActivity()).askPermissionStorage(
                            () -> {
                                // The cache is deleted only inside the storage-permission
                                // callback, and the size is recomputed afterwards so the row shows
                                // what is left.
                                Toolbox.deleteDir(getActivity().getCacheDir());
                                infCleanCache.setTextSub(Toolbox.formatSize(getCacheSize()));
                                return null;
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.inf_subscription:

                // Premium users go to the subscription screen. Everyone else goes to the paywall
                // with backbtn set to true.
                if (PreferencesHelper.getBoolean("premium_product", false)) {
                    navigate(R.id.action_nav_settings_to_nav_subscription_fragment);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("backbtn", true);
                    navigate(R.id.action_nav_settings_to_nav_paywall_fragment, bundle);
                }
                break;
            case R.id.inf_share:
                UtilsApp.shareApp(getActivity());
                break;
            case R.id.inf_help_translate:
                UtilsApp.SendFeedBack(getActivity(), getString(R.string.email_feedback), getString(R.string.help_transtalte));
                break;
        }

    }

    /**
     * Adds up File.length of the cache directory's direct entries only. For a subdirectory, length
     * is not the size of what it contains. Example: two files of 100 and 250 bytes give 350.
     */
    private long getCacheSize() {
        long total = 0;
        File dir = getActivity().getCacheDir();
        for (File file : dir.listFiles()) {
            total += file.length();
        }

        return total;
    }
}
