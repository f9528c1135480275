package unnamed

import cn.syvizo.android.hhonors.core.custom.DialogItem

typealias PriorityDialog = DialogItem
