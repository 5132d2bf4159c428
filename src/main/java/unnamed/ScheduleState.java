/*
 * A plain mutable holder with no behaviour: eight MarkerHolder slots, a depth flag, a FloatRect
 * model, a NoopCallback and a ScheduleStatus.
 */
package unnamed;

public final class ScheduleState {
    public MarkerHolder titleView;
    public MarkerHolder subtitleView;
    public MarkerHolder noteView;
    public MarkerHolder statusView;
    public MarkerHolder headerView;
    public MarkerHolder footerView;
    public MarkerHolder startView;
    public MarkerHolder endView;
    public boolean depth;
    public FloatRect model;
    public NoopCallback location;
    public ScheduleStatus status;
}
