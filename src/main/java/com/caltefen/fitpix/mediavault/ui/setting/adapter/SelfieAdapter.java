/*
 * Shows each File of lstData as a card. The file name is split into the PIN and a millisecond
 * time, Glide loads the image, and a tap hands the file to the listener. The constructor keeps the
 * caller's list itself, so changes to it show only after the caller notifies the adapter.
 */
package com.caltefen.fitpix.mediavault.ui.setting.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltefen.fitpix.databinding.ItemImgSelfieBinding;

import java.io.File;
import java.util.List;

/**
 * Intruder selfies, one card each: the photo, the PIN tried and the time of the try, both read
 * from the file name that Camera2Controller gives it ("<PIN>_<time in ms>.jpg").
 */
public class SelfieAdapter extends RecyclerView.Adapter<SelfieAdapter.ViewHolder> {
    private final List<File> lstData;
    private final OnSelfieClickListener listener;

    public SelfieAdapter(List<File> lstData, OnSelfieClickListener listener) {
        this.lstData = lstData;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImgSelfieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = lstData.get(position);
        String name = file.getName();
        // dot > 0 keeps a name that starts with its only dot, such as ".jpg", whole, instead of
        // cutting it down to an empty base.
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        // For example, "1234_5000.jpg" gives base "1234_5000", PIN "1234" and time 5000. A base
        // with no underscore is shown whole as the PIN.
        int cut = base.lastIndexOf('_');
        holder.binding.tvPin.setText(cut >= 0 ? base.substring(0, cut) : base);
        long time;
        try {
            // With no underscore, cut is -1, so the whole base is parsed. If the base is not a
            // number, the time falls back to the file's modification time.
            time = Long.parseLong(base.substring(cut + 1));
        } catch (NumberFormatException e) {
            time = file.lastModified();
        }
        holder.binding.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", time));
        Glide.with(holder.binding.imSelfie).load(file).into(holder.binding.imSelfie);
        // The listener is set again on every bind because holders are reused for other files.
        holder.itemView.setOnClickListener(v -> listener.onSelfieClick(file));
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImgSelfieBinding binding;

        ViewHolder(ItemImgSelfieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnSelfieClickListener {
        void onSelfieClick(File file);
    }
}
