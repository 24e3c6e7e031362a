package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** Stands in for the host app's class of this name: a dialog at the bottom of the screen holding a custom view or rows of items. */
public class BottomSheet extends Dialog {

    private final LinearLayout containerView;
    private final FrameLayout customViewContainer;
    private final LinearLayout itemsLayout;

    /**
     * This stub ignores needFocus, while the host app's sheet uses it to decide whether its window
     * may take keyboard focus; the sheet also does not slide in with an animation here.
     */
    private BottomSheet(Context context, boolean needFocus) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Theme.getColor("dialogBackground"));
        containerView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));

        customViewContainer = new FrameLayout(context);
        containerView.addView(customViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        containerView.addView(itemsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(containerView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class BottomSheetCell extends FrameLayout {

        private final TextView textView;
        private final ImageView imageView;

        public BottomSheetCell(Context context, int type) {
            super(context);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setVisibility(GONE);
            addView(imageView, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(48), Gravity.LEFT | Gravity.CENTER_VERTICAL));

            textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setTextColor(Theme.getColor("dialogTextBlack"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 ? 14 : 16);
            if (type == 1) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
                params.leftMargin = AndroidUtilities.dp(16);
                addView(textView, params);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48), MeasureSpec.EXACTLY));
        }

        public void setTextAndIcon(CharSequence text, int icon) {
            textView.setText(text);
            if (icon != 0) {
                imageView.setImageResource(icon);
                imageView.setVisibility(VISIBLE);
                ((LayoutParams) textView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
            } else {
                imageView.setVisibility(GONE);
            }
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }
    }

    public static class Builder {

        private final BottomSheet bottomSheet;

        public Builder(Context context) {
            this(context, false);
        }

        public Builder(Context context, boolean needFocus) {
            bottomSheet = new BottomSheet(context, needFocus);
        }

        public Builder setCustomView(View view) {
            bottomSheet.customViewContainer.removeAllViews();
            bottomSheet.customViewContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return this;
        }

        /**
         * In this stub, rows are plain text views with no icons, where the host app's builder
         * fills them with BottomSheetCell rows.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
            bottomSheet.itemsLayout.removeAllViews();
            for (int a = 0; a < items.length; a++) {
                final int which = a;
                TextView row = new TextView(bottomSheet.getContext());
                row.setText(items[a]);
                row.setTextColor(Theme.getColor("dialogTextBlack"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
                row.setBackground(Theme.getSelectorDrawable(false));
                row.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(bottomSheet, which);
                    }
                    bottomSheet.dismiss();
                });
                bottomSheet.itemsLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
            }
            return this;
        }

        public Builder setApplyTopPadding(boolean value) {
            LinearLayout c = bottomSheet.containerView;
            c.setPadding(0, value ? AndroidUtilities.dp(8) : 0, 0, c.getPaddingBottom());
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            LinearLayout c = bottomSheet.containerView;
            c.setPadding(0, c.getPaddingTop(), 0, value ? AndroidUtilities.dp(8) : 0);
            return this;
        }

        public BottomSheet create() {
            return bottomSheet;
        }

        public BottomSheet show() {
            bottomSheet.show();
            return bottomSheet;
        }

        public Runnable getDismissRunnable() {
            return bottomSheet::dismiss;
        }
    }
}
