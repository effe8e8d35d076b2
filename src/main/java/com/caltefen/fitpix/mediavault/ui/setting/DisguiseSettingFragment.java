/*
 * Shows and edits the disguise settings: which launcher icon the app uses, which press gesture
 * unlocks, whether fingerprint unlock is on, and what happens when a fingerprint fails. Stored
 * values are read from PreferencesHelper under string keys in initView and initData. They are
 * written back by the switch listeners registered in initControl and by the dialogs that click
 * opens. The icon in use is kept in idIconCurrent so the next change can tell Toolbox which class
 * name to swap out. From onStart until onDestroy the fragment has called
 * setStageDrawerLayout(true), and onDestroy sets it back to false.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.DialogSelectIconApp;
import com.caltefen.fitpix.mediavault.dialog.DialogSelectItem;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public class DisguiseSettingFragment extends BaseFragment {

    @BindView(R.id.inf_press_the_unlock)
    MenuItemInformation infPressUnlock;
    @BindView(R.id.inf_fingerprint_unlock)
    MenuItemInformation infFingerprintUnlock;
    @BindView(R.id.inf_fingerprint_failure)
    MenuItemInformation infFingerprintFailure;
    @BindView(R.id.inf_change_icon)
    MenuItemInformation infChangeIcon;
    /**
     * Index into Config.lstIconApp of the icon in use, and also the id saved under "icon home
     * application", so each icon's id must equal its array position.
     */
    private int idIconCurrent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting_disguise;
    }

    @Override
    protected void initView() {
        setTitleToolbarCenter(getString(R.string.disguise_icon));
        // Falls back to 0, the first entry of Config.lstIconApp, when nothing was saved; a stored
        // value outside the array's range would throw here.
        idIconCurrent = PreferencesHelper.getInt("icon home application", 0);
        infChangeIcon.setIconSub(Config.lstIconApp[idIconCurrent].getIconPreview());
    }

    @Override
    protected void initData() {
        // The saved value is an id but is used as an index into Config.lstSelectPress, so ids must
        // match positions; the default is the id of the second entry.
        int selectId = PreferencesHelper.getInt("select press unlock", Config.lstSelectPress[1].getId());
        infPressUnlock.setTextSub(Config.lstSelectPress[selectId].getTitle());

        boolean bFingerprint = PreferencesHelper.getBoolean("unlock finger", false);
        infFingerprintUnlock.setSwChecked(bFingerprint);
        // The failure row is enabled only while fingerprint unlock is on.
        infFingerprintFailure.setItemEnable(bFingerprint);

        // Defaults to true when the preference was never written.
        boolean bFingerprintFailure = PreferencesHelper.getBoolean("go home when unlock finger error", true);
        infFingerprintFailure.setSwChecked(bFingerprintFailure);

        // Before API 23 (M) both fingerprint rows are disabled and the failure switch is shown
        // unchecked whatever is stored; the stored preferences themselves are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            infFingerprintUnlock.setItemEnable(false);
            infFingerprintFailure.setItemEnable(false);
            infFingerprintFailure.setSwChecked(false);
        }
    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each toggle is saved at once and enables or disables the failure row to match, the same
        // rule initData applies on load.
        infFingerprintUnlock.setmActionListener(isChecked -> {
            PreferencesHelper.putBoolean("unlock finger", isChecked);
            infFingerprintFailure.setItemEnable(isChecked);
        });
        infFingerprintFailure.setmActionListener(isChecked -> PreferencesHelper.putBoolean("go home when unlock finger error", isChecked));
    }

    @OnClick({
            R.id.inf_change_icon,
            R.id.inf_press_the_unlock,
            R.id.inf_fingerprint_unlock,
            R.id.inf_fingerprint_failure
    })
    void click(View mView) {
        // The two fingerprint rows have no case here; their changes arrive through the switch
        // listeners set in initControl.
        switch (mView.getId()) {
            case R.id.inf_press_the_unlock: {
                // Preselects the stored id with the same default as initData; a null selection
                // leaves both the preference and the subtitle unchanged.
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.press_the_unlock))
                        .setListSelect(Config.lstSelectPress)
                        .setItemSelectDefault(PreferencesHelper.getInt("select press unlock",
                                Config.lstSelectPress[1].getId()))
                        .setDialogClickListener(select -> {
                            if (select != null) {
                                PreferencesHelper.putInt("select press unlock", select.getId());
                                infPressUnlock.setTextSub(select.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            }
            case R.id.inf_change_icon: {
                new DialogSelectIconApp(getActivity(), R.style.Theme_Dialog, selectApp -> {
                    // The old class name is read from idIconCurrent before that field is
                    // overwritten below; with the steps swapped, the new class would be passed as
                    // both old and new.
                    Toolbox.replaceIconHome(getActivity(),
                            Config.lstIconApp[idIconCurrent].getClassName(),
                            selectApp.getClassName());
                    idIconCurrent = selectApp.getId();
                    infChangeIcon.setIconSub(selectApp.getIconPreview());
                    // Saving the id keeps initView and the next change in step with the icon now
                    // installed.
                    PreferencesHelper.putInt("icon home application", selectApp.getId());
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.changed_icon_success)
                            .setMessage(R.string.changed_icon_message)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                dialog.dismiss();
                            }).show();
                })
                        .show();
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }

    @Override
    protected void initViewModel() {

    }
}
