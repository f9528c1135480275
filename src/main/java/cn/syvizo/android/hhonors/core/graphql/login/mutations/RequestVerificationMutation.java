/*
 * Builds the GraphQL mutation that sends an optional SMSCodeInput to sendSMSCode and reads back
 * the returned form id, mobile, prefix and code. Callers create it through Builder or the
 * constructor, which wraps the input in Variables; Variables supplies both the value map and the
 * marshaller that writes the request's variables. Request bodies come from composeRequestBody, and
 * every parse overload ends in SimpleOperationResponseParser, which uses Data.Mapper and
 * SendSMSCode.Mapper to turn the response into immutable value objects. Those objects marshal
 * themselves back out through the same $responseFields arrays, so each array's order ties reading
 * and writing together.
 */
package cn.syvizo.android.hhonors.core.graphql.login.mutations;

import cn.syvizo.android.hhonors.core.graphql.type.SMSCodeInput;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data fills both the raw and the wrapped type slots of Mutation, which is why wrapData can hand
 * its argument straight back.
 */
public final class RequestVerificationMutation implements Mutation<RequestVerificationMutation.Data, RequestVerificationMutation.Data, RequestVerificationMutation.Variables> {
    /**
     * Fixed literal returned by operationId(); it is not computed from QUERY_DOCUMENT, so editing
     * the document text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "6f2cb7496c20da6c5ec3bd6121c51242b89ee9bb990a1cbf6d9438f26711a35a";

    /**
     * Minified once at class load; the fields selected here must stay in step with
     * SendSMSCode.$responseFields, because the mapper reads exactly those five names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RequestVerification($input:SMSCodeInput) {\n" +
                    "  sendSMSCode(input: $input) {\n" +
                    "    __typename\n" +
                    "    formId\n" +
                    "    mobile\n" +
                    "    prefix\n" +
                    "    code\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * One shared anonymous instance, returned by name() for every mutation object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RequestVerification";
        }
    };

    private final Variables variables;

    /**
     * The Input wrapper itself must be non-null and checkNotNull throws otherwise, but the
     * SMSCodeInput inside it may be null or absent.
     */
    public RequestVerificationMutation(@NonNull Input<SMSCodeInput> input) {
        Utils.checkNotNull(input, "input == null");
        variables = new Variables(input);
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
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper per call; each Data.Mapper also creates its own SendSMSCode.Mapper.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @NonNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // The composer receives this operation, so it can reach the id, document and variables
        // exposed by the accessors above.
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        );
    }

    @NonNull
    @Override
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults to no automatic persisting and includes the full query document in the body.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @NonNull
    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    @Override
    public Response<Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here; the parser uses responseFieldMapper() to build Data from
        // the response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NonNull
    @Override
    public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    @Override
    public Response<Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so the ByteString overloads reuse the
        // BufferedSource path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @NonNull
    @Override
    public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the single optional variable and exposes it both as a map and as a marshaller that
     * writes it.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<SMSCodeInput> input;

        /**
         * Insertion-ordered and transient; it holds at most the one "input" entry.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(Input<SMSCodeInput> input) {
            this.input = input;
            // Absent input leaves the map empty, while Input.fromNullable(null) is defined, so it
            // stores "input" mapped to null; the two cases send different requests.
            if (input.defined) {
                this.valueMap.put("input", input.value);
            }
        }

        public Input<SMSCodeInput> input() {
            return this.input;
        }

        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or remove variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Mirrors the constructor check: absent input is left out of the written
                    // variables entirely, while a defined null is written as an explicit null
                    // object.
                    if (input.defined) {
                        writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
                    }
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map tells Apollo that sendSMSCode's "input" argument takes the value of the
         * operation variable named "input"; the true flag marks the field as nullable.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("sendSMSCode", "sendSMSCode", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final RequestVerificationMutation.SendSMSCode sendSMSCode;

        /**
         * Lazily cached toString and hashCode; two threads may both compute them, but since the
         * fields are final they store the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable SendSMSCode sendSMSCode) {
            this.sendSMSCode = sendSMSCode;
        }

        @Nullable
        public RequestVerificationMutation.SendSMSCode sendSMSCode() {
            return this.sendSMSCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null when the server returned no sendSMSCode object, matching the
                    // field's nullable declaration.
                    writer.writeObject($responseFields[0], sendSMSCode != null ? sendSMSCode.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "sendSMSCode=" + sendSMSCode
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RequestVerificationMutation.Data) {
                RequestVerificationMutation.Data that = (RequestVerificationMutation.Data) o;
                // Null-safe comparison: two Data objects with null sendSMSCode are equal.
                return ((this.sendSMSCode == null) ? (that.sendSMSCode == null) : this.sendSMSCode.equals(that.sendSMSCode));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For a null sendSMSCode the hash is 1 times 1000003 XOR 0, which is 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (sendSMSCode == null) ? 0 : sendSMSCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final RequestVerificationMutation.SendSMSCode.Mapper sendSMSCodeFieldMapper = new RequestVerificationMutation.SendSMSCode.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested reader hands the sub-object to the mapper held in
                // sendSMSCodeFieldMapper rather than creating one per read.
                final RequestVerificationMutation.SendSMSCode sendSMSCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RequestVerificationMutation.SendSMSCode>() {
                    @Override
                    public RequestVerificationMutation.SendSMSCode read(ResponseReader reader) {
                        return sendSMSCodeFieldMapper.map(reader);
                    }
                });
                return new Data(sendSMSCode);
            }
        }
    }

    public static class SendSMSCode {
        /**
         * Only __typename is marked non-optional; the other four strings may be missing or null in
         * the response.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("formId", "formId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String formId;

        @Nullable
        public final String mobile;

        @Nullable
        public final String prefix;

        @Nullable
        public final String code;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public SendSMSCode(@NonNull String __typename, @Nullable String formId, @Nullable String mobile, @Nullable String prefix, @Nullable String code) {
            // A response lacking __typename makes this throw, so the mapper cannot produce a
            // SendSMSCode without it.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.formId = formId;
            this.mobile = mobile;
            this.prefix = prefix;
            this.code = code;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String formId() {
            return this.formId;
        }

        @Nullable
        public String mobile() {
            return this.mobile;
        }

        @Nullable
        public String prefix() {
            return this.prefix;
        }

        @Nullable
        public String code() {
            return this.code;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same index order the Mapper reads, keeping each value paired
                    // with its ResponseField.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], formId);
                    writer.writeString($responseFields[2], mobile);
                    writer.writeString($responseFields[3], prefix);
                    writer.writeString($responseFields[4], code);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SendSMSCode{"
                        + "__typename=" + __typename + ", "
                        + "formId=" + formId + ", "
                        + "mobile=" + mobile + ", "
                        + "prefix=" + prefix + ", "
                        + "code=" + code
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SendSMSCode) {
                SendSMSCode that = (SendSMSCode) o;
                // __typename is guaranteed non-null by the constructor, so it is compared
                // directly; the rest use null-safe checks.
                return this.__typename.equals(that.__typename)
                        && ((this.formId == null) ? (that.formId == null) : this.formId.equals(that.formId))
                        && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile))
                        && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
                        && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing
                // the field's hash, with 0 for a null field, so field order affects the result.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (formId == null) ? 0 : formId.hashCode();
                h *= 1000003;
                h ^= (mobile == null) ? 0 : mobile.hashCode();
                h *= 1000003;
                h ^= (prefix == null) ? 0 : prefix.hashCode();
                h *= 1000003;
                h ^= (code == null) ? 0 : code.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SendSMSCode> {
            @Override
            public SendSMSCode map(ResponseReader reader) {
                // Indexes must match $responseFields; changing the array order without changing
                // these reads would put values into the wrong fields.
                final String __typename = reader.readString($responseFields[0]);
                final String formId = reader.readString($responseFields[1]);
                final String mobile = reader.readString($responseFields[2]);
                final String prefix = reader.readString($responseFields[3]);
                final String code = reader.readString($responseFields[4]);
                return new SendSMSCode(__typename, formId, mobile, prefix, code);
            }
        }
    }

    public static final class Builder {
        /**
         * Starts absent, so build() without calling either setter omits the variable from the
         * request.
         */
        private Input<SMSCodeInput> input = Input.absent();

        public Builder() {
        }

        /**
         * {@link SMSCodeInput}
         */
        public Builder input(@Nullable SMSCodeInput input) {
            // fromNullable marks the input as defined even for null, so passing null here sends an
            // explicit null instead of omitting it.
            this.input = Input.fromNullable(input);
            return this;
        }

        /**
         * {@link SMSCodeInput}
         */
        public Builder inputInput(@NonNull Input<SMSCodeInput> input) {
            // Accepts a prepared Input, which lets a caller pass Input.absent() to leave the
            // variable out; a null wrapper is rejected.
            this.input = Utils.checkNotNull(input, "input == null");
            return this;
        }

        public RequestVerificationMutation build() {
            // The builder keeps its state, so repeated build() calls create mutations sharing the
            // same Input.
            return new RequestVerificationMutation(input);
        }
    }
}
