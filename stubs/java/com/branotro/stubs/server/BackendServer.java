/*
 * Replacement for the app's REST backend (under /api/) and for Facebook's Graph API (under /graph/):
 * one small HTTP server on this machine, built on the JDK's com.sun.net.httpserver, working in
 * memory on the records of /backend.json. Started by tests in-process (start(0)) or from the command
 * line (main), on the port of the system property "branotro.server".
 */
package com.branotro.stubs.server;

import com.branotro.domain.common.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    static final String SERVER_PROPERTY = "branotro.server";
    static final String DEFAULT_SERVER = "http://localhost:8080/";
    static final String DATA_FILE = "/backend.json";
    /** Ranking result pages hold 20 pages each, and only the first three are served. */
    static final int RANKING_PAGE_SIZE = 20;
    static final int RANKING_MAX_PAGES = 3;

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final BackendData data;
    /** When not 0, every REST request is answered with this status (for the error paths). */
    private volatile int forcedStatus;

    private BackendServer(HttpServer httpServer, ExecutorService executor, BackendData data) {
        this.httpServer = httpServer;
        this.executor = executor;
        this.data = data;
    }

    /**
     * Starts a server with a fresh copy of the data file, on the given port of this machine (0: a
     * free port).
     */
    public static BackendServer start(int port) throws IOException {
        BackendData data = BackendData.load(DATA_FILE);
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(httpServer, executor, data);
        httpServer.createContext("/api/", exchange -> server.handle(exchange, true));
        httpServer.createContext("/graph/", exchange -> server.handle(exchange, false));
        httpServer.setExecutor(executor);
        httpServer.start();
        return server;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /**
     * Runs the server on the port of "branotro.server" until the process ends.
     */
    public static void main(String[] args) throws Exception {
        URI uri = URI.create(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        BackendServer server = start(uri.getPort() == -1 ? 80 : uri.getPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend and Graph replacement at " + server.getBaseUrl()
                + " (REST: " + server.getBaseUrl() + "api/, Graph: " + server.getBaseUrl() + "graph/)");
        new CountDownLatch(1).await();
    }

    // ---- Inspection and set-up for tests ----

    /** The last device token sent for the user, or null. */
    public String lastDeviceToken(long userId) {
        synchronized (data) {
            return data.deviceTokens.get(userId);
        }
    }

    /** The body of the user's last lastAccess call (e.g. {"appVersion":25}), or null. */
    public JsonObject lastAccess(long userId) {
        synchronized (data) {
            JsonObject body = data.lastAccess.get(userId);
            return body == null ? null : body.deepCopy();
        }
    }

    /** The stored page as the page calls answer it (language of the page, no caller), or null. */
    public JsonObject page(long pageId) {
        synchronized (data) {
            BackendData.Page page = data.pages.get(pageId);
            return page == null ? null : pageJson(page, page.languageId, 0);
        }
    }

    /** The stored page with that Facebook page id, or null. */
    public JsonObject pageByExternalId(long externalId) {
        synchronized (data) {
            BackendData.Page page = data.pageByExternalId(externalId);
            return page == null ? null : pageJson(page, page.languageId, 0);
        }
    }

    /** The registered user with that uid, as the user calls answer it, or null. */
    public JsonObject userByUid(String uid) {
        synchronized (data) {
            BackendData.User user = data.userByUid(uid);
            return user == null ? null : userJson(user);
        }
    }

    /** The user's interests, or null for an unknown user. */
    public List<Integer> interests(long userId) {
        synchronized (data) {
            BackendData.User user = data.users.get(userId);
            return user == null ? null : new ArrayList<>(user.interests);
        }
    }

    public boolean hasLiked(long userId, long pageId) {
        synchronized (data) {
            return data.hasLiked(userId, pageId);
        }
    }

    public boolean hasSkipped(long userId, long pageId) {
        synchronized (data) {
            return data.skips.contains(userId + ":" + pageId);
        }
    }

    public boolean hasFlagged(long userId, long pageId) {
        synchronized (data) {
            return data.flags.contains(userId + ":" + pageId);
        }
    }

    /** The bodies of all flag and reward calls received, oldest first. */
    public List<JsonObject> flags() {
        synchronized (data) {
            return new ArrayList<>(data.flagBodies);
        }
    }

    public List<JsonObject> rewards() {
        synchronized (data) {
            return new ArrayList<>(data.rewards);
        }
    }

    public void setAppInfo(int latestVersion, boolean underMaintenance) {
        synchronized (data) {
            data.latestVersion = latestVersion;
            data.underMaintenance = underMaintenance;
        }
    }

    /** Makes every REST call answer this status with an error body; 0 ends it. */
    public void setForcedStatus(int status) {
        forcedStatus = status;
    }

    /** Likes or unlikes a page on Facebook for an account (as if done in Facebook's own app). */
    public void setFacebookLike(String facebookUserId, long pageId, boolean liked) {
        synchronized (data) {
            BackendData.Account account = data.accountById(facebookUserId);
            if (account == null) throw new IllegalArgumentException("no account " + facebookUserId);
            if (liked) account.likes.add(String.valueOf(pageId));
            else account.likes.remove(String.valueOf(pageId));
        }
    }

    public boolean isLikedOnFacebook(String facebookUserId, long pageId) {
        synchronized (data) {
            BackendData.Account account = data.accountById(facebookUserId);
            return account != null && account.likes.contains(String.valueOf(pageId));
        }
    }

    // ---- HTTP plumbing ----

    /** Ends a request with a status and a JSON error body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path segments after /api/ or /graph/, query, body, caller. */
    static final class Request {
        String method;
        List<String> segments;
        Map<String, String> query;
        String body;
        String authorization;
        /** Path values matched by '*' in the last successful is(). */
        final List<String> args = new ArrayList<>();

        boolean is(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (parts.length != segments.size()) return false;
            List<String> values = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) values.add(segments.get(i));
                else if (!parts[i].equals(segments.get(i))) return false;
            }
            args.clear();
            args.addAll(values);
            return true;
        }

        long longArg(int i) {
            return parseLong(args.get(i), "path value");
        }

        int intArg(int i) {
            return (int) parseLong(args.get(i), "path value");
        }

        int intQuery(String name) {
            String value = query.get(name);
            if (value == null) throw new HttpError(400, "missing query parameter " + name);
            return (int) parseLong(value, name);
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new HttpError(400, "a JSON object is expected");
            return json.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement json = json();
            if (!json.isJsonArray()) throw new HttpError(400, "a JSON array is expected");
            return json.getAsJsonArray();
        }

        private JsonElement json() {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json == null || json.isJsonNull()) throw new HttpError(400, "a JSON body is expected");
                return json;
            } catch (JsonSyntaxException e) {
                throw new HttpError(400, "bad JSON: " + e.getMessage());
            }
        }

        /** The app's user id from "Authorization: user N", or 0 for "anonymous" or none. */
        long callerUserId() {
            if (authorization != null && authorization.startsWith("user ")) {
                return parseLong(authorization.substring(5).trim(), "Authorization");
            }
            return 0;
        }
    }

    private void handle(HttpExchange exchange, boolean rest) throws IOException {
        int status;
        JsonElement answer;
        try {
            Request request = readRequest(exchange, rest ? "/api/" : "/graph/");
            if (rest && forcedStatus != 0) throw new HttpError(forcedStatus, "forced status");
            synchronized (data) {
                answer = rest ? rest(request) : graph(request);
            }
            status = 200;
        } catch (HttpError e) {
            status = e.status;
            answer = rest ? restError(e.getMessage()) : graphError(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = rest ? restError(String.valueOf(e)) : graphError(String.valueOf(e));
        }

        try {
            if (answer == null) {
                // The Void calls: no body.
                exchange.sendResponseHeaders(status, -1);
            } else {
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Request readRequest(HttpExchange exchange, String prefix) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase();
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");

        String path = exchange.getRequestURI().getRawPath().substring(prefix.length());
        request.segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) request.segments.add(decode(segment));
        }

        request.query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                if (eq < 0) request.query.put(decode(pair), "");
                else request.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            request.body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
        return request;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String value, String what) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "not a number (" + what + "): " + value);
        }
    }

    private static JsonObject restError(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("Message", message);
        return json;
    }

    /**
     * Every Graph error here has type OAuthException and code 190, whatever its cause. The Graph
     * API keeps code 190 for invalid or expired access tokens and answers other faults, such as an
     * unsupported request, with other codes.
     */
    private static JsonObject graphError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "OAuthException");
        error.addProperty("code", 190);
        JsonObject json = new JsonObject();
        json.add("error", error);
        return json;
    }

    // ---- REST: the app's backend ----

    /** Answers a REST call; null means an empty body. Runs holding the data's lock. */
    private JsonElement rest(Request r) {
        // App and reference data
        if (r.is("GET", "appInfo")) {
            JsonObject json = new JsonObject();
            json.addProperty("LatestVersion", data.latestVersion);
            json.addProperty("UnderMaintenance", data.underMaintenance);
            return json;
        }
        if (r.is("GET", "language")) {
            JsonArray json = new JsonArray();
            for (JsonObject language : data.languages) json.add(language.deepCopy());
            return json;
        }
        if (r.is("GET", "category/*")) {
            int languageId = r.intArg(0);
            JsonArray json = new JsonArray();
            for (Integer categoryId : data.categories.keySet()) {
                json.add(categoryJson(categoryId, languageId));
            }
            return json;
        }
        if (r.is("GET", "faq/*")) {
            JsonArray faqs = data.faqs.get(r.intArg(0));
            return faqs == null ? new JsonArray() : faqs.deepCopy();
        }
        if (r.is("GET", "flag/reasons")) {
            JsonArray reasons = data.flagReasons.get(r.intQuery("languageId"));
            return reasons == null ? new JsonArray() : reasons.deepCopy();
        }
        if (r.is("POST", "flag/page/add")) {
            JsonObject body = r.jsonObject();
            long pageId = requireLong(body, "pageId");
            long userId = requireLong(body, "userId");
            requireLong(body, "reasonId");
            requirePage(pageId);
            requireUser(userId);
            if (!data.flags.add(userId + ":" + pageId)) {
                throw new HttpError(409, "the user flagged this page already");
            }
            data.flagBodies.add(body);
            return null;
        }

        // Users
        if (r.is("POST", "user")) return registerUser(r.jsonObject());
        if (r.is("GET", "user/*")) {
            BackendData.User user = data.userByUid(r.args.get(0));
            if (user == null) throw new HttpError(404, "no user with uid " + r.args.get(0));
            return userJson(user);
        }
        if (r.is("GET", "user/*/interests")) {
            JsonArray json = new JsonArray();
            for (Integer id : requireUser(r.longArg(0)).interests) json.add(id);
            return json;
        }
        if (r.is("PUT", "user/*/interests/save")) {
            BackendData.User user = requireUser(r.longArg(0));
            JsonArray body = r.jsonArray();
            user.interests.clear();
            for (JsonElement id : body) user.interests.add(id.getAsInt());
            return null;
        }
        if (r.is("PUT", "user/*/deviceToken")) {
            BackendData.User user = requireUser(r.longArg(0));
            JsonObject body = r.jsonObject();
            data.deviceTokens.put(user.userId, requireString(body, "deviceToken"));
            return null;
        }
        if (r.is("PUT", "user/*/lastAccess")) {
            BackendData.User user = requireUser(r.longArg(0));
            data.lastAccess.put(user.userId, r.jsonObject());
            return null;
        }

        // Rankings
        if (r.is("GET", "page/ranking/language/*")) {
            return rankingByLikes(r.intArg(0), r.intQuery("categoryId"), r.intQuery("page"), r.callerUserId());
        }
        if (r.is("GET", "page/ranking/likers/language/*")) {
            return rankingByLikers(r.intArg(0), r.intQuery("lastHoursQty"), r.intQuery("page"), r.callerUserId());
        }

        // Pages
        if (r.is("GET", "page/user/*")) {
            long userId = r.longArg(0);
            int languageId = r.query.containsKey("languageId") ? r.intQuery("languageId") : 0;
            JsonArray json = new JsonArray();
            for (BackendData.Page page : data.pages.values()) {
                if (page.userId == userId) {
                    json.add(pageJson(page, languageId == 0 ? page.languageId : languageId, userId));
                }
            }
            return json;
        }
        if (r.is("GET", "page/like/*/*")) return pageToLike(requireUser(r.longArg(0)), r.intArg(1));
        if (r.is("POST", "page")) return createPage(r.jsonObject());
        if (r.is("PUT", "page/names/multiple/update")) {
            for (JsonElement e : r.jsonArray()) {
                JsonObject item = e.getAsJsonObject();
                BackendData.Page page = data.pageByExternalId(requireLong(item, "externalId"));
                if (page != null) page.name = requireString(item, "name");
            }
            return null;
        }
        if (r.is("PUT", "page/change/user/update")) {
            long userId = r.callerUserId();
            requireUser(userId);
            JsonObject body = r.jsonObject();
            long externalId = requireLong(body, "externalId");
            BackendData.Page page = data.pageByExternalId(externalId);
            if (page == null) throw new HttpError(404, "no stored page with externalId " + externalId);
            page.userId = userId;
            page.languageId = (int) requireLong(body, "languageId");
            page.categoryId = requireCategory((int) requireLong(body, "categoryId"));
            return null;
        }
        if (r.is("PUT", "page/*")) {
            BackendData.Page page = requirePage(r.longArg(0));
            JsonObject body = r.jsonObject();
            page.languageId = (int) requireLong(body, "languageId");
            page.categoryId = requireCategory((int) requireLong(body, "categoryId"));
            return null;
        }
        if (r.is("GET", "page/*/numbers/get")) return numbersJson(requirePage(r.longArg(0)));
        if (r.is("GET", "page/*/*")) {
            return pageJson(requirePage(r.longArg(0)), r.intArg(1), r.callerUserId());
        }
        if (r.is("POST", "page/*/like/add")) return like(requirePage(r.longArg(0)), r.jsonObject());
        if (r.is("POST", "page/*/skip/add")) {
            BackendData.Page page = requirePage(r.longArg(0));
            long userId = requireLong(r.jsonObject(), "userId");
            requireUser(userId);
            data.skips.add(userId + ":" + page.pageId);
            return null;
        }

        // Rewards
        if (r.is("POST", "reward")) {
            JsonObject body = r.jsonObject();
            requireLong(body, "rewardId");
            BackendData.Page page = requirePage(requireLong(body, "pageId"));
            page.coins += (int) requireLong(body, "coins");
            data.rewards.add(body);
            return numbersJson(page);
        }

        throw new HttpError(404, "no such call: " + r.method + " /api/" + String.join("/", r.segments));
    }

    /** Registers the signed-in user; a uid already known answers the stored user. */
    private JsonObject registerUser(JsonObject body) {
        String uid = requireString(body, "uid");
        BackendData.User user = data.userByUid(uid);
        if (user == null) {
            user = new BackendData.User();
            user.userId = data.nextUserId++;
            user.uid = uid;
            user.name = optString(body, "name");
            user.email = optString(body, "email");
            user.photoUrl = optString(body, "photoUrl");
            data.users.put(user.userId, user);
        }
        return userJson(user);
    }

    private JsonObject createPage(JsonObject body) {
        long userId = requireLong(body, "userId");
        requireUser(userId);
        long externalId = requireLong(body, "externalId");
        if (data.pageByExternalId(externalId) != null) {
            throw new HttpError(409, "a page with externalId " + externalId + " is stored already");
        }
        BackendData.Page page = new BackendData.Page();
        page.pageId = data.nextPageId++;
        page.userId = userId;
        page.languageId = (int) requireLong(body, "languageId");
        page.categoryId = requireCategory((int) requireLong(body, "categoryId"));
        page.externalId = externalId;
        page.name = requireString(body, "name");
        page.coins = Constants.PAGE_CONFIGURED_COINS;
        data.pages.put(page.pageId, page);
        return pageJson(page, page.languageId, userId);
    }

    /**
     * The first page (by id) in the language that the user may like: someone else's, active, with
     * coins, of one of the user's interests, not yet liked nor skipped by the user. Counts a view.
     */
    private JsonObject pageToLike(BackendData.User user, int languageId) {
        for (BackendData.Page page : data.pages.values()) {
            if (page.languageId == languageId
                    && page.userId != user.userId
                    && page.active
                    && page.coins > 0
                    && user.interests.contains(page.categoryId)
                    && !data.hasLiked(user.userId, page.pageId)
                    && !data.skips.contains(user.userId + ":" + page.pageId)) {
                page.numViews++;
                return pageJson(page, languageId, user.userId);
            }
        }
        throw new HttpError(404, "no page to like");
    }

    /**
     * The user likes the page on behalf of the page pageLikeId: the liked page pays a coin and
     * gains a like, the liking page earns LIKED_PAGE_COINS. Answers the liking page's numbers.
     */
    private JsonObject like(BackendData.Page liked, JsonObject body) {
        long userId = requireLong(body, "userId");
        BackendData.User user = requireUser(userId);
        BackendData.Page liking = requirePage(requireLong(body, "pageLikeId"));
        if (liked.coins > 0) liked.coins--;
        liked.numLikes++;
        liking.coins += Constants.LIKED_PAGE_COINS;

        BackendData.Like like = new BackendData.Like();
        like.userId = userId;
        like.pageId = liked.pageId;
        like.pageLikeId = liking.pageId;
        like.time = System.currentTimeMillis();
        data.likes.add(like);

        // The like itself happens on Facebook: the user's account now likes the page there too.
        BackendData.Account account = data.accountOf(user);
        if (account != null) account.likes.add(String.valueOf(liked.externalId));
        return numbersJson(liking);
    }

    private JsonArray rankingByLikes(int languageId, int categoryId, int resultPage, long callerUserId) {
        List<BackendData.Page> ranked = new ArrayList<>();
        for (BackendData.Page page : data.pages.values()) {
            if (page.languageId == languageId && page.active
                    && (categoryId == 0 || page.categoryId == categoryId)) {
                ranked.add(page);
            }
        }
        Collections.sort(ranked, new Comparator<BackendData.Page>() {
            @Override
            public int compare(BackendData.Page a, BackendData.Page b) {
                int byLikes = Integer.compare(b.numLikes, a.numLikes);
                return byLikes != 0 ? byLikes : Long.compare(a.pageId, b.pageId);
            }
        });
        JsonArray json = new JsonArray();
        for (BackendData.Page page : resultPage(ranked, resultPage)) {
            json.add(pageJson(page, languageId, callerUserId));
        }
        return json;
    }

    /** Pages of the language ranked by the likes they gave in the last -lastHoursQty hours. */
    private JsonArray rankingByLikers(int languageId, int lastHoursQty, int resultPage, long callerUserId) {
        long since = System.currentTimeMillis() - Math.abs((long) lastHoursQty) * 3600000L;
        final Map<Long, Integer> given = new LinkedHashMap<>();
        for (BackendData.Like like : data.likes) {
            if (like.time >= since) {
                Integer count = given.get(like.pageLikeId);
                given.put(like.pageLikeId, count == null ? 1 : count + 1);
            }
        }
        List<BackendData.Page> ranked = new ArrayList<>();
        for (Long pageId : given.keySet()) {
            BackendData.Page page = data.pages.get(pageId);
            if (page != null && page.languageId == languageId && page.active) ranked.add(page);
        }
        Collections.sort(ranked, new Comparator<BackendData.Page>() {
            @Override
            public int compare(BackendData.Page a, BackendData.Page b) {
                int byGiven = Integer.compare(given.get(b.pageId), given.get(a.pageId));
                return byGiven != 0 ? byGiven : Long.compare(a.pageId, b.pageId);
            }
        });
        JsonArray json = new JsonArray();
        for (BackendData.Page page : resultPage(ranked, resultPage)) {
            JsonObject item = pageJson(page, languageId, callerUserId);
            item.addProperty("LikesGiven", given.get(page.pageId));
            json.add(item);
        }
        return json;
    }

    /** Result page 1, 2 or 3 (20 each); any other page is empty. */
    private static <T> List<T> resultPage(List<T> all, int resultPage) {
        if (resultPage < 1 || resultPage > RANKING_MAX_PAGES) return Collections.emptyList();
        int from = (resultPage - 1) * RANKING_PAGE_SIZE;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + RANKING_PAGE_SIZE));
    }

    // ---- REST answers' shapes (keys as the data repositories parse them) ----

    private static JsonObject userJson(BackendData.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("UserId", user.userId);
        json.addProperty("Uid", user.uid);
        json.addProperty("Name", user.name == null ? "" : user.name);
        json.addProperty("Email", user.email == null ? "" : user.email);
        json.addProperty("Active", user.active);
        return json;
    }

    private JsonObject categoryJson(int categoryId, int languageId) {
        JsonObject json = new JsonObject();
        json.addProperty("CategoryId", categoryId);
        json.addProperty("Name", data.categoryName(categoryId, languageId));
        return json;
    }

    /** A page; the category is named in languageId; IsLiked tells whether callerUserId liked it. */
    private JsonObject pageJson(BackendData.Page page, int languageId, long callerUserId) {
        JsonObject json = new JsonObject();
        json.addProperty("PageId", page.pageId);
        json.addProperty("UserId", page.userId);
        json.addProperty("LanguageId", page.languageId);
        json.addProperty("ExternalId", page.externalId);
        json.addProperty("Name", page.name);
        json.addProperty("Coins", page.coins);
        json.addProperty("NumLikes", page.numLikes);
        json.addProperty("NumViews", page.numViews);
        json.addProperty("Active", page.active);
        json.addProperty("Editable", page.editable);
        json.add("Category", categoryJson(page.categoryId, languageId));
        if (callerUserId != 0) {
            json.addProperty("IsLiked", data.hasLiked(callerUserId, page.pageId));
        }
        return json;
    }

    private static JsonObject numbersJson(BackendData.Page page) {
        JsonObject json = new JsonObject();
        json.addProperty("PageId", page.pageId);
        json.addProperty("Coins", page.coins);
        json.addProperty("NumLikes", page.numLikes);
        json.addProperty("NumViews", page.numViews);
        return json;
    }

    private BackendData.User requireUser(long userId) {
        BackendData.User user = data.users.get(userId);
        if (user == null) throw new HttpError(404, "no user " + userId);
        return user;
    }

    private BackendData.Page requirePage(long pageId) {
        BackendData.Page page = data.pages.get(pageId);
        if (page == null) throw new HttpError(404, "no page " + pageId);
        return page;
    }

    private int requireCategory(int categoryId) {
        if (!data.categories.containsKey(categoryId)) throw new HttpError(400, "no category " + categoryId);
        return categoryId;
    }

    private static long requireLong(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) throw new HttpError(400, "missing " + key);
        try {
            return value.getAsLong();
        } catch (RuntimeException e) {
            throw new HttpError(400, "not a number: " + key);
        }
    }

    private static String requireString(JsonObject body, String key) {
        String value = optString(body, key);
        if (value == null) throw new HttpError(400, "missing " + key);
        return value;
    }

    private static String optString(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- Graph: Facebook's side ----

    /** Answers a Graph call for the account of the request's access_token. */
    private JsonElement graph(Request r) {
        String token = r.query.get("access_token");
        BackendData.Account account = token == null ? null : data.accountByToken(token);
        if (account == null) throw new HttpError(400, "Invalid OAuth access token.");

        // The Graph API answers /me with only id and name unless the fields parameter asks for
        // more, and email also needs the email permission. Here email is always included and
        // fields is ignored.
        if (r.is("GET", "me")) {
            JsonObject json = new JsonObject();
            json.addProperty("id", account.id);
            json.addProperty("name", account.name);
            json.addProperty("email", account.email);
            return json;
        }
        if (r.is("GET", "me/accounts")) {
            JsonArray pages = new JsonArray();
            for (BackendData.FacebookPage page : account.pages) {
                JsonObject item = new JsonObject();
                item.addProperty("id", page.id);
                item.addProperty("name", page.name);
                item.addProperty("is_published", page.published);
                pages.add(item);
            }
            JsonObject json = new JsonObject();
            json.add("data", pages);
            return json;
        }
        // The Graph API revokes the app's login for the user on this call. Here nothing changes,
        // and the same token keeps working for later calls.
        if (r.is("DELETE", "me/permissions")) {
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            return json;
        }
        // Any valid token may read any loaded account's likes here, with no permission check. The
        // Graph API needs the user_likes permission to return them.
        if (r.is("GET", "*/likes/*")) {
            String userId = "me".equals(r.args.get(0)) ? account.id : r.args.get(0);
            BackendData.Account liker = data.accountById(userId);
            if (liker == null) throw new HttpError(400, "Unknown user " + userId);
            JsonArray likes = new JsonArray();
            String pageId = r.args.get(1);
            if (liker.likes.contains(pageId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", pageId);
                BackendData.FacebookPage page = data.facebookPage(pageId);
                item.addProperty("name", page == null ? "" : page.name);
                likes.add(item);
            }
            JsonObject json = new JsonObject();
            json.add("data", likes);
            return json;
        }
        // Only the pages of the loaded accounts can be read by id here. The Graph API also answers
        // other objects by id, such as a user.
        if (r.is("GET", "*")) {
            BackendData.FacebookPage page = data.facebookPage(r.args.get(0));
            if (page == null) throw new HttpError(400, "Unsupported get request: " + r.args.get(0));
            JsonObject json = new JsonObject();
            json.addProperty("id", page.id);
            json.addProperty("name", page.name);
            json.addProperty("is_published", page.published);
            return json;
        }
        throw new HttpError(400, "Unsupported request: " + r.method + " /" + String.join("/", r.segments));
    }
}
