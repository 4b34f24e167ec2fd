/*
 * Shows a PDF from the file vault as a vertical stack of page images, beginning at a requested
 * page. start packs the title, file key, content type and page into the intent, and onCreate reads
 * them back. onCreate builds an empty scrolling column, renders the pages off the main thread
 * through renderPages, and then appends one image per bitmap on the main thread. The subscription
 * is kept so that onDestroy can cancel a render that is still running.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zennetec.mobilesky.utils.IntentFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.core2.SecureWindowObserver;
import app.navigation3.PdfPageRenderer;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.storage.FileVault2;
import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger2;

/**
 * Shows a cached PDF file, page by page from the given page on, in a vertical scroll. The file is
 * read from the file vault under its cache key. Fields are set by PdfViewActivityMembersInjector.
 */
public class PdfViewActivity extends DaggerAppCompatActivity {

    /**
     * These keys are shared by start, which writes them, and onCreate, which reads them, so a
     * renamed key must change on both sides.
     */
    private static final String EXTRA_TITLE = "pdf_title";
    private static final String EXTRA_FILE_KEY = "pdf_file_key";
    private static final String EXTRA_CONTENT_TYPE = "pdf_content_type";
    private static final String EXTRA_PAGE = "pdf_page";

    FileVault2 documentStore;
    SecureWindowObserver windowStyler;
    LiveData<ThemeColors> themeColors;
    ReportNavigator pdfLoader;
    PdfPageRenderer navigator;
    IntentFactory intentFactory;

    /**
     * Stays null when onCreate closes the screen early; otherwise it lets onDestroy cancel the
     * render and drop its callbacks.
     */
    private Disposable renderDisposable;

    /**
     * page is used directly as a page index, counted from 0: 0 shows every page and 2 starts at
     * the third.
     */
    public static void start(Context context, String title, String cachedFileKey, String contentType, int page) {
        context.startActivity(new Intent(context, PdfViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_FILE_KEY, cachedFileKey)
                .putExtra(EXTRA_CONTENT_TYPE, contentType)
                .putExtra(EXTRA_PAGE, page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The secure-window flag is applied only when the styler is set; the screen is built
        // either way.
        if (windowStyler != null) {
            windowStyler.applySecureFlag(getWindow());
        }
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        // ScrollView holds a single child, so pages are stacked inside one vertical LinearLayout
        // and added to it after rendering.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);

        String fileKey = intent.getStringExtra(EXTRA_FILE_KEY);
        // Without a file key, the vault or the page renderer there is nothing to show, so the
        // screen closes right after its empty layout is set.
        if (fileKey == null || documentStore == null || navigator == null) {
            finish();
            return;
        }
        // A negative page is raised to 0. A page at or past the page count gives an empty list,
        // which leaves the screen blank with no error.
        int firstPage = Math.max(0, intent.getIntExtra(EXTRA_PAGE, 0));
        // Opening and rendering run on the io scheduler, and the views are created on the main
        // thread, which is the only thread allowed to touch them.
        renderDisposable = Single.fromCallable(() -> renderPages(fileKey, firstPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> {
                    // The bitmaps arrive together, only after every requested page has been
                    // rendered.
                    for (Bitmap bitmap : bitmaps) {
                        ImageView pageView = new ImageView(this);
                        pageView.setAdjustViewBounds(true);
                        pageView.setImageBitmap(bitmap);
                        // A full-width view with adjusted bounds keeps each page's aspect ratio,
                        // and its height follows the bitmap.
                        pages.addView(pageView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }, error -> {
                    // A failure in opening, parsing or rendering any page is logged, and the whole
                    // screen closes.
                    Logger2.logError(error, "Unable to show pdf");
                    finish();
                });
    }

    /**
     * The stream and the document are closed by try-with-resources even when a page fails to
     * render; the exception then reaches the error callback in onCreate.
     */
    private List<Bitmap> renderPages(String fileKey, int firstPage) throws Exception {
        List<Bitmap> bitmaps = new ArrayList<>();
        try (InputStream input = documentStore.openInputStream(fileKey);
             PDDocument document = PDDocument.load(input)) {
            // For example, with 5 pages and firstPage 3, only pages 3 and 4 are rendered.
            for (int i = firstPage; i < document.getNumberOfPages(); i++) {
                bitmaps.add(navigator.renderPage(this, document, i));
            }
        }
        return bitmaps;
    }

    @Override
    protected void onDestroy() {
        if (renderDisposable != null) {
            renderDisposable.dispose();
        }
        super.onDestroy();
    }
}
