/*
 * Lets the user choose a recovery question, either a preset from a string array or a custom text,
 * plus an answer, and saves it as a Question through the data source. initData shows the first
 * preset, then loads any stored Question on the io scheduler and fills the views on the main
 * thread. The menu button's popup switches between preset and custom mode, and OK maps the
 * displayed preset text back to its array index before inserting. arrQuestion and mDataSource are
 * lateinit and set in initData, so the click handler depends on initData having run first.
 */
package com.caltefen.fitpix.mediavault.ui.resetpass

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.ads.control.AdmobHelp
import com.caltefen.fitpix.databinding.ActivityRecoveryQuestionBinding
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.database.Injection
import com.caltefen.fitpix.mediavault.database.datasource.DataSource
import com.caltefen.fitpix.mediavault.database.entity.Question
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.rengwuxian.materialedittext.MaterialEditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SetRecoveryQuestionActivity : BaseActivity<ActivityRecoveryQuestionBinding>() {
    @kotlin.jvm.JvmField
    @BindView(R.id.tv_description_2)
    var tvDescription2: TextView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.tv_question)
    var tvQuestion: TextView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.edt_custom_question)
    var edtCustomQuestion: MaterialEditText? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.edt_answer)
    var edtAnswer: MaterialEditText? = null
    private lateinit var mDataSource: DataSource
    private lateinit var arrQuestion: Array<String?>
    override fun initView() {
        super.initView()
        tvDescription2!!.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)))
    }

    override fun initData() {
        super.initData()
        mDataSource = Injection.providerNoteDataSource()
        arrQuestion = resources.getStringArray(R.array.arr_quest)
        // The first preset is shown until the stored question arrives, and it stays if nothing is
        // stored.
        tvQuestion?.text = arrQuestion[0]
        mDisposable.add(mDataSource.getQuestion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ question: Question ->
            if (!TextUtils.isEmpty(arrQuestion[question.question])) {
                tvQuestion!!.text = arrQuestion[question.question]
            }

            // This runs after the preset text is set, so a stored custom question takes precedence
            // over the preset one; it goes in the custom field too, where OK reads it.
            if (!TextUtils.isEmpty(question.customQuestion)) {
                tvQuestion!!.text = question.customQuestion
                edtCustomQuestion!!.setText(question.customQuestion)
            }

            // A stored answer is prefilled, so pressing OK without edits saves the same values
            // again.
            if (!TextUtils.isEmpty(question.answer)) {
                edtAnswer!!.setText(question.answer)
            }
        }, { e: Throwable -> e.printStackTrace() }, {}))
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRecoveryQuestionBinding
        get() = ActivityRecoveryQuestionBinding::inflate //Lớp biding
    @OnClick(R.id.btn_ok, R.id.im_menu)
    fun click(mView: View) {
        when (mView.id) {
            R.id.im_menu -> {
                val menu = PopupMenu(this, tvQuestion)
                // Menu item ids are the array indices 0 to size-1, so the extra custom entry's id
                // of -1 cannot collide with a preset.
                for (i in arrQuestion.indices) {
                    menu.menu.add(Menu.NONE, i, Menu.NONE, arrQuestion[i])
                }
                // Item id -1 stands for the custom question entry
                menu.menu.add(Menu.NONE, -1, Menu.NONE, getString(R.string.custom_question))
                menu.setOnMenuItemClickListener { item: MenuItem? ->
                    if (item!!.itemId == -1) {
                        edtCustomQuestion!!.visibility = View.VISIBLE
                        tvQuestion!!.visibility = View.GONE
                    } else {
                        tvQuestion!!.visibility = View.VISIBLE
                        // Clearing the custom text means a preset choice is saved with an empty
                        // customQuestion.
                        edtCustomQuestion!!.setText("")
                        edtCustomQuestion!!.visibility = View.GONE
                        tvQuestion!!.text = item.title
                    }
                    true
                }
                menu.show()
            }
            R.id.btn_ok -> {
                if (!TextUtils.isEmpty(edtAnswer!!.text)) {
                    var mEdtCustomQuestion = edtCustomQuestion!!.text.toString()
                    // The index defaults to 0 when the shown text matches no preset. For example,
                    // with presets [A, B, C], showing B gives index 1, while a custom text that
                    // was copied into tvQuestion during loading gives 0.
                    var mQuestion = 0
                    for (i in arrQuestion.indices) {
                        val mTvQuestion = tvQuestion!!.text.toString()
                        if (mTvQuestion == arrQuestion[i]) {
                            mQuestion = i
                            break
                        }
                    }
                    val answer = edtAnswer!!.text.toString()
                    // The Question stores the preset index, the custom text and the answer
                    // together, even when only one kind of question is in use.
                    mDisposable.add(mDataSource.insertQuestion(Question(mQuestion, mEdtCustomQuestion, answer)).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe {
                        toast(getString(R.string.setting_update_success))
                        // Navigation to MainActivity happens only in onAdClosed, so if
                        // getInstance() returns null the safe call skips it and the user stays on
                        // this screen.
                        AdmobHelp.Companion.getInstance()?.showInterstitialAd(object : AdmobHelp.AdCloseListener {
                            override fun onAdClosed() {
                                startActivity(Intent(this@SetRecoveryQuestionActivity, MainActivity::class.java))

                                finish()
                            }
                        },this)

                    })
                } else {
                    // An empty answer blocks saving and shows an error on the answer field.
                    edtAnswer!!.error = getString(R.string.enter_answer)
                }
            }
        }
    }
}
