package unnamed;

import java.util.Vector;

/** Opens the music and vibration switches. */
final class SoundAction implements Action {
    public final void execute() {
        Vector v = new Vector();
        // Each toggle is given the current on-state of its setting, and the label is chosen from
        // that same state.
        v.addElement(new MenuItem(!RoleInfo.musicOff ? Texts.soundLabels[2] : Texts.soundLabels[3], new MusicToggleAction(!RoleInfo.musicOff)));
        v.addElement(new MenuItem(!RoleInfo.vibrateOff ? Texts.soundLabels[0] : Texts.soundLabels[1], new VibrateToggleAction(!RoleInfo.vibrateOff)));
        ScrollList.getInstance().setItems(v, 0);
    }
}
