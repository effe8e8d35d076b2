// Stand-in for com.smarteist:autoimageslider's SliderView (not served here): a ViewPager of the adapter's pages with auto-cycle and page transforms.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Only the pager is added as a child, so no page indicator is drawn and none can be set up, unlike
 * the library's SliderView, which shows one under its pages.
 */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private OnSliderPageListener pageListener;
    private int scrollTimeInSec = 2;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            PagerAdapter a = pager.getAdapter();
            if (a != null) a.notifyDataSetChanged();
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) {
                int step = direction == AUTO_CYCLE_DIRECTION_LEFT ? -1 : 1;
                pager.setCurrentItem((pager.getCurrentItem() + step + count) % count, true);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) pageListener.onSliderPageChanged(position);
            }
        });
    }

    public void setSliderAdapter(@NonNull SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null) adapter.unregisterObserver(observer);
        adapter = sliderAdapter;
        adapter.registerObserver(observer);
        pager.setAdapter(new Pages(sliderAdapter));
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    /** Refreshes the item at this index: the page the slider holds for it is bound again. */
    public void notifiItem(int position) {
        SliderViewAdapter.ViewHolder holder = pager.getAdapter() == null ? null : ((Pages) pager.getAdapter()).shown.get(position);
        if (holder != null) Pages.bind(adapter, holder, position);
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        pageListener = listener;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
    }

    public void setAutoCycle(boolean autoCycle) {
        if (!autoCycle) stopAutoCycle();
    }

    public void startAutoCycle() {
        stopAutoCycle();
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(cycle);
    }

    /** The animation ids are the app's (Config.lstAnimSlideShow): 0 simple, 1-2 and 11, 16-18 spins, 3-8 cubes, 9, 15, 21 depth/pop/zoom, 10 fade, 12-14, 19-20 flips. */
    public void setSliderTransformAnimation(int animation) {
        // Takes an int id where the library takes a SliderAnimations value; each id maps to one of
        // a few rotation, cube, scale, fade or flip effects in transform instead of the library's
        // own transformers, and id 0 sets no transformer.
        pager.setPageTransformer(false, animation == 0 ? null : (page, position) -> transform(animation, page, position));
    }

    private static void transform(int animation, View page, float position) {
        float off = Math.abs(position);
        page.setAlpha(off >= 1f ? 0f : 1f);
        switch (animation) {
            case 1: case 2: case 11: case 16: case 17: case 18:
                page.setRotation((animation == 1 ? -1 : 1) * 360f * position / (animation == 17 ? 3 : 1));
                break;
            case 3: case 4: case 5: case 6: case 7: case 8:
                page.setPivotX(position < 0 ? page.getWidth() : 0f);
                page.setRotationY((animation < 6 ? 90f : -90f) * position);
                if (animation == 5 || animation == 8) page.setScaleY(1f - off / 2);
                break;
            case 9: case 15: case 21:
                float scale = Math.max(0.5f, 1f - off / 2);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(off >= 1f ? 0f : 1f - off / 2);
                break;
            case 10:
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1f - off);
                break;
            default:
                page.setTranslationX(-position * page.getWidth());
                if (animation == 19 || animation == 20) page.setRotationX(180f * position);
                else page.setRotationY(180f * position);
                page.setAlpha(off > 0.5f ? 0f : 1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }

    private static final class Pages extends PagerAdapter {
        private final SliderViewAdapter<?> adapter;
        private final SparseArray<SliderViewAdapter.ViewHolder> shown = new SparseArray<>();

        Pages(SliderViewAdapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
            bind(adapter, holder, position);
            shown.put(position, holder);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @SuppressWarnings("unchecked")
        static <VH extends SliderViewAdapter.ViewHolder> void bind(SliderViewAdapter<VH> adapter, SliderViewAdapter.ViewHolder holder, int position) {
            adapter.onBindViewHolder((VH) holder, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (shown.get(position) != null && shown.get(position).itemView == object) shown.remove(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
