/*
 * Protobuf-lite message on the shaded GeneratedMessageLite runtime, with an int version (field 1)
 * and a KeyParams params (field 2). params is nullable; its presence is kept in bit 0x1 of
 * bitField0_ and reported by isActive. version has no presence bit and reads 0 when unset. Builder
 * owns a working copy of the message, calls copyOnWrite before each setter, and changes the copy
 * through the static xxxOf helpers. The runtime creates instances, builders, parsers and field
 * metadata through dynamicMethod, and every static parse method hands DEFAULT_INSTANCE to
 * GeneratedMessageLite as the type template.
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

public final
class VersionedParams
    extends GeneratedMessageLite<VersionedParams, VersionedParams.Builder>
    implements KeyTemplateHolder
{

    /**
     * Builder.setVersion uses this on its own copy; it writes version_ directly, so any int,
     * including a negative one, is stored as given.
     */
    public static void setVersionOf(
        VersionedParams versionedParams,
        int version
    )
    {
        versionedParams.version_ = version;
    }

    /**
     * Zero is also what an unset version reads as, so after this a cleared version and a never-set
     * version look the same.
     */
    public static void clearVersionOf(
        VersionedParams versionedParams
    )
    {
        versionedParams.version_ = 0;
    }

    /**
     * Presence word for optional fields; in this class only bit 0x1, for params, is ever set or
     * cleared.
     */
    private int bitField0_;

    private int version_;

    private
    void setVersion(
        int value
    )
    {
        version_ = value;
    }

    private
    void clearVersion()
    {
        version_ = 0;
    }

    /**
     * Static bridges that Builder calls after copyOnWrite; each forwards to the matching instance
     * method, with the same null rules.
     */
    public static void setParamsOf(
        VersionedParams versionedParams,
        KeyParams value
    )
    {
        versionedParams.setParams(
            value
        );
    }

    public static void mergeParamsOf(
        VersionedParams versionedParams,
        KeyParams value
    )
    {
        versionedParams.mergeParams(
            value
        );
    }

    public static void clearParamsOf(
        VersionedParams versionedParams
    )
    {
        versionedParams.clearParams();
    }

    /**
     * Null until set and again after clearParams; getParams substitutes the KeyParams default
     * instance, so readers never get null.
     */
    private KeyParams params_;

    public final
    void setParams(
        KeyParams value
    )
    {
        // Calling getClass on null throws NullPointerException, so a null value is rejected before
        // params_ or the presence bit can change.
        value.getClass();
        params_ = value;
        bitField0_ |= 0x00000001;
    }

    public final
    void mergeParams(
        KeyParams value
    )
    {
        value.getClass();
        final KeyParams current = 
            params_;
        // Merges only into a real value. When params_ is null or the shared default, value is
        // stored as is. Otherwise a builder seeded with the current params takes the fields set in
        // value on top, and buildPartial skips the initialization check.
        if (current != null && current != KeyParams.getDefaultInstance()) {
            params_ =
                (KeyParams)
                KeyParams
                    .newBuilder(
                        params_
                    )
                    .mergeFrom(
                        value
                    )
                    .buildPartial();
        } else {
            params_ = value;
        }

        // The bit is set in both branches, so merging into an empty field also marks params as
        // present.
        bitField0_ |= 0x00000001;
    }

    private
    void clearParams()
    {
        params_ = null;
        // Dropping the reference and the bit together makes isActive false and makes getParams
        // return the default again.
        bitField0_ &= ~0x00000001;
    }

    @Override
    public
    boolean isActive()
    {
        // Reports bit 0x1, which setParams and mergeParams set and clearParams clears.
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public
    KeyParams getParams()
    {
        return 
                        (params_ == null) 
                ? KeyParams.getDefaultInstance() 
                : params_;
    }

    @Override
    public
    int getVersion()
    {
        return version_;
    }

    public static
    MessageParser<VersionedParams> parser()
    {
        // Goes through the runtime's getParserForType on the shared default, which answers through
        // the GET_PARSER case of dynamicMethod.
        return
            DEFAULT_INSTANCE
                .getParserForType();
    }

    private static final VersionedParams DEFAULT_INSTANCE;

    static
    {
        // Runs at class initialization. It creates the shared empty message and registers it with
        // GeneratedMessageLite under this class, so the runtime can find it. Every builder, parser
        // and parse method in this class relies on DEFAULT_INSTANCE being set here.
        final VersionedParams instance =
            new VersionedParams();

        DEFAULT_INSTANCE =
            instance;

        GeneratedMessageLite.registerDefaultInstance(
            VersionedParams.class,
            instance
        );
    }

    public static
    VersionedParams defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Wire field numbers: version is 1 and params is 2.
     */
    public static final int VERSION_FIELD_NUMBER = 1;

    public static final int PARAMS_FIELD_NUMBER = 2;

    /**
     * Null until the first GET_PARSER request; it is volatile so that the double-checked locking
     * below publishes a fully built parser to other threads.
     */
    private static volatile
        MessageParser<VersionedParams> PARSER;

    @Override
    public final
    Object dynamicMethod(
        final GeneratedMessageLite.MethodToInvoke method,
        final Object arg0,
        final Object arg1
    )
    {
        // Single entry point that the protobuf-lite runtime calls for its reflective operations;
        // each request is chosen by its MethodToInvoke constant.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a fresh empty message; the runtime fills such instances when it copies
                // or parses.
                return new VersionedParams();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO:
            {
                // Backing-field names, with the presence word first and then version_ and params_,
                // passed to bfc together with the default instance.
                final Object[] array =
                    new Object[ ]
                    {
                        "bitField0_", 
                        "version_"  , 
                        "params_"   ,   
                    };

                return
                    new bfc(
                        DEFAULT_INSTANCE,
                        "",
                        
                    array
                    );
            }

            case GET_PARSER:
            {
                MessageParser<VersionedParams> parser =
                    PARSER;

                // First comes an unlocked read; only when it finds null is the class lock taken
                // and PARSER checked again, so concurrent first callers end up sharing one parser.
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser =
                        PARSER;

                        if (parser == null) {
                            PARSER =
                            parser =
                            new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedParams>(
                                DEFAULT_INSTANCE
                            );
                        }
                    }
                }

                return parser;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, meaning initialized, so nothing is memoized and the SET
                // request below just breaks out to return null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                // Unknown requests go to UnexpectedCase.report; if that call returns, the method
                // falls through and returns null.
                UnexpectedCase.report();
                break;
            }
        }
        return null;
    }

    public static
    VersionedParams getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static
    VersionedParams.Builder
    newBuilder()
    {
        // Creates a builder that starts from the empty default; newBuilderFrom below seeds the
        // builder with a prototype's fields instead.
        return (
            (VersionedParams.Builder)
                    DEFAULT_INSTANCE
                        .createBuilder()
                                         );
    }

    public static
    VersionedParams.Builder
    newBuilderFrom(final VersionedParams prototype)
    {
        return (
            (VersionedParams.Builder)
                    DEFAULT_INSTANCE
                        .createBuilder(prototype)
                                         );
    }

    public static
    VersionedParams
    parseFromByteString(final ByteString data)
    throws
        InvalidProtocolBufferException
    {
        // Each static parse method uses DEFAULT_INSTANCE as the type template. The byte,
        // ByteString and ByteBuffer forms declare InvalidProtocolBufferException, while the stream
        // and CodedInputStream forms declare IOException.
        return GeneratedMessageLite
                        .parseFrom(DEFAULT_INSTANCE, data);
    }

    public static
    VersionedParams
    parseFromByteStringWithRegistry(
        ByteString data,
        ExtensionRegistryLite extensionRegistry
    )
    throws
        InvalidProtocolBufferException
    {
        // The registry variants also pass extensionRegistry, so extension fields can be recognised
        // while parsing.
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            data,
                            extensionRegistry
                        );
    }

    public static
    VersionedParams
    parseFromBytes(final byte[] data)
    throws
        InvalidProtocolBufferException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            data
                        );
    }

    public static
    VersionedParams
    parseFromBytesWithRegistry(
        byte[] data,
        ExtensionRegistryLite extensionRegistry
    )
    throws
        InvalidProtocolBufferException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            data,
                            extensionRegistry
                        );
    }

    public static
    VersionedParams
    parseFromStream(final InputStream input)
    throws IOException
    {
        return GeneratedMessageLite
                        .A7(
                            DEFAULT_INSTANCE,
                            input
                        );
    }

    public static
    VersionedParams
    parseFromStreamWithRegistry(
        InputStream input,
        ExtensionRegistryLite extensionRegistry
    )
    throws IOException
    {
        return GeneratedMessageLite
                        .B7(
                            DEFAULT_INSTANCE,
                            input,
                            extensionRegistry
                        );
    }

    public static
    VersionedParams
    parseDelimitedFrom(final InputStream input)
    throws IOException
    {
        return GeneratedMessageLite
                        .G7(
                            DEFAULT_INSTANCE,
                            input
                        );
    }

    public static
    VersionedParams
    parseDelimitedFromWithRegistry(
        InputStream input,
        ExtensionRegistryLite extensionRegistry
    )
    throws IOException
    {
        return GeneratedMessageLite
                        .H7(
                            DEFAULT_INSTANCE,
                            input,
                            extensionRegistry
                        );
    }

    public static
    VersionedParams
    parseFromCodedInput(
        final CodedInputStream input
    )
    throws IOException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            input
                        );
    }

    public static
    VersionedParams
    parseFromCodedInputWithRegistry(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry
    )
    throws IOException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            input,
                            extensionRegistry
                        );
    }

    public static
    VersionedParams
    parseFromByteBuffer(final ByteBuffer data)
    throws
        InvalidProtocolBufferException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            data
                        );
    }

    public static
    VersionedParams
    parseFromByteBufferWithRegistry(
        final ByteBuffer data,
        final ExtensionRegistryLite extensionRegistry
    )
    throws
        InvalidProtocolBufferException
    {
        return GeneratedMessageLite
                        .parseFrom(
                            DEFAULT_INSTANCE,
                            data,
                            extensionRegistry
                        );
    }

    /**
     * Mutable builder whose inherited instance holds the message being edited, starting as the
     * default. Each setter calls copyOnWrite first, so a shared message, such as the default or
     * one already built, is copied before it changes. The setter then applies the change through
     * the message's static helpers and returns this for chaining.
     */
    public static
    final
    class
    Builder
        extends GeneratedMessageLite.Builder<VersionedParams, Builder>
        implements KeyTemplateHolder
    {

        public Builder()
        {
            // Starts from the shared default; the first setter's copyOnWrite makes a private copy
            // before any field is written.
            super(VersionedParams.defaultInstance());
        }

        @Override
        public
        boolean isActive()
        {
            // Readers query the current instance directly and need no copyOnWrite, because they
            // change nothing.
            return ((VersionedParams) instance).isActive();
        }

        @Override
        public
        KeyParams getParams()
        {
            return ((VersionedParams) instance).getParams();
        }

        public
        Builder setParams(final KeyParams value)
        {
            // Copies the instance first if it is shared, so messages already built from this
            // builder, and the default, stay unchanged.
            copyOnWrite();

            VersionedParams.setParamsOf(
                (VersionedParams) instance,
                value
            );

            return this;
        }

        public
        Builder setParamsBuilder(final KeyParams.Builder builderForValue)
        {
            copyOnWrite();

            // builderForValue.build() is evaluated before setParamsOf is called, so if build
            // throws, params stays as it was; otherwise its result is stored exactly as setParams
            // would store it.
            VersionedParams.setParamsOf(
                (VersionedParams) instance,
                (KeyParams) builderForValue.build()
            );

            return this;
        }

        public
        Builder mergeParams(final KeyParams value)
        {
            copyOnWrite();

            // Follows the same rules as the message's mergeParams: fields are merged into an
            // existing non-default value, and otherwise value replaces it.
            VersionedParams.mergeParamsOf(
                (VersionedParams) instance,
                value
            );

            return this;
        }

        public
        Builder clearParams()
        {
            copyOnWrite();

            VersionedParams.clearParamsOf(
                (VersionedParams) instance
            );

            return this;
        }

        @Override
        public
        int getVersion()
        {
            return ((VersionedParams) instance).getVersion();
        }

        public
        Builder setVersion(final int value)
        {
            copyOnWrite();

            VersionedParams.setVersionOf(
                (VersionedParams) instance,
                value
            );

            return this;
        }

        public
        Builder clearVersion()
        {
            copyOnWrite();

            VersionedParams.clearVersionOf(
                (VersionedParams) instance
            );

            return this;
        }

        @Override
        public
        MessageLite.Builder clear()
        {
            // Delegates the reset to the inherited U6 and returns this builder for chaining.
            U6();

            return this;
        }

        @Override
        public
        AbstractMessageLite.Builder F6( final AbstractMessageLite message)
        {
            // Casts the incoming message to VersionedParams, so a message of another type throws
            // ClassCastException before any merge happens.
            mergeFrom(
                (VersionedParams) message
            );
            return this;
        }

        @Override
        public
        MessageLite.Builder mergeFrom(final InputStream input)
            throws IOException
        {
            L6_2(input);
            return this;
        }

        @Override
        public
        MessageLite.Builder p6( final InputStream input                         ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            M6_2(input, extensionRegistry);
            return this;
        }

        @Override
        public
        AbstractMessageLite.Builder J6_2( final CodedInputStream input                     ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public
        MessageLite.Builder mergeFrom(final byte[] data)
            throws InvalidProtocolBufferException
        {
            // Covers the whole array, with offset 0 and length data.length; a null array throws
            // NullPointerException at data.length.
            return mergeFrom(data, 0, data.length);
        }

        @Override
        public
        MessageLite.Builder G2( final byte[] data               ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            // Uses the same whole-array range as above, with extensionRegistry passed through to
            // d7_2.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public
        MessageLite.Builder J2( final byte[] input               ,
                                         final int offset,
                                         final int length ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            // Passes the caller's offset and length through unchanged; P6_2 below makes the same
            // call.
            d7_2(input,
                offset                ,
                length,
                extensionRegistry);
            return this;
        }

        @Override
        public
        AbstractMessageLite.Builder P6_2( final byte[] input               ,
                                         final int offset,
                                         final int length ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            d7_2(input,
                offset                ,
                length,
                extensionRegistry);
            return this;
        }

        @Override
        public
        MessageLite.Builder v1(final ByteString data                               )
            throws InvalidProtocolBufferException
        {
            G6_2(data);
            return this;
        }

        @Override
        public
        MessageLite.Builder v3(final ByteString data                ,
                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            H6_2(
                data,
                extensionRegistry
            );

            return this;
        }

        @Override
        public
        MessageLite.Builder i5(
            final CodedInputStream input
                          ,
            final ExtensionRegistryLite extensionRegistry
        )
            throws
                IOException
        {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public
        MessageLite
        getDefaultInstanceForType()
        {
            // Answers with the builder's inherited defaultInstance field rather than the message's
            // static DEFAULT_INSTANCE.
            return defaultInstance;
        }
    }
}
