/*
 * Defines a GraphQL mutation that deletes one phone entry for a guest and turns the server's reply
 * into immutable value objects. A caller fills a Builder or calls the constructor, which checks
 * guestId and the totp Input and stores them in a Variables object. composeRequestBody then
 * serialises QUERY_DOCUMENT with those variables; the language argument is fixed inside the
 * document. parse feeds the reply through SimpleOperationResponseParser into Data.Mapper, which
 * descends through the DeleteGuestPhone, Data1, Error, Notification and Notification1 mappers,
 * each reading fields by index from its own $responseFields array. Every value type also has a
 * marshaller that writes the same fields back in the same order, and lazily cached toString and
 * hashCode.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneType;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Ties the operation text, its variables and its response mappers together for the Apollo runtime;
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its argument
 * unchanged.
 */
public final class DeleteGuestPhoneMutation implements Mutation<DeleteGuestPhoneMutation.Data, DeleteGuestPhoneMutation.Data, DeleteGuestPhoneMutation.Variables> {
    /**
     * Returned by operationId and available to OperationRequestBodyComposer as an identifier for
     * this operation alongside or instead of the document text.
     */
    public static final String OPERATION_ID = "7e90602b0d1a4fd1dfaae19fd7b4fc26339800d946bbd70e78df70661519ebe4";
    /**
     * Minified once at class load. It declares guestId as a required BigInt, phoneId as a required
     * Int and totp as an optional String, and hard-codes language "en-US". The selection set must
     * match the $responseFields arrays below, because the mappers read exactly those keys by
     * index.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteGuestPhone($guestId: BigInt!, $phoneId: Int!, $totp: String) {\n  deleteGuestPhone(guestId: $guestId, phoneId: $phoneId, totp: $totp, language: \"en-US\") {\n    __typename\n    data {\n      __typename\n      phoneId\n      phoneType\n      phoneNumber\n      preferred\n      validated\n    }\n    error {\n      __typename\n      code\n      context\n      message\n      notifications {\n        __typename\n        code\n        fields\n        message\n      }\n    }\n    notifications {\n      __typename\n      message\n      title\n    }\n  }\n}");
    /**
     * Anonymous singleton returned by name(); its value matches the operation name inside
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "deleteGuestPhone";
        }
    };
    /**
     * Built once in the constructor and never replaced, so every request body composed from this
     * mutation uses the same Variables instance.
     */
    private final Variables variables;

    /**
     * Holds the three inputs in two forms: typed fields for the getters and marshaller(), and
     * valueMap for code that reads variables as a map. Both forms follow one rule for totp: it
     * appears only when its Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * An Input rather than a plain String, so an absent totp (left out of the request) can be
         * told apart from a defined one, including a defined null.
         */
        private final Input<String> totp;
        /**
         * Insertion-ordered, so valueMap() lists guestId, phoneId, then totp, the same order
         * marshaller() writes them. Marked transient, so Java serialisation skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        @NonNull
        private final Long guestId;
        /**
         * Primitive int, so there is no null case here; a Builder whose phoneId setter is never
         * called passes 0.
         */
        private final int phoneId;


        /**
         * Returns a fresh marshaller on each call. It reads the fields through Variables.this at
         * marshal time, writing guestId and phoneId every time and totp only when its Input is
         * defined.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // guestId goes through the BIGINT custom-scalar path, so its encoding comes
                    // from the scalar adapters attached to the writer, not from a plain number
                    // write.
                    writer.writeCustom("guestId", CustomType.BIGINT, Variables.this.guestId);
                    // Boxed only because writeInt takes an Integer; the primitive field can never
                    // be null at this point.
                    writer.writeInt("phoneId", Integer.valueOf(Variables.this.phoneId));
                    // An undefined Input leaves the totp key out entirely; a defined Input whose
                    // value is null still writes the key, with a null value.
                    if (Variables.this.totp.defined) {
                        writer.writeString("totp", (String) Variables.this.totp.value);
                    }
                }
            };
        }


        @NonNull
        public Long guestId() {
            return this.guestId;
        }

        public int phoneId() {
            return this.phoneId;
        }

        public Input<String> totp() {
            return this.totp;
        }

        /**
         * Expects a non-null totp Input, since totp.defined is read without a check; the outer
         * constructor verifies both guestId and totp before calling this.
         */
        public Variables(@NonNull Long guestId, int phoneId, Input<String> totp) {
            this.guestId = guestId;
            this.phoneId = phoneId;
            this.totp = totp;
            // Fills valueMap in the same order and with the same totp rule as marshaller(), so the
            // map view and the written variables agree.
            this.valueMap.put("guestId", guestId);
            this.valueMap.put("phoneId", Integer.valueOf(phoneId));
            if (totp.defined) {
                this.valueMap.put("totp", totp.value);
            }
        }

