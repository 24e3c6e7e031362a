/*
 * Builds a four-tab settings screen whose pages are RecyclerListViews fed by four adapters: a main
 * list of links to other settings screens, a dialog-list options list, a chat options list, and a
 * fixed about page. Each list adapter reads row positions from integer fields that the
 * updateRowsOf methods number in order, with -1 marking a row that is not shown. onBindViewHolder,
 * getItemViewType, isEnabled and the click listener in createView all compare positions against
 * those same fields. Two ViewPage containers are swapped when a tab is tapped or when a horizontal
 * swipe is handled in the root FrameLayout, and switchToCurrentSelectedMode attaches the adapter
 * that matches a page's selectedType. Clicks toggle MyConfig or SharedConfig values, open other
 * fragments, or show bottom sheets that store a choice and refresh the affected row after a 500 ms
 * delay.
 */
package org.telegram.Others;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import org.telegram.Others.Cells.DrawerProfilePreviewCell;
import org.telegram.Others.ContacChange.ContactChangeSettings;
import org.telegram.Others.HiddenSection.HiddenSettingFragment;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Cells.ThemePreviewMessagesCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ScrollSlidingTextTabStrip;
import org.telegram.ui.Components.SeekBarView;
import org.telegram.ui.FiltersSetupActivity;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PasscodeActivity;

/**
 * onFragmentCreate must number the rows before createView builds the adapters, because
 * getItemCount and every position check read the row fields. The fragment's own back-swipe is only
 * allowed while the first tab is showing, so that horizontal drags on other tabs switch pages
 * instead.
 */
public class MySettingsActivity extends BaseFragment {

    /**
     * Tab strip with ids 1 to 4 for the main, dialog, chat and info pages. Its delegate switches
     * pages when a tab is tapped, and the swipe and animation code move its indicator through
     * selectTabWithId with a 0..1 progress.
     */
    private ScrollSlidingTextTabStrip scrollSlidingTextTabStrip;
    /**
     * Index 0 is the page on screen and index 1 is the page brought in during a switch. When a
     * switch completes, the two entries are swapped and the new index 1 is hidden, so code must
     * always look the pages up through this array rather than keep references to them.
     */
    private ViewPage[] viewPages = new ViewPage[2];
    /**
     * Animator that finishes a released swipe. It is set back to null in its end listener, and it
     * can also be cancelled early by checkTabsAnimationInProgress when the pages are already
     * within a pixel of their targets.
     */
    private AnimatorSet tabsAnimation;
    /**
     * True from tabsAnimation.start() until its end listener runs. While it is set, touches are
     * ignored and the ViewPage translation override feeds the tab indicator.
     */
    private boolean tabsAnimationInProgress;
    /**
     * Chosen when a swipe is released: true means the pages snap back to the current tab, false
     * means they slide on to the incoming tab and the array entries are swapped.
     */
    private boolean backAnimation;
    /**
     * Device fling-speed ceiling in pixels per second. It caps computeCurrentVelocity, so a very
     * fast flick cannot shorten the snap duration without limit.
     */
    private int maximumVelocity;

    /**
     * Direction of the current switch. When forward, the incoming page starts one page width to
     * the right and the current page moves left; when not forward, both move the other way.
     */
    private boolean animatingForward;
    /**
     * Returned by isSwipeBackEnabled. It is recomputed whenever the shown tab changes and is true
     * only when that tab is the strip's first tab.
     */
    protected boolean swipeBackEnabled = false;

    /**
     * The adapters are created in createView. Until then they are null, which is why the
     * row-numbering methods check for null before notifying.
     */
    private DialogListAdapter dialogListAdapter;
    /**
     * Set when the dialog adapter inflates its view type 8 row. The avatar-background toggle uses
     * it as the root for a delayed transition.
     */
    private DrawerProfilePreviewCell profilePreviewCell;
    private MainListAdapter mainListAdapter;
    private ChatListAdapter chatListAdapter;
    private InfoListAdapter infoListAdapter;

    /**
     * Row positions of the main tab, numbered by updateRowsOfMain. rowCountMain is the adapter's
     * item count, and each other field is one row's position.
     */
    int rowCountMain;
    private int generalMainRow;
    private int contactMainRow;
    private int drawerMainRow;
    private int storageMainRow;
    private int toastNotificationMainRow;
    private int contactChangeMainRow;
    private int emojiMainRow;
    private int privacyHeaderMainRow;
    private int passcodeMainRow;
    private int lockChatMainRow;
    private int hiddenMainRow;
    private int otherSettingsHeaderMainRow;
    private int backUpMainRow;
    private int voiceChangerMainRow;
    private int deleteAccountRow;
    private int firstDividerMainRow;
    private int secondDividerMainRow;
    private int thiredDividerMainRow;
    private int finalDividerMain;
    private int smartProxyRow;

    /**
     * Row positions of the dialog tab, numbered by updateRowsOfDialog. A field left at -1 matches
     * no adapter position, so that row is neither drawn nor clickable, even though the adapter
     * code still handles it.
     */
    private int rowCountDialog;
    private int headerHeaderRow;
    private int drawerHeaderRow;
    private int shadowsHeaderRow;
    private int listHeaderRow;
    private int avatarAsDrawerBackgroundRow;
    private int avatarBackgroundBlurRow;
    private int avatarBackgroundDarkenRow;
    private int hidePhoneRow;
    private int drawerProfileCellRow;
    private int showAvatarInsteadOfMenuRow;
    private int mainPageIconsRow;
    private int folderRow;
    private int unlimitedPinnedDialogsRow;
    private int mediaPreviewRow;
    private int dialogOperationItemsRow;
    private int mapPreviewProviderRow;
    private int messageOperationItemsRow;
    private int enableChatPreviewRow;
    private int chatPreviewVibrateOnShowRow;
    private int quotationHistoryWasClearedRow;
    private int touchOnUserAvatarRow;
    private int touchOnGroupAvatarRow;
    private int actionBarShadowRow;
    private int tabBarShadowRow;
    private int drawerDividerRow;
    private int thirdDividerRow;
    private int firstDividerRow;
    private int fifthDividerRow;
    private int dialogOpenderDivider;

    /**
     * Row positions of the chat tab, numbered by updateRowsOfChat, following the same -1
     * convention for rows that are not shown.
     */
    private int rowCountChat;
    private int headerHeaderRowChat;
    private int listHeaderRowChat;
    private int ignoreBlockedRow;
    private int replyWithSwipeRow;
    private int vibrateWhenSwipeRow;
    private int showContactStatusInGroupsRow;
    private int confirmationBeforeSendAudioRow;
    private int confirmationBeforeSendVideoRow;
    private int bottomPanelHeaderRow;
    private int removeMuteUnmuteBarRow;
    private int voiceChangerRow;
    private int showCameraAttachRow;
    private int stopMusicWhenRecordingRow;
    private int secondDividerRow;
    private int messageEditFontSizRow;
    private int messageBubbleSizRow;
    private int chatPageIconsRow;
    private int photoQualityRow;
    private int showPhotoQualityBarRow;
    private int disablePhotoSideActionRow;
    private int showMessageBubbleRow;
    private int showUserBioRow;
    private int firstDividerRowChat;
    private int finalDividerRowChat;
    private int chatOpenerDivider;

    /**
     * Quintic ease-out: t becomes t-1, then (t-1)^5 + 1. For t = 0.5 this gives -0.03125 + 1 =
     * 0.96875, so the pages cover most of the distance early and then settle slowly.
     */
    private static final Interpolator interpolator = t -> {
        --t;
        return t * t * t * t * t + 1.0f;
    };

    /**
     * Bottom-sheet content for the chat text size: a seek bar above a live message preview, with
     * the current value drawn as text beside the bar. Dragging writes SharedConfig.fontSize at
     * once through setFontSize; nothing waits for a confirm button.
     */
    private class MessageTextSizeCell extends FrameLayout {

        private SeekBarView sizeBar;
        /**
         * The slider spans 12 to 30 inclusive. These bounds are used both to map bar progress to a
         * size and to map the stored size back to bar progress.
         */
        private int startFontSize = 12;
        private int endFontSize = 30;
        private TextPaint textPaint;
        private ThemePreviewMessagesCell messagesCell;

        public MessageTextSizeCell(Context context) {
            super(context);
            setWillNotDraw(false);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(AndroidUtilities.dp(16));

            sizeBar = new SeekBarView(context);
            sizeBar.setReportChanges(true);
            sizeBar.setDelegate(new SeekBarView.SeekBarViewDelegate() {
                @Override
                public void onSeekBarDrag(boolean stop, float progress) {
                    // Maps progress linearly onto the range and rounds. For example, progress 0.5
                    // gives round(12 + 18 * 0.5) = 21. The invalidate that follows refreshes the
                    // preview and the settings row.
                    setFontSize(Math.round(startFontSize + (endFontSize - startFontSize) * progress));
                    invalidate();
                }

                @Override
                public void onSeekBarPressed(boolean pressed) {

                }
            });
            // The bar has a 43 dp right margin, which leaves room for the number that onDraw
            // places 39 dp from the right edge.
            addView(sizeBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38, Gravity.BOTTOM | Gravity.LEFT, 9, 5, 43, 20));

            // Preview of chat messages that shares the fragment's parentLayout. Its cells are
            // re-laid out in invalidate so that the new size shows while dragging.
            messagesCell = new ThemePreviewMessagesCell(context, parentLayout,0);
            addView(messagesCell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 0, 13, 0, 70));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws the stored SharedConfig.fontSize rather than the bar position, so the label
            // always matches what has actually been saved. It is placed 39 dp from the right edge
            // and 35 dp above the bottom.
            textPaint.setColor(Theme.getColor("windowBackgroundWhiteValueText"));
            canvas.drawText("" + Math.round(SharedConfig.fontSize), getMeasuredWidth() - AndroidUtilities.dp(39), getMeasuredHeight() - AndroidUtilities.dp(35), textPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-syncs the bar with the stored value on every measure. For example, a stored size
            // of 16 gives (16 - 12) / 18 ≈ 0.22.
            sizeBar.setProgress((SharedConfig.fontSize - startFontSize) / (float)(endFontSize - startFontSize));
        }

