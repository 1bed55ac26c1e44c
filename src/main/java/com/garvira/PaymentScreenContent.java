/*
 * Draws a payment-instructions card and hands it to the caller as a two-argument function. invoke
 * takes a Session and an Integer flag word and picks a layout by variant: 0 goes to
 * paymentContent, 1 to paymentContentWithName, and any other value to a copy of the layout inside
 * the default branch. All three layouts build the same tree. An outlined box holds a column with a
 * tinted strip, a header row (button, bold title, button), the payment image, three numbered
 * instruction lines and a go-back text button tied to onBack. They differ only in the panel size
 * argument (380, 400, 380), the image size (40, 60, 25), the button content objects and the
 * step-one text. On each pass the tree is either emitted in full, with every opened node and group
 * closed in reverse order, or skipped via skipToGroupEnd.
 */
package com.garvira;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.R;
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData;

/**
 * Holds the four constructor values in final fields and exposes one entry point, invoke. Nothing
 * is changed after construction, so one instance renders the same layout on every pass. Callers
 * must pass a Session as the first argument and an Integer as the second, because every branch
 * casts both without checking.
 */
public final class PaymentScreenContent implements Function2 {
    // Chooses which layout invoke() renders.
    public final int variant;
    /**
     * Every variant reads the image from this through getImage, and only variant 1 also reads
     * getName. The constructor does not check for null, so a null value surfaces only at the first
     * getImage call during rendering.
     */
    public final PaymentData paymentData;
    // Shown to the user as the id to enter.
    public final String paymentId;
    /**
     * Handed unchanged to the footer text button in every variant. This class never calls it
     * directly.
     */
    public final Function0 onBack;

    /**
     * Stores the arguments exactly as given, with no validation. Note that variant is the last
     * parameter here but the first field, so argument order does not follow field order.
     */
    public PaymentScreenContent(PaymentData paymentData, String paymentId, Function0 onBack, int variant) {
        this.variant = variant;
        this.paymentData = paymentData;
        this.paymentId = paymentId;
        this.onBack = onBack;
    }

