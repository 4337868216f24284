package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;

import main.GameMidlet;

/** Numbers, application properties and the settings kept across starts. */
public final class MathUtil {
    private static final Random random = new Random();

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /** 0 to bound - 1. */
    public static int randomInt(int bound) {
        return bound <= 0 ? 0 : (random.nextInt() >>> 1) % bound;
    }

    public static int random(int bound) {
        return randomInt(bound);
    }

    public static String getProperty(String name) {
        return GameMidlet.instance == null ? null : GameMidlet.instance.getAppProperty(name);
    }

    /** Record id of "key=" in the settings store, or -1. */
    static int find(RecordStore rs, String key) throws Exception {
        for (int id = 1; id < rs.getNextRecordID(); ++id) {
            try {
                if (new String(rs.getRecord(id), "UTF-8").startsWith(key + "=")) {
                    return id;
                }
            } catch (javax.microedition.rms.InvalidRecordIDException e) {
            }
        }
        return -1;
    }

    public static String load(String key) {
        try {
            RecordStore rs = RecordStore.openRecordStore(Texts.recordNames[0], true);
            int id = find(rs, key);
            String value = id == -1 ? null : new String(rs.getRecord(id), "UTF-8").substring(key.length() + 1);
            rs.closeRecordStore();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(Texts.recordNames[0], true);
            byte[] data = (key + "=" + value).getBytes("UTF-8");
            int id = find(rs, key);
            if (id == -1) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(id, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            ImageDrawer.reportError(key);
        }
    }
}
