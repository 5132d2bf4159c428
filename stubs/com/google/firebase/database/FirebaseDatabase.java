// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which no
// registry serves: a small working replacement. Each FirebaseApp (and database URL) has its own tree
// of values, kept in memory and saved as JSON in the app's files folder after every write. A new
// tree starts empty; the system property "firebase.database.seed" (or
// "firebase.database.seed.<appName>" for a named app) can name a JSON file to start from instead.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

/** One database: the tree, its file and the registered listeners. */
public class FirebaseDatabase {
    /** The SDK's key order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final FirebaseApp app;
    private final File file;
    private TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(FirebaseApp app, String url) {
        this.app = app;
        Context context = app.getApplicationContext();
        String name = app.getName().replaceAll("[^A-Za-z0-9_-]", "_")
                + (url == null || url.isEmpty() ? "" : "_" + Integer.toHexString(url.hashCode()));
        file = context == null ? null : new File(new File(context.getFilesDir(), "firebase-database"), name + ".json");
        String seed = System.getProperty(FirebaseApp.DEFAULT_APP_NAME.equals(app.getName())
                ? "firebase.database.seed" : "firebase.database.seed." + app.getName());
        File source = file != null && file.exists() ? file : seed != null ? new File(seed) : null;
        if (source != null) {
            try {
                Object tree = fromJson(new JSONObject(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8)));
                if (tree instanceof TreeMap) root = cast(tree);
            } catch (Exception e) {
                throw new DatabaseException("Cannot read database file " + source, e);
            }
        }
    }

    public static FirebaseDatabase getInstance() { return getInstance(FirebaseApp.getInstance()); }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return getInstance(app, app.getOptions().getDatabaseUrl());
    }

    public static FirebaseDatabase getInstance(String url) { return getInstance(FirebaseApp.getInstance(), url); }

    public static FirebaseDatabase getInstance(FirebaseApp app, String url) {
        synchronized (INSTANCES) {
            String key = app.getName() + "|" + (url == null ? "" : url);
            FirebaseDatabase db = INSTANCES.get(key);
            // An app made anew (a new process: see FirebaseApp) starts with a new tree.
            if (db == null || db.app != app) INSTANCES.put(key, db = new FirebaseDatabase(app, url));
            return db;
        }
    }

    public FirebaseApp getApp() { return app; }

    public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<>()); }

    public DatabaseReference getReference(String path) { return getReference().child(path); }

    /** The SDK keeps data offline on request; this tree is always kept, so this only accepts the call. */
    public void setPersistenceEnabled(boolean enabled) { }

    private boolean offline;
    private final List<Runnable> held = new ArrayList<>();

    /** Cuts the link to the server (as with no network): reads get no answer until goOnline. */
    public synchronized void goOffline() { offline = true; }

    /** Restores the link; the answers held meanwhile are given. */
    public synchronized void goOnline() {
        offline = false;
        for (Runnable r : held) MAIN.post(r);
        held.clear();
    }

    /**
     * Offline, every delivery waits here, even after local writes, which still change and save the
     * tree at once; the SDK still raises events for local writes while offline. The
     * ".info/connected" location also reads true here even when offline, while the SDK gives false
     * then.
     */
    private synchronized void deliver(Runnable r) {
        if (offline) held.add(r);
        else MAIN.post(r);
    }

    // ---- tree ----

