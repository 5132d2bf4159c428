/*
 * Groups static helpers with an abstract callback base class. The statics pack two floats or an
 * int into a long and attach colour, size and locale spans to text. They also set status-bar
 * flags, check indices, clamp values, build a request body in UTF-8 or a declared charset, wrap
 * functions and continuations, and pick the closest font by weight and italic style. Subclasses
 * supply the abstract drag callbacks and typeface factories. The non-abstract drag methods return
 * fixed defaults, and the file-based typeface loader returns null on failure.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.window.BackEvent;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ViewHelperUtils {

   public ViewHelperUtils() {
      new ConcurrentHashMap<>();
   }

   /**
    * Treats the long as two 32-bit float bit patterns, x in the high half and y in the low half,
    * and halves each; for example x=4.0, y=-3.0 comes back as x=2.0, y=-1.5. The y bits are masked
    * to 32 bits before the OR so a negative int's sign extension cannot overwrite the x half.
    */
   public static final long halveOffset(long packed) {
      float x = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
      float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) / 2.0F;
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
   }

   /**
    * Looks up the clock stored in the context under MonotonicFrameClockKey.KEY; when it is absent
    * the message goes to Assertions.throwIllegalState, and null is returned only if that call
    * comes back.
    */
   public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext context) {
      MonotonicFrameClock clock = (MonotonicFrameClock) context.get(MonotonicFrameClockKey.KEY);
      if (clock != null) {
         return clock;
      }
      Assertions.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
      return null;
   }

   /**
    * Builds one animator that drives scaleX and scaleY from the same four keyframes, so both axes
    * stay equal. Scale is 1 at the start, peakScale at 27.5% (about 150 ms of the 544 ms),
    * settleScale at 69% (about 375 ms) and back to 1 at the end. The animator is returned without
    * being started.
    */
   public static ObjectAnimator createScaleBounceAnimator(View view, float peakScale, float settleScale) {
      PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
      Keyframe[] scaleYFrames = new Keyframe[4];
      Keyframe[] scaleXFrames = new Keyframe[4];
      Keyframe start = scaleXFrames[0] = Keyframe.ofFloat(0.0F, 1.0F);
      Keyframe peak = scaleXFrames[1] = Keyframe.ofFloat(0.275F, peakScale);
      Keyframe settle = scaleXFrames[2] = Keyframe.ofFloat(0.69F, settleScale);
      Keyframe end = scaleXFrames[3] = Keyframe.ofFloat(1.0F, 1.0F);
      scaleYFrames[0] = start;
      scaleYFrames[1] = peak;
      scaleYFrames[2] = settle;
      scaleYFrames[3] = end;
      holders[0] = PropertyValuesHolder.ofKeyframe("scaleX", scaleXFrames);
      holders[1] = PropertyValuesHolder.ofKeyframe("scaleY", scaleYFrames);
      ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holders);
      animator.setDuration(544L);
      return animator;
   }

   /**
    * Returns the nested bundle under key; when getBundle yields null because the entry is missing
    * or not a bundle, the key goes into the message passed to Assertions.throwIllegalArgument.
    */
   public static final Bundle requireBundle(Bundle bundle, String key) {
      Bundle nested = bundle.getBundle(key);
      if (nested != null) {
         return nested;
      }
      Assertions.throwIllegalArgument(TextHelpers.concat("No valid saved state was found for the key '", key,
              "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
      return null;
   }

   /**
    * Only a ContinuationImpl can be swapped for its intercepted form; any other continuation, or
    * an impl whose intercepted() gives null, is returned as passed.
    */
   public static Continuation interceptedContinuation(Continuation continuation) {
      ContinuationImpl impl;
      if (continuation instanceof ContinuationImpl) {
         impl = (ContinuationImpl) continuation;
      } else {
         impl = null;
      }
      if (impl != null) {
         Continuation intercepted = impl.intercepted();
         if (intercepted != null) {
            return intercepted;
         }
      }
      return continuation;
   }

   // Type 4294967296L is the absolute size unit, 8589934592L the relative one (see setTextSizeSpan).
   public static final float convertTextUnitToPx(long textUnit, float baselineFontSize, Density density) {
      // An absolute unit converts straight through density.toPx unless the font scale exceeds
      // 1.05. Above that, its value is divided by baselineFontSize expressed in sp and the ratio
      // is multiplied back onto baselineFontSize. A relative unit is a plain multiplier, so 1.5
      // with a 20 px baseline gives 30 px. Any other unit type yields NaN.
      long unitType = TextUnitUtils.getType(textUnit);
      float factor;
      if (TextUnitType.isEqual(unitType, 4294967296L)) {
         if (!(density.getFontScale() > 1.05)) {
            return density.toPx(textUnit);
         }
         long baselineUnit = density.toSp(baselineFontSize);
         factor = TextUnitUtils.getValue(textUnit) / TextUnitUtils.getValue(baselineUnit);
      } else {
         if (!TextUnitType.isEqual(unitType, 8589934592L)) {
            return Float.NaN;
         }
         factor = TextUnitUtils.getValue(textUnit);
      }
      return factor * baselineFontSize;
   }

   public static final void setForegroundColorSpan(Spannable spannable, long color, int startIndex, int endIndex) {
      // 16L is the sentinel for "no color set"
      if (color != 16L) {
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
         // take the colour; the other span helpers here use the same flag.
         spannable.setSpan(new ForegroundColorSpan(ColorConverter.toArgb(color)), startIndex, endIndex, 33);
      }
   }

   /**
    * Delegates to SdkExtensionRegistry on API 35 and up and on API 30 and up, checking the higher
    * level first so a 35+ device never takes the 30 path. Below 30, nightMode true clears the
    * 0x700 bits of the decor view's system UI visibility and false sets them, leaving every other
    * bit as it was.
    */
   public static void setLightStatusBars(Window window, boolean nightMode) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 35) {
         SdkExtensionRegistry.applyForApi35(window, nightMode);
         return;
      }
      if (sdk >= 30) {
         SdkExtensionRegistry.applyForApi30(window, nightMode);
         return;
      }
      // Older releases: toggle the stable, hide-navigation and fullscreen layout flags
      View decorView = window.getDecorView();
      int systemUiVisibility = decorView.getSystemUiVisibility();
      decorView.setSystemUiVisibility(nightMode ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
   }

   public static final void setTextSizeSpan(Spannable spannable, long size, Density density, int start, int end) {
      long unitType = TextUnitUtils.getType(size);
      if (TextUnitType.isEqual(unitType, 4294967296L)) {
         // AbsoluteSizeSpan gets the pixel size rounded to an int, with dip false so the size is
         // read as pixels; for example 14.6 px becomes 15.
         spannable.setSpan(new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(size)), false), start, end, 33);
         return;
      }
      if (TextUnitType.isEqual(unitType, 8589934592L)) {
         // A relative size passes its value as the span's proportion; a unit of any other type
         // adds no span.
         spannable.setSpan(new RelativeSizeSpan(TextUnitUtils.getValue(size)), start, end, 33);
      }
   }

   public static final void setLocaleListSpan(Spannable spannable, LocaleListHolder localeList, int start, int end) {
      if (localeList != null) {
         // Collects each item's locale in list order and attaches them as one LocaleSpan; a null
         // holder adds nothing.
         ArrayList list = new ArrayList<>(ListUtils.sizeOrDefault(localeList));
         for (LocaleItem item : (List<LocaleItem>) localeList.items) {
            list.add(item.locale);
         }
         Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
         Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
         LocaleList spanLocales = new LocaleList(localesCopy);
         spannable.setSpan(new LocaleSpan(spanLocales), start, end, 33);
      }
   }

   public static void updateElevation(View view, OperandHolder node) {
      ElevationConfig config = node.properties.elevationConfig;
      // Runs only when the node has an elevation config and that config is enabled.
      if (config != null && config.enabled) {
         ViewParent parentView = view.getParent();
         float elevation = 0.0F;
         // Sums getElevation() of every ancestor that is a View, stopping at the first parent that
         // is not a View, such as the view root.
         for (; parentView instanceof View; parentView = parentView.getParent()) {
            elevation += ((View) parentView).getElevation();
         }
         SwipeProperties properties = node.properties;
         // Refreshes the node only when the summed value differs from the stored one, so repeated
         // calls on an unchanged hierarchy do no further work.
         if (properties.parentElevation != elevation) {
            properties.parentElevation = elevation;
            node.refreshElevation();
         }
      }
   }

   /**
    * Keeps first, last and the direction of the progression and replaces only the step's
    * magnitude. A descending progression (step <= 0) gets -step, so 10 down to 1 with a new step
    * of 3 ends up with step -3. A step of zero or below is rejected before the progression is
    * read.
    */
   public static IntProgression withStep(IntProgression progression, int step) {
      boolean isPositive = step > 0;
      if (!isPositive) {
         throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
      }
      int first = progression.first;
      int last = progression.last;
      int newStep = progression.step <= 0 ? -step : step;
      return new IntProgression(first, last, newStep);
   }

   public static String pointerIdToString(long value) {
      return "PointerId(value=" + value + ")";
   }

   public static void clearTimeOfDay(Calendar calendar) {
      // hour of day, minute, second, millisecond
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
   }

   public static void announceAccessibility(View view, CharSequence text) {
      if (view != null && text != null) {
         view.announceForAccessibility(text);
      }
   }

   /**
    * Turns a half-open range into a closed one by subtracting 1 from the end, so (0, 5) gives
    * 0..4. An end of Integer.MIN_VALUE would wrap to MAX_VALUE on that subtraction, so it maps to
    * EMPTY instead.
    */
   public static ClosedIntRange createIntRange(int startInclusive, int endExclusive) {
      if (endExclusive <= Integer.MIN_VALUE) {
         return ClosedIntRange.EMPTY;
      }
      return new ClosedIntRange(startInclusive, endExclusive - 1, 1);
   }

   /**
    * Wraps completion in a ReceiverContinuation when its context is EmptyCoroutineContext and in a
    * ContextContinuation otherwise. It then checks that the function takes two arguments and calls
    * it with the receiver and that wrapper.
    */
   public static Object callWithContinuation(BinaryFunction function, Object receiver, Continuation completion) {
      CoroutineContext context = completion.getContext();
      ContinuationCreator wrapper = context == EmptyCoroutineContext.INSTANCE
              ? new ReceiverContinuation(completion)
              : new ContextContinuation(completion, context);
      TypeChecks.checkFunctionArity(2, function);
      return function.invoke(receiver, wrapper);
   }

   /**
    * Places the int in the high 32 bits with zeros below, keeping the sign, so 3 gives 12884901888
    * and -1 gives 0xFFFFFFFF00000000.
    */
   public static final long packIntToLong(int value) {
      return (long) value << 32;
   }

   /**
    * Copies touch position, progress and swipe edge from the platform event; frame time is read
    * only on API 36 and above and is 0 on older releases. The constructor takes swipeEdge and
    * progress before the coordinates.
    */
   public static final BackGestureEvent toBackEventCompat(BackEvent event) {
      float touchX = event.getTouchX();
      float touchY = event.getTouchY();
      float progress = event.getProgress();
      int swipeEdge = event.getSwipeEdge();
      long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? BackGestureEvent.frameTimeMillis(event) : 0L;
      return new BackGestureEvent(swipeEdge, progress, touchX, touchY, frameTimeMillis);
   }

   public static final void renderWithSlot(ComposeSlot slot, Object content, int key, Object slotBinder, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Follows the restart-group pattern: open a group, compute which inputs changed, either
      // render or skip, then close the group and store a ContentWrapper holding the same arguments
      // as the scope's update block.
      composerImpl.startRestartGroup(1439843069);
      // Each parameter contributes one of two bits, 4, 32, 256 or 2048 when changed and 2, 16, 128
      // or 1024 when not, OR-ed onto the caller's changed mask.
      int dirty = (composerImpl.changed(slot) ? 4 : 2) | changed | (composerImpl.changed(content) ? 32 : 16)
              | (composerImpl.changed(key) ? 256 : 128) | (composerImpl.changed(slotBinder) ? 2048 : 1024);
      // With all four inputs unchanged and bit 0 clear, dirty & 0x493 equals 1170 (2+16+128+1024),
      // so the second argument is false. A changed input drops its unchanged bit, unless the
      // caller's mask supplies it, which makes the argument true.
      if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
         ((ComposableContent) content).render(slotBinder,
                 BlendModeMapper.composableLambda(980966366, new SlotContentBlock(key, slot, slotBinder), composerImpl),
                 composerImpl, 48);
      } else {
         composerImpl.skipToGroupEnd();
      }
      ScopeUpdateRecord scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The update block is stored only when endRestartGroup returns a scope, and it keeps the
         // caller's original changed mask rather than the computed dirty value.
         scope.updateBlock = new ContentWrapper(slot, content, key, slotBinder, changed);
      }
   }

   /**
    * Joins the two strings with a colon between them, so a and b give a:b.
    */
   public static String joinWithColon(String prefix, String suffix) {
      return TextHelpers.concat(prefix, ":", suffix);
   }

   public static String joinWithColonThree(String prefix, String secondSuffix, String thirdSuffix) {
      return TextHelpers.concat(prefix, ":", secondSuffix, ":", thirdSuffix);
   }

   /**
    * Accepts 0 <= index < size, so size 0 rejects every index; a failure goes to
    * ExceptionThrowers.throwIndexOutOfBounds with an index and size message.
    */
   public static final void checkIndex(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }
      ExceptionThrowers.throwIndexOutOfBounds(MessageBuilder.format(index, size, "index: ", ", size: "));
   }

   /**
    * Same check as checkIndex, but index == size is also allowed, the position just past the last
    * element, such as 3 for size 3.
    */
   public static final void checkIndexInclusive(int index, int size) {
      if (index >= 0 && index <= size) {
         return;
      }
      ExceptionThrowers.throwIndexOutOfBounds(MessageBuilder.format(index, size, "index: ", ", size: "));
   }

   /**
    * Checks bounds before order. A fromIndex of -1 or a toIndex beyond size is reported as out of
    * range with all three values. From 3, to 2, size 5 passes the bounds and is reported as
    * fromIndex > toIndex.
    */
   public static final void checkFromToIndex(int fromIndex, int toIndex, int size) {
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex <= toIndex) {
            return;
         }
         Assertions.throwIllegalArgument(MessageBuilder.format(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
         return;
      }
      IndexChecks.throwOutOfRange(MessageBuilder.formatWithPrefix("fromIndex: ", fromIndex, toIndex, ", toIndex: ", ", size: "), size);
   }

   /**
    * Rejects min > max first, then clamps, so 15 in [0, 10] gives 10 and -2 gives 0. A NaN value
    * fails every comparison and comes back unchanged, and NaN bounds raise no error.
    */
   public static double coerceInRangeDouble(double value, double minimumValue, double maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                 + " is less than minimum " + minimumValue + ".");
      }
      if (value < minimumValue) {
         return minimumValue;
      }
      if (value > maximumValue) {
         return maximumValue;
      }
      return value;
   }

   /**
    * Follows the same rules as the double version, including NaN passing through unchanged, at
    * float precision.
    */
   public static float coerceInRangeFloat(float value, float minimumValue, float maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                 + " is less than minimum " + minimumValue + ".");
      }
      if (value < minimumValue) {
         return minimumValue;
      }
      if (value > maximumValue) {
         return maximumValue;
      }
      return value;
   }

   /**
    * Integer form of the same clamp; with equal bounds every value maps to that bound.
    */
   public static int coerceInRangeInt(int value, int minimumValue, int maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                 + " is less than minimum " + minimumValue + ".");
      }
      if (value < minimumValue) {
         return minimumValue;
      }
      if (value > maximumValue) {
         return maximumValue;
      }
      return value;
   }

   /**
    * Clamps into plus or minus 4611686018427387903, which is 2^62 - 1, so Long.MIN_VALUE and
    * Long.MAX_VALUE land on these bounds.
    */
   public static long clampToSafeLong(long value) {
      if (value < -4611686018427387903L) {
         return -4611686018427387903L;
      }
      if (value > 4611686018427387903L) {
         return 4611686018427387903L;
      }
      return value;
   }

   /**
    * Defaults to UTF-8. If the media type's charset is absent or Charset.forName cannot resolve
    * it, the media type is rebuilt from its string form plus a utf-8 charset parameter, and
    * becomes null if that no longer parses. Bad names and unsupported charsets both surface as
    * IllegalArgumentException. A resolved charset is used for encoding instead.
    */
   public static ByteArrayRequestBody toRequestBody(String content, MediaType contentType) {
      Charset charset = Charsets.UTF_8;
      if (contentType != null) {
         Charset declaredCharset;
         try {
            String charsetName = contentType.charset;
            if (charsetName != null) {
               declaredCharset = Charset.forName(charsetName);
            } else {
               declaredCharset = null;
            }
         } catch (IllegalArgumentException e) {
            declaredCharset = null;
         }
         if (declaredCharset == null) {
            // No usable charset declared: append utf-8 to the media type
            String withCharset = contentType + "; charset=utf-8";
            try {
               contentType = MediaTypeParser.parse(withCharset);
            } catch (IllegalArgumentException e) {
               contentType = null;
            }
         } else {
            charset = declaredCharset;
         }
      }
      // The body covers the whole encoded array, so offset 0 and count bytes.length are within
      // bounds by construction.
      byte[] bytes = content.getBytes(charset);
      int length = bytes.length;
      Bounds.checkOffsetAndCount(bytes.length, 0L, length);
      return new ByteArrayRequestBody(bytes, contentType, length);
   }

   /**
    * Only mode 1 gets DefaultStrategy; 0 and every other value get NoOpStrategy.
    */
   public static StrategyBase createStrategyForMode(int mode) {
      if (mode != 0) {
         if (mode != 1) {
            return new NoOpStrategy();
         }
         return new DefaultStrategy();
      }
      return new NoOpStrategy();
   }

   /**
    * A function that is itself a ContinuationCreator builds its own continuation. Otherwise the
    * function and receiver are wrapped with the completion, using the context-carrying variant
    * unless the context is EmptyCoroutineContext.
    */
   public static Continuation createCoroutine(BinaryFunction function, Object receiver, Continuation completion) {
      if (function instanceof ContinuationCreator) {
         return ((ContinuationCreator) function).create(receiver, completion);
      }
      CoroutineContext context = completion.getContext();
      if (context == EmptyCoroutineContext.INSTANCE) {
         return new LambdaContinuation(completion, function, receiver);
      }
      return new ContextLambdaContinuation(completion, context, function, receiver);
   }

   public static final long currentThreadId() {
      return Thread.currentThread().getId();
   }

   /**
    * Multiplies the HSV value (brightness) by 0.8 while keeping hue and saturation, so a value of
    * 1.0 becomes 0.8. The one-argument HSVToColor returns an opaque colour, so the input's alpha
    * is not kept.
    */
   public static int darkenColor(int color) {
      float[] hsv = new float[3];
      Color.colorToHSV(color, hsv);
      hsv[2] *= 0.8F;
      return Color.HSVToColor(hsv);
   }

   public static final boolean areEqualLongs(long value, long other) {
      return value == other;
   }

   /**
    * Bit 0 of style asks for bold (700, else 400) and bit 1 for italic. The lowest score wins and
    * ties keep the earlier font. For bold upright, a 400 upright font scores 600 and a 600 italic
    * font scores 201, so the italic one is chosen. An empty array returns null.
    */
   public static FontWeightStyle matchFontWeight(FontWeightStyle[] fonts, int style) {
      int desiredWeight = (style & 1) == 0 ? 400 : 700;
      boolean desiredItalic = (style & 2) != 0;
      FontWeightStyle bestMatchStyle = null;
      int bestMatch = Integer.MAX_VALUE;
      for (FontWeightStyle font : fonts) {
         // weight distance counts double, an italic mismatch adds one
         int score = Math.abs(font.weight - desiredWeight) * 2 + (font.italic == desiredItalic ? 0 : 1);
         if (bestMatchStyle == null || bestMatch > score) {
            bestMatchStyle = font;
            bestMatch = score;
         }
      }
      return bestMatchStyle;
   }

   public int getViewHorizontalDragRange(View child) {
      return 0;
   }

   public void onViewDragStateChanged(int state) {
   }

   public void onViewCaptured(View capturedChild, int activePointerId) {
   }

   public abstract void onEdgeSwiped(View view, int first, int second);

   public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

   public abstract boolean tryCaptureView(View view, int pointerId);

   public abstract int clampViewPositionHorizontal(View view, int left);

   /**
    * Returning the child's current top keeps its vertical position fixed during a drag unless a
    * subclass overrides this.
    */
   public int clampViewPositionVertical(View child, int top) {
      return child.getTop();
   }

   public abstract FloatRect createFontProvider();

   public abstract Typeface createFromFontFamilyFile(Context context, FontFamilyInfo family, Resources resources, int style);

   /**
    * Copies the font resource into a temp file and loads the typeface from that file's path. A
    * missing temp file, a failed copy or a RuntimeException while loading each give null. Once the
    * file exists, the finally block deletes it on every path, success included.
    */
   public Typeface createTypefaceFromFile(Context context, Resources resources, int id, String file, int style) {
      File tempFile = FontFileUtils.getTempFile(context);
      if (tempFile == null) {
         return null;
      }
      try {
         if (!FontFileUtils.copyFromResource(tempFile, resources, id)) {
            return null;
         }
         return Typeface.createFromFile(tempFile.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         tempFile.delete();
      }
   }

   public abstract Typeface createFromFontWeights(Context context, FontWeightStyle[] fonts, int style);

   /**
    * Throws unconditionally in this base class, so only a subclass override can serve this call.
    */
   public Typeface createFallbackTypeface(Context context, List fonts, int style) {
      throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
   }

   public int getMaxDragOffset() {
      return 0;
   }

   public ViewHelperUtils(int i) {
   }
}
