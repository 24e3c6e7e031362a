/*
 * Lists the current account's contacts with a check box each and applies the selection when the
 * done button is pressed. onFragmentCreate reads the type from the arguments and collects the
 * contact users once, and list positions are indices into that users list. A tap adds or removes
 * the user's id in selectedIds and updates the box. The adapter reads the same list when binding,
 * so checks survive recycling. On done, type 2 stores each selected id in MyConfig, any other type
 * just closes the screen, and back closes it without storing anything.
 */
package org.telegram.Others;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Lists the account's contacts with a check box each. The done button applies the choice for the
 * type given in the arguments; type 2 marks the chosen contacts as special.
 */
public class MultiSelectContactActivity extends BaseFragment {

    /**
     * Menu item id for the done button; -1 is the back button.
     */
    private static final int done_button = 1;

    private int type;
    private RecyclerListView listView;
    private ListAdapter listAdapter;
    private ArrayList<TLRPC.User> users = new ArrayList<>();
    private ArrayList<Long> selectedIds = new ArrayList<>();

    public MultiSelectContactActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Bundle.getInt returns 0 when the key is absent, which matches no handled type, so done
        // then only closes the screen.
        type = arguments.getInt("type");
        ArrayList<TLRPC.TL_contact> contacts = ContactsController.getInstance(currentAccount).contacts;
        for (int i = 0; i < contacts.size(); i++) {
            // A contact holds only a user id; when MessagesController returns null for that id,
            // the contact is left out, so users can be shorter than contacts.
            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(contacts.get(i).user_id);
            if (user != null) {
                users.add(user);
            }
        }
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Contacts", messenger.com.prerrr.R.string.Contacts));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == done_button) {
                    if (type == 2) {
                        // Each id is stored under a key built from it; for example, id 42 gives
                        // the key "specific_c42" with the value 42.
                        for (long userId : selectedIds) {
                            MyConfig.setLongValue("specific_c" + userId, userId);
                        }
                    }
                    finishFragment();
                }
            }
        });
        actionBar.createMenu().addItem(done_button, R.drawable.add);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter = new ListAdapter(context));
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        listView.setOnItemClickListener((view, position) -> {
            // Boxed as Long so that remove below resolves to the remove(Object) overload and drops
            // the id itself, not the element at an index.
            Long userId = users.get(position).id;
            // A tap selects an id not yet in the list and deselects one that is, so the list holds
            // each id at most once; contains scans it linearly.
            boolean checked = !selectedIds.contains(userId);
            if (checked) {
                selectedIds.add(userId);
            } else {
                selectedIds.remove(userId);
            }
            ((CheckBoxCell) view).setChecked(checked, true);
        });

        return fragmentView;
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new CheckBoxCell(context, 1);
            view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The check state comes from selectedIds on every bind, and the final argument is
            // false only for the last user.
            TLRPC.User user = users.get(position);
            ((CheckBoxCell) holder.itemView).setText(UserObject.getUserName(user), "", selectedIds.contains(user.id), position != users.size() - 1);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
