// Stand-in for the hohoplayer video player library (not served): how the video fits its view.
package org.zenmenex.hohoplayer.core.render;

public enum AspectRatio {
    AspectRatio_FIT_PARENT,
    AspectRatio_FILL_PARENT
}
