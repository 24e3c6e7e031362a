/*
 * Shows a two-setting list screen: a switch that flips MyConfig.keepOriginalFileName, and a row
 * showing MyConfig.boltPath that opens StorageSelectore. onFragmentCreate fixes the row positions
 * once through updateRows. createView then builds the list with an adapter on top of
 * SettingsRowsAdapter, whose view types come from those positions. Taps go to the item click
 * listener, and onResume rebinds every row, so a path picked on the other screen shows on return.
 */
package org.telegram.Others;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Storage and media settings: keep a file's original name, and the folder files are saved to,
 * which StorageSelectore picks.
 */
public class StorageMainSettings extends BaseFragment {

    /**
     * Created in createView, so both are null until the view exists.
     */
    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * rowCount is the total the adapter reports; the other fields are list positions that binding,
     * view types and taps all compare against.
     */
    private int rowCount;
    private int headerRow;
    private int keepOriginalFileNameRow;
    private int storagePathRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    /**
     * Numbers rows from zero in display order: header 0, switch 1, path 2, closing shadow 3,
     * giving rowCount 4. A new row goes in here in its place, and every later index shifts with
     * it.
     */
    private void updateRows() {
        rowCount = 0;
        headerRow = rowCount++;
        keepOriginalFileNameRow = rowCount++;
        storagePathRow = rowCount++;
        finalDividerRow = rowCount++;

        // On the call from onFragmentCreate the adapter does not exist yet, so the refresh is
        // skipped; createView builds it afterwards with the positions already set.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("StorageAndMedia", messenger.com.prerrr.R.string.StorageAndMedia));
        // On tablets the action bar does not take room for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is handled as the back button and closes this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        listAdapter = new ListAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        // Item and layout animations are off, so a full rebind redraws rows in place.
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        listView.setOnItemClickListener((view, position) -> {
            // The switch is flipped in MyConfig first and the cell is then set from the stored
            // flag, so it shows what MyConfig holds rather than assuming the flip.
            if (position == keepOriginalFileNameRow) {
                MyConfig.toggleKeepOriginalFileName();
                // Guards the cast in case the tapped view is not a switch cell.
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.keepOriginalFileName);
                }
            } else if (position == storagePathRow) {
                // Opens the folder picker; its choice appears here when onResume rebinds after it
                // closes.
                presentFragment(new StorageSelectore());
            }
        });

        return fragmentView;
    }

    /**
     * Rebinds the rows so the path picked in StorageSelectore shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Null when the fragment resumes before createView has run.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads MyConfig on every bind and keeps no copy of its own, so each rebind shows the current
     * values.
     */
    private class ListAdapter extends SettingsRowsAdapter {

        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    // Type 1 is used only for the closing shadow here, so it always gets the
                    // bottom-edged divider.
                    holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 2:
                    // The path row shows MyConfig.boltPath as its value text.
                    if (position == storagePathRow) {
                        ((TextSettingsCell) holder.itemView).setTextAndValue(LocaleController.getString("FilesStorageDevice", messenger.com.prerrr.R.string.FilesStorageDevice), MyConfig.boltPath, false);
                    }
                    break;
                case 3:
                    if (position == headerRow) {
                        ((HeaderCell) holder.itemView).setText(LocaleController.getString("StorageAndMedia", messenger.com.prerrr.R.string.StorageAndMedia));
                    }
                    break;
                case 4:
                    if (position == keepOriginalFileNameRow) {
                        ((TextCheckCell) holder.itemView).setTextAndCheck(LocaleController.getString("KeepOriginalFileName", messenger.com.prerrr.R.string.KeepOriginalFileName), MyConfig.keepOriginalFileName, true);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps positions to the base adapter's types: shadow 1, path 2, header 3, and
            // everything else, here only the keep-name switch, 4, which also makes it tappable.
            if (position == finalDividerRow) {
                return 1;
            } else if (position == storagePathRow) {
                return 2;
            } else if (position == headerRow) {
                return 3;
            }
            return 4;
        }
    }
}
