/*
 * A screen with one action row and an explanatory footer. Tapping the row opens a confirmation,
 * and only its positive button calls deleteAccount, which sends an account-deletion request for
 * currentAccount. The reply is handled on the UI thread. The response body is ignored; only
 * whether an error came back decides between logging out and showing error.text. The adapter
 * builds cells by view type but binds them by position, so the two must agree on which row is
 * which.
 */
package org.telegram.Others;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Deletes the current account after a confirmation. A request answered without error logs the
 * account out and closes the screen; an error is shown with its text.
 */
public class DeleteAccountActivity extends BaseFragment {

    private RecyclerListView listView;
    private ListAdapter listAdapter;

    /**
     * Positions set by updateRows and compared in the click listener and the adapter.
     */
    private int rowCount;
    private int deleteAccountRow;
    private int infoRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Numbered before createView so the adapter's count is ready.
        updateRows();
        return true;
    }

    private void updateRows() {
        rowCount = 0;
        // Delete row at 0, info footer at 1, rowCount 2.
        deleteAccountRow = rowCount++;
        infoRow = rowCount++;

        // Null on the first call from onFragmentCreate.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("DeleteAccount", messenger.com.prerrr.R.string.DeleteAccount));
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
            if (position == deleteAccountRow) {
                Activity parentActivity = getParentActivity();
                // A detached fragment has no activity to host the dialog, so the tap does nothing.
                if (parentActivity == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
                builder.setTitle(LocaleController.getString("DeleteAccount", messenger.com.prerrr.R.string.DeleteAccount));
                builder.setMessage(LocaleController.getString("AreYouSure", messenger.com.prerrr.R.string.AreYouSure));
                // The request is sent only from here, after the user confirms.
                builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), (dialog, which) -> deleteAccount());
                builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, which) -> dialog.dismiss());
                showDialog(builder.create());
            }
        });

        return fragmentView;
    }

    private void deleteAccount() {
        TLRPC.TL_account_deleteAccount req = new TLRPC.TL_account_deleteAccount();
        // The same fixed reason text is sent with every deletion.
        req.reason = "Deleted by the user";
        // The callback is posted to the UI thread before it touches the fragment or shows dialogs.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                // The account is logged out before the screen closes.
                MessagesController.getInstance(currentAccount).performLogout(0);
                finishFragment();
            } else {
                Activity parentActivity = getParentActivity();
                // If the screen has gone by the time the error arrives, the error is dropped
                // without being shown.
                if (parentActivity == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
                builder.setTitle(LocaleController.getString("DeleteAccount", messenger.com.prerrr.R.string.DeleteAccount));
                // The error's own text is shown as received, without going through
                // LocaleController.
                builder.setMessage(error.text);
                builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), (dialog, which) -> dialog.dismiss());
                showDialog(builder.create());
            }
        }));
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the delete row reacts to taps; the footer does not.
            return holder.getAdapterPosition() == deleteAccountRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Type 2 builds the action cell on a white background. Any other type builds the
            // footer with the grey shadow.
            if (viewType == 2) {
                view = new TextSettingsCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
            } else {
                view = new TextInfoPrivacyCell(context);
                view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding goes by position, so these casts hold only while deleteAccountRow maps to
            // type 2 and infoRow to any other type.
            if (position == deleteAccountRow) {
                ((TextSettingsCell) holder.itemView).setTextAndIcon(LocaleController.getString("DeleteAccount", messenger.com.prerrr.R.string.DeleteAccount), R.drawable.menu_delete_account, false);
            } else if (position == infoRow) {
                ((TextInfoPrivacyCell) holder.itemView).setText(LocaleController.getString("DeleteAccountInfo", messenger.com.prerrr.R.string.DeleteAccountInfo));
            }
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // 5 is only some value other than 2, because onCreateViewHolder tests for 2 alone.
            if (position == deleteAccountRow) {
                return 2;
            }
            return 5;
        }
    }
}
