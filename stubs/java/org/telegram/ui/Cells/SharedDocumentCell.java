package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a file or folder row with an icon or extension badge, a name and a detail. */
public class SharedDocumentCell extends FrameLayout {

    private final ImageView iconImageView;
    private final TextView extTextView;
    private final TextView nameTextView;
    private final TextView dateTextView;

    public SharedDocumentCell(Context context, int viewType) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(56));
        int start = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;

        iconImageView = new ImageView(context);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconImageView, LayoutHelper.createFrame(40, 40, start | Gravity.CENTER_VERTICAL, 12, 0, 12, 0));

        extTextView = new TextView(context);
        extTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        extTextView.setBackgroundColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        extTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        extTextView.setTypeface(Typeface.DEFAULT_BOLD);
        extTextView.setGravity(Gravity.CENTER);
        extTextView.setSingleLine(true);
        addView(extTextView, LayoutHelper.createFrame(40, 40, start | Gravity.CENTER_VERTICAL, 12, 0, 12, 0));

        nameTextView = new TextView(context);
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        nameTextView.setGravity(start);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.TOP, LocaleController.isRTL ? 8 : 72, 8, LocaleController.isRTL ? 72 : 8, 0));

        dateTextView = new TextView(context);
        dateTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
        dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        dateTextView.setGravity(start);
        dateTextView.setSingleLine(true);
        dateTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(dateTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.TOP, LocaleController.isRTL ? 8 : 72, 32, LocaleController.isRTL ? 72 : 8, 8));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * thumb and divider are ignored, so no preview image is loaded and no separator is drawn. The
     * row shows only the icon from resId or, when resId is 0, the type text as a badge. The host
     * app's cell loads thumb as a preview.
     */
    public void setTextAndValueAndTypeAndThumb(String text, String value, String type, String thumb, int resId, boolean divider) {
        nameTextView.setText(text);
        dateTextView.setText(value);
        if (resId != 0) {
            iconImageView.setImageResource(resId);
            iconImageView.setVisibility(VISIBLE);
            extTextView.setVisibility(GONE);
        } else {
            extTextView.setText(type);
            extTextView.setVisibility(VISIBLE);
            iconImageView.setVisibility(GONE);
        }
    }
}
