package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** Stands in for the host app's class of this name: a plain screen titled "Passcode" that shows its arguments. */
public class PasscodeActivity extends BaseFragment {

    private final int type;
    private final int currentPasscodeType;

    public PasscodeActivity(int type) {
        this(type, -1);
    }

    public PasscodeActivity(int type, int passcodeType) {
        this.type = type;
        this.currentPasscodeType = passcodeType;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle("Passcode");
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        TextView textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        textView.setText("type=" + type + (currentPasscodeType >= 0 ? " " + currentPasscodeType : ""));
        fragmentView = textView;
        return fragmentView;
    }
}
