// Stand-in for the capture SDK's native licence library binding (com.talreren, no registry serves it). No native
// algorithm library ships with this build, so it reports none.
package com.talreren.license;

final class NativeManager {
    private NativeManager() {
    }

    static String nativeGetVersion() {
        return "none";
    }
}
