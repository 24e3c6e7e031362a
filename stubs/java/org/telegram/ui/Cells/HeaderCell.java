package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a section title in the header colour. */
public class HeaderCell extends FrameLayout {

    private final TextView textView;

    public HeaderCell(Context context) {
        this(context, 21);
    }

    public HeaderCell(Context context, int padding) {
        this(context, "windowBackgroundWhiteBlueHeader", padding, 15, false);
    }

    /**
     * text2 is ignored, so no second text view is ever made. The host app's cell adds one when the
     * flag is true.
     */
    public HeaderCell(Context context, String textColorKey, int padding, int topMargin, boolean text2) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(40));
        int start = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(textColorKey));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setGravity(start);
        textView.setSingleLine(true);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.TOP, padding, topMargin, padding, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setHeight(int height) {
        setMinimumHeight(AndroidUtilities.dp(height));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
