package unnamed;

import BelmeTec.SmsSender;

/** The confirm entry of a server message: sends its body as an SMS to the settings' destination. */
final class MessageText implements Action {
    private final String body;

    MessageText(String body) {
        this.body = body;
    }

    public final void execute() {
        new Thread(new SmsSender(ConfigKeys.smsAddress, this.body)).start();
    }
}
