package unnamed

import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

/**
 * Cleans the guest name fields: a name keeps only letters (Chinese characters included), a pinyin
 * name only Latin letters in upper case. [toPinYin] spells a Chinese name in pinyin.
 */
object NameFormatter {

    @JvmStatic
    fun filterName(text: String): String = text.filter { Character.isLetter(it) }

    @JvmStatic
    fun filterPinYin(text: String): String =
        text.filter { it in 'a'..'z' || it in 'A'..'Z' }.uppercase(Locale.ENGLISH)

    @JvmStatic
    fun toPinYin(text: String): String = filterPinYin(Pinyin.toPinyin(text, ""))

    @JvmStatic
    fun filter(text: String): String = filterName(text)

    @JvmStatic
    fun format(text: String): String = toPinYin(text)

    @JvmStatic
    fun normalize(text: String): String = filterPinYin(text)
}
