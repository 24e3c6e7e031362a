package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: the text shown where a chat list has no chats. */
public class DialogsEmptyCell extends FrameLayout {

    private final TextView textView;

    public DialogsEmptyCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setText("No chats yet");
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 40, 0, 40, 0));
    }

    /**
     * This does nothing, unlike the host app's cell, which changes its content by type.
     */
    public void setType(int value) {
    }
}
