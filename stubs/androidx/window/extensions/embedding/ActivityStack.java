// Stand-in for the device maker's window extensions (androidx.window.extensions): a stack of activities
// shown beside another. The app's code only names the type.
package androidx.window.extensions.embedding;

public class ActivityStack {
}
