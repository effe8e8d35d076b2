/*
 * Shows the user's notes in a RecyclerView and drives browsing, searching, creating and
 * bulk-deleting them. Notes arrive from an activity-scoped NoteViewModel's LiveData and go into
 * ListNoteAdapter, and the grid or list choice is stored under the preference key "is grid note".
 * The fragment moves between a normal state, a search state and a selection state, switching its
 * own toolbar, the activity toolbar, the drawer and two floating buttons together. lstStatusItem
 * is shared with the adapter and holds the selected row positions, which the delete dialog turns
 * into note ids. The LiveData observer and initControl use the adapter and menu item views that
 * initView creates, so initView must run first.
 */
package com.caltefen.fitpix.mediavault.ui.note;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.note.adapter.ListNoteAdapter;
import com.caltefen.fitpix.mediavault.ui.note.viewmodel.NoteViewModel;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.NewConfirmDeleteDialog;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteFragment extends BaseFragment {
    @BindView(R.id.rcv_note)
    RecyclerView rcvNote;
    @BindView(R.id.fab_creat_note)
    FloatingActionButton mFloatButton;
    @BindView(R.id.fab_confirm_delete)
    FloatingActionButton mFloatButtonDelete;
    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.searchViewComponent)
    SearchViewComponent mSearchViewComponent;
    @BindView(R.id.tv_no_note)
    TextView tvNoNote;
    @BindView(R.id.imv_grid)
    ImageView imvGrid;
    @BindView(R.id.imv_list)
    ImageView imvList;
    private ListNoteAdapter mListNoteAdapter;
    private NoteViewModel mNoteViewModel;
    /**
     * Positions of selected rows, handed to the adapter at construction so both read the same
     * list; it is cleared each time selection mode is entered.
     */
    private List<Integer> lstStatusItem = new ArrayList<>();

    /**
     * Views of the fragment toolbar's delete and search items, looked up from the menu inflated in
     * initView and given click listeners in initControl.
     */
    private ActionMenuItemView menuItemDelete;
    private ActionMenuItemView menuItemSearch;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note;
    }

    @Override
    public void initViewModel() {
        // The view model is scoped to the activity, while the observer is tied to the view
        // lifecycle so it stops with this view. Each emission goes to the adapter's addAll, the
        // empty-state text is shown only when the adapter's list is empty, and the list is
        // re-sorted by update time unless creation-time sorting is chosen.
        mNoteViewModel = ViewModelProviders.of(getActivity()).get(NoteViewModel.class);
        mNoteViewModel.getListNote().observe(getViewLifecycleOwner(), lstNote -> {
            //set adapter
            mListNoteAdapter.addAll(lstNote);
            //show view when data empty
            tvNoNote.setVisibility(mListNoteAdapter.getLstData().isEmpty() ? View.VISIBLE : View.GONE);

            //sort list
            if (!mNoteViewModel.isSortTimeCreate()) {
                sortListNote();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        // The adapter starts with an empty list and is filled by the observer; the layout reads
        // the saved preference and defaults to grid when nothing is stored.
        mListNoteAdapter = new ListNoteAdapter(new ArrayList<>(), lstStatusItem);
        setLayoutManagerRcv(PreferencesHelper.getBoolean("is grid note", true));
        rcvNote.setAdapter(mListNoteAdapter);

        toolbarTitle.setText(getResources().getString(R.string.notes));
        setTitleToolbarCenter(getResources().getString(R.string.notes));
        mToolbar.inflateMenu(R.menu.menu_main_note_delete);
        // The navigation icon on the selection toolbar leaves selection mode.
        mToolbar.setNavigationOnClickListener(v -> {
            //hide toolbar delete
            setStageToolbarDelete(false);
        });

        menuItemDelete = mToolbar.findViewById(R.id.action_delete);
        menuItemSearch = mToolbar.findViewById(R.id.action_search);
        //setup button for list / grid layout
        if (PreferencesHelper.getBoolean("is grid note", true)) {
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.color_828282));
        } else {
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
        }
    }

    @Override
    protected void initControl() {
        super.initControl();
        // set click listenner on item Note
        mListNoteAdapter.setmItemClickListener(new ListNoteAdapter.ItemClickListener() {
            // Tapping a note opens its editor and also closes search if it is open.
            @Override
            public void onItemClickListener(Note mNote) {
                //open detail note editor
                openDetailScreen(mNote);
                //hiden search view
                if (mSearchViewComponent.isShown()) {
                    //hidden or open search view
                    openOrCloseSearchView(false);
                }
            }

            // Long press enters selection mode and zooms the confirm-delete button in, but only
            // while search is hidden, so selection cannot start from the search state.
            @Override
            public void onLongClickListener(Note mNote) {
                //open screen delete.
                if (!mSearchViewComponent.isShown()) {
                    //show select items toolbar
                    setStageToolbarDelete(true);
                    //show button confirm delete items
                    YoYo.with(Techniques.ZoomIn)
                            .duration(300)
                            .onEnd(animator -> {
                                mFloatButtonDelete.setVisibility(View.VISIBLE);
                            }).playOn(mFloatButtonDelete);
                }

            }

            @Override
            public void onItemSelectListener(Integer position, boolean isSelect) {
                //add or remove select id
                if (isSelect) {
                    // A position is added only if it is not already in the list; selecting row 2
                    // twice leaves a single 2.
                    boolean isAdd = true;
                    if (!lstStatusItem.isEmpty()) {
                        for (int pos : lstStatusItem) {
                            if (pos == position) {
                                isAdd = false;
                                break;
                            }
                        }
                    }
                    //add in list select
                    if (isAdd) {
                        lstStatusItem.add(position);
                    }
                } else {
                    // position is an Integer, so this calls remove(Object) and removes that
                    // position value, not the element at that index.
                    lstStatusItem.remove(position);
                }
                // Redraws only that row so its selected state updates.
                mListNoteAdapter.notifyItemChanged(position);
            }
        });

        setOnBackPressListener(this::onBackPress);

        menuItemSearch.setOnClickListener(v -> openOrCloseSearchView(true));

        // Same entry into selection mode as a long press and the options-menu delete item, with
        // the same search check.
        menuItemDelete.setOnClickListener(v -> {
            if(!mSearchViewComponent.isShown()) {
                //show select items toolbar
                setStageToolbarDelete(true);
                //show button comfirm delete
                YoYo.with(Techniques.ZoomIn)
                        .duration(300)
                        .onEnd(animator -> {
                            mFloatButtonDelete.setVisibility(View.VISIBLE);
                        }).playOn(mFloatButtonDelete);
            }
        });

        mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
            @Override
            public void onTextChangeListener(String txt) {
                // Each text change re-runs the adapter's filter with the new text.
                mListNoteAdapter.getFilter().filter(txt);
            }

            @Override
            public void onCloseSearchView() {
                openOrCloseSearchView(false);
            }
        });
    }

    private void showDialogConfirmDelete() {
        new NewConfirmDeleteDialog.Builder()
                .setContent(getResources().getString(R.string.text_confirm_delete_note_new))
                .setOnClickListener(new NewConfirmDeleteDialog.Builder.OnClickDialog() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOK() {
                        // With nothing selected a toast is shown and no delete request is made.
                        if (lstStatusItem.isEmpty()) {
                            toast(getString(R.string.must_select_one_item));
                        } else {
                            // Selected positions are mapped to ids through the adapter's current
                            // list; for example, selections 0 and 3 give the ids of the first and
                            // fourth notes in it.
                            List<Long> lstId = new ArrayList<>();
                            for (int pos : lstStatusItem) {
                                lstId.add(mListNoteAdapter.getLstData().get(pos).id);
                            }
                            // Deletion runs on the io scheduler, and its completion is handled on
                            // the main thread because the toast and leaving selection mode touch
                            // views; the subscription is kept in compositeDisposable.
                            compositeDisposable.add(mNoteViewModel.deleteNote(lstId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        toast(getString(R.string.delete_success));
                                        setStageToolbarDelete(false);
                                    }));
                        }
                    }
                }).build(getActivity()).show();
    }

    @OnClick({R.id.fab_creat_note, R.id.im_back_search,
            R.id.fab_confirm_delete, R.id.imv_list, R.id.imv_grid})
    void click(View mView) {
        switch (mView.getId()) {
            // Switching layout first saves the choice so initView restores it next time, then
            // swaps the layout manager and moves the highlight to the chosen icon.
            case R.id.imv_list:
                //change to list layout
                PreferencesHelper.putBoolean("is grid note", false);
                setLayoutManagerRcv(false);
                imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
                break;
            case R.id.imv_grid:
                //change to grid layout
                PreferencesHelper.putBoolean("is grid note", true);
                setLayoutManagerRcv(true);
                imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvList.setColorFilter(getResources().getColor(R.color.color_828282));
                break;
            case R.id.fab_creat_note:
                //open screen edit data noe with data null
                openDetailScreen(null);
                break;
            case R.id.fab_confirm_delete:
                //show dialog confirm delete
                showDialogConfirmDelete();
                break;
            // The search bar's back button closes search and also leaves selection mode.
            case R.id.im_back_search:
                openOrCloseSearchView(false);
                setStageToolbarDelete(false);
                break;

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mMenuInflater) {
        mMenuInflater.inflate(R.menu.menu_main_note, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Mirrors the fragment toolbar's delete item, including the check that search is
            // hidden.
            case R.id.action_delete:
                if(!mSearchViewComponent.isShown()) {
                    //show select items toolbar
                    setStageToolbarDelete(true);
                    //show button comfirm delete
                    YoYo.with(Techniques.ZoomIn)
                            .duration(300)
                            .onEnd(animator -> {
                                mFloatButtonDelete.setVisibility(View.VISIBLE);
                            }).playOn(mFloatButtonDelete);
                }
                return true;
            case R.id.action_search:
                //hidden or open search view
                openOrCloseSearchView(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Method using for hide or open searchview
     * hide or open toolbar mainactivity
     */
    private void openOrCloseSearchView(boolean canSearch) {
        // Opening search hides the activity toolbar, swaps the navigation icon to back, zooms the
        // add button out, passes true to setStageDrawerLayout and shows the keyboard. Closing
        // reverses each of these and clears the search text so the next search starts empty.
        mSearchViewComponent.setVisibility(canSearch ? View.VISIBLE : View.GONE);
        //hidden Toolbar
        showHideToolbarActivity(!canSearch);
        setNavigationIcon(canSearch ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base);
        //hidden add Note button
        YoYo.with(!canSearch ? Techniques.ZoomIn : Techniques.ZoomOut)
                .duration(300)
                .playOn(mFloatButton);
        setStageDrawerLayout(canSearch);
        //show soft keyborad
        if (canSearch) {
            Toolbox.showSoftKeyboard(getActivity());
        } else {
            mSearchViewComponent.setEdtSearch("");
        }
    }

    private void setLayoutManagerRcv(boolean isGrid) {
        // Grid mode is a two-column vertical staggered grid, and list mode is a single vertical
        // list; notifyDataSetChanged rebinds the rows under the new layout.
        RecyclerView.LayoutManager mLayoutManager =
                isGrid ? new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) : new LinearLayoutManager(getActivity());
        rcvNote.setLayoutManager(mLayoutManager);
        mListNoteAdapter.notifyDataSetChanged();
    }

    private void sortListNote() {
        // Sorts the adapter's list in place, newest first, because Long.compare takes the right
        // key before the left. The key is the id, or, when not sorting by creation time,
        // dateUpdate, falling back to the id when dateUpdate is 0. Example: note id 5, never
        // updated, has key 5; note id 3, updated at 1000, has key 1000; so note 3 comes first.
        Collections.sort(mListNoteAdapter.getLstData(), (noteLeft, noteRight) -> {
            long idLeft = noteLeft.id;
            long idRight = noteRight.id;
            if(!mNoteViewModel.isSortTimeCreate()) {
                idLeft = noteLeft.dateUpdate == 0 ? noteLeft.id : noteLeft.dateUpdate;
                idRight = noteRight.dateUpdate == 0 ? noteRight.id : noteRight.dateUpdate;
            }
            return Long.compare(idRight, idLeft);
        });
        mListNoteAdapter.notifyDataSetChanged();
    }

    /**
     * Method using stage view tollbar delete items
     *
     * @param canSelectDelete
     */
    private void setStageToolbarDelete(boolean canSelectDelete) {
        //hidden mainactivity toolbar
        showHideToolbarActivity(!canSelectDelete);
        // The fragment's own toolbar is shown only in selection mode, replacing the activity
        // toolbar.
        mToolbar.setVisibility(canSelectDelete ? View.VISIBLE : View.GONE);
        setStageDrawerLayout(canSelectDelete);
        //Set statue item
        mListNoteAdapter.setCanSelect(canSelectDelete);
        mListNoteAdapter.notifyDataSetChanged();
        //hidden button
        if (canSelectDelete) {
            // Entering selection mode drops any earlier selection and zooms the add button out;
            // the confirm-delete button is shown by the callers, not here.
            lstStatusItem.clear();
            YoYo.with(Techniques.ZoomOut)
                    .duration(300)
                    .playOn(mFloatButton);
        } else {
            // Leaving selection mode zooms the delete button out and hides it only if it is
            // visible, then zooms the add button back in.
            if (mFloatButtonDelete.isShown()) {
                YoYo.with(Techniques.ZoomOut)
                        .duration(300)
                        .onEnd(animator -> {
                            mFloatButtonDelete.setVisibility(View.GONE);
                        }).playOn(mFloatButtonDelete);
            }

            YoYo.with(Techniques.ZoomIn)
                    .duration(300)
                    .playOn(mFloatButton);
        }
    }

    /**
     * Method using opend detail note fragment
     *
     * @param mNote
     */
    private void openDetailScreen(Note mNote) {
        // Without a note the bundle stays empty, which is what the detail screen receives when
        // creating a new note.
        Bundle mBundle = new Bundle();
        if (mNote != null) {
            mBundle.putSerializable(NoteDetailFragment.NOTE_DATA, mNote);
        }
        Navigation.findNavController(getView()).navigate(R.id.action_nav_note_to_note_detail, mBundle);
    }

    @Override
    public boolean onBackPress() {
        // Selection mode is checked before search. The method returns false when back closed one
        // of them, and true only when neither was visible.
        if (mToolbar.isShown()) {
            setStageToolbarDelete(false);
            setStageDrawerLayout(false);
            return false;
        } else if (mSearchViewComponent.isShown()) {
            openOrCloseSearchView(false);
            return false;
        } else {
            return true;
        }
    }
}
