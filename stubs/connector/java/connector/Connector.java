// Stand-in for the local connector: the socket.io server on the staff's own machine that the app's
// local socket (Settings' local_socket_url) talks to. It prints each event and payload it receives.
package connector;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Connector {

    /** The events the app emits to its local socket. */
    private static final String[] EVENTS = {"fromdevice:dallano", "portal:getFn"};

    private final SocketIOServer server;
    private final ObjectMapper json = new ObjectMapper();

    /** One "event payload" line per event received, in arrival order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private Connector(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> System.out.println("connected " + client.getRemoteAddress()));
        for (String event : EVENTS) {
            server.addEventListener(event, Object.class, (client, data, ack) -> {
                String line = event + " " + json.writeValueAsString(data);
                System.out.println(line);
                received.add(line);
            });
        }
    }

    public static Connector start(int port) {
        Connector connector = new Connector(port);
        connector.server.start();
        return connector;
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("connector listening on 127.0.0.1:" + port);
    }
}
