package org.telegram.tgnet;

/** Stands in for the host app's interface of this name: receives a request's response or error. */
public interface RequestDelegate {
    void run(TLObject response, TLRPC.TL_error error);
}
