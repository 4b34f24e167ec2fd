/*
 * Binds a PDF or other media cell into a status item view. For a PDF it shows a cached first-page
 * JPEG, renders a PDF already stored under the cell's cached key, or downloads the PDF and then
 * renders it; other media get a label that downloads and shares the file. Rendering goes through
 * renderStream, which loads the document with PdfBox, renders page 0 and posts showBitmap to the
 * main thread. One second later cacheRenderedBitmap stores the page as a JPEG in the file vault,
 * records its keys on the cell and shows it through showPageImage, so later binds decode that
 * image instead of rendering again. boundItem holds the last bound cell so download callbacks can
 * ignore results meant for an earlier binding.
 */
package app.cell;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.ItemStatusBinding;
import app.navigation3.PdfPageRenderer;
import app.res.OfflineModeManager;
import app.res.R;
import app.state.ThemeColors;
import app.storage.EncryptedFileInputStream;
import app.storage.FileVault2;
import app.upload2.AccessibilityHelper;
import app.upload2.MimeCategory;
import app.util.ColorUtils2;

import javax.inject.Provider;

import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class PdfCellBinder extends BaseCellViewHolder<ItemStatusBinding, PdfMediaCell> {
    private final OfflineModeManager settings;
    private final PdfRecyclerView.PdfLoader listener3;
    /**
     * Last cell passed to bindContent; the PDF download callbacks compare against it and do
     * nothing once this holder shows another cell.
     */
    private PdfMediaCell boundItem;
    /**
     * Package-private because DownloadCallback reads fileStore and intentFactory directly when
     * sharing a downloaded file.
     */
    final FileVault2 fileStore;
    final AssetManager assets;
    final PdfPageRenderer renderer;
    final IntentFactory intentFactory;

    PdfCellBinder(ItemStatusBinding binding, PdfRecyclerView.PdfLoader listener, OfflineModeManager settings, Provider<ThemeColors> themeColors, IntentFactory intentFactory, FileVault2 fileStore, Context applicationContext, final PdfPageRenderer renderer) {
        super(binding, null, themeColors);
        this.settings = settings;
        this.listener3 = listener;
        this.intentFactory = intentFactory;
        this.fileStore = fileStore;
        this.assets = applicationContext.getAssets();
        this.renderer = renderer;
    }

    private void postShowBitmap(ImageView imageView, Bitmap bitmap, ItemStatusBinding binding, PdfMediaCell cell) {
        // Posts to the main looper so the view updates in showBitmap run on the main thread,
        // whichever thread renderStream was called on.
        new Handler(Looper.getMainLooper()).post(( ) -> showBitmap(imageView, bitmap, binding, cell));
    }

    /**
     * True only for a non-null owner in the STARTED or RESUMED state.
     */
    final boolean isOwnerStarted(final LifecycleOwner owner) {
        if (owner == null) return false;
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Opens the viewer only when the cell has a non-empty cached PDF key, for example one set by
     * renderDownloaded; until then a click does nothing.
     */
    private static void onLabelPressed(final PdfMediaCell item, final MediaModel media, final View view) {
        if (!TextUtils.isEmpty(item.getCachedFileKey()))
            PdfViewActivity.start(view.getContext(), item.getTitle(), item.getCachedFileKey(), media.getContentType(), 0);
    }


    /**
     * Sets selected and clears loading before the download starts; DownloadCallback changes these
     * flags again when the download finishes.
     */
    private void downloadAndOpen(ItemStatusBinding binding, final UrlModel url, final String tempFileName, final MediaModel media, final View view) {
        binding.setSelected(true);
        binding.setLoading(false);
        this.listener3.loadPdf(url, tempFileName, new DownloadCallback(this, binding, view, tempFileName, media));
    }

    /**
     * Runs on the main thread through postShowBitmap. The target is either renderFromCache's
     * invisible placeholder or iconClose; caching and the final display are then scheduled.
     */
    private void showBitmap(ImageView imageView, Bitmap bitmap, ItemStatusBinding binding, PdfMediaCell cell) {
        imageView.setImageBitmap(bitmap);
        imageView.setMaxHeight(bitmap.getHeight());

        binding.setSelected(false);

        saveBitmapDelayed(binding, bitmap, imageView, cell);
    }

    private void cacheRenderedBitmap(ItemStatusBinding binding, ImageView imageView, PdfMediaCell item, Bitmap bitmap) {
        // Removes the temporary ImageView that renderFromCache added to rightPanel; the final
        // image is shown in iconClose.
        binding.rightPanel.removeView(imageView);

        String filePath = item.getMedia().getUrl().getRedirectURL();
        // Slashes are replaced so the redirect URL becomes a single file name, e.g.
        // "files/a/report" becomes "files_a_report", which is saved as "files_a_report.jpg" under
        // "downloaded_pdf".
        String sanitizedPath = filePath.replaceAll("/", "_");
        var keys = saveBitmapToCache(bitmap, sanitizedPath);
        // keys is null when saving failed, so the cell has no image path and the next bind renders
        // or downloads again.
        item.setCachedFileImagePath(keys);

        showPageImage(binding, bitmap, item);
    }

    private static void clickThrough(ItemStatusBinding binding, View v) {
        // Forwards image taps to the container, whose click listener opens the viewer.
        binding.container.performClick();
    }

    private void renderFromCache(ItemStatusBinding binding, PdfMediaCell item) {
        // Builds an invisible ImageView at the cell's calculated page height inside rightPanel as
        // the render target; cacheRenderedBitmap removes it later.
        ImageView imageView = new ImageView(binding.getRoot().getContext(), null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.getCalculatedPageHeight());
        imageView.setLayoutParams(params);
        imageView.setVisibility(View.INVISIBLE);
        binding.rightPanel.addView(imageView);

        try {
            // If the file is missing, the error is only logged and the cell keeps the state that
            // bindContent set.
            InputStream inputStream = this.fileStore.openInputStream(item.getCachedFileKey());
            renderStream(inputStream, binding, imageView, item);
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
        }
    }

    private void saveBitmapDelayed(ItemStatusBinding binding, Bitmap bitmap, ImageView imageView, PdfMediaCell cell) {
        Runnable saveIntoCache = ( ) -> cacheRenderedBitmap(binding, imageView, cell, bitmap);
        // new Handler() uses the calling thread's looper, which is the main looper here because
        // showBitmap is posted there. Caching and the switch to the page image happen one second
        // after the render is first shown.
        new Handler().postDelayed(saveIntoCache, 1000L);
    }

    private void renderDownloaded(ItemStatusBinding binding, PdfMediaCell item, String tempFileName) {
        try {
            EncryptedFileInputStream inputStream = this.fileStore.openInputStream(tempFileName);
            // The key is recorded before rendering, so onLabelPressed can open this file even if
            // rendering fails.
            item.setCachedFileKey(tempFileName);
            renderStream(inputStream, binding, binding.iconClose, item);
        } catch (FileNotFoundException e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Runs after a PdfBox load or render failure: it enables the cell and clears the selected,
     * visible and loading flags.
     */
    private void showRenderError(ItemStatusBinding binding) {
        binding.setEnabled(true);
        binding.setSelected(false);
        binding.setVisible(false);
        binding.setLoading(false);
    }

    private void showPageImage(ItemStatusBinding binding, Bitmap bitmap, PdfMediaCell item) {
        // Only the first page is shown, so a twelve-page document gets the title "1 of 12".
        String text = "1 of " + item.getPagesCount();
        binding.setTitle(text);

        ImageView imageView = binding.iconClose;
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(( v ) -> clickThrough(binding, v));
        imageView.setContentDescription(imageView.getContext().getString(R.string.pdf_page_image_content_description));
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        Resources res = binding.getRoot().getContext().getResources();
        ViewGroup.LayoutParams params = binding.leftPanel.getLayoutParams();
        // Changes leftPanel from the placeholder height that bindContent set to the page image
        // height.
        params.height = res.getDimensionPixelSize(R.dimen.page_image_height);

        binding.setEnabled(false);
        binding.setSelected(false);
        binding.setVisible(true);
        binding.setLoading(false);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the key pair ("downloaded_pdf", name + ".jpg")
     * and returns that pair. Any exception, including one from opening or closing the stream, is
     * logged and gives null.
     */
    private String[] saveBitmapToCache(Bitmap croppedBitmap, String sanitizedPath) {
        String fileKeys[] = new String[]{"downloaded_pdf", sanitizedPath + ".jpg"};
        try (FileOutputStream outputStream = fileStore.openOutputStream(fileKeys)) {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
        return fileKeys;
    }


    @Override
    protected void bindContent(PdfMediaCell item, ItemStatusBinding binding) {
        // Stored so the download callbacks below can tell whether this holder has been rebound.
        boundItem = item;
        binding.setItem(themeProvider.get());
        binding.progressBar.getIndeterminateDrawable().setTint(themeProvider.get().getPrimaryColor());
        binding.iconEnd.getDrawable().setTint(themeProvider.get().getTextColor());
        binding.subtitle.setTextColor(themeProvider.get().getTextColor());

        var bgColor = ColorUtils2.withAlpha(themeProvider.get().getBackgroundColor(), 0.65f);
        // mutate() keeps this color filter on this view's background and off other views that
        // share the same drawable state.
        binding.container.getBackground().mutate().setColorFilter(bgColor, PorterDuff.Mode.SRC);

        AccessibilityHelper.setMediaContentDescription(binding.leftPanel, item.getMedia());

        // Clears what an earlier binding left behind: the page image, its click listener and any
        // placeholder ImageView from renderFromCache.
        binding.iconClose.setImageBitmap(null);
        binding.iconClose.setOnClickListener(null);
        binding.rightPanel.removeAllViews();

        Resources res = binding.getRoot().getContext().getResources();
        var params = binding.leftPanel.getLayoutParams();
        params.height = res.getDimensionPixelSize(R.dimen.placeholder_height);

        binding.setSelected(false);
        binding.setEnabled(false);
        binding.setVisible(false);
        binding.setLoading(false);

        // Missing media, a missing URL or offline mode each stop here with only the enabled flag
        // set, so no download or render starts.
        MediaModel media = item.getMedia();
        if (media == null) {
            binding.setEnabled(true);
            return;
        }
        UrlModel url = item.getMedia().getUrl();
        if (url == null) {
            binding.setEnabled(true);
            return;
        }
        if (settings.isOffline()) {
            binding.setEnabled(true);
            return;
        }

        if (MimeCategory.fromMimeType(media.getContentType()) == MimeCategory.PDF) {
            binding.setSelected(true);
            String[] keys = item.getCachedFileImagePath();
            // No cached page image yet: hasAllRequiredData decides between reading the stored PDF
            // through getCachedFileKey and downloading a new copy.
            if (keys == null) {
                if (item.hasAllRequiredData()) {
                    renderFromCache(binding, item);
                } else {
                    // The file name comes from the redirect URL, e.g. "docs/guide" gives
                    // "docs_guide.pdf", so the same URL always maps to the same name.
                    String tempFileName = url.getRedirectURL().replaceAll("/", "_") + ".pdf";
                    this.listener3.loadPdf(url, tempFileName, new PdfRecyclerView.PdfLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // Drops the result if the holder was rebound to another cell while the
                            // download ran.
                            if (boundItem != item) return;
                            renderDownloaded(binding, item, tempFileName);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (boundItem != item) return;
                            binding.setEnabled(true);
                            binding.setSelected(false);
                            binding.setLoading(false);
                            binding.setVisible(false);
                        }
                    });
                }
            } else {
                Bitmap bitmap = decodeCachedBitmap(keys);
                // If decoding fails, the cell keeps the flags set above and shows no image.
                if (bitmap != null) showPageImage(binding, bitmap, item);
            }
            // This container click opens the viewer; showPageImage sends image taps here as well.
            binding.container.setOnClickListener(( view ) -> onLabelPressed(item, media, view));
        } else {
            binding.setLoading(true);
            // A random name is created on each bind and reused by every label click until the next
            // bind.
            String tempFileName = UUID.randomUUID().toString() + ".tmp";
            binding.label.setOnClickListener(( view ) -> downloadAndOpen(binding, url, tempFileName, media, view));
        }
    }

    /**
     * Returns null on IOException. BitmapFactory.decodeStream also returns null for data it cannot
     * decode, so callers must check for null.
     */
    public Bitmap decodeCachedBitmap(String[] keys) {
        try (InputStream inputStream = fileStore.openInputStream(keys)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
        return null;
    }

    public void renderStream(InputStream inputStream, ItemStatusBinding binding, ImageView imageView, PdfMediaCell cell) {
        // Both the given stream and the PDDocument are closed when this block ends, on success or
        // on IOException.
        try (InputStream stream = inputStream;
             com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(stream)) {
            Context context = imageView.getContext();
            // The page count is stored before rendering so that showPageImage can build its title
            // from it.
            cell.setPagesCount(document.getNumberOfPages());
            Bitmap bitmap = renderer.renderPage(context, document, 0);
            // Every render overwrites the same pdf.jpg file in the app cache directory.
            String filename = context.getApplicationContext().getCacheDir().getAbsolutePath() + "/pdf.jpg";
            File file = new File(filename);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            timber.log.Timber.d("Successfully rendered image to %s", new Object[]{filename});
            postShowBitmap(imageView, bitmap, binding, cell);
        } catch (IOException e) {
            timber.log.Timber.e(e, "PdfBox-Android-Sample Exception thrown while rendering file");
            // An IOException from loading, rendering or writing pdf.jpg resets the cell through
            // showRenderError, and no bitmap is posted.
            showRenderError(binding);
        }
    }
}
