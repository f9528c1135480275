/*
 * Builds a searchable, sectioned list of countries with phone prefixes for a RecyclerView and
 * reports the tapped country through the onCountrySelected callback. Two JSON literals are parsed
 * into Country lists when the adapter is constructed. rebuildSections then filters them by the
 * current query and writes three pieces of shared state together: the row list, the section labels
 * and the row index where each section starts. The RecyclerView.Adapter overrides read the row
 * list, while getHeaderId and onBindSectionHeader, from ViewHolderBinder, read the section labels
 * to place and fill headers. Callers change the shown rows through setQuery, which rebuilds that
 * state before notifying the view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Country
import org.json.JSONArray

/**
 * Adapter whose rows come only from the two built-in country lists; the constructor takes just the
 * callback that a click on a country row invokes with that row's country.
 */
class CountryAdapter(private val onCountrySelected: (Country) -> Unit) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(),
    ViewHolderBinder<CountryAdapter.SectionViewHolder> {

    /** 中国大陆、香港、澳门、台湾 */
    private val greaterChinaCountries = """
        [
          {"code": "CN", "labelCn": "中国大陆", "prefix": "86"},
          {"code": "HK", "labelCn": "中国香港", "prefix": "852"},
          {"code": "MO", "labelCn": "中国澳门", "prefix": "853"},
          {"code": "TW", "labelCn": "中国台湾", "prefix": "886"}
        ]
    """.trimIndent().asCountries()

    /** 其他国家地区信息 */
    private val allCountries = """
        [
          {"code": "AF", "labelCn": "阿富汗", "prefix": "93"},
          {"code": "AL", "labelCn": "阿尔巴尼亚", "prefix": "355"},
          {"code": "DZ", "labelCn": "阿尔及利亚", "prefix": "213"},
          {"code": "AR", "labelCn": "阿根廷", "prefix": "54"},
          {"code": "AW", "labelCn": "阿鲁巴", "prefix": "297"},
          {"code": "AZ", "labelCn": "阿塞拜疆", "prefix": "994"},
          {"code": "OM", "labelCn": "阿曼", "prefix": "968"},
          {"code": "AE", "labelCn": "阿联酋", "prefix": "971"},
          {"code": "EG", "labelCn": "埃及", "prefix": "20"},
          {"code": "EE", "labelCn": "爱沙尼亚", "prefix": "372"},
          {"code": "ET", "labelCn": "埃塞俄比亚", "prefix": "251"},
          {"code": "IE", "labelCn": "爱尔兰", "prefix": "353"},
          {"code": "AD", "labelCn": "安道尔", "prefix": "376"},
          {"code": "AO", "labelCn": "安哥拉", "prefix": "244"},
          {"code": "AI", "labelCn": "安圭拉", "prefix": "1264"},
          {"code": "AG", "labelCn": "安提瓜和巴布达", "prefix": "1268"},
          {"code": "AU", "labelCn": "澳大利亚", "prefix": "61"},
          {"code": "AT", "labelCn": "奥地利", "prefix": "43"},
          {"code": "BS", "labelCn": "巴哈马", "prefix": "1242"},
          {"code": "BH", "labelCn": "巴林", "prefix": "973"},
          {"code": "BB", "labelCn": "巴巴多斯", "prefix": "1246"},
          {"code": "BR", "labelCn": "巴西", "prefix": "55"},
          {"code": "PK", "labelCn": "巴基斯坦", "prefix": "92"},
          {"code": "PA", "labelCn": "巴拿马", "prefix": "507"},
          {"code": "PG", "labelCn": "巴布亚新几内亚", "prefix": "675"},
          {"code": "PY", "labelCn": "巴拉圭", "prefix": "595"},
          {"code": "BY", "labelCn": "白俄罗斯", "prefix": "375"},
          {"code": "BM", "labelCn": "百慕大", "prefix": "1441"},
          {"code": "BG", "labelCn": "保加利亚", "prefix": "359"},
          {"code": "BJ", "labelCn": "贝宁", "prefix": "229"},
          {"code": "MP", "labelCn": "北马里亚纳群岛", "prefix": "1670"},
          {"code": "BE", "labelCn": "比利时", "prefix": "32"},
          {"code": "IS", "labelCn": "冰岛", "prefix": "354"},
          {"code": "PE", "labelCn": "秘鲁", "prefix": "51"},
          {"code": "BZ", "labelCn": "伯利兹", "prefix": "501"},
          {"code": "BO", "labelCn": "玻利维亚", "prefix": "591"},
          {"code": "BQ", "labelCn": "博奈尔岛", "prefix": "5997"},
          {"code": "BA", "labelCn": "波斯尼亚和黑塞哥维那", "prefix": "387"},
          {"code": "BW", "labelCn": "博茨瓦纳", "prefix": "267"},
          {"code": "PL", "labelCn": "波兰", "prefix": "48"},
          {"code": "PR", "labelCn": "波多黎各", "prefix": "1"},
          {"code": "BT", "labelCn": "不丹", "prefix": "975"},
          {"code": "BV", "labelCn": "布维岛", "prefix": "47"},
          {"code": "BF", "labelCn": "布基纳法索", "prefix": "226"},
          {"code": "BI", "labelCn": "布隆迪", "prefix": "257"},
          {"code": "GQ", "labelCn": "赤道几内亚", "prefix": "240"},
          {"code": "DK", "labelCn": "丹麦", "prefix": "45"},
          {"code": "DE", "labelCn": "德国", "prefix": "49"},
          {"code": "TL", "labelCn": "东帝汶", "prefix": "670"},
          {"code": "DM", "labelCn": "多米尼克", "prefix": "1767"},
          {"code": "DO", "labelCn": "多米尼加共和国", "prefix": "1"},
          {"code": "TG", "labelCn": "多哥", "prefix": "228"},
          {"code": "EC", "labelCn": "厄瓜多尔", "prefix": "593"},
          {"code": "RU", "labelCn": "俄罗斯联邦", "prefix": "7"},
          {"code": "FO", "labelCn": "法罗群岛", "prefix": "298"},
          {"code": "FR", "labelCn": "法国", "prefix": "33"},
          {"code": "FX", "labelCn": "法国（欧洲领地）", "prefix": "33"},
          {"code": "GF", "labelCn": "法属圭亚那", "prefix": "594"},
          {"code": "PF", "labelCn": "法属波利尼西亚", "prefix": "689"},
          {"code": "TF", "labelCn": "法属南半球领地", "prefix": "262"},
          {"code": "VA", "labelCn": "梵蒂冈城国", "prefix": "39"},
          {"code": "FJ", "labelCn": "斐济", "prefix": "679"},
          {"code": "PH", "labelCn": "菲律宾", "prefix": "63"},
          {"code": "FI", "labelCn": "芬兰", "prefix": "358"},
          {"code": "CV", "labelCn": "佛得角", "prefix": "238"},
          {"code": "FK", "labelCn": "福兰克群岛", "prefix": "500"},
          {"code": "CG", "labelCn": "刚果", "prefix": "242"},
          {"code": "GM", "labelCn": "冈比亚", "prefix": "220"},
          {"code": "ZR", "labelCn": "刚果民主共和国", "prefix": "243"},
          {"code": "CO", "labelCn": "哥伦比亚", "prefix": "57"},
          {"code": "CR", "labelCn": "哥斯达黎加", "prefix": "506"},
          {"code": "GE", "labelCn": "格鲁吉亚", "prefix": "995"},
          {"code": "GL", "labelCn": "格陵兰岛", "prefix": "299"},
          {"code": "GD", "labelCn": "格林纳达", "prefix": "1473"},
          {"code": "GP", "labelCn": "瓜德罗普（法属）", "prefix": "590"},
          {"code": "GU", "labelCn": "关岛", "prefix": "1671"},
          {"code": "GY", "labelCn": "圭亚那", "prefix": "592"},
          {"code": "KZ", "labelCn": "哈萨克斯坦", "prefix": "7"},
          {"code": "HT", "labelCn": "海地", "prefix": "509"},
          {"code": "KR", "labelCn": "韩国", "prefix": "82"},
          {"code": "HM", "labelCn": "赫德岛和麦克唐纳群岛", "prefix": "61"},
          {"code": "NL", "labelCn": "荷兰", "prefix": "31"},
          {"code": "HN", "labelCn": "洪都拉斯", "prefix": "504"},
          {"code": "DJ", "labelCn": "吉布提", "prefix": "253"},
          {"code": "GN", "labelCn": "几内亚", "prefix": "224"},
          {"code": "GW", "labelCn": "几内亚比绍", "prefix": "245"},
          {"code": "KI", "labelCn": "基里巴斯", "prefix": "686"},
          {"code": "KG", "labelCn": "吉尔吉斯斯坦", "prefix": "996"},
          {"code": "CA", "labelCn": "加拿大", "prefix": "1"},
          {"code": "GA", "labelCn": "加蓬", "prefix": "241"},
          {"code": "GH", "labelCn": "加纳", "prefix": "233"},
          {"code": "KH", "labelCn": "柬埔寨", "prefix": "855"},
          {"code": "CZ", "labelCn": "捷克共和国", "prefix": "420"},
          {"code": "ZW", "labelCn": "津巴布韦", "prefix": "263"},
          {"code": "CM", "labelCn": "喀麦隆", "prefix": "237"},
          {"code": "QA", "labelCn": "卡塔尔", "prefix": "974"},
          {"code": "KY", "labelCn": "开曼群岛", "prefix": "1345"},
          {"code": "CC", "labelCn": "科科斯（基林）群岛", "prefix": "61"},
          {"code": "KM", "labelCn": "科摩罗", "prefix": "269"},
          {"code": "HR", "labelCn": "克罗地亚", "prefix": "385"},
          {"code": "KW", "labelCn": "科威特", "prefix": "965"},
          {"code": "KE", "labelCn": "肯尼亚", "prefix": "254"},
          {"code": "CK", "labelCn": "库克群岛", "prefix": "682"},
          {"code": "LV", "labelCn": "拉脱维亚", "prefix": "371"},
          {"code": "LS", "labelCn": "莱索托", "prefix": "266"},
          {"code": "LA", "labelCn": "老挝", "prefix": "856"},
          {"code": "LB", "labelCn": "黎巴嫩", "prefix": "961"},
          {"code": "LR", "labelCn": "利比里亚", "prefix": "231"},
          {"code": "LY", "labelCn": "利比亚", "prefix": "218"},
          {"code": "LT", "labelCn": "立陶宛", "prefix": "370"},
          {"code": "LI", "labelCn": "列支敦士登", "prefix": "423"},
          {"code": "RE", "labelCn": "留尼汪岛（法属）", "prefix": "262"},
          {"code": "LU", "labelCn": "卢森堡", "prefix": "352"},
          {"code": "RW", "labelCn": "卢旺达", "prefix": "250"},
          {"code": "RO", "labelCn": "罗马尼亚", "prefix": "40"},
          {"code": "MK", "labelCn": "马其顿", "prefix": "389"},
          {"code": "MG", "labelCn": "马达加斯加", "prefix": "261"},
          {"code": "MW", "labelCn": "马拉维", "prefix": "265"},
          {"code": "MY", "labelCn": "马来西亚", "prefix": "60"},
          {"code": "MV", "labelCn": "马尔代夫", "prefix": "960"},
          {"code": "ML", "labelCn": "马里", "prefix": "223"},
          {"code": "MT", "labelCn": "马耳他", "prefix": "356"},
          {"code": "MH", "labelCn": "马绍尔群岛", "prefix": "692"},
          {"code": "MQ", "labelCn": "马提尼克（法属）", "prefix": "596"},
          {"code": "YT", "labelCn": "马约特岛", "prefix": "262"},
          {"code": "MR", "labelCn": "毛里塔尼亚", "prefix": "222"},
          {"code": "MU", "labelCn": "毛里求斯", "prefix": "230"},
          {"code": "AS", "labelCn": "美属萨摩亚", "prefix": "1684"},
          {"code": "US", "labelCn": "美国", "prefix": "1"},
          {"code": "UM", "labelCn": "美国本土外小岛屿", "prefix": "1"},
          {"code": "VI", "labelCn": "美属维尔京群岛", "prefix": "1340"},
          {"code": "BD", "labelCn": "孟加拉国", "prefix": "880"},
          {"code": "MN", "labelCn": "蒙古", "prefix": "976"},
          {"code": "MS", "labelCn": "蒙特塞拉特岛", "prefix": "1664"},
          {"code": "FM", "labelCn": "密克罗尼西亚", "prefix": "691"},
          {"code": "MM", "labelCn": "缅甸", "prefix": "95"},
          {"code": "MX", "labelCn": "墨西哥", "prefix": "52"},
          {"code": "MD", "labelCn": "摩尔多瓦", "prefix": "373"},
          {"code": "MC", "labelCn": "摩纳哥", "prefix": "377"},
          {"code": "MA", "labelCn": "摩洛哥", "prefix": "212"},
          {"code": "MZ", "labelCn": "莫桑比克", "prefix": "258"},
          {"code": "NA", "labelCn": "纳米比亚", "prefix": "264"},
          {"code": "AQ", "labelCn": "南极洲", "prefix": "672"},
          {"code": "GS", "labelCn": "南乔治亚岛三明治群岛", "prefix": "500"},
          {"code": "ZA", "labelCn": "南非", "prefix": "27"},
          {"code": "NR", "labelCn": "瑙鲁", "prefix": "674"},
          {"code": "NP", "labelCn": "尼泊尔", "prefix": "977"},
          {"code": "NI", "labelCn": "尼加拉瓜", "prefix": "505"},
          {"code": "NE", "labelCn": "尼日尔", "prefix": "227"},
          {"code": "NG", "labelCn": "尼日利亚", "prefix": "234"},
          {"code": "NU", "labelCn": "纽埃岛", "prefix": "683"},
          {"code": "NF", "labelCn": "诺福克岛", "prefix": "672"},
          {"code": "NO", "labelCn": "挪威", "prefix": "47"},
          {"code": "PW", "labelCn": "帕劳", "prefix": "680"},
          {"code": "PN", "labelCn": "皮特克恩岛", "prefix": "64"},
          {"code": "PT", "labelCn": "葡萄牙", "prefix": "351"},
          {"code": "JP", "labelCn": "日本", "prefix": "81"},
          {"code": "SE", "labelCn": "瑞典", "prefix": "46"},
          {"code": "CH", "labelCn": "瑞士", "prefix": "41"},
          {"code": "SV", "labelCn": "萨尔瓦多", "prefix": "503"},
          {"code": "WS", "labelCn": "萨摩亚", "prefix": "685"},
          {"code": "CY", "labelCn": "塞浦路斯", "prefix": "357"},
          {"code": "SN", "labelCn": "塞内加尔", "prefix": "221"},
          {"code": "SC", "labelCn": "塞舌尔", "prefix": "248"},
          {"code": "SL", "labelCn": "塞拉利昂", "prefix": "232"},
          {"code": "SA", "labelCn": "沙特阿拉伯", "prefix": "966"},
          {"code": "CX", "labelCn": "圣诞岛", "prefix": "61"},
          {"code": "SH", "labelCn": "圣赫勒拿", "prefix": "290"},
          {"code": "KN", "labelCn": "圣基茨和尼维斯安圭拉岛", "prefix": "1869"},
          {"code": "LC", "labelCn": "圣卢西亚岛", "prefix": "1758"},
          {"code": "PM", "labelCn": "圣皮埃尔岛和密克隆岛", "prefix": "508"},
          {"code": "ST", "labelCn": "圣多美和普林西比", "prefix": "239"},
          {"code": "VC", "labelCn": "圣文森特和格林纳丁斯", "prefix": "1784"},
          {"code": "SM", "labelCn": "圣马力诺", "prefix": "378"},
          {"code": "SK", "labelCn": "斯洛伐克", "prefix": "421"},
          {"code": "SI", "labelCn": "斯洛文尼亚", "prefix": "386"},
          {"code": "LK", "labelCn": "斯里兰卡", "prefix": "94"},
          {"code": "SJ", "labelCn": "斯瓦尔巴岛和扬马延岛", "prefix": "4779"},
          {"code": "SZ", "labelCn": "斯威士兰", "prefix": "268"},
          {"code": "SR", "labelCn": "苏里南", "prefix": "597"},
          {"code": "SB", "labelCn": "所罗门群岛", "prefix": "677"},
          {"code": "SO", "labelCn": "索马里", "prefix": "252"},
          {"code": "TJ", "labelCn": "塔吉克斯坦", "prefix": "992"},
          {"code": "TH", "labelCn": "泰国", "prefix": "66"},
          {"code": "TZ", "labelCn": "坦桑尼亚", "prefix": "255"},
          {"code": "TO", "labelCn": "汤加", "prefix": "676"},
          {"code": "TT", "labelCn": "特立尼达和多巴哥", "prefix": "1868"},
          {"code": "TC", "labelCn": "特克斯和凯科斯群岛", "prefix": "1649"},
          {"code": "TN", "labelCn": "突尼斯", "prefix": "216"},
          {"code": "TR", "labelCn": "土耳其", "prefix": "90"},
          {"code": "TM", "labelCn": "土库曼斯坦", "prefix": "993"},
          {"code": "TV", "labelCn": "图瓦卢", "prefix": "688"},
          {"code": "TK", "labelCn": "托克劳", "prefix": "690"},
          {"code": "VU", "labelCn": "瓦努阿图", "prefix": "678"},
          {"code": "WF", "labelCn": "瓦利斯和富图纳群岛", "prefix": "681"},
          {"code": "GT", "labelCn": "危地马拉", "prefix": "502"},
          {"code": "VE", "labelCn": "委内瑞拉", "prefix": "58"},
          {"code": "BN", "labelCn": "文莱达鲁萨兰国", "prefix": "673"},
          {"code": "UG", "labelCn": "乌干达", "prefix": "256"},
          {"code": "UA", "labelCn": "乌克兰", "prefix": "380"},
          {"code": "UY", "labelCn": "乌拉圭", "prefix": "598"},
          {"code": "UZ", "labelCn": "乌兹别克斯坦", "prefix": "998"},
          {"code": "GR", "labelCn": "希腊", "prefix": "30"},
          {"code": "ES", "labelCn": "西班牙", "prefix": "34"},
          {"code": "EH", "labelCn": "西撒哈拉", "prefix": "212"},
          {"code": "CI", "labelCn": "象牙海岸（科特迪瓦）", "prefix": "225"},
          {"code": "NC", "labelCn": "新喀里多尼亚（法属）", "prefix": "687"},
          {"code": "NZ", "labelCn": "新西兰", "prefix": "64"},
          {"code": "SG", "labelCn": "新加坡", "prefix": "65"},
          {"code": "HU", "labelCn": "匈牙利", "prefix": "36"},
          {"code": "AM", "labelCn": "亚美尼亚", "prefix": "374"},
          {"code": "JM", "labelCn": "牙买加", "prefix": "1876"},
          {"code": "YE", "labelCn": "也门", "prefix": "967"},
          {"code": "IQ", "labelCn": "伊拉克", "prefix": "964"},
          {"code": "IL", "labelCn": "以色列", "prefix": "972"},
          {"code": "IT", "labelCn": "意大利", "prefix": "39"},
          {"code": "IN", "labelCn": "印度", "prefix": "91"},
          {"code": "ID", "labelCn": "印度尼西亚", "prefix": "62"},
          {"code": "IO", "labelCn": "英属印度洋领地", "prefix": "246"},
          {"code": "GB", "labelCn": "英国", "prefix": "44"},
          {"code": "VG", "labelCn": "英属维尔京群岛", "prefix": "1284"},
          {"code": "JO", "labelCn": "约旦", "prefix": "962"},
          {"code": "VN", "labelCn": "越南", "prefix": "84"},
          {"code": "ZM", "labelCn": "赞比亚", "prefix": "260"},
          {"code": "TD", "labelCn": "乍得", "prefix": "235"},
          {"code": "CL", "labelCn": "智利", "prefix": "56"},
          {"code": "GI", "labelCn": "直布罗陀", "prefix": "350"},
          {"code": "CF", "labelCn": "中非共和国", "prefix": "236"}
        ]
    """.trimIndent().asCountries()

    /**
     * Rows currently shown: the matching Greater China entries first, then the other matches in
     * list order. It is set only by rebuildSections, which the init block calls, so it is assigned
     * before any adapter method reads it.
     */
    private lateinit var mResultCountryList: List<Country>
    /**
     * For each entry in sections, the index in mResultCountryList of that section's first row.
     * Greater China rows are counted, so with a blank query the first section starts at 4, after
     * the four Greater China rows.
     */
    lateinit var sectionIndexRecord: List<Int>

    /**
     * Labels taken from country.firstChar, one per run of equal values, in list order; the setter
     * is private so only rebuildSections replaces the array.
     */
    lateinit var sections: Array<String>
        private set

    /**
     * Filter text; a blank value means every country is shown. It is changed through setQuery so
     * that the derived lists are rebuilt along with it.
     */
    private var query: String = ""

    /**
     * This block must stay below the two country list initializers: Kotlin runs property
     * initializers and init blocks in source order, and rebuildSections reads both lists, which
     * would still be null if it ran first.
     */
    init {
        rebuildSections()
    }

    /**
     * Rows with equal ids share a header. Greater China rows get -1L. Other rows get the position
     * of their firstChar in sections, so with sections ["A", "B"] a row whose firstChar is "B"
     * gets 1. indexOf returns the first match when a label repeats, and -1 when it is absent.
     */
    override fun getHeaderId(position: Int): Long {
        val country = mResultCountryList[position]
        return if (country in greaterChinaCountries) -1L else sections.indexOf(country.firstChar).toLong()
    }

    /**
     * Parses a JSON array of objects into Country values in array order, one per element, via
     * Country.fromJsonObject. JSONArray throws JSONException on malformed text, and getJSONObject
     * throws when an element is not an object; since both country lists are built with this during
     * construction, such an error makes creating the adapter fail.
     */
    fun String.asCountries(): List<Country> {
        val array = JSONArray(this)
        val list = ArrayList<Country>()
        for (i in 0 until array.length()) {
            list.add(Country.fromJsonObject(array.getJSONObject(i)))
        }
        return list
    }

    /**
     * The count comes from the last rebuild, so it matches the list that the bind methods index
     * into.
     */
    override fun getItemCount(): Int = mResultCountryList.size
    /**
     * The id is the row's prefix as a Long, so prefix 852 gives 852L; rows with the same prefix,
     * such as the several entries with prefix 1, get the same id.
     */
    override fun getItemId(position: Int) = mResultCountryList[position].prefix.toLong()

    /**
     * Shows the row's firstChar when it is one of the current section labels; otherwise the
     * literal text "-1" is shown.
     */
    override fun onBindSectionHeader(holder: SectionViewHolder, position: Int) {
        val country = mResultCountryList[position]
        holder.nameText.text = if (country.firstChar in sections) country.firstChar else "-1"
    }

    /**
     * Fills in the name and the prefix, formatted through the choose_country_country_code_text
     * string resource, and sets the click handler. Rows whose code equals SECTION_CODE are
     * skipped, so their views keep whatever text and listener they already had.
     */
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = mResultCountryList[position]
        if (country.code != SECTION_CODE) {
            holder.countryText?.text = country.name
            holder.countryCodeText?.text = holder.itemView.context
                .getString(R.string.choose_country_country_code_text, country.prefix)

            // The lambda captures this row's country, so a click reports the country that was
            // bound to the holder at that time.
            holder.itemView.setClickListener {
                onCountrySelected(country)
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false: the parent only supplies layout params, and the
     * RecyclerView adds the view itself later.
     */
    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country_section_header, parent, false)
        return SectionViewHolder(binding)
    }

    /**
     * Same inflation pattern as the section header, using the country row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(binding)
    }

    /**
     * Replaces the filter, rebuilds rows and sections, then notifies. The rebuild must come first
     * because notifyDataSetChanged makes the RecyclerView read getItemCount and rebind rows
     * against the new list.
     */
    fun setQuery(keyword: String) {
        query = keyword
        rebuildSections()
        notifyDataSetChanged()
    }

    /**
     * Recomputes the rows, section labels and section start indexes from query in one pass. All
     * three are assigned only at the end, so they always describe the same list.
     */
    fun rebuildSections() {
        val shownCountries = mutableListOf<Country>().apply {
            // A blank query, whether empty or whitespace only, shows every country. Otherwise a
            // case-sensitive substring test on name keeps the matches, and a query that matches no
            // name leaves the rows, labels and indexes all empty.
            if (query.isBlank()) {
                addAll(greaterChinaCountries)
                addAll(allCountries)
            } else {
                addAll(greaterChinaCountries.filter { query in it.name })
                addAll(allCountries.filter { query in it.name })
            }
        }

        val groupedCountries = mutableListOf<Country>()
        val foundSections = ArrayList<String>()
        val foundIndexes = ArrayList<Int>()
        // A new section begins whenever firstChar differs from that of the previous non-Greater
        // China row, so labels follow list order and are not sorted. If the first characters run
        // A, A, B, A, sections becomes [A, B, A], with a start index recorded for each run.
        for (country in shownCountries) {
            // Greater China entries are listed without a section of their own
            if (country in greaterChinaCountries) {
                groupedCountries.add(country)
                continue
            }
            if (foundSections.lastOrNull() != country.firstChar) {
                foundSections.add(country.firstChar)
                // The index is recorded before the add, so it is the position that the section's
                // first row is about to take.
                foundIndexes.add(groupedCountries.size)
            }
            groupedCountries.add(country)
        }

        // These three assignments publish the new state. setQuery calls notifyDataSetChanged after
        // this returns, so the view is told to rebind only once all three hold the new values.
        sections = foundSections.toTypedArray()
        sectionIndexRecord = foundIndexes
        mResultCountryList = groupedCountries
    }

    companion object {
        const val VIEW_TYPE_SECTION = 0
        const val VIEW_TYPE_COUNTRY = 1
        /**
         * A code value that onBindViewHolder treats as a non-country row and leaves unbound.
         */
        const val SECTION_CODE = "SECTION_CODE"
    }

    /**
     * Holder for header views. nameText is declared non-null, so a header layout without R.id.name
     * fails when the holder is created instead of later at bind time.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: AppCompatTextView = view.findViewById(R.id.name)
    }

    /**
     * Both views are nullable and are written with safe calls, so a row layout lacking either id
     * still binds the views it does have.
     */
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryText: TextView? = itemView.findViewById(R.id.countryText)
        val countryCodeText: TextView? = itemView.findViewById(R.id.countryCodeText)
    }
}
