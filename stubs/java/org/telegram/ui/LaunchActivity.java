package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import org.telegram.Others.MySettingsActivity;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.FragmentStack;

/**
 * Stands in for the host app's class of this name: the activity holding the fragment stack; it opens the settings
 * home, or the app's own screen whose simple class name the intent extra "screen" names.
 */
public class LaunchActivity extends Activity {

    private static final String[] SCREEN_PACKAGES = {
            "org.telegram.Others.",
            "org.telegram.Others.ContacChange.",
            "org.telegram.Others.HiddenSection.",
            "org.telegram.Others.Cells."
    };

    public FragmentStack actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        actionBarLayout = new FragmentStack(this, container);

        String screen = getIntent() != null ? getIntent().getStringExtra("screen") : null;
        actionBarLayout.presentFragment(screen != null ? findScreen(screen) : new MySettingsActivity());
    }

    private static BaseFragment findScreen(String name) {
        for (String pkg : SCREEN_PACKAGES) {
            Class<?> cls;
            try {
                cls = Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (BaseFragment.class.isAssignableFrom(cls)) {
                try {
                    return (BaseFragment) cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Screen " + name + " cannot be opened without arguments", e);
                }
            }
        }
        throw new IllegalArgumentException("No screen named " + name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseFragment last = actionBarLayout.getLastFragment();
        if (last != null) {
            last.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseFragment last = actionBarLayout.getLastFragment();
        if (last != null) {
            last.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        actionBarLayout.onBackPressed();
    }

    public void rebuildAllFragments(boolean last) {
        actionBarLayout.rebuildAllFragments(last);
    }
}
