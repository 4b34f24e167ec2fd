/*
 * Relays intermediate results from native code to any number of registered Java receivers. The
 * constructor creates a native instance bound to this dispatcher and keeps its handle. addReceiver
 * uses reflection to find which callbacks a receiver overrides, stores that as a per-receiver
 * bitmask, and sends the union of all masks to the native instance. Each on...Received method
 * forwards a unit only to receivers whose mask has that type's bit and whose ObservationParameters
 * accept the task name in info. finalize destroys the native instance when the dispatcher is
 * collected.
 */
package com.talreren.core.intermediate_results.native_irr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talreren.core.intermediate_results.BinaryImageUnit;
import com.talreren.core.intermediate_results.ColourImageUnit;
import com.talreren.core.intermediate_results.ContoursUnit;
import com.talreren.core.intermediate_results.EnhancedGrayscaleImageUnit;
import com.talreren.core.intermediate_results.GrayscaleImageUnit;
import com.talreren.core.intermediate_results.IntermediateResult;
import com.talreren.core.intermediate_results.IntermediateResultExtraInfo;
import com.talreren.core.intermediate_results.IntermediateResultReceiver;
import com.talreren.core.intermediate_results.LineSegmentsUnit;
import com.talreren.core.intermediate_results.ObservationParameters;
import com.talreren.core.intermediate_results.PredetectedRegionsUnit;
import com.talreren.core.intermediate_results.ScaledDownColourImageUnit;
import com.talreren.core.intermediate_results.TextRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextZonesUnit;
import com.talreren.core.intermediate_results.TextureDetectionResultUnit;
import com.talreren.core.intermediate_results.TextureRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextureRemovedGrayscaleImageUnit;
import com.talreren.core.intermediate_results.TransformedGrayscaleImageUnit;
import com.talreren.dbr.intermediate_results.CandidateBarcodeZonesUnit;
import com.talreren.dbr.intermediate_results.ComplementedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.DecodedBarcodesUnit;
import com.talreren.dbr.intermediate_results.DeformationResistedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.LocalizedBarcodesUnit;
import com.talreren.dbr.intermediate_results.ScaledUpBarcodeImageUnit;
import com.talreren.ddn.intermediate_results.CandidateQuadEdgesUnit;
import com.talreren.ddn.intermediate_results.CornersUnit;
import com.talreren.ddn.intermediate_results.DetectedQuadsUnit;
import com.talreren.ddn.intermediate_results.LongLinesUnit;
import com.talreren.ddn.intermediate_results.NormalizedImagesUnit;
import com.talreren.dlr.intermediate_results.LocalizedTextLinesUnit;
import com.talreren.dlr.intermediate_results.RecognizedTextLinesUnit;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Is itself an IntermediateResultReceiver, so it can be handed to nativeCreateInstance as a single
 * receiver, and it relays each callback to the receivers it holds.
 */
public final class IntermediateResultDispatcher implements IntermediateResultReceiver {
    /**
     * One bit per result type. These values must match the bits the native side passes to
     * nativeGetMethodNameAndArgsName.
     */
    private static final long ColourImageArrivedMask = 1L;
    private static final long ScaledDownColourImageArrivedMask = 2L;
    private static final long GrayscaleImageArrivedMask = 4L;
    private static final long TransformedGrayscaleImageArrivedMask = 8L;
    /**
     * From here each mask is the previous one shifted left by one, up to 0x4000000 = 1 << 26 for
     * NormalizedImages. That makes 27 bits in all, and 1 << 26 is also the upper bound of the loop
     * in addReceiver.
     */
    private static final long EnhancedGrayscaleImageArrivedMask = 0x10L;
    private static final long PredetectedRegionsArrivedMask = 0x20L;
    private static final long BinaryImageArrivedMask = 0x40L;
    private static final long TextureDetectionResultArrivedMask = 0x80L;
    private static final long TextureRemovedGrayscaleImageArrivedMask = 0x100L;
    private static final long TextureRemovedBinaryImageArrivedMask = 0x200L;
    private static final long ContoursArrivedMask = 0x400L;
    private static final long LineSegmentsArrivedMask = 0x800L;
    private static final long TextZonesArrivedMask = 0x1000L;
    private static final long TextRemovedBinaryImageArrivedMask = 0x2000L;
    private static final long CandidateBarcodeZonesArrivedMask = 0x4000L;
    private static final long LocalizedBarcodesArrivedMask = 0x8000L;
    private static final long ScaledUpBarcodeImageArrivedMask = 0x10000L;
    private static final long DeformationResistedBarcodeImageArrivedMask = 0x20000L;
    private static final long ComplementedBarcodeImageArrivedMask = 0x40000L;
    private static final long DecodedBarcodesArrivedMask = 0x80000L;
    private static final long LongLinesArrivedMask = 0x100000L;
    private static final long CornersArrivedMask = 0x200000L;
    private static final long CandidateQuadEdgesArrivedMask = 0x400000L;
    private static final long DetectedQuadsArrivedMask = 0x800000L;
    private static final long LocalizedTextLinesArrivedMask = 0x1000000L;
    private static final long RecognizedTextLinesArrivedMask = 0x2000000L;
    private static final long NormalizedImagesArrivedMask = 0x4000000L;

