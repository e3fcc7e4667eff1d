/*
 * Shows a list of images one page at a time in a fading ViewAnimator, with one dot per page along
 * the bottom and an optional timed advance. loadData() rebuilds every page through the caller's
 * LoadImageCallBack, rebuilds the dots and resets to page 0. Pager.setCurrentItem then calls
 * updateIndicator, so the focused dot follows the page. Timing runs through a Handler whose
 * messages go to CycleHandlerCallback; startCycle, setAutoCycle(false), loadData and detaching
 * each clear pending messages first. Pager takes sideways swipes away from the image views, which
 * keep plain taps.
 */
package com.brirerel.gmqsc.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel that advances one page per mCycleDelayed ms while auto-cycling, with a row of
 * indicator dots along the bottom. Fills the width it is given.
 */
public class ImageCycleView extends FrameLayout {

    /** Indicator dot size in dp at ratio 1. */
    private static final float DOT_SIZE_DP = 16f;

    Pager mViewPager;
    Handler handler;
    long mCycleDelayed = 3000;
    OnPageClickListener mOnPageClickListener;
    /**
     * Off by default, so no page advances until setAutoCycle(true) is followed by a startCycle
     * through loadData or attaching.
     */
    private boolean mAutoCycle;
    private final LinearLayout indicator;
    private final List<View> dots = new ArrayList<View>();
    private IndicationStyle style = IndicationStyle.COLOR;
    /**
     * Colours in COLOR style and drawable ids in IMAGE style; both start at 0. Until
     * setIndicationStyle is called, COLOR dots are therefore painted with colour 0, which is fully
     * transparent.
     */
    private int unfocused, focused;
    /**
     * Scales DOT_SIZE_DP: the default 0.5 gives 8dp dots.
     */
    private float ratio = 0.5f;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(new CycleHandlerCallback(this));
        mViewPager = new Pager(this);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
    }

    public void setAutoCycle(boolean autoCycle) {
        mAutoCycle = autoCycle;
        if (!autoCycle) {
            // Only switching off clears pending messages. Switching on posts nothing here, so it
            // takes effect at the next loadData or attach.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCycleDelayed(long ms) {
        mCycleDelayed = ms;
    }

    /**
     * COLOR: the two ints are colours; IMAGE: drawable ids, 0 for none. ratio scales the dot size.
     */
    public void setIndicationStyle(IndicationStyle style, int unfocused, int focused, float ratio) {
        // The values are only stored: the dots change at the next updateIndicator, and the dot
        // size changes only at the next loadData.
        this.style = style;
        this.unfocused = unfocused;
        this.focused = focused;
        this.ratio = ratio;
    }

    public void setOnPageClickListener(OnPageClickListener l) {
        mOnPageClickListener = l;
    }

    public void loadData(List<ImageInfo> data, LoadImageCallBack cb) {
        // Clearing pending messages first stops a tick meant for the old pages from firing during
        // the rebuild.
        handler.removeCallbacksAndMessages(null);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, data, cb);
        mViewPager.removeAllViews();
        indicator.removeAllViews();
        dots.clear();
        // All dots share one size. At ratio 0.5 it is 8dp with 4dp margins on each side, so each
        // dot takes 16dp of row width.
        int size = dp(DOT_SIZE_DP * ratio);
        for (int i = 0; i < data.size(); i++) {
            mViewPager.addView(adapter.instantiateItem(i), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
            dots.add(dot);
        }
        // Resets the item counter to 0, which also paints the dots for page 0; with no data only
        // the counter is stored.
        mViewPager.setCurrentItem(0);
        startCycle();
    }

    /** Posts the first cycle message, replacing any pending one so the pace never doubles. */
    private void startCycle() {
        handler.removeCallbacksAndMessages(null);
        // Nothing is posted for 0 or 1 pages or when auto-cycle is off; the message's what is 0.
        if (mAutoCycle && mViewPager.getChildCount() > 1) {
            handler.sendEmptyMessageDelayed(0, mCycleDelayed);
        }
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < dots.size(); i++) {
            View dot = dots.get(i);
            int value = i == current ? focused : unfocused;
            // In COLOR style each dot gets a new oval in its colour. In IMAGE style an id of 0
            // sets the dot GONE, which also removes its margins from the row.
            if (style == IndicationStyle.COLOR) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(value);
                dot.setBackground(circle);
                dot.setVisibility(VISIBLE);
            } else if (value != 0) {
                dot.setBackgroundResource(value);
                dot.setVisibility(VISIBLE);
            } else {
                dot.setVisibility(GONE);
            }
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under WRAP_CONTENT the carousel still takes the whole available width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // For example, AT_MOST 1080 becomes EXACTLY 1080; the height spec passes through
            // unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing messages before detaching keeps the handler from advancing a view that is off
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Shows one page at a time. The current item only grows; the page shown is item % page count.
     * A sideways swipe turns the page: right to left the next one, left to right the previous one.
     */
    static class Pager extends ViewAnimator {
        final ImageCycleView imageCycleView;
        private int currentItem;
        private final int touchSlop;
        private float downX;

        Pager(ImageCycleView imageCycleView) {
            super(imageCycleView.getContext());
            this.imageCycleView = imageCycleView;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            setInAnimation(getContext(), android.R.anim.fade_in);
            setOutAnimation(getContext(), android.R.anim.fade_out);
        }

        /** Takes the touch from the page once the finger moves sideways, so that a swipe is no tap. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            }
            boolean swipe = ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
            if (swipe) {
                // Asking the parent not to intercept keeps an enclosing scroller from taking over
                // the rest of the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return swipe;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            float dx = ev.getX() - downX;
            // With 3 pages and currentItem 5 (page 2), a swipe to the left gives 6 (page 0) and a
            // swipe to the right gives 5 + 2 = 7 (page 1).
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0 && Math.abs(dx) > touchSlop) {
                // Going back adds count - 1, which shows the page before while the item keeps growing.
                setCurrentItem(currentItem + (dx < 0 ? 1 : getChildCount() - 1));
            }
            // Returning true for every event keeps the pager receiving the gesture through
            // ACTION_UP.
            return true;
        }

        int getCurrentItem() {
            return currentItem;
        }

        void setCurrentItem(int item) {
            currentItem = item;
            if (getChildCount() > 0) {
                // The displayed child and the dots both use item % count, so they stay in step;
                // with no pages only the counter is stored.
                setDisplayedChild(item % getChildCount());
                imageCycleView.updateIndicator(item % getChildCount());
            }
        }
    }

    /** Builds the page views through the caller's LoadImageCallBack. */
    static class ImagePagerAdapter {
        final ImageCycleView imageCycleView;
        final List<ImageInfo> data;
        final LoadImageCallBack loadImageCallBack;

        ImagePagerAdapter(ImageCycleView imageCycleView, List<ImageInfo> data, LoadImageCallBack cb) {
            this.imageCycleView = imageCycleView;
            this.data = data;
            this.loadImageCallBack = cb;
        }

        /**
         * Asks the caller for each position's view, then binds a click listener to that position's
         * ImageInfo.
         */
        View instantiateItem(int position) {
            ImageInfo info = data.get(position);
            ImageView imageView = loadImageCallBack.loadAndDisplay(info);
            imageView.setOnClickListener(new ImageClickListener(this, info));
            return imageView;
        }
    }

    public enum IndicationStyle {
        COLOR, IMAGE
    }

    public static class ImageInfo {
        public Object image;
        public Object text;
        public Object value;

        public ImageInfo(Object image, Object text, Object value) {
            this.image = image;
            this.text = text;
            this.value = value;
        }
    }

    public interface LoadImageCallBack {
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }
}
