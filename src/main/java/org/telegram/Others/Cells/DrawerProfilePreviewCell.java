/*
 * Renders a 148dp-tall drawer header preview from a user and MyConfig's drawer flags. The
 * constructor stacks six children in draw order: a full-size avatar image, a blurred copy, a dark
 * overlay, a small round avatar, and two bottom-anchored text lines. Each setUser call works out
 * again which layers are visible and whether the text is white or themed. It then loads the avatar
 * into the one image view that is showing. Only the AvatarDrawable is reused between calls.
 */
package org.telegram.Others.Cells;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.Others.MyConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

/**
 * A preview of the drawer's header as MyConfig sets it up: the user's name, then the phone or the
 * username, and the avatar either small or filling the header behind the texts. Each look is its
 * own child view, shown or hidden, so the screens' delayed transitions fade between them.
 */
public class DrawerProfilePreviewCell extends FrameLayout {

    private BackupImageView avatarBackgroundView;
    private BackupImageView blurredBackgroundView;
    private View darkenView;
    private BackupImageView avatarImageView;
    private TextView nameTextView;
    private TextView phoneTextView;

    /**
     * Placeholder drawable reused for every user; setUser resets it with setInfo before each image
     * load.
     */
    private AvatarDrawable avatarDrawable = new AvatarDrawable();

    public DrawerProfilePreviewCell(Context context) {
        super(context);

        avatarBackgroundView = new BackupImageView(context);
        // The background layers start hidden, and only setUser decides which of them show.
        avatarBackgroundView.setVisibility(GONE);
        addView(avatarBackgroundView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        blurredBackgroundView = new BackupImageView(context);
        blurredBackgroundView.setVisibility(GONE);
        // RenderEffect exists only from API 31, so on older devices this view shows the photo
        // without blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurredBackgroundView.setRenderEffect(RenderEffect.createBlurEffect(AndroidUtilities.dp(12), AndroidUtilities.dp(12), Shader.TileMode.CLAMP));
        }
        addView(blurredBackgroundView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        darkenView = new View(context);
        // Black at alpha 0x66, roughly 40% opacity, so white text stays readable over a bright
        // photo.
        darkenView.setBackgroundColor(0x66000000);
        darkenView.setVisibility(GONE);
        // FrameLayout draws children in the order they were added. The overlay therefore sits over
        // both background images but under the small avatar and the texts.
        addView(darkenView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        avatarImageView = new BackupImageView(context);
        // A radius of half the 64dp side turns the square into a circle.
        avatarImageView.setRoundRadius(AndroidUtilities.dp(32));
        // Anchored to the bottom with a 67dp margin, so it clears the name (28dp) and the second
        // line (9dp) below it.
        addView(avatarImageView, LayoutHelper.createFrame(64, 64, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM, 16, 0, 16, 67));

        nameTextView = new TextView(context);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
        nameTextView.setLines(1);
        nameTextView.setMaxLines(1);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        nameTextView.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM, 16, 0, 16, 28));

        phoneTextView = new TextView(context);
        phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        phoneTextView.setLines(1);
        phoneTextView.setMaxLines(1);
        phoneTextView.setSingleLine(true);
        phoneTextView.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        addView(phoneTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM, 16, 0, 16, 9));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent exactly, while the height is forced to 148dp whatever the
        // parent asks.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(148), MeasureSpec.EXACTLY));
    }

    /**
     * Shows the header for this user, or an empty one when user is null (nobody signed in).
     * accounts tells whether the drawer lists the accounts; the preview looks the same either way.
     */
    public void setUser(TLRPC.User user, boolean accounts) {
        // Without a user there is no photo to fill the header, so the background mode is off even
        // if it is configured.
        boolean background = user != null && MyConfig.avatarAsDrawerBackground;
        // The plain and blurred images never show together. With the background on, exactly one of
        // them is visible, chosen by avatarBackgroundBlur.
        avatarBackgroundView.setVisibility(background && !MyConfig.avatarBackgroundBlur ? VISIBLE : GONE);
        blurredBackgroundView.setVisibility(background && MyConfig.avatarBackgroundBlur ? VISIBLE : GONE);
        // Darkening is independent of blur and lies over whichever background image shows.
        darkenView.setVisibility(background && MyConfig.avatarBackgroundDarken ? VISIBLE : GONE);
        // The small avatar shows only outside the background mode; with a null user neither avatar
        // is visible.
        avatarImageView.setVisibility(user != null && !background ? VISIBLE : GONE);

        // White text over the photo, theme colors on the plain header.
        int nameColor = background ? 0xffffffff : Theme.getColor(Theme.key_windowBackgroundWhiteBlackText);
        int phoneColor = background ? 0xffffffff : Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4);
        nameTextView.setTextColor(nameColor);
        phoneTextView.setTextColor(phoneColor);

        // Clears the images and texts so a reused cell does not keep the previous user's data. The
        // visibility and colors above are already set for this case.
        if (user == null) {
            avatarBackgroundView.setImageDrawable(null);
            blurredBackgroundView.setImageDrawable(null);
            avatarImageView.setImageDrawable(null);
            nameTextView.setText("");
            phoneTextView.setText("");
            return;
        }

        avatarDrawable.setInfo(user);
        if (background) {
            // Only the background view made visible above receives the image.
            BackupImageView imageView = MyConfig.avatarBackgroundBlur ? blurredBackgroundView : avatarBackgroundView;
            imageView.setForUserOrChat(user, avatarDrawable);
        } else {
            avatarImageView.setForUserOrChat(user, avatarDrawable);
        }

        nameTextView.setText(UserObject.getUserName(user));
        if (MyConfig.showUserNameInsteadOfMobile) {
            // A username of alice shows as @alice. An empty or null username leaves the line blank
            // rather than showing a lone @.
            phoneTextView.setText(TextUtils.isEmpty(user.username) ? "" : "@" + user.username);
        } else {
            // The + prefix is added here; an empty or null phone leaves the line blank.
            phoneTextView.setText(TextUtils.isEmpty(user.phone) ? "" : "+" + user.phone);
        }
    }
}
