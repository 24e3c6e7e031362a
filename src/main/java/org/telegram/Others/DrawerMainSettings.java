/*
 * Settings screen for the side drawer: one list where the user turns drawer profile options and
 * menu entries on or off, with the state kept in static MyConfig flags. updateRows gives each
 * visible row an adapter position and sets hidden rows to -1. ListMainMenuAdapter, the item click
 * listener and the drag callback all find rows through those same int fields, so the fields must
 * be recomputed, and the adapter told, whenever a row appears or disappears. A click toggles the
 * matching flag, rebinds the affected rows (an entry that is switched off is drawn at alpha 0.3)
 * and posts NotificationCenter events so the drawer picks up the change. The action bar has a
 * reset dialog and a button that shows or hides an info row at the top. A floating button
 * container is shifted down as the list scrolls down and brought back while the user drags it up.
 */
package org.telegram.Others;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import messenger.com.prerrr.R;

import org.telegram.Others.Cells.DrawerProfilePreviewCell;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Lifecycle order matters here: onFragmentCreate computes the row layout before createView builds
 * the adapter and list, so getItemCount already has a count when the list first asks for it.
 */
public class DrawerMainSettings extends BaseFragment {
    /**
     * Whether the explanatory info row sits at position 0. The menu button in createView flips it
     * and updateRows reads it, so every other row index shifts by one with it.
     */
    private boolean showInfoRow;
    /**
     * Set in onCreateViewHolder when the view for drawerProfileCellRow is created. The
     * avatar-background toggles pass it to TransitionManager so the preview animates its layout
     * change.
     */
    private DrawerProfilePreviewCell profilePreviewCell;

    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    private ListMainMenuAdapter listAdapter;

    /**
     * Total number of rows in the current layout. updateRows rebuilds it from zero, and
     * getItemCount returns it directly. The row fields that follow each hold either an adapter
     * position in 0..rowCount-1 or -1 for a row that is not shown. Because -1 never equals a real
     * position, comparisons against a hidden row's field are always false.
     */
    private int rowCount;
    private int showAppVersionRow;
    private int drawerDividerRow;
    private int zeroDividerRow;
    private int firstDividerRow;
    private int finalDividerRow;
    private int drawerProfileCellRow;
    private int infoDetailRow;

    private int avatarAsDrawerBackgroundRow;
    private int hidePhoneRow;
    private int avatarBackgroundBlurRow;
    private int avatarBackgroundDarkenRow;

    private int quickAccessItemsHeaderRow;
    private int turnOffRow;
    private int savedMessagesRow;
    private int nightModeRow;
    private int addAccountRow;


    //Main Items
    private int mainItemsHeaderRow;

    private int specialFeatureRow;
    private int downloadManagerRow;
    private int fileManagerRow;
    private int categoriesRow;
    private int timeLineRow;
    private int favoriteMessageRow;
    private int proxySettingsRow;

    private int firstDashRow;
    private int newChatRow;
    private int newGroupRow;
    private int newSecreatChatRow;
    private int newChannelRow;

    private int favorite;

    private int secondDashRow;
    private int contactsRow;
    private int contactChangeRow;
    private int idFinderRow;
    private int profileMakerRow;
    private int speacialContactRow;

    private int thirdDashRow;
    private int callsRow;
    private int settingsRow;
    private int boltgramSettingsRow;
    private int themeSettingsRow;

    private int inviteFriendsRow;
    private int aboutRow;
    private int deleteAccountRow;

    /**
     * First visible adapter position seen at the last recorded scroll. onScrolled compares it with
     * the new one to tell the scroll direction when the top row changes.
     */
    private int prevPosition;
    /**
     * Top pixel offset of the first visible child at the last recorded scroll. It is used to read
     * direction and distance while the same row stays on top.
     */
    private int prevTop;
    /**
     * Stays false until onScrolled has recorded one position/top pair. This keeps the very first
     * scroll event from hiding or showing the button against default values of zero.
     */
    private boolean scrollUpdated;
    /**
     * True only while the list is in SCROLL_STATE_DRAGGING. onScrolled uses it so that the button
     * can be shown again only during a finger drag, while hiding is also allowed during the fling
     * that follows.
     */
    private boolean scrollingManually;

    private FrameLayout floatingButtonContainer;
    private ImageView floatingButton;
    /**
     * Downward offset for the hide animation: dp(100) times floatingButtonHideProgress. It goes
     * from 0 when shown to dp(100) when fully hidden.
     */
    private float floatingButtonTranslation;
    /**
     * Extra upward lift applied while the button is shown. updateFloatingButtonOffset scales it by
     * (1 - hide progress), so it fades out as the button hides.
     */
    private float additionalFloatingTranslation;
    /**
     * Target state of the last hide or show request. hideFloatingButton returns at once when asked
     * for the state already set, and onConfigurationChanged reapplies the offset from it.
     */
    private boolean floatingHidden;
    private final AccelerateDecelerateInterpolator floatingInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Animated value from 0 (fully shown) to 1 (fully hidden). A new animation starts from the
     * current value, so a reversal part-way through continues smoothly instead of jumping.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private float floatingButtonHideProgress;

