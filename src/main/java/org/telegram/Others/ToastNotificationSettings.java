/*
 * Shows the toast-notification settings list: eight switches that toggle MyConfig flags, and five
 * value rows whose sheets set size, margin, position, text colour and background colour. Row
 * positions are numbered once in updateRows and drive both the adapter's view types and the click
 * listener. A switch tap calls a MyConfig toggle and sets the cell from the stored flag. A value
 * tap opens a sheet from SettingsSheets whose callback saves to MyConfig and rebinds just that
 * row. onResume rebinds the whole list so that on return the values match MyConfig.
 */
package org.telegram.Others;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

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
 * Toast notification settings: what raises a toast, and its size, margin, position and colours.
 */
public class ToastNotificationSettings extends BaseFragment {

    /**
     * Preset colour values offered by the colour sheets. colorKeys and colorNameRes are parallel
     * arrays, so index a in all three must describe the same colour, and all three must be the
     * same length, or the lookups below go out of step or out of bounds.
     */
    private static final int[] colors = {0xffffffff, 0xff000000, 0xff808080, 0xffe53935, 0xff43a047, 0xff1e88e5};
    /**
     * Keys for the colour names, passed to LocaleController.getString together with the matching
     * resource id from colorNameRes.
     */
    private static final String[] colorKeys = {"ColorWhite", "ColorBlack", "ColorGray", "ColorRed", "ColorGreen", "ColorBlue"};
    private static final int[] colorNameRes = {
            messenger.com.prerrr.R.string.ColorWhite,
            messenger.com.prerrr.R.string.ColorBlack,
            messenger.com.prerrr.R.string.ColorGray,
            messenger.com.prerrr.R.string.ColorRed,
            messenger.com.prerrr.R.string.ColorGreen,
            messenger.com.prerrr.R.string.ColorBlue
    };

