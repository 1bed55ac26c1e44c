/*
 * Text-field measure policy that lays out the field's text through its TextDelegate and publishes
 * the result into TextFieldState. measure() reads the previous layout and reuses its
 * MultiParagraph when every layout-affecting input and the relevant constraints match; otherwise
 * it builds a new paragraph from freshly computed intrinsics. Only a changed result is stored,
 * clears layoutPending and notifies the callback and NothingIcons. Each pass then records a
 * minimum height and reports first and last baselines.
 */
package com.garvira;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    public final TextFieldState measureState;
    /**
     * Invoked with each new LayoutResult, but only when it differs from the previous one.
     */
    public final Mapper layoutCallback;
    public final InputSession placeableCache;
    public final OffsetMapping density;
    public final Density measureScope;
    /**
     * When 1, measure publishes one line's height as the minimum height, and otherwise it
     * publishes zero.
     */
    public final int maxLines;

    public MeasurePolicyImpl(TextFieldState textFieldState, Mapper mapper, InputSession inputSession, OffsetMapping offsetMapping, Density density, int i) {
        this.measureState = textFieldState;
        this.layoutCallback = mapper;
        this.placeableCache = inputSession;
        this.density = offsetMapping;
        this.measureScope = density;
        this.maxLines = i;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, List list, int i) {
        TextFieldState state = this.measureState;
        // layoutIntrinsics must run first so that intrinsics is populated, and the exception
        // covers the case where it is still null.
        state.textDelegate.layoutIntrinsics(intrinsicScope.getLayoutDirection());
        ParagraphIntrinsics intrinsics = state.textDelegate.intrinsics;
        if (intrinsics == null) {
            throw new IllegalStateException("layoutIntrinsics must be called first");
        }
        // Children and the height argument are ignored; the width is rounded up, so 120.2 yields
        // 121.
        return Flags.ceilToInt(intrinsics.getMaxIntrinsicWidth());
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long j) {
        TextFieldState state = this.measureState;
        Snapshot snapshot = SnapshotHelpers.currentSnapshot();
        Mapper readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getRoot();
        } else {
            readObserver = null;
        }
        // The read sits between makeCurrentNonObservable and a finally-guarded
        // restoreNonObservable, so the earlier snapshot and read observer are put back even if
        // getLayoutResult throws.
        Snapshot previousSnapshot = SnapshotHelpers.makeCurrentNonObservable(snapshot);
        LayoutResultHolder holder;
        try {
            holder = state.getLayoutResult();
        } finally {
            SnapshotHelpers.restoreNonObservable(snapshot, previousSnapshot, readObserver);
        }
        LayoutResult previousResult;
        if (holder != null) {
            previousResult = holder.value;
        } else {
            previousResult = null;
        }
        TextDelegate delegate = state.textDelegate;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        int overflow = delegate.overflow;
        boolean softWrap = delegate.softWrap;
        int maxLines = delegate.maxLines;
        LayoutResult result;
        // On the reuse path the code assigns result and breaks out of this labeled block, skipping
        // the fresh layout below.
        compute: {
            if (previousResult != null) {
                MultiParagraph paragraph = previousResult.multiParagraph;
                LayoutInput input = previousResult.input;
                AnnotatedText text = delegate.text;
                TextStyle style = delegate.style;
                List placeholders = delegate.placeholders;
                Density textDensity = delegate.density;
                FontResolver fontResolver = delegate.fontResolver;
                // Reuse is refused outright when the paragraph's resolved fonts have gone stale.
                if (!paragraph.intrinsics.hasStaleResolvedFonts()) {
                    AnnotatedText previousText = input.text;
                    long previousConstraints = input.constraints;
                    // the previous layout can be reused when nothing affecting it has changed
                    if (Equality.areEqual(previousText, text) && input.style.hasSameLayoutAffectingAttributes(style) && Equality.areEqual(input.placeholders, placeholders) && input.maxLines == maxLines && input.softWrap == softWrap && input.overflow == overflow
                            && Equality.areEqual(input.density, textDensity) && input.layoutDirection == layoutDirection && Equality.areEqual(input.fontResolver, fontResolver) && ConstraintsKit.minWidth(j) == ConstraintsKit.minWidth(previousConstraints)
                            && (!softWrap && overflow != 2 || ConstraintsKit.maxWidth(j) == ConstraintsKit.maxWidth(previousConstraints) && ConstraintsKit.maxHeight(j) == ConstraintsKit.maxHeight(previousConstraints))) {
                        // Min width must always match, but max width and height only need to match
                        // when text wraps or overflow is 2. With softWrap false and overflow 0, a
                        // max width change from 300 to 500 still reuses the old paragraph.
                        AnnotatedText inputText = input.text;
                        TextStyle delegateStyle = delegate.style;
                        List inputPlaceholders = input.placeholders;
                        int inputMaxLines = input.maxLines;
                        boolean inputSoftWrap = input.softWrap;
                        int inputOverflow = input.overflow;
                        Density inputDensity = input.density;
                        LayoutDirection inputDirection = input.layoutDirection;
                        FontResolver inputFontResolver = input.fontResolver;
                        // The new input keeps the old text, placeholders and settings but takes
                        // the delegate's current style and the new constraints j. The style was
                        // compared only on layout-affecting attributes, so its other changes flow
                        // through here.
                        LayoutInput newInput = new LayoutInput(inputText, delegateStyle, inputPlaceholders, inputMaxLines, inputSoftWrap, inputOverflow, inputDensity, inputDirection, inputFontResolver, j);
                        int width = Flags.ceilToInt(paragraph.width);
                        // Width goes in the high 32 bits and height in the low 32, then constrain
                        // clamps the pair to j, so a 120.3 by 40.0 paragraph packs as 121 and 40.
                        long size = ConstraintsMath.constrain(j, Flags.ceilToInt(paragraph.height) & 0xffffffffL | (long) width << 32);
                        result = new LayoutResult(newInput, paragraph, size);
                        break compute;
                    }
                }
            }
            delegate.layoutIntrinsics(layoutDirection);
            int minWidth = ConstraintsKit.minWidth(j);
            int maxWidth;
            // Width is unbounded when the text neither wraps nor uses overflow 2, or when j has no
            // bounded width.
            if (!softWrap && overflow != 2 || !ConstraintsKit.hasBoundedWidth(j)) {
                maxWidth = Integer.MAX_VALUE;
            } else {
                maxWidth = ConstraintsKit.maxWidth(j);
            }
            // A non-wrapping overflow-2 layout is limited to one line, and otherwise the
            // delegate's maxLines applies.
            int lines = !softWrap && overflow == 2 ? 1 : maxLines;
            // With flexible width the paragraph takes its max intrinsic width clamped into
            // minWidth..maxWidth: an intrinsic 250 within 100..200 gives 200, and within 100..MAX
            // gives 250.
            if (minWidth != maxWidth) {
                ParagraphIntrinsics intrinsics = delegate.intrinsics;
                if (intrinsics == null) {
                    throw new IllegalStateException("layoutIntrinsics must be called first");
                }
                maxWidth = CommonKit.coerceIn(Flags.ceilToInt(intrinsics.getMaxIntrinsicWidth()), minWidth, maxWidth);
            }
            ParagraphIntrinsics intrinsics = delegate.intrinsics;
            if (intrinsics == null) {
                throw new IllegalStateException("layoutIntrinsics must be called first");
            }
            long paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, ConstraintsKit.maxHeight(j));
            int delegateOverflow = delegate.overflow;
            MultiParagraph paragraph = new MultiParagraph(intrinsics, paragraphConstraints, lines, delegateOverflow);
            long size = ConstraintsMath.constrain(j, (long) Flags.ceilToInt(paragraph.width) << 32 | Flags.ceilToInt(paragraph.height) & 0xffffffffL);
            // Unlike the reuse path, this input takes every value from the delegate.
            LayoutInput input = new LayoutInput(delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap, delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, j);
            result = new LayoutResult(input, paragraph, size);
        }
        long packedSize = result.size;
        Number width = (int) (packedSize >> 32);
        Number height = (int) (packedSize & 0xffffffffL);
        int widthValue = width.intValue();
        int heightValue = height.intValue();
        // State is written and listeners notified only when the result changed, and existing
        // coordinates carry over into the new holder.
        if (!Equality.areEqual(previousResult, result)) {
            LayoutCoordinates coordinates = holder != null ? holder.coordinates : null;
            LayoutResultHolder newHolder = new LayoutResultHolder(result, coordinates);
            state.layoutResultState.setValue(newHolder);
            state.layoutPending = false;
            this.layoutCallback.invoke(result);
            NothingIcons.notifyLayoutChanged(state, this.placeableCache, this.density);
        }
        // The minimum height is published on every measure, not only when the result changed.
        int lineHeight = this.maxLines == 1 ? Flags.ceilToInt(result.multiParagraph.getLineHeight(0)) : 0;
        float minHeight = this.measureScope.toDp(lineHeight);
        state.minHeightState.setValue(new DpValue(minHeight));
        // First and last baselines are rounded to whole pixels and reported as alignment lines
        // with the layout.
        MerchantProfilePair[] baselines = new MerchantProfilePair[2];
        AlignmentLine firstLine = Baselines.FIRST;
        Integer firstBaseline = Math.round(result.firstBaseline);
        baselines[0] = new MerchantProfilePair(firstLine, firstBaseline);
        AlignmentLine lastLine = Baselines.LAST;
        Integer lastBaseline = Math.round(result.lastBaseline);
        baselines[1] = new MerchantProfilePair(lastLine, lastBaseline);
        return scope.layout(widthValue, heightValue, MapUtils.mapOf(baselines), new NavOptionsBuilder2(16));
    }
}
