/*
 * Estimates a one-axis velocity from recent position samples. addSample writes into a 20-slot ring
 * buffer, reusing sample objects. getVelocity walks back from the newest sample, gathers positions
 * with times relative to it, then fits them with the impulse method or the Lsq2 polynomial fit
 * chosen at construction. The result is scaled by 1000 and clamped to plus or minus
 * maximumVelocity.
 */
package unnamed;

public final class VelocityTracker {
    public int sampleIndex;
    /**
     * When true, the impulse fit uses the newer sample's position alone as a segment's
     * displacement, instead of the difference of two positions.
     */
    public final boolean differential;
    public final ModelType strategy;
    public final int minSamples;
    public final VelocitySample[] samples;
    public final float[] positions;
    public final float[] timeDeltas;
    public final float[] scratch;

    public VelocityTracker(boolean differential, ModelType strategy) {
        this.differential = differential;
        this.strategy = strategy;
        // Lsq2 on a differential axis is refused at construction; the throw null is reached only
        // if raise returns.
        if (differential && strategy.equals(ModelType.Lsq2)) {
            ErrorLogger.raise("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Impulse needs 2 samples and Lsq2 needs 3; any other strategy is rejected.
        int minSamples = 2;
        switch (strategy) {
            case Impulse:
                break;
            case Lsq2:
                minSamples = 3;
                break;
            default:
                EmptyResponseListener.unexpectedBranch();
                throw null;
        }
        this.minSamples = minSamples;
        this.samples = new VelocitySample[20];
        this.positions = new float[20];
        this.timeDeltas = new float[20];
        this.scratch = new float[3];
    }

    public final void addSample(float position, long timestamp) {
        // The index advances before writing, so the first sample lands in slot 1 and reaches slot
        // 0 only after wrapping. After each call, sampleIndex points at the newest sample.
        int index = (this.sampleIndex + 1) % 20;
        this.sampleIndex = index;
        VelocitySample velocitySample = this.samples[index];
        if (velocitySample == null) {
            VelocitySample velocitySample2 = new VelocitySample();
            velocitySample2.timestamp = timestamp;
            velocitySample2.position = position;
            this.samples[index] = velocitySample2;
        } else {
            velocitySample.timestamp = timestamp;
            velocitySample.position = position;
        }
    }

    public final float getVelocity(float maximumVelocity) {
        // A non-positive limit is only reported; the calculation still runs.
        if (!(maximumVelocity > 0.0f)) {
            String string2 = "maximumVelocity should be a positive value. You specified=" + maximumVelocity;
            AdLoader.reportError(string2);
        }
        int index = this.sampleIndex;
        VelocitySample newest = this.samples[index];
        float result;
        // Before any sample is added, this slot is null and the result is 0.
        if (newest != null) {
            int count = 0;
            VelocitySample previous = newest;
            ModelType modelType;
            float[] values;
            float[] times;
            boolean differential;
            do {
                VelocitySample sample = this.samples[index];
                differential = this.differential;
                modelType = this.strategy;
                values = this.positions;
                times = this.timeDeltas;
                if (sample == null) {
                    break;
                }
                float age = newest.timestamp - sample.timestamp;
                float gap = Math.abs(sample.timestamp - previous.timestamp);
                // For impulse on a non-differential axis, the gap is always measured against the
                // newest sample and so equals the age. Otherwise it is the gap to the previously
                // visited, newer sample.
                previous = modelType != ModelType.Lsq2 && !differential ? newest : sample;
                // Collection stops at the first sample more than 100 timestamp units older than
                // the newest, or more than 40 units from its reference sample.
                if (age > 100.0f || gap > 40.0f) break;
                values[count] = sample.position;
                // Times are stored as negative ages, so the newest sample sits at 0 and older ones
                // below it.
                times[count] = -age;
                // Steps back one slot, wrapping from 0 to 19.
                index = (index == 0 ? 20 : index) - 1;
            } while (++count < 20);
            if (count >= this.minSamples) {
                float velocity;
                switch (modelType) {
                    case Impulse: {
                        int last = count - 1;
                        float nextTime = times[last];
                        int i = last;
                        float work = 0.0f;
                        while (i > 0) {
                            int prev = i - 1;
                            float prevTime = times[prev];
                            // Segments whose two times are equal are skipped, which avoids
                            // dividing by zero.
                            if (nextTime != prevTime) {
                                // Example on a non-differential axis: newest at time 10 with
                                // position 5 and older at time 0 with position 0 give times [0,
                                // -10]. The segment velocity is (0 - 5) / (-10 - 0) = 0.5, work
                                // 0.25 is halved to 0.125, and sqrt(2 * 0.125) = 0.5, so the
                                // result is 500 before clamping.
                                float segmentVelocity = (differential ? -values[prev] : values[i] - values[prev]) / (nextTime - prevTime);
                                float delta = segmentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                work += Math.abs(segmentVelocity) * delta;
                                if (i == last) {
                                    work *= 0.5f;
                                }
                            }
                            i--;
                            nextTime = prevTime;
                        }
                        velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                        break;
                    }
                    case Lsq2:
                        velocity = 0.0f;
                        try {
                            float[] coefficients = this.scratch;
                            MediaTypeParser.fitPolynomial(times, values, count, coefficients);
                            // coefficients[1] of the fit written into scratch is taken as the
                            // velocity.
                            velocity = coefficients[1];
                        } catch (IllegalArgumentException illegalArgumentException) {
                            // a failed fit leaves the velocity at zero
                        }
                        break;
                    default:
                        EmptyResponseListener.unexpectedBranch();
                        return 0.0f;
                }
                result = velocity * 1000.0f;
            } else {
                result = 0.0f;
            }
        } else {
            result = 0.0f;
        }
        // Both 0 and NaN give 0. Otherwise the result is clamped, so 500 with limit 300 gives 300
        // and -500 gives -300.
        return result != 0.0f && !Float.isNaN(result) ? (result > 0.0f ? (result > maximumVelocity ? maximumVelocity : result) : (result < -maximumVelocity ? -maximumVelocity : result)) : 0.0f;
    }

    /**
     * Defaults to a differential axis with the impulse method.
     */
    public VelocityTracker() {
        this(true, ModelType.Impulse);
    }
}
