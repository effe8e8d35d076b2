/*
 * Shows bookmarks in a RecyclerView and narrows them with a text search. lstAll holds every
 * bookmark and lstData the rows shown. addAll refills lstAll and shows it whole, while the Filter
 * builds a matching sublist on a worker thread and publishResults swaps it in. Each row shows the
 * bookmark's title and colour, plus either a named drawable or the first letter of its name, and
 * passes clicks and long clicks to ClickItem.
 */
package com.caltefen.fitpix.mediavault.ui.browser.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.databinding.ItemBrowserBinding;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bookmarks in item_browser. The list given to the constructor holds every bookmark (addAll
 * refills it); the search filter shows the ones whose title or address holds the text.
 */
public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.BrowserViewHolder> implements Filterable {

    /**
     * This is the very list passed to the constructor, not a copy, so addAll's clear and refill
     * also change the caller's list.
     */
    private final List<BrowserModel> lstAll;
    /**
     * Either lstAll itself or the last filter result; getItemCount and onBindViewHolder read it.
     */
    private List<BrowserModel> lstData;
    private final ClickItem mClickItem;

    public BrowserAdapter(List<BrowserModel> lstBrowser, ClickItem clickItem) {
        this.lstAll = lstBrowser;
        this.lstData = lstBrowser;
        this.mClickItem = clickItem;
    }

    public void addAll(List<BrowserModel> lstBrowser) {
        lstAll.clear();
        if (lstBrowser != null) lstAll.addAll(lstBrowser);
        // Any active search is dropped; the refilled list is shown whole until the filter runs
        // again.
        lstData = lstAll;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrowserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrowserViewHolder(ItemBrowserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrowserViewHolder holder, int position) {
        holder.bind(lstData.get(position));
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
                // Matching ignores case and surrounding spaces; a blank query keeps every
                // bookmark.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<BrowserModel> lstResult = new ArrayList<>();
                // Iterates a snapshot, because performFiltering runs on a worker thread while
                // addAll may change lstAll on the main thread.
                for (BrowserModel model : new ArrayList<>(lstAll)) {
                    if (query.isEmpty() || contains(model.title, query) || contains(model.baseUrl, query)) {
                        lstResult.add(model);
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
                // An empty constraint shows lstAll itself rather than a copy, so a later addAll
                // shows at once. A spaces-only constraint is not empty and shows the filter's full
                // copy.
                lstData = TextUtils.isEmpty(constraint) ? lstAll : (List<BrowserModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    class BrowserViewHolder extends RecyclerView.ViewHolder {
        private final ItemBrowserBinding binding;

        BrowserViewHolder(ItemBrowserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BrowserModel model) {
            binding.tvTitle.setText(model.title);
            // The tint is the bookmark's stored colour int.
            binding.llImage.setBackgroundTintList(ColorStateList.valueOf(model.color));
            // The stored icon is a resource name ("package:drawable/name"), not an id.
            int iconId = TextUtils.isEmpty(model.icon) ? 0
                    : itemView.getResources().getIdentifier(model.icon, null, null);
            // A name that is empty or not found gives 0, and the row falls back to the letter.
            if (iconId != 0) {
                binding.imIcon.setImageResource(iconId);
                binding.imIcon.setVisibility(View.VISIBLE);
                binding.tvFirst.setVisibility(View.GONE);
            } else {
                binding.imIcon.setVisibility(View.GONE);
                binding.tvFirst.setVisibility(View.VISIBLE);
                String name = TextUtils.isEmpty(model.title) ? model.baseUrl : model.title;
                // The letter comes from the title, or from the address when the title is empty,
                // e.g. 'docs' shows 'D'; with both empty it stays blank.
                binding.tvFirst.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()));
            }
            itemView.setOnClickListener(v -> mClickItem.onClickItemListener(model));
            itemView.setOnLongClickListener(v -> {
                // A long click is always consumed by returning true.
                mClickItem.onLongClickItemListener(model);
                return true;
            });
        }
    }

    public interface ClickItem {
        void onClickItemListener(BrowserModel browserModel);

        void onLongClickItemListener(BrowserModel browserModel);
    }
}
