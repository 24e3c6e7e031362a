/*
 * Opens the hidden section screen and its hidden-chats list, with one cached user and one cached
 * chat hidden. The tests check the list, that a tap opens a chat with user_id or enc_id, that long
 * press plus OK unhides a chat, and that a dialogsNeedReload notification rebuilds the list. They
 * also check that a set passcode hash puts a PasscodeView over the screen, and the hash is cleared
 * after each test.
 */
package org.telegram.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SharedConfig;
import org.telegram.start.Ui;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.PasscodeView;
import org.telegram.ui.LaunchActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HiddenFragmentTest {

    @Before
    public void setUp() {
        Ui.freshConfig();
        TLRPC.User user = new TLRPC.User();
        user.id = 101;
        user.first_name = "Dan";
        MessagesController.getInstance(0).putUser(user);
        TLRPC.Chat chat = new TLRPC.Chat();
        chat.id = 202;
        chat.title = "Club";
        MessagesController.getInstance(0).putChat(chat);
        HiddenController.getInstance().add(101);
        // Chat ids go in negated, matching the dialog id of a chat, so chat 202 is hidden as -202.
        HiddenController.getInstance().add(-202);
    }

    @After
    public void tearDown() {
        // passcodeHash is static, so a test that sets it would lock the tests after it.
        SharedConfig.passcodeHash = "";
    }

    @Test
    public void listsTheHiddenChatsOpensOneAndUnhidesOneOnLongPress() {
        LaunchActivity activity = Ui.launch("HiddenSettingFragment");
        Ui.tap(activity, "Hidden chats");
        assertEquals("Hidden chat\nDan\nClub\n", Ui.screen(activity));

        Ui.tap(activity, "Dan");
        // The chat opens with the user's id passed as user_id.
        assertEquals("Chat\nuser_id=101\n", Ui.screen(activity));
        activity.onBackPressed();

        Ui.longTap(activity, "Club");
        Ui.tapInDialog(activity, "OK");
        assertEquals(Arrays.asList(101L), HiddenController.getInstance().getHideList());
        assertEquals("Hidden chat\nDan\n", Ui.screen(activity));
    }

    @Test
    public void aHiddenSecretChatOpensByItsEncryptedId() {
        HiddenController.getInstance().remove(101);
        HiddenController.getInstance().remove(-202);
        // This id has 5 in its upper 32 bits. With no cached name it is listed by its number, and
        // it opens with enc_id 5, taken from those upper bits.
        HiddenController.getInstance().add(5L << 32);
        LaunchActivity activity = Ui.launch("HiddenSettingFragment");
        Ui.tap(activity, "Hidden chats");
        Ui.tap(activity, String.valueOf(5L << 32));
        assertEquals("Chat\nenc_id=5\n", Ui.screen(activity));
    }

    @Test
    public void aDialogsReloadWithArgumentsShowsNewlyHiddenChats() {
        LaunchActivity activity = Ui.launch("HiddenSettingFragment");
        Ui.tap(activity, "Hidden chats");
        HiddenController.getInstance().remove(-202);
        // After -202 is removed from the controller, the reload notification makes the list read
        // it again and drop that chat.
        Ui.top(activity).getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload, true);
        assertEquals("Hidden chat\nDan\n", Ui.screen(activity));
    }

    @Test
    public void withAPasscodeTheOverlayCoversTheScreenUntilBack() {
        SharedConfig.passcodeHash = "hash";
        LaunchActivity activity = Ui.launch("HiddenSettingFragment");
        Ui.tap(activity, "Hidden chats");
        FrameLayout container = Ui.top(activity).getParentLayout().getDrawerLayoutContainer();
        // The overlay is the last child of the drawer container.
        View overlay = container.getChildAt(container.getChildCount() - 1);
        assertTrue(overlay instanceof PasscodeView && overlay.isShown());

        activity.onBackPressed();
        // Back removes the overlay and lands on the hidden section screen rather than on the list.
        assertEquals(-1, container.indexOfChild(overlay));
        assertEquals("Hidden section", Ui.top(activity).getActionBar().getTitle());
    }
}
