/*
 * Stand-in for the app's data servers (the map-data API under /v1/fishingtool/ and /v1/garriza/, the
 * services API and the telvavel account API), for runs and tests on this machine only. It listens on
 * 127.0.0.1 and answers from a folder of data files that the run gives it; what depends on the request
 * (nearest region, the point readout nearest the asked position, the user whose password matches, the
 * tokens it issued, the accounts registered in the run, a password reset for a known email) is computed
 * here. Entitlements are always empty and receipt validation always refuses.
 * Any "{base}" in a data file is replaced by this server's own base URL, "{lat}" and "{lon}" by the
 * request's position (a forecast is for the place asked).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts serving as soon as it is constructed, on a port the system picks, so callers read
 * baseUrl() afterwards. handle routes each request by path and method; login and refresh at
 * /trusted/token add to the two token maps, and user() resolves the X-Auth-AccessToken header or
 * the accessToken query parameter through accessTokens to an account. account() rereads users.json
 * on every call and appends the accounts registered in this run.
 */
public final class StandInServer {
    private final File data;
    private final HttpServer server;
    /** Access tokens and refresh tokens issued, each to the email of its user. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Accounts registered in this run, each as users.json holds one. */
    private final JsonArray registered = new JsonArray();

    public StandInServer(File dataFolder) throws IOException {
        data = dataFolder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes every access token issued so far invalid, as an expired one is. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    private static final String BAD_TOKEN = "{\"message\":\"Invalid access token\"}";

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.startsWith("/v1/fishingtool")) {
                fishingTool(ex, q);
            } else if (path.startsWith("/v1/garriza/data")) {
                sendFile(ex, "garriza-" + q.get("product") + ".json");
            } else if (path.equals("/trusted/token")) {
                token(ex);
            } else if (path.equals("/entitlements")) {
                if (user(ex) == null) send(ex, 401, BAD_TOKEN);
                else send(ex, 200, "{\"hasNewAccount\":false,\"entitlements\":[]}");
            } else if (path.equals("/user") && method.equals("GET")) {
                JsonObject u = user(ex);
                if (u == null) send(ex, 401, BAD_TOKEN);
                else send(ex, 200, u.get("details").toString());
            } else if (path.equals("/user") && method.equals("POST")) {
                register(ex);
            } else if (path.equals("/password-reset")) {
                // Only checks that the email has an account; no email is sent, although the reply
                // says one was.
                if (account(q.get("email")) == null) send(ex, 400, "{\"message\":\"No account uses this email\"}");
                else send(ex, 200, "{\"message\":\"Password reset email sent\",\"code\":200}");
            } else if (path.startsWith("/user/settings")) {
                // A PUT only echoes its body back and nothing is stored, so a later GET still
                // returns the settings held in the account.
                JsonObject u = user(ex);
                if (u == null) send(ex, 401, BAD_TOKEN);
                else send(ex, 200, method.equals("PUT") ? body(ex) : u.get("settings").toString());
            } else if (path.equals("/subscriptions")) {
                send(ex, 200, "{\"subscriptions\":[]}");
            } else if (path.startsWith("/iap/") || path.equals("/subscriptions/google")) {
                send(ex, 400, "{\"message\":\"Receipt could not be validated\"}");
            } else if (path.startsWith("/auth/")) {
                // Invalidating ends the access token the body names ({"id": token, "brand"}).
                if (method.equals("POST")) accessTokens.remove(JsonParser.parseString(body(ex)).getAsJsonObject().get("id").getAsString());
                send(ex, 200, "{\"message\":\"OK\"}");
            } else {
                sendFile(ex, "files" + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    private void fishingTool(HttpExchange ex, Map<String, String> q) throws IOException {
        String r = q.get("resources");
        double lat = number(q.get("lat")), lon = number(q.get("lon"));
        if ("fishingRegion".equals(r)) {
            sendFile(ex, "fishingRegion-" + q.get("dir") + ".json");
        } else if ("regionLookup".equals(r)) {
            JsonObject best = null, bestParent = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement p : json("globalRegion.json").getAsJsonObject().getAsJsonObject("globalRegion").getAsJsonArray("region")) {
                for (JsonElement f : p.getAsJsonObject().getAsJsonArray("fishingRegion")) {
                    JsonObject loc = f.getAsJsonObject().getAsJsonObject("mapLocation");
                    double d = distance(lat, lon, loc.get("centerLatitude").getAsDouble(), loc.get("centerLongitude").getAsDouble());
                    if (d < bestD) { bestD = d; best = f.getAsJsonObject(); bestParent = p.getAsJsonObject(); }
                }
            }
            JsonObject lookup = new JsonObject();
            lookup.add("id", best.getAsJsonObject("secondaryId").get("garrizaId"));
            lookup.add("parentRegion", bestParent.get("title"));
            lookup.add("_metadata", new JsonObject());
            JsonObject out = new JsonObject();
            out.add("regionLookup", lookup);
            send(ex, 200, out.toString());
        } else if (r != null && r.endsWith("PointData")) {
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement p : json("points.json").getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                double d = distance(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble());
                if (o.has(r) && d < bestD) { bestD = d; best = o; }
            }
            if (best == null) { send(ex, 404, "{}"); return; }
            JsonObject out = new JsonObject();
            out.add(r, best.get(r));
            send(ex, 200, out.toString());
        } else {
            sendFile(ex, r + ".json");
        }
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = params(body(ex));
        String email = null;
        if ("refresh_token".equals(form.get("grant_type"))) {
            email = refreshTokens.get(String.valueOf(form.get("refresh_token")));
        } else {
            JsonObject u = account(form.get("username"));
            if (u != null && u.get("password").getAsString().equals(form.get("password"))) {
                email = u.get("email").getAsString();
            }
        }
        if (email == null) {
            send(ex, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid credentials\",\"message\":\"Invalid email or password\"}");
            return;
        }
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        // expires_in is reported but not enforced: an access token lasts until expireAccessTokens
        // or an /auth/ POST removes it, and refresh tokens are never removed.
        send(ex, 200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
                + "\",\"expires_in\":2592000,\"token_type\":\"Bearer\"}");
    }

