/*
 * Downloads a file through FileDownloader and, when the response names a file in its
 * Content-Disposition header, moves the stored file to that name in FileVault2 before reporting
 * back. download delegates to downloadInternal, which wraps the caller's callback: progress and
 * errors pass straight through, and on success the headers are read, the final file name is
 * resolved and a DownloadResult with that name and the Content-type header is delivered. The
 * header name is taken from a regex match and cut down to its last path segment.
 */
package download;

import android.text.TextUtils;

import app.storage.FileVault2;

import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AttachmentDownloader {

    private final FileDownloader client;
    private final FileVault2 storage;
    /**
     * Matches only the quoted form: attachment; filename="report.pdf" yields group 1 report.pdf,
     * while an unquoted name or an inline disposition does not match.
     */
    private static final Pattern FILENAME_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    public AttachmentDownloader(FileDownloader client, FileVault2 storage) {
        this.client = client;
        this.storage = storage;
    }

    /**
     * The header name wins only if it parses and the move succeeds; an empty header, no usable
     * name, or a FileNotFoundException from the move (logged) keeps initialFileName.
     */
    private String resolveFileName(String initialFileName, String contentDisposition, FileVault2 storage) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return initialFileName;
        }
        String fileName = parseFileName(contentDisposition);
        if (TextUtils.isEmpty(fileName)) {
            return initialFileName;
        }
        try {
            storage.move(new String[]{initialFileName}, new String[]{fileName});
            return fileName;
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
        }
        return initialFileName;
    }

    /**
     * Being a non-static inner class, each result holds a reference to its AttachmentDownloader.
     */
    public class DownloadResult {
        public String fileName;
        public String contentType;

        public DownloadResult(String fileName, String contentType) {
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    public void download(String url, String fileName, Callback<DownloadResult> callback) {
        downloadInternal(url, fileName, callback, false);
    }

    /**
     * The same fileName given to the client is later the source name for the move in
     * resolveFileName.
     */
    public void downloadInternal(String url, String fileName, Callback<DownloadResult> callback, boolean saveOverwrite) {
        this.client.downloadFile(url, new Callback<Map<String, String>>() {
            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }

            @Override
            public void onSuccess(Map<String, String> headers) {
                final String contentDisposition = headers.get("Content-Disposition");
                final String disposition = resolveFileName(fileName, contentDisposition, storage);
                final String contentType = headers.get("Content-type");
                callback.onSuccess(new DownloadResult(disposition, contentType));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }, saveOverwrite, fileName);
    }

    /**
     * Only the first match is used, e.g. attachment; filename="../docs/a.txt" returns a.txt; no
     * match returns null.
     */
    public String parseFileName(String contentDisposition) {
        try {
            Matcher matcher = FILENAME_PATTERN.matcher(contentDisposition);
            if (matcher.find()) {
                return baseName(matcher.group(1));
            }
        } catch (IllegalStateException ignore) {
        }
        return null;
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        // Cuts after whichever separator comes last: a\b/c.txt gives c.txt, a name with none keeps
        // everything (-1 + 1 = 0), and dir/ gives an empty string, which resolveFileName treats as
        // no name.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
    }
}
