package unnamed;

public final class ContentLambda extends fd1 implements iw0 {
    final ContentOwner $owner;
    final gn3 $uriHandler;
    final iw0 $content;
    final int $$changed;

    public ContentLambda(ContentOwner owner, gn3 uriHandler, iw0 content, int changed) {
        super(2);
        this.$owner = owner;
        this.$uriHandler = uriHandler;
        this.$content = content;
        this.$$changed = changed;
    }

    public final void invoke(p00 composer, int i) {
        ContentHost.show(this.$owner, this.$uriHandler, this.$content, composer, _ComposeUiNode.updateChangedFlags(this.$$changed | 1));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((p00) composer, ((Number) changed).intValue());
        return rm3.a;
    }
}
