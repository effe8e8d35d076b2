/*
 * Shows an array of IconApp entries in a RecyclerView, one rounded image per item, and reports
 * which entry was tapped. onCreateViewHolder inflates item_icon_app, and the ViewHolder binds its
 * image view through ButterKnife. onBindViewHolder passes the entry at the row's position to
 * binData, which loads the preview with Glide and sets the row's click handler. The array
 * reference is held as given, and the item count is its length.
 */
package com.caltefen.fitpix.mediavault.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.IconApp;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter extends RecyclerView.Adapter<ListIconAdapter.ViewHolder> {
    private IconApp[] lstIconApp;
    private ItemClickListener itemClickListener;

    public ListIconAdapter(IconApp[] lstIconApp, ItemClickListener itemClickListener) {
        this.lstIconApp = lstIconApp;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binData(lstIconApp[position]);
    }

    @Override
    public int getItemCount() {
        return lstIconApp.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_icon)
        RoundedImageView imIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(IconApp iconApp) {
            // Null entries are skipped: this call loads nothing and sets no click handler.
            if (iconApp == null) {
                return;
            }
            // Glide.with(view) ties the load to the view's lifecycle, and into(imIcon) replaces
            // any request still pending on a recycled holder.
            Glide.with(imIcon).load(iconApp.getIconPreview()).into(imIcon);
            // The listener is set again on each bind, so a recycled row reports the entry it
            // currently shows.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(iconApp);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(IconApp iconApp);
    }
}
