/*
 * One-argument callback run against a BeyondBoundsScope during a focus search, where mode picks
 * between two search routines. Each mode first checks that the owner's active focus target is
 * still the node that was focused when the callback was built, and returns TRUE if it changed.
 * Otherwise it runs the search and returns its Boolean result when it succeeded or the scope has
 * no more content, and null in every other case.
 */
package com.garvira;

public final class FocusSearchLambda extends LambdaBase implements Mapper {
    /**
     * 0 selects Routing.moveFocus with payload cast to FocusTargetNode, and any other value
     * selects CommonKit.searchFocus with payload cast to FocusResultHolder.
     */
    public final int mode;
    public final FocusTargetNode initialFocus;
    public final FocusTargetNode startNode;
    public final Object payload;
    public final int searchDirection;
    public final FocusRect focusOptions;

    public FocusSearchLambda(FocusTargetNode initialNode, FocusTargetNode searchNode, Object obj, int i, FocusRect focusRect, int i2) {
        super(1);
        this.mode = i2;
        this.initialFocus = initialNode;
        this.startNode = searchNode;
        this.payload = obj;
        this.searchDirection = i;
        this.focusOptions = focusRect;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                BeyondBoundsScope scope = (BeyondBoundsScope) obj;
                FocusTargetNode node = this.startNode;
                Boolean bool = null;
                FocusTargetNode activeNode = ((FocusOwnerImpl) ((OwnerView) Brush.requireOwner(node)).getFocusOwner()).activeFocusTarget;
                // Focus has already moved elsewhere, so TRUE is returned without searching.
                if (this.initialFocus != activeNode) {
                    bool = Boolean.TRUE;
                } else {
                    Boolean valueOf = Boolean.valueOf(Routing.moveFocus(node, (FocusTargetNode) this.payload, this.searchDirection, this.focusOptions));
                    // Null comes back only for a failed search while hasMoreContent() is true, so
                    // false with more content yields null and false with none left yields FALSE.
                    if (valueOf.booleanValue() || !scope.hasMoreContent()) {
                        bool = valueOf;
                    }
                }
                return bool;
            default:
                BeyondBoundsScope scope2 = (BeyondBoundsScope) obj;
                FocusTargetNode node2 = this.startNode;
                Boolean bool2 = null;
                FocusTargetNode activeNode2 = ((FocusOwnerImpl) ((OwnerView) Brush.requireOwner(node2)).getFocusOwner()).activeFocusTarget;
                if (this.initialFocus != activeNode2) {
                    bool2 = Boolean.TRUE;
                } else {
                    Boolean valueOf2 = Boolean.valueOf(CommonKit.searchFocus(this.searchDirection, this.focusOptions, node2, (FocusResultHolder) this.payload));
                    if (valueOf2.booleanValue() || !scope2.hasMoreContent()) {
                        bool2 = valueOf2;
                    }
                }
                return bool2;
        }
    }
}
