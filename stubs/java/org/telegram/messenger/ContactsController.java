package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

import java.util.ArrayList;
import java.util.HashMap;

/** Stands in for the host app's class of this name: the account's contact list, filled by whoever starts the app (or a test). */
public class ContactsController {

    private static final HashMap<Integer, ContactsController> instances = new HashMap<>();

    public ArrayList<TLRPC.TL_contact> contacts = new ArrayList<>();

    public static synchronized ContactsController getInstance(int account) {
        return instances.computeIfAbsent(account, a -> new ContactsController());
    }
}
