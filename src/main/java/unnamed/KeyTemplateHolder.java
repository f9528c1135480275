/*
 * Adds an active flag, key parameters and a version number to MessageOrBuilder.
 */
package unnamed;

public interface KeyTemplateHolder extends MessageOrBuilder {
    boolean isActive();

    KeyParams getParams();

    int getVersion();
}
