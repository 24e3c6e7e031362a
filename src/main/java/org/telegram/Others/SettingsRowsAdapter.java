/*
 * Supplies the shared half of a settings list adapter: it turns each view type into a themed cell
 * and decides which rows take taps. Subclasses supply the row count, the view type of each
 * position and the binding. A subclass's getItemViewType must return the numbers handled here,
 * because onCreateViewHolder picks the cell class from them and the subclass's onBindViewHolder
 * then casts the holder's view back to that class.
 */
package org.telegram.Others;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The rows of the settings screens that MySettingsActivity opens, by view type: 1 a section shadow, 2 a text with its
 * value, 3 a header, any other a text with a switch. Rows of types 2 and 4 take taps.
 */
public abstract class SettingsRowsAdapter extends RecyclerListView.SelectionAdapter {

    /**
     * Used to build every cell, and left to subclasses for themed drawables while binding.
     */
    protected final Context context;

    protected SettingsRowsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // A switch row must use type 4 exactly: any other unknown type still gets a TextCheckCell
        // below, but it is not tappable.
        int type = holder.getItemViewType();
        return type == 2 || type == 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = new ShadowSectionCell(context);
                break;
            case 2:
                view = new TextSettingsCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            case 3:
                view = new HeaderCell(context, 16);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
            default:
                // Every type other than 1, 2 and 3 lands here, so a mistyped view type still
                // yields a switch cell rather than failing.
                view = new TextCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                break;
        }
        // Each cell spans the list's width and sizes its own height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.Holder(view);
    }
}
