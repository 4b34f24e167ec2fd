package font;

import fontcommon.FontInfo;

import fontutil.BoundingRect;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CffFont implements FontInfo {
    /**
     * Insertion order is kept, so toString lists entries in the order they were stored.
     */
    protected final Map<String, Object> topDict = new LinkedHashMap<>();
    protected GlyphMapping glyphMapping;
    protected String fontName;
    protected byte[][] charStrings;
    protected byte[][] subrs;
    private CffParser.Input dictParser;

    public void putTopDictEntry(final String key, final Object value) {
        // Null values are never stored, so a key given a null value and a key never set look the
        // same.
        if (value != null)
            topDict.put(key, value);
    }

    public GlyphMapping getGlyphMapping() {
        return glyphMapping;
    }

    public abstract SelectionItem getCharString(int gid) throws IOException;

    void setGlyphMapping(final GlyphMapping glyphMapping) {
        this.glyphMapping = glyphMapping;
    }

    final void setDictParser(final CffParser.Input dictParser) {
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
    public BoundingRect getFontBBox() {
        // FontBBox must have been stored as a List. When it is absent, BoundingRect receives null.
        final List bboxData = (List) topDict.get("FontBBox");
        return new BoundingRect(bboxData);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + fontName + ", topDict="
                + topDict + ", charset=" + glyphMapping
                + ", charStrings=" + Arrays.deepToString(charStrings) + "]";
    }
}
