/*
 * Builds a fixed set of text styles once, when the class is first initialized, from per-index
 * values in TypographyDefaults laid over TextDefaults.baseStyle. Each style comes from one
 * TextStyleSpec.create call. The arguments are the base style, 0L, a font size, a text decoration,
 * a font family, a font weight, a letter spacing, two nulls and one integer constant that is the
 * same for every call. The results for indexes 0 to 14 are kept, in that order, in fifteen public
 * static final fields. The class is abstract and has no instance members, so callers use only
 * these fields.
 */
package com.garvira;

public abstract class TextStyleHolder {
    /**
     * Each field is assigned exactly once in the static block below. The field order here matches
     * TypographyDefaults indexes 0 to 14.
     */
    public static final TextStyleSpec bodyStyle;
    public static final TextStyleSpec titleStyle;
    public static final TextStyleSpec captionStyle;
    public static final TextStyleSpec subtitleStyle;
    public static final TextStyleSpec labelStyle;
    public static final TextStyleSpec overlineStyle;
    public static final TextStyleSpec buttonStyle;
    public static final TextStyleSpec headlineStyle;
    public static final TextStyleSpec displayStyle;
    public static final TextStyleSpec smallStyle;
    public static final TextStyleSpec largeStyle;
    public static final TextStyleSpec mediumStyle;
    public static final TextStyleSpec strongStyle;
    public static final TextStyleSpec lightStyle;
    public static final TextStyleSpec emphasisStyle;

