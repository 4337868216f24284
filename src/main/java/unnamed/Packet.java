package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Frame writer. A frame is its length, then tagged fields ('B' byte, 'S' short, 'I' int, 'U'
 * text); the first field is the command.
 */
public abstract class Packet {
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(this.buffer);

    public final synchronized void writeByte(byte value) {
        try {
            this.out.writeByte('B');
            this.out.writeByte(value);
        } catch (IOException e) {
        }
    }

    public final synchronized void writeShort(short value) {
        try {
            this.out.writeByte('S');
            this.out.writeShort(value);
        } catch (IOException e) {
        }
    }

    public final synchronized void writeInt(int value) {
        try {
            this.out.writeByte('I');
            this.out.writeInt(value);
        } catch (IOException e) {
        }
    }

    public final synchronized void writeUTF(String value) {
        try {
            this.out.writeByte('U');
            this.out.writeUTF(value);
        } catch (IOException e) {
        }
    }

    /** Sends the fields written since the last send as one frame. */
    public final synchronized void send() {
        byte[] frame = this.buffer.toByteArray();
        this.buffer.reset();
        sendFrame(frame);
    }

    protected abstract void sendFrame(byte[] frame);
}
