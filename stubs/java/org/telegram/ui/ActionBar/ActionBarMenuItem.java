package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** Stands in for the host app's class of this name: an icon item of a menu; its sub items show as rows in a small dialog. */
public class ActionBarMenuItem extends FrameLayout {

    public interface ActionBarMenuItemDelegate {
        void onItemClick(int id);
    }

    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private LinearLayout subMenuLayout;
    private Dialog subMenuDialog;
    private ActionBarMenuItemDelegate delegate;
    int itemId;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int backgroundColor, int iconColor) {
        super(context);
        parentMenu = menu;
        if (backgroundColor != 0) {
            setBackground(Theme.createSelectorDrawable(backgroundColor, 1));
        }
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setIconColor(iconColor);
        setOnClickListener(v -> {
            if (subMenuLayout != null) {
                toggleSubMenu();
            } else if (parentMenu != null) {
                parentMenu.onItemClick(itemId);
            }
        });
    }

    void setIconColor(int color) {
        iconView.setColorFilter(color != 0 ? new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY) : null);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setDelegate(ActionBarMenuItemDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This stub ignores the value, unlike the host app's class, which keeps it as the flag for
     * opening the sub menu on a long press.
     */
    public void setLongClickEnabled(boolean value) {
    }

    /**
     * This stub ignores the side, while the host app's class stores it to place its popup.
     */
    public void setSubMenuOpenSide(int side) {
    }

    public void addSubItem(int id, int icon, CharSequence text) {
        if (subMenuLayout == null) {
            subMenuLayout = new LinearLayout(getContext());
            subMenuLayout.setOrientation(LinearLayout.VERTICAL);
        }
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        row.setCompoundDrawablePadding(AndroidUtilities.dp(16));
        row.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(24), 0);
        row.setBackground(Theme.getSelectorDrawable(false));
        row.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onItemClick(id);
            } else if (parentMenu != null) {
                parentMenu.onItemClick(id);
            }
            if (subMenuDialog != null) {
                subMenuDialog.dismiss();
            }
        });
        subMenuLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
    }

    /**
     * In this stub, sub items show in a plain Dialog, where the host app's class opens a popup
     * window anchored to the item.
     */
    public void toggleSubMenu() {
        if (subMenuLayout == null) {
            return;
        }
        if (subMenuDialog != null && subMenuDialog.isShowing()) {
            subMenuDialog.dismiss();
            return;
        }
        if (subMenuDialog == null) {
            subMenuDialog = new Dialog(getContext());
            subMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            subMenuDialog.setContentView(subMenuLayout);
        }
        subMenuDialog.show();
    }
}
