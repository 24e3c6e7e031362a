package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * Stands in for the host app's class of this name: a dialog with a title, a message and text buttons
 * (ids android.R.id.title, message, button1 positive, button2 negative); a button calls its listener, then dismisses.
 */
public class AlertDialog extends Dialog {

    private final TextView titleTextView;
    private final TextView messageTextView;
    private final TextView positiveButton;
    private final TextView negativeButton;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Theme.getColor("dialogBackground"));
        container.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(20), AndroidUtilities.dp(24), AndroidUtilities.dp(8));

        titleTextView = new TextView(context);
        titleTextView.setId(android.R.id.title);
        titleTextView.setTextColor(Theme.getColor("dialogTextBlack"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setVisibility(View.GONE);
        container.addView(titleTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageTextView = new TextView(context);
        messageTextView.setId(android.R.id.message);
        messageTextView.setTextColor(Theme.getColor("dialogTextBlack"));
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageTextView.setPadding(0, AndroidUtilities.dp(12), 0, 0);
        messageTextView.setVisibility(View.GONE);
        container.addView(messageTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonsLayout.setGravity(Gravity.RIGHT);
        buttonsLayout.setPadding(0, AndroidUtilities.dp(16), 0, 0);
        negativeButton = createButton(context, android.R.id.button2);
        positiveButton = createButton(context, android.R.id.button1);
        buttonsLayout.addView(negativeButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(36)));
        buttonsLayout.addView(positiveButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(36)));
        container.addView(buttonsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(container);
    }

    private static TextView createButton(Context context, int id) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setTextColor(Theme.getColor("dialogTextBlue2"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
        button.setBackground(Theme.getSelectorDrawable(false));
        button.setVisibility(View.GONE);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
        titleTextView.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    private void setMessage(CharSequence message) {
        messageTextView.setText(message);
        messageTextView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }

    private void setButton(TextView button, int which, CharSequence text, DialogInterface.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
    }

    public static class Builder {

        private final AlertDialog alertDialog;

        public Builder(Context context) {
            alertDialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            alertDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            alertDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.setButton(alertDialog.positiveButton, DialogInterface.BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            alertDialog.setButton(alertDialog.negativeButton, DialogInterface.BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return alertDialog;
        }

        public AlertDialog show() {
            alertDialog.show();
            return alertDialog;
        }
    }
}
