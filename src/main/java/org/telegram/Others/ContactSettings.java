/*
 * A settings page with a header, two switch rows, one option row and a closing divider. updateRows
 * numbers the rows, and the adapter maps each number to a view type and binds text from MyConfig.
 * The click listener writes back through MyConfig's toggles and setter. Switch rows are updated in
 * place on the tapped cell; the option row opens a sheet, stores the choice and rebinds only that
 * row. onResume rebinds everything.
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
 * Contacts page settings: mutual contacts in their own section, the online row, and what a touch on
 * a contact's avatar does (0 nothing, 1 open the profile photo, 2 open the profile).
 */
public class ContactSettings extends BaseFragment {

    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * Row positions assigned by updateRows; the adapter and the click listener compare positions
     * against them.
     */
    private int rowCount;
    private int headerRow;
    private int separateMutualContactsRow;
    private int showOnlineContactRow;
    private int touchOnContactAvatarRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // The rows are numbered here, before createView builds the adapter that reads rowCount.
        updateRows();
        return true;
    }

    private void updateRows() {
        // The order here is the display order: header 0, mutual contacts 1, online 2, avatar touch
        // 3, divider 4, which gives rowCount 5.
        rowCount = 0;
        headerRow = rowCount++;
        separateMutualContactsRow = rowCount++;
        showOnlineContactRow = rowCount++;
        touchOnContactAvatarRow = rowCount++;
        finalDividerRow = rowCount++;

        // Null on the call from onFragmentCreate, because the adapter is created later in
        // createView.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Contacts", messenger.com.prerrr.R.string.Contacts));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 is handled, and it closes the screen.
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
        // There is no item animator, so notifyItemChanged swaps the row's contents in place.
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        listView.setOnItemClickListener((view, position) -> {
            if (position == separateMutualContactsRow) {
                MyConfig.toggleSeparateMutualContacts();
                // The tapped cell is updated directly from the new MyConfig value instead of
                // rebinding the list. The instanceof check keeps any other view type from being
                // cast.
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.separateMutualContacts);
                }
            } else if (position == showOnlineContactRow) {
                MyConfig.toggleShowOnlineContactRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.showOnlineContactRow);
                }
            } else if (position == touchOnContactAvatarRow) {
                // Labels in sheet order: index 0 Disable, 1 open profile, 2 open profile photo.
                String[] options = {LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable),
                        LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile),
                        LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto)};
                // Maps the sheet index to the stored value. Stored values use 1 for the photo and
                // 2 for the profile, the reverse of the sheet order, so index 1 stores 2 and index
                // 2 stores 1.
                int[] types = {0, 2, 1};
                // The inverse of types: stored 2 checks index 1, stored 1 checks index 2, and any
                // other value checks Disable. For example, touchOnContactAvatar = 1 preselects
                // index 2.
                int checked = MyConfig.touchOnContactAvatar == 2 ? 1 : MyConfig.touchOnContactAvatar == 1 ? 2 : 0;
                SettingsSheets.showOptionsSheet(this, context, LocaleController.getString("TouchOnContactAvatar", messenger.com.prerrr.R.string.TouchOnContactAvatar), options, checked, index -> {
                    MyConfig.setTouchOnContactAvatar(types[index]);
                    // Rebinds just this row so its value text shows the new choice.
                    listAdapter.notifyItemChanged(touchOnContactAvatarRow);
                });
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row so the switches and the value match MyConfig whenever the screen
        // resumes.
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
                    // Type 1, the closing row, gets the grey shadow background.
                    holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 2: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == touchOnContactAvatarRow) {
                        String value;
                        // Uses the same values as the sheet: 1 is the photo, 2 is the profile, and
                        // any other value is shown as Disable.
                        switch (MyConfig.touchOnContactAvatar) {
                            case 1:
                                value = LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto);
                                break;
                            case 2:
                                value = LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile);
                                break;
                            default:
                                value = LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable);
                                break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("TouchOnContactAvatar", messenger.com.prerrr.R.string.TouchOnContactAvatar), value, false);
                    }
                    break;
                }
                case 3: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == headerRow) {
                        headerCell.setText(LocaleController.getString("Contacts", messenger.com.prerrr.R.string.Contacts));
                    }
                    break;
                }
                case 4: {
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    // Both switches share type 4 and are told apart by position.
                    if (position == separateMutualContactsRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("SeparateMutualContacts", messenger.com.prerrr.R.string.SeparateMutualContacts), MyConfig.separateMutualContacts, true);
                    } else if (position == showOnlineContactRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowOnlineContacts", messenger.com.prerrr.R.string.ShowOnlineContacts), MyConfig.showOnlineContactRow, true);
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Types are 1 divider, 2 option row with value, 3 header and 4 switch rows. Every
            // position not matched above falls through to 4, which covers both switch rows.
            if (position == finalDividerRow) {
                return 1;
            } else if (position == touchOnContactAvatarRow) {
                return 2;
            } else if (position == headerRow) {
                return 3;
            }
            return 4;
        }
    }
}
