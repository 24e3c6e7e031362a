/*
 * Builds a settings screen for contact-change tracking as a RecyclerListView whose rows are found
 * through int position fields, with an inner adapter that maps each position to a view type and
 * fills it with text from MyConfig. Tapping one of the three detail rows opens a BottomSheet. The
 * two radio sheets write one int to MyConfig and close, while the checkbox sheet flips boolean
 * flags and stays open. After each change a delayed notifyItemChanged redraws the matching row so
 * its summary shows the new MyConfig state. The position fields are filled in onFragmentCreate,
 * and both the adapter and the click listener compare adapter positions against them.
 */
package org.telegram.Others.ContacChange;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.Others.MyConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Every row lookup in this fragment compares an adapter position against the int fields below. A
 * field set to -1 matches no adapter position, so any branch that tests it is skipped.
 */
public class ContactChangeSettings extends BaseFragment {

    /**
     * Adapter positions of the rows actually listed, assigned in order by updateRows. rowCount is
     * the total that getItemCount reports.
     */
    private int settingHeaderRow;
    private int notShowedChangesFirstRow;
    private int defaultShowTypeRow;
    private int defaultShowTypeInfoRow;
    private int changetypeRow;
    private int typesOfContactChangesInfoRow;
    private int contacttypeRow;
    private int typesOfContactsSavedInfoRow;
    private int finalDividerRow;

    /**
     * Created in createView and read by the delayed notify calls and by updateRows, which notifies
     * it only once it exists.
     */
    private ListContactChangeAdapter listAdapter;
    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;

    /**
     * Indexes 0 to 6, assigned by updateBottomRows and counted in rowCountBottom, kept apart from
     * rowCount and the list positions above.
     */
    private int photoChangeRow;
    private int photoRemoveRow;
    private int phoneNumberChangeRow;
    private int nameChangeRow;
    private int userNameChangeRow;
    private int blockedChangeRow;
    private int unBlockedChangeRow;

