/*
 * Builds bottom-sheet pickers for the settings screens and shows them through the given fragment's
 * showDialog. Both public methods start from sheetLayout, a vertical layout whose first child is a
 * titled header, and then append their own controls. Each hands the chosen value to the caller's
 * IntConsumer and only then dismisses the sheet. Because of that order, a caller can save the
 * value and refresh its list row from inside the callback.
 */
package org.telegram.Others;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;

/**
 * The sheets of the settings screens that MySettingsActivity opens: a header, then either one radio row per option or
 * a number picker with a Save button.
 */
public final class SettingsSheets {

    /**
     * Holds only static helpers, so no instances are made.
     */
    private SettingsSheets() {
    }

    /**
     * Returns the sheet's root with only the header in place; callers add their rows after it, so
     * the header stays on top.
     */
    private static LinearLayout sheetLayout(Context context, String title) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(context);
        linearLayout.addView(headerFrame);
        HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(title);
        headerFrame.addView(headerCell);
        return linearLayout;
    }

    /**
     * One radio row per option, the one at index checked marked; a tap hands the row's index to onPick and closes.
     */
    public static void showOptionsSheet(BaseFragment fragment, Context context, String title, String[] options, int checked, IntConsumer onPick) {
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = sheetLayout(context, title);
        for (int a = 0; a < options.length; a++) {
            RadioColorCell cell = new RadioColorCell(context);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            // The index is stored as the tag so the shared listener below can tell which row was
            // tapped. A checked index outside the array, such as -1, matches no row, so every row
            // opens unmarked.
            cell.setTag(a);
            cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            cell.setTextAndValue(options[a], a == checked);
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                // The tag was set from an int and autoboxed, so the cast back to Integer holds.
                onPick.accept((Integer) v.getTag());
                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        // The sheet is shown through the fragment rather than on its own.
        fragment.showDialog(builder.create());
    }

    /**
     * A number picker from min to max starting at value (kept within them) and a Save button that hands the picked
     * value to onSave and closes.
     */
    public static void showNumberSheet(BaseFragment fragment, Context context, String title, int min, int max, int value, IntConsumer onSave) {
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = sheetLayout(context, title);

        NumberPicker numberPicker = new NumberPicker(context);
        numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        // Clamps the start value into range: with min 10, max 30 and a stored 5, the picker opens
        // at 10, and a stored 40 opens at 30.
        numberPicker.setValue(Math.max(min, Math.min(max, value)));

        TextView textView = new TextView(context);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setAllCaps(true);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(LocaleController.getString("Save", messenger.com.prerrr.R.string.Save));

        // The picker is 100 wide and centred; the Save text below it spans the width with 20 of
        // margin above and below.
        linearLayout.addView(numberPicker, LayoutHelper.createLinear(100, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));

        textView.setOnClickListener(v -> {
            // Only a Save tap reports a value; closing the sheet any other way leaves onSave
            // uncalled, so a clamped start value is not written back.
            onSave.accept(numberPicker.getValue());
            builder.getDismissRunnable().run();
        });

        builder.setCustomView(linearLayout);
        fragment.showDialog(builder.create());
    }
}