    /** The user of the request's access token, or null. */
    private JsonObject user(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("X-Auth-AccessToken");
        if (token == null) token = params(ex.getRequestURI().getRawQuery()).get("accessToken");
        String email = token == null ? null : accessTokens.get(token);
        return email == null ? null : account(email);
    }

    /** The account of users.json or of this run with the email, or null. */
    private JsonObject account(String email) throws IOException {
        JsonArray users = json("users.json").getAsJsonArray();
        synchronized (registered) {
            users.addAll(registered);
        }
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A new account from the registration body (brand, email, password, firstName, lastName), kept
     * for this run; an email already taken is refused.
     */
    private void register(HttpExchange ex) throws IOException {
        JsonObject b = JsonParser.parseString(body(ex)).getAsJsonObject();
        String email = b.get("email").getAsString();
        JsonObject details = new JsonObject();
        details.addProperty("_id", UUID.randomUUID().toString());
        for (String k : new String[]{"firstName", "lastName", "email", "brand"}) details.add(k, b.get(k));
        JsonObject u = new JsonObject();
        u.addProperty("email", email);
        u.add("password", b.get("password"));
        u.add("details", details);
        u.add("settings", new JsonObject());
        synchronized (registered) {
            if (account(email) != null) {
                send(ex, 400, "{\"message\":\"An account already uses this email\"}");
                return;
            }
            registered.add(u);
        }
        JsonObject out = new JsonObject();
        out.add("user", details);
        send(ex, 200, out.toString());
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLon = Math.abs(lon1 - lon2) % 360;
        // Wraps the longitude gap, so 179 and -179 give 2 degrees, then scales it by the cosine of
        // the mean latitude; the result is only compared, never reported, so it need not be a true
        // distance.
        dLon = Math.min(dLon, 360 - dLon) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.hypot(lat1 - lat2, dLon);
    }

    private static double number(String s) {
        try {
            // Missing or unparsable lat and lon read as 0, so the nearest-region and nearest-point
            // lookups then rank by distance from 0,0.
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonElement json(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(data, name).toPath()));
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(data, name);
        if (!f.isFile() || !f.getCanonicalPath().startsWith(data.getCanonicalPath())) {
            send(ex, 404, "{\"message\":\"Not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        if (name.endsWith(".json") || name.endsWith(".html")) {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl())
                    .replace("{lat}", String.valueOf(number(q.get("lat")))).replace("{lon}", String.valueOf(number(q.get("lon"))))
                    .getBytes(StandardCharsets.UTF_8);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html" : "application/json";
        send(ex, 200, bytes, type);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, body.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