        /**
         * Wraps the map read-only, so callers can read the entries but cannot add or remove any.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }




    /**
     * Fluent, mutable helper in which each setter returns this. Nothing is validated until
     * build(), so setters may be called in any order or repeated, and the last call wins.
     */
    public static final class Builder {
        /**
         * Starts absent, so a mutation built without any totp call leaves totp out of the request.
         */
        private Input<String> totp = Input.absent();
        @NonNull
        private Long guestId;
        /**
         * Stays 0 if phoneId() is never called; build() passes whatever value is here.
         */
        private int phoneId;

        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        public Builder phoneId(int phoneId) {
            this.phoneId = phoneId;
            return this;
        }

        /**
         * Input.fromNullable marks the value as defined even when totp is null, so totp(null)
         * sends an explicit null rather than dropping the field.
         */
        public Builder totp(@Nullable String totp) {
            this.totp = Input.fromNullable(totp);
            return this;
        }

        /**
         * Accepts a ready-made Input, so passing Input.absent() brings back the omitted state. A
         * null Input is rejected here at once, not later at build().
         */
        public Builder totpInput(@NonNull Input<String> totp) {
            this.totp = (Input) Utils.checkNotNull(totp, "totp == null");
            return this;
        }

        /**
         * Only guestId needs checking here: totp starts absent and both of its setters keep it
         * non-null. The constructor then repeats both checks.
         */
        public DeleteGuestPhoneMutation build() {
            Utils.checkNotNull(this.guestId, "guestId == null");
            return new DeleteGuestPhoneMutation(this.guestId, this.phoneId, this.totp);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Entry point for callers that skip the Builder. Each check throws a NullPointerException
     * carrying its message before any Variables object is created.
     */
    public DeleteGuestPhoneMutation(@NonNull Long guestId, int phoneId, @NonNull Input<String> totp) {
        Utils.checkNotNull(guestId, "guestId == null");
        Utils.checkNotNull(totp, "totp == null");
        this.variables = new Variables(guestId, phoneId, totp);
    }

    /**
     * Returns the fixed identifier declared in OPERATION_ID.
     */
    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity mapping, because Data is used as both the parsed and the wrapped result type.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Returns the single Variables instance built in the constructor.
     */
    public Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new Data.Mapper, whose field initialiser in turn builds the nested
     * DeleteGuestPhone mapper chain.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Produces a body that carries the full document text and does not ask for automatic persisted
     * queries. The supplied adapters are handed to the composer for custom scalars such as
     * guestId's BIGINT.
     */
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Lets the caller choose whether to request automatic persisted queries and whether to include
     * the document text; the other composeRequestBody overloads fix these at false and true.
     */
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every parse overload ends up here. The parser reads the JSON reply, passes its data object
     * through responseFieldMapper() and returns the mapped result inside a Response.
     */
    @NonNull
    public Response<Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Parses with ScalarTypeAdapters.DEFAULT. The response selection holds only strings, ints,
     * booleans and lists, so no custom scalar is read on this path.
     */
    @NonNull
    public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same as the adapter overload, but ScalarTypeAdapters.DEFAULT becomes the set consulted for
     * the BIGINT guestId variable.
     */
    @NonNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
     */
    @NonNull
    public Response<Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @NonNull
    public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the response, holding the single nullable deleteGuestPhone object. Apart from the
     * lazily cached toString and hashCode values, instances do not change after construction.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry at index 0, read by Mapper and written by marshaller(). Its argument map
         * mirrors QUERY_DOCUMENT: guestId, phoneId and totp are Variable references resolved by
         * name, while language is the literal "en-US". The true flag marks the field optional,
         * which is why deleteGuestPhone may be null.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("deleteGuestPhone", "deleteGuestPhone", new UnmodifiableMapBuilder(4).put("guestId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "guestId").build()).put("phoneId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "phoneId").build()).put("totp", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "totp").build()).put("language", "en-US").build(), true, Collections.emptyList())};
        @Nullable
        public final DeleteGuestPhone deleteGuestPhone;
        /**
         * Cache slots for hashCode(). The flag is set only after the value is stored, and both are
         * volatile, so a thread that sees the flag set also sees the stored hash.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Creates its child mapper once and reuses it for every object it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final DeleteGuestPhone.Mapper deleteGuestPhoneFieldMapper = new DeleteGuestPhone.Mapper();

            public Data map(ResponseReader reader) {
                // The anonymous reader hands the nested object to the shared child mapper; its
                // result becomes the only constructor argument below.
                DeleteGuestPhone deleteGuestPhone = (DeleteGuestPhone) reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<DeleteGuestPhone>() {
                    public DeleteGuestPhone read(ResponseReader reader) {
                        return Mapper.this.deleteGuestPhoneFieldMapper.map(reader);
                    }
                });
                return new Data(deleteGuestPhone);
            }
        }

        /**
         * Writes a null object when deleteGuestPhone is null rather than calling marshaller() on
         * it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data.$responseFields[0], Data.this.deleteGuestPhone != null ? Data.this.deleteGuestPhone.marshaller() : null);
                }
            };
        }

        public Data(@Nullable DeleteGuestPhone deleteGuestPhone) {
            this.deleteGuestPhone = deleteGuestPhone;
        }

        @Nullable
        public DeleteGuestPhone deleteGuestPhone() {
            return this.deleteGuestPhone;
        }

        /**
         * Built on the first call and then returned from the cache.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{deleteGuestPhone=" + this.deleteGuestPhone + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both hold null or when their deleteGuestPhone values are
         * equal; any argument that is not a Data, null included, gives false.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                DeleteGuestPhone deleteGuestPhone = ((Data) o).deleteGuestPhone;
                DeleteGuestPhone deleteGuestPhone2 = deleteGuestPhone();
                if (deleteGuestPhone2 != null ? deleteGuestPhone2.equals(deleteGuestPhone) : deleteGuestPhone == null) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Computes the hash once and caches it; later calls skip straight to the stored value.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int i2 = 0;
                DeleteGuestPhone deleteGuestPhone = deleteGuestPhone();
                if (deleteGuestPhone != null) {
                    i2 = deleteGuestPhone.hashCode();
                }
                // Example: with a null deleteGuestPhone, i2 stays 0 and the cached hash is 0 ^
                // 1000003 = 1000003.
                this.$hashCode = i2 ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The mutation's payload: a required __typename, a non-null list of phone records (Data1), an
     * optional Error and a non-null list of Notification1 messages.
     */
    public static class DeleteGuestPhone {
        /**
         * Index order is the contract here: Mapper passes the results for indexes 0 to 3 to the
         * constructor in this order, and marshaller() writes them in the same order. data and
         * notifications are flagged non-optional, matching the constructor's null checks.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("data", "data", null, false, Collections.emptyList()), ResponseField.forObject("error", "error", null, true, Collections.emptyList()), ResponseField.forList("notifications", "notifications", null, false, Collections.emptyList())};
        @Nullable
        public final Error error;
        @NonNull
        public final List<Notification1> notifications;
        @NonNull
        public final List<Data1> data;
        @NonNull
        public final String __typename;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * Builds its three child mappers once; every list element and the error object reuse them.
         */
        public static final class Mapper implements ResponseFieldMapper<DeleteGuestPhone> {
            public final Data1.Mapper data1FieldMapper = new Data1.Mapper();
            public final Error.Mapper errorFieldMapper = new Error.Mapper();
            public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

            /**
             * Reads the four fields in index order and passes them positionally to the
             * constructor, so the argument order must follow $responseFields.
             */
            public DeleteGuestPhone map(ResponseReader reader) {
                // Each element of the data list is read as an object and mapped by
                // data1FieldMapper; the notifications list below follows the same pattern with
                // notification1FieldMapper.
                return new DeleteGuestPhone(reader.readString(DeleteGuestPhone.$responseFields[0]), reader.readList(DeleteGuestPhone.$responseFields[1], new ResponseReader.ListReader<Data1>() {
                    public Data1 read(ResponseReader.ListItemReader listItemReader) {
                        return (Data1) listItemReader.readObject(new ResponseReader.ObjectReader<Data1>() {
                            public Data1 read(ResponseReader reader) {
                                return Mapper.this.data1FieldMapper.map(reader);
                            }
                        });
                    }
                }), (Error) reader.readObject(DeleteGuestPhone.$responseFields[2], new ResponseReader.ObjectReader<Error>() {
                    public Error read(ResponseReader reader) {
                        return Mapper.this.errorFieldMapper.map(reader);
                    }
                }), reader.readList(DeleteGuestPhone.$responseFields[3], new ResponseReader.ListReader<Notification1>() {
                    public Notification1 read(ResponseReader.ListItemReader listItemReader) {
                        return (Notification1) listItemReader.readObject(new ResponseReader.ObjectReader<Notification1>() {
                            public Notification1 read(ResponseReader reader) {
                                return Mapper.this.notification1FieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * Writes __typename, data, error and notifications in $responseFields order; each list
         * writer walks the items and hands every element to that element's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DeleteGuestPhone.$responseFields[0], DeleteGuestPhone.this.__typename);
                    // The writer passes the list back to the callback untyped, hence the cast to
                    // List<Data1> inside.
                    writer.writeList(DeleteGuestPhone.$responseFields[1], DeleteGuestPhone.this.data, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Data1 phoneData : (List<Data1>) items) {
                                listItemWriter.writeObject(phoneData.marshaller());
                            }
                        }
                    });
                    // A null error is written as a null object instead of being dereferenced.
                    ResponseField responseField = DeleteGuestPhone.$responseFields[2];
                    Error error = DeleteGuestPhone.this.error;
                    writer.writeObject(responseField, error != null ? error.marshaller() : null);
                    writer.writeList(DeleteGuestPhone.$responseFields[3], DeleteGuestPhone.this.notifications, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Notification1 notification : (List<Notification1>) items) {
                                listItemWriter.writeObject(notification.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Rejects a null __typename, data or notifications with a NullPointerException carrying
         * the given message; error alone may be null.
         */
        public DeleteGuestPhone(@NonNull String __typename, @NonNull List<Data1> data, @Nullable Error error, @NonNull List<Notification1> notifications) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.data = (List) Utils.checkNotNull(data, "data == null");
            this.error = error;
            this.notifications = (List) Utils.checkNotNull(notifications, "notifications == null");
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

        @NonNull
        public List<Notification1> notifications() {
            return this.notifications;
        }

        /**
         * Cached after the first call; the text embeds the toString output of the lists and of the
         * error object.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append("DeleteGuestPhone{__typename=").append(this.__typename).append(", data=").append(this.data).append(", error=").append(this.error).append(", notifications=");
                this.$toString = append.append(this.notifications).append("}").toString();
            }
            return this.$toString;
        }

        /**
         * Compares all four fields: error null-safely, and the other three directly, because the
         * constructor guarantees they are non-null.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteGuestPhone) {
                DeleteGuestPhone that = (DeleteGuestPhone) o;
                if (this.__typename.equals(that.__typename) && this.data.equals(that.data) && (this.error != null ? this.error.equals(that.error) : that.error == null) && this.notifications.equals(that.notifications)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the fields in order: start from the __typename hash ^ 1000003, then for
                // each later field multiply by 1000003 and xor in its hash, using 0 for a null
                // error.
                int hashCode = ((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.data.hashCode()) * 1000003) ^ (this.error == null ? 0 : this.error.hashCode())) * 1000003) ^ this.notifications.hashCode();
                this.$hashCode = hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One phone record from the payload's data list.
     */
    public static class Data1 {
        /**
         * phoneId and validated are the only optional entries; __typename, phoneType, phoneNumber
         * and preferred are required. phoneType travels as a string, written through rawValue()
         * and read back through GuestPhoneType.safeValueOf.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("phoneId", "phoneId", null, true, Collections.emptyList()), ResponseField.forString("phoneType", "phoneType", null, false, Collections.emptyList()), ResponseField.forString("phoneNumber", "phoneNumber", null, false, Collections.emptyList()), ResponseField.forBoolean("preferred", "preferred", null, false, Collections.emptyList()), ResponseField.forBoolean("validated", "validated", null, true, Collections.emptyList())};
        @Nullable
        public final Integer phoneId;
        @NonNull
        public final String phoneNumber;
        public final boolean preferred;
        @NonNull
        public final GuestPhoneType phoneType;
        @Nullable
        public final Boolean validated;
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Data1> {
            /**
             * Reads the fields in index order, converting phoneType from its string form before
             * building the record.
             */
            public Data1 map(ResponseReader reader) {
                GuestPhoneType valueOf;
                String readString = reader.readString(Data1.$responseFields[0]);
                Integer readInt = reader.readInt(Data1.$responseFields[1]);
                String readString2 = reader.readString(Data1.$responseFields[2]);
                // A null phoneType string leaves valueOf null, which the constructor then rejects
                // with its null check.
                if (readString2 != null) {
                    valueOf = GuestPhoneType.safeValueOf(readString2);
                } else {
                    valueOf = null;
                }
                // preferred is unboxed with booleanValue(), so it relies on the reader returning a
                // value for this required field; validated stays a nullable Boolean.
                return new Data1(readString, readInt, valueOf, reader.readString(Data1.$responseFields[3]), reader.readBoolean(Data1.$responseFields[4]).booleanValue(), reader.readBoolean(Data1.$responseFields[5]));
            }
        }

        /**
         * Writes the six fields back in index order, turning phoneType into its string form.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Data1.$responseFields[0], Data1.this.__typename);
                    writer.writeInt(Data1.$responseFields[1], Data1.this.phoneId);
                    // phoneType is non-null by construction, so rawValue() is called without a
                    // check.
                    writer.writeString(Data1.$responseFields[2], Data1.this.phoneType.rawValue());
                    writer.writeString(Data1.$responseFields[3], Data1.this.phoneNumber);
                    // Boxes the primitive because writeBoolean takes a Boolean.
                    writer.writeBoolean(Data1.$responseFields[4], Boolean.valueOf(Data1.this.preferred));
                    writer.writeBoolean(Data1.$responseFields[5], Data1.this.validated);
                }
            };
        }

        /**
         * Null checks cover __typename, phoneType and phoneNumber only; phoneId and validated may
         * be null, and preferred is primitive.
         */
        public Data1(@NonNull String __typename, @Nullable Integer phoneId, @NonNull GuestPhoneType phoneType, @NonNull String phoneNumber, boolean preferred, @Nullable Boolean validated) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.phoneId = phoneId;
            this.phoneType = (GuestPhoneType) Utils.checkNotNull(phoneType, "phoneType == null");
            this.phoneNumber = (String) Utils.checkNotNull(phoneNumber, "phoneNumber == null");
            this.preferred = preferred;
            this.validated = validated;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer phoneId() {
            return this.phoneId;
        }

        @NonNull
        public GuestPhoneType phoneType() {
            return this.phoneType;
        }

        @NonNull
        public String phoneNumber() {
            return this.phoneNumber;
        }

        public boolean preferred() {
            return this.preferred;
        }

        @Nullable
        public Boolean validated() {
            return this.validated;
        }

        /**
         * Cached after the first call; lists all six fields in constructor order.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append("Data1{__typename=").append(this.__typename).append(", phoneId=").append(this.phoneId).append(", phoneType=").append(this.phoneType).append(", phoneNumber=").append(this.phoneNumber).append(", preferred=").append(this.preferred).append(", validated=");
                this.$toString = append.append(this.validated).append("}").toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data1) {
                Data1 that = (Data1) o;
                // Equal only when all six fields match; phoneId and validated are compared
                // null-safely, and preferred with ==.
                if (this.__typename.equals(that.__typename) && (this.phoneId != null ? this.phoneId.equals(that.phoneId) : that.phoneId == null) && this.phoneType.equals(that.phoneType) && this.phoneNumber.equals(that.phoneNumber) && this.preferred == that.preferred) {
                    if (this.validated != null) {
                        if (this.validated.equals(that.validated)) {
                            return true;
                        }
                    } else if (that.validated == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same fold as the other types, split over two statements: __typename, phoneId,
                // phoneType and phoneNumber here, then preferred and validated below, with 0 for
                // each null optional.
                int hashCode = ((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.phoneId == null ? 0 : this.phoneId.hashCode())) * 1000003) ^ this.phoneType.hashCode()) * 1000003) ^ this.phoneNumber.hashCode();
                // preferred is boxed so that Boolean.hashCode can be used, which gives different
                // values for true and false.
                int hashCode2 = (((hashCode * 1000003) ^ Boolean.valueOf(this.preferred).hashCode()) * 1000003) ^ (this.validated == null ? 0 : this.validated.hashCode());
                this.$hashCode = hashCode2;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Error block of the payload. Only __typename is required; code, context, message and the
     * nested notifications list may all be null.
     */
    public static class Error {
        /**
         * Five entries read and written by index; index 4 is a list of Notification objects, a
         * different type from the payload-level Notification1.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("code", "code", null, true, Collections.emptyList()), ResponseField.forString("context", "context", null, true, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList()), ResponseField.forList("notifications", "notifications", null, true, Collections.emptyList())};
        @Nullable
        public final String context;
        @Nullable
        public final List<Notification> notifications;
        @Nullable
        public final String message;
        @NonNull
        public final String __typename;
        @Nullable
        public final Integer code;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Error> {
            public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

            /**
             * Reads the fields positionally into the constructor; a null notifications list is
             * passed through as null.
             */
            public Error map(ResponseReader reader) {
                return new Error(reader.readString(Error.$responseFields[0]), reader.readInt(Error.$responseFields[1]), reader.readString(Error.$responseFields[2]), reader.readString(Error.$responseFields[3]), reader.readList(Error.$responseFields[4], new ResponseReader.ListReader<Notification>() {
                    public Notification read(ResponseReader.ListItemReader listItemReader) {
                        return (Notification) listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
                            public Notification read(ResponseReader reader) {
                                return Mapper.this.notificationFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * Writes all five fields in $responseFields order; null scalars and a null list are handed
         * to the writer as they are.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Error.$responseFields[0], Error.this.__typename);
                    writer.writeInt(Error.$responseFields[1], Error.this.code);
                    writer.writeString(Error.$responseFields[2], Error.this.context);
                    writer.writeString(Error.$responseFields[3], Error.this.message);
                    writer.writeList(Error.$responseFields[4], Error.this.notifications, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Notification notification : (List<Notification>) items) {
                                listItemWriter.writeObject(notification.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Only __typename is checked; every other argument is stored as given, null included.
         */
        public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context, @Nullable String message, @Nullable List<Notification> notifications) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.context = context;
            this.message = message;
            this.notifications = notifications;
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

        @Nullable
        public List<Notification> notifications() {
            return this.notifications;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append("Error{__typename=").append(this.__typename).append(", code=").append(this.code).append(", context=").append(this.context).append(", message=").append(this.message).append(", notifications=");
                this.$toString = append.append(this.notifications).append("}").toString();
            }
            return this.$toString;
        }

        /**
         * Returns false as soon as __typename or code differs. Otherwise equals5 starts true and
         * is cleared if context, message or notifications differ, each compared null-safely.
         */
        public boolean equals(Object o) {
            boolean equals;
            boolean equals2;
            boolean equals3;
            boolean equals5 = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Error) {
                Error that = (Error) o;
                if (!this.__typename.equals(that.__typename) || (this.code != null ? !this.code.equals(that.code) : that.code != null)) {
                    return false;
                }
                if (this.context != null) {
                    equals = this.context.equals(that.context);
                } else {
                    equals = that.context == null;
                }
                if (equals) {
                    if (this.message != null) {
                        equals2 = this.message.equals(that.message);
                    } else {
                        equals2 = that.message == null;
                    }
                    if (equals2) {
                        if (this.notifications != null) {
                            equals3 = this.notifications.equals(that.notifications);
                        } else {
                            equals3 = that.notifications == null;
                        }
                        if (!equals3) {
                            equals5 = false;
                        }
                    } else {
                        equals5 = false;
                    }
                } else {
                    equals5 = false;
                }
                return equals5;
            }
            return false;
        }

        public int hashCode() {
            int i;
            int i3;
            if (!this.$hashCodeMemoized) {
                // Starts the same fold as the other types: __typename, then code and context, each
                // null counted as 0, multiplied through by 1000003.
                int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003) ^ (this.context == null ? 0 : this.context.hashCode())) * 1000003;
                if (this.message == null) {
                    i = 0;
                } else {
                    i = this.message.hashCode();
                }
                // message joins the fold here and notifications just below, again with 0 for null.
                int i4 = (hashCode ^ i) * 1000003;
                if (this.notifications == null) {
                    i3 = 0;
                } else {
                    i3 = this.notifications.hashCode();
                }
                this.$hashCode = i4 ^ i3;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Detail entry nested under Error.notifications, carrying an optional code, a list of field
     * names and a message.
     */
    public static class Notification {
        /**
         * Only __typename is required; index 2 is a list of plain strings rather than of objects.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("code", "code", null, true, Collections.emptyList()), ResponseField.forList("fields", "fields", null, true, Collections.emptyList()), ResponseField.forString("message", "message", null, true, Collections.emptyList())};
        @Nullable
        public final Integer code;
        @Nullable
        public final List<String> fields;
        @Nullable
        public final String message;
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Notification> {
            public Notification map(ResponseReader reader) {
                // The fields list is read element by element as strings, with no nested mapper.
                return new Notification(reader.readString(Notification.$responseFields[0]), reader.readInt(Notification.$responseFields[1]), reader.readList(Notification.$responseFields[2], new ResponseReader.ListReader<String>() {
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                }), reader.readString(Notification.$responseFields[3]));
            }
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Notification.$responseFields[0], Notification.this.__typename);
                    writer.writeInt(Notification.$responseFields[1], Notification.this.code);
                    // Writes each string of fields directly, with no nested marshaller.
                    writer.writeList(Notification.$responseFields[2], Notification.this.fields, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                    writer.writeString(Notification.$responseFields[3], Notification.this.message);
                }
            };
        }

        /**
         * Only __typename is null-checked; code, fields and message may be null.
         */
        public Notification(@NonNull String __typename, @Nullable Integer code, @Nullable List<String> fields, @Nullable String message) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.fields = fields;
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
        public List<String> fields() {
            return this.fields;
        }

        @Nullable
        public String message() {
            return this.message;
        }

        /**
         * Built once on the first call and then returned from the cache.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append("Notification{__typename=").append(this.__typename).append(", code=").append(this.code).append(", fields=").append(this.fields).append(", message=");
                this.$toString = append.append(this.message).append("}").toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Notification) {
                Notification that = (Notification) o;
                // All four fields must match; code, fields and message are compared null-safely.
                if (this.__typename.equals(that.__typename) && (this.code != null ? this.code.equals(that.code) : that.code == null) && (this.fields != null ? this.fields.equals(that.fields) : that.fields == null) && (this.message != null ? this.message.equals(that.message) : that.message == null)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds __typename, code, fields and message using the shared multiplier 1000003,
                // counting each null as 0.
                int hashCode = ((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003) ^ (this.fields == null ? 0 : this.fields.hashCode())) * 1000003) ^ (this.message == null ? 0 : this.message.hashCode());
                this.$hashCode = hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Top-level notice attached to the payload, with a required message and an optional title.
     */
    public static class Notification1 {
        /**
         * message is required here, unlike Notification.message; title is the only optional entry.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList())};
        @NonNull
        public final String message;
        @NonNull
        public final String __typename;
        @Nullable
        public final String title;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Notification1> {
            public Notification1 map(ResponseReader reader) {
                // Reads the three strings in index order straight into the constructor.
                return new Notification1(reader.readString(Notification1.$responseFields[0]), reader.readString(Notification1.$responseFields[1]), reader.readString(Notification1.$responseFields[2]));
            }
        }

        /**
         * Writes __typename, message and title in index order; a null title is written as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Notification1.$responseFields[0], Notification1.this.__typename);
                    writer.writeString(Notification1.$responseFields[1], Notification1.this.message);
                    writer.writeString(Notification1.$responseFields[2], Notification1.this.title);
                }
            };
        }

        /**
         * __typename and message are null-checked; title may be null.
         */
        public Notification1(@NonNull String __typename, @NonNull String message, @Nullable String title) {
            this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
            this.message = (String) Utils.checkNotNull(message, "message == null");
            this.title = title;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String message() {
            return this.message;
        }

        @Nullable
        public String title() {
            return this.title;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder append = new StringBuilder().append("Notification1{__typename=").append(this.__typename).append(", message=").append(this.message).append(", title=");
                this.$toString = append.append(this.title).append("}").toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Notification1) {
                Notification1 that = (Notification1) o;
                // __typename and message are compared directly because they are never null; title
                // is compared null-safely below.
                if (this.__typename.equals(that.__typename) && this.message.equals(that.message)) {
                    if (this.title != null) {
                        if (this.title.equals(that.title)) {
                            return true;
                        }
                    } else if (that.title == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with a null title the last step xors in 0, so the hash is
                // ((typenameHash ^ 1000003) * 1000003 ^ messageHash) * 1000003.
                int hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.message.hashCode()) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode());
                this.$hashCode = hashCode;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }
}
