/*
 * Describes one GraphQL mutation that removes an email entry from a guest record, and gives the
 * Apollo runtime everything it needs to send the mutation and read the reply. A caller builds it
 * through Builder or the constructor. The guest id, email id and optional totp are frozen into a
 * Variables object, which exposes them as a map and also writes them into the request through its
 * marshaller. composeRequestBody hands the operation to the library's request composer, and parse
 * hands the reply to the library's parser, which calls responseFieldMapper to turn the JSON into a
 * tree of Data, DeleteGuestEmail, Data1 list items and an optional Error. Each response class
 * lists its fields once in a static $responseFields array, which its Mapper reads and its
 * marshaller writes in the same index order, and each caches its toString and hashCode after the
 * first call.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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

public final class DeleteGuestEmailMutation implements Mutation<DeleteGuestEmailMutation.Data, DeleteGuestEmailMutation.Data, DeleteGuestEmailMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(). It sits beside QUERY_DOCUMENT and is what the
     * request composer uses when it identifies the operation by id instead of by text.
     */
    public static final String OPERATION_ID = "79ac61786c197e2c056529762fbb12b4c920a17c28dd7295c7f453407c507d47";

    /**
     * The language argument is written into the document as a literal, so every request asks for
     * en-US and no variable can change it. Minifying strips the newlines and indentation before
     * sending. The selection asks for both a data list and an error object, and the response
     * classes below mirror exactly these fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteGuestEmail($guestId: BigInt!, $emailId:Int!, $totp: String) {\n  deleteGuestEmail(guestId: $guestId, emailId: $emailId, totp: $totp, language: \"en-US\") {\n    __typename\n    data {\n      __typename\n      emailId\n      emailAddress\n      preferred\n      validated\n    }\n    error {\n      __typename\n      code\n      context\n      message\n    }\n  }\n}");

    /**
     * Name reported by name(); it matches the operation name inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "deleteGuestEmail";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() always returns the same
     * object.
     */
    private final Variables variables;

    /**
     * Both object arguments are null-checked here, so a null guestId or totp throws
     * NullPointerException before any Variables exist; pass Input.absent() instead of null to
     * leave totp out. emailId is a primitive and is not range-checked, so any int, including 0, is
     * accepted.
     */
    public DeleteGuestEmailMutation(@NonNull Long guestId, int emailId, @NonNull Input<String> totp) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(totp, "totp == null");
        this.variables = new Variables(guestId, emailId, totp);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NonNull
    public ByteString composeRequestBody() {
        // Default form: no automatic persisted query, the full document text included, and the
        // built-in scalar adapters. guestId is written as the custom BIGINT scalar through these
        // adapters, so use an overload that takes ScalarTypeAdapters when a custom mapping for
        // that type is registered.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Both flags go straight to the composer: autoPersistQueries asks it to attach the
        // operation id as a persisted-query hash, and withQueryDocument decides whether the
        // QUERY_DOCUMENT text is sent at all.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @NonNull
    public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    public Response<Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The library parser reads the response envelope and uses responseFieldMapper() for the
        // data part, so changes to the response classes below change what this returns.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NonNull
    public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    public Response<Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a fresh okio Buffer so the ByteString form reuses the streaming
        // parse path above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Variables variables() {
        return this.variables;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper tree is made on each call. Each Mapper holds its child mappers and reuses
        // them for every nested object and list item it reads.
        return new Data.Mapper();
    }

    /**
     * Data is both the raw and the wrapped result type in the Mutation signature, so no conversion
     * is needed.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the arguments one at a time. Only guestId is required, and build() ends in the same
     * constructor checks.
     */
    public static final class Builder {
        /**
         * Stays 0 if emailId(...) is never called, because an int field cannot be unset, and
         * build() does not flag that.
         */
        private int emailId;

        @NonNull
        private Long guestId;

        /**
         * Starts absent, so a builder that never touches totp sends no totp variable at all.
         */
        private Input<String> totp = Input.absent();

        public Builder emailId(int emailId) {
            this.emailId = emailId;
            return this;
        }

        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        /**
         * Input.fromNullable marks the value as defined even when it is null. So totp(null) sends
         * an explicit null for totp, whereas leaving totp absent omits the key entirely.
         */
        public Builder totp(@Nullable String totp) {
            this.totp = Input.fromNullable(totp);
            return this;
        }

        /**
         * Takes an Input directly, so a caller can pass Input.absent() to undo an earlier
         * totp(...) call; the Input itself must not be null.
         */
        public Builder totpInput(@NonNull Input<String> totp) {
            this.totp = Utils.checkNotNull(totp, "totp == null");
            return this;
        }

        /**
         * guestId is checked here as well as in the constructor, so a builder without guestId
         * fails at build time with the message guestId == null.
         */
        public DeleteGuestEmailMutation build() {
            Utils.checkNotNull(this.guestId, "guestId == null");
            return new DeleteGuestEmailMutation(this.guestId, this.emailId, this.totp);
        }
    }

    /**
     * Holds the three arguments and two views of them: valueMap for code that reads variables as a
     * map, and marshaller for writing them into the request JSON. Both views skip totp when its
     * Input is not defined.
     */
    public static final class Variables extends Operation.Variables {
        @NonNull
        private final Long guestId;

        private final int emailId;

        private final Input<String> totp;

        /**
         * LinkedHashMap keeps insertion order, so the map lists guestId, then emailId, then totp.
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public Variables(@NonNull Long guestId, int emailId, Input<String> totp) {
            this.guestId = guestId;
            this.emailId = emailId;
            this.totp = totp;
            this.valueMap.put("guestId", guestId);
            // Boxed so the map holds objects; the value is the same int that the marshaller
            // writes.
            this.valueMap.put("emailId", Integer.valueOf(emailId));
            // Only a defined Input adds the key, but a defined null still adds totp mapped to
            // null, which is not the same as leaving the key out.
            if (totp.defined)
                this.valueMap.put("totp", totp.value);
        }

        @NonNull
        public Long guestId() {
            return this.guestId;
        }

        public int emailId() {
            return this.emailId;
        }

        public Input<String> totp() {
            return this.totp;
        }

        /**
         * Returns a read-only view over the map filled in the constructor; any attempt to modify
         * it throws UnsupportedOperationException.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // guestId goes through the custom-scalar path with CustomType.BIGINT, so its
                    // JSON form depends on the adapter registered for that type.
                    writer.writeCustom("guestId", CustomType.BIGINT, DeleteGuestEmailMutation.Variables.this.guestId);
                    writer.writeInt("emailId", DeleteGuestEmailMutation.Variables.this.emailId);
                    // Uses the same defined test as the constructor, so the written variables and
                    // valueMap always agree on whether totp is present.
                    if (DeleteGuestEmailMutation.Variables.this.totp.defined)
                        writer.writeString("totp", (String)DeleteGuestEmailMutation.Variables.this.totp.value);
                }
            };
        }
    }

    /**
     * Root of the parsed reply: a single nullable deleteGuestEmail object, null when the server
     * sends null for that field.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one root field, its arguments, and that it may be null (the true flag).
         * The argument map refers to the variables by name and repeats the fixed language value,
         * matching QUERY_DOCUMENT. Reading and writing both go through this entry, so it must stay
         * in step with the document.
         */
        public static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("deleteGuestEmail", "deleteGuestEmail", new UnmodifiableMapBuilder(4).put("guestId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "guestId").build()).put("emailId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "emailId").build()).put("totp", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "totp").build()).put("language", "en-US").build(), true, Collections.<ResponseField.Condition>emptyList()) };

        @Nullable
        public final DeleteGuestEmail deleteGuestEmail;

        /**
         * Lazily filled caches for toString and hashCode. volatile makes a filled value visible to
         * other threads, and a race only recomputes the same result, because the fields read are
         * final.
         */
        private volatile transient String $toString;

        private volatile transient int $hashCode;

        private volatile transient boolean $hashCodeMemoized;

        public Data(@Nullable DeleteGuestEmail deleteGuestEmail) {
            this.deleteGuestEmail = deleteGuestEmail;
        }

        @Nullable
        public DeleteGuestEmail deleteGuestEmail() {
            return this.deleteGuestEmail;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Passes null when the child is absent, so the writer records the field as
                    // null instead of calling a marshaller.
                    writer.writeObject(DeleteGuestEmailMutation.Data.$responseFields[0], (DeleteGuestEmailMutation.Data.this.deleteGuestEmail != null) ? DeleteGuestEmailMutation.Data.this.deleteGuestEmail.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Data{deleteGuestEmail=" + this.deleteGuestEmail + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                // Two Data values are equal when both children are null or when the children are
                // equal.
                return (this.deleteGuestEmail == null) ? ((that.deleteGuestEmail == null)) : this.deleteGuestEmail.equals(that.deleteGuestEmail);
            }
            return false;
        }

        /**
         * Starts at 1, multiplies by 1000003, then XORs in the child's hash. With a null child the
         * result is 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.deleteGuestEmail == null) ? 0 : this.deleteGuestEmail.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for the nested object.
             */
            public final DeleteGuestEmailMutation.DeleteGuestEmail.Mapper deleteGuestEmailFieldMapper = new DeleteGuestEmailMutation.DeleteGuestEmail.Mapper();

            public DeleteGuestEmailMutation.Data map(ResponseReader reader) {
                // The ObjectReader only bridges to the nested mapper; whatever readObject returns,
                // null or not, goes straight into Data.
                final DeleteGuestEmailMutation.DeleteGuestEmail deleteGuestEmail = reader.readObject(DeleteGuestEmailMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<DeleteGuestEmail>() {
                    public DeleteGuestEmailMutation.DeleteGuestEmail read(ResponseReader reader) {
                        return deleteGuestEmailFieldMapper.map(reader);
                    }
                });
                return new DeleteGuestEmailMutation.Data(deleteGuestEmail);
            }
        }
    }

    /**
     * Payload of the mutation: a non-null __typename, a non-null data list of email entries, and
     * an optional error. The code treats data and error independently, so a reply can carry
     * entries, an error, or both.
     */
    public static class DeleteGuestEmail {
        /**
         * Index 0 is __typename, 1 is data and 2 is error. The false flags on the first two mean
         * neither may be null. Mapper and marshaller use the same indices, so reordering this
         * array requires changing both.
         */
        public static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()) };

        @NonNull
        public final List<Data1> data;

        @Nullable
        public final Error error;

        private volatile transient String $toString;

        private volatile transient int $hashCode;

        @NonNull
        public final String __typename;

        private volatile transient boolean $hashCodeMemoized;

        /**
         * A null __typename or data list throws NullPointerException here, so a reply that sends
         * data as null fails during mapping instead of yielding an object with a null list.
         */
        public DeleteGuestEmail(@NonNull String __typename, @NonNull List<Data1> data, @Nullable Error error) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.data = (List<Data1>)Utils.checkNotNull(data, "data == null");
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[0], DeleteGuestEmailMutation.DeleteGuestEmail.this.__typename);
                    // Each list item is written through its own marshaller, in the list's order.
                    writer.writeList(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[1], DeleteGuestEmailMutation.DeleteGuestEmail.this.data, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List handed back by the writer is cast to Data1, which holds
                            // as long as it is the this.data passed on the line above.
                            for (Data1 $item : (List<Data1>) items)
                                listItemWriter.writeObject($item.marshaller());
                        }
                    });
                    writer.writeObject(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[2], (DeleteGuestEmailMutation.DeleteGuestEmail.this.error != null) ? DeleteGuestEmailMutation.DeleteGuestEmail.this.error.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "DeleteGuestEmail{__typename=" + this.__typename + ", data=" + this.data + ", error=" + this.error + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof DeleteGuestEmail) {
                DeleteGuestEmail that = (DeleteGuestEmail)o;
                // __typename and data are compared directly because the constructor rules out null
                // for both; only error needs the null-aware check. List.equals compares items in
                // order, so the same entries in a different order are not equal.
                return (this.__typename.equals(that.__typename) && this.data.equals(that.data) && ((this.error == null) ? (that.error == null) : this.error.equals(that.error)));
            }
            return false;
        }

        /**
         * Same scheme as Data, folding three fields in order. A null error contributes 0 at the
         * last XOR step, matching how equals treats two null errors as equal.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.data.hashCode();
                h *= 1000003;
                h ^= (this.error == null) ? 0 : this.error.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<DeleteGuestEmail> {
            public final DeleteGuestEmailMutation.Data1.Mapper data1FieldMapper = new DeleteGuestEmailMutation.Data1.Mapper();

            public final DeleteGuestEmailMutation.Error.Mapper errorFieldMapper = new DeleteGuestEmailMutation.Error.Mapper();

            /**
             * Reads the fields in $responseFields order: __typename, then the data list, then the
             * optional error.
             */
            public DeleteGuestEmailMutation.DeleteGuestEmail map(ResponseReader reader) {
                String __typename = reader.readString(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[0]);
                // Each list element is read as an object and mapped by the shared
                // data1FieldMapper, giving one Data1 per element in the order received.
                List<Data1> data = reader.readList(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[1], new ResponseReader.ListReader<DeleteGuestEmailMutation.Data1>() {
                    public DeleteGuestEmailMutation.Data1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.<DeleteGuestEmailMutation.Data1>readObject(new ResponseReader.ObjectReader<DeleteGuestEmailMutation.Data1>() {
                            public DeleteGuestEmailMutation.Data1 read(ResponseReader reader) {
                                return DeleteGuestEmailMutation.DeleteGuestEmail.Mapper.this.data1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                final DeleteGuestEmailMutation.Error error = reader.readObject(DeleteGuestEmailMutation.DeleteGuestEmail.$responseFields[2], new ResponseReader.ObjectReader<Error>() {
                    public DeleteGuestEmailMutation.Error read(ResponseReader reader) {
                        return DeleteGuestEmailMutation.DeleteGuestEmail.Mapper.this.errorFieldMapper.map(reader);
                    }
                });
                // A null data list from the reader reaches the constructor and throws there.
                return new DeleteGuestEmailMutation.DeleteGuestEmail(__typename, data, error);
            }
        }
    }

    /**
     * Error block carried inside the payload. Every field except __typename may be null, so
     * callers must null-check code, context and message.
     */
    public static class Error {
        /**
         * Order is __typename, code, context, message. The true flags on the last three allow
         * nulls, which is why code is read as a boxed Integer.
         */
        public static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()) };

        @NonNull
        public final String __typename;

        @Nullable
        public final Integer code;

        @Nullable
        public final String context;

        @Nullable
        public final String message;

        private volatile transient String $toString;

        private volatile transient int $hashCode;

        private volatile transient boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the other three are stored as given, null included.
         */
        public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context, @Nullable String message) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DeleteGuestEmailMutation.Error.$responseFields[0], DeleteGuestEmailMutation.Error.this.__typename);
                    // code is passed boxed, so a null code is written as null, not as 0.
                    writer.writeInt(DeleteGuestEmailMutation.Error.$responseFields[1], DeleteGuestEmailMutation.Error.this.code);
                    writer.writeString(DeleteGuestEmailMutation.Error.$responseFields[2], DeleteGuestEmailMutation.Error.this.context);
                    writer.writeString(DeleteGuestEmailMutation.Error.$responseFields[3], DeleteGuestEmailMutation.Error.this.message);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Error{__typename=" + this.__typename + ", code=" + this.code + ", context=" + this.context + ", message=" + this.message + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Error) {
                Error that = (Error)o;
                // Each optional field is compared null-aware, so two errors with the same
                // __typename and all three optional fields null are equal.
                return (this.__typename.equals(that.__typename) && ((this.code == null) ? (that.code == null) : this.code.equals(that.code)) && ((this.context == null) ? (that.context == null) : this.context.equals(that.context)) && ((this.message == null) ? (that.message == null) : this.message.equals(that.message)));
            }
            return false;
        }

        /**
         * Four fields are folded as in Data. A null code adds 0 at its XOR step, and so does a
         * code of 0, because Integer 0 also hashes to 0; equals still tells those two apart.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.code == null) ? 0 : this.code.hashCode();
                h *= 1000003;
                h ^= (this.context == null) ? 0 : this.context.hashCode();
                h *= 1000003;
                h ^= (this.message == null) ? 0 : this.message.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Error> {
            /**
             * Reads the four fields in array order and builds the Error; a missing __typename
             * makes the constructor throw.
             */
            public DeleteGuestEmailMutation.Error map(ResponseReader reader) {
                String __typename = reader.readString(DeleteGuestEmailMutation.Error.$responseFields[0]);
                Integer code = reader.readInt(DeleteGuestEmailMutation.Error.$responseFields[1]);
                String context = reader.readString(DeleteGuestEmailMutation.Error.$responseFields[2]);
                String message = reader.readString(DeleteGuestEmailMutation.Error.$responseFields[3]);
                return new DeleteGuestEmailMutation.Error(__typename, code, context, message);
            }
        }
    }

    /**
     * One email entry in the payload's data list: its id, address, preferred flag and optional
     * validated flag.
     */
    public static class Data1 {
        /**
         * Order is __typename, emailId, emailAddress, preferred, validated. emailAddress and
         * preferred are marked non-null, while emailId and validated may be null.
         */
        public static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("emailId", "emailId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("emailAddress", "emailAddress", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("validated", "validated", null, true, Collections.<ResponseField.Condition>emptyList()) };

        @Nullable
        public final Integer emailId;

        @NonNull
        public final String emailAddress;

        /**
         * A primitive, matching the non-null declaration above, so there is no way to hold a
         * missing preferred value.
         */
        public final boolean preferred;

        @Nullable
        public final Boolean validated;

        private volatile transient String $toString;

        private volatile transient int $hashCode;

        @NonNull
        public final String __typename;

        private volatile transient boolean $hashCodeMemoized;

        /**
         * __typename and emailAddress are null-checked. emailId and validated may be null, and
         * preferred cannot be null because it is a primitive.
         */
        public Data1(@NonNull String __typename, @Nullable Integer emailId, @NonNull String emailAddress, boolean preferred, @Nullable Boolean validated) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.emailId = emailId;
            this.emailAddress = (String)Utils.checkNotNull(emailAddress, "emailAddress == null");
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DeleteGuestEmailMutation.Data1.$responseFields[0], DeleteGuestEmailMutation.Data1.this.__typename);
                    writer.writeInt(DeleteGuestEmailMutation.Data1.$responseFields[1], DeleteGuestEmailMutation.Data1.this.emailId);
                    writer.writeString(DeleteGuestEmailMutation.Data1.$responseFields[2], DeleteGuestEmailMutation.Data1.this.emailAddress);
                    // Boxed only to fit writeBoolean's Boolean parameter; Boolean.valueOf never
                    // returns null, so the written value is never null.
                    writer.writeBoolean(DeleteGuestEmailMutation.Data1.$responseFields[3], Boolean.valueOf(DeleteGuestEmailMutation.Data1.this.preferred));
                    writer.writeBoolean(DeleteGuestEmailMutation.Data1.$responseFields[4], DeleteGuestEmailMutation.Data1.this.validated);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Data1{__typename=" + this.__typename + ", emailId=" + this.emailId + ", emailAddress=" + this.emailAddress + ", preferred=" + this.preferred + ", validated=" + this.validated + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data1) {
                Data1 that = (Data1)o;
                // preferred is compared with == as a primitive, while the two nullable boxed
                // fields use the null-aware form.
                return (this.__typename.equals(that.__typename) && ((this.emailId == null) ? (that.emailId == null) : this.emailId.equals(that.emailId)) && this.emailAddress.equals(that.emailAddress) && this.preferred == that.preferred && ((this.validated == null) ? (that.validated == null) : this.validated.equals(that.validated)));
            }
            return false;
        }

        /**
         * preferred is hashed through Boolean.hashCode, which gives 1231 for true and 1237 for
         * false. Multiplying by the odd constant 1000003 and XORing the later fields are both
         * reversible steps on an int. So two entries that differ only in preferred always get
         * different hashes.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.emailId == null) ? 0 : this.emailId.hashCode();
                h *= 1000003;
                h ^= this.emailAddress.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.preferred).hashCode();
                h *= 1000003;
                h ^= (this.validated == null) ? 0 : this.validated.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data1> {
            public DeleteGuestEmailMutation.Data1 map(ResponseReader reader) {
                String __typename = reader.readString(DeleteGuestEmailMutation.Data1.$responseFields[0]);
                Integer emailId = reader.readInt(DeleteGuestEmailMutation.Data1.$responseFields[1]);
                String emailAddress = reader.readString(DeleteGuestEmailMutation.Data1.$responseFields[2]);
                // readBoolean returns a Boolean and booleanValue() unboxes it, so a null preferred
                // in the reply throws NullPointerException here, before the constructor runs.
                boolean preferred = reader.readBoolean(DeleteGuestEmailMutation.Data1.$responseFields[3]).booleanValue();
                // validated stays boxed, so a null from the server is kept as null.
                Boolean validated = reader.readBoolean(DeleteGuestEmailMutation.Data1.$responseFields[4]);
                return new DeleteGuestEmailMutation.Data1(__typename, emailId, emailAddress, preferred, validated);
            }
        }
    }
}
