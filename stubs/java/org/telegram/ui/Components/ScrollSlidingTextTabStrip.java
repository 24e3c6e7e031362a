package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import java.util.ArrayList;

/** Stands in for the host app's class of this name: a row of tab texts; a tap selects a tab and tells the delegate. */
public class ScrollSlidingTextTabStrip extends LinearLayout {

    public interface ScrollSlidingTabStripDelegate {
        void onPageSelected(int page, boolean forward);

        void onPageScrolled(float progress);

        default void onSamePageSelected() {
        }
    }

    private final ArrayList<Integer> ids = new ArrayList<>();
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private ScrollSlidingTabStripDelegate delegate;
    private int initialTabId = -1;
    private int currentTabId = -1;

    public ScrollSlidingTextTabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setDelegate(ScrollSlidingTabStripDelegate delegate) {
        this.delegate = delegate;
    }

    public void setInitialTabId(int id) {
        initialTabId = id;
    }

    public void addTesfTextTab(int id, String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        tab.setSingleLine(true);
        tab.setOnClickListener(v -> onTabClick(id));
        ids.add(id);
        tabs.add(tab);
        addView(tab, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.0f, Gravity.CENTER));
        if (id == initialTabId) {
            currentTabId = id;
        }
        updateSelection();
    }

    public void finishAddingTabs() {
        if (currentTabId == -1 && !ids.isEmpty()) {
            currentTabId = ids.get(0);
        }
        updateSelection();
    }

    private void onTabClick(int id) {
        if (delegate == null) {
            return;
        }
        if (id == currentTabId) {
            delegate.onSamePageSelected();
            return;
        }
        boolean forward = ids.indexOf(id) > ids.indexOf(currentTabId);
        currentTabId = id;
        updateSelection();
        delegate.onPageSelected(id, forward);
        delegate.onPageScrolled(1.0f);
    }

    private void updateSelection() {
        for (int a = 0; a < tabs.size(); a++) {
            tabs.get(a).setAlpha(ids.get(a) == currentTabId ? 1.0f : 0.6f);
        }
    }

    public int getCurrentTabId() {
        return currentTabId;
    }

    public int getFirstTabId() {
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public int getNextPageId(boolean forward) {
        int index = ids.indexOf(currentTabId) + (forward ? 1 : -1);
        return index >= 0 && index < ids.size() && ids.contains(currentTabId) ? ids.get(index) : -1;
    }

    /**
     * Always false, because this stub draws no sliding indicator, unlike the app's strip.
     */
    public boolean isAnimatingIndicator() {
        return false;
    }

    /**
     * Progress below 1 is ignored here, whereas the app's strip moves its indicator part of the
     * way.
     */
    public void selectTabWithId(int id, float progress) {
        if (progress >= 1.0f && ids.contains(id)) {
            currentTabId = id;
            updateSelection();
        }
    }
}
