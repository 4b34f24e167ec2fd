/*
 * Serializes a Java value to a JSON string by recursive type dispatch. Null, strings, booleans and
 * numbers become scalars, maps become objects, and collections and arrays become arrays; any other
 * object is read as a bean through its public getters. Each container branch appends every element
 * followed by a comma, then overwrites the final comma with the closing bracket, which is why
 * empty containers return early. Nested values go back through encode, so the output's depth
 * follows the input's nesting. The class holds no state.
 */
package app.json;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonEncoder {
    /**
     * The instanceof chain is tested in order and the first match wins, so an object that is both
     * a Map and a Collection is encoded as a JSON object, and the bean branch takes everything
     * left over.
     */
    public static String encode(final Object object) {
        if (object == null) {
            // Null at any depth, including null map values and null array elements, prints as the
            // literal null.
            return "null";
        } else if (object instanceof String) {
            // Adding 20 to the input length leaves room for the quotes and some escapes before the
            // builder has to grow.
            StringBuilder result = new StringBuilder(((String) object).length() + 20);
            result.append('\"');
            int count = 0;
            for (int i = count; i < ((String) object).length(); i++) {
                char data = ((String) object).charAt(i);
                // Each listed character becomes a two-character backslash escape, so a tab yields
                // backslash followed by t; the forward slash is escaped too, and all other
                // characters are copied unchanged.
                switch (data) {
                    case '\\':
                        result.append("\\\\");
                        break;
                    case '/':
                        result.append("\\/");
                        break;
                    case '\"':
                        result.append("\\\"");
                        break;
                    case '\f':
                        result.append("\\f");
                        break;
                    case '\n':
                        result.append("\\n");
                        break;
                    case '\r':
                        result.append("\\r");
                        break;
                    case '\t':
                        result.append("\\t");
                        break;
                    case '\b':
                        result.append("\\b");
                        break;
                    default:
                        result.append(data);
                        break;
                }
            }
            result.append('\"');
            return result.toString();
        } else if (object instanceof Boolean) {
            // Booleans and numbers use their own toString, so Integer 5 gives 5 and Double 1.5
            // gives 1.5.
            return ((Boolean) object).toString();
        } else if (object instanceof Number) {
            return ((Number) object).toString();
        } else if (object instanceof Map) {
            final Map map = (Map) object;
            if (map.isEmpty()) {
                return "{}";
            }
            // The capacity guesses 16 characters per entry (size shifted left by 4); the builder
            // grows if that is too small.
            final StringBuilder result = new StringBuilder(map.size() << 4);
            result.append('{');
            // Each key goes through encode, so it is quoted and escaped like a string value;
            // entries appear in the map's own iteration order.
            for (final String key : (Set<String>) map.keySet()) {
                final Object representation = map.get(key);
                result.append(encode(key));
                result.append(':');
                result.append(encode(representation));
                result.append(',');
            }
            // For the map {a=1} the builder holds {"a":1, at this point, and replacing the
            // trailing comma gives {"a":1}.
            result.setCharAt(result.length() - 1, '}');
            return result.toString();
        } else if (object instanceof Collection) {
            // The collection is copied to an Object array and re-dispatched to the Object[]
            // branch, keeping its iteration order.
            return encode(((Collection<?>) object).toArray());
        } else if (object instanceof Object[]) {
            final Object[] array = (Object[]) object;
            if (array.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array.length << 4);
            result2.append('[');
            for (final Object element : array) {
                result2.append(encode(element));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof int[]) {
            final int[] array2 = (int[]) object;
            if (array2.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array2.length << 4);
            result2.append('[');
            for (final int element2 : array2) {
                result2.append(Integer.toString(element2));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof boolean[]) {
            final boolean[] array3 = (boolean[]) object;
            if (array3.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array3.length << 4);
            result2.append('[');
            for (final boolean element3 : array3) {
                result2.append(Boolean.toString(element3));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof long[]) {
            final long[] array4 = (long[]) object;
            if (array4.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array4.length << 4);
            result2.append('[');
            for (final long element4 : array4) {
                result2.append(Long.toString(element4));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof float[]) {
            final float[] array5 = (float[]) object;
            if (array5.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array5.length << 4);
            result2.append('[');
            for (final float element5 : array5) {
                result2.append(Float.toString(element5));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof double[]) {
            final double[] array6 = (double[]) object;
            if (array6.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array6.length << 4);
            result2.append('[');
            for (final double element6 : array6) {
                result2.append(Double.toString(element6));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof short[]) {
            final short[] array7 = (short[]) object;
            if (array7.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array7.length << 4);
            result2.append('[');
            for (final short element7 : array7) {
                result2.append(Short.toString(element7));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else if (object instanceof byte[]) {
            final byte[] array8 = (byte[]) object;
            if (array8.length == 0) {
                return "[]";
            }
            final StringBuilder result2 = new StringBuilder(array8.length << 4);
            result2.append('[');
            for (final byte element8 : array8) {
                result2.append(Byte.toString(element8));
                result2.append(',');
            }
            result2.setCharAt(result2.length() - 1, ']');
            return result2.toString();
        } else {
            // Encode a bean through its public no-argument getters.
            final Method methods[] = object.getClass().getMethods();
            final StringBuilder result = new StringBuilder(methods.length << 4);
            result.append('{');
            // getMethods returns public methods, including inherited ones, in no particular order,
            // so the field order in the output is not fixed.
            for (final Method method : methods) {
                try {
                    String key = method.getName();
                    // getClass is skipped so that a bean does not gain a class entry; is-prefixed
                    // methods are accepted whatever their return type.
                    if (key.startsWith("get")) {
                        key = key.substring(3);
                        String[] excludedKeys = {"Class"};
                        boolean excluded = false;
                        for (String excludedKey : excludedKeys) {
                            if (excludedKey.equals(key)) {
                                excluded = true;
                            }
                        }
                        if (excluded) {
                            continue;
                        }
                    } else if (key.startsWith("is")) {
                        key = key.substring(2);
                    } else {
                        // Any other method gets an empty key, which fails the length test below
                        // and is skipped.
                        key = "";
                    }
                    // A method qualifies only if the rest of its name starts with an uppercase
                    // letter and it takes no parameters, so getaway or a get(int) method is
                    // skipped.
                    if (key.length() > 0
                            && Character.isUpperCase(key.charAt(0))
                            && method.getParameterTypes().length == 0) {
                        // The first letter is lowercased unless the second is uppercase: getName
                        // gives name, getX gives x, and getURL keeps URL.
                        if (key.length() == 1) {
                            key = key.toLowerCase();
                        } else if (!Character.isUpperCase(key.charAt(1))) {
                            key = key.substring(0, 1).toLowerCase() + key.substring(1);
                        }
                        // The getter's return value is encoded recursively, so a nested bean
                        // becomes a nested object.
                        final Object representation2 = method.invoke(object, (Object[]) null);
                        result.append('"');
                        result.append(key);
                        result.append('"');
                        result.append(':');
                        result.append(encode(representation2));
                        result.append(',');
                    }
                } catch (Exception e) {
                    // Any failure, including an exception thrown inside the getter, is rethrown
                    // unchecked with its cause attached, which aborts the whole encode.
                    throw new RuntimeException("Exception when wrapping beans into JSON format:"
                            + e.getMessage(), e);
                }
            }
            // If the builder holds only the opening brace, no getter qualified, and the object's
            // toString is returned unquoted instead.
            if (result.length() == 1) {
                return object.toString();
            }
            // Replaces the last comma with the closing brace.
            result.setCharAt(result.length() - 1, '}');
            return result.toString();
        }
    }
}
