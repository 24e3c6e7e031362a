package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a message bubble whose text size and corners follow SharedConfig. */
public class ChatMessageCell extends FrameLayout {

    private final MessageObject messageObject = new MessageObject();
    private final TextView textView;
    private final GradientDrawable bubble = new GradientDrawable();

    public ChatMessageCell(Context context, CharSequence text, boolean out) {
        super(context);
        bubble.setColor(Theme.getColor(out ? "windowBackgroundWhiteBlueHeader" : Theme.key_windowBackgroundGray));
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Theme.getColor(out ? Theme.key_windowBackgroundWhite : Theme.key_windowBackgroundWhiteBlackText));
        textView.setBackground(bubble);
        textView.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, out ? Gravity.RIGHT : Gravity.LEFT, 10, 4, 10, 4));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SharedConfig.fontSize);
        bubble.setCornerRadius(AndroidUtilities.dp(SharedConfig.bubbleRadius));
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * Always returns the same MessageObject made with the cell, which is never filled from the
     * shown text. The host app's cell instead returns the message last set on it.
     */
    public MessageObject getMessageObject() {
        return messageObject;
    }
}
