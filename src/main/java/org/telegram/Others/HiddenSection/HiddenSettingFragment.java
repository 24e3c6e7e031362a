/*
 * Builds the hidden-section settings as a six-row list numbered in updateRows, which both the
 * click listener and the adapter read. The switch row flips MyConfig.enableHiddenSection, calls
 * HiddenController's init and updates the tapped cell. The access-type and time rows open a sheet
 * and rebind their row once the callback stores the choice, and the hidden chats row opens
 * HiddenFragment. getItemViewType sorts positions into divider, value, header and check types,
 * onBindViewHolder reads each shown value from MyConfig, and onResume rebinds all rows.
 */
package org.telegram.Others.HiddenSection;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.telegram.Others.HiddenController;
import org.telegram.Others.HiddenFragment;
import org.telegram.Others.MyConfig;
import org.telegram.Others.SettingsRowsAdapter;
import org.telegram.Others.SettingsSheets;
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
 * Hidden section settings: the switch, how the section is unlocked (0 passcode, 1 pattern), the
 * time in seconds allowed to enter it, and the list of hidden chats.
 */
public class HiddenSettingFragment extends BaseFragment {

    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * Positions run from headerRow 0 through enableHiddenSectionRow 1, accessTypeRow 2,
     * enterTimeRow 3 and hiddenChatsRow 4 to finalDividerRow 5, leaving rowCount at 6.
     */
    private int rowCount;
    private int headerRow;
    private int enableHiddenSectionRow;
    private int accessTypeRow;
    private int enterTimeRow;
    private int hiddenChatsRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    private void updateRows() {
        // Starting from 0 each time keeps repeated calls from shifting the rows.
        rowCount = 0;
        headerRow = rowCount++;
        enableHiddenSectionRow = rowCount++;
        accessTypeRow = rowCount++;
        enterTimeRow = rowCount++;
        hiddenChatsRow = rowCount++;
        finalDividerRow = rowCount++;

        // Skipped on the call from onFragmentCreate, because the adapter is built later in
        // createView.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("HiddenSection", messenger.com.prerrr.R.string.HiddenSection));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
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
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        listView.setOnItemClickListener((view, position) -> {
            if (position == enableHiddenSectionRow) {
                // The toggle runs before init, so init is called with the new switch value already
                // in MyConfig; the cell is then set from MyConfig rather than negated locally.
                MyConfig.toggleEnableHiddenSection();
                HiddenController.getInstance().init();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.enableHiddenSection);
                }
            } else if (position == accessTypeRow) {
                // The option index is the stored access type, Passcode at 0 and Pattern at 1, and
                // the current type is passed as the selected index.
                String[] types = {LocaleController.getString("Passcode", messenger.com.prerrr.R.string.Passcode), LocaleController.getString("Pattern", messenger.com.prerrr.R.string.Pattern)};
                SettingsSheets.showOptionsSheet(this, context, LocaleController.getString("AccessType", messenger.com.prerrr.R.string.AccessType), types, MyConfig.accessTypeHiddenSection, type -> {
                    MyConfig.setAccessTypeHiddenSection(type);
                    listAdapter.notifyItemChanged(accessTypeRow);
                });
            } else if (position == enterTimeRow) {
                // Bounds 1 and 60 are passed with the current value; after the callback stores the
                // seconds, only that row is rebound.
                SettingsSheets.showNumberSheet(this, context, LocaleController.getString("EnterTimeInSeconds", messenger.com.prerrr.R.string.EnterTimeInSeconds), 1, 60, MyConfig.enterTimeInSeconds, seconds -> {
                    MyConfig.setEnterTimeInSeconds(seconds);
                    listAdapter.notifyItemChanged(enterTimeRow);
                });
            } else if (position == hiddenChatsRow) {
                // Opens the list of hidden chats on top of this screen; nothing is stored here.
                presentFragment(new HiddenFragment());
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

    private class ListAdapter extends SettingsRowsAdapter {

        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    // There is a single divider row, so type 1 always gets the bottom shadow.
                    holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 2: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == accessTypeRow) {
                        String value;
                        // Only 1 shows Pattern; 0 and any other stored number show Passcode, so an
                        // unexpected type still shows a label.
                        if (MyConfig.accessTypeHiddenSection == 1) {
                            value = LocaleController.getString("Pattern", messenger.com.prerrr.R.string.Pattern);
                        } else {
                            value = LocaleController.getString("Passcode", messenger.com.prerrr.R.string.Passcode);
                        }
                        textCell.setTextAndValue(LocaleController.getString("AccessType", messenger.com.prerrr.R.string.AccessType), value, true);
                    } else if (position == enterTimeRow) {
                        textCell.setTextAndValue(LocaleController.getString("EnterTimeInSeconds", messenger.com.prerrr.R.string.EnterTimeInSeconds), String.valueOf(MyConfig.enterTimeInSeconds), true);
                    } else if (position == hiddenChatsRow) {
                        // The hidden chats row shows no value text and passes false as its last
                        // argument, unlike the two rows above it.
                        textCell.setTextAndValue(LocaleController.getString("HiddenChats", messenger.com.prerrr.R.string.HiddenChats), "", false);
                    }
                    break;
                }
                case 3:
                    // Type 3 and type 4 each have one row, yet the position is still checked, so a
                    // holder at any other position is left without text.
                    if (position == headerRow) {
                        ((HeaderCell) holder.itemView).setText(LocaleController.getString("HiddenSection", messenger.com.prerrr.R.string.HiddenSection));
                    }
                    break;
                case 4:
                    if (position == enableHiddenSectionRow) {
                        ((TextCheckCell) holder.itemView).setTextAndCheck(LocaleController.getString("EnableHiddenSection", messenger.com.prerrr.R.string.EnableHiddenSection), MyConfig.enableHiddenSection, true);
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
            // Type 4 is the fallback, which with these rows is only position 1, the switch.
            if (position == finalDividerRow) {
                return 1;
            } else if (position == accessTypeRow || position == enterTimeRow || position == hiddenChatsRow) {
                return 2;
            } else if (position == headerRow) {
                return 3;
            }
            return 4;
        }
    }
}
