/*
 * Manages two delegates for one layout node: an EffectNode taken from the active NodeInfo, and one
 * InnerNode created on attach. The active NodeInfo is selectedInfo when selected and normalInfo
 * otherwise. updateState and finish take in new inputs. When the selection, the normal info or the
 * page-size local changes, the effect delegate is removed and ensureDelegate adds its replacement.
 * The InnerNode then receives the active info with the rest of the configuration. Layout direction
 * is read from the layout node only while attached.
 */
package com.garvira;

/**
 * Node that keeps an inner node and an effect delegate in sync with its orientation,
 * layout direction and selected or normal info.
 */
public final class OrientedLayoutNode extends CompositeNode implements LocalReaderNode, Finishable {
    public boolean selected;

    public NodeInfo normalInfo;

    /**
     * finish clears this when the page-size local changes. While it is null and the node is
     * selected, ensureDelegate adds no effect node.
     */
    public NodeInfo selectedInfo;

    public Measurer measurer;

    public Orientation orientation;

    public ScopeOwner placement;

    public InsetSpec insets;

    public boolean enabled;

    /**
     * Holds the result of isLayoutLtrOrVertical. It is false only for a horizontal orientation in
     * a right-to-left layout.
     */
    public boolean isMirrored;

    /**
     * The EffectNode currently added as a delegate, or null when none is active.
     */
    public NodeDelegate currentDelegate;

    public InnerNode innerNode;

    public ConstraintSpec constraints;

    /**
     * The last PageSize read from PageSizeLocal in finish, kept for detecting changes.
     */
    public PageSize resolvedLocal;

    public final void updateState(
            NodeInfo info,
            ConstraintSpec constraints,
            InsetSpec insets,
            ScopeOwner placement,
            Orientation orientation,
            Measurer measurer,
            boolean selected,
            boolean enabled) {
        boolean delegateConfigChanged;
        boolean infoChanged;
        this.measurer = measurer;
        this.orientation = orientation;
        if (this.selected != selected) {
            this.selected = selected;
            delegateConfigChanged = true;
        } else {
            delegateConfigChanged = false;
        }
        if (!KotlinUtils.areEqual(this.normalInfo, info)) {
            this.normalInfo = info;
            infoChanged = true;
        } else {
            infoChanged = false;
        }
        // A selection flip always rebuilds the effect delegate. A changed normalInfo rebuilds it
        // only when not selected, because the selected state uses selectedInfo instead.
        if (delegateConfigChanged || (infoChanged && !selected)) {
            NodeDelegate delegate = this.currentDelegate;
            if (delegate != null) {
                removeDelegate(delegate);
            }
            this.currentDelegate = null;
            ensureDelegate();
        }
        this.enabled = enabled;
        this.insets = insets;
        this.placement = placement;
        this.constraints = constraints;
        // The direction flag is recomputed here because orientation was just reassigned.
        this.isMirrored = isLayoutLtrOrVertical();
        InnerNode inner = this.innerNode;
        if (inner != null) {
            inner.update(selected ? this.selectedInfo : this.normalInfo, constraints, insets, placement, orientation, measurer, enabled, isMirrored);
        }
    }

    public final boolean isLayoutLtrOrVertical() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        // The layout node is read only while attached. Before that, Ltr is assumed, so the result
        // is true.
        if (isAttached) {
            layoutDirection = UiUtils.getLayoutNode(this).layoutDirection;
        }
        Orientation orientation = this.orientation;
        // Rtl with Horizontal gives false. Rtl with Vertical, or any Ltr case, gives true.
        return layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical;
    }

    @Override
    public final void finish() {
        PageSize pageSize = (PageSize) Checks.readLocal(this, PageSizeLocal.KEY);
        // A new page size invalidates selectedInfo, rebuilds the effect delegate and updates the
        // inner node. An equal value changes nothing.
        if (!KotlinUtils.areEqual(pageSize, this.resolvedLocal)) {
            this.resolvedLocal = pageSize;
            this.selectedInfo = null;
            NodeDelegate delegate = this.currentDelegate;
            if (delegate != null) {
                removeDelegate(delegate);
            }
            this.currentDelegate = null;
            ensureDelegate();
            InnerNode inner = this.innerNode;
            if (inner != null) {
                Measurer measurer = this.measurer;
                Orientation orientation = this.orientation;
                boolean mirrored = this.isMirrored;
                InsetSpec insets = this.insets;
                ScopeOwner scopeOwner = this.placement;
                inner.update(this.selected ? this.selectedInfo : this.normalInfo, this.constraints, insets, scopeOwner, orientation, measurer, this.enabled, mirrored);
            }
        }
    }

    public final void ensureDelegate() {
        NodeInfo activeInfo;
        NodeDelegate delegate = this.currentDelegate;
        if (delegate == null) {
            // When selected, SwitchAction(1, this) runs under observeReads before selectedInfo is
            // read.
            if (this.selected) {
                ColorUtilsKt.observeReads(this, new SwitchAction(1, this));
            }
            if (this.selected) {
                activeInfo = this.selectedInfo;
            } else {
                activeInfo = this.normalInfo;
            }
            NodeInfo info = activeInfo;
            if (info != null) {
                EffectNode effectNode = info.node;
                // An effect node that is already attached is not added, and currentDelegate stays
                // null.
                if (!effectNode.node.isAttached) {
                    addDelegate(effectNode);
                    this.currentDelegate = effectNode;
                    return;
                }
                return;
            }
            return;
        }
        // An existing delegate whose node is detached, as after onDetach, is added back without
        // being rebuilt.
        if (!((EffectNode) delegate).node.isAttached) {
            addDelegate(delegate);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        this.isMirrored = isLayoutLtrOrVertical();
        ensureDelegate();
        // The InnerNode is created once per instance. Later attaches reuse it, and later changes
        // reach it through update.
        if (this.innerNode == null) {
            Measurer measurer = this.measurer;
            NodeInfo info = this.selected ? this.selectedInfo : this.normalInfo;
            InsetSpec insets = this.insets;
            Orientation orientation = this.orientation;
            boolean enabled = this.enabled;
            boolean isMirrored = this.isMirrored;
            ConstraintSpec constraints = this.constraints;
            ScopeOwner scopeOwner = this.placement;
            InnerNode inner = new InnerNode(info, constraints, insets, scopeOwner, orientation, measurer, enabled, isMirrored);
            addDelegate(inner);
            this.innerNode = inner;
        }
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean ltrOrVertical = isLayoutLtrOrVertical();
        // Only a change of the flag triggers updateState. It is fed the stored values, so
        // selection and info stay equal and the effect delegate is not rebuilt.
        if (this.isMirrored != ltrOrVertical) {
            this.isMirrored = ltrOrVertical;
            Measurer measurer = this.measurer;
            Orientation orientation = this.orientation;
            ScopeOwner scopeOwner = this.placement;
            boolean selected = this.selected;
            NodeInfo info = this.normalInfo;
            boolean enabled = this.enabled;
            InsetSpec insets = this.insets;
            ConstraintSpec constraints = this.constraints;
            updateState(info, constraints, insets, scopeOwner, orientation, measurer, selected, enabled);
        }
    }

    @Override
    public final void onDetach() {
        // The delegate is removed but currentDelegate is kept, so ensureDelegate on the next
        // attach adds the same node back.
        NodeDelegate delegate = this.currentDelegate;
        if (delegate != null) {
            removeDelegate(delegate);
        }
    }
}
