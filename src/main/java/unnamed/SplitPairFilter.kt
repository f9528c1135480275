/*
 * Describes a primary and secondary activity pair plus an optional intent action, and tests
 * whether a running primary activity, with either a secondary activity or the intent that would
 * launch it, matches that pair. Names are held as ClassInfo and checked by ActivityFilterMatcher
 * at construction; matching uses the same helper, and each getter builds a new ComponentName.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

class SplitPairFilter internal constructor(
    private val _primaryActivityName: ClassInfo,
    private val _secondaryActivityName: ClassInfo,
    val secondaryActivityIntentAction: String?
) {

    /**
     * Both names are checked on every construction path, because the ComponentName constructor
     * delegates to this one.
     */
    init {
        ActivityFilterMatcher.requireSplitAttributesClassesValid(
            _primaryActivityName.packageName,
            _primaryActivityName.className
        )
        ActivityFilterMatcher.requireSplitAttributesClassesValid(
            _secondaryActivityName.packageName,
            _secondaryActivityName.className
        )
    }

    constructor(
        primaryActivityName: ComponentName,
        secondaryActivityName: ComponentName,
        secondaryActivityIntentAction: String?
    ) : this(ClassInfo(primaryActivityName), ClassInfo(secondaryActivityName), secondaryActivityIntentAction)

    fun getPrimaryActivityName(): ComponentName {
        return ComponentName(_primaryActivityName.packageName, _primaryActivityName.className)
    }

    fun getSecondaryActivityName(): ComponentName {
        return ComponentName(_secondaryActivityName.packageName, _secondaryActivityName.className)
    }

    /**
     * A null filter action matches any intent; otherwise the actions must be equal, so an intent
     * without an action fails a filter that names one.
     */
    fun matchesPrimaryAndIntent(primaryActivity: Activity, secondaryActivityIntent: Intent): Boolean {
        return ActivityFilterMatcher.isActivityExtractable(primaryActivity, _primaryActivityName) &&
                ActivityFilterMatcher.isIntentExtractable(secondaryActivityIntent, _secondaryActivityName) &&
                (secondaryActivityIntentAction == null ||
                        secondaryActivityIntentAction == secondaryActivityIntent.action)
    }

    /**
     * Same rule, but the action comes from the secondary activity's launch intent; a missing
     * intent gives a null action, which only a null filter action matches.
     */
    fun matchesActivityPair(primaryActivity: Activity, secondaryActivity: Activity): Boolean {
        return ActivityFilterMatcher.isActivityExtractable(primaryActivity, _primaryActivityName) &&
                ActivityFilterMatcher.isActivityExtractable(secondaryActivity, _secondaryActivityName) &&
                (secondaryActivityIntentAction == null ||
                        secondaryActivityIntentAction == secondaryActivity.intent?.action)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an instance of a subclass never equals a SplitPairFilter.
        if (other?.javaClass != javaClass) return false
        val that = other as SplitPairFilter
        return _primaryActivityName == that._primaryActivityName &&
                _secondaryActivityName == that._secondaryActivityName &&
                secondaryActivityIntentAction == that.secondaryActivityIntentAction
    }

    /**
     * Hashes the same three fields that equals compares, using a multiplier of 31; a null action
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = _primaryActivityName.hashCode()
        result = 31 * result + _secondaryActivityName.hashCode()
        result = 31 * result + (secondaryActivityIntentAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the names through the getters, so they appear as ComponentName values.
     */
    override fun toString(): String {
        return "SplitPairFilter{" +
                "primaryActivityName=" + getPrimaryActivityName() +
                ", secondaryActivityName=" + getSecondaryActivityName() +
                ", secondaryActivityAction=" + secondaryActivityIntentAction +
                '}'
    }
}
