/*
 * Shows a settings screen with two toggles and a list of "special" contacts, which are the user's
 * contacts whose id has a "specific_c" + id key in MyConfig. loadSpecialContacts rebuilds the id
 * list from the account's contact list and calls updateRow, which lays out the row indices that
 * the adapter, the click handlers and the view-type lookup all read. A floating button opens a
 * contact picker, and onResume reloads the list when the screen comes back. Long-press or the
 * row's delete icon removes the key after a confirmation and then reloads the list.
 * Interface-update notifications refresh only the attached SpecialContactCell rows. While the list
 * scrolls, the floating button slides out of view or back in.
 */
package org.telegram.Others;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.SimpleTextView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class SpecialContactsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Floating add button and its container. The scroll listener, hideFloatingButton and
     * onConfigurationChanged move the container, not the button.
     */
    private ImageView floatingButton;
    private FrameLayout floatingButtonContainer;
    /**
     * True while the container sits 100dp below its resting place and is not clickable.
     */
    private boolean floatingHidden;
    private final AccelerateDecelerateInterpolator floatingInterpolator = new AccelerateDecelerateInterpolator();

    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    private SpecialContactAdapter listAdapter;

    /**
     * scrollUpdated stays false until onScrolled has recorded one prevPosition/prevTop pair, so
     * the first scroll event can never hide or show the button.
     */
    private boolean scrollUpdated;
    private int prevPosition;
    private int prevTop;

    /**
     * Row indices are recomputed by updateRow. The special-list range is half-open,
     * [specialListStartRow, specialListEndRow), and both ends are -1 when the list is empty.
     */
    private int rowCount;
    private int enableSpecialContactRow;
    private int enableDetailRow;
    private int enableServiceRow;
    private int enableServiceDetailRow;
    private int specialListStartRow;
    private int specialListEndRow;
    private int lastDividerRow;

    /**
     * Ids in the order they appear in the contacts list. This list is the single source for the
     * contact rows.
     */
    private ArrayList<Long> specialContactIds = new ArrayList<>();

    /**
     * Assigns rows in a fixed order: toggle, info, toggle, info, the contacts, then the bottom
     * divider. Example with 3 ids: contacts take rows 4..6 (start 4, end 7), lastDividerRow is 7
     * and rowCount is 8. With no ids, rowCount is 5 and lastDividerRow is 4.
     */
    private void updateRow(){
        rowCount = 0;

        enableSpecialContactRow = rowCount++;
        enableDetailRow = rowCount++;

        enableServiceRow = rowCount++;
        enableServiceDetailRow = rowCount++;

        if (!specialContactIds.isEmpty()){
            specialListStartRow = rowCount;
            rowCount += specialContactIds.size();
            specialListEndRow = rowCount;
        } else {
            // The -1 pair makes every range test "i >= start && i < end" false, so no row is
            // treated as a contact.
            specialListStartRow = -1;
            specialListEndRow = -1;
        }

        lastDividerRow = rowCount++;

        // listAdapter is still null when this runs from onFragmentCreate, so that first call only
        // sets the indices.
        if (listAdapter != null) listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onFragmentCreate() {
        // The indices must exist before the adapter first asks for its item count.
        updateRow();

        // Registered here and removed in onFragmentDestroy. It drives didReceivedNotification.
        getNotificationCenter().addObserver(this,NotificationCenter.updateInterfaces);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this,NotificationCenter.updateInterfaces);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // The title string, like the other strings below, comes from the R class of the
        // messenger.com.prerrr package.
        actionBar.setTitle(LocaleController.getString("SpecialContacts",messenger.com.prerrr.R.string.SpecialContacts));

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is handled as the back action and closes the fragment.
                if (id == -1){
                    finishFragment();
                }
            }
        });

        FrameLayout layout = new FrameLayout(context);
        fragmentView = layout;
        layout.setBackgroundColor(Theme.getColor("windowBackgroundGray"));

        listView = new RecyclerListView(context);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) listView.getItemAnimator();
        // The cast assumes the list's default animator is a DefaultItemAnimator.
        itemAnimator.setDelayAnimations(false);
        listView.setVerticalScrollBarEnabled(false);
        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        listView.setLayoutManager(layoutManager);
        listAdapter = new SpecialContactAdapter(context);
        listView.setAdapter(listAdapter);
        layout.addView(listView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only while the finger drags the list. Settling and idle states clear it, so a
            // fling counts as not manual.
            private boolean scrollingManually;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    scrollingManually = true;
                } else {
                    scrollingManually = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Direction tracking runs only while the button container exists and is not GONE.
                if (floatingButtonContainer != null && floatingButtonContainer.getVisibility() != View.GONE){
                    final int firstViewPosition = layoutManager.findFirstVisibleItemPosition();
                    int firstViewTop = 0;
                    View topChild = recyclerView.getChildAt(0);
                    if (topChild != null){
                        firstViewTop = topChild.getTop();
                    }

                    boolean goingDown;
                    boolean changed = true;

                    // If the same item is still first, direction comes from the pixel offset of
                    // the top child. Example: prevTop -40 and now -60 gives topDelta 20, so
                    // goingDown is true. A move of 1px or less is not treated as a change. If the
                    // first item differs, the position comparison decides, and changed stays true.
                    if (prevPosition == firstViewPosition){
                        int topDelta = prevTop - firstViewTop;
                        goingDown = firstViewTop < prevTop;
                        changed = Math.abs(topDelta) > 1;
                    } else {
                        goingDown = firstViewPosition > prevPosition;
                    }

                    // Scrolling down hides the button whether the user drags or flings. Scrolling
                    // up shows it only while the finger is dragging.
                    if (changed && scrollUpdated && (goingDown || !goingDown && scrollingManually)){
                        hideFloatingButton(goingDown);
                    }
                    // Saved for the next onScrolled call to compare against.
                    prevPosition = firstViewPosition;
                    prevTop = firstViewTop;
                    scrollUpdated = true;
                }
            }
        });

        floatingButtonContainer = new FrameLayout(context);
        // The button is 56dp on API 21+ and 60dp below that. The container adds 20dp of width and
        // 14dp of height, sits at the bottom trailing corner and keeps a 4dp margin on its
        // trailing side.
        int size = Build.VERSION.SDK_INT >= 21 ? 56 : 60;
        layout.addView(floatingButtonContainer, LayoutHelper.createFrame((size + 20), (size + 14),(LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.BOTTOM,(LocaleController.isRTL ? 4 : 0),0,(LocaleController.isRTL ? 0 : 4),0));

        // Opens MultiSelectContactActivity with "type" 2. onResume reloads the list when this
        // fragment returns to the front.
        floatingButtonContainer.setOnClickListener(v -> {

            Bundle args = new Bundle();
            args.putInt("type",2);
            presentFragment(new MultiSelectContactActivity(args));
        });

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);

        Drawable drawable = Theme.createSimpleSelectorCircleDrawable((AndroidUtilities.dp(56)),Theme.getColor("chats_actionBackground"),Theme.getColor("chats_actionPressedBackground"));
        // Below API 21 there is no elevation, so a darkened shadow drawable is layered under the
        // circle selector.
        if (Build.VERSION.SDK_INT < 21){
            Drawable shadowDrawable = context.getResources().getDrawable(R.drawable.floating_shadow).mutate();
            shadowDrawable.setColorFilter(new PorterDuffColorFilter(0xff000000, PorterDuff.Mode.MULTIPLY));
            CombinedDrawable combinedDrawable = new CombinedDrawable(shadowDrawable,drawable,0,0);
            combinedDrawable.setIconSize(AndroidUtilities.dp(56),AndroidUtilities.dp(56));
            drawable = combinedDrawable;
        }
        floatingButton.setBackgroundDrawable(drawable);
        floatingButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor("chats_actionIcon"), PorterDuff.Mode.MULTIPLY));
        floatingButton.setImageResource(R.drawable.add_contact_new);
        floatingButtonContainer.setContentDescription(LocaleController.getString("CreateNewContact",messenger.com.prerrr.R.string.CreateNewContact));
        // On API 21+, pressing raises translationZ from 2dp to 4dp and releasing lowers it back.
        // The oval outline makes the elevation shadow round.
        if (Build.VERSION.SDK_INT >= 21){
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[] {android.R.attr.state_pressed},ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z,new float[] { AndroidUtilities.dp(2),AndroidUtilities.dp(4)}).setDuration(200));
            animator.addState(new int[]{},ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z,new float[] { AndroidUtilities.dp(4),AndroidUtilities.dp(2) }).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0,0,AndroidUtilities.dp(56),AndroidUtilities.dp(56));
                }
            });
        }
        // The button sits 10dp in from the container's left and right edges, which fills the 20dp
        // of extra container width.
        floatingButtonContainer.addView(floatingButton,LayoutHelper.createFrame((Build.VERSION.SDK_INT >= 21 ? 56 : 60),(Build.VERSION.SDK_INT >= 21 ? 56 : 60),(Gravity.TOP | Gravity.LEFT),10,0,10,0));

        // A toggle row flips its MyConfig flag and sets the checkbox straight on the tapped view,
        // without rebinding the row.
        listView.setOnItemClickListener((view,i) -> {
            if (i == enableSpecialContactRow){
                MyConfig.toggleEnableSpecialContact();
                if (view instanceof TextCheckCell){
                    ((TextCheckCell) view).setChecked(MyConfig.enableSpecialContact);
                }
            } else if (i == enableServiceRow){
                MyConfig.toggleEnableSpecialContactService();
                if (view instanceof TextCheckCell){
                    ((TextCheckCell) view).setChecked(MyConfig.enableSpecialContactService);
                }
            } else if (i >= specialListStartRow && i < specialListEndRow){
                // Row index minus specialListStartRow gives the index into specialContactIds. A
                // tap with no user found does nothing.
                TLRPC.User user = (TLRPC.User) ((SpecialContactAdapter)listView.getAdapter()).getItem(i - specialListStartRow);
                if (user == null){
                    return;
                }
                Bundle args = new Bundle();
                args.putLong("user_id",user.id);
                // The chat opens only if checkCanOpenChat allows it for these args.
                if (MessagesController.getInstance(currentAccount).checkCanOpenChat(args,this)){
                    presentFragment(new ChatActivity(args),false);
                }
            }
        });

        // Returning true consumes the long press. False lets toggle and info rows fall through to
        // default handling.
        listView.setOnItemLongClickListener((view,i) -> {
            // only contact rows can be deleted
            if (i < specialListStartRow || i >= specialListEndRow){
                return false;
            }

            // The row index minus specialListStartRow gives the position in specialContactIds.
            TLRPC.User user = (TLRPC.User) ((SpecialContactAdapter)listView.getAdapter()).getItem(i - specialListStartRow);
            // The id is captured now, so the dialog acts on this user even if the list is rebuilt
            // before the user confirms.
            long userId = user.id;

            BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
            CharSequence[] items = new CharSequence[] { LocaleController.getString("Delete", messenger.com.prerrr.R.string.Delete) };
            // The sheet has one item, so which == 0 is Delete. It leads to a second confirmation
            // dialog.
            builder.setItems(items,(dialog, which) -> {
                if (which == 0){
                    AlertDialog.Builder alert = new AlertDialog.Builder(getParentActivity());
                    alert.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
                    alert.setMessage(LocaleController.getString("AreYouSure", messenger.com.prerrr.R.string.AreYouSure));
                    alert.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removing the key takes the user out of the set that
                            // loadSpecialContacts collects.
                            if (MyConfig.containValue("specific_c" + userId)){
                                MyConfig.removeValue("specific_c" + userId);
                            }
                            // Rebuilds the ids and row indices, and notifies the adapter through
                            // updateRow.
                            loadSpecialContacts();
                        }
                    });
                    alert.setNegativeButton(LocaleController.getString("Cancel",messenger.com.prerrr.R.string.Cancel),null);
                    showDialog(alert.create());
                }
            });
            showDialog(builder.create());

            return true;
        });

        // Runs after the adapter is attached, so the notifyDataSetChanged in updateRow reaches the
        // list.
        loadSpecialContacts();
        return fragmentView;
    }

    /**
     * A contact is included when MyConfig has the key "specific_c" + user_id; the stored value is
     * never read. Only ids in the contacts list can appear. Example: contacts 5, 9 and 12 with
     * keys for 9 and 12 give [9, 12].
     */
    private void loadSpecialContacts(){
        // Clearing first keeps repeated calls from onResume, createView and the deletes from
        // adding duplicates.
        specialContactIds.clear();

        ArrayList<TLRPC.TL_contact> contacts = ContactsController.getInstance(currentAccount).contacts;

        for (int i = 0; i < contacts.size(); i++) {
            TLRPC.TL_contact contact = contacts.get(i);
            long user_id = contact.user_id;
            if (MyConfig.containValue("specific_c" + user_id)){
                specialContactIds.add(user_id);
            }
        }

        updateRow();
    }

    /**
     * After the next layout pass, reapplies the container's offset and clickability from
     * floatingHidden. The listener then removes itself, so it runs once.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatingButtonContainer != null){
            floatingButtonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    floatingButtonContainer.setTranslationY((floatingHidden ? AndroidUtilities.dp(100) : 0));
                    floatingButtonContainer.setClickable(!floatingHidden);
                    if (floatingButtonContainer != null){
                        floatingButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Returns early when the state already matches, so repeated scroll events don't restart the
     * animation. The container slides 100dp over 300ms, and clickability changes at once rather
     * than when the slide ends.
     */
    private void hideFloatingButton(boolean hide){
        if (floatingHidden == hide) return;
        floatingHidden = hide;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(floatingButtonContainer, View.TRANSLATION_Y,(float) (floatingHidden ? AndroidUtilities.dp(100) : 0)));
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(floatingInterpolator);
        floatingButtonContainer.setClickable(!hide);
        animatorSet.start();
    }

    @Override
    public void onResume() {
        // Reloads the list so key changes made while another fragment was on top appear.
        super.onResume();
        loadSpecialContacts();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // args[0] holds the update mask. Only the avatar, name and status bits cause a row
        // refresh.
        if (id == NotificationCenter.updateInterfaces){
            int mask = (Integer) args[0];
            if ((mask & MessagesController.UPDATE_MASK_AVATAR) != 0 || (mask & MessagesController.UPDATE_MASK_NAME) != 0 || (mask & MessagesController.UPDATE_MASK_STATUS) != 0){
                updateVisibleRows(mask);
            }
        }
    }

    /**
     * Only rows attached to the list are refreshed. Rows that are off screen get fresh data when
     * they are next bound.
     */
    private void updateVisibleRows(int mask) {
        if (listView != null){
            int count = listView.getChildCount();
            for (int a = 0; a < count; a++){
                View child = listView.getChildAt(a);
                if (child instanceof SpecialContactCell){
                    ((SpecialContactCell) child).update(mask);
                }
            }
        }
    }

    /**
     * Builds and shows a bottom sheet with the user's cell and a Save button that dismisses the
     * sheet. Returns at once if the fragment has no activity.
     */
    private void showContactSettingsSheet(SpecialContactCell cell,long user_id,int index){
        if (getParentActivity() == null) return;
        Activity activity = getParentActivity();

        BottomSheet.Builder builder = new BottomSheet.Builder(activity);
        builder.setApplyBottomPadding(false);
        builder.setApplyTopPadding(false);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(activity);
        linearLayout.addView(frameLayout);
        HeaderCell headerCell = new HeaderCell(activity,"dialogTextBlue2",23,15,false);
        headerCell.setText(cell.nameTextView.getText().toString() + " " + LocaleController.getString("Settings",messenger.com.prerrr.R.string.Settings));

        UserCell userCell = new UserCell(activity,8,0,false);
        frameLayout.addView(userCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0, 10, 0, 10, 0));

        // Reads the user from MessagesController's cache by id.
        TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(user_id);
        if (user.mutual_contact){
            userCell.getImageView().setImageResource(R.drawable.menu_groups);
        }
        userCell.setData(user,null,null,0);

        ArrayList<Integer> idValues = new ArrayList<>();
        ArrayList<String> textValues = new ArrayList<>();
        ArrayList<Boolean> checkValues = new ArrayList<>();

        idValues.add(0);
        textValues.add("Notify when online");
        idValues.add(1);
        textValues.add("Notify when offline");
        idValues.add(2);
        textValues.add("Notify when change avatar");
        idValues.add(3);
        textValues.add("Notify when change name");
        idValues.add(4);
        textValues.add("Notify when change username");
        idValues.add(5);
        textValues.add("Notify when change phone");
        idValues.add(6);
        textValues.add("Notify when read message");

        View shadow = new View(activity);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        // The reverse shadow sits 48dp above the bottom of the sheet, over the Save button row.
        linearLayout.addView(shadow,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT,0,0,0,48));
        BottomSheet.BottomSheetCell saveButton = new BottomSheet.BottomSheetCell(activity, 1);
        saveButton.setBackgroundDrawable(Theme.getSelectorDrawable(false));
        saveButton.setTextAndIcon(LocaleController.getString("Save", messenger.com.prerrr.R.string.Save).toUpperCase(), 0);
        saveButton.setTextColor(Theme.getColor("dialogTextBlue2"));
        saveButton.setOnClickListener(v -> builder.getDismissRunnable().run());
        linearLayout.addView(saveButton);
        builder.setCustomView(linearLayout);
        showDialog(builder.create());

    }

    /**
     * A 74dp contact row with an avatar, a name, a status line, and delete and settings icons. It
     * caches the last avatar, name and status it drew, so update(mask) can skip refreshes where
     * nothing changed.
     */
    public static class SpecialContactCell extends FrameLayout {
        private BackupImageView avatarImageView;
        private ImageView deleteImageView;
        private ImageView settingImageView;
        private SimpleTextView statusTextView;
        private SimpleTextView nameTextView;

        /**
         * Override texts: when they are non-null, update shows them instead of the computed name
         * and status. setData always nulls them.
         */
        private CharSequence currrntStatus;
        private CharSequence currentName;
        private TLObject currentObject;
        private int currentDrawable;

        /**
         * Status text colours for the offline case and the online case.
         */
        private int statusColor = 0xffa8a8a8;
        private int statusOnlineColor = 0xff3b84c0;

        /**
         * The account is fixed when the cell is built and used for all status lookups.
         */
        private int currentAccount = UserConfig.selectedAccount;
        private AvatarDrawable avatarDrawable = new AvatarDrawable();

        private boolean needDivider;
        /**
         * Snapshot of what was last drawn. update compares it against new data when the mask is
         * non-zero.
         */
        private String lastName;
        private int lastStatus;
        private TLRPC.FileLocation lastAvatar;

        public SpecialContactCell(Context context) {
            super(context);
            int textStartOffset = 56;
            avatarImageView = new BackupImageView(context);
            avatarImageView.setRoundRadius(AndroidUtilities.dp(24));
            addView(avatarImageView,LayoutHelper.createFrame(48, 48, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP,LocaleController.isRTL ? 0 : 17,8, LocaleController.isRTL ? 17 : 0,0));

            nameTextView = new SimpleTextView(context);
            nameTextView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            nameTextView.setTextSize(17);
            nameTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
            // Text starts 78dp (textStartOffset + 22) from the leading edge, past the 48dp avatar placed at
            // 17dp, which ends at 65dp.
            addView(nameTextView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 20, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP,LocaleController.isRTL ? 28 : textStartOffset + 22,11.5f, LocaleController.isRTL ? textStartOffset + 22 : 28, 0));

            statusTextView = new SimpleTextView(context);
            statusTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            statusTextView.setTextColor(Theme.getColor("windowBackgroundWhiteValueText"));
            statusTextView.setTextSize(14);
            statusTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
            addView(statusTextView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 20, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP,LocaleController.isRTL ? 28 : textStartOffset + 22,34.5f, LocaleController.isRTL ? textStartOffset + 22 : 28, 0));

            deleteImageView = new ImageView(context);
            deleteImageView.setColorFilter(new PorterDuffColorFilter(Theme.getColor("windowBackgroundWhiteGrayIcon"), PorterDuff.Mode.MULTIPLY));
            deleteImageView.setImageResource(R.drawable.msg_delete);
            deleteImageView.setScaleType(ImageView.ScaleType.CENTER);
            // Delete icon sits 80dp from the trailing edge and the settings icon 15dp. Both are
            // centred vertically.
            addView(deleteImageView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 80 : 0, 0, LocaleController.isRTL ? 0 : 80, 0));

            settingImageView = new ImageView(context);
            settingImageView.setColorFilter(new PorterDuffColorFilter(Theme.getColor("windowBackgroundWhiteGrayIcon"), PorterDuff.Mode.MULTIPLY));
            settingImageView.setImageResource(R.drawable.menu_settings);
            settingImageView.setScaleType(ImageView.ScaleType.CENTER);
            addView(settingImageView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 15 : 0, 0, LocaleController.isRTL ? 0 : 15, 0));
        }

        /**
         * Each bind calls this again and replaces the earlier listener on the recycled cell.
         */
        public void setDeleteImageViewClickListener(OnClickListener listener){
            if (deleteImageView != null){
                deleteImageView.setOnClickListener(listener);
            }
        }

        public void setSettingImageViewClickListener(OnClickListener listener){
            if (settingImageView != null){
                settingImageView.setOnClickListener(listener);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is taken exactly from the parent and height is always 74dp, whatever the
            // children ask for.
            super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(74),MeasureSpec.EXACTLY));
        }

        /**
         * Clears the override texts and the drawable id, then forces a full redraw with update(0).
         * setWillNotDraw(!divider) skips onDraw entirely when no divider is wanted.
         */
        public void setData(TLRPC.User user,boolean divider){
            if (user == null){
                currentObject = null;
                currentName = null;
                currrntStatus = null;
                nameTextView.setText("");
                statusTextView.setText("");
                avatarImageView.setImageDrawable(null);
            }
            currrntStatus = null;
            currentName = null;
            currentObject = user;
            currentDrawable = 0;
            update(0);
            needDivider = divider;
            setWillNotDraw(!divider);
        }

        /**
         * A mask of 0 always redraws. A non-zero mask redraws only if one of the masked properties
         * differs from the cached snapshot. Example: with the status bit set and
         * user.status.expires equal to lastStatus, and no other change, the method returns without
         * touching any view.
         */
        public void update(int mask){
            CharSequence newName = null;

            TLRPC.User user = null;
            TLRPC.Chat chat = null;

            TLRPC.FileLocation photo;

            if (currentObject == null){
                return;
            }

            // Any object that is not a User is cast to a Chat. Its photo is read the same way.
            if (currentObject instanceof TLRPC.User){
                user = (TLRPC.User) currentObject;
                if (user.photo != null){
                    photo = user.photo.photo_small;
                } else {
                    photo = null;
                }
            } else {
                chat = (TLRPC.Chat) currentObject;
                if (chat.photo != null){
                    photo = chat.photo.photo_small;
                } else {
                    photo = null;
                }
            }

            if (mask != 0){
                boolean continueUpdate = false;
                if ((mask & MessagesController.UPDATE_MASK_AVATAR) != 0){
                    // The avatar counts as changed when a photo appears or disappears, or when its
                    // volume_id or local_id differs from the cached location.
                    if (lastAvatar != null && photo == null || lastAvatar == null && photo != null || lastAvatar != null && photo != null && (lastAvatar.volume_id != photo.volume_id || lastAvatar.local_id != photo.local_id)){
                        continueUpdate = true;
                    }
                }
                // A user with no status compares as 0, the same value stored below for that case.
                if (user != null && !continueUpdate && (mask & MessagesController.UPDATE_MASK_STATUS) != 0){
                    int newStatus = 0;
                    if (user.status != null){
                        newStatus = user.status.expires;
                    }
                    if (newStatus != lastStatus){
                        continueUpdate = true;
                    }
                }
                // The name is compared only when no override is set and a name was drawn before.
                // The result is kept in newName for use below.
                if (!continueUpdate && currentName == null && lastName != null && (mask & MessagesController.UPDATE_MASK_NAME) != 0){
                    if (user != null){
                        newName = UserObject.getUserName(user);
                    } else {
                        newName = chat.title;
                    }
                    if (!newName.equals(lastName)){
                        continueUpdate = true;
                    }
                }
                if (!continueUpdate){
                    return;
                }
            }

            // Records the status expiry that is being drawn, which the next masked update compares
            // against.
            if (user != null){
                avatarDrawable.setInfo(user);
                if (user.status != null){
                    lastStatus = user.status.expires;
                } else {
                    lastStatus = 0;
                }
            } else {
                avatarDrawable.setInfo(chat);
            }

            // An override name clears lastName, which turns off the name comparison in later
            // masked updates.
            if (currentName != null){
                lastName = null;
                nameTextView.setText(currentName);
            } else {
                if (user != null){
                    // Reuses the name computed during the mask check when there is one.
                    lastName = newName != null ? newName.toString() : UserObject.getUserName(user);
                } else {
                    lastName = newName != null ? newName.toString() : chat.title;
                }
                nameTextView.setText(lastName);
            }

            if (currrntStatus != null){
                statusTextView.setTextColor(statusColor);
                statusTextView.setText(currrntStatus);
            } else {
                // The account's own user always shows Online. Others show Online when the expiry
                // is later than the server time, or when onlinePrivacy holds their id. Example:
                // expires 1700 against a current time of 1600 gives Online. A chat's status text
                // is left as it was.
                if (user != null){
                    if (user.id != UserConfig.getInstance(currentAccount).getClientUserId()){
                        if (user.status != null && user.status.expires > ConnectionsManager.getInstance(currentAccount).getCurrentTime() || MessagesController.getInstance(currentAccount).onlinePrivacy.containsKey(user.id)){
                            statusTextView.setTextColor(statusOnlineColor);
                            statusTextView.setText(LocaleController.getString("Online",messenger.com.prerrr.R.string.Online));
                        } else {
                            statusTextView.setTextColor(statusColor);
                            statusTextView.setText(LocaleController.formatUserStatus(currentAccount,user));
                        }
                    } else {
                        statusTextView.setTextColor(statusOnlineColor);
                        statusTextView.setText(LocaleController.getString("Online",messenger.com.prerrr.R.string.Online));
                    }
                }
            }
            // Stored on every full redraw, so the next avatar comparison uses what is now shown.
            lastAvatar = photo;
            avatarImageView.setForUserOrChat(user,avatarDrawable);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The divider is drawn on the bottom pixel row. In left-to-right layouts it starts
            // 60dp in, and in right-to-left layouts it ends 60dp before the right edge.
            if (needDivider){
                canvas.drawLine((LocaleController.isRTL ? 0 : AndroidUtilities.dp(60)),getHeight() - 1,getMeasuredWidth() - AndroidUtilities.dp(LocaleController.isRTL ? 60 : 0),getHeight() - 1,Theme.dividerPaint);
            }
        }
    }

    /**
     * Reads rowCount, the row indices and specialContactIds from the enclosing fragment. View
     * types: 0 toggle, 1 info text, 2 bottom divider, 3 contact.
     */
    private class SpecialContactAdapter extends RecyclerListView.SelectionAdapter {

        private Context mContext;

        public SpecialContactAdapter(Context context) {
            mContext = context;
        }

        /**
         * Takes an index into specialContactIds, not an adapter row. Callers subtract
         * specialListStartRow first.
         */
        public Object getItem(int i) {
            // Takes an index into specialContactIds. The result is whatever MessagesController
            // returns for that id from its cache.
            return MessagesController.getInstance(currentAccount).getUser(specialContactIds.get(i));
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row reports enabled. The click handlers decide which rows react.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType){
                case 0:
                    view = new TextCheckCell(mContext);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 1:
                    view = new TextInfoPrivacyCell(mContext);
                    view.setBackgroundDrawable(Theme.getThemedDrawable(mContext,R.drawable.greydivider,"windowBackgroundGrayShadow"));
                    break;
                case 2:
                    view = new ShadowSectionCell(mContext);
                    break;
                case 3:
                    view = new SpecialContactCell(mContext);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
            }
            // Rows span the full width. The contact cell fixes its own height in onMeasure.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            switch (viewHolder.getItemViewType()){
                case 0:
                    TextCheckCell textCell = (TextCheckCell) viewHolder.itemView;
                    if (i == enableSpecialContactRow){
                        textCell.setTextAndCheck("Enable special contact",MyConfig.enableSpecialContact,false);
                    } else if (i == enableServiceRow){
                        textCell.setTextAndCheck("Enable special contact service", MyConfig.enableSpecialContactService, false);
                    }
                    break;
                case 1:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) viewHolder.itemView;
                    if (i == enableDetailRow){
                        privacyCell.setText("For add special contact click on + button.\nShow notification when your special contact is online,\noffline, read your message, ...");
                    } else if (i == enableServiceDetailRow){
                        privacyCell.setText("Enable service if want to working special contacts when app closed.\nNote: this feature drains your battery charge.");
                    }
                    break;
                case 2:
                    if (i == lastDividerRow){
                        viewHolder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(mContext, R.drawable.greydivider_bottom, "windowBackgroundGrayShadow"));
                    }
                    break;
                case 3:
                    SpecialContactCell cell = (SpecialContactCell) viewHolder.itemView;
                    // Same row-to-index offset as getItem.
                    TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(specialContactIds.get(i - specialListStartRow));
                    // Every contact row except the last draws a divider.
                    cell.setData(user, i != specialListEndRow - 1);

                    // Same removal as the long-press path: confirm, drop the "specific_c" key,
                    // reload.
                    cell.setDeleteImageViewClickListener(v -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(LocaleController.getString("yeneAppNew",messenger.com.prerrr.R.string.yeneAppNew));
                        builder.setMessage(LocaleController.getString("AreYouSureDeleteThisChat",messenger.com.prerrr.R.string.AreYouSureDeleteThisChat));
                        builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK),(dialogInterface, which) -> {
                            if (MyConfig.containValue("specific_c" + user.id)){
                                MyConfig.removeValue("specific_c" + user.id);
                            }
                            loadSpecialContacts();
                        });
                        builder.setNegativeButton(LocaleController.getString("Cancel",messenger.com.prerrr.R.string.Cancel),null);
                        showDialog(builder.create());
                    });

                    cell.setSettingImageViewClickListener(v -> {
                        // The cell itself is passed so the sheet header can reuse the name already
                        // shown.
                        showContactSettingsSheet(cell,user.id,i - specialListStartRow);
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Kept in step with the indices by updateRow.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position below rowCount matches one of the first four branches, because
            // updateRow assigns each row to exactly one of these ranges.
            if (position == enableSpecialContactRow || position == enableServiceRow){
                return 0;
            } else if (position == enableDetailRow || position == enableServiceDetailRow){
                return 1;
            } else if (position == lastDividerRow){
                return 2;
            } else if (position >= specialListStartRow && position < specialListEndRow){
                return 3;
            }
            return 4;
        }
    }
}
