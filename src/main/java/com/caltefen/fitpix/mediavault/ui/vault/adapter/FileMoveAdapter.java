/*
 * Lists the given strings as radio rows and keeps at most one chosen string. Tapping a row
 * replaces the choice and rebinds every row so the old radio is unchecked. getFolder gives back
 * the choice, or an empty string if no row has been tapped.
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

public class FileMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    private Context context;

    public FileMoveAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    private List<String> fileChosse = new ArrayList<>();

    public List<String> getFileChosse() {
        return fileChosse;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_move_file, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListViewHolder viewHolder = ((ListViewHolder) holder);
        String item = list.get(position);
        viewHolder.rd.setText(item);
        // fileChosse holds at most one name, so the row is checked only when its text equals that
        // name. When nothing is chosen the loop sets nothing.
        for (String name : fileChosse) {
            viewHolder.rd.setChecked(name.equals(item));
        }
        // The choice is replaced, not toggled. Tapping the chosen row again leaves it chosen.
        viewHolder.itemView.setOnClickListener(v -> {
            fileChosse.clear();
            fileChosse.add(item);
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

    public String getFolder() {
        return !fileChosse.isEmpty() ? fileChosse.get(0) : "";
    }

}
