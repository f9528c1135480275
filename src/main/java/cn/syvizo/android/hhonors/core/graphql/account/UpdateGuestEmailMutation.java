/*
 * Builds and decodes one GraphQL mutation that changes a guest's email, taking a guest id, an
 * email input object and an optional one-time code. Callers build the operation (directly or
 * through Builder), which packs the arguments into Variables; a GraphQL client then turns it into
 * a request body via composeRequestBody and feeds the reply back through parse. Parsing runs
 * top-down through nested mappers: Data.Mapper reads the root field, UpdateGuestEmail.Mapper reads
 * its list of Data1 entries and optional Error, and each mapper reads fields by index into its own
 * $responseFields array. Every response class is immutable and lazily caches its toString and
 * hashCode.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestEmailInput;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Result and wrapped data share the type Data, which is why wrapData can return its argument
 * unchanged.
 */
public final class UpdateGuestEmailMutation implements Mutation<UpdateGuestEmailMutation.Data, UpdateGuestEmailMutation.Data, UpdateGuestEmailMutation.Variables> {

    /**
     * Returned by operationId(); when a request is composed with autoPersistQueries set, the
     * library sends this hash in place of, or alongside, the document text.
     */
    public static final String OPERATION_ID = "1202413d1ba49f88f49678b112fa6283e1d20661358a15d7a496eaee8ca92e88";

    /**
     * Minified once at class load; the readable text is collapsed to a compact single-line
     * document. The language argument is fixed in the text, so callers cannot choose it, and
     * Data.$responseFields repeats the same literal.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation updateGuestEmail($guestId: BigInt!, $input:GuestEmailInput!, $totp: String) {\n"
                    + "  updateGuestEmail(guestId: $guestId, input: $input, totp: $totp, language: \"en-US\") {\n"
                    + "    __typename\n"
                    + "    data {\n"
                    + "      __typename\n"
                    + "      emailId\n"
                    + "      emailAddress\n"
                    + "      preferred\n"
                    + "      validated\n"
                    + "    }\n"
                    + "    error {\n"
                    + "      __typename\n"
                    + "      code\n"
                    + "      context\n"
                    + "      message\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Must match the operation name inside QUERY_DOCUMENT, because the request body and response
     * handling identify the operation by this name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateGuestEmail";
        }
    };

    /**
     * Built once in the constructor and never replaced, so each instance carries one fixed set of
     * arguments.
     */
    private final Variables variables;

    /**
     * The totp wrapper itself must be non-null even when no code is sent; pass Input.absent() to
     * omit it. Variables reads totp.defined, so a null wrapper would fail there.
     */
    public UpdateGuestEmailMutation(@NonNull Long guestId, @NonNull GuestEmailInput input, @NonNull Input<String> totp) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(input, "input == null");
        Utils.checkNotNull(totp, "totp == null");
        variables = new Variables(guestId, input, totp);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Default composition sends the full document text and no persisted-query hash.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody() {
        // Same as the adapter overload above, using the library's default scalar adapters, so a
        // custom BigInt adapter registered elsewhere is not applied here.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the client choose persisted-query mode; with withQueryDocument false and
        // autoPersistQueries true only the OPERATION_ID hash identifies the mutation, so the
        // server must already know it.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the type callers receive, so no conversion is needed.
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper per call; SimpleOperationResponseParser uses it to turn the reply's data
        // object into a Data tree.
        return new Data.Mapper();
    }

