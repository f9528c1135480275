/*
 * Registry that gives out one mnf per channel name, creating it on first request. All channels
 * share one LinkedBlockingQueue of onf. The method a is synchronized, so concurrent requests for
 * the same name receive the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskRegistry implements tz6 {
    public boolean shutdown = false;
    public final Map<String, mnf> channels = new HashMap();
    public final LinkedBlockingQueue<onf> queue = new LinkedBlockingQueue<>();

    @Override
    public synchronized lr8 a(String name) {
        mnf proxy;
        proxy = this.channels.get(name);
        if (proxy == null) {
            // The shutdown flag is passed by value, so calling shutdown later leaves already
            // created channels with the flag they were given.
            proxy = new mnf(name, this.queue, this.shutdown);
            this.channels.put(name, proxy);
        }
        return proxy;
    }

    public void clear() {
        this.channels.clear();
        this.queue.clear();
    }

    public LinkedBlockingQueue<onf> getQueue() {
        return this.queue;
    }

    public List<String> getChannelNames() {
        // Returns a new list, so later registrations do not change what the caller holds.
        return new ArrayList(this.channels.keySet());
    }

    public List<mnf> getChannels() {
        return new ArrayList(this.channels.values());
    }

    public void shutdown() {
        this.shutdown = true;
    }
}
