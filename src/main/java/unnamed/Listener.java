/*
 * Callback pair that reports progress as a bytesWritten count and then completion. NoOpListener
 * ignores both calls, and both of its constructors do nothing.
 */
package unnamed;

import java.io.IOException;

public interface Listener {

  void onStatus(int bytesWritten) throws IOException;

  void onFinished() throws IOException;

  final class NoOpListener implements Listener {

    public NoOpListener() {
    }

    @Override
    public void onStatus(int bytesWritten) {
    }

    @Override
    public void onFinished() {
    }

    public NoOpListener(int i) {
    }
  }
}
