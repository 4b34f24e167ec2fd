package com.zennetec.analytics.internal.utils.concurrency;

/**
 * Holds a single value in a volatile field so that writes are visible to all threads.
 */
public final class VolatileHolder<T> {
    private volatile T value;

    public VolatileHolder(T value) {
        this.value = value;
    }

    // Reverses the alternating XOR obfuscation applied to string constants.
    static public String unscramble(Object str) {
        String s = (String)str;
        int i = s.length();
        char[] c = new char[i];
        --i;
        while(i>=0){
            c[i] = (char)(s.charAt(i) ^ 0x33);
            if (--i < 0) { break; }
            c[i] = (char)(s.charAt(i) ^ 0x60);
            --i;
        }
        return new String(c);
    }
    public void setValue(T value) {
        this.value = value;
    }
    public T getValue() {
        return value;
    }
}
