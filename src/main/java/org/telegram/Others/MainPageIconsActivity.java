/*
 * Builds a settings screen listing the main page header icons, where tapping a row flips its
 * MyConfig flag and the row is drawn at 0.3 alpha while that flag is off. updateRows gives each
 * row a position and sets rowCount. The adapter, the click listener and the drag callback all
 * compare positions against those shared fields, so the fields must be recomputed before the list
 * is notified. After a toggle, and after a confirmed reset that restores a fixed set of flags, the
 * launch activity is asked to rebuild all its fragments. An info button in the action bar shows or
 * hides an explanatory row at the top.
 */
package org.telegram.Others;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import messenger.com.prerrr.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * Fragment that owns the row index fields read by both its adapter and its touch callback.
 */
public class MainPageIconsActivity extends BaseFragment {

    private RecyclerListView listView;

    private ListMainPageIconsAdapter listAdapter;
    /**
     * Whether the info row is listed. It starts false, so the list opens without it, and only the
     * info menu button changes it.
     */
    private boolean showInfoRow;

    /**
     * Total rows the adapter reports: 11 with the info row hidden, 12 with it shown, as counted by
     * updateRows.
     */
    private int rowCount;
    /**
     * Adapter position of each row. A value of -1 marks a row that is not listed, and because
     * adapter positions start at 0, a -1 index never matches a click, bind or drag check.
     */
    private int infoRow;
    private int firstDividerRow,middleDividerRow,finalDividerRow;
    private int proxyIconRow;
    private int lockAppIconRow;
    private int selectCategoryRow;
    private int searchIconRow;
    private int mainYourProfileRow;
    private int moreIconRow;
    private int yourProfileRow;
    private int archivedChatsIconRow;
    private int timeLineRow;
    private int downloadManagerRow;
    private int fileManagerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Rows are laid out here, before createView, so rowCount is ready when the adapter is
        // attached. listAdapter is still null at this point, so no notify happens.
        updateRows();

