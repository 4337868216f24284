// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.Message:
// only the members the game uses. The real API lives on the device.
package javax.wireless.messaging;

public interface Message {
    String getAddress();

    void setAddress(String address);
}
