/*
 * Shows a swipeable seven-page guide in which each page pairs a text resource with an illustration
 * loaded by Glide, with a row of indicator images for the pager. onCreate inflates the binding,
 * makes the back button finish the activity, attaches GuideAdapter to the ViewPager2, registers
 * PageChangeCallback, then draws the indicators once. currentPage is state shared with the
 * callback, which updates it and asks renderIndicators to rebuild the row. The indicator at
 * currentPage gets the elongated drawable.
 */
package cn.syvizo.android.hhonors.core.account.about.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import com.bumptech.glide.Glide
import unnamed.ContextUtils
import unnamed.setClickListener
import unnamed.AccountGuideBinding

class AccountManagementGuideActivity : BaseNewActivity() {

    private lateinit var mBinding: AccountGuideBinding
    /**
     * Index of the selected page. It starts at 0, so the first indicator is elongated before any
     * callback fires. Only PageChangeCallback writes it after that.
     */
    internal var currentPage = 0
    /**
     * Internal and lazy so PageChangeCallback reads itemCount from the same adapter instance the
     * pager is bound to.
     */
    internal val adapter by lazy {
        GuideAdapter()
    }
    private val pageCallback by lazy {
        PageChangeCallback(this)
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    /**
     * Rebuilds the row from scratch, and clearing it first keeps exactly count children. For
     * example, with count 7 and currentPage 2, the third image is elongated and the other six are
     * squeezed.
     */
    fun renderIndicators(count: Int) {
        mBinding.indicators.removeAllViews()
        for (i in 0..<count) {
            val iv = AppCompatImageView(this)
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (i == currentPage) {
                        R.drawable.ic_vec_pos_indicator_dark_elongated
                    } else {
                        R.drawable.ic_vec_pos_indicator_dark_squeezed
                    }
                )
            )
            // -2 is WRAP_CONTENT for both width and height.
            val lp = LinearLayoutCompat.LayoutParams(-2, -2)
            // 4dp on the left and right leaves 8dp between neighbouring indicators.
            lp.setMargins(ContextUtils.dpToPx(this, 4f).toInt(), 0, ContextUtils.dpToPx(this, 4f).toInt(), 0)
            iv.layoutParams = lp
            mBinding.indicators.addView(iv)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before renderIndicators, which reads mBinding.indicators through the lateinit
        // property.
        mBinding = AccountGuideBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // The back button only finishes the activity, and the View argument goes unused.
        mBinding.backButton.setClickListener(::onBackClicked)
        mBinding.viewPager.adapter = adapter
        // If the pager reports position 0 while currentPage is still 0, the callback skips the
        // redraw, so the initial render below is what draws the row.
        mBinding.viewPager.registerOnPageChangeCallback(pageCallback)
        renderIndicators(adapter.itemCount)
    }

    class GuideAdapter() : RecyclerView.Adapter<GuideAdapter.GuideViewHolder>() {
        override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
            // A position outside 0..6 matches no branch and would leave the recycled holder's old
            // text and image. getItemCount keeps positions inside that range.
            when (position) {
                0 -> {
                    holder.info.setText(R.string.amg_s1_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_1)
                        .into(holder.img)
                }
                1 -> {
                    holder.info.setText(R.string.amg_s2_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_2)
                        .into(holder.img)
                }
                2 -> {
                    holder.info.setText(R.string.amg_s3_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_3)
                        .into(holder.img)
                }
                3 -> {
                    holder.info.setText(R.string.amg_s4_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_4)
                        .into(holder.img)
                }
                4 -> {
                    holder.info.setText(R.string.amg_s5_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_5)
                        .into(holder.img)
                }
                5 -> {
                    holder.info.setText(R.string.amg_s6_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_6)
                        .into(holder.img)
                }
                6 -> {
                    holder.info.setText(R.string.amg_s7_0)
                    Glide.with(holder.itemView)
                        .load(R.drawable.illus_account_deletion_step_7)
                        .into(holder.img)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_deletion_guide, parent, false)
            return GuideViewHolder(view)
        }

        /**
         * Fixed at seven to match the when branches in onBindViewHolder, so adding a page means
         * changing both together.
         */
        override fun getItemCount() = 7

        class GuideViewHolder(
            private val mView: View
        ) : RecyclerView.ViewHolder(mView) {
            /**
             * Looked up on first access and then cached in the holder, so rebinding a recycled
             * holder does not repeat findViewById.
             */
            val img: AppCompatImageView by lazy {
                mView.findViewById<AppCompatImageView>(R.id.img)
            }
            val info: AppCompatTextView by lazy {
                mView.findViewById<AppCompatTextView>(R.id.info)
            }
        }
    }
}
