// Stand-in for Firebase Auth's REST sign-in service (www.googleapis.com/identitytoolkit/v3/relyingparty/...) and for
// the REST read of a user record of the Realtime Database (realtime-database.example/users/<uid>.json): for runs and
// tests on this machine only, a plain sign-in service, no real one. It keeps the accounts of the Firebase Auth
// stand-in (com.google.firebase.auth.FirebaseAuth) and answers the records from the Realtime Database stand-in of the
// same JVM (com.google.firebase.database).
package servers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * signupNewUser registers an e-mail and password, verifyPassword checks them; both answer the user id (localId) and
 * an id token. getOobConfirmationCode takes an id token and answers its e-mail (no mail is sent). A refusal is HTTP 400
 * with {"error":{"code":400,"message":"EMAIL_EXISTS" | "EMAIL_NOT_FOUND" | "INVALID_PASSWORD" | "INVALID_ID_TOKEN"}}.
 */
public final class SignInStandIn {

    /** The id tokens given out, with the e-mail of each. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();

    private SignInStandIn() {
    }

    /** Starts StandInHosts and routes the sign-in service and the user records to this stand-in. */
    public static void start() throws Exception {
        StandInHosts.start();
        StandInHosts.route("www.googleapis.com/identitytoolkit/", SignInStandIn::signIn);
        StandInHosts.route("realtime-database.example/users/", SignInStandIn::userRecord);
    }

    private static void signIn(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String email = request.optString("email");
            String password = request.optString("password");
            Map<String, String> accounts = FirebaseAuth.accounts();
            String refusal = null;
            synchronized (accounts) {
                if (call.equals("signupNewUser")) {
                    // Any password is accepted and kept, unlike Firebase Auth, whose signupNewUser
                    // refuses one shorter than six characters with WEAK_PASSWORD.
                    if (accounts.containsKey(email)) refusal = "EMAIL_EXISTS";
                    else accounts.put(email, password);
                } else if (call.equals("verifyPassword")) {
                    if (!accounts.containsKey(email)) refusal = "EMAIL_NOT_FOUND";
                    else if (!accounts.get(email).equals(password)) refusal = "INVALID_PASSWORD";
                } else {
                    // Every call other than the two above is answered from the idToken alone, so a
                    // getOobConfirmationCode for a password reset, which Firebase Auth takes with
                    // an e-mail and no idToken, gets INVALID_ID_TOKEN here.
                    email = TOKENS.get(request.optString("idToken"));
                    if (email == null) refusal = "INVALID_ID_TOKEN";
                }
            }
            if (refusal != null) {
                answer(exchange, 400, new JSONObject().put("error", new JSONObject().put("code", 400).put("message", refusal)));
            } else if (call.equals("getOobConfirmationCode")) {
                answer(exchange, 200, new JSONObject().put("email", email));
            } else {
                // The id token is a random UUID, not the signed JWT that Firebase Auth gives, and
                // TOKENS keeps it valid for the life of the JVM although expiresIn says 3600
                // seconds.
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, email);
                answer(exchange, 200, new JSONObject().put("localId", FirebaseAuth.userId(email)).put("email", email)
                        .put("idToken", token).put("refreshToken", UUID.randomUUID().toString()).put("expiresIn", "3600")
                        .put("registered", true));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** GET users/<uid>.json: the record at users/<uid> of the default database, as JSON (null when there is none). */
    private static void userRecord(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any auth query parameter is ignored, so each record is answered whatever the database's
        // security rules would allow.
        String uid = path.substring("/users/".length(), path.length() - ".json".length());
        Object value;
        try {
            value = BackendStandIn.read(FirebaseDatabase.getInstance().getReference("users").child(uid));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        byte[] body = String.valueOf(JSONObject.wrap(value)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
