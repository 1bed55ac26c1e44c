/*
 * A no-argument callback bound to a ClickableNode, where kind selects the work. Kind 0 reads the
 * indication factory from the node's local and swaps the node's indication delegate when the
 * factory differs. Any other kind runs the node's click handler and returns true instead of Unit.
 */
package com.garvira;

import kotlin.jvm.functions.Function0;

public final class IndicationUpdater implements Function0 {
    public final int kind;
    public final ClickableNode owner;

    public IndicationUpdater(ClickableNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ClickableNode node = this.owner;
                IndicationFactory factory = (IndicationFactory) Checks.readLocal(node, IndicationLocal.KEY);
                // A missing factory is reported through LazyGridLogKt.fail with a message that
                // describes the supported IndicationNodeFactory path.
                if (factory == null) {
                    LazyGridLogKt.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: " + factory);
                }
                IndicationFactory previous = node.indicationFactory;
                node.indicationFactory = factory;
                // When there was no previous factory, the new one is only stored. A later,
                // different factory tears down the old indication node and creates a new one.
                if (previous != null && !KotlinUtils.areEqual(factory, previous)) {
                    NodeDelegate indicationNode = node.indicationNode;
                    // The node is recreated when one exists or when creation is not deferred. A
                    // deferred node that was never created is left alone.
                    if (indicationNode != null || !node.indicationDeferred) {
                        if (indicationNode != null) {
                            node.removeDelegate(indicationNode);
                        }
                        node.indicationNode = null;
                        node.createIndicationNode();
                    }
                }
                break;
            default:
                this.owner.onClick.invoke();
                return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
