package com.valvatro.qms.stubserver;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the in-memory data. Collections of JSON objects, seeded from
 * stubs/server/seed.json and every stubs/server/seed-*.json (each file: an object whose keys name
 * collections and whose values are arrays of records; arrays of the same name are joined). Besides
 * the collections: login sessions, uploaded file contents, id sequences. Handlers run one at a time
 * (the server holds the store's lock), so nothing here needs more locking.
 */
public final class Store {

    /** A login: the token the app sends back in the "token" header, and the role it acts in. */
    public static final class Session {
        public final String token;
        public final String sign;
        /** The account record (collection "users"). */
        public final JsonObject account;
        /** The role acting: its userId and type (the account's own, or one of its "userList"). */
        public final String userId;
        public final int type;
        long lastSeen;

        Session(String token, String sign, JsonObject account, String userId, int type) {
            this.token = token;
            this.sign = sign;
            this.account = account;
            this.userId = userId;
            this.type = type;
        }

        /** The login name (also the "name" field the app reads: a supplier code, G00001...). */
        public String userName() {
            return str(account, "userName");
        }

        public String realName() {
            return str(account, "realName");
        }
    }

    /** An uploaded (or generated) file that GET serves back. */
    public static final class StoredFile {
        public final String key;
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String key, String name, String contentType, byte[] bytes) {
            this.key = key;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One page of a list. */
    public static final class Page {
        public final List<JsonObject> list;
        public final int total;
        public final int pageNum;
        public final int pageSize;
        public final int pages;

        Page(List<JsonObject> list, int total, int pageNum, int pageSize) {
            this.list = list;
            this.total = total;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.pages = pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
        }

        public JsonArray array() {
            return Store.array(list);
        }
    }

    private static final long SESSION_MILLIS =
            Long.getLong("qms.stub.sessionMinutes", 12 * 60L) * 60_000L;

    final File dir;
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();

    Store(File dir) throws IOException {
        this.dir = dir;
        List<File> seeds = new ArrayList<>();
        seeds.add(new File(dir, "seed.json"));
        File[] more = dir.listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            seeds.addAll(Arrays.asList(more));
        }
        for (File f : seeds) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    if (e.getKey().startsWith("_") || !e.getValue().isJsonArray()) {
                        continue; // "_comment" and the like
                    }
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        all(e.getKey()).add(item.getAsJsonObject());
                    }
                }
            }
        }
    }

    // ---- collections ----

    private static final java.util.regex.Pattern RELATIVE_DATE = java.util.regex.Pattern.compile("@D([+-]\\d+)?");

    /** Replaces "@D", "@D+n", "@D-n" at the start of any text in the collections by that day (yyyy-MM-dd). */
    public void resolveDates(String... collections) {
        for (String c : collections) {
            for (JsonObject o : all(c)) {
                resolve(o);
            }
        }
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolve(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            com.google.gson.JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            java.util.regex.Matcher m = RELATIVE_DATE.matcher(s);
            if (m.lookingAt()) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                if (m.group(1) != null) {
                    c.add(java.util.Calendar.DATE, Integer.parseInt(m.group(1)));
                }
                return new com.google.gson.JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + s.substring(m.end()));
            }
        }
        return e;
    }

    /** The live list of a collection (created empty if the seed has none). */
    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(collection)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Like {@link #find}, but a missing record answers code 400 with the message given. */
    public JsonObject get(String collection, String field, String value, String notFoundMsg) {
        JsonObject o = find(collection, field, value);
        if (o == null) {
            throw Reply.error(Reply.BAD_REQUEST, notFoundMsg);
        }
        return o;
    }

    /** The records that pass the test, in stored order (a new list). */
    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject insert(String collection, JsonObject record) {
        all(collection).add(record);
        return record;
    }

    public boolean remove(String collection, String field, String value) {
        Iterator<JsonObject> it = all(collection).iterator();
        while (it.hasNext()) {
            if (value != null && value.equals(str(it.next(), field))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * A new id for a record of the collection: one more than the largest numeric id the field holds
     * (or than the ids handed out before).
     */
    public String nextId(String collection, String field) {
        long max = sequences.getOrDefault(collection + "." + field, 0L);
        for (JsonObject o : all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, field)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // non-numeric ids don't count
            }
        }
        sequences.put(collection + "." + field, max + 1);
        return String.valueOf(max + 1);
    }

    /** Page pageNum (from 1) of pageSize records; a pageSize of 0 or less gives everything. */
    public static Page page(List<JsonObject> list, int pageNum, int pageSize) {
        int num = Math.max(pageNum, 1);
        if (pageSize <= 0) {
            return new Page(new ArrayList<>(list), list.size(), 1, list.size());
        }
        int from = Math.min((num - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        return new Page(new ArrayList<>(list.subList(from, to)), list.size(), num, pageSize);
    }

    /** Page of a list by the "pageNum"/"pageSize" fields that the app's list requests send. */
    public static Page page(List<JsonObject> list, Call call) {
        return page(list, call.integer("pageNum", 1), call.integer("pageSize", 10));
    }

    /**
     * Adds an entry to the approval log (collection "goodsLogs", the fields ApprovalFlowBean reads):
     * who did what to which apply/report (orderId) or task, with a note.
     */
    public JsonObject addLog(String orderId, String taskId, int logKind, Session who, String note) {
        JsonObject log = new JsonObject();
        log.addProperty("goodsLogId", nextId("goodsLogs", "goodsLogId"));
        log.addProperty("orderId", orderId);
        log.addProperty("taskId", taskId);
        log.addProperty("logKind", logKind);
        log.addProperty("logNote", note);
        log.addProperty("uid", who == null ? null : who.userId);
        log.addProperty("uname", who == null ? null : who.realName());
        log.addProperty("createDate", now());
        return insert("goodsLogs", log);
    }

    // ---- users and sessions ----

    /** The account with this login name. */
    public JsonObject user(String userName) {
        return find("users", "userName", userName);
    }

    /** The account that holds this user id, as its own or as one of its roles ("userList"). */
    public JsonObject userById(String userId) {
        if (userId == null) {
            return null;
        }
        for (JsonObject u : all("users")) {
            if (userId.equals(str(u, "userId")) || role(u, userId) != null) {
                return u;
            }
        }
        return null;
    }

    /** The role entry {userId, type, roleName} of the account with this user id, or null. */
    public static JsonObject role(JsonObject account, String userId) {
        JsonElement list = account.get("userList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    public Session login(JsonObject account, String userId, int type) {
        Session s = new Session(hex(), hex(), account, userId, type);
        s.lastSeen = System.currentTimeMillis();
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token (and it counts as used now), or null. */
    public Session session(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessions.get(token);
        long now = System.currentTimeMillis();
        if (s != null && now - s.lastSeen > SESSION_MILLIS) {
            sessions.remove(token);
            return null;
        }
        if (s != null) {
            s.lastSeen = now;
        }
        return s;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the account (after a password change). */
    public void logoutAll(JsonObject account) {
        sessions.values().removeIf(s -> s.account == account);
    }

    void expireSessions() {
        sessions.clear();
    }

    // ---- mail ----

    /** "Sends" a verification code: it goes to the collection "mails" (the user's mailbox). */
    public JsonObject sendMail(JsonObject account, String userId, String subject, String code) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", str(account, "email"));
        mail.addProperty("userId", userId);
        mail.addProperty("subject", subject);
        mail.addProperty("code", code);
        mail.addProperty("sentAt", System.currentTimeMillis());
        return insert("mails", mail);
    }

    /** The newest mail sent for this user id, or null. */
    public JsonObject lastMail(String userId) {
        List<JsonObject> mails = all("mails");
        for (int i = mails.size() - 1; i >= 0; i--) {
            if (userId != null && userId.equals(str(mails.get(i), "userId"))) {
                return mails.get(i);
            }
        }
        return null;
    }

    String lastMailCode(String userId) {
        JsonObject m = lastMail(userId);
        return m == null ? null : str(m, "code");
    }

    // ---- files ----

    public StoredFile putFile(String key, String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile(key, name, contentType, bytes);
        files.put(key, f);
        return f;
    }

    /**
     * The file of a key, or of a path that ends with a stored key (the app may put its own prefix
     * in front), or null.
     */
    public StoredFile file(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        StoredFile f = files.get(p);
        if (f != null) {
            return f;
        }
        for (StoredFile s : files.values()) {
            if (p.endsWith("/" + s.key)) {
                return s;
            }
        }
        return null;
    }

    // ---- small helpers ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A field as text (numbers without a trailing ".0"), or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : text(e);
    }

    public static int integer(JsonObject o, String field, int fallback) {
        String s = str(o, field);
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String text(JsonElement e) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                    return String.valueOf((long) d);
                }
            }
            return p.getAsString();
        }
        return e.toString();
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }
}
