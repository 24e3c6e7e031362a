package org.telegram.messenger;

/** Stands in for the host app's class of this name: a chat message whose text layout a cell can reset. */
public class MessageObject {

    public void resetLayout() {
    }
}
