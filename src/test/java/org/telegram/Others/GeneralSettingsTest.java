/*
 * Drives the general settings screen. Choice sheets store an index in MyConfig and close, toggles
 * flip their flag and check box, and the Persian calendar toggle changes only once its restart
 * dialog is confirmed. The reset menu item asks for confirmation first. Picking the right-to-left
 * layout also sets the static LocaleController.isRTL, so it is set back after each test.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.SharedConfig;
import org.telegram.start.Ui;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    private LaunchActivity a;

    @Before
    public void open() {
        Ui.freshConfig();
        a = Ui.launch("GeneralSettings");
    }

    @After
    public void leftToRight() {
        // isRTL is static, so leaving it set would lay out later tests right to left.
        LocaleController.isRTL = false;
    }

    @Test
    public void sheetsStoreThePickedOptionAndTheRowShowsIt() {
        Ui.tap(a, "Animation type");
        Ui.tapInDialog(a, "Alternative");
        Ui.tap(a, "Screen layout");
        Ui.tapInDialog(a, "Right to left");
        // Runs the queued dismissal and row updates before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(Ui.dialog().isShowing());
        // "Alternative" and "Right to left" are each stored as index 1.
        assertEquals(1, MyConfig.animationType);
        assertEquals(1, MyConfig.screenLayout);
        assertTrue(MyConfig.isRtl && LocaleController.isRTL);
        assertEquals("Animation type | Alternative", Ui.row(a, "Animation type"));
        assertEquals("Screen layout | Right to left", Ui.row(a, "Screen layout"));
    }

    @Test
    public void togglesFlipTheirSettingAndSwitch() {
        Ui.tap(a, "Show action bar shadow");
        Ui.tap(a, "Hide floating button");
        Ui.tap(a, "Scratch mobile number");

        // The status bar toggle writes SharedConfig.noStatusBar rather than a MyConfig field.
        assertTrue(SharedConfig.noStatusBar && MyConfig.hideFloatingButtonRow && MyConfig.showUserNameInsteadOfMobile);
        // With that toggle on, the activity window's status bar colour is 0, which is fully
        // transparent.
        assertEquals(0, a.getWindow().getStatusBarColor());
        assertEquals("Show action bar shadow | Transparent status bar [x]", Ui.row(a, "Show action bar shadow"));
        assertEquals("Hide floating button [x]", Ui.row(a, "Hide floating button"));
        assertEquals("Scratch mobile number | Show user name instead of mobile [x]", Ui.row(a, "Scratch mobile number"));
    }

    @Test
    public void persianCalendarChangesOnlyWhenTheRestartIsConfirmed() {
        Ui.tap(a, "Persian calendar");
        // Cancel on the restart dialog leaves the flag unchanged.
        Ui.tapInDialog(a, "Cancel");
        assertFalse(MyConfig.persianCalendar);

        Ui.tap(a, "Persian calendar");
        Ui.tapInDialog(a, "OK");
        assertTrue(MyConfig.persianCalendar);
        assertEquals("Persian calendar | Show persian date in all app sections [x]", Ui.row(a, "Persian calendar"));
    }

    @Test
    public void resetAsksFirstThenPutsTheResetValuesBack() {
        Ui.tap(a, "Hide floating button");
        Ui.tap(a, "Scratch mobile number");

        Ui.top(a).getActionBar().createMenu().getChildAt(0).performClick();
        Ui.tapInDialog(a, "Cancel");
        assertTrue(MyConfig.hideFloatingButtonRow && MyConfig.showUserNameInsteadOfMobile);

        Ui.top(a).getActionBar().createMenu().getChildAt(0).performClick();
        Ui.tapInDialog(a, "OK");
        assertFalse(MyConfig.hideFloatingButtonRow || MyConfig.showUserNameInsteadOfMobile);
        // After reset, the animation type reads 1 and its row shows "Alternative".
        assertEquals(1, MyConfig.animationType);
        assertEquals("Hide floating button [ ]", Ui.row(a, "Hide floating button"));
        assertEquals("Animation type | Alternative", Ui.row(a, "Animation type"));
    }
}