    /**
     * Built in createView; the sheet callbacks use listAdapter to rebind one row after a save.
     */
    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * rowCount is the total the adapter reports; the other fields are list positions shared by
     * binding, view types and the click listener.
     */
    private int rowCount;
    private int notifyHeaderRow;
    private int enableToastNoticationRow;
    private int typingStatusRow;
    private int onlineStatusRow;
    private int offlineStatusRow;
    private int dontShowTypingInGroupRow;
    private int showOnlyFavoriteRow;
    private int overrideNotifWhenPlayingRow;
    private int notifyDividerRow;
    private int appearanceHeaderRow;
    private int toastNotifBottomRow;
    private int toastNotificationSizeRow;
    private int toastNotificationMarginRow;
    private int toastNotificationPositionRow;
    private int toastTextColorRow;
    private int toastBackgroundColorRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    /**
     * Assigns positions in display order: header 0, switches 1 to 7, divider 8, appearance header
     * 9, bottom switch 10, size 11, margin 12, position 13, text colour 14, background colour 15,
     * final divider 16, so rowCount ends at 17. The bottom-placement switch sits among the
     * appearance rows but is still a type-4 switch.
     */
    private void updateRows() {
        rowCount = 0;
        notifyHeaderRow = rowCount++;
        enableToastNoticationRow = rowCount++;
        typingStatusRow = rowCount++;
        onlineStatusRow = rowCount++;
        offlineStatusRow = rowCount++;
        dontShowTypingInGroupRow = rowCount++;
        showOnlyFavoriteRow = rowCount++;
        overrideNotifWhenPlayingRow = rowCount++;
        notifyDividerRow = rowCount++;
        appearanceHeaderRow = rowCount++;
        toastNotifBottomRow = rowCount++;
        toastNotificationSizeRow = rowCount++;
        toastNotificationMarginRow = rowCount++;
        toastNotificationPositionRow = rowCount++;
        toastTextColorRow = rowCount++;
        toastBackgroundColorRow = rowCount++;
        finalDividerRow = rowCount++;

        // Skipped on the first call from onFragmentCreate, when no adapter exists yet.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ToastNotifications", messenger.com.prerrr.R.string.ToastNotifications));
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
        // Animations are off, so single-row and full rebinds redraw in place.
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        listView.setOnItemClickListener((view, position) -> {
            // Set only on the switch branches; every other branch returns before it is read.
            boolean checked;
            if (position == enableToastNoticationRow) {
                // Each switch is flipped in MyConfig first and its new value is read back from the
                // same field, so the cell mirrors stored state.
                MyConfig.toggleEnableToastNoticationRow();
                checked = MyConfig.enableToastNoticationRow;
            } else if (position == typingStatusRow) {
                MyConfig.toggleTypingStatus();
                checked = MyConfig.typingStatus;
            } else if (position == onlineStatusRow) {
                MyConfig.toggleOnlineStatus();
                checked = MyConfig.onlineStatus;
            } else if (position == offlineStatusRow) {
                MyConfig.toggleOfflineStatus();
                checked = MyConfig.offlineStatus;
            } else if (position == dontShowTypingInGroupRow) {
                MyConfig.toggleDontShowTypingInGroupRow();
                checked = MyConfig.dontShowTypingInGroupRow;
            } else if (position == showOnlyFavoriteRow) {
                MyConfig.toggleShowOnlyFavoriteRow();
                checked = MyConfig.showOnlyFavoriteRow;
            } else if (position == overrideNotifWhenPlayingRow) {
                MyConfig.toggleOverrideNotifWhenPlayingRow();
                checked = MyConfig.overrideNotifWhenPlayingRow;
            } else if (position == toastNotifBottomRow) {
                MyConfig.toggleToastNotifBottomRow();
                checked = MyConfig.toastNotifBottomRow;
            } else {
                // Each sheet opens at the current MyConfig value, and its callback saves and then
                // rebinds only the changed row instead of the whole list.
                if (position == toastNotificationSizeRow) {
                    // Size runs from 10 to 30; a stored value outside that opens clamped, for
                    // example 40 shows as 30, and it is only saved if Save is tapped.
                    SettingsSheets.showNumberSheet(this, context, LocaleController.getString("ToastNotificationSize", messenger.com.prerrr.R.string.ToastNotificationSize), 10, 30, MyConfig.toastNotificationSizeRow, value -> {
                        MyConfig.setToastNotificationSizeRow(value);
                        listAdapter.notifyItemChanged(toastNotificationSizeRow);
                    });
                } else if (position == toastNotificationMarginRow) {
                    // Margin runs from 0 to 50.
                    SettingsSheets.showNumberSheet(this, context, LocaleController.getString("ToastNotificationMargin", messenger.com.prerrr.R.string.ToastNotificationMargin), 0, 50, MyConfig.toastNotificationMarginRow, value -> {
                        MyConfig.setToastNotificationMarginRow(value);
                        listAdapter.notifyItemChanged(toastNotificationMarginRow);
                    });
                } else if (position == toastNotificationPositionRow) {
                    // Position is picked as a plain number from 0 to 2 and shown as that number in
                    // its row.
                    SettingsSheets.showNumberSheet(this, context, LocaleController.getString("ToastNotificationPosition", messenger.com.prerrr.R.string.ToastNotificationPosition), 0, 2, MyConfig.toastNotificationPositionRow, value -> {
                        MyConfig.setToastNotificationPositionRow(value);
                        listAdapter.notifyItemChanged(toastNotificationPositionRow);
                    });
                } else if (position == toastTextColorRow) {
                    // The callback receives the colour value itself, not its index in the preset
                    // list, since showColorSheet converts it.
                    showColorSheet(context, LocaleController.getString("ToastTextColor", messenger.com.prerrr.R.string.ToastTextColor), MyConfig.toastTextColorPicker, color -> {
                        MyConfig.setToastTextColorPicker(color);
                        listAdapter.notifyItemChanged(toastTextColorRow);
                    });
                } else if (position == toastBackgroundColorRow) {
                    showColorSheet(context, LocaleController.getString("ToastBackgroundColor", messenger.com.prerrr.R.string.ToastBackgroundColor), MyConfig.toastBackgroundPicker, color -> {
                        MyConfig.setToastBackgroundColorPicker(color);
                        listAdapter.notifyItemChanged(toastBackgroundColorRow);
                    });
                }
                // This return is needed: checked is unassigned on this path, and a tap on any
                // position not listed here ends without changes.
                return;
            }
            // Only a TextCheckCell is updated; the check keeps another kind of view from throwing
            // on the cast.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(checked);
            }
        });

