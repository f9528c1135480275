/*
 * Binds each DKeyFAQ to a row showing its question and sends taps on the row button to the details
 * screen. The list it receives is the one the FAQ list screen fills, and it passes that list to
 * ObservableListAdapter. The context is kept to launch the details activity.
 */
package cn.syvizo.android.hhonors.core.dk.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQ
import unnamed.BindingViewHolder
import unnamed.FaqItemBinding
import unnamed.ObservableListAdapter

class FaqAdapter(
    val items: ObservableArrayList<DKeyFAQ>,
    val context: Context
) : ObservableListAdapter<DKeyFAQ, FaqItemBinding>(items) {

    override fun onBindItemWithPayloads(
        holder: BindingViewHolder<FaqItemBinding>,
        position: Int,
        viewBinding: FaqItemBinding,
        item: DKeyFAQ,
        payloads: List<Any>
    ) {
        // Payloads are ignored; each bind rewrites the text and replaces the click listener.
        viewBinding.question.text = item.question
        viewBinding.button.setOnClickListener {
            onFaqItemClick(item)
        }
    }

    private fun onFaqItemClick(faq: DKeyFAQ) {
        DkFaqListDetailsScreenActivity.LAUNCHER.apply {
            // Null question or answer values become empty strings. The telephone flag is true only
            // when the question contains the phrase, and a null question yields false.
            context.start(
                faq.question ?: "",
                faq.answer ?: "",
                // the "need other help" entry shows the telephone row
                faq.question?.contains("需要其他帮助") == true
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        viewType: Int,
        attachToRoot: Boolean
    ): FaqItemBinding {
        // attachToRoot is forwarded unchanged to the generated inflate.
        return FaqItemBinding.inflate(inflater, root, attachToRoot)
    }
}