    /**
     * Maps each registered receiver to the bitmask of callbacks it overrides. ConcurrentHashMap's
     * weakly consistent iterators let the dispatch loops run while receivers are added or removed,
     * without ConcurrentModificationException.
     */
    private final ConcurrentHashMap<IntermediateResultReceiver, Long> receivers = new ConcurrentHashMap<>();
    /**
     * Union of all values in receivers. addReceiver only ORs a new mask in, while removeReceiver
     * rebuilds the union from the remaining entries.
     */
    private long observedTypes = 0;
    /**
     * Handle from nativeCreateInstance; every native call passes it, and finalize sets it to 0
     * after destroying the instance.
     */
    private long nativeHandle;

    public final long getNativeHandle() {
        return nativeHandle;
    }

    public IntermediateResultDispatcher() {
        // The handle is assigned here once and is used by addReceiver, removeReceiver and
        // finalize.
        nativeHandle = NativeClass.nativeCreateInstance(this);
    }

    /**
     * Computes the receiver's mask, stores it and sends the widened union to native code.
     * Registering the same receiver again replaces its stored mask, but observedTypes is only ORed
     * here, so it never shrinks in this method.
     */
    public final void addReceiver(@NonNull IntermediateResultReceiver receiver) {
        // The interface is the reference point: a callback the receiver does not override resolves
        // to the interface's own declaration.
        Class receiver_orig_class = IntermediateResultReceiver.class;
        Class receiver_impl_class = receiver.getClass();

        long receiver_observedTypes_bitmap = 0;

        // A type counts as observed when the receiver overrides the matching callback.
        for (long bit = 1; bit <= 1 << 26; bit <<= 1) {
            // Element 0 is used as the callback name and the remaining elements as parameter type
            // descriptors, so each bit describes one method signature.
            @NonNull String [] MethodInfo = NativeClass.nativeGetMethodNameAndArgsName(bit);
            // The assert only runs when assertions are enabled; a null array otherwise throws
            // NullPointerException at MethodInfo[0]. That exception is not caught below, so it
            // leaves addReceiver before the receiver is stored.
            assert (MethodInfo != null && MethodInfo.length >= 1);
            // The catch below covers ClassNotFoundException and NoSuchMethodException from any
            // lookup in this block. When it is triggered, this bit stays clear and the loop moves
            // on to the next bit.
            String MethodName = MethodInfo[0];

            try {
                // The array is sized length minus one because element 0 is the name. A name-only
                // array therefore gives a lookup with no arguments.
                Class [] args_class = new Class[MethodInfo.length - 1];
                for (int i = 1; i < MethodInfo.length; ++i) {
                    String name = MethodInfo[i];
                    // Turns a JVM descriptor into a class name for Class.forName, e.g.
                    // "Lcom/talreren/core/intermediate_results/BinaryImageUnit;" becomes
                    // "com.talreren.core.intermediate_results.BinaryImageUnit".
                    name = name.replace("/", ".");
                    name = name.replace(";", "");
                    // A string without a leading L reaches Class.forName as is. If that lookup
                    // fails, the catch leaves this bit clear.
                    if (name.startsWith("L")) name = name.substring(1);
                    args_class[i - 1] = Class.forName(name);
                }

                // getMethod finds public methods, including inherited ones. For a receiver that
                // does not override the callback, both lookups return the interface's declaration.
                Method orig_method = receiver_orig_class.getMethod(MethodName, args_class);
                Method impl_method = receiver_impl_class.getMethod(MethodName, args_class);

                // Method.equals compares declaring class, name, parameter types and return type.
                // An override declared in the receiver's class or any superclass therefore differs
                // and sets the bit. For example, a receiver that overrides only the callback named
                // for bit 0x40 ends with a mask of 0x40.
                receiver_observedTypes_bitmap |= orig_method.equals(impl_method) ? 0 : bit;
            }
            catch (ClassNotFoundException | NoSuchMethodException e) {
            }
        }

        // put replaces the mask if this receiver, as judged by its equals and hashCode, is already
        // registered. Each receiver is therefore called at most once per result.
        receivers.put(receiver, receiver_observedTypes_bitmap);
        observedTypes |= receiver_observedTypes_bitmap;
        // The union is resent after every add, so the native instance gets each newly wanted type
        // as soon as a receiver for it is registered.
        NativeClass.nativeSetObservedTypes(nativeHandle, observedTypes);
    }

