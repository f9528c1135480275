package unnamed

import androidx.annotation.IntRange

/**
 * Rule that applies to the pairs matched by [filters].
 *
 * @param filters The rules to filter activity pairs.
 * @param defaultSplitAttributes The default [SplitAttributes] to apply for calculating the split
 *   layout.
 * @param tag an optional tag to help identify the rule.
 * @param finishPrimaryWithSecondary Specifies the behavior to finish primary container if the
 *   associated secondary container is finished.
 * @param finishSecondaryWithPrimary Specifies the behavior to finish secondary container if the
 *   associated primary container is finished.
 * @param clearTop Specifies if the secondary container should be cleared if it already exists.
 * @param minWidthDp The minimum width of a host task to have the split rule applied.
 * @param minHeightDp The minimum height of the host task to have the split rule applied.
 * @param minSmallestWidthDp A constraint of the smallest width (in DP) of the host device on which
 *   the split rule applied.
 * @param maxAspectRatioInPortrait The maximum aspect ratio for a pair of primary and secondary
 *   containers when the host task is in portrait orientation.
 * @param maxAspectRatioInLandscape The maximum aspect ratio for a pair of primary and secondary
 *   containers when the host task is in landscape orientation.
 */
class SplitPairRule
/**
 * JvmOverloads generates Java overloads for the trailing defaults; being internal, outside code
 * goes through Builder.
 */
