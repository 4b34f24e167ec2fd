// Stand-in for VideoCompressor (iamkdblue): rewrites a video's tracks into a new MP4 with MediaExtractor/MediaMuxer on a background thread (no re-encoding) and reports start, progress and outcome on the main thread.
package com.iamkdblue.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onSuccess(String outputPath);

        void onFail();

        void onProgress(float progress);
    }

    private VideoCompressor() {
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = remux(srcPath, destPath, progress -> main.post(() -> listener.onProgress(progress)));
            main.post(() -> {
                if (ok) {
                    listener.onSuccess(destPath);
                } else {
                    listener.onFail();
                }
            });
        }, "VideoCompressor").start();
    }

    private interface Progress {
        void report(float percent);
    }

    /**
     * Samples are copied track by track without decoding, so the output stays close to the input's
     * size, unlike the library, which re-encodes the video to make it smaller.
     */
    private static boolean remux(String srcPath, String destPath, Progress progress) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] outTracks = new int[trackCount];
            long durationUs = 0;
            int bufferSize = 1 << 20;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (trackCount == 0) {
                return false;
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.offset = 0;
                info.size = size;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(outTracks[extractor.getSampleTrackIndex()], buffer, info);
                if (durationUs > 0) {
                    progress.report(Math.min(100f, info.presentationTimeUs * 100f / durationUs));
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // already failed; the listener is told through the result
                }
            }
        }
    }
}
