package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Stands in for the host app's class of this name: a byte buffer of little-endian ints, strings and bools; reads return what writes stored. */
public class SerializedData {

    private ByteArrayOutputStream out;
    private ByteBuffer in;

    public SerializedData() {
        out = new ByteArrayOutputStream();
    }

    public SerializedData(byte[] data) {
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeInt32(int x) {
        out.write(x);
        out.write(x >> 8);
        out.write(x >> 16);
        out.write(x >> 24);
    }

    /**
     * Writes a four-byte length (-1 for null) and then the UTF-8 bytes with no padding, and
     * writeBool writes 1 or 0; the real class uses the server's own encoding for both, so its
     * bytes do not match these.
     */
    public void writeString(String s) {
        if (s == null) {
            writeInt32(-1);
            return;
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeInt32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public void writeBool(boolean value) {
        writeInt32(value ? 1 : 0);
    }

    private boolean available(int count, boolean exception) {
        if (in != null && in.remaining() >= count) {
            return true;
        }
        if (exception) {
            throw new RuntimeException("SerializedData: not enough data to read " + count + " bytes");
        }
        return false;
    }

    public int readInt32(boolean exception) {
        return available(4, exception) ? in.getInt() : 0;
    }

    public String readString(boolean exception) {
        if (!available(4, exception)) {
            return "";
        }
        int length = in.getInt();
        if (length == -1) {
            return null;
        }
        if (length < 0) {
            if (exception) {
                throw new RuntimeException("SerializedData: bad string length " + length);
            }
            return "";
        }
        if (!available(length, exception)) {
            return "";
        }
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean readBool(boolean exception) {
        return available(4, exception) && in.getInt() != 0;
    }

    public byte[] toByteArray() {
        if (out != null) {
            return out.toByteArray();
        }
        return in != null ? in.array().clone() : new byte[0];
    }

    public void cleanup() {
        out = null;
        in = null;
    }
}
