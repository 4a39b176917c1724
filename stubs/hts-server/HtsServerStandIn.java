// Stand-in for the broker's trading server, which can't be had here. It speaks the library's socket
// protocol on loopback ports from a settings file and serves the data files it is given; it does no
// trading. Run it with: java stubs/hts-server/HtsServerStandIn.java [settings file]
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

public class HtsServerStandIn {

    static final int HEADER = 16;
    static final int LOGIN_PROCESS_ID = 0xFFF2;
    static final int LOGIN_TYPE_ID = 32;
    static final int CNV_REPLY_PROCESS_ID = 0x7FF2;
    static final int AUTO_PROCESS_ID = 32755;
    static final int NO_DATA_ERROR_CODE = 1;

    record Subscription(int type, String code) {
    }

    private final Properties settings;
    private final Path dataDir;
    private final List<ServerSocket> servers = new ArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<DataOutputStream> realtime = new CopyOnWriteArrayList<>();
    private final Set<Subscription> subscriptions = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    private int loginPort;
    private int dataPort;
    private int realtimePort;

    public HtsServerStandIn(Properties settings) {
        this.settings = settings;
        this.dataDir = Path.of(settings.getProperty("dataDir"));
    }

    public static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        }
        return properties;
    }

    public static void main(String[] args) throws Exception {
        HtsServerStandIn server = new HtsServerStandIn(load(Path.of(args.length > 0 ? args[0] : "stubs/hts-server/server.properties")));
        server.start();
        System.out.printf("trading server stand-in: login %d, data %d, realtime %d%n", server.loginPort, server.dataPort, server.realtimePort);
        Thread.currentThread().join();
    }

    /** Binds the three ports (0 = any free port) and starts serving. */
    public void start() throws IOException {
        InetAddress host = InetAddress.getByName(settings.getProperty("host"));
        loginPort = listen(host, "loginPort", this::serveRequests);
        dataPort = listen(host, "dataPort", this::serveRequests);
        realtimePort = listen(host, "realtimePort", this::serveRealtime);
        ticker.scheduleAtFixedRate(this::publishAll, 1, 1, TimeUnit.SECONDS);
    }

    public void stop() throws IOException {
        ticker.shutdownNow();
        for (ServerSocket server : servers) server.close();
        for (Socket client : clients) client.close();
    }

    public int getLoginPort() {
        return loginPort;
    }

    public int getDataPort() {
        return dataPort;
    }

    public int getRealtimePort() {
        return realtimePort;
    }

    private interface Session {
        void serve(DataInputStream in, DataOutputStream out) throws IOException;
    }

    private int listen(InetAddress host, String portSetting, Session session) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(settings.getProperty(portSetting)), 50, host);
        servers.add(server);
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    clients.add(client);
                    Thread connection = new Thread(() -> {
                        try (client) {
                            session.serve(new DataInputStream(client.getInputStream()), new DataOutputStream(client.getOutputStream()));
                        } catch (IOException closed) {
                            // the client went away
                        }
                        clients.remove(client);
                    });
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    // the server socket was closed
                }
            }
        }, "stand-in " + portSetting);
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    /** Reads one packet: the 4-byte total length, then the header and body. */
    private static ByteBuffer readPacket(DataInputStream in) throws IOException {
        int length = in.readInt();
        byte[] packet = new byte[length];
        ByteBuffer.wrap(packet).putInt(length);
        in.readFully(packet, 4, length - 4);
        return ByteBuffer.wrap(packet);
    }

    private static void write(OutputStream out, ByteBuffer header, int processId, int reserved, byte[] body) throws IOException {
        ByteBuffer packet = ByteBuffer.allocate(HEADER + body.length);
        packet.putInt(HEADER + body.length)
                .putShort((short) processId)
                .putShort(header.getShort(6))   // serviceID
                .putShort(header.getShort(8))   // windowID
                .putShort(header.getShort(10))  // requestKey
                .put((byte) 0).put((byte) 0)
                .putShort((short) reserved)
                .put(body);
        synchronized (out) {
            out.write(packet.array());
            out.flush();
        }
    }

    private void serveRequests(DataInputStream in, DataOutputStream out) throws IOException {
        while (true) {
            ByteBuffer request = readPacket(in);
            int processId = request.getShort(4) & 0xFFFF;
            int serviceId = request.getShort(6) & 0xFFFF;
            byte[] body = Arrays.copyOfRange(request.array(), HEADER, request.capacity());
            if (processId == LOGIN_PROCESS_ID && body.length > 0 && body[0] == LOGIN_TYPE_ID) {
                login(request, body, out);
            } else if (processId == AUTO_PROCESS_ID) {
                control(body);
            } else {
                reply(request, processId, serviceId, body, out);
            }
        }
    }

    /** LogInSnd body: typeID, errorCode, userId 15, password 16 (XOR-encoded), pcIP 15, media 2, company 3. */
    private void login(ByteBuffer request, byte[] body, OutputStream out) throws IOException {
        String userId = new String(body, 2, 15, StandardCharsets.US_ASCII).trim();
        byte[] password = Arrays.copyOfRange(body, 17, 33);
        if (userId.equalsIgnoreCase(settings.getProperty("username"))
                && Arrays.equals(password, encodePassword(settings.getProperty("password")))) {
            write(out, request, CNV_REPLY_PROCESS_ID, 0, DataFile.read(dataDir.resolve("login.txt"), this::expand).body());
        } else {
            byte[] message = "wrong user or password".getBytes(StandardCharsets.US_ASCII);
            ByteBuffer error = ByteBuffer.allocate(2 + message.length).put((byte) LOGIN_TYPE_ID).put((byte) 1).put(message);
            write(out, request, CNV_REPLY_PROCESS_ID, 0, error.array());
        }
    }

    /** The client's FmEnCryptXorString: each byte XOR 3, then space-padded to 16. */
    static byte[] encodePassword(String password) {
        byte[] encoded = password.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] ^= 3;
        }
        return fixed(encoded, 16);
    }

    /** The text in a field of the given width, cut or space-padded. */
    static byte[] fixed(byte[] text, int length) {
        byte[] field = new byte[length];
        Arrays.fill(field, (byte) ' ');
        System.arraycopy(text, 0, field, 0, Math.min(text.length, length));
        return field;
    }

    private void reply(ByteBuffer request, int processId, int serviceId, byte[] body, OutputStream out) throws IOException {
        Path file = dataDir.resolve(processId + "-" + serviceId + "-" + (body.length > 0 ? body[0] & 0xFF : 0) + ".txt");
        if (!Files.exists(file)) file = dataDir.resolve(processId + "-" + serviceId + ".txt");
        if (Files.exists(file)) {
            DataFile data = DataFile.read(file, this::expand);
            write(out, request, data.processId() != null ? data.processId() : processId, 0, data.body());
            return;
        }
        // DSO error: serial, functionID, errorFlags 1, warningFlags 0, errorCode, errorMessage
        byte[] message = ("no data for " + processId + "-" + serviceId).getBytes(StandardCharsets.UTF_8);
        ByteBuffer error = ByteBuffer.allocate(8 + message.length)
                .put(body.length > 0 ? body[0] : 0).put(body.length > 1 ? body[1] : 0).put((byte) 1).put((byte) 0)
                .putShort((short) NO_DATA_ERROR_CODE).putShort((short) message.length).put(message);
        write(out, request, processId, 0, error.array());
    }

    /**
     * AutoControlCommand body: command, type, a 4-byte count, then the codes, NUL-filled to one width.
     * Runs apart from the ticker, so nothing is sent for a code once its unsubscribe is handled.
     */
    private synchronized void control(byte[] body) {
        ByteBuffer command = ByteBuffer.wrap(body);
        int action = command.get();
        int type = command.get() & 0xFF;
        int count = command.getInt();
        int width = count == 0 ? 0 : command.remaining() / count;
        for (int i = 0; i < count; i++) {
            byte[] code = new byte[width];
            command.get(code);
            Subscription subscription = new Subscription(type, new String(code, StandardCharsets.US_ASCII).replace("\0", "").trim());
            if (action == 3 && subscriptions.add(subscription)) {
                publish(subscription);
            } else if (action == 4) {
                subscriptions.remove(subscription);
            }
        }
    }

    private void serveRealtime(DataInputStream in, DataOutputStream out) throws IOException {
        realtime.add(out);
        try {
            while (true) readPacket(in);
        } finally {
            realtime.remove(out);
        }
    }

    private synchronized void publishAll() {
        subscriptions.forEach(this::publish);
    }

    /** One AutoRcv packet: byteSize, command, type, the 12-byte code, then one item. */
    private void publish(Subscription subscription) {
        try {
            String code = subscription.code();
            byte[] item = DataFile.read(dataDir.resolve("auto-" + subscription.type() + ".txt"), text -> text.replace("${code}", code)).body();
            ByteBuffer body = ByteBuffer.allocate(18 + item.length).putInt(item.length).put((byte) 3)
                    .put((byte) subscription.type()).put(fixed(code.getBytes(StandardCharsets.US_ASCII), 12)).put(item);
            ByteBuffer header = ByteBuffer.allocate(HEADER);
            for (DataOutputStream out : realtime) {
                try {
                    write(out, header, AUTO_PROCESS_ID, 1, body.array());
                } catch (IOException gone) {
                    realtime.remove(out);
                }
            }
        } catch (IOException e) {
            System.err.println("stand-in: cannot publish " + subscription + ": " + e);
        }
    }

    private String expand(String text) {
        return text.replace("${dataPort}", String.valueOf(dataPort)).replace("${realtimePort}", String.valueOf(realtimePort));
    }

    /**
     * A data file: one value a line, '#' comments. byte N, char C, short N, int N (4 bytes), float F,
     * double D, tint I N, tfloat I F, str TEXT (2-byte length, then the bytes), fix N TEXT (N bytes,
     * space-padded), and process N for the reply's processID.
     */
    record DataFile(Integer processId, byte[] body) {

        static DataFile read(Path file, UnaryOperator<String> expand) throws IOException {
            Integer processId = null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (String line : expand.apply(Files.readString(file)).lines().toList()) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] part = line.split(" ", 2);
                String value = part.length > 1 ? part[1] : "";
                switch (part[0]) {
                    case "process" -> processId = Integer.parseInt(value.trim());
                    case "byte" -> out.writeByte(Integer.parseInt(value.trim()));
                    case "char" -> out.writeByte(value.charAt(0));
                    case "short" -> out.writeShort(Integer.parseInt(value.trim()));
                    case "int" -> out.writeInt((int) Long.parseLong(value.trim()));
                    case "float" -> out.writeFloat(Float.parseFloat(value.trim()));
                    case "double" -> out.writeDouble(Double.parseDouble(value.trim()));
                    case "tint" -> {
                        String[] t = value.trim().split(" ");
                        out.writeByte(Integer.parseInt(t[0]));
                        out.writeInt((int) Long.parseLong(t[1]));
                    }
                    case "tfloat" -> {
                        String[] t = value.trim().split(" ");
                        out.writeByte(Integer.parseInt(t[0]));
                        out.writeFloat(Float.parseFloat(t[1]));
                    }
                    case "str" -> {
                        byte[] text = value.getBytes(StandardCharsets.UTF_8);
                        out.writeShort(text.length);
                        out.write(text);
                    }
                    case "fix" -> {
                        String[] t = value.split(" ", 2);
                        out.write(fixed((t.length > 1 ? t[1] : "").getBytes(StandardCharsets.UTF_8), Integer.parseInt(t[0])));
                    }
                    default -> throw new IOException(file + ": unknown line " + line);
                }
            }
            return new DataFile(processId, bytes.toByteArray());
        }
    }
}
