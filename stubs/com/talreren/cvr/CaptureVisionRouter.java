// Stand-in for the capture SDK's CaptureVisionRouter (its native capture engine): pulls images from its input on a worker thread, decodes barcodes with ZXing and hands each decoded-barcodes result to the receivers; only the members this app calls.
package com.talreren.cvr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.MultiFormatReader;
import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.CapturedResultReceiver;
import com.talreren.core.basic_structures.CompletionListener;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.dbr.BarcodeDetails;
import com.talreren.dbr.BarcodeResultItem;
import com.talreren.dbr.DecodedBarcodesResult;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CaptureVisionRouter {
    public static final int EC_OK = 0;
    public static final int EC_NO_INPUT = -10008;
    public static final int EC_TEMPLATE_NOT_FOUND = -10036;
    private static final float[] IDENTITY = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    private final Context context;
    private final Map<String, SimplifiedCaptureVisionSettings> templates = new HashMap<>();
    private final List<CapturedResultReceiver> receivers = new CopyOnWriteArrayList<>();
    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile ImageSourceAdapter input;
    private volatile Thread worker;

    public CaptureVisionRouter(Context context) {
        this.context = context.getApplicationContext();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * An unknown template name yields default settings here, so capturing still starts with them,
     * whereas the real router reports an unknown template name as an error.
     */
    public SimplifiedCaptureVisionSettings getSimplifiedSettings(String templateName) {
        SimplifiedCaptureVisionSettings settings = templates.get(templateName);
        return settings != null ? settings : new SimplifiedCaptureVisionSettings();
    }

    public void updateSettings(String templateName, SimplifiedCaptureVisionSettings settings) {
        templates.put(templateName, settings);
    }

    public ImageSourceAdapter getInput() {
        return input;
    }

    public void setInput(ImageSourceAdapter adapter) {
        input = adapter;
    }

    public void addResultReceiver(CapturedResultReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) receivers.add(receiver);
    }

    public void removeResultReceiver(CapturedResultReceiver receiver) {
        receivers.remove(receiver);
    }

    public void startCapturing(String templateName, CompletionListener listener) {
        ImageSourceAdapter source = input;
        if (source == null) {
            if (listener != null) listener.onFailure(EC_NO_INPUT, "No image source has been set.");
            return;
        }
        SimplifiedCaptureVisionSettings settings = getSimplifiedSettings(templateName);
        stopCapturing();
        Thread thread = new Thread(() -> captureLoop(source, settings), "CaptureVisionRouter");
        worker = thread;
        thread.start();
        if (listener != null) listener.onSuccess();
    }

    public void stopCapturing() {
        Thread thread = worker;
        worker = null;
        if (thread != null) thread.interrupt();
    }

    private void captureLoop(ImageSourceAdapter source, SimplifiedCaptureVisionSettings settings) {
        long interval = Math.max(30, settings.minImageCaptureInterval);
        while (worker == Thread.currentThread()) {
            if (source.hasNextImageToFetch()) {
                ImageData image = source.getImage();
                if (image != null) {
                    DecodedBarcodesResult result = decode(image);
                    if (result != null) {
                        for (CapturedResultReceiver receiver : receivers) receiver.onDecodedBarcodesReceived(result);
                    }
                }
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Decodes one image; null when it holds no barcode. */
    DecodedBarcodesResult decode(ImageData image) {
        LuminanceSource luminance = toLuminance(image);
        if (luminance == null) return null;
        Result found;
        try {
            // ZXing's MultiFormatReader returns at most one barcode per image, so each result
            // built below holds a single item, while the real engine can report several barcodes
            // found in one image.
            found = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminance)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
        // The format mask sets one bit per ZXing format ordinal, so it follows ZXing's enum order
        // rather than the SDK's own format constants, and the three int fields are fixed at 100, 0
        // and 0 with no barcode details.
        BarcodeResultItem item = newInstance(BarcodeResultItem.class,
                new Class<?>[]{long.class, String.class, String.class, byte[].class, Quadrilateral.class, int.class, int.class, int.class,
                        BarcodeDetails.class, boolean.class, boolean.class, CapturedResultItem.class},
                (1L << found.getBarcodeFormat().ordinal()), found.getBarcodeFormat().name(), found.getText(), found.getRawBytes(),
                toQuadrilateral(found.getResultPoints()), 100, 0, 0, null, false, false, null);
        return newInstance(DecodedBarcodesResult.class,
                new Class<?>[]{String.class, ImageTag.class, BarcodeResultItem[].class, float[].class, int.class, String.class},
                String.valueOf(System.identityHashCode(image)), image.imageTag, new BarcodeResultItem[]{item}, IDENTITY, EC_OK, "Successful.");
    }

    private static LuminanceSource toLuminance(ImageData image) {
        try {
            Bitmap bitmap = image.toBitmap();
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            }
        } catch (Exception ignored) {
            // not a format that converts to a bitmap: read the first (luminance) plane below
        }
        int stride = image.stride > 0 ? image.stride : image.width;
        if (image.bytes == null || image.width <= 0 || image.height <= 0 || image.bytes.length < stride * image.height) return null;
        return new PlanarYUVLuminanceSource(image.bytes, stride, image.height, 0, 0, image.width, image.height, false);
    }

    private static Quadrilateral toQuadrilateral(ResultPoint[] points) {
        Quadrilateral q = new Quadrilateral();
        q.points = new Point[4];
        for (int i = 0; i < 4; i++) {
            ResultPoint p = points != null && points.length > 0 ? points[Math.min(i, points.length - 1)] : null;
            q.points[i] = p == null ? new Point() : new Point(Math.round(p.getX()), Math.round(p.getY()));
        }
        return q;
    }

    /** The result classes are built by the engine through their private constructors. */
    private static <T> T newInstance(Class<T> type, Class<?>[] parameterTypes, Object... args) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getSimpleName(), e);
        }
    }
}
