package unnamed

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the PDF at [pdfUrl] page by page: it is downloaded to the cache, each page rendered to a
 * bitmap at twice its size. [onVisible] runs once the pages are shown; [onLeave] when the PDF can
 * not be downloaded or read.
 */
@Composable
fun PdfView(
    pdfUrl: String,
    modifier: Modifier = Modifier,
    onVisible: () -> Unit = {},
    onLeave: () -> Unit = {},
) {
    val context = LocalContext.current
    var pages by remember(pdfUrl) { mutableStateOf<List<Bitmap>>(emptyList()) }
    LaunchedEffect(pdfUrl) {
        val rendered = withContext(Dispatchers.IO) {
            try {
                val file = File(context.cacheDir, "pdf_${pdfUrl.hashCode()}.pdf")
                URL(pdfUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        (0 until renderer.pageCount).map { index ->
                            renderer.openPage(index).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                bitmap.eraseColor(AndroidColor.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                bitmap
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
        }
        if (rendered.isNullOrEmpty()) {
            onLeave()
        } else {
            pages = rendered
            onVisible()
        }
    }
    LazyColumn(modifier = modifier) {
        items(pages) { page ->
            Image(
                bitmap = page.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            )
        }
    }
}
