/*
 * Implements many unrelated callback and provider interfaces in one class. kind is fixed per
 * constructor, and value holds the object each role delegates to. Methods cast value to the type
 * their role expects, so calling a method meant for a different kind throws ClassCastException.
 * The dedicated constructors build value themselves: a copied LongBuffer (kind 2), fling
 * parameters from a density (4), per-dimension or single spring specs (10, 11), a spring-based
 * AnalyticsTracker (13), a VelocityTrackerPair (14), a weak lifecycle reference (16) or a list
 * (21).
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.api.client.repackaged.com.google.common.base.Splitter;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.StartScreen;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaggedWrapper implements ActionHandler, Observer, ResultProvider, TimeSelectedListener, ResultCallback3, InstanceProvider, PendingTask, TimeAdjuster, ResolvedAdjuster {
    // Selects which role this instance plays and how value is interpreted.
    public final byte kind;
    /**
     * Supplied by the caller through the (Object, byte) constructor, null after the byte-only
     * constructor, and built by every other constructor.
     */
    public Object value;

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean dismissView(View v) {
        // Valid only when value is a SwipeDismissBehavior.
        SwipeDismissBehavior behaviour = (SwipeDismissBehavior) value;
        if (behaviour.canSwipeDismissView(v)) {
            boolean isRtl = v.getLayoutDirection() == 1;
            int swipeDirection = behaviour.d;
            // Direction 0 moves the view left in right-to-left layouts and direction 1 moves it
            // left in left-to-right layouts; every other case moves it right. Example: width 300,
            // direction 1, left-to-right gives an offset of -300.
            boolean shouldShift = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int shift = shouldShift ? -v.getWidth() : v.getWidth();
            WeakHashMap registry = ViewCompatRegistry.views;
            v.offsetLeftAndRight(shift);
            // The view is moved a full width sideways and made fully transparent, so it disappears
            // at once without animation.
            v.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public Object build() {
        // Kind 18 delegates to the wrapped provider. Kind 19 wraps its ProviderSource in a new
        // kind 18 wrapper, then in a ProviderWrapper and a LazyProvider. Every other kind returns
        // the value held by a ContextHolder.
        switch (this.kind) {
            case 18:
                return ((InstanceProvider) value).build();
            case 19:
                ProviderSource eval = (ProviderSource) this.value;
                TaggedWrapper boolInput = new TaggedWrapper(eval, (byte) 18);
                ProviderWrapper sub = new ProviderWrapper(boolInput);
                return new LazyProvider(sub);
        }
        return ((ContextHolder) value).value;
    }

    // AnalyticsTracker wrapper methods
    @Override
    public long computeDuration(AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((AnalyticsTracker) value).computeDuration(initial, target, velocity);
    }

    @Override
    public AnimVector computeValue(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((AnalyticsTracker) value).computeValue(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimVector computeVelocity(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((AnalyticsTracker) value).computeVelocity(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimVector computeInitial(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((AnalyticsTracker) value).computeInitial(initialValue, targetValue, initialVelocity);
    }

    // The same vectorized animation under the TimeAdjuster names (interpolateOutside: the velocity)
    @Override
    public long maxDuration(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return computeDuration(initialValue, targetValue, initialVelocity);
    }

    @Override
    public VectorValue interpolate(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // A VectorValue is passed where an AnimVector is expected, and the result is rebuilt as a
        // VectorValue from its values array.
        return new VectorValue(computeValue(playTimeNanos, initialValue, targetValue, initialVelocity).values);
    }

    @Override
    public VectorValue interpolateOutside(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return new VectorValue(computeVelocity(playTimeNanos, initialValue, targetValue, initialVelocity).values);
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence sequence) {
        // Each call builds a new matcher over its input, while the compiled Pattern in value is
        // reused by every split.
        final Matcher matcher = ((Pattern) value).matcher(sequence);
        return new PatternSplitIterator(splitter, sequence, matcher);
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("volleyLib", error.toString());
        // value must be the StartScreen activity. The dialog is dismissed only when it exists and
        // is showing.
        StartScreen activity = (StartScreen) this.value;
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
        Dialog p = activity.progressDialog;
        if (p != null && p.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.setFlags(67108864);
        intent.setFlags(131072);
        activity.startActivity(intent);
        // The activity finishes right after MainActivity is started, so the user does not return
        // to it.
        activity.finish();
    }

    public long computeMaxVelocity(long parabola) {
        VelocityTrackerPair parabola2 = (VelocityTrackerPair) this.value;
        // Both components must be strictly positive; a zero or NaN component fails, since NaN > 0
        // is false.
        if (!(PackedVelocity.getX(parabola) > 0.0f) || !(PackedVelocity.getY(parabola) > 0.0f)) {
            AdLoader.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(parabola));
        }
        // The x and y limits go to separate trackers, and the two results are packed back into one
        // long.
        float maximumVelocityX = ((VelocityTracker) parabola2.xTracker).getVelocity(PackedVelocity.getX(parabola));
        float maximumVelocityY = ((VelocityTracker) parabola2.yTracker).getVelocity(PackedVelocity.getY(parabola));
        return VelocityPacker.pack(maximumVelocityX, maximumVelocityY);
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        // String.format pads each part to two digits, so hour 9 becomes 09 and minute 5 becomes
        // 05.
        String hour = String.format("%02d", hourOfDay);
        String min = String.format("%02d", minute);
        String time = RoomScheduleHelpers.joinThree(hour, ":", min);
        SettingsClickListener listener = (SettingsClickListener) this.value;
        listener.settings.timeField.setText(time);
    }

    public AnimationEasing getAnimation(int index) {
        // Kind 10 returns the spec for one dimension by index, and kind 11 returns its single spec
        // whatever the index. Other kinds cast value itself.
        switch (this.kind) {
            case 10:
                return ((SpringFloatAnimationSpec[]) this.value)[index];
            case 11:
                return (SpringFloatAnimationSpec) this.value;
        }
        return (AnimationEasing) this.value;
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.c0) this.value).a();
    }

    public TaggedWrapper(byte b) {
        this.kind = b;
    }

    public TaggedWrapper(Object val, byte key) {
        this.kind = key;
        this.value = val;
    }

    public TaggedWrapper(LifecycleOwner lifecycleOwner) {
        this.kind = (byte) 16;
        lifecycleOwner.getClass();
        // Only a weak reference is kept, so this wrapper does not keep the lifecycle owner from
        // being garbage collected.
        this.value = new WeakReference(lifecycleOwner);
    }

    public TaggedWrapper(long[] array) {
        this.kind = (byte) 2;
        LongBuffer longArrayListBuilderBuffer;
        if (array != null) {
            // The caller's array is copied first, so later changes to it do not reach the buffer.
            long[] copy = Arrays.copyOf(array, array.length);
            longArrayListBuilderBuffer = new LongBuffer(copy.length);
            // Insertion starts at the buffer's current size, which appends; a negative size is
            // rejected before anything is copied.
            int index = longArrayListBuilderBuffer.size;
            if (index < 0) {
                ExceptionThrowers.fail("");
                throw null;
            }
            if (copy.length != 0) {
                final int newSize = copy.length + index;
                long[] newElements = longArrayListBuilderBuffer.elements;
                // When capacity is short, the array grows to the larger of the needed size and 1.5
                // times its length: 10 slots needing 12 become 15.
                if (newElements.length < newSize) {
                    newElements = Arrays.copyOf(newElements, Math.max(newSize, (newElements.length * 3) / 2));
                    longArrayListBuilderBuffer.elements = newElements;
                }
                int currentSize = longArrayListBuilderBuffer.size;
                // Elements from the insertion index onward move right by the copy's length; when
                // appending, index equals size and nothing moves.
                if (index != currentSize) {
                    ArrayUtil.arraycopy(newElements, newElements, copy.length + index, index, currentSize);
                }
                ArrayUtil.arraycopy(copy, newElements, index, 0, copy.length);
                longArrayListBuilderBuffer.size += copy.length;
            }
        } else {
            // A null array gives an empty buffer instead of failing.
            longArrayListBuilderBuffer = new LongBuffer();
        }
        this.value = longArrayListBuilderBuffer;
    }

    public TaggedWrapper(float dampingRatio, float stiffness, AnimVector vector) {
        this.kind = (byte) 13;
        int[] table = SpringConstants.table;
        // A non-null vector gives one spring spec per dimension (kind 10). A null vector gives one
        // shared spec (kind 11), and the tracker is built over either.
        TaggedWrapper taggedWrapper = vector != null ? new TaggedWrapper(vector, dampingRatio, stiffness) : new TaggedWrapper(dampingRatio, stiffness);
        this.value = new AnalyticsTracker(taggedWrapper);
    }

    public TaggedWrapper(Density density) {
        this.kind = (byte) 4;
        float physicalDpi = FlingDefaults.friction;
        FlingParameters springSpec = new FlingParameters(0);
        springSpec.friction = physicalDpi;
        float dpi = density.getDensity();
        float f = Decay.rate;
        // The coefficient scales linearly with density, so density 2 gives twice the coefficient
        // of density 1.
        springSpec.physicalCoefficient = dpi * 386.0878f * 160.0f * 0.84f;
        this.value = springSpec;
    }

    public TaggedWrapper(float dampingRatio, float stiffness) {
        this.kind = (byte) 11;
        this.value = new SpringFloatAnimationSpec(dampingRatio, stiffness, 0.01f);
    }

    public TaggedWrapper(AnimVector vector, float dampingRatio, float stiffness) {
        this.kind = (byte) 10;
        int count = vector.size();
        SpringFloatAnimationSpec[] floatSpringSpecs = new SpringFloatAnimationSpec[count];
        for (int i = 0; i < count; i++) {
            // Spec i takes entry i of the vector as its third argument, and a zero-size vector
            // gives an empty array.
            floatSpringSpecs[i] = new SpringFloatAnimationSpec(dampingRatio, stiffness, vector.get(i));
        }
        this.value = floatSpringSpecs;
    }

    public TaggedWrapper() {
        this.kind = (byte) 14;
        this.value = new VelocityTrackerPair();
    }

    public TaggedWrapper(ListSource source, ArrayList list) {
        this.kind = (byte) 21;
        this.value = list;
    }
}
