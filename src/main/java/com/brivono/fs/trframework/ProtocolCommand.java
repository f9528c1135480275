/*
 * Lists the protocol command types, each bound to the one-byte numeric code given in its constant.
 */
package com.brivono.fs.trframework;

/**
 * The different types of protocol commands.
 */
enum ProtocolCommand {
  /**
   * The codes are distinct but not contiguous; 0x33 and 0x34, for example, have no constant, so
   * the ordinal cannot stand in for the code.
   */
  StartConnection                 (0x30),
  SendIdentity                    (0x31),
  SendConfiguration               (0x32),
  CloseConnection                 (0x35),
  RemoteProgram                   (0x36),
  ReadMemory                      (0x40),
  ReadMemoryError                 (0x42),
  WriteMemory                     (0x44),
  WriteRtc                        (0x49),
  ObtainKey                       (0x4A),
  ObtainKeyAuthorize              (0x4B),
  ObtainKeyExecute                (0x4C),
  ReleaseShackle                  (0x4D),
  ReleaseShackleExecute           (0x4E),
  HostCommand                     (0x4F),
  ReadActivitySingle              (0x53),
  VerifyCode                      (0x58),
  SendFirmwareLine                (0x59),
  GetVersion                      (0x66),
  GetDerivedPrivateEventKey       (0x86),
  ;

  /** the numeric code for this command */
  int code;

  /**
   * Constructor
   */
  ProtocolCommand(int code) {
    // The code is stored exactly as given; no lookup from a code back to its constant is provided
    // here.
    this.code = code;
  }


}
