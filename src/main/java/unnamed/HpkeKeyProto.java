/*
 * Protocol buffer lite message holding a key made of a version number, an HpkeParams value and two
 * byte strings, n and e, together with its nested Builder. Private setters and clearers change the
 * fields, and static access methods expose them so the Builder can apply each change to the
 * message it wraps. Builders and parsers all start from one shared default instance, which is
 * registered with the protobuf runtime when the class loads. Bit 0 of bitField0_ records whether
 * params were set, and getParams falls back to the default HpkeParams when they were not.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * KeyBase is implemented by mapping its accessors onto the fields: getOutputPrefix returns n_,
 * getKeyValue returns e_, and hasIdRequirement reports whether params are set.
 */
public final class HpkeKeyProto extends GeneratedMessageLite<HpkeKeyProto, HpkeKeyProto.Builder> implements KeyBase {
    /**
     * Wire field numbers: version is 1, params 2, n 3 and e 4.
     */
    public static final int E_FIELD_NUMBER = 4;
    public static final int N_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily under a lock on the class by the GET_PARSER branch of dynamicMethod;
     * volatile, so a thread that skips the lock still sees a fully built parser.
     */
    private static volatile MessageParser<HpkeKeyProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * The single shared default message; getters, clearers, builders and every parse overload
     * start from it, and the static block registers it once it is assigned.
     */
    private static final HpkeKeyProto DEFAULT_INSTANCE = new HpkeKeyProto();
    /**
     * Bit 0 (value 1) is set while params_ holds a value: setParams and mergeParams set it,
     * clearParams clears it, and hasIdRequirement reads it; no other bit is used here.
     */
    private int bitField0_;
    /**
     * Null means unset; getParams then returns HpkeParams.getDefaultInstance() instead of null.
     */
    private HpkeParams params_;
    private int version_;
    /**
     * n_ and e_ start as empty byte strings and stay non-null, because their setters reject null
     * and their clearers copy the default's empty value.
     */
    private ByteString n_ = ByteString.EMPTY;
    private ByteString e_ = ByteString.EMPTY;

    /**
     * Resets e_ to the default message's value, the empty byte string, not to null; clearN does
     * the same for n_.
     */
    private void clearE() {
        this.e_ = DEFAULT_INSTANCE.e_;
    }

    private void clearN() {
        this.n_ = DEFAULT_INSTANCE.n_;
    }

    private void clearParams() {
        // Both steps are needed: nulling the field alone would leave hasIdRequirement reporting
        // true.
        this.params_ = null;
        this.bitField0_ &= ~1;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    /**
     * Despite the name, returns the shared default instance itself and copies nothing, so any
     * change made to it would reach every user of the default.
     */
    public static HpkeKeyProto getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static HpkeKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static entry points through which the builder changes its message.
    public static void accessSetVersion(HpkeKeyProto message, int version) {
        // Writes version_ directly rather than through setVersion; any int, including a negative
        // one, is stored as given.
        message.version_ = version;
    }

    public static void accessClearVersion(HpkeKeyProto message) {
        message.version_ = 0;
    }

    public static void accessSetParams(HpkeKeyProto message, HpkeParams params) {
        message.setParams(params);
    }

    public static void accessMergeParams(HpkeKeyProto message, HpkeParams params) {
        message.mergeParams(params);
    }

    public static void accessClearParams(HpkeKeyProto message) {
        message.clearParams();
    }

    public static void accessSetN(HpkeKeyProto message, ByteString value) {
        message.setN(value);
    }

    public static void accessClearN(HpkeKeyProto message) {
        message.clearN();
    }

    public static void accessSetE(HpkeKeyProto message, ByteString value) {
        message.setE(value);
    }

    public static void accessClearE(HpkeKeyProto message) {
        message.clearE();
    }

    /**
     * When no params are set, or the current ones are the shared default, value is taken as it is;
     * otherwise a builder seeded with the current params is given value through b7, and
     * buildPartial yields the result. Either way bit 0 is set, so a merge counts as setting
     * params.
     */
    private void mergeParams(HpkeParams value) {
        // A null value throws NullPointerException before any field changes.
        Objects.requireNonNull(value);
        HpkeParams hpkeParams = this.params_;
        // The check is by identity, so only the shared default object itself takes this branch,
        // not an equal copy of it.
        if (hpkeParams == null || hpkeParams == HpkeParams.getDefaultInstance()) {
            this.params_ = value;
        } else {
            GeneratedMessageLite.Builder builder = HpkeParams.newBuilder(this.params_);
            builder.b7(value);
            this.params_ = (HpkeParams) builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    /**
     * Builders come from the default instance through Q6, or through R6 when a prototype is given,
     * and the result is cast to Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilder(HpkeKeyProto prototype) {
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    /**
     * Each parse overload passes the shared default instance as the template, along with its input
     * and any extension registry, to its own GeneratedMessageLite static helper, then casts the
     * result back to HpkeKeyProto.
     */
    public static HpkeKeyProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.A7(DEFAULT_INSTANCE, inputStream);
    }

    public static HpkeKeyProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.B7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static HpkeKeyProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.C7(DEFAULT_INSTANCE, data);
    }

    public static HpkeKeyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HpkeKeyProto parseFrom(CodedInputStream input) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.E7(DEFAULT_INSTANCE, input);
    }