        return fragmentView;
    }

    /**
     * Builds localised names for the presets and marks the one equal to current. A colour outside
     * the list leaves checked at -1, so the sheet opens with no row marked. The index picked in
     * the sheet is turned back into a colour before onPick sees it: with current equal to
     * colors[3] the fourth row is marked, and picking the second row passes colors[1].
     */
    private void showColorSheet(Context context, String title, int current, IntConsumer onPick) {
        String[] names = new String[colors.length];
        int checked = -1;
        for (int a = 0; a < colors.length; a++) {
            names[a] = LocaleController.getString(colorKeys[a], colorNameRes[a]);
            if (colors[a] == current) {
                checked = a;
            }
        }
        SettingsSheets.showOptionsSheet(this, context, title, names, checked, index -> onPick.accept(colors[index]));
    }

    /**
     * Names a preset colour in the user's language. Any other value falls back to eight upper-case
     * hex digits with the highest byte first, so a colour set outside the presets still reads in
     * its row: 0x80123456 shows as #80123456.
     */
    private static String colorName(int color) {
        for (int a = 0; a < colors.length; a++) {
            if (colors[a] == color) {
                return LocaleController.getString(colorKeys[a], colorNameRes[a]);
            }
        }
        return String.format("#%08X", color);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each row straight from MyConfig, so any rebind shows the stored values.
     */
    private class ListAdapter extends SettingsRowsAdapter {

        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    // Two dividers share type 1: the closing one gets the bottom-edged drawable,
                    // and the one between the sections gets the plain divider.
                    if (position == finalDividerRow) {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    } else {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                case 2: {
                    // Value rows show their current MyConfig value: size, margin and position as
                    // bare numbers, the colours through colorName.
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == toastNotificationSizeRow) {
                        textCell.setTextAndValue(LocaleController.getString("ToastNotificationSize", messenger.com.prerrr.R.string.ToastNotificationSize), String.valueOf(MyConfig.toastNotificationSizeRow), true);
                    } else if (position == toastNotificationMarginRow) {
                        textCell.setTextAndValue(LocaleController.getString("ToastNotificationMargin", messenger.com.prerrr.R.string.ToastNotificationMargin), String.valueOf(MyConfig.toastNotificationMarginRow), true);
                    } else if (position == toastNotificationPositionRow) {
                        textCell.setTextAndValue(LocaleController.getString("ToastNotificationPosition", messenger.com.prerrr.R.string.ToastNotificationPosition), String.valueOf(MyConfig.toastNotificationPositionRow), true);
                    } else if (position == toastTextColorRow) {
                        textCell.setTextAndValue(LocaleController.getString("ToastTextColor", messenger.com.prerrr.R.string.ToastTextColor), colorName(MyConfig.toastTextColorPicker), true);
                    } else if (position == toastBackgroundColorRow) {
                        textCell.setTextAndValue(LocaleController.getString("ToastBackgroundColor", messenger.com.prerrr.R.string.ToastBackgroundColor), colorName(MyConfig.toastBackgroundPicker), false);
                    }
                    break;
                }
                case 3: {
                    // Both headers share type 3; only their text differs by position.
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == notifyHeaderRow) {
                        headerCell.setText(LocaleController.getString("ToastNotifications", messenger.com.prerrr.R.string.ToastNotifications));
                    } else if (position == appearanceHeaderRow) {
                        headerCell.setText(LocaleController.getString("ToastAppearance", messenger.com.prerrr.R.string.ToastAppearance));
                    }
                    break;
                }
                case 4: {
                    // Each switch reads its MyConfig flag on every bind, so a flag changed
                    // elsewhere shows after any rebind.
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    if (position == enableToastNoticationRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("EnableToastNotification", messenger.com.prerrr.R.string.EnableToastNotification), MyConfig.enableToastNoticationRow, true);
                    } else if (position == typingStatusRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ToastTypingStatus", messenger.com.prerrr.R.string.ToastTypingStatus), MyConfig.typingStatus, true);
                    } else if (position == onlineStatusRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ToastOnlineStatus", messenger.com.prerrr.R.string.ToastOnlineStatus), MyConfig.onlineStatus, true);
                    } else if (position == offlineStatusRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ToastOfflineStatus", messenger.com.prerrr.R.string.ToastOfflineStatus), MyConfig.offlineStatus, true);
                    } else if (position == dontShowTypingInGroupRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("DontShowTypingInGroups", messenger.com.prerrr.R.string.DontShowTypingInGroups), MyConfig.dontShowTypingInGroupRow, true);
                    } else if (position == showOnlyFavoriteRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ShowOnlyFavorites", messenger.com.prerrr.R.string.ShowOnlyFavorites), MyConfig.showOnlyFavoriteRow, true);
                    } else if (position == overrideNotifWhenPlayingRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("OverrideNotifWhenPlaying", messenger.com.prerrr.R.string.OverrideNotifWhenPlaying), MyConfig.overrideNotifWhenPlayingRow, false);
                    } else if (position == toastNotifBottomRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("ToastNotifBottom", messenger.com.prerrr.R.string.ToastNotifBottom), MyConfig.toastNotifBottomRow, true);
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Always 17 once updateRows has run.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions map to the base adapter's types: the two dividers 1, the five value rows
            // 2, the two headers 3, and the remaining eight switch rows 4, which makes them
            // tappable. A new value row must join the type-2 list here as well as updateRows,
            // onBindViewHolder and the click listener, or it falls through to a switch cell.
            if (position == notifyDividerRow || position == finalDividerRow) {
                return 1;
            } else if (position == toastNotificationSizeRow || position == toastNotificationMarginRow || position == toastNotificationPositionRow
                    || position == toastTextColorRow || position == toastBackgroundColorRow) {
                return 2;
            } else if (position == notifyHeaderRow || position == appearanceHeaderRow) {
                return 3;
            }
            return 4;
        }
    }
}
