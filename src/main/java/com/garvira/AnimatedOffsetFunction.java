/*
 * A one-argument function whose behavior is picked by kind. Kind 0 maps a transition segment to a
 * size animation spec, and any other kind maps a state to its packed size. Both resolve a state's
 * size the same way. The scope's current state uses the measured size, or the fallback offset
 * while that is unspecified. Any other state reads its entry in the transition's target size map.
 * Kind 0 passes initial and target sizes to the size transform's spec factory, and uses a default
 * spring spec when there is no transform or the factory returns null.
 */
package com.garvira;

public final class AnimatedOffsetFunction extends FunctionBase implements Mapper {
    public final int kind;
    public final ContentTransitionScope owner;
    public final long offset;

    public AnimatedOffsetFunction(ContentTransitionScope owner, long offset, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TransitionSegment segment = (TransitionSegment) obj;
                Object initialState = segment.getInitialState();
                ContentTransitionScope scope = this.owner;
                boolean startsAtCurrent = KotlinUtils.areEqual(initialState, scope.transition.getCurrentState());
                long targetSize = 0L;
                long initialSize;
                if (startsAtCurrent) {
                    // Uses the fallback size while the measured size is still unspecified.
                    initialSize = PackedSize.equalsPacked(scope.measuredSize, androidx.compose.animation.a.a) ? this.offset : scope.measuredSize;
                } else {
                    // A state with no entry in the size map counts as size 0; the target size
                    // below follows the same rule.
                    StateHolder initialEntry = (StateHolder) scope.transition.targetSizeMap.get(segment.getInitialState());
                    initialSize = initialEntry != null ? ((PackedSize) initialEntry.getValue()).packedValue : 0L;
                }
                StateHolder targetEntry = (StateHolder) scope.transition.targetSizeMap.get(segment.getTargetState());
                if (targetEntry != null) {
                    targetSize = ((PackedSize) targetEntry.getValue()).packedValue;
                }
                SizeTransformSpec sizeTransform = (SizeTransformSpec) scope.sizeTransformState.getValue();
                if (sizeTransform != null) {
                    // The factory receives the initial size first, then the target size. A null
                    // result falls through to the spring default.
                    SizeAnimationSpec spec = (SizeAnimationSpec) sizeTransform.specFactory.invoke(new PackedSize(initialSize), new PackedSize(targetSize));
                    if (spec != null) {
                        return spec;
                    }
                }
                return KotlinUtils.defaultSpringSpec(5, null);
            default:
                ContentTransitionScope currentScope = this.owner;
                long size;
                // Same lookup as the initial-size branch above, applied directly to the given
                // state instead of a segment's initial state.
                if (KotlinUtils.areEqual(obj, currentScope.transition.getCurrentState())) {
                    size = PackedSize.equalsPacked(currentScope.measuredSize, androidx.compose.animation.a.a) ? this.offset : currentScope.measuredSize;
                } else {
                    StateHolder entry = (StateHolder) currentScope.transition.targetSizeMap.get(obj);
                    size = entry != null ? ((PackedSize) entry.getValue()).packedValue : 0L;
                }
                return new PackedSize(size);
        }
    }
}
