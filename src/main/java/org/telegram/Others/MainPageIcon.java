package org.telegram.Others;

import android.content.Context;

import org.telegram.ui.Cells.TextCell;

/**
 * A row of MainPageIconsActivity: an icon and its name, as the host's TextCell shows them.
 */
public class MainPageIcon extends TextCell {

    /**
     * Only passes the context on; all layout and drawing come from TextCell.
     */
    public MainPageIcon(Context context) {
        super(context);
    }
}
