/*
 * Wraps the arguments for a ContentHost.show call in a two-argument lambda, so the call can be
 * replayed later with a new composer.
 */
package unnamed;

public final class ContentLambda extends AbstractLambda implements LambdaFunction2 {
    final ContentOwner $owner;
    final UriHandler $uriHandler;
    final LambdaFunction2 $content;
    final int $$changed;

    public ContentLambda(ContentOwner owner, UriHandler uriHandler, LambdaFunction2 content, int changed) {
        super(2);
        this.$owner = owner;
        this.$uriHandler = uriHandler;
        this.$content = content;
        this.$$changed = changed;
    }

    public final void invoke(p00 composer, int i) {
        // The incoming int is ignored; the captured flags get bit 1 set before updateChangedFlags,
        // so a captured 6 goes in as 7.
        ContentHost.show(this.$owner, this.$uriHandler, this.$content, composer, _ComposeUiNode.updateChangedFlags(this.$$changed | 1));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p00) composer, ((Number) changed).intValue());
        return UnitSingleton.a;
    }
}
