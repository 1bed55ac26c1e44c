/*
 * Moves a text selection packed into one long, whose low 32 bits are the current offset and whose
 * high 32 bits are read by extendSelection. A move reads the offset through getCurrentOffset,
 * which checks it with the GradientStop mapper, asks the layout or a word or grapheme helper for a
 * new offset, and writes a collapsed range back with setSelection; callers read the result from
 * selection. Every move method clears editorState.cachedX, while getVerticalMoveOffset fills it
 * only when empty, so repeated vertical moves keep one x. Without a layout, the line and word
 * lookups return null.
 */
package com.garvira;

import androidx.compose.ui.geometry.Rect;

import java.util.List;

/**
 * Moves the selection of a text field through its text and layout.
 */
public final class SelectionNavigator {
    public final long initialSelection;
    public final MediaMetadata originalText;
    public final LayoutResult layout;
    public final GradientStop mapper;
    public final EditorState editorState;
    public final LayoutState layoutResult;
    public final MediaMetadata text;
    public final TextValue textField;
    public long selection;

    /**
     * layoutState may be null, which leaves layout null. selection starts equal to
     * initialSelection, and only selection changes afterwards.
     */
    public SelectionNavigator(TextValue textValue, GradientStop gradientStop, LayoutState layoutState, EditorState editorState) {
        MediaMetadata value = textValue.text;
        long range = textValue.selection;
        LayoutResult layoutResult = layoutState != null ? layoutState.layout : null;

        this.originalText = value;
        this.initialSelection = range;
        this.layout = layoutResult;
        this.mapper = gradientStop;
        this.editorState = editorState;
        this.selection = this.initialSelection;
        this.text = this.originalText;
        this.textField = textValue;
        this.layoutResult = layoutState;
    }

    public final void setSelection(int start, int end) {
        this.selection = CoreUtils.packRange(start, end);
    }

    /**
     * A collapsed selection yields the factory's single command, or null when the factory returns
     * null. Otherwise it returns an empty TextInsertCommand at 0 followed by a SetSelectionCommand
     * with both ends at IntSize.getMin of the selection.
     */
    public final List getSelectionPaths(Mapper commandFactory) {
        List list = null;
        if (IntSize.isCollapsed(this.selection)) {
            Applicable command = (Applicable) commandFactory.invoke(this);
            if (command != null) {
                list = LangUtils.listOf(command);
            }
            return list;
        }
        Applicable[] commands = new Applicable[2];
        commands[0] = new TextInsertCommand("", 0);
        commands[1] = new SetSelectionCommand(IntSize.getMin(this.selection), IntSize.getMin(this.selection));
        return ArrayUtils.listOf(commands);
    }

    /**
     * Finds the line holding IntSize.getMax of the selection and returns getLineLimit(line, true);
     * the mapper validates both the offset going in and the result coming out.
     */
    public final Integer getLineStart() {
        LayoutResult layout = this.layout;
        if (layout != null) {
            LineMetrics lines = layout.lines;
            int offset = IntSize.getMax(this.selection);
            GradientStop mapper = this.mapper;
            mapper.validateInput(offset);
            int result = lines.getLineLimit(lines.getLineForOffset(offset), true);
            mapper.validateResult(result);
            return result;
        }
        return null;
    }

    /**
     * Same pattern, starting from IntSize.getMin and returning layout.getLineBound for that line.
     */
    public final Integer getLineEnd() {
        final LayoutResult layout = this.layout;
        if (layout != null) {
            final int i = IntSize.getMin(this.selection);
            final GradientStop mapper = this.mapper;
            mapper.validateInput(i);
            final Integer i2 = Integer.valueOf(layout.getLineBound(layout.lines.getLineForOffset(i)));
            mapper.validateResult(i2);
            return i2;
        }
        return null;
    }

    /**
     * Scans forward from the current offset, clamping each lookup to the last character and taking
     * the low 32 bits of getWordBoundary as the candidate. A candidate not past the offset moves
     * the scan one step on, so at offset 5 a reported 5 leads to a try at 6. Running off the end
     * returns the text length.
     */
    public final Integer getNextWordBoundary() {
        LayoutResult layout = this.layout;
        if (layout != null) {
            int currentOffset = getCurrentOffset();
            while (currentOffset < this.originalText.text.length()) {
                int offset = this.text.text.length() - 1;
                if (currentOffset <= offset) {
                    offset = currentOffset;
                }
                long l = layout.getWordBoundary(offset);
                final int i = (int) (l & 0xFFFFFFFFL);
                if (i <= currentOffset) {
                    currentOffset++;
                } else {
                    Integer num = Integer.valueOf(i);
                    this.mapper.validateResult(num.intValue());
                    return num;
                }
            }
            return Integer.valueOf(this.originalText.text.length());
        } else {
            return null;
        }
    }

