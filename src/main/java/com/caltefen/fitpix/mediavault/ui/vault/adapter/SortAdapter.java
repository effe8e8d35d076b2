/*
 * Shows sort options as radio rows with one option chosen, starting from currentSort. Tapping a
 * row replaces the choice, stores its position in pos, and rebinds every row. getFolder returns
 * the chosen text and getPos the tapped position.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltefen.fitpix.mediavault.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> fileChosse = new ArrayList<>();
    private List<String> list;
    private Context context;
    /**
     * Starts at 0 and changes only when a row is tapped, so before any tap it does not point at
     * currentSort's row.
     */
    private int pos = 0;

    public int getPos() {
        return pos;
    }

    /**
     * currentSort is checked only if it equals one of the list entries.
     */
    public SortAdapter(Context context, List<String> list, String currentSort) {
        this.context = context;
        this.list = list;
        // Seeds the one-entry selection, so getFolder returns currentSort before any tap.
        fileChosse.add(currentSort);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_file, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListViewHolder listViewHolder = ((ListViewHolder) holder);
        String item = list.get(position);
        listViewHolder.rd.setText(item);


        // With a single chosen name, a row is checked only when its text equals it.
        for (String name : fileChosse) {
            listViewHolder.rd.setChecked(name.equals(item));
        }

        listViewHolder.itemView.setOnClickListener(v -> {
            fileChosse.clear();
            fileChosse.add(item);
            // The position is read when the tap happens, so it matches the row's current place in
            // the adapter.
            pos = listViewHolder.getAdapterPosition();
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rd)
        RadioButton rd;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the chosen text, or an empty string when the selection is empty.
     */
    public String getFolder() {
        return !fileChosse.isEmpty() ? fileChosse.get(0) : "";
    }

}
