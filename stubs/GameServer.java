// Stand-in for the game's server, for testers (the real server is not rebuilt).
// It speaks the client/server framing (length-prefixed frames of tagged fields),
// prints every request on stdout, answers with canned replies from a data file,
// and pushes messages typed on stdin to the connected client. No game rules.
//
// Run: java -cp target/classes GameServer <port> [dataFile]
// (dataFile defaults to stubs/server-data.txt; type a wrong line on stdin for the command list)

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameServer {

    static final String USAGE = "? commands: state N | scene N | confirm TITLE|BODY"
            + " | items INDEX CATEGORY a,b,c | panel TITLE|MARKUP | chat TEXT"
            + " | enter | data | noack | ack | drop | quit"
            + " | queue sound|menu|room|scene|table|nav N | quest TEXT";
    /** Queued for the next state message: sound, menu, room, scene, table, nav (-1 = none). */
    static final String[] QUEUE_NAMES = {"sound", "menu", "room", "scene", "table", "nav"};

    static String dataFile;
    static volatile Data data;
    static volatile Client current;          // newest connected client: stdin pushes go to it
    static volatile boolean acking = true;
    static final int[] queued = {-1, -1, -1, -1, -1, -1};
    static String quest = "";

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java GameServer <port> [dataFile]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        dataFile = args.length > 1 ? args[1] : "stubs/server-data.txt";
        data = Data.load(dataFile);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        say("LISTEN 127.0.0.1:" + port);
        Thread acceptor = new Thread(() -> acceptLoop(server));
        acceptor.start();
        readCommands();
        acceptor.join();                     // stdin closed: keep serving until killed
    }

    static synchronized void say(String line) {
        System.out.println(line);
        System.out.flush();
    }

    // ---- clients ----

    static void acceptLoop(ServerSocket server) {
        while (true) {
            try {
                Client c = new Client(server.accept());
                current = c;
                say("CONNECT " + c.socket.getRemoteSocketAddress());
                new Thread(c::serve).start();
            } catch (IOException e) {
                say("ACCEPT failed: " + e.getMessage());
                if (server.isClosed()) return;
            }
        }
    }

    static class Client {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void serve() {
            String reason = "closed by client";
            try {
                while (true) {
                    int length;
                    try {
                        length = in.readInt();
                    } catch (EOFException e) {
                        break;
                    }
                    if (length < 0 || length > 1 << 20) throw new IOException("bad frame length " + length);
                    byte[] payload = new byte[length];
                    in.readFully(payload);
                    handle(payload);
                }
            } catch (IOException e) {
                reason = e.toString();
            }
            close();
            if (current == this) current = null;
            say("DISCONNECT " + socket.getRemoteSocketAddress() + " (" + reason + ")");
        }

        void handle(byte[] payload) throws IOException {
            List<Object> fields = new ArrayList<>();
            String error = parse(payload, fields);
            boolean isCommand = !fields.isEmpty() && fields.get(0) instanceof Byte;
            StringBuilder log = new StringBuilder(isCommand ? "REQ" : "REQ ?no-command");
            for (Object f : fields) log.append(' ').append(f instanceof String ? quote((String) f) : f);
            if (error != null) log.append(" ?").append(error);
            say(log.toString());
            if (!isCommand) return;                                     // nothing to answer
            int cmd = (Byte) fields.get(0);
            Integer firstInt = null, lastInt = 0;
            for (Object f : fields) {
                if (f instanceof Integer) {
                    if (firstInt == null) firstInt = (Integer) f;
                    lastInt = (Integer) f;
                }
            }
            if (cmd == 16) return;                                      // ping: no answer
            List<byte[]> reply = new ArrayList<>();
            if (acking) reply.add(new Frame(100).b(cmd).i(lastInt).bytes());
            switch (cmd) {
                case 1:
                    reply.add(state(9));
                    break;
                case 2:
                    reply.add(new Frame(101).u(data.user).bytes());
                    reply.addAll(data.frames());
                    reply.add(scene(25));
                    reply.add(state(8));
                    break;
                case 3:
                    reply.add(scene(firstInt == null ? 0 : firstInt));
                    break;
                case 13:
                    if (firstInt != null && firstInt == 23 && data.sellList != null) reply.add(data.sellList);
                    break;
                case 9:
                case 14:
                case 15:
                    reply.add(scene(5));
                    reply.add(state(10));
                    reply.add(new Frame(111).bytes());
                    break;
                case 51:
                    reply.add(state(10));
                    break;
                default:
                    break;
            }
            send(reply);
        }

        synchronized void send(List<byte[]> frames) throws IOException {
            for (byte[] f : frames) {
                out.writeInt(f.length);
                out.write(f);
            }
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already gone
            }
        }
    }

    /** Splits a payload into its tagged fields; returns an error text if it is malformed. */
    static String parse(byte[] payload, List<Object> fields) {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(payload));
        try {
            while (d.available() > 0) {
                int tag = d.readByte();
                switch (tag) {
                    case 'B': fields.add(d.readByte()); break;
                    case 'S': fields.add(d.readShort()); break;
                    case 'I': fields.add(d.readInt()); break;
                    case 'U': fields.add(d.readUTF()); break;
                    default: return "unknown-tag-" + tag + "(rest-skipped)";
                }
            }
            return null;
        } catch (IOException e) {
            return "truncated-field";
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\n", "\\n") + "\"";
    }

    // ---- outgoing frames ----

    static class Frame {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(buffer);

        Frame(int cmd) throws IOException { b(cmd); }

        Frame b(int v) throws IOException { out.writeByte('B'); out.writeByte(v); return this; }
        Frame i(int v) throws IOException { out.writeByte('I'); out.writeInt(v); return this; }
        Frame u(String v) throws IOException { out.writeByte('U'); out.writeUTF(v); return this; }

        byte[] bytes() { return buffer.toByteArray(); }
    }

    static byte[] state(int type) throws IOException { return new Frame(105).b(type).bytes(); }

    static byte[] scene(int screen) throws IOException { return new Frame(106).i(screen).bytes(); }

    // ---- data file (format described at the top of stubs/server-data.txt) ----

    static class Data {
        String user = "tester";
        int teamId, seconds, playerCount, skills;
        byte[] sellList;                                  // 114: the sell screen's room and item ids
        final List<byte[]> slots = new ArrayList<>(), items = new ArrayList<>(), teams = new ArrayList<>();

        /** 112, the slots, items and teams, then 113. */
        List<byte[]> frames() throws IOException {
            List<byte[]> all = new ArrayList<>();
            all.add(new Frame(112).bytes());
            all.addAll(slots);
            all.addAll(items);
            all.addAll(teams);
            all.add(new Frame(113).i(teamId).i(seconds).i(playerCount).i(skills).bytes());
            return all;
        }

        static Data load(String file) throws IOException {
            Data d = new Data();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                String line;
                int n = 0;
                while ((line = r.readLine()) != null) {
                    n++;
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    try {
                        d.add(line);
                    } catch (RuntimeException e) {
                        throw new IOException(file + ":" + n + ": bad line: " + line);
                    }
                }
            }
            return d;
        }

        void add(String line) throws IOException {
            String key = line.split("\\s+")[0];
            String[] w = line.split("\\s+", key.equals("item") ? 5 : key.equals("team") ? 6 : 0);
            switch (key) {
                case "user": user = w[1]; break;
                case "teamId": teamId = num(w[1]); break;
                case "seconds": seconds = num(w[1]); break;
                case "playerCount": playerCount = num(w[1]); break;
                case "skills": skills = num(w[1]); break;
                case "sell": {
                    String[] ids = w[2].equals("-") ? new String[0] : w[2].split(",");
                    Frame f = new Frame(114).i(num(w[1])).i(ids.length);
                    for (String id : ids) f.i(num(id));
                    sellList = f.bytes();
                    break;
                }
                case "slot":
                    slots.add(new Frame(102).i(num(w[1])).i(num(w[2])).i(num(w[3])).i(num(w[4])).i(num(w[5]))
                            .b(num(w[6])).b(num(w[7])).bytes());
                    break;
                case "item":
                    items.add(new Frame(103).i(num(w[1])).u(w[4]).i(num(w[2])).i(num(w[3])).bytes());
                    break;
                case "team": {
                    List<String> members = w[4].equals("-") ? new ArrayList<>() : Arrays.asList(w[4].split(","));
                    Frame f = new Frame(104).i(num(w[1])).u(w[5]).i(num(w[2])).i(num(w[3])).i(members.size());
                    for (String m : members) {
                        String[] pair = m.split(":");
                        f.i(num(pair[0])).i(num(pair[1]));
                    }
                    teams.add(f.bytes());
                    break;
                }
                default:
                    throw new IllegalArgumentException(key);
            }
        }

        static int num(String s) { return Integer.parseInt(s); }
    }

    // ---- stdin commands ----

    static void readCommands() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            try {
                command(line);
            } catch (RuntimeException e) {
                say(USAGE);
            }
        }
    }

    static void command(String line) {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        try {
            switch (w[0]) {
                case "state":
                    push(line, state(Data.num(arg)));
                    Arrays.fill(queued, -1);                  // the state message takes the queue
                    quest = "";
                    break;
                case "queue": {
                    String[] a = arg.split("\\s+");
                    int at = Arrays.asList(QUEUE_NAMES).indexOf(a[0]);
                    if (at < 0) throw new IllegalArgumentException(a[0]);
                    queued[at] = Data.num(a[1]);
                    pushQueue(line);
                    break;
                }
                case "quest": quest = arg; pushQueue(line); break;
                case "scene": push(line, scene(Data.num(arg))); break;
                case "confirm": {
                    String[] p = split(arg);
                    push(line, new Frame(107).u(p[0]).u(p[1]).bytes());
                    break;
                }
                case "items": {
                    String[] a = arg.split("\\s+", 3);
                    String[] names = a.length > 2 ? a[2].split(",") : new String[0];
                    Frame f = new Frame(108).i(Data.num(a[0])).b(Data.num(a[1])).i(names.length);
                    for (String name : names) f.u(name);
                    push(line, f.bytes());
                    break;
                }
                case "panel": {
                    String[] p = split(arg);
                    push(line, new Frame(109).u(p[0]).u(p[1].replace("\\n", "\n")).bytes());
                    break;
                }
                case "chat": push(line, new Frame(110).u(arg).bytes()); break;
                case "enter": push(line, new Frame(111).bytes()); break;
                case "data":
                    try {
                        data = Data.load(dataFile);              // pick up edits to the file
                    } catch (IOException e) {
                        say("DATA not reloaded: " + e.getMessage());
                    }
                    send(line, data.frames());
                    break;
                case "noack": acking = false; say("PUSH " + line); break;
                case "ack": acking = true; say("PUSH " + line); break;
                case "drop": {
                    Client c = current;
                    if (c == null) {
                        say("NOCLIENT " + line);
                    } else {
                        c.close();
                        say("PUSH " + line);
                    }
                    break;
                }
                case "quit": say("PUSH " + line); System.exit(0); break;
                default: say(USAGE);
            }
        } catch (IOException e) {
            say("FAILED " + line + ": " + e);                   // building a frame failed (e.g. string too long)
        }
    }

    /** "TITLE|BODY" -> {TITLE, BODY}; no '|' means an empty body. */
    static String[] split(String s) {
        int bar = s.indexOf('|');
        return bar < 0 ? new String[] {s, ""} : new String[] {s.substring(0, bar), s.substring(bar + 1)};
    }

    /** 115: the whole queue, then the quest text ("" = none). */
    static void pushQueue(String line) throws IOException {
        Frame f = new Frame(115);
        for (int v : queued) f.i(v);
        push(line, f.u(quest).bytes());
    }

    static void push(String line, byte[] frame) {
        List<byte[]> one = new ArrayList<>();
        one.add(frame);
        send(line, one);
    }

    static void send(String line, List<byte[]> frames) {
        Client c = current;
        if (c == null) {
            say("NOCLIENT " + line);
            return;
        }
        try {
            c.send(frames);
            say("PUSH " + line);
        } catch (IOException e) {
            say("FAILED " + line + ": " + e);
            c.close();
        }
    }
}
