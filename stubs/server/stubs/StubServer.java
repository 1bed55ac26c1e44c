// Stand-in for the Yangi TV app's backend, written for this project (not the real service):
// it serves the paths of com.garvira.YangiApi from in-memory state loaded from stubs/server/data.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** WatchSingleData keys and the labels ContentDetail.qualities shows for them. */
    private static final Map<String, String> QUALITIES = new LinkedHashMap<>();
    static {
        QUALITIES.put("360A", "360p"); QUALITIES.put("480A", "480p"); QUALITIES.put("720A", "720p");
        QUALITIES.put("1080A", "1080p"); QUALITIES.put("2160A", "4K");
    }
    private static final Set<String> PUBLIC = Set.of("GET version/check", "POST auth/send-otp",
            "POST auth/check-otp", "POST auth/delete-session", "POST auth/logout");

    private final HttpServer http;
    /** Media files, over a plain socket: HttpServer writes header names as "Content-range". */
    private final ServerSocket media;
    private final ExecutorService executor;
    private final Path mediaDir;
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    // Catalogue, read-only after loading.
    private final JsonObject settings, version, merchants;
    private final JsonArray banners;
    private final Map<Integer, JsonObject> categories, genres, countries, people, movies, subscriptions, tvGroups, channels;
    private final int pageSize, maxSessions, mainRowSize;

    // Mutable state, guarded by lock.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> pendingOtp = new HashMap<>(), lastOtp = new HashMap<>();
    private int nextUserId = 1, nextPaymentId = 1;

    private static final class User {
        final int id; final String phone; String name; long balance;
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<Integer, LocalDateTime> active = new LinkedHashMap<>(); // subscription id -> expiry
        final List<JsonObject> history = new ArrayList<>();
        User(int id, String phone, String name) { this.id = id; this.phone = phone; this.name = name; }
    }

    private record Session(String token, String phone, String deviceName, String deviceModel, LocalDateTime created) {}

    private record Req(String method, String path, Map<String, String> params, Headers headers) {
        String get(String key) { return params.get(key); }
        int integer(String key, int fallback) {
            try { return Integer.parseInt(params.getOrDefault(key, "").trim()); } catch (NumberFormatException e) { return fallback; }
        }
        int page() { return Math.max(1, integer("page", 1)); }
    }

    private record Res(int status, JsonObject body) {}

    private StubServer(Path stubsDir, int port) throws IOException {
        JsonObject d = JsonParser.parseString(Files.readString(stubsDir.resolve("server/data.json"))).getAsJsonObject();
        mediaDir = stubsDir.resolve("server/media").toAbsolutePath().normalize();
        settings = d.getAsJsonObject("settings");
        version = d.getAsJsonObject("version");
        merchants = d.getAsJsonObject("merchants");
        banners = d.getAsJsonArray("banners");
        categories = byId(d, "categories"); genres = byId(d, "genres"); countries = byId(d, "countries");
        people = byId(d, "people"); movies = byId(d, "movies"); subscriptions = byId(d, "subscriptions");
        tvGroups = byId(d, "tvGroups"); channels = byId(d, "channels");
        pageSize = Math.max(1, settings.get("pageSize").getAsInt());
        maxSessions = settings.get("maxSessions").getAsInt();
        mainRowSize = settings.get("mainRowSize").getAsInt();
        if (d.has("users")) {
            for (JsonElement e : d.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                String phone = phone(str(u, "phone"));
                users.put(phone, new User(nextUserId++, phone, str(u, "name")));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.start();
        media = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(() -> {
            while (!media.isClosed()) {
                try { Socket socket = media.accept(); executor.execute(() -> serveMedia(socket)); } catch (IOException closed) { return; }
            }
        });
    }

    // ---- public API for tests -------------------------------------------------------------

    /** Reads stubs/settings.properties (key stub.port), loads the data file and starts serving. */
    public static StubServer start() {
        Path dir = stubsDir();
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("settings.properties"))) {
            p.load(in);
            return new StubServer(dir, Integer.parseInt(p.getProperty("stub.port", "18080").trim()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); try { media.close(); } catch (IOException ignored) { } executor.shutdownNow(); }

    /** The last code sent to this phone (9 digits or with 998), or null. */
    public String lastOtp(String phone) {
        synchronized (lock) { return lastOtp.get(phone(phone)); }
    }

    /** The only way a balance changes besides buying; recorded in the payment history. */
    public void setBalance(String phone, long amount) {
        synchronized (lock) {
            String p = phone(phone);
            if (p == null) throw new IllegalArgumentException("bad phone: " + phone);
            User u = user(p);
            long diff = amount - u.balance;
            u.balance = amount;
            if (diff != 0) payment(u, Math.abs(diff), diff > 0 ? "Hisob to'ldirildi" : "Hisobdan yechildi",
                    diff > 0 ? "credit" : "debit", "test");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing --------------------------------------------------------------------

    private static Path stubsDir() {
        String prop = System.getProperty("stubs.dir");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isRegularFile(d.resolve("stubs/settings.properties"))) return d.resolve("stubs");
            if (d.getFileName() != null && d.getFileName().toString().equals("stubs")
                    && Files.isRegularFile(d.resolve("settings.properties"))) return d;
        }
        throw new IllegalStateException("stubs/settings.properties not found from " + Paths.get("").toAbsolutePath());
    }

    private void handle(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().getRawPath();
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.length > 0) {
                JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = raw.replaceAll("^/+|/+$", "");
            Res res;
            synchronized (lock) { res = route(new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, params, ex.getRequestHeaders())); }
            send(ex, res.status, GSON.toJson(res.body));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, GSON.toJson(env(500, "Server error: " + e, null, false))); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** A media request on the plain socket: GET or HEAD of /media/<file>, one byte range at most. */
    private void serveMedia(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); )
                if (line.regionMatches(true, 0, "Range:", 0, 6)) range = line.substring(6).trim();
            String rel = request.length > 1 ? request[1].split("\\?")[0].replaceFirst("^/media/", "") : "";
            Path f = mediaDir.resolve(URLDecoder.decode(rel, StandardCharsets.UTF_8)).normalize();
            OutputStream out = socket.getOutputStream();
            long len = f.startsWith(mediaDir) && Files.isRegularFile(f) ? Files.size(f) : -1, start = 0, end = len - 1;
            String status = "200 OK", head = "";
            if (len >= 0 && range != null && range.startsWith("bytes=")) {
                String spec = range.substring(6).split(",")[0].trim();
                int dash = spec.indexOf('-');
                try {
                    if (dash == 0) start = Math.max(0, len - Long.parseLong(spec.substring(1)));
                    else {
                        start = Long.parseLong(spec.substring(0, dash));
                        if (dash < spec.length() - 1) end = Math.min(len - 1, Long.parseLong(spec.substring(dash + 1)));
                    }
                } catch (RuntimeException e) { start = len; }
                status = start >= len || start > end ? "416 Range Not Satisfiable" : "206 Partial Content";
                head = start >= len || start > end ? "Content-Range: bytes */" + len + "\r\n" : "Content-Range: bytes " + start + "-" + end + "/" + len + "\r\n";
            }
            if (len < 0) status = "404 Not Found";
            long count = status.startsWith("2") ? end - start + 1 : 0;
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + mediaType(f.getFileName().toString()) + "\r\nAccept-Ranges: bytes\r\n"
                    + head + "Content-Length: " + count + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (count > 0 && !"HEAD".equals(request[0])) {
                try (RandomAccessFile file = new RandomAccessFile(f.toFile(), "r")) {
                    file.seek(start);
                    byte[] buf = new byte[64 * 1024];
                    for (int n; count > 0 && (n = file.read(buf, 0, (int) Math.min(buf.length, count))) > 0; count -= n) out.write(buf, 0, n);
                }
            }
        } catch (IOException | RuntimeException clientGone) {
            // The player closed the connection mid-range; nothing to do.
        }
    }

    private static String mediaType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp4") || n.endsWith(".m4v")) return "video/mp4";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".ts")) return "video/mp2t";
        if (n.endsWith(".mkv")) return "video/x-matroska";
        if (n.endsWith(".webm")) return "video/webm";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".vtt")) return "text/vtt";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    // ---- routes ---------------------------------------------------------------------------

    private Res route(Req r) {
        String[] seg = r.path().split("/");
        Integer id = null;
        StringBuilder shape = new StringBuilder(r.method()).append(' ');
        for (int i = 0; i < seg.length; i++) {
            boolean num = seg[i].matches("-?\\d+");
            if (num && id == null) id = Integer.parseInt(seg[i]);
            shape.append(i > 0 ? "/" : "").append(num ? "#" : seg[i]);
        }
        String key = shape.toString();
        Session s = session(r);
        if (!PUBLIC.contains(key) && s == null) return new Res(401, env(401, "Avtorizatsiya talab qilinadi", null, false));
        User u = s == null ? null : users.get(s.phone());
        switch (key) {
            case "GET version/check": return ok(o("is_update", compareVersions(r.get("version"), str(version, "minimum")) < 0));
            case "POST auth/send-otp": return sendOtp(r.get("phone"));
            case "POST auth/check-otp": return signIn(r, null);
            case "POST auth/delete-session": return signIn(r, r.get("token") == null ? "" : r.get("token"));
            case "POST auth/logout":
                if (s == null) return new Res(401, env(401, "Sessiya topilmadi", null, false));
                sessions.remove(s.token());
                return basic(200, "Sessiya yakunlandi");
            case "GET auth/check": return basic(200, "OK");
            case "POST profile/name": {
                String name = r.get("name") == null ? "" : r.get("name").trim();
                if (name.isEmpty()) return basic(400, "Ism kiritilmadi");
                u.name = name;
                return basic(200, "Ism saqlandi");
            }
            case "GET profile": return ok(profile(u));
            case "GET sessions": {
                List<JsonObject> others = sessionsOf(u.phone).stream().filter(x -> !x.token().equals(s.token()))
                        .map(StubServer::activeSession).collect(Collectors.toList());
                return ok(o("current", activeSession(s), "list", others));
            }
            case "GET banners": {
                JsonArray out = new JsonArray();
                for (JsonElement e : banners) {
                    JsonObject b = e.getAsJsonObject();
                    out.add(o("content_id", el(b, "content_id"), "id", el(b, "id"), "image", url(str(b, "image")),
                            "name", el(b, "name"), "url", el(b, "url")));
                }
                return ok(out);
            }
            case "GET main": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : categories.values()) {
                    if (c.has("hidden")) continue; // the store's category (1000) is not a main row
                    List<JsonObject> list = moviesWhere(m -> ids(m, "categories").contains(num(c, "id")));
                    rows.add(o("id", el(c, "id"), "list", list.subList(0, Math.min(mainRowSize, list.size())).stream()
                            .map(this::shortOf).collect(Collectors.toList()), "name", el(c, "name")));
                }
                return ok(rows);
            }
            case "GET genres": {
                List<JsonObject> list = genres.values().stream()
                        .map(g -> o("id", el(g, "id"), "image", url(str(g, "image")), "name", el(g, "name"))).collect(Collectors.toList());
                return ok(o("currentPage", 1, "lastPage", 1, "list", list, "perPage", Math.max(1, list.size()), "total", list.size()));
            }
            case "GET categories/#/movies": {
                JsonObject c = categories.get(id);
                if (c == null) return notFound("Kategoriya topilmadi");
                final int cid = id;
                return ok(page(moviesWhere(m -> ids(m, "categories").contains(cid)), r.page(), this::shortOf, "category", str(c, "name")));
            }
            case "GET genres/#/movies": {
                JsonObject g = genres.get(id);
                if (g == null) return notFound("Janr topilmadi");
                final int gid = id;
                return ok(page(moviesWhere(m -> ids(m, "genres").contains(gid)), r.page(), this::shortOf, "category", str(g, "name")));
            }
            case "GET movies/search": {
                String q = r.get("q") == null ? "" : r.get("q").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> found = q.isEmpty() ? List.of() : moviesWhere(m -> {
                    for (String k : new String[] {"name", "name_ru", "orig_name"})
                        if (str(m, k) != null && str(m, k).toLowerCase(Locale.ROOT).contains(q)) return true;
                    return false;
                });
                return ok(page(found, r.page(), this::shortOf, "category", r.get("q") == null ? "" : r.get("q")));
            }
            case "GET favorites": {
                List<JsonObject> favs = new ArrayList<>();
                for (Integer fid : u.favorites) if (movies.containsKey(fid)) favs.add(0, movies.get(fid)); // newest first
                return ok(page(favs, r.page(), this::shortOf, "category", "Sevimlilar"));
            }
            case "POST favorites/#":
                if (!movies.containsKey(id)) return notFound("Kontent topilmadi");
                u.favorites.remove(id);
                u.favorites.add(id);
                return basic(200, "Sevimlilarga qo'shildi");
            case "DELETE favorites/#":
                return u.favorites.remove(id) ? basic(200, "Sevimlilardan olib tashlandi") : basic(404, "Sevimlilarda yo'q");
            case "GET content/#": {
                JsonObject m = movies.get(id);
                return m == null ? notFound("Kontent topilmadi") : ok(detailOf(m, u));
            }
            case "GET content/#/watch": return watch(movies.get(id), u);
            case "GET content/#/related": {
                JsonObject m = movies.get(id);
                if (m == null) return notFound("Kontent topilmadi");
                final int cid = id;
                List<Integer> g = ids(m, "genres");
                return ok(page(moviesWhere(x -> num(x, "id") != cid && ids(x, "genres").stream().anyMatch(g::contains)), 1, this::shortOf,
                        "category", "O'xshash"));
            }
            case "GET tv/groups": return ok(new ArrayList<>(tvGroups.values()));
            case "GET tv/groups/#/channels": {
                if (!tvGroups.containsKey(id)) return notFound("Guruh topilmadi");
                final int gid = id;
                List<JsonObject> list = channels.values().stream().filter(c -> num(c, "group") == gid).collect(Collectors.toList());
                return ok(page(list, r.page(), c -> o("id", el(c, "id"), "image", url(str(c, "image")), "name", el(c, "name"),
                        "tariff", el(c, "tariff"), "url", hasAccess(u, str(c, "tariff")) ? url(str(c, "stream")) : null)));
            }
            case "GET merchants": return ok(merchants);
            case "GET subscriptions":
                return ok(subscriptions.values().stream().map(x -> o("cost", el(x, "cost"), "description", el(x, "description"),
                        "id", el(x, "id"), "name", el(x, "name"))).collect(Collectors.toList()));
            case "GET subscriptions/active": {
                List<JsonObject> list = new ArrayList<>();
                liveSubscriptions(u).forEach((sid, exp) -> list.add(o("expire", DAY.format(exp), "id", sid,
                        "name", str(subscriptions.get(sid), "name"))));
                return ok(list);
            }
            case "POST subscriptions/buy": return buy(u, subscriptions.get(r.integer("id", -1)));
            case "GET payments/history": {
                List<JsonObject> newestFirst = new ArrayList<>(u.history);
                java.util.Collections.reverse(newestFirst);
                return ok(page(newestFirst, r.page(), x -> x));
            }
            default: return new Res(404, env(404, "Not found: " + r.method() + " /" + r.path(), null, false));
        }
    }

    private Res sendOtp(String raw) {
        String phone = phone(raw);
        if (phone == null) return new Res(200, o("code", 400, "message", "Telefon raqami noto'g'ri", "message2", null));
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingOtp.put(phone, code);
        lastOtp.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
        return new Res(200, o("code", 200, "message", "Kod yuborildi", "message2", null));
    }

    /**
     * check-otp (endToken null) and delete-session (endToken = the session to end). A wrong code gives
     * code 403; at the session limit the answer is the session list; otherwise a new token.
     */
    private Res signIn(Req r, String endToken) {
        String phone = phone(r.get("phone")), code = r.get("code");
        if (phone == null || code == null || !code.trim().equals(pendingOtp.get(phone)))
            return new Res(200, env(403, "Kod noto'g'ri", null, true));
        if (endToken != null) {
            Session victim = sessions.get(endToken);
            if (victim == null || !victim.phone().equals(phone)) return new Res(200, env(404, "Sessiya topilmadi", null, true));
            sessions.remove(endToken);
        }
        List<Session> mine = sessionsOf(phone);
        if (mine.size() >= maxSessions) {
            List<JsonObject> list = mine.stream().map(x -> o("name", x.deviceName(), "device_model", x.deviceModel(),
                    "token", x.token(), "created_at", STAMP.format(x.created()))).collect(Collectors.toList());
            return ok(list, "Faol sessiyalar soni " + maxSessions + " tadan oshmasligi kerak");
        }
        pendingOtp.remove(phone);
        User u = user(phone);
        String model = r.get("device_model") != null ? r.get("device_model")
                : r.headers().getFirst("User-Agent") != null ? r.headers().getFirst("User-Agent") : "Android TV";
        Session s = new Session(token(), phone, r.get("device_name") != null ? r.get("device_name") : "Android TV", model, LocalDateTime.now());
        sessions.put(s.token(), s);
        JsonArray data = new JsonArray();
        data.add(o("token", s.token(), "name", u.name));
        return ok(data);
    }

    private Res watch(JsonObject m, User u) {
        if (m == null) return notFound("Kontent topilmadi");
        if (!hasAccess(u, str(m, "tariff"))) return basic(403, "Bu kontentni ko'rish uchun obuna kerak");
        if (m.has("seasons")) {
            JsonArray seasons = new JsonArray();
            for (JsonElement se : m.getAsJsonArray("seasons")) {
                JsonObject season = se.getAsJsonObject();
                JsonArray eps = new JsonArray();
                for (JsonElement ee : season.getAsJsonArray("series")) {
                    JsonObject e = ee.getAsJsonObject();
                    eps.add(o("id", el(e, "id"), "name", el(e, "name"), "fileA", urls(e.get("fileA"))));
                }
                seasons.add(o("id", el(season, "id"), "name", el(season, "name"), "series", eps));
            }
            return ok(seasons);
        }
        JsonObject files = m.has("files") ? m.getAsJsonObject("files") : new JsonObject(), data = new JsonObject();
        for (String q : QUALITIES.keySet()) data.add(q, urls(files.get(q)));
        return ok(data);
    }

    private Res buy(User u, JsonObject sub) {
        if (sub == null) return basic(404, "Obuna topilmadi");
        long cost = num(sub, "cost");
        if (u.balance < cost)
            return basic(402, "Hisobingizda mablag' yetarli emas: kerak " + cost + " so'm, hisobda " + u.balance + " so'm");
        u.balance -= cost;
        int sid = num(sub, "id");
        LocalDateTime now = LocalDateTime.now(), from = u.active.getOrDefault(sid, now);
        u.active.put(sid, (from.isBefore(now) ? now : from).plusDays(sub.has("days") ? num(sub, "days") : 30));
        payment(u, cost, str(sub, "name") + " obunasi", "debit", "balance");
        return basic(200, str(sub, "name") + " obunasi faollashtirildi");
    }

    // ---- state helpers --------------------------------------------------------------------

    private Session session(Req r) {
        String h = r.headers().getFirst("Authorization");
        if (h == null) return null;
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
        return sessions.get(h);
    }

    private List<Session> sessionsOf(String phone) {
        return sessions.values().stream().filter(x -> x.phone().equals(phone)).collect(Collectors.toList());
    }

    private static JsonObject activeSession(Session s) {
        return o("created_at", STAMP.format(s.created()), "device_model", s.deviceModel(), "device_name", s.deviceName(),
                "device_token", s.token());
    }

    private User user(String phone) {
        return users.computeIfAbsent(phone, p -> new User(nextUserId++, p, null));
    }

    private void payment(User u, long amount, String description, String status, String system) {
        JsonObject images = settings.getAsJsonObject("paymentImages");
        u.history.add(o("amount", amount, "date", STAMP.format(LocalDateTime.now()), "description", description,
                "id", nextPaymentId++, "image", url(images == null ? null : str(images, system)), "status", status, "system", system));
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private Map<Integer, LocalDateTime> liveSubscriptions(User u) {
        LocalDateTime now = LocalDateTime.now();
        Map<Integer, LocalDateTime> live = new LinkedHashMap<>();
        u.active.forEach((k, v) -> { if (v.isAfter(now)) live.put(k, v); });
        return live;
    }

    /** Tariff "0"/empty is free; otherwise a live subscription with that id, or one that includes it. */
    private boolean hasAccess(User u, String tariff) {
        if (tariff == null || tariff.isEmpty() || tariff.equals("0")) return true;
        for (Integer sid : liveSubscriptions(u).keySet()) {
            JsonObject sub = subscriptions.get(sid);
            if (String.valueOf(sid).equals(tariff) || (sub != null && ids(sub, "includes").stream().anyMatch(i -> String.valueOf(i).equals(tariff))))
                return true;
        }
        return false;
    }

    private JsonObject profile(User u) {
        Map.Entry<Integer, LocalDateTime> best = liveSubscriptions(u).entrySet().stream()
                .max(Map.Entry.comparingByValue()).orElse(null);
        return o("balance", u.balance, "expire_tariff", best == null ? null : DAY.format(best.getValue()), "id", u.id,
                "login", u.phone, "name", u.name, "photo", url(str(settings, "photo")),
                "tariff", best == null ? str(settings, "noTariff") : str(subscriptions.get(best.getKey()), "name"));
    }

    private List<JsonObject> moviesWhere(java.util.function.Predicate<JsonObject> p) {
        return movies.values().stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject shortOf(JsonObject m) {
        return o("id", el(m, "id"), "content_id", el(m, "id"), "name", el(m, "name"), "poster", url(str(m, "poster")),
                "image", url(str(m, "image")), "tariff", el(m, "tariff"));
    }

    private JsonObject detailOf(JsonObject m, User u) {
        int episodes = 0;
        if (m.has("seasons")) for (JsonElement s : m.getAsJsonArray("seasons")) episodes += s.getAsJsonObject().getAsJsonArray("series").size();
        JsonArray qualities = m.has("qualities") ? m.getAsJsonArray("qualities") : new JsonArray();
        if (!m.has("qualities") && m.has("files")) QUALITIES.forEach((k, label) -> {
            if (m.getAsJsonObject("files").has(k) && m.getAsJsonObject("files").getAsJsonArray(k).size() > 0) qualities.add(label);
        });
        List<JsonObject> shots = new ArrayList<>();
        if (m.has("screenshots")) for (JsonElement s : m.getAsJsonArray("screenshots")) shots.add(o("id", shots.size() + 1, "image", url(s.getAsString())));
        JsonObject react = m.has("reactions") ? m.getAsJsonObject("reactions") : new JsonObject();
        int id = num(m, "id");
        return o("access_download", el(m, "access_download"), "actors", refs(people, m, "actors", true),
                "age", el(m, "age"), "countries", refs(countries, m, "countries", false), "description", el(m, "description"),
                "director", refs(people, m, "director", true), "duration", el(m, "duration"),
                "episodes", m.has("seasons") ? String.valueOf(episodes) : null, "genres", refs(genres, m, "genres", false),
                "id", id, "is_comments", m.has("is_comments") && m.get("is_comments").getAsBoolean(),
                "is_favorite", u.favorites.contains(id), "lang", el(m, "lang"), "name", el(m, "name"),
                "name_ru", el(m, "name_ru"), "orig_name", el(m, "orig_name"), "poster", url(str(m, "poster")),
                "qualities", qualities, "rating", el(m, "rating"),
                "reactions", o("dislike", react.has("dislike") ? num(react, "dislike") : 0, "like", react.has("like") ? num(react, "like") : 0, "type", null),
                "screenshots", shots, "tariff", el(m, "tariff"), "trailer", url(str(m, "trailer")), "type", el(m, "type"),
                "voice_mode", el(m, "voice_mode"), "year", el(m, "year"), "youtube_trailer", el(m, "youtube_trailer"));
    }

    /** Referenced records as {id, name} (plus image when withImage). */
    private List<JsonObject> refs(Map<Integer, JsonObject> table, JsonObject m, String key, boolean withImage) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer i : ids(m, key)) {
            JsonObject t = table.get(i);
            if (t == null) continue;
            out.add(withImage ? o("id", i, "image", url(str(t, "image")), "name", el(t, "name")) : o("id", i, "name", el(t, "name")));
        }
        return out;
    }

    private <T> JsonObject page(List<T> all, int page, Function<T, JsonObject> map, Object... extra) {
        int total = all.size(), last = Math.max(1, (total + pageSize - 1) / pageSize);
        int from = Math.min(total, (page - 1) * pageSize), to = Math.min(total, from + pageSize);
        JsonObject d = o(extra);
        d.addProperty("currentPage", page);
        d.addProperty("lastPage", last);
        d.add("list", j(all.subList(from, to).stream().map(map).collect(Collectors.toList())));
        d.addProperty("perPage", pageSize);
        d.addProperty("total", total);
        return d;
    }

    private String url(String path) {
        if (path == null || path.isEmpty()) return null;
        return path.startsWith("http://") || path.startsWith("https://") ? path : "http://127.0.0.1:" + media.getLocalPort() + "/media/" + path;
    }

    private JsonArray urls(JsonElement files) {
        JsonArray out = new JsonArray();
        if (files == null || files.isJsonNull()) return out;
        if (files.isJsonPrimitive()) { out.add(url(files.getAsString())); return out; }
        for (JsonElement f : files.getAsJsonArray()) out.add(url(f.getAsString()));
        return out;
    }

    // ---- JSON and value helpers -----------------------------------------------------------

    private static Res ok(Object data) { return ok(data, "OK"); }
    private static Res ok(Object data, String message) { return new Res(200, env(200, message, data, true)); }
    private static Res basic(int code, String message) { return new Res(200, env(code, message, null, false)); }
    private static Res notFound(String message) { return new Res(404, env(404, message, null, false)); }

    private static JsonObject env(int code, String message, Object data, boolean withData) {
        JsonObject o = o("code", code, "message", message);
        if (withData) o.add("data", j(data));
        return o;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(j(x))); return a; }
        return GSON.toJsonTree(v);
    }

    private static JsonElement el(JsonObject o, String k) { return o.has(k) ? o.get(k) : JsonNull.INSTANCE; }
    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    private static int num(JsonObject o, String k) { return o.get(k).getAsInt(); }

    private static List<Integer> ids(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    private static Map<Integer, JsonObject> byId(JsonObject d, String key) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) m.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        return m;
    }

    /** "998" + 9 digits; a bare 9-digit number gets the prefix. Null when it is not such a number. */
    private static String phone(String raw) {
        if (raw == null) return null;
        String d = raw.replaceAll("\\D", "");
        if (d.length() == 9) d = "998" + d;
        return d.matches("998\\d{9}") ? d : null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
