/*
 * Stand-in for the app's group-chat server, which can't be had here: netty-socketio (the protocol of the app's
 * socket.io-client 1.0.0) on 127.0.0.1:9092, and an HTTP hook on 127.0.0.1:9093 that the backend's
 * /Applicationimport/chat calls. Run by stubs/server/start with the classpath of stubs/server/pom.xml:
 *     java -cp <classpath> stubs/server/ChatServer.java
 * - A client registers by emitting the room ("130600") with {"username":..,"apikey":..}; it joins the room, and the
 *   room gets "update_online_uid": a compact JSON object string of its users ({"alice":1,"bob":1}), again when one
 *   leaves (never "{}").
 * - GET /chat?info=<SendInfo JSON>&to=<username or "">&regionid=<room> emits to the room, as the event named by
 *   the room, the string {"username","content","type","sendtime","all":"true"|"false","to"}.
 * It exits at the end of its standard input (stubs/server/start gives it a pipe that the backend holds).
 */

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ChatServer {
    static final String ROOM = "130600";
    static final ObjectMapper json = new ObjectMapper();
    static SocketIOServer io;
    /** The registered clients: id -> {room, username}. */
    static final Map<UUID, String[]> members = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        Thread input = new Thread(() -> {
            try {
                while (System.in.read() != -1) {
                }
            } catch (IOException e) {
                // the end of the input either way
            }
            System.exit(0);
        });
        input.setDaemon(true);
        input.start();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(9092);
        config.getSocketConfig().setReuseAddress(true); // a run just before leaves connections in TIME_WAIT
        io = new SocketIOServer(config);
        io.addEventListener(ROOM, String.class, (client, data, ack) -> {
            String username = String.valueOf(json.readValue(data, Map.class).get("username"));
            client.joinRoom(ROOM);
            synchronized (members) {
                members.put(client.getSessionId(), new String[] {ROOM, username});
            }
            sendOnline(ROOM);
        });
        io.addDisconnectListener(client -> {
            String[] m;
            synchronized (members) {
                m = members.remove(client.getSessionId());
            }
            if (m != null) {
                sendOnline(m[0]);
            }
        });
        io.start();
        HttpServer hook = HttpServer.create(new InetSocketAddress("127.0.0.1", 9093), 50);
        hook.createContext("/chat", ChatServer::chat);
        hook.start();
        System.out.println("chat server listening on 127.0.0.1:9092, hook on 127.0.0.1:9093");
    }

    /** Sends the room's users to the room, unless nobody is left. */
    static void sendOnline(String room) {
        Map<String, Integer> online = new LinkedHashMap<>();
        synchronized (members) {
            for (String[] m : members.values()) {
                if (m[0].equals(room)) {
                    online.put(m[1], 1);
                }
            }
        }
        if (!online.isEmpty()) {
            io.getRoomOperations(room).sendEvent("update_online_uid", json.valueToTree(online).toString());
        }
    }

    static void chat(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int code = 200;
        String reply;
        try {
            Map<?, ?> info = json.readValue(p.get("info"), Map.class);
            String to = p.getOrDefault("to", ""), room = p.getOrDefault("regionid", ROOM);
            Map<String, Object> message = new LinkedHashMap<>();
            for (String key : new String[] {"username", "content", "type", "sendtime"}) {
                message.put(key, String.valueOf(info.get(key)));
            }
            message.put("all", to.isEmpty() ? "true" : "false");
            message.put("to", to);
            io.getRoomOperations(room).sendEvent(room, json.writeValueAsString(message));
            reply = "sent to " + room;
        } catch (Exception e) {
            code = 400;
            reply = "bad message: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