    /**
     * Mirror scan backward using the high 32 bits: a candidate not before the offset steps back
     * one, and reaching 0 returns 0.
     */
    public final Integer getPreviousWordBoundary() {
        LayoutResult layout = this.layout;
        if (layout != null) {
            int currentOffset = getCurrentOffset();
            while (currentOffset > 0) {
                int offset = this.text.text.length() - 1;
                if (currentOffset <= offset) {
                    offset = currentOffset;
                }
                long l = layout.getWordBoundary(offset);
                final int i = (int) (l >> 32);
                if (i >= currentOffset) {
                    currentOffset--;
                } else {
                    Integer num = Integer.valueOf(i);
                    this.mapper.validateResult(num.intValue());
                    return num;
                }
            }
            return Integer.valueOf(0);
        }
        return null;
    }

    /**
     * cachedX is set only when empty, so consecutive calls keep the first x. The target line is
     * the current line plus lineDelta: below 0 returns 0, and past the last line returns the text
     * length. y sits one unit above the target line's bottom, so the point falls on that line. An
     * x beyond the right edge in LTR text, or the left edge in RTL text, returns the line limit;
     * otherwise x (high 32 bits) and y (low 32 bits) are packed as raw float bits.
     */
    public final int getVerticalMoveOffset(final LayoutResult layout, final int lineDelta) {
        int currentOffset = this.getCurrentOffset();
        final EditorState editorState = this.editorState;
        if (editorState.cachedX == null) {
            editorState.cachedX = layout.getCursorRect(currentOffset).left;
        }
        final LineMetrics lines = layout.lines;
        final int line = lines.getLineForOffset(currentOffset) + lineDelta;
        if (line < 0) {
            return 0;
        }
        if (line >= lines.lineCount) {
            return this.text.text.length();
        }
        final float y = lines.getLineBottom(line) - 1;
        final Number number = editorState.cachedX;
        LangUtils.checkNotNull(number);
        final float value = number.floatValue();
        if ((this.isLtr() && value >= layout.getLineRight(line)) || (!this.isLtr() && value <= layout.getLineLeft(line))) {
            return lines.getLineLimit(line, true);
        }
        currentOffset = (lines.getOffsetForPosition((Float.floatToRawIntBits(y) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(value) << 32)));
        this.mapper.validateResult(currentOffset);
        return currentOffset;
    }

    /**
     * Works from layoutState rather than this.layout, and from textField.selection rather than the
     * moved selection. The low 32 bits of the box's getSize(), read as a float, give a height, and
     * y moves from the cursor top by lineDelta times that height; with no coordinates the rect is
     * ZERO and y stays at the cursor top.
     */
    public final int getVerticalOffset(LayoutState layoutState, int lineDelta) {
        Coordinates inner = layoutState.innerCoordinates;
        LayoutResult layoutResult = layoutState.layout;
        Rect bounds = null;
        Rect rect = Rect.ZERO;
        if (inner != null) {
            Coordinates outer = layoutState.outerCoordinates;
            if (outer != null) {
                bounds = outer.localBoundingBoxOf(inner, true);
            }
            rect = bounds == null ? Rect.ZERO : bounds;
        }
        long range = this.textField.selection;
        int i = (int) (range & 0xFFFFFFFFL);
        this.mapper.validateInput(i);

        Rect cursor = layoutResult.getCursorRect(i);
        float x = cursor.left;
        float y = cursor.top + (Float.intBitsToFloat((int) (rect.getSize() & 0xFFFFFFFFL)) * lineDelta);
        long position = (Float.floatToRawIntBits(y) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(x) << 32);
        int g = layoutResult.lines.getOffsetForPosition(position);
        this.mapper.validateResult(g);
        return g;
    }

    /**
     * With no layout the answer is true; otherwise only an Rtl paragraph direction at the current
     * offset gives false.
     */
    public final boolean isLtr() {
        LayoutResult layoutResult = this.layout;
        if (layoutResult != null) {
            return layoutResult.getParagraphDirection(this.getCurrentOffset()) != Direction.Rtl;
        } else {
            return true;
        }
    }

