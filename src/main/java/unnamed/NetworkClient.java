package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import core.GameCanvas;
import main.GameMidlet;

/** The one connection to the game server, with its reader thread. */
public final class NetworkClient extends Packet implements Runnable {
    private static NetworkClient instance;
    public final LoginManager loginManager = LoginManager.create();
    private final MessageHandler handler = new MessageHandler();
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;
    public volatile boolean connected;
    private String userName = "";

    public static synchronized NetworkClient get() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public static NetworkClient getInstance() {
        return get();
    }

    public static NetworkClient instance() {
        return get();
    }

    /** Opens the socket to the address in the settings and starts the reader. */
    public synchronized void connect() {
        if (this.connected) {
            return;
        }
        try {
            this.connection = (StreamConnection) Connector.open("socket://" + MathUtil.getProperty("Server-Address"));
            this.in = this.connection.openDataInputStream();
            this.out = this.connection.openDataOutputStream();
            this.connected = true;
            new Thread(this).start();
        } catch (IOException e) {
            GameCanvas.showMessage(e.toString());
        }
    }

    public synchronized void close() {
        this.connected = false;
        try {
            this.connection.close();
            this.in.close();
            this.out.close();
        } catch (Exception e) {
        }
    }

    protected final void sendFrame(byte[] frame) {
        try {
            synchronized (this) {
                this.out.writeInt(frame.length);
                this.out.write(frame);
                this.out.flush();
            }
        } catch (Exception e) {
        }
    }

    public String getUserName() {
        return this.userName;
    }

    private synchronized void request(int command, int[] fields) {
        writeByte((byte) command);
        for (int i = 0; i < fields.length; ++i) {
            writeInt(fields[i]);
        }
        send();
    }

    public synchronized void login(String user, String[] tokenParts) {
        writeByte((byte) 2);
        writeUTF(user);
        for (int i = 0; i < 3; ++i) {
            writeUTF(tokenParts[i]);
        }
        send();
    }

    public void open(int scene, int a, int b) {
        request(3, new int[] {scene, a, b});
    }

    public void open(int scene, int a) {
        open(scene, a, 0);
    }

    public void request(int scene, int a, int b) {
        open(scene, a, b);
    }

    /** 123 uses the slot's item, 124 drops it. */
    public void send(int teamId, int slot, int code) {
        request(4, new int[] {teamId, slot, code});
    }

    public void setSlot(int teamId, int slot, int code) {
        request(5, new int[] {teamId, slot, code});
    }

    public void remove(int teamId, int slot) {
        request(6, new int[] {teamId, slot});
    }

    public void sendTeamRequest(int teamId) {
        request(7, new int[] {teamId});
    }

    public synchronized void sendItems(short itemId, byte quantity, int mode) {
        writeByte((byte) 8);
        writeShort(itemId);
        writeByte(quantity);
        writeInt(mode);
        send();
    }

    public void openRoom(RoomInfo room, int mode) {
        request(9, new int[] {room.id, mode});
    }

    public void useItem(int itemId, int count) {
        request(10, new int[] {itemId, count});
    }

    /** A chat line to the server. */
    public synchronized void receive(String text) {
        writeByte((byte) 11);
        writeUTF(text);
        send();
    }

    public void sendAction(int a, int b, int c) {
        request(12, new int[] {a, b, c});
    }

    public void send(int a, int b) {
        request(13, new int[] {a, b});
    }

    public void send(int a, int b, int c, int d) {
        request(13, new int[] {a, b, c, d});
    }

    public void enterRoom() {
        request(14, new int[0]);
    }

    public synchronized void join(byte level, byte room, String password) {
        writeByte((byte) 15);
        writeByte(level);
        writeByte(room);
        writeUTF(password);
        send();
    }

    /** Reads the server's messages until the connection ends. */
    public void run() {
        try {
            while (true) {
                byte[] frame = new byte[this.in.readInt()];
                this.in.readFully(frame);
                dispatch(new FrameReader(frame));
            }
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                e.printStackTrace();
            }
        }
        boolean wasConnected = this.connected;
        close();
        GameWorld.screen = -1;
        GameCanvas.inGame = false;
        LoginAction.loggedIn = false;
        if (wasConnected) {
            this.loginManager.onDisconnected();
        }
    }

    final void dispatch(FrameReader r) throws IOException {
        switch (r.readByte()) {
            case 100: {
                int command = r.readByte();
                int code = r.readInt();
                int kind = command == 6 ? 3 : ThreadUtil.takeMark(code);
                if (command == 6) {
                    GameWorld.collect(code);
                }
                if (command == 51) {
                    ItemIcons.pending = ImageDrawer.pageIndex;
                }
                if (kind == 1) {
                    BusyFlags.sendingPair = false;
                } else if (kind == 2) {
                    BusyFlags.sendingAll = false;
                } else if (kind == 3) {
                    BusyFlags.sendingOne = false;
                }
                break;
            }
            case 101:
                this.userName = r.readUTF();
                LoginAction.loggedIn = true;
                WatchdogRegistry.get().armed = true;
                this.loginManager.onConnected();
                break;
            case 102:
                GameData.slots.addElement(new ItemSlot(r.readInt(), r.readInt(), r.readInt(), r.readInt(), r.readInt(),
                        r.readByte() != 0, r.readByte() != 0));
                break;
            case 103:
                GameData.items.addElement(new ItemInfo(r.readInt(), r.readUTF(), r.readInt(), r.readInt()));
                break;
            case 104: {
                TeamData team = new TeamData(r.readInt(), r.readUTF(), r.readInt(), r.readInt(), r.readInt());
                for (int i = 0; i < team.memberIds.length; ++i) {
                    team.memberIds[i] = r.readInt();
                    team.memberCounts[i] = r.readInt();
                }
                GameData.teams.addElement(team);
                break;
            }
            case 105:
                MessageHandler.onMessage(r.readByte());
                break;
            case 106:
                GameWorld.screen = r.readInt();
                break;
            case 107:
                this.handler.showConfirm(r.readUTF(), r.readUTF());
                break;
            case 108: {
                int index = r.readInt();
                byte category = r.readByte();
                String[] items = new String[r.readInt()];
                for (int i = 0; i < items.length; ++i) {
                    items[i] = r.readUTF();
                }
                this.handler.showItemList(index, category, items);
                break;
            }
            case 109: {
                String title = r.readUTF();
                GameCanvas.showPanel(title, r.readUTF());
                break;
            }
            case 110:
                GameMidlet.player.showStatus(r.readUTF());
                break;
            case 111:
                GameCanvas.inGame = true;
                MessageHandler.enterGame();
                break;
            case 112:
                GameData.clear();
                break;
            case 113:
                GameData.finish(r.readInt(), r.readInt(), r.readInt());
                SkillInfo.available = r.readInt();
                break;
            case 114:
                SellListAction.roomId = r.readInt();
                Tips.itemIds = new int[r.readInt()];
                for (int i = 0; i < Tips.itemIds.length; ++i) {
                    Tips.itemIds[i] = r.readInt();
                }
                SellListAction.count = Tips.itemIds.length;
                break;
            case 115:
                Tips.pendingSound = r.readInt();
                Tips.pendingMenu = r.readInt();
                Tips.pendingRoom = r.readInt();
                Tips.pendingScene = r.readInt();
                Tips.pendingTable = r.readInt();
                Tips.pendingNavigation = r.readInt();
                QuestManager.text = r.readUTF();
                QuestManager.active = QuestManager.text.length() > 0;
                break;
            default:
                break;
        }
    }
}
