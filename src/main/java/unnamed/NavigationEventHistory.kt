/*
 * Holds a navigation history as one flat list plus the index of the current entry. The primary
 * constructor checks that the index points into the list, or is -1 when the list is empty. The
 * secondary constructors build either that empty history, or a list of back entries, then the
 * current entry, then forward entries, with the index set to the number of back entries. Equality
 * and hashing use both fields.
 */
package unnamed

import androidx.compose.runtime.Immutable

/**
 * 导航事件历史 - 不可变数据容器
 */
@Immutable
class NavigationEventHistory(
    val mergedHistory: List<LoadState>,
    val currentIndex: Int
) {
    /**
     * Any other combination throws IllegalArgumentException, for example an empty list with index
     * 0, or three entries with index 3.
     */
    init {
        // 验证当前索引的有效性
        require(mergedHistory.isEmpty() && currentIndex == -1 || currentIndex in mergedHistory.indices) {
            "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). " +
                    "Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    /**
     * 构造函数 - 创建空历史
     */
    constructor() : this(emptyList(), -1)

    /**
     * 构造函数 - 从当前信息和前后历史创建
     * @param currentInfo 当前加载状态
     * @param backInfo 后退历史列表
     * @param forwardInfo 前进历史列表
     */
    @JvmOverloads
    constructor(
        currentInfo: LoadState,
        backInfo: List<LoadState> = emptyList(),
        forwardInfo: List<LoadState> = emptyList()
    ) : this(
        buildList {
            // The order matters: with two back entries and one forward entry, the current entry
            // lands at index 2, which equals backInfo.size.
            addAll(backInfo)
            add(currentInfo)
            addAll(forwardInfo)
        },
        backInfo.size
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    /**
     * Histories that are equal get equal hashes, since equals compares the same two fields.
     */
    override fun hashCode(): Int {
        return mergedHistory.hashCode() + currentIndex * 31
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }
}
