/*
 * Inflates a loading layout into this FrameLayout at construction, raises the view high on the z
 * axis, then toggles that layout's visibility through showLoading and hideLoading. showLoading can
 * also make the other children invisible, and hideLoading makes every child visible again.
 * isLoading reports state by reading the loading view's visibility.
 */
package cn.syvizo.android.hhonors.core.base

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import cn.syvizo.android.hhonors.core.R

/**
 * Overlay showing a loading indicator with an optional title above the view's children.
 */
class LoadingView : FrameLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    companion object {
        // Used for both elevation and translationZ, so the overlay draws above siblings with a
        // lower z.
        private const val DEFAULT_TRANSLATION_Z = 1000f
    }

    /**
     * Runs after whichever constructor was used, so the view lookups happen for both.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this)
        elevation = DEFAULT_TRANSLATION_Z
        translationZ = DEFAULT_TRANSLATION_Z
        loading = findViewById(R.id.loading)
        loadingTitleText = findViewById(R.id.loadingTitleText)
        loadingProgress = findViewById(R.id.loadingProgress)
    }

    /**
     * A null or blank title, e.g. "  ", hides the title text; the text is still assigned either
     * way.
     */
    private fun updateLoading(title: String? = null) {
        loadingTitleText.apply {
            visibility = if (title.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = title
        }
    }

    /**
     * lateinit with no initializer, so the values assigned in initView from the init block above
     * are kept.
     */
    private lateinit var loading: View
    private lateinit var loadingTitleText: TextView
    private lateinit var loadingProgress: View

    fun hideLoading() {
        // Every child is made visible, including ones hidden before showLoading; loading is set to
        // GONE after the loop so it ends hidden even if it is one of those children.
        children.forEach { it.visibility = View.VISIBLE }
        loading.visibility = View.GONE
        loading.setOnClickListener(null)
    }

    fun showLoading(title: String? = null, hideChildren: Boolean = false) {
        if (hideChildren) {
            // Children become INVISIBLE and keep their layout space; loading is made visible after
            // this so it shows even if it is among them.
            children.forEach { it.visibility = View.INVISIBLE }
        }
        updateLoading(title)
        loading.visibility = View.VISIBLE
        // Swallow clicks so they don't reach the views underneath
        loading.setOnClickListener { }
    }

    /**
     * Reflects only the loading view's visibility, not whether the children were hidden.
     */
    fun isLoading(): Boolean {
        return loading.visibility == View.VISIBLE
    }
}
