/*
 * Wraps a native manager handle and forwards receivers to it through one
 * IntermediateResultDispatcher. The first addResultReceiver creates that dispatcher and registers
 * its native handle with the manager, and later adds go to the same dispatcher.
 * removeResultReceiver only drops one receiver from it. removeResultReceiverController unregisters
 * the dispatcher natively and clears it, so the next add creates and registers a new one.
 * Instances come only from the private constructor, given an existing handle.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.intermediate_results.native_irr.IntermediateResultDispatcher;
import com.talreren.core.internal.NativeLoader;

/**
 * <p>图像中间结果管理器</p>
 */
public class IntermediateResultManager {

    static {
        // 读取该字段以确保加载类先完成初始化
        int loadState = NativeLoader.DEFAULT_FLAGS;
    }

    /**
     * 添加图像中间结果接收器（支持多个中间结果接收器）
     * @param receiver - 图像中间结果接收器
     */
    public void addResultReceiver(IntermediateResultReceiver receiver) {
        // Without this null check, every add would register another dispatcher with the native
        // manager.
        if (nativeIRR == null) {
            nativeIRR = new IntermediateResultDispatcher();
            nativeAddResultReceiver(mInstance, nativeIRR.getNativeHandle());
        }
        if (nativeIRR != null) {
            nativeIRR.addReceiver(receiver);
        }
    }

    private native void nativeAddResultReceiver(long aInstance, long aNativeHandle);

    /**
     * 根据图片Hash值获取原始图片
     * @param imageHashId - 图片的Hash值
     */
    public ImageData getOriginalImage(String imageHashId) {
        // The lookup is done entirely in native code, using this manager's handle and the given
        // hash id.
        return nativeGetOriginalImage(mInstance, imageHashId);
    }

    /**
     * 根据图片Hash值获取原始图片
     * @param aInstance - IntermediateResultManager的原生句柄
     * @param aImageHashId - 图片的Hash值
     */
    private native ImageData nativeGetOriginalImage(long aInstance, String aImageHashId);

    /**
     * 移除图像中间结果接收器
     * @param receiver - 图像中间结果接收器
     */
    public void removeResultReceiver(IntermediateResultReceiver receiver) {
        // If no receiver was ever added, or the controller was already removed, this does nothing.
        if (nativeIRR != null) {
            nativeIRR.removeReceiver(receiver);
        }
    }

    /**
     * 移除图像中间结果接收器控制器
     */
    public void removeResultReceiverController() {
        if (nativeIRR != null) {
            nativeRemoveResultReceiver(mInstance, nativeIRR.getNativeHandle());
            // Clearing the field makes a second call a no-op. Receivers held by the old dispatcher
            // are not moved to any dispatcher that a later add creates.
            nativeIRR = null;
        }
    }

    private native void nativeRemoveResultReceiver(long aInstance, long aNativeHandle);

    /**
     * IntermediateResultManager的原生对象句柄
     */
    private final long mInstance;

    /**
     * 中间结果接收器控制器
     */
    private IntermediateResultDispatcher nativeIRR = null;

    private IntermediateResultManager(long aInstance) {
        // Keeps the native handle for every native call this object makes, and the handle is never
        // changed afterwards.
        mInstance = aInstance;
    }

    private void destroy() {
        removeResultReceiverController();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // On collection this unregisters any remaining dispatcher from native code, and does
        // nothing if removeResultReceiverController already ran.
        destroy();
    }

}
