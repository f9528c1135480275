package unnamed;

/**
 * Adds no members, so subclasses get only what PlayerEventListener declares.
 */
@Deprecated
public abstract class LegacyDataSourceBase implements PlayerEventListener {
}