    /**
     * LTR text goes to moveForward, which uses AnimationRunner.getGraphemeStart; other text uses
     * getGraphemeEnd. A result of -1, or empty text, leaves the selection unchanged.
     */
    public final void moveRight() {
        EditorState editorState = this.editorState;
        editorState.cachedX = null;
        MediaMetadata text = this.text;
        if (text.text.length() > 0) {
            if (isLtr()) {
                moveForward();
                return;
            }
            editorState.cachedX = null;
            if (text.text.length() > 0) {
                int offset = AnimationRunner.getGraphemeEnd((int) (this.selection & 0xFFFFFFFFL), text.text);
                if (offset != -1) {
                    setSelection(offset, offset);
                }
            }
        }
    }

    /**
     * If findFollowing returns the starting offset and that is not the end of the text, the search
     * reruns one further on: at offset 4, a result of 4 triggers a search from 5.
     */
    public final void moveWordForward() {
        this.editorState.cachedX = null;
        String value = this.text.text;
        if (value.length() > 0) {
            int end = WordBoundaries.findFollowing(value, IntSize.getMax(this.selection));
            if (end == IntSize.getMax(this.selection) && end != value.length()) {
                end++;
                end = WordBoundaries.findFollowing(value, end);
            }
            setSelection(end, end);
        }
    }

    public final void moveForward() {
        this.editorState.cachedX = null;
        MediaMetadata text = this.text;
        if (text.text.length() > 0) {
            int offset = AnimationRunner.getGraphemeStart((int) (this.selection & 0xFFFFFFFFL), text.text);
            if (offset != -1) {
                setSelection(offset, offset);
            }
        }
    }

    /**
     * Mirror of moveWordForward from IntSize.getMin, stepping back one when findPreceding returns
     * the same offset above 0.
     */
    public final void moveWordBackward() {
        this.editorState.cachedX = null;
        String value = this.text.text;
        if (value.length() > 0) {
            int start = WordBoundaries.findPreceding(value, IntSize.getMin(this.selection));
            if (start == IntSize.getMin(this.selection) && start != 0) {
                start--;
                start = WordBoundaries.findPreceding(value, start);
            }
            setSelection(start, start);
        }
    }

    /**
     * The reverse pairing of moveRight: LTR text uses getGraphemeEnd, and other text goes to
     * moveForward.
     */
    public final void moveLeft() {
        EditorState editorState = this.editorState;
        editorState.cachedX = null;
        MediaMetadata text = this.text;
        if (text.text.length() > 0) {
            if (isLtr()) {
                editorState.cachedX = null;
                if (text.text.length() > 0) {
                    int offset = AnimationRunner.getGraphemeEnd((int) (this.selection & 0xFFFFFFFFL), text.text);
                    if (offset != -1) {
                        setSelection(offset, offset);
                        return;
                    }
                }
            } else {
                moveForward();
            }
        }
    }

    /**
     * Collapses to getLineStart's result; with no layout that is null and the selection stays.
     */
    public final void moveUp() {
        this.editorState.cachedX = null;
        if (this.text.text.length() > 0) {
            final Integer n = this.getLineStart();
            if (n != null) {
                final int intValue = n;
                this.setSelection(intValue, intValue);
            }
        }
    }

    /**
     * Collapses to getLineEnd's result, or stays put without a layout.
     */
    public final void moveDown() {
        this.editorState.cachedX = null;
        if (this.text.text.length() > 0) {
            final Integer n = this.getLineEnd();
            if (n != null) {
                final int intValue = n;
                this.setSelection(intValue, intValue);
            }
        }
    }

    // Keeps the start of the initial selection and the end of the current one.
    public final void extendSelection() {
        // Empty text leaves the selection unchanged. E.g. an initial high word of 2 and a current
        // low word of 7 give packRange(2, 7).
        if (this.text.text.length() > 0) {
            this.selection = CoreUtils.packRange((int) (this.initialSelection >> 32), (int) (this.selection & 0xFFFFFFFFL));
        }
    }

    /**
     * Every layout lookup in this class goes through here, so the mapper checks the low 32 bits
     * before they serve as an offset.
     */
    public final int getCurrentOffset() {
        final int offset = (int) (this.selection & 0xFFFFFFFFL);
        this.mapper.validateInput(offset);
        return offset;
    }
}
