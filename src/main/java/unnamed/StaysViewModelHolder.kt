package unnamed

import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel

/**
 * The stays view model shared by the main screen, its stays tab and the key screens: it lives as
 * long as the process, so every screen sees the same stays.
 */
object StaysViewModelHolder {
    val viewModel: StaysScreenViewModel by lazy { StaysScreenViewModel() }

    val staysViewModel: StaysScreenViewModel get() = viewModel
}
