/*
 * Base for CFF encodings that add code-to-glyph-name entries, taking the name either from the CFF
 * standard strings by SID or as given.
 */
package font;

import com.tom_roush.fontbox.cff.CFFStandardString;
import com.tom_roush.fontbox.encoding.Encoding;

public abstract class CffEncodingBase extends Encoding {
    protected void mapStandardGlyph(final int code, final int sid) {
        addCharacterEncoding(code, CFFStandardString.getName(sid));
    }

    public void mapNamedGlyph(final int code, final int gid, final String name) {
        addCharacterEncoding(code, name);
    }

    CffEncodingBase() {
    }
}
