package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import org.telegram.tgnet.TLRPC;

/** Stands in for the host app's class of this name: an image view that shows a user's avatar drawable (no photo loading). */
public class BackupImageView extends ImageView {

    private int roundRadius;

    public BackupImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    /**
     * The user is ignored, unlike the host app's view, which loads their photo.
     */
    public void setForUserOrChat(TLRPC.User user, AvatarDrawable avatarDrawable) {
        setImageDrawable(avatarDrawable);
    }
}
