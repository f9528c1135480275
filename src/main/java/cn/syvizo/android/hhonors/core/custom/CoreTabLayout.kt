/*
 * A TabLayout that replaces each tab's view with a custom layout holding a title and an indicator
 * image, and restyles them as the selection changes. Colours, text styles, the indicator drawable
 * and the title's minimum width come from XML attributes, with fixed defaults when they are
 * absent. setupTabStyle must run after the tabs exist: it inflates the custom views, fills them
 * in, registers a selection listener and styles the current selection. onTabSelected shows the
 * indicator and applies the selected style only on the chosen tab, and gives the unselected style
 * to every other tab.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.tabs.TabLayout
import unnamed.ContextUtils

class CoreTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    private var mIndicatorDrawableResId = R.drawable.shape_vec_tab_indicator

    @ColorRes
    private var mTitleSelectedColorResId = R.color.secondaryColor

    @ColorRes
    private var mTitleUnselectedColorResId = R.color.secondaryTextColor

    private var mNeedFixedTitleWidth = true
    /**
     * Defaults to 100dp converted to pixels; the customTitleMinWidth attribute can replace it in
     * init.
     */
    private var mCustomTitleMinWidth = ContextUtils.dpToPx(context, 100f).toInt()

    @StyleRes
    private var mTitleSelectedStyleResId = R.style.TextAppearance_HHonors_Body4

    @StyleRes
    private var mTitleUnselectedStyleResId = R.style.TextAppearance_HHonors_Body3

    init {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CoreTabLayout, defStyleAttr, 0
            )

            // If reading any attribute throws, the fields read so far keep their new values and
            // the rest keep their defaults; finally still recycles the TypedArray, which must be
            // returned after use.
            try {
                mIndicatorDrawableResId = array.getResourceId(
                    R.styleable.CoreTabLayout_indicatorDrawableResId, R.drawable.shape_vec_tab_indicator
                )

                mTitleSelectedColorResId = array.getResourceId(
                    R.styleable.CoreTabLayout_titleSelectedColorResId, R.color.secondaryColor
                )

                mTitleUnselectedColorResId = array.getResourceId(
                    R.styleable.CoreTabLayout_titleUnselectedColorResId, R.color.secondaryTextColor
                )

                mNeedFixedTitleWidth = array.getBoolean(R.styleable.CoreTabLayout_fixedTitleWidth, true)
                mCustomTitleMinWidth = array.getDimensionPixelSize(
                    R.styleable.CoreTabLayout_customTitleMinWidth, mCustomTitleMinWidth
                )

                mTitleSelectedStyleResId = array.getResourceId(
                    R.styleable.CoreTabLayout_titleSelectedStyleResId, R.style.TextAppearance_HHonors_Body4
                )

                mTitleUnselectedStyleResId = array.getResourceId(
                    R.styleable.CoreTabLayout_titleUnselectedStyleResId, R.style.TextAppearance_HHonors_Body3
                )
            } catch (ignore: Exception) {
            } finally {
                array.recycle()
            }
        }
    }

    fun onTabSelected(position: Int) {
        // The range includes tabCount, but getTabAt returns null for that index, so ?.let skips
        // it.
        for (i in 0..tabCount) {
            getTabAt(i)?.let {
                it.customView?.apply {
                    findViewById<AppCompatImageView>(R.id.indicator)
                        ?.visibility = if (i == position) View.VISIBLE else View.INVISIBLE

                    findViewById<AppCompatTextView>(R.id.title)?.apply {
                        if (i == position) {
                            // The text appearance is applied first because it can set colour and
                            // typeface; the explicit colour and typeface that follow override it.
                            TextViewCompat.setTextAppearance(this, mTitleSelectedStyleResId)
                            setTextColor(ContextCompat.getColor(context, mTitleSelectedColorResId))
                            typeface = Typeface.DEFAULT_BOLD
                        } else {
                            TextViewCompat.setTextAppearance(this, mTitleUnselectedStyleResId)
                            setTextColor(ContextCompat.getColor(context, mTitleUnselectedColorResId))
                            typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }

    fun setupTabStyle(ids: List<Int> = emptyList()) {
        // Clearing the ripple colour removes the touch ripple on tabs.
        tabRippleColor = null

        for (i in 0..tabCount) {
            getTabAt(i)?.let {
                it.setCustomView(R.layout.item_tab_item)

                it.customView?.apply {
                    try {
                        // With the default empty list, or a list shorter than the tabs, ids[i]
                        // throws and the view keeps its layout id. For example, two ids and three
                        // tabs leave the third tab unchanged, and finally still fills in its title
                        // and indicator.
                        id = ids[i]
                    } catch (ignore: Exception) {
                    } finally {
                        findViewById<AppCompatTextView>(R.id.title).apply {
                            if (mNeedFixedTitleWidth)
                                // Only applied when fixedTitleWidth is true, so all titles get the
                                // same minimum width.
                                minWidth = mCustomTitleMinWidth
                            // Copies the tab's own text into the custom title view, since the
                            // custom layout replaces the default label.
                            text = it.text
                        }

                        findViewById<AppCompatImageView>(R.id.indicator).apply {
                            setImageResource(mIndicatorDrawableResId)
                        }
                    }
                }
            }
        }

        // Only selection events matter; reselect and unselect do nothing, because onTabSelected
        // restyles every tab at once.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
            }

            override fun onTabUnselected(tab: Tab) {
            }

            override fun onTabSelected(tab: Tab) = onTabSelected(tab.position)
        })

        // Styles the starting selection, since the listener fires only on later changes. If no tab
        // is selected, the position is -1, so every tab gets the unselected style and a hidden
        // indicator.
        onTabSelected(this.selectedTabPosition)
    }
}
