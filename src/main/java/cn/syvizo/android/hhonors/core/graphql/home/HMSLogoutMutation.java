/*
 * Describes one GraphQL logout mutation for the Apollo client. It holds the required input
 * variable and supplies the query text and identifier used to build the request body. It also
 * turns the server's JSON reply into an immutable Data tree. A caller builds an instance with the
 * constructor or the Builder; the runtime calls composeRequestBody to send it, then parse, which
 * reads the reply through SimpleOperationResponseParser and the Mapper that responseFieldMapper
 * returns. Data.Mapper hands the nested hmsLogout object to HmsLogout.Mapper, and each class's
 * $responseFields array is the one field list that its mapper and its marshaller both index by
 * position.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.HMSLogoutInput;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class HMSLogoutMutation implements Mutation<HMSLogoutMutation.Data, HMSLogoutMutation.Data, HMSLogoutMutation.Variables> {
    /**
     * Identifier of this operation. operationId returns an identical literal rather than this
     * constant, so an edit to one must be copied to the other.
     */
    public static final String OPERATION_ID = "88239c18468d555e8bc56281cec99ee785c47b011ff1359b0c8ff4b4c2eecfc8";
    /**
     * Minified once, at class load. The selection asks for __typename and deviceId, which must
     * match HmsLogout.$responseFields, because the mapper reads exactly those keys.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation HMSLogoutMutation($input: HMSLogoutInput!) {\n  hmsLogout(input: $input) {\n    __typename\n    deviceId\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "HMSLogoutMutation";
        }
    };
    private final HMSLogoutMutation.Variables variables;

    /**
     * Fails with "input == null" before any Variables object exists, so every instance carries a
     * non-null input.
     */
    public HMSLogoutMutation(@NonNull HMSLogoutInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new HMSLogoutMutation.Variables(input);
    }

    @Override
    public String operationId() {
        return "88239c18468d555e8bc56281cec99ee785c47b011ff1359b0c8ff4b4c2eecfc8";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public HMSLogoutMutation.Variables variables() {
        return this.variables;
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Matching the parameter names of the three-argument overload, this passes
        // autoPersistQueries false and withQueryDocument true, so the full query text goes into
        // the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody() {
        // Same defaults as above, but with ScalarTypeAdapters.DEFAULT, so no custom scalar
        // adapters apply on this path.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HMSLogoutMutation.Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HMSLogoutMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
        // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<HMSLogoutMutation.Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a fresh Okio Buffer, which is a BufferedSource, so every parse
        // overload ends in the two-argument BufferedSource version.
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HMSLogoutMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<HMSLogoutMutation.Data> responseFieldMapper() {
        // Returns a new mapper on each call, and each one holds its own child HmsLogout.Mapper.
        return new HMSLogoutMutation.Data.Mapper();
    }

    @Override
    public HMSLogoutMutation.Data wrapData(HMSLogoutMutation.Data data) {
        // Data is both the raw and the wrapped result type, so the value passes through unchanged.
        return data;
    }

    public static HMSLogoutMutation.Builder builder() {
        return new HMSLogoutMutation.Builder();
    }

    /**
     * Mutable helper for building the mutation. Its input starts null despite the annotation, and
     * build() fails with "input == null" until input() has been given a non-null value.
     */
    public static final class Builder {
        @NonNull
        private HMSLogoutInput input;

        public Builder() {
        }

        public HMSLogoutMutation.Builder input(@NonNull HMSLogoutInput input) {
            this.input = input;
            return this;
        }

        public HMSLogoutMutation build() {
            Utils.checkNotNull(this.input, "input == null");
            return new HMSLogoutMutation(this.input);
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered map that backs valueMap(), and transient keeps it out of Java
         * serialization. Its single key "input" must match the $input variable named in
         * QUERY_DOCUMENT.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        @NonNull
        private final HMSLogoutInput input;

        public Variables(@NonNull HMSLogoutInput input) {
            super();
            this.input = input;
            this.valueMap.put("input", input);
        }

        @NonNull
        public HMSLogoutInput input() {
            return this.input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so entries can only be added in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the variable under the same "input" key. The nested shape comes from
                    // the input object's own marshaller.
                    writer.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Declares one required object field. The argument map {input: {kind: Variable,
         * variableName: input}} binds the field's input argument to the operation variable of that
         * name. Index 0 is read by both the marshaller and the Mapper.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("hmsLogout", "hmsLogout", (new UnmodifiableMapBuilder(1)).put("input", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.emptyList())};
        @NonNull
        public final HMSLogoutMutation.HmsLogout hmsLogout;
        /**
         * Lazily filled caches, marked volatile so a value written by one thread is seen by
         * others. Two racing threads may both compute a value, but they get the same result from
         * the final fields.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@NonNull HMSLogoutMutation.HmsLogout hmsLogout) {
            // Rejects a null child with "hmsLogout == null", so a Data object always wraps a
            // result.
            this.hmsLogout = Utils.checkNotNull(hmsLogout, "hmsLogout == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the child under $responseFields[0] and leaves its contents to
                    // HmsLogout's marshaller.
                    writer.writeObject(HMSLogoutMutation.Data.$responseFields[0], HMSLogoutMutation.Data.this.hmsLogout.marshaller());
                }
            };
        }

        @NonNull
        public HMSLogoutMutation.HmsLogout hmsLogout() {
            return this.hmsLogout;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{hmsLogout=" + this.hmsLogout + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HMSLogoutMutation.Data) {
                    HMSLogoutMutation.Data that = (HMSLogoutMutation.Data)o;
                    return this.hmsLogout.equals(that.hmsLogout);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // With h starting at 1, the result is 1000003 ^ hmsLogout.hashCode(). For example,
                // a child hash of 0 gives 1000003.
                h *= 1000003;
                h ^= this.hmsLogout.hashCode();
                // The hash is stored before the flag is set. Because both are volatile, a thread
                // that sees the flag as true also sees the stored hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HMSLogoutMutation.Data> {
            /**
             * One child mapper, reused for every Data this Mapper builds.
             */
            public final HMSLogoutMutation.HmsLogout.Mapper hmsLogoutFieldMapper = new HMSLogoutMutation.HmsLogout.Mapper();

            public Mapper() {
            }

            @Override
            public HMSLogoutMutation.Data map(ResponseReader reader) {
                ResponseField responseField = HMSLogoutMutation.Data.$responseFields[0];
                // readObject gives the callback a reader scoped to the hmsLogout object, and the
                // callback passes it to the child mapper.
                HMSLogoutMutation.HmsLogout hmsLogout = reader.readObject(responseField, new ResponseReader.ObjectReader<HMSLogoutMutation.HmsLogout>() {
                    @Override
                    public HMSLogoutMutation.HmsLogout read(ResponseReader reader) {
                        return Mapper.this.hmsLogoutFieldMapper.map(reader);
                    }
                });
                return new HMSLogoutMutation.Data(hmsLogout);
            }
        }
    }

    public static class HmsLogout {
        /**
         * Order matters: index 0 is the string __typename and index 1 is the required deviceId,
         * typed as CustomType.ID. The marshaller and the Mapper both read by these indexes.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("deviceId", "deviceId", null, false, CustomType.ID, Collections.emptyList())};
        @NonNull
        public final String __typename;
        @NonNull
        public final String deviceId;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public HmsLogout(@NonNull String __typename, @NonNull String deviceId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.deviceId = Utils.checkNotNull(deviceId, "deviceId == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(HMSLogoutMutation.HmsLogout.$responseFields[0], HMSLogoutMutation.HmsLogout.this.__typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, which is
                    // what forCustomType produced at index 1.
                    writer.writeCustom((ResponseField.CustomTypeField)HMSLogoutMutation.HmsLogout.$responseFields[1], HMSLogoutMutation.HmsLogout.this.deviceId);
                }
            };
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String deviceId() {
            return this.deviceId;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "HmsLogout{__typename=" + this.__typename + ", " + "deviceId=" + this.deviceId + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HMSLogoutMutation.HmsLogout) {
                    HMSLogoutMutation.HmsLogout that = (HMSLogoutMutation.HmsLogout)o;
                    return this.__typename.equals(that.__typename) && this.deviceId.equals(that.deviceId);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // For two fields, h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ deviceIdHash, so
                // swapping the two values usually changes the result.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.deviceId.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HMSLogoutMutation.HmsLogout> {
            public Mapper() {
            }

            @Override
            public HMSLogoutMutation.HmsLogout map(ResponseReader reader) {
                String __typename = reader.readString(HMSLogoutMutation.HmsLogout.$responseFields[0]);
                // The cast assumes the adapter for CustomType.ID yields a String; any other type
                // fails here with a ClassCastException.
                String deviceId = (String)reader.readCustomType((ResponseField.CustomTypeField)HMSLogoutMutation.HmsLogout.$responseFields[1]);
                // The constructor rejects null for either value, so an HmsLogout always has both.
                return new HMSLogoutMutation.HmsLogout(__typename, deviceId);
            }
        }
    }
}
