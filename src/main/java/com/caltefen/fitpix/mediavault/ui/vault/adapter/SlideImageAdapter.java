/*
 * Feeds a slider with images. Each image is a Pair of a source that Glide loads and a rotation in
 * degrees set on the ImageView. The adapter keeps the caller's list itself, so deleteItem, addAll
 * and rotate all change that list. A tap reports the item's position to ClickItemListener when one
 * is set.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltefen.fitpix.mediavault.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SlideImageAdapter extends SliderViewAdapter<SlideImageAdapter.SliderAdapterVH> {
    private List<Pair<String, Integer>> mSliderItems;
    private ClickItemListener mClickItemListener;

    public SlideImageAdapter(List<Pair<String, Integer>> sliderDataArrayList, ClickItemListener listener) {
        this.mSliderItems = sliderDataArrayList;
        this.mClickItemListener = listener;
    }

    public List<Pair<String, Integer>> getmSliderItems() {
        return mSliderItems;
    }

    /**
     * Later items shift down one index. An index outside the list makes List.remove throw.
     */
    public void deleteItem(int pos) {
        mSliderItems.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the list ends up holding only the new items.
     */
    public void addAll(List<Pair<String, Integer>> sliderDataArrayList) {
        mSliderItems.clear();
        mSliderItems.addAll(sliderDataArrayList);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slideshow_image, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        viewHolder.binData(mSliderItems.get(position), position);
    }

    /**
     * Adds 90 degrees each call, so 0 becomes 90, then 180, and the value keeps growing past 360.
     * No notify is sent here, so the new angle shows only when the item is next bound.
     */
    public void rotate(int pos){
        Pair<String,Integer> item = new Pair<>(mSliderItems.get(pos).first,(mSliderItems.get(pos).second+90));
        mSliderItems.set(pos,item);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.im_item)
        ImageView imItem;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void binData(Pair<String, Integer> urlImage, int index) {
            imItem.setRotation(urlImage.second);
            Glide.with(imItem).load(urlImage.first).fitCenter().into(imItem);
            // The index is fixed at bind time and passed to the listener on tap.
            itemView.setOnClickListener(view -> {
                if (mClickItemListener != null) {
                    mClickItemListener.onClickItemListener(index);
                }
            });
        }
    }

    public interface ClickItemListener {
        void onClickItemListener(int pos);
    }
}
