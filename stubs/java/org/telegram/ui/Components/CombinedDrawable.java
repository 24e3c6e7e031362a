package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Stands in for the host app's class of this name: draws a background drawable with an icon drawable on top. */
public class CombinedDrawable extends Drawable {

    private final Drawable background;
    private final Drawable icon;
    private int iconWidth;
    private int iconHeight;
    private boolean fullSize;

    public CombinedDrawable(Drawable background, Drawable icon) {
        this(background, icon, 0, 0);
    }

    /**
     * leftOffset and topOffset are ignored, so the icon is always centred. The app's class shifts
     * the icon by these offsets.
     */
    public CombinedDrawable(Drawable background, Drawable icon, int leftOffset, int topOffset) {
        this.background = background;
        this.icon = icon;
    }

    public void setFullsize(boolean value) {
        fullSize = value;
    }

    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
        if (icon != null) {
            if (fullSize) {
                icon.setBounds(bounds);
            } else {
                int w = iconWidth != 0 ? iconWidth : icon.getIntrinsicWidth();
                int h = iconHeight != 0 ? iconHeight : icon.getIntrinsicHeight();
                int x = bounds.centerX() - w / 2;
                int y = bounds.centerY() - h / 2;
                icon.setBounds(x, y, x + w, y + h);
            }
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    /**
     * This is empty, so a colour filter changes nothing here. The app's class passes the filter on
     * to its icon.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return background != null ? background.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return background != null ? background.getIntrinsicHeight() : -1;
    }
}
