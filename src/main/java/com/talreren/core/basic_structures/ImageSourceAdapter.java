/*
 * Wraps a native image-source buffer that is reached only through the long handle in mISAInstance,
 * which the constructor fills from createInstance. Each public buffer method forwards to a native
 * method, passing that handle. Most of them first check that the handle is non-zero and otherwise
 * return a default: false, 0, null, or true for isBufferEmpty. Subclasses supply
 * hasNextImageToFetch and may override createInstance. The error listener is registered natively
 * and tracked through its own handle. destroy, which finalize also calls, unregisters the listener
 * before it releases the instance handle.
 */
package com.talreren.core.basic_structures;

import com.talreren.core.internal.NativeLoader;
import com.talreren.core.log.DmLog;

/**
 * 图像源适配器基类，提供一个内部图像缓冲区。
 */
public abstract class ImageSourceAdapter {
    /**
     * Log tag passed to every DmLog call in this class.
     */
    private static final String TAG = "ImageSourceAdapter";

    /**
     * Native instance handle, where 0 means no instance exists. The constructor sets it, and
     * destroy replaces it with whatever nativeDestroyISAInstance returns.
     */
    protected long mISAInstance = 0;
    /**
     * Java-side reference to the listener most recently passed to native code; destroy sets it to
     * null.
     */
    private ImageSourceErrorListener mErrorListener;
    /**
     * Native registration handle for the error listener. Each call to setImageSourceErrorListener
     * receives the previous value and returns the new one.
     */
    private long mErrorListenerInstance;

    static {
        // Reading the field forces NativeLoader's static initialisation.
        int initFlag = NativeLoader.DEFAULT_FLAGS;
    }

    /**
    * 指示是否有可用的图像可供获取.
    */
    public abstract boolean hasNextImageToFetch();

    /**
     * 设置下一个要返回的图像ID.
     * @param id 图像ID.
     * @return 是否设置成功.
     */
    public boolean setNextImageToReturn(int id) {
        DmLog.i(TAG, "setNextImageToReturn: Func start. Called with: imageId = [" + id + "]");
        // Without a native instance, nothing is forwarded and false is returned.
        if (mISAInstance == 0) {
            DmLog.i(TAG, "setNextImageToReturn: Func end. instance = 0. ");
            return false;
        }
        // This overload always passes true for replaceImageId; the two-argument overload lets the
        // caller choose and does not log.
        boolean res = nativeSetNextImageToReturn(mISAInstance, id, true);
        DmLog.i(TAG, "setNextImageToReturn: Func end. Returned: " + res);
        return res;
    }

    /**
     * 设置下一个要返回的图像ID.
     * @param id 图像ID.
     * @return 是否设置成功.
     */
    public boolean setNextImageToReturn(int id, boolean replaceImageId) {
        // Stays false when the handle is 0, so a missing instance and a failed native call give
        // the same result.
        boolean res = false;
        if (mISAInstance != 0) {
            res = nativeSetNextImageToReturn(mISAInstance, id, replaceImageId);
        }
        return res;
    }

    public ImageSourceAdapter() {
        DmLog.i(TAG, "ImageSourceAdapter: Func start.");
        // createInstance is overridable and runs here, inside the base constructor, before any
        // subclass field initialisers have run.
        mISAInstance = createInstance();
        DmLog.i(TAG, "ImageSourceAdapter: Func end.");
    }

    /**
     * Whatever this returns becomes mISAInstance, so an override that returns 0 makes every
     * guarded method fall back to its default.
     */
    protected long createInstance() {
        return nativeCreateISAInstance();
    }

    private native long nativeCreateISAInstance();

    private native long nativeDestroyISAInstance(long isaInstance);

    /**
     * 将图像添加到缓冲区.
     * @param  image 要添加的图像数据.
     * @param  clone  是否复制图像数据.
     */
    private native void nativeAddImageToBuffer(long isaInstance, ImageData image, boolean clone);

    /**
     * 清空缓冲区.
     */
    private native void nativeClearBuffer(long isaInstance);

    /**
     * Returns the listener handle to store for the next call; destroy calls this with a null
     * listener to unregister.
     */
    private native long setImageSourceErrorListener(long isaInstance, ImageSourceErrorListener listener, long listenerObj);

    /**
     * 获取图像采集颜色模式.
     */
    private native int nativeGetColourChannelUsageType(long isaInstance);