        @Override
        public void invalidate() {
            // Besides redrawing, this notifies the chat adapter's text-size row so its value text
            // updates. Because the framework can also call invalidate, any redraw of this cell
            // rebinds that row.
            super.invalidate();
            chatListAdapter.notifyItemChanged(messageEditFontSizRow);
            messagesCell.invalidate();
            sizeBar.invalidate();
            ChatMessageCell[] cells = messagesCell.getCells();
            // Each preview message has its layout reset before requestLayout. Without the reset,
            // the cells would keep text laid out with the old paint size.
            for (int a = 0; a < cells.length; a++) {
                cells[a].getMessageObject().resetLayout();
                cells[a].requestLayout();
            }
        }
    }

    /**
     * Same layout and flow as MessageTextSizeCell, but for message bubble corner radius in the
     * range 0 to 17, stored through setBubbleRadius, which changes no paint.
     */
    private class MessageCornerSizeCell extends FrameLayout {

        private SeekBarView sizeBar;
        private int startRadius = 0;
        private int endRadius = 17;
        private TextPaint textPaint;
        private ThemePreviewMessagesCell messagesCell;

        public MessageCornerSizeCell(Context context) {
            super(context);
            setWillNotDraw(false);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(AndroidUtilities.dp(16));

            sizeBar = new SeekBarView(context);
            sizeBar.setReportChanges(true);
            sizeBar.setDelegate(new SeekBarView.SeekBarViewDelegate() {
                @Override
                public void onSeekBarDrag(boolean stop, float progress) {
                    // For example, progress 0.5 gives round(0 + 17 * 0.5) = round(8.5) = 9.
                    setBubbleRadius(Math.round(startRadius + (endRadius - startRadius) * progress),false);
                    invalidate();
                }

                @Override
                public void onSeekBarPressed(boolean pressed) {

                }
            });
            addView(sizeBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38, Gravity.BOTTOM | Gravity.LEFT, 9, 5, 43, 20));

            messagesCell = new ThemePreviewMessagesCell(context, parentLayout,0);
            addView(messagesCell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 0, 13, 0, 70));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            textPaint.setColor(Theme.getColor("windowBackgroundWhiteValueText"));
            canvas.drawText("" + Math.round(SharedConfig.bubbleRadius), getMeasuredWidth() - AndroidUtilities.dp(39), getMeasuredHeight() - AndroidUtilities.dp(35), textPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // A stored radius of 10, the reset value used by the sheet, positions the bar at 10 /
            // 17 ≈ 0.59.
            sizeBar.setProgress((SharedConfig.bubbleRadius - startRadius) / (float)(endRadius - startRadius));
        }

        @Override
        public void invalidate() {
            // Notifies the chat adapter's bubble-radius row, then resets and re-lays out every
            // preview message so the corners are redrawn with the new radius.
            super.invalidate();
            chatListAdapter.notifyItemChanged(messageBubbleSizRow);
            messagesCell.invalidate();
            sizeBar.invalidate();
            ChatMessageCell[] cells = messagesCell.getCells();
            for (int a = 0; a < cells.length; a++) {
                cells[a].getMessageObject().resetLayout();
                cells[a].requestLayout();
            }
        }
    }

    /**
     * Fixed five-row about page. It does not use row fields: rows 0, 2 and 4 are shadow dividers,
     * row 1 is the logo and version header, and row 3 is the rate entry.
     */
    private class InfoListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public InfoListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the rate row at position 3 responds to clicks. The click handler for tab 4
            // checks the same literal position.
            return holder.getAdapterPosition() == 3;
        }

        @Override
        public int getItemCount() {
            // The count is constant, which is why updateRowsOfInfo has nothing to compute.
            return 5;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new ShadowSectionCell(context);
                    Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), shadowDrawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 2:
                    view = new TopView(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 3:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
            }
            ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 3:
                    TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
                    // Only the rate row needs binding: TopView builds its content in its
                    // constructor, and the dividers only carry a background.
                    if (position == 3) {
                        textCell.setMultilineDetail(true);
                        textCell.setTextAndValue(LocaleController.getString("RateTheApp", messenger.com.prerrr.R.string.RateTheApp),LocaleController.getString("RateTheAppAbout", messenger.com.prerrr.R.string.RateTheAppAbout), false);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The fixed positions map to types 1, 2 and 3. For five rows, positions 0 to 4 are all
            // covered, so the final return is not reached.
            if (position == 0 || position == 2 || position == 4) {
                return 1;
            } else if (position == 1) {
                return 2;
            } else if (position == 3) {
                return 3;
            }
            return 6;
        }
    }

    /**
     * Adapter for the chat tab. Every position test compares against the fields numbered in
     * updateRowsOfChat, so a row's type, binding, enabled state and click branch all follow when
     * its index moves.
     */
    private class ChatListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public ChatListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Rows that are not shown are set to -1 and never equal a real position, so listing
            // them here has no effect until updateRowsOfChat gives them an index.
            return position == chatPageIconsRow
                    || position == messageOperationItemsRow
                    || position == mapPreviewProviderRow
                    || position == messageEditFontSizRow
                    || position == replyWithSwipeRow
                    || position == ignoreBlockedRow
                    || position == vibrateWhenSwipeRow
                    || position == showContactStatusInGroupsRow
                    || position == confirmationBeforeSendAudioRow
                    || position == confirmationBeforeSendVideoRow
                    || position == removeMuteUnmuteBarRow
                    || position == voiceChangerRow
                    || position == showCameraAttachRow
                    || position == messageBubbleSizRow
                    || position == stopMusicWhenRecordingRow
                    || position == photoQualityRow
                    || position == showUserBioRow
                    || position == showPhotoQualityBarRow
                    || position == disablePhotoSideActionRow
                    || position == showMessageBubbleRow;
        }

        @Override
        public int getItemCount() {
            return rowCountChat;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // Types 1 to 6 are header, switch, two-line summary, plain text link, text with a
            // value on the right, and shadow divider. getItemViewType must return one of these for
            // each shown row.
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 3:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 4:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 5:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 6:
                    view = new ShadowSectionCell(context);
                    Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), shadowDrawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemViewType = holder.getItemViewType();
            switch (itemViewType) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == headerHeaderRowChat) {
                        headerCell.setText(LocaleController.getString("Settings", messenger.com.prerrr.R.string.Settings));
                    } else if (position == listHeaderRowChat) {
                        headerCell.setText(LocaleController.getString("List", messenger.com.prerrr.R.string.List));
                    } else if (position == bottomPanelHeaderRow) {
                        headerCell.setText(LocaleController.getString("BottomPanel", messenger.com.prerrr.R.string.BottomPanel));
                    }
                    break;
                case 2:
                    TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
                    // Switch rows read their checked state from MyConfig or SharedConfig on each
                    // bind. A toggle therefore survives recycling only because the click handler
                    // writes the config value before updating the cell.
                    if (position == ignoreBlockedRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("IgnoreBlocked", messenger.com.prerrr.R.string.IgnoreBlocked), LocaleController.getString("IgnoreBlockedAbout", messenger.com.prerrr.R.string.IgnoreBlockedAbout), MyConfig.ignoreBlocked, true, true);
                    } else if (position == replyWithSwipeRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("ReplyWithSwipe", messenger.com.prerrr.R.string.ReplyWithSwipe), LocaleController.getString("ReplyToMessagesWithSwipeThatToLeft", messenger.com.prerrr.R.string.ReplyToMessagesWithSwipeThatToLeft), MyConfig.replyWithSwipe, true, true);
                    } else if (position == vibrateWhenSwipeRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("VibrateWhenReplyWithSwipe", messenger.com.prerrr.R.string.VibrateWhenReplyWithSwipe), MyConfig.vibrateWhenSwipe, true);
                    } else if (position == showContactStatusInGroupsRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("ShowContactStatusInGroups", messenger.com.prerrr.R.string.ShowContactStatusInGroups), LocaleController.getString("ShowContactStatusInGroupsDesc", messenger.com.prerrr.R.string.ShowContactStatusInGroupsDesc), MyConfig.showContactStatusInGroups, true, true);
                    } else if (position == removeMuteUnmuteBarRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("RemoveMuteAndUnMuteBar", messenger.com.prerrr.R.string.RemoveMuteAndUnMuteBar), LocaleController.getString("RemoveMuteAndUnMuteBar", messenger.com.prerrr.R.string.RemoveMuteAndUnMuteBar), MyConfig.removeMuteUnmuteBar, true, true);
                    } else if (position == showCameraAttachRow) {
                        // The check is inverted: the cell is shown checked when
                        // SharedConfig.inappCamera is false. The click handler negates the value
                        // in the same way after toggling.
                        textCheckCell.setTextAndCheck(LocaleController.getString("ShowAttachCamera", messenger.com.prerrr.R.string.ShowAttachCamera), !SharedConfig.inappCamera, true);
                    } else if (position == stopMusicWhenRecordingRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("StopMusicWhenRecording", messenger.com.prerrr.R.string.StopMusicWhenRecording), SharedConfig.pauseMusicOnRecord, true);
                    } else if (position == showUserBioRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("ShowUserBio", messenger.com.prerrr.R.string.ShowUserBio), MyConfig.showUserBio, false);
                    } else if (position == confirmationBeforeSendAudioRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("CheckBeforeSendingAudio", messenger.com.prerrr.R.string.CheckBeforeSendingAudio), LocaleController.getString("ConfirmBeforeSendingAudioMessage", messenger.com.prerrr.R.string.ConfirmBeforeSendingAudioMessage), MyConfig.confirmationBeforeSendAudio, true, true);
                    } else if (position == confirmationBeforeSendVideoRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("CheckBeforeSendingVideo", messenger.com.prerrr.R.string.CheckBeforeSendingVideo), LocaleController.getString("ConfirmBeforeSendingVideoMessage", messenger.com.prerrr.R.string.ConfirmBeforeSendingVideoMessage), MyConfig.confirmationBeforeSendVideo, true, true);
                    } else if (position == showPhotoQualityBarRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("ShowPhotoQualityBar", messenger.com.prerrr.R.string.ShowPhotoQualityBar), MyConfig.showPhotoQualityBar, true);
                    } else if (position == disablePhotoSideActionRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("DisablePhotoViewerSideAction", messenger.com.prerrr.R.string.DisablePhotoViewerSideAction), MyConfig.disablePhotoSideAction, true);
                    } else if (position == showMessageBubbleRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("ShowMessageBubble", messenger.com.prerrr.R.string.ShowMessageBubble), LocaleController.getString("ShowMessageBubbleInfo", messenger.com.prerrr.R.string.ShowMessageBubbleInfo), MyConfig.showMessageBubble, true, false);
                    }
                    break;
                case 3:
                    TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
                    // Builds the value line by joining the names of the enabled options with ", ",
                    // adding a separator only when text already exists. For example, with only
                    // lock and go-to-first enabled, the result is the localized LockChat, then ",
                    // ", then GoToFirstMessage. If no option is enabled, the value is empty.
                    textCell.setMultilineDetail(true);
                    if (position == chatPageIconsRow) {
                        String text = "";
                        if (MyConfig.chatOptionProxySettings) {
                            text += LocaleController.getString("ProxySettings",messenger.com.prerrr.R.string.ProxySettings);
                        }
                        if (MyConfig.chatOptionLockChat) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("LockChat", messenger.com.prerrr.R.string.LockChat);
                        }
                        if (MyConfig.chatOptionHideChat) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("HideChat", messenger.com.prerrr.R.string.HideChat);
                        }
                        if (MyConfig.chatOptionGoToFirstMessage) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("GoToFirstMessage", messenger.com.prerrr.R.string.GoToFirstMessage);
                        }
                        textCell.setTextAndValue(LocaleController.getString("ChatPageIcons", messenger.com.prerrr.R.string.ChatPageIcons), text, true);
                    } else if (position == messageOperationItemsRow) {
                        // Same joining rule over eight message-menu flags, in the same order in
                        // which showMessageMenuOptionSheet lists them.
                        String text = "";
                        if (MyConfig.messageOptionCopyPartOfText) {
                            text += LocaleController.getString("CopyPartOfText",messenger.com.prerrr.R.string.CopyPartOfText);
                        }
                        if (MyConfig.messageOptionForwardWithOutQuot) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("Forward", messenger.com.prerrr.R.string.Forward);
                        }
                        if (MyConfig.messageOptionForwardWithQuot) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("ForwardWithQuote", messenger.com.prerrr.R.string.ForwardWithQuote);
                        }
                        if (MyConfig.messageOptionSpecialForward) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("SpecialForward", messenger.com.prerrr.R.string.SpecialForward);
                        }
                        if (MyConfig.messageOptionTranslator) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("Translator", messenger.com.prerrr.R.string.Translator);
                        }
                        if (MyConfig.messageOptionAddToDownloadQueue) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("AddToDownloadQueue", messenger.com.prerrr.R.string.AddToDownloadQueue);
                        }
                        if (MyConfig.messageOptionSaveToCloud) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("SavedMessages", messenger.com.prerrr.R.string.SavedMessages);
                        }
                        if (MyConfig.messageOptionMessageDetail) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("MessageDetail", messenger.com.prerrr.R.string.MessageDetail);
                        }
                        textCell.setTextAndValue(LocaleController.getString("MessageOperationItems", messenger.com.prerrr.R.string.MessageOperationItems), text, true);
                    }
                    break;
                case 4:
                    TextCell textCellSetting = (TextCell) holder.itemView;
                    if (position == voiceChangerRow) {
                        textCellSetting.setText(LocaleController.getString("VoiceChanger", messenger.com.prerrr.R.string.VoiceChanger), true);
                    }
                    break;
                case 5:
                    TextSettingsCell settingsTextCell = (TextSettingsCell) holder.itemView;
                    if (position == messageEditFontSizRow) {
                        // Font size and bubble radius are shown rounded, and photo quality gets a
                        // "%" suffix.
                        settingsTextCell.setTextAndValue(LocaleController.getString("TextSizeHeader", messenger.com.prerrr.R.string.TextSizeHeader), String.valueOf(Math.round(SharedConfig.fontSize)), true);
                    } else if (position == messageBubbleSizRow) {
                        settingsTextCell.setTextAndValue(LocaleController.getString("BubbleRadius", messenger.com.prerrr.R.string.BubbleRadius), String.valueOf(Math.round(SharedConfig.bubbleRadius)), true);
                    } else if (position == photoQualityRow) {
                        settingsTextCell.setTextAndValue(LocaleController.getString("PhotoQuality", messenger.com.prerrr.R.string.PhotoQuality), String.valueOf(MyConfig.photoQualityRow) + "%", true);
                    } else if (position == mapPreviewProviderRow) {
                        // Starts from the provider-0 label. The switch only replaces it for 1 and
                        // 2, so 0 and any unknown stored value show the first label.
                        String val = LocaleController.getString("MapPreviewProviderTelegram", messenger.com.prerrr.R.string.MapPreviewProviderTelegram);
                        switch (MyConfig.mapPreviewProvider) {
                            case 1:
                                val = LocaleController.getString("MapPreviewProviderYandex", messenger.com.prerrr.R.string.MapPreviewProviderYandex);
                                break;
                            case 2:
                                val = LocaleController.getString("MapPreviewProviderNobody", messenger.com.prerrr.R.string.MapPreviewProviderNobody);
                                break;
                            default:
                                break;
                        }
                        settingsTextCell.setTextAndValue(LocaleController.getString("MapPreviewProvider", messenger.com.prerrr.R.string.MapPreviewProvider), val, true);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With the current row numbering, every shown chat position maps to types 1 to 6. The
            // value 9 only comes back for positions outside those rows.
            if (position == headerHeaderRowChat || position == listHeaderRowChat || position == bottomPanelHeaderRow) {
                return 1;
            } else if (position == replyWithSwipeRow || position == ignoreBlockedRow || position == vibrateWhenSwipeRow || position == showContactStatusInGroupsRow || position == showUserBioRow
                    || position == removeMuteUnmuteBarRow || position == showCameraAttachRow || position == stopMusicWhenRecordingRow || position == confirmationBeforeSendAudioRow || position == confirmationBeforeSendVideoRow || position == showPhotoQualityBarRow || position == disablePhotoSideActionRow || position == showMessageBubbleRow) {
                return 2;
            } else if (position == chatPageIconsRow || position == messageOperationItemsRow) {
                return 3;
            } else if (position == voiceChangerRow) {
                return 4;
            } else if (position == messageEditFontSizRow || position == messageBubbleSizRow || position == photoQualityRow || position == mapPreviewProviderRow) {
                return 5;
            } else if (position == firstDividerRowChat || position == secondDividerRow || position == chatOpenerDivider || position == finalDividerRowChat) {
                return 6;
            } else {
                return 9;
            }
        }
    }

    /**
     * Adapter for the dialog tab. It follows the same row-field scheme and also owns the profile
     * preview cell used by the drawer-background toggles.
     */
    private class DialogListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public DialogListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // As in the chat adapter, rows at -1 cannot be enabled because no adapter position
            // equals -1.
            return (position == mainPageIconsRow
                    || position == folderRow
                    || position == showAvatarInsteadOfMenuRow
                    || position == actionBarShadowRow
                    || position == tabBarShadowRow
                    || position == avatarAsDrawerBackgroundRow
                    || position == avatarBackgroundBlurRow
                    || position == avatarBackgroundDarkenRow
                    || position == hidePhoneRow
                    || position == dialogOperationItemsRow
                    || position == enableChatPreviewRow
                    || position == unlimitedPinnedDialogsRow
                    || position == mediaPreviewRow
                    || position == chatPreviewVibrateOnShowRow
                    || position == quotationHistoryWasClearedRow
                    || position == touchOnGroupAvatarRow
                    || position == touchOnUserAvatarRow);
        }

        @Override
        public int getItemCount() {
            return rowCountDialog;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 3:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 4:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 5:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 6:
                    view = new ShadowSectionCell(context);
                    Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), shadowDrawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 8:
                    // The created cell is also kept in profilePreviewCell, so the
                    // avatar-background click can animate it through TransitionManager.
                    profilePreviewCell = new DrawerProfilePreviewCell(context);
                    view = profilePreviewCell;
                    profilePreviewCell.setBackground(Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Case 2 holds two separate if chains. A position can match at most one branch,
                // since shown rows have distinct indices.
                int itemViewType = holder.getItemViewType();
                switch (itemViewType) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == headerHeaderRow) {
                        headerCell.setText(LocaleController.getString("Header", messenger.com.prerrr.R.string.Header));
                    } else if (position == shadowsHeaderRow) {
                        headerCell.setText(LocaleController.getString("Shadows", messenger.com.prerrr.R.string.Shadows));
                    } else if (position == listHeaderRow) {
                        headerCell.setText(LocaleController.getString("List", messenger.com.prerrr.R.string.List));
                    } else if (position == drawerHeaderRow) {
                        headerCell.setText(LocaleController.getString("Drawer", messenger.com.prerrr.R.string.Drawer));
                    }
                    break;
                case 2:
                    TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
                    if (position == actionBarShadowRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("ActionBarShadow", messenger.com.prerrr.R.string.ActionBarShadow), MyConfig.actionBarShadow, true);
                    } else if (position == tabBarShadowRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("TabBarShadow", messenger.com.prerrr.R.string.TabBarShadow), MyConfig.tabBarShadow, false);
                    } else if (position == chatPreviewVibrateOnShowRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("ChatPreviewVibrateOnShow", messenger.com.prerrr.R.string.ChatPreviewVibrateOnShow), MyConfig.chatPreviewVibrateOnShow, true);
                    } else if (position == quotationHistoryWasClearedRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("QuotationHistoryWasCleared", messenger.com.prerrr.R.string.QuotationHistoryWasCleared), LocaleController.getString("QuotationHistoryWasClearedDesc", messenger.com.prerrr.R.string.QuotationHistoryWasClearedDesc), MyConfig.quotationHistoryWasCleared, true, true);
                    }

                    if (position == avatarAsDrawerBackgroundRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("AvatarAsBackground", messenger.com.prerrr.R.string.AvatarAsBackground), MyConfig.avatarAsDrawerBackground, true);
                    } else if (position == avatarBackgroundBlurRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("BlurAvatarBackground", messenger.com.prerrr.R.string.BlurAvatarBackground), MyConfig.avatarBackgroundBlur, true);
                    } else if (position == hidePhoneRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("HidePhone", messenger.com.prerrr.R.string.HidePhone), MyConfig.showUserNameInsteadOfMobile, MyConfig.avatarAsDrawerBackground);
                    } else if (position == avatarBackgroundDarkenRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("DarkenAvatarBackground", messenger.com.prerrr.R.string.DarkenAvatarBackground), MyConfig.avatarBackgroundDarken, false);
                    } else if (position == unlimitedPinnedDialogsRow) {
                        textCheckCell.setTextAndValueAndCheck(LocaleController.getString("UnlimitedPinnedDialogs", messenger.com.prerrr.R.string.UnlimitedPinnedDialogs), LocaleController.getString("UnlimitedPinnedDialogsAbout", messenger.com.prerrr.R.string.UnlimitedPinnedDialogsAbout), MyConfig.unlimitedPinnedDialogs, true, true);
                    } else if (position == mediaPreviewRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("MediaPreview", messenger.com.prerrr.R.string.MediaPreview), MyConfig.mediaPreview, true);
                    }
                    break;
                case 3:
                    TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
                    textCell.setMultilineDetail(true);
                    // One text variable is shared by all the summary rows in this case. Each
                    // branch either builds it from empty or overwrites it, so values never carry
                    // over between rows.
                    String text = "";
                    if (position == showAvatarInsteadOfMenuRow) {
                        // Values 0 and 1 have their own labels. The default label is grouped with
                        // 2, so any other stored value shows the "Always" text.
                        switch (MyConfig.showAvatarInsteadOfMenu) {
                            case 0:
                                text = LocaleController.getString("Never", messenger.com.prerrr.R.string.Never);
                                break;
                            case 1:
                                text = LocaleController.getString("MultiAccountEnable", messenger.com.prerrr.R.string.MultiAccountEnable);
                                break;
                            default:
                            case 2:
                                text = LocaleController.getString("Always", messenger.com.prerrr.R.string.Always);
                                break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("ShowAvatarInsteadOfMenu", messenger.com.prerrr.R.string.ShowAvatarInsteadOfMenu), text, true);
                    } else if (position == dialogOperationItemsRow) {
                        // Joins the names of nine enabled dialog-menu flags with ", ". This reads
                        // more flags than showDialogMenuOptionSheet toggles.
                        if (MyConfig.addToFavoriteDialog) {
                            text += LocaleController.getString("AddToFavorites",messenger.com.prerrr.R.string.AddToFavorites);
                        }
                        if (MyConfig.selectAllRowDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("SelectAll",messenger.com.prerrr.R.string.SelectAll);
                        }
                        if (MyConfig.chatPreviewDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("ChatPreview", messenger.com.prerrr.R.string.ChatPreview);
                        }
                        if (MyConfig.chatSettingsDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("ChatSettings", messenger.com.prerrr.R.string.ChatSettings);
                        }
                        if (MyConfig.copyLinkDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("CopyLink", messenger.com.prerrr.R.string.CopyLink);
                        }
                        if (MyConfig.hideRowDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("Hide", messenger.com.prerrr.R.string.Hide);
                        }
                        if (MyConfig.lockChatDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("LockChats", messenger.com.prerrr.R.string.LockChats);
                        }
                        if (MyConfig.addToGroupOrChannelDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("AddToGroupOrChannel", messenger.com.prerrr.R.string.AddToGroupOrChannel);
                        }
                        if (MyConfig.addToHomeScreenDialog) {
                            if (text.length() != 0) {
                                text += ", ";
                            }
                            text += LocaleController.getString("AddToHomeScreen", messenger.com.prerrr.R.string.AddToHomeScreen);
                        }
                        textCell.setTextAndValue(LocaleController.getString("DialogOperationItems", messenger.com.prerrr.R.string.DialogOperationItems), text, true);
                    } else if (position == enableChatPreviewRow) {
                        text = "";
                        // The value shows the preview type only while enableChatPreview is set for
                        // types 0 and 1. Type 2 shows "Disabled" regardless, and any other
                        // combination leaves the value empty.
                        if (MyConfig.chatPreviewType == 0 && MyConfig.enableChatPreview) {
                            text += LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew);
                        } else if (MyConfig.chatPreviewType == 1 && MyConfig.enableChatPreview) {
                            text += LocaleController.getString("Telegram", messenger.com.prerrr.R.string.Telegram);
                        } else if (MyConfig.chatPreviewType == 2) {
                            text += LocaleController.getString("Disabled",messenger.com.prerrr.R.string.Disabled);
                        }
                        textCell.setTextAndValue(LocaleController.getString("EnableChatPreview", messenger.com.prerrr.R.string.EnableChatPreview), text, true);
                    }
                    // 0 maps to Disable and 2 maps to OpenProfile. The default label is grouped
                    // with 1, so unexpected values show OpenProfilePhoto.
                    if (position == touchOnUserAvatarRow) {
                        switch (MyConfig.touchOnUserAvatar) {
                            case 0:
                                text = LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable);
                                break;
                            case 2:
                                text = LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile);
                                break;
                            default:
                            case 1:
                                text = LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto);
                                break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("TouchOnUserAvatar", messenger.com.prerrr.R.string.TouchOnUserAvatar), text, true);
                    } else if (position == touchOnGroupAvatarRow) {
                        switch (MyConfig.touchOnGroupAvatar) {
                            case 0:
                                text = LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable);
                                break;
                            case 2:
                                text = LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile);
                                break;
                            default:
                            case 1:
                                text = LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto);
                                break;
                        }
                        textCell.setTextAndValue(LocaleController.getString("TouchOnGroupAvatar", messenger.com.prerrr.R.string.TouchOnGroupAvatar), text, false);
                    }
                    break;
                case 5:
                    TextCell textCell2 = (TextCell) holder.itemView;
                    if (position == mainPageIconsRow) {
                        textCell2.setText(LocaleController.getString("MainPageIcons", messenger.com.prerrr.R.string.MainPageIcons), true);
                    } else if (position == folderRow) {
                        textCell2.setText(LocaleController.getString("Folder", messenger.com.prerrr.R.string.Folder), false);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 8 is returned only for drawerProfileCellRow. Because updateRowsOfDialog
            // currently sets it to -1, the preview cell is not created.
            if (position == headerHeaderRow || position == shadowsHeaderRow || position == listHeaderRow || position == drawerHeaderRow) {
                return 1;
            } else if (position == actionBarShadowRow || position == tabBarShadowRow || position == chatPreviewVibrateOnShowRow || position == quotationHistoryWasClearedRow ||
                            position == avatarAsDrawerBackgroundRow || position == avatarBackgroundBlurRow || position == avatarBackgroundDarkenRow || position == hidePhoneRow
                            || position == unlimitedPinnedDialogsRow || position == mediaPreviewRow) {
                return 2;
            } else if (position == showAvatarInsteadOfMenuRow || position == dialogOperationItemsRow || position == enableChatPreviewRow || position == touchOnUserAvatarRow || position == touchOnGroupAvatarRow) {
                return 3;
            } else if (position == mainPageIconsRow || position == folderRow) {
                return 5;
            } else if (position == firstDividerRow || position == drawerDividerRow || position == thirdDividerRow || position == fifthDividerRow || position == dialogOpenderDivider) {
                return 6;
            } else if (position == drawerProfileCellRow) {
                return 8;
            } else {
                return 9;
            }
        }
    }

    /**
     * Adapter for the main tab: icon links to other settings screens, two section headers, and one
     * switch.
     */
    private class MainListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public MainListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Headers and dividers are excluded, so only the links and the smart-proxy switch take
            // clicks.
            return position == generalMainRow
                    || position == contactMainRow
                    || position == drawerMainRow
                    || position == storageMainRow
                    || position == toastNotificationMainRow
                    || position == contactChangeMainRow
                    || position == emojiMainRow
                    || position == passcodeMainRow
                    || position == lockChatMainRow
                    || position == hiddenMainRow
                    || position == backUpMainRow
                    || position == voiceChangerMainRow
                    || position == deleteAccountRow
                    || position == smartProxyRow;
        }

        @Override
        public int getItemCount() {
            return rowCountMain;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new ShadowSectionCell(context);
                    Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), shadowDrawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 2:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 3:
                    view = new HeaderCell(context, 16);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 4:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            switch (type) {
                case 2:
                    TextCell textCell = (TextCell) holder.itemView;
                    // Two chains are used: the first covers the general section and the second
                    // covers the privacy and other sections. The last row of each block is bound
                    // without its divider flag set.
                    if (position == generalMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("General", messenger.com.prerrr.R.string.General), R.drawable.menu_settings, true);
                    } else if (position == contactMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Contacts", messenger.com.prerrr.R.string.Contacts), R.drawable.menu_contacts, true);
                    } else if (position == drawerMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Drawer", messenger.com.prerrr.R.string.Drawer), R.drawable.msg_list, true);
                    } else if (position == storageMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("StorageAndMedia", messenger.com.prerrr.R.string.StorageAndMedia), R.drawable.menu_data, true);
                    } else if (position == toastNotificationMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ToastNotifications", messenger.com.prerrr.R.string.ToastNotifications), R.drawable.menu_notifications, true);
                    } else if (position == contactChangeMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ContactChanges", messenger.com.prerrr.R.string.ContactChanges), R.drawable.menu_contacts_changes, true);
                    } else if (position == emojiMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("EmojiAndStickers", messenger.com.prerrr.R.string.EmojiAndStickers), R.drawable.msg_sticker, false);
                    }
                    if (position == passcodeMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Passcode", messenger.com.prerrr.R.string.Passcode), R.drawable.menu_secret, true);
                    } else if (position == lockChatMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("LockChats", messenger.com.prerrr.R.string.LockChats), R.drawable.menu_locked_chats, true);
                    } else if (position == hiddenMainRow) {
                        textCell.setTextAndIcon(LocaleController.getString("HiddenSection", messenger.com.prerrr.R.string.HiddenSection), R.drawable.msg_hide, false);
                    } else if (position == backUpMainRow) {
                        // Rows in the other-settings section use setText with no icon, unlike the
                        // rows above.
                        textCell.setText(LocaleController.getString("BackUpAndRestore", messenger.com.prerrr.R.string.BackUpAndRestore), true);
                    } else if (position == voiceChangerMainRow) {
                        textCell.setText(LocaleController.getString("VoiceChanger", messenger.com.prerrr.R.string.VoiceChanger), true);
                    } else if (position == deleteAccountRow) {
                        textCell.setText(LocaleController.getString("DeleteAccount", messenger.com.prerrr.R.string.DeleteAccount), false);
                    }
                    break;
                case 3:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == privacyHeaderMainRow) {
                        headerCell.setText(LocaleController.getString("PrivacyHeader", messenger.com.prerrr.R.string.PrivacyHeader));
                    } else if (position == otherSettingsHeaderMainRow) {
                        headerCell.setText(LocaleController.getString("OtherSettingsHeader", messenger.com.prerrr.R.string.OtherSettingsHeader));
                    }
                    break;
                case 4:
                    TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
                    // The label is fetched under one key and falls back to the SmartProxyChanger
                    // resource. The checked state is read from MyConfig.showSmartProxyChanger.
                    if (position == smartProxyRow) {
                        textCheckCell.setTextAndCheck(LocaleController.getString("smartProxyRow", messenger.com.prerrr.R.string.SmartProxyChanger), MyConfig.showSmartProxyChanger, true);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Dividers are type 1 here, unlike the other adapters, and headers are type 3.
            // smartProxyRow is the only type 4 row.
            if (position == firstDividerMainRow || position == secondDividerMainRow || position == thiredDividerMainRow || position == finalDividerMain) {
                return 1;
            } else if (position == generalMainRow || position == contactMainRow || position == drawerMainRow || position == storageMainRow || position == toastNotificationMainRow || position == contactChangeMainRow || position == emojiMainRow || position == passcodeMainRow || position == lockChatMainRow
                                            || position == hiddenMainRow || position == backUpMainRow || position == voiceChangerMainRow || position == deleteAccountRow) {
                return 2;
            } else if (position == privacyHeaderMainRow || position == otherSettingsHeaderMainRow) {
                return 3;
            } else if (position == smartProxyRow) {
                return 4;
            }
            return 5;
        }
    }

    /**
     * Numbers rows in display order by post-incrementing the counter. For example,
     * firstDividerMainRow becomes 0, generalMainRow 1 and so on through finalDividerMain at 19,
     * which leaves rowCountMain at 20. Inserting a field shifts every later index.
     */
    private void updateRowsOfMain() {
        rowCountMain = 0;
        firstDividerMainRow = rowCountMain++;
        generalMainRow = rowCountMain++;
        contactMainRow = rowCountMain++;
        drawerMainRow = rowCountMain++;
        storageMainRow = rowCountMain++;
        toastNotificationMainRow = rowCountMain++;
        contactChangeMainRow = rowCountMain++;
        emojiMainRow = rowCountMain++;

        secondDividerMainRow = rowCountMain++;
        privacyHeaderMainRow = rowCountMain++;
        passcodeMainRow = rowCountMain++;
        lockChatMainRow = rowCountMain++;
        hiddenMainRow = rowCountMain++;
        thiredDividerMainRow = rowCountMain++;

        otherSettingsHeaderMainRow = rowCountMain++;
        backUpMainRow = rowCountMain++;
        voiceChangerMainRow = rowCountMain++;
        smartProxyRow = rowCountMain++;
        deleteAccountRow = rowCountMain++;
        finalDividerMain = rowCountMain++;

        // The adapter is null on the first call from onFragmentCreate, so the refresh only happens
        // when this is run again after createView.
        if (mainListAdapter != null) {
            mainListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The notify flag lets callers that send precise insert or remove notifications, such as the
     * avatar-background toggle, renumber the rows without also causing a full data-set refresh.
     */
    private void updateRowsOfDialog(boolean notify) {
        rowCountDialog = 0;
        dialogOpenderDivider = rowCountDialog++;
        headerHeaderRow = rowCountDialog++;
        mainPageIconsRow = rowCountDialog++;
        showAvatarInsteadOfMenuRow = rowCountDialog++;
        folderRow = rowCountDialog++;
        firstDividerRow = rowCountDialog++;

        // The whole drawer block is hidden by setting every field to -1. The fields keep their
        // handling in the adapter and click code, so giving them indices here is enough to show
        // them again.
        drawerHeaderRow = -1;
        drawerProfileCellRow = -1;
        avatarAsDrawerBackgroundRow = -1;
        hidePhoneRow = -1;
        avatarBackgroundBlurRow = -1;
        avatarBackgroundDarkenRow = -1;
        drawerDividerRow = -1;

        shadowsHeaderRow = rowCountDialog++;
        actionBarShadowRow = -1;
        tabBarShadowRow = -1;
        thirdDividerRow = -1;

        listHeaderRow = rowCountDialog++;
        unlimitedPinnedDialogsRow = rowCountDialog++;
        mediaPreviewRow = rowCountDialog++;
        dialogOperationItemsRow = rowCountDialog++;
        enableChatPreviewRow = -1;
        chatPreviewVibrateOnShowRow = -1;
        quotationHistoryWasClearedRow = -1;
        touchOnUserAvatarRow = rowCountDialog++;
        touchOnGroupAvatarRow = rowCountDialog++;
        // With this numbering the dialog tab has 14 rows, from dialogOpenderDivider at 0 to
        // fifthDividerRow at 13.
        fifthDividerRow = rowCountDialog++;


        if (notify && dialogListAdapter != null) {
            dialogListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Numbers the chat rows from chatOpenerDivider at 0 to finalDividerRowChat at 22, giving
     * rowCountChat 23. Rows assigned -1 are skipped and take no index.
     */
    private void updateRowsOfChat() {
        rowCountChat = 0;
        chatOpenerDivider = rowCountChat++;
        headerHeaderRowChat = rowCountChat++;
        chatPageIconsRow = rowCountChat++;
        showUserBioRow = rowCountChat++;
        firstDividerRowChat = rowCountChat++;

        listHeaderRowChat = rowCountChat++;
        ignoreBlockedRow = rowCountChat++;
        messageOperationItemsRow = rowCountChat++;
        // The map-provider row is hidden, so showMapPreviewProviderSheet can only be reached
        // through this row once it has an index.
        mapPreviewProviderRow = -1;
        messageEditFontSizRow = rowCountChat++;
        messageBubbleSizRow = rowCountChat++;
        replyWithSwipeRow = rowCountChat++;
        vibrateWhenSwipeRow = rowCountChat++;
        showContactStatusInGroupsRow = rowCountChat++;
        secondDividerRow = rowCountChat++;

        bottomPanelHeaderRow = rowCountChat++;
        confirmationBeforeSendAudioRow = rowCountChat++;
        confirmationBeforeSendVideoRow = rowCountChat++;
        removeMuteUnmuteBarRow = -1;
        voiceChangerRow = rowCountChat++;
        showCameraAttachRow = rowCountChat++;
        stopMusicWhenRecordingRow = rowCountChat++;

        photoQualityRow = -1;
        showPhotoQualityBarRow = -1;
        disablePhotoSideActionRow = rowCountChat++;
        showMessageBubbleRow = rowCountChat++;
        finalDividerRowChat = rowCountChat++;

        if (chatListAdapter != null) {
            chatListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The info page has a fixed row layout inside InfoListAdapter, so there is nothing to number.
     */
    private void updateRowsOfInfo() {

    }

    @Override
    public boolean onFragmentCreate() {
        // All three row tables are filled before createView runs, so each adapter has a valid
        // count as soon as it is attached.
        super.onFragmentCreate();
        updateRowsOfMain();
        updateRowsOfDialog(true);
        updateRowsOfChat();
        updateRowsOfInfo();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        // The back button reports id -1, which is the only id the menu handler acts on; it closes
        // the fragment.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", messenger.com.prerrr.R.string.yeneAppNewSettings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        maximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        // The root layout also acts as a horizontal swipe detector that drags the two pages and
        // then animates them to a tab boundary. The tracking fields below only exist for the
        // lifetime of this view.
        fragmentView = new FrameLayout(context) {

            // maybeStartTracking means a finger is down but has not moved far enough yet.
            // startedTracking means pages are following the finger. The start coordinates and
            // pointer id come from ACTION_DOWN.
            private int startedTrackingPointerId;
            private boolean startedTracking;
            private boolean maybeStartTracking;
            private int startedTrackingX;
            private int startedTrackingY;
            private VelocityTracker velocityTracker;

            // Asks the tab strip for the neighbouring tab in the given direction. If there is
            // none, for example a forward swipe on the last tab, it returns false and nothing
            // changes. Otherwise it begins a drag toward that tab.
            private boolean prepareForMoving(MotionEvent ev, boolean forward) {
                int id = scrollSlidingTextTabStrip.getNextPageId(forward);
                if (id < 0) {
                    return false;
                }
                // Stops ancestors from taking the gesture once a horizontal drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);

                maybeStartTracking = false;
                startedTracking = true;
                startedTrackingX = (int) ev.getX();
                // The action bar and tab strip are disabled during the drag. They are re-enabled
                // in the animation end listener or in the release path when no drag started.
                actionBar.setEnabled(false);
                scrollSlidingTextTabStrip.setEnabled(false);
                viewPages[1].selectedType = id;
                viewPages[1].setVisibility(View.VISIBLE);
                animatingForward = forward;
                // The adapter is attached to page 1 before it is moved off-screen, so the incoming
                // page already shows the right list when it slides in.
                switchToCurrentSelectedMode(true);
                if (forward) {
                    viewPages[1].setTranslationX(viewPages[0].getMeasuredWidth());
                } else {
                    viewPages[1].setTranslationX(-viewPages[0].getMeasuredWidth());
                }
                return true;
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Takes the full size given by the parent and measures the action bar first, then
                // the other visible children, before the FrameLayout measure pass.
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

                measureChildWithMargins(actionBar, widthMeasureSpec, 0, heightMeasureSpec, 0);

                int childCount = getChildCount();
                for (int a = 0; a < childCount; a++) {
                    View child = getChildAt(a);
                    if (child == null || child.getVisibility() == GONE || child == actionBar) {
                        continue;
                    }
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                }

                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }

            @Override
            public void setPadding(int left, int top, int right, int bottom) {
                super.setPadding(left, top, right, bottom);
            }

            @Override
            public void requestLayout() {
                super.requestLayout();
            }

            // While an animation runs, this checks whether the moving page is already within one
            // pixel of its target. If so, it snaps both pages to their final positions and cancels
            // the animator. It returns whether an animation is still considered running.
            private boolean checkTabsAnimationInProgress() {
                if (tabsAnimationInProgress) {
                    boolean cancel = false;
                    if (backAnimation) {
                        if (Math.abs(viewPages[0].getTranslationX()) < 1) {
                            viewPages[0].setTranslationX(0);
                            viewPages[1].setTranslationX(viewPages[0].getMeasuredWidth() * (animatingForward ? 1 : -1));
                            cancel = true;
                        }
                    } else {
                        if (Math.abs(viewPages[1].getTranslationX()) < 1) {
                            viewPages[0].setTranslationX(viewPages[0].getMeasuredWidth() * (animatingForward ? -1 : 1));
                            viewPages[1].setTranslationX(0);
                            cancel = true;
                        }
                    }
                    if (cancel) {
                        if (tabsAnimation != null) {
                            // Cancelling an Animator also calls onAnimationEnd, so the listener
                            // clears tabsAnimationInProgress and swaps pages before the return
                            // below reads the flag.
                            tabsAnimation.cancel();
                            tabsAnimation = null;
                        }
                    }
                    return tabsAnimationInProgress;
                }
                return false;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Intercepts while a page animation or indicator animation is running, or once
                // onTouchEvent reports that a drag has started, so the list underneath stops
                // receiving the gesture.
                return checkTabsAnimationInProgress() || scrollSlidingTextTabStrip.isAnimatingIndicator() || onTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // No swipe is handled during a fragment transition or a running tab animation.
                if (parentLayout.checkTransitionAnimation() || checkTabsAnimationInProgress()) {
                    return false;
                }
                if (ev != null) {
                    // A new gesture only begins if no drag or pending drag is already active. Any
                    // old velocity samples are cleared.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN && !startedTracking && !maybeStartTracking) {
                        startedTrackingPointerId = ev.getPointerId(0);
                        maybeStartTracking = true;
                        startedTrackingX = (int) ev.getX();
                        startedTrackingY = (int) ev.getY();
                        if (velocityTracker != null) {
                            velocityTracker.clear();
                        }
                    } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == startedTrackingPointerId) {
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }
                        int dx = (int) (ev.getX() - startedTrackingX);
                        int dy = Math.abs((int) ev.getY() - startedTrackingY);
                        velocityTracker.addMovement(ev);
                        // The drag has reversed past its start point, for example a forward swipe
                        // where dx has turned positive. The drag is restarted toward the other
                        // neighbour. If there is none, the pages reset and tracking falls back to
                        // pending.
                        if (startedTracking && (animatingForward && dx > 0 || !animatingForward && dx < 0)) {
                            if (!prepareForMoving(ev, dx < 0)) {
                                maybeStartTracking = true;
                                startedTracking = false;
                                viewPages[0].setTranslationX(0);
                                if (animatingForward) {
                                    viewPages[1].setTranslationX(viewPages[0].getMeasuredWidth());
                                } else {
                                    viewPages[1].setTranslationX(-viewPages[0].getMeasuredWidth());
                                }
                            }
                        }
                        if (maybeStartTracking && !startedTracking) {
                            // A drag starts after about 0.3 cm of horizontal movement, provided
                            // the movement is clearly horizontal. For example, dx = 60 and dy = 15
                            // gives 60 / 3 = 20 > 15, which qualifies. dy = 25 would not qualify.
                            float touchSlop = AndroidUtilities.getPixelsInCM(0.3f, true);
                            if (Math.abs(dx) >= touchSlop && Math.abs(dx) / 3 > dy) {
                                prepareForMoving(ev, dx < 0);
                            }
                        } else if (startedTracking) {
                            // Page 0 follows the finger directly, and page 1 stays exactly one
                            // page width away on the incoming side.
                            viewPages[0].setTranslationX(dx);
                            if (animatingForward) {
                                viewPages[1].setTranslationX(viewPages[0].getMeasuredWidth() + dx);
                            } else {
                                viewPages[1].setTranslationX(dx - viewPages[0].getMeasuredWidth());
                            }
                            // The indicator follows the fraction dragged. For example, 270 px on a
                            // 1080 px page gives 0.25.
                            float scrollProgress = Math.abs(dx) / (float) viewPages[0].getMeasuredWidth();
                            scrollSlidingTextTabStrip.selectTabWithId(viewPages[1].selectedType, scrollProgress);
                        }
                    } else if (ev.getPointerId(0) == startedTrackingPointerId && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }
                        // Velocity is in pixels per second because of the 1000 ms unit, and it is
                        // capped at maximumVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                        if (!startedTracking) {
                            float velX = velocityTracker.getXVelocity();
                            float velY = velocityTracker.getYVelocity();
                            // A quick flick of at least 3000 px/s that was mostly horizontal
                            // starts a switch even though the finger never crossed the slop.
                            if (Math.abs(velX) >= 3000 && Math.abs(velX) > Math.abs(velY)) {
                                prepareForMoving(ev, velX < 0);
                            }
                        }
                        if (startedTracking) {
                            float x = viewPages[0].getX();
                            tabsAnimation = new AnimatorSet();
                            float velX = velocityTracker.getXVelocity();
                            float velY = velocityTracker.getYVelocity();
                            // The pages snap back only if they moved less than a third of the
                            // width and the flick was slower than 3500 px/s or mostly vertical.
                            // For example, 300 px of 1080 at 1000 px/s snaps back, while 400 px
                            // (more than 360) always completes the switch.
                            backAnimation = Math.abs(x) < viewPages[0].getMeasuredWidth() / 3.0f && (Math.abs(velX) < 3500 || Math.abs(velX) < Math.abs(velY));
                            float distToMove;
                            if (backAnimation) {
                                distToMove = Math.abs(x);
                                if (animatingForward) {
                                    tabsAnimation.playTogether(
                                            ObjectAnimator.ofFloat(viewPages[0], View.TRANSLATION_X, 0),
                                            ObjectAnimator.ofFloat(viewPages[1], View.TRANSLATION_X, viewPages[1].getMeasuredWidth()));
                                } else {
                                    tabsAnimation.playTogether(
                                            ObjectAnimator.ofFloat(viewPages[0], View.TRANSLATION_X, 0),
                                            ObjectAnimator.ofFloat(viewPages[1], View.TRANSLATION_X, -viewPages[1].getMeasuredWidth()));
                                }
                            } else {
                                // Completing the switch covers the rest of the page width. For
                                // example, a 400 px drag on 1080 px leaves 680 px.
                                distToMove = viewPages[0].getMeasuredWidth() - Math.abs(x);
                                if (animatingForward) {
                                    tabsAnimation.playTogether(
                                            ObjectAnimator.ofFloat(viewPages[0], View.TRANSLATION_X, -viewPages[0].getMeasuredWidth()),
                                            ObjectAnimator.ofFloat(viewPages[1], View.TRANSLATION_X, 0));
                                } else {
                                    tabsAnimation.playTogether(
                                            ObjectAnimator.ofFloat(viewPages[0], View.TRANSLATION_X, viewPages[0].getMeasuredWidth()),
                                            ObjectAnimator.ofFloat(viewPages[1], View.TRANSLATION_X, 0));
                                }
                            }

                            // The duration scales with the distance and the flick speed and is
                            // clamped to 150 to 600 ms. With no horizontal velocity, for example
                            // 720 px left on 1080 px, the result is (0.667 + 1) * 100 = 166 ms. A
                            // zero distance gives 100 ms, which is raised to 150 ms.
                            tabsAnimation.setInterpolator(interpolator);
                            int width = getMeasuredWidth();
                            int halfWidth = width / 2;
                            float distanceRatio = Math.min(1.0f, distToMove / width);
                            float distance = halfWidth + halfWidth * AndroidUtilities.distanceInfluenceForSnapDuration(distanceRatio);
                            int duration;
                            velX = Math.abs(velX);
                            if (velX > 0) {
                                duration = 4 * Math.round(1000 * Math.abs(distance / velX));
                            } else {
                                float pageDelta = distToMove / getMeasuredWidth();
                                duration = (int) ((pageDelta + 1.0f) * 100.0f);
                            }
                            duration = Math.max(150, Math.min(duration, 600));
                            tabsAnimation.setDuration(duration);
                            tabsAnimation.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // On completion, the pages are swapped and the old one is
                                    // hidden, unless this was a snap-back. The tab strip,
                                    // swipe-back flag and tracking state are then updated to match
                                    // the page now on screen.
                                    tabsAnimation = null;
                                    if (backAnimation) {
                                        viewPages[1].setVisibility(View.GONE);
                                    } else {
                                        ViewPage tempPage = viewPages[0];
                                        viewPages[0] = viewPages[1];
                                        viewPages[1] = tempPage;
                                        viewPages[1].setVisibility(View.GONE);
                                        swipeBackEnabled = viewPages[0].selectedType == scrollSlidingTextTabStrip.getFirstTabId();
                                        scrollSlidingTextTabStrip.selectTabWithId(viewPages[0].selectedType, 1.0f);
                                    }
                                    tabsAnimationInProgress = false;
                                    maybeStartTracking = false;
                                    startedTracking = false;
                                    actionBar.setEnabled(true);
                                    scrollSlidingTextTabStrip.setEnabled(true);
                                }
                            });
                            tabsAnimation.start();
                            // The flag is raised after start(). From then on, the ViewPage
                            // translation override drives the tab indicator during the animation.
                            tabsAnimationInProgress = true;
                        } else {
                            // The gesture ended without a drag, so only the pending state and the
                            // disabled controls need resetting.
                            maybeStartTracking = false;
                            startedTracking = false;
                            actionBar.setEnabled(true);
                            scrollSlidingTextTabStrip.setEnabled(true);
                        }
                        // The tracker is recycled at the end of each gesture, and a new one is
                        // obtained lazily on the next move or release.
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    }
                }
                return startedTracking;
            }

            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        ShadowSectionCell cell = new ShadowSectionCell(context);
        Drawable shadowDrawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
        CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundWhite")), shadowDrawable);
        combinedDrawable.setFullsize(true);
        cell.setBackgroundDrawable(combinedDrawable);
        // A 12 dp shadow strip sits at the top, behind the rounded tab container that is added
        // last.
        frameLayout.addView(cell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 12, Gravity.TOP));

        scrollSlidingTextTabStrip = new ScrollSlidingTextTabStrip(context);
        // The main tab (id 1) is the first one shown. updateTabs later copies the current id into
        // viewPages[0].selectedType.
        scrollSlidingTextTabStrip.setInitialTabId(1);
        scrollSlidingTextTabStrip.setDelegate(new ScrollSlidingTextTabStrip.ScrollSlidingTabStripDelegate() {
            @Override
            public void onPageSelected(int id, boolean forward) {
                // Tapping a tab prepares page 1 with the chosen type and attaches its adapter. The
                // tab strip then reports the slide through onPageScrolled.
                if (viewPages[0].selectedType == id) {
                    return;
                }
                swipeBackEnabled = id == scrollSlidingTextTabStrip.getFirstTabId();
                viewPages[1].selectedType = id;
                viewPages[1].setVisibility(View.VISIBLE);
                switchToCurrentSelectedMode(true);
                animatingForward = forward;
            }

            @Override
            public void onPageScrolled(float progress) {
                // A final progress of 1 that arrives after the pages were already swapped is
                // ignored, so they are not swapped back.
                if (progress == 1 && viewPages[1].getVisibility() != View.VISIBLE) {
                    return;
                }
                // Pages move by progress times the page width. For example, forward at progress
                // 0.5 on 1080 px puts page 0 at -540 and page 1 at +540.
                if (animatingForward) {
                    viewPages[0].setTranslationX(-progress * viewPages[0].getMeasuredWidth());
                    viewPages[1].setTranslationX(viewPages[0].getMeasuredWidth() - progress * viewPages[0].getMeasuredWidth());
                } else {
                    viewPages[0].setTranslationX(progress * viewPages[0].getMeasuredWidth());
                    viewPages[1].setTranslationX(progress * viewPages[0].getMeasuredWidth() - viewPages[0].getMeasuredWidth());
                }
                // When the slide finishes, the array entries are swapped so that index 0 is again
                // the visible page.
                if (progress == 1.0f) {
                    ViewPage temp = viewPages[0];
                    viewPages[0] = viewPages[1];
                    viewPages[1] = temp;
                    viewPages[1].setVisibility(View.GONE);
                }
            }

            @Override
            public void onSamePageSelected() {
                // Tapping the tab already shown scrolls its list back to the top.
                viewPages[0].listView.smoothScrollToPosition(0);
            }
        });

        mainListAdapter = new MainListAdapter(context);
        dialogListAdapter = new DialogListAdapter(context);
        chatListAdapter = new ChatListAdapter(context);
        infoListAdapter = new InfoListAdapter(context);
        for (int a = 0; a < viewPages.length; a++) {
            int position = -1;
            int top = 0;

            // Only relevant when createView runs again with pages left from before. It saves the
            // first visible row and its top offset so the rebuilt list reopens at the same place.
            // If that row is the last one or has no holder, nothing is saved.
            if (a == 0 && viewPages[a] != null && viewPages[a].layoutManager != null) {
                position = viewPages[a].layoutManager.findFirstVisibleItemPosition();
                if (position != viewPages[a].layoutManager.getItemCount() - 1) {
                    RecyclerListView.Holder holder = (RecyclerListView.Holder) viewPages[a].listView.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        top = holder.itemView.getTop();
                    } else {
                        position = -1;
                    }
                } else {
                    position = -1;
                }
            }
            // While a swipe animation runs, the front page's translation is turned into indicator
            // progress. For example, 540 of 1080 px gives 0.5.
            viewPages[a] = new ViewPage(context) {
                @Override
                public void setTranslationX(float translationX) {
                    super.setTranslationX(translationX);
                    if (tabsAnimationInProgress && viewPages[0] == this) {
                        float scrollProgress = Math.abs(viewPages[0].getTranslationX()) / viewPages[0].getMeasuredWidth();
                        scrollSlidingTextTabStrip.selectTabWithId(viewPages[1].selectedType, scrollProgress);
                    }
                }
            };
            ViewPage page = viewPages[a];
            // The 52 dp top margin is the 12 dp margin plus the 40 dp height of the tab container
            // added below.
            frameLayout.addView(page, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, 52, 0, 0));

            View shadowReverse = new View(context);
            shadowReverse.setBackgroundResource(R.drawable.header_shadow_reverse);
            shadowReverse.setTranslationY(AndroidUtilities.dp(48));
            frameLayout.addView(shadowReverse, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

            LinearLayoutManager layoutManager = page.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
            viewPages[a].listView = new RecyclerListView(context);
            // Item animations are off, so full data-set refreshes and range changes take effect
            // without animating rows.
            viewPages[a].listView.setItemAnimator(null);
            viewPages[a].listView.setClipToPadding(false);
            viewPages[a].listView.setLayoutManager(layoutManager);
            viewPages[a].addView(viewPages[a].listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
            viewPages[a].listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The keyboard is hidden as soon as the user starts
                    // scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        AndroidUtilities.hideKeyboard(getParentActivity().getCurrentFocus());
                    }
                }
            });
            if (a == 0 && position != -1) {
                layoutManager.scrollToPositionWithOffset(position, top);
            }

            // page is the container from this loop pass. Since the array entries swap roles, its
            // current selectedType, not its array index, decides which adapter's rows the clicked
            // position refers to.
            viewPages[a].listView.setOnItemClickListener((view, position1) -> {
                if (position1 < 0) {
                    return;
                }
                if (page.selectedType == 1 && mainListAdapter != null) {
                    if (position1 == generalMainRow) {
                        presentFragment(new GeneralSettings());
                    } else if (position1 == contactMainRow) {
                        presentFragment(new ContactSettings());
                    } else if (position1 == drawerMainRow) {
                        presentFragment(new DrawerMainSettings());
                    } else if (position1 == storageMainRow) {
                        presentFragment(new StorageMainSettings());
                    } else if (position1 == toastNotificationMainRow) {
                        presentFragment(new ToastNotificationSettings());
                    } else if (position1 == contactChangeMainRow) {
                        presentFragment(new ContactChangeSettings());
                    } else if (position1 == emojiMainRow) {
                        presentFragment(new EmojiMainSettings());
                    } else if (position1 == passcodeMainRow) {
                        // If a passcode hash is set, a PasscodeActivity is opened with mode 2 and
                        // the stored passcode type, for types 0 to 2. Otherwise the setup screen
                        // with mode 0 is opened.
                        if (SharedConfig.passcodeHash.length() > 0) {
                            if (SharedConfig.passcodeType == 0) {
                                presentFragment(new PasscodeActivity(2,0));
                            } else if (SharedConfig.passcodeType == 1) {
                                presentFragment(new PasscodeActivity(2,1));
                            } else if(SharedConfig.passcodeType == 2) {
                                presentFragment(new PasscodeActivity(2,2));
                            }
                        } else {
                            presentFragment(new PasscodeActivity(0));
                        }
                    } else if (position1 == lockChatMainRow) {
                        presentFragment(new LockChatMainSettings());
                    } else if (position1 == hiddenMainRow) {
                        // The hidden section opens directly only when no passcode hash is set.
                        // Otherwise the same passcode screens as above are shown instead.
                        if (SharedConfig.passcodeHash.length() > 0) {
                            if (SharedConfig.passcodeType == 0) {
                                presentFragment(new PasscodeActivity(2,0));
                            } else if (SharedConfig.passcodeType == 1) {
                                presentFragment(new PasscodeActivity(2,1));
                            } else if(SharedConfig.passcodeType == 2) {
                                presentFragment(new PasscodeActivity(2,2));
                            }
                        } else {
                            presentFragment(new HiddenSettingFragment());
                        }
                    } else if (position1 == backUpMainRow) {
                        presentFragment(new BackUpMainSettings());
                    } else if (position1 == voiceChangerMainRow) {
                        presentFragment(new VoicChanger());
                    } else if (position1 == deleteAccountRow) {
                        presentFragment(new DeleteAccountActivity());
                    } else if (position1 == smartProxyRow) {
                        // After toggling, every fragment in LaunchActivity is rebuilt so that
                        // screens using this option pick it up. This screen then closes itself.
                        MyConfig.toggleShowSmartProxyChanger();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showSmartProxyChanger);
                        }
                        ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
                        finishFragment();
                    }
                }
                if (page.selectedType == 2 && dialogListAdapter != null) {
                    if (position1 == avatarAsDrawerBackgroundRow) {
                        MyConfig.toggleAvatarAsDrawerBackground();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.avatarAsDrawerBackground);
                        }
                        // The drawer's user info is reported as changed, and the preview is
                        // animated to its new look on API 19 and above, where TransitionManager
                        // exists.
                        getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            TransitionManager.beginDelayedTransition(profilePreviewCell);
                        }
                        dialogListAdapter.notifyItemChanged(drawerProfileCellRow);
                        dialogListAdapter.notifyItemChanged(hidePhoneRow);
                        // The order matters: when the row is enabled, the rows are renumbered
                        // first so the insert uses the new blur position. When it is disabled, the
                        // removal is reported at the old position before renumbering.
                        if (MyConfig.avatarAsDrawerBackground){
                            updateRowsOfDialog(false);
                            dialogListAdapter.notifyItemRangeInserted(avatarBackgroundBlurRow,2);
                        }else {
                            dialogListAdapter.notifyItemRangeRemoved(avatarBackgroundBlurRow,2);
                            updateRowsOfDialog(false);
                        }
                    } else if (position1 == hidePhoneRow) {
                        MyConfig.toggleShowUserNameInsteadOfMobile();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showUserNameInsteadOfMobile);
                        }
                        getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                        dialogListAdapter.notifyItemChanged(drawerProfileCellRow);
                    } else if (position1 == avatarBackgroundBlurRow) {
                        MyConfig.toggleAvatarBackgroundBlur();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.avatarBackgroundBlur);
                        }
                        getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                        dialogListAdapter.notifyItemChanged(drawerProfileCellRow);
                    } else if (position1 == avatarBackgroundDarkenRow) {
                        MyConfig.toggleAvatarBackgroundDarken();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.avatarBackgroundDarken);
                        }
                        getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                        dialogListAdapter.notifyItemChanged(drawerProfileCellRow);
                    } else if (position1 == mainPageIconsRow) {
                        presentFragment(new MainPageIconsActivity());
                    } else if (position1 == showAvatarInsteadOfMenuRow) {
                        showAvatarInsteadSheet(context);
                    } else if (position1 == folderRow) {
                        presentFragment(new FiltersSetupActivity());
                    } else if (position1 == actionBarShadowRow) {
                        // Simple switches flip the stored flag and then set the tapped cell from
                        // the stored value, so the cell cannot show a state that differs from the
                        // configuration.
                        MyConfig.toggleActionBarShadow();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.actionBarShadow);
                        }
                    } else if (position1 == tabBarShadowRow) {
                        MyConfig.toggleTabBarShadow();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.tabBarShadow);
                        }
                    } else if (position1 == unlimitedPinnedDialogsRow) {
                        MyConfig.toggleUnlimitedPinnedDialogs();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.unlimitedPinnedDialogs);
                        }
                    } else if (position1 == mediaPreviewRow) {
                        MyConfig.toggleMediaPreview();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.mediaPreview);
                        }
                    } else if (position1 == dialogOperationItemsRow) {
                        showDialogMenuOptionSheet();
                    } else if (position1 == enableChatPreviewRow) {
                        showChatPreviewSheet();
                    } else if (position1 == chatPreviewVibrateOnShowRow) {
                        MyConfig.toggleChatPreviewVibrateOnShow();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.chatPreviewVibrateOnShow);
                        }
                    } else if (position1 == quotationHistoryWasClearedRow) {
                        // this row has no click action
                    } else if (position1 == touchOnUserAvatarRow) {
                        // Labels and stored values are kept in parallel lists whose orders differ:
                        // the second entry, OpenProfile, stores 2. Each radio cell's tag is its
                        // list index, which the click maps through types.
                        final ArrayList<String> arrayList = new ArrayList<>();
                        final ArrayList<Integer> types = new ArrayList<>();
                        arrayList.add(LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable));
                        types.add(0);
                        arrayList.add(LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile));
                        types.add(2);
                        arrayList.add(LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto));
                        types.add(1);

                        BottomSheet.Builder builder = new BottomSheet.Builder(context);
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        FrameLayout headerFrame = new FrameLayout(context);
                        linearLayout.addView(headerFrame);

                        HeaderCell header = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
                        header.setHeight(47);
                        header.setText(LocaleController.getString("TouchOnUserAvatar", messenger.com.prerrr.R.string.TouchOnUserAvatar));
                        headerFrame.addView(header);

                        for (int i = 0; i < arrayList.size(); i++) {
                            RadioColorCell radioColorCell = new RadioColorCell(context);
                            radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                            radioColorCell.setTag(i);
                            radioColorCell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
                            // The radio that is already checked is the one whose type equals the
                            // stored setting.
                            radioColorCell.setTextAndValue(arrayList.get(i), MyConfig.touchOnUserAvatar == types.get(i));
                            linearLayout.addView(radioColorCell);
                            radioColorCell.setOnClickListener(v -> {
                                MyConfig.setTouchOnUserAvatar(types.get((Integer) v.getTag()));
                                // The value is stored at once, but the row that shows it is only
                                // rebound 500 ms later. The sheet is dismissed immediately after.
                                AndroidUtilities.runOnUIThread(() -> dialogListAdapter.notifyItemChanged(touchOnUserAvatarRow), 500);
                                builder.getDismissRunnable().run();
                            });
                        }
                        builder.setCustomView(linearLayout);
                        showDialog(builder.create());
                    } else if (position1 == touchOnGroupAvatarRow) {
                        final ArrayList<String> arrayList = new ArrayList<>();
                        final ArrayList<Integer> types = new ArrayList<>();
                        arrayList.add(LocaleController.getString("Disable", messenger.com.prerrr.R.string.Disable));
                        types.add(0);
                        arrayList.add(LocaleController.getString("OpenProfile", messenger.com.prerrr.R.string.OpenProfile));
                        types.add(2);
                        arrayList.add(LocaleController.getString("OpenProfilePhoto", messenger.com.prerrr.R.string.OpenProfilePhoto));
                        types.add(1);

                        BottomSheet.Builder builder = new BottomSheet.Builder(context);
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        FrameLayout headerFrame = new FrameLayout(context);
                        linearLayout.addView(headerFrame);

                        HeaderCell header = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
                        header.setHeight(47);
                        header.setText(LocaleController.getString("TouchOnGroupAvatar", messenger.com.prerrr.R.string.TouchOnGroupAvatar));
                        headerFrame.addView(header);

                        for (int i = 0; i < arrayList.size(); i++) {
                            RadioColorCell radioColorCell = new RadioColorCell(context);
                            radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                            radioColorCell.setTag(i);
                            radioColorCell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
                            radioColorCell.setTextAndValue(arrayList.get(i), MyConfig.touchOnGroupAvatar == types.get(i));
                            linearLayout.addView(radioColorCell);
                            radioColorCell.setOnClickListener(v -> {
                                MyConfig.setTouchOnGroupAvatar(types.get((Integer) v.getTag()));
                                AndroidUtilities.runOnUIThread(() -> dialogListAdapter.notifyItemChanged(touchOnGroupAvatarRow), 500);
                                builder.getDismissRunnable().run();
                            });
                        }
                        builder.setCustomView(linearLayout);
                        showDialog(builder.create());
                    }
                }
                // Chat tab clicks. Rows that are hidden at -1, such as the map provider and photo
                // quality rows, can never match here until they are given an index.
                if (page.selectedType == 3 && chatListAdapter != null) {
                    if (position1 == chatPageIconsRow) {
                        showChatMenuOptionSheet();
                    } else if (position1 == showUserBioRow) {
                        MyConfig.toggleShowUserBio();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showUserBio);
                        }
                    } else if (position1 == messageOperationItemsRow) {
                        showMessageMenuOptionSheet();
                    } else if (position1 == mapPreviewProviderRow) {
                        showMapPreviewProviderSheet();
                    } else if (position1 == messageEditFontSizRow) {
                        showMessageSizeAlert();
                    } else if (position1 == messageBubbleSizRow) {
                        showMessageBubbleSizeAlert();
                    } else if (position1 == ignoreBlockedRow) {
                        MyConfig.toggleIgnoreBlocked();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.ignoreBlocked);
                        }
                    } else if (position1 == replyWithSwipeRow) {
                        MyConfig.toggleReplyWithSwipe();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.replyWithSwipe);
                        }
                    } else if (position1 == vibrateWhenSwipeRow) {
                        MyConfig.toggleVibrateWhenSwipeRow();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.vibrateWhenSwipe);
                        }
                    } else if (position1 == showContactStatusInGroupsRow) {
                        MyConfig.toggleShowContactStatusInGroups();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showContactStatusInGroups);
                        }
                    } else if (position1 == confirmationBeforeSendAudioRow) {
                        MyConfig.toggleConfirmationBeforeSendAudio();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.confirmationBeforeSendAudio);
                        }
                    } else if (position1 == confirmationBeforeSendVideoRow) {
                        MyConfig.toggleConfirmationBeforeSendVideo();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.confirmationBeforeSendVideo);
                        }
                    } else if (position1 == removeMuteUnmuteBarRow) {
                        MyConfig.toggleRemoveMuteUnmuteBar();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.removeMuteUnmuteBar);
                        }
                    } else if (position1 == voiceChangerRow) {
                        presentFragment(new VoicChanger());
                    } else if (position1 == showCameraAttachRow) {
                        // The cell shows the inverse of inappCamera, matching how the row is
                        // bound.
                        SharedConfig.toggleInappCamera();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(!SharedConfig.inappCamera);
                        }
                    } else if (position1 == stopMusicWhenRecordingRow) {
                        SharedConfig.togglePauseMusicOnRecord();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(SharedConfig.pauseMusicOnRecord);
                        }
                    } else if (position1 == photoQualityRow) {
                        showPhotoQualitySheet();
                    } else if (position1 == showPhotoQualityBarRow) {
                        MyConfig.toggleShowPhotoQualityBar();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showPhotoQualityBar);
                        }
                    } else if (position1 == disablePhotoSideActionRow) {
                        MyConfig.toggleDisablePhotoSideAction();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.disablePhotoSideAction);
                        }
                    } else if (position1 == showMessageBubbleRow) {
                        MyConfig.toggleShowMessageBubble();
                        if (view instanceof TextCheckCell) {
                            ((TextCheckCell) view).setChecked(MyConfig.showMessageBubble);
                        }
                    }
                }

                // The info page has only one clickable row, at the literal position 3, which
                // matches InfoListAdapter.isEnabled.
                if (page.selectedType == 4 && infoListAdapter != null) {
                    if (position1 == 3) {
                        final String appPackageName = "messenger.com.prerrr";
                        try {
                            // Opens the store listing through a market URI restricted to the store
                            // app's package. NEW_TASK is required because the activity is started
                            // from the application context rather than from an activity.
                            Uri uri = Uri.parse("market://details?id=" + appPackageName);
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            goToMarket.setPackage("com.android.vending");
                            ApplicationLoader.applicationContext.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Intent goToStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                            goToStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ApplicationLoader.applicationContext.startActivity(goToStore);
                        }
                    }
                }
            });
            // Only page 0 starts visible. Page 1 is shown when a switch begins.
            if (a != 0) {
                viewPages[a].setVisibility(View.GONE);
            }
        }

        LinearLayout tabsContainer = new LinearLayout(context);
        tabsContainer.setBackgroundColor(Theme.getColor("actionBarDefault"));
        tabsContainer.addView(scrollSlidingTextTabStrip, LayoutHelper.createLinear(100, 40, 1.0f, Gravity.CENTER_HORIZONTAL));
        tabsContainer.setBackgroundDrawable(Theme.createRoundRectDrawable(AndroidUtilities.dp(18), Theme.getColor("actionBarDefault")));
        frameLayout.addView(tabsContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 40, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 12, 12, 12, 0));

        // The tabs must be added before switchToCurrentSelectedMode(false), because updateTabs
        // sets viewPages[0].selectedType and the adapter is chosen from it.
        updateTabs();
        switchToCurrentSelectedMode(false);
        swipeBackEnabled = scrollSlidingTextTabStrip.getCurrentTabId() == scrollSlidingTextTabStrip.getFirstTabId();
        return fragmentView;
    }

    /**
     * Shows the bubble-radius slider in a bottom sheet. A menu item in the header resets the
     * radius to 10 and refreshes the cell. It does nothing without a parent activity.
     */
    private void showMessageBubbleSizeAlert() {
        if (getParentActivity() == null) {
            return;
        }

        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(parentActivity);
        linearLayout.addView(frameLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("BubbleRadius", messenger.com.prerrr.R.string.BubbleRadius));
        frameLayout.addView(headerCell);

        // Overflow button with a single Reset entry (id 1). Tapping the button opens its submenu,
        // and choosing the entry calls the delegate below.
        final ActionBarMenuItem optionsItem = new ActionBarMenuItem(parentActivity, null, 0, Theme.getColor("key_sheet_other"));
        optionsItem.setLongClickEnabled(false);
        optionsItem.setSubMenuOpenSide(2);
        optionsItem.setIcon(R.drawable.ic_ab_other);
        optionsItem.setBackgroundDrawable(Theme.createSelectorDrawable(Theme.getColor("player_actionBarSelector"), 1));
        optionsItem.addSubItem(1, R.drawable.msg_reset, LocaleController.getString("Reset", messenger.com.prerrr.R.string.Reset));

        optionsItem.setOnClickListener(v -> optionsItem.toggleSubMenu());
        optionsItem.setContentDescription(LocaleController.getString("AccDescrMoreOptions", messenger.com.prerrr.R.string.AccDescrMoreOptions));
        frameLayout.addView(optionsItem, LayoutHelper.createFrame(40, 40, Gravity.RIGHT | Gravity.TOP, 0, 8, 5, 0));

        LinearLayout sizeCellContainer = new LinearLayout(parentActivity);
        sizeCellContainer.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(sizeCellContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        final MessageCornerSizeCell cornerSizeCell = new MessageCornerSizeCell(parentActivity);
        optionsItem.setDelegate(id -> {
            if (id == 1) {
                setBubbleRadius(10,false);
                cornerSizeCell.invalidate();
            }
        });
        sizeCellContainer.addView(cornerSizeCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Stores and applies a new message font size only when it differs from the current one, and
     * returns whether it changed. The shared message text paint is resized immediately, so cells
     * laid out afterwards use the new size.
     */
    private boolean setFontSize(int size) {
        if (size != SharedConfig.fontSize) {
            SharedConfig.fontSize = size;
            SharedPreferences.Editor editor = MessagesController.getGlobalMainSettings().edit();
            editor.putInt("fons_size", SharedConfig.fontSize);
            // commit() writes the preference synchronously, so the value is on disk before the
            // preview is re-laid out.
            editor.commit();
            Theme.chat_msgTextPaint.setTextSize(AndroidUtilities.dp(SharedConfig.fontSize));
            return true;
        }
        return false;
    }

    /**
     * Stores the bubble radius the same way as setFontSize and returns true only on change. No
     * paint is touched; cells read the radius when they are laid out again.
     */
    private boolean setBubbleRadius(int radius, boolean force) {
        if (radius != SharedConfig.bubbleRadius) {
            SharedConfig.bubbleRadius = radius;
            SharedPreferences.Editor editor = MessagesController.getGlobalMainSettings().edit();
            editor.putInt("bubbleRadius", SharedConfig.bubbleRadius);
            editor.commit();
            return true;
        }
        return false;
    }

    /**
     * Text-size counterpart of showMessageBubbleSizeAlert. Reset sets 16, which puts the bar at
     * (16 - 12) / 18 ≈ 0.22.
     */
    private void showMessageSizeAlert() {
        if (getParentActivity() == null) {
            return;
        }

        Activity parentActivity = getParentActivity();

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(parentActivity);
        linearLayout.addView(frameLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("TextSizeHeader", messenger.com.prerrr.R.string.TextSizeHeader));
        frameLayout.addView(headerCell);

        final ActionBarMenuItem optionsItem = new ActionBarMenuItem(parentActivity, null, 0, Theme.getColor("key_sheet_other"));
        optionsItem.setLongClickEnabled(false);
        optionsItem.setSubMenuOpenSide(2);
        optionsItem.setIcon(R.drawable.ic_ab_other);
        optionsItem.setBackgroundDrawable(Theme.createSelectorDrawable(Theme.getColor("player_actionBarSelector"), 1));
        optionsItem.addSubItem(1, R.drawable.msg_reset, LocaleController.getString("Reset", messenger.com.prerrr.R.string.Reset));

        optionsItem.setOnClickListener(v -> optionsItem.toggleSubMenu());
        optionsItem.setContentDescription(LocaleController.getString("AccDescrMoreOptions", messenger.com.prerrr.R.string.AccDescrMoreOptions));
        frameLayout.addView(optionsItem, LayoutHelper.createFrame(40, 40, Gravity.RIGHT | Gravity.TOP, 0, 8, 5, 0));

        LinearLayout sizeCellContainer = new LinearLayout(parentActivity);
        sizeCellContainer.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(sizeCellContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        final MessageTextSizeCell sizeCell = new MessageTextSizeCell(parentActivity);
        optionsItem.setDelegate(id -> {
            if (id == 1) {
                setFontSize(16);
                sizeCell.invalidate();
            }
        });
        sizeCellContainer.addView(sizeCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        builder.setCustomView(linearLayout);
        showDialog(builder.create());

    }

    /**
     * Radio sheet for the map preview provider, with type values 0 to 2 in list order. Choosing
     * one stores it, refreshes mapPreviewProviderRow after 500 ms and closes the sheet.
     */
    private void showMapPreviewProviderSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();
        arrayList.add(LocaleController.getString("MapPreviewProviderTelegram", messenger.com.prerrr.R.string.MapPreviewProviderTelegram));
        types.add(0);
        arrayList.add(LocaleController.getString("MapPreviewProviderYandex", messenger.com.prerrr.R.string.MapPreviewProviderYandex));
        types.add(1);
        arrayList.add(LocaleController.getString("MapPreviewProviderNobody", messenger.com.prerrr.R.string.MapPreviewProviderNobody));
        types.add(2);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("MapPreviewProviderTitle", messenger.com.prerrr.R.string.MapPreviewProviderTitle));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            RadioColorCell cell = new RadioColorCell(parentActivity);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            cell.setTextAndValue(arrayList.get(i), MyConfig.mapPreviewProvider == types.get(i));
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                MyConfig.setMapPreviewProviderRow(types.get((Integer) v.getTag()));
                AndroidUtilities.runOnUIThread(() -> chatListAdapter.notifyItemChanged(mapPreviewProviderRow), 500);
                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Checkbox sheet for the eight message-menu options. Each entry pairs a label, its current
     * flag and a type number from 0 to 7, in the order the chat summary row joins them.
     */
    private void showMessageMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();
        final ArrayList<Boolean> values = new ArrayList<>();
        arrayList.add(LocaleController.getString("CopyPartOfText", messenger.com.prerrr.R.string.CopyPartOfText));
        values.add(MyConfig.messageOptionCopyPartOfText);
        types.add(0);
        arrayList.add(LocaleController.getString("Forward", messenger.com.prerrr.R.string.Forward));
        values.add(MyConfig.messageOptionForwardWithOutQuot);
        types.add(1);
        arrayList.add(LocaleController.getString("ForwardWithQuote", messenger.com.prerrr.R.string.ForwardWithQuote));
        values.add(MyConfig.messageOptionForwardWithQuot);
        types.add(2);
        arrayList.add(LocaleController.getString("SpecialForward", messenger.com.prerrr.R.string.SpecialForward));
        values.add(MyConfig.messageOptionSpecialForward);
        types.add(3);
        arrayList.add(LocaleController.getString("Translator", messenger.com.prerrr.R.string.Translator));
        values.add(MyConfig.messageOptionTranslator);
        types.add(4);
        arrayList.add(LocaleController.getString("AddToDownloadQueue", messenger.com.prerrr.R.string.AddToDownloadQueue));
        values.add(MyConfig.messageOptionAddToDownloadQueue);
        types.add(5);
        arrayList.add(LocaleController.getString("SavedMessages", messenger.com.prerrr.R.string.SavedMessages));
        values.add(MyConfig.messageOptionSaveToCloud);
        types.add(6);
        arrayList.add(LocaleController.getString("MessageDetail", messenger.com.prerrr.R.string.MessageDetail));
        values.add(MyConfig.messageOptionMessageDetail);
        types.add(7);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("MessageMenuOption", messenger.com.prerrr.R.string.MessageMenuOption));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setText(arrayList.get(i), "", values.get(i), true);
            linearLayout.addView(cell);
            // Checkbox sheets stay open: each tap toggles one flag, sets that cell from the stored
            // value and schedules a rebind of the summary row. cell is the instance from this loop
            // pass, so the tapped box is the one updated.
            cell.setOnClickListener(v -> {
                Integer index = (Integer) v.getTag();
                if (types.get(index) == 0) {
                    MyConfig.toggleMessageOptionCopyPartOfText();
                    cell.setChecked(MyConfig.messageOptionCopyPartOfText, true);
                } else if (types.get(index) == 1) {
                    MyConfig.toggleMessageOptionForwardWithOutQuot();
                    cell.setChecked(MyConfig.messageOptionForwardWithOutQuot, true);
                } else if (types.get(index) == 2) {
                    MyConfig.toggleMessageOptionForwardWithQuot();
                    cell.setChecked(MyConfig.messageOptionForwardWithQuot, true);
                } else if (types.get(index) == 3) {
                    MyConfig.toggleMessageOptionSpecialForward();
                    cell.setChecked(MyConfig.messageOptionSpecialForward, true);
                } else if (types.get(index) == 4) {
                    MyConfig.toggleMessageOptionTranslator();
                    cell.setChecked(MyConfig.messageOptionTranslator, true);
                } else if (types.get(index) == 5) {
                    MyConfig.toggleMessageOptionAddToDownloadQueue();
                    cell.setChecked(MyConfig.messageOptionAddToDownloadQueue, true);
                } else if (types.get(index) == 6) {
                    MyConfig.toggleMessageOptionSaveToCloud();
                    cell.setChecked(MyConfig.messageOptionSaveToCloud, true);
                } else if (types.get(index) == 7) {
                    MyConfig.toggleMessageOptionMessageDetail();
                    cell.setChecked(MyConfig.messageOptionMessageDetail, true);
                }
                AndroidUtilities.runOnUIThread(() -> chatListAdapter.notifyItemChanged(messageOperationItemsRow), 500);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Checkbox sheet for the four chat-page icon options. It follows the same tap flow as the
     * message menu sheet and refreshes chatPageIconsRow.
     */
    private void showChatMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();
        final ArrayList<Boolean> values = new ArrayList<>();
        arrayList.add(LocaleController.getString("ProxySettings", messenger.com.prerrr.R.string.ProxySettings));
        values.add(MyConfig.chatOptionProxySettings);
        types.add(0);
        arrayList.add(LocaleController.getString("LockChat", messenger.com.prerrr.R.string.LockChat));
        values.add(MyConfig.chatOptionLockChat);
        types.add(1);
        arrayList.add(LocaleController.getString("HideChat", messenger.com.prerrr.R.string.HideChat));
        values.add(MyConfig.chatOptionHideChat);
        types.add(2);
        arrayList.add(LocaleController.getString("GoToFirstMessage", messenger.com.prerrr.R.string.GoToFirstMessage));
        values.add(MyConfig.chatOptionGoToFirstMessage);
        types.add(3);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("ChatPageIcons", messenger.com.prerrr.R.string.ChatPageIcons));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setText(arrayList.get(i), "", values.get(i), true);
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                Integer index = (Integer) v.getTag();
                if (types.get(index) == 0) {
                    MyConfig.toggleChatOptionProxySettings();
                    cell.setChecked(MyConfig.chatOptionProxySettings, true);
                } else if (types.get(index) == 1) {
                    MyConfig.toggleChatOptionLockChat();
                    cell.setChecked(MyConfig.chatOptionLockChat, true);
                } else if (types.get(index) == 2) {
                    MyConfig.toggleChatOptionHideChat();
                    cell.setChecked(MyConfig.chatOptionHideChat, true);
                } else if (types.get(index) == 3) {
                    MyConfig.toggleChatOptionGoToFirstMessage();
                    cell.setChecked(MyConfig.chatOptionGoToFirstMessage, true);
                }
                AndroidUtilities.runOnUIThread(() -> chatListAdapter.notifyItemChanged(chatPageIconsRow), 500);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Slider sheet for photo quality from 1 to 100 percent. The chosen value is only stored when
     * Save is tapped.
     */
    private void showPhotoQualitySheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("PhotoQuality", messenger.com.prerrr.R.string.PhotoQuality));
        headerFrame.addView(header);

        TextView valueTextView = new TextView(parentActivity);
        valueTextView.setEnabled(true);
        valueTextView.setTypeface(Typeface.DEFAULT_BOLD);
        valueTextView.setTextColor(Theme.getColor("dialogTextBlue2"));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        valueTextView.setAllCaps(true);
        valueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueTextView.setText(MyConfig.photoQualityRow + "%");
        linearLayout.addView(valueTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 10, 0, 0));

        // A one-element array lets the seek bar callback and the save listener share a mutable
        // value from inside their lambdas.
        final int[] selectedQuality = new int[1];

        SeekBarView seekBarView = new SeekBarView(parentActivity);
        seekBarView.setReportChanges(true);
        seekBarView.setDelegate(new SeekBarView.SeekBarViewDelegate() {
            @Override
            public void onSeekBarDrag(boolean stop, float progress) {
                // Maps progress onto 1 to 100. For example, 0.5 gives round(50.5) = 51 and the
                // label shows "51%".
                selectedQuality[0] = Math.round(1 + (100 - 1) * progress);
                valueTextView.setText(selectedQuality[0] + "%");
            }

            @Override
            public void onSeekBarPressed(boolean pressed) {

            }
        });
        // Inverse of the mapping above. For example, a stored 100 gives (100 - 1) / 99 = 1.0,
        // which is the full bar.
        float val = ((float) (MyConfig.photoQualityRow - 1)) / (100 - 1);
        seekBarView.setProgress(val);
        linearLayout.addView(seekBarView, LayoutHelper.createLinear(250, 38, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        TextView buttonTextView = new TextView(parentActivity);
        buttonTextView.setEnabled(true);
        buttonTextView.setTextColor(Theme.getColor("dialogTextBlue2"));
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        buttonTextView.setAllCaps(true);
        buttonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonTextView.setText(LocaleController.getString("Save", messenger.com.prerrr.R.string.Save));
        linearLayout.addView(buttonTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));
        // Stores the selected value, schedules a rebind of photoQualityRow after 500 ms and closes
        // the sheet.
        buttonTextView.setOnClickListener(v -> {
            MyConfig.setPhotoQuality(selectedQuality[0]);
            AndroidUtilities.runOnUIThread(() -> chatListAdapter.notifyItemChanged(photoQualityRow), 500);
            builder.create().dismiss();
        });

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the avatar-instead-of-menu option, with values 0 to 2 in list order. The
     * context passed in is the one used to build the sheet and its cells.
     */
    private void showAvatarInsteadSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();
        arrayList.add(LocaleController.getString("Never", messenger.com.prerrr.R.string.Never));
        types.add(0);
        arrayList.add(LocaleController.getString("MultiAccountEnable", messenger.com.prerrr.R.string.MultiAccountEnable));
        types.add(1);
        arrayList.add(LocaleController.getString("Always", messenger.com.prerrr.R.string.Always));
        types.add(2);

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(context);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("ShowAvatarInsteadOfMenu", messenger.com.prerrr.R.string.ShowAvatarInsteadOfMenu));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            RadioColorCell cell = new RadioColorCell(context);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            cell.setTextAndValue(arrayList.get(i), MyConfig.showAvatarInsteadOfMenu == types.get(i));
            linearLayout.addView(cell);
            // After storing the choice, the row refresh is scheduled, the sheet is closed and
            // every fragment in LaunchActivity is rebuilt so the option takes effect.
            cell.setOnClickListener(v -> {
                MyConfig.setShowAvatarInsteadOfMenu(types.get((Integer) v.getTag()));
                AndroidUtilities.runOnUIThread(() -> dialogListAdapter.notifyItemChanged(showAvatarInsteadOfMenuRow), 500);
                builder.getDismissRunnable().run();
                ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Checkbox sheet offering four dialog-menu flags. Their type numbers 1, 2, 5 and 7 follow the
     * order of the nine-flag summary in DialogListAdapter, which is why they skip values.
     */
    private void showDialogMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();
        final ArrayList<Boolean> values = new ArrayList<>();
        arrayList.add(LocaleController.getString("SelectAll", messenger.com.prerrr.R.string.SelectAll));
        values.add(MyConfig.selectAllRowDialog);
        types.add(1);
        arrayList.add(LocaleController.getString("ChatPreview", messenger.com.prerrr.R.string.ChatPreview));
        values.add(MyConfig.chatPreviewDialog);
        types.add(2);
        arrayList.add(LocaleController.getString("Hide", messenger.com.prerrr.R.string.Hide));
        values.add(MyConfig.hideRowDialog);
        types.add(5);

        arrayList.add(LocaleController.getString("AddToHomeScreen", messenger.com.prerrr.R.string.AddToHomeScreen));
        values.add(MyConfig.addToHomeScreenDialog);
        types.add(7);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("DialogOperationItems", messenger.com.prerrr.R.string.DialogOperationItems));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setText(arrayList.get(i), "", values.get(i), true);
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                Integer index = (Integer) v.getTag();
                if (types.get(index) == 1) {
                    MyConfig.toggleSelectAllRowDialog();
                    cell.setChecked(MyConfig.selectAllRowDialog, true);
                } else if (types.get(index) == 2) {
                    MyConfig.toggleChatPreviewDialog();
                    cell.setChecked(MyConfig.chatPreviewDialog, true);
                } else if (types.get(index) == 5) {
                    MyConfig.toggleHideRowDialog();
                    cell.setChecked(MyConfig.hideRowDialog, true);
                } else if (types.get(index) == 7) {
                    MyConfig.toggleAddToHomeScreenDialog();
                    cell.setChecked(MyConfig.addToHomeScreenDialog, true);
                }
                AndroidUtilities.runOnUIThread(() -> dialogListAdapter.notifyItemChanged(dialogOperationItemsRow), 500);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet whose display order is the reverse of the stored values: the first entry stores
     * 2 and the last stores 0. The refresh targets enableChatPreviewRow.
     */
    private void showChatPreviewSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        final ArrayList<String> arrayList = new ArrayList<>();
        final ArrayList<Integer> types = new ArrayList<>();

        arrayList.add(LocaleController.getString("Disabled", messenger.com.prerrr.R.string.Disabled));
        types.add(2);
        arrayList.add( LocaleController.getString("Telegram", messenger.com.prerrr.R.string.Telegram));
        types.add(1);
        arrayList.add(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
        types.add(0);


        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerFrame = new FrameLayout(parentActivity);
        linearLayout.addView(headerFrame);

        HeaderCell header = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        header.setHeight(47);
        header.setText(LocaleController.getString("ChatPreviewType", messenger.com.prerrr.R.string.ChatPreviewType));
        headerFrame.addView(header);

        for (int i = 0; i < arrayList.size(); i++) {
            RadioColorCell cell = new RadioColorCell(parentActivity);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(i);
            cell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            cell.setTextAndValue(arrayList.get(i), MyConfig.chatPreviewType == types.get(i));
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                MyConfig.setChatPreviewType(types.get((Integer) v.getTag()));
                AndroidUtilities.runOnUIThread(() -> dialogListAdapter.notifyItemChanged(enableChatPreviewRow), 500);
                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Registers the four tabs with ids 1 to 4 and copies the tab strip's current id into the front
     * page. It returns early if the strip has not been built yet.
     */
    private void updateTabs() {
        if (scrollSlidingTextTabStrip == null) {
            return;
        }
        scrollSlidingTextTabStrip.addTesfTextTab(1,  LocaleController.getString("MainTab", messenger.com.prerrr.R.string.MainTab).toUpperCase());
        scrollSlidingTextTabStrip.addTesfTextTab(2, LocaleController.getString("DialogTab", messenger.com.prerrr.R.string.DialogTab).toUpperCase());
        scrollSlidingTextTabStrip.addTesfTextTab(3, LocaleController.getString("ChatTab", messenger.com.prerrr.R.string.ChatTab).toUpperCase());
        scrollSlidingTextTabStrip.addTesfTextTab(4, LocaleController.getString("InfoTab", messenger.com.prerrr.R.string.InfoTab).toUpperCase());
        scrollSlidingTextTabStrip.setVisibility(View.VISIBLE);

        int id = scrollSlidingTextTabStrip.getCurrentTabId();
        if (id >= 0) {
            viewPages[0].selectedType = id;
        }
        scrollSlidingTextTabStrip.finishAddingTabs();
    }

    @Override
    public boolean isSwipeBackEnabled(MotionEvent event) {
        return swipeBackEnabled;
    }

    /**
     * With animated set, the adapter is attached to page 1, the incoming page of a switch.
     * Otherwise it is attached to page 0, the page on screen. The adapter is only replaced when it
     * differs, which keeps the list's scroll state.
     */
    private void switchToCurrentSelectedMode(boolean animated) {
        for (int a = 0; a < viewPages.length; a++) {
            // Any fling in progress on either list is stopped first, so a list does not keep
            // scrolling while its page is moved or given a new adapter.
            viewPages[a].listView.stopScroll();
        }

        int a = animated ? 1 : 0;
        RecyclerView.Adapter currentAdapter = viewPages[a].listView.getAdapter();
        viewPages[a].listView.setPinnedHeaderShadowDrawable(null);
        if (viewPages[a].selectedType == 1) {
            if (currentAdapter != mainListAdapter) {
                viewPages[a].listView.setAdapter(mainListAdapter);
            }
        } else if (viewPages[a].selectedType == 2) {
            if (currentAdapter != dialogListAdapter) {
                viewPages[a].listView.setAdapter(dialogListAdapter);
            }
        } else if (viewPages[a].selectedType == 3) {
            if (currentAdapter != chatListAdapter) {
                viewPages[a].listView.setAdapter(chatListAdapter);
            }
        } else if (viewPages[a].selectedType == 4) {
            if (currentAdapter != infoListAdapter) {
                viewPages[a].listView.setAdapter(infoListAdapter);
            }
        }
        viewPages[a].listView.setVisibility(View.VISIBLE);

        // If the action bar has been shifted, the list is scrolled to the top with the same offset
        // so its first row lines up with the bar.
        if (actionBar.getTranslationY() != 0) {
            viewPages[a].layoutManager.scrollToPositionWithOffset(0, (int) actionBar.getTranslationY());
        }
    }

    /**
     * One tab page: a frame holding a list, its layout manager, and selectedType, the tab id (1 to
     * 4) that decides which adapter the list shows.
     */
    private static class ViewPage extends FrameLayout {

        private RecyclerListView listView;
        private LinearLayoutManager layoutManager;
        private int selectedType;


        public ViewPage(Context context) {
            super(context);
        }

    }

    /**
     * Header of the info page: the launcher icon, the app name, a version line and a team line,
     * stacked at fixed top offsets of 10, 120, 150 and 200 dp.
     */
    private class TopView extends FrameLayout {
        public TopView(Context context) {
            super(context);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(messenger.com.prerrr.R.mipmap.ic_launcher);
            addView(imageView, LayoutHelper.createFrame(100, 100, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 10, 0, 0));

            TextView textView = new TextView(context);
            textView.setText(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 120, 0, 0));

            textView = new TextView(context);
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            try {
                PackageInfo info = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                // The version code is split into a build number and a final digit that selects the
                // architecture label. For example, 12345 gives build 1234 and digit 5, which shows
                // "arm64-v8a". Digits 0 and 9 show the device's own ABIs.
                int code = info.versionCode / 10;
                String abi = "";
                switch (info.versionCode % 10) {
                    case 0:
                    case 9:
                        abi = "universal " + Build.CPU_ABI + " " + Build.CPU_ABI2;
                        break;
                    case 1:
                    case 3:
                        abi = "arm-v7a";
                        break;
                    case 2:
                    case 4:
                        abi = "x86";
                        break;
                    case 5:
                    case 7:
                        abi = "arm64-v8a";
                        break;
                    case 6:
                    case 8:
                        abi = "x86_64";
                        break;
                }
                // Formats the version line with a fixed US locale so the number is not localized.
                // For example: "v" followed by the version name, then "(1234)", then the ABI
                // label.
                String version = String.format(Locale.US, "v%s (%d) %s", info.versionName, code, abi);
                textView.setText(LocaleController.formatString("yeneAppNewVersion", messenger.com.prerrr.R.string.yeneAppNewVersion, version));
            } catch (Exception e) {
                FileLog.e(e);
            }
            addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150, 0, 0));

            textView = new TextView(context);
            textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew) + " Developer Team");
            addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 200, 0, 10));
        }
    }
}
