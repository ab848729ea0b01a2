// Stand-in for the MagicIndicator library: a row of titles from a CommonNavigatorAdapter with its
// indicator drawn over them. Adjust mode spreads the titles over the full width; otherwise the row
// scrolls so that the current title stays at scrollPivotX of the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private float lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Builds the titles and indicator; called when the navigator is put into a MagicIndicator. */
    public void build() {
        removeAllViews();
        titles.clear();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        LinearLayout row = new LinearLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        content.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        // The indicator gets the title views themselves, while in the library it is handed a list
        // of PositionData measured from the titles.
        indicator.setTitleViews(titles);
        content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (count > 0) onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (titles.isEmpty()) return;
        indicator.onPageScrolled(position, positionOffset);
        int count = titles.size();
        boolean leftToRight = position + positionOffset >= lastPosition;
        lastPosition = position + positionOffset;
        View current = titles.get(position);
        View next = position + 1 < count ? titles.get(position + 1) : current;
        if (positionOffset > 0 && next != current) {
            ((IPagerTitleView) current).onLeave(position, count, positionOffset, leftToRight);
            ((IPagerTitleView) next).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        float center = current.getLeft() + current.getWidth() / 2f
                + positionOffset * (next.getLeft() + next.getWidth() / 2f - current.getLeft() - current.getWidth() / 2f);
        // Jumps straight there with scrollTo in every mode, whereas the library can also scroll
        // smoothly, or only on selection, through setSmoothScroll and setFollowTouch.
        scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
    }

    public void onPageSelected(int index) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == index) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        // The library calls the indicator's onPageSelected here; this stub's indicator has no such
        // method, so it is snapped to the page with onPageScrolled(index, 0).
        indicator.onPageScrolled(index, 0);
    }
}