    static {
        // The four locals are reused by every block and overwritten before each create call. A
        // block that missed one assignment would pass the previous index's value without any
        // error. The font weight is read inline instead.
        long fontSize = TypographyDefaults.style0FontSize;
        FontFamilySpec fontFamily = TypographyDefaults.style0FontFamily;
        TextDecorationValue textDecoration = TypographyDefaults.style0TextDecoration;
        long letterSpacing = TypographyDefaults.style0LetterSpacing;
        // The arguments go in as size, decoration, family, weight and spacing, which differs from
        // the order they are loaded above, so decoration and family must not be swapped when
        // editing. An exception thrown here leaves the class uninitialized, and later accesses
        // then fail with NoClassDefFoundError.
        bodyStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style0FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style1FontSize;
        fontFamily = TypographyDefaults.style1FontFamily;
        textDecoration = TypographyDefaults.style1TextDecoration;
        letterSpacing = TypographyDefaults.style1LetterSpacing;
        // Only the TypographyDefaults index changes from block to block. The base style, the 0L
        // argument, the two nulls and the trailing constant stay the same.
        titleStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style1FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style2FontSize;
        fontFamily = TypographyDefaults.style2FontFamily;
        textDecoration = TypographyDefaults.style2TextDecoration;
        letterSpacing = TypographyDefaults.style2LetterSpacing;
        // Index 2 gives captionStyle, and the blocks that follow give subtitleStyle from index 3
        // and labelStyle from index 4.
        captionStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style2FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style3FontSize;
        fontFamily = TypographyDefaults.style3FontFamily;
        textDecoration = TypographyDefaults.style3TextDecoration;
        letterSpacing = TypographyDefaults.style3LetterSpacing;
        subtitleStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style3FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style4FontSize;
        fontFamily = TypographyDefaults.style4FontFamily;
        textDecoration = TypographyDefaults.style4TextDecoration;
        letterSpacing = TypographyDefaults.style4LetterSpacing;
        labelStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style4FontWeight, letterSpacing, null, null, 16645977);
        // Indexes 5 to 8 fill overlineStyle, buttonStyle, headlineStyle and displayStyle in that
        // order.
        fontSize = TypographyDefaults.style5FontSize;
        fontFamily = TypographyDefaults.style5FontFamily;
        textDecoration = TypographyDefaults.style5TextDecoration;
        letterSpacing = TypographyDefaults.style5LetterSpacing;
        overlineStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style5FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style6FontSize;
        fontFamily = TypographyDefaults.style6FontFamily;
        textDecoration = TypographyDefaults.style6TextDecoration;
        letterSpacing = TypographyDefaults.style6LetterSpacing;
        buttonStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style6FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style7FontSize;
        fontFamily = TypographyDefaults.style7FontFamily;
        textDecoration = TypographyDefaults.style7TextDecoration;
        letterSpacing = TypographyDefaults.style7LetterSpacing;
        headlineStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style7FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style8FontSize;
        fontFamily = TypographyDefaults.style8FontFamily;
        textDecoration = TypographyDefaults.style8TextDecoration;
        letterSpacing = TypographyDefaults.style8LetterSpacing;
        displayStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style8FontWeight, letterSpacing, null, null, 16645977);
        // Indexes 9 to 14 fill smallStyle, largeStyle, mediumStyle, strongStyle, lightStyle and
        // emphasisStyle in that order.
        fontSize = TypographyDefaults.style9FontSize;
        fontFamily = TypographyDefaults.style9FontFamily;
        textDecoration = TypographyDefaults.style9TextDecoration;
        letterSpacing = TypographyDefaults.style9LetterSpacing;
        smallStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style9FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style10FontSize;
        fontFamily = TypographyDefaults.style10FontFamily;
        textDecoration = TypographyDefaults.style10TextDecoration;
        letterSpacing = TypographyDefaults.style10LetterSpacing;
        largeStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style10FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style11FontSize;
        fontFamily = TypographyDefaults.style11FontFamily;
        textDecoration = TypographyDefaults.style11TextDecoration;
        letterSpacing = TypographyDefaults.style11LetterSpacing;
        mediumStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style11FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style12FontSize;
        fontFamily = TypographyDefaults.style12FontFamily;
        textDecoration = TypographyDefaults.style12TextDecoration;
        letterSpacing = TypographyDefaults.style12LetterSpacing;
        strongStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style12FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style13FontSize;
        fontFamily = TypographyDefaults.style13FontFamily;
        textDecoration = TypographyDefaults.style13TextDecoration;
        letterSpacing = TypographyDefaults.style13LetterSpacing;
        lightStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style13FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style14FontSize;
        fontFamily = TypographyDefaults.style14FontFamily;
        textDecoration = TypographyDefaults.style14TextDecoration;
        letterSpacing = TypographyDefaults.style14LetterSpacing;
        // emphasisStyle from index 14 is the last stored field. Adding a style means adding a
        // field and a matching block, so that each field is still assigned exactly once as a final
        // static requires.
        emphasisStyle = TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style14FontWeight, letterSpacing, null, null, 16645977);
        // From here, the same create call runs for each of indexes 15 to 29 with that index's own
        // five values. Each call reads TextDefaults.baseStyle again.
        fontSize = TypographyDefaults.style15FontSize;
        fontFamily = TypographyDefaults.style15FontFamily;
        textDecoration = TypographyDefaults.style15TextDecoration;
        letterSpacing = TypographyDefaults.style15LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style15FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style16FontSize;
        fontFamily = TypographyDefaults.style16FontFamily;
        textDecoration = TypographyDefaults.style16TextDecoration;
        letterSpacing = TypographyDefaults.style16LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style16FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style17FontSize;
        fontFamily = TypographyDefaults.style17FontFamily;
        textDecoration = TypographyDefaults.style17TextDecoration;
        letterSpacing = TypographyDefaults.style17LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style17FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style18FontSize;
        fontFamily = TypographyDefaults.style18FontFamily;
        textDecoration = TypographyDefaults.style18TextDecoration;
        letterSpacing = TypographyDefaults.style18LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style18FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style19FontSize;
        fontFamily = TypographyDefaults.style19FontFamily;
        textDecoration = TypographyDefaults.style19TextDecoration;
        letterSpacing = TypographyDefaults.style19LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style19FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style20FontSize;
        fontFamily = TypographyDefaults.style20FontFamily;
        textDecoration = TypographyDefaults.style20TextDecoration;
        letterSpacing = TypographyDefaults.style20LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style20FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style21FontSize;
        fontFamily = TypographyDefaults.style21FontFamily;
        textDecoration = TypographyDefaults.style21TextDecoration;
        letterSpacing = TypographyDefaults.style21LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style21FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style22FontSize;
        fontFamily = TypographyDefaults.style22FontFamily;
        textDecoration = TypographyDefaults.style22TextDecoration;
        letterSpacing = TypographyDefaults.style22LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style22FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style23FontSize;
        fontFamily = TypographyDefaults.style23FontFamily;
        textDecoration = TypographyDefaults.style23TextDecoration;
        letterSpacing = TypographyDefaults.style23LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style23FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style24FontSize;
        fontFamily = TypographyDefaults.style24FontFamily;
        textDecoration = TypographyDefaults.style24TextDecoration;
        letterSpacing = TypographyDefaults.style24LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style24FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style25FontSize;
        fontFamily = TypographyDefaults.style25FontFamily;
        textDecoration = TypographyDefaults.style25TextDecoration;
        letterSpacing = TypographyDefaults.style25LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style25FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style26FontSize;
        fontFamily = TypographyDefaults.style26FontFamily;
        textDecoration = TypographyDefaults.style26TextDecoration;
        letterSpacing = TypographyDefaults.style26LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style26FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style27FontSize;
        fontFamily = TypographyDefaults.style27FontFamily;
        textDecoration = TypographyDefaults.style27TextDecoration;
        letterSpacing = TypographyDefaults.style27LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style27FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style28FontSize;
        fontFamily = TypographyDefaults.style28FontFamily;
        textDecoration = TypographyDefaults.style28TextDecoration;
        letterSpacing = TypographyDefaults.style28LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style28FontWeight, letterSpacing, null, null, 16645977);
        fontSize = TypographyDefaults.style29FontSize;
        fontFamily = TypographyDefaults.style29FontFamily;
        textDecoration = TypographyDefaults.style29TextDecoration;
        letterSpacing = TypographyDefaults.style29LetterSpacing;
        TextStyleSpec.create(TextDefaults.baseStyle, 0L, fontSize, textDecoration, fontFamily, TypographyDefaults.style29FontWeight, letterSpacing, null, null, 16645977);
    }
}
