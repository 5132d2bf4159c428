/*
 * Supplies a default value chosen by a byte kind that is fixed at construction. invoke switches on
 * the kind and returns a fresh object, a shared instance, a boxed primitive, Unit or null, or it
 * throws for kinds whose value must be provided elsewhere.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DefaultValueFactory implements Function0
{
	public final byte kind;

	public DefaultValueFactory(byte kind) { this.kind = kind; }

	@Override
	public final Object invoke()
	{
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;

		switch(kind)
		{
			// If nextInt(n) yields 0 to n-1, the result spans 65536 to 2147483647: 2147418111 +
			// 65536 is exactly Integer.MAX_VALUE, so the sum cannot overflow.
			case 0: { return Integer.valueOf(RandomSource.Default.nextInt(2147418112) + 65536); }
			case 1: { CompositionLocalKey local = ContentLocals.KEY; return DefaultContent.INSTANCE; }
			case 2: { CompositionLocalKey local = ContentLocals.KEY; return BoundsProvider.KIND_16; }
			case 3: { return null; }
			case 4: { return true; }
			case 9: { return null; }
			// The error is reported before the throw, so the report is made even if a caller
			// catches the exception.
			case 10: { CompositionErrorReporter.reportError("Unexpected call to default provider"); throw new PendingAd(); }
			case 11: { return 1.0F; }
			// Kinds 12, 17 and 21 throw IllegalStateException naming the missing local, so reading
			// one without a provider fails at once.
			case 12: { throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present"); }
			case 13: { CompositionLocalKey local = Wrappers.DEFAULT_ENCODER; return DefaultStyle.INSTANCE; }
			case 14: { return null; }
			case 15: { return new FloatCompare(48.0F); }
			case 16: { return new IntPair(0, 0); }
			case 17: { throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present"); }
			case 18: { throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay that is not in a OverlayScene."); }
			case 19: { return null; }
			case 20: { CompositionLocalKey local = MotionLocals.KEY; return BoundsProvider.KIND_25; }
			case 21: { throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present"); }
			case 22: { return false; }
			// A new ThemeValues is built on every call, combining a color scheme with fresh text
			// styles and shapes and the standard motion.
			case 23: { return new ThemeValues(ColorSchemes.build(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1,
                        65535), new TextStyles(), new Shapes(), MotionDefaults.STANDARD); }
			// Kinds 24 to 26, like kinds 5 to 8 below, just return Unit.
			case 24:
			case 25:
			case 26: { return unit; }
			case 27: { return new LocalRegistry(); }
			case 28: { return new RippleConfiguration(); }
			case 5:
			case 6:
			case 7:
			case 8: { return unit; }
			// Any other kind, including negative bytes and 29 upward, gets a new holder backed by
			// an empty, insertion-ordered LinkedHashMap.
			default: { return new MapHolder(new LinkedHashMap()); }
		}
	}
}
