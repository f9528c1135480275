/*
 * Holds the inputs and progress of a device install: an owner, an optional device name, and a
 * State that steps through the install in the order the enum lists. Fields that record step
 * results are package-private and have no setters here, so only code in the same package can
 * change them. The getters report those results. createConfig builds the broker configuration to
 * program, either from the device name or from fixed defaults. inProgress and cancelled use
 * synchronized accessors so that separate threads see each other's writes.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TRDeviceInstallRequest extends DKOperationRequest
{
    /**
     * Install steps in order; the constructor starts every request at NotStarted.
     */
    public enum State
    {
        NotStarted,
        ProgramBroker,
        TransferInventory,
        AssignRoomOnServer,
        AssignModuleToProperty,
        ConfirmAssignmentOnServer,
        OpenLock,
        FinalizeInstall
    }

    /**
     * The name-based factories take the owner from deviceName.getOwner(), so the owner and the
     * name agree.
     */
    final TROwner owner;
    final TRDeviceName deviceName;
    State state;

    private boolean inProgress;
    private boolean cancelled;

    String replacementReason;
    TRBrokerConfig configAfterProgram;
    boolean transferredInventory;
    boolean remoteProgrammed;
    int permissionsDownloaded;
    boolean attemptedOpenLock;

    /**
     * deviceName and authentication may be null; the deprecated factories always pass null
     * authentication, and the owner-only factories pass a null name.
     */
    private TRDeviceInstallRequest(@NonNull TROwner owner, @NonNull TRDevice device,
                           @Nullable TRDeviceName deviceName, @Nullable DKOperationAuthentication authentication)
    {
        super(device, authentication);
        this.owner = owner;
        this.deviceName = deviceName;
        state = State.NotStarted;
    }

    @Deprecated @NonNull
    public static TRDeviceInstallRequest requestWithDeviceName(@NonNull TRDeviceName deviceName, @NonNull TRDevice device)
    {   return new TRDeviceInstallRequest(deviceName.getOwner(), device, deviceName, null);
    }

    @Deprecated @NonNull
    public static TRDeviceInstallRequest requestWithOwner(@NonNull TROwner owner, @NonNull TRDevice device)
    {   return new TRDeviceInstallRequest(owner, device, null, null);
    }

    @NonNull
    public static TRDeviceInstallRequest requestWithDeviceName(@NonNull TRDeviceName deviceName, @NonNull TRDevice device,
                                                               @NonNull DKOperationAuthentication authentication)
    {   return new TRDeviceInstallRequest(deviceName.getOwner(), device, deviceName, authentication);
    }

    @NonNull
    public static TRDeviceInstallRequest requestWithOwner(@NonNull TROwner owner, @NonNull TRDevice device,
                                                          @NonNull DKOperationAuthentication authentication)
    {   return new TRDeviceInstallRequest(owner, device, null, authentication);
    }

    /**
     * With a device name, builds the config from the device through TRBrokerConfig.createWith and
     * applies the name. If there is no name, or createWith returns null, it falls back to a plain
     * config with interval 1024 and tx power 100. These are the same values TRDeviceName
     * substitutes for null beacon period and tx power.
     */
    @NonNull
    public TRBrokerConfig createConfig()
    {
        if (deviceName != null)
        {
            TRBrokerConfig config = TRBrokerConfig.createWith(device);
            if (config != null)
            {
                config.applyDeviceName(deviceName);
                return config;
            }
        }

        // Defaults used when no device name config is available
        TRBrokerConfig config = new TRBrokerConfig();
        config.setAdvertisingInterval(1024);
        config.setTxPower(100);
        return config;
    }

    public boolean didAttemptOpenLock()
    {   return attemptedOpenLock;
    }

    public boolean didRemoteProgram() {
        return this.remoteProgrammed;
    }

    public final boolean didTransferInventory() {
        return this.transferredInventory;
    }

    @Nullable
    public final TRBrokerConfig getConfigAfterProgram() {
        return this.configAfterProgram;
    }

    @Override
    public TRDevice getDevice()
    {   return device;
    }

    public TRDeviceName getDeviceName() {
        return this.deviceName;
    }

    public TROwner getOwner()
    {   return owner;
    }

    public int getPermissionsDownloaded() {
        return this.permissionsDownloaded;
    }

    public String getReplacementReason()
    {   return replacementReason;
    }

    public State getState() {
        return this.state;
    }

    public synchronized boolean isInProgress() {
        return this.inProgress;
    }

    /**
     * Returns the same value as getPermissionsDownloaded.
     */
    public int numberOfPermissionsDownloaded()
    {   return permissionsDownloaded;
    }

    public synchronized void setInProgress (boolean inProgress)
    {   this.inProgress = inProgress;
    }

    /**
     * Set by cancelInstall and cleared when installDevice starts; the install checks it between
     * steps. Synchronized like inProgress, since the cancel comes from another thread.
     */
    public synchronized boolean isCancelled()
    {   return cancelled;
    }

    public synchronized void setCancelled (boolean cancelled)
    {   this.cancelled = cancelled;
    }

    /**
     * Not synchronized, unlike inProgress and cancelled.
     */
    public void setReplacementReason(String reason)
    {   replacementReason = reason;
    }
}
