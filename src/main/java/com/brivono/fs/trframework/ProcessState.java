package com.brivono.fs.trframework;

/**
 * <p>The possible app process states:
 * <ul><li>{@link #Unknown}</li>
 * <li>{@link #Foreground}</li>
 * <li>{@link #Background}</li></ul></p>
 */
enum ProcessState {
    /** The process's state is not known. */
    Unknown,

    /**
     * The process is in the foreground.
     */
    Foreground,

    /**
     * The process is in the background.
     */
    Background
}
