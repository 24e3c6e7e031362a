/*
 * Checks the voice changer screen, opened straight from Ui.launch. Effect rows act as radios
 * stored in MyConfig.voiceChangerType. The Modulation row opens a NumberPicker whose saved value
 * becomes both the type and the transpose. The action bar reset asks for confirmation before it
 * returns to Normal, type 0.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.start.Ui;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class VoicChangerTest {

    private LaunchActivity a;

    @Before
    public void open() {
        Ui.freshConfig();
        a = Ui.launch("VoicChanger");
    }

    /**
     * Depth-first search for the first NumberPicker in the dialog's views, testing the view itself
     * first; it returns null when none is found.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void effectRowsAreRadios() {
        Ui.tap(a, "Robotic");
        // Robotic must store 2 and take the check from Normal, so only one row is marked.
        assertEquals(2, MyConfig.voiceChangerType);
        assertEquals("Robotic [x]", Ui.row(a, "Robotic"));
        assertEquals("Normal [ ]", Ui.row(a, "Normal"));
    }

    @Test
    public void modulationShowsTheStoredTransposeAndIsCheckedOncePicked() {
        // The row shows the stored transpose, 12.0, with no check while Modulation is not the
        // chosen effect.
        assertEquals("Modulation | 12.0 [ ]", Ui.row(a, "Modulation"));

        Ui.tap(a, "Modulation");
        NumberPicker picker = picker(Ui.dialog().getWindow().getDecorView());
        // The picker must open on the stored transpose, 12.
        assertEquals(12, picker.getValue());
        picker.setValue(5);
        Ui.tapInDialog(a, "Save");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(Ui.dialog().isShowing());
        // Saving 5 must set the type to 5 and the transpose to 5.0, and the row must then show a
        // check.
        assertEquals(5, MyConfig.voiceChangerType);
        assertEquals(5f, MyConfig.voiceChangerTranspose, 0f);
        assertEquals("Modulation | 5.0 [x]", Ui.row(a, "Modulation"));
    }

    @Test
    public void resetAsksFirstThenGoesBackToNormal() {
        Ui.tap(a, "Alien");

        // The first menu item asks before resetting; Cancel must keep type 3, which Alien set.
        Ui.top(a).getActionBar().createMenu().getChildAt(0).performClick();
        Ui.tapInDialog(a, "Cancel");
        assertEquals(3, MyConfig.voiceChangerType);

        Ui.top(a).getActionBar().createMenu().getChildAt(0).performClick();
        // OK must put the type back to 0 and move the check from Alien to Normal.
        Ui.tapInDialog(a, "OK");
        assertEquals(0, MyConfig.voiceChangerType);
        assertEquals("Normal [x]", Ui.row(a, "Normal"));
        assertEquals("Alien [ ]", Ui.row(a, "Alien"));
    }
}
