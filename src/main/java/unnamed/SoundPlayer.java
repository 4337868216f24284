package unnamed;

/** Sound effects by number. */
public final class SoundPlayer extends SoundTrack {
    /**
     * Created eagerly; getInstance and instance return the same object.
     */
    private static final SoundPlayer instance = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return instance;
    }

    public static SoundPlayer instance() {
        return instance;
    }

    public final void playSound(int id) {
        // Effect id 0 plays note 64; the id is added to that note.
        tone(64 + id, 150);
    }

    /**
     * Music and byte ids both fall back to the same short effect tone.
     */
    public final void playMusic(int id) {
        playSound(id);
    }

    public final void play(byte id) {
        playSound(id);
    }
}
