// Stand-in for the Internet hosts that the app names (mail, Google, Microsoft, Firebase REST, the app's backend):
// for runs and tests on this machine only. It answers them on this machine at the address that the JVM's hosts
// file (system property jdk.net.hosts.file) gives them, over HTTPS with the certificate of the trust store that
// the run names (javax.net.ssl.trustStore), so the app's own requests go out unchanged.
package servers;

import com.google.firebase.storage.FirebaseStorage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTPS listener (port 443) and one HTTP listener (port 80) on the address that the hosts file maps the app's
 * hosts to; each request goes to the handler routed for its host and the longest path prefix that matches
 * ("www.googleapis.com/calendar/"), else it gets 404. The Maven build writes the hosts file and the trust store
 * (pom.xml, property standins.hosts); a test or run starts the listeners once and routes the stand-ins it needs. Firebase
 * Storage's REST downloads are routed here from the start.
 * TLS runs on Conscrypt, the provider the app installs first, so the handshake works whoever comes first.
 */
public final class StandInHosts {

    private static final Map<String, HttpHandler> ROUTES = new ConcurrentHashMap<String, HttpHandler>();
    private static HttpsServer https;
    private static HttpServer http;

    private StandInHosts() {
    }

    /** The address that the hosts file (first line) gives the app's hosts. */
    public static InetAddress address() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file == null) throw new IOException("no hosts file: start the JVM with -Djdk.net.hosts.file (pom.xml does)");
        String first = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8).get(0).trim();
        return InetAddress.getByName(first.substring(0, first.indexOf(' ')));
    }

    /** The server side of TLS with the certificate of the run's trust store, on Conscrypt (also for the mail server). */
    public static SSLContext tls() throws GeneralSecurityException, IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        tls.init(managers.getKeyManagers(), null, null);
        return tls;
    }

    /** Starts both listeners, once per JVM. */
    public static synchronized void start() throws Exception {
        if (https != null) return;
        https = HttpsServer.create(new InetSocketAddress(address(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = HttpServer.create(new InetSocketAddress(address(), 80), 0);
        for (HttpServer server : new HttpServer[] {https, http}) {
            server.createContext("/", StandInHosts::dispatch);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        route("firebasestorage.googleapis.com/v0/b/", StandInHosts::storageObject);
    }

    /** Sends requests for a host and path prefix ("backend.example/" or "www.googleapis.com/calendar/") to the handler. */
    public static void route(String hostAndPath, HttpHandler handler) {
        ROUTES.put(hostAndPath, handler);
    }

    /**
     * Firebase Storage's REST download, GET /v0/b/<bucket>/o/<encoded path>?alt=media: the file that the Storage stand-in
     * (com.google.firebase.storage, files/firebase-storage/) keeps at that path, whatever the bucket; 404 when it has none
     * and for other methods (the REST upload is not served).
     */
    private static void storageObject(HttpExchange exchange) throws IOException {
        // Any query is ignored, so the file's bytes are answered even without alt=media, for which
        // Firebase Storage answers the object's metadata as JSON instead.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/v0/b/[^/]*/o/", "");
        File copy = File.createTempFile("storage", null);
        try {
            // No download token or Authorization header is checked, so every file kept at the path
            // is answered, whereas Firebase Storage refuses a request that its token or security
            // rules do not allow.
            boolean found = "GET".equals(exchange.getRequestMethod()) && FirebaseStorage.getInstance().getReference().child(path).getFile(copy).isSuccessful();
            byte[] body = found ? Files.readAllBytes(copy.toPath())
                    : "{\"error\":{\"code\":404,\"message\":\"Not Found.\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", found ? "application/octet-stream" : "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            copy.delete();
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        // The HTTP and HTTPS listeners share these routes, so a plain-HTTP request to a host is
        // answered like the HTTPS one.
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String target = host + exchange.getRequestURI().getRawPath();
        String best = null;
        for (String prefix : ROUTES.keySet()) {
            if (target.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        try {
            if (best != null) {
                ROUTES.get(best).handle(exchange);
                return;
            }
            byte[] body = ("no stand-in answers " + target).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }
}
