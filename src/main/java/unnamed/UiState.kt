package unnamed

/**
 * How far the screen under a campaign floating icon has scrolled, in pixels; the icon tilts and
 * fades once [progress] passes its threshold.
 */
data class UiState(val progress: Int = 0)
