/*
 * Resolves a family, weight and style into a ResolvedTypeface. b adds the interceptor's weight
 * adjustment and builds a TypefaceRequest. a looks the request up in an LRU cache guarded by a
 * lock, builds a typeface through the ParserHelper when needed, and caches the result. All
 * instances share the one cache from TypefaceRequestCache.a.
 */
package unnamed;

import android.graphics.Typeface;

// Resolves typefaces for font requests and caches the loaded results
public final class FontFamilyResolverImpl implements FontFamilyResolver {
    /**
     * Supplies the weight adjustment that b adds to every requested weight.
     */
    public final FontResolveInterceptor a;
    /**
     * first is the lock object and second the LruCache keyed by TypefaceRequest. Every access to
     * the cache in a synchronizes on first.
     */
    public final ObjectHolder b;
    /**
     * Its target is the ParserHelper that a uses to create typefaces; a reads its kind to choose
     * the factory method.
     */
    public final ActionDispatcher c;

    public FontFamilyResolverImpl(FontResourceLoader loader, FontResolveInterceptor interceptor) {
        ObjectHolder requestCache = TypefaceRequestCache.a;
        CoroutineContextType emptyContext = EmptyContextHolder.INSTANCE;
        CoroutineExceptionHandler exceptionHandler = FontLoadExceptionHandler.a;
        d01 dispatcher = FontCacheDispatcher.a;
        // The context combines the main-thread dispatcher with the exception handler that drops
        // errors, over an empty base context.
        CoroutineContextType context = ContextNodeHelpers.P(dispatcher, exceptionHandler).plus(emptyContext);
        CoroutineJob parentJob = (CoroutineJob) emptyContext.get(JobContextKey.X);
        CoroutineScopeFactory.b(context.plus(new SupervisorJob(parentJob)));
        // Kind 21 selects the behaviour of this ActionDispatcher, whose target a casts to
        // ParserHelper.
        ActionDispatcher typefaceStore = new ActionDispatcher((byte) 21);
        this.a = interceptor;
        b = requestCache;
        this.c = typefaceStore;
        new KeyExtractor(this, (byte) 7);
    }

    /**
     * Looks up the request under the cache lock and evicts entries whose b is false so they are
     * reloaded. Loading runs outside the lock, so two threads may load the same request.
     */
    public final ResolvedTypeface a(TypefaceRequest fontRequest) {
        ObjectHolder cache = this.b;
        // Only the cache lookup and eviction hold the lock; the typeface is built below after the
        // lock is released.
        synchronized ((BaseViewListener) cache.first) {
            ResolvedTypeface cached = (ResolvedTypeface) ((LruCache) cache.second).get(fontRequest);
            if (cached != null) {
                if (cached.b) {
                    return cached;
                }
                ((LruCache) cache.second).remove(fontRequest);
            }
        }
        ResolvedTypeface typefaceResult;
        try {
            FontFamily fontFamily = fontRequest.a;
            ParserHelper typefaceParser = (ParserHelper) this.c.target;
            int style = fontRequest.c;
            FontWeight weight = fontRequest.b;
            Typeface typeface;
            // A null or DefaultFontFamily family uses the default typeface. Parser kind 17 picks createTypeface,
            // and any other kind picks createTypefaceForWeight.
            if (fontFamily == null || fontFamily instanceof DefaultFontFamily) {
                typeface = typefaceParser.getEmptyProgressMessage != 17 ? ParserHelper.createTypefaceForWeight(null, weight, style) : ParserHelper.createTypeface(null, weight, style);
                typefaceResult = new ResolvedTypeface(typeface);
            } else if (fontFamily instanceof GenericFontFamily) {
                typeface = typefaceParser.resolveTypeface((GenericFontFamily) fontFamily, weight, style);
                typefaceResult = new ResolvedTypeface(typeface);
            } else {
                // Other family types end as null, which throws, is reported and returns null.
                typefaceResult = null;
            }
            // Reaching this line with null means the family type was not recognised; the throw
            // sends that case to the same reporting path as load errors.
            if (typefaceResult == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            // Any failure, including the IllegalStateException above, is reported and yields null,
            // so callers of a and b must handle a null result.
            ErrorLogger.reportFailure("Could not load font", e);
            return null;
        }
        synchronized ((BaseViewListener) cache.first) {
            // The first stored result wins, and only results with b set are cached.
            if (((LruCache) cache.second).get(fontRequest) == null && typefaceResult.b) {
                ((LruCache) cache.second).put(fontRequest, typefaceResult);
            }
        }
        // A result with b false is returned to the caller but never stored, so the next request
        // for it loads again.
        return typefaceResult;
    }

    public final ResolvedTypeface b(FontFamily fontFamily, FontWeight weight, int style, int variant) {
        // For example, a weight of 400 with adjustment 0 is passed through unchanged as the same
        // FontWeight instance.
        int weightAdjustment = this.a.a;
        FontWeight adjustedWeight;
        // 0 and Integer.MAX_VALUE both mean no adjustment. Otherwise weight 400 with adjustment
        // 300 passes 700 to RangeHelpers.m with bounds 1 and 1000.
        if (weightAdjustment != 0 && weightAdjustment != Integer.MAX_VALUE) {
            int coercedWeight = RangeHelpers.m(weight.a + weightAdjustment, 1, 1000);
            adjustedWeight = new FontWeight(coercedWeight);
        } else {
            adjustedWeight = weight;
        }
        // The request carries the adjusted weight, so calls whose weights adjust to the same value
        // share one cache entry.
        return a(new TypefaceRequest(fontFamily, adjustedWeight, style, variant, null));
    }
}