    /**
     * 获取当前缓冲区的图像数量.
     */
    private native int nativeISAGetImageCount(long isaInstance);

    /**
     * 获取缓冲区中的图像.
     * @return 当前缓冲区中的图像对象.
     */
    private native ImageData nativeISAGetImage(long isaInstance);

    /**
     * 判断是否有指定ID的图像.
     * @param imageId 图像ID.
     * @return true 指定ID的图像存在，false 指定ID的图像不存在.
     */
    private native boolean nativeHasImage(long isaInstance, int imageId);

    /**
     * 开始获取图像.
     */
    private native void nativeStartFetching(long isaInstance);

    /**
     * 停止获取图像.
     */
    private native void nativeStopFetching(long isaInstance);

    /**
     * 设置缓冲区溢出保护模式.
     */
    private native void nativeSetBufferOverflowProtectionMode(long isaInstance, int mode);

    private native int nativeGetBufferOverflowProtectionMode(long isaInstance);

    /**
     * 设置缓冲区最大容量.
     */
    private native void  nativeSetMaximumImageCount(long isaInstance, int maxImageCount);

    private native int nativeGetMaximumImageCount(long isaInstance);

    /**
     * 设置下一个要返回的图像ID.
     */
    private native boolean nativeSetNextImageToReturn(long isaInstance, int imageId, boolean replaceImageId);

    /**
    * 设置图像采集颜色模式.
    */
    private native void nativeSetColourChannelUsageType(long isaInstance, int type);

    private native boolean nativeIsBufferEmpty(long isaInstance);

    @Override
    protected void finalize() throws Throwable {
        // super.finalize runs first, then destroy releases the native resources when the object is
        // collected.
        super.finalize();
        destroy();
    }

    /**
     * 销毁
     */
    protected void destroy() {
        DmLog.i(TAG, "destroy: Func start.");
        // The listener is unregistered while mISAInstance still refers to the live instance,
        // because the next step replaces that handle.
        mErrorListenerInstance = setImageSourceErrorListener(mISAInstance, null, mErrorListenerInstance);
        mErrorListener = null;

        // The handle is overwritten with the native return value rather than being cleared in
        // Java.
        mISAInstance = nativeDestroyISAInstance(mISAInstance);
        DmLog.i(TAG, "destroy: Func end.");
    }

    /**
     * 将图像添加到缓冲区.
     * @param  image 要添加的图像数据.
     */
    public void addImageToBuffer(ImageData image) {
        if (mISAInstance != 0) {
            // Passes false for clone, so the image is added without asking native code to copy it.
            nativeAddImageToBuffer(mISAInstance, image, false);
        }
    }

    /**
     * 清空缓冲区.
     */
    public void clearBuffer() {
        if (mISAInstance != 0) {
            nativeClearBuffer(mISAInstance);
        }
    }

    /**
     * 获取图像采集颜色模式.
     * @return 图像采集颜色模式.
     */
    public int getColourChannelUsageType() {
        DmLog.i(TAG, "getColourChannelUsageType: Func start.");
        // 0 is returned when there is no native instance.
        int res = 0;
        if (mISAInstance != 0) {
            res = nativeGetColourChannelUsageType(mISAInstance);
        } else {
            DmLog.i(TAG, "getColourChannelUsageType: Func end. instance = 0");
            return res;
        }
        DmLog.i(TAG, "getColourChannelUsageType: Func end. Returned: " + res);
        return res;
    }

    /**
     * 获取当前缓冲区的图像数量.
     * @return 缓冲区的图像数量.
     */
    public int getImageCount() {
        DmLog.i(TAG, "getImageCount: Func start.");
        // The count is 0 when there is no instance, which cannot be told apart from an empty
        // buffer.
        int ret = 0;
        if (mISAInstance != 0) {
            ret = nativeISAGetImageCount(mISAInstance);
        } else {
            DmLog.i(TAG, "getImageCount: Func end. instance = 0");
            return ret;
        }
        DmLog.i(TAG, "getImageCount: Func end. Returned: " + ret);
        return ret;
    }

