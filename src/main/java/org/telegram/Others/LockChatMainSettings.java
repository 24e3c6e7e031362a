/*
 * Shows one switch for MyConfig.lockChatenableLockChat between a header and an explanation line,
 * in a three-row list numbered in updateRows. Unlike the other settings screens, this one has its
 * own adapter that also builds the cells: view types 3, 4 and 5 give a header, a check cell and an
 * info cell. Only the switch row takes taps; a tap flips the value in MyConfig and sets the tapped
 * cell from it. onResume rebinds every row so the switch shows the current value.
 */
package org.telegram.Others;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Lock chat settings: one switch for the feature and a line that explains it.
 */
public class LockChatMainSettings extends BaseFragment {

    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * headerRow is 0, enableLockChatRow 1 and infoRow 2, so rowCount is 3.
     */
    private int rowCount;
    private int headerRow;
    private int enableLockChatRow;
    private int infoRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    private void updateRows() {
        rowCount = 0;
        headerRow = rowCount++;
        enableLockChatRow = rowCount++;
        infoRow = rowCount++;

        // Null on the call from onFragmentCreate, since the adapter is created later in
        // createView.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("LockChats", messenger.com.prerrr.R.string.LockChats));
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
            if (position == enableLockChatRow) {
                // The cell is set from MyConfig after the toggle, so it shows the stored value
                // rather than a locally negated one.
                MyConfig.toggleLockChatenableLockChat();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.lockChatenableLockChat);
                }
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

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        /**
         * Kept from the constructor for building cells and themed drawables.
         */
        private Context context;

        private ListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the switch row reports itself enabled, so the header and the info line take no
            // taps.
            return holder.getAdapterPosition() == enableLockChatRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Type 5, or any other type not listed, falls to the default branch. It gives an info
            // cell whose bottom shadow background is set once here at creation rather than during
            // binding.
            switch (viewType) {
                case 3:
                    view = new HeaderCell(context, 16);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                default:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                    break;
            }
            // Every cell spans the list's width and takes the height of its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view type picks the cell class, and the position test leaves a cell of that type
            // blank unless it is the matching row.
            switch (holder.getItemViewType()) {
                case 3:
                    if (position == headerRow) {
                        ((HeaderCell) holder.itemView).setText(LocaleController.getString("LockChat", messenger.com.prerrr.R.string.LockChat));
                    }
                    break;
                case 4:
                    if (position == enableLockChatRow) {
                        ((TextCheckCell) holder.itemView).setTextAndCheck(LocaleController.getString("EnableLockChat", messenger.com.prerrr.R.string.EnableLockChat), MyConfig.lockChatenableLockChat, false);
                    }
                    break;
                case 5:
                    if (position == infoRow) {
                        ((TextInfoPrivacyCell) holder.itemView).setText(LocaleController.getString("EnableLockChatInfo", messenger.com.prerrr.R.string.EnableLockChatInfo));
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
            if (position == headerRow) {
                return 3;
            } else if (position == enableLockChatRow) {
                return 4;
            }
            // Every position other than 0 and 1 is type 5; with three rows that is only infoRow.
            return 5;
        }
    }
}
