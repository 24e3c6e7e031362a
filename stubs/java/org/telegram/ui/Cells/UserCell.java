package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a user row with avatar, name, status and an icon at its end. */
public class UserCell extends FrameLayout {

    private final BackupImageView avatarImageView;
    private final TextView nameTextView;
    private final TextView statusTextView;
    private final ImageView imageView;
    private final AvatarDrawable avatarDrawable = new AvatarDrawable();
    private final int currentAccount = UserConfig.selectedAccount;

    /**
     * checkType and admin are ignored, so no check box or admin label is built, unlike the app's
     * class, which can add them depending on these arguments.
     */
    public UserCell(Context context, int padding, int checkType, boolean admin) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(58));
        int start = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
        int end = LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT;

        avatarImageView = new BackupImageView(context);
        avatarImageView.setRoundRadius(AndroidUtilities.dp(23));
        addView(avatarImageView, LayoutHelper.createFrame(46, 46, start | Gravity.TOP, 7 + padding, 6, 7 + padding, 6));

        nameTextView = new TextView(context);
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        nameTextView.setGravity(start);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.TOP, LocaleController.isRTL ? 46 : 68 + padding, 8, LocaleController.isRTL ? 68 + padding : 46, 0));

        statusTextView = new TextView(context);
        statusTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
        statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusTextView.setGravity(start);
        statusTextView.setSingleLine(true);
        addView(statusTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.TOP, LocaleController.isRTL ? 46 : 68 + padding, 32, LocaleController.isRTL ? 68 + padding : 46, 0));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, LayoutHelper.createFrame(24, 24, end | Gravity.CENTER_VERTICAL, 16, 0, 16, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Only a user is accepted here, unlike the app's class, whose setData also takes a chat.
     */
    public void setData(TLRPC.User user, CharSequence name, CharSequence status, int resId) {
        nameTextView.setText(name != null ? name : UserObject.getUserName(user));
        statusTextView.setText(status != null ? status : LocaleController.formatUserStatus(currentAccount, user));
        avatarDrawable.setInfo(user);
        avatarImageView.setForUserOrChat(user, avatarDrawable);
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
