package unnamed

import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

/** Sort keys that put Chinese and Latin filter values in one alphabetical order. */
object SortKeyHelper {

    /** The value's pinyin (Chinese characters spelled out, other characters kept), lower-cased. */
    fun getSortKey(value: String): String = Pinyin.toPinyin(value, "").lowercase(Locale.ROOT)
}
