/*
 * Builds a clickable version of the source modifier. Inside a replace group it remembers one
 * DropOldestEmitter across recompositions and wraps the source with it. It then chains a
 * ClickableElement that carries the same emitter, the enabled flag, the interaction source and the
 * click callback.
 */
package unnamed;

public final class AnimatedEffectLambda implements Function3 {
    public final ModifierSource source;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Function0 onClick;

    public AnimatedEffectLambda(ModifierSource source, boolean enabled, InteractionSource interactionSource, Function0 onClick) {
        this.source = source;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        ContinuationState state = (ContinuationState) composer;
        ((Number) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) state;
        // The start and end of the group must pair up, and the fixed key ties this group to this
        // call site in the composition.
        composerImpl.startReplaceGroup(-1525724089);
        Object remembered = composerImpl.rememberedValue();
        // EMPTY marks a slot with nothing stored yet, so the emitter is created only on the first
        // composition and reused after that.
        if (remembered == Composer.EMPTY) {
            remembered = new DropOldestEmitter();
            composerImpl.updateRememberedValue(remembered);
        }
        Emitter emitter = (Emitter) remembered;
        StateHolder wrapped = Wrappers.wrap(this.source, emitter);
        InteractionSource interactionSource = this.interactionSource;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        // Wrapped and ClickableElement receive the same emitter instance, so both work on one
        // object.
        StateHolder result = wrapped.then(new ClickableElement(emitter, null, false, enabled, interactionSource, onClick));
        composerImpl.endGroup(false);
        return result;
    }
}
