/*
 * Static helpers for a Jetpack Compose Android app. The composable screens (content detail,
 * search, quality picker, num pad, menu and payment rows, related movies, network image, watch
 * route) share one pattern. Each opens a restart group and folds per-argument change checks into
 * dirty bit masks, then either emits layout nodes or skips. Each then registers a recompose lambda
 * with the same arguments. The focus helpers run one-dimensional search over modifier node chains:
 * backwardFocusSearch and forwardFocusSearch dispatch on focus state and call searchChildren and
 * generateAndSearchChildren, which call back into them. The rest walk ancestors or subtrees for
 * keyed traversable nodes and cover XML parsing, MediaFormat keys, view tags, byte escaping and
 * navigation lookups.
 */
package com.garvira;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import uz.yangi.yangitvsmart.R;
import uz.yangi.yangitvsmart.data.models.content_detail.ContentDetailResponse;
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort;
import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory;
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData;
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchWindowState;

/**
 * Holds only static members, so callers use Routing.method directly and no instance state is
 * shared between helpers. networkImage, menuItem and getNavigatorName do cache objects, but in
 * static fields of other classes.
 */
public abstract class Routing {

    // UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNonContinuationByte(byte value) {
        // Example: 0x41 is 65 and returns true, 0xBF is -65 and returns false, and 0xC0 is -64 and
        // returns true. So ASCII and lead bytes pass while every continuation byte fails.
        return value > -65;
    }

    /**
     * Returns true only for a node that has its own lookaheadRoot and either has no parent, has a
     * parent without a lookaheadRoot, or is flagged detachedFromParentLookahead. A node without
     * lookaheadRoot returns false whatever its parent holds.
     */
    public static final boolean isOutermostLookaheadRoot(ScrollHandle node) {
        if (node.lookaheadRoot != null) {
            ScrollHandle parent = node.getParent();
            // The conditional yields null both when there is no parent and when the parent has no
            // lookaheadRoot, so both cases count as outermost.
            if ((parent != null ? parent.lookaheadRoot : null) == null || node.layoutDelegate.detachedFromParentLookahead) {
                return true;
            }
        }
        return false;
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG. The element name is compared with String.equals, so
     * the match is case-sensitive.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    /**
     * -1 means the caller has no value for this key, so the key is left unset rather than written
     * as -1. Any other int, including 0 and other negatives, is stored.
     */
    public static void setIntegerIfPresent(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    // Collects the focusable children, sorts them and searches them from the last one.
    public static final boolean searchChildrenBackward(FocusTargetNode focusNode, FocusPredicate onFound) {
        // Found focus targets collect here. The array starts with 16 slots and grows on demand,
        // and only the first count entries are meaningful.
        Object[] children = new FocusTargetNode[16];
        // The walk needs an attached node; Precondition.check is called with the message when it
        // is not, before any child is read.
        if (!focusNode.node.isAttached) {
            Precondition.check("visitChildren called on an unattached node");
        }
        // Depth-first work stack of modifier nodes still to inspect. Entries are popped from the
        // end, so the most recently pushed is visited first.
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = focusNode.node;
        ModifierNode child = self.child;
        // If the node has no child in its own chain, its children are pushed through
        // dispatchChildren; otherwise the walk starts at self.child.
        if (child == null) {
            UiUtils.dispatchChildren(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            // Bit 0x400 marks focus-target kinds. When a popped entry's aggregate lacks it,
            // nothing from this entry down can match, so only its children are queued.
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                UiUtils.dispatchChildren(stack, current);
                continue;
            }
            // Walks down the chain to the first node that carries bit 0x400 itself. The break
            // after the inner loop means one such node per popped entry is handled and nothing
            // below it in this chain is queued.
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    NodeStack branches = null;
                    while (current != null) {
                        // A FocusTargetNode is recorded and not descended into, so only the
                        // nearest focus targets below focusNode are collected, not targets nested
                        // inside them.
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            // Capacity doubles, or jumps to the needed size if that is larger.
                            // With 16 slots full, the 17th target makes a 32-slot array and copies
                            // the 16 old entries into it.
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        // On the second match, the first delegate (still held in
                                        // current) is moved to branches as well. current is
                                        // cleared so that delegate is not pushed twice.
                                        if (branches == null) {
                                            branches = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            // Exactly one match: loop again on that delegate without allocating
                            // branches.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // After a target, a node with no matching delegate, or several matches, a
                        // pending branch (if any) becomes current. When none is left the inner
                        // loop ends.
                        current = UiUtils.getLastOrNull(branches);
                    }
                    break;
                }
            }
        }
        // Sorting [0, count) with FocusComparators.BY_POSITION gives the positional order that the
        // loop below walks in reverse.
        ArrayUtils.sortRange(children, FocusComparators.BY_POSITION, 0, count);
        // Candidates are tried from the last sorted index down to 0. A count of 0 makes index -1,
        // so no candidate is tried and the method returns false.
        int index = count - 1;
        if (index < children.length) {
            for (; index >= 0; index--) {
                FocusTargetNode candidate = (FocusTargetNode) children[index];
                // A candidate rejected by NothingIcons.isEligible is passed over. For the others,
                // backwardFocusSearch runs recursively, and the first success returns true without
                // trying the rest.
                if (NothingIcons.isEligible(candidate) && backwardFocusSearch(candidate, onFound)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Collects the focusable children, sorts them and searches them from the first one.
    public static final boolean searchChildrenForward(FocusTargetNode focusNode, FocusPredicate onFound) {
        // Gathers the same nearest focus targets as searchChildrenBackward, with the same stack
        // walk, array growth and delegate branching.
        Object[] children = new FocusTargetNode[16];
        if (!focusNode.node.isAttached) {
            Precondition.check("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = focusNode.node;
        ModifierNode child = self.child;
        if (child == null) {
            UiUtils.dispatchChildren(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                UiUtils.dispatchChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    NodeStack branches = null;
                    while (current != null) {
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = UiUtils.getLastOrNull(branches);
                    }
                    break;
                }
            }
        }
        // Same positional sort, but candidates are tried from index 0 upward, so the earliest
        // eligible one in sorted order is searched first.
        ArrayUtils.sortRange(children, FocusComparators.BY_POSITION, 0, count);
        for (int index = 0; index < count; index++) {
            FocusTargetNode candidate = (FocusTargetNode) children[index];
            // forwardFocusSearch descends into each eligible candidate and may call onFound there;
            // the first true result ends the loop.
            if (NothingIcons.isEligible(candidate) && forwardFocusSearch(candidate, onFound)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remembers a saveable holder for the calling composable. The HolderFactory initializer is
     * created once and kept in the slot table. rememberSaveableWithSaver restores or builds the
     * holder with SaveableHolder.SAVER, and parentRegistry is refreshed from the registry
     * composition local on every call.
     */
    public static final SaveableHolder rememberStateHolder(Session session) {
        session.startReplaceableGroup(1967008021);
        Object[] inputs = new Object[0];
        Object remembered = session.rememberedValue();
        // The factory is built only when the slot is still empty, so recompositions reuse the same
        // initializer object.
        if (remembered == EmptySlot.INSTANCE) {
            remembered = new HolderFactory(1);
            session.updateRememberedValue(remembered);
        }
        ComposeLayoutFactory init = (ComposeLayoutFactory) remembered;
        SaveableHolder holder = (SaveableHolder) MeasureSpacer.rememberSaveableWithSaver(inputs, SaveableHolder.SAVER, init, session, 384);
        // Reassigned on each composition, so the holder refers to the registry currently provided
        // above this call site.
        holder.parentRegistry = (SaveableRegistry) session.consume(SaveableRegistryLocal.LOCAL);
        // Closes the replaceable group opened with key 1967008021; both calls must stay paired or
        // the slot table goes out of step.
        session.endGroup(false);
        return holder;
    }

    /**
     * Sets slots from fromIndex up to, but not including, toIndex to null. When fromIndex >=
     * toIndex nothing changes, and an out-of-range index throws ArrayIndexOutOfBoundsException.
     * Example: clearRange(a, 1, 3) on [x, y, z, w] leaves [x, null, null, w].
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        KotlinUtils.checkNotNullParameter(array, "<this>");
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Looks for the next focus target after focusedChild (direction 1) or before it (direction 2)
     * among focusNode's nearest focus-target children in positional order, and searches inside
     * each candidate. Going backward with no candidate found, focusNode itself may be passed to
     * onFound if it can take focus and has a focus-target ancestor.
     */
    public static final boolean searchChildren(FocusTargetNode focusNode, FocusTargetNode focusedChild, int direction, FocusPredicate onFound) {
        // Only a parent whose state is ActiveParent has a focused child to search from; any other
        // state throws before collection starts.
        if (focusNode.getFocusState() != FocusState.ActiveParent) {
            throw new IllegalStateException("This function should only be used within a parent that has focus.");
        }
        // The collection phase matches searchChildrenBackward, so children holds the same
        // candidates sorted the same way.
        Object[] children = new FocusTargetNode[16];
        if (!focusNode.node.isAttached) {
            Precondition.check("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = focusNode.node;
        ModifierNode child = self.child;
        if (child == null) {
            UiUtils.dispatchChildren(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        ModifierNode found;
        while (true) {
            int size = stack.size;
            found = null;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                UiUtils.dispatchChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    NodeStack branches = null;
                    while (current != null) {
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = UiUtils.getLastOrNull(branches);
                    }
                    break;
                }
            }
        }
        ArrayUtils.sortRange(children, FocusComparators.BY_POSITION, 0, count);
        // Direction 1 takes the forward branch below. Any value other than 1 or 2 throws here,
        // after collection but before any candidate is searched.
        if (direction != 1) {
            if (direction != 2) {
                throw new IllegalStateException("This function should only be used for 1-D focus search");
            }
            // Backward pass from range.last down to range.first. A candidate is tried only after
            // focusedChild has been seen, and the flag is set after the check, so focusedChild is
            // not tried at its own index. Example: sorted [A, B, C] with B focused tries only A.
            IndexRange range = IntRangeKt.indexRange(0, count);
            int first = range.first;
            int last = range.last;
            // With no children, first exceeds last and the loop is skipped.
            if (first <= last) {
                int passedFocused = 0;
                while (true) {
                    if (passedFocused != 0) {
                        FocusTargetNode candidate = (FocusTargetNode) children[last];
                        if (NothingIcons.isEligible(candidate) && backwardFocusSearch(candidate, onFound)) {
                            return true;
                        }
                    }
                    // Once the element equals focusedChild, the flag stays set for every remaining
                    // index.
                    if (KotlinUtils.areEqual(children[last], focusedChild)) {
                        passedFocused = 1;
                    }
                    // The loop ends after processing index first, so last does not go below first.
                    if (last == first) {
                        break;
                    }
                    last--;
                }
            }
        } else {
            // Forward pass mirrors the backward one from range.first upward: with sorted [A, B, C]
            // and B focused, only C is tried.
            IndexRange range = IntRangeKt.indexRange(0, count);
            int first = range.first;
            int last = range.last;
            if (first <= last) {
                int passedFocused = 0;
                while (true) {
                    if (passedFocused != 0) {
                        FocusTargetNode candidate = (FocusTargetNode) children[first];
                        if (NothingIcons.isEligible(candidate) && forwardFocusSearch(candidate, onFound)) {
                            return true;
                        }
                    }
                    if (KotlinUtils.areEqual(children[first], focusedChild)) {
                        passedFocused = 1;
                    }
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
        }
        // The parent is considered only in the backward direction, and only when its focus
        // properties allow focus; the forward direction falls through to false.
        if (direction != 1 && focusNode.getFocusProperties().canFocus) {
            if (!focusNode.node.isAttached) {
                Precondition.check("visitAncestors called on an unattached node");
            }
            // Ancestor walk starting at the parent of focusNode's own node and climbing through
            // layout nodes, looking for the nearest FocusTargetNode above.
            ModifierNode ancestor = focusNode.node.parent;
            ScrollHandle layoutNode = UiUtils.getLayoutNode(focusNode);
            search: while (layoutNode != null) {
                // A layout node whose head aggregate lacks bit 0x400 holds no focus-target node in
                // its chain, so that chain is not scanned.
                if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                    for (; ancestor != null; ancestor = ancestor.parent) {
                        if ((ancestor.kindSet & 0x400) != 0) {
                            ModifierNode current = ancestor;
                            NodeStack branches = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    // The first FocusTargetNode ends the labelled loop. Only
                                    // whether one exists is used below; the node itself is not
                                    // passed on.
                                    found = current;
                                    break search;
                                }
                                if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new NodeStack(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = UiUtils.getLastOrNull(branches);
                            }
                        }
                    }
                }
                // Moves up one layout node and resumes at its nodes.parent. With no parent layout
                // node or no chain, ancestor becomes null and the outer loop ends at its next
                // check.
                layoutNode = layoutNode.getParent();
                if (layoutNode != null) {
                    NodeChain chain = layoutNode.nodes;
                    if (chain != null) {
                        ancestor = (ParentNode) chain.parent;
                        continue;
                    }
                }
                ancestor = null;
            }
            // Without a focus-target ancestor, the parent is not offered and the search fails.
            if (found == null) {
                return false;
            }
            // onFound receives focusNode, the parent being left, not the ancestor that was found;
            // its Boolean result becomes the search result.
            return (Boolean) onFound.invoke(focusNode);
        }
        return false;
    }

    /**
     * Each byte array is wrapped, not copied, into a ByteBuffer and stored under a key built by
     * ExceptionFactory.concat from the index and the prefix "csd-". List order decides the index,
     * an empty list sets nothing, and an element that is not a byte[] throws ClassCastException.
     */
    public static void setCodecSpecificData(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            format.setByteBuffer(ExceptionFactory.concat(i, "csd-"), ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    /**
     * Reads the string through the Resources object consumed from the composition, so the value
     * reflects the resources provided above this call. An unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static final String stringResource(int id, Session session) {
        return ((Resources) session.consume(AndroidCompositionLocals_androidKt.c)).getString(id);
    }

    /**
     * getString receives a copy of formatArgs made with Arrays.copyOf, not the caller's array, and
     * formats the resource string with it.
     */
    public static final String stringResourceWithArgs(int id, Object[] formatArgs, Session session) {
        return ((Resources) session.consume(AndroidCompositionLocals_androidKt.c)).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Calls block for each ancestor PrefetchNode whose getKey equals key, visiting ancestors
     * layout node by layout node from the nearest upward. A false result from block stops the
     * whole walk. key must not be null, because equals is called on it for every traversable node
     * met.
     */
    public static final void forEachAncestorByKey(NodeHolder holder, Object key, Mapper block) {
        ModifierNode self = (ModifierNode) holder;
        if (!self.node.isAttached) {
            Precondition.check("visitAncestors called on an unattached node");
        }
        ModifierNode ancestor = self.node.parent;
        ScrollHandle layoutNode = UiUtils.getLayoutNode(holder);
        while (layoutNode != null) {
            // Bit 0x40000 marks traversable nodes. A layout node whose head aggregate lacks it
            // cannot hold any, so its chain is passed over.
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ModifierNode current = ancestor;
                        NodeStack branches = null;
                        while (current != null) {
                            boolean isTraversable = current instanceof PrefetchNode;
                            boolean proceed = true;
                            if (isTraversable) {
                                PrefetchNode traversable = (PrefetchNode) current;
                                // Only an equal key runs block; for any other key proceed stays
                                // true and the walk continues.
                                if (key.equals(traversable.getKey())) {
                                    proceed = (Boolean) block.invoke(traversable);
                                }
                                // Returning here means no further ancestor, in this or any higher
                                // layout node, is visited.
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = UiUtils.getLastOrNull(branches);
                        }
                    }
                }
            }
            // Climbs as searchChildren does: the parent layout node's nodes.parent is the next
            // ancestor, and running out of layout nodes ends the loop.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.nodes;
                if (chain != null) {
                    ancestor = (ParentNode) chain.parent;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Like forEachAncestorByKey, but the key comes from holder and is compared with areEqual, so
     * null keys can match. A match also needs the same runtime class as holder, and block
     * returning false stops the walk.
     */
    public static final void forEachAncestorByKeyAndType(PrefetchNode holder, Mapper block) {
        ModifierNode self = (ModifierNode) holder;
        if (!self.node.isAttached) {
            Precondition.check("visitAncestors called on an unattached node");
        }
        ModifierNode ancestor = self.node.parent;
        ScrollHandle layoutNode = UiUtils.getLayoutNode(holder);
        while (layoutNode != null) {
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ModifierNode current = ancestor;
                        NodeStack branches = null;
                        while (current != null) {
                            boolean isTraversable = current instanceof PrefetchNode;
                            boolean proceed = true;
                            if (isTraversable) {
                                PrefetchNode traversable = (PrefetchNode) current;
                                // Both tests must pass: a node of another class with an equal key
                                // is passed over, and so is a node of the same class with a
                                // different key.
                                if (KotlinUtils.areEqual(holder.getKey(), traversable.getKey()) && holder.getClass() == traversable.getClass()) {
                                    proceed = (Boolean) block.invoke(traversable);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = UiUtils.getLastOrNull(branches);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.nodes;
                if (chain != null) {
                    ancestor = (ParentNode) chain.parent;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Visits holder's subtree depth-first and calls block for each PrefetchNode with the same key
     * and runtime class as holder, letting block steer the walk through its TraversalResult.
     * Traversable nodes that do not match are treated as ContinueTraversal.
     */
    public static final void traverseSubtreeWithKey(PrefetchNode holder, Mapper block) {
        ModifierNode self = (ModifierNode) holder;
        if (!self.node.isAttached) {
            Precondition.check("visitSubtreeIf called on an unattached node");
        }
        // The work stack is seeded as in the focus collectors: holder's own child in the chain, or
        // its dispatched children when it has none.
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode start = self.node;
        ModifierNode child = start.child;
        if (child == null) {
            UiUtils.dispatchChildren(stack, start);
        } else {
            stack.add(child);
        }
        nodes: while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            ModifierNode entry = (ModifierNode) stack.removeAt(size);
            // Only entries whose aggregate carries bit 0x40000 are scanned. A popped entry whose
            // walk is neither cancelled nor skipped still has its children queued at the bottom of
            // the loop.
            if ((entry.aggregateChildKindSet & 0x40000) != 0) {
                // Unlike the focus collectors, this loop does not stop at the first matching node
                // of the chain; each node carrying the bit is checked in turn.
                for (ModifierNode link = entry; link != null; link = link.child) {
                    if ((link.kindSet & 0x40000) != 0) {
                        ModifierNode current = link;
                        NodeStack branches = null;
                        while (current != null) {
                            if (current instanceof PrefetchNode) {
                                PrefetchNode traversable = (PrefetchNode) current;
                                TraversalResult result;
                                if (KotlinUtils.areEqual(holder.getKey(), traversable.getKey()) && holder.getClass() == traversable.getClass()) {
                                    result = (TraversalResult) block.invoke(traversable);
                                } else {
                                    result = TraversalResult.ContinueTraversal;
                                }
                                // CancelTraversal returns at once and leaves queued entries
                                // unvisited.
                                if (result == TraversalResult.CancelTraversal) {
                                    return;
                                }
                                // SkipSubtreeAndContinueTraversal jumps to the next stack entry.
                                // That skips the rest of this chain and the dispatchChildren call,
                                // so nothing below the matched node is visited.
                                if (result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                                    continue nodes;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = UiUtils.getLastOrNull(branches);
                        }
                    }
                }
            }
            // Queues the entry's children; reached only when block neither cancelled nor skipped
            // during this entry.
            UiUtils.dispatchChildren(stack, entry);
        }
    }

    /**
     * Composable for the content detail route. It picks a layout from uiState: a progress box for
     * IdleState, detail content for SuccessState, an error view for ErrorMessage, or a second
     * progress box for LoadingIdle. A confirm dialog is drawn over it while a saved dialogVisible
     * flag is true. Change checks fill two dirty masks, which decide whether the body may be
     * skipped and are repacked for the child calls.
     */
    public static final void contentDetailScreen(
            Modifier modifier, ApiResult uiState, ApiResult relatedState,
            ApiResult favoritesState, boolean isInFavorite, Integer minutesWatched,
            Mapper relatedMoviePressed, Mapper onActorPressed, Mapper genrePressed,
            boolean isPremium, ComposeLayoutFactory favoritesPressed,
            ComposeLayoutFactory watchPressed, boolean refreshing,
            ComposeLayoutFactory tryAgainPressed, ComposeLayoutFactory onNavigateUp,
            Session session, int changed
    ) {
        AlignmentOption center = Alignments.CENTER;
        // Parameters that must not be null are checked before the restart group is opened.
        KotlinUtils.checkNotNullParameter(uiState, "uiState");
        KotlinUtils.checkNotNullParameter(relatedState, "relatedState");
        KotlinUtils.checkNotNullParameter(favoritesState, "favoritesState");
        KotlinUtils.checkNotNullParameter(relatedMoviePressed, "relatedMoviePressed");
        KotlinUtils.checkNotNullParameter(onActorPressed, "onActorPressed");
        KotlinUtils.checkNotNullParameter(genrePressed, "genrePressed");
        KotlinUtils.checkNotNullParameter(favoritesPressed, "favoritesPressed");
        KotlinUtils.checkNotNullParameter(watchPressed, "watchPressed");
        KotlinUtils.checkNotNullParameter(tryAgainPressed, "tryAgainPressed");
        KotlinUtils.checkNotNullParameter(onNavigateUp, "onNavigateUp");
        // Paired with endRestartGroup at the end of the method on both the executing and the
        // skipping path.
        session.startRestartGroup(91302556);
        // Each parameter owns a 3-bit field; of each pair of constants, the larger marks an
        // argument that differs from the last composition and the smaller one that is the same.
        // Example: uiState sits at bits 4-6, so a changed uiState adds 32 and an unchanged one
        // adds 16.
        int stateFlags = changed | (session.changed(uiState) ? 32 : 16) | (session.changed(relatedState) ? 256 : 128);
        int favoritesFlags = stateFlags | (session.changed(favoritesState) ? 2048 : 1024);
        int dirty = favoritesFlags | (session.changed(isInFavorite) ? 16384 : 8192) | (session.changed(minutesWatched) ? 131072 : 65536)
                | (session.changedInstance(relatedMoviePressed) ? 1048576 : 524288)
                | (session.changedInstance(onActorPressed) ? 8388608 : 4194304) | (session.changed(isPremium) ? 536870912 : 268435456);
        // Parameters past the tenth go into a second mask, dirty1, which restarts at bit 1:
        // favoritesPressed adds 4 or 2, watchPressed 32 or 16, refreshing 256 or 128, and so on.
        int dirty1 = (session.changedInstance(favoritesPressed) ? 4 : 2) | (session.changedInstance(watchPressed) ? 32 : 16)
                | (session.changed(refreshing) ? 256 : 128) | (session.changedInstance(tryAgainPressed) ? 2048 : 1024)
                | (session.changedInstance(onNavigateUp) ? 16384 : 8192);
        Modifier resultModifier;
        // The body may be skipped only when bit 0 is clear and every tracked field holds its
        // unchanged value: 0x10492490 under mask 0x10492491 in dirty, and 0x2492 under 0x2493 in
        // dirty1. One changed argument, such as uiState giving 32 instead of 16, breaks the match
        // and runs the body.
        if (session.shouldExecute(dirty & 1, (dirty & 0x10492491) != 273228944 || (dirty1 & 0x2493) != 9362)) {
            Object[] inputs = new Object[0];
            Object remembered = session.rememberedValue();
            SlotValue empty = EmptySlot.INSTANCE;
            // The StateInitializer is built once per call site and handed to
            // MeasureSpacer.rememberSaveable, which keeps dialogVisible instead of plain remember.
            if (remembered == empty) {
                remembered = new StateInitializer(23);
                session.updateRememberedValue(remembered);
            }
            MutableState dialogVisible = (MutableState) MeasureSpacer.rememberSaveable(inputs, (ComposeLayoutFactory) remembered, session);
            boolean matched;
            // IdleState shows a centred circular progress indicator. The group key 1280846263
            // keeps this branch's slots apart from the other branches.
            if (uiState instanceof IdleState) {
                session.startReplaceableGroup(1280846263);
                Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c, Palette.BACKGROUND, Graphics.RECTANGLE);
                MeasurePolicy policy = BoxLayouts.boxMeasurePolicy(center, false);
                int hashCode = Long.hashCode(session.compositeKeyHash);
                ComposeScope scope = session.currentScope();
                Modifier materialized = UiUtils.materialize(session, background);
                NodeFactoryHolder.INSTANCE.getClass();
                NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
                // Node emission: startReusableNode, then createNode when inserting new content or
                // useNode to reuse the existing node. Measure policy, locals, composite key hash
                // and modifier are applied after that, in this order.
                session.startReusableNode();
                if (session.inserting) {
                    session.createNode(factory);
                } else {
                    session.useNode();
                }
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MEASURE_POLICY, policy);
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_LOCALS, scope);
                ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
                // The composite key hash is written only for new nodes or when the remembered hash
                // differs, which avoids a redundant update on each recomposition.
                if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                    ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
                }
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MODIFIER, materialized);
                ProgressIndicators.circular(null, Palette.LIGHT, 0.0F, 0L, 0, 0.0F, session, 48, 61);
                matched = true;
                // endGroup(true) closes the emitted box node and endGroup(false) the replaceable
                // group; dropping or swapping either unbalances the slot table.
                session.endGroup(true);
                session.endGroup(false);
            } else if (uiState instanceof SuccessState) {
                session.startReplaceableGroup(1281255246);
                // SuccessState data is cast to ContentDetailResponse; data of any other type
                // throws ClassCastException here.
                ContentDetailResponse content = (ContentDetailResponse) ((SuccessState) uiState).data;
                // The watch click lambda is rebuilt when watchPressed changed (dirty1 bits 4-6
                // equal 32), uiState changed (dirty bits 4-6 equal 32) or dialogVisible changed.
                // Otherwise the child receives the same remembered instance.
                boolean invalid = (dirty1 & 0x70) == 32 | ((dirty & 0x70) == 32 | session.changed(dialogVisible));
                Object rememberedWatch = session.rememberedValue();
                if (invalid || rememberedWatch == empty) {
                    // Captures uiState, dialogVisible and watchPressed, so the click can reach
                    // both the dialog flag and the caller's callback.
                    rememberedWatch = new WatchClickLambda(uiState, dialogVisible, watchPressed, 6);
                    session.updateRememberedValue(rememberedWatch);
                }
                ComposeLayoutFactory watchAction = (ComposeLayoutFactory) rememberedWatch;
                // Repacks flags into the child's slot layout. Example: relatedState sits at dirty
                // bits 7-9, and dirty >> 3 & 0x3f0 moves it to bits 4-6 and favoritesState from
                // bits 10-12 to 7-9. Likewise dirty1 << 3 & 0x1c00 lifts refreshing from dirty1
                // bits 7-9 to bits 10-12.
                int shifted = dirty << 6;
                Screens.contentDetail(null, relatedState, favoritesState, refreshing, content, isPremium, isInFavorite, minutesWatched, onActorPressed,
                        relatedMoviePressed, favoritesPressed, watchAction, onNavigateUp, session,
                        dirty >> 3 & 0x3f0 | dirty1 << 3 & 0x1c00 | dirty >> 12 & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
                        | dirty << 3 & 0xe000000 | dirty << 9 & 0x70000000, dirty1 & 0xe | dirty1 >> 6 & 0x380);
                session.endGroup(false);
                matched = true;
            } else if (!(uiState instanceof ErrorMessage)) {
                if (!uiState.equals(LoadingIdle.INSTANCE)) {
                    session.startReplaceableGroup(1842432794);
                    session.endGroup(false);
                    throw new UnmatchedBranchException();
                }
                // LoadingIdle shows the same centred progress indicator as IdleState, but on the
                // bare fill-size element without the colour wrapper used there.
                session.startReplaceableGroup(1282253291);
                FillElement fillSize = androidx.compose.foundation.layout.c.c;
                MeasurePolicy policy = BoxLayouts.boxMeasurePolicy(center, false);
                int hashCode = Long.hashCode(session.compositeKeyHash);
                ComposeScope scope = session.currentScope();
                Modifier materialized = UiUtils.materialize(session, fillSize);
                NodeFactoryHolder.INSTANCE.getClass();
                NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
                session.startReusableNode();
                if (session.inserting) {
                    session.createNode(factory);
                } else {
                    session.useNode();
                }
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MEASURE_POLICY, policy);
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_LOCALS, scope);
                ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
                if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                    ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
                }
                ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MODIFIER, materialized);
                ProgressIndicators.circular(null, Palette.LIGHT, 0.0F, 0L, 0, 0.0F, session, 48, 61);
                matched = true;
                session.endGroup(true);
                session.endGroup(false);
            } else {
                session.startReplaceableGroup(1282051450);
                // Error view flags: tryAgainPressed moves from dirty1 bits 10-12 to 4-6, 0x180
                // fixes slot 2 for the literal true, and onNavigateUp moves from bits 13-15 to
                // 10-12.
                UiUtils.errorContent(null, tryAgainPressed, true, onNavigateUp, session, dirty1 >> 6 & 0x70 | 0x180 | dirty1 >> 3 & 0x1c00, 1);
                session.endGroup(false);
                matched = true;
            }
            // The dialog part runs after whichever branch above finished. Both sides open a
            // replaceable group, with different keys, so the single endGroup below closes either.
            if ((Boolean) dialogVisible.getValue()) {
                session.startReplaceableGroup(1282547264);
                boolean stateChanged = session.changed(dialogVisible);
                Object rememberedDismiss = session.rememberedValue();
                // The dismiss lambda is recreated only when the dialogVisible state object
                // changes.
                if (stateChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissLambda(dialogVisible, 8);
                    session.updateRememberedValue(rememberedDismiss);
                }
                ComposeLayoutFactory dismissAction = (ComposeLayoutFactory) rememberedDismiss;
                // The confirm lambda is rebuilt when dialogVisible changes, or when watchPressed's
                // field reads changed and matched was set by the branch above.
                boolean confirmInvalid = session.changed(dialogVisible) | ((dirty1 & 0x70) != 32 ? false : matched);
                Object rememberedConfirm = session.rememberedValue();
                if (confirmInvalid || rememberedConfirm == empty) {
                    rememberedConfirm = new ConfirmLambda(dialogVisible, watchPressed, 1);
                    session.updateRememberedValue(rememberedConfirm);
                }
                UiHelpers.confirmDialog(false, dismissAction, (ComposeLayoutFactory) rememberedConfirm, session, 0);
            } else {
                session.startReplaceableGroup(1278947110);
            }
            session.endGroup(false);
            // On the executing path the recompose lambda receives ModifierCompanion.INSTANCE; only
            // the skipping path passes the caller's modifier back.
            resultModifier = ModifierCompanion.INSTANCE;
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        // endRestartGroup returns null when no recompose scope was recorded. Otherwise the stored
        // lambda re-invokes this screen with the same arguments and the incoming changed flags.
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentDetailRecompose(resultModifier, uiState, relatedState, favoritesState, isInFavorite, minutesWatched,
                    relatedMoviePressed, onActorPressed, genrePressed, isPremium, favoritesPressed, watchPressed, refreshing, tryAgainPressed,
                    onNavigateUp, changed);
        }
    }

    /**
     * Composable numeric keypad: a column spaced 10 apart holding four rows. The first three rows
     * hold keys 1-3, 4-6 and 7-9. The last row holds DeleteKeys.deleteKey wired to
     * onNumPadKeyPressed, the 0 key, and ComposeNodesKt.renderToggle wired to onDeletePressed and
     * the enabled flag. Each digit key reports through onActionKeyPressed.
     */
    public static final void numPad(boolean enableNumPadKeys, Mapper onActionKeyPressed, ComposeLayoutFactory onNumPadKeyPressed,
            ComposeLayoutFactory onDeletePressed, Session session, int changed, int defaults) {
        session.startRestartGroup(-1138954889);
        // Bit 0 of defaults means the caller left out enableNumPadKeys. Its field is then set to 6
        // so it is not treated as changed, and enabled keeps its default of false.
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (session.changed(enableNumPadKeys) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= session.changedInstance(onActionKeyPressed) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= session.changedInstance(onNumPadKeyPressed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= session.changedInstance(onDeletePressed) ? 2048 : 1024;
        }
        boolean enabled = false;
        // Skip pattern 0x492 under mask 0x493: no forced recompose and all four fields unchanged
        // (2, 16, 128 and 1024).
        if (session.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // enabled stays false when the default applies; otherwise it takes enableNumPadKeys.
            if (enabledDefault == 0) {
                enabled = enableNumPadKeys;
            }
            float spacing = 10;
            MeasurePolicyResult column = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.START, session, 6);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier modifierMaterialized = UiUtils.materialize(session, base);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory ctor = ComposeNodeCompanion.CONSTRUCTOR;
            // Outer column node. Each row opens its own node and closes it with endGroup(true);
            // the final two endGroup(true) calls close the last row and then this column.
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeSlot setPolicy = ComposeNodeCompanion.SET_MEASURE_POLICY;
            ComposeNodesKt.set(session, setPolicy, column);
            ComposeSlot setLocals = ComposeNodeCompanion.SET_LOCALS;
            ComposeNodesKt.set(session, setLocals, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeSlot setModifier = ComposeNodeCompanion.SET_MODIFIER;
            ComposeNodesKt.set(session, setModifier, modifierMaterialized);
            // Each row is built the same way: spaced by 10, top-aligned, with its own composite
            // key hash and materialized base modifier.
            Spacing rowSpacing = Arrangements.spacedBy(spacing);
            VerticalAlignmentOption top = Alignments.TOP;
            RowMeasureResult rowMeasure = RowLayouts.rowMeasure(rowSpacing, top, session, 6);
            int hashCode2 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope2 = session.currentScope();
            Modifier modifierMaterialized2 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasure);
            ComposeNodesKt.set(session, setLocals, currentScope2);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode2)) {
                ExceptionFactory.updateCompositeKey(hashCode2, session, hashCode2, setHash);
            }
            ComposeNodesKt.set(session, setModifier, modifierMaterialized2);
            // Flags for every digit key: onActionKeyPressed moves from bits 4-6 to 7-9, its slot
            // in numPadKey, and 0x30 fixes slot 1, which receives a string literal.
            int keyFlags = dirty << 3 & 0x380 | 0x30;
            Screens.numPadKey(null, "1", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "2", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "3", onActionKeyPressed, session, keyFlags);
            session.endGroup(true);
            RowMeasureResult rowMeasure2 = RowLayouts.rowMeasure(Arrangements.spacedBy(spacing), top, session, 6);
            int hashCode3 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope3 = session.currentScope();
            Modifier modifierMaterialized3 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasure2);
            ComposeNodesKt.set(session, setLocals, currentScope3);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode3)) {
                ExceptionFactory.updateCompositeKey(hashCode3, session, hashCode3, setHash);
            }
            ComposeNodesKt.set(session, setModifier, modifierMaterialized3);
            Screens.numPadKey(null, "4", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "5", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "6", onActionKeyPressed, session, keyFlags);
            session.endGroup(true);
            RowMeasureResult rowMeasure3 = RowLayouts.rowMeasure(Arrangements.spacedBy(spacing), top, session, 6);
            int hashCode4 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope4 = session.currentScope();
            Modifier modifierMaterialized4 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasure3);
            ComposeNodesKt.set(session, setLocals, currentScope4);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode4)) {
                ExceptionFactory.updateCompositeKey(hashCode4, session, hashCode4, setHash);
            }
            ComposeNodesKt.set(session, setModifier, modifierMaterialized4);
            Screens.numPadKey(null, "7", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "8", onActionKeyPressed, session, keyFlags);
            Screens.numPadKey(null, "9", onActionKeyPressed, session, keyFlags);
            session.endGroup(true);
            RowMeasureResult rowMeasure4 = RowLayouts.rowMeasure(Arrangements.spacedBy(spacing), top, session, 6);
            int hashCode5 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope5 = session.currentScope();
            Modifier modifierMaterialized5 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasure4);
            ComposeNodesKt.set(session, setLocals, currentScope5);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode5)) {
                ExceptionFactory.updateCompositeKey(hashCode5, session, hashCode5, setHash);
            }
            ComposeNodesKt.set(session, setModifier, modifierMaterialized5);
            // dirty >> 3 & 0x70 moves onNumPadKeyPressed from bits 7-9 to bits 4-6, slot 1 of
            // deleteKey.
            DeleteKeys.deleteKey(null, onNumPadKeyPressed, session, dirty >> 3 & 0x70);
            Screens.numPadKey(null, "0", onActionKeyPressed, session, keyFlags);
            // renderToggle flags: onDeletePressed moves from bits 10-12 down to 4-6, and
            // enableNumPadKeys from bits 1-3 up to 7-9.
            ComposeNodesKt.renderToggle(dirty >> 6 & 0x70 | dirty << 6 & 0x380, session, onDeletePressed, null, enabled);
            session.endGroup(true);
            session.endGroup(true);
        } else {
            session.skipToGroupEnd();
            // On the skip path enabled comes from the argument, so the recompose lambda passes the
            // caller's value along with the unchanged defaults mask.
            enabled = enableNumPadKeys;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NumPadRecompose(enabled, onActionKeyPressed, onNumPadKeyPressed, onDeletePressed, changed, defaults);
        }
    }

    /**
     * Composable row for one payment record. The outer box's border colour animates to
     * Palette.LIGHT while focused and to transparent otherwise. Inside it is a box using
     * Palette.DARK at alpha 0.5 under a 10-radius rounded clip, then a column holding a row
     * (description text, 20-unit spacer, 50-unit circular network image) followed by the
     * upper-cased date.
     */
    public static final void paymentHistoryItem(
            Modifier modifier,
            PaymentHistory paymentsHistory,
            Session session,
            int changed
    ) {
        session.startRestartGroup(-817434945);
        // The modifier field is fixed at 6, so only paymentsHistory is compared; skipping needs
        // its field to read 16, giving 0x12 under mask 0x13. Example: a new record gives 32, the
        // masked value becomes 0x02, and the body runs.
        int dirty = changed | 6 | (session.changed(paymentsHistory) ? 32 : 16);
        Modifier resultModifier;
        if (session.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedValue = session.rememberedValue();
            // The interaction source comes from the remembered slot when present, otherwise from
            // ExceptionFactory.rememberInteractionSource. collectIsFocused turns it into the focus
            // flag that picks the target colour.
            ScopeOwner scopeOwner = (ScopeOwner) (rememberedValue == EmptySlot.INSTANCE ? ExceptionFactory.rememberInteractionSource(session) : rememberedValue);
            ValueHolder borderColor = ColorAnimations.animateColor(
                    ((Boolean) InteractionStates.collectIsFocused(scopeOwner, session).getValue()).booleanValue() ? Palette.LIGHT : ColorValue.TRANSPARENT,
                    null, "borderColorAnim", session, 384, 10);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier bordered = androidx.compose.foundation.layout.a.f(ModifierExtras.border(androidx.compose.foundation.a.i(base, scopeOwner, 1), 2,
                    ((ColorValue) borderColor.getValue()).value, Shapes.rounded(12)), 5);
            AlignmentOption topStart = Alignments.TOP_START;
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            Modifier materializedModifier = UiUtils.materialize(session, bordered);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeSlot setPolicy = ComposeNodeCompanion.SET_MEASURE_POLICY;
            ComposeNodesKt.set(session, setPolicy, boxPolicy);
            ComposeSlot setLocals = ComposeNodeCompanion.SET_LOCALS;
            ComposeNodesKt.set(session, setLocals, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeSlot setModifier = ComposeNodeCompanion.SET_MODIFIER;
            ComposeNodesKt.set(session, setModifier, materializedModifier);
            float radius = 10;
            Modifier padding = androidx.compose.foundation.layout.a.f(androidx.compose.foundation.a.b(ModifierExtras.clip(base, Shapes.rounded(radius)),
                    ColorValue.withAlpha(0.5F, Palette.DARK), Graphics.RECTANGLE), 15);
            MeasurePolicy boxPolicy2 = BoxLayouts.boxMeasurePolicy(topStart, false);
            int hashCode2 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope2 = session.currentScope();
            Modifier materializedModifier2 = UiUtils.materialize(session, padding);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, boxPolicy2);
            ComposeNodesKt.set(session, setLocals, currentScope2);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode2)) {
                ExceptionFactory.updateCompositeKey(hashCode2, session, hashCode2, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier2);
            MeasurePolicyResult columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, session, 0);
            int hashCode3 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope3 = session.currentScope();
            Modifier materializedModifier3 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, columnPolicy);
            ComposeNodesKt.set(session, setLocals, currentScope3);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode3)) {
                ExceptionFactory.updateCompositeKey(hashCode3, session, hashCode3, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier3);
            Modifier fillWidth = androidx.compose.foundation.layout.c.b(base, 1.0F);
            VerticalAlignmentOption centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasureResult rowPolicy = RowLayouts.rowMeasure(Arrangements.START, centerVertically, session, 48);
            int hashCode4 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope4 = session.currentScope();
            Modifier materializedModifier4 = UiUtils.materialize(session, fillWidth);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowPolicy);
            ComposeNodesKt.set(session, setLocals, currentScope4);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode4)) {
                ExceptionFactory.updateCompositeKey(hashCode4, session, hashCode4, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier4);
            Modifier fillWidth2 = androidx.compose.foundation.layout.c.b(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Requirement.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the description take the row space left after the
            // spacer and image.
            Modifier weighted = fillWidth2.then(new LayoutWeightElement(1.0F, true));
            String description = paymentsHistory.getDescription();
            FontFamilyDefaults fontFamilyDefaults = FontFamilies.DEFAULT;
            long descriptionSize = UiHelpers.sp(16);
            long textColor = Palette.LIGHT;
            TextComposables.text(description, weighted, textColor, descriptionSize, null, fontFamilyDefaults, 0L, null, 0L, 0, false, 0, 0, null,
                    session, 12607872, 0, 261992);
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.i(base, 20));
            String image = paymentsHistory.getImage();
            // networkImage receives flags 0, so it compares both the url and the clipped modifier
            // itself.
            networkImage(0, session, ModifierExtras.clip(androidx.compose.foundation.layout.c.f(base, 50), Shapes.CIRCLE), image);
            session.endGroup(true);
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.c(base, radius));
            // Locale.ROOT keeps the upper-casing independent of the device locale, so letters map
            // the same way on every device.
            String upperCase = paymentsHistory.getDate().toUpperCase(Locale.ROOT);
            KotlinUtils.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            long dateSize = UiHelpers.sp(13);
            // The date text reuses the description colour at alpha 0.7 and a smaller 13 sp size.
            TextComposables.text(upperCase, null, ColorValue.withAlpha(0.7F, textColor), dateSize, null, fontFamilyDefaults, 0L, null, 0L, 0, false, 0, 0,
                    null, session, 12607872, 0, 261994);
            // The three closing calls end the column, the inner box and the outer box, in that
            // order.
            session.endGroup(true);
            session.endGroup(true);
            session.endGroup(true);
            resultModifier = base;
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The recompose lambda receives base rather than the caller's modifier when the body
            // ran.
            endRestartGroup.block = new PaymentItemRecompose(resultModifier, paymentsHistory, changed, 0);
        }
    }

    /**
     * Composable menu entry built as a column. Its modifier chain carries a FocusRequester, a
     * 10-radius rounded clip and a colour that animates over a 250 ms tween to Palette.ACCENT at
     * 0.25 alpha while focused, transparent otherwise. Inside, a SPACE_BETWEEN row puts an icon
     * and bold title at one end and a cached arrow vector at the other. Two remembered lambdas
     * link it to the caller: an effect bound to selectedKey and a click handler for onItemPressed.
     */
    public static final void menuItem(Modifier modifier, int icon, String title, String selectedKey, Mapper onItemPressed, Session session, int changed) {
        session.startRestartGroup(1288612456);
        // The modifier gets no field; icon uses bits 4-6, title 7-9, selectedKey 10-12 and
        // onItemPressed 13-15.
        int dirty = changed | (session.changed(icon) ? 32 : 16) | (session.changed(title) ? 256 : 128) | (session.changed(selectedKey) ? 2048 : 1024)
                | (session.changedInstance(onItemPressed) ? 16384 : 8192);
        Modifier resultModifier;
        // Skip pattern 0x2490: all four tracked arguments unchanged, with the modifier outside the
        // mask.
        if (session.shouldExecute(dirty & 1, (dirty & 0x2491) != 9360)) {
            session.startDefaults();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Inside the defaults block the caller's modifier is kept only when bit 0 of changed
            // is set and defaults are still valid; otherwise ModifierCompanion.INSTANCE is used.
            if ((changed & 1) != 0 && !session.getDefaultsInvalid()) {
                session.skipToGroupEnd();
                resultModifier = modifier;
            } else {
                resultModifier = base;
            }
            session.endDefaults();
            Object rememberedValue = session.rememberedValue();
            SlotValue empty = EmptySlot.INSTANCE;
            ScopeOwner isFocused = (ScopeOwner) (rememberedValue == empty ? ExceptionFactory.rememberInteractionSource(session) : rememberedValue);
            Object rememberedRequester = session.rememberedValue();
            // The FocusRequester is created once per item and kept, so both the effect and the
            // modifier chain refer to the same instance across recompositions.
            if (rememberedRequester == empty) {
                rememberedRequester = new FocusRequester();
                session.updateRememberedValue(rememberedRequester);
            }
            FocusRequester itemFocus = (FocusRequester) rememberedRequester;
            ValueHolder focusOnItem = ColorAnimations.animateColor(
                    ((Boolean) InteractionStates.collectIsFocused(isFocused, session).getValue()).booleanValue()
                            ? ColorValue.withAlpha(0.25F, Palette.ACCENT) : ColorValue.TRANSPARENT,
                    KotlinUtils.tween(250, 6, null), "borderColor", session, 432, 8);
            int titleFlags = dirty & 0x380;
            // effectInvalid is 1 when title (bits 7-9 equal 256) or selectedKey (bits 10-12 equal
            // 2048) changed; the ClickHandler is then rebuilt with the new values.
            int effectInvalid = (titleFlags == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object rememberedEffect = session.rememberedValue();
            Object effect;
            FocusRequester requester;
            // requester is assigned in both branches, so it always refers to the remembered
            // FocusRequester.
            if (effectInvalid == 0 && rememberedEffect != empty) {
                effect = rememberedEffect;
                requester = itemFocus;
            } else {
                effect = new ClickHandler(selectedKey, title, requester = itemFocus, null, 4);
                session.updateRememberedValue(effect);
            }
            // The effect is handed to TagBinder.bind together with selectedKey.
            TagBinder.bind(session, (Invocable) effect, selectedKey);
            Modifier container = androidx.compose.foundation.layout.a.g(androidx.compose.foundation.a.b(ModifierExtras.clip(
                    androidx.compose.ui.focus.a.b(androidx.compose.foundation.layout.c.i(base, Dimens.ITEM_WIDTH), requester), Shapes.rounded(10)),
                    ((ColorValue) focusOnItem.getValue()).value, Graphics.RECTANGLE), 20, 12);
            // The click lambda is rebuilt when title or onItemPressed (bits 13-15 equal 16384)
            // changed.
            int clickInvalid = (titleFlags == 256 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object rememberedClick = session.rememberedValue();
            if (clickInvalid != 0 || rememberedClick == empty) {
                rememberedClick = new ItemClickHandler(onItemPressed, title, 1);
                session.updateRememberedValue(rememberedClick);
            }
            Modifier clickable = androidx.compose.foundation.a.h(androidx.compose.foundation.a.d(container, isFocused, null, false, null,
                    (ComposeLayoutFactory) rememberedClick, 28), true, isFocused);
            MeasurePolicyResult column = ColumnLayouts.columnMeasurePolicy(Arrangements.CENTER, Alignments.START, session, 6);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            Modifier materializedModifier = UiUtils.materialize(session, clickable);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeSlot setPolicy = ComposeNodeCompanion.SET_MEASURE_POLICY;
            ComposeNodesKt.set(session, setPolicy, column);
            ComposeSlot setLocals = ComposeNodeCompanion.SET_LOCALS;
            ComposeNodesKt.set(session, setLocals, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeSlot setModifier = ComposeNodeCompanion.SET_MODIFIER;
            ComposeNodesKt.set(session, setModifier, materializedModifier);
            Modifier fillWidth = androidx.compose.foundation.layout.c.b(base, 1.0F);
            VerticalAlignmentOption centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasureResult rowMeasurePolicy = RowLayouts.rowMeasure(Arrangements.SPACE_BETWEEN, centerVertically, session, 54);
            int hashCode2 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope2 = session.currentScope();
            Modifier materializedModifier2 = UiUtils.materialize(session, fillWidth);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasurePolicy);
            ComposeNodesKt.set(session, setLocals, currentScope2);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode2)) {
                ExceptionFactory.updateCompositeKey(hashCode2, session, hashCode2, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier2);
            RowMeasureResult rowMeasurePolicy2 = RowLayouts.rowMeasure(Arrangements.START, centerVertically, session, 48);
            int hashCode3 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope3 = session.currentScope();
            Modifier materializedModifier3 = UiUtils.materialize(session, base);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, rowMeasurePolicy2);
            ComposeNodesKt.set(session, setLocals, currentScope3);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode3)) {
                ExceptionFactory.updateCompositeKey(hashCode3, session, hashCode3, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier3);
            // icon's field moves from bits 4-6 to bits 1-3, slot 0 of painterResource.
            PainterHolder painter = ResourceUtils.painterResource(icon, session, dirty >> 3 & 0xe);
            long iconColor = Palette.LIGHT;
            IconViews.iconPainter(painter, "icon", androidx.compose.foundation.layout.c.f(base, Dimens.ICON_SIZE), iconColor, session, 3504, 0);
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.i(base, 15));
            FontFamilyDefaults fontFamilyDef = FontFamilies.DEFAULT;
            long textSize = Dimens.TEXT_SIZE;
            FontWeights weight = FontWeights.BOLD;
            long itemColor;
            // itemColor is assigned inside the call, so the arrow later uses the same
            // Palette.LIGHT value as the icon and title. The title's field moves from bits 7-9 to
            // 1-3.
            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyle(itemColor = iconColor, textSize, weight, fontFamilyDef, 0L, 0, 0L, 16777176), session, dirty >> 6 & 0xe, 0, 131070);
            session.endGroup(true);
            // The arrow vector is built on first use and stored in the static
            // UiHelpers.arrowRightIcon; later items and recompositions reuse it instead of
            // rebuilding the path.
            ImageVector vector = UiHelpers.arrowRightIcon;
            if (vector == null) {
                ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("AutoMirrored.Rounded.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = PathBuilderDefaults.DEFAULT_FILL_TYPE;
                SolidColorBrush fill = new SolidColorBrush(ColorValue.BLACK);
                // The path is built from absolute points, lines and relative curves, closed with
                // PathEnd.CLOSE and filled with solid black. The icon call below is given
                // itemColor.
                PathBuilder pathBuilder = new PathBuilder(0);
                Point point = new Point(9.29F, 15.88F);
                ArrayList pathNodes = pathBuilder.nodes;
                pathNodes.add(point);
                pathBuilder.lineTo(13.17F, 12.0F);
                pathBuilder.lineTo(9.29F, 8.12F);
                pathBuilder.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                pathBuilder.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                pathNodes.add(new Curve(4.59F, 4.59F));
                pathBuilder.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                pathBuilder.lineTo(10.7F, 17.3F);
                pathBuilder.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                pathBuilder.curveToRelative(-0.38F, -0.39F, -0.39F, -1.03F, 0.0F, -1.42F);
                pathNodes.add(PathEnd.CLOSE);
                ImageVectorBuilder.addPath(vectorBuilder, pathNodes, fill);
                vector = vectorBuilder.build();
                UiHelpers.arrowRightIcon = vector;
            }
            IconViews.iconVector(vector, "next", null, itemColor, session, 3120);
            // Closes the SPACE_BETWEEN row, then the outer column.
            session.endGroup(true);
            session.endGroup(true);
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda re-invokes menuItem with the resolved modifier and the same
            // arguments and incoming flags.
            endRestartGroup.block = new MenuItemRecompose(resultModifier, icon, title, selectedKey, onItemPressed, changed);
        }
    }

    /**
     * Composable quality picker. It shows a column with a heading, made of the localized
     * chooseQuality string joined to title by ": ", and a 30-unit spacer. When watchSingleData is
     * present, a horizontal lazy list from an ItemsLambda over watchSingleData and qualities
     * follows, reporting picks through qualitySelected. With null data only the heading and spacer
     * appear.
     */
    public static final void qualitySelection(
            Modifier modifier, String title, WatchSingleData watchSingleData, List qualities,
            Invocable qualitySelected, Session session, int changed
    ) {
        KotlinUtils.checkNotNullParameter(qualitySelected, "qualitySelected");
        session.startRestartGroup(-392583341);
        // The modifier field is fixed at 6; title, watchSingleData, qualities and qualitySelected
        // occupy bits 4-6, 7-9, 10-12 and 13-15.
        int dirty = changed | 6 | (session.changed(title) ? 32 : 16) | (session.changedInstance(watchSingleData) ? 256 : 128)
                | (session.changedInstance(qualities) ? 2048 : 1024) | (session.changedInstance(qualitySelected) ? 16384 : 8192);
        Modifier resultModifier;
        if (session.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c, Palette.BACKGROUND, Graphics.RECTANGLE);
            MeasurePolicyResult column = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, session, 0);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            Modifier materializedModifier = UiUtils.materialize(session, background);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MEASURE_POLICY, column);
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_LOCALS, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MODIFIER, materializedModifier);
            float spacing = 20;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier titlePadding = androidx.compose.foundation.layout.a.h(base, spacing, 0.0F, 2);
            // Example: a title of "HD" yields the chooseQuality string followed by ": HD".
            KotlinUtils.titleText(stringResource(R.string.chooseQuality, session) + ": " + title, titlePadding, session, 48, 0);
            float spacing2 = 30;
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.c(base, spacing2));
            // Both branches open replaceable groups with neighbouring keys, so switching between
            // null and non-null data replaces only this part of the slot table.
            if (watchSingleData == null) {
                session.startReplaceableGroup(570857623);
                session.endGroup(false);
            } else {
                session.startReplaceableGroup(570857624);
                Modifier listModifier = androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.h(base, spacing2, 0.0F, 2), 1.0F);
                Spacing itemSpacing = Arrangements.spacedBy(spacing);
                ListAlignment alignment = Alignments.LIST_CENTER;
                // The list content is rebuilt when qualitySelected's field reads changed or
                // changedInstance reports a new watchSingleData or qualities object.
                boolean invalid = (dirty & 0xe000) == 16384 | (session.changedInstance(watchSingleData) | session.changedInstance(qualities));
                Object content = session.rememberedValue();
                if (invalid || content == EmptySlot.INSTANCE) {
                    content = new ItemsLambda(watchSingleData, qualities, qualitySelected, 11);
                    session.updateRememberedValue(content);
                }
                IntRangeKt.lazyRow(listModifier, null, null, itemSpacing, alignment, null, false, null, (Mapper) content, session, 221184, 462);
                session.endGroup(false);
            }
            session.endGroup(true);
            resultModifier = base;
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda re-invokes qualitySelection with the same arguments and incoming
            // flags.
            endRestartGroup.block = new QualityRecompose(resultModifier, title, watchSingleData, qualities, qualitySelected, changed, 3);
        }
    }

    /**
     * Composable list of related movies: a full-width column holding a styled heading, a 10-unit
     * spacer and a lazy column. The lazy column's items come from an ItemsLambda over movies, a
     * remembered FocusRequester and moviePressed. The same requester is attached to the list
     * modifier.
     */
    public static final void relatedMovies(
            int changed,
            Session session,
            Mapper moviePressed,
            Modifier modifier,
            Integer selectedId,
            List movies
    ) {
        KotlinUtils.checkNotNullParameter(movies, "movies");
        KotlinUtils.checkNotNullParameter(moviePressed, "moviePressed");
        session.startRestartGroup(1183148025);
        // The modifier field is fixed at 6, movies uses bits 4-6 and moviePressed bits 10-12.
        // selectedId's field, bits 7-9, is left out of the dirty value and the skip mask.
        int dirty = changed | 6 | (session.changedInstance(movies) ? 32 : 16) | (session.changedInstance(moviePressed) ? 2048 : 1024);
        Modifier resultModifier;
        // Skip pattern 0x412 under 0x413: movies and moviePressed unchanged.
        if (session.shouldExecute(dirty & 1, (dirty & 0x413) != 1042)) {
            Object rememberedValue = session.rememberedValue();
            SlotValue empty = EmptySlot.INSTANCE;
            if (rememberedValue == empty) {
                rememberedValue = new FocusRequester();
                session.updateRememberedValue(rememberedValue);
            }
            FocusRequester requester = (FocusRequester) rememberedValue;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier fillWidth = androidx.compose.foundation.layout.c.b(base, 1.0F);
            MeasurePolicyResult column = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, session, 0);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            Modifier materializedModifier = UiUtils.materialize(session, fillWidth);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MEASURE_POLICY, column);
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_LOCALS, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MODIFIER, materializedModifier);
            Modifier titleModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.b(base, 1.0F), Dimens.START_PADDING,
                    0.0F, 0.0F, 0.0F, 14);
            TextComposables.text(stringResource(R.string.relatedMovies, session), titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.styleOf(AppTypography.TITLE, Palette.LIGHT, 0L, null, null, 0L, 0L, null, null, 16777214),
                    session, 48, 0, 131068);
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.c(base, 10));
            Modifier listModifier = androidx.compose.ui.focus.a.c(androidx.compose.foundation.a.g(base), requester);
            // The content lambda is rebuilt when movies is a new instance or moviePressed's field
            // reads changed.
            boolean invalid = session.changedInstance(movies) | (dirty & 0x1c00) == 2048;
            Object content = session.rememberedValue();
            if (invalid || content == empty) {
                content = new ItemsLambda(movies, requester, moviePressed, 12);
                session.updateRememberedValue(content);
            }
            IntRangeKt.lazyColumn(listModifier, null, null, null, null, null, false, null, (Mapper) content, session, 0, 510);
            session.endGroup(true);
            resultModifier = base;
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // selectedId is passed back to the recompose lambda with the other arguments.
            endRestartGroup.block = new RelatedMoviesRecompose(resultModifier, movies, selectedId, moviePressed, changed);
        }
    }

    /**
     * Composable search screen: a padded column holding a 20-unit box, a text input bound to text
     * and onTextChange, and a weighted content box whose contents depend on state. LoadingIdle
     * shows a search placeholder, IdleState a progress indicator and SuccessState a paging grid.
     * ErrorMessage shows either the raw message or a retry view, depending on query length.
     */
    public static final void searchScreen(
            ApiResult state, Modifier modifier, String text,
            MovieShort movie, Mapper onMoviePressed, Mapper onTextChange,
            ComposeLayoutFactory onRetryPressed, Session session, int changed
    ) {
        AlignmentOption center = Alignments.CENTER;
        KotlinUtils.checkNotNullParameter(state, "uiState");
        KotlinUtils.checkNotNullParameter(text, "text");
        KotlinUtils.checkNotNullParameter(onMoviePressed, "onMoviePressed");
        KotlinUtils.checkNotNullParameter(onTextChange, "onTextChange");
        KotlinUtils.checkNotNullParameter(onRetryPressed, "onRetryPressed");
        session.startRestartGroup(216434645);
        // state is slot 0 at bits 1-3. The modifier's slot 1 gets no field, so text starts at bits
        // 7-9 and onRetryPressed ends at bits 19-21.
        int dirty = changed | (session.changed(state) ? 4 : 2) | (session.changed(text) ? 256 : 128) | (session.changed(movie) ? 2048 : 1024)
                | (session.changedInstance(onMoviePressed) ? 16384 : 8192) | (session.changedInstance(onTextChange) ? 131072 : 65536)
                | (session.changedInstance(onRetryPressed) ? 1048576 : 524288);
        Modifier resultModifier;
        // Skip pattern 0x92482: every tracked argument unchanged.
        if (session.shouldExecute(dirty & 1, (0x92483 & dirty) != 599170)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            Modifier background = androidx.compose.foundation.a.b(fillMaxSize, ColorValue.BLACK, Graphics.RECTANGLE);
            float padding = 10;
            Modifier padded = androidx.compose.foundation.layout.a.h(background, padding, 0.0F, 2);
            MeasurePolicyResult column = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, session, 54);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope = session.currentScope();
            Modifier materializedModifier = UiUtils.materialize(session, padded);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory ctor = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeSlot setPolicy = ComposeNodeCompanion.SET_MEASURE_POLICY;
            ComposeNodesKt.set(session, setPolicy, column);
            ComposeSlot setLocals = ComposeNodeCompanion.SET_LOCALS;
            ComposeNodesKt.set(session, setLocals, currentScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeSlot setModifier = ComposeNodeCompanion.SET_MODIFIER;
            ComposeNodesKt.set(session, setModifier, materializedModifier);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            BoxLayouts.box(androidx.compose.foundation.layout.c.c(base, 20), session, 6);
            // textInput flags: text moves from bits 7-9 to 1-3, onTextChange from bits 16-18 to
            // 4-6, and 0x180 fixes slot 2.
            ComposeNodesKt.textInput(text, onTextChange, session, dirty >> 6 & 0xe | 0x180 | dirty >> 12 & 0x70);
            MeasureSpacer.spacer(session, androidx.compose.foundation.layout.c.c(base, padding));
            Modifier content = ModifierFactory.weighted(fillMaxSize);
            MeasurePolicy contentPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode2 = Long.hashCode(session.compositeKeyHash);
            ComposeScope currentScope2 = session.currentScope();
            Modifier materializedModifier2 = UiUtils.materialize(session, content);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(ctor);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, setPolicy, contentPolicy);
            ComposeNodesKt.set(session, setLocals, currentScope2);
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode2)) {
                ExceptionFactory.updateCompositeKey(hashCode2, session, hashCode2, setHash);
            }
            ComposeNodesKt.set(session, setModifier, materializedModifier2);
            // Each state branch opens its own replaceable group key, so changing state swaps only
            // the content box's slots.
            if (state instanceof LoadingIdle) {
                session.startReplaceableGroup(130875948);
                MeasurePolicy policy3 = BoxLayouts.boxMeasurePolicy(center, false);
                int hashCode3 = Long.hashCode(session.compositeKeyHash);
                ComposeScope currentScope3 = session.currentScope();
                Modifier materializedModifier3 = UiUtils.materialize(session, fillMaxSize);
                session.startReusableNode();
                if (session.inserting) {
                    session.createNode(ctor);
                } else {
                    session.useNode();
                }
                ComposeNodesKt.set(session, setPolicy, policy3);
                ComposeNodesKt.set(session, setLocals, currentScope3);
                if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode3)) {
                    ExceptionFactory.updateCompositeKey(hashCode3, session, hashCode3, setHash);
                }
                ComposeNodesKt.set(session, setModifier, materializedModifier3);
                Screens.searchPlaceholder(null, session, 0);
                session.endGroup(true);
                session.endGroup(false);
            } else if (state instanceof IdleState) {
                session.startReplaceableGroup(131154545);
                MeasurePolicy policy4 = BoxLayouts.boxMeasurePolicy(center, false);
                int hashCode4 = Long.hashCode(session.compositeKeyHash);
                ComposeScope currentScope4 = session.currentScope();
                Modifier materializedModifier4 = UiUtils.materialize(session, fillMaxSize);
                session.startReusableNode();
                if (session.inserting) {
                    session.createNode(ctor);
                } else {
                    session.useNode();
                }
                ComposeNodesKt.set(session, setPolicy, policy4);
                ComposeNodesKt.set(session, setLocals, currentScope4);
                if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode4)) {
                    ExceptionFactory.updateCompositeKey(hashCode4, session, hashCode4, setHash);
                }
                ComposeNodesKt.set(session, setModifier, materializedModifier4);
                ProgressIndicators.circular(null, Palette.LIGHT, 0.0F, 0L, 0, 0.0F, session, 48, 61);
                session.endGroup(true);
                session.endGroup(false);
            } else if (state instanceof SuccessState) {
                session.startReplaceableGroup(131580764);
                // The SuccessState data is collected as paging items; the refresh load state and
                // item count then choose one of three views.
                PaymentItems items = PagingCompose.collectAsLazyPagingItems((Flow) ((SuccessState) state).data, session);
                // The refresh check comes first, so a running refresh shows the spinner even when
                // items are present.
                if (items.getLoadState().refresh instanceof LoadingState) {
                    session.startReplaceableGroup(131697417);
                    MeasurePolicy policy5 = BoxLayouts.boxMeasurePolicy(center, false);
                    int hashCode5 = Long.hashCode(session.compositeKeyHash);
                    ComposeScope currentScope5 = session.currentScope();
                    Modifier materializedModifier5 = UiUtils.materialize(session, fillMaxSize);
                    session.startReusableNode();
                    if (session.inserting) {
                        session.createNode(ctor);
                    } else {
                        session.useNode();
                    }
                    ComposeNodesKt.set(session, setPolicy, policy5);
                    ComposeNodesKt.set(session, setLocals, currentScope5);
                    if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode5)) {
                        ExceptionFactory.updateCompositeKey(hashCode5, session, hashCode5, setHash);
                    }
                    ComposeNodesKt.set(session, setModifier, materializedModifier5);
                    ProgressIndicators.circular(null, Palette.LIGHT, 0.0F, 0L, 0, 0.0F, session, 48, 61);
                    session.endGroup(true);
                    session.endGroup(false);
                } else if (items.getItemCount() == 0) {
                    session.startReplaceableGroup(132142453);
                    MeasurePolicy policy6 = BoxLayouts.boxMeasurePolicy(center, false);
                    int hashCode6 = Long.hashCode(session.compositeKeyHash);
                    ComposeScope currentScope6 = session.currentScope();
                    Modifier materializedModifier6 = UiUtils.materialize(session, fillMaxSize);
                    session.startReusableNode();
                    if (session.inserting) {
                        session.createNode(ctor);
                    } else {
                        session.useNode();
                    }
                    ComposeNodesKt.set(session, setPolicy, policy6);
                    ComposeNodesKt.set(session, setLocals, currentScope6);
                    if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode6)) {
                        ExceptionFactory.updateCompositeKey(hashCode6, session, hashCode6, setHash);
                    }
                    ComposeNodesKt.set(session, setModifier, materializedModifier6);
                    EmptyViews.emptyContent(null, session, 0);
                    session.endGroup(true);
                    session.endGroup(false);
                } else {
                    session.startReplaceableGroup(132525272);
                    // Cells come from ShimmerBrush with Dimens.GRID_MIN_SIZE, and rows and columns
                    // are both spaced 8 apart.
                    ShimmerBrush cells = new ShimmerBrush(Dimens.GRID_MIN_SIZE);
                    float gap = 8;
                    Spacing horizontal = Arrangements.spacedBy(gap);
                    Spacing vertical = Arrangements.spacedBy(gap);
                    // The grid content is rebuilt when the paging items object changes, or when
                    // movie (bits 10-12) or onMoviePressed (bits 13-15) reads changed.
                    boolean invalid = session.changedInstance(items) | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384;
                    Object gridContent = session.rememberedValue();
                    if (invalid || gridContent == EmptySlot.INSTANCE) {
                        gridContent = new GridItemsLambda(items, movie, onMoviePressed, 4);
                        session.updateRememberedValue(gridContent);
                    }
                    LazyGrids.verticalGrid(cells, fillMaxSize, null, null, vertical, horizontal, null, false, null,
                            (Mapper) gridContent, session, 1769520, 924);
                    session.endGroup(false);
                }
                session.endGroup(false);
            } else {
                if (!(state instanceof ErrorMessage)) {
                    session.startReplaceableGroup(1389696863);
                    session.endGroup(false);
                    throw new UnmatchedBranchException();
                }
                session.startReplaceableGroup(133821971);
                // A query shorter than 2 characters shows the error message in Palette.ACCENT at
                // 17 sp instead of the retry view. Example: "a" shows the message, "ab" shows the
                // retry view.
                if (text.length() < 2) {
                    session.startReplaceableGroup(133875849);
                    String message = ((ErrorMessage) state).message;
                    long errorColor = Palette.ACCENT;
                    FontFamilyDefaults fontFamilyDefaults = FontFamilies.DEFAULT;
                    TextComposables.text(message, null, errorColor, UiHelpers.sp(17), null, fontFamilyDefaults, 0L, null, 0L, 0,
                            false, 0, 0, null, session, 12607872, 0, 261994);
                    session.endGroup(false);
                } else {
                    session.startReplaceableGroup(134146200);
                    MeasurePolicy policy7 = BoxLayouts.boxMeasurePolicy(center, false);
                    int hashCode7 = Long.hashCode(session.compositeKeyHash);
                    ComposeScope currentScope7 = session.currentScope();
                    Modifier materializedModifier7 = UiUtils.materialize(session, fillMaxSize);
                    session.startReusableNode();
                    if (session.inserting) {
                        session.createNode(ctor);
                    } else {
                        session.useNode();
                    }
                    ComposeNodesKt.set(session, setPolicy, policy7);
                    ComposeNodesKt.set(session, setLocals, currentScope7);
                    if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode7)) {
                        ExceptionFactory.updateCompositeKey(hashCode7, session, hashCode7, setHash);
                    }
                    ComposeNodesKt.set(session, setModifier, materializedModifier7);
                    // onRetryPressed's field moves from bits 19-21 to 4-6, slot 1 of errorContent.
                    UiUtils.errorContent(null, onRetryPressed, false, null, session, dirty >> 15 & 0x70, 13);
                    session.endGroup(true);
                    session.endGroup(false);
                }
                session.endGroup(false);
            }
            // Closes the weighted content box and then the outer column.
            session.endGroup(true);
            session.endGroup(true);
            resultModifier = base;
        } else {
            session.skipToGroupEnd();
            resultModifier = modifier;
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda re-invokes searchScreen with the same arguments and incoming
            // flags.
            endRestartGroup.block = new SearchRecompose(state, resultModifier, text, movie, onMoviePressed, onTextChange, onRetryPressed, changed);
        }
    }

    /**
     * Builds a SemanticsNode for layoutNode from the first SemanticsModifierNode in its chain
     * (kind bit 8), branching into delegates as the traversal helpers do. The configuration is the
     * layout node's collapsed semantics, or a fresh SemanticsConfiguration when that is null. A
     * layout node with no semantics node fails at checkNotNull.
     */
    public static final SemanticsNode createSemanticsNode(ScrollHandle layoutNode, boolean mergingEnabled) {
        ModifierNode head = (ModifierNode) layoutNode.nodes.head;
        int aggregate = head.aggregateChildKindSet & 8;
        ModifierNode found = null;
        if (aggregate != 0) {
            search: for (; head != null; head = head.child) {
                if ((head.kindSet & 8) != 0) {
                    ModifierNode current = head;
                    NodeStack branches = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            found = current;
                            break search;
                        }
                        if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = UiUtils.getLastOrNull(branches);
                    }
                }
                // Once a node's aggregate lacks bit 8, nothing further down the chain can match,
                // so the scan stops early.
                if ((head.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        KotlinUtils.checkNotNull(found);
        // The SemanticsNode receives the found node's node field, not the found node itself.
        ModifierNode outerNode = ((ModifierNode) (SemanticsModifierNode) found).node;
        SemanticsConfiguration collapsed = layoutNode.getCollapsedSemantics();
        SemanticsConfiguration configuration = collapsed == null ? new SemanticsConfiguration() : collapsed;
        return new SemanticsNode(outerNode, mergingEnabled, layoutNode, configuration);
    }

    /**
     * Composable that loads url into a box through an image painter. The request is remembered per
     * url, and the loader comes from a composition local or a lazily created shared instance. The
     * painter is remembered once and given the latest request on each run. While the painter is
     * loading or has failed, an animated overlay is added over the image.
     */
    public static final void networkImage(
            int changed, Session session, Modifier modifier,
            String url
    ) {
        KotlinUtils.checkNotNullParameter(url, "url");
        session.startRestartGroup(-180183841);
        int dirty;
        // url is slot 0 at bits 1-3 and modifier slot 1 at bits 4-6; each is compared only when
        // the caller passed no state for it.
        if ((changed & 6) == 0) {
            dirty = (session.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= session.changed(modifier) ? 32 : 16;
        }
        if (session.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LocalValue localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) session.consume(localContext);
            // urlChanged is 1 only when url's field reads 4, and then a new request replaces the
            // remembered one.
            int urlChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedRequest = session.rememberedValue();
            if (urlChanged != 0 || rememberedRequest == EmptySlot.INSTANCE) {
                // The request keeps the original size with inexact precision and enables memory,
                // disk and network cache policies.
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = url;
                builder.sizeResolver = SizeResolvers.ORIGINAL;
                CachePolicy enabled = CachePolicy.ENABLED;
                builder.memoryCachePolicy = enabled;
                builder.diskCachePolicy = enabled;
                builder.networkCachePolicy = enabled;
                builder.precision = Precision.INEXACT;
                rememberedRequest = builder.build();
                session.updateRememberedValue(rememberedRequest);
            }
            ImageRequest request = (ImageRequest) rememberedRequest;
            PainterHolder placeholder = ResourceUtils.painterResource(R.drawable.logo, session, 0);
            session.startReplaceGroup(1445305568);
            SlotValue contentScale = ContentScales.FIT;
            ImageLoader imageLoader = (ImageLoader) session.consume(ImageLoaderLocals.LOCAL);
            // Fallback when no loader is provided: a static instance in Alignments.imageLoader,
            // created under Alignments.LOCK. The second null check inside the lock stops threads
            // that raced past the first check from creating another.
            if (imageLoader == null) {
                Context appContext = (Context) session.consume(localContext);
                imageLoader = Alignments.imageLoader;
                if (imageLoader == null) {
                    synchronized (Alignments.LOCK) {
                        imageLoader = Alignments.imageLoader;
                        if (imageLoader == null) {
                            appContext.getApplicationContext();
                            imageLoader = Alignments.imageLoader = UiUtils.createAppDependencies(appContext);
                        }
                    }
                }
            }
            session.startReplaceGroup(-79978785);
            int initialized = RequestUtils.INITIALIZED;
            Mapper transform = placeholder == null && placeholder == null ? PagingViewModel.DEFAULT_TRANSFORM
                    : new MultiStepAction(19, placeholder, placeholder);
            session.startReplaceGroup(952940650);
            // The finally block closes the trace section even if a call inside throws.
            Trace.beginSection("rememberAsyncImagePainter");
            PagingViewModel asyncImagePainter;
            SlotValue empty;
            try {
                ImageRequest resolvedRequest = RequestUtils.rememberRequest(request, session);
                Graphics.validateRequest(resolvedRequest);
                session.startReplaceGroup(1094691773);
                // The painter is created once per call site with the first request and loader;
                // later runs update requestState and imageLoaderState instead of replacing it.
                Object rememberedPainter = session.rememberedValue();
                empty = EmptySlot.INSTANCE;
                if (rememberedPainter == empty) {
                    rememberedPainter = new PagingViewModel(resolvedRequest, imageLoader);
                    session.updateRememberedValue(rememberedPainter);
                }
                asyncImagePainter = (PagingViewModel) rememberedPainter;
                session.endGroup(false);
                // transform, contentScale, filterQuality and isPreview are reassigned on every
                // run, so new values reach the remembered painter.
                asyncImagePainter.transform = transform;
                asyncImagePainter.contentScale = contentScale;
                asyncImagePainter.filterQuality = 1;
                asyncImagePainter.isPreview = (Boolean) session.consume(InspectionLocals.LOCAL);
                asyncImagePainter.imageLoaderState.setValue(imageLoader);
                asyncImagePainter.requestState.setValue(resolvedRequest);
                asyncImagePainter.onRemembered();
                session.endGroup(false);
            } finally {
                Trace.endSection();
            }
            // The two endGroup calls close the groups opened with keys -79978785 and 1445305568.
            session.endGroup(false);
            session.endGroup(false);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(session.compositeKeyHash);
            ComposeScope composeScope = session.currentScope();
            Modifier modifierMaterialized = UiUtils.materialize(session, modifier);
            NodeFactoryHolder.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeCompanion.CONSTRUCTOR;
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(factory);
            } else {
                session.useNode();
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MEASURE_POLICY, boxPolicy);
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_LOCALS, composeScope);
            ComposeSlot setHash = ComposeNodeCompanion.SET_HASH;
            if (session.inserting || !KotlinUtils.areEqual(session.rememberedValue(), hashCode)) {
                ExceptionFactory.updateCompositeKey(hashCode, session, hashCode, setHash);
            }
            ComposeNodesKt.set(session, ComposeNodeCompanion.SET_MODIFIER, modifierMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            Graphics.image(asyncImagePainter, "Async Image", boxScope.b(), null, ContentScales.FILL, 0.0F, null, session, 24624, 104);
            // The overlay is added only while the painter state is ErrorState or LoadingState2;
            // otherwise an empty group keeps the slot structure aligned.
            if (!((PainterState) asyncImagePainter.painterState.getValue() instanceof ErrorState)
                    && !((PainterState) asyncImagePainter.painterState.getValue() instanceof LoadingState2)) {
                session.startReplaceableGroup(-1072691747);
            } else {
                session.startReplaceableGroup(-1071061054);
                Modifier overlayModifier = boxScope.b();
                List emptyList = EmptyLists.EMPTY;
                InfiniteTransition infiniteTransition = KotlinUtils.rememberInfiniteTransition(0, session);
                TweenSpec tweenSpec = KotlinUtils.tween(1000, 2, Easings.LINEAR);
                RepeatMode repeatMode = RepeatMode.Restart;
                // An infinite transition animates from 0 to 500 over 1000 ms with linear easing in
                // restart mode. A new DrawLambda is made when the animated value object changes
                // and is passed with the overlay modifier to androidx.compose.ui.draw.a.a.
                AnimatedFloat animatedValue = KotlinUtils.animateFloat(infiniteTransition, 0.0F, 500.0F, KotlinUtils.infiniteRepeatable(tweenSpec, 0L, 4),
                        session, 29112, 0);
                boolean valueChanged = session.changed(animatedValue);
                Object drawBlock = session.rememberedValue();
                if (valueChanged || drawBlock == empty) {
                    drawBlock = new DrawLambda(7, animatedValue);
                    session.updateRememberedValue(drawBlock);
                }
                BoxLayouts.box(androidx.compose.ui.draw.a.a(overlayModifier, (Mapper) drawBlock), session, 0);
            }
            session.endGroup(false);
            session.endGroup(true);
        } else {
            session.skipToGroupEnd();
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NetworkImageRecomposer(changed, 9, url, modifier);
        }
    }

    /**
     * Composable route for the watch screen. It obtains a TvWatchViewModel for navBackStackEntry
     * and collects its title, windowState and subtitle flows as state. These go to
     * Screens.watchScreen with remembered function references; a null title becomes the empty
     * string while subtitle is passed as collected.
     */
    public static final void watchScreenRoute(Finisher navController, ComposeNavigatorDestination navBackStackEntry, Session session, int changed) {
        KotlinUtils.checkNotNullParameter(navController, "navController");
        KotlinUtils.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        session.startRestartGroup(-162875104);
        int dirty;
        // navController is slot 0 at bits 1-3 and navBackStackEntry slot 1 at bits 4-6; skipping
        // needs both unchanged, pattern 18 under mask 0x13.
        if ((changed & 6) == 0) {
            dirty = changed | (session.changedInstance(navController) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= session.changedInstance(navBackStackEntry) ? 32 : 16;
        }
        if (session.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The store owner and default creation extras come from the back stack entry, so the
            // view model is looked up in that entry's own store.
            StoreOwner storeOwner = StoreOwnerHolder.viewModelStoreOwner(navBackStackEntry, session);
            CreationExtras creationExtras = navBackStackEntry.getDefaultCreationExtras();
            TvWatchViewModel viewModel = (TvWatchViewModel) Screens.viewModel(ClassRefs.of(TvWatchViewModel.class), navBackStackEntry, storeOwner,
                    creationExtras, session);
            String titleValue = (String) FlowStates.collectAsState(viewModel.title, session).getValue();
            String title = titleValue == null ? "" : titleValue;
            WatchWindowState windowState = (WatchWindowState) FlowStates.collectAsState(viewModel.windowState, session).getValue();
            String subtitle = (String) FlowStates.collectAsState(viewModel.subtitle, session).getValue();
            boolean viewModelChanged = session.changedInstance(viewModel);
            Object rememberedShow = session.rememberedValue();
            SlotValue empty = EmptySlot.INSTANCE;
            // showControls and hideControls references are rebuilt only when the viewModel
            // instance changes, so the screen gets the same lambdas across recompositions.
            if (viewModelChanged || rememberedShow == empty) {
                ViewModelMethodRef showRef = new ViewModelMethodRef(0, viewModel, TvWatchViewModel.class, "showControls", "showControls()V", 0, 1);
                session.updateRememberedValue(showRef);
                rememberedShow = showRef;
            }
            ComposeLayoutFactory showControls = (ComposeLayoutFactory) (KotlinFunction) rememberedShow;
            boolean viewModelChanged2 = session.changedInstance(viewModel);
            Object rememberedHide = session.rememberedValue();
            if (viewModelChanged2 || rememberedHide == empty) {
                ViewModelMethodRef hideRef = new ViewModelMethodRef(0, viewModel, TvWatchViewModel.class, "hideControls", "hideControls()V", 0, 2);
                session.updateRememberedValue(hideRef);
                rememberedHide = hideRef;
            }
            ComposeLayoutFactory hideControls = (ComposeLayoutFactory) (KotlinFunction) rememberedHide;
            boolean controllerChanged = session.changedInstance(navController);
            Object rememberedNavigateUp = session.rememberedValue();
            // The navigateUp reference is bound to navController and rebuilt only when that
            // instance changes.
            if (controllerChanged || rememberedNavigateUp == empty) {
                BooleanFunctionReference navigateUpRef = new BooleanFunctionReference(0, navController, Finisher.class, "navigateUp", "navigateUp()Z", 8, 8);
                session.updateRememberedValue(navigateUpRef);
                rememberedNavigateUp = navigateUpRef;
            }
            Screens.watchScreen(null, title, subtitle, windowState, showControls, hideControls, (ComposeLayoutFactory) rememberedNavigateUp, session, 0);
        } else {
            session.skipToGroupEnd();
        }
        DisposableEvent endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda re-invokes the route with the same controller, entry and incoming
            // flags.
            endRestartGroup.block = new RecomposeNavigation(navController, navBackStackEntry, changed, 4);
        }
    }

    /**
     * Formats length elements of array, starting at offset, as "[a, b, c]". An element that is the
     * collection itself prints as "(this Collection)". Example: offset 1 and length 2 over [x, 1,
     * 2] gives "[1, 2]", and length 0 gives "[]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, BaseCollection self) {
        // The capacity estimate allows about three characters per element plus both brackets;
        // StringBuilder grows past it as needed.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // Reference comparison with self stops a collection that contains itself from
            // recursing through its own toString.
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        String result = builder.append("]").toString();
        KotlinUtils.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Backward one-dimensional search inside focusNode, dispatching on the ordinal of its focus
     * state. Ordinals 0 and 2 search its children from the end, and ordinal 3 searches its
     * children and then offers focusNode itself if it can take focus. Ordinal 1 goes through the
     * focused child. Any other ordinal throws UnmatchedBranchException.
     */
    public static final boolean backwardFocusSearch(FocusTargetNode focusNode, FocusPredicate onFound) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The ordinal-1 state needs a focused child; a null from
                // NothingIcons.findFocusedChild throws.
                FocusTargetNode focusedChild = NothingIcons.findFocusedChild(focusNode);
                if (focusedChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                int childOrdinal = focusedChild.getFocusState().ordinal();
                if (childOrdinal != 0) {
                    // A focused child in ordinal 1 is searched first. Then come the siblings
                    // before it (direction 2), and last the child itself if its properties allow
                    // focus.
                    if (childOrdinal == 1) {
                        return backwardFocusSearch(focusedChild, onFound) || generateAndSearchChildren(focusNode, focusedChild, 2, onFound)
                                || focusedChild.getFocusProperties().canFocus && (Boolean) onFound.invoke(focusedChild);
                    }
                    // A focused child in ordinal 3 throws the same message; ordinals 0 and 2 fall
                    // through to the sibling search below.
                    if (childOrdinal != 2) {
                        if (childOrdinal != 3) {
                            throw new UnmatchedBranchException();
                        }
                        throw new IllegalStateException("ActiveParent must have a focusedChild");
                    }
                }
                // Child ordinals 0 and 2 go straight to the siblings before focusedChild.
                return generateAndSearchChildren(focusNode, focusedChild, 2, onFound);
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new UnmatchedBranchException();
                }
                // Children are tried before focusNode itself, so in backward order a parent comes
                // after everything inside it.
                return searchChildrenBackward(focusNode, onFound)
                        || (focusNode.getFocusProperties().canFocus ? ((Boolean) onFound.invoke(focusNode)).booleanValue() : false);
            }
        }
        return searchChildrenBackward(focusNode, onFound);
    }

    /**
     * Walks the view sequence built from view and, for each view, calls onRelease on the target of
     * every listener in its pooling holder, from the last registered to the first. A view without
     * a holder gets an empty one attached through getPoolingListenerHolder.
     */
    public static final void releasePoolingContainers(View view) {
        KotlinUtils.checkNotNullParameter(view, "<this>");
        SequenceIterator descendants = ViewSequences.iterator(new ViewTreeLambda(1, null, view));
        while (descendants.hasNext()) {
            ArrayList listeners = getPoolingListenerHolder((View) descendants.next()).listeners;
            // For an empty list lastIndex is -1, so the loop does not run.
            for (int i = KotlinUtils.lastIndex(listeners); -1 < i; i--) {
                ((PoolingListener) listeners.get(i)).target.onRelease();
            }
        }
    }

    /**
     * Equality by entry sets: the same reference is equal, any non-Map is not, and two maps are
     * equal when their entry sets hold the same key-value pairs, whatever the map implementation.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    // Escapes the bytes the way C-style string literals are written.
    public static String escapeBytes(ByteString bytes) {
        // The builder starts at the input size, which fits the case where no byte needs escaping.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            // Double quote (34), single quote (39) and backslash (92) each get a preceding
            // backslash.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        // Control bytes 7 to 13 use their letter escapes; for example 9 becomes \t
                        // and 10 becomes \n.
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // Printable ASCII 32..126 is copied unchanged. Any other byte,
                                    // negative ones included, becomes a backslash and three octal
                                    // digits. Example: byte 1 gives \001 and byte -1 (0xFF) gives
                                    // \377.
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    builder.append('\\');
                                    // Adding 48, the code of '0', turns each 2- or 3-bit group
                                    // into a digit, and the masks keep the sign-extended bits of a
                                    // negative byte out of the result.
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Returns key's current index when the stored index no longer holds it, otherwise the index
     * unchanged. index is kept when key is null, keys is empty, or keys.getKey(index) equals key.
     * Otherwise keys.getIndex(key) is used unless it returns -1. Example: a key stored at index 0
     * but now at 3 gives 3; a key no longer present gives 0.
     */
    public static final int findIndexByKey(int index, KeyIndexMap keys, Object key) {
        if (key != null && keys.getSize() != 0 && (index >= keys.getSize() || !key.equals(keys.getKey(index)))) {
            int found = keys.getIndex(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    /**
     * Returns the nearest ancestor PrefetchNode with the same key (by areEqual) and runtime class
     * as holder, climbing layout nodes as forEachAncestorByKeyAndType does, or null when there is
     * none.
     */
    public static final PrefetchNode findAncestorWithKey(PrefetchNode holder) {
        ModifierNode self = (ModifierNode) holder;
        if (!self.node.isAttached) {
            Precondition.check("visitAncestors called on an unattached node");
        }
        ModifierNode ancestor = self.node.parent;
        ScrollHandle layoutNode = UiUtils.getLayoutNode(holder);
        while (layoutNode != null) {
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ModifierNode current = ancestor;
                        NodeStack branches = null;
                        while (current != null) {
                            if (current instanceof PrefetchNode) {
                                PrefetchNode traversable = (PrefetchNode) current;
                                if (KotlinUtils.areEqual(holder.getKey(), traversable.getKey()) && holder.getClass() == traversable.getClass()) {
                                    // The walk runs from the parent upward and the first match
                                    // returns, so a nearer ancestor wins over a farther one.
                                    return traversable;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = UiUtils.getLastOrNull(branches);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.nodes;
                if (chain != null) {
                    ancestor = (ParentNode) chain.parent;
                    continue;
                }
            }
            ancestor = null;
        }
        return null;
    }

    /**
     * Forward counterpart of backwardFocusSearch with a different order. Ordinal 3 offers
     * focusNode itself first and searches its children only when it cannot take focus. Ordinal 1
     * searches inside the focused child and then the siblings after it, without checking the
     * child's own state.
     */
    public static final boolean forwardFocusSearch(FocusTargetNode focusNode, FocusPredicate onFound) {
        int ordinal = focusNode.getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTargetNode focusedChild = NothingIcons.findFocusedChild(focusNode);
                if (focusedChild == null) {
                    throw new IllegalStateException("ActiveParent must have a focusedChild");
                }
                // Nothing inside the focused child succeeded, so the siblings after it are tried
                // with direction 1.
                return forwardFocusSearch(focusedChild, onFound) || generateAndSearchChildren(focusNode, focusedChild, 1, onFound);
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new UnmatchedBranchException();
                }
                if (focusNode.getFocusProperties().canFocus) {
                    return (Boolean) onFound.invoke(focusNode);
                }
                return searchChildrenForward(focusNode, onFound);
            }
        }
        return searchChildrenForward(focusNode, onFound);
    }

    /**
     * Runs searchChildren first. If that fails, the owner's currently focused node is passed, with
     * the same arguments, into a FocusSearchLambda run by StoreOwnerHolder.withFocusSearch. A null
     * result from that call counts as false.
     */
    public static final boolean generateAndSearchChildren(FocusTargetNode focusNode, FocusTargetNode focusedChild, int direction, FocusPredicate onFound) {
        if (searchChildren(focusNode, focusedChild, direction, onFound)) {
            return true;
        }
        FocusTargetNode focusedNode = ((FocusOwnerImpl) ((Owner) UiUtils.getOwner(focusNode)).getFocusOwner()).focusedNode;
        Boolean result = (Boolean) StoreOwnerHolder.withFocusSearch(focusNode, direction,
                new FocusSearchLambda(focusedNode, focusNode, focusedChild, direction, onFound, 0));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Scans attributes in order and returns the value at the first index whose name equals name
     * (case-sensitive); null means no such attribute.
     */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Gets the NavViewModel from store through a provider built with NavViewModels.FACTORY and
     * empty creation extras. It is keyed by the default-key prefix joined to the qualified class
     * name, so every call on the same store uses the same key.
     */
    public static NavViewModel getNavViewModel(ModelStore store) {
        ViewModelFactory factory = NavViewModels.FACTORY;
        CreationExtrasEmpty extras = CreationExtrasEmpty.INSTANCE;
        KotlinUtils.checkNotNullParameter(factory, "factory");
        KotlinUtils.checkNotNullParameter(extras, "extras");
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        KotlinClass modelClass = ClassRefs.of(NavViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name and are rejected before the lookup.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (NavViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    // The viewport size packs width in the high 32 bits and height in the low 32 bits.
    public static final int getViewportMainAxisSize(ListLayoutInfo layoutInfo) {
        // Example: a viewport 1080 wide and 1920 tall packs to (1080 << 32) | 1920. A Vertical
        // list gets 1920 from the low half; any other orientation gets 1080 from the high half.
        return (int) (layoutInfo.orientation == LayoutOrientation.Vertical ? layoutInfo.getViewportSize() & 0xffffffffL : layoutInfo.getViewportSize() >> 32);
    }

    /**
     * Resolves a navigator class to its NavigatorName annotation value and memoizes it in
     * NavigatorNames.CACHE, a LinkedHashMap with no locking here. A class without the annotation,
     * or with an empty value, throws IllegalArgumentException naming the class.
     */
    public static String getNavigatorName(Class navigatorClass) {
        LinkedHashMap cache = NavigatorNames.CACHE;
        String name = (String) cache.get(navigatorClass);
        if (name == null) {
            NavigatorName annotation = (NavigatorName) navigatorClass.getAnnotation(NavigatorName.class);
            if (annotation != null) {
                name = annotation.value();
            } else {
                name = null;
            }
            if (name == null || name.length() <= 0) {
                String message = "No @Navigator.Name annotation found for ".concat(navigatorClass.getSimpleName());
                throw new IllegalArgumentException(message.toString());
            }
            // Only names that pass the check are cached, so a failing class is checked again, and
            // throws again, on each call.
            cache.put(navigatorClass, name);
        }
        KotlinUtils.checkNotNull(name);
        return name;
    }

    /**
     * Returns the view's own parent, or, when it has none, a ViewParent stored under the
     * R.id.view_tree_disjoint_parent tag. A tag of another type, or no tag, gives null.
     */
    public static final ViewParent getParentOrDisjointParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Fetches the listener holder kept in the view's pooling tag, creating and storing an empty
     * one on first access, so later calls on the same view return that same holder.
     */
    public static final PoolingListenerHolder getPoolingListenerHolder(View view) {
        PoolingListenerHolder tag = (PoolingListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (tag == null) {
            tag = new PoolingListenerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, tag);
        }
        return tag;
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the closing-tag counterpart of isStartTag, with the
     * same case-sensitive name match.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }
}