        return true;
    }

    /**
     * Assigns positions in display order by post-incrementing rowCount, so each listed row takes
     * the next index and rowCount ends as the total. With the info row hidden: first divider 0,
     * proxy 1, lock 2, search 3, main profile 4, middle divider 5, more 6, profile 7, archived 8,
     * download manager 9, final divider 10, rowCount 11. Showing the info row puts it at 0 and
     * moves every other row down by one.
     */
    private void updateRows() {
        rowCount = 0;

        if (showInfoRow) {
            infoRow = rowCount++;
        } else infoRow = -1;

        firstDividerRow = rowCount++;
        proxyIconRow = rowCount++;
        lockAppIconRow = rowCount++;
        // Select category, timeline and file manager get -1 without taking an index, so the rows
        // after them keep consecutive positions.
        selectCategoryRow = -1;
        searchIconRow = rowCount++;
        mainYourProfileRow = rowCount++;
        middleDividerRow = rowCount++;
        moreIconRow = rowCount++;
        yourProfileRow = rowCount++;
        archivedChatsIconRow = rowCount++;
        timeLineRow = -1;
        downloadManagerRow = rowCount++;
        fileManagerRow = -1;
        finalDividerRow = rowCount++;

        // A full refresh is used because any index may have moved. It is skipped on the first
        // call, which runs before createView creates the adapter.
        if (listAdapter != null) listAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirmation dialog that, on OK, sets proxy, lock, search, profile, archived chats
     * and download manager on, sets main page profile off, and rebuilds all fragments with true.
     */
    private void resetMe() {
        // The dialog needs a host activity, so nothing is shown while the fragment has none.
        if (getParentActivity() == null) return;

        Activity activity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialogInterface, i) -> {
            // Flags are changed here only through their toggles, so each is read first and toggled
            // only when it differs from its target state. Toggling without the check would flip a
            // flag that is already correct.
            if (!MyConfig.mainPageIconsProxyIcon) {
                MyConfig.toggleMainPageIconsProxyIcon();
            }
            if (!MyConfig.mainPageIconsLockAppIcon) {
                MyConfig.toggleMainPageIconsLockAppIcon();
            }
            if (!MyConfig.mainPageIconsSearchIcon) {
                MyConfig.toggleMainPageIconsSearchIcon();
            }
            // This is the one flag that the reset turns off, so its check is inverted.
            if (MyConfig.mainPageIconsMainYourProfile) {
                MyConfig.toggleMainPageIconsMainYourProfile();
            }
            if (!MyConfig.mainPageIconsYourProfile) {
                MyConfig.toggleMainPageIconsYourProfile();
            }
            if (!MyConfig.mainPageIconsArchivedChatsIcon) {
                MyConfig.toggleMainPageIconsArchivedChatsIcon();
            }
            if (!MyConfig.mainPageIconsDownloadManager){
                MyConfig.toggleMainPageIconsDownloadManager();
            }
            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        // Cancel only closes the dialog and leaves every flag unchanged.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        showDialog(builder.create());
    }


    /**
     * Builds the action bar, the list and a bottom shadow, wires item clicks to the flag toggles,
     * and returns the root frame.
     */
    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("MainPageIcons", R.string.MainPageIcons));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the action bar sends for its back button.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();

        // Menu ids 2 and 1 are not handled in onItemClick; each button gets its own click listener
        // instead.
        FrameLayout infoItem = menu.addItem(2, org.telegram.messenger.R.drawable.menu_info);
        menu.addItem(1,org.telegram.messenger.R.drawable.msg_reset).setOnClickListener(view -> {
            resetMe();
        });
        // The info row is always position 0 when shown. showInfoRow is flipped before updateRows so the
        // recomputed indices and rowCount include or drop that row.
        infoItem.setOnClickListener(view -> {
            if (showInfoRow) {
                listAdapter.notifyItemRemoved(infoRow);
                showInfoRow = false;
                if (listView != null)
                    listView.smoothScrollToPosition(0);
            } else {
                listAdapter.notifyItemInserted(infoRow);
                showInfoRow = true;
                if (listView != null)
                    listView.smoothScrollToPosition(0);
            }
            updateRows();
        });

        // The adapter is created before the list view. The info button listener above reads it
        // only when tapped, by which time it is set.
        listAdapter = new ListMainPageIconsAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive animations are off here, and the item animator and layout animation are
        // cleared below, so row changes redraw without animation.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor("avatar_backgroundActionBarBlue"));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        // Adds drag support; TouchHelperCallback decides which rows can be picked up.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TouchHelperCallback());
        itemTouchHelper.attachToRecyclerView(listView);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));


        // The 48dp bottom margin and the 48dp downward translation cancel out, which places the
        // 3dp shadow strip at the bottom edge of the frame.
        View shadow = new View(context);
        shadow.setBackgroundResource(org.telegram.messenger.R.drawable.header_shadow_reverse);
        shadow.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // Matches the tapped position against the row fields. A matching row flips its MyConfig
        // flag and rebinds only that row, so its alpha shows the new value. The fragment rebuild
        // comes after the if chain, so it follows any click that reaches this listener.
        listView.setOnItemClickListener((view, position) -> {
            if (position == proxyIconRow) {
                MyConfig.toggleMainPageIconsProxyIcon();
                // The rebind is posted through runOnUIThread instead of being called inline. The
                // flag is already flipped when it runs, so onBindViewHolder reads the new value.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(proxyIconRow));
            } else if (position == lockAppIconRow) {
                MyConfig.toggleMainPageIconsLockAppIcon();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(lockAppIconRow));
            } else if (position == selectCategoryRow) {
                MyConfig.toggleMainPageIconsSelectCategory();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(selectCategoryRow));
            } else if (position == searchIconRow) {
                MyConfig.toggleMainPageIconsSearchIcon();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(searchIconRow));
            } else if (position == mainYourProfileRow) {
                MyConfig.toggleMainPageIconsMainYourProfile();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(mainYourProfileRow));
            } else if (position == yourProfileRow) {
                MyConfig.toggleMainPageIconsYourProfile();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(yourProfileRow));
            } else if (position == archivedChatsIconRow) {
                MyConfig.toggleMainPageIconsArchivedChatsIcon();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(archivedChatsIconRow));
            } else if (position == timeLineRow) {
                MyConfig.toggleMainPageIconsTimeLine();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(timeLineRow));
            } else if (position == downloadManagerRow) {
                MyConfig.toggleMainPageIconsDownloadManager();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(downloadManagerRow));
            } else if (position == fileManagerRow) {
                MyConfig.toggleMainPageIconsFileManager();
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(fileManagerRow));
            }

            ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);

        });


        return fragmentView;
    }


    /**
     * Lets rows be dragged vertically with no swipe, while the dividers and the info row stay
     * pinned.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Dividers and the info row return no drag or swipe directions, so they cannot be
            // picked up. Every other row may move up or down, and no row can be swiped.
            if (viewHolder.getAdapterPosition() == firstDividerRow ||
                    viewHolder.getAdapterPosition() == middleDividerRow ||
                    viewHolder.getAdapterPosition() == finalDividerRow ||
                    viewHolder.getAdapterPosition() == infoRow) {
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Position 0 holds either the first divider or the info row, so nothing is lifted from
            // or dropped onto the top slot.
            if ((source.getAdapterPosition()) == 0 || (target.getAdapterPosition()) == 0) {

                return false;
            }
            // Returning true tells ItemTouchHelper the move was accepted.
            listAdapter.swapElements(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        /**
         * Swipe flags are 0 for every row, so ItemTouchHelper has no swipe to report here.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, pending click runnables are cancelled so the long press does not
            // also count as a tap. The row is then shown pressed on the gray window background.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                listView.cancelClickRunnables(false);
                viewHolder.itemView.setPressed(true);
                viewHolder.itemView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Undoes onSelectedChanged when the drag ends: the row is unpressed and gets back the
         * white background set in onCreateViewHolder.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setPressed(false);
            viewHolder.itemView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        }
    }

    /**
     * Maps positions to cells by comparing them with the fragment's row fields; it keeps no list
     * data of its own.
     */
    private class ListMainPageIconsAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListMainPageIconsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only these rows report enabled. mainYourProfileRow and moreIconRow are not among
            // them, and neither are the dividers or the info row.
            int i = holder.getAdapterPosition();
            return i == proxyIconRow ||
                    i == lockAppIconRow ||
                    i == selectCategoryRow ||
                    i == searchIconRow ||
                    i == yourProfileRow ||
                    i == archivedChatsIconRow ||
                    i == timeLineRow ||
                    i == downloadManagerRow ||
                    i == fileManagerRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // View types come from getItemViewType: 1 is an icon toggle, 2 a divider, 3 the info
            // text.
            switch (viewType) {
                case 1:
                    view = new MainPageIcon(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new ShadowSectionCell(context);
                    // The divider's shadow drawable is layered full size over a solid gray fill,
                    // so the section gap uses the window background color.
                    Drawable drawable = Theme.getThemedDrawable(context, org.telegram.messenger.R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 3:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
                    break;
            }
            // Each cell takes the full list width and wraps its content height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Type 2 dividers need no binding; only icon cells and the info cell are filled in.
            switch (holder.getItemViewType()) {
                case 1:
                    MainPageIcon iconCell = (MainPageIcon) holder.itemView;
                    // Each listed row sets its label and icon, then alpha 1.0 when its flag is on
                    // and 0.3 when it is off. Alpha is set in both branches because holders are
                    // recycled and may still carry another row's alpha.
                    if (position == proxyIconRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("Proxy", R.string.Proxy), org.telegram.messenger.R.drawable.proxy_on, true);

                        if (MyConfig.mainPageIconsProxyIcon) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == lockAppIconRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("LockApp", R.string.LockApp), org.telegram.messenger.R.drawable.lock_close,true);

                        if (MyConfig.mainPageIconsLockAppIcon) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == selectCategoryRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("SelectACategory", R.string.SelectACategory), org.telegram.messenger.R.drawable.msg_media,true);

                        if (MyConfig.mainPageIconsSelectCategory) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == searchIconRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("Search", R.string.Search), org.telegram.messenger.R.drawable.ic_ab_search,true);

                        if (MyConfig.mainPageIconsSearchIcon) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == mainYourProfileRow) {
                        // Uses the same label and icon as the profile row below, but passes false
                        // as the third argument, as the file manager row does.
                        iconCell.setTextAndIcon(LocaleController.getString("YourProfile", R.string.YourProfile), org.telegram.messenger.R.drawable.menu_saved,false);

                        if (MyConfig.mainPageIconsMainYourProfile) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == moreIconRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("MoreButton", R.string.MoreButton), org.telegram.messenger.R.drawable.ic_ab_other,true);
                        // The more button is always on, so a recycled dimmed cell is undimmed.
                        iconCell.setAlpha(1.0f);
                        break;
                    } else if (position == yourProfileRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("YourProfile", R.string.YourProfile), org.telegram.messenger.R.drawable.menu_saved,true);

                        if (MyConfig.mainPageIconsYourProfile) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == archivedChatsIconRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("ArchivedChats", R.string.ArchivedChats), org.telegram.messenger.R.drawable.msg_archive,true);

                        if (MyConfig.mainPageIconsArchivedChatsIcon) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == timeLineRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("TimeLine", R.string.TimeLine), org.telegram.messenger.R.drawable.menu_data,true);

                        if (MyConfig.mainPageIconsTimeLine) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == downloadManagerRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("DownloadManager", R.string.DownloadManager), org.telegram.messenger.R.drawable.msg_download,true);

                        if (MyConfig.mainPageIconsDownloadManager) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    } else if (position == fileManagerRow) {
                        iconCell.setTextAndIcon(LocaleController.getString("FileManager", R.string.FileManager), org.telegram.messenger.R.drawable.input_attach,false);

                        if (MyConfig.mainPageIconsFileManager) {
                            iconCell.setAlpha(1.0f);
                        } else {
                            iconCell.setAlpha(0.3f);
                        }
                        break;
                    }
                    break;
                case 3:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    // Type 3 is given only to infoRow, so this check matches whenever a type 3
                    // cell is bound.
                    if (position == infoRow) {
                        privacyCell.setText(LocaleController.getString("MainPageIconsInfo", R.string.MainPageIconsInfo));
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Returns the count last set by updateRows, so updateRows must run before the list
            // reads it.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Every index that updateRows hands out falls in one of these three groups, so 4 is
            // not returned for any position below rowCount.
            if (position == proxyIconRow || position == lockAppIconRow || position == selectCategoryRow || position == searchIconRow || position == mainYourProfileRow || position == moreIconRow || position == yourProfileRow || position == archivedChatsIconRow || position == timeLineRow || position == downloadManagerRow || position == fileManagerRow) {
                return 1;
            } else if (position == firstDividerRow || position == finalDividerRow || position == middleDividerRow) {
                return 2;
            } else if (position == infoRow) {
                return 3;
            }
            return 4;
        }

        // Reordering is not applied to the rows.
        public void swapElements(int fromIndex, int toIndex) {


        }
    }

}
