// Stand-in SMS connection for MicroEmulator (the device's JSR 120 support is not available):
// MicroEmulator finds this class for Connector.open("sms://..."). Sending checks the address,
// prints "SMS to <address>: <text>" and records "address|text" in `sent` for tests.
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

@SuppressWarnings("deprecation") // ClosedConnection is deprecated in MicroEmulator but still what it looks up
public class Connection implements org.microemu.cldc.ClosedConnection, MessageConnection {

    /** Every message sent so far, as "address|text". */
    public static final Vector<String> sent = new Vector<String>();

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) throw new IllegalArgumentException("only text messages: " + type);
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public void send(Message msg) throws IOException {
        if (!(msg instanceof TextMessage)) throw new IOException("not a text message");
        String to = msg.getAddress();
        // Unlike JSR 120, a bad address throws IOException rather than IllegalArgumentException,
        // and a leading '+' is refused.
        if (to == null || !to.matches("sms://[0-9]+(:[0-9]+)?")) throw new IOException("bad SMS address: " + to);
        String text = ((TextMessage) msg).getPayloadText();
        if (text == null) text = "";
        System.out.println("SMS to " + to + ": " + text);
        System.out.flush();
        sent.addElement(to + "|" + text);
    }

    public void close() {
    }

    private static class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getPayloadText() { return text; }
        public void setPayloadText(String text) { this.text = text; }
    }
}
