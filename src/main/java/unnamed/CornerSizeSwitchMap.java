/*
 * Builds a table that maps each Flags constant's ordinal to a fixed case number from 1 to 15, so a
 * switch can branch on these stable integers instead of on ordinals. Ordinals that get no entry
 * stay 0.
 */
package unnamed;

public abstract class CornerSizeSwitchMap
{
	public static final int[] $SwitchMap$unnamed$Flags;

	static
	{
		// The table is sized from the current enum count, so every ordinal is a valid index.
		int[] map = new int[Flags.values().length];
		// Each assignment is wrapped separately, so a constant that is absent from Flags at run
		// time (NoSuchFieldError) skips only its own entry and leaves that slot 0 while the rest
		// are still filled.
		try { map[Flags.CornerExtraLarge.ordinal()] = 1; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerExtraLargeIncreased.ordinal()] = 2; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerExtraExtraLarge.ordinal()] = 3; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerExtraLargeTop.ordinal()] = 4; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerExtraSmall.ordinal()] = 5; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerExtraSmallTop.ordinal()] = 6; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerFull.ordinal()] = 7; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerLarge.ordinal()] = 8; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerLargeIncreased.ordinal()] = 9; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerLargeEnd.ordinal()] = 10; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerLargeTop.ordinal()] = 11; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerMedium.ordinal()] = 12; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerNone.ordinal()] = 13; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerSmall.ordinal()] = 14; } catch(NoSuchFieldError e) {}
		try { map[Flags.CornerLargeStart.ordinal()] = 15; } catch(NoSuchFieldError e) {}
		// The field is published only after every entry has been attempted.
		$SwitchMap$unnamed$Flags = map;
	}
}
