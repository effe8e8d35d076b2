/*
 * Lets the user change the stored unlock PIN. initData loads the stored value on an io thread and
 * keeps it in mResultCalculator; it relies on mDataSource having been set by initViewModel
 * beforehand. The Done button runs validatePass and compares the original entry with the loaded
 * value. Only on a match does it save the new PIN, show a toast and go back. The three eye icons
 * toggle masking of their fields, and every subscription is added to the base class's
 * compositeDisposable.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangeUnlockPinFragment extends BaseFragment {

    @BindView(R.id.im_origin_passs)
    ImageView imOriginPasss;
    @BindView(R.id.im_new_passs)
    ImageView imNewPass;
    @BindView(R.id.im_confirm_passs)
    ImageView imConfirmPasss;
    @BindView(R.id.edt_origin_pass)
    EditText edtOriginPass;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;



    private DataSource mDataSource;
    private ResultCalculator mResultCalculator;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_change_unlock;
    }

    @Override
    protected void initViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    @Override
    protected void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.change_unlock_pin));
    }

    @Override
    protected void initData() {
        // If the source finishes without emitting, or fails, mResultCalculator stays null and Done
        // keeps reporting the original PIN as invalid.
        compositeDisposable.add(
                mDataSource.getResultCalculator()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultCalculator -> mResultCalculator = resultCalculator,
                                Throwable::printStackTrace, () -> {
                        }));
    }

    @OnClick({R.id.btn_done, R.id.im_origin_passs, R.id.im_new_passs, R.id.im_confirm_passs})
    void click(View mView) {
        switch (mView.getId()) {
            case R.id.btn_done:
                // Validation runs first, so an empty or short field is flagged before the stored
                // PIN is consulted.
                if (validatePass()) {
                    // The null check covers Done being pressed before loading ends, or when
                    // nothing is stored.
                    if (mResultCalculator != null
                            && mResultCalculator.result.equals(edtOriginPass.getText().toString())) {
                        changePassword();
                    } else {
                        edtOriginPass.setError(getString(R.string.pass_invalid));
                    }
                }
                break;
            case R.id.im_origin_passs:
                // Masked fields carry a PasswordTransformationMethod; removing it shows the plain
                // text with the visible icon, and setting a new one masks the text again with the
                // hidden icon.
                if (edtOriginPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtOriginPass.setTransformationMethod(null);
                    imOriginPasss.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtOriginPass.setTransformationMethod(new PasswordTransformationMethod());
                    imOriginPasss.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_new_passs:
                if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtNewPass.setTransformationMethod(null);
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_confirm_passs:
                if (edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtConfirmPass.setTransformationMethod(null);
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            default:
                break;
        }
    }

    private void changePassword() {
        // Stores a ResultCalculator holding the new PIN text; the toast and back navigation happen
        // only after the write completes, on the main thread. No error consumer is passed, so a
        // failed write goes to RxJava's global error handler.
        compositeDisposable.add(mDataSource.insertResultCalculator(
                new ResultCalculator(edtNewPass.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    toast(getString(R.string.setting_update_success));
                    backPress();
                }));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time; for example, origin 1234, new 12, confirm 12 fails on the new PIN's length and
     * never reaches the match check.
     */
    private boolean validatePass() {
        if (TextUtils.isEmpty(edtOriginPass.getText().toString())) {
            edtOriginPass.setError(getString(R.string.pass_mandatory));
            return false;
        }
        if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
            edtNewPass.setError(getString(R.string.pass_mandatory));
            return false;
        }
        if (TextUtils.isEmpty(edtConfirmPass.getText().toString())) {
            edtConfirmPass.setError(getString(R.string.pass_mandatory));
            return false;
        }

        // Counts characters, so 123 is rejected and 1234 passes; no digits-only check is made
        // here.
        if (edtNewPass.getText().length() < 4) {
            edtNewPass.setError(getString(R.string.please_enter_dihits));
            return false;
        }

        if (edtConfirmPass.getText().length() < 4) {
            edtConfirmPass.setError(getString(R.string.please_enter_dihits));
            return false;
        }

        // Because this comes before the match check, it wins when both fail: origin 1234, new
        // 1234, confirm 5678 flags the new field as a duplicate.
        if (edtOriginPass.getText().toString().equals(edtNewPass.getText().toString())) {
            edtNewPass.setError(getString(R.string.pass_ducpicate));
            return false;
        }
        if (!edtConfirmPass.getText().toString().equals(edtNewPass.getText().toString())) {
            edtConfirmPass.setError(getString(R.string.pass_not_match));
            return false;
        }

        return true;
    }
}
