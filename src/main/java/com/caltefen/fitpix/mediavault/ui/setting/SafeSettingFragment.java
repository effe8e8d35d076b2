/*
 * Shows and edits the security settings screen. initData reads each setting from PreferencesHelper
 * and fills the matching menu rows. initControl attaches switch listeners that write booleans
 * back. click opens selection dialogs or navigates for the tappable rows. Each dialog stores its
 * result under the same key and default that initData reads, so the row shows the last choice when
 * the screen reopens. The prohibit-screenshot flag is applied to the window when data is set up,
 * when its switch changes, and on each onStart.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.DialogSelectItem;
import com.caltefen.fitpix.mediavault.ui.BaseActivity;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.widget.MenuItemInformation;

public class SafeSettingFragment extends BaseFragment {

    /**
     * These fields are assigned by SafeSettingFragment_ViewBinding and set back to null when it
     * unbinds, so they are only usable while the view is bound.
     */
    @BindView(R.id.inf_auto_lock_timer)
    MenuItemInformation infAutoLockAfter;
    @BindView(R.id.inf_screen_off)
    MenuItemInformation infScreenOffAction;
    @BindView(R.id.inf_temporary_file)
    MenuItemInformation infTemporaryFile;
    @BindView(R.id.inf_change_unlock_type)
    MenuItemInformation infUnlockType;
    @BindView(R.id.inf_shake_close)
    MenuItemInformation infShakeClose;
    @BindView(R.id.inf_prohibit_screenshort)
    MenuItemInformation infProhibitScreenshort;
    @BindView(R.id.inf_intruder_selfie)
    MenuItemInformation infIntruderSelfie;
    @BindView(R.id.inf_auto_lock_flip)
    MenuItemInformation infLockFlipPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting_safe;
    }

    @Override
    protected void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.security));
    }

    @Override
    protected void initData() {
        // The stored value is an item id, and it is used directly as an array index, so each id in
        // the list must equal its position. The default is the id of the second item; for example,
        // if that id is 1, row title comes from index 1.
        int screenOffAction = PreferencesHelper.getInt("screen off action", Config.lstSelectScreenOff[1].getId());
        infScreenOffAction.setTextSub(Config.lstSelectScreenOff[screenOffAction].getTitle());
        // The default here is the first login type, and the stored id again serves as the index.
        int typeunlock = PreferencesHelper.getInt("login_screen_type", Config.lstLoginScreenType[0].getId());
        infUnlockType.setTextSub(Config.lstLoginScreenType[typeunlock].getTitle());
        int temporary = PreferencesHelper.getInt("temporary file deletetion time", Config.lstTemporaryFileTime[0].getId());
        // This setting changes only the row description, and the choice depends only on whether
        // the id is zero. The dialog callback below makes the same test.
        infTemporaryFile.setDescription(
                temporary == 0 ?
                        getString(R.string.temporary_file_locked) :
                        getString(R.string.temporary_file_exiting));
        boolean isShake = PreferencesHelper.getBoolean("shake go to home", false);
        infShakeClose.setSwChecked(isShake);
        boolean isFlipFaceDown = PreferencesHelper.getBoolean("flip go to home", false);
        infLockFlipPhone.setSwChecked(isFlipFaceDown);
        boolean isProhibitScreen = PreferencesHelper.getBoolean("prohibit screenshort", false);
        infProhibitScreenshort.setSwChecked(isProhibitScreen);
        // Passes the stored flag on at once, so the window matches the switch as soon as the
        // screen opens.
        setProhibitScreenshort(isProhibitScreen);

        boolean isIntruderSelfie = PreferencesHelper.getBoolean("intruder selfie", false);
        infIntruderSelfie.setSwChecked(isIntruderSelfie);
        // The default is the third auto-lock entry's id, used as an index in the same way as
        // above.
        int autoLockAfter = PreferencesHelper.getInt("auto_lock_after_time", Config.lstAutoLockAfterTime[2].getId());
        infAutoLockAfter.setTextSub(Config.lstAutoLockAfterTime[autoLockAfter].getTitle());

    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each switch listener writes to the same key that initData reads. The shake and flip
        // switches only store their value, while the screenshot switch also applies it right away.
        infShakeClose.setmActionListener(isChecked -> {
            PreferencesHelper.putBoolean("shake go to home", isChecked);
        });
        infLockFlipPhone.setmActionListener(isChecked -> {
            PreferencesHelper.putBoolean("flip go to home", isChecked);
        });
        infProhibitScreenshort.setmActionListener(isChecked -> {
            PreferencesHelper.putBoolean("prohibit screenshort", isChecked);
            setProhibitScreenshort(isChecked);
        });
        infIntruderSelfie.setmActionListener(isChecked -> {
            // Turning off is stored at once. Setting the switch on after a later grant reports back
            // here too; the value is stored first, so that report asks nothing again.
            if (!isChecked) {
                PreferencesHelper.putBoolean("intruder selfie", false);
                return;
            }
            if (PreferencesHelper.getBoolean("intruder selfie", false)) return;
            // The switch stays off until both permissions are granted. It is set on, and the
            // preference is stored, only inside the camera callback, which runs from within the
            // storage callback.
            infIntruderSelfie.setSwChecked(false);
            // If either permission request throws, the exception is printed and swallowed. The
            // switch then stays off and nothing is stored.
            try {
                ((BaseActivity) getActivity()).askPermissionStorage(() -> {

                    ((BaseActivity) getActivity()).askPermissionCamera(() -> {
                        PreferencesHelper.putBoolean("intruder selfie", true);
                        infIntruderSelfie.setSwChecked(true);
                        return null;
                    });
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One handler serves seven rows and picks the action by view id. The shake, flip and
     * screenshot rows are not listed because their switches report through initControl.
     */
    @OnClick({R.id.inf_password_question, R.id.inf_screen_off, R.id.inf_change_unlock_type,
            R.id.inf_change_unlock_pin, R.id.inf_intruder_selfie, R.id.inf_auto_lock_timer
    , R.id.inf_temporary_file})
    void click(View mView) {
        switch (mView.getId()) {
            case R.id.inf_change_unlock_pin:
                Intent intent;
                // With show_calculator set, the target is built from the package name plus a fixed
                // suffix. For package p it is p.ui.calculator.CalculatorActivity_1, which must be
                // declared for startActivity to succeed; otherwise the class literal is used.
                if (PreferencesHelper.getBoolean("show_calculator", false)) {
                    intent = new Intent();
                    String pkg = getContext().getPackageName();
                    intent.setComponent(new ComponentName(pkg, pkg + ".ui.calculator.CalculatorActivity_1"));
                } else
                    intent = new Intent(getActivity(), CalculatorActivity.class);
                // Both extras are set the same way on either path, so the launched screen gets the
                // same flags whichever component it is.
                intent.putExtra("data reset main activity", false);
                intent.putExtra("change_pin", true);
                startActivity(intent);
                break;
            case R.id.inf_password_question:
                navigate(R.id.action_nav_settings_safe_to_nav_recovery_question);
                break;
            case R.id.inf_intruder_selfie:
                // The row opens the intruder-selfie screen only once the feature is on. While it
                // is off, a tap does nothing here, and the feature is turned on through the switch
                // listener.
                if (PreferencesHelper.getBoolean("intruder selfie", false))
                    navigate(R.id.action_nav_setting_safe_to_nav_intruder_selfie);
                break;
            case R.id.inf_screen_off:
                // The dialog preselects the stored id with the same default as initData. A
                // non-null choice stores the id and refreshes the row; a null model leaves both
                // unchanged.
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.screen_off_action))
                        .setListSelect(Config.lstSelectScreenOff)
                        .setItemSelectDefault(
                                PreferencesHelper.getInt("screen off action", Config.lstSelectScreenOff[1].getId()))
                        .setDialogClickListener((model) -> {
                            if (model != null) {
                                PreferencesHelper.putInt("screen off action", model.getId());
                                infScreenOffAction.setTextSub(model.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            case R.id.inf_change_unlock_type:
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.login_screen))
                        .setListSelect(Config.lstLoginScreenType)
                        .setItemSelectDefault(
                                PreferencesHelper.getInt("login_screen_type",
                                        Config.lstLoginScreenType[0].getId()))
                        .setDialogClickListener((model) -> {
                            if (model != null) {
                                PreferencesHelper.putInt("login_screen_type", model.getId());
                                infUnlockType.setTextSub(model.getTitle());
                                // unlock finger is set by comparing titles, not ids. It becomes
                                // true only when the chosen title equals that of the second login
                                // type, and it is rewritten as false for any other choice.
                                PreferencesHelper.putBoolean("unlock finger",
                                        model.getTitle().equals(Config.lstLoginScreenType[1].getTitle()));
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            case R.id.inf_auto_lock_timer:
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.auto_lock_after))
                        .setListSelect(Config.lstAutoLockAfterTime)
                        .setItemSelectDefault(PreferencesHelper.getInt(
                                "auto_lock_after_time",
                                Config.lstAutoLockAfterTime[2].getId()))
                        .setDialogClickListener((model) -> {
                            if (model != null) {
                                PreferencesHelper.putInt("auto_lock_after_time", model.getId());
                                infAutoLockAfter.setTextSub(model.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            case R.id.inf_temporary_file:
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.temporary_file))
                        .setListSelect(Config.lstTemporaryFileTime)
                        .setItemSelectDefault(PreferencesHelper.getInt(
                                "temporary file deletetion time",
                                Config.lstTemporaryFileTime[0].getId()))
                        .setDialogClickListener((model) -> {
                            if (model != null) {
                                PreferencesHelper.putInt("temporary file deletetion time", model.getId());
                                // Uses the same zero test as initData, so the description matches
                                // what initData would show on the next open.
                                infTemporaryFile.setDescription(
                                        model.getId() == 0 ?
                                                getString(R.string.temporary_file_locked) :
                                                getString(R.string.temporary_file_exiting));
                            }
                        })
                        .build(getContext())
                        .show();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // FLAG_SECURE is added again on every start only while the prohibit-screenshot switch is
        // on; when it is off, initControl and the switch have cleared it.
        if (PreferencesHelper.getBoolean("prohibit screenshort", false))
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
