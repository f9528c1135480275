/*
 * Holds a package name and class name pair, which can be built from an Android ComponentName.
 * Equality and hashing use both names, so instances work as map or set keys.
 */
package unnamed

import android.content.ComponentName

class ClassInfo(packagename: String, classname: String) {
    public val packageName: String = packagename
    public val className: String = classname

    constructor(componentName: ComponentName) : this(componentName.packageName, componentName.className) {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as ClassInfo
        if (packageName != other.packageName) return false
        if (className != other.className) return false
        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode() * 31 + className.hashCode()
    }

    override fun toString(): String {
        return "ClassInfo { packageName: $packageName, className: $className }"
    }
}
