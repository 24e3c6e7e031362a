/*
 * Each type holds plain fields only, with no constructor ids or serialization, unlike the real
 * classes.
 */
package org.telegram.tgnet;

/** Stands in for the host app's class of this name: the server object types these screens read, as plain fields. */
public class TLRPC {

    public static class User extends TLObject {
        public long id;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public boolean mutual_contact;
        public UserProfilePhoto photo;
        public UserStatus status;
    }

    public static class UserProfilePhoto extends TLObject {
        public FileLocation photo_small;
        public FileLocation photo_big;
    }

    public static class UserStatus extends TLObject {
        public int expires;
    }

    public static class Chat extends TLObject {
        public long id;
        public String title;
        public ChatPhoto photo;
    }

    public static class ChatPhoto extends TLObject {
        public FileLocation photo_small;
        public FileLocation photo_big;
    }

    public static class FileLocation extends TLObject {
        public long volume_id;
        public int local_id;
    }

    public static class TL_contact extends TLObject {
        public long user_id;
    }

    public static class Dialog extends TLObject {
        public long id;
    }

    public static class TL_error extends TLObject {
        public int code;
        public String text;
    }

    public static class TL_boolTrue extends TLObject {
    }

    public static class TL_account_deleteAccount extends TLObject {
        public String reason;
    }
}
