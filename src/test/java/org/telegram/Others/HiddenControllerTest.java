/*
 * Exercises the HiddenController singleton. update toggles an id into or out of the hidden set and
 * returns true only when it removes one. The set is kept in MyStorage as a comma-separated string
 * in insertion order. A dialog counts as hidden only while the hidden section is enabled, and
 * setUp runs init again after a fresh config so state from earlier tests is not carried over.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class HiddenControllerTest {

    private final HiddenController hidden = HiddenController.getInstance();

    @Before
    public void setUp() {
        Ui.freshConfig();
        hidden.init();
    }

    @Test
    public void updateHidesThenUnhidesAnIdKeptInStorage() {
        // Negative and positive ids are stored alike, and adding an id returns false.
        assertFalse(hidden.update(-9001));
        assertFalse(hidden.update(9002));
        assertTrue(hidden.is(-9001));
        assertEquals("-9001,9002", MyStorage.hiddenDialogs());
        assertEquals(List.of(-9001L, 9002L), hidden.getHideList());

        assertTrue(hidden.update(-9001));
        assertFalse(hidden.is(-9001));
        assertEquals("9002", MyStorage.hiddenDialogs());
        assertEquals(List.of(9002L), hidden.getHideList());
    }

    @Test
    public void aDialogCountsAsHiddenOnlyWhileHideModeIsOn() {
        hidden.update(9003);
        TLRPC.Dialog dialog = new TLRPC.Dialog();
        dialog.id = 9003;
        assertFalse(hidden.is(dialog));

        MyConfig.toggleEnableHiddenSection();
        // init is run again after the toggle so the controller reads the new setting.
        hidden.init();
        assertTrue(hidden.isActive());
        assertTrue(hidden.is(dialog));
        dialog.id = 9004;
        assertFalse(hidden.is(dialog));
    }
}
