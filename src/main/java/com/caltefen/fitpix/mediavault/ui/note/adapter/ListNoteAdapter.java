/*
 * Lists notes in a RecyclerView with a text search and a selection mode. lstAll is a copy of the
 * notes and lstData the rows shown. addAll refills lstAll, and the Filter builds a matching
 * sublist on a worker thread that publishResults swaps in. Row clicks go to ItemClickListener:
 * outside selection mode as the note itself, and in selection mode as a position plus the state it
 * should toggle to, leaving the caller to update its selection list and refresh.
 */
package com.caltefen.fitpix.mediavault.ui.note.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.databinding.ItemNoteListBinding;
import com.caltefen.fitpix.mediavault.database.entity.Note;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Notes in item_note_list. getLstData is the list shown (all notes, or the search result); the
 * selection is the caller's list of positions in it, shown while setCanSelect(true).
 */
public class ListNoteAdapter extends RecyclerView.Adapter<ListNoteAdapter.NoteViewHolder> implements Filterable {

    /**
     * A copy made in the constructor, so later changes to the caller's list do not reach the
     * adapter until addAll.
     */
    private final List<Note> lstAll = new ArrayList<>();
    private List<Note> lstData;
    /**
     * The caller's own list of positions into lstData; the adapter only reads it.
     */
    private final List<Integer> lstSelected;
    private boolean canSelect;
    /**
     * May be null, in which case clicks do nothing.
     */
    private ItemClickListener mItemClickListener;

    public ListNoteAdapter(List<Note> lstNote, List<Integer> lstSelected) {
        lstAll.addAll(lstNote);
        this.lstData = lstAll;
        this.lstSelected = lstSelected;
    }

    public void addAll(List<Note> lstNote) {
        lstAll.clear();
        if (lstNote != null) lstAll.addAll(lstNote);
        // Any active search is dropped; all notes show until the filter runs again.
        lstData = lstAll;
        notifyDataSetChanged();
    }

    public List<Note> getLstData() {
        return lstData;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setCanSelect(boolean canSelect) {
        // Only stores the flag. Rows show or hide their select control when next bound, so the
        // caller refreshes the list after changing it.
        this.canSelect = canSelect;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(ItemNoteListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        holder.bind(lstData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Note> lstResult = new ArrayList<>();
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                // Iterates a snapshot, because performFiltering runs on a worker thread while
                // addAll may change lstAll.
                for (Note note : new ArrayList<>(lstAll)) {
                    // A note matches on title or content, ignoring case and surrounding spaces; a
                    // blank query keeps every note.
                    if (query.isEmpty() || contains(note.title, query) || contains(note.content, query)) {
                        lstResult.add(note);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = lstResult;
                results.count = lstResult.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // An empty constraint shows lstAll itself; otherwise the filter's new list is
                // shown. Its positions differ from lstAll's, so stored selections then index that
                // list.
                lstData = TextUtils.isEmpty(constraint) ? lstAll : (List<Note>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    class NoteViewHolder extends RecyclerView.ViewHolder {
        private final ItemNoteListBinding binding;

        NoteViewHolder(ItemNoteListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Note note, int position) {
            binding.tvTitle.setText(note.title);
            // An empty title hides its line.
            binding.tvTitle.setVisibility(TextUtils.isEmpty(note.title) ? View.GONE : View.VISIBLE);
            binding.tvContent.setText(note.content);
            // The time shown is the last update, or the id as creation time when dateUpdate is 0.
            long time = note.dateUpdate != 0 ? note.dateUpdate : note.id;
            binding.tvTime.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time)));
            binding.containerSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
            // Checked only in selection mode, and only when this row's position is in the caller's
            // list.
            binding.rdSelect.setChecked(canSelect && lstSelected.contains(position));

            binding.getRoot().setOnClickListener(v -> {
                if (mItemClickListener == null) return;
                // The live adapter position is read at click time, since the bound position can be
                // stale after changes. NO_POSITION, given while the row is being removed or laid
                // out, is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (canSelect) {
                    // Reports the state the row should move to: an unselected row gives true, a
                    // selected one false.
                    mItemClickListener.onItemSelectListener(pos, !lstSelected.contains(pos));
                } else {
                    mItemClickListener.onItemClickListener(lstData.get(pos));
                }
            });
            binding.getRoot().setOnLongClickListener(v -> {
                int pos = getAdapterPosition();
                // In selection mode, with no listener, or with no position, the long click is not
                // consumed and the method returns false.
                if (mItemClickListener == null || canSelect || pos == RecyclerView.NO_POSITION) return false;
                mItemClickListener.onLongClickListener(lstData.get(pos));
                return true;
            });
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(Note mNote);

        void onLongClickListener(Note mNote);

        void onItemSelectListener(Integer position, boolean isSelect);
    }
}