    /**
     * Splits a path on '/', dropping empty segments; throws DatabaseException for the characters keys may not hold
     * (the SDK's own ".info" aside).
     */
    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.matches(".*[.#$\\[\\]].*") && !(out.isEmpty() && s.equals(".info"))) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            out.add(s);
        }
        return out;
    }

    /** A copy of the data at the path: nodes as key-ordered LinkedHashMaps, null when nothing is there. */
    synchronized Object read(List<String> path) {
        // The SDK's own location of the connection state: this database is always at hand.
        if (path.equals(Arrays.asList(".info", "connected"))) return Boolean.TRUE;
        Object v = root;
        for (String key : path) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        if (v instanceof Map && ((Map<?, ?>) v).isEmpty()) return null;
        return copy(v);
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    /** Writes a value at the path (merge: each entry of a map at its relative path), saves and tells the listeners. */
    Task<Void> write(List<String> path, Object value, boolean merge) {
        synchronized (this) {
            if (merge) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    List<String> p = new ArrayList<>(path);
                    p.addAll(segments(String.valueOf(e.getKey())));
                    put(p, normalize(e.getValue()));
                }
            } else {
                put(path, normalize(value));
            }
            save();
            for (Registration r : registrations) r.deliverIfChanged();
        }
        return Tasks.forResult(null);
    }

    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof TreeMap ? cast(value) : new TreeMap<>(KEY_ORDER);
            return;
        }
        List<TreeMap<String, Object>> chain = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            chain.add(node);
            Object next = node.get(key);
            if (!(next instanceof TreeMap)) {
                if (value == null) return;
                node.put(key, next = new TreeMap<String, Object>(KEY_ORDER));
            }
            node = cast(next);
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last); else node.put(last, value);
        // No empty nodes: remove the parents that the removal has left empty.
        for (int i = chain.size() - 1; i >= 0 && node.isEmpty(); i--) {
            chain.get(i).remove(path.get(i));
            node = chain.get(i);
        }
    }

    /** Turns a value given to setValue into tree form; null for nothing (an empty map or list counts as nothing). */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Character || v instanceof Enum) return v.toString();
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) putChild(node, String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof Collection || v.getClass().isArray()) {
            // Arrays are stored as lists here, while the SDK's setValue refuses them with a
            // DatabaseException.
            Iterator<?> it = v instanceof Collection ? ((Collection<?>) v).iterator() : Arrays.asList((Object[]) v).iterator();
            for (int i = 0; it.hasNext(); i++) putChild(node, String.valueOf(i), it.next());
        } else {
            // Annotations such as @Exclude and @PropertyName are not read here, unlike the SDK.
            for (Field f : v.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try { putChild(node, f.getName(), f.get(v)); } catch (IllegalAccessException ignored) { }
            }
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                int skip = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
                if (skip == 0 || n.length() == skip || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass() == Object.class) continue;
                try {
                    putChild(node, Character.toLowerCase(n.charAt(skip)) + n.substring(skip + 1), m.invoke(v));
                } catch (ReflectiveOperationException ignored) { }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        segments(key);
        Object n = normalize(value);
        if (n != null) node.put(key, n);
    }

    /** Turns tree data into what DataSnapshot.getValue() gives: HashMaps, Lists for keys 0..n-1, leaves. */
    static Object export(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> map = (Map<?, ?>) v;
        boolean list = true;
        int i = 0;
        // Only keys exactly 0..n-1 give a List here. The SDK also gives one when the keys are
        // integers and more than half the indices up to the largest are present, filling the gaps
        // with nulls.
        for (Object key : map.keySet()) list &= String.valueOf(i++).equals(key);
        if (list) {
            List<Object> out = new ArrayList<>();
            for (Object child : map.values()) out.add(export(child));
            return out;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), export(e.getValue()));
        return out;
    }

    /** The SDK's value order for orderByChild: missing, false, true, numbers, strings. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : 4;
    }

    private static Integer asInt(String s) {
        try { return s.matches("-?[0-9]{1,10}") ? Integer.valueOf(s) : null; } catch (NumberFormatException e) { return null; }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> cast(Object o) { return (TreeMap<String, Object>) o; }

    // ---- file ----

    private void save() {
        if (file == null) return;
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new JSONObject((Map<?, ?>) root).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new DatabaseException("Cannot save database file " + file, e);
        }
    }

    private static Object fromJson(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, fromJson(o.get(key)));
            }
            return normalize(map);
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(fromJson(a.get(i)));
            return normalize(list);
        }
        return json == JSONObject.NULL ? null : normalize(json);
    }

    // ---- listeners ----

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        if (!once) registrations.add(r);
        r.deliverIfChanged();
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.query.sameQuery(query)) {
                r.active = false;
                it.remove();
            }
        }
    }

    /** A listener on a query, with the last data it was given; deliveries are posted to the main looper. */
    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        Object last;
        boolean delivered;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void deliverIfChanged() {
            Object now = query.read();
            if (delivered && Objects.equals(now, last)) return;
            delivered = true;
            last = now;
            DataSnapshot snapshot = new DataSnapshot(query.getRef(), now);
            query.db.deliver(() -> {
                if (!active) return;
                if (once) active = false;
                listener.onDataChange(snapshot);
            });
        }
    }
}
