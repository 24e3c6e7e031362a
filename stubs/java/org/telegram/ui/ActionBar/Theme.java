package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;

import java.util.HashMap;

/** Stands in for the host app's class of this name: one plain colour per key and plain selector and shape drawables. */
public class Theme {

    public static final String key_avatar_backgroundActionBarBlue = "avatar_backgroundActionBarBlue";
    public static final String key_chats_actionBackground = "chats_actionBackground";
    public static final String key_chats_actionIcon = "chats_actionIcon";
    public static final String key_chats_actionPressedBackground = "chats_actionPressedBackground";
    public static final String key_dialogRadioBackgroundChecked = "dialogRadioBackgroundChecked";
    public static final String key_dialogTextBlue2 = "dialogTextBlue2";
    public static final String key_radioBackground = "radioBackground";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundGrayShadow = "windowBackgroundGrayShadow";
    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";
    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteGrayText4 = "windowBackgroundWhiteGrayText4";

    private static final int TEXT = 0xff222222;
    private static final int BLUE = 0xff3d7fc1;
    private static final int PRESSED = 0x1a000000;

    private static final HashMap<String, Integer> colors = new HashMap<>();

    public static TextPaint chat_msgTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static Paint dividerPaint = new Paint();

    static {
        colors.put("windowBackgroundWhite", 0xffffffff);
        colors.put("windowBackgroundGray", 0xfff0f0f0);
        colors.put("windowBackgroundGrayShadow", 0xff000000);
        colors.put("windowBackgroundWhiteBlackText", TEXT);
        colors.put("windowBackgroundWhiteGrayText4", 0xff808080);
        colors.put("windowBackgroundWhiteGrayIcon", 0xff757575);
        colors.put("windowBackgroundWhiteBlueHeader", BLUE);
        colors.put("windowBackgroundWhiteValueText", BLUE);
        colors.put("actionBarDefault", BLUE);
        colors.put("avatar_backgroundActionBarBlue", BLUE);
        colors.put("chats_actionBackground", BLUE);
        colors.put("chats_actionPressedBackground", 0xff2f6aa5);
        colors.put("chats_actionIcon", 0xffffffff);
        colors.put("dialogBackground", 0xffffffff);
        colors.put("dialogButtonSelector", PRESSED);
        colors.put("dialogRadioBackgroundChecked", BLUE);
        colors.put("dialogTextBlack", TEXT);
        colors.put("dialogTextBlue2", BLUE);
        colors.put("radioBackground", 0xffb0b0b0);
        colors.put("key_sheet_other", 0xff757575);
        colors.put("player_actionBarSelector", PRESSED);
        colors.put("wallet_blackText", TEXT);
        colors.put("wallet_whiteText", 0xffffffff);

        dividerPaint.setColor(0xffdadada);
        dividerPaint.setStrokeWidth(1);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : TEXT;
    }

    /**
     * This stub ignores the key, so the drawable comes back untinted, unlike the host app's Theme,
     * which tints it with that key's colour.
     */
    public static Drawable getThemedDrawable(Context context, int resId, String key) {
        Context c = context != null ? context : ApplicationLoader.applicationContext;
        return c.getResources().getDrawable(resId).mutate();
    }

    private static GradientDrawable oval(int size, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        if (size > 0) {
            drawable.setSize(size, size);
        }
        return drawable;
    }

    private static StateListDrawable pressable(Drawable pressed, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static Drawable createSimpleSelectorCircleDrawable(int size, int defaultColor, int pressedColor) {
        return pressable(oval(size, pressedColor), oval(size, defaultColor));
    }

    /**
     * Here this and createSelectorDrawable give a state-list drawable that only changes colour
     * when pressed, where the host app's Theme builds a ripple on newer Android versions.
     */
    public static Drawable getSelectorDrawable(boolean whiteBackground) {
        return pressable(new ColorDrawable(PRESSED), new ColorDrawable(whiteBackground ? getColor(key_windowBackgroundWhite) : 0));
    }

    public static Drawable createSelectorDrawable(int color, int type) {
        return pressable(type == 1 ? oval(0, color) : new ColorDrawable(color), new ColorDrawable(0));
    }

    public static Drawable createRoundRectDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static Drawable createEditTextDrawable(Context context, boolean alert) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setStroke(AndroidUtilities.dp(1), alert ? getColor("dialogTextBlue2") : 0xffc0c0c0);
        return drawable;
    }
}