@JvmOverloads
internal constructor(
    val filters: Set<SplitPairFilter>,
    defaultSplitAttributes: SplitAttributes,
    tag: String? = null,
    val finishPrimaryWithSecondary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.NEVER,
    val finishSecondaryWithPrimary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.ALWAYS,
    val clearTop: Boolean = false,
    @IntRange(from = 0L) minWidthDp: Int = 600,
    @IntRange(from = 0L) minHeightDp: Int = 600,
    @IntRange(from = 0L) minSmallestWidthDp: Int = 600,
    maxAspectRatioInPortrait: EmbeddingAspectRatio = DEFAULT_PORTRAIT_RATIO,
    maxAspectRatioInLandscape: EmbeddingAspectRatio = DEFAULT_LANDSCAPE_RATIO
) :
    SplitRule(
        tag,
        minWidthDp,
        minHeightDp,
        minSmallestWidthDp,
        maxAspectRatioInPortrait,
        maxAspectRatioInLandscape,
        defaultSplitAttributes
    ) {
    // Base SplitRule fields are compared by super.equals first, then the pair-specific fields;
    // keep this list in step with hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitPairRule) return false
        if (!super.equals(other)) return false

        // Filters compare as sets, so the order in which they were added does not matter.
        if (filters != other.filters) return false
        if (finishPrimaryWithSecondary != other.finishPrimaryWithSecondary) return false
        if (finishSecondaryWithPrimary != other.finishSecondaryWithPrimary) return false
        return clearTop == other.clearTop
    }

    // Hashes the same fields equals compares, so rules that are equal always hash equally.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + finishPrimaryWithSecondary.hashCode()
        result = 31 * result + finishSecondaryWithPrimary.hashCode()
        result = 31 * result + clearTop.hashCode()
        return result
    }

    override fun toString(): String {
        // Uses the Java simple name, so output reads like "SplitPairRule{tag=..., filters=[...]}".
        return (SplitPairRule::class.java.simpleName +
            "{" +
            "tag=" +
            tag +
            ", defaultSplitAttributes=" +
            defaultSplitAttributes +
            ", minWidthDp=" +
            minWidthDp +
            ", minHeightDp=" +
            minHeightDp +
            ", minSmallestWidthDp=" +
            minSmallestWidthDp +
            ", maxAspectRatioInPortrait=" +
            maxAspectRatioInPortrait +
            ", maxAspectRatioInLandscape=" +
            maxAspectRatioInLandscape +
            ", clearTop=" +
            clearTop +
            ", finishPrimaryWithSecondary=" +
            finishPrimaryWithSecondary +
            ", finishSecondaryWithPrimary=" +
            finishSecondaryWithPrimary +
            ", filters=" +
            filters +
            "}")
    }

    /**
     * Creates a new instance of SplitPairRule with the provided [SplitPairFilter] added to the
     * current [SplitPairRule].
     */
    fun withFilter(filter: SplitPairFilter): SplitPairRule {
        // buildSet keeps insertion order, and a filter already present is not added twice, so the
        // result then equals this rule.
        val updatedFilters = buildSet {
            addAll(filters)
            add(filter)
        }
        // Every field must be copied here; any setter left out makes the new rule fall back to the
        // Builder default instead of this rule's value.
        return Builder(updatedFilters)
            .setTag(tag)
            .setMinWidthDp(minWidthDp)
            .setMinHeightDp(minHeightDp)
            .setMinSmallestWidthDp(minSmallestWidthDp)
            .setMaxAspectRatioInPortrait(maxAspectRatioInPortrait)
            .setMaxAspectRatioInLandscape(maxAspectRatioInLandscape)
            .setFinishPrimaryWithSecondary(finishPrimaryWithSecondary)
            .setFinishSecondaryWithPrimary(finishSecondaryWithPrimary)
            .setClearTop(clearTop)
            .setDefaultSplitAttributes(defaultSplitAttributes)
            .build()
    }

    /** Builder for [SplitPairRule]. */
    class Builder(private val filters: Set<SplitPairFilter>) {
        /**
         * Defaults match the constructor defaults, so building with no setters gives the same rule
         * as calling the constructor with only filters and attributes.
         */
        private var tag: String? = null
        /**
         * 600dp is the default threshold for width, height and smallest width alike.
         */
        @IntRange(from = 0L) private var minWidthDp: Int = 600
        @IntRange(from = 0L) private var minHeightDp: Int = 600
        @IntRange(from = 0L) private var minSmallestWidthDp: Int = 600
        private var maxAspectRatioInPortrait: EmbeddingAspectRatio = DEFAULT_PORTRAIT_RATIO
        private var maxAspectRatioInLandscape: EmbeddingAspectRatio = DEFAULT_LANDSCAPE_RATIO
        private var finishPrimaryWithSecondary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.NEVER
        private var finishSecondaryWithPrimary: SplitRule.FinishBehavior = SplitRule.FinishBehavior.ALWAYS
        private var clearTop: Boolean = false
        /**
         * Starts from SplitAttributes builder defaults until replaced by setDefaultSplitAttributes
         * or the copying constructor.
         */
        private var defaultSplitAttributes: SplitAttributes = SplitAttributes.Builder().build()

        /** Creates a builder with the properties copied from the original [SplitPairRule]. */
        internal constructor(original: SplitPairRule) : this(original.filters) {
            tag = original.tag
            minWidthDp = original.minWidthDp
            minHeightDp = original.minHeightDp
            minSmallestWidthDp = original.minSmallestWidthDp
            maxAspectRatioInPortrait = original.maxAspectRatioInPortrait
            maxAspectRatioInLandscape = original.maxAspectRatioInLandscape
            finishPrimaryWithSecondary = original.finishPrimaryWithSecondary
            finishSecondaryWithPrimary = original.finishSecondaryWithPrimary
            clearTop = original.clearTop
            // Goes through the setter; the result is the same as assigning the field directly.
            setDefaultSplitAttributes(original.defaultSplitAttributes)
        }

        /** Sets the optional tag to identify the split rule. */
        fun setTag(tag: String?) = apply { this.tag = tag }

        /** Sets the minimum width of a host task to have the split rule applied. */
        fun setMinWidthDp(@IntRange(from = 0) minWidthDp: Int) = apply {
            // @IntRange is only a lint annotation, so a negative value is stored as given with no
            // runtime check.
            this.minWidthDp = minWidthDp
        }

        /** Sets the minimum height of a host task to have the split rule applied. */
        fun setMinHeightDp(@IntRange(from = 0) minHeightDp: Int) = apply {
            // Same as width: no runtime check, the value is stored as given.
            this.minHeightDp = minHeightDp
        }

        /** Sets a constraint of the smallest width of the host device to apply the split rule. */
        fun setMinSmallestWidthDp(@IntRange(from = 0) minSmallestWidthDp: Int) = apply {
            // Same as width: no runtime check, the value is stored as given.
            this.minSmallestWidthDp = minSmallestWidthDp
        }

        /**
         * Sets the maximum aspect ratio for a pair of primary and secondary containers when the
         * host task is in portrait window configuration.
         */
        fun setMaxAspectRatioInPortrait(aspectRatio: EmbeddingAspectRatio) = apply {
            this.maxAspectRatioInPortrait = aspectRatio
        }

        /**
         * Sets the maximum aspect ratio for a pair of primary and secondary containers when the
         * host task is in landscape window configuration.
         */
        fun setMaxAspectRatioInLandscape(aspectRatio: EmbeddingAspectRatio) = apply {
            this.maxAspectRatioInLandscape = aspectRatio
        }

        /**
         * Sets the finish behavior of the container to be finished when the associated secondary
         * container is finished.
         *
         * @param finishPrimaryWithSecondary The default value is [SplitRule.FinishBehavior.NEVER].
         */
        fun setFinishPrimaryWithSecondary(
            finishPrimaryWithSecondary: SplitRule.FinishBehavior
        ) = apply {
            this.finishPrimaryWithSecondary = finishPrimaryWithSecondary
        }

        /**
         * Sets the finish behavior of the secondary container to be finished when the associated
         * primary container is finished.
         *
         * @param finishSecondaryWithPrimary The default value is [SplitRule.FinishBehavior.ALWAYS].
         */
        fun setFinishSecondaryWithPrimary(
            finishSecondaryWithPrimary: SplitRule.FinishBehavior
        ) = apply {
            this.finishSecondaryWithPrimary = finishSecondaryWithPrimary
        }

        /** Sets whether to clear the secondary container if it exists for the associated pair. */
        fun setClearTop(clearTop: Boolean) = apply { this.clearTop = clearTop }

        /** Sets the default [SplitAttributes] that applies the layout for the splits. */
        fun setDefaultSplitAttributes(defaultSplitAttributes: SplitAttributes) = apply {
            this.defaultSplitAttributes = defaultSplitAttributes
        }

        /** Builds an instance of [SplitPairRule] with the associated parameters. */
        fun build() =
            SplitPairRule(
                filters,
                defaultSplitAttributes,
                tag,
                finishPrimaryWithSecondary,
                finishSecondaryWithPrimary,
                clearTop,
                minWidthDp,
                minHeightDp,
                minSmallestWidthDp,
                maxAspectRatioInPortrait,
                maxAspectRatioInLandscape
            )
    }
}
