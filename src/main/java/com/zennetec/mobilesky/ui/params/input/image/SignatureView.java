/*
 * A drawing surface for signatures. Touch events build a Path smoothed with quadratic curves, and
 * each finished stroke is drawn onto an ALPHA_8 bitmap the size of the view; onDraw paints that
 * bitmap plus any stroke in progress. Empty and finished flags are reported to listeners on
 * change. Saving scales the bitmap to 400px wide, recolors it into ARGB_4444 and writes a PNG
 * through FileVault2 on an IO thread, passing the file name back on the main thread. An existing
 * signature loads through Glide from an encrypted stream; on recreation, the pixels go into the
 * app settings bundle store and only its key is parceled.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.zennetec.mobilesky.SkyNowApp;

import app.account.GlideUtils;
import app.res.StyleableIds;
import app.storage.EncryptedFileInputStream;
import app.storage.FileVault2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger2;


import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SignatureView extends View {

    /**
     * setIsEmpty switches the content description between this and "signature", so emptiness can
     * be read from outside the view.
     */
    private static final String CONTENT_EMPTY_VALUE = "signature-empty";

    public interface OnSaveListener {
        /**
         * Receives the vault file name that saveImage wrote, not a filesystem path.
         */
        void onSaved(String path) throws FileNotFoundException;
    }

    public interface OnEmptyChangedListener {
        void onEmptyChanged(boolean isEmpty);
    }

    public interface OnFinishedChangedListener {
        void onFinishedChanged(boolean isFinished);
    }

    /**
     * The Parcel constructor must read in the same order writeToParcel writes: the empty byte,
     * then the finished byte, then the key string.
     */
    static class SavedState extends BaseSavedState {
        boolean empty;
        boolean finished;
        String bundleKey;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.empty = in.readByte() == 1;
            this.finished = in.readByte() == 1;
            this.bundleKey = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (this.empty ? 1 : 0));
            out.writeByte((byte) (this.finished ? 1 : 0));
            out.writeString(this.bundleKey);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    private FileVault2 fileVault;
    private OnEmptyChangedListener emptyListener;
    private OnFinishedChangedListener finishedListener;

    private Paint strokePaint;
    private Paint bitmapPaint;
    private final Path path = new Path();

    /**
     * Read from styled attributes in init; they default to 1.0, 1.0 and mode 0 (width-driven) in
     * onMeasure.
     */
    private float aspectHeight;
    private float aspectWidth;
    private int aspectMode;

    /**
     * The last point accepted into the path; a move only updates it when it travels at least 4px
     * on one axis.
     */
    private float lastX;
    private float lastY;

    private Bitmap signatureBitmap;
    /**
     * The most recently loaded image. It is kept so that onSizeChanged can draw it if it arrived
     * before the view had a size.
     */
    private Bitmap pendingBitmap;

    private boolean empty = true;
    private boolean finished = false;

    /**
     * Created in onSizeChanged around the current signatureBitmap. finishPath and drawScaled draw
     * through it, so they need the view to have been laid out.
     */
    private Canvas drawCanvas;

    /**
     * File name from the current time down to the second, e.g. "20240101123000".
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Set once at construction, after dateFormat (declared above) is initialized, so every save
     * from this instance uses the same name.
     */
    String fileName = createFileName();

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private byte[] getBitmapBytes(Bitmap bitmap) {
        // A raw copy of the pixel data, rowBytes times height; for example, an ALPHA_8 bitmap
        // 300px wide and 200px tall with 300 row bytes gives 60000 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(byteBuffer);
        return byteBuffer.array();
    }

    /**
     * Stretches the source to fill the target on each axis, e.g. 400x200 into 800x600 scales by
     * 2.0 and 3.0. It draws through drawCanvas, so callers pass the bitmap that drawCanvas
     * currently wraps.
     */
    private void drawScaled(Bitmap targetBitmap, Bitmap source) {
        if (source != null) {
            float scaleW = (float) targetBitmap.getWidth() / (float) source.getWidth();
            float scaleH = (float) targetBitmap.getHeight() / (float) source.getHeight();

            Matrix matrixGame = new Matrix();
            matrixGame.setScale(scaleW, scaleH);

            drawCanvas.drawBitmap(source, matrixGame, null);
        }
    }

    private String createFileName() {
        Date date = new Date();
        StringBuilder sb = new StringBuilder();
        sb.append(dateFormat.format(date));
        sb.append(".png");

        return sb.toString();
    }

    private void init(Context context, AttributeSet attrs) {
        setContentDescription(CONTENT_EMPTY_VALUE);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.signatureView);
        aspectHeight = a.getFloat(StyleableIds.signatureViewAspectHeight, 1.0f);
        aspectWidth = a.getFloat(StyleableIds.signatureViewAspectWidth, 1.0f);
        aspectMode = a.getInt(StyleableIds.signatureViewAspectMode, 0);
        a.recycle();

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(10);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Runs on the IO scheduler. When fileVault is null it returns without emitting, so the save
     * listener is not called.
     */
    private void saveImage(@NonNull SingleEmitter<String> emitter) throws Throwable {
        if (fileVault == null) {
            return;
        }

        int quality = 100;
        int size = 400;

        FileOutputStream fileOutputStream = fileVault.openOutputStream(fileName);

        try {
            // scale to a fixed width, keeping the aspect ratio
            int h = Math.round(size * 1.0f / signatureBitmap.getWidth() * signatureBitmap.getHeight());
            Bitmap sizedImage = Bitmap.createScaledBitmap(signatureBitmap, size, h, false);
            // Drawing an alpha-only bitmap with a Paint fills it with the paint's color, so the
            // PNG comes out in the signature color set through setSignatureColor.
            Bitmap alpha = Bitmap.createBitmap(sizedImage.getWidth(), sizedImage.getHeight(), Bitmap.Config.ARGB_4444);

            Canvas alphaCanvas = new Canvas(alpha);
            alphaCanvas.drawBitmap(sizedImage, 0, 0, bitmapPaint);
            // PNG is lossless; Android ignores the quality argument for this format.
            alpha.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
        } finally {
            // Closed even if scaling or compressing throws; the error then
            // goes to Logger2.logException in saveAsync.
            fileOutputStream.close();
        }

        // Emitted only after the stream is closed, so the listener gets a complete file.
        emitter.onSuccess(fileName);
    }

    private void loadBitmap(String imageKey, RequestListener<Bitmap> glideRequestListener) {
        Logger2.debug("readBitmap");
        // When nothing can be opened, the listener never fires and the view keeps its current
        // content.
        if (fileVault == null || imageKey.isEmpty()) {
            Logger2.error("FileVault is null, can't read bitmap %s", imageKey);
            return;
        }

        EncryptedFileInputStream fileInputStream = null;
        try {
            fileInputStream = fileVault.openInputStream(imageKey);
        } catch (Exception e) {
            Logger2.logException(e);
        }

        if (fileInputStream != null) {
            Logger2.debug("Reading bitmap with Glide ");
            // submit() loads off the main thread; the result reaches the caller only through
            // glideRequestListener.
            GlideUtils.getRequestManager(getContext())
                    .asBitmap()
                    .load(fileInputStream)
                    .listener(glideRequestListener)
                    .submit();
        }
    }

    private Single<String> createSaveObservable() {
        return Single.create(this::saveImage);
    }

    /**
     * The subscription is not kept, so a save runs to the end even if the view goes away. Errors
     * from saveImage are only logged.
     */
    @SuppressLint("CheckResult")
    private void saveAsync(OnSaveListener saveListener) {
        createSaveObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveListener::onSaved, Logger2::logException);
    }

    private void extendPath(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // This filters out jitter. Example: from a last point of (10,10), a move to (20,12) adds a
        // curve through control (10,10) to (15,11) and the last point becomes (20,12); a next move
        // to (22,13) changes under 4px on both axes and is skipped.
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }

        // The flags are updated even when the move is skipped.
        setIsFinished(false);
        setIsEmpty(false);
    }

    private void startPath(float x, float y) {
        // Any earlier stroke was already drawn into the bitmap by finishPath, so only the
        // in-progress path is discarded.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;

        setIsFinished(false);
        setIsEmpty(false);
    }

    private void finishPath() {
        // Closes the curve at the last accepted point, draws the whole stroke into the bitmap,
        // then empties the path so that onDraw shows the stroke only from the bitmap.
        path.lineTo(lastX, lastY);
        drawCanvas.drawPath(path, strokePaint);
        path.reset();

        setIsEmpty(false);
        setIsFinished(true);
    }

    private void setIsEmpty(boolean newValue) {
        // The description is rewritten on every call; the listener fires only on a real change.
        setContentDescription(newValue ? CONTENT_EMPTY_VALUE : "signature");

        if (newValue != empty) {
            empty = newValue;
            if (emptyListener != null) {
                emptyListener.onEmptyChanged(empty);
            }
        }
    }

    private void setIsFinished(boolean newValue) {
        if (newValue != finished) {
            finished = newValue;
            if (finishedListener != null) {
                finishedListener.onFinishedChanged(finished);
            }
        }
    }

    /**
     * Erases only the committed pixels and the in-progress path; pendingBitmap and the finished
     * flag stay as they are.
     */
    public void clear() {
        if (signatureBitmap != null) {
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        invalidate();

        setIsEmpty(true);
    }

    public Bitmap getBitmap() {
        return signatureBitmap;
    }

    public void saveSignature(OnSaveListener saveListener) {
        saveAsync(saveListener);
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
        }
        canvas.drawPath(path, strokePaint);
    }

    /**
     * The measure modes are ignored. Mode 0 takes width from the spec, and height = width *
     * aspectWidth / aspectHeight (600 with 1 and 2 gives 300). Any other mode takes height from
     * the spec, and width = height * aspectHeight / aspectWidth (300 gives 600). Both give width /
     * height = aspectHeight / aspectWidth.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int calculatedWidth;
        int calculatedHeight;

        if (aspectMode == 0) {
            calculatedWidth = widthSize;
            calculatedHeight = (int) ((widthSize * aspectWidth) / aspectHeight);
        } else {
            calculatedHeight = heightSize;
            calculatedWidth = (int) ((heightSize * aspectHeight) / aspectWidth);
        }

        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // The flags are restored first, through the setters, so listeners such as the fragment
        // learn the restored empty state.
        setIsEmpty(ss.empty);
        setIsFinished(ss.finished);
        Bundle bundle = SkyNowApp.getAppSettings().getBundle(ss.bundleKey);
        if (bundle != null) {
            byte[] bitmapBytes = bundle.getByteArray("bitmap");
            int width = bundle.getInt("width");
            int height = bundle.getInt("height");
            String format = bundle.getString("format");
            if (bitmapBytes == null || format == null) {
                return;
            }
            // Rebuilds the pixels from the bytes, size and Config name that onSaveInstanceState
            // stored. If the view is sized afterwards, onSizeChanged redraws them onto a fresh
            // bitmap.
            signatureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.valueOf(format));
            ByteBuffer byteBuffer = ByteBuffer.wrap(bitmapBytes);
            signatureBitmap.copyPixelsFromBuffer(byteBuffer);
        }
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.empty = empty;
        ss.finished = finished;
        // Only the key returned by putBundle goes into the parcel; the pixel data lives in the app
        // settings under that key.
        if (signatureBitmap != null) {
            Bundle bundle = new Bundle();
            byte[] bitmapBytes = getBitmapBytes(signatureBitmap);
            int width = signatureBitmap.getWidth();
            int height = signatureBitmap.getHeight();
            String format = signatureBitmap.getConfig().name();
            bundle.putByteArray("bitmap", bitmapBytes);
            bundle.putInt("width", width);
            bundle.putInt("height", height);
            bundle.putString("format", format);
            ss.bundleKey = SkyNowApp.getAppSettings().putBundle(bundle);
        } else {
            ss.bundleKey = "";
        }

        return ss;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change allocates a new ALPHA_8 bitmap and stretches the old content, or a
        // pending loaded image, onto it. For example, going from 600x300 to 1200x300 doubles
        // strokes horizontally.
        if (w > 0 && h > 9) {
            Bitmap oldBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            drawCanvas = new Canvas(oldBitmap);

            // Before the first sizing there is no bitmap yet, so a previously loaded image is used
            // as the source.
            if (signatureBitmap == null) {
                signatureBitmap = pendingBitmap;
            }
            drawScaled(oldBitmap, signatureBitmap);

            signatureBitmap = oldBitmap;
            Logger2.debug("onSizeChanged - new bitmap created");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Every event is consumed. Actions other than down, move and up, such as cancel, only
        // trigger a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPath(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                extendPath(x, y);
                break;
            case MotionEvent.ACTION_UP:
                finishPath();
                break;
        }

        invalidate();
        return true;
    }

    public void setFileVault(FileVault2 fileVault) {
        this.fileVault = fileVault;
    }

    /**
     * Loads asynchronously; a failed load leaves the view unchanged and lets Glide handle the
     * error as usual.
     */
    public void setSignature(String imageKey) {

        RequestListener<Bitmap> glideRequestListener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            private void applyBitmap(Bitmap imageBitmap) {
                // Kept as pending so that onSizeChanged draws it if the view has not been sized
                // yet. Otherwise it is stretched over any strokes already present.
                pendingBitmap = imageBitmap;
                if (signatureBitmap != null) {
                    drawScaled(signatureBitmap, imageBitmap);
                    invalidate();
                }
                setIsEmpty(false);
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
                             boolean isFirstResource) {
                // Glide calls back off the main thread, so the bitmap is applied on the main
                // looper. Returning false lets Glide finish its normal handling.
                new Handler(Looper.getMainLooper()).post(() -> applyBitmap(resource));
                return false;
            }
        };

        loadBitmap(imageKey, glideRequestListener);
    }

    public void setSignatureColor(int newColor) {
        // Both paints are set: strokePaint colors live strokes, and bitmapPaint colors the ALPHA_8
        // bitmap both on screen and in the saved PNG.
        strokePaint.setColor(newColor);
        bitmapPaint.setColor(newColor);
    }

    public void setSignatureFinishedViewListener(OnFinishedChangedListener listener) {
        finishedListener = listener;
    }

    public void setSignatureViewListener(OnEmptyChangedListener listener) {
        emptyListener = listener;
    }
}
