package unnamed;

import android.graphics.Typeface;

// Resolves typefaces for font requests and caches the loaded results
public final class rs0 implements qs0 {
    public final ja a;
    public final ObjectHolder b;
    public final ActionDispatcher c;

    public rs0(j22 loader, ja interceptor) {
        ObjectHolder requestCache = ss0.a;
        v70 emptyContext = xk0.INSTANCE;
        us0 exceptionHandler = vs0.a;
        d01 dispatcher = lf0.a;
        v70 context = xa0.P(dispatcher, exceptionHandler).plus(emptyContext);
        ja1 parentJob = (ja1) emptyContext.get(qj0.X);
        lv1.b(context.plus(new hb3(parentJob)));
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
    public final ml3 a(ll3 fontRequest) {
        ObjectHolder cache = this.b;
        synchronized ((BaseViewListener) cache.first) {
            ml3 cached = (ml3) ((ln1) cache.second).get(fontRequest);
            if (cached != null) {
                if (cached.b) {
                    return cached;
                }
                ((ln1) cache.second).remove(fontRequest);
            }
        }
        ml3 typefaceResult;
        try {
            vc3 fontFamily = fontRequest.a;
            ParserHelper typefaceParser = (ParserHelper) this.c.target;
            int style = fontRequest.c;
            ot0 weight = fontRequest.b;
            Typeface typeface;
            // A null or zb0 family uses the default typeface. Parser kind 17 picks createTypeface,
            // and any other kind picks createTypefaceForWeight.
            if (fontFamily == null || fontFamily instanceof zb0) {
                typeface = typefaceParser.getEmptyProgressMessage != 17 ? ParserHelper.createTypefaceForWeight(null, weight, style) : ParserHelper.createTypeface(null, weight, style);
                typefaceResult = new ml3(typeface);
            } else if (fontFamily instanceof by0) {
                typeface = typefaceParser.resolveTypeface((by0) fontFamily, weight, style);
                typefaceResult = new ml3(typeface);
            } else {
                // Other family types end as null, which throws, is reported and returns null.
                typefaceResult = null;
            }
            if (typefaceResult == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            ErrorLogger.reportFailure("Could not load font", e);
            return null;
        }
        synchronized ((BaseViewListener) cache.first) {
            // The first stored result wins, and only results with b set are cached.
            if (((ln1) cache.second).get(fontRequest) == null && typefaceResult.b) {
                ((ln1) cache.second).put(fontRequest, typefaceResult);
            }
        }
        return typefaceResult;
    }

    public final ml3 b(vc3 fontFamily, ot0 weight, int style, int variant) {
        int weightAdjustment = this.a.a;
        ot0 adjustedWeight;
        // 0 and Integer.MAX_VALUE both mean no adjustment. Otherwise weight 400 with adjustment
        // 300 passes 700 to q91.m with bounds 1 and 1000.
        if (weightAdjustment != 0 && weightAdjustment != Integer.MAX_VALUE) {
            int coercedWeight = q91.m(weight.a + weightAdjustment, 1, 1000);
            adjustedWeight = new ot0(coercedWeight);
        } else {
            adjustedWeight = weight;
        }
        return a(new ll3(fontFamily, adjustedWeight, style, variant, null));
    }
}
