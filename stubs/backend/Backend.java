/*
 * Backend stand-in: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that replaces
 * the app's remote backend (backman.php, login.php, update.php, videos.php, recommend.php, live.php,
 * shortvideo.php and log.php on 203.0.113.1 / 203.0.113.10). Every answer is computed from the data
 * file stubs/backend/catalogue.json and the request's parameters. Image and page URLs in the answers
 * point back at this server, which answers /img/... with one placeholder PNG and any other path with
 * a small placeholder HTML page, so nothing leaves this machine.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {
    /** Fields of a video item; all are sent as strings, none null (the beans' hashCode needs that). */
    private static final String[] FIELDS = {"moviename", "videotype", "actors", "movietype", "releaseyear",
            "movielength", "playtimes", "score", "commentnum", "slogan", "episodes", "status", "region"};
    /** The short-video tab that shows every short video, most played first. */
    private static final String HOT_TAB = "热门";
    /** The year filter's buttons run from 2011 on; any other year text means earlier than that. */
    private static final int OLDEST_LISTED_YEAR = 2011;
    private static final int PER_TOPIC = 6, LIVES_PER_TOPIC = 4, BANNER_LIVES = 4, REFRESH_COUNT = 3;

    private final HttpServer server;
    private final JsonObject cat;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final byte[] png = placeholderPng();
    private final Map<String, String> userIds = new HashMap<>();
    private final Map<String, Set<Integer>> likes = new HashMap<>();
    private final Map<String, Integer> refreshCursor = new HashMap<>();
    private final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Backend(HttpServer server, JsonObject cat) {
        this.server = server;
        this.cat = cat;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Backend backend = new Backend(server, loadCatalogue());
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    private static JsonObject loadCatalogue() throws IOException {
        Path file = Paths.get("stubs", "backend", "catalogue.json");
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : Backend.class.getResourceAsStream("/backend/catalogue.json");
        if (in == null) {
            throw new IOException("catalogue not found: " + file.toAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xCC, 0xCC, 0xCC));
        g.fillRect(0, 0, 60, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith(".php")) {
                JsonObject answer = answer(path.substring(path.lastIndexOf('/') + 1), query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders());
                send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, "image/png", png);
            } else {
                send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>placeholder</title></head>"
                        + "<body><p>Placeholder page of the local backend stand-in.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = "{\"statuscode\":500,\"errmsg\":\"server error\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!key.isEmpty()) {
                    q.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private JsonObject answer(String script, Map<String, String> q, Headers headers) {
        String type = q.getOrDefault("type", "");
        switch (script + "?" + type) {
            case "backman.php?advSettings":
                return ok("set", cat.get("adsettings").deepCopy());
            case "login.php?check":
                return login(headers.getFirst("deviceId"));
            case "update.php?google":
                return ok("versioninfo", versionInfo());
            case "videos.php?apc":
                return ok("playcfg", cat.get("playcfg").deepCopy());
            case "videos.php?browse":
                return ok("videos", videos(page(movies(q), q, 21)));
            case "videos.php?browsefilter":
                return ok("videos", videos(page(sorted(movies(q), q.get("filter")), q, 21)));
            case "videos.php?search":
                return ok("videos", search(q.getOrDefault("keyword", "").trim(), user(headers)));
            case "videos.php?hotword":
                return ok("hotwordlist", hotWords());
            case "videos.php?playinfo":
                return playInfo(integer(q.get("movieid"), 0));
            case "recommend.php?lunbo":
                return ok("videos", banners(q.getOrDefault("tab", "")));
            case "recommend.php?first":
                return firstPage();
            case "recommend.php?topicallvideo":
                return ok("videos", videos(page(topicMovies(byId("topics", "fk_recommtopic_id", integer(q.get("topicid"), 1))), q, 21)));
            case "live.php?topics":
                return ok("topics", cat.get("livetopics").deepCopy());
            case "live.php?hot":
                return hotLives();
            case "live.php?lunbo":
                return ok("lives", lives(first(byViewers(allLives()), BANNER_LIVES)));
            case "live.php?livelist":
                return ok("lives", lives(page(byViewers(livesOf(q.getOrDefault("subject", ""))), q, 21)));
            case "shortvideo.php?browse":
                return shorts(page(shortsOf(q.getOrDefault("stype", HOT_TAB)), q, 15), user(headers));
            case "shortvideo.php?refresh":
                return shorts(refresh(q.getOrDefault("stype", HOT_TAB)), user(headers));
            case "shortvideo.php?thumb":
                return thumb(integer(q.get("videoid"), 0), "1".equals(q.get("isup")), user(headers));
            case "shortvideo.php?recordplay":
                return recordPlay(integer(q.get("movieid"), 0));
            case "log.php?ul":
                return log(q, headers);
            default:
                return status(400, "unknown call " + script + "?type=" + type);
        }
    }

    // ---- small JSON helpers

    private static JsonObject status(int code, String errmsg) {
        JsonObject a = new JsonObject();
        a.addProperty("statuscode", code);
        a.addProperty("errmsg", errmsg);
        return a;
    }

    /** A success answer with the given key, value pairs (values: JSON elements, strings or numbers). */
    private JsonObject ok(Object... pairs) {
        JsonObject a = status(200, "");
        for (int i = 0; i < pairs.length; i += 2) {
            a.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : gson.toJsonTree(pairs[i + 1]));
        }
        return a;
    }

    private static int integer(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> list(String key, JsonObject from) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : from.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> q, int defaultCount) {
        int from = Math.max(0, integer(q.get("b"), 1) - 1);
        int to = Math.min(all.size(), from + Math.max(0, integer(q.get("n"), defaultCount)));
        return from < to ? all.subList(from, to) : new ArrayList<>();
    }

    private static List<JsonObject> first(List<JsonObject> all, int count) {
        return all.subList(0, Math.min(count, all.size()));
    }

    private String user(Headers headers) {
        String user = headers.getFirst("userId");
        return user == null || user.isEmpty() || "0".equals(user) ? String.valueOf(headers.getFirst("deviceId")) : user;
    }

    // ---- movies

    private JsonObject video(JsonObject m) {
        JsonObject v = new JsonObject();
        int id = m.get("pk_movie_id").getAsInt();
        v.addProperty("pk_movie_id", id);
        for (String field : FIELDS) {
            v.addProperty(field, text(m, field));
        }
        v.addProperty("verpicurl", url() + "/img/v/" + id + ".png");
        v.addProperty("horpicurl", url() + "/img/h/" + id + ".png");
        v.addProperty("piclocalurl", "");
        v.addProperty("did", String.valueOf(id));
        return v;
    }

    private JsonArray videos(List<JsonObject> movies) {
        JsonArray out = new JsonArray();
        for (JsonObject m : movies) {
            out.add(video(m));
        }
        return out;
    }

    /** The entry of a catalogue list whose id field has this value, or null. */
    private JsonObject byId(String list, String idKey, int id) {
        for (JsonObject o : list(list, cat)) {
            if (o.get(idKey).getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** The movies matching vtype (exact), region, stype (contained) and year; empty or "全部" filters nothing. */
    private List<JsonObject> movies(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("movies", cat)) {
            if (matches(q.get("vtype"), text(m, "videotype").equals(q.get("vtype")))
                    && matches(q.get("region"), text(m, "region").contains(String.valueOf(q.get("region"))))
                    && matches(q.get("stype"), text(m, "movietype").contains(String.valueOf(q.get("stype"))))
                    && matches(q.get("year"), yearMatches(text(m, "releaseyear"), q.get("year")))) {
                out.add(m);
            }
        }
        return out;
    }

    private static boolean matches(String filter, boolean match) {
        return filter == null || filter.isEmpty() || filter.startsWith("全部") || match;
    }

    private static boolean yearMatches(String year, String filter) {
        return filter != null && filter.matches("\\d{4}") ? year.equals(filter) : integer(year, 0) < OLDEST_LISTED_YEAR;
    }

    /** hot = most played first, new = latest year first, high = best score first; anything else keeps the catalogue order. */
    private static List<JsonObject> sorted(List<JsonObject> movies, String filter) {
        List<JsonObject> out = new ArrayList<>(movies);
        if ("hot".equals(filter)) {
            out.sort(Comparator.comparingDouble((JsonObject m) -> number(m, "playtimes")).reversed());
        } else if ("new".equals(filter)) {
            out.sort(Comparator.comparingDouble((JsonObject m) -> number(m, "releaseyear")).reversed());
        } else if ("high".equals(filter)) {
            out.sort(Comparator.comparingDouble((JsonObject m) -> number(m, "score")).reversed());
        }
        return out;
    }

    private JsonArray search(String keyword, String user) {
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) {
            return out;
        }
        for (JsonObject m : list("movies", cat)) {
            if (text(m, "moviename").contains(keyword) || text(m, "actors").contains(keyword)) {
                out.add(video(m));
            }
        }
        for (JsonObject s : list("shortvideos", cat)) {
            if (text(s, "moviename").contains(keyword) || text(s, "actors").contains(keyword)) {
                out.add(shortVideo(s, user));
            }
        }
        return out;
    }

    private JsonArray hotWords() {
        List<JsonObject> words = list("hotwords", cat);
        words.sort(Comparator.comparingInt((JsonObject w) -> w.get("displayseq").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject w : words) {
            out.add(w.deepCopy());
        }
        return out;
    }

    private JsonObject playInfo(int id) {
        JsonObject m = byId("movies", "pk_movie_id", id);
        if (m == null) {
            return status(404, "no movie " + id);
        }
        JsonObject sites = cat.getAsJsonObject("sourcesites");
        JsonArray sources = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("sources")) {
            JsonObject source = new JsonObject();
            source.addProperty("sourcename", e.getAsString());
            String site = sites.has(e.getAsString()) ? sites.get(e.getAsString()).getAsString() : "other";
            source.addProperty("url", url() + "/page/" + site + "/" + id + ".html");
            sources.add(source);
        }
        Map<String, String> kind = new HashMap<>();
        kind.put("vtype", text(m, "videotype"));
        List<JsonObject> others = sorted(movies(kind), "hot");
        others.remove(m);
        return ok("video", sources, "refvideos", videos(first(others, PER_TOPIC)), "intro", text(m, "intro"));
    }

    private JsonArray versionInfo() {
        JsonObject version = cat.getAsJsonObject("version");
        JsonObject info = new JsonObject();
        info.addProperty("latestversion", text(version, "latestversion"));
        info.addProperty("downloadurl", url() + text(version, "download"));
        JsonArray out = new JsonArray();
        out.add(info);
        return out;
    }

    private JsonObject login(String deviceId) {
        String device = deviceId == null ? "" : deviceId;
        String userid = userIds.computeIfAbsent(device, d -> String.valueOf(10001 + userIds.size()));
        return ok("userid", userid);
    }

    // ---- recommend

    private JsonArray banners(String tab) {
        JsonArray out = new JsonArray();
        JsonArray ids = cat.getAsJsonObject("banners").getAsJsonArray(tab);
        if (ids == null) {
            return out;
        }
        int lunbo = 1;
        for (JsonElement id : ids) {
            JsonObject m = byId("movies", "pk_movie_id", id.getAsInt());
            if (m == null) {
                continue;
            }
            JsonObject v = video(m);
            v.addProperty("pk_lunbo_id", lunbo++);
            v.addProperty("fk_movie_id", id.getAsInt());
            v.addProperty("parenttab", tab);
            v.addProperty("picurl", url() + "/img/banner/" + id.getAsInt() + ".png");
            v.addProperty("piclocalurl", url() + "/img/banner/" + id.getAsInt() + ".png");
            v.addProperty("isenabled", 1);
            out.add(v);
        }
        return out;
    }

    /** A topic's movies: those matching its vtype/region/stype/year, in its filter's order. */
    private List<JsonObject> topicMovies(JsonObject topic) {
        if (topic == null) {
            return new ArrayList<>();
        }
        Map<String, String> where = new HashMap<>();
        for (String key : new String[]{"vtype", "region", "stype", "year"}) {
            where.put(key, text(topic, key));
        }
        return sorted(movies(where), text(topic, "filter"));
    }

    private JsonObject firstPage() {
        JsonArray topics = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonObject t : list("topics", cat)) {
            JsonObject topic = new JsonObject();
            for (String key : new String[]{"fk_recommtopic_id", "topicname", "topictype"}) {
                topic.add(key, t.get(key));
            }
            topics.add(topic);
            for (JsonObject m : first(topicMovies(t), PER_TOPIC)) {
                JsonObject v = video(m);
                v.add("fk_recommtopic_id", t.get("fk_recommtopic_id"));
                videos.add(v);
            }
        }
        return ok("topics", topics, "videos", videos);
    }

    // ---- live

    private List<JsonObject> allLives() {
        return list("lives", cat);
    }

    private List<JsonObject> livesOf(String topic) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : allLives()) {
            if (text(l, "secondtype").equals(topic)) {
                out.add(l);
            }
        }
        return out;
    }

    private static List<JsonObject> byViewers(List<JsonObject> lives) {
        List<JsonObject> out = new ArrayList<>(lives);
        out.sort(Comparator.comparingDouble((JsonObject l) -> number(l, "viewers")).reversed());
        return out;
    }

    private JsonArray lives(List<JsonObject> lives) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lives) {
            JsonObject item = new JsonObject();
            int id = l.get("id").getAsInt();
            item.addProperty("id", id);
            item.addProperty("title", text(l, "title"));
            item.addProperty("secondtype", text(l, "secondtype"));
            item.addProperty("createtime", text(l, "createtime"));
            item.addProperty("img", url() + "/img/live/" + id + ".png");
            item.addProperty("url", url() + "/live/" + id + ".html");
            out.add(item);
        }
        return out;
    }

    /** The topic names (by level) that have lives, and each one's most watched lives. */
    private JsonObject hotLives() {
        List<JsonObject> topics = list("livetopics", cat);
        topics.sort(Comparator.comparingInt((JsonObject t) -> t.get("level").getAsInt()));
        JsonArray names = new JsonArray();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject t : topics) {
            List<JsonObject> lives = byViewers(livesOf(text(t, "name")));
            if (!lives.isEmpty()) {
                names.add(text(t, "name"));
                hot.addAll(first(lives, LIVES_PER_TOPIC));
            }
        }
        return ok("topics", names, "lives", lives(hot));
    }

    // ---- short videos

    private JsonObject shortVideo(JsonObject s, String user) {
        JsonObject v = video(s);
        v.addProperty("videotype", "小视频");
        v.addProperty("movietype", text(s, "stype"));
        v.addProperty("status", likes.getOrDefault(user, new HashSet<>()).contains(s.get("pk_movie_id").getAsInt()) ? "1" : "0");
        return v;
    }

    /** The hot tab holds every short video, most played first; the other tabs their own, in catalogue order. */
    private List<JsonObject> shortsOf(String stype) {
        List<JsonObject> all = list("shortvideos", cat);
        if (HOT_TAB.equals(stype)) {
            return sorted(all, "hot");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : all) {
            if (text(s, "stype").equals(stype)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Each refresh of a tab hands out its next few videos, going round the tab's list from its end (its last page first). */
    private List<JsonObject> refresh(String stype) {
        List<JsonObject> all = shortsOf(stype);
        List<JsonObject> out = new ArrayList<>();
        int cursor = refreshCursor.getOrDefault(stype, 0);
        for (int i = 0; i < Math.min(REFRESH_COUNT, all.size()); i++) {
            out.add(all.get(all.size() - 1 - (cursor + i) % all.size()));
        }
        refreshCursor.put(stype, all.isEmpty() ? 0 : (cursor + out.size()) % all.size());
        return out;
    }

    private JsonObject shorts(List<JsonObject> items, String user) {
        JsonArray videos = new JsonArray();
        JsonArray playurls = new JsonArray();
        for (JsonObject s : items) {
            videos.add(shortVideo(s, user));
            JsonObject play = new JsonObject();
            play.add("pk_movie_id", s.get("pk_movie_id"));
            play.addProperty("url", url() + "/video/" + s.get("pk_movie_id").getAsInt() + ".mp4");
            playurls.add(play);
        }
        return ok("videos", videos, "playurls", playurls);
    }

    /** isup = 1 likes the video for this user (count + 1), 0 takes the like back (count - 1); repeats change nothing. */
    private JsonObject thumb(int id, boolean up, String user) {
        JsonObject s = byId("shortvideos", "pk_movie_id", id);
        if (s == null) {
            return status(404, "no short video " + id);
        }
        Set<Integer> liked = likes.computeIfAbsent(user, u -> new HashSet<>());
        if (up ? liked.add(id) : liked.remove(id)) {
            s.addProperty("commentnum", s.get("commentnum").getAsInt() + (up ? 1 : -1));
        }
        return ok("commentnum", text(s, "commentnum"), "status", liked.contains(id) ? "1" : "0");
    }

    private JsonObject recordPlay(int id) {
        JsonObject s = byId("shortvideos", "pk_movie_id", id);
        s = s != null ? s : byId("movies", "pk_movie_id", id);
        if (s == null) {
            return status(404, "no video " + id);
        }
        s.addProperty("playtimes", s.get("playtimes").getAsLong() + 1);
        return ok("playtimes", text(s, "playtimes"));
    }

    // ---- log

    /** The log.php events recorded so far, oldest first. */
    public List<String> events() {
        return events;
    }

    private JsonObject log(Map<String, String> q, Headers headers) {
        String event = "operatetype=" + q.getOrDefault("operatetype", "") + " content=" + q.getOrDefault("content", "")
                + " module=" + q.getOrDefault("module", "") + " movieid=" + q.getOrDefault("movieid", "")
                + " deviceId=" + headers.getFirst("deviceId") + " userId=" + headers.getFirst("userId");
        events.add(event);
        System.out.println("[backend log #" + events.size() + "] " + event);
        return ok();
    }
}
