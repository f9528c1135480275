/*
 * Releases the read lock taken from the lock object that NABaseMap.a returns for the map.
 */
package unnamed;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

public final class BaseMapReadLockHelper {
    public static void unlockRead(NABaseMap map) {
        NABaseMap.a(map).readLock().unlock();
    }
}
