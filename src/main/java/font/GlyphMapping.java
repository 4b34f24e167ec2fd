/*
 * Maps glyph ids to and from either CIDs or character codes and glyph names, depending on a
 * cidFont flag that is fixed at construction. CID fonts may use only mapCid and lookupCid, and
 * other fonts only mapName and the code and name lookups. Calling the wrong kind throws
 * IllegalStateException. Every lookup returns 0 when nothing is mapped.
 */
package font;

import java.util.HashMap;
import java.util.Map;

public abstract class GlyphMapping {
    private final boolean cidFont;
    /**
     * Shared by both kinds of font: it maps a glyph id to a CID in CID fonts and to a code
     * otherwise.
     */
    private final Map<Integer, Integer> reverseGlyphMap = new HashMap<>(250);
    private final Map<Integer, Integer> forwardGlyphMap = new HashMap<>(250);
    private final Map<String, Integer> nameToGlyphMap = new HashMap<>(250);
    private final Map<Integer, Integer> cidMap = new HashMap<>();
    private final Map<Integer, String> glyphNameMap = new HashMap<>(250);

    GlyphMapping(final boolean cidFont) {
        this.cidFont = cidFont;
    }

    public void mapCid(final int cid, final int glyph) {
        if (!cidFont)
            throw new IllegalStateException("Not a CIDFont");

        // Mapping the same glyph or cid again replaces only the entry in that direction. After
        // mapCid(1, 5) and then mapCid(2, 5), glyph 5 maps back to 2 while cid 1 still maps to
        // glyph 5.
        reverseGlyphMap.put(glyph, cid);
        cidMap.put(cid, glyph);
    }

    public void mapName(final int code, final int glyph, final String glyphName) {
        if (cidFont)
            throw new IllegalStateException("Not a Type 1-equivalent font");

        reverseGlyphMap.put(glyph, code);
        forwardGlyphMap.put(code, glyph);
        nameToGlyphMap.put(glyphName, glyph);
        glyphNameMap.put(code, glyphName);
    }

    public int lookupCid(final int gid) {
        if (!cidFont)
            throw new IllegalStateException("Not a CIDFont");

        final Integer cid = reverseGlyphMap.get(gid);

        if (cid == null) {
            // 0 doubles as the not-found value, so an unmapped glyph cannot be told apart from one
            // mapped to CID 0.
            return 0;
        } else {
            return cid;
        }
    }

    int lookupGlyph(final int code) {
        if (cidFont)
            throw new IllegalStateException("Not a Type 1-equivalent font");

        final Integer gid = forwardGlyphMap.get(code);

        if (gid == null) {
            return 0;
        } else {
            return gid;
        }
    }

    int lookupNamedGlyph(final String glyphName) {
        if (cidFont)
            throw new IllegalStateException("Not a Type 1-equivalent font");

        final Integer gid = nameToGlyphMap.get(glyphName);

        if (gid == null) {
            return 0;
        } else {
            return gid;
        }
    }

    int lookupCode(final int gid) {
        if (cidFont)
            throw new IllegalStateException("Not a Type 1-equivalent font");

        final Integer code = reverseGlyphMap.get(gid);

        if (code == null) {
            return 0;
        } else {
            return code;
        }
    }

    public boolean isCidFont() {
        return cidFont;
    }
}