    private int rowCountBottom;
    private int rowCount;
    /**
     * Numbers the seven change kinds in the same order as the checkbox tags in the change-type
     * sheet: photoChangeRow=0, photoRemoveRow=1, phoneNumberChangeRow=2, nameChangeRow=3,
     * userNameChangeRow=4, blockedChangeRow=5 and unBlockedChangeRow=6, leaving rowCountBottom at
     * 7.
     */
    private void updateBottomRows() {
        rowCountBottom = 0;

        photoChangeRow = rowCountBottom++;
        photoRemoveRow = rowCountBottom++;
        phoneNumberChangeRow = rowCountBottom++;
        nameChangeRow = rowCountBottom++;
        userNameChangeRow = rowCountBottom++;
        blockedChangeRow = rowCountBottom++;
        unBlockedChangeRow = rowCountBottom++;

    }
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateBottomRows();
        updateRows();
        return true;
    }
    /**
     * Hands out positions in display order, so settingHeaderRow=0, defaultShowTypeRow=1,
     * defaultShowTypeInfoRow=2, changetypeRow=3, typesOfContactChangesInfoRow=4, contacttypeRow=5,
     * typesOfContactsSavedInfoRow=6, finalDividerRow=7, and rowCount ends at 8. Inserting another
     * rowCount++ shifts every later position by one, and getItemViewType must then learn the new
     * field.
     */
    private void updateRows() {
        rowCount = 0;

        settingHeaderRow = rowCount++;
        // Set to -1 instead of taking a position, so the toggle row is not listed, and the checks
        // for it in the click listener, isEnabled and getItemViewType never match.
        notShowedChangesFirstRow = -1;
        defaultShowTypeRow = rowCount++;
        defaultShowTypeInfoRow = rowCount++;
        changetypeRow = rowCount++;

        typesOfContactChangesInfoRow = rowCount++;
        contacttypeRow = rowCount++;

        typesOfContactsSavedInfoRow = rowCount++;

        finalDividerRow = rowCount++;

        // On the first call from onFragmentCreate the adapter does not exist yet. Only a later
        // rebuild needs to tell the list that every position may have moved.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // Title text comes from LocaleController with a resource from a separate R class, used the
        // same way for every string on this screen.
        actionBar.setTitle(LocaleController.getString("ContactChanges", messenger.com.prerrr.R.string.ContactChanges));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        // The back arrow set above reports id -1, which closes this fragment. No other menu items
        // are added.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // Built before the list is created because setAdapter below needs it, and the sheet
        // listeners reach it later through the field.
        listAdapter = new ListContactChangeAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off, and so are the item animator and layout
        // animation below. A delayed notifyItemChanged therefore just rebinds the row in place.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));
        // Dispatches on which position field the tapped position equals. A position that matches
        // none of them, such as the header, info or divider rows (which isEnabled does not mark as
        // enabled anyway), falls through and does nothing.
        listView.setOnItemClickListener((view, position) -> {
            if (position == notShowedChangesFirstRow) {
                return;
            } else if (position == defaultShowTypeRow) {
                // Option sheet for the default show type. labels and values are filled in pairs,
                // so index a gives both the text and the stored value.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<Integer> values = new ArrayList<>();

                labels.add(LocaleController.getString("ShowChangedUsers", messenger.com.prerrr.R.string.ShowChangedUsers));
                // values holds the value stored in MyConfig for each label at the same index in
                // labels. Each cell's tag is its index, and the click handler maps that tag back
                // through values. Both lists must keep the same order and length.
                values.add(0);

                labels.add(LocaleController.getString("ShowAllChanges", messenger.com.prerrr.R.string.ShowAllChanges));
                values.add(1);

                final BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                // The header sits in its own FrameLayout at the top of the vertical LinearLayout,
                // and the option cells are appended below it.
                FrameLayout frameLayoutBottomSheet = new FrameLayout(context);
                linearLayout.addView(frameLayoutBottomSheet);

                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("DefaultShowType", messenger.com.prerrr.R.string.DefaultShowType));
                frameLayoutBottomSheet.addView(headerCell);
                // A cell starts checked when MyConfig's current value equals values[a]. For
                // example, a stored 1 checks only the second cell, ShowAllChanges.
                for (int a = 0; a < labels.size(); a++) {
                    RadioColorCell cell = new RadioColorCell(context);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell.setTag(a);
                    cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    cell.setTextAndValue(labels.get(a), MyConfig.defaultShowTypeInContactChange == values.get(a));
                    linearLayout.addView(cell);
                    // Saves the chosen value, schedules a redraw of the summary row on the UI
                    // thread 500 ms later, and closes the sheet at once through the builder's
                    // dismiss runnable.
                    cell.setOnClickListener(v -> {
                        MyConfig.setDefaultShowTypeInContactChange(values.get((Integer) v.getTag()));
                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(defaultShowTypeRow);
                        }, 500);
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);

                showDialog(builder.create());
            } else if (position == changetypeRow) {
                // Multi-select sheet for which kinds of contact change are kept. Each label's
                // index becomes its cell tag, and the listener's tag branches 0 to 6 must follow
                // the same order as these adds.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<Integer> values = new ArrayList<>();
                // initialChecks keeps a snapshot of each flag, taken when the sheet opens, so the
                // checkboxes start in the saved state. Later toggles read MyConfig directly, not
                // this list.
                ArrayList<Boolean> initialChecks = new ArrayList<>();

                labels.add(LocaleController.getString("PhotoChange", messenger.com.prerrr.R.string.PhotoChange));
                initialChecks.add(MyConfig.photoChange);
                values.add(0);

                labels.add(LocaleController.getString("PhotoRemoveChange", messenger.com.prerrr.R.string.PhotoRemoveChange));
                initialChecks.add(MyConfig.photoRemoveChange);
                values.add(1);

                labels.add(LocaleController.getString("Phonenumberchange", messenger.com.prerrr.R.string.Phonenumberchange));
                initialChecks.add(MyConfig.phoneNumberChange);
                values.add(2);

                labels.add(LocaleController.getString("NameChange", messenger.com.prerrr.R.string.NameChange));
                initialChecks.add(MyConfig.nameChange);
                values.add(3);

                labels.add(LocaleController.getString("UsernameChange", messenger.com.prerrr.R.string.UsernameChange));
                initialChecks.add(MyConfig.usernameChange);
                values.add(4);

                labels.add(LocaleController.getString("BlockedChange", messenger.com.prerrr.R.string.BlockedChange));
                initialChecks.add(MyConfig.blockedChange);
                values.add(5);

                labels.add(LocaleController.getString("UnBlockedChange", messenger.com.prerrr.R.string.UnBlockedChange));
                initialChecks.add(MyConfig.unBlockedChange);
                values.add(6);

                // Laid out like the radio sheet: a header in a FrameLayout, then one CheckBoxCell
                // per label in a vertical LinearLayout.
                final BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout frameLayoutBottomSheet = new FrameLayout(context);
                linearLayout.addView(frameLayoutBottomSheet);

                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ChangeType", messenger.com.prerrr.R.string.ChangeType));
                frameLayoutBottomSheet.addView(headerCell);

                for (int a = 0; a < labels.size(); a++) {
                    CheckBoxCell cell = new CheckBoxCell(context, 1);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell.setTag(a);
                    // The empty string is the cell's value text, and the checked state comes from
                    // the snapshot taken when the sheet opened.
                    cell.setText(labels.get(a), "", initialChecks.get(a), true);
                    linearLayout.addView(cell);
                    // Each tag flips one MyConfig flag, then reads that flag back to set the
                    // checkbox with animation, so the box always shows the stored state. A tag
                    // outside 0 to 6 changes nothing. The sheet is not dismissed, so several kinds
                    // can be toggled in one visit.
                    cell.setOnClickListener(v -> {
                        Integer tag = (Integer) v.getTag();

                        if (tag == 0) {
                            MyConfig.togglePhotoChange();
                            cell.setChecked(MyConfig.photoChange, true);
                        } else if (tag == 1) {
                            MyConfig.togglePhotoRemoveChange();
                            cell.setChecked(MyConfig.photoRemoveChange, true);
                        } else if (tag == 2) {
                            MyConfig.togglePhoneNumberChange();
                            cell.setChecked(MyConfig.phoneNumberChange, true);
                        } else if (tag == 3) {
                            MyConfig.toggleNameChange();
                            cell.setChecked(MyConfig.nameChange, true);
                        } else if (tag == 4) {
                            MyConfig.toggleUsernameChange();
                            cell.setChecked(MyConfig.usernameChange, true);
                        } else if (tag == 5) {
                            MyConfig.toggleBlockedChange();
                            cell.setChecked(MyConfig.blockedChange, true);
                        } else if (tag == 6) {
                            MyConfig.toggleUnBlockedChange();
                            cell.setChecked(MyConfig.unBlockedChange, true);
                        }

                        // Each tap schedules its own redraw of the change-type summary 500 ms
                        // later, so quick taps queue several redraws of the same row.
                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(changetypeRow);
                        }, 500);

                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == contacttypeRow) {
                // Single-choice sheet for which contacts changes are kept. Values 0 to 3 here line
                // up with the cases in onBindViewHolder's contact-type switch.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<Integer> values = new ArrayList<>();

                labels.add(LocaleController.getString("AllUsers", messenger.com.prerrr.R.string.AllUsers));
                values.add(0);

                labels.add(LocaleController.getString("AllDeviceContacts", messenger.com.prerrr.R.string.AllDeviceContacts));
                values.add(1);

                labels.add(LocaleController.getString("MutualContacts", messenger.com.prerrr.R.string.MutualContacts));
                values.add(2);

                labels.add(LocaleController.getString("DontSaveContactChanges", messenger.com.prerrr.R.string.DontSaveContactChanges));
                values.add(3);

                final BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout frameLayoutBottomSheet = new FrameLayout(context);
                linearLayout.addView(frameLayoutBottomSheet);

                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ContactType", messenger.com.prerrr.R.string.ContactType));
                frameLayoutBottomSheet.addView(headerCell);
                for (int a = 0; a < labels.size(); a++) {
                    RadioColorCell cell = new RadioColorCell(context);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell.setTag(a);
                    cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // Marks the cell whose value equals the stored contact type. If the stored
                    // value is outside 0 to 3, no cell starts checked.
                    cell.setTextAndValue(labels.get(a), MyConfig.contacttypeInContactChange == values.get(a));
                    linearLayout.addView(cell);
                    // Stores the picked value, redraws the contact-type row after 500 ms, and
                    // dismisses the sheet, as in the default-show-type sheet.
                    cell.setOnClickListener(v -> {
                        MyConfig.setContacttypeInContactChange(values.get((Integer) v.getTag()));
                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(contacttypeRow);
                        }, 500);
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
     * Turns each position into a view type and binds that row's text from MyConfig. Every decision
     * rests on the position fields of the enclosing fragment.
     */
    private class ListContactChangeAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;
        private ListContactChangeAdapter(Context context) {
            this.context = context;
        }
        /**
         * Only the three detail rows and the toggle row can be selected. Since the toggle row's
         * field is -1, in practice just the three detail rows respond to taps.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == notShowedChangesFirstRow || position == defaultShowTypeRow || position == changetypeRow || position == contacttypeRow;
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
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 5:
                    // The shadow drawable is layered over a full-size white ColorDrawable, so the
                    // space around the divider is white instead of the gray window color.
                    view = new ShadowSectionCell(context, 30);
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundWhite)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 6:
                case 7:
                    break;
            }
            // Every row fills the list width and takes the height of its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds in two steps, first by view type and then by position. A type-1 or type-4 cell
            // whose position matches no branch keeps whatever text it had before.
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", messenger.com.prerrr.R.string.Settings));
                    }
                    break;

                case 2:
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == notShowedChangesFirstRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("NotShowedChangesFirst", messenger.com.prerrr.R.string.NotShowedChangesFirst), LocaleController.getString("NotShowedChangesFirstDes", messenger.com.prerrr.R.string.NotShowedChangesFirstDes), MyConfig.notShowedChangesFirstDes, true, true);
                    }
                    break;

                case 3:
                    TextDetailSettingsCell detailCell = (TextDetailSettingsCell) holder.itemView;
                    if (position == defaultShowTypeRow) {
                        // Any stored value other than 1 reads as ShowChangedUsers, so 0 and
                        // unexpected values show the same label.
                        String value = MyConfig.defaultShowTypeInContactChange != 1 ? LocaleController.getString("ShowChangedUsers", messenger.com.prerrr.R.string.ShowChangedUsers) : LocaleController.getString("ShowAllChanges", messenger.com.prerrr.R.string.ShowAllChanges);
                        detailCell.setTextAndValue(LocaleController.getString("DefaultShowType", messenger.com.prerrr.R.string.DefaultShowType), value, false);
                    } else if (position == changetypeRow) {
                        // Summary of the enabled change kinds, joined with ", " in a fixed order,
                        // with a separator added only when text is already present. For example,
                        // with only photoChange and nameChange on, the value is the PhotoChange
                        // string, then ", ", then the NameChange string. With none on it stays
                        // empty.
                        detailCell.setMultilineDetail(true);
                        String value = "";
                        if (MyConfig.photoChange) {
                            value += LocaleController.getString("PhotoChange", messenger.com.prerrr.R.string.PhotoChange);
                        }
                        if (MyConfig.photoRemoveChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("PhotoRemoveChange", messenger.com.prerrr.R.string.PhotoRemoveChange);
                        }
                        if (MyConfig.phoneNumberChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("Phonenumberchange", messenger.com.prerrr.R.string.Phonenumberchange);
                        }
                        if (MyConfig.nameChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("NameChange", messenger.com.prerrr.R.string.NameChange);
                        }
                        if (MyConfig.usernameChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("UsernameChange", messenger.com.prerrr.R.string.UsernameChange);
                        }
                        if (MyConfig.blockedChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("BlockedChange", messenger.com.prerrr.R.string.BlockedChange);
                        }
                        if (MyConfig.unBlockedChange) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("UnBlockedChange", messenger.com.prerrr.R.string.UnBlockedChange);
                        }
                        if (value.length() == 0) {
                            value = "";
                        }
                        detailCell.setTextAndValue(LocaleController.getString("ChangeType", messenger.com.prerrr.R.string.ChangeType), value, false);

                    } else if (position == contacttypeRow) {
                        String value;
                        // Maps the stored contact type to its label. Values outside 0 to 3 fall
                        // back to the AllUsers label, the same as 0.
                        switch (MyConfig.contacttypeInContactChange) {
                            case 0:
                                value = LocaleController.getString("AllUsers", messenger.com.prerrr.R.string.AllUsers);
                                break;
                            case 1:
                                value = LocaleController.getString("AllDeviceContacts", messenger.com.prerrr.R.string.AllDeviceContacts);
                                break;
                            case 2:
                                value = LocaleController.getString("MutualContacts", messenger.com.prerrr.R.string.MutualContacts);
                                break;
                            case 3:
                                value = LocaleController.getString("DontSaveContactChanges", messenger.com.prerrr.R.string.DontSaveContactChanges);
                                break;
                            default:
                                value = LocaleController.getString("AllUsers", messenger.com.prerrr.R.string.AllUsers);
                                break;
                        }

                        detailCell.setTextAndValue(LocaleController.getString("ContactType", messenger.com.prerrr.R.string.ContactType), value, false);

                    }
                    break;

                case 4:
                    // Each of the three explanation rows sits under the row it describes and uses
                    // the grey divider drawable as background, which draws the section's bottom
                    // edge.
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;

                    if (position == defaultShowTypeInfoRow) {
                        privacyCell.setText(LocaleController.getString("DefaultShowTypeOfContactChangePage", messenger.com.prerrr.R.string.DefaultShowTypeOfContactChangePage));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == typesOfContactChangesInfoRow) {
                        privacyCell.setText(LocaleController.getString("TypesOfContactChangesThatShouldBeSaved", messenger.com.prerrr.R.string.TypesOfContactChangesThatShouldBeSaved));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == typesOfContactsSavedInfoRow) {
                        privacyCell.setText(LocaleController.getString("TypesOfContactsWithSelect", messenger.com.prerrr.R.string.TypesOfContactsWithSelect));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;

            }

        }
        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int i) {
            if (i == settingHeaderRow) {
                return 1;
            } else if (i == notShowedChangesFirstRow) {
                return 2;
            } else if (i == defaultShowTypeRow || i == changetypeRow || i == contacttypeRow) {
                return 3;
            } else if (i == defaultShowTypeInfoRow || i == typesOfContactChangesInfoRow || i == typesOfContactsSavedInfoRow) {
                return 4;
            } else if (i == finalDividerRow) {
                return 5;
            } else {
                return 7;
            }
        }
    }

}
