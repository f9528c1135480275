/*
 * Builds and parses a GraphQL mutation that deletes one stored payment method for a guest. A
 * caller creates the mutation from a guest id and a payment id, either directly or through
 * Builder, and the Variables object holds both values for the request body. Apollo's
 * OperationRequestBodyComposer turns the operation into a request body, and
 * SimpleOperationResponseParser reads the reply back through the chain of Mapper classes: Data,
 * then DeleteGuestPaymentMethod, then a list of Data1 card entries and an optional Error. Every
 * response class is immutable and caches its toString and hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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
 * Data is used for both the raw and the wrapped result type, which is why wrapData can hand back
 * its argument unchanged.
 */
public final class DeleteGuestPaymentMethodMutation
        implements Mutation<DeleteGuestPaymentMethodMutation.Data, DeleteGuestPaymentMethodMutation.Data, DeleteGuestPaymentMethodMutation.Variables> {

    /**
     * Returned by operationId() as the fixed identifier of this operation; it is paired with
     * QUERY_DOCUMENT, so keep the two in step if the document text changes.
     */
    public static final String OPERATION_ID = "17329a011c2c489891237d3b9a8db24a44c978c28444b8bd778c93d81eb1c643";

    /**
     * The language argument is written as the literal "en-US" here, not as a variable, so callers
     * cannot change it; Data.$responseFields repeats the same literal and the two must match. The
     * selection set must also match the fields each Mapper reads, because the readers look up
     * fields by the names in $responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation deleteGuestPaymentMethod($guestId: BigInt!, $paymentId: Int!) {\n"
                    + "  deleteGuestPaymentMethod(guestId: $guestId, paymentId: $paymentId, language: \"en-US\") {\n"
                    + "    __typename\n"
                    + "    data {\n"
                    + "      __typename\n"
                    + "      cardCode\n"
                    + "      cardExpireDate\n"
                    + "      cardExpireDateFmt\n"
                    + "      cardName\n"
                    + "      cardNumber\n"
                    + "      expired\n"
                    + "      paymentId\n"
                    + "      preferred\n"
                    + "    }\n"
                    + "    error {\n"
                    + "      __typename\n"
                    + "      code\n"
                    + "      context\n"
                    + "      message\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * A single shared instance returned by name(); its value is the operation name in the document
     * above.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteGuestPaymentMethod";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every request body built from this
     * instance carries the same guestId and paymentId.
     */
    private final DeleteGuestPaymentMethodMutation.Variables variables;

    /**
     * paymentId is a primitive int and cannot be null, so only the boxed guestId needs a null
     * check.
     */
    public DeleteGuestPaymentMethodMutation(@NonNull Long guestId, int paymentId) {
        // Utils.checkNotNull fails at construction time, so a missing guest id shows up here
        // rather than later while the request body is serialized.
        Utils.checkNotNull(guestId, "guestId == null");
        this.variables = new DeleteGuestPaymentMethodMutation.Variables(guestId, paymentId);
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
    public DeleteGuestPaymentMethodMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<DeleteGuestPaymentMethodMutation.Data> responseFieldMapper() {
        return new DeleteGuestPaymentMethodMutation.Data.Mapper();
    }

    /**
     * Sends the full document text and no persisted-query hash (autoPersistQueries false,
     * withQueryDocument true), using the adapters the caller supplies for custom scalars such as
     * the BIGINT guestId.
     */
    @NonNull
    @Override
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        );
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Same body as the overload above, but custom scalars go through ScalarTypeAdapters.DEFAULT
     * instead of caller-supplied adapters.
     */
    @NonNull
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                ScalarTypeAdapters.DEFAULT
        );
    }

    /**
     * Data is already the wrapped type, so nothing is converted or copied.
     */
    @Override
    public DeleteGuestPaymentMethodMutation.Data wrapData(DeleteGuestPaymentMethodMutation.Data data) {
        return data;
    }

    /**
     * SimpleOperationResponseParser reads the JSON reply and uses responseFieldMapper(), that is
     * Data.Mapper, to build the typed data. The other parse overloads all end up here.
     */
    @NonNull
    @Override
    public Response<DeleteGuestPaymentMethodMutation.Data> parse(@NonNull BufferedSource source,
                                                                 @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(
                source,
                this,
                scalarTypeAdapters
        );
    }

    @NonNull
    @Override
    public Response<DeleteGuestPaymentMethodMutation.Data> parse(@NonNull ByteString byteString,
                                                                 @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // An okio Buffer is itself a BufferedSource, so the bytes are copied into one and parsing
        // is delegated to the stream overload.
        return parse(
                new Buffer().write(byteString),
                scalarTypeAdapters
        );
    }

    /**
     * Lets the caller choose whether to send a persisted-query hash and whether to include the
     * document text; the two fixed overloads above pass false and true.
     */
    @NonNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        );
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar in the reply is decoded with the
     * default adapters.
     */
    @NonNull
    @Override
    public Response<DeleteGuestPaymentMethodMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    @Override
    public Response<DeleteGuestPaymentMethodMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns an empty Builder. guestId has to be set before build(), while paymentId falls back
     * to 0 if it is never set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and not thread-safe. Each setter returns the same builder so calls can be chained,
     * and build() checks the only required value.
     */
    public static final class Builder {
        @NonNull
        private Long guestId;

        /**
         * Left at the int default of 0 when paymentId(int) is never called; build() does not flag
         * this.
         */
        private int paymentId;

        public Builder guestId(@NonNull Long guestId) {
            this.guestId = guestId;
            return this;
        }

        public Builder paymentId(int paymentId) {
            this.paymentId = paymentId;
            return this;
        }

        public DeleteGuestPaymentMethodMutation build() {
            // Repeats the constructor's null check so that a builder without guestId fails at
            // build() with the same message.
            Utils.checkNotNull(guestId, "guestId == null");
            return new DeleteGuestPaymentMethodMutation(guestId, paymentId);
        }
    }

    /**
     * Holds the two request variables in two forms: typed fields that marshaller() writes into the
     * request body, and a name-to-value map exposed through valueMap().
     */
    public static final class Variables extends Operation.Variables {
        @NonNull
        private final Long guestId;

        private final int paymentId;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists guestId before paymentId. It
         * is transient and so is not part of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@NonNull Long guestId, int paymentId) {
            this.guestId = guestId;
            this.paymentId = paymentId;

            // The keys must match the $guestId and $paymentId variable names in QUERY_DOCUMENT.
            // paymentId is autoboxed to an Integer here.
            this.valueMap.put("guestId", guestId);
            this.valueMap.put("paymentId", paymentId);
        }

        @NonNull
        public Long guestId() {
            return guestId;
        }

        public int paymentId() {
            return paymentId;
        }

        /**
         * Returns a read-only view of the internal map, so callers cannot add or remove variables
         * through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * A new marshaller is created on each call; it captures the final fields, so repeated
         * calls write identical output.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // guestId is written as the custom BIGINT scalar, not as a plain number, so
                    // its encoding depends on the adapter registered for CustomType.BIGINT in the
                    // ScalarTypeAdapters used to compose the body. paymentId is written as a plain
                    // Int, matching the Int! type in the document.
                    writer.writeCustom("guestId", CustomType.BIGINT, guestId);
                    writer.writeInt("paymentId", paymentId);
                }
            };
        }
    }

    /**
     * Root of the parsed result. It holds the single top-level field, which is null when the
     * server returns null for it.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map copies the document's arguments: each "Variable" entry names the
         * request variable it refers to, and language carries the same "en-US" literal as
         * QUERY_DOCUMENT. The true flag marks the field as optional, which is why
         * deleteGuestPaymentMethod can be null.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("deleteGuestPaymentMethod", "deleteGuestPaymentMethod", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "guestId")
                                .build())
                        .put("paymentId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "paymentId")
                                .build())
                        .put("language", "en-US")
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final DeleteGuestPaymentMethod deleteGuestPaymentMethod;

        /**
         * The three cache fields are volatile so that a value computed on one thread is visible to
         * others. If two threads race, both compute the same result from immutable fields, so the
         * last write does no harm.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash, so $hashCode == 0 cannot mean "not
         * yet computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable DeleteGuestPaymentMethod deleteGuestPaymentMethod) {
            this.deleteGuestPaymentMethod = deleteGuestPaymentMethod;
        }

        @Nullable
        public DeleteGuestPaymentMethod deleteGuestPaymentMethod() {
            return deleteGuestPaymentMethod;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writing a null marshaller emits the field as null, so a Data with no result
                    // serializes back to a null entry.
                    writer.writeObject($responseFields[0], deleteGuestPaymentMethod != null ? deleteGuestPaymentMethod.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Computed once on first call and reused; this only works because every field is
            // final.
            if ($toString == null) {
                $toString = "Data{"
                        + "deleteGuestPaymentMethod=" + deleteGuestPaymentMethod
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
                // Two null results are equal, and a non-null result delegates to
                // DeleteGuestPaymentMethod.equals, which compares its fields.
                return ((this.deleteGuestPaymentMethod == null) ? (that.deleteGuestPaymentMethod == null) : this.deleteGuestPaymentMethod.equals(that.deleteGuestPaymentMethod));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1, multiplies by 1000003, then XORs in each field's hash. With a null
                // result: 1 * 1000003 = 1000003, XOR 0 leaves 1000003.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= (deleteGuestPaymentMethod == null) ? 0 : deleteGuestPaymentMethod.hashCode();
                // The hash is stored before the flag is set, so a thread that sees the flag as
                // true also sees the stored hash through the volatile fields.
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The nested mapper is created once per Data.Mapper and reused for each nested read,
         * instead of being allocated per call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final DeleteGuestPaymentMethod.Mapper deleteGuestPaymentMethodFieldMapper = new DeleteGuestPaymentMethod.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject invokes the ObjectReader only when the field is present and not null;
                // otherwise the result stays null and Data holds null.
                final DeleteGuestPaymentMethod deleteGuestPaymentMethod = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteGuestPaymentMethod>() {
                    @Override
                    public DeleteGuestPaymentMethod read(ResponseReader reader) {
                        return deleteGuestPaymentMethodFieldMapper.map(reader);
                    }
                });
                return new Data(deleteGuestPaymentMethod);
            }
        }
    }

    /**
     * The mutation's result object: a required list of remaining or affected card entries plus an
     * optional error. The fields of $responseFields are read and written in the same order, by
     * index.
     */
    public static class DeleteGuestPaymentMethod {
        /**
         * Index order matters: marshaller() and Mapper.map refer to these entries as [0]
         * __typename, [1] data, [2] error. The false flags on __typename and data mean the reply
         * is expected to always include them.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        /**
         * Never null after construction, though it may be empty; an empty list compares equal to
         * any other empty list.
         */
        @NonNull
        public final List<Data1> data;

        @Nullable
        public final Error error;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public DeleteGuestPaymentMethod(@NonNull String __typename, @NonNull List<Data1> data,
                                        @Nullable Error error) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // A reply without __typename or without the data list fails here during mapping
            // instead of producing a partly filled object.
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
                    // The ListWriter receives the untyped list and casts it back to Data1; each
                    // element writes itself through its own marshaller, so the output nests one
                    // object per card.
                    writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Data1 $item : (List<Data1>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // Writes an explicit null when there is no error, matching the optional flag
                    // on $responseFields[2].
                    writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DeleteGuestPaymentMethod{"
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
            if (o instanceof DeleteGuestPaymentMethod) {
                DeleteGuestPaymentMethod that = (DeleteGuestPaymentMethod) o;
                // __typename and data are compared directly because the constructor guarantees
                // they are non-null. The list comparison is element by element in order, using
                // Data1.equals.
                return this.__typename.equals(that.__typename)
                        && this.data.equals(that.data)
                        && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme as Data. Each field is mixed in after another multiply by
         * 1000003, so swapping field values changes the hash, and a null error contributes 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= __typename.hashCode();
                h$ *= 1000003;
                h$ ^= data.hashCode();
                h$ *= 1000003;
                h$ ^= (error == null) ? 0 : error.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Both child mappers are created once and reused for every list item and for the error
         * object.
         */
        public static final class Mapper implements ResponseFieldMapper<DeleteGuestPaymentMethod> {
            public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

            public final Error.Mapper errorFieldMapper = new Error.Mapper();

            @Override
            public DeleteGuestPaymentMethod map(ResponseReader reader) {
                // Reads follow $responseFields order; a reader that needs the fields in the
                // reply's sequence will then see __typename, data and error in that order.
                final String __typename = reader.readString($responseFields[0]);
                // The outer ListReader is called once per list element and the inner ObjectReader
                // maps that element's fields, so the list keeps the server's order.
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
                // Left null when the reply has no error object, so callers must check error()
                // before using it.
                final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
                    @Override
                    public Error read(ResponseReader reader) {
                        return errorFieldMapper.map(reader);
                    }
                });
                return new DeleteGuestPaymentMethod(__typename, data, error);
            }
        }
    }

    /**
     * One card entry from the data list. Four fields are required (cardCode, cardExpireDate,
     * cardNumber, __typename) and preferred is a primitive; the remaining four can be null.
     */
    public static class Data1 {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cardCode", "cardCode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cardExpireDate", "cardExpireDate", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cardExpireDateFmt", "cardExpireDateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cardName", "cardName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cardNumber", "cardNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("expired", "expired", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("paymentId", "paymentId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @NonNull
        public final String cardCode;

        @NonNull
        public final String cardExpireDate;

        @Nullable
        public final String cardExpireDateFmt;

        @Nullable
        public final String cardName;

        @NonNull
        public final String cardNumber;

        @Nullable
        public final Boolean expired;

        @Nullable
        public final Integer paymentId;

        /**
         * A primitive boolean, unlike expired, so it always has a value and needs no null handling
         * in equals or hashCode.
         */
        public final boolean preferred;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data1(@NonNull String __typename, @NonNull String cardCode,
                     @NonNull String cardExpireDate, @Nullable String cardExpireDateFmt,
                     @Nullable String cardName, @NonNull String cardNumber,
                     @Nullable Boolean expired, @Nullable Integer paymentId, boolean preferred) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.cardCode = Utils.checkNotNull(cardCode, "cardCode == null");
            this.cardExpireDate = Utils.checkNotNull(cardExpireDate, "cardExpireDate == null");
            this.cardExpireDateFmt = cardExpireDateFmt;
            this.cardName = cardName;
            this.cardNumber = Utils.checkNotNull(cardNumber, "cardNumber == null");
            this.expired = expired;
            this.paymentId = paymentId;
            this.preferred = preferred;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String cardCode() {
            return this.cardCode;
        }

        @NonNull
        public String cardExpireDate() {
            return this.cardExpireDate;
        }

        @Nullable
        public String cardExpireDateFmt() {
            return this.cardExpireDateFmt;
        }

        @Nullable
        public String cardName() {
            return this.cardName;
        }

        @NonNull
        public String cardNumber() {
            return this.cardNumber;
        }

        @Nullable
        public Boolean expired() {
            return this.expired;
        }

        @Nullable
        public Integer paymentId() {
            return this.paymentId;
        }

        public boolean preferred() {
            return this.preferred;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], cardCode);
                    writer.writeString($responseFields[2], cardExpireDate);
                    writer.writeString($responseFields[3], cardExpireDateFmt);
                    writer.writeString($responseFields[4], cardName);
                    writer.writeString($responseFields[5], cardNumber);
                    writer.writeBoolean($responseFields[6], expired);
                    // writeInt takes the boxed Integer, so a null paymentId is written as null
                    // rather than 0.
                    writer.writeInt($responseFields[7], paymentId);
                    writer.writeBoolean($responseFields[8], preferred);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data1{"
                        + "__typename=" + __typename + ", "
                        + "cardCode=" + cardCode + ", "
                        + "cardExpireDate=" + cardExpireDate + ", "
                        + "cardExpireDateFmt=" + cardExpireDateFmt + ", "
                        + "cardName=" + cardName + ", "
                        + "cardNumber=" + cardNumber + ", "
                        + "expired=" + expired + ", "
                        + "paymentId=" + paymentId + ", "
                        + "preferred=" + preferred
                        + "}";
            }
            return $toString;
        }

        /**
         * Nullable fields use the null-safe ternary pattern, and the primitive preferred is
         * compared with ==. Two entries are equal only if all nine fields match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data1) {
                Data1 that = (Data1) o;
                return this.__typename.equals(that.__typename)
                        && this.cardCode.equals(that.cardCode)
                        && this.cardExpireDate.equals(that.cardExpireDate)
                        && ((this.cardExpireDateFmt == null) ? (that.cardExpireDateFmt == null) : this.cardExpireDateFmt.equals(that.cardExpireDateFmt))
                        && ((this.cardName == null) ? (that.cardName == null) : this.cardName.equals(that.cardName))
                        && this.cardNumber.equals(that.cardNumber)
                        && ((this.expired == null) ? (that.expired == null) : this.expired.equals(that.expired))
                        && ((this.paymentId == null) ? (that.paymentId == null) : this.paymentId.equals(that.paymentId))
                        && this.preferred == that.preferred;
            }
            return false;
        }

        /**
         * The nine fields are mixed in declaration order with the same 1000003 multiply-then-XOR
         * step, and each nullable field that is null contributes 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= __typename.hashCode();
                h$ *= 1000003;
                h$ ^= cardCode.hashCode();
                h$ *= 1000003;
                h$ ^= cardExpireDate.hashCode();
                h$ *= 1000003;
                h$ ^= (cardExpireDateFmt == null) ? 0 : cardExpireDateFmt.hashCode();
                h$ *= 1000003;
                h$ ^= (cardName == null) ? 0 : cardName.hashCode();
                h$ *= 1000003;
                h$ ^= cardNumber.hashCode();
                h$ *= 1000003;
                h$ ^= (expired == null) ? 0 : expired.hashCode();
                h$ *= 1000003;
                h$ ^= (paymentId == null) ? 0 : paymentId.hashCode();
                h$ *= 1000003;
                // Boolean.valueOf(preferred).hashCode() is 1231 for true and 1237 for false, so
                // the two values yield different final hashes.
                h$ ^= Boolean.valueOf(preferred).hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless, so a single instance is safely reused for every list element by
         * DeleteGuestPaymentMethod.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Data1> {
            @Override
            public Data1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String cardCode = reader.readString($responseFields[1]);
                final String cardExpireDate = reader.readString($responseFields[2]);
                final String cardExpireDateFmt = reader.readString($responseFields[3]);
                final String cardName = reader.readString($responseFields[4]);
                final String cardNumber = reader.readString($responseFields[5]);
                final Boolean expired = reader.readBoolean($responseFields[6]);
                final Integer paymentId = reader.readInt($responseFields[7]);
                // The readers return boxed values. readBoolean's Boolean is unboxed into the
                // primitive preferred, while expired and paymentId stay boxed so they can be null.
                final boolean preferred = reader.readBoolean($responseFields[8]);
                return new Data1(__typename, cardCode, cardExpireDate, cardExpireDateFmt, cardName, cardNumber, expired, paymentId, preferred);
            }
        }
    }

    /**
     * An error reported inside the mutation result. Only __typename is required; code, context and
     * message can each be null.
     */
    public static class Error {
        /**
         * Read and written by index: [0] __typename, [1] code, [2] context, [3] message. All but
         * __typename are flagged optional.
         */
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

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Fails only when __typename is missing, since the other three fields are allowed to be
         * null.
         */
        public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
                     @Nullable String message) {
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
         * Writes the four fields in $responseFields order; a null code, context or message is
         * written as an explicit null.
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
                        && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
                        && ((this.context == null) ? (that.context == null) : this.context.equals(that.context))
                        && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
            }
            return false;
        }

        /**
         * Same scheme as the other classes: start at 1, then multiply by 1000003 and XOR each
         * field's hash, using 0 for null fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= __typename.hashCode();
                h$ *= 1000003;
                h$ ^= (code == null) ? 0 : code.hashCode();
                h$ *= 1000003;
                h$ ^= (context == null) ? 0 : context.hashCode();
                h$ *= 1000003;
                h$ ^= (message == null) ? 0 : message.hashCode();
                $hashCode = h$;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless and shared through DeleteGuestPaymentMethod.Mapper's errorFieldMapper field.
         */
        public static final class Mapper implements ResponseFieldMapper<Error> {
            @Override
            public Error map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Integer code = reader.readInt($responseFields[1]);
                final String context = reader.readString($responseFields[2]);
                final String message = reader.readString($responseFields[3]);
                // Constructed only after all four reads succeed, so a missing __typename fails
                // here in the constructor's check.
                return new Error(__typename, code, context, message);
            }
        }
    }
}
