package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import core.GameCanvas;
import main.GameMidlet;

// ------------------------------------------------------------------
// MessageHandler.java — Packet/message routing for game states
// ------------------------------------------------------------------
public final class MessageHandler {
    public static boolean loadPending;

    public static void showMessage(final String message) {
        GameCanvas.showMessage(message);
    }

    public static void enterGame() {
        GameMidlet.player.showStatus(WatchdogRegistry.instance()
                .network.getUserName());
        ScreenReset.reset();
        // A mode of -1 opens the main screen. Any other mode reloads Tips instead.
        if (ImageDrawer.mode == -1) {
            Navigator.instance().openMain();
        } else {
            Tips.instance().reload();
        }
        Navigator.instance().setRoom(GameMidlet.player.roomId);
        // Fresh tables drop every image cached before entering the game.
        ImageDrawer.imageCache = new Hashtable<>();
        ImageDrawer.iconCache = new Hashtable<>();
    }

    public final void showConfirm(final String title, final String body) {
        final MessageText msg = new MessageText(body);
        final Vector items = new Vector();
        items.addElement(new MenuItem(ConfigKeys.confirmLabel, msg));
        items.addElement(new MenuItem(ConfigKeys.closeLabel, new CloseAction()));
        // The menu already showing is hidden before the confirm menu replaces it.
        GameCanvas.menu.setVisible(false);
        GameCanvas.showMenu(title, items);
        // Stays true until onMessage runs while the current state is 9.
        loadPending = true;
    }

    /**
     * The checks of currentState inside the switch see the previous state, because the new type is
     * stored only at the end.
     */
    public static void onMessage(final byte type) {
        if (GameMidlet.currentState == 9) {
            loadPending = false;
        }
        System.out.println("doGetHandler: " + type + "    " + Tips.pendingMenu);
        // With no current screen, the type is only recorded and nothing else reacts to it.
        if (ScreenManager.instance().current == null) {
            GameMidlet.currentState = type;
            return;
        }
        // Types other than 3 and 8 to 12 only update the current state.
        switch (type) {
            case 3:
                Board.clear();
                Tips.instance();
                Tips.close();
                break;
            case 8:
                Tips.instance().ready = true;
                ScreenReset.reset();
                // A pending sound takes priority over a pending menu. Each is reset to -1 so it is
                // used only once.
                if (Tips.pendingSound != -1) {
                    SoundPlayer.instance().playSound(Tips.pendingSound);
                    Tips.pendingSound = -1;
                } else if (Tips.pendingMenu != -1) {
                    // The key sent is KEY_NUM9 offset by the pending menu. For example, menu 2
                    // sends KEY_NUM9 + 2.
                    GameCanvas.keyHandler.handleKey(GameCanvas.KEY_NUM9 + Tips.pendingMenu);
                    if (GameCanvas.inGame
                            && GameWorld.lastEvent == GameCanvas.KEY_NUM9) {
                        GameCanvas.dialog = new Dialog();
                        GameCanvas.dialog.open(Tips.pendingRoom);
                    }
                    GameMidlet.player.setState(4);
                    GameCanvas.closeMenu();
                } else {
                    Tips.instance().reload();
                    GameCanvas.closeMenu();
                }
                break;
            case 9:
                Timer.tick();
                // Scene handling happens only when no room is set. Otherwise only the pending
                // index is cleared.
                if (GameWorld.roomId == -1) {
                    if (QuestManager.active) {
                        GameCanvas.stateMachine.exit();
                        QuestManager.instance().run();
                        GameCanvas.closeMenu();
                    } else if (GameMidlet.currentState == 12) {
                        GameWorld.nextState = 24;
                        GameWorld.selectedIndex = -1;
                        SceneManager.instance().open(Tips.pendingScene, -1);
                    } else if (GameMidlet.currentState == 3) {
                        GameCanvas.stateMachine.exit();
                        SceneManager.instance().open(Tips.pendingScene, -1);
                    } else if (Tips.pendingMenu != -1) {
                        Tips.instance();
                        Tips.showNext();
                    } else if (Tips.pendingTable != -1) {
                        GameCanvas.resetPending();
                        SceneManager.instance().open(Tips.pendingTable, -1);
                        // Cleared so that the pending table is opened only once.
                        Tips.pendingTable = -1;
                    } else {
                        Tips.instance().showPrev();
                    }
                } else {
                    GameWorld.pendingIndex = -1;
                }
                break;
            case 10:
                if (Screen.instance == null) {
                    Screen.instance = new Screen();
                }
                ScreenManager.instance().current = Screen.instance;
                // Without a pending icon, one packet is sent: byte 51 followed by the int page
                // index.
                if (ItemIcons.pending == -1) {
                    final Packet pkt = NetworkClient.instance();
                    pkt.writeByte((byte) 51);
                    pkt.writeInt(ImageDrawer.pageIndex);
                    pkt.send();
                } else if (GameData.data == null) {
                    NetworkClient.instance().connect();
                } else {
                    SceneManager.instance().open(25, 0);
                    GameData.load();
                    GameData.instance().enterRoom(
                            GameMidlet.player.roomId, false);
                }
                break;
            case 11:
                EventQueue.clear();
                GameWorld.lastEvent = -1;
                SceneManager.instance().open(21, 0);
                if (Tips.pendingNavigation != -1) {
                    GameCanvas.resetPending();
                    Navigator.instance().goTo(0);
                }
                break;
            case 12:
                if (LoadingScreen.instance == null) {
                    LoadingScreen.instance = new LoadingScreen();
                }
                ScreenManager.instance().current = LoadingScreen.instance;
                final Packet pkt2 = NetworkClient.instance();
                GameCanvas.resetPending();
                // The packet is the single byte 1.
                pkt2.writeByte((byte) 1);
                pkt2.send();
                break;
        }
        GameMidlet.currentState = type;
    }

    public final void showItemList(final int index, final byte category, final String[] items) {
        if (GameCanvas.pendingMenu != null) {
            GameCanvas.pendingMenu = null;
        }
        GameCanvas.closeMenu();
        final Vector v = new Vector();
        for (int i = 0; i < items.length; ++i) {
            // Each item's id is index plus its position. For example, index 10 with three items
            // gives 10, 11 and 12.
            v.addElement(new MenuItem(items[i], new ItemAction(GameData.instance(), new ItemInfo(index + i, items[i], category, 0))));
        }
        ScrollList.getInstance().setItems(v, 0);
    }
}
