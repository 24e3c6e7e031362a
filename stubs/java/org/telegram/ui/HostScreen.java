package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import java.util.TreeSet;

/**
 * Part of the stand-ins for the host app's own screens that the settings open (chat, profile, folders, passcode):
 * a plain screen with a back button, titled by what it is, showing its arguments.
 */
abstract class HostScreen extends BaseFragment {

    private final String title;

    HostScreen(String title, Bundle args) {
        super(args);
        this.title = title;
    }

    /** The arguments as "key=value" pairs in key order. */
    String describe() {
        StringBuilder text = new StringBuilder();
        if (arguments != null) {
            for (String key : new TreeSet<>(arguments.keySet())) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(key).append("=").append(arguments.get(key));
            }
        }
        return text.toString();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(title);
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
        textView.setText(describe());
        fragmentView = textView;
        return fragmentView;
    }
}
