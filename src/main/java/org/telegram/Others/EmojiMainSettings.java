/*
 * Builds the emoji and sticker settings screen as a single list. The rows are numbered once in
 * updateRows, and both the click listener and the adapter compare a position against those numbers
 * to decide what to do and what to draw. Four rows flip boolean values in MyConfig and update the
 * tapped check cell at once. The two size rows open a number sheet and rebind their row after the
 * callback stores the chosen value. getItemViewType maps each position to one of four view types,
 * onBindViewHolder fills the cell from MyConfig, and onResume rebinds every row.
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
 * Emoji and sticker settings: four toggles and two sizes chosen with a number picker.
 */
public class EmojiMainSettings extends BaseFragment {

    /**
     * The list and adapter exist only after createView runs; until then listAdapter is null, which
     * updateRows and onResume check for.
     */
    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * Positions are handed out in order from 0: emojiHeaderRow is 0, useSystemEmojiRow 1, and so
     * on up to finalDividerRow 9, leaving rowCount at 10. Every position test below depends on
     * these numbers, so a new row needs a field here, a line in updateRows, and a branch in
     * getItemViewType and onBindViewHolder.
     */
    private int rowCount;
    private int emojiHeaderRow;
    private int useSystemEmojiRow;
    private int drawSingleBigEmojiRow;
    private int emojiPopUpSizeRow;
    private int emojiDividerRow;
    private int stickersHeaderRow;
    private int dontHideStickersTabRow;
    private int unlimitedFavoriteStikersRow;
    private int stickerSizeRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Row numbers must be set before the adapter is asked for its count, so they are assigned
        // here, ahead of createView.
        updateRows();
        return true;
    }

    private void updateRows() {
        // Resetting to 0 first lets this run again without shifting rows; each post-increment
        // gives the current count as the row's position and then moves on.
        rowCount = 0;
        emojiHeaderRow = rowCount++;
        useSystemEmojiRow = rowCount++;
        drawSingleBigEmojiRow = rowCount++;
        emojiPopUpSizeRow = rowCount++;
        emojiDividerRow = rowCount++;
        stickersHeaderRow = rowCount++;
        dontHideStickersTabRow = rowCount++;
        unlimitedFavoriteStikersRow = rowCount++;
        stickerSizeRow = rowCount++;
        finalDividerRow = rowCount++;

        // On the first call from onFragmentCreate the adapter is not built yet, so the refresh is
        // skipped.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("EmojiAndStickers", messenger.com.prerrr.R.string.EmojiAndStickers));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the back button set above, and it closes the fragment.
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
        // With no item animator, a row rebound through notifyItemChanged updates in place instead
        // of cross-fading.
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        // The position is compared with each row field; divider and header rows match no branch,
        // so tapping them does nothing.
        listView.setOnItemClickListener((view, position) -> {
            if (position == useSystemEmojiRow) {
                // The value is flipped first and the cell is then set from MyConfig, so the switch
                // shows what MyConfig holds after the toggle rather than a locally negated state;
                // the instanceof guard is there because the listener receives a plain View.
                MyConfig.toggleUseSystemEmojiRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.useSystemEmojiRow);
                }
            } else if (position == drawSingleBigEmojiRow) {
                MyConfig.toggleDrawSingleBigEmojiRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.drawSingleBigEmoji);
                }
            } else if (position == dontHideStickersTabRow) {
                MyConfig.toggleDontHideStickersTabRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.dontHideStickersTab);
                }
            } else if (position == unlimitedFavoriteStikersRow) {
                MyConfig.toggleUnlimitedFavoriteStikersRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.unlimitedFavoriteStikers);
                }
            } else if (position == emojiPopUpSizeRow) {
                // The sheet gets 30 and 100 as its bounds and the current size as its start value;
                // the row is rebound only after the callback stores the new value, so its text is
                // read from MyConfig afresh.
                SettingsSheets.showNumberSheet(this, context, LocaleController.getString("EmojiPopUpSize", messenger.com.prerrr.R.string.EmojiPopUpSize), 30, 100, MyConfig.emojiPopUpSize, value -> {
                    MyConfig.setEmojiPopUpSizeRow(value);
                    listAdapter.notifyItemChanged(emojiPopUpSizeRow);
                });
            } else if (position == stickerSizeRow) {
                // stickerSize is cast to int here and when bound, so any fractional part is
                // dropped from both the picker's start value and the shown number; the bounds
                // passed are 8 and 20.
                SettingsSheets.showNumberSheet(this, context, LocaleController.getString("StickerSize", messenger.com.prerrr.R.string.StickerSize), 8, 20, (int) MyConfig.stickerSize, value -> {
                    MyConfig.setStickerSize(value);
                    listAdapter.notifyItemChanged(stickerSizeRow);
                });
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The base adapter is given the context; this subclass supplies the binding, the count and the
     * view type for each position.
     */
    private class ListAdapter extends SettingsRowsAdapter {

        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding switches on the holder's view type and then checks the position, so a cell
            // gets text only when both its type and its position match a row.
            switch (holder.getItemViewType()) {
                case 1:
                    // Both dividers share type 1; the last one gets the bottom shadow drawable,
                    // while emojiDividerRow at position 4 gets the plain one.
                    if (position == finalDividerRow) {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    } else {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                case 2: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == emojiPopUpSizeRow) {
                        // The stored size is shown as its decimal text; for example 45 shows as
                        // "45".
                        textCell.setTextAndValue(LocaleController.getString("EmojiPopUpSize", messenger.com.prerrr.R.string.EmojiPopUpSize), String.valueOf(MyConfig.emojiPopUpSize), false);
                    } else if (position == stickerSizeRow) {
                        textCell.setTextAndValue(LocaleController.getString("StickerSize", messenger.com.prerrr.R.string.StickerSize), String.valueOf((int) MyConfig.stickerSize), false);
                    }
                    break;
                }
                case 3: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == emojiHeaderRow) {
                        headerCell.setText(LocaleController.getString("Emoji", messenger.com.prerrr.R.string.Emoji));
                    } else if (position == stickersHeaderRow) {
                        headerCell.setText(LocaleController.getString("Stickers", messenger.com.prerrr.R.string.Stickers));
                    }
                    break;
                }
                case 4: {
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    if (position == useSystemEmojiRow) {
                        // Each check cell gets its label and the matching MyConfig flag, so the
                        // rebind in onResume shows the stored state.
                        checkCell.setTextAndCheck(LocaleController.getString("UseSystemEmoji", messenger.com.prerrr.R.string.UseSystemEmoji), MyConfig.useSystemEmojiRow, true);
                    } else if (position == drawSingleBigEmojiRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("DrawSingleBigEmoji", messenger.com.prerrr.R.string.DrawSingleBigEmoji), MyConfig.drawSingleBigEmoji, true);
                    } else if (position == dontHideStickersTabRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("DontHideStickersTab", messenger.com.prerrr.R.string.DontHideStickersTab), MyConfig.dontHideStickersTab, true);
                    } else if (position == unlimitedFavoriteStikersRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("UnlimitedFavoriteStickers", messenger.com.prerrr.R.string.UnlimitedFavoriteStickers), MyConfig.unlimitedFavoriteStikers, true);
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // This is always the count from updateRows, 10 with the current rows.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Any position not named in the first three tests falls to type 4, the check rows;
            // with the current rows these are positions 1, 2, 6 and 7.
            if (position == emojiDividerRow || position == finalDividerRow) {
                return 1;
            } else if (position == emojiPopUpSizeRow || position == stickerSizeRow) {
                return 2;
            } else if (position == emojiHeaderRow || position == stickersHeaderRow) {
                return 3;
            }
            return 4;
        }
    }
}
