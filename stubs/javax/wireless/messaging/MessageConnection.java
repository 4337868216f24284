// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.MessageConnection:
// only the members the game uses. The real API lives on the device.
package javax.wireless.messaging;

import java.io.IOException;

public interface MessageConnection extends javax.microedition.io.Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
