package unnamed;

/**
 * A URI endpoint.
 */
public final class UriEndpoint extends UriBase {

  public final String host;
  public final String path;

  /**
   * Create a UriEndpoint.
   *
   * @param host the host of the UriEndpoint.
   * @param path the path of the UriEndpoint.
   */
  public UriEndpoint(String host, String path) {
    super(UriScheme.URI);
    this.host = normalizeHost(host);
    this.path = path;
  }

  /**
   * Hands the span after the colon at from, up to the next slash or the end, to
   * ResultParser.isDigitsInRange; for "host:8080/x" and from 4 that span starts at 5 with length
   * 4, "8080".
   */
  public static boolean isPortAt(String s, int from) {
    int nextWord = s.indexOf('/', from + 1);
    if (nextWord < 0) {
      nextWord = s.length();
    }
    return ResultParser.isDigitsInRange(s, from + 1, nextWord - (from + 1));
  }

  public static String normalizeHost(String host) {
    String h = host.trim();
    int portSepIndex = h.indexOf(':');
    if (portSepIndex >= 0 && !isPortAt(h, portSepIndex)) {
      // a colon that is not followed by a port number marks an existing scheme
      return h;
    }
    // no scheme given, so prepend http://
    return "http://" + h;
  }

  /** @return the path of the UriEndpoint. */
  public String getPath() {
    return path;
  }

  /** @return the host of the UriEndpoint. */
  public String getHost() {
    return host;
  }

  /**
   * Checks whether the host looks valid.
   *
   * @return whether the UriEndpoint has a valid host.
   */
  @Deprecated
  public boolean hasValidHost() {
    return UrlValidator.isValidHost(this.host);
  }

  @Override
  public String toUriString() {
    // The host is appended before the path; 30 is only an initial capacity.
    StringBuilder sb = new StringBuilder(30);
    appendSegment(host, sb);
    appendSegment(path, sb);
    return sb.toString();
  }
}
