package org.telegram.tgnet;

/** Stands in for the host app's class of this name: the base of every server object. */
public class TLObject {
}
