/*
 * Hands text-layout work to an Executor read from the composer under executorKey, inside a
 * replaceable group. When there is no executor or the text fails shouldPrefetch, it emits an empty
 * group with a different key instead. shouldPrefetch checks the API level and text length, and
 * caches a core-count check.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutionUtils {
	public static final Encoder executorKey;
	public static Boolean multiCoreCache;

	static {
		DefaultValueFactory defaultValueFactory = new DefaultValueFactory((byte) 3);
		executorKey = new Encoder(defaultValueFactory, (byte) 1);
	}

	public static final void executeWithExecutor(RequestInput preparedText, ComponentKey cacheKey, ViewState textStyle, List spanStyles, ContinuationState composerIn) {
		ComposerImpl composerImpl = (ComposerImpl) composerIn;
		Executor executor = (Executor) composerImpl.consume(executorKey);
		// Each branch opens and closes exactly one group, so the group structure stays balanced
		// whichever path is taken.
		if (executor != null && shouldPrefetch(preparedText.text.length())) {
			composerImpl.startReplaceableGroup(-518737659);
			final LayoutConfig layoutDirection = (LayoutConfig) composerImpl.consume(ContentHost.LOCAL_LAYOUT);
			final Density density = (Density) composerImpl.consume(ContentHost.LOCAL_DENSITY);
			try {
				executor.execute(new SyncResultUpdater(cacheKey, layoutDirection, spanStyles, preparedText, density, textStyle, (byte) 0));
			} catch (RejectedExecutionException ignored) {
			}
			composerImpl.endReplaceableGroup(false);
			return;
		}
		composerImpl.startReplaceableGroup(-517090505);
		composerImpl.endReplaceableGroup(false);
	}

	public static final boolean shouldPrefetch(int length) {
		// Example: on API 28 or later with 4 or more cores, lengths 8 through 999 pass; a length
		// of 7 or 1000 returns false.
		if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
			Boolean multiCore = multiCoreCache;
			// The processor count is read once and stored in the static Boolean; later calls reuse
			// the cached answer.
			if (multiCore == null) {
				multiCore = Runtime.getRuntime().availableProcessors() >= 4;
				multiCoreCache = multiCore;
			}
			if (multiCore) {
				return true;
			}
		}
		return false;
	}
}
