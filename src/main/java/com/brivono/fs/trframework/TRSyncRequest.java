/*
 * Describes one sync run: its scope (the sync type), what started it, a source label, begin and
 * end times, an optional geolocation provider and a completion callback. Instances come only from
 * the two static factories, which fix the trigger and source; type, times, provider and callback
 * can be changed later through setters. includesCredentials and includesActivity derive the scope
 * from the sync type, and the full type counts for both.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

public final class TRSyncRequest {

    /**
     * Defaults to full, but both factories overwrite it through the three-argument constructor.
     */
    private TRSyncType syncType = TRSyncType.TRSyncTypeFull;
    private TRFramework.TRErrorDelegate completedCallback;
	private SyncTrigger trigger = SyncTrigger.Manual;
	private long syncBeginTime;
	private long syncEndTime;
	private String source ="";
	private TRSyncGeoLocationProvider geoLocationProvider;
	// Set by the server link once this sync has stored new credentials.
	private boolean credentialsUpdated;

    // instances are created through the static factory methods
	private TRSyncRequest(){}

	/**
	 * Always full scope with the Automatic trigger, keeping the given source label.
	 */
	public static TRSyncRequest automaticSync(@NonNull final String source){
		return new TRSyncRequest(TRSyncType.TRSyncTypeFull, SyncTrigger.Automatic, source);
	}
	
	/**
	 * Manual trigger with an empty source label; only the scope is chosen by the caller.
	 */
	public static TRSyncRequest requestWithSyncType(@NonNull final TRSyncType syncType){
		return new TRSyncRequest(syncType, SyncTrigger.Manual, "");
	}
	

	public void setSyncEndTime(final long syncEndTime) {
		this.syncEndTime = syncEndTime;
	}

    /**
     * Full and credentials types return true; any other type reaches the default branch and
     * returns false.
     */
    public final boolean includesCredentials(){
        switch(this.syncType){
            case TRSyncTypeFull:
            case TRSyncTypeCredentials:
                return true;
            default:break;
        }
        return false;
    }

    public final boolean includesActivity(){
        switch(this.syncType){
            case TRSyncTypeActivity:
            case TRSyncTypeFull:
                return true;
            default:
                return false;
        }
    }

    public long getSyncBeginTime() {
        return syncBeginTime;
    }


	/**
	 * Both times start at 0, so the result depends on both setters having run. Example: begin 1000
	 * and end 1750 give 750.
	 */
	public final long getSyncDuration(){
		return syncEndTime - syncBeginTime;
	}

	public long getSyncEndTime() {
		return syncEndTime;
	}

	@NonNull
    public final TRSyncType getSyncType() {
        return syncType;
    }

	public final void setSyncCompletedCallback(TRFramework.TRErrorDelegate completionCallback) {
		this.completedCallback= completionCallback;
	}

	public final void setSyncType(@NonNull TRSyncType type){
		this.syncType = type;
	}

	public final TRFramework.TRErrorDelegate getSyncCompletedCallback(){
    	return this.completedCallback;
	}

	public TRSyncGeoLocationProvider getGeoLocationProvider() {
		return geoLocationProvider;
	}

	public void setGeoLocationProvider(TRSyncGeoLocationProvider geoLocationProvider) {
		this.geoLocationProvider = geoLocationProvider;
	}

	public void setSyncBeginTime(long syncBeginTime) {
		this.syncBeginTime = syncBeginTime;
	}

	public final boolean didUpdateCredentials() {
		return credentialsUpdated;
	}

	/**
	 * Package-private, so only classes in this package can set the flag that didUpdateCredentials
	 * reports.
	 */
	final void setDidUpdateCredentials(boolean credentialsUpdated) {
		this.credentialsUpdated = credentialsUpdated;
	}

	/**
	 * The only constructor that sets trigger and source; both factories go through it.
	 */
	private TRSyncRequest(@NonNull TRSyncType syncType, @NonNull SyncTrigger trigger, @NonNull String source) {
		super();
		this.syncType = syncType;
		this.trigger = trigger;
		this.source = source;
	}

}
