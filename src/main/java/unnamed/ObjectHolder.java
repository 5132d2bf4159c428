/*
 * Holds two untyped slots, first and second, plus a kind byte, so that one class can serve as many
 * small callbacks and helpers. Each constructor sets kind and fills the slots, and each instance
 * method casts the slots to the types it expects. A method therefore works only on an instance
 * built for the matching kind: for example, getSql and bindTo read a SQL string and an argument
 * array, cancel and isCancelled need the kind 9 layout, and the ViewInfoRecord methods need the
 * SimpleArrayMap and LongSparseArray that kind 24 creates. flushPending sorts pending layout nodes
 * and hands each still-marked node to the static dispatchPending, which recurses through child
 * nodes. get and toString branch on kind; all other methods ignore it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.widget.Toast;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.StartScreen;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ObjectHolder implements Callback2, Provider, Cancellable, NodeCallback, ApplyFunction, SupportSQLiteQuery, ResultListener, WindowInsetsApplier, CollectingSource {
    /**
     * Set once by each constructor; get and toString branch on it, and it decides which casts in
     * the other methods will succeed.
     */
    public final byte kind;
    /**
     * Its type depends on kind: for example, a SQL string for getSql, a SimpleArrayMap of
     * ViewInfoRecord for the view-info methods, or a cached File for getVolleyCacheDir.
     */
    public Object first;
    /**
     * Its type also depends on kind: for example, the bind arguments for bindTo, the AtomicFlag
     * for cancel, or flushPending's reusable node buffer.
     */
    public Object second;

    /**
     * Kinds not listed get two ScopeSlotMap instances, and kind 21 leaves both fields null.
     */
    public ObjectHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                // Kind 8 leaves second null, so the first flushPending call allocates its node
                // buffer.
                this.first = new i12(new LayoutNodeImpl[16]);
                return;
            case 15:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                return;
            case 21:
                return;
            case 22:
                this.first = new KindClock((byte) 8);
                this.second = new LruCache(16);
                return;
            case 24:
                // Kind 24 layout: first maps view holders to ViewInfoRecord for putCallback,
                // removeFlags and clearPreFlag, and removeCallback also clears second.
                this.first = new SimpleArrayMap(0);
                this.second = new LongSparseArray(null);
                return;
            case 27:
                this.first = new i12(new Reference[16]);
                this.second = new ReferenceQueue();
                return;
            default:
                this.first = new ScopeSlotMap();
                this.second = new ScopeSlotMap();
                return;
        }
    }

    /**
     * Acts only on nodes whose V is positive. When the node is Idle and passes the four checks, it
     * walks the modifier chain and calls K on every GlobalPositionAwareModifierNode carrying bit
     * 256. It then clears U and recurses into each entry of x(), so the recursion is as deep as
     * the node tree.
     */
    public static void dispatchPending(LayoutNodeImpl ie) {
        // A node with V equal to 0 is skipped together with all its descendants.
        if (ie.V > 0) {
            LayoutPassStage d = ie.O.d;
            LayoutPassStage ce = LayoutPassStage.Idle;
            int i = 0;
            // The chain walk runs only in the Idle stage and only when p, q and W are all false
            // and G holds; the U reset and the recursion below run either way.
            if (d == ce && !ie.p() && !ie.q() && !ie.W && ie.G()) {
                ChainedModifierNode f = ie.N.f;
                // Bit 256 in d gates the walk: if the head lacks it, no node is visited, and the
                // walk stops at the first node whose d no longer has it.
                if ((f.d & 256) != 0) {
                    for (; f != null; f = f.f) {
                        // c is tested per node, so only nodes whose own c has bit 256 are searched
                        // for matching nodes.
                        if ((f.c & 256) != 0) {
                            ChainedModifierNode sx = f;
                            i12 i1 = null;
                            while (sx != null) {
                                if (sx instanceof GlobalPositionAwareModifierNode) {
                                    GlobalPositionAwareModifierNode ny = (GlobalPositionAwareModifierNode) sx;
                                    ny.K(ContextNodeHelpers.R(ny, 256));
                                } else if ((sx.c & 256) != 0 && sx instanceof DelegatingNode) {
                                    // Inside a DelegatingNode, the first delegate with bit 256 replaces sx
                                    // directly. A second match pushes the pending sx and then each
                                    // further match onto i1, so no delegate is skipped.
                                    int i2 = 0;
                                    for (ChainedModifierNode z = ((DelegatingNode) sx).z; z != null; z = z.f) {
                                        if ((z.c & 256) != 0) {
                                            i2++;
                                            if (i2 == 1) {
                                                sx = z;
                                            } else {
                                                if (i1 == null) {
                                                    i1 = new i12(new ChainedModifierNode[16]);
                                                }
                                                if (sx != null) {
                                                    i1.b(sx);
                                                    sx = null;
                                                }
                                                i1.b(z);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited directly
                                    if (i2 == 1) {
                                        continue;
                                    }
                                }
                                // The inner loop goes on while Q(i1) yields a node, draining the
                                // delegates stacked above; with i1 still null it continues only if
                                // Q returns a node for null.
                                sx = ContextNodeHelpers.Q(i1);
                            }
                        }
                        if ((f.d & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            // Clearing U here lets flushPending skip a node already reached through an ancestor in
            // the same flush.
            ie.U = false;
            i12 i1 = ie.x();
            Object[] a = i1.a;
            int c = i1.c;
            while (i < c) {
                dispatchPending((LayoutNodeImpl) a[i]);
                i++;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Forwards to the function stored in second; first is not read.
        return ((LambdaFunction1) second).invoke(obj);
    }

    @Override
    public Object b() {
        // Combines the Context inside first's wrapped holder with a fresh value taken from
        // second's source on every call.
        Context a = ((ContextHolder) ((TaggedWrapper) first).value).a;
        Object b = ((OnDemandValueSource) second).b();
        return new AppContextValue(a, (ContextBoundValue) b);
    }

    @Override
    public void bindTo(sb3 sb) {
        // A null argument array binds nothing, and getArgCount reports 0 for it.
        Object[] c = (Object[]) this.second;
        if (c != null) {
            int length = c.length;
            int i = 0;
            while (i < length) {
                Object obj = c[i];
                // The index is raised before binding, so bindings are 1-based as SQLite expects:
                // element 0 binds at 1, element 2 at 3.
                i++;
                if (obj == null) {
                    sb.bindNull(i);
                } else if (obj instanceof byte[]) {
                    sb.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float widens to double, and all integer boxes widen to long.
                    sb.bindDouble(i, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    sb.bindDouble(i, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    sb.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    sb.bindLong(i, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    sb.bindLong(i, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    sb.bindLong(i, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    sb.bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans are stored as 1 or 0.
                    sb.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type, such as Character, stops binding with this exception;
                    // arguments before it are already bound, and the message gives the 1-based
                    // index.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public Object c(EmitCollector jt, Object obj) {
        // Forwards to the two-argument function in first; second is not read.
        return ((LambdaFunction2) first).invoke(jt, obj);
    }

    @Override
    public void cancel() {
        // compareAndSet from 0 to 1 lets only the first cancel, even among concurrent calls, run
        // the stored action; later calls do nothing.
        if (((AtomicFlag) this.second).compareAndSet(0, 1)) {
            ((ol) this.first).invoke();
        }
    }

    /** Kind 9: true once the flag that cancel tests holds 1. */
    @Override
    public boolean isCancelled() {
        return ((AtomicFlag) this.second).get() == 1;
    }

    @Override
    public void onResult(MeetingRoomConfigActivity f) {
        // Kind 20 layout: first is the preferences editor and second the StartScreen that shows
        // the progress dialog.
        SharedPreferences.Editor b = (SharedPreferences.Editor) this.first;
        StartScreen c = (StartScreen) this.second;
        Dialog p = c.progressDialog;
        if (p != null && p.isShowing()) {
            c.progressDialog.dismiss();
        }
        // spareText31 is saved under two keys, and spareText32 and spareText33 also form the logo
        // path below.
        b.putBoolean("whiteLabelConfigurationDownloaded", true);
        b.putString("whiteLabelAppAdminEmail", f.spareText32);
        b.putString("whiteLabelCompName", f.spareText29);
        b.putString("whiteLabelCompWebsite", f.spareText30);
        b.putString("whiteLabelContactEmail", f.spareText31);
        b.putString("whiteLabelGeneratedCodeForDevice", f.spareText33);
        b.putString("ContactInfo", f.spareText31);
        // apply writes asynchronously, so the stored values may not be on disk yet when the logo
        // fetch starts.
        b.apply();
        // When isPlayServicesUsable returns false, the logo is fetched with an HTTP request;
        // otherwise it is fetched through Firebase Storage.
        boolean o = fireBase.isPlayServicesUsable(c);
        String s = f.spareText32;
        if (!o) {
            String s1 = f.spareText33;
            AppContext.getInstance().getDeviceIdentifier();
            String s3 = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/images%2F" + s + "%2F" + s1 + "%2FCompany_Logo.png?alt=media";
            Log.d("volleyLib", "started");
            // The request's listener gets the app preferences and a fresh editor, not the editor
            // in first.
            SharedPreferences sharedPreferences = c.getSharedPreferences(MainActivity.appPrefsName, 0);
            SharedPreferences.Editor editor7 = sharedPreferences.edit();
            AbstractRequestQueue d1 = AppContext.getInstance().getRequestQueue();
            AnalyticsTracker y = new AnalyticsTracker();
            y.activity = c;
            y.deviceCode = s1;
            y.editor = editor7;
            y.preferences = sharedPreferences;
            TaggedWrapper g = new TaggedWrapper(c, (byte) 6);
            StringRequest xo = new BaseRequest(s3, y, g);
            xo.t = new DefaultRetryPolicy(5000, 1.0f, 0);
            d1.a(xo);
            return;
        }
        String s1 = f.spareText33;
        AppContext.getInstance().getDeviceIdentifier();
        SharedPreferences.Editor editor7 = c.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
        try {
            StorageReference reference = FirebaseStorage.getInstance().getReference();
            String externalStorageState = Environment.getExternalStorageState();
            StorageReference reference1 = reference.child("images/" + s + "/" + s1 + "/Company_Logo.png");
            // If storage is not mounted, nothing is downloaded and the method returns with the
            // dialog already dismissed and no navigation.
            if ("mounted".equals(externalStorageState)) {
                String s3 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + s1 + "/";
                File file = new File(s3);
                File file1;
                // A missing directory is created along with an empty logo file; an existing
                // directory reuses the file path, and getFile writes the download into it.
                if (!file.exists()) {
                    file.mkdirs();
                    file1 = new File(file, "Company_Logo.png");
                    file1.createNewFile();
                } else {
                    file1 = new File(file, "Company_Logo.png");
                }
                // The download runs asynchronously, so its failures reach the failure listener and
                // not the catch block below.
                reference1.getFile(file1).addOnSuccessListener(new LogoDownloadListener(c, editor7, file)).addOnFailureListener(new UploadFailureListener(c, (byte) 3));
            }
        } catch (Exception e) {
            // Any exception thrown while setting up the download is shown in a toast, then
            // MainActivity is started and StartScreen finished.
            Log.d("StorageReference", String.valueOf(e));
            Toast.makeText(c, String.valueOf(e), Toast.LENGTH_LONG).show();
            Dialog p1 = c.progressDialog;
            if (p1 != null && p1.isShowing()) {
                c.progressDialog.dismiss();
            }
            Context applicationContext = c.getApplicationContext();
            Intent intent = new Intent(applicationContext, MainActivity.class);
            intent.setFlags(67108864);
            intent.setFlags(131072);
            c.startActivity(intent);
            c.finish();
        }
    }

    /**
     * Gets or creates the holder's record from the pool, stores c as its post-state info and sets
     * flag 8, the flag that removeFlags returns c for.
     */
    public void putCallback(ListItemViewHolder cn, ItemHolderInfo c) {
        SimpleArrayMap b = (SimpleArrayMap) this.first;
        ViewInfoRecord jr = (ViewInfoRecord) b.get(cn);
        if (jr == null) {
            jr = ViewInfoRecord.a();
            b.put(cn, jr);
        }
        jr.c = c;
        jr.a |= 8;
    }

    @Override
    public List getItems(Integer num) {
        // first is asked with null, not num. When second's v is below 0, its list is returned
        // unchanged; otherwise it is passed to fw.i0 together with the result of
        // CompositionTraceHelpers.i for position v, its slot value and num.
        List list = ((NodeCallback) this.first).getItems(null);
        SlotWriterPosition c = (SlotWriterPosition) this.second;
        int i = c.v;
        if (i < 0) {
            return list;
        }
        Object F = c.F(c.b, i);
        return fw.i0((Collection) CompositionTraceHelpers.i(c, num, i, F), (Iterable) list);
    }

    @Override
    public void saveBookTime(int i, int i2) {
        // %02d pads to two digits: 9 and 5 become "09" and "05", and the seconds value is always
        // "00".
        String s = String.format("%02d", Integer.valueOf(i));
        String s1 = String.format("%02d", Integer.valueOf(i2));
        SharedPreferences.Editor edit = ((MainActivity) this.second).getSharedPreferences(MainActivity.appPrefsName, 0).edit();
        edit.putString("bookRoomOtherTimeHour", s);
        // The stored time is written before the listener in first is told of the new hour and
        // minute.
        ErrorLogger.s(edit, "bookRoomOtherTimeMinute", s1, "bookRoomOtherTimeSecond", "00");
        ((DateTimeListener) this.first).b(i, i2);
    }

    @Override
    public Object get() {
        // Each call builds new objects; nothing is cached between calls.
        switch (this.kind) {
            case 4:
                Context a = (Context) ((x3) first).a;
                DrawContext ei1 = (DrawContext) ((i4) this.second).get();
                return new MetadataBackendRegistry(a, ei1);
            default: {
                // Every kind except 4 builds an event store from clocks of kinds 16 and 11,
                // EventStoreConfig.f and first's schema manager; second's provider is passed on
                // without get.
                KindClock y = new KindClock((byte) 16);
                KindClock y1 = new KindClock((byte) 11);
                Object obj = ((Provider) this.first).get();
                Provider c = (Provider) this.second;
                SchemaManager qv = (SchemaManager) obj;
                EventStoreConfig f = EventStoreConfig.f;
                return new SQLiteEventStore(y, y1, f, qv, c);
            }
        }
    }

    @Override
    public int getArgCount() {
        // Matches bindTo: a null array means zero arguments.
        Object[] c = (Object[]) this.second;
        if (c == null) {
            return 0;
        }
        return c.length;
    }

    @Override
    public String getSql() {
        return (String) this.first;
    }

    @Override
    public WindowInsetsCompat h(View view, WindowInsetsCompat wu) {
        // first holds the BottomSheetBehavior in b and a flag in a; second holds the view's
        // initial left, right and bottom padding in a, b and c.
        FlaggedValue b = (FlaggedValue) this.first;
        InitialPadding c = (InitialPadding) this.second;
        int a = c.a;
        int b1 = c.b;
        int c1 = c.c;
        InsetsTypeReader a1 = wu.a;
        RectInsets r = a1.f(519);
        RectInsets r1 = a1.f(32);
        BottomSheetBehavior b2 = (BottomSheetBehavior) b.b;
        int b3 = r.b;
        int c2 = r.c;
        int a2 = r.a;
        // w always takes the top inset, whichever options are enabled.
        b2.w = b3;
        boolean z = false;
        // Layout direction 1 is right-to-left. There the initial start and end paddings swap: for
        // a = 8, b1 = 16 and an inset r.a = 24, LTR gives left padding 32 and RTL gives 40.
        boolean z2 = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean o = b2.o;
        if (o) {
            // v keeps wu.a(), so bottom padding is the initial bottom plus that value.
            b2.v = wu.a();
            paddingBottom = c1 + b2.v;
        }
        if (b2.p) {
            paddingLeft = (z2 ? b1 : a) + a2;
        }
        if (b2.q) {
            paddingRight = (z2 ? a : b1) + c2;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (b2.s && layoutParams.leftMargin != a2) {
            layoutParams.leftMargin = a2;
            z = true;
        }
        if (b2.t && layoutParams.rightMargin != c2) {
            layoutParams.rightMargin = c2;
            z = true;
        }
        if (b2.u && layoutParams.topMargin != b3) {
            layoutParams.topMargin = b3;
            z = true;
        }
        // Layout params are reapplied only when a margin really changed, which avoids a new layout
        // pass for unchanged margins.
        if (z) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is never touched; sides whose option is off keep their current value.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean a3 = b.a;
        if (a3) {
            b2.m = r1.d;
        }
        if (o || a3) {
            b2.I();
        }
        return wu;
    }

    /**
     * Sorts the pending list with LayoutNodeDepthComparator.d and copies it into a reusable buffer of at least 16
     * entries. For example, 20 pending entries against a 16-slot buffer allocate a new 20-slot
     * one.
     */
    public void flushPending() {
        i12 b = (i12) this.first;
        LayoutNodeDepthComparator d = LayoutNodeDepthComparator.d;
        Object[] a = b.a;
        int c = b.c;
        int i = 0;
        // Only the first c entries are sorted; slots beyond the count are left alone.
        Arrays.sort(a, 0, c, d);
        int c2 = b.c;
        LayoutNodeImpl[] ieArr = (LayoutNodeImpl[]) this.second;
        if (ieArr == null || ieArr.length < c2) {
            ieArr = new LayoutNodeImpl[Math.max(16, c2)];
        }
        // second is cleared while dispatching, so a nested flushPending allocates its own buffer
        // instead of writing into this one.
        this.second = null;
        while (i < c2) {
            ieArr[i] = (LayoutNodeImpl) b.a[i];
            i++;
        }
        b.g();
        // Nodes are handled from the last sorted entry to the first, the reverse of the comparator
        // order.
        for (int i2 = c2 - 1; -1 < i2; i2--) {
            LayoutNodeImpl ie = ieArr[i2];
            ie.getClass();
            // U may already be false because dispatchPending cleared it while recursing from an
            // ancestor processed earlier in this pass.
            if (ie.U) {
                dispatchPending(ie);
            }
            // Each slot is cleared after use so the kept buffer holds no nodes between flushes.
            ieArr[i2] = null;
        }
        this.second = ieArr;
    }

    /**
     * Visits child indexes from i toward i2, excluding i2, one step at a time; i = 0 and i2 = 3
     * visit 0, 1 and 2, and i == i2 returns null. A view that passes the i3 flags is returned at
     * once. Otherwise the last view that passes the i4 flags is returned, and a zero mask skips
     * its test.
     */
    public View findFocusable(int i, int i2, int i3, int i4) {
        ChildBoundsCallback b = (ChildBoundsCallback) this.first;
        ChildBoundsCheck c = (ChildBoundsCheck) this.second;
        int d = b.d();
        int c2 = b.c();
        int i5 = i2 > i ? 1 : -1;
        View view = null;
        while (i != i2) {
            View view2 = null;
            switch (b.a) {
                case 0:
                    view2 = b.b.u(i);
                    break;
                default:
                    view2 = b.b.u(i);
                    break;
            }
            int b2 = b.b(view2);
            int a = b.a(view2);
            c.b = d;
            c.c = c2;
            c.d = b2;
            c.e = a;
            if (i3 != 0) {
                c.a = i3;
                if (c.a()) {
                    return view2;
                }
            }
            if (i4 != 0) {
                c.a = i4;
                if (c.a()) {
                    view = view2;
                }
            }
            i += i5;
        }
        return view;
    }

    @Override
    public boolean isEmpty() {
        return ((NodeCallback) this.first).isEmpty();
    }

    public CctBackendFactory createBackend(String s) {
        // The backend map is built once, from the meta-data of the TransportBackendDiscovery
        // service, and cached in second; an empty map is cached too, so a failed lookup is never
        // retried.
        Map c = (Map) this.second;
        if (c == null) {
            Context b = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = b.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(b, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                c = Collections.EMPTY_MAP;
            } else {
                c = new HashMap();
                for (String s2 : bundle.keySet()) {
                    Object obj = bundle.get(s2);
                    // A key "backend:Foo" with value "a, ,b" maps a and b to "Foo": substring(8)
                    // drops the eight-character prefix and blank pieces are skipped.
                    if ((obj instanceof String) && s2.startsWith("backend:")) {
                        String[] split = ((String) obj).split(",", -1);
                        for (String str : split) {
                            String trim = str.trim();
                            if (!trim.isEmpty()) {
                                c.put(trim, s2.substring(8));
                            }
                        }
                    }
                }
            }
            this.second = c;
        }
        // s is looked up as a value name, and the key's suffix is then loaded as a class name.
        String s1 = (String) c.get(s);
        if (s1 == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; every reflective failure is logged and ends
            // in null.
            return (CctBackendFactory) Class.forName(s1).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + s1 + " is not found.", e);
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + s1 + ".", e2);
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + s1 + ".", e3);
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(s1), e4);
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(s1), e5);
        }
        return null;
    }

    public File getVolleyCacheDir() {
        // Kind 26 keeps the Context in second; the File is only built and cached in first, and the
        // directory is not created here.
        File b = (File) this.first;
        if (b == null) {
            b = new File(((Context) this.second).getCacheDir(), "volley");
            this.first = b;
        }
        return b;
    }

    /**
     * Reuses the shared ChildBoundsCheck, overwriting all of its fields on every call.
     */
    public boolean isPartiallyVisible(View view) {
        ChildBoundsCallback b = (ChildBoundsCallback) this.first;
        ChildBoundsCheck c = (ChildBoundsCheck) this.second;
        int d = b.d();
        int c2 = b.c();
        int b2 = b.b(view);
        int a = b.a(view);
        c.b = d;
        c.c = c2;
        c.d = b2;
        c.e = a;
        c.a = 24579;
        return c.a();
    }

    /**
     * Only flags 4 and 8 return a stored value. The bits are cleared first, and the record goes
     * back to the ViewInfoRecord.d pool once neither 4 nor 8 remains (mask 12). For example, a = 12 with i =
     * 8 leaves a = 4, keeps the record and returns c.
     */
    public ItemHolderInfo removeFlags(ListItemViewHolder cn, int i) {
        SimpleArrayMap b = (SimpleArrayMap) this.first;
        int e = b.e(cn);
        if (e >= 0) {
            ViewInfoRecord jr = (ViewInfoRecord) b.j(e);
            if (jr != null) {
                int i2 = jr.a;
                if ((i2 & i) != 0) {
                    int i3 = i2 & (~i);
                    jr.a = i3;
                    ItemHolderInfo c;
                    if (i == 4) {
                        c = jr.b;
                    } else {
                        if (i != 8) {
                            // Any i other than 4 or 8 has already had its bits cleared above, yet
                            // no record is recycled and null is returned.
                            m0.q("Must provide flag PRE or POST");
                            return null;
                        }
                        c = jr.c;
                    }
                    // record carries neither flag any more: recycle it
                    if ((i3 & 12) == 0) {
                        b.h(e);
                        jr.a = 0;
                        jr.b = null;
                        jr.c = null;
                        ViewInfoRecord.d.c(jr);
                    }
                    return c;
                }
            }
        }
        return null;
    }

    public void clearPreFlag(ListItemViewHolder cn) {
        ViewInfoRecord jr = (ViewInfoRecord) ((SimpleArrayMap) this.first).get(cn);
        if (jr == null) {
            return;
        }
        // Only bit 1 is cleared; unlike removeFlags, the record is kept even when no flag remains.
        jr.a &= ~1;
    }

    /**
     * Scans from the end and marks only the last slot holding cn with the shared SparseArrayMarkers.s marker,
     * setting c.a instead of shifting entries. The record is then reset and returned to the pool.
     */
    public void removeCallback(ListItemViewHolder cn) {
        LongSparseArray c = (LongSparseArray) this.second;
        int g = c.g();
        while (true) {
            g--;
            if (g < 0) {
                break;
            } else if (cn == c.h(g)) {
                Object[] c2 = c.c;
                Object obj = c2[g];
                Object obj2 = SparseArrayMarkers.s;
                if (obj != obj2) {
                    c2[g] = obj2;
                    c.a = true;
                }
                break;
            }
        }
        // The record is removed from first whether or not cn was found in second.
        ViewInfoRecord jr = (ViewInfoRecord) ((SimpleArrayMap) this.first).remove(cn);
        if (jr != null) {
            jr.a = 0;
            jr.b = null;
            jr.c = null;
            ViewInfoRecord.d.c(jr);
        }
    }

    public void postToUiThread() {
        // Nothing is posted while first is null or the activity is finishing; any exception from
        // these checks is printed and also stops the post.
        try {
            Activity b = (Activity) this.first;
            if (b == null || b.isFinishing()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ((Activity) this.first).runOnUiThread(new UiResetRunnable(this, (byte) 28));
    }

    /**
     * g is either a single NoticeListener or a p02 read as a ReadableObjectList list. Each entry is passed with its own c0
     * built from fz.
     */
    public void notifyListeners(ObservationEventKey fz) {
        ScopeSlotMap b = (ScopeSlotMap) this.first;
        // Listeners are looked up in second by fz; a null result means no listeners, and nothing
        // happens.
        Object g = ((ScopeSlotMap) this.second).g(fz);
        if (g != null) {
            if (!(g instanceof p02)) {
                ListenerNotifier.c(b, (NoticeListener) g, new c0(fz, (byte) 15));
                return;
            }
            ReadableObjectList z = (ReadableObjectList) g;
            Object[] a = z.a;
            int b2 = z.b;
            // Only the first b2 entries are read, not the whole backing array.
            for (int i = 0; i < b2; i++) {
                Object obj = a[i];
                obj.getClass();
                ListenerNotifier.c(b, (NoticeListener) obj, new c0(fz, (byte) 15));
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                String c = (String) this.second;
                // Kind 11 prints first in parentheses before second: first 3 and second "x" give
                // "(3) x".
                return "(" + ((Integer) this.first) + ") " + c;
            case 13:
                String s = "[ ";
                // Kind 13 lists the nine p entries inside the brackets, and only when first is
                // set.
                if (((GoalVariable) this.first) != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder s1 = new StringBuilder(s);
                        s1.append(((GoalVariable) this.first).p[i]);
                        s1.append(" ");
                        s = s1.toString();
                    }
                }
                return ErrorLogger2.n(s, "] ").append((GoalVariable) this.first).toString();
            case 28:
                // Kind 28 prints the two insets converted from the animation bounds.
                return "Bounds{lower=" + ((RectInsets) this.first) + " upper=" + ((RectInsets) this.second) + "}";
            default:
                return super.toString();
        }
    }


    /**
     * The AtomicFlag starts at 0, and cancel invokes first only when compareAndSet(0, 1) succeeds.
     */
    public ObjectHolder(ol b) {
        this.kind = (byte) 9;
        this.first = b;
        this.second = new AtomicFlag(0);
    }

    /**
     * Kind 13 fills only second, leaving first null.
     */
    public ObjectHolder(PriorityGoalRow c) {
        this.kind = (byte) 13;
        this.second = c;
    }

    /**
     * Kind 26 puts the Context in second, where getVolleyCacheDir reads it; every other kind puts
     * it in first, as createBackend expects.
     */
    public ObjectHolder(Context c, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.second = c;
                this.first = null;
                return;
            default:
                this.second = null;
                this.first = c;
                return;
        }
    }

    /**
     * Kind 23 gives findFocusable and isPartiallyVisible one shared check, whose mask a starts at
     * 0.
     */
    public ObjectHolder(ChildBoundsCallback b) {
        this.kind = (byte) 23;
        this.first = b;
        ChildBoundsCheck mq = new ChildBoundsCheck();
        mq.a = 0;
        this.second = mq;
    }

    /**
     * Converts both animation bounds to RectInsets for the kind 28 toString.
     */
    public ObjectHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 28;
        this.first = RectInsets.d(bounds.getLowerBound());
        this.second = RectInsets.d(bounds.getUpperBound());
    }

    /**
     * Kind 20 for onResult: the editor goes to first and the screen to second; base is not stored.
     */
    public ObjectHolder(StartScreen c, SharedPreferences.Editor b, fireBase base) {
        this.kind = (byte) 20;
        this.second = c;
        this.first = b;
    }

    /**
     * Stores the two values as given under any kind.
     */
    public ObjectHolder(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 2 for saveBookTime: the listener goes to first and the activity to second.
     */
    public ObjectHolder(MainActivity c, DateTimeListener b) {
        this.kind = (byte) 2;
        this.second = c;
        this.first = b;
    }
}
