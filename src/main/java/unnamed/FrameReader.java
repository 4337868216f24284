package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/** Reads the tagged fields of one received frame. */
final class FrameReader {
    private final DataInputStream in;

    FrameReader(byte[] frame) {
        this.in = new DataInputStream(new ByteArrayInputStream(frame));
    }

    private void expect(char tag) throws IOException {
        // Each field is a one-byte tag and then its value. A wrong tag throws, so a misread frame
        // stops at once.
        if (this.in.readByte() != tag) {
            throw new IOException("field " + tag + " expected");
        }
    }

    byte readByte() throws IOException {
        expect('B');
        return this.in.readByte();
    }

    int readInt() throws IOException {
        expect('I');
        return this.in.readInt();
    }

    String readUTF() throws IOException {
        expect('U');
        // The string carries a length prefix, read as DataInputStream reads UTF.
        return this.in.readUTF();
    }
}
