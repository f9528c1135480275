package unnamed;

import java.util.UUID;

/**
 * isFireTv is computed once at class load. The manufacturer and model checks are exact and
 * case-sensitive.
 */
public final class FireTvInfo implements DeviceInfo {

  /** Whether the device is made by Amazon and has model AFTM or AFTB. */
  public static final boolean isFireTv =
      "Amazon".equals(BuildInfo.manufacturer)
          && ("AFTM".equals(BuildInfo.model)
              || "AFTB".equals(BuildInfo.model));

  public final UUID uuid;
  public final boolean enabled;

  public final byte[] data;

  public FireTvInfo(UUID uuid, byte[] data, boolean enabled) {
    this.uuid = uuid;
    // The array is stored without copying, so later changes by the caller show through.
    this.data = data;
    this.enabled = enabled;
  }
}
