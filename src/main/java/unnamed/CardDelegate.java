/*
 * Declares what a card implementation does to a CardHost: set up its background, read and change
 * corner radius, elevation, maximum elevation and background colour, and report minimum width and
 * height.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.Nullable;

public interface CardDelegate {

    void initializeBackground(CardHost card);

    float getMaxCardElevation(CardHost card);

    void setRadius(CardHost card, float radius);

    void setElevation(CardHost card, float elevation);

    float getElevation(CardHost card);

    void updateMeasurements(CardHost card);

    void onCompatPaddingChanged(CardHost card);

    float getRadius(CardHost card);

    /**
     * Sets up a card in one call from its context, background colour, radius, elevation and
     * maximum elevation.
     */
    void initializeWithParams(CardHost card, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setBackgroundColor(CardHost card, @Nullable ColorStateList color);

    float getMinWidth(CardHost card);

    ColorStateList getBackgroundColor(CardHost card);

    void setMaxCardElevation(CardHost card, float elevation);

    float getMinHeight(CardHost card);

    void init();

}
