/*
 * Each test gets a fresh server through the JUnit rule hooks. before() binds a free loopback port
 * and publishes it in api.host, answer() runs on the server's thread for every request, and
 * after() stops the server and clears the property. Tests fill replies before acting, read forms
 * afterwards, and use waitFor to let the app's main-thread work run.
 */
package zalrizo.developingpanda.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * A local HTTP server standing where the app's server would: it answers each endpoint with the reply a test
 * sets (an endpoint without one fails with status 500) and keeps the form of the last request to each.
 * A test's rule: it runs for each test and points ApiUrls at it.
 */
class FakeServer extends ExternalResource {

    /**
     * Both maps are keyed by the last path segment; they are concurrent because the server thread
     * and the test thread use them at once.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, so tests never contend for a fixed one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("api.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        // Pairs without '=' are dropped, and the split limit of 2 keeps later '=' in the value:
        // the body t=a=b&x gives t mapped to "a=b", and x is dropped.
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
        }
        // Everything up to the last '/' is removed, so a path such as /api/register.php maps to
        // register.php.
        String endpoint = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        String reply = replies.get(endpoint);
        byte[] body = (reply == null ? "" : reply).getBytes(UTF_8);
        // A length of -1 tells HttpServer there is no body. A missing reply gives status 500, and
        // an empty reply gives 200 with no body.
        exchange.sendResponseHeaders(reply == null ? 500 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
        // The form is stored whether or not a reply was set, and a later request to the same
        // endpoint overwrites it.
        forms.put(endpoint, form);
    }

    @Override
    protected void after() {
        server.stop(0);
        // Clearing the property keeps later runs from using this stopped server's port.
        System.clearProperty("api.host");
    }

    /** Lets time pass on the main looper until the condition holds, and fails when it doesn't within ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of real time. Each round advances the main looper by 20 ms so
        // posted results run, then sleeps so background threads can progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting");
    }
}
