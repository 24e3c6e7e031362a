package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.FragmentStack;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: two sample message bubbles previewing text size and bubble corners. */
public class ThemePreviewMessagesCell extends LinearLayout {

    private final ChatMessageCell[] cells = new ChatMessageCell[2];

    /**
     * parentLayout and type are ignored, unlike the host app's cell.
     */
    public ThemePreviewMessagesCell(Context context, FragmentStack parentLayout, int type) {
        super(context);
        setOrientation(VERTICAL);
        cells[0] = new ChatMessageCell(context, "Hi! How do my messages look?", false);
        cells[1] = new ChatMessageCell(context, "Like this, with the size and corners you pick.", true);
        for (ChatMessageCell cell : cells) {
            addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }
    }

    public ChatMessageCell[] getCells() {
        return cells;
    }
}
