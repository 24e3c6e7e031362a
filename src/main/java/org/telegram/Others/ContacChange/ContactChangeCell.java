/*
 * A fixed 64dp list row with a round avatar and two text lines beside it. The caller fills it
 * piece by piece: setName and setAbout set the texts, setUser loads only the avatar, and
 * setAvatarImageViewClickListener wires the avatar tap. openPic looks the user up again by id
 * through the selected account. It then shows the photo in a square dialog that closes on tap.
 */
package org.telegram.Others.ContacChange;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A row of ContactChangeActivity: the user's avatar, name and, below it, when the change was
 * recorded. A tap on the avatar can open the user's photo large.
 */
public class ContactChangeCell extends FrameLayout {

    private BackupImageView avatarImageView;
    private TextView nameTextView;
    private TextView aboutTextView;
    /**
     * Reused for every setUser call; setInfo resets it to the new user first.
     */
    private AvatarDrawable avatarDrawable = new AvatarDrawable();

    public ContactChangeCell(Context context) {
        super(context);

        avatarImageView = new BackupImageView(context);
        avatarImageView.setRoundRadius(AndroidUtilities.dp(24));
        // A 48dp avatar with radius 24 is a circle. The 8dp top margin centers it in the 64dp row,
        // since (64 - 48) / 2 = 8.
        addView(avatarImageView, LayoutHelper.createFrame(48, 48, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 0 : 17, 8, LocaleController.isRTL ? 17 : 0, 0));

        nameTextView = new TextView(context);
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        nameTextView.setLines(1);
        nameTextView.setMaxLines(1);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        nameTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 28 : 78, 10, LocaleController.isRTL ? 78 : 28, 0));

        aboutTextView = new TextView(context);
        aboutTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
        aboutTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        aboutTextView.setLines(1);
        aboutTextView.setMaxLines(1);
        aboutTextView.setSingleLine(true);
        aboutTextView.setEllipsize(TextUtils.TruncateAt.END);
        aboutTextView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
        addView(aboutTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, LocaleController.isRTL ? 28 : 78, 35, LocaleController.isRTL ? 78 : 28, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at 64dp whatever the parent offers.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64), MeasureSpec.EXACTLY));
    }

    public void setAvatarImageViewClickListener(OnClickListener listener) {
        // Only the avatar takes this listener; taps on the rest of the row are not routed here.
        avatarImageView.setOnClickListener(listener);
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }

    public void setAbout(String about) {
        aboutTextView.setText(about);
    }

    public void setUser(TLRPC.User user) {
        // Does not touch the texts; the name must be set separately with setName.
        avatarDrawable.setInfo(user);
        avatarImageView.setForUserOrChat(user, avatarDrawable);
    }

    /**
     * Shows the user's avatar large in a dialog; does nothing when the user is unknown or has no
     * photo.
     */
    public void openPic(long userId) {
        // The user comes from UserConfig.selectedAccount rather than from a passed account, and a
        // null result ends the call.
        TLRPC.User user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(userId);
        // A large photo location is required; users without one get no dialog.
        if (user == null || user.photo == null || user.photo.photo_big == null) {
            return;
        }
        // A fresh drawable, so the row's own avatarDrawable is left alone.
        AvatarDrawable drawable = new AvatarDrawable();
        drawable.setInfo(user);
        BackupImageView imageView = new BackupImageView(getContext());
        imageView.setForUserOrChat(user, drawable);
        Dialog dialog = new Dialog(getContext());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The square's side is the shorter screen dimension less 32dp. For 1080 x 2340 px at
        // density 2.75 that is 1080 - 88 = 992px.
        int size = Math.min(metrics.widthPixels, metrics.heightPixels) - AndroidUtilities.dp(32);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(size, size));
        // Tapping the image dismisses the dialog it sits in.
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
