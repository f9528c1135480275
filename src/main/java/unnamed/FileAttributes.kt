package unnamed

/**
 * Describes file attributes.
 */
public object FileAttributes {
    /**
     * Last time the file was accessed.
     */
    @Unused
    public const val ACCESSED: String = "file.accessed"

    /**
     * Array of file attributes.
     */
    @Unused
    public const val ATTRIBUTES: String = "file.attributes"

    /**
     * Time when the file attributes or metadata was last changed.
     */
    @Unused
    public const val CHANGED: String = "file.changed"

    /**
     * Time when the file was created.
     */
    @Unused
    public const val CREATED: String = "file.created"

    /**
     * Directory where the file is located.
     */
    @Unused
    public const val DIRECTORY: String = "file.directory"

    /**
     * File extension.
     */
    @Unused
    public const val EXTENSION: String = "file.extension"

    /**
     * Name of the fork of the file.
     */
    @Unused
    public const val FORK_NAME: String = "file.fork_name"

    /**
     * Primary group ID (GID) of the file.
     */
    @Unused
    public const val GROUP_ID: String = "file.group.id"

    /**
     * Primary group name of the file.
     */
    @Unused
    public const val GROUP_NAME: String = "file.group.name"

    /**
     * Inode representing the file in the filesystem.
     */
    @Unused
    public const val INODE: String = "file.inode"

    /**
     * Mode of the file.
     */
    @Unused
    public const val MODE: String = "file.mode"

    /**
     * Time when the file content was last modified.
     */
    @Unused
    public const val MODIFIED: String = "file.modified"

    /**
     * Name of the file.
     */
    @Unused
    public const val NAME: String = "file.name"

    /**
     * ID of the file owner.
     */
    @Unused
    public const val OWNER_ID: String = "file.owner.id"

    /**
     * Username of the file owner.
     */
    @Unused
    public const val OWNER_NAME: String = "file.owner.name"

    /**
     * Path to the file.
     */
    @Unused
    public const val PATH: String = "file.path"

    /**
     * File size.
     */
    @Unused
    public const val SIZE: String = "file.size"

    /**
     * Path pointed to by the file.
     */
    @Unused
    public const val SYMBOLIC_LINK_TARGET_PATH: String = "file.symbolic_link.target_path"
}
