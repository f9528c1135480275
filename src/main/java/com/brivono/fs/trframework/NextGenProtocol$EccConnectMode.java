package com.brivono.fs.trframework;

import unnamed.ErrorUtils;

    /**
     * Connection modes with fixed wire numbers 0, 8 and 9. ordinal() does not match these numbers,
     * so convert through getNumber() and forNumber().
     */
    public enum NextGenProtocol$EccConnectMode
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>ReservedEccConnectMode = 0;</code>
         */
        ReservedEccConnectMode(0),
        /**
         * <code>Key = 8;</code>
         */
        Key(8),
        /**
         * <code>Base = 9;</code>
         */
        Base(9),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ReservedEccConnectMode = 0;</code>
         */
        public static final int ReservedEccConnectMode_VALUE = 0;
        /**
         * <code>Key = 8;</code>
         */
        public static final int Key_VALUE = 8;
        /**
         * <code>Base = 9;</code>
         */
        public static final int Base_VALUE = 9;


        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no number, so this logs instead of throwing.
            if (this == UNRECOGNIZED) {
                ErrorUtils.logError(
                        "Can't get the number of an unknown enum value.");
                // 0 is the number of ReservedEccConnectMode, so UNRECOGNIZED round-trips through
                // forNumber to ReservedEccConnectMode.
                return 0;
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NextGenProtocol$EccConnectMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, never UNRECOGNIZED, for any number other than 0, 8 or 9. The verifier and
         * the value map both rely on that null.
         */
        public static NextGenProtocol$EccConnectMode forNumber(int value) {
            switch (value) {
                case 0:
                    return ReservedEccConnectMode;
                case 8:
                    return Key;
                case 9:
                    return Base;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol$EccConnectMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                NextGenProtocol$EccConnectMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol$EccConnectMode>() {
                    @Override
                    public NextGenProtocol$EccConnectMode findValueByNumber(int number) {
                        return NextGenProtocol$EccConnectMode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return EccConnectModeVerifier.INSTANCE;
        }

        public static final class EccConnectModeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new EccConnectModeVerifier();

            private EccConnectModeVerifier() {}

            @Override
            public boolean isInRange(int number) {
                // True only for 0, 8 and 9.
                return NextGenProtocol$EccConnectMode.forNumber(number) != null;
            }
        }

        private final int value;

        private NextGenProtocol$EccConnectMode(int value) {
            this.value = value;
        }
    }
