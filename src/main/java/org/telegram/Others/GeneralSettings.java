/*
 * Builds a settings screen of switches and choices backed by MyConfig and SharedConfig, shown in a
 * RecyclerListView. updateRows gives each row a position once, in onFragmentCreate. The adapter's
 * getItemViewType, onBindViewHolder and isEnabled, and the click listener in createView, all
 * compare positions against those same fields, so they must stay in step. A click flips or sets a
 * setting and updates the tapped cell. It then posts a NotificationCenter event, rebuilds every
 * fragment, or, after a confirmation dialog, restarts the process through restartApp. The reset
 * menu item returns several settings to fixed values and rebuilds fragments.
 */
package org.telegram.Others;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * A fragment that owns one list. All row state lives in the int fields below, and every value
 * shown is read from the config classes at bind time, so no setting value is cached in this class.
 */
public class GeneralSettings extends BaseFragment {

    private RecyclerListView listView;
    /**
     * Created in createView. updateRows and onResume null-check it because updateRows first runs
     * from onFragmentCreate, before createView has created the adapter.
     */
    private ListGAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Row positions filled by updateRows. A value of -1 marks a row that is not in the list;
     * adapter positions start at 0, so a -1 field never matches a position passed to the bind or
     * view-type methods.
     */
    private int rowCount;
    private int fontHeaderRow;
    private int useDeviceFontRow;
    private int fontHeaderDividerRow;
    private int settingsHeaderRow;
    private int animationTypeRow;
    private int hideFloatingButtonRow;
    private int showActionBarShadowRow;
    private int persianCalanderRow;
    private int screenLayoutRow;
    private int scrachPhoneRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        // Row positions must exist before createView builds the adapter, because getItemCount
        // returns rowCount.
        updateRows();
        return true;
    }

    /**
     * Numbers the shown rows in display order by post-incrementing rowCount, so each row takes the
     * next index and rowCount ends as the item count. On API 21 and later this gives divider 0,
     * settings header 1, animation type 2, screen layout 3, status bar 4, floating button 5,
     * Persian calendar 6, username 7, final divider 8, and rowCount 9. Below API 21 the status bar
     * row is -1, each later row shifts down by one, and rowCount is 8.
     */
    private void updateRows() {
        rowCount = 0;
        fontHeaderRow = -1;
        fontHeaderDividerRow = rowCount++;
        useDeviceFontRow =  -1;
        settingsHeaderRow = rowCount++;
        animationTypeRow = rowCount++;
        screenLayoutRow = rowCount++;
        // Window.setStatusBarColor, which the status bar row's click handler calls, exists only
        // from Lollipop (API 21), so the row is left out on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showActionBarShadowRow = rowCount++;
        } else {
            showActionBarShadowRow = -1;
        }
        hideFloatingButtonRow = rowCount++;
        persianCalanderRow = rowCount++;
        scrachPhoneRow = rowCount++;
        finalDividerRow = rowCount++;

        // This is null on the first call from onFragmentCreate. A later call refreshes the whole
        // list because row positions may have moved.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("General", messenger.com.prerrr.R.string.General));
        // On tablets the action bar does not reserve room for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the action bar reports for the back button set just above.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        // The reset item handles clicks through its own listener, which opens the confirmation in
        // resetMe; the menu callback above only acts on the back id.
        actionBar.createMenu().addItem(1, R.drawable.msg_reset).setOnClickListener(v -> resetMe());

        listAdapter = new ListGAdapter(context);

        // The root is a FrameLayout so the list and the shadow strip can overlap.
        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are off here, and the item animator and layout animation are
        // set to null below, so list refreshes redraw rows in place without animating.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        // The 48dp bottom margin given when adding this 3dp strip lifts it off the bottom edge,
        // and the 48dp translation moves it back down, so it draws flush with the bottom of the
        // frame.
        View shadow = new View(context);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        shadow.setTranslationY(AndroidUtilities.dp(48));

        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // One listener serves every row and branches on which row field equals the clicked
        // position. A row compared here also needs a match in isEnabled to receive clicks.
        listView.setOnItemClickListener((view, position) -> {
            // Device font row: the change needs a restart, so it is applied only when the user
            // confirms; Cancel leaves the setting untouched.
            if (position == useDeviceFontRow) {
                Activity parentActivity = getParentActivity();
                if (parentActivity == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
                builder.setMessage(LocaleController.getString("RestartTheApp", messenger.com.prerrr.R.string.RestartTheApp));
                builder.setPositiveButton(LocaleController.getString("Ok", messenger.com.prerrr.R.string.OK), (dialogInterface, i) -> {
                    // The toggle happens before restartApp, which calls System.exit when it finds
                    // a launch intent, so work placed after that call would not run.
                    MyConfig.toggleTypeface();
                    if (view instanceof TextCheckCell) {
                        ((TextCheckCell) view).setChecked(MyConfig.typefaceB == 1);
                    }
                    restartApp(getParentActivity());
                });
                builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, i) -> dialog.dismiss());
                showDialog(builder.create());
            } else if (position == animationTypeRow) {
                ArrayList<String> arrayList = new ArrayList<>();
                final ArrayList<Integer> animationTypes = new ArrayList<>();
                arrayList.add(LocaleController.getString("Telegram", messenger.com.prerrr.R.string.Telegram));
                animationTypes.add(0);
                arrayList.add(LocaleController.getString("TelegramX", messenger.com.prerrr.R.string.TelegramX));
                animationTypes.add(1);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout headerLayout = new FrameLayout(context);
                linearLayout.addView(headerLayout);
                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("AnimationType", messenger.com.prerrr.R.string.AnimationType));
                headerLayout.addView(headerCell);

                for (int a = 0; a < arrayList.size(); a++) {
                    RadioColorCell cell = new RadioColorCell(context);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    // The tag carries the list index so the shared click lambda can look up the
                    // matching value. For example, tapping the second row gives tag 1, which maps
                    // to value 1.
                    cell.setTag(a);
                    cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // The radio shows as checked for the entry whose value equals the current
                    // setting.
                    cell.setTextAndValue(arrayList.get(a), MyConfig.animationType == animationTypes.get(a));
                    linearLayout.addView(cell);
                    cell.setOnClickListener(v -> {
                        MyConfig.setAnimationType(animationTypes.get((Integer) v.getTag()));
                        // The list row's value text is refreshed half a second later, after the
                        // next line has dismissed the sheet.
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(animationTypeRow), 500);
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == showActionBarShadowRow) {
                // Status bar row: the flag is flipped first, and the window color below is chosen
                // from its new value.
                SharedConfig.toggleNoStatusBar();
                if (getParentActivity() != null) {
                    // Color.TRANSPARENT is a fully transparent status bar. 0x33000000 is black at alpha 0x33,
                    // about 20% opacity.
                    if (SharedConfig.noStatusBar) {
                        getParentActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        getParentActivity().getWindow().setStatusBarColor(0x33000000);
                    }
                }
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(SharedConfig.noStatusBar);
                }
                // Uses the global NotificationCenter instance rather than the per-account instance
                // that the other rows post to.
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.needCheckSystemBarColors);
            } else if (position == hideFloatingButtonRow) {
                // Floating button row: flips the flag, mirrors it on the switch and notifies the
                // current account's observers.
                MyConfig.toggleHideFloatingButtonRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.hideFloatingButtonRow);
                }
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.hideFloatingButton);
            } else if (position == persianCalanderRow) {
                Activity parentActivity = getParentActivity();
                if (parentActivity == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
                builder.setMessage(LocaleController.getString("RestartTheApp", messenger.com.prerrr.R.string.RestartTheApp));
                builder.setPositiveButton(LocaleController.getString("Ok", messenger.com.prerrr.R.string.OK), (dialogInterface, i) -> {
                    MyConfig.togglePersianCalendar();
                    if (view instanceof TextCheckCell) {
                        ((TextCheckCell) view).setChecked(MyConfig.persianCalendar);
                    }
                    restartApp(getParentActivity());
                });
                builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, i) -> dialog.dismiss());
                showDialog(builder.create());
            } else if (position == scrachPhoneRow) {
                // Flips the username-instead-of-number setting and posts mainUserInfoChanged for
                // the current account, so views showing the user's details can read it again.
                MyConfig.toggleShowUserNameInsteadOfMobile();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.showUserNameInsteadOfMobile);
                }
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            else if (position == screenLayoutRow) {
                ArrayList<String> arrayList = new ArrayList<>();
                final ArrayList<Integer> layoutValues = new ArrayList<>();
                arrayList.add(LocaleController.getString("LeftToRight", messenger.com.prerrr.R.string.LeftToRight));
                layoutValues.add(0);
                arrayList.add(LocaleController.getString("RightToLeft", messenger.com.prerrr.R.string.RightToLeft));
                layoutValues.add(1);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout headerLayout = new FrameLayout(context);
                linearLayout.addView(headerLayout);
                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ScreenLayout", messenger.com.prerrr.R.string.ScreenLayout));
                headerLayout.addView(headerCell);

                for (int a = 0; a < arrayList.size(); a++) {
                    RadioColorCell cell = new RadioColorCell(context);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell.setTag(a);
                    cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    cell.setTextAndValue(arrayList.get(a), MyConfig.screenLayout == layoutValues.get(a));
                    linearLayout.addView(cell);
                    cell.setOnClickListener(v -> {
                        Integer index = (Integer)v.getTag();
                        // Passes the numeric choice first, then the index branches pass the
                        // boolean form and set LocaleController.isRTL to match. Choosing index 1
                        // therefore passes 1, then true, and sets isRTL to true.
                        MyConfig.setScreenLayoutRow(layoutValues.get(index));
                        if (index == 0) {
                            MyConfig.setScreenLayoutRow(false);
                            LocaleController.isRTL = false;
                        }
                        else if (index == 1) {
                            MyConfig.setScreenLayoutRow(true);
                            LocaleController.isRTL = true;
                        }
                        ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(screenLayoutRow), 500);
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            }

        });

        return fragmentView;
    }

    /**
     * Asks for confirmation, then sets typeface value 1, animation type 1 and screen layout 0 with
     * isRTL false, and turns off the status bar, floating button and username flags.
     */
    private void resetMe() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", messenger.com.prerrr.R.string.AreYouSureToReset));
        builder.setPositiveButton(LocaleController.getString("Ok", messenger.com.prerrr.R.string.OK), (dialogInterface, i) -> {
            // Each setting is changed only when it differs from its reset value, because the
            // toggle methods flip state and an unconditional call would invert a setting already
            // at that value.
            if (MyConfig.typefaceB != 1)
                MyConfig.toggleTypeface();
            if (MyConfig.animationType != 1)
                MyConfig.setAnimationType(1);
            // Both screen layout setters run, as in the layout sheet, so the numeric and boolean
            // forms agree with isRTL.
            if (MyConfig.screenLayout != 0) {
                MyConfig.setScreenLayoutRow(0);
                MyConfig.setScreenLayoutRow(false);
                LocaleController.isRTL = false;
            }
            if (SharedConfig.noStatusBar) {
                SharedConfig.toggleNoStatusBar();
            }
            if (MyConfig.hideFloatingButtonRow) {
                MyConfig.toggleHideFloatingButtonRow();
            }
            if (MyConfig.showUserNameInsteadOfMobile) {
                MyConfig.toggleShowUserNameInsteadOfMobile();
            }

            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, i) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Relaunches the app by scheduling the package's launch intent with AlarmManager and then
     * ending the process. It returns without restarting when the context, package manager or
     * launch intent is missing. Any exception thrown along the way is caught and ignored, which
     * leaves the app running.
     */
    public static void restartApp(Context context) {
        if(context == null){
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null){
                return;
            }
            Intent mStartActivity = pm.getLaunchIntentForPackage(context.getPackageName());
            if (mStartActivity != null) {
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the
                // launch activity instead of stacking a new instance on them.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code for the pending intent. With FLAG_CANCEL_CURRENT, an earlier
                // pending intent with the same code and intent is canceled and replaced, so
                // repeated restarts do not queue copies.
                int mPendingIntentId = 223344;
                PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                // Schedule a relaunch shortly after the process exits
                AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time and does not wake the device. The system alarm service
                // holds the pending intent, so it fires 100 ms later even after System.exit has
                // ended this process.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on return picks up setting values changed while the fragment was
        // hidden, since each bind reads the current config.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter whose rows are described entirely by the outer fragment's row fields; the only data
     * it keeps of its own is the context used to build cells.
     */
    private class ListGAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListGAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Only rows compared here can be tapped; dividers, headers and any position that
            // matches no field are disabled.
            return position == useDeviceFontRow || position == animationTypeRow || position == showActionBarShadowRow || position == hideFloatingButtonRow || position == persianCalanderRow || position == scrachPhoneRow || position == screenLayoutRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // viewType comes from getItemViewType: 1 is a divider, 2 text with a value, 3 a
            // header, 4 a switch and 5 a detail cell.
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
                case 4:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextDetailCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                default:
                    view = null;
                    break;
            }
            // Rows span the list width and size to their content height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1: {
                    // The last divider gets the bottom-edge drawable, and every other divider row
                    // gets the plain one.
                    if (position == finalDividerRow) {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    }  else {
                        holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                }
                case 2: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == animationTypeRow) {
                        String value;
                        // Any value other than 0 is labeled TelegramX; for example, 0 shows
                        // Telegram and 1 shows TelegramX.
                        switch(MyConfig.animationType) {
                            case 0:
                                value = LocaleController.getString("Telegram", messenger.com.prerrr.R.string.Telegram);
                                break;
                            default:
                                value = LocaleController.getString("TelegramX", messenger.com.prerrr.R.string.TelegramX);
                                break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("AnimationType", messenger.com.prerrr.R.string.AnimationType), value, true);
                    } else if (position == screenLayoutRow) {
                        String value;
                        // Likewise, 0 shows LeftToRight and every other value shows RightToLeft.
                        switch(MyConfig.screenLayout) {
                        case 0:
                            value = LocaleController.getString("LeftToRight", messenger.com.prerrr.R.string.LeftToRight);
                            break;
                        default:
                            value = LocaleController.getString("RightToLeft", messenger.com.prerrr.R.string.RightToLeft);
                            break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("ScreenLayout", messenger.com.prerrr.R.string.ScreenLayout), value, true);
                    }

                    break;
                }
                case 3: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == fontHeaderRow) {
                        headerCell.setText(LocaleController.getString("FontsHeader", messenger.com.prerrr.R.string.FontsHeader));
                    } else if (position == settingsHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", messenger.com.prerrr.R.string.Settings));
                    }
                    break;
                }

                case 4:
                    // Switch rows read their checked state from the config on each bind, so a
                    // rebind after a toggle shows the current value.
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    if (position == useDeviceFontRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("UseSystemDefaultFont", messenger.com.prerrr.R.string.UseSystemDefaultFont), LocaleController.getString("UseSystemDefaultFontDesc", messenger.com.prerrr.R.string.UseSystemDefaultFontDesc), MyConfig.typefaceB == 1, true, false);
                    } else if (position == showActionBarShadowRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("ShowActionBarShadow", messenger.com.prerrr.R.string.ShowActionBarShadow), LocaleController.getString("TransparentStatusBar", messenger.com.prerrr.R.string.TransparentStatusBar), SharedConfig.noStatusBar, true, true);
                    } else if (position == hideFloatingButtonRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("HideFloatingButton", messenger.com.prerrr.R.string.HideFloatingButton), MyConfig.hideFloatingButtonRow, true);
                    } else if (position == persianCalanderRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("PersianCalendar", messenger.com.prerrr.R.string.PersianCalendar), LocaleController.getString("ShowPersianDateInAllAppSections", messenger.com.prerrr.R.string.ShowPersianDateInAllAppSections), MyConfig.persianCalendar, true, true);
                    } else if (position == scrachPhoneRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("ScratchMobileNumber", messenger.com.prerrr.R.string.ScratchMobileNumber), LocaleController.getString("ShowUserNameInsteadOfMobile", messenger.com.prerrr.R.string.ShowUserNameInsteadOfMobile), MyConfig.showUserNameInsteadOfMobile, true, false);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // rowCount is set by updateRows; only positions 0 to rowCount - 1 are bound.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps each row field to a cell kind. updateRows gives each shown row its own
            // increment, so no two shown rows share a position and the order of these tests does
            // not change the result. Positions matching no field fall through to 8.
            if (position == fontHeaderDividerRow || position == finalDividerRow) {
                return 1;
            } else if (position == animationTypeRow || position == screenLayoutRow) {
                return 2;
            } else if (position == fontHeaderRow || position == settingsHeaderRow) {
                return 3;
            } else if (position == useDeviceFontRow || position == showActionBarShadowRow || position == hideFloatingButtonRow || position == persianCalanderRow || position == scrachPhoneRow)  {
                return 4;
            }
            return 8;
        }
    }
}
