package unnamed;

import javax.microedition.media.Manager;

/** Plays tones: a track is a note that {@link #start} plays unless music is off. */
public class SoundTrack {
    private int note = 60;

    public final void setMode(byte mode) {
        // Only the low five bits are used, so the note stays within 60..91.
        this.note = 60 + (mode & 0x1F);
    }

    public final void start() {
        tone(this.note, 400);
    }

    /**
     * Plays nothing while music is off. Playback errors are swallowed, so sound never stops the
     * game.
     */
    static void tone(int note, int millis) {
        if (RoleInfo.musicOff) {
            return;
        }
        try {
            Manager.playTone(note, millis, 60);
        } catch (Exception e) {
        }
    }
}
