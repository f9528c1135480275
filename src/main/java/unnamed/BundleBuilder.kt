package unnamed

import android.os.Bundle

/** Write access to a [Bundle], as the bundle builders hand it to their block. */
class BundleBuilder(val source: Bundle)
