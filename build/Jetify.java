import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Rewrites a library built against the old support library (android.support.*, which no registry serves any more)
 * to AndroidX with Jetifier, as Android's Gradle build does: the classes of the AAR and the support classes its
 * layouts name. Used by build/resources.sh for the AARs built against the support library.
 * Usage: java -cp 'target/jetifier/*' build/Jetify.java IN.aar OUT.aar
 */
public class Jetify {
    @SuppressWarnings("deprecation") // createProcessor3 is what Jetifier 1.0.0-beta10 offers without a timestamps policy
    public static void main(String[] args) {
        // the defaults of Jetifier's Gradle and standalone use: no reversal, types the config lacks mapped by package
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
