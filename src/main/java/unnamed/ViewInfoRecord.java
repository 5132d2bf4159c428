/*
 * Pooled record holding flags and two bounds. The code here never resets fields, so a record that
 * a() takes from the pool carries whatever state it had when it went back.
 */
package unnamed;

/**
 * What the view info store knows of one view holder: flags a (1 disappeared, 4 pre-layout info,
 * 8 post-layout info), the pre-layout bounds b and the post-layout bounds c. Records are pooled in d.
 */
public class ViewInfoRecord {
    /**
     * Static pool of size 20, shared by every user of ViewInfoRecord.
     */
    public static final SimplePool d = new SimplePool(20);
    public int a;
    public ItemHolderInfo b;
    public ItemHolderInfo c;

    /** A record from the pool, or a new one. */
    public static ViewInfoRecord a() {
        ViewInfoRecord r = (ViewInfoRecord) d.a();
        return r == null ? new ViewInfoRecord() : r;
    }
}