    public static HpkeKeyProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HpkeKeyProto parseFrom(InputStream inputStream) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.G7(DEFAULT_INSTANCE, inputStream);
    }

    public static HpkeKeyProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HpkeKeyProto) GeneratedMessageLite.H7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static HpkeKeyProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.I7(DEFAULT_INSTANCE, byteBuffer);
    }

    public static HpkeKeyProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.J7(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static HpkeKeyProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.K7(DEFAULT_INSTANCE, data);
    }

    public static HpkeKeyProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HpkeKeyProto) GeneratedMessageLite.L7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the parser that dynamicMethod creates lazily, reached through getParserForType.
     */
    public static MessageParser<HpkeKeyProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Rejects null with NullPointerException, which keeps e_ non-null; setN below does the same
     * for n_.
     */
    private void setE(ByteString value) {
        Objects.requireNonNull(value);
        this.e_ = value;
    }

    private void setN(ByteString value) {
        Objects.requireNonNull(value);
        this.n_ = value;
    }

    /**
     * A null argument is rejected before either the field or bit 0 changes.
     */
    private void setParams(HpkeParams hpkeParams) {
        Objects.requireNonNull(hpkeParams);
        this.params_ = hpkeParams;
        this.bitField0_ |= 1;
    }

    @Override
    public ByteString getOutputPrefix() {
        return this.n_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HpkeKeyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_", "", ""});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read is the fast path, and the second read
                // inside the lock stops two threads from each creating a parser.
                MessageParser<HpkeKeyProto> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (HpkeKeyProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1, so the message is reported as initialized without any field
                // being checked.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so a request to store the initialized state is ignored.
                return null;
            default:
                // Any other method is handed to UnsupportedOperations.raise; the null after it is
                // reached only if raise returns.
                UnsupportedOperations.raise();
                return null;
        }
    }

    @Override
    public boolean hasIdRequirement() {
        // True only while bit 0 is set, that is, after setParams or mergeParams and before
        // clearParams; a fresh message or the default has it false.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public HpkeParams getParams() {
        // Never returns null, so a caller needs hasIdRequirement to tell unset params apart from
        // params equal to the default.
        HpkeParams hpkeParams = this.params_;
        return hpkeParams == null ? HpkeParams.getDefaultInstance() : hpkeParams;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public ByteString getKeyValue() {
        return this.e_;
    }

    /**
     * Mutable builder over the message held in c_3. Each setter and clearer calls W6 first, then
     * changes c_3 through the matching static access method and returns this for chaining, while
     * the getters read c_3.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements KeyBase {
        public Builder() {
            // The super constructor receives the shared default instance as the starting message.
            super(HpkeKeyProto.getDefaultInstanceCopy());
        }

        public Builder clearE() {
            // Every mutator in this Builder calls W6 before it touches c_3; a new mutator should
            // keep that order.
            W6();
            HpkeKeyProto.accessClearE((HpkeKeyProto) this.c_3);
            return this;
        }

        public Builder clearN() {
            W6();
            HpkeKeyProto.accessClearN((HpkeKeyProto) this.c_3);
            return this;
        }

        public Builder clearParams() {
            W6();
            HpkeKeyProto.accessClearParams((HpkeKeyProto) this.c_3);
            return this;
        }

        public Builder clearVersion() {
            W6();
            HpkeKeyProto.accessClearVersion((HpkeKeyProto) this.c_3);
            return this;
        }

        public Builder mergeParams(HpkeParams hpkeParams) {
            W6();
            HpkeKeyProto.accessMergeParams((HpkeKeyProto) this.c_3, hpkeParams);
            return this;
        }

        public Builder setE(ByteString value) {
            W6();
            HpkeKeyProto.accessSetE((HpkeKeyProto) this.c_3, value);
            return this;
        }

        public Builder setN(ByteString value) {
            W6();
            HpkeKeyProto.accessSetN((HpkeKeyProto) this.c_3, value);
            return this;
        }

        /**
         * Builds the given params builder first, then stores the result exactly as the HpkeParams
         * overload does; a null builder throws NullPointerException at build().
         */
        public Builder setParams(HpkeParams.Builder builder) {
            W6();
            HpkeKeyProto.accessSetParams((HpkeKeyProto) this.c_3, (HpkeParams) builder.build());
            return this;
        }

        public Builder setParams(HpkeParams hpkeParams) {
            W6();
            HpkeKeyProto.accessSetParams((HpkeKeyProto) this.c_3, hpkeParams);
            return this;
        }

        public Builder setVersion(int value) {
            W6();
            HpkeKeyProto.accessSetVersion((HpkeKeyProto) this.c_3, value);
            return this;
        }

        /**
         * Getters read the wrapped message, so they reflect every change made through this builder
         * so far.
         */
        @Override
        public ByteString getOutputPrefix() {
            return ((HpkeKeyProto) this.c_3).getOutputPrefix();
        }

        @Override
        public boolean hasIdRequirement() {
            return ((HpkeKeyProto) this.c_3).hasIdRequirement();
        }

        @Override
        public HpkeParams getParams() {
            return ((HpkeKeyProto) this.c_3).getParams();
        }

        @Override
        public int getVersion() {
            return ((HpkeKeyProto) this.c_3).getVersion();
        }

        @Override
        public ByteString getKeyValue() {
            return ((HpkeKeyProto) this.c_3).getKeyValue();
        }

        @Override
        public AbstractMessageLite.Builder F6(AbstractMessageLite message) {
            // Casts the other message to GeneratedMessageLite and passes it to b7.
            b7((GeneratedMessageLite) message);
            return this;
        }

        @Override
        public MessageLite.Builder G2(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Uses the whole array, offset 0 through data.length; a null array throws
            // NullPointerException when its length is read.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder J2(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Same byte-range path as G2, with the caller's offset and length.
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder J6_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder P6_2(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder clear() {
            // Runs U6 and returns this for chaining.
            U6();
            return this;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return this.b_4;
        }

        @Override
        public MessageLite.Builder i5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // This overload and the CodedInputStream, InputStream and ByteString merge overloads
            // below each forward to an inherited helper and return this.
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Delegates to the three-argument overload over the whole array.
            return mergeFrom(data, 0, data.length);
        }

        @Override
        public MessageLite.Builder p6(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            M6_2(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder v1(ByteString data) throws InvalidProtocolBufferException {
            G6_2(data);
            return this;
        }

        @Override
        public MessageLite.Builder v3(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            H6_2(data, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(InputStream input) throws IOException {
            L6_2(input);
            return this;
        }
    }

    static {
        // Registration lets the protobuf runtime find the default instance by class; it runs after
        // DEFAULT_INSTANCE is assigned, because static initializers run in source order.
        GeneratedMessageLite.registerDefaultInstance(HpkeKeyProto.class, DEFAULT_INSTANCE);
    }
}
