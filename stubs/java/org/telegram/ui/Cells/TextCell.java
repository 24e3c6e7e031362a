package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a settings row with a text and an optional icon before it. */
public class TextCell extends FrameLayout {

    private final TextView textView;
    private final ImageView imageView;

    public TextCell(Context context) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(48));
        int start = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setGravity(start | Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.CENTER_VERTICAL, 21, 0, 21, 0));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(GONE);
        addView(imageView, LayoutHelper.createFrame(24, 24, start | Gravity.CENTER_VERTICAL, 21, 0, 21, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * The divider flag here and in setTextAndIcon is ignored, so no separator is drawn. The host
     * app's cell draws one under the row when the flag is true.
     */
    public void setText(String text, boolean divider) {
        textView.setText(text);
        imageView.setVisibility(GONE);
        setTextStart(21);
    }

    public void setTextAndIcon(String text, int resId, boolean divider) {
        textView.setText(text);
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
        setTextStart(71);
    }

    private void setTextStart(int start) {
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        params.leftMargin = AndroidUtilities.dp(LocaleController.isRTL ? 21 : start);
        params.rightMargin = AndroidUtilities.dp(LocaleController.isRTL ? start : 21);
        textView.setLayoutParams(params);
    }
}
