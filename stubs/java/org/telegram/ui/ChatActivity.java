package org.telegram.ui;

import android.os.Bundle;

/** Stands in for the host app's class of this name: a plain screen titled "Chat" that shows its arguments. */
public class ChatActivity extends HostScreen {

    public ChatActivity(Bundle args) {
        super("Chat", args);
    }
}
