/*
 * Lists contacts recorded as changed, read from the local SQLite handler for the selected account
 * and matched against users the MessagesController already holds. The fragment builds an action
 * bar with a menu for wiping all entries or opening settings, plus a RecyclerListView backed by
 * the inner adapter. The adapter fills the shared userChangeList when it is built, on resume and
 * after each deletion, and the click handlers index into that same list by position. Both delete
 * paths write to the database first, then reload the list and notify the adapter.
 */
package org.telegram.Others.ContacChange;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.telegram.SQLite.DatabaseHandler;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ProfileActivity;

public class ContactChangeActivity extends BaseFragment {

    private RecyclerListView listView;
    /**
     * Shared by the fragment and the adapter. It keeps only rows whose id resolves to a cached
     * TLRPC.User, so it can hold fewer entries than the database, and list positions refer to this
     * list rather than to database rows.
     */
    private List<UserChange> userChangeList = new ArrayList<>();
    private ListAdapter listAdapter;
    ActionBarMenuItem moreitem;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ContactChanges", messenger.com.prerrr.R.string.ContactChanges));
        // Sub-item ids 101 and 102 are matched in onItemClick below, and the handler treats -1 as
        // the back button and finishes the fragment.
        moreitem = actionBar.createMenu().addItem(34, R.drawable.ic_ab_other);
        moreitem.addSubItem(101, R.drawable.msg_delete, LocaleController.getString("DeleteAll", messenger.com.prerrr.R.string.DeleteAll));
        moreitem.addSubItem(102, R.drawable.menu_settings, LocaleController.getString("Settings", messenger.com.prerrr.R.string.Settings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }else if (id == 101) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(LocaleController.getString("DeleteAllContactChanges", messenger.com.prerrr.R.string.DeleteAllContactChanges));
                    builder.setMessage(LocaleController.getString("AreYouSure", messenger.com.prerrr.R.string.AreYouSure));
                    final AlertDialog dialog = builder.create();
                    builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), (dialogInterface, i) -> {
                        // Removes every stored change for the selected account, so the reload that
                        // follows yields an empty list.
                        new DatabaseHandler(context, UserConfig.selectedAccount).clearContactChange();
                        userChangeList.clear();
                        // loadUserChanges clears the list itself, so the clear just before it only
                        // empties the list earlier.
                        listAdapter.loadUserChanges();
                        listAdapter.notifyDataSetChanged();
                        dialog.cancel();
                    });
                    builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialogInterface, which) -> dialogInterface.cancel());
                    dialog.show();
                }else if (id == 102) {
                    presentFragment(new ContactChangeSettings());
                }
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setEmptyView(listView);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        listAdapter = new ListAdapter(context);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener((view, position) -> {
            if (listView == null || listView.getAdapter() == null) {
                return;
            }
            // Positions map straight into userChangeList, which the adapter rebuilds from the
            // database; a click always reads the list as last loaded.
            UserChange item = userChangeList.get(position);
            if (item == null) {
                return;
            }
            Bundle args = new Bundle();
            // Opens the profile by passing the user's id under the key "user_id".
            args.putLong("user_id", item.user.id);
            presentFragment(new ProfileActivity(args));

        });
        listView.setOnItemLongClickListener((view, position) -> {
            if (listView == null || listView.getAdapter() == null) {
                return false;
            }
            // The position is read against the list as last loaded, so it must still match the row
            // that was pressed.
            UserChange userChange = userChangeList.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
            builder.setMessage("Delete " + userChange.user.first_name + " from contact change");
            final Dialog dialog = builder.create();
            builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Deletes the rows for this user id only, then rebuilds the list from the
                    // database so removed entries disappear.
                    new DatabaseHandler(context, UserConfig.selectedAccount).deleteContactChange(userChange.user.id);
                    userChangeList.clear();
                    listAdapter.loadUserChanges();
                    listAdapter.notifyDataSetChanged();
                    dialogInterface.cancel();
                }
            });
            builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.show();

            return false;
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // listAdapter is only assigned in createView, so the guard skips the reload when no view
        // has been built. Reloading here lets entries added or removed while another fragment was
        // on top show up on return.
        if (listAdapter != null) {
            listAdapter.loadUserChanges();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds userChangeList to ContactChangeCell rows and owns the reload from the database, which
     * the fragment calls before every notifyDataSetChanged.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
            loadUserChanges();
        }

        /**
         * Clears and refills userChangeList in the order getLocalUsers returns the rows, and looks
         * up each id in the MessagesController for currentAccount. Ids with no cached user are
         * dropped. For example, three stored rows where one id is not cached give a two-entry
         * list. The database is opened for UserConfig.selectedAccount, while the lookup uses the
         * fragment's currentAccount.
         */
        public void loadUserChanges() {
            userChangeList.clear();
            DatabaseHandler db = new DatabaseHandler(mContext, UserConfig.selectedAccount);
            List<DatabaseHandler.LocalUser> allUsers = db.getLocalUsers();
            for (DatabaseHandler.LocalUser user : allUsers) {
                TLRPC.User changedUser = MessagesController.getInstance(currentAccount).getUser(user.id);
                if (changedUser != null) {
                    UserChange userChange = new UserChange();
                    userChange.user = changedUser;
                    userChange.date = user.date;
                    userChangeList.add(userChange);
                }
            }
        }


        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row is selectable, so each one reaches the click and long-click listeners.
            return true;
        }

        @Override
        public int getItemCount() {
            // The list is created at declaration, so this normally returns its size; the null
            // branch only guards against a cleared field.
            return userChangeList == null ? 0 : userChangeList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new ContactChangeCell(mContext);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactChangeCell userCell = (ContactChangeCell) holder.itemView;
            UserChange userChange = userChangeList.get(position);
            // Cells are recycled, so the avatar listener is replaced on each bind so that it opens
            // the picture of the user now shown.
            userCell.setAvatarImageViewClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    userCell.openPic(userChange.user.id);
                }
            });
            // The name falls back from first name, to "+" plus the phone, to an empty string. For
            // example, a null first name and phone "12345" give "+12345".
            if (userChange.user.first_name != null) {
                userCell.setName(userChange.user.first_name);
            } else {
                userCell.setName(userChange.user.phone != null ? "+" + userChange.user.phone : "");
            }
            // The stored date is passed unchanged to formatLocationUpdateDate and the result is
            // shown through setAbout.
            String date = LocaleController.formatLocationUpdateDate(userChange.date);

            userCell.setAbout(date);
            userCell.setUser(userChange.user);
        }

        @Override
        public int getItemViewType(int i) {
            // There is a single view type, so every row is created as a ContactChangeCell.
            return 0;
        }
    }

    /**
     * Pairs a resolved user with the date stored in its database row. It is built only in
     * loadUserChanges.
     */
    private class UserChange {
        public TLRPC.User user;
        public long date;
    }
}