    /**
     * Variant 0 layout. A non-Session p0 or non-Integer p1 throws ClassCastException, and a null
     * p1 throws NullPointerException when unboxed. The method returns UnitValue.INSTANCE whether
     * it emits the tree or skips it.
     */
    private final Object paymentContent(Object p0, Object p1) {
        String paymentId = this.paymentId;
        Session session = (Session) p0;
        int intValue = (Integer) p1;
        // The flag word is split into two inputs: its lowest bit, and whether its low two bits are
        // anything other than binary 10. For 3, that gives 1 and true. For 2, it gives 0 and
        // false. For 0, it gives 0 and true. When shouldRender returns false, the whole tree is
        // skipped in the else branch.
        if (session.shouldRender(intValue & 1, (intValue & 3) != 2)) {
            // Every modifier chain below starts again from this one base value, so no sibling
            // picks up another sibling's padding, size or background.
            BaseModifier modifier = BaseModifier.INSTANCE;
            Modifier wrapped = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.b(modifier, 1.0f));
            // The value 20 is passed to both rounded shapes on the outer box, so the clip and the
            // border use the same corner value. It is reused again as a padding argument for the
            // body column and the steps column.
            float largeSpacing = 20;
            // The outer chain is built in a fixed order: clip with the rounded shape, then the
            // surface background, then a border of width 2 in the primary color over a shape with
            // the same corner value.
            Modifier clipped = UiHelpers.clip(wrapped, Shapes.rounded(largeSpacing));
            long surfaceColor = Colors.SURFACE;
            Shape shape = Widgets.DEFAULT_SHAPE;
            Modifier withBackground = androidx.compose.foundation.a.b(clipped, surfaceColor, shape);
            long primaryColor = Colors.PRIMARY;
            Modifier bordered = UiHelpers.border(withBackground, 2, primaryColor, Shapes.rounded(largeSpacing));
            // A box measure policy with start alignment and false as its second argument. It
            // becomes the measure policy of the outermost node, which is opened just after this.
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_START, false);
            // Long.hashCode folds the 64-bit compound hash by XORing its high and low halves. For
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3. The hash, locals and materialized
            // modifier are all read before startNode opens the node they are applied to.
            int hashCode = Long.hashCode(session.compoundHash);
            LocalsMap locals = session.currentLocals();
            Modifier materialized = Materializer.materialize(session, bordered);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeProps.CONSTRUCTOR;
            // Opens the outer node. On an inserting pass a new node is built from the factory;
            // otherwise the existing node is reused. Every startNode below needs a matching
            // end(true) in the same order, or the node tree gets out of step.
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            // The measure policy and locals are set on every pass. Updater.set is handed the
            // setter together with the value, so any decision to skip unchanged values is left to
            // Updater.
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, locals);
            NodeSetter setHash = UiNodeProps.SET_HASH;
            // The hash is always applied when inserting. Otherwise it is applied only when the
            // next slot differs from the current hash. If the last pass stored 3 and the compound
            // hash still folds to 3, applyHash is skipped. Either way the nextSlot call consumes
            // one slot, so this check must stay in the same position in the sequence.
            if (session.inserting || !Equality.areEqual(session.nextSlot(), hashCode)) {
                ComposeHelpers.applyHash(hashCode, session, hashCode, setHash);
            }
            // The modifier is set last, after the policy, locals and hash. Every node opened in
            // this method repeats this order.
            Updater.set(session, UiNodeProps.SET_MODIFIER, materialized);
            // The inner panel starts from the base modifier, passes 1.0 and then 380, and fills
            // with the same surface color and default shape as the outer box. The panel size
            // argument here is 400 in paymentContentWithName.
            Modifier panel = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1.0f), 380), surfaceColor, shape);
            // Top arrangement and start alignment make the panel a column. The trailing 0 is
            // passed through unchanged, while other policy calls in this method pass 6, 48 or 54.
            ColumnPolicy panelPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.COLUMN_START, session, 0);
            int panelHash = Long.hashCode(session.compoundHash);
            LocalsMap panelLocals = session.currentLocals();
            Modifier panelModifier = Materializer.materialize(session, panel);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, panelPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, panelLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), panelHash)) {
                ComposeHelpers.applyHash(panelHash, session, panelHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, panelModifier);
            // Draws a box with no children, given 1.0 and then 1, filled with the primary color at
            // 0.4 alpha. It is emitted before the header row, so it sits at the top of the panel
            // column.
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1.0f), 1), ColorUtils.withAlpha(0.4f, primaryColor), shape), session, 6);
            // The header row uses a spacing value of 5 and a width fill of 1.0. The logo row below
            // uses the same helper with a spacing of 10.
            Modifier headerSpacing = ComposeHelpers.spacedFillWidth(modifier, 5, session, modifier, 1.0f);
            // Center arrangement with center vertical alignment, so the title and both buttons are
            // centered as a group within the row.
            RowPolicy headerPolicy = Rows.rowPolicy(Arrangements.CENTER, Alignments.ROW_CENTER, session, 54);
            int headerHash = Long.hashCode(session.compoundHash);
            LocalsMap headerLocals = session.currentLocals();
            Modifier headerModifier = Materializer.materialize(session, headerSpacing);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, headerPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, headerLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), headerHash)) {
                ComposeHelpers.applyHash(headerHash, session, headerHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, headerModifier);
            // Each nextSlot call reads the next position in the session's slot sequence. The scope
            // owner is read first and the callback second, and that order must be the same on
            // every pass, or each read would get the other's value and the cast would fail.
            Object slot = session.nextSlot();
            EmptyMarker empty = SlotMarkers.EMPTY;
            if (slot == empty) {
                // An empty marker means this is the first pass for this position, so a new scope
                // owner is built from the session.
                slot = ComposeHelpers.newScopeOwner(session);
            }
            ScopeOwner scopeOwner = (ScopeOwner) slot;
            Object callbackSlot = session.nextSlot();
            if (callbackSlot == empty) {
                // The callback is allocated only once. It is stored with updateSlot so later
                // passes find it in the slot and reuse it instead of building a fresh
                // IndexedCallback each time.
                callbackSlot = new IndexedCallback(10);
                session.updateSlot(callbackSlot);
            }
            // The left header button, with the first content object from Widgets. The numeric
            // arguments are passed through unchanged, and the other three variants use the same
            // ones.
            UiHelpers.button((Function0) callbackSlot, null, false, null, scopeOwner, null, Widgets.FIRST_BUTTON_CONTENT, session, 1597830, 42);
            // The title string is looked up through the session on every pass, not cached in a
            // field.
            String title = StringResources.string(R.string.chosenPaymentMethod, session);
            FontFamilyRef fontFamily = FontFamilies.DEFAULT;
            long titleSize = TextUnits.sp(18);
            FontWeightRef weight = FontWeightRef.BOLD;
            // Title style: primary color, 18 sp, bold weight, default font family. The title sits
            // between the two buttons in the centered header row.
            Texts.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, new TextStyleSpec(primaryColor, titleSize, weight, fontFamily, 0L, 0, 0L, 16777176), session, 0, 0, 131070);
            // The second button repeats the slot pattern, reading its own scope owner and then its
            // own callback. It does not reuse the first button's objects, so the header takes four
            // consecutive slots for the two buttons.
            Object slot2 = session.nextSlot();
            if (slot2 == empty) {
                slot2 = ComposeHelpers.newScopeOwner(session);
            }
            ScopeOwner scopeOwner2 = (ScopeOwner) slot2;
            Object callbackSlot2 = session.nextSlot();
            if (callbackSlot2 == empty) {
                callbackSlot2 = new IndexedCallback(10);
                session.updateSlot(callbackSlot2);
            }
            UiHelpers.button((Function0) callbackSlot2, null, false, null, scopeOwner2, null, Widgets.SECOND_BUTTON_CONTENT, session, 1597830, 42);
            // Closes the header row node. The next node opened is a sibling inside the panel
            // column.
            session.end(true);
            // The value 10 is used for the logo row spacing and for all three spacers that
            // separate the image, the instruction lines and the id row.
            float smallSpacing = 10;
            Modifier logoSpacing = ComposeHelpers.spacedFillWidth(modifier, smallSpacing, session, modifier, 1.0f);
            RowPolicy logoPolicy = Rows.rowPolicy(Arrangements.START, Alignments.ROW_TOP, session, 6);
            int logoHash = Long.hashCode(session.compoundHash);
            LocalsMap logoLocals = session.currentLocals();
            Modifier logoModifier = Materializer.materialize(session, logoSpacing);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, logoPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, logoLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), logoHash)) {
                ComposeHelpers.applyHash(logoHash, session, logoHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, logoModifier);
            // The image comes from paymentData.getImage with an empty content description, is
            // given 40, and uses FIT scaling. The other variants pass 60 and 25 here.
            Widgets.image(Painters.painter(this.paymentData.getImage(), session, 0), "", androidx.compose.foundation.layout.c.c(modifier, 40), null, ContentScales.FIT, 0.0f, null, session, 25008, 104);
            // Closes the logo row node.
            session.end(true);
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            // The body column fills the width, chains the library's c.b value, and passes 0.0 and
            // 20 as padding arguments. The steps column inside swaps the order and passes 20 and
            // 0.0.
            Modifier bodyPadding = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.c.b(modifier, 1.0f).then(androidx.compose.foundation.layout.c.b), 0.0f, largeSpacing, 1);
            // Center arrangement for the body column, so the steps column and footer row are
            // centered vertically inside it.
            ColumnPolicy bodyPolicy = Columns.columnPolicy(Arrangements.CENTER, Alignments.COLUMN_START, session, 6);
            int bodyHash = Long.hashCode(session.compoundHash);
            LocalsMap bodyLocals = session.currentLocals();
            Modifier bodyModifier = Materializer.materialize(session, bodyPadding);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, bodyPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, bodyLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), bodyHash)) {
                ComposeHelpers.applyHash(bodyHash, session, bodyHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, bodyModifier);
            // The steps column is a child of the body column and holds the three instruction lines
            // and the row that shows the id.
            Modifier stepsPadding = androidx.compose.foundation.layout.a.h(modifier, largeSpacing, 0.0f, 2);
            ColumnPolicy stepsPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.COLUMN_START, session, 0);
            int stepsHash = Long.hashCode(session.compoundHash);
            LocalsMap stepsLocals = session.currentLocals();
            Modifier stepsModifier = Materializer.materialize(session, stepsPadding);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, stepsPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, stepsLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), stepsHash)) {
                ComposeHelpers.applyHash(stepsHash, session, stepsHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, stepsModifier);
            // Opens an outer group around building the step-one text. The group is closed only
            // after build at the end, and each later part of the text gets its own inner group.
            session.startGroup(-516664581);
            StyledTextBuilder firstStep = new StyledTextBuilder();
            // The "1. " prefix is appended outside any inner group, inside the outer one only.
            int style1 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            // pop runs in finally, so the index returned by pushStyle is handed back even if
            // append throws. That keeps push and pop balanced for the next span.
            try {
                firstStep.append("1. ");
            }
            finally {
                firstStep.pop(style1);
            }
            // An inner group around the step-one resource string, matched by end(false) at the end
            // of this span.
            session.startGroup(-516649938);
            int style2 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // A space is appended after the resource string so that the next span, the app
                // name, does not run into it.
                firstStep.append(StringResources.string(R.string.paynetPayStation1, session) + " ");
            }
            finally {
                firstStep.pop(style2);
            }
            session.end(false);
            session.startGroup(-516628562);
            // The app name is the only part of step one drawn in the accent color. The same accent
            // color is used again for the payment id in step two.
            long accentColor = Colors.ACCENT;
            int style3 = firstStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                firstStep.append(StringResources.string(R.string.appNamePayment, session) + " ");
            }
            finally {
                firstStep.pop(style3);
            }
            session.end(false);
            session.startGroup(-516607199);
            int style4 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // The last part of step one adds no trailing space, because nothing follows it in
                // this text.
                firstStep.append(StringResources.string(R.string.chooseApp, session));
            }
            finally {
                firstStep.pop(style4);
            }
            session.end(false);
            // build is called only after all four spans are appended and popped. The outer group
            // is then closed before the text is emitted, so the group covers only the string
            // building.
            StyledText firstText = firstStep.build();
            session.end(false);
            // All three instruction lines are drawn at 15 sp, smaller than the 18 sp title.
            Texts.styledText(firstText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            // Spacers are emitted without opening a node here, so they need no end call.
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            // The id row materializes the bare base modifier, with no size or padding. Its policy
            // uses the default arrangement, center vertical alignment and 48.
            RowPolicy idRowPolicy = Rows.rowPolicy(Arrangements.DEFAULT, Alignments.ROW_CENTER, session, 48);
            int idRowHash = Long.hashCode(session.compoundHash);
            LocalsMap idRowLocals = session.currentLocals();
            Modifier idRowModifier = Materializer.materialize(session, modifier);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, idRowPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, idRowLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), idRowHash)) {
                ComposeHelpers.applyHash(idRowHash, session, idRowHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, idRowModifier);
            // Step two is built inside the id row node, so its text becomes a child of that row
            // rather than of the steps column.
            session.startGroup(1699621001);
            StyledTextBuilder secondStep = new StyledTextBuilder();
            int style5 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                secondStep.append("2. ");
            }
            finally {
                secondStep.pop(style5);
            }
            session.startGroup(1699637620);
            int style6 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                secondStep.append(StringResources.string(R.string.enterThisId, session) + " ");
            }
            finally {
                secondStep.pop(style6);
            }
            session.end(false);
            // The payment id is appended in the accent color after the inner group has closed, but
            // still inside the outer group. No space or suffix follows it.
            int style7 = secondStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                secondStep.append(paymentId);
            }
            finally {
                secondStep.pop(style7);
            }
            StyledText secondText = secondStep.build();
            // Closes the outer step-two group before the text is emitted, mirroring step one.
            session.end(false);
            Texts.styledText(secondText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            // Closes the id row node. The spacer and step three that follow are siblings in the
            // steps column.
            session.end(true);
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            // Step three has only the number prefix and one resource span, so it needs two groups
            // instead of four.
            session.startGroup(-516500460);
            StyledTextBuilder thirdStep = new StyledTextBuilder();
            int style8 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                thirdStep.append("3. ");
            }
            finally {
                thirdStep.pop(style8);
            }
            session.startGroup(-516484494);
            int style9 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // A trailing space is appended here even though it is the last span of the line.
                thirdStep.append(StringResources.string(R.string.enterAmountAndProcess, session) + " ");
            }
            finally {
                thirdStep.pop(style9);
            }
            session.end(false);
            StyledText thirdText = thirdStep.build();
            session.end(false);
            Texts.styledText(thirdText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            // Closes the steps column, so the footer row that follows is a sibling inside the body
            // column.
            session.end(true);
            // The footer row fills the width and uses start arrangement with top alignment, the
            // same policy as the logo row.
            Modifier footerWidth = androidx.compose.foundation.layout.c.b(modifier, 1.0f);
            RowPolicy footerPolicy = Rows.rowPolicy(Arrangements.START, Alignments.ROW_TOP, session, 6);
            int footerHash = Long.hashCode(session.compoundHash);
            LocalsMap footerLocals = session.currentLocals();
            Modifier footerModifier = Materializer.materialize(session, footerWidth);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, footerPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, footerLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), footerHash)) {
                ComposeHelpers.applyHash(footerHash, session, footerHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, footerModifier);
            // The go-back label is looked up each pass, and onBack is passed through as the
            // button's action.
            Widgets.textButton(null, StringResources.string(R.string.goBack, session), this.onBack, session, 0);
            // These four ends close, in order, the footer row, the body column, the panel column
            // and the outer box. Removing one or reordering them would attach later siblings to
            // the wrong parent.
            session.end(true);
            session.end(true);
            session.end(true);
            session.end(true);
        }
        else {
            // Taken when shouldRender returns false. Nothing below is emitted, and the method
            // still returns the unit value.
            session.skipToGroupEnd();
        }
        // The same unit instance is returned on both paths. Function2 callers get no other result
        // from this method.
        return UnitValue.INSTANCE;
    }

    /**
     * Variant 1 layout. It has the same tree as paymentContent, but its panel size argument is
     * 400, the image is larger at 60, and its buttons take their content from
     * NamedAppButtonContents. Its step-one text formats the payment method's name into a resource
     * string instead of using a fixed one.
     */
    private final Object paymentContentWithName(Object p0, Object p1) {
        String paymentId = this.paymentId;
        Session session = (Session) p0;
        int intValue = (Integer) p1;
        if (session.shouldRender(intValue & 1, (intValue & 3) != 2)) {
            BaseModifier modifier = BaseModifier.INSTANCE;
            // The outer box chain is identical to variant 0: the same fill, the same clip and
            // border shape built from 20, and a border of width 2 in the primary color.
            Modifier wrapped = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.b(modifier, 1.0f));
            float largeSpacing = 20;
            Modifier clipped = UiHelpers.clip(wrapped, Shapes.rounded(largeSpacing));
            long surfaceColor = Colors.SURFACE;
            Shape shape = Widgets.DEFAULT_SHAPE;
            Modifier withBackground = androidx.compose.foundation.a.b(clipped, surfaceColor, shape);
            long primaryColor = Colors.PRIMARY;
            Modifier bordered = UiHelpers.border(withBackground, 2, primaryColor, Shapes.rounded(largeSpacing));
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_START, false);
            int hashCode = Long.hashCode(session.compoundHash);
            LocalsMap locals = session.currentLocals();
            Modifier materialized = Materializer.materialize(session, bordered);
            UiNode.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeProps.CONSTRUCTOR;
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, locals);
            NodeSetter setHash = UiNodeProps.SET_HASH;
            if (session.inserting || !Equality.areEqual(session.nextSlot(), hashCode)) {
                ComposeHelpers.applyHash(hashCode, session, hashCode, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, materialized);
            // 400 here against 380 in the other two layouts is the only difference in the panel
            // chain.
            Modifier panel = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1.0f), 400), surfaceColor, shape);
            ColumnPolicy panelPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.COLUMN_START, session, 0);
            int panelHash = Long.hashCode(session.compoundHash);
            LocalsMap panelLocals = session.currentLocals();
            Modifier panelModifier = Materializer.materialize(session, panel);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, panelPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, panelLocals);
            // The same insert-or-compare rule as the outer node. The check runs on every pass,
            // whether the node was created or reused.
            if (session.inserting || !Equality.areEqual(session.nextSlot(), panelHash)) {
                ComposeHelpers.applyHash(panelHash, session, panelHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, panelModifier);
            // The same primary-color box at 0.4 alpha, drawn above the header row.
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1.0f), 1), ColorUtils.withAlpha(0.4f, primaryColor), shape), session, 6);
            Modifier headerSpacing = ComposeHelpers.spacedFillWidth(modifier, 5, session, modifier, 1.0f);
            RowPolicy headerPolicy = Rows.rowPolicy(Arrangements.CENTER, Alignments.ROW_CENTER, session, 54);
            int headerHash = Long.hashCode(session.compoundHash);
            LocalsMap headerLocals = session.currentLocals();
            Modifier headerModifier = Materializer.materialize(session, headerSpacing);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, headerPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, headerLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), headerHash)) {
                ComposeHelpers.applyHash(headerHash, session, headerHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, headerModifier);
            // The slot sequence matches variant 0: scope owner, then callback, for each of the two
            // buttons, so the same number of slots is read.
            Object slot = session.nextSlot();
            EmptyMarker empty = SlotMarkers.EMPTY;
            if (slot == empty) {
                slot = ComposeHelpers.newScopeOwner(session);
            }
            ScopeOwner scopeOwner = (ScopeOwner) slot;
            Object callbackSlot = session.nextSlot();
            if (callbackSlot == empty) {
                callbackSlot = new IndexedCallback(10);
                session.updateSlot(callbackSlot);
            }
            // The button content comes from NamedAppButtonContents.FIRST rather than from the
            // Widgets constants used in variant 0.
            UiHelpers.button((Function0) callbackSlot, null, false, null, scopeOwner, null, NamedAppButtonContents.FIRST, session, 1597830, 42);
            String title = StringResources.string(R.string.chosenPaymentMethod, session);
            FontFamilyRef fontFamily = FontFamilies.DEFAULT;
            long titleSize = TextUnits.sp(18);
            FontWeightRef weight = FontWeightRef.BOLD;
            Texts.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, new TextStyleSpec(primaryColor, titleSize, weight, fontFamily, 0L, 0, 0L, 16777176), session, 0, 0, 131070);
            Object slot2 = session.nextSlot();
            if (slot2 == empty) {
                slot2 = ComposeHelpers.newScopeOwner(session);
            }
            ScopeOwner scopeOwner2 = (ScopeOwner) slot2;
            Object callbackSlot2 = session.nextSlot();
            if (callbackSlot2 == empty) {
                callbackSlot2 = new IndexedCallback(10);
                session.updateSlot(callbackSlot2);
            }
            // The right-hand button also uses its named-app content object. The numeric arguments
            // are the same as the other variants.
            UiHelpers.button((Function0) callbackSlot2, null, false, null, scopeOwner2, null, NamedAppButtonContents.SECOND, session, 1597830, 42);
            session.end(true);
            float smallSpacing = 10;
            Modifier logoSpacing = ComposeHelpers.spacedFillWidth(modifier, smallSpacing, session, modifier, 1.0f);
            RowPolicy logoPolicy = Rows.rowPolicy(Arrangements.START, Alignments.ROW_TOP, session, 6);
            int logoHash = Long.hashCode(session.compoundHash);
            LocalsMap logoLocals = session.currentLocals();
            Modifier logoModifier = Materializer.materialize(session, logoSpacing);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, logoPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, logoLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), logoHash)) {
                ComposeHelpers.applyHash(logoHash, session, logoHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, logoModifier);
            // Read once into a local because it is used twice below: for the image here and for
            // the name in step one.
            PaymentData paymentData = this.paymentData;
            // The image is given 60, the largest of the three layouts.
            Widgets.image(Painters.painter(paymentData.getImage(), session, 0), "", androidx.compose.foundation.layout.c.c(modifier, 60), null, ContentScales.FIT, 0.0f, null, session, 25008, 104);
            session.end(true);
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            Modifier bodyPadding = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.c.b(modifier, 1.0f).then(androidx.compose.foundation.layout.c.b), 0.0f, largeSpacing, 1);
            ColumnPolicy bodyPolicy = Columns.columnPolicy(Arrangements.CENTER, Alignments.COLUMN_START, session, 6);
            int bodyHash = Long.hashCode(session.compoundHash);
            LocalsMap bodyLocals = session.currentLocals();
            Modifier bodyModifier = Materializer.materialize(session, bodyPadding);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, bodyPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, bodyLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), bodyHash)) {
                ComposeHelpers.applyHash(bodyHash, session, bodyHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, bodyModifier);
            Modifier stepsPadding = androidx.compose.foundation.layout.a.h(modifier, largeSpacing, 0.0f, 2);
            ColumnPolicy stepsPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.COLUMN_START, session, 0);
            int stepsHash = Long.hashCode(session.compoundHash);
            LocalsMap stepsLocals = session.currentLocals();
            Modifier stepsModifier = Materializer.materialize(session, stepsPadding);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, stepsPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, stepsLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), stepsHash)) {
                ComposeHelpers.applyHash(stepsHash, session, stepsHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, stepsModifier);
            // The startGroup keys in this method differ from those used in paymentContent and in
            // the default branch, while the nesting of groups is the same.
            session.startGroup(-348923886);
            StyledTextBuilder firstStep = new StyledTextBuilder();
            int style1 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                firstStep.append("1. ");
            }
            finally {
                firstStep.pop(style1);
            }
            session.startGroup(-348909243);
            int style2 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // The name from paymentData is passed as the single format argument for the
                // fromApp resource. A space is added after the formatted result so the
                // accent-colored app name stays separate.
                firstStep.append(StringResources.formatted(R.string.fromApp, new Object[]{paymentData.getName()}, session) + " ");
            }
            finally {
                firstStep.pop(style2);
            }
            session.end(false);
            session.startGroup(-348886224);
            long accentColor = Colors.ACCENT;
            int style3 = firstStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // The app name span is unchanged from variant 0 and is still the only
                // accent-colored part of step one.
                firstStep.append(StringResources.string(R.string.appNamePayment, session) + " ");
            }
            finally {
                firstStep.pop(style3);
            }
            session.end(false);
            session.startGroup(-348864861);
            int style4 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                firstStep.append(StringResources.string(R.string.chooseApp, session));
            }
            finally {
                firstStep.pop(style4);
            }
            session.end(false);
            StyledText firstText = firstStep.build();
            session.end(false);
            // Emitted after the outer group closes, at 15 sp like the other lines.
            Texts.styledText(firstText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            RowPolicy idRowPolicy = Rows.rowPolicy(Arrangements.DEFAULT, Alignments.ROW_CENTER, session, 48);
            int idRowHash = Long.hashCode(session.compoundHash);
            LocalsMap idRowLocals = session.currentLocals();
            Modifier idRowModifier = Materializer.materialize(session, modifier);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, idRowPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, idRowLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), idRowHash)) {
                ComposeHelpers.applyHash(idRowHash, session, idRowHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, idRowModifier);
            // Step two is built the same way as in variant 0, with its own group keys. The id
            // follows the resource text in the accent color.
            session.startGroup(-801876373);
            StyledTextBuilder secondStep = new StyledTextBuilder();
            int style5 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                secondStep.append("2. ");
            }
            finally {
                secondStep.pop(style5);
            }
            session.startGroup(-801859754);
            int style6 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                secondStep.append(StringResources.string(R.string.enterThisId, session) + " ");
            }
            finally {
                secondStep.pop(style6);
            }
            session.end(false);
            int style7 = secondStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                // Reads the local copied from the paymentId field at the start of this method.
                secondStep.append(paymentId);
            }
            finally {
                secondStep.pop(style7);
            }
            StyledText secondText = secondStep.build();
            session.end(false);
            Texts.styledText(secondText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            // Closes the id row node.
            session.end(true);
            Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
            // Step three repeats variant 0's number prefix and resource span without change.
            session.startGroup(-348758122);
            StyledTextBuilder thirdStep = new StyledTextBuilder();
            int style8 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                thirdStep.append("3. ");
            }
            finally {
                thirdStep.pop(style8);
            }
            session.startGroup(-348742156);
            int style9 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
            try {
                thirdStep.append(StringResources.string(R.string.enterAmountAndProcess, session) + " ");
            }
            finally {
                thirdStep.pop(style9);
            }
            session.end(false);
            StyledText thirdText = thirdStep.build();
            session.end(false);
            Texts.styledText(thirdText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
            // Closes the steps column before the footer row is opened as its sibling.
            session.end(true);
            Modifier footerWidth = androidx.compose.foundation.layout.c.b(modifier, 1.0f);
            RowPolicy footerPolicy = Rows.rowPolicy(Arrangements.START, Alignments.ROW_TOP, session, 6);
            int footerHash = Long.hashCode(session.compoundHash);
            LocalsMap footerLocals = session.currentLocals();
            Modifier footerModifier = Materializer.materialize(session, footerWidth);
            session.startNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            }
            else {
                session.useNode();
            }
            Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, footerPolicy);
            Updater.set(session, UiNodeProps.SET_LOCALS, footerLocals);
            if (session.inserting || !Equality.areEqual(session.nextSlot(), footerHash)) {
                ComposeHelpers.applyHash(footerHash, session, footerHash, setHash);
            }
            Updater.set(session, UiNodeProps.SET_MODIFIER, footerModifier);
            // The footer behaves the same in every layout: the go-back label and onBack.
            Widgets.textButton(null, StringResources.string(R.string.goBack, session), this.onBack, session, 0);
            // Closes the footer row, body column, panel column and outer box, in that order.
            session.end(true);
            session.end(true);
            session.end(true);
            session.end(true);
        }
        else {
            // The whole layout is skipped when shouldRender returns false.
            session.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 and 1 have their own methods. Any other value, such as 2 or -1, falls to the
        // default branch below.
        switch (this.variant) {
            case 0:return paymentContent(p0,p1);
            case 1:return paymentContentWithName(p0,p1);
            // Station layout, written inline rather than in a helper method. It has the same tree
            // as variant 0 but passes 25 as the image size, uses StationButtonContents, and uses a
            // different step-one resource string.
            default: {
                String paymentId = this.paymentId;
                Session session = (Session) p0;
                int intValue = (Integer) p1;
                // The same flag split as the other layouts: 3 renders, 2 skips if shouldRender
                // honors its false argument, and 0 gives 0 and true.
                if (session.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    Modifier wrapped = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.b(modifier, 1f));
                    float largeSpacing = 20;
                    Modifier clipped = UiHelpers.clip(wrapped, Shapes.rounded(largeSpacing));
                    long surfaceColor = Colors.SURFACE;
                    Shape shape = Widgets.DEFAULT_SHAPE;
                    Modifier withBackground = androidx.compose.foundation.a.b(clipped, surfaceColor, shape);
                    long primaryColor = Colors.PRIMARY;
                    Modifier bordered = UiHelpers.border(withBackground, 2, primaryColor, Shapes.rounded(largeSpacing));
                    MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_START, false);
                    int hashCode = Long.hashCode(session.compoundHash);
                    LocalsMap locals = session.currentLocals();
                    Modifier materialized = Materializer.materialize(session, bordered);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeProps.CONSTRUCTOR;
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, boxPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, locals);
                    NodeSetter setHash = UiNodeProps.SET_HASH;
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), hashCode)) {
                        ComposeHelpers.applyHash(hashCode, session, hashCode, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, materialized);
                    // The panel size argument is 380, the same as variant 0.
                    Modifier panel = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1f), 380), surfaceColor, shape);
                    // Arrangement and alignment values are kept in locals here so they can be
                    // reused by the body, steps, id row and footer policies further down.
                    VerticalArrangement topArrangement = Arrangements.TOP;
                    ColumnAlignment columnStart = Alignments.COLUMN_START;
                    ColumnPolicy panelPolicy = Columns.columnPolicy(topArrangement, columnStart, session, 0);
                    int panelHash = Long.hashCode(session.compoundHash);
                    LocalsMap panelLocals = session.currentLocals();
                    Modifier panelModifier = Materializer.materialize(session, panel);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, panelPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, panelLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), panelHash)) {
                        ComposeHelpers.applyHash(panelHash, session, panelHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, panelModifier);
                    Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.b(modifier, 1f), 1), ColorUtils.withAlpha(0.4f, primaryColor), shape), session, 6);
                    // The header row spacing value is 5, as in the other layouts.
                    Modifier headerSpacing = ComposeHelpers.spacedFillWidth(modifier, 5, session, modifier, 1f);
                    // The same center arrangement is reused at the body column policy, matching
                    // the center value the other two layouts use there.
                    DualArrangement centerArrangement = Arrangements.CENTER;
                    RowAlignment rowCenter = Alignments.ROW_CENTER;
                    RowPolicy headerPolicy = Rows.rowPolicy(centerArrangement, rowCenter, session, 54);
                    int headerHash = Long.hashCode(session.compoundHash);
                    LocalsMap headerLocals = session.currentLocals();
                    Modifier headerModifier = Materializer.materialize(session, headerSpacing);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, headerPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, headerLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), headerHash)) {
                        ComposeHelpers.applyHash(headerHash, session, headerHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, headerModifier);
                    // The same four-slot sequence for the two header buttons. Changing the order
                    // of these reads would break the casts on later passes.
                    Object slot = session.nextSlot();
                    EmptyMarker empty = SlotMarkers.EMPTY;
                    if (slot == empty) {
                        slot = ComposeHelpers.newScopeOwner(session);
                    }
                    ScopeOwner scopeOwner = (ScopeOwner) slot;
                    Object callbackSlot = session.nextSlot();
                    if (callbackSlot == empty) {
                        callbackSlot = new IndexedCallback(10);
                        session.updateSlot(callbackSlot);
                    }
                    // Header buttons take their content from StationButtonContents in this layout.
                    UiHelpers.button((Function0) callbackSlot, null, false, null, scopeOwner, null, StationButtonContents.FIRST, session, 1597830, 42);
                    String title = StringResources.string(R.string.chosenPaymentMethod, session);
                    FontFamilyRef fontFamily = FontFamilies.DEFAULT;
                    long titleSize = TextUnits.sp(18);
                    FontWeightRef weight = FontWeightRef.BOLD;
                    Texts.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, new TextStyleSpec(primaryColor, titleSize, weight, fontFamily, 0L, 0, 0L, 16777176), session, 0, 0, 131070);
                    Object slot2 = session.nextSlot();
                    if (slot2 == empty) {
                        slot2 = ComposeHelpers.newScopeOwner(session);
                    }
                    ScopeOwner scopeOwner2 = (ScopeOwner) slot2;
                    Object callbackSlot2 = session.nextSlot();
                    if (callbackSlot2 == empty) {
                        callbackSlot2 = new IndexedCallback(10);
                        session.updateSlot(callbackSlot2);
                    }
                    UiHelpers.button((Function0) callbackSlot2, null, false, null, scopeOwner2, null, StationButtonContents.SECOND, session, 1597830, 42);
                    session.end(true);
                    float smallSpacing = 10;
                    Modifier logoSpacing = ComposeHelpers.spacedFillWidth(modifier, smallSpacing, session, modifier, 1f);
                    // The start arrangement and top alignment are shared by the logo row and the
                    // footer row, both built with the trailing value 6.
                    DualArrangement startArrangement = Arrangements.START;
                    RowAlignment rowTop = Alignments.ROW_TOP;
                    RowPolicy logoPolicy = Rows.rowPolicy(startArrangement, rowTop, session, 6);
                    int logoHash = Long.hashCode(session.compoundHash);
                    LocalsMap logoLocals = session.currentLocals();
                    Modifier logoModifier = Materializer.materialize(session, logoSpacing);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, logoPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, logoLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), logoHash)) {
                        ComposeHelpers.applyHash(logoHash, session, logoHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, logoModifier);
                    // The image is given 25, the smallest of the three layouts.
                    Widgets.image(Painters.painter(this.paymentData.getImage(), session, 0), "", androidx.compose.foundation.layout.c.c(modifier, 25), null, ContentScales.FIT, 0f, null, session, 25008, 104);
                    session.end(true);
                    Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
                    // The body padding arguments are the same as the other layouts: 0 and 20, with
                    // the final value 1.
                    Modifier bodyPadding = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.c.b(modifier, 1f).then(androidx.compose.foundation.layout.c.b), 0f, largeSpacing, 1);
                    ColumnPolicy bodyPolicy = Columns.columnPolicy(centerArrangement, columnStart, session, 6);
                    int bodyHash = Long.hashCode(session.compoundHash);
                    LocalsMap bodyLocals = session.currentLocals();
                    Modifier bodyModifier = Materializer.materialize(session, bodyPadding);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, bodyPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, bodyLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), bodyHash)) {
                        ComposeHelpers.applyHash(bodyHash, session, bodyHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, bodyModifier);
                    Modifier stepsPadding = androidx.compose.foundation.layout.a.h(modifier, largeSpacing, 0f, 2);
                    ColumnPolicy stepsPolicy = Columns.columnPolicy(topArrangement, columnStart, session, 0);
                    int stepsHash = Long.hashCode(session.compoundHash);
                    LocalsMap stepsLocals = session.currentLocals();
                    Modifier stepsModifier = Materializer.materialize(session, stepsPadding);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, stepsPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, stepsLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), stepsHash)) {
                        ComposeHelpers.applyHash(stepsHash, session, stepsHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, stepsModifier);
                    // Step-one groups use keys unique to this branch, but have the same four-group
                    // nesting as in the other layouts.
                    session.startGroup(-1786604490);
                    StyledTextBuilder firstStep = new StyledTextBuilder();
                    int style1 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        firstStep.append("1. ");
                    } finally {
                        firstStep.pop(style1);
                    }
                    session.startGroup(-1786589847);
                    int style2 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        // The step-one resource here is paynetPayStation, not the
                        // paynetPayStation1 string that variant 0 uses.
                        firstStep.append(StringResources.string(R.string.paynetPayStation, session) + " ");
                    } finally {
                        firstStep.pop(style2);
                    }
                    session.end(false);
                    session.startGroup(-1786568502);
                    long accentColor = Colors.ACCENT;
                    int style3 = firstStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        firstStep.append(StringResources.string(R.string.appNamePayment, session) + " ");
                    } finally {
                        firstStep.pop(style3);
                    }
                    session.end(false);
                    session.startGroup(-1786547139);
                    int style4 = firstStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        firstStep.append(StringResources.string(R.string.chooseApp, session));
                    } finally {
                        firstStep.pop(style4);
                    }
                    session.end(false);
                    StyledText firstText = firstStep.build();
                    session.end(false);
                    Texts.styledText(firstText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
                    Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
                    // The id row uses the shared rowCenter local together with the default
                    // arrangement.
                    RowPolicy idRowPolicy = Rows.rowPolicy(Arrangements.DEFAULT, rowCenter, session, 48);
                    int idRowHash = Long.hashCode(session.compoundHash);
                    LocalsMap idRowLocals = session.currentLocals();
                    Modifier idRowModifier = Materializer.materialize(session, modifier);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, idRowPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, idRowLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), idRowHash)) {
                        ComposeHelpers.applyHash(idRowHash, session, idRowHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, idRowModifier);
                    session.startGroup(1013152709);
                    StyledTextBuilder secondStep = new StyledTextBuilder();
                    int style5 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        secondStep.append("2. ");
                    } finally {
                        secondStep.pop(style5);
                    }
                    session.startGroup(1013169328);
                    int style6 = secondStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        secondStep.append(StringResources.string(R.string.enterThisId, session) + " ");
                    } finally {
                        secondStep.pop(style6);
                    }
                    session.end(false);
                    int style7 = secondStep.pushStyle(new SpanStyleSpec(accentColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        // paymentId was read into a local at the start of the default branch, the
                        // same as in the two methods.
                        secondStep.append(paymentId);
                    } finally {
                        secondStep.pop(style7);
                    }
                    StyledText secondText = secondStep.build();
                    session.end(false);
                    // Emitted inside the id row node, which is closed just below.
                    Texts.styledText(secondText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
                    session.end(true);
                    Spacers.spacer(session, androidx.compose.foundation.layout.c.c(modifier, smallSpacing));
                    // Step three is the same text and styling as in the other layouts.
                    session.startGroup(-1786440400);
                    StyledTextBuilder thirdStep = new StyledTextBuilder();
                    int style8 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        thirdStep.append("3. ");
                    } finally {
                        thirdStep.pop(style8);
                    }
                    session.startGroup(-1786424434);
                    int style9 = thirdStep.pushStyle(new SpanStyleSpec(primaryColor, 0L, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65498));
                    try {
                        thirdStep.append(StringResources.string(R.string.enterAmountAndProcess, session) + " ");
                    } finally {
                        thirdStep.pop(style9);
                    }
                    session.end(false);
                    StyledText thirdText = thirdStep.build();
                    session.end(false);
                    Texts.styledText(thirdText, null, 0L, TextUnits.sp(15), 0L, 0L, 0, false, 0, 0, null, null, null, session, 24576);
                    // Closes the steps column.
                    session.end(true);
                    Modifier footerWidth = androidx.compose.foundation.layout.c.b(modifier, 1f);
                    RowPolicy footerPolicy = Rows.rowPolicy(startArrangement, rowTop, session, 6);
                    int footerHash = Long.hashCode(session.compoundHash);
                    LocalsMap footerLocals = session.currentLocals();
                    Modifier footerModifier = Materializer.materialize(session, footerWidth);
                    session.startNode();
                    if (session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }
                    Updater.set(session, UiNodeProps.SET_MEASURE_POLICY, footerPolicy);
                    Updater.set(session, UiNodeProps.SET_LOCALS, footerLocals);
                    if (session.inserting || !Equality.areEqual(session.nextSlot(), footerHash)) {
                        ComposeHelpers.applyHash(footerHash, session, footerHash, setHash);
                    }
                    Updater.set(session, UiNodeProps.SET_MODIFIER, footerModifier);
                    // The footer text button takes the goBack label and the onBack action.
                    Widgets.textButton(null, StringResources.string(R.string.goBack, session), this.onBack, session, 0);
                    // Four ends close the footer row, body column, panel column and outer box,
                    // matching the four nodes still open.
                    session.end(true);
                    session.end(true);
                    session.end(true);
                    session.end(true);
                } else {
                    // Skips the entire station layout for this pass.
                    session.skipToGroupEnd();
                }
                // Returns the unit value from both paths of the default branch.
                return UnitValue.INSTANCE;
            }
        }
    }
}
