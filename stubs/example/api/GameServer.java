// Stand-in for the game server behind AppUtils (api.example, not rebuilt): listens on 127.0.0.1, takes the
// pokemon and event POSTs, answers with the status it is told (200 by default) and keeps what it received.
// Start it with: java -cp target/classes example.api.GameServer [port]
package example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer implements HttpHandler {

	private final HttpServer server;

	/** Each received form, with its path under the key "path". */
	private final List<Map<String, String>> received = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());

	private volatile int status = 200;

	public GameServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** What the setting builderlite.server takes to point the app here. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public List<Map<String, String>> received() {
		return received;
	}

	public void answer(final int status) {
		this.status = status;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(final HttpExchange exchange) throws IOException {
		final Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("path", exchange.getRequestURI().getPath());
		final InputStream in = exchange.getRequestBody();
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		final byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			body.write(buffer, 0, length);
		}
		for (final String pair : body.toString("UTF-8").split("&")) {
			final String[] parts = pair.split("=", 2);
			if (parts.length == 2) {
				form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
			}
		}
		received.add(form);
		System.out.println("received " + form);
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	public static void main(final String[] args) throws IOException {
		final GameServer gameServer = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("Game server stand-in at " + gameServer.url());
	}
}
