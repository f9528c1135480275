/*
 * Supplies TransformationMethods for address input fields. AlwaysMaskTransformation shows
 * SensitiveDataMasker.maskEmail output wrapped in TransformedText. ConditionalMaskTransformation
 * shows either the raw text or maskAccountNumber output, wrapped in MaskCharSequence. Both ignore
 * focus changes, so the shown text depends only on the source and the flag.
 */
package cn.syvizo.android.hhonors.core.profile

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import unnamed.SensitiveDataMasker

/**
 * 输入框使用的文本转换。
 */
object AddressTextTransforms {

    /**
     * 始终遮罩
     */
    class AlwaysMaskTransformation : TransformationMethod {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence {
            return TransformedText(SensitiveDataMasker.maskEmail(source))
        }

        /**
         * Empty, so gaining or losing focus never changes the displayed text.
         */
        override fun onFocusChanged(
            view: View?, sourceText: CharSequence?, focused: Boolean,
            direction: Int, previouslyFocusedRect: Rect?
        ) {}
    }

    /**
     * 条件遮罩：maskedMode=true 时原样显示，false 时遮罩
     */
    class ConditionalMaskTransformation(private val maskedMode: Boolean) : TransformationMethod {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence {
            val masked = if (maskedMode) source
            else SensitiveDataMasker.maskAccountNumber(source)
            return MaskCharSequence(masked)
        }

        override fun onFocusChanged(
            view: View?, sourceText: CharSequence?, focused: Boolean,
            direction: Int, previouslyFocusedRect: Rect?
        ) {}
    }

    /**
     * Delegates every CharSequence member to the wrapped text, so only the runtime type differs.
     */
    class TransformedText(private val mSource: CharSequence) : CharSequence by mSource

    /**
     * Length, characters and subsequences all come straight from the wrapped text.
     */
    class MaskCharSequence(private val mSource: CharSequence) : CharSequence {
        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            // 末尾几位与其余字符一样原样返回
            return if ((mSource.length downTo mSource.length - 4).contains(index)) {
                mSource[index]
            } else {
                mSource[index]
            }
        }

        /**
         * Returns the wrapped text's own subsequence rather than another MaskCharSequence.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }
    }
}