    @Override
    public boolean onFragmentCreate() {
        // The rows are laid out here, before any adapter exists. listAdapter is still null, so
        // updateRows(true) only sets the indexes and sends no notification.
        super.onFragmentCreate();
        updateRows(true);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    /**
     * Drag-to-reorder support for the list. Rows can only be dragged up or down. Swipes are never
     * enabled, and a dragged row is highlighted until it is released.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return viewHolder.getAdapterPosition() == quickAccessItemsHeaderRow || viewHolder.getAdapterPosition() == firstDividerRow ||
                    viewHolder.getAdapterPosition() == mainItemsHeaderRow || viewHolder.getAdapterPosition() == zeroDividerRow ||
                    viewHolder.getAdapterPosition() == infoDetailRow ?
                    makeMovementFlags(0, 0) : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Position 0 is the top row: the info row when showInfoRow is set, otherwise the zero
            // divider. Neither may be moved, and nothing may be dropped above it.
            if (source.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
                return false;
            }
            // Both positions are passed to the adapter's swapElements. Returning true tells
            // ItemTouchHelper that the move was accepted.
            listAdapter.swapElements(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        /**
         * The swipe flags from getMovementFlags are always 0, so ItemTouchHelper never starts a
         * swipe and this callback has nothing to do.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state means a drag has started on this holder. An idle state means the
            // drag ended, and clearView then restores the look instead.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Pending click runnables are cancelled first, so the long press that started the
                // drag does not also reach setOnItemClickListener and toggle a flag on release.
                listView.cancelClickRunnables(false);
                viewHolder.itemView.setPressed(true);
                viewHolder.itemView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Undoes onSelectedChanged once the drag ends: the row is no longer pressed and gets
            // the normal white window background again.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setPressed(false);
            viewHolder.itemView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        }
    }

    /**
     * Lays out the list by giving each visible row the next index from rowCount. Rows that are not
     * shown get -1. The order of the assignments is the order on screen. Pass notify=false when
     * the caller sends its own fine-grained insert/remove notifications. Example: showInfoRow=false and
     * avatarAsDrawerBackground=false give zeroDividerRow=0, drawerProfileCellRow=1,
     * avatarAsDrawerBackgroundRow=2, hidePhoneRow=3, drawerDividerRow=4. With showInfoRow=true, every
     * index moves up by one.
     */
    private void updateRows(boolean notify) {
        // Counting restarts at zero on every call. Each row field is assigned again below, either
        // from the counter or -1, so no index from an earlier layout can survive.
        rowCount = 0;

        if (showInfoRow){
            infoDetailRow = rowCount++;
        }else {
            infoDetailRow = -1;
        }
        zeroDividerRow = rowCount++;

        drawerProfileCellRow = rowCount++;

        // { avatarAsDrawerBackground
        avatarAsDrawerBackgroundRow = rowCount++;
        hidePhoneRow = rowCount++;
        // The blur and darken rows exist only while the avatar is used as the drawer background.
        // They always take the two positions straight after hidePhoneRow, which is why callers can
        // insert or remove the range (avatarBackgroundBlurRow, 2).
        if (MyConfig.avatarAsDrawerBackground) {
            avatarBackgroundBlurRow = rowCount++;
            avatarBackgroundDarkenRow = rowCount++;
        } else {
            avatarBackgroundBlurRow = -1;
            avatarBackgroundDarkenRow = -1;
        }

        drawerDividerRow = rowCount++;

        quickAccessItemsHeaderRow = rowCount++;
        turnOffRow = rowCount++;
        savedMessagesRow = rowCount++;
        nightModeRow = rowCount++;
        // Rows set to -1 here are never shown in this layout. Their click and bind branches
        // elsewhere cannot be reached, because no adapter position equals -1.
        addAccountRow = -1;

        firstDividerRow = rowCount++;

        mainItemsHeaderRow = rowCount++;
        specialFeatureRow = -1;
        fileManagerRow = -1;
        categoriesRow = -1;
        timeLineRow = -1;
        favoriteMessageRow = -1;

        firstDashRow = -1;
        newChatRow = -1;
        newGroupRow = -1;
        newSecreatChatRow = -1;
        newChannelRow = -1;

        secondDashRow = -1;
        // The next seven rows are the visible main items, in screen order. Their positions follow
        // directly after mainItemsHeaderRow, because none of the -1 rows above use the counter.
        proxySettingsRow = rowCount++;
        downloadManagerRow = rowCount++;
        favorite = -1;
        contactsRow = rowCount++;
        contactChangeRow = rowCount++;
        idFinderRow = rowCount++;
        profileMakerRow = rowCount++;
        speacialContactRow = rowCount++;

        callsRow = rowCount++;
        thirdDashRow = rowCount++;
        settingsRow = rowCount++;
        boltgramSettingsRow = rowCount++;
        themeSettingsRow = -1;

        inviteFriendsRow = rowCount++;
        aboutRow = -1;
        deleteAccountRow = rowCount++;
        // showAppVersionRow and finalDividerRow are always last. With showInfoRow=false and the
        // avatar background off, that gives showAppVersionRow=26, finalDividerRow=27 and
        // rowCount=28.
        showAppVersionRow = rowCount++;
        finalDividerRow = rowCount++;

        // Full refresh only on request and only once the adapter exists. Callers that report exact
        // inserts or removals pass false, so the list does not get a second, conflicting change
        // notice.
        if (notify && listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a confirmation dialog and, on OK, puts the drawer flags back to preset values. Each
     * flag is toggled only when it is not already at its preset. The avatar, phone, blur, darken,
     * delete-account and app-version flags are toggled when set. The menu-entry flags are toggled
     * when clear.
     */
    private void resetMe() {
        // The dialog needs an Activity as its context. If the fragment is not attached there is
        // nothing to show it on, so the reset is skipped.
        if (getParentActivity() == null) {
            return;
        }

        Activity parentActivity;
        parentActivity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // All of the work runs inside the OK callback. Cancel or dismissing the dialog leaves
        // every flag untouched.
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialogInterface, i) -> {
            // { avatarAsDrawerBackground
            if (MyConfig.avatarAsDrawerBackground) {
                MyConfig.toggleAvatarAsDrawerBackground();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(profilePreviewCell);
                }
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(hidePhoneRow);
                if (MyConfig.avatarAsDrawerBackground) {
                    updateRows(false);
                    listAdapter.notifyItemRangeInserted(avatarBackgroundBlurRow, 2);
                } else {
                    listAdapter.notifyItemRangeRemoved(avatarBackgroundBlurRow, 2);
                    updateRows(false);
                }
            }
            // }
            // { hidePhone
            if (MyConfig.showUserNameInsteadOfMobile) {
                MyConfig.toggleShowUserNameInsteadOfMobile();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            // }
            // { blurAvatarBackground
            if (MyConfig.avatarBackgroundBlur) {
                MyConfig.toggleAvatarBackgroundBlur();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            // }
            // { darkenAvatarBackground
            if (MyConfig.avatarBackgroundDarken) {
                MyConfig.toggleAvatarBackgroundDarken();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            // }
            // { QuickAccessItems
            if (!MyConfig.mainMenuTurnOff) {
                MyConfig.toggleMainMenuTurnOff();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }
            if (!MyConfig.mainMenuSavedMessage) {
                MyConfig.toggleMainMenuSavedMessages();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }
            if (!MyConfig.mainMenuNightMode) {
                MyConfig.toggleMainMenuNightMode();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }
            // The remaining menu flags post no event of their own. The updateRows(true) at the end
            // rebinds every row in this list, so their dimmed or full alpha is redrawn from the
            // new values.
            if (!MyConfig.mainMenuSecondDash) {
                MyConfig.toggleMainMenuSecondDash();
            }
            if (!MyConfig.mainMenuProxyActivity) {
                MyConfig.toggleMainMenuProxyActivity();
            }
            if (!MyConfig.mainMenuDownloadManager) {
                MyConfig.toggleMainMenuDownloadManager();
            }
            if (!MyConfig.mainMenuFavoriteActivity) {
                MyConfig.toggleMainMenuFavoriteActivity();
            }
            if (!MyConfig.mainMenuContact) {
                MyConfig.toggleMainMenuContact();
            }
            if (!MyConfig.mainMenuContactChange) {
                MyConfig.toggleMainMenuContactChange();
            }
            if (!MyConfig.mainMenuIdFinder) {
                MyConfig.toggleMainMenuIdFinder();
            }
            if (!MyConfig.mainMenuProfileMaker) {
                MyConfig.toggleMainMenuProfileMaker();
            }
            if (!MyConfig.mainMenuCall) {
                MyConfig.toggleMainMenuCalls();
            }
            if (!MyConfig.mainMenuThirdDash) {
                MyConfig.toggleMainMenuThirdDash();
            }
            if (!MyConfig.mainMenuSettings) {
                MyConfig.toggleMainMenuSettings();
            }
            if (!MyConfig.mainMenuXTelSettings) {
                MyConfig.toggleMainMenuBoltSettings();
            }
            if (!MyConfig.mainMenuThemeSettings) {
                MyConfig.toggleMainMenuThemeSettings();
            }
            if (!MyConfig.mainMenuInviteFriends) {
                MyConfig.toggleMainMenuInviteFriends();
            }
            if (!MyConfig.mainMenuAbout) {
                MyConfig.toggleMainMenuAbout();
            }
            // Unlike the entries above, delete account and show app version are toggled only when
            // set. Their reset value is the opposite of the other menu entries.
            if (MyConfig.mainMenuDeleteAccount) {
                MyConfig.toggleMainMenuDeleteAccount();
            }

            if (MyConfig.mainMenuShowAppVersion) {
                MyConfig.toggleMainMenuShowAppVersion();
            }
            // A full layout pass plus notifyDataSetChanged. This rebinds every visible row after
            // the batch of flag changes, including rows whose positions the avatar branch may have
            // just shifted.
            updateRows(true);
            // }
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Builds the action bar menu, the list with its adapter, drag helper and click handling, a
     * bottom shadow and the floating button. Returns the root FrameLayout that is kept in
     * fragmentView.
     */
    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Drawer", R.string.Drawer));

        // On tablets the action bar does not reserve space for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        // Item 1 opens the reset dialog and item 2 shows or hides the info row. Each has its own
        // click listener, so neither id reaches setActionBarMenuOnItemClick.
        ActionBarMenu menu = actionBar.createMenu();
        menu.addItem(1, org.telegram.messenger.R.drawable.msg_reset).setOnClickListener(view -> resetMe());
        menu.addItem(2, org.telegram.messenger.R.drawable.menu_info).setOnClickListener(view -> {
            if (showInfoRow) {
                showInfoRow = false;
                // The row's index is reported before updateRows sets it to -1.
                listAdapter.notifyItemRemoved(infoDetailRow);
                updateRows(false);
            } else {
                showInfoRow = true;
                // Here the order is the reverse of removal: updateRows must run first so that
                // infoDetailRow holds its new index, which is 0, before the insert is reported.
                updateRows(false);
                listAdapter.notifyItemInserted(infoDetailRow);
                // The info row is inserted at position 0, which may be above the visible area, so
                // the list scrolls up to reveal it.
                listView.smoothScrollToPosition(infoDetailRow);
            }
        });

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 is handled here; it closes this fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The adapter is created before the list so it can be attached in setAdapter below.
        // updateRows from onFragmentCreate has already set rowCount.
        listAdapter = new ListMainMenuAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off, and the item animator is cleared below, so
        // inserts, removes and changes apply at once without running animations over rows that
        // updateRows has just renumbered.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        listView.setLayoutManager(layoutManager);
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        // A 3dp shadow strip at the bottom. The layout puts its bottom 48dp above the parent's
        // bottom edge, and the 48dp translation moves it back down, so it ends flush with the
        // bottom edge.
        View shadow = new View(context);
        shadow.setBackgroundResource(org.telegram.messenger.R.drawable.header_shadow_reverse);
        shadow.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3f, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // The drag helper reads its rules from TouchHelperCallback, which uses the same row fields
        // as the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TouchHelperCallback());
        itemTouchHelper.attachToRecyclerView(listView);

        floatingButtonContainer = new FrameLayout(context);
        floatingButtonContainer.setVisibility(View.VISIBLE);
        floatingButtonContainer.setOnClickListener(view -> {

        });

        floatingButtonContainer.setOnLongClickListener(view -> false);

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);

        // A 56dp circle that switches between the action background and the pressed background
        // colours.
        Drawable drawable = Theme.createSimpleSelectorCircleDrawable(AndroidUtilities.dp(56), Theme.getColor(Theme.key_chats_actionBackground), Theme.getColor(Theme.key_chats_actionPressedBackground));
        // Before Lollipop there is no elevation, so a separate shadow drawable tinted black is
        // layered under the circle, and the icon size is fixed at 56dp inside the larger combined
        // drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable shadowDrawable = context.getResources().getDrawable(org.telegram.messenger.R.drawable.floating_shadow).mutate();
            shadowDrawable.setColorFilter(new PorterDuffColorFilter(0xff000000, PorterDuff.Mode.MULTIPLY));
            CombinedDrawable combinedDrawable = new CombinedDrawable(shadowDrawable, drawable, 0, 0);
            combinedDrawable.setIconSize(AndroidUtilities.dp(56), AndroidUtilities.dp(56));
            drawable = combinedDrawable;
        }
        floatingButton.setBackgroundDrawable(drawable);
        floatingButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_chats_actionIcon), PorterDuff.Mode.MULTIPLY));
        floatingButton.setImageResource(org.telegram.messenger.R.drawable.add);
        // On Lollipop and later the shadow comes from elevation instead. TRANSLATION_Z animates
        // from 2dp to 4dp when pressed and back over 200ms, and an oval outline makes the shadow
        // follow the 56dp circle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z, AndroidUtilities.dp(2), AndroidUtilities.dp(4)).setDuration(200));
            animator.addState(new int[]{}, ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z, AndroidUtilities.dp(4), AndroidUtilities.dp(2)).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }
        floatingButtonContainer.setContentDescription(LocaleController.getString("NewMessageTitle", R.string.NewMessageTitle));
        // The view is 56dp square on Lollipop and later and 60dp before, which leaves room for the
        // drawn shadow. It has 10dp side margins.
        floatingButtonContainer.addView(floatingButton, LayoutHelper.createFrame((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 56 : 60), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 56 : 60), Gravity.TOP | Gravity.LEFT, 10, 0, 10, 0));

        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set when a finger drag starts and cleared only when scrolling settles. The fling
            // after a drag therefore still counts, while scrolls started from code, such as
            // smoothScrollToPosition, never move the button.
            private boolean wasManualScroll;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // scrollingManually tracks only the dragging state itself, so it drops back to
                // false as soon as a fling or settling phase begins.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    wasManualScroll = true;
                    scrollingManually = true;
                } else {
                    scrollingManually = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    wasManualScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction is worked out from the first visible row instead of dy: the position
                // when the top row changes, otherwise its pixel top.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Nothing is tracked unless the scroll came from the user, the button container is
                // not GONE, and there is at least one child to measure.
                if (wasManualScroll && floatingButtonContainer.getVisibility() != View.GONE && recyclerView.getChildCount() > 0) {
                    View firstVisibleView = recyclerView.getChildAt(0);
                    final RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(firstVisibleView);
                    // Events where position 0 is the first visible view are ignored and not
                    // recorded, so the button is left as it is while the list shows its very top.
                    if (holder != null && holder.getAdapterPosition() != 0) {
                        int firstViewTop = firstVisibleView != null ? firstVisibleView.getTop() : 0;
                        boolean changed;
                        boolean hide;
                        // Same top row as before: moving its top upward means scrolling down,
                        // which hides. Example: a prevTop of 10 and a new top of -20 give
                        // hide=true, and |10 - (-20)| = 30 > 1 gives changed=true. A 1px jitter
                        // counts as no change.
                        if (prevPosition == firstVisibleItem) {
                            hide = firstViewTop < prevTop;
                            changed = Math.abs(prevTop - firstViewTop) > 1;
                        } else {
                            // A different top row: a higher position means the list moved down,
                            // which hides. Any change of row always counts as a change.
                            hide = firstVisibleItem > prevPosition;
                            changed = true;
                        }
                        // Hiding may happen at any tracked moment, but showing again needs an
                        // active finger drag. hideFloatingButton ignores requests for the state it
                        // already has.
                        if (changed && scrollUpdated && (hide || scrollingManually)) {
                            hideFloatingButton(hide);
                        }
                        // The new pair becomes the baseline for the next event, and scrollUpdated
                        // marks that a real baseline now exists.
                        prevPosition = firstVisibleItem;
                        prevTop = firstViewTop;

                        scrollUpdated = true;
                    }
                }
            }
        });

        // Each branch compares the tapped position with a row field. The first match toggles its
        // MyConfig flag, rebinds what shows it and posts a NotificationCenter event. Rows set to
        // -1 never match, and the rows that isEnabled rejects are not clickable.
        listView.setOnItemClickListener((view, position) -> {
            // The one toggle that changes the layout: it adds or removes the blur and darken rows
            // below it, as well as changing the preview and the hide-phone row's divider.
            if (position == avatarAsDrawerBackgroundRow) {
                MyConfig.toggleAvatarAsDrawerBackground();
                // The check state is set on the tapped view directly. This row's position is not
                // passed to notifyItemChanged, so the cell is not rebound.
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.avatarAsDrawerBackground);
                }
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);

                // The transition on the preview cell is started before the change notices, so the
                // preview's next layout pass animates. The API 19 guard matches
                // TransitionManager's availability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(profilePreviewCell);
                }
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(hidePhoneRow);
                // If the flag now reads true, updateRows first gives the pair real indexes
                // (hidePhoneRow+1 and +2), then the insert is reported. Otherwise the removal is
                // reported at the old indexes before updateRows sets them to -1. Example with no
                // info row: blur=4 and darken=5 are removed, and drawerDividerRow moves from 6 to
                // 4.
                if (MyConfig.avatarAsDrawerBackground) {
                    updateRows(false);
                    listAdapter.notifyItemRangeInserted(avatarBackgroundBlurRow, 2);
                } else {
                    listAdapter.notifyItemRangeRemoved(avatarBackgroundBlurRow, 2);
                    updateRows(false);
                }
            } else if (position == hidePhoneRow) {
                // Only the preview and this check change. The row count is unaffected, so no
                // update of the row layout is needed.
                MyConfig.toggleShowUserNameInsteadOfMobile();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.showUserNameInsteadOfMobile);
                }
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            } else if (position == avatarBackgroundBlurRow) {
                // Blur and darken rows exist only while the avatar background is on, so these two
                // branches can match only in that layout.
                MyConfig.toggleAvatarBackgroundBlur();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.avatarBackgroundBlur);
                }
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            } else if (position == avatarBackgroundDarkenRow) {
                MyConfig.toggleAvatarBackgroundDarken();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.avatarBackgroundDarken);
                }
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            } else if (position == turnOffRow) {
                // The quick-access toggles post refreshDrawerProfileCell as well as
                // mainUserInfoChanged. They rebind both the preview and the tapped row, whose
                // alpha reflects the new flag.
                MyConfig.toggleMainMenuTurnOff();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(turnOffRow);
            } else if (position == savedMessagesRow) {
                MyConfig.toggleMainMenuSavedMessages();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(savedMessagesRow);
            } else if (position == nightModeRow) {
                MyConfig.toggleMainMenuNightMode();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(nightModeRow);
            } else if (position == addAccountRow) {
                // addAccountRow is always -1 in updateRows, so this branch cannot match any tapped
                // position.
                MyConfig.toggleMainMenuAddAccount();
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(addAccountRow);
            } else if (position == specialFeatureRow) {
                // The -1 rows from specialFeatureRow through newChannelRow, secondDashRow and
                // themeSettingsRow never match either. Among these menu entries only proxy,
                // download manager, contacts, contact changes, ID finder, profile maker, special
                // contacts, calls, the third dash, boltgramSettingsRow, invite friends, delete
                // account and show app version can be reached.
                MyConfig.toggleMainMenuSpecialFeature();
                listAdapter.notifyItemChanged(specialFeatureRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == proxySettingsRow) {
                // Menu entries follow one pattern: toggle the flag, rebind the row so
                // onBindViewHolder redraws it at alpha 1 or 0.3, and post mainUserInfoChanged for
                // the drawer.
                MyConfig.toggleMainMenuProxyActivity();
                listAdapter.notifyItemChanged(proxySettingsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == downloadManagerRow) {
                MyConfig.toggleMainMenuDownloadManager();
                listAdapter.notifyItemChanged(downloadManagerRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == fileManagerRow) {
                MyConfig.toggleMainMenuFileManager();
                listAdapter.notifyItemChanged(fileManagerRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == categoriesRow) {
                MyConfig.toggleMainMenuCategories();
                listAdapter.notifyItemChanged(categoriesRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == timeLineRow) {
                MyConfig.toggleMainMenuTimeLine();
                listAdapter.notifyItemChanged(timeLineRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == favoriteMessageRow) {
                MyConfig.toggleMainMenuFavoriteMessage();
                listAdapter.notifyItemChanged(favoriteMessageRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == firstDashRow) {
                MyConfig.toggleMainMenuFirstDash();
                listAdapter.notifyItemChanged(firstDashRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == newChatRow) {
                MyConfig.toggleMainMenuNewChat();
                listAdapter.notifyItemChanged(newChatRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == newGroupRow) {
                // These three rows have no flag. A tap only rebinds them, and they are always
                // bound at full alpha.
                listAdapter.notifyItemChanged(newGroupRow);

            } else if (position == newSecreatChatRow) {
                listAdapter.notifyItemChanged(newSecreatChatRow);
            } else if (position == newChannelRow) {
                listAdapter.notifyItemChanged(newChannelRow);
            } else if (position == secondDashRow) {
                MyConfig.toggleMainMenuSecondDash();
                listAdapter.notifyItemChanged(secondDashRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == contactsRow) {
                MyConfig.toggleMainMenuContact();
                listAdapter.notifyItemChanged(contactsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == contactChangeRow) {
                MyConfig.toggleMainMenuContactChange();
                listAdapter.notifyItemChanged(contactChangeRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == idFinderRow) {
                MyConfig.toggleMainMenuIdFinder();
                listAdapter.notifyItemChanged(idFinderRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == profileMakerRow) {
                MyConfig.toggleMainMenuProfileMaker();
                listAdapter.notifyItemChanged(profileMakerRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == speacialContactRow) {
                MyConfig.toggleMainMenuSpecialContact();
                listAdapter.notifyItemChanged(speacialContactRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);

            } else if (position == callsRow) {
                MyConfig.toggleMainMenuCalls();
                listAdapter.notifyItemChanged(callsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == thirdDashRow) {
                MyConfig.toggleMainMenuThirdDash();
                listAdapter.notifyItemChanged(thirdDashRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == settingsRow) {

            } else if (position == boltgramSettingsRow) {
                // The flag is toggled, but onBindViewHolder always draws this row at alpha 1, so
                // rebinding it does not change how it looks.
                MyConfig.toggleMainMenuBoltSettings();
                listAdapter.notifyItemChanged(boltgramSettingsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == themeSettingsRow) {
                MyConfig.toggleMainMenuThemeSettings();
                listAdapter.notifyItemChanged(themeSettingsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == inviteFriendsRow) {
                MyConfig.toggleMainMenuInviteFriends();
                listAdapter.notifyItemChanged(inviteFriendsRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == aboutRow) {
                MyConfig.toggleMainMenuAbout();
                listAdapter.notifyItemChanged(aboutRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == deleteAccountRow) {
                MyConfig.toggleMainMenuDeleteAccount();
                listAdapter.notifyItemChanged(deleteAccountRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            } else if (position == showAppVersionRow) {
                // The version row is view type 8. Rebinding it reapplies alpha from
                // mainMenuShowAppVersion without rebuilding the version text.
                MyConfig.toggleMainMenuShowAppVersion();
                listAdapter.notifyItemChanged(showAppVersionRow);
                DrawerMainSettings.this.getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
        });

        return fragmentView;
    }

    /**
     * Slides the floating button container down by dp(100) to hide it, or back to 0 to show it,
     * over 300ms with an accelerate/decelerate curve.
     */
    private void hideFloatingButton(boolean hide) {
        // Repeated requests for the current state return before any animation starts, so fast
        // scroll events do not stack animators.
        if (floatingHidden == hide) {
            return;
        }
        // The target is stored before animating, so a new request that arrives mid-animation is
        // compared against where the button is heading.
        floatingHidden = hide;

        AnimatorSet animatorSet = new AnimatorSet();
        // The animation starts from the current progress, not from 0 or 1. Reversing part-way, at
        // say 0.4, continues from 0.4.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(floatingButtonHideProgress, floatingHidden ? 1f : 0f);
        valueAnimator.addUpdateListener(animation -> {
            floatingButtonHideProgress = ((float) animation.getAnimatedValue());
            // Translation follows progress linearly: progress 0.5 gives dp(50) down.
            floatingButtonTranslation = AndroidUtilities.dp(100) * floatingButtonHideProgress;
            updateFloatingButtonOffset();
        });
        animatorSet.playTogether(valueAnimator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(floatingInterpolator);
        // Taps are turned off as soon as hiding begins and back on as soon as showing begins,
        // without waiting for the animation to finish.
        floatingButtonContainer.setClickable(!hide);
        animatorSet.start();
    }

    private void updateFloatingButtonOffset() {
        // Final Y offset = translation - lift × (1 - progress). Example: with progress 0 and a
        // lift of A the button sits A above rest. With progress 1 it sits dp(100) below rest and
        // the lift has no effect.
        floatingButtonContainer.setTranslationY(floatingButtonTranslation - additionalFloatingTranslation * (1f - floatingButtonHideProgress));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a rotation or resize the view is laid out again, so the offset is reapplied from
        // floatingHidden once the new layout is done.
        super.onConfigurationChanged(newConfig);

        if (floatingButtonContainer != null) {
            // A one-shot layout listener: it sets the translation straight to the end state
            // (dp(100) or 0) and removes itself, so it does not run on every later layout.
            floatingButtonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    floatingButtonTranslation = floatingHidden ? AndroidUtilities.dp(100) : 0;
                    updateFloatingButtonOffset();
                    floatingButtonContainer.setClickable(!floatingHidden);
                    if (floatingButtonContainer != null) {
                        floatingButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Serves rows from the index fields that updateRows sets. Each position maps to a view type by
     * comparing it with those fields, and each type is bound from the current MyConfig values.
     */
    private class ListMainMenuAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListMainMenuAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == turnOffRow || position == savedMessagesRow || position == nightModeRow || position == addAccountRow ||
                    position == specialFeatureRow || position == downloadManagerRow || position == proxySettingsRow || position == fileManagerRow ||
                    position == categoriesRow || position == timeLineRow || position == favoriteMessageRow ||
                    position == firstDashRow || position == newChatRow || position == newGroupRow || position == newSecreatChatRow ||
                    position == newChannelRow || position == secondDashRow || position == contactsRow || position == contactChangeRow ||
                    position == idFinderRow || position == profileMakerRow || position == speacialContactRow || position == callsRow ||
                    position == thirdDashRow || position == boltgramSettingsRow  ||  position == themeSettingsRow ||
                    position == inviteFriendsRow || position == aboutRow || position == deleteAccountRow || position == showAppVersionRow ||
                    position == avatarAsDrawerBackgroundRow || position == hidePhoneRow || position == avatarBackgroundBlurRow || position == avatarBackgroundDarkenRow;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == quickAccessItemsHeaderRow || position == mainItemsHeaderRow) {
                return 1;
            } else if (position == turnOffRow || position == savedMessagesRow || position == nightModeRow || position == addAccountRow) {
                return 2;
            } else if (position == specialFeatureRow || position == downloadManagerRow || position == proxySettingsRow ||
                    position == fileManagerRow || position == categoriesRow || position == timeLineRow || position == favoriteMessageRow ||
                    position == firstDashRow || position == newChatRow || position == newGroupRow || position == newSecreatChatRow ||
                    position == newChannelRow || position == secondDashRow || position == contactsRow || position == contactChangeRow ||
                    position == idFinderRow || position == profileMakerRow || position == speacialContactRow || position == callsRow ||
                    position == thirdDashRow || position == settingsRow || position == boltgramSettingsRow ||  position == themeSettingsRow ||
                    position == inviteFriendsRow || position == aboutRow || position == deleteAccountRow) {
                return 3;
            } else if (position == avatarAsDrawerBackgroundRow || position == hidePhoneRow ||
                    position == avatarBackgroundBlurRow || position == avatarBackgroundDarkenRow) {
                return 4;
            } else if (position == firstDividerRow || position == zeroDividerRow || position == drawerDividerRow) {
                return 5;
            } else if (position == infoDetailRow) {
                return 6;
            } else if (position == drawerProfileCellRow) {
                return 7;
            } else if (position == showAppVersionRow) {
                return 8;
            } else if (position == finalDividerRow) {
            }
            // Reached by finalDividerRow, whose branch above is empty, and by any position that no
            // other branch claims.
            return 9;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new ShadowSectionCell(context);
                    // The divider keeps its shadow drawable over a full-size grey fill, so the gap
                    // between sections is shaded and not transparent.
                    Drawable drawable = Theme.getThemedDrawable(context, org.telegram.messenger.R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 6:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
                    break;
                case 7:
                    // The created view is also kept in profilePreviewCell, where the avatar
                    // toggles use it as the root of their transition.
                    view = profilePreviewCell = new DrawerProfilePreviewCell(context);
                    view.setBackground(Theme.getThemedDrawable(context, org.telegram.messenger.R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 8:
                    // The version text is built once, when the view is created. Binding later only
                    // changes its alpha.
                    TextInfoPrivacyCell textInfoPrivacyCell = new TextInfoPrivacyCell(context, 10);
                    textInfoPrivacyCell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    textInfoPrivacyCell.getTextView().setGravity(Gravity.CENTER_HORIZONTAL);
                    textInfoPrivacyCell.getTextView().setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
                    textInfoPrivacyCell.getTextView().setMovementMethod(null);
                    try {
                        PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                        // versionCode / 10 is shown in parentheses, and the last digit picks the
                        // ABI label. Example: versionCode 12345 shows "(1234)", and digit 5 gives
                        // "arm64-v8a".
                        String version = String.format(Locale.US, "v%s (%d)", pInfo.versionName, pInfo.versionCode / 10);
                        String abi = "";
                        // Digits 1/3 give arm-v7a, 5/7 give arm64-v8a, 2/4 give x86 and 6/8 give
                        // x86_64. Digits 0/9 report the device's CPU_ABI and CPU_ABI2 labelled
                        // universal.
                        switch (pInfo.versionCode % 10) {
                            case 1:
                            case 3:
                                abi = "arm-v7a";
                                break;
                            case 0:
                            case 9:
                                abi = "universal " + Build.CPU_ABI + " " + Build.CPU_ABI2;
                                break;
                            case 5:
                            case 7:
                                abi = "arm64-v8a";
                                break;
                            case 2:
                            case 4:
                                abi = "x86";
                                break;
                            case 6:
                            case 8:
                                abi = "x86_64";
                                break;
                        }
                        textInfoPrivacyCell.setText(LocaleController.formatString("yeneAppNewVersion", R.string.yeneAppNewVersion, String.format(Locale.US, "%s %s", version, abi)));
                    } catch (Exception e) {
                        FileLog.e(e);
                    }
                    textInfoPrivacyCell.getTextView().setPadding(0, AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14));
                    view = textInfoPrivacyCell;
                    break;
                case 9:
                    // The closing divider gets its bottom-shadow background at bind time, not
                    // here.
                    view = new ShadowSectionCell(context, 56);
                    break;
            }
            // Every cell spans the full width and sizes its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == quickAccessItemsHeaderRow) {
                        headerCell.setText(LocaleController.getString("QuickAccessItems", R.string.QuickAccessItems));
                    } else if (position == mainItemsHeaderRow) {
                        headerCell.setText(LocaleController.getString("MainItems", R.string.MainItems));
                    }
                    break;
                case 2:
                    TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;
                    // Entries are drawn at full alpha when their flag is set and at 0.3 when it is
                    // not, so the list previews which drawer items are switched on.
                    if (position == turnOffRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("TurnOffAccount", R.string.TurnOffAccount), org.telegram.messenger.R.drawable.ic_account_turnoff, true);
                        if (MyConfig.mainMenuTurnOff) textSettingsCell.setAlpha(1f);
                        else textSettingsCell.setAlpha(0.3f);
                    } else if (position == savedMessagesRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("SavedMessages", R.string.SavedMessages), org.telegram.messenger.R.drawable.msg_cloud, true);
                        if (MyConfig.mainMenuSavedMessage) textSettingsCell.setAlpha(1f);
                        else textSettingsCell.setAlpha(0.3f);
                    } else if (position == nightModeRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("NightMode", R.string.NightMode), org.telegram.messenger.R.drawable.menu_night, true);
                        if (MyConfig.mainMenuNightMode) textSettingsCell.setAlpha(1f);
                        else textSettingsCell.setAlpha(0.3f);
                    } else if (position == addAccountRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("AddAccount", R.string.AddAccount), org.telegram.messenger.R.drawable.msg_addcontact, true);
                        if (MyConfig.mainMenuAddAccount) textSettingsCell.setAlpha(1f);
                        else textSettingsCell.setAlpha(0.3f);
                    }
                    break;
                case 3:
                    TextCell textCell = (TextCell) holder.itemView;
                    if (position == specialFeatureRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), org.telegram.messenger.R.drawable.menu_folders, true);
                        if (MyConfig.mainMenuSpecialFeature) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == proxySettingsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ProxySettings", R.string.ProxySettings), org.telegram.messenger.R.drawable.proxy_off, true);
                        if (MyConfig.mainMenuProxyActivity) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == downloadManagerRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DownloadManager", R.string.DownloadManager), org.telegram.messenger.R.drawable.msg_download, true);
                        if (MyConfig.mainMenuDownloadManager) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == fileManagerRow) {
                        textCell.setTextAndIcon(LocaleController.getString("FileManager", R.string.FileManager), org.telegram.messenger.R.drawable.input_attach, true);
                        if (MyConfig.mainMenuFileManager) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == categoriesRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.Categories), org.telegram.messenger.R.drawable.msg_media, true);
                        if (MyConfig.mainMenuCategory) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == timeLineRow) {
                        textCell.setTextAndIcon(LocaleController.getString("TimeLine", R.string.TimeLine), org.telegram.messenger.R.drawable.menu_data, true);
                        if (MyConfig.mainMenuTimeLine) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == favoriteMessageRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), org.telegram.messenger.R.drawable.msg_fave, true);
                        if (MyConfig.mainMenuFavoriteMessage) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == firstDashRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), org.telegram.messenger.R.drawable.zoom_minus, true);
                        if (MyConfig.mainMenuFirstDash) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == newChatRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewChat", R.string.NewChat), org.telegram.messenger.R.drawable.menu_folders, true);
                        textCell.setAlpha(1f);
                    } else if (position == newGroupRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewGroup", R.string.NewGroup), org.telegram.messenger.R.drawable.menu_groups, true);
                        textCell.setAlpha(1f);
                    } else if (position == newSecreatChatRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewSecretChat", R.string.NewSecretChat), org.telegram.messenger.R.drawable.menu_secret, true);
                        textCell.setAlpha(1f);
                    } else if (position == newChannelRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewChannel", R.string.NewChannel), org.telegram.messenger.R.drawable.menu_broadcast, true);
                        textCell.setAlpha(1f);
                    } else if (position == secondDashRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Divider", R.string.Divider), org.telegram.messenger.R.drawable.zoom_minus, true);
                        if (MyConfig.mainMenuSecondDash) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == contactsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Contacts", R.string.Contacts), org.telegram.messenger.R.drawable.menu_contacts, true);
                        if (MyConfig.mainMenuContact) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == contactChangeRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ContactChanges", R.string.ContactChanges), org.telegram.messenger.R.drawable.menu_contacts_changes, true);
                        if (MyConfig.mainMenuContactChange) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == idFinderRow) {
                        textCell.setTextAndIcon(LocaleController.getString("IdFinder", R.string.IdFinder), org.telegram.messenger.R.drawable.menu_id_finder, true);
                        if (MyConfig.mainMenuIdFinder) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == profileMakerRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ProfileMaker", R.string.ProfileMaker), org.telegram.messenger.R.drawable.msg_edit, true);
                        if (MyConfig.mainMenuProfileMaker) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == speacialContactRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialContacts", R.string.SpecialContacts), org.telegram.messenger.R.drawable.menu_special_contact, true);
                        if (MyConfig.mainMenuSpecialContact) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == callsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Call", R.string.Call), org.telegram.messenger.R.drawable.ic_call, true);
                        if (MyConfig.mainMenuCall) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == thirdDashRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Divider", R.string.Divider), org.telegram.messenger.R.drawable.zoom_minus, true);
                        if (MyConfig.mainMenuThirdDash) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == settingsRow) {
                        // No alpha is set for this row, so it keeps whatever alpha the TextCell
                        // already has.
                        textCell.setTextAndIcon(LocaleController.getString("Settings", R.string.Settings), org.telegram.messenger.R.drawable.menu_settings, true);
                    } else if (position == boltgramSettingsRow) {
                        // Always drawn at full alpha, whatever the value of mainMenuXTelSettings.
                        textCell.setTextAndIcon(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings), org.telegram.messenger.R.drawable.menu_settings_filled, true);
                        textCell.setAlpha(1f);
                    } else if (position == themeSettingsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ThemeSettings", R.string.ThemeSettings), org.telegram.messenger.R.drawable.msg_theme, true);
                        if (MyConfig.mainMenuThemeSettings) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == inviteFriendsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("InviteFriends", R.string.InviteFriends), org.telegram.messenger.R.drawable.msg_addcontact, true);
                        if (MyConfig.mainMenuInviteFriends) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == aboutRow) {
                        textCell.setTextAndIcon(LocaleController.getString("TelegramFAQ", R.string.TelegramFAQ), org.telegram.messenger.R.drawable.log_info, true);
                        if (MyConfig.mainMenuAbout) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    } else if (position == deleteAccountRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DeleteAccount", R.string.DeleteAccount), org.telegram.messenger.R.drawable.menu_delete_account, true);
                        if (MyConfig.mainMenuDeleteAccount) textCell.setAlpha(1f);
                        else textCell.setAlpha(0.3f);
                    }
                    break;
                case 4:
                    TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
                    if (position == avatarAsDrawerBackgroundRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("AvatarAsBackground", R.string.AvatarAsBackground), MyConfig.avatarAsDrawerBackground, true);
                    } else if (position == avatarBackgroundBlurRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), MyConfig.avatarBackgroundBlur, true);
                    } else if (position == hidePhoneRow) {
                        // The divider under this row is drawn only when the avatar background is
                        // on, because only then do the blur and darken rows follow it. This is why
                        // toggling the avatar background also rebinds hidePhoneRow.
                        textCheckCell.setTextAndCheck(LocaleController.getString("HidePhone", R.string.HidePhone), MyConfig.showUserNameInsteadOfMobile, MyConfig.avatarAsDrawerBackground);
                    } else if (position == avatarBackgroundDarkenRow) {
                        // No divider: darken is the last option before the section divider row.
                        textCheckCell.setTextAndCheck(LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), MyConfig.avatarBackgroundDarken, false);
                    }
                    break;
                case 6:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == infoDetailRow) {
                        privacyCell.setText(LocaleController.getString("MainMenuDescInfo", R.string.MainMenuDescInfo));
                    }
                    break;
                case 7:
                    DrawerProfilePreviewCell drawerProfilePreviewCell = (DrawerProfilePreviewCell) holder.itemView;
                    // The preview always shows the current account's user. It is bound again after
                    // each toggle that calls notifyItemChanged on drawerProfileCellRow.
                    drawerProfilePreviewCell.setUser(getUserConfig().getCurrentUser(), false);
                    break;
                case 8:
                    TextInfoPrivacyCell infoPrivacyCell = (TextInfoPrivacyCell) holder.itemView;
                    // Only the alpha follows the flag. The version text itself was set once in
                    // onCreateViewHolder.
                    if (MyConfig.mainMenuShowAppVersion) infoPrivacyCell.setAlpha(1f);
                    else infoPrivacyCell.setAlpha(0.3f);
                    break;
                case 9:
                    holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, org.telegram.messenger.R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from updateRows. Any change to the row layout must go through
            // updateRows before the adapter is notified, or positions and count fall out of step.
            return rowCount;
        }

        public void swapElements(int fromIndex, int toIndex) {
        }
    }
}
