/*
 * Shows vault files in a RecyclerView as a list, a grid or a staggered grid, and tracks which
 * files are chosen. The host fills the adapter with appenData and picks the layout with
 * updateLayoutManager. It hears item clicks, long presses and selection counts through
 * OnCLickFile. The selection changes through notiPos, selectAll, clearAll and clearDataChosse. The
 * chosen files sit in fileChosse, which binData reads to tick each item's CheckBox. isShow decides
 * whether those boxes and the overlay appear at all, and changing the layout or isShow rebinds
 * every row.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.utils.DateUtils;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ItemViewHolder> {

    /**
     * These are the layout modes kept in type. GRID and GRID_STAGGERED share the grid item layout,
     * and LIST uses the list item layout.
     */
    public static final int LIST = 1;
    public static final int GRID = 0;
    public static final int GRID_STAGGERED = 2;
    private Context context;
    private List<FileVault> fileVaults = new ArrayList<>();
    private OnCLickFile onCLickFile;
    private boolean isMultichoose;
    /**
     * Matching uses contains and remove, so it relies on FileVault equality. getFileChosse hands
     * out this same list, so callers see and can change the live selection.
     */
    private List<FileVault> fileChosse = new ArrayList<>();
    private int type = GRID;
    /**
     * Holds the position last passed to notiPos. In single-choice mode that row is refreshed on
     * the next call, so its tick goes away.
     */
    private int currentIndex = 0;
    private boolean isShow = false;

    public FileAdapter(Context context, boolean isMultichoose, OnCLickFile onCLickFile) {
        this.context = context;
        this.onCLickFile = onCLickFile;
        this.isMultichoose = isMultichoose;
    }

    public List<FileVault> getFileChosse() {
        return fileChosse;
    }

    /**
     * In multi-choice mode this toggles key in or out of the selection and reports the new count
     * against the total. Otherwise it replaces the selection with key and rebinds both the new row
     * and the old one at currentIndex, without calling onChange. Example in single-choice mode:
     * pick row 3, then row 5. Rows 5 and 3 are both refreshed, and only row 5 stays ticked.
     */
    public void notiPos(FileVault key, int pos) {
        if (isMultichoose) {
            if (fileChosse.contains(key)) {
                fileChosse.remove(key);
            } else {
                fileChosse.add(key);
            }
            onCLickFile.onChange(fileChosse.size(), fileVaults.size());
            notifyItemChanged(pos);
        } else {
            fileChosse.clear();
            fileChosse.add(key);
            notifyItemChanged(pos);
            notifyItemChanged(currentIndex);
        }
        currentIndex = pos;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The list layout is inflated first and replaced when the mode is either grid type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_vault_list, parent, false);
        if (type == GRID || type == GRID_STAGGERED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file_vault, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binData(fileVaults.get(position));
    }

    public void updateLayoutManager(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Replaces the current contents with the given list rather than adding to them. The selection
     * in fileChosse is kept as it is.
     */
    public void appenData(List<FileVault> fileVaults) {
        if (this.fileVaults == null) {
            this.fileVaults = new ArrayList<>();
        }
        this.fileVaults.clear();
        this.fileVaults.addAll(fileVaults);
        notifyDataSetChanged();
    }

    /**
     * The selection becomes every file, so the listener gets count equal to max.
     */
    public void selectAll() {
        fileChosse.clear();
        fileChosse.addAll(fileVaults);
        onCLickFile.onChange(fileChosse.size(), fileVaults.size());
        notifyDataSetChanged();

    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public boolean getShow() {
        return isShow;
    }

    /**
     * This clears only when every file is chosen, meaning the sizes are equal. With 3 of 5 chosen
     * it does nothing and the listener is not called.
     */
    public void clearAll() {
        if (fileChosse.size() == fileVaults.size()) {
            fileChosse.clear();
            onCLickFile.onChange(fileChosse.size(), fileVaults.size());
            notifyDataSetChanged();

        }
    }

    /**
     * Empties the selection in every case, but unlike clearAll it does not report the change
     * through onChange.
     */
    public void clearDataChosse() {
        if(fileChosse!=null) {
            this.fileChosse.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Every row has the same view type, the current mode. After updateLayoutManager changes the
     * mode, holders inflated for the old mode are not reused.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        return fileVaults.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_header)
        ImageView imHeader;
        @BindView(R.id.view_alpha)
        View viewAlpha;
        @BindView(R.id.imv_play)
        ImageView imvPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.imv_checked)
        CheckBox view;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Returning false leaves the long press unconsumed.
            itemView.setOnLongClickListener(v -> {
                onCLickFile.onLongClick();
                return false;
            });
        }

        /**
         * Sets the visibility of the checkbox and overlay, then fills the thumbnail and text for
         * the current mode. The click listener is set again on each bind, so it always captures
         * the item just bound.
         */
        public void binData(FileVault item) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (viewAlpha != null) {
                viewAlpha.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            if (type == GRID_STAGGERED || type == GRID) {
                if (type == GRID_STAGGERED) {
                    // Height is half the screen width, plus 30 px at odd positions, which gives
                    // the staggered look. Example: on a 1080 px wide screen, even rows get 540 and
                    // odd rows get 570.
                    imHeader.getLayoutParams().height = Toolbox.getWidthScreen(context) / 2 + (getAdapterPosition() % 2 != 0 ? 30 : 0);
                    imHeader.requestLayout();
                }
                if (item.isVideo()) {
                    imvPlay.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    if(tvDuration!=null) {
                        tvDuration.setVisibility(View.VISIBLE);
                        tvDuration.setText(Toolbox.convertDuration(item.getDuration()));
                    }
                    // Videos load from their path, decoded at 200 dp square with corners rounded
                    // by the _2sdp dimension.
                    Glide.with(context)
                            .load(item.getPath())
                            .override((int) Toolbox.convertDpToPixel(200f, context), (int) Toolbox.convertDpToPixel(200f, context))
                            .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                            .into(imHeader);
                } else if (item.isPhoto()) {
                    imvPlay.setVisibility(View.GONE);
                    if(tvDuration!=null)
                    tvDuration.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(item.getPath())
                            .override((int) Toolbox.convertDpToPixel(200f, context), (int) Toolbox.convertDpToPixel(200f, context))
                            .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))

                            .into(imHeader);
                } else {
                    // Files that are neither video nor photo show their default image, and the
                    // title text is shown instead of being hidden.
                    Glide.with(context).load(item.getImageDefault()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).into(imHeader);
                    imvPlay.setVisibility(View.GONE);
                    if(tvDuration!=null)
                    tvDuration.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getFileName());
                }

                view.setChecked(fileChosse.contains(item));
                itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not at bind time, so it matches
                    // the row's current place in the adapter.
                    onCLickFile.onClick(item, getAdapterPosition());
                });

            } else if (type == LIST) {
                if (item.isVideo()) {
                    imvPlay.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(item.getPath())
                            .override((int) Toolbox.convertDpToPixel(200f, context),
                                    (int) Toolbox.convertDpToPixel(200f, context))
                            .transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp)))
                            .into(imHeader);
                } else if (item.isPhoto()) {
                    imvPlay.setVisibility(View.GONE);
                    Glide.with(context).load(item.getPath()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).override((int) Toolbox.convertDpToPixel(200f, context),
                            (int) Toolbox.convertDpToPixel(200f, context)).into(imHeader);
                } else {
                    imvPlay.setVisibility(View.GONE);
                    Glide.with(context).load(item.getImageDefault()).transform(new RoundedCorners((int) context.getResources().getDimension(R.dimen._2sdp))).into(imHeader);

                }
                if(tvDate!=null)
                tvDate.setText(DateUtils.getStampByDate(new Date(item.getLastModifed()), "yyyy/MM/dd"));
                tvTitle.setText(item.getFileName());
                if(tvSize!=null)
                tvSize.setText(Toolbox.formatSize(item.getSize()));
                view.setChecked(fileChosse.contains(item));
                itemView.setOnClickListener(v -> {
                    onCLickFile.onClick(item, getAdapterPosition());
                });
            }
        }
    }

    /**
     * Callbacks to the host: a file tap with its position, a long press on any item, and the
     * selection count against the total number of files.
     */
    public interface OnCLickFile {
        void onClick(FileVault fileVault, int pos);

        void onLongClick();

        void onChange(int count, int max);
    }
}
