/*
 * Edits the password recovery question and answer stored through DataSource. initData shows the
 * first preset from arr_quest, then replaces it with the saved Question if one arrives. The
 * im_menu popup lets the user pick a preset or reveal the custom-question field. OK saves a new
 * Question built from the preset index found by matching the label's text, the custom text and the
 * answer, then goes back. arrQuestion is loaded in initData, which click relies on.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecoveryQuestionFragment extends BaseFragment {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.edt_custom_question)
    MaterialEditText edtCustomQuestion;
    @BindView(R.id.edt_answer)
    MaterialEditText edtAnswer;
    @BindView(R.id.tv_description_2)
    TextView tvDescription2;
    /**
     * Obtained from Injection.providerNoteDataSource in initViewModel.
     */
    private DataSource mDataSource;
    /**
     * Preset questions; a saved Question's question field indexes into this array, and popup item
     * ids are positions in it.
     */
    private String[] arrQuestion;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recovery_question;
    }

    @Override
    protected void initViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    @Override
    protected void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.password_recovery_question));
        tvDescription2.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)));
    }

    @Override
    protected void initData() {
        arrQuestion = getResources().getStringArray(R.array.arr_quest);
        // The first preset stays on screen if no question is stored or loading fails.
        tvQuestion.setText(arrQuestion[0]);

        compositeDisposable.add(mDataSource.getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> {
                    // question.question is used directly as an index, so a stored value outside
                    // the array's range would throw here.
                    if (!TextUtils.isEmpty(arrQuestion[question.question])) {
                        tvQuestion.setText(arrQuestion[question.question]);
                    }
                    // A non-empty custom question overrides the preset, so it is applied second;
                    // it goes in the custom field too, where OK reads it.
                    if (!TextUtils.isEmpty(question.customQuestion)) {
                        tvQuestion.setText(question.customQuestion);
                        edtCustomQuestion.setText(question.customQuestion);
                    }
                    if (!TextUtils.isEmpty(question.answer)) {
                        edtAnswer.setText(question.answer);
                    }
                }, throwable -> {
                    // Errors are only printed; the label keeps the first preset and the fields
                    // stay empty.
                    throwable.printStackTrace();
                }, () -> {

                }));
    }

    @OnClick({
            R.id.btn_ok,
            R.id.im_menu
    })
    void click(View mView) {
        switch (mView.getId()) {
            case R.id.btn_ok: {
                // With an empty answer, the field shows an error and nothing is saved.
                if (!TextUtils.isEmpty(edtAnswer.getText())) {
                    String customQuestion = edtCustomQuestion.getText().toString();
                    // Stays 0 when the label matches no preset; for example, a label reading a
                    // custom question saves index 0 with the custom text in its own field.
                    int indexQuestion = 0;
                    for (int i = 0; i < arrQuestion.length; i++) {
                        if (tvQuestion.getText().toString().equals(arrQuestion[i])) {
                            indexQuestion = i;
                            break;
                        }
                    }
                    Question question = new Question(indexQuestion, customQuestion, edtAnswer.getText().toString());
                    compositeDisposable.add(mDataSource.insertQuestion(question)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                toast(getString(R.string.setting_update_success));
                                backPress();
                            }));
                } else {
                    edtAnswer.setError(getString(R.string.enter_answer));
                }
                break;
            }
            case R.id.im_menu: {
                PopupMenu popupMenu = new PopupMenu(getContext(), tvQuestion);
                // Item ids equal array positions, and -1 marks the custom entry, so it cannot
                // collide with a preset.
                for (int i = 0; i < arrQuestion.length; i++) {
                    popupMenu.getMenu().add(0, i, 0, arrQuestion[i]);
                }
                popupMenu.getMenu().add(0, -1, 0, getString(R.string.custom_question));
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == -1) {
                        // Picking custom only reveals the field; the label keeps its previous
                        // text, and OK matches that text against the presets.
                        edtCustomQuestion.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the custom text means a later preset pick saves an empty custom
                        // question, so on reload the preset is not overridden by stale custom
                        // text.
                        edtCustomQuestion.setText("");
                        edtCustomQuestion.setVisibility(View.GONE);
                        tvQuestion.setText(item.getTitle());
                    }
                    return true;
                });
                popupMenu.show();
                break;
            }
        }
    }
}
