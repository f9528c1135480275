/*
 * Keeps six size settings in local fields and passes each write on to a SizeLimits builder, so
 * getConfig builds limits from the values set so far. Getters read the local fields. The builder
 * gets a value only when its property is set, not the local defaults.
 */
package unnamed

@ExperimentalApi
internal class SizeConfig : SizeSettings {
    private val delegate = SizeLimits.newBuilder()

    /**
     * 0x80 is 128 and 0x7fffffff is Int.MAX_VALUE; the builder is not given these.
     */
    private var minimumSizeValue: Int = 0x80
    private var maximumSizeValue = 0x7fffffff
    private var maxWidthValue: Int = 0x80
    private var maxHeightValue: Int = 0x80
    private var preferredWidthValue: Int = 0x80
    private var preferredHeightValue: Int = 0x80

    override var minimumSize: Int
        get() = minimumSizeValue
        set(value) {
            minimumSizeValue = value
            delegate.setMinimumSize(value)
        }

    override var maximumSize: Int
        get() = maximumSizeValue
        set(value) {
            maximumSizeValue = value
            delegate.setMaximumSize(value)
        }

    override var maxWidth: Int
        get() = maxWidthValue
        set(value) {
            maxWidthValue = value
            delegate.setMaxWidth(value)
        }

    override var maxHeight: Int
        get() = maxHeightValue
        set(value) {
            maxHeightValue = value
            delegate.setMaxHeight(value)
        }

    override var preferredWidth: Int
        get() = preferredWidthValue
        set(value) {
            preferredWidthValue = value
            delegate.setPreferredWidth(value)
        }

    override var preferredHeight: Int
        get() = preferredHeightValue
        set(value) {
            preferredHeightValue = value
            delegate.setPreferredHeight(value)
        }

    /**
     * Builds from the builder's current state, so writes made after this call show up only in
     * later calls.
     */
    fun getConfig(): SizeLimits {
        return delegate.build()
    }
}
