package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The profile's preferred-language list: one row per language of [Languages], in list order; the
 * row of [selectedLanguage] shows the check mark. A tapped row's language code goes to [onSelect];
 * the screen then sets [selectedLanguage] and rebinds.
 */
class LanguageAdapter(
    var selectedLanguage: String,
    private val onSelect: (String) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private val languages: List<Pair<String, String>> = Languages.getLanguages()

    class ViewHolder(val binding: ProfileLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ProfileLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (code, name) = languages[position]
        holder.binding.nameText.text = name
        holder.binding.preferredImage.visibility = if (code == selectedLanguage) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener { onSelect(code) }
    }

    override fun getItemCount(): Int = languages.size
}
