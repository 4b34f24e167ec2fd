package font;

import fontencoding.CharacterEncoding;

public abstract class CffEncodingBase extends CharacterEncoding {
    protected void mapStandardGlyph(final int code, final int sid) {
        // The standard string for sid becomes the glyph name recorded for code.
        addMapping(code, CallbackWrapper.getName(sid));
    }

    public void mapNamedGlyph(final int code, final int gid, final String name) {
        addMapping(code, name);
    }

    CffEncodingBase() {
    }
}
