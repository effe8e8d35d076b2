/*
 * Lets the user regain access by answering a stored security question and then saving a new
 * password. initData loads the question record from DataSource on an io thread and shows it on the
 * main thread, keeping the stored answer in a field. The OK button works in two stages, chosen by
 * whether the question layout is still shown: first it compares the typed answer, then it
 * validates and saves the new password and returns to CalculatorActivity. The two eye icons switch
 * their password fields between masked and plain text. Subscriptions are added to mDisposable.
 */
package com.caltefen.fitpix.mediavault.ui.resetpass

import android.content.Intent
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.caltefen.fitpix.databinding.ActivityResetPasswordBinding
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.database.Injection
import com.caltefen.fitpix.mediavault.database.datasource.DataSource
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity
import com.rengwuxian.materialedittext.MaterialEditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {

    @BindView(R.id.tv_question)
    lateinit var tvQuestion: TextView
    @BindView(R.id.edt_answer)
    lateinit var edtAnswer: MaterialEditText
    @BindView(R.id.edt_confirm_pass)
    lateinit var edtConfirmPass: EditText
    @BindView(R.id.ll_new_password)
    lateinit var llNewPassword: View
    @BindView(R.id.ll_confirm_question)
    lateinit var llConfirmQuestion: View
    @BindView(R.id.im_new_passs)
    lateinit var imNewPass: ImageView
    @BindView(R.id.edt_new_pass)
    lateinit var edtNewPass: EditText
    @BindView(R.id.im_confirm_passs)
    lateinit var imConfirmPasss: ImageView
    /**
     * Stays null until a record with a non-empty answer arrives, and no typed text equals null, so
     * stage one cannot pass before then.
     */
    private var answer: String? = null
    private lateinit var mDataSource: DataSource
    /**
     * Preset questions, indexed by the record's question number.
     */
    private lateinit var arrQuestion: Array<String>
    override fun initView() {
        super.initView()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation explicitly starts CalculatorActivity and finishes this screen, so the
        // reset screen is not left on the back stack.
        return if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, CalculatorActivity::class.java))
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initData() {
        super.initData()
        arrQuestion = resources.getStringArray(R.array.arr_quest)
        mDataSource = Injection.providerNoteDataSource()
        mDisposable.add(mDataSource.getQuestion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ question ->
                if(!TextUtils.isEmpty(arrQuestion[question.question])) {
                    tvQuestion.text = arrQuestion[question.question]
                }
                if (!TextUtils.isEmpty(question.customQuestion)){
                    tvQuestion.text = question.customQuestion
                }
                if (!TextUtils.isEmpty(question.answer)) {
                    answer = question.answer
                }
            },
                {
                    // Load errors are only printed, which leaves the question label unchanged and
                    // answer null.
                    it.printStackTrace()
                }, {

                }))
    }

    @OnClick(
        R.id.btn_ok,
        R.id.im_confirm_passs,
        R.id.im_new_passs
    )
    fun click(view: View) {
        when (view.id) {
            R.id.btn_ok -> {
                // First the security answer is checked, then the new password is saved
                if (llConfirmQuestion.isShown) {
                    if (TextUtils.isEmpty(edtAnswer.text)) {
                        edtAnswer.error = getString(R.string.enter_answer)
                    } else {

                        // Exact, case-sensitive match: a stored "Blue" rejects a typed "blue".
                        if (answer == edtAnswer.text.toString()) {
                            llConfirmQuestion.visibility = View.GONE
                            llNewPassword.visibility = View.VISIBLE

                        } else {
                            edtAnswer.error = getString(R.string.wrong_answer)
                        }
                    }

                } else {
                    if (validatePass()) {
                        changePassword()
                    }
                }
            }
            R.id.im_new_passs -> {
                // A null transformation method shows plain text, and the icon changes to match;
                // the next tap restores masking.
                if (edtNewPass.transformationMethod is PasswordTransformationMethod) {
                    edtNewPass.transformationMethod = null
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility)
                } else {
                    edtNewPass.transformationMethod = PasswordTransformationMethod()
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility_off)
                }
            }

            R.id.im_confirm_passs -> {
                if (edtConfirmPass.transformationMethod is PasswordTransformationMethod) {
                    edtConfirmPass.transformationMethod = null
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility)
                } else {
                    edtConfirmPass.transformationMethod = PasswordTransformationMethod()
                    imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility_off)
                }
            }

        }
    }

    private fun changePassword() {
        // The new password is wrapped in a ResultCalculator and inserted off the main thread;
        // after a successful insert the toast and navigation run on the main thread.
        mDisposable.add(mDataSource.insertResultCalculator(ResultCalculator(edtNewPass.text.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toast(getString(R.string.setting_update_success))
                startActivity(Intent(this, CalculatorActivity::class.java))
                finish()
            })
    }

    /**
     * The checks run in order and stop at the first failure, which sets the error on that field
     * only; with new "12345" and confirm "123", the confirm length check fails with the digits
     * message and the match check never runs.
     */
    private fun validatePass(): Boolean {
        if (TextUtils.isEmpty(edtNewPass.text.toString())) {
            edtNewPass.error = getString(R.string.pass_mandatory)
            return false
        }
        if (TextUtils.isEmpty(edtConfirmPass.text.toString())) {
            edtConfirmPass.error = getString(R.string.pass_mandatory)
            return false
        }
        // Both fields need at least 4 characters, so "123" fails and "1234" passes.
        if (edtNewPass.text.length < 4) {
            edtNewPass.error = getString(R.string.please_enter_dihits)
            return false
        }
        if (edtConfirmPass.text.length < 4) {
            edtConfirmPass.error = getString(R.string.please_enter_dihits)
            return false
        }
        val confirmPass = edtConfirmPass.text.toString()
        // The match check runs last, so a mismatch is only reported once both fields are non-empty
        // and long enough.
        if (confirmPass != edtNewPass.text.toString()) {
            edtConfirmPass.error = getString(R.string.pass_not_match)
            return false
        }
        return true
    }

    /**
     * Supplies the generated binding's inflate function as this screen's inflater.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityResetPasswordBinding
        get() = ActivityResetPasswordBinding::inflate
}
