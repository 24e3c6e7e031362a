package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.LayoutHelper;

/** Stands in for the host app's class of this name: a chat list row showing the dialog's user name or chat title (else its id). */
public class DialogCell extends FrameLayout {

    public boolean useSeparator;

    private final BackupImageView avatarImageView;
    private final TextView nameTextView;
    private final AvatarDrawable avatarDrawable = new AvatarDrawable();

    /**
     * parentFragment, needCheck and forceThreeLines are ignored. The row has only an avatar and a
     * name, with no message preview, time or check box, unlike the host app's cell.
     */
    public DialogCell(Object parentFragment, Context context, boolean needCheck, boolean forceThreeLines) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(72));
        int start = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;

        avatarImageView = new BackupImageView(context);
        avatarImageView.setRoundRadius(AndroidUtilities.dp(27));
        addView(avatarImageView, LayoutHelper.createFrame(54, 54, start | Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        nameTextView = new TextView(context);
        nameTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        nameTextView.setGravity(start);
        nameTextView.setSingleLine(true);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, start | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 16 : 76, 0, LocaleController.isRTL ? 76 : 16, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * index and type are ignored; only the cached user or chat for dialogId is read.
     */
    public void setDialog(long dialogId, int index, int type) {
        MessagesController messagesController = MessagesController.getInstance(UserConfig.selectedAccount);
        TLRPC.User user = dialogId > 0 ? messagesController.getUser(dialogId) : null;
        TLRPC.Chat chat = dialogId < 0 ? messagesController.getChat(-dialogId) : null;
        if (user != null) {
            nameTextView.setText(UserObject.getUserName(user));
            avatarDrawable.setInfo(user);
            avatarImageView.setImageDrawable(avatarDrawable);
        } else if (chat != null) {
            nameTextView.setText(chat.title);
            avatarDrawable.setInfo(chat);
            avatarImageView.setImageDrawable(avatarDrawable);
        } else {
            nameTextView.setText(String.valueOf(dialogId));
            avatarImageView.setImageDrawable(null);
        }
    }
}
