/*
 * Shows the hidden dialogs as a list of dialog cells, optionally behind a passcode overlay. The
 * adapter reads HiddenController's list on every count and bind, so a row's position is its index
 * in that list. Tapping a row turns the stored dialog id back into chat, user or secret-chat
 * arguments and opens a ChatActivity. A long press asks to remove the dialog; on confirm it is
 * toggled out of the hidden list, dialogs are re-sorted, the list is refreshed and
 * dialogsNeedReload is posted. The fragment observes dialogsNeedReload from creation until
 * destroy.
 */
package org.telegram.Others;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.DialogCell;
import org.telegram.ui.Cells.DialogsEmptyCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.PasscodeView;
import org.telegram.ui.Components.RecyclerListView;

public class HiddenFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private ListAdapter listAdapter;
    private RecyclerListView listView;
    private PasscodeView passcodeView;
    /**
     * Built from the arguments: a chat id is negated and a secret-chat id is shifted into the
     * upper 32 bits, so chat 7 gives -7 and enc 5 gives 21474836480.
     */
    private long dialog_id;

    @Override
    public boolean onFragmentCreate() {
        Bundle args = getArguments();
        if (args != null) {
            int chat_id = args.getInt("chat_id", 0);
            int user_id = args.getInt("user_id", 0);
            int enc_id = args.getInt("enc_id", 0);
            if (chat_id != 0) {
                dialog_id = -chat_id;
            } else if (user_id != 0) {
                dialog_id = user_id;
            } else if (enc_id != 0) {
                dialog_id = ((long) enc_id) << 32;
            } else {
                // With arguments but no non-zero id the fragment refuses to open; with no
                // arguments at all it opens with dialog_id 0.
                return false;
            }
        }
        // Paired with the removal in onFragmentDestroy so the observer does not outlive the
        // fragment.
        getNotificationCenter().addObserver(this, NotificationCenter.dialogsNeedReload);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        getNotificationCenter().removeObserver(this, NotificationCenter.dialogsNeedReload);
    }

    @Override
    public View createView(final Context context) {
        passcodeView = new PasscodeView(context);

        if (SharedConfig.passcodeHash.length() > 0 && !MyConfig.hiddenSectionEnterWithOutPassword) {
            // The overlay goes into the drawer container, above the whole screen, only when a
            // passcode is set and the config does not allow entry without it.
            parentLayout.getDrawerLayoutContainer().addView(passcodeView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
            passcodeView.onShow(true, false);
        }

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("HiddenChat", messenger.com.prerrr.R.string.HiddenChat));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    // The back button leaves as the back key does, so the overlay goes too.
                    if (passcodeView != null) {
                        passcodeView.destroyPassCodeView();
                    }
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        DialogsEmptyCell emptyView = new DialogsEmptyCell(context);
        // Shown by listView whenever the adapter count is zero.
        emptyView.setType(2);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listAdapter = new ListAdapter(context);
        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyView);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        listView.setOnItemClickListener((view, position) -> {
            if (listView == null || listView.getAdapter() == null) {
                return;
            }
            long dialog_id = 0;
            if (listView.getAdapter() == listAdapter) {
                // Position indexes the controller's list directly, matching onBindViewHolder.
                dialog_id = HiddenController.getInstance().getHideList().get(position);
            }
            if (dialog_id == 0) {
                return;
            }
            Bundle args = new Bundle();
            // An id whose lower 32 bits are 0 is a secret chat, and its upper 32 bits are passed as
            // enc_id. When high_id is 1, the full id is passed as chat_id. Otherwise the sign
            // decides between user and chat, and a chat id is passed negated back to positive.
            int high_id = (int) (dialog_id >> 32);
            // For example 21474836480 has lower bits 0 and upper bits 5, giving enc_id 5; 42 gives
            // user_id 42; -7 has upper bits -1 and is negative, giving chat_id 7.
            if ((int) dialog_id != 0) {
                if (high_id == 1) {
                    args.putLong("chat_id", dialog_id);
                } else {
                    if (dialog_id > 0) {
                        args.putLong("user_id", dialog_id);
                    } else if (dialog_id < 0) {
                        args.putLong("chat_id", -dialog_id);
                    }
                }
            } else {
                args.putLong("enc_id", high_id);
            }

            if (actionBar != null) {
                actionBar.closeSearchField();
            }
            // The chat opens only if checkCanOpenChat accepts these arguments.
            if (MessagesController.getInstance(currentAccount).checkCanOpenChat(args, HiddenFragment.this)) {
                presentFragment(new ChatActivity(args));
            }

        });

        listView.setOnItemLongClickListener((view, position) -> {
            if (listView == null || listView.getAdapter() == null) {
                return false;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The removing action sits on the negative button labelled OK, and Cancel on the
            // positive one.
            builder.setMessage(LocaleController.getString("FilterRemoveFrom", messenger.com.prerrr.R.string.FilterRemoveFrom));
            builder.setNegativeButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), (dialog, which) -> {
                long dialog_id = 0;
                if (listView.getAdapter() == listAdapter) {
                    // Uses the position captured at the long press, read again from the list when
                    // the user confirms.
                    dialog_id = HiddenController.getInstance().getHideList().get(position);
                }
                if (dialog_id == 0) {
                    return;
                }
                // The id came from the hide list, so update finds it hidden and removes it.
                HiddenController.getInstance().update(dialog_id);
                getMessagesController().sortDialogs(null);
                listAdapter.notifyDataSetChanged();
                dialog.cancel();
                // Posted with no arguments, so this fragment's own handler skips it; the refresh
                // here comes from notifyDataSetChanged above.
                getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload);
            });
            builder.setPositiveButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, which) -> dialog.cancel());
            builder.create().show();
            return false;
        });

        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.dialogsNeedReload) {
            if (listAdapter != null) {
                // Refreshes only when the notification carries at least one argument.
                if (args.length > 0) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (passcodeView != null) {
            // Removes the overlay before the normal back handling closes the fragment.
            passcodeView.destroyPassCodeView();
        }
        return super.onBackPressed();
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is the same kind of cell, so viewType is not consulted.
            View view = new DialogCell(null, mContext, true, true);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                // 0 is the default view type, the only one this adapter produces.
                case 0: {
                    DialogCell cell = (DialogCell) holder.itemView;
                    // The last row draws no separator.
                    cell.useSeparator = (position != getItemCount() - 1);
                    cell.setDialog(HiddenController.getInstance().getHideList().get(position), position, 12);
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return HiddenController.getInstance().getHideList().size();
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return false;
        }
    }

}
