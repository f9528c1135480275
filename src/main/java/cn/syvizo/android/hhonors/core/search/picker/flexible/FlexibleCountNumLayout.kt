/*
 * A plus/minus counter view whose buttons step curNum by one within minNun and maxNun, which start
 * at 1 to 4 with the count at 1. Every change goes through update, including clicks at a limit and
 * setDefault. update redraws the number, marks each button selected and clickable only while
 * another step that way is possible, and notifies numChangeListener.
 */
package cn.syvizo.android.hhonors.core.search.picker.flexible

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads

import unnamed.FlexCountNumBinding

class FlexibleCountNumLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var numChangeListener: CountChangeListener? = null
    /**
     * First read in init, which inflates the layout and attaches it to this view.
     */
    private val binding by lazy { FlexCountNumBinding.inflate(LayoutInflater.from(context), this, true) }
    private var minNun = 1
    private var maxNun = 4
    private var curNum = 1

    /**
     * 用于获取数值结果
     */
    fun getCountNum(): Int {
        return curNum
    }

    init {
        binding.btnAdd.setOnClickListener { onIncrementClick() }
        binding.btnMinus.setOnClickListener { onDecrementClick() }
        // Runs before any listener can be set, so this first update notifies no one.
        update()
    }

    /**
     * 增加
     */
    private fun onIncrementClick() {
        // At the limit the count stays the same, but update still runs and reports the unchanged
        // value to the listener.
        if (curNum < maxNun) {
            curNum++
        }
        update()
    }

    /**
     * 减少
     */
    private fun onDecrementClick() {
        if (curNum > minNun) {
            curNum--
        }
        update()
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun addNumChangeListener(numChangeListener: CountChangeListener) {
        this.numChangeListener = numChangeListener
    }

    /**
     * The three values are not checked against each other. With setDefault(2, 1, 3) both buttons
     * are enabled; one add reaches 3 and disables add.
     */
    fun setDefault(curNum: Int = 1, minNum: Int = 0, maxNun: Int = 4) {
        this.curNum = curNum
        this.minNun = minNum
        this.maxNun = maxNun
        update()
    }

    /**
     * 更新界面显示
     */
    fun update() {
        binding.tvNum.text = "$curNum"
        binding.btnMinus.isSelected = curNum > minNun
        binding.btnMinus.isClickable = curNum > minNun
        binding.btnAdd.isSelected = curNum < maxNun
        binding.btnAdd.isClickable = curNum < maxNun
        numChangeListener?.onNumChanged(curNum)
    }

    interface CountChangeListener {
        fun onNumChanged(num: Int)
    }
}
