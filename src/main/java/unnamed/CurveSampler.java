/*
 * Produces an animated value and its velocity from a list of keyframe times, a map of keyframes by
 * time and a total duration held in order. p turns nanoseconds into milliseconds, clamps them to
 * 0..order and returns a keyframe's value on an exact hit. Otherwise it either blends the two
 * surrounding keyframes with eased progress or, when a spline is set, evaluates it. i gives the
 * velocity from the spline or from two samples one millisecond apart. Both call prepareSpline
 * first, which creates the reused output objects on its first call.
 */
package unnamed;

public final class CurveSampler implements FixedLengthVectorAnimation {
    /**
     * Written and returned by i; each call overwrites the previous velocity, so a caller must read
     * it before calling again.
     */
    public ce cachedResult;
    /**
     * prevStart1 and prevEnd record the start and end the current spline was built from;
     * prepareSpline rebuilds when either no longer equals the new one.
     */
    public ce prevEnd;
    /**
     * Created on the first prepareSpline call, then written in place and returned by p for every
     * interpolated sample.
     */
    public ce prevStart;
    public ce prevStart1;
    public final EasingCurve defaultEasing;
    public final KeyframesByTime keyframes;
    /**
     * Duration in milliseconds used as the upper clamp; the constructor narrows the int to a
     * short, so values above 32767 wrap, e.g. 40000 becomes -25536.
     */
    public final short order;
    public final KeyframeTimeList timeline;
    /**
     * These start as shared KeyframeEmptyValues values and are replaced with new arrays in prepareSpline, not
     * filled in place.
     */
    public int[] segmentTimes = KeyframeEmptyValues.a;
    public float[] segmentValues = KeyframeEmptyValues.b;
    public float[] xCoords = KeyframeEmptyValues.b;
    public float[] yCoords = KeyframeEmptyValues.b;
    public i4 spline = KeyframeEmptyValues.c;

    public CurveSampler(KeyframeTimeList timeline, KeyframesByTime keyframes, int i, EasingCurve defaultEasing) {
        this.timeline = timeline;
        this.keyframes = keyframes;
        this.order = (short) i;
        this.defaultEasing = defaultEasing;
    }

    // Binary search over the keyframe times; returns the index of the segment containing the given time.
    public final int findSegmentIndex(int playTimeMillis) {
        // Assumes times.a holds ascending times in its first b entries. An exact hit returns its
        // index; a miss returns the index of the keyframe before the time. With times 0, 300, 1000
        // and 500 ms the search ends with low 2, mid becomes -3, and -(-3 + 2) gives segment 1. A
        // time before the first entry yields -1.
        IntList times = this.timeline;
        int high = times.b;
        int low = 0;
        if (high > 0) {
            high--;
            int mid;
            while (true) {
                if (low > high) {
                    low++;
                    mid = -low;
                    break;
                }
                mid = low + high >>> 1;
                int value = times.a[mid];
                if (value < playTimeMillis) {
                    low = mid + 1;
                    continue;
                }
                if (value <= playTimeMillis) {
                    break;
                }
                high = mid - 1;
            }
            if (mid < -1) {
                mid += 2;
                return -mid;
            }
            return mid;
        }
        // An empty timeline has no segment, so the search fails instead of returning an index.
        ExceptionThrowers.fail("");
        return 0;
    }

    public final float segmentProgress(int i, int i2, boolean z) {
        float f;
        IntList times = this.timeline;
        // From the last keyframe onward there is no next time, so the raw time is converted to
        // seconds without easing.
        if (i >= times.b - 1) {
            f = i2;
        } else {
            int i3 = times.a(i);
            int i4 = times.a(i + 1);
            if (i2 != i3) {
                float f2 = i4 - i3;
                KeyframeEntry keyframe = (KeyframeEntry) this.keyframes.b(i3);
                EasingCurve easing = this.defaultEasing;
                // A keyframe at the segment start supplies its own easing; when it has none, or no
                // keyframe is stored there, defaultEasing is used.
                if (keyframe != null && (easing = keyframe.b) == null) {
                    easing = this.defaultEasing;
                }
                // With z the eased fraction is returned; otherwise it is mapped back to seconds
                // within the segment. For segment 300..1000 at 650 ms the fraction is 0.5, and
                // with linear easing the result is (700 × 0.5 + 300) / 1000 = 0.65.
                float b = easing.b((i2 - i3) / f2);
                if (z) {
                    return b;
                }
                return ((f2 * b) + i3) / 1000.0f;
            }
            // At exactly the segment start, the start time in seconds is returned whatever z is.
            f = i3;
        }
        return f / 1000.0f;
    }

