package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stands in for the host app's fragment container (the fragments' parentLayout): a stack of screens, each shown
 * as its action bar above its view, on top of the ones below.
 */
public class FragmentStack {

    public ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    final Activity parentActivity;
    private final FrameLayout containerView;

    public FragmentStack(Activity activity, FrameLayout container) {
        parentActivity = activity;
        containerView = container;
    }

    /**
     * No transition animation ever runs in this stub, so this is always false, while the host
     * app's container reports whether one is in progress.
     */
    public boolean checkTransitionAnimation() {
        return false;
    }

    public FrameLayout getDrawerLayoutContainer() {
        return containerView;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false);
    }

    /**
     * In this stub, screens change at once, with none of the open animation of the host app's
     * container.
     */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        if (fragment == null) {
            return false;
        }
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            fragment.parentLayout = null;
            return false;
        }
        BaseFragment previous = getLastFragment();
        addPage(fragment);
        if (previous != null) {
            previous.onPause();
            setPageVisible(previous, false);
        }
        fragmentsStack.add(fragment);
        fragment.onResume();
        if (removeLast && previous != null) {
            fragmentsStack.remove(previous);
            removePage(previous);
            previous.onFragmentDestroy();
        }
        return true;
    }

    public void finishFragment(BaseFragment fragment) {
        int index = fragmentsStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        boolean wasLast = index == fragmentsStack.size() - 1;
        if (wasLast) {
            fragment.onPause();
        }
        fragmentsStack.remove(index);
        removePage(fragment);
        fragment.onFragmentDestroy();
        BaseFragment last = getLastFragment();
        if (wasLast && last != null) {
            setPageVisible(last, true);
            last.onResume();
        }
    }

    public void onBackPressed() {
        BaseFragment last = getLastFragment();
        if (last == null) {
            parentActivity.finish();
            return;
        }
        if (last.onBackPressed()) {
            finishFragment(last);
            if (fragmentsStack.isEmpty()) {
                parentActivity.finish();
            }
        }
    }

    /** Rebuilds the views of the fragments on the stack; the top one too only when last is true. */
    public void rebuildAllFragments(boolean last) {
        int count = last ? fragmentsStack.size() : fragmentsStack.size() - 1;
        for (int a = 0; a < count; a++) {
            removePage(fragmentsStack.get(a));
        }
        for (int a = 0; a < count; a++) {
            BaseFragment fragment = fragmentsStack.get(a);
            fragment.fragmentView = null;
            addPage(fragment);
            setPageVisible(fragment, a == fragmentsStack.size() - 1);
        }
        BaseFragment top = getLastFragment();
        if (last && top != null) {
            top.onResume();
        }
    }

    private void addPage(BaseFragment fragment) {
        fragment.actionBar = new ActionBar(parentActivity);
        LinearLayout page = new LinearLayout(parentActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        page.setClickable(true);
        page.addView(fragment.actionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        containerView.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View view = fragment.createView(parentActivity);
        if (view == null) {
            view = fragment.fragmentView;
        } else if (fragment.fragmentView == null) {
            fragment.fragmentView = view;
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    private static View pageOf(BaseFragment fragment) {
        return fragment.actionBar != null ? (View) fragment.actionBar.getParent() : null;
    }

    private void setPageVisible(BaseFragment fragment, boolean visible) {
        View page = pageOf(fragment);
        if (page != null) {
            page.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void removePage(BaseFragment fragment) {
        View page = pageOf(fragment);
        if (page != null) {
            containerView.removeView(page);
            ((ViewGroup) page).removeAllViews();
        }
    }
}
