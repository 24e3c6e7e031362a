package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** Stands in for the host app's class of this name: a full-screen lock overlay asking for the passcode. */
public class PasscodeView extends FrameLayout {

    public PasscodeView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        TextView textView = new TextView(context);
        textView.setText("Enter passcode");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * fingerprint and animated are ignored and no keypad exists, so the overlay only shows a
     * label. The app's passcode screen takes input.
     */
    public void onShow(boolean fingerprint, boolean animated) {
        setVisibility(VISIBLE);
    }

    public void destroyPassCodeView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