    /**
     * 获取缓冲区中的图像.
     * @return 当前缓冲区中的图像对象.
     */
    public ImageData getImage() {
        DmLog.i(TAG, "getImage: Func start.");
        // Callers must handle null, both when there is no instance and when the native call itself
        // returns null.
        ImageData res = null;
        if (mISAInstance != 0) {
            res = nativeISAGetImage(mISAInstance);
        } else {
            DmLog.i(TAG, "getImage: Func end. instance = 0. ");
            return res;
        }
        DmLog.i(TAG, "getImage: Func end. Returned: " + res);
        return res;
    }

    /**
     * 判断是否有指定ID的图像.
     * @param id 图像ID.
     * @return true 指定ID的图像存在，false 指定ID的图像不存在.
     */
    public boolean hasImage(int id) {
        // Reports false for any id when there is no native instance.
        boolean res = false;
        if (mISAInstance != 0) {
            res = nativeHasImage(mISAInstance, id);
        }
        return res;
    }

    /**
     * 设置图像采集颜色模式.
     * @param type  图像采集颜色模式.
     */
    public void setColourChannelUsageType(int type) {
        DmLog.i(TAG, "setColourChannelUsageType: Func start. Called with: type = [" + type + "]");
        nativeSetColourChannelUsageType(mISAInstance, type);
        DmLog.i(TAG, "setColourChannelUsageType: Func end.");
    }

    /**
     * 设置自定义错误监听器.
     *
     * @param listener 错误监听器.
     */
    public void setErrorListener(ImageSourceErrorListener listener) {
        DmLog.i(TAG, "setErrorListener: Func end.");
        mErrorListener = listener;
        // Passes the previous registration handle together with the new listener and stores the
        // handle that comes back.
        mErrorListenerInstance = setImageSourceErrorListener(mISAInstance, mErrorListener, mErrorListenerInstance);
        DmLog.i(TAG, "setErrorListener: Func start.");
    }

    /**
     * 设置缓冲区溢出保护模式.
     * @param mode 缓冲区溢出保护模式.
     */
    public void setBufferOverflowProtectionMode(int mode) {
        DmLog.i(TAG, "setBufferOverflowProtectionMode: Func start.");
        if (mISAInstance != 0) {
            nativeSetBufferOverflowProtectionMode(mISAInstance, mode);
        }
        DmLog.i(TAG, "setBufferOverflowProtectionMode: Func end.");
    }

    /**
     * 获取缓冲区溢出保护模式.
     * @return 缓冲区溢出保护模式.
     */
    public int getBufferOverflowProtectionMode() {
        // 0 is returned when there is no instance.
        int ret = 0;
        if (mISAInstance != 0) {
            ret = nativeGetBufferOverflowProtectionMode(mISAInstance);
        }
        return ret;
    }

    /**
     * 设置缓冲区最大容量.
     * @param count 图像数量.
     */
    public void setMaximumImageCount(int count) {
        DmLog.i(TAG, "setMaximumImageCount: Func start. Called with: count = [" + count + "]");
        if (mISAInstance != 0) {
            nativeSetMaximumImageCount(mISAInstance, count);
        }
        DmLog.i(TAG, "setMaximumImageCount: Func end.");
    }

    /**
     * 获取缓冲区大小.
     * @return 缓冲区最大容量.
     */
    public int getMaximumImageCount() {
        // A capacity of 0 is reported when there is no instance.
        if (mISAInstance != 0) {
            return nativeGetMaximumImageCount(mISAInstance);
        }
        return 0;
    }

    /**
     * 获取缓冲区是否为空.
     * @return true，为空，false 非空.
     */
    public boolean isBufferEmpty() {
        if (mISAInstance != 0) {
            return nativeIsBufferEmpty(mISAInstance);
        }
        // With no native instance the buffer is reported as empty, so polling loops stop instead
        // of waiting.
        return true;
    }

    /**
     * 开始获取图像.
     */
    public void startFetching() {
        DmLog.i(TAG, "startFetching: Func start.");
        // Does nothing when no instance exists.
        if (mISAInstance != 0) {
            nativeStartFetching(mISAInstance);
        }
        DmLog.i(TAG, "startFetching: Func end.");
    }

    /**
     * 停止获取图像.
     */
    public void stopFetching() {
        DmLog.i(TAG, "stopFetching: Func start.");
        // Does nothing when no instance exists.
        if (mISAInstance != 0) {
            nativeStopFetching(mISAInstance);
        }
        DmLog.i(TAG, "stopFetching: Func end.");
    }
}
