/*
 * Maps each numeric command code to a named constant. fromCode scans the constants in declaration
 * order and returns the first whose code matches, or null when none does: 0x0B gives RemoteProgram
 * and 0x20 gives null.
 */
package com.brivono.fs.trframework;

enum Command {
    None(0x00),
    ObtainKey(0x01),
    RemoteRtcUpdate(0x02),
    StartHostSession(0x03),
    EndHostSession(0x04),
    HostCommand(0x05),
    WriteRtc(0x06),
    ReadBrokerConfig(0x07),
    ReadAllVersions(0x08),
    ReadOneVersion(0x09),
    WriteBrokerConfig(0x0A),
    RemoteProgram(0x0B),
    VerifyAuthPermission(0x0C),
    ProgramBroker(0x0D),
    FlashFirmware(0x0E),
    ReadAuditLog(0x0F),
    SecondaryOpen(0x10);

    int code;

    Command(int command) {
        this.code = command;
    }

    public static Command fromCode(int commandCode) {
        Command[] values = Command.values();
        for (Command command : values) {
            if (command.code == commandCode) {
                return command;
            }
        }

        return null;
    }
}
