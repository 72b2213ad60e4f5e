/*
 * Stand-in for the storage behind the app's REST backend and behind Facebook's Graph API: the
 * records the replacement server (BackendServer) works on, read from /backend.json and kept in
 * memory only.
 */
package com.branotro.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class BackendData {

    /** A Facebook account: its token, its user id, the pages it manages and the pages it likes. */
    static final class Account {
        String accessToken;
        String id;
        String name;
        String email;
        final List<FacebookPage> pages = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
    }

    /** A page as Facebook knows it. */
    static final class FacebookPage {
        String id;
        String name;
        boolean published;
    }

    /** A user of the app, as the backend stores it. */
    static final class User {
        long userId;
        String uid;
        String name;
        String email;
        String photoUrl;
        boolean active = true;
        final Set<Integer> interests = new LinkedHashSet<>();
    }

    /** A page configured in the app: its owner, language, category and numbers. */
    static final class Page {
        long pageId;
        long userId;
        int languageId;
        int categoryId;
        long externalId;
        String name;
        int coins;
        int numLikes;
        int numViews;
        boolean active = true;
        boolean editable = true;
    }

    /** One like given through the app: by a user, to a page, on behalf of one of the user's pages. */
    static final class Like {
        long userId;
        long pageId;
        long pageLikeId;
        long time;
    }

    int latestVersion;
    boolean underMaintenance;
    final List<JsonObject> languages = new ArrayList<>();
    /** Category id to (language id to name), in id order. */
    final Map<Integer, Map<Integer, String>> categories = new TreeMap<>();
    final Map<Integer, JsonArray> faqs = new HashMap<>();
    final Map<Integer, JsonArray> flagReasons = new HashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Page> pages = new LinkedHashMap<>();
    final List<Like> likes = new ArrayList<>();
    /** "userId:pageId" of each skip and of each flag. */
    final Set<String> skips = new HashSet<>();
    final Set<String> flags = new HashSet<>();
    final List<JsonObject> flagBodies = new ArrayList<>();
    final List<JsonObject> rewards = new ArrayList<>();
    final Map<Long, String> deviceTokens = new HashMap<>();
    final Map<Long, JsonObject> lastAccess = new HashMap<>();
    long nextUserId = 1;
    long nextPageId = 1;

    /**
     * Reads the data file from the class path. Likes carry "HoursAgo", counted back from now.
     */
    static BackendData load(String resource) {
        InputStream in = BackendData.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("data file not on the class path: " + resource);
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }

        BackendData data = new BackendData();
        JsonObject appInfo = root.getAsJsonObject("appInfo");
        data.latestVersion = appInfo.get("LatestVersion").getAsInt();
        data.underMaintenance = appInfo.get("UnderMaintenance").getAsBoolean();

        for (JsonElement e : root.getAsJsonArray("languages")) {
            data.languages.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            Map<Integer, String> names = new HashMap<>();
            if (c.has("Names")) {
                for (Map.Entry<String, JsonElement> n : c.getAsJsonObject("Names").entrySet()) {
                    names.put(Integer.valueOf(n.getKey()), n.getValue().getAsString());
                }
            }
            data.categories.put(c.get("CategoryId").getAsInt(), names);
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("faqs").entrySet()) {
            data.faqs.put(Integer.valueOf(e.getKey()), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("flagReasons").entrySet()) {
            data.flagReasons.put(Integer.valueOf(e.getKey()), e.getValue().getAsJsonArray());
        }

        for (JsonElement e : root.getAsJsonObject("facebook").getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = new Account();
            account.accessToken = a.get("accessToken").getAsString();
            account.id = a.get("id").getAsString();
            account.name = a.get("name").getAsString();
            account.email = a.get("email").getAsString();
            for (JsonElement p : a.getAsJsonArray("pages")) {
                JsonObject jp = p.getAsJsonObject();
                FacebookPage page = new FacebookPage();
                page.id = jp.get("id").getAsString();
                page.name = jp.get("name").getAsString();
                page.published = jp.get("is_published").getAsBoolean();
                account.pages.add(page);
            }
            for (JsonElement l : a.getAsJsonArray("likes")) {
                account.likes.add(l.getAsString());
            }
            data.accounts.add(account);
        }

        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.userId = u.get("UserId").getAsLong();
            user.uid = u.get("Uid").getAsString();
            user.name = u.get("Name").getAsString();
            user.email = u.get("Email").getAsString();
            user.active = u.get("Active").getAsBoolean();
            for (JsonElement i : u.getAsJsonArray("Interests")) {
                user.interests.add(i.getAsInt());
            }
            data.users.put(user.userId, user);
            data.nextUserId = Math.max(data.nextUserId, user.userId + 1);
        }

        for (JsonElement e : root.getAsJsonArray("pages")) {
            JsonObject p = e.getAsJsonObject();
            Page page = new Page();
            page.pageId = p.get("PageId").getAsLong();
            page.userId = p.get("UserId").getAsLong();
            page.languageId = p.get("LanguageId").getAsInt();
            page.categoryId = p.get("CategoryId").getAsInt();
            page.externalId = p.get("ExternalId").getAsLong();
            page.name = p.get("Name").getAsString();
            page.coins = p.get("Coins").getAsInt();
            page.numLikes = p.get("NumLikes").getAsInt();
            page.numViews = p.get("NumViews").getAsInt();
            page.active = p.get("Active").getAsBoolean();
            page.editable = p.get("Editable").getAsBoolean();
            data.pages.put(page.pageId, page);
            data.nextPageId = Math.max(data.nextPageId, page.pageId + 1);
        }

        long now = System.currentTimeMillis();
        for (JsonElement e : root.getAsJsonArray("likes")) {
            JsonObject l = e.getAsJsonObject();
            Like like = new Like();
            like.userId = l.get("UserId").getAsLong();
            like.pageId = l.get("PageId").getAsLong();
            like.pageLikeId = l.get("PageLikeId").getAsLong();
            like.time = now - l.get("HoursAgo").getAsLong() * 3600000L;
            data.likes.add(like);
        }
        return data;
    }

    Account accountByToken(String token) {
        for (Account a : accounts) {
            if (a.accessToken.equals(token)) return a;
        }
        return null;
    }

    Account accountById(String id) {
        for (Account a : accounts) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }

    /** The Facebook account whose email is the user's, or null. */
    Account accountOf(User user) {
        for (Account a : accounts) {
            if (user.email != null && a.email.equalsIgnoreCase(user.email)) return a;
        }
        return null;
    }

    FacebookPage facebookPage(String id) {
        for (Account a : accounts) {
            for (FacebookPage p : a.pages) {
                if (p.id.equals(id)) return p;
            }
        }
        return null;
    }

    User userByUid(String uid) {
        for (User u : users.values()) {
            if (u.uid.equals(uid)) return u;
        }
        return null;
    }

    Page pageByExternalId(long externalId) {
        for (Page p : pages.values()) {
            if (p.externalId == externalId) return p;
        }
        return null;
    }

    boolean hasLiked(long userId, long pageId) {
        for (Like l : likes) {
            if (l.userId == userId && l.pageId == pageId) return true;
        }
        return false;
    }

    /** The category's name in the language, or "". */
    String categoryName(int categoryId, int languageId) {
        Map<Integer, String> names = categories.get(categoryId);
        String name = names == null ? null : names.get(languageId);
        return name == null ? "" : name;
    }
}
