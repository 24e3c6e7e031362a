package org.telegram.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/**
 * Reads the screen on top as text: the action bar title, then a line per visible row with its texts
 * (joined by " | ") and [x] or [ ] where the row has a check. Text outside a list is a line of its own.
 */
public class ScreenReader {

    public static String read(LaunchActivity activity) {
        layout(activity);
        BaseFragment fragment = activity.actionBarLayout.getLastFragment();
        StringBuilder out = new StringBuilder();
        out.append(fragment.getActionBar().getTitle()).append('\n');
        lines(fragment.getFragmentView(), out);
        return out.toString();
    }

    /** Runs what is due on the main thread, then lays the window out, so lists hold their rows. */
    public static void layout(LaunchActivity activity) {
        // Posted work runs first, so rows it adds exist before the measure.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // EXACTLY at the window's current size; a tall screen qualifier gives the lists room to
        // lay out every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static void lines(View view, StringBuilder out) {
        // isShown also checks ancestors, so hidden screens under the top one are skipped.
        if (view == null || !view.isShown()) {
            return;
        }
        // A RecyclerView yields one line per child. Only laid-out children exist, so rows off
        // screen do not appear.
        if (view instanceof RecyclerView || view instanceof TextView || view instanceof Checkable || onlyTexts(view)) {
            if (view instanceof RecyclerView) {
                ViewGroup list = (ViewGroup) view;
                for (int i = 0; i < list.getChildCount(); i++) {
                    line(list.getChildAt(i), out);
                }
            } else {
                line(view, out);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lines(group.getChildAt(i), out);
            }
        }
    }

    /** A group of plain texts, such as a tab strip, reads as one line. */
    private static boolean onlyTexts(View view) {
        // An empty group does not count as texts, so it is descended into and prints nothing.
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!(group.getChildAt(i) instanceof TextView)) {
                return false;
            }
        }
        return true;
    }

    /** One row: its texts joined by " | ", then [x] or [ ] for its check, if any. */
    public static String row(View row) {
        StringBuilder texts = new StringBuilder();
        // An array so the recursion can set it. When a row holds several Checkables, the last one
        // visited wins.
        String[] check = {""};
        collect(row, texts, check);
        String line = texts.toString() + check[0];
        // trim drops the leading space of the check mark when the row has no text.
        return line.trim();
    }

    private static void line(View row, StringBuilder out) {
        String line = row(row);
        if (!line.isEmpty()) {
            out.append(line).append('\n');
        }
    }

    private static void collect(View view, StringBuilder texts, String[] check) {
        // Only VISIBLE counts; INVISIBLE and GONE subtrees are both skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Checkable) {
            check[0] = ((Checkable) view).isChecked() ? " [x]" : " [ ]";
        }
        // A TextView that is also Checkable gives both its text and its check.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add neither text nor a separator.
            if (text != null && text.length() > 0) {
                texts.append(texts.length() > 0 ? " | " : "").append(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, check);
            }
        }
    }
}
