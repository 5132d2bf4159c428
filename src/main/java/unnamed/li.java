/*
 * Velocities come from the derivative of an ellipse with the angle as its parameter. Because the
 * angle sweeps a quarter turn while time crosses the segment, each velocity carries a factor of
 * pi/2 times k. c(time) must run before a() or b(), since those read the h and i it leaves behind.
 */
package unnamed;

/**
 * One two-dimensional segment of an arc spline, from (c, d) at time a to (e, f) at time b. Mode 0
 * (or a segment along one axis) is a straight line: q and r then hold the constant velocity. The
 * other modes follow a quarter ellipse around centre (q, r) with half-axes n and o, starting
 * vertically (mode 1) or horizontally (mode 2); c(time) sets the angle whose sine and cosine h and i
 * then hold, and a() and b() give the velocity there.
 */
public final class li {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    /** 1 / (b - a). */
    public final float k;
    public final boolean p;
    public final boolean vertical;
    public final float n;
    public final float o;
    public final float q;
    public final float r;
    public float h;
    public float i;

    public li(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
        this.a = time1;
        this.b = time2;
        this.c = x1;
        this.d = y1;
        this.e = x2;
        this.f = y2;
        // k converts per-fraction rates to per-time rates: a segment 0.5 time units long has k
        // equal to 2, which doubles every velocity.
        this.k = 1f / (time2 - time1);
        float dx = x2 - x1;
        float dy = y2 - y1;
        this.vertical = mode == 1;
        // A move of less than 0.001 along either axis is treated as a straight line, whatever the
        // mode.
        this.p = mode == 0 || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f;
        if (p) {
            n = Float.NaN;
            o = Float.NaN;
            q = dx * k;
            r = dy * k;
        } else {
            // Example: mode 2 from (0,0) at time 0 to (2,1) at time 1 gives n 2, o -1 and centre
            // (0,1). At time 0, a() is pi (about 3.14) and b() is 0; at time 1, a() is 0 and b()
            // is about 1.57.
            n = vertical ? -dx : dx;
            o = vertical ? dy : -dy;
            q = vertical ? x2 : x1;
            r = vertical ? y1 : y2;
        }
    }

    /** Sets the angle for time: 0 at the start, a quarter turn at the end. */
    public final void c(float time) {
        // Vertical segments count from the end time, so their angle runs from a quarter turn down
        // to 0. The clamp holds times outside a to b at the nearer end.
        float fraction = (vertical ? b - time : time - a) * k;
        double angle = Math.max(0f, Math.min(1f, fraction)) * Math.PI / 2;
        h = (float) Math.sin(angle);
        i = (float) Math.cos(angle);
    }

    /** Velocity in x at the angle set by c. */
    public final float a() {
        float vx = (float) (n * i * Math.PI / 2) * k;
        return vertical ? -vx : vx;
    }

    /** Velocity in y at the angle set by c. */
    public final float b() {
        float vy = (float) (-o * h * Math.PI / 2) * k;
        return vertical ? -vy : vy;
    }
}
