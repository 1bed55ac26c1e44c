/*
 * One mapper whose behaviour is chosen by kind. Kind 1 stores a boolean into a toggle state, kind
 * 0 records a node in a provider's tracker, and any other kind passes a matrix to the owner of an
 * attached node. Every branch returns the unit value.
 */
package com.garvira;

public final class DispatchingLambda
  implements Mapper
{
  public final int kind;
  public Object target;

  /**
   * With no target, kind 1 ignores every value because the state is null.
   */
  public DispatchingLambda()
  {
    this.kind = 1;
  }
  
  public DispatchingLambda(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    switch (kind)
    {
    default: 
      float[] matrix = ((MatrixHolder) value).values;
      UiNode layoutNode = (UiNode) target;
      // Detached nodes are skipped, so no owner is looked up for them.
      if (layoutNode.isAttached()) {
        NodeOwners.requireOwner(layoutNode).updateLayerMatrix(layoutNode, matrix);
      }
      break;
    case 1: 
      boolean enabled = (Boolean) value;
      ToggleState state = (ToggleState) target;
      if (state != null) {
        state.enabled = enabled;
      }
      break;
    case 0: 
      UiNode node = (UiNode) value;
      NodeTracker tracker = ((TrackerProvider) target).getTracker();
      if (tracker != null) {
        tracker.node = node;
      }
      break;
    }
    return UnitValue.INSTANCE;
  }
}
