/*
 * Modifier element standing for its owner's node: getSlot and hashCode both use owner.node, attach
 * does nothing, and equals holds only for the same instance, so two elements for one owner hash
 * alike yet differ.
 */
package unnamed;

public final class NodeIdentity
  extends ModifierElementBase
{
  public final FocusHost owner;
  
  public NodeIdentity(FocusHost paramFocusHost)
  {
    owner = paramFocusHost;
  }
  
  @Override
  public final void attach(ModifierNodeBase paramModifierNodeBase) {}
  
  @Override
  public final boolean equals(Object paramObject)
  {
    return paramObject == this;
  }
  
  @Override
  public final ModifierNodeBase getSlot()
  {
    return owner.node;
  }
  
  @Override
  public final int hashCode()
  {
    return owner.node.hashCode();
  }
}