    @Override
    @NonNull
    public Response<Data> parse(@NonNull final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<Data> parse(@NonNull final BufferedSource source, @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here; the parser reads the JSON reply, maps its data through
        // responseFieldMapper and collects any GraphQL errors into the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<Data> parse(@NonNull final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<Data> parse(@NonNull final ByteString byteString, @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so they can go through the BufferedSource path above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Fluent alternative to the constructor in which totp may be left unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not thread-safe; setters mutate and return the same instance, and build reads whatever was
     * set last.
     */
    public static final class Builder {
        @NonNull
        private Long guestId;
        @NonNull
        private GuestEmailInput input;
        /**
         * Starts absent so that, if neither totp setter is called, the variable is left out of
         * both valueMap and the request body.
         */
        private Input<String> totp = Input.absent();

        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        public Builder input(@NonNull GuestEmailInput input) {
            this.input = input;
            return this;
        }

        public Builder totp(@Nullable String totp) {
            // fromNullable marks the value as defined even when it is null, so totp(null) sends an
            // explicit null, while never calling a totp setter omits the field.
            this.totp = Input.fromNullable(totp);
            return this;
        }

        public Builder totpInput(@NonNull Input<String> totp) {
            // Use this to pass Input.absent() explicitly or an Input built elsewhere; a null
            // wrapper is rejected at once.
            this.totp = Utils.checkNotNull(totp, "totp == null");
            return this;
        }

        /**
         * guestId and input have no defaults and must be set first; totp needs no check because it
         * can never be null here.
         */
        public UpdateGuestEmailMutation build() {
            Utils.checkNotNull(guestId, "guestId == null");
            Utils.checkNotNull(input, "input == null");
            return new UpdateGuestEmailMutation(guestId, input, totp);
        }
    }

    /**
     * Holds the arguments in two forms: valueMap for inspection and cache keys, and marshaller for
     * writing JSON; both skip totp in the same way when it is absent.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion order (guestId, input, then totp) is kept, so valueMap iterates in that order;
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        @NonNull
        private final Long guestId;
        @NonNull
        private final GuestEmailInput input;
        private final Input<String> totp;

        public Variables(@NonNull Long guestId, @NonNull GuestEmailInput input, Input<String> totp) {
            this.guestId = guestId;
            this.input = input;
            this.totp = totp;
            // Stored as the raw Long and GuestEmailInput objects, not as their marshalled JSON
            // forms.
            this.valueMap.put("guestId", guestId);
            this.valueMap.put("input", input);
            // Only a defined totp gets a key; a defined null still adds "totp" mapped to null,
            // which differs from leaving the key out.
            if (totp.defined) {
                this.valueMap.put("totp", totp.value);
            }
        }

        @NonNull
        public Long guestId() {
            return guestId;
        }

        @NonNull
        public GuestEmailInput input() {
            return input;
        }

        public Input<String> totp() {
            return totp;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the internal map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written through the BigInt custom scalar type so the registered adapter
                    // decides how the Long is encoded, rather than a plain JSON number.
                    writer.writeCustom("guestId", CustomType.BIGINT, guestId);
                    writer.writeObject("input", input.marshaller());
                    // Must stay in step with the valueMap check above; when totp is absent nothing
                    // is written, and when defined with null the writer receives null.
                    if (totp.defined) {
                        writer.writeString("totp", totp.value);
                    }
                }
            };
        }
    }

    /**
     * The optional error object of the mutation result; all three fields below __typename may be
     * null, as their ResponseField entries are marked optional.
     */
    public static class Error {
        /**
         * Order matters: the marshaller and Mapper address these entries by index 0 to 3, so any
         * reorder must be made in all three places. The fourth argument of each entry is the
         * optional flag.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final Integer code;

        @Nullable
        public final String context;

        @Nullable
        public final String message;

        /**
         * These caches are volatile so other threads see the written value; a race can at most
         * make two threads compute the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the nullable fields are stored as given.
         */
        public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context, @Nullable String message) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.context = context;
            this.message = message;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer code() {
            return this.code;
        }

        @Nullable
        public String context() {
            return this.context;
        }

        @Nullable
        public String message() {
            return this.message;
        }

        /**
         * Writes the fields back in response form, for example when the client stores the result
         * in a cache; a null code is passed through as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], code);
                    writer.writeString($responseFields[2], context);
                    writer.writeString($responseFields[3], message);
                }
            };
        }

        @Override
        public String toString() {
            // Computed on first call and reused; safe to cache because every field is final.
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
            // Uses instanceof rather than exact class, and the class is not final, so a subclass
            // instance can compare equal to an Error.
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
            // Hash mixing multiplies by 1000003 and XORs each field in turn; a null field
            // contributes 0. The flag is set after the value, so a reader that sees the flag true
            // also sees the hash.
            if (!$hashCodeMemoized) {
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
                // Reads in the same index order as $responseFields; a missing non-optional
                // __typename makes the constructor throw.
                final String __typename = reader.readString($responseFields[0]);
                final Integer code = reader.readInt($responseFields[1]);
                final String context = reader.readString($responseFields[2]);
                final String message = reader.readString($responseFields[3]);
                return new Error(__typename, code, context, message);
            }
        }
    }

    /**
     * One email entry of the result list; emailAddress and preferred are required, emailId and
     * validated are optional.
     */
    public static class Data1 {
        /**
         * Entries 0 to 4 are addressed by index in the marshaller and Mapper below. Required
         * fields are marked with optional false, which is the flag the reader checks.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("emailId", "emailId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("emailAddress", "emailAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("validated", "validated", null, true, Collections.<ResponseField.Condition>emptyList()),
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final Integer emailId;

        @NonNull
        public final String emailAddress;

        /**
         * Primitive, so it can never be null; the response must carry a value for it.
         */
        public final boolean preferred;

        @Nullable
        public final Boolean validated;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * emailAddress is checked for null as well as __typename, matching their non-optional
         * ResponseField entries.
         */
        public Data1(@NonNull String __typename, @Nullable Integer emailId, @NonNull String emailAddress, boolean preferred, @Nullable Boolean validated) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.emailId = emailId;
            this.emailAddress = Utils.checkNotNull(emailAddress, "emailAddress == null");
            this.preferred = preferred;
            this.validated = validated;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer emailId() {
            return this.emailId;
        }

        @NonNull
        public String emailAddress() {
            return this.emailAddress;
        }

        public boolean preferred() {
            return this.preferred;
        }

        @Nullable
        public Boolean validated() {
            return this.validated;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], emailId);
                    writer.writeString($responseFields[2], emailAddress);
                    writer.writeBoolean($responseFields[3], preferred);
                    writer.writeBoolean($responseFields[4], validated);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data1{"
                        + "__typename=" + __typename + ", "
                        + "emailId=" + emailId + ", "
                        + "emailAddress=" + emailAddress + ", "
                        + "preferred=" + preferred + ", "
                        + "validated=" + validated
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data1) {
                Data1 that = (Data1) o;
                return this.__typename.equals(that.__typename)
                        && (this.emailId == null ? that.emailId == null : this.emailId.equals(that.emailId))
                        && this.emailAddress.equals(that.emailAddress)
                        && this.preferred == that.preferred
                        && (this.validated == null ? that.validated == null : this.validated.equals(that.validated));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (emailId == null) ? 0 : emailId.hashCode();
                h *= 1000003;
                h ^= emailAddress.hashCode();
                h *= 1000003;
                // Boxed only to borrow Boolean's hash (1231 for true, 1237 for false), so the
                // result matches hashing a Boolean field.
                h ^= Boolean.valueOf(preferred).hashCode();
                h *= 1000003;
                h ^= (validated == null) ? 0 : validated.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data1> {
            @Override
            public Data1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Integer emailId = reader.readInt($responseFields[1]);
                final String emailAddress = reader.readString($responseFields[2]);
                // readBoolean returns a Boolean that is unboxed here into the primitive field.
                final boolean preferred = reader.readBoolean($responseFields[3]);
                // Kept boxed because validated is optional and may be null.
                final Boolean validated = reader.readBoolean($responseFields[4]);
                return new Data1(__typename, emailId, emailAddress, preferred, validated);
            }
        }
    }

    /**
     * The payload of the mutation's root field: a required list of email entries plus an optional
     * error.
     */
    public static class UpdateGuestEmail {
        /**
         * data is read with forList and error with forObject; the marshaller and Mapper address
         * them as indices 1 and 2.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()),
        };

        @NonNull
        public final String __typename;

        /**
         * Required, but the list may be empty; it is stored as given, so the caller's list is the
         * one kept.
         */
        @NonNull
        public final List<Data1> data;

        @Nullable
        public final Error error;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateGuestEmail(@NonNull String __typename, @NonNull List<Data1> data, @Nullable Error error) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.data = Utils.checkNotNull(data, "data == null");
            this.error = error;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public List<Data1> data() {
            return this.data;
        }

        @Nullable
        public Error error() {
            return this.error;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The list writer must cast each raw item back to Data1 because ListWriter
                    // receives an untyped List.
                    writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Data1) item).marshaller());
                            }
                        }
                    });
                    // A null error is written as a null object rather than skipped, so the field
                    // stays present in the output.
                    writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UpdateGuestEmail{"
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
            if (o instanceof UpdateGuestEmail) {
                UpdateGuestEmail that = (UpdateGuestEmail) o;
                return this.__typename.equals(that.__typename)
                        && this.data.equals(that.data)
                        && (this.error == null ? that.error == null : this.error.equals(that.error));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= data.hashCode();
                h *= 1000003;
                h ^= (error == null) ? 0 : error.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateGuestEmail> {
            /**
             * Created once per mapper and reused for every list item and every map call.
             */
            public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

            public final Error.Mapper errorFieldMapper = new Error.Mapper();

            @Override
            public UpdateGuestEmail map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list element is read as a nested object and handed to data1FieldMapper; the
                // resulting list keeps the response's element order.
                final List<Data1> data = reader.readList($responseFields[1], new ResponseReader.ListReader<Data1>() {
                    @Override
                    public Data1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Data1>() {
                            @Override
                            public Data1 read(ResponseReader reader) {
                                return data1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Yields null when the response's error is null, and errorFieldMapper is not
                // invoked in that case.
                final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
                    @Override
                    public Error read(ResponseReader reader) {
                        return errorFieldMapper.map(reader);
                    }
                });
                // The constructor rejects a null data list, so a response without data fails here
                // even when it carries an error.
                return new UpdateGuestEmail(__typename, data, error);
            }
        }
    }

    /**
     * Root of the parsed result; holds the single top-level field, which is null when the server
     * returns no payload for it.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map mirrors QUERY_DOCUMENT: each entry with kind Variable points at a
         * variable by name, and language is the same fixed literal. The field is marked optional,
         * so a null root is accepted.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("updateGuestEmail", "updateGuestEmail", new UnmodifiableMapBuilder<String, Object>(4)
                        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .put("totp", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "totp")
                                .build())
                        .put("language", "en-US")
                        .build(), true, Collections.<ResponseField.Condition>emptyList()),
        };

        @Nullable
        public final UpdateGuestEmail updateGuestEmail;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * No null check because the root field is optional.
         */
        public Data(@Nullable UpdateGuestEmail updateGuestEmail) {
            this.updateGuestEmail = updateGuestEmail;
        }

        @Nullable
        public UpdateGuestEmail updateGuestEmail() {
            return this.updateGuestEmail;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Null is written as a null object, matching how the Mapper reads it back.
                    writer.writeObject($responseFields[0], updateGuestEmail != null ? updateGuestEmail.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "updateGuestEmail=" + updateGuestEmail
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
                // Equality depends only on the root field, with two null payloads counting as
                // equal.
                return (this.updateGuestEmail == null ? that.updateGuestEmail == null : this.updateGuestEmail.equals(that.updateGuestEmail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With a null payload the hash works out as 1 times 1000003 XOR 0, so every empty
                // Data hashes to 1000003.
                h ^= (updateGuestEmail == null) ? 0 : updateGuestEmail.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Built once per Data.Mapper, and through it the nested UpdateGuestEmail, Data1 and
             * Error mappers as well.
             */
            public final UpdateGuestEmail.Mapper updateGuestEmailFieldMapper = new UpdateGuestEmail.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Delegates to the nested mapper only when the root object is present; otherwise
                // updateGuestEmail stays null.
                final UpdateGuestEmail updateGuestEmail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestEmail>() {
                    @Override
                    public UpdateGuestEmail read(ResponseReader reader) {
                        return updateGuestEmailFieldMapper.map(reader);
                    }
                });
                return new Data(updateGuestEmail);
            }
        }
    }
}
