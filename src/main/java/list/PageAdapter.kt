/*
 * Shows each page of a PDFBox document as one RecyclerView row. Each bind renders its page into a
 * Bitmap inside an RxJava Single, and Glide then loads that bitmap into the row's image. Pending
 * renders are tracked per view holder, so a recycled holder drops its old render before it starts
 * a new one.
 */
package list

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.zennetec.mobilesky.utils.observeOnMainSingle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import com.tom_roush.pdfbox.pdmodel.PDDocument

import app.navigation3.PdfPageRenderer

import res.LayoutIds

import timber.log.Timber

import io.reactivex.rxjava3.kotlin.subscribeBy

class PageAdapter(
    private var pdDocument: PDDocument,
    private var pdfRenderer: PdfPageRenderer
)  : RecyclerView.Adapter<PageViewHolder>() {

    private fun loadBitmap(holder: PageViewHolder, position: Int): Bitmap {
        return pdfRenderer.renderPage(holder.imageView.context, pdDocument, position)
    }
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Keyed by holder, so each holder has at most one live render subscription at a time.
     */
    private val pendingRenders = mutableMapOf<PageViewHolder, Disposable>()

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A recycled holder may still have a render running for an earlier page. Disposing it
        // stops that stale bitmap from landing in the reused row.
        pendingRenders.remove(holder)?.dispose()
        holder.progressBar.visibility = View.VISIBLE
        // The render runs only on subscription, and the adapter position is used directly as the
        // page index.
        val single = Single.fromCallable {
            loadBitmap(holder, position)
        }

        pendingRenders[holder] = single
            .observeOnMainSingle()
            .subscribeBy(
                onError = {
                    Timber.e(it, "Couldn't get bitmap ${it.message}")
                },
                onSuccess = {
                    holder.progressBar.visibility = View.GONE
                    Glide.with(holder.imageView).load(it).into(holder.imageView)
                }
            )
    }





    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.pdfPageItem, parent, false)
        return PageViewHolder(view)
    }

    /**
     * One row per page, so positions run from 0 to numberOfPages minus 1.
     */
    override fun getItemCount(): Int {
        return pdDocument.numberOfPages
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

}
