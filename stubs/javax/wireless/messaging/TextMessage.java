// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.TextMessage:
// only the members the game uses. The real API lives on the device.
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);

    String getPayloadText();
}
