/*
 * TransformerBlock whose transform hands its argument to LaunchRuleTransformer.d and returns that
 * result; both constructors store nothing.
 */
package unnamed;

import com.adobe.marketing.mobile.launch.rulesengine.LaunchRuleTransformer;
import com.adobe.marketing.mobile.rulesengine.TransformerBlock;

public final class LaunchRuleTransformBlock implements TransformerBlock {
    public LaunchRuleTransformBlock() {}

    @Override
    public final Object transform(Object obj) {
        return LaunchRuleTransformer.d(obj);
    }

    public LaunchRuleTransformBlock(int i) {}
}
