/*
 * Holds a parsed CFF font: top DICT entries, glyph mapping, font name, charstring bytes and
 * subroutine bytes. Package-level setters fill these in while the font is read, and subclasses
 * supply getCharString to turn a glyph id into a Type 2 charstring.
 */
package font;

import com.tom_roush.fontbox.FontBoxFont;
import com.tom_roush.fontbox.cff.CFFParser;
import com.tom_roush.fontbox.cff.Type2CharString;

import com.tom_roush.fontbox.util.BoundingBox;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CffFont implements FontBoxFont {
    /**
     * LinkedHashMap keeps entries in the order they were put, and toString shows them in that
     * order.
     */
    protected final Map<String, Object> topDict = new LinkedHashMap<>();
    protected GlyphMapping glyphMapping;
    protected String fontName;
    protected byte[][] charStrings;
    protected byte[][] subrs;
    private CFFParser.ByteSource dictParser;

    public void putTopDictEntry(final String key, final Object value) {
        // Null values are dropped, so a key stored with null reads back the same as a key that was
        // never stored.
        if (value != null)
            topDict.put(key, value);
    }

    public GlyphMapping getGlyphMapping() {
        return glyphMapping;
    }

    public abstract Type2CharString getCharString(int gid) throws IOException;

    void setGlyphMapping(final GlyphMapping glyphMapping) {
        this.glyphMapping = glyphMapping;
    }

    final void setDictParser(final CFFParser.ByteSource dictParser) {
        this.dictParser = dictParser;
    }

    void setSubrs(final byte[][] subrs) {
        this.subrs = subrs;
    }

    @Override
    public String getName() {
        return fontName;
    }

    void setFontName(final String fontName) {
        this.fontName = fontName;
    }

    @Override
    public BoundingBox getFontBBox() {
        // FontBBox must have been stored as a List. When it is absent, BoundingBox receives null.
        final List bboxData = (List) topDict.get("FontBBox");
        return new BoundingBox(bboxData);
    }

    @Override
    public String toString() {
        // charStrings is printed with deepToString, so every byte of every glyph appears in the
        // text.
        return getClass().getSimpleName() + "[name=" + fontName + ", topDict="
                + topDict + ", charset=" + glyphMapping
                + ", charStrings=" + Arrays.deepToString(charStrings) + "]";
    }
}