    /**
     * Removing a receiver that is not registered leaves the map unchanged but still recomputes and
     * resends the union.
     */
    public final void removeReceiver(@NonNull IntermediateResultReceiver receiver) {
        receivers.remove(receiver);
        // Rebuilt from zero rather than by clearing the removed receiver's bits. With A at 0x40
        // and B at 0x41, clearing A's bits would drop 0x40, which B still needs; the rebuild
        // yields 0x41.
        observedTypes = 0;

        for (@NonNull Map.Entry<IntermediateResultReceiver,Long> item : receivers.entrySet())
            observedTypes |= item.getValue();

        // Sends 0 once the last receiver is removed.
        NativeClass.nativeSetObservedTypes(nativeHandle, observedTypes);
    }

    @Override
    protected final void finalize () throws Throwable {
        super.finalize();
        NativeClass.nativeDestroyInstance(nativeHandle);
        // Cleared after destruction so the stale handle is not kept in the field.
        nativeHandle = 0;
    }
    /**
     * Every type-specific callback below uses the same filter. It walks all receivers, reads
     * getObservationParameters afresh for each result, treats null parameters as observing every
     * task, and forwards only when both the type bit and the task check pass.
     */
    @Override
    public final void onBinaryImageUnitReceived(@NonNull BinaryImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        // Receivers are visited in the map's iteration order, which is not registration order.
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            // Parameters are read on each result rather than cached in addReceiver, so a receiver
            // can change its task filter between results.
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // A receiver that did not override this callback has bit 0x40 clear. It is skipped
            // here, so the interface's own method is never run for it.
            if ((item.getValue() & BinaryImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onBinaryImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onCandidateBarcodeZonesUnitReceived(@NonNull CandidateBarcodeZonesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x4000, under the same task filter as onBinaryImageUnitReceived.
            if ((item.getValue() & CandidateBarcodeZonesArrivedMask) == 0 || !isObservedTask) continue;
            r.onCandidateBarcodeZonesUnitReceived(unit, info);
        }
    }
    @Override
    public final void onCandidateQuadEdgesUnitReceived(@NonNull CandidateQuadEdgesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x400000.
            if ((item.getValue() & CandidateQuadEdgesArrivedMask) == 0 || !isObservedTask) continue;
            r.onCandidateQuadEdgesUnitReceived(unit, info);
        }
    }
    @Override
    public final void onColourImageUnitReceived(@NonNull ColourImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x1, the lowest mask.
            if ((item.getValue() & ColourImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onColourImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onComplementedBarcodeImageUnitReceived(@NonNull ComplementedBarcodeImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x40000.
            if ((item.getValue() & ComplementedBarcodeImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onComplementedBarcodeImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onContoursUnitReceived(@NonNull ContoursUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x400.
            if ((item.getValue() & ContoursArrivedMask) == 0 || !isObservedTask) continue;
            r.onContoursUnitReceived(unit, info);
        }
    }
    @Override
    public final void onCornersUnitReceived(@NonNull CornersUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x200000.
            if ((item.getValue() & CornersArrivedMask) == 0 || !isObservedTask) continue;
            r.onCornersUnitReceived(unit, info);
        }
    }
    @Override
    public final void onDecodedBarcodesReceived(@NonNull DecodedBarcodesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x80000.
            if ((item.getValue() & DecodedBarcodesArrivedMask) == 0 || !isObservedTask) continue;
            r.onDecodedBarcodesReceived(unit, info);
        }
    }
    @Override
    public final void onDeformationResistedBarcodeImageUnitReceived(@NonNull DeformationResistedBarcodeImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x20000.
            if ((item.getValue() & DeformationResistedBarcodeImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onDeformationResistedBarcodeImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onDetectedQuadsReceived(@NonNull DetectedQuadsUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x800000.
            if ((item.getValue() & DetectedQuadsArrivedMask) == 0 || !isObservedTask) continue;
            r.onDetectedQuadsReceived(unit, info);
        }
    }
    @Override
    public final void onEnhancedGrayscaleImageUnitReceived(@NonNull EnhancedGrayscaleImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x10.
            if ((item.getValue() & EnhancedGrayscaleImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onEnhancedGrayscaleImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onGrayscaleImageUnitReceived(@NonNull GrayscaleImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x4.
            if ((item.getValue() & GrayscaleImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onGrayscaleImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onLineSegmentsUnitReceived(@NonNull LineSegmentsUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x800.
            if ((item.getValue() & LineSegmentsArrivedMask) == 0 || !isObservedTask) continue;
            r.onLineSegmentsUnitReceived(unit, info);
        }
    }
    @Override
    public final void onLocalizedBarcodesReceived(@NonNull LocalizedBarcodesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x8000.
            if ((item.getValue() & LocalizedBarcodesArrivedMask) == 0 || !isObservedTask) continue;
            r.onLocalizedBarcodesReceived(unit, info);
        }
    }
    @Override
    public final void onLocalizedTextLinesReceived(@NonNull LocalizedTextLinesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x1000000.
            if ((item.getValue() & LocalizedTextLinesArrivedMask) == 0 || !isObservedTask) continue;
            r.onLocalizedTextLinesReceived(unit, info);
        }
    }
    @Override
    public final void onLongLinesUnitReceived(@NonNull LongLinesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x100000.
            if ((item.getValue() & LongLinesArrivedMask) == 0 || !isObservedTask) continue;
            r.onLongLinesUnitReceived(unit, info);
        }
    }
    @Override
    public final void onNormalizedImagesReceived(@NonNull NormalizedImagesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x4000000, the highest bit the addReceiver loop checks.
            if ((item.getValue() & NormalizedImagesArrivedMask) == 0 || !isObservedTask) continue;
            r.onNormalizedImagesReceived(unit, info);
        }
    }
    @Override
    public final void onPredetectedRegionsReceived(@NonNull PredetectedRegionsUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x20.
            if ((item.getValue() & PredetectedRegionsArrivedMask) == 0 || !isObservedTask) continue;
            r.onPredetectedRegionsReceived(unit, info);
        }
    }
    @Override
    public final void onRecognizedTextLinesReceived(@NonNull RecognizedTextLinesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x2000000.
            if ((item.getValue() & RecognizedTextLinesArrivedMask) == 0 || !isObservedTask) continue;
            r.onRecognizedTextLinesReceived(unit, info);
        }
    }
    @Override
    public final void onScaledDownColourImageUnitReceived(@NonNull ScaledDownColourImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x2.
            if ((item.getValue() & ScaledDownColourImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onScaledDownColourImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onScaledUpBarcodeImageUnitReceived(@NonNull ScaledUpBarcodeImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x10000.
            if ((item.getValue() & ScaledUpBarcodeImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onScaledUpBarcodeImageUnitReceived(unit, info);
        }
    }
    /**
     * Unlike every other callback here, this one is not gated by a mask bit. Every receiver whose
     * parameters are null or accept the task receives it, even one that does not override
     * onTaskResultsReceived, in which case the interface's own method runs.
     */
    @Override
    public final void onTaskResultsReceived(@NonNull IntermediateResult result, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Only the task filter applies; item.getValue() is not consulted.
            if (!isObservedTask) continue;
            r.onTaskResultsReceived(result, info);
        }
    }
    @Override
    public final void onTextRemovedBinaryImageUnitReceived(@NonNull TextRemovedBinaryImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x2000.
            if ((item.getValue() & TextRemovedBinaryImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onTextRemovedBinaryImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onTextZonesUnitReceived(@NonNull TextZonesUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x1000.
            if ((item.getValue() & TextZonesArrivedMask) == 0 || !isObservedTask) continue;
            r.onTextZonesUnitReceived(unit, info);
        }
    }
    @Override
    public final void onTextureDetectionResultUnitReceived(@NonNull TextureDetectionResultUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x80.
            if ((item.getValue() & TextureDetectionResultArrivedMask) == 0 || !isObservedTask) continue;
            r.onTextureDetectionResultUnitReceived(unit, info);
        }
    }
    @Override
    public final void onTextureRemovedBinaryImageUnitReceived(@NonNull TextureRemovedBinaryImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x200.
            if ((item.getValue() & TextureRemovedBinaryImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onTextureRemovedBinaryImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onTextureRemovedGrayscaleImageUnitReceived(@NonNull TextureRemovedGrayscaleImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x100.
            if ((item.getValue() & TextureRemovedGrayscaleImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onTextureRemovedGrayscaleImageUnitReceived(unit, info);
        }
    }
    @Override
    public final void onTransformedGrayscaleImageUnitReceived(@NonNull TransformedGrayscaleImageUnit unit, @NonNull IntermediateResultExtraInfo info) {
        for (@NonNull Map.Entry<IntermediateResultReceiver, Long> item : receivers.entrySet()) {
            IntermediateResultReceiver r = item.getKey();
            @Nullable ObservationParameters p = r.getObservationParameters();
            boolean isObservedTask = p == null || p.isTaskObserved(info.taskName);

            // Gated by bit 0x8.
            if ((item.getValue() & TransformedGrayscaleImageArrivedMask) == 0 || !isObservedTask) continue;
            r.onTransformedGrayscaleImageUnitReceived(unit, info);
        }
    }
}
