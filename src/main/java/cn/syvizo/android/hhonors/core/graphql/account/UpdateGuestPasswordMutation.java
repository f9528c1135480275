/*
 * Defines a GraphQL mutation that sets a guest's password. It holds the guest id and password
 * input as variables, sends them with a fixed query document, and maps the JSON reply into
 * immutable value objects. A caller builds the operation through the constructor or the Builder.
 * The Apollo runtime then calls composeRequestBody, which reads variables() and its marshaller,
 * and later parse, which runs the reply through Data.Mapper, UpdateGuestPassword.Mapper and
 * Error.Mapper in that nesting. Each response class pairs a $responseFields table with a mapper
 * that reads it and a marshaller that writes it back, both indexing the same positions.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestSetPasswordInput;
import cn.syvizo.android.hhonors.core.graphql.type.ResponseStatus;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateGuestPasswordMutation implements Mutation<UpdateGuestPasswordMutation.Data, UpdateGuestPasswordMutation.Data, UpdateGuestPasswordMutation.Variables> {

    /**
     * Identifier returned unchanged by operationId(); the request composer may use it alongside or
     * in place of the document, depending on the flags passed to composeRequestBody.
     */
    public static final String OPERATION_ID = "f26381c244f7450b8d2145cc4799f131a59833a37243ec5105b3f5add0a4b718";
    /**
     * Minified once at class load. The language argument is written into the document as a
     * literal, so callers cannot choose it. Any change to the selected fields must be matched in
     * the $responseFields tables below, which the mappers and marshallers index by position.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateGuestPassword($guestId: BigInt!, $input:GuestSetPasswordInput!) {\n"
            + "  updateGuestPassword(guestId: $guestId, input: $input, language: \"en-US\") {\n"
            + "    __typename\n"
            + "    data\n"
            + "    error {\n"
            + "      __typename\n"
            + "      code\n"
            + "      context\n"
            + "      message\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * Label the runtime uses for this operation; it matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateGuestPassword";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every request composed from this
     * instance carries the same variables.
     */
    private final UpdateGuestPasswordMutation.Variables variables;

    /**
     * Rejects a null guestId or input before Variables is built, so this path never hands nulls to
     * Variables.
     */
    public UpdateGuestPasswordMutation(@NonNull Long guestId, @NonNull GuestSetPasswordInput input) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(input, "input == null");
        variables = new UpdateGuestPasswordMutation.Variables(guestId, input);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped type in the Mutation signature, so wrapping is the
     * identity.
     */
    @Override
    public UpdateGuestPasswordMutation.Data wrapData(UpdateGuestPasswordMutation.Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<UpdateGuestPasswordMutation.Data> responseFieldMapper() {
        // Returns a new Mapper on each call; it is the root of the mapper chain that parse drives.
        return new UpdateGuestPasswordMutation.Data.Mapper();
    }

    @Override
    public UpdateGuestPasswordMutation.Variables variables() {
        return variables;
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Uses autoPersistQueries false and withQueryDocument true, with caller-supplied scalar
        // adapters that decide how the BIGINT guestId is written.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody() {
        // Same flags as the overload above, but with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries,
                                         boolean withQueryDocument,
                                         @NonNull ScalarTypeAdapters scalarTypeAdapters) {

        // The two shorter overloads are shorthands for this one with autoPersistQueries false and
        // withQueryDocument true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<UpdateGuestPasswordMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
        // Every parse overload ends in the two-argument BufferedSource form, which is the only one
        // that calls the response parser.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<UpdateGuestPasswordMutation.Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the JSON reply and hands its data object to responseFieldMapper(),
        // producing a Response that wraps a Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<UpdateGuestPasswordMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<UpdateGuestPasswordMutation.Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new in-memory Buffer so they go through the same BufferedSource
        // path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Alternative to the constructor for callers that set the two values separately.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields stay null until set, despite their annotations. build() checks both, so a
     * builder missing either value fails there rather than when the request is composed.
     */
    public static final class Builder {
        @NonNull
        private Long guestId;
        @NonNull
        private GuestSetPasswordInput input;

        public Builder guestId(@NonNull Long guestId){
            this.guestId = guestId;
            return this;
        }

        public Builder input(@NonNull GuestSetPasswordInput input){
            this.input = input;
            return this;
        }

        public UpdateGuestPasswordMutation build() {
            Utils.checkNotNull(guestId, "guestId == null");
            Utils.checkNotNull(input, "input == null");
            return new UpdateGuestPasswordMutation(guestId, input);
        }
    }

    /**
     * Holds the two request variables in two forms: as typed fields for the accessors and the
     * marshaller, and as a name-keyed map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion order puts guestId before input. Transient keeps this copy of the two fields
         * out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        @NonNull
        private final Long guestId;
        @NonNull
        private final GuestSetPasswordInput input;

        public Variables(@NonNull Long guestId, @NonNull GuestSetPasswordInput input) {
            this.guestId = guestId;
            this.input = input;
            this.valueMap.put("guestId", guestId);
            this.valueMap.put("input", input);
        }

        public @NonNull Long guestId() {
            return guestId;
        }

        public @NonNull GuestSetPasswordInput input() {
            return input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so the map cannot be changed through the returned value.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // guestId goes through the BIGINT custom scalar, so its wire form depends on
                    // the ScalarTypeAdapters given to composeRequestBody. input writes itself as a
                    // nested object through its own marshaller.
                    writer.writeCustom("guestId", CustomType.BIGINT, guestId);
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    /**
     * Root of the reply. It holds the single updateGuestPassword object, which is null when the
     * reply carries null for that field.
     */
    public static class Data implements Operation.Data {
        /**
         * Has one entry, for the root field. Its argument map mirrors the document: guestId and
         * input refer to variables by name, and language is a fixed literal. The true flag marks
         * the field as optional.
         */
        @SuppressWarnings("field.final.notNullable")
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("updateGuestPassword", "updateGuestPassword", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .put("language", "en-US")
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final UpdateGuestPassword updateGuestPassword;

        /**
         * Cached result of toString(). It is volatile so a value stored by one thread is seen by
         * others. Two threads may both build it, but they build equal strings.
         */
        @Nullable
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode is stored. Because both fields are volatile, a thread that sees
         * true also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable UpdateGuestPassword updateGuestPassword) {
            this.updateGuestPassword = updateGuestPassword;
        }

        public @Nullable UpdateGuestPassword updateGuestPassword() {
            return this.updateGuestPassword;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null object is written as null instead of calling a marshaller on it.
                    writer.writeObject($responseFields[0], updateGuestPassword != null ? updateGuestPassword.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "updateGuestPassword=" + updateGuestPassword
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison of the one field. Since it tests with instanceof and Data
                // is not final, a subclass instance holding an equal field also compares equal.
                return (this.updateGuestPassword == null) ? (that.updateGuestPassword == null) : this.updateGuestPassword.equals(that.updateGuestPassword);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With a null field, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003. A
                // non-null field XORs its own hash into that value.
                int h = 1;
                h *= 1000003;
                h ^= (updateGuestPassword == null) ? 0 : updateGuestPassword.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every nested read that this Mapper performs.
             */
            public final UpdateGuestPassword.Mapper updateGuestPasswordFieldMapper = new UpdateGuestPassword.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The inner reader is invoked for the nested object, and its result becomes the
                // single field of the new Data.
                final UpdateGuestPassword updateGuestPassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestPassword>() {
                    @Override
                    public UpdateGuestPassword read(ResponseReader reader) {
                        return updateGuestPasswordFieldMapper.map(reader);
                    }
                });
                return new Data(updateGuestPassword);
            }
        }
    }

    /**
     * Payload of the mutation result. It holds the type name, a status parsed from a string, and
     * an optional error object.
     */
    public static class UpdateGuestPassword {
        /**
         * Positions 0 to 2 are shared by the marshaller and the mapper. Only __typename is marked
         * non-optional.
         */
        @SuppressWarnings("field.final.notNullable")
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final ResponseStatus data;

        @Nullable
        public final Error error;

        @Nullable
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateGuestPassword(@NonNull String __typename, @Nullable ResponseStatus data, @Nullable Error error) {
            // __typename is the one required field here; data and error may both be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.data = data;
            this.error = error;
        }

        public @NonNull String __typename() {
            return this.__typename;
        }

        public @Nullable ResponseStatus data() {
            return this.data;
        }

        public @Nullable Error error() {
            return this.error;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // data is an enum on this side but a string in the reply, so it is written
                    // back as its raw value.
                    writer.writeString($responseFields[1], data != null ? data.rawValue() : null);
                    writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UpdateGuestPassword{"
                        + "__typename=" + __typename + ", "
                        + "data=" + data + ", "
                        + "error=" + error
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateGuestPassword) {
                UpdateGuestPassword that = (UpdateGuestPassword) o;
                return this.__typename.equals(that.__typename)
                        && (this.data == null ? that.data == null : this.data.equals(that.data))
                        && (this.error == null ? that.error == null : this.error.equals(that.error));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Folds the fields in declaration order: each step multiplies by 1000003 and then
                // XORs the next field's hash, with null counting as 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                h *= 1000003;
                h ^= (error == null) ? 0 : error.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestPassword> {
            public final Error.Mapper errorFieldMapper = new Error.Mapper();

            @Override
            public UpdateGuestPassword map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // data arrives as a string and is converted only when present. A null string
                // leaves data null without calling safeValueOf.
                final String dataStr = reader.readString($responseFields[1]);
                final ResponseStatus data;
                if (dataStr != null) {
                    data = ResponseStatus.safeValueOf(dataStr);
                } else {
                    data = null;
                }

                // The nested error object is handed to errorFieldMapper, which is created once per
                // Mapper.
                final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
                    @Override
                    public Error read(ResponseReader reader) {
                        return errorFieldMapper.map(reader);
                    }
                });
                // The constructor rejects a null __typename, so a reply that lacks it fails here.
                return new UpdateGuestPassword(__typename, data, error);
            }
        }
    }

    /**
     * Error details returned inside the mutation payload: a type name plus an optional integer
     * code, context and message.
     */
    public static class Error {
        /**
         * code is read and written as an integer; the other three fields are strings. Only
         * __typename is marked non-optional.
         */
        @SuppressWarnings("field.final.notNullable")
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final Integer code;

        @Nullable
        public final String context;

        @Nullable
        public final String message;

        @Nullable
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context, @Nullable String message) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.context = context;
            this.message = message;
        }

        public @NonNull String __typename() {
            return this.__typename;
        }

        public @Nullable Integer code() {
            return this.code;
        }

        public @Nullable String context() {
            return this.context;
        }

        public @Nullable String message() {
            return this.message;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // code is a nullable Integer, so a missing code is written back as null rather
                    // than as 0.
                    writer.writeInt($responseFields[1], code);
                    writer.writeString($responseFields[2], context);
                    writer.writeString($responseFields[3], message);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Error{"
                        + "__typename=" + __typename + ", "
                        + "code=" + code + ", "
                        + "context=" + context + ", "
                        + "message=" + message
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Error) {
                Error that = (Error) o;
                return this.__typename.equals(that.__typename)
                        && (this.code == null ? that.code == null : this.code.equals(that.code))
                        && (this.context == null ? that.context == null : this.context.equals(that.context))
                        && (this.message == null ? that.message == null : this.message.equals(that.message));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With code, context and message all null and t as the __typename hash, the result
                // is (1000003 ^ t) * 1000003 * 1000003 * 1000003, with int multiplication wrapping
                // on overflow.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (code == null) ? 0 : code.hashCode();
                h *= 1000003;
                h ^= (context == null) ? 0 : context.hashCode();
                h *= 1000003;
                h ^= (message == null) ? 0 : message.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Error> {
            @Override
            public Error map(ResponseReader reader) {
                // Reads the four fields by the same positions the marshaller writes. A null
                // __typename is passed on as read and rejected by the constructor.
                final String __typename = reader.readString($responseFields[0]);
                final Integer code = reader.readInt($responseFields[1]);
                final String context = reader.readString($responseFields[2]);
                final String message = reader.readString($responseFields[3]);
                return new Error(__typename, code, context, message);
            }
        }
    }
}