    @Override
    public final ce p(long playTimeNanos, ce start, ce end, ce initialVelocity) {
        ce from = start;
        long millis = playTimeNanos / 1000000L;
        int[] unused = KeyframeEmptyValues.a;
        short order = this.order;
        long duration = order;
        if (millis < 0L) {
            millis = 0L;
        }
        int time = (int) (millis <= duration ? millis : duration);
        KeyframesByTime keyframes = this.keyframes;
        // A keyframe at exactly this millisecond wins, even at 0 or at order, before the start and
        // end values are considered.
        KeyframeEntry keyframe = (KeyframeEntry) keyframes.b(time);
        if (keyframe != null) {
            return keyframe.a;
        }
        if (time >= order) {
            return end;
        }
        if (time <= 0) {
            return start;
        }
        prepareSpline(start, end, initialVelocity);
        // The sample is written into prevStart, so the returned object is reused and changes on
        // the next call.
        ce result = this.prevStart;
        if (this.spline != KeyframeEmptyValues.c) {
            float progress = segmentProgress(findSegmentIndex(time), time, false);
            float[] coords = this.xCoords;
            li[][] arcs = (li[][]) this.spline.b;
            int lastIndex = arcs.length - 1;
            float lower = arcs[0][0].a;
            float upper = arcs[lastIndex][0].b;
            int length = coords.length;
            // Inside the spline's range, rows are scanned in order, and the first row in which
            // some column's b is not below the progress writes those columns' coordinate pairs;
            // scanning then stops.
            if (!(progress < lower) && !(progress > upper)) {
                boolean found = false;
                for (int row = 0; row < arcs.length; row++) {
                    int index = 0;
                    int column = 0;
                    while (index < length - 1) {
                        li arc = arcs[row][column];
                        if (progress <= arc.b) {
                            if (arc.p) {
                                float startTime = arc.a;
                                float k = arc.k;
                                float startX = arc.c;
                                coords[index] = (arc.e - startX) * ((progress - startTime) * k) + startX;
                                float startY = arc.d;
                                coords[index + 1] = (arc.f - startY) * ((progress - startTime) * k) + startY;
                            } else {
                                arc.c(progress);
                                float q = arc.q;
                                coords[index] = arc.n * arc.h + q;
                                float r = arc.r;
                                coords[index + 1] = arc.o * arc.i + r;
                            }
                            found = true;
                        }
                        index += 2;
                        column++;
                    }
                    if (found) {
                        break;
                    }
                }
            } else {
                // Outside the spline's range: extrapolate linearly from the nearest end.
                if (progress > upper) {
                    // Past the end, the last row is used from its end point; before the start, row
                    // 0 is used from its start point, and offset is how far progress lies outside.
                    lower = upper;
                } else {
                    lastIndex = 0;
                }
                float offset = progress - lower;
                int index = 0;
                int column = 0;
                while (index < length - 1) {
                    li arc = arcs[lastIndex][column];
                    boolean linear = arc.p;
                    float r = arc.r;
                    float q = arc.q;
                    if (linear) {
                        float startTime = arc.a;
                        float k = arc.k;
                        float startX = arc.c;
                        coords[index] = q * offset + ((arc.e - startX) * ((lower - startTime) * k) + startX);
                        float startY = arc.d;
                        coords[index + 1] = r * offset + ((arc.f - startY) * ((lower - startTime) * k) + startY);
                    } else {
                        arc.c(lower);
                        float x = arc.n * arc.h + q;
                        coords[index] = arc.a() * offset + x;
                        float y = arc.o * arc.i + r;
                        coords[index + 1] = arc.b() * offset + y;
                    }
                    index += 2;
                    column++;
                }
            }
            int length3 = coords.length;
            for (int i7 = 0; i7 < length3; i7++) {
                result.e(i7, coords[i7]);
            }
        } else {
            // Without a spline the two keyframes around the time are blended, and a missing
            // keyframe or null value falls back to start or end. From 10 to 20 with eased fraction
            // 0.25 this gives 20 × 0.25 + 0.75 × 10 = 12.5.
            int segment = findSegmentIndex(time);
            float fraction = segmentProgress(segment, time, true);
            IntList times = this.timeline;
            KeyframeEntry startKeyframe = (KeyframeEntry) keyframes.b(times.a(segment));
            if (startKeyframe != null) {
                ce value = startKeyframe.a;
                if (value != null) {
                    from = value;
                }
            }
            KeyframeEntry endKeyframe = (KeyframeEntry) keyframes.b(times.a(segment + 1));
            ce to;
            if (endKeyframe == null || (to = endKeyframe.a) == null) {
                to = end;
            }
            int size = result.b();
            for (int i8 = 0; i8 < size; i8++) {
                float fromValue = from.a(i8);
                result.e(i8, to.a(i8) * fraction + (1.0f - fraction) * fromValue);
            }
        }
        return result;
    }

