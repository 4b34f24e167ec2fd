/*
 * Fans native capture callbacks out to many Java receivers. When a receiver is added, reflection
 * finds which result-type callbacks it overrides, and that bitmask is stored per receiver. The
 * union of all masks is pushed to the native peer, so native code only produces the types some
 * receiver wants. Each typed callback then reaches only receivers whose mask has that type's bit,
 * while the generic callback reaches all of them. The native peer is created in the constructor
 * and destroyed in finalize.
 */
package com.talreren.cvr.native_crr;

import com.talreren.core.basic_structures.CapturedResult;
import com.talreren.core.basic_structures.CapturedResultReceiver;
import com.talreren.core.basic_structures.OriginalImageResultItem;
import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.DetectedQuadsResult;
import com.talreren.ddn.NormalizedImagesResult;
import com.talreren.dlr.RecognizedTextLinesResult;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CapturedResultDispatcher implements CapturedResultReceiver {
    /**
     * Maps each receiver to the bitmask of result types it overrides; adding the same receiver
     * again replaces its mask.
     */
    private final ConcurrentHashMap<CapturedResultReceiver, Integer> receiverTypes = new ConcurrentHashMap();
    /**
     * Union of all receiver masks, the value last sent to native code.
     */
    int observedTypes = 0;
    /**
     * Opaque pointer to the native peer; it is 0 after finalize has run.
     */
    private long nativeHandle = 0;

    public final long getNativeHandle() {
        return nativeHandle;
    }

    public CapturedResultDispatcher() {
        // Passes this object to native code, which calls back into the callbacks below.
        nativeHandle = NativeClass.nativeCreateInstance(this);
    }

    public final void addReceiver(CapturedResultReceiver capturedResultReceiver) {
        Class<?> localClass = capturedResultReceiver.getClass();
        int types = 0;
        // A result type is observed only when the receiver overrides its callback
        for (long i = 1; i <= 32; i <<= 1) {
            // Native code returns the callback name first, then one JNI-style descriptor for each
            // parameter type.
            String[] names = NativeClass.nativeGetMethodNameAndArgsName(i);
            assert names != null && names.length >= 1;
            String methodName = names[0];
            Class<?>[] methodArgs = new Class[names.length - 1];
            try {
                for (int k = 1; k < names.length; k++) {
                    String name = names[k];
                    // Turns a descriptor such as Lcom/x/Y; into the class name com.x.Y that
                    // Class.forName accepts.
                    name = name.replace("/", ".");
                    name = name.replace(";", "");
                    if(name.startsWith("L")){
                        name = name.substring(1);
                    }
                    methodArgs[k - 1] = Class.forName(name);
                }
                Method baseMethod = CapturedResultReceiver.class.getMethod(methodName, methodArgs);
                Method currentMethod = localClass.getMethod(methodName, methodArgs);
                // getMethod on the receiver's class returns the interface's own method unless a
                // class overrides it. So a receiver that overrides only onDecodedBarcodesReceived
                // ends with types 2.
                if (!baseMethod.equals(currentMethod)) {
                    types |= i;
                }
            } catch (ClassNotFoundException ignored) {
            } catch (NoSuchMethodException ignored) {
            }
        }
        this.receiverTypes.put(capturedResultReceiver, types);
        // The union only grows here; removeReceiver rebuilds it from scratch.
        this.observedTypes |= types;
        NativeClass.nativeSetObservedTypes(nativeHandle, this.observedTypes);
    }

    public final void removeReceiver(CapturedResultReceiver capturedResultReceiver) {
        receiverTypes.remove(capturedResultReceiver);
        // The union is rebuilt from the remaining masks, so bits that no other receiver needs are
        // dropped. With no receivers left, it becomes 0.
        observedTypes = 0;
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            observedTypes |= entry.getValue();
        }
        NativeClass.nativeSetObservedTypes(nativeHandle, observedTypes);
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        // Releases the native peer when the garbage collector finalizes this object, then clears
        // the handle.
        NativeClass.nativeDestroyInstance(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public final void onCapturedResultReceived(CapturedResult capturedResult) {
        // Goes to every receiver no matter what its mask holds.
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            entry.getKey().onCapturedResultReceived(capturedResult);
        }
    }

    @Override
    public final void onDecodedBarcodesReceived(DecodedBarcodesResult decodedBarcodesResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            // Bit 2 is the value whose callback is onDecodedBarcodesReceived; each callback below
            // checks its own bit the same way.
            if ((types & 2) != 0) {
                entry.getKey().onDecodedBarcodesReceived(decodedBarcodesResult);
            }
        }
    }

    @Override
    public final void onDetectedQuadsReceived(DetectedQuadsResult detectedQuadsResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            if ((types & 8) != 0) {
                entry.getKey().onDetectedQuadsReceived(detectedQuadsResult);
            }
        }
    }

    @Override
    public final void onNormalizedImagesReceived(NormalizedImagesResult normalizedImagesResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            if ((types & 0x10) != 0) {
                entry.getKey().onNormalizedImagesReceived(normalizedImagesResult);
            }
        }
    }

    @Override
    public final void onOriginalImageResultReceived(OriginalImageResultItem originalImageResultItem) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            if ((types & 1) != 0) {
                entry.getKey().onOriginalImageResultReceived(originalImageResultItem);
            }
        }
    }

    @Override
    public final void onParsedResultsReceived(ParsedResult parsedResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            if ((types & 0x20) != 0) {
                entry.getKey().onParsedResultsReceived(parsedResult);
            }
        }
    }

    @Override
    public final void onRecognizedTextLinesReceived(RecognizedTextLinesResult recognizedTextLinesResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : receiverTypes.entrySet()) {
            int types = entry.getValue();
            if ((types & 4) != 0) {
                entry.getKey().onRecognizedTextLinesReceived(recognizedTextLinesResult);
            }
        }
    }
}
