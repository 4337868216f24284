package BelmeTec;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import core.GameCanvas;
import unnamed.ConfigKeys;

/**
 * Background task that sends an SMS to a target number.
 */
public final class SmsSender implements Runnable {
    /**
     * The same string is used both to open the connection and as the message's destination
     * address.
     */
    private final String address;
    private final String text;

    public SmsSender(final String address, final String text) {
        this.address = address;
        this.text = text;
    }

    /**
     * Runs on its own thread. The result is reported to the player on screen, and nothing is
     * returned to the caller.
     */
    public final void run() {
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open(this.address);
            final TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setAddress(this.address);
            msg.setPayloadText(this.text);
            conn.send(msg);
            GameCanvas.showMessage(ConfigKeys.smsSentMessage);
        } catch (final Exception e) {
            GameCanvas.showMessage(ConfigKeys.smsFailedMessage);
        } finally {
            // The connection is closed on both paths. An error while closing is ignored, so it
            // never replaces the message already shown.
            if (conn != null) {
                try {
                    conn.close();
                } catch (final java.io.IOException e) {
                }
            }
        }
    }
}
