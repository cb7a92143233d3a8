package com.callevex.common.pdf.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.pdf.renderer.PdfPageRenderer
import com.callevex.common.pdf.utils.PdfPageQuality
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One full-width image a page, rendered on [dispatcher] and set from [scope] when ready. A file
 * the renderer cannot open counts as having no pages.
 */
internal class DefaultPdfPageAdapter(
    file: File,
    quality: PdfPageQuality,
    dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<DefaultPdfPageAdapter.PageViewHolder>() {

    private val renderer = PdfPageRenderer(file, quality, dispatcher)

    private val pageCount by lazy { runCatching { renderer.pageCount }.getOrDefault(0) }

    override fun getItemCount() = pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        }
        return PageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A recycled holder drops the render it was waiting for.
        holder.job?.cancel()
        holder.imageView.setImageBitmap(null)
        holder.job = scope.launch {
            renderer.render(position).onSuccess { holder.imageView.setImageBitmap(it) }
        }
    }

    // Runs when load replaces this adapter; the old file is closed.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scope.launch { renderer.close() }
    }

    class PageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        var job: Job? = null
    }
}
