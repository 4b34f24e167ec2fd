/*
 * Registry of CFF DICT operators that maps each operator key of one or two numbers to a name. A
 * static block registers all operators when the class loads and fills byKey and byName. forKey
 * then finds an operator from a key and returns null for one that is not registered. Two-number
 * keys start with 12, for example (12, 7) is FontMatrix, while single-number keys such as 5
 * (FontBBox) stand alone. Operators compare equal by key alone.
 */
package font;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DictOperator {
    /**
     * Value-based key: keys holding the same numbers in the same order are equal and hash alike,
     * so a freshly built new OperatorKey(12, 38) finds FontName through forKey.
     */
    public static class OperatorKey {
        private int[] values = null;
    
        private OperatorKey(final int[] values) {
            setValues(values);
        }
    
        public OperatorKey(final int v1) {
            this(new int[] { v1 });
        }

        public OperatorKey(final int v1, final int v2) {
            this(new int[] { v1, v2 });
        }

        private void setValues(final int[] values) {
            this.values = values;
        }

        /**
         * The backing array is returned as is, so callers must not modify it. A changed array
         * would no longer match the hash it was stored under in byKey.
         */
        public int[] getValues() {
            return values;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj instanceof OperatorKey) {
                final OperatorKey that = (OperatorKey) obj;
                // Arrays.equals compares length as well as elements, so (12) and (12, 0) are
                // different keys.
                return Arrays.equals(this.getValues(), that.getValues());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(getValues());
        }

        @Override
        public String toString() {
            return Arrays.toString(getValues());
        }
    }

    /**
     * The initial capacity of 52 matches the number of operators registered below. Both maps keep
     * registration order.
     */
    private static Map<OperatorKey, DictOperator> byKey = new LinkedHashMap<OperatorKey, DictOperator>(52);
    private static Map<String, DictOperator> byName = new LinkedHashMap<String, DictOperator>(52);

    private OperatorKey key = null;
    private String name = null;

    public static DictOperator forKey(final OperatorKey key) {
        // Returns null for any key that is not registered.
        return byKey.get(key);
    }

    /**
     * Registering a key or name a second time would replace the earlier entry in that map. The
     * static block uses each key and each name once.
     */
    private static void register(final OperatorKey key, final String name) {
        final DictOperator operator = new DictOperator(key, name);
        byKey.put(key, operator);
        byName.put(name, operator);
    }

    private void setKey(final OperatorKey key) {
        this.key = key;
    }

    private void setName(final String name) {
        this.name = name;
    }

    public OperatorKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    private DictOperator(final OperatorKey key, final String name) {
        setKey(key);
        setName(name);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof DictOperator) {
            final DictOperator that = (DictOperator) obj;
            // Equality and hash depend only on the key, so two operators with the same numbers are
            // equal whatever their names.
            return this.getKey().equals(that.getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }

    static {
        // Runs once when the class loads, before forKey can be called, so every lookup sees the
        // full table. Keys follow the CFF DICT encoding, where a first number of 12 marks a
        // two-byte escape operator.
        register(new OperatorKey(0), "version");
        register(new OperatorKey(1), "Notice");
        register(new OperatorKey(12, 0), "Copyright");
        register(new OperatorKey(2), "FullName");
        register(new OperatorKey(3), "FamilyName");
        register(new OperatorKey(4), "Weight");
        register(new OperatorKey(12, 1), "isFixedPitch");
        register(new OperatorKey(12, 2), "ItalicAngle");
        register(new OperatorKey(12, 3), "UnderlinePosition");
        register(new OperatorKey(12, 4), "UnderlineThickness");
        register(new OperatorKey(12, 5), "PaintType");
        register(new OperatorKey(12, 6), "CharstringType");
        register(new OperatorKey(12, 7), "FontMatrix");
        register(new OperatorKey(13), "UniqueID");
        register(new OperatorKey(5), "FontBBox");
        register(new OperatorKey(12, 8), "StrokeWidth");
        register(new OperatorKey(14), "XUID");
        register(new OperatorKey(15), "charset");
        register(new OperatorKey(16), "Encoding");
        register(new OperatorKey(17), "CharStrings");
        register(new OperatorKey(18), "Private");
        register(new OperatorKey(12, 20), "SyntheticBase");
        register(new OperatorKey(12, 21), "PostScript");
        register(new OperatorKey(12, 22), "BaseFontName");
        register(new OperatorKey(12, 23), "BaseFontBlend");
        register(new OperatorKey(12, 30), "ROS");
        register(new OperatorKey(12, 31), "CIDFontVersion");
        register(new OperatorKey(12, 32), "CIDFontRevision");
        register(new OperatorKey(12, 33), "CIDFontType");
        register(new OperatorKey(12, 34), "CIDCount");
        register(new OperatorKey(12, 35), "UIDBase");
        register(new OperatorKey(12, 36), "FDArray");
        register(new OperatorKey(12, 37), "FDSelect");
        register(new OperatorKey(12, 38), "FontName");
        register(new OperatorKey(6), "BlueValues");
        register(new OperatorKey(7), "OtherBlues");
        register(new OperatorKey(8), "FamilyBlues");
        register(new OperatorKey(9), "FamilyOtherBlues");
        register(new OperatorKey(12, 9), "BlueScale");
        register(new OperatorKey(12, 10), "BlueShift");
        register(new OperatorKey(12, 11), "BlueFuzz");
        register(new OperatorKey(10), "StdHW");
        register(new OperatorKey(11), "StdVW");
        register(new OperatorKey(12, 12), "StemSnapH");
        register(new OperatorKey(12, 13), "StemSnapV");
        register(new OperatorKey(12, 14), "ForceBold");
        register(new OperatorKey(12, 15), "LanguageGroup");
        register(new OperatorKey(12, 16), "ExpansionFactor");
        register(new OperatorKey(12, 17), "initialRandomSeed");
        register(new OperatorKey(19), "Subrs");
        register(new OperatorKey(20), "defaultWidthX");
        register(new OperatorKey(21), "nominalWidthX");
    }
}
