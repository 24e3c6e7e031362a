/*
 * Presents a voice-effect settings screen in which each list row stands for one numeric effect
 * code that it writes into MyConfig.voiceChangerType. onFragmentCreate must run before createView
 * because it assigns the row positions that the click listener, getItemViewType and
 * onBindViewHolder all compare against, and rowCount sets the list length. Two rows also open a
 * bottom sheet for an extra value: a speed level stored with setRecordSpeedThickOrThin, or a
 * transpose step stored with setVoiceChangerTranspose. After each change the list or the single
 * row is refreshed, so checked states and values are read back from MyConfig. The reset menu item
 * returns the effect to code 0 and rebuilds every fragment.
 */
package org.telegram.Others;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import messenger.com.prerrr.R;

import org.telegram.Others.Cells.VoiceRadioButtonCell;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

public class VoicChanger extends BaseFragment {


    private VAdapter listAdapter;
    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    /**
     * Row positions for each option; a value of -1 never equals an adapter position, since those
     * start at 0, so that option is neither shown nor clickable.
     */
    private int normalRow;
    private int roboticRow;
    private int alienRow;
    private int hoarseRow;
    private int childRow;
    private int fasterOrSlowerRow;
    private int modulationRow;
    private int mouseRow;
    private int infoLastRow;
    private int rowCount;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Rows are numbered in the order they are assigned, so moving an assignment moves the row;
        // the current order gives normal 0, robotic 1, alien 2, hoarse 3, modulation 4, info 5,
        // and rowCount ends at 6.
        rowCount = 0;
        normalRow = rowCount++;
        // -1 keeps a row hidden
        fasterOrSlowerRow = -1;
        roboticRow = rowCount++;
        alienRow = rowCount++;
        hoarseRow = rowCount++;
        modulationRow = rowCount++;
        childRow = -1;
        mouseRow = -1;
        infoLastRow = rowCount++;
        return true;
    }

    private void resetMe() {

        // Without an attached activity there is nothing to build the dialog from, so the reset
        // does nothing.
        if (getParentActivity() == null) {
            return;
        }

        Activity parentActivity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // Confirming writes code 0 only when another effect is active, then calls
        // rebuildAllFragments on the host, which must be a LaunchActivity for the cast to succeed;
        // cancelling just dismisses the dialog.
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialog, which) -> {

            if (MyConfig.voiceChangerType != 0)
                MyConfig.setVoiceChangerType(0);

            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("VoiceChanger", R.string.VoiceChanger));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarMenu menu = actionBar.createMenu();
        // Menu item id 1 has its own click listener, so the action bar's onItemClick above only
        // handles the back id -1.
        menu.addItem(1, org.telegram.messenger.R.drawable.msg_reset).setOnClickListener(v -> resetMe());


        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));

        FrameLayout frameLayout = (FrameLayout) fragmentView;
        listAdapter = new VAdapter(context);

        listView = new RecyclerListView(context);
        listView.setAdapter(listAdapter);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        frameLayout.addView(listView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Maps each row to an effect code: normal 0, faster or slower 1, robotic 2, alien
                // 3, hoarse 4, modulation 5, child 6, mouse 7; for example tapping position 3
                // (hoarse) stores 4. The code is written before a sheet opens, so the effect stays
                // selected even if the sheet is closed without a choice.
                if (position == normalRow) {
                    MyConfig.setVoiceChangerType(0);
                } else if (position == fasterOrSlowerRow) {
                    MyConfig.setVoiceChangerType(1);
                    showRecordSpeedSheet(context);
                } else if (position == roboticRow) {
                    MyConfig.setVoiceChangerType(2);
                } else if (position == alienRow) {
                    MyConfig.setVoiceChangerType(3);
                } else if (position == hoarseRow) {
                    MyConfig.setVoiceChangerType(4);
                } else if (position == modulationRow) {
                    MyConfig.setVoiceChangerType(5);
                    showModulationSheet(context);
                } else if (position == childRow) {
                    MyConfig.setVoiceChangerType(6);
                } else if (position == mouseRow) {
                    MyConfig.setVoiceChangerType(7);
                }
                // A full refresh is needed because the previously checked row must also be rebound
                // to clear its radio; a tap on the info row matches no branch but still triggers
                // this refresh.
                listAdapter.notifyDataSetChanged();
            }
        });
        return fragmentView;
    }


    /**
     * Builds rows by the view types from getItemViewType: 0 plain radio rows, 1 radio rows with a
     * value column, 2 the info footer, 3 a fallback for positions matching no row.
     */
    private class VAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public VAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 3 gets an unstyled VoiceRadioButtonCell, and onBindViewHolder has no case for
            // it, so such a row is left as created.
            View view = null;
            switch (viewType) {
                case 0:
                    view = new RadioCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 1:
                    view = new VoiceRadioButtonCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundDrawable(Theme.getThemedDrawable(context, org.telegram.messenger.R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    break;
                case 3:
                    view = new VoiceRadioButtonCell(context);
                    break;

            }
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0:
                    RadioCell radioCell = (RadioCell) holder.itemView;

                    // A radio is checked when the stored effect code equals this row's code, the
                    // same codes the click listener writes.
                    if (position == normalRow) {
                        radioCell.setText(LocaleController.getString("Normall", R.string.Normall), MyConfig.voiceChangerType == 0, true);
                    } else if (position == roboticRow) {
                        radioCell.setText(LocaleController.getString("Robotic", R.string.Robotic), MyConfig.voiceChangerType == 2, true);

                    } else if (position == alienRow) {
                        radioCell.setText(LocaleController.getString("Alien", R.string.Alien), MyConfig.voiceChangerType == 3, true);

                    } else if (position == hoarseRow) {
                        radioCell.setText(LocaleController.getString("Hoarse", R.string.Hoarse), MyConfig.voiceChangerType == 4, true);

                    } else if (position == childRow) {
                        radioCell.setText(LocaleController.getString("Child", R.string.Child), MyConfig.voiceChangerType == 6, true);

                    } else if (position == mouseRow) {
                        radioCell.setText(LocaleController.getString("Mouse", R.string.Mouse), MyConfig.voiceChangerType == 7, false);

                    }
                    break;
                case 1:
                    VoiceRadioButtonCell voiceButtonCell = (VoiceRadioButtonCell) holder.itemView;

                    if (position == fasterOrSlowerRow) {
                        // The stored speed is truncated to int before matching: 1, 2 and 4 get
                        // their own labels and any other value falls to HighThin, so a stored 3
                        // shows HighThin, and so does 0 or 5.
                        int speed = (int) MyConfig.recordSpeedThickOrThin;

                        String speedLabel;

                        if (speed == 1) {
                            speedLabel = LocaleController.getString("VeryLowVeryThick", R.string.VeryLowVeryThick);
                        } else if (speed == 2) {
                            speedLabel = LocaleController.getString("LowThick", R.string.LowThick);
                        } else if (speed == 4) {
                            speedLabel = LocaleController.getString("VeryHighVeryThin", R.string.VeryHighVeryThin);
                        } else {
                            speedLabel = LocaleController.getString("HighThin", R.string.HighThin);
                        }

                        voiceButtonCell.setTextAndValue(LocaleController.getString("FasterOrSlower", R.string.FasterOrSlower), speedLabel, true, MyConfig.voiceChangerType == 1);

                    } else if (position == modulationRow) {
                        // The value column shows the stored transpose amount as text, the number
                        // the modulation sheet's picker saves.
                        voiceButtonCell.setTextAndValue(LocaleController.getString("Modulation", R.string.Modulation), String.valueOf(MyConfig.voiceChangerTranspose), true, MyConfig.voiceChangerType == 5);

                    }
                    break;
                case 2:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;

                    if (position == infoLastRow) {
                        privacyCell.setText(LocaleController.getString("VoiceChangerDescInfo", R.string.VoiceChangerDescInfo));
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // rowCount counts only rows given a position, so hidden -1 rows add nothing to the
            // length.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Hidden rows hold -1, which is never passed here as a position, so their checks in
            // this chain never match.
            if (position == normalRow || position == roboticRow || position == alienRow || position == hoarseRow || position == childRow || position == mouseRow) {
                return 0;
            } else if (position == fasterOrSlowerRow || position == modulationRow) {
                return 1;

            } else if (position == infoLastRow) {
                return 2;
            }
            return 3;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row accepts taps, including the info footer.
            return true;
        }
    }


    /**
     * Radio-style sheet offering four speed levels; it returns early when the fragment is detached
     * because there is no activity to host the dialog.
     */
    private void showRecordSpeedSheet(Context context) {

        if (getParentActivity() == null) {
            return;
        }


        // textArray and speedIds must stay parallel. Each radio cell's tag is its list index, and
        // the click maps it back to the speed id: the third cell (tag 2) stores speed 3.
        ArrayList<String> textArray = new ArrayList<>();
        ArrayList<Integer> speedIds = new ArrayList<>();

        textArray.add(LocaleController.getString("VeryLowVeryThick", R.string.VeryLowVeryThick));
        speedIds.add(1);

        textArray.add(LocaleController.getString("LowThick", R.string.LowThick));
        speedIds.add(2);

        textArray.add(LocaleController.getString("HighThin", R.string.HighThin));
        speedIds.add(3);

        textArray.add(LocaleController.getString("VeryHighVeryThin", R.string.VeryHighVeryThin));
        speedIds.add(4);


        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerLayout = new FrameLayout(context);
        linearLayout.addView(headerLayout);

        HeaderCell cell = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("FasterOrSlower", R.string.FasterOrSlower));
        headerLayout.addView(cell);

        // One RadioColorCell per label; the one whose speed id equals the stored value starts
        // checked, so if the stored value is none of 1 to 4 no cell is checked.
        for (int a = 0; a < textArray.size(); a++) {
            RadioColorCell radioColorCell = new RadioColorCell(context);
            radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            radioColorCell.setTag(a);
            radioColorCell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            radioColorCell.setTextAndValue(textArray.get(a), MyConfig.recordSpeedThickOrThin == speedIds.get(a));
            linearLayout.addView(radioColorCell);

            // A tap stores the id for this cell's tag, schedules a refresh of only the
            // faster-or-slower row 500 ms later on the UI thread, and closes the sheet through the
            // builder's dismiss runnable.
            radioColorCell.setOnClickListener(view -> {
                MyConfig.setRecordSpeedThickOrThin(speedIds.get((Integer) view.getTag()));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(fasterOrSlowerRow), 500);
                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }


    /**
     * Sheet with a number picker for the transpose step; the value is saved only when the Save
     * text is tapped, so closing the sheet any other way keeps the old value.
     */
    private void showModulationSheet(Context context) {

        if (getParentActivity() == null) {
            return;
        }

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerLayout = new FrameLayout(context);
        linearLayout.addView(headerLayout);

        HeaderCell cell = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("Modulation", R.string.Modulation));
        headerLayout.addView(cell);

        NumberPicker numberPicker = new NumberPicker(context);
        numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
        // The picker range is 0 to 12 inclusive, and the stored transpose is cast to int to seed
        // it, dropping any fractional part.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(12);
        numberPicker.setValue((int) MyConfig.voiceChangerTranspose);

        TextView textView = new TextView(context);
        textView.setEnabled(true);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setAllCaps(true);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(LocaleController.getString("Save", R.string.Save));


        linearLayout.addView(numberPicker, LayoutHelper.createLinear(100, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));

        // Save writes the picker's current value, then after 500 ms refreshes only the modulation
        // row so its value column shows the new number.
        textView.setOnClickListener(view -> {
            MyConfig.setVoiceChangerTranspose(numberPicker.getValue());
            AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(modulationRow), 500);
            builder.create().dismiss();
        });

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
}