    @Override
    public final ce i(long playTimeNanos, ce start, ce end, ce startVelocity) {
        long millis = playTimeNanos / 1000000L;
        int[] unused = KeyframeEmptyValues.a;
        long time = this.order;
        if (millis < 0L) {
            millis = 0L;
        }
        if (millis <= time) {
            time = millis;
        }
        if (time < 0L) {
            return startVelocity;
        }
        prepareSpline(start, end, startVelocity);
        ce result = this.cachedResult;
        i4 currentSpline = this.spline;
        i4 emptySpline = KeyframeEmptyValues.c;
        int i = 0;
        if (currentSpline != emptySpline) {
            int timeMillis = (int) time;
            float progress = segmentProgress(findSegmentIndex(timeMillis), timeMillis, false);
            float[] coords = this.yCoords;
            li[][] arcs = (li[][]) this.spline.b;
            float lower = arcs[0][0].a;
            float clamped = arcs[arcs.length - 1][0].b;
            // Progress is clamped to the spline's range, so outside it the velocity at the nearest
            // end is held rather than extrapolated.
            if (progress < lower) {
                progress = lower;
            }
            if (!(progress > clamped)) {
                clamped = progress;
            }
            int length = coords.length;
            boolean found = false;
            for (int row = 0; row < arcs.length; row++) {
                int index = 0;
                int column = 0;
                while (index < length - 1) {
                    li arc = arcs[row][column];
                    if (clamped <= arc.b) {
                        if (arc.p) {
                            coords[index] = arc.q;
                            coords[index + 1] = arc.r;
                        } else {
                            arc.c(clamped);
                            coords[index] = arc.a();
                            coords[index + 1] = arc.b();
                        }
                        found = true;
                    }
                    index += 2;
                    column++;
                }
                if (found) {
                    break;
                }
            }
            int length3 = coords.length;
            for (; i < length3; i++) {
                result.e(i, coords[i]);
            }
            return result;
        }
        // Without a spline the velocity is the difference of samples taken one millisecond apart,
        // times 1000 to give units per second. At time 0 both samples clamp to 0 ms, so the result
        // is zero.
        ce previous = p((time - 1L) * 1000000L, start, end, startVelocity);
        ce current = p(time * 1000000L, start, end, startVelocity);
        int b = previous.b();
        for (; i < b; i++) {
            result.e(i, (previous.a(i) - current.a(i)) * 1000.0f);
        }
        return result;
    }

    public final void prepareSpline(ce start, ce end, ce initialVelocity) {
        boolean z;
        if (this.spline != KeyframeEmptyValues.c) {
            z = true;
        } else {
            z = false;
        }
        // The first call sets up state once: prevStart and cachedResult come from start and
        // initialVelocity, segmentValues holds each keyframe time in seconds (300 becomes 0.3),
        // and segmentTimes gets one 0 per keyframe.
        if (this.prevStart == null) {
            this.prevStart = start.c();
            this.cachedResult = initialVelocity.c();
            IntList times = this.timeline;
            int i = times.b;
            float[] fArr = new float[i];
            for (int i2 = 0; i2 < i; i2++) {
                fArr[i2] = times.a(i2) / 1000.0f;
            }
            this.segmentValues = fArr;
            int i3 = times.b;
            int[] iArr = new int[i3];
            for (int i4 = 0; i4 < i3; i4++) {
                KeyframeEntry keyframe = (KeyframeEntry) this.keyframes.b(times.a(i4));
                iArr[i4] = 0;
            }
            this.segmentTimes = iArr;
        }
        // Rebuilding requires z, meaning a spline other than the empty one is already set, and
        // then a start or end that differs from the recorded pair.
        if (z && (this.spline == KeyframeEmptyValues.c || !ValueUtils.areEqual(this.prevStart1, start) || !ValueUtils.areEqual(this.prevEnd, end))) {
            this.prevStart1 = start;
            this.prevEnd = end;
            int remainder = start.b() % 2;
            // The coordinate width is the value size rounded up to even, because coordinates are
            // consumed in pairs: size 3 gives 4.
            int b2 = start.b() + remainder;
            this.xCoords = new float[b2];
            this.yCoords = new float[b2];
            IntList times2 = this.timeline;
            int i5 = times2.b;
            float[][] values = new float[i5][];
            for (int i6 = 0; i6 < i5; i6++) {
                int time = times2.a(i6);
                KeyframeEntry keyframe2 = (KeyframeEntry) this.keyframes.b(time);
                float[] row;
                // Each row takes the keyframe's value, except that a missing keyframe at time 0
                // uses start and a missing one at order uses end.
                if (time == 0 && keyframe2 == null) {
                    row = new float[b2];
                    for (int i8 = 0; i8 < b2; i8++) {
                        row[i8] = start.a(i8);
                    }
                } else if (time == this.order && keyframe2 == null) {
                    row = new float[b2];
                    for (int i9 = 0; i9 < b2; i9++) {
                        row[i9] = end.a(i9);
                    }
                } else {
                    ce value = keyframe2.a;
                    row = new float[b2];
                    for (int i10 = 0; i10 < b2; i10++) {
                        row[i10] = value.a(i10);
                    }
                }
                values[i6] = row;
            }
            this.spline = new i4(this.segmentTimes, this.segmentValues, values);
        }
    }

    @Override
    public final int n() {
        return 0;
    }

    /**
     * o exposes order, the same value p and i clamp to.
     */
    @Override
    public final int o() {
        return this.order;
    }
}
