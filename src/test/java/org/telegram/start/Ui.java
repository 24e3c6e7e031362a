package org.telegram.start;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.telegram.Others.MyConfig;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/** What the tests do the way a user does: open a screen, tap a text, read a row, answer a dialog. */
public final class Ui {

    private Ui() {
    }

    /**
     * MyConfig loads its file once per process, and Robolectric keeps static state from one test to the next while
     * it clears the files: this loads the (now empty) file again, so a test starts from the defaults.
     */
    public static void freshConfig() {
        try {
            // The field is found by its name as text, so renaming it in MyConfig fails every
            // caller at run time with an AssertionError.
            java.lang.reflect.Field loaded = MyConfig.class.getDeclaredField("configLoaded");
            loaded.setAccessible(true);
            // The target is null because the field is static.
            loaded.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MyConfig.loadConfig();
    }

    /** Opens LaunchActivity on the own screen of that simple class name, or on the settings home for null. */
    public static LaunchActivity launch(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        if (screen != null) {
            intent.putExtra("screen", screen);
        }
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // Laid out before returning, as tap and row also do before searching, so the first search
        // sees measured rows.
        ScreenReader.layout(activity);
        return activity;
    }

    public static BaseFragment top(LaunchActivity activity) {
        return activity.actionBarLayout.getLastFragment();
    }

    /** The top screen as ScreenReader prints it. */
    public static String screen(LaunchActivity activity) {
        return ScreenReader.read(activity);
    }

    /** Taps the shown text on the top screen (a row, a tab, a button), then lets the screen settle. */
    public static void tap(LaunchActivity activity, String text) {
        // Laid out before the search and again after the click, so both the search and the next
        // read see the current screen.
        ScreenReader.layout(activity);
        clickable(find(top(activity).getFragmentView(), text)).performClick();
        ScreenReader.layout(activity);
    }

    public static void longTap(LaunchActivity activity, String text) {
        ScreenReader.layout(activity);
        clickable(find(top(activity).getFragmentView(), text)).performLongClick();
        ScreenReader.layout(activity);
    }

    /** The row of the top screen that shows this text, read as ScreenReader reads a row. */
    public static String row(LaunchActivity activity, String text) {
        ScreenReader.layout(activity);
        return ScreenReader.row(clickable(find(top(activity).getFragmentView(), text)));
    }

    /** The dialog or sheet shown last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** Taps the shown text (a button, an option) in the dialog or sheet shown last. */
    public static void tapInDialog(LaunchActivity activity, String text) {
        clickable(find(dialog().getWindow().getDecorView(), text)).performClick();
        ScreenReader.layout(activity);
    }

    /** The first shown TextView with exactly this text, depth first. */
    public static TextView find(View root, String text) {
        TextView found = findOrNull(root, text);
        assertNotNull("no \"" + text + "\" shown", found);
        return found;
    }

    public static TextView findOrNull(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped with all its children, so text inside a
        // hidden section never matches.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so styled text matches its plain string, while a
        // partial match never does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findOrNull(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest ancestor that takes clicks: a list row, a sheet cell, a button. */
    private static View clickable(View view) {
        View current = view;
        // Only click listeners count, for longTap too, so a view with just a long-click listener
        // is never picked.
        while (current != null && !current.hasOnClickListeners()) {
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        // With no click listener anywhere up to the root, the text view itself is returned.
        return current != null ? current : view;
    }
}
