/*
 * A 50dp settings row with a display-only radio at the start, a single-line title and a value
 * pinned to the end side, all mirrored for right-to-left layouts. setTextAndValue fills all three
 * and switches the bottom divider on or off. onMeasure then sizes the children by hand so the
 * title shrinks around the value, and onDraw paints the divider.
 */
package org.telegram.Others.Cells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A voice effect row of VoicChanger: a radio for the chosen effect, the effect's name and, at the
 * far side, its current setting.
 */
public class VoiceRadioButtonCell extends FrameLayout {

    private RadioButton radioButton;
    private TextView textView;
    private TextView valueTextView;
    private boolean needDivider;

    public VoiceRadioButtonCell(Context context) {
        super(context);

        radioButton = new RadioButton(context);
        // The row takes the taps; the radio only shows the state.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        // The checked state is listed first because a ColorStateList takes the first matching
        // entry; the empty state set matches everything else.
        radioButton.setButtonTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Theme.getColor(Theme.key_dialogRadioBackgroundChecked), Theme.getColor(Theme.key_radioBackground)}));
        addView(radioButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 14, 0, 14, 0));

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The 64dp start margin keeps clear of the radio, which has a 14dp inset; onMeasure
        // replaces the width these params would give.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 21 : 64, 0, LocaleController.isRTL ? 64 : 21, 0));

        valueTextView = new TextView(context);
        // The color is looked up by its string key rather than by a Theme constant.
        valueTextView.setTextColor(Theme.getColor("windowBackgroundWhiteValueText"));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueTextView.setLines(1);
        valueTextView.setMaxLines(1);
        valueTextView.setSingleLine(true);
        valueTextView.setGravity((LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, 21, 0, 21, 0));

        // Nothing is drawn until a divider is requested, which lets the framework skip onDraw.
        setWillNotDraw(true);
    }

    /**
     * The value keeps its width up to half the room; the text takes what is left, so a long text
     * ends in an ellipsis instead of running under the value.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The divider adds one pixel, not one dp, below the 50dp row. super.onMeasure is not
        // called, so each child is measured below.
        setMeasuredDimension(width, AndroidUtilities.dp(50) + (needDivider ? 1 : 0));

        int rowHeight = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.EXACTLY);
        // The radio takes its natural width and at most 50dp of height.
        radioButton.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50), MeasureSpec.AT_MOST));
        // This is the room between the 64dp start inset and the 21dp end inset. At density 1 and a
        // 400px row it is 400 - 85 = 315px, so the value may take up to 157px. If the value
        // measures 60px, the title gets 315 - 60 - 8 = 247px.
        int available = width - AndroidUtilities.dp(64 + 21);
        valueTextView.measure(MeasureSpec.makeMeasureSpec(available / 2, MeasureSpec.AT_MOST), rowHeight);
        // Clamped at zero so a narrow row never builds a negative spec.
        textView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, available - valueTextView.getMeasuredWidth() - AndroidUtilities.dp(8)), MeasureSpec.EXACTLY), rowHeight);
    }

    public void setTextAndValue(String text, String value, boolean divider, boolean checked) {
        textView.setText(text);
        valueTextView.setText(value);
        radioButton.setChecked(checked);
        needDivider = divider;
        // Turns onDraw on only for rows with a divider. The layout request is needed because the
        // height changes by one pixel.
        setWillNotDraw(!divider);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line sits on the last pixel row, inset 64dp on the radio's side so it starts
            // under the text; in right-to-left the inset moves to the right.
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(64), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(64) : 0), getMeasuredHeight() - 1, Theme.dividerPaint);
        }
    }
}
