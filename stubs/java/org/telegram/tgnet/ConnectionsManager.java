package org.telegram.tgnet;

import java.util.HashMap;

/** Stands in for the host app's class of this name: server time and requests; the server is not here, so only account deletion is answered as done. */
public class ConnectionsManager {

    private static final HashMap<Integer, ConnectionsManager> instances = new HashMap<>();

    private int lastRequestToken;

    public static synchronized ConnectionsManager getInstance(int account) {
        return instances.computeIfAbsent(account, a -> new ConnectionsManager());
    }

    public int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Calls back before returning, unlike the host app's asynchronous answer.
     */
    public int sendRequest(TLObject req, RequestDelegate delegate) {
        int token = ++lastRequestToken;
        if (delegate != null) {
            if (req instanceof TLRPC.TL_account_deleteAccount) {
                delegate.run(new TLRPC.TL_boolTrue(), null);
            } else {
                TLRPC.TL_error error = new TLRPC.TL_error();
                error.code = 400;
                error.text = "METHOD_NOT_AVAILABLE";
                delegate.run(null, error);
            }
        }
        return token;
    }
}
