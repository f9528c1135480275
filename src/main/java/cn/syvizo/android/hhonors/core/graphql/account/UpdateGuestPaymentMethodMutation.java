/*
 * Runs one GraphQL mutation that updates a guest's stored payment card and turns the server's
 * reply into immutable Java objects. A caller builds the operation through the constructor or the
 * Builder, either of which packs the guest id and payment input into Variables. The Apollo runtime
 * then reads the query document, the operation id and the variable marshaller to compose the
 * request body. On the way back, parse hands the bytes to Apollo's parser, which drives
 * Data.Mapper; that mapper drives the mappers of UpdateGuestPaymentMethod, Data1 and Error to
 * build the nested result. Each result class keeps a $responseFields table whose positions its
 * mapper and marshaller share, and caches its toString and hashCode after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPaymentMethodInput;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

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
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class UpdateGuestPaymentMethodMutation implements Mutation<UpdateGuestPaymentMethodMutation.Data, UpdateGuestPaymentMethodMutation.Data, UpdateGuestPaymentMethodMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); treat it as opaque and change it only together
   * with the query text it stands for.
   */
  public static final String OPERATION_ID = "9a761aa7ce97b15a6efc9dcd6bccc334fa07baa91933bb8e382448891433713d";

  /**
   * Query text sent with the request; minify compacts its whitespace once, when the class loads.
   * The language argument is written into the text as the literal "en-US" rather than as a
   * variable, so callers cannot choose it, and the same literal is repeated in
   * Data.$responseFields. The selected fields must line up with the $responseFields tables below,
   * because the mappers read only the fields those tables name.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "mutation updateGuestPaymentMethod($guestId: BigInt!, $input:GuestPaymentMethodInput!) {\n"
        + "  updateGuestPaymentMethod(guestId: $guestId, input: $input, language: \"en-US\") {\n"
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
        + "}"
  );

  /**
   * The name returned here must equal the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateGuestPaymentMethod";
    }
  };

  /**
   * Set once in the constructor; every variables() call returns this same instance, and it is read
   * whenever a request body is composed.
   */
  private final UpdateGuestPaymentMethodMutation.Variables variables;

  /**
   * Both arguments are rejected when null before Variables is built, so a Variables created here
   * never holds a null. The Builder runs the same checks before it calls this constructor.
   */
  public UpdateGuestPaymentMethodMutation(@NonNull Long guestId, @NonNull GuestPaymentMethodInput input) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(guestId, "guestId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuestPaymentMethodMutation.Variables(guestId, input);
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
   * Identity mapping: the mutation declares Data as both its data type and its wrapped type, so
   * there is nothing to convert.
   */
  @Override
  public UpdateGuestPaymentMethodMutation.Data wrapData(UpdateGuestPaymentMethodMutation.Data data) {
    return data;
  }

  @Override
  public UpdateGuestPaymentMethodMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, and Data.Mapper creates its child mapper in a field
   * initialiser, so each call also gets a new child mapper.
   */
  @Override
  public ResponseFieldMapper<UpdateGuestPaymentMethodMutation.Data> responseFieldMapper() {
    return new UpdateGuestPaymentMethodMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Default body: persisted-query mode off, query text included and the stock scalar adapters. The
   * other two overloads let a caller supply adapters, which decide how the BigInt guestId is
   * written, or change the flags.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged. With persisted queries on and withQueryDocument false,
   * the body can leave out QUERY_DOCUMENT and rely on OPERATION_ID.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean enableAutoPersistedQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, enableAutoPersistedQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Uses the same flags as the no-argument overload, but with caller-supplied adapters, which
   * decide how CustomType.BIGINT values are written.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPaymentMethodMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPaymentMethodMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here. The parser reads the JSON reply and builds Data through
   * responseFieldMapper(), so only fields named in the $responseFields tables reach the result.
   */
  @Override
  @NonNull
  public Response<UpdateGuestPaymentMethodMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPaymentMethodMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads can reuse the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Returns a Builder with both fields unset; build() fails until both guestId and input have been
   * given.
   */
  public static UpdateGuestPaymentMethodMutation.Builder builder() {
    return new UpdateGuestPaymentMethodMutation.Builder();
  }

  /**
   * Mutable holder. Setters return this for chaining and can be called again to overwrite a value
   * before build().
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestPaymentMethodInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestPaymentMethodInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks for null here as well as in the constructor, so a missing setter call fails at
     * build() with the "guestId == null" or "input == null" message.
     */
    public UpdateGuestPaymentMethodMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(guestId, "guestId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
      return new UpdateGuestPaymentMethodMutation(guestId, input);
    }
  }

  /**
   * Holds the two mutation variables both as typed fields and as a name-keyed map. The map feeds
   * valueMap() and the fields feed marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestPaymentMethodInput input;

    /**
     * LinkedHashMap keeps the insertion order, guestId then input; transient excludes the map from
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull GuestPaymentMethodInput input) {
      this.guestId = guestId;
      this.input = input;
      // These keys must equal the $-names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields, because the runtime looks variables up by these strings.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestPaymentMethodInput input() {
      return input;
    }

    /**
     * Read-only view over the live map; callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the request's variables object: guestId goes through the BIGINT custom-scalar
     * adapter, matching the BigInt! type in the query, and input is written as a nested object by
     * the input type's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          // input is dereferenced here, so this call depends on the non-null rule that the
          // constructor and the Builder enforce.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response tree; it holds the single top-level field of the mutation result.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry per field read or written. The arguments map mirrors the call in
     * QUERY_DOCUMENT: guestId and input are marked as variable references, resolved from
     * Variables.valueMap(), and language is fixed to "en-US". The true flag marks the field as
     * optional, so a null result is accepted. If the arguments in the query text change, this map
     * must change with them.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuestPaymentMethod", "updateGuestPaymentMethod", new UnmodifiableMapBuilder<String, Object>(3)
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

    /**
     * Null when the reply holds no object for this field.
     */
    public final @Nullable UpdateGuestPaymentMethod updateGuestPaymentMethod;

    /**
     * Built on first use and then reused, which works because every field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash; without it, a hash equal to 0 would be
     * recomputed on every call. volatile makes a finished cache visible to other threads, and a
     * race can only compute the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateGuestPaymentMethod updateGuestPaymentMethod) {
      this.updateGuestPaymentMethod = updateGuestPaymentMethod;
    }

    @Nullable
    public UpdateGuestPaymentMethod updateGuestPaymentMethod() {
      return this.updateGuestPaymentMethod;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the result is absent, instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], updateGuestPaymentMethod != null ? updateGuestPaymentMethod.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but they produce equal text.
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestPaymentMethod=" + updateGuestPaymentMethod
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since Data is not final.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateGuestPaymentMethod == null) ? (that.updateGuestPaymentMethod == null) : this.updateGuestPaymentMethod.equals(that.updateGuestPaymentMethod));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with updateGuestPaymentMethod null, h becomes 1 × 1000003 = 1000003, and
      // 1000003 ^ 0 leaves 1000003 as the cached hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuestPaymentMethod == null) ? 0 : updateGuestPaymentMethod.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Data from a ResponseReader, holding one child mapper that it reuses for every read
     * made through this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created along with the Mapper and reused by every call to map on it.
       */
      public final UpdateGuestPaymentMethod.Mapper updateGuestPaymentMethodFieldMapper = new UpdateGuestPaymentMethod.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback hands the nested reader to the child mapper, so the whole sub-tree is built
        // before Data is constructed.
        final UpdateGuestPaymentMethod updateGuestPaymentMethod = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestPaymentMethod>() {
          @Override
          public UpdateGuestPaymentMethod read(ResponseReader reader) {
            return updateGuestPaymentMethodFieldMapper.map(reader);
          }
        });
        return new Data(updateGuestPaymentMethod);
      }
    }
  }

  /**
   * Payload of the mutation: the list of cards under data and an optional error, plus __typename
   * as returned by the server.
   */
  public static class UpdateGuestPaymentMethod {
    /**
     * Positions matter: index 0 is __typename, 1 is data and 2 is error in both the marshaller and
     * the Mapper, so reordering entries means updating every index. data is marked required and
     * error optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Required: the constructor rejects null, so a reply whose data is null fails during mapping
     * instead of producing an object. An empty list is accepted.
     */
    public final @NonNull List<Data1> data;

    /**
     * Optional: a null error is stored as is and handled null-safely by equals, hashCode and the
     * marshaller.
     */
    public final @Nullable Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateGuestPaymentMethod(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      this.data = com.apollographql.apollo.api.internal.Utils.checkNotNull(data, "data == null");
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<Data1> data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    /**
     * Writes the fields in table order. The list is written item by item through each Data1's own
     * marshaller, and a null error is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast: the writer hands the list back as a raw List, and it is the same
              // data list passed in above.
              for (Data1 $item : ((List<Data1>) value)) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateGuestPaymentMethod{"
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
      if (o instanceof UpdateGuestPaymentMethod) {
        UpdateGuestPaymentMethod that = (UpdateGuestPaymentMethod) o;
        // __typename and data are compared directly because neither can be null, while error needs
        // the null-safe form. List equality compares the Data1 items in order, so the same cards
        // in a different order are unequal.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h × 1000003) ^ hash(field), in the order __typename, data,
      // error; a null error contributes 0. Int overflow wraps, which is part of the scheme.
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

    /**
     * Both child mappers are created once per Mapper and shared by all list items read through it.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestPaymentMethod> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public UpdateGuestPaymentMethod map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped to a Data1, so the resulting list
        // keeps the order of the reply.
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
        // Reads the optional error object; it stays null when the reply carries none.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        return new UpdateGuestPaymentMethod(__typename, data, error);
      }
    }
  }

  /**
   * One stored payment card as returned by the mutation. The constructor checks its required
   * fields and stores its nullable ones as given.
   */
  public static class Data1 {
    /**
     * This index order is shared by the marshaller and the Mapper, from 0 for __typename to 8 for
     * preferred. The flag after null marks the optional fields: cardExpireDateFmt, cardName,
     * expired and paymentId are optional, and the rest are required.
     */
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

    public final @NonNull String __typename;

    public final @NonNull String cardCode;

    public final @NonNull String cardExpireDate;

    public final @Nullable String cardExpireDateFmt;

    public final @Nullable String cardName;

    public final @NonNull String cardNumber;

    public final @Nullable Boolean expired;

    public final @Nullable Integer paymentId;

    /**
     * Primitive, unlike expired, so it can never be null and a missing value has no representation
     * here.
     */
    public final boolean preferred;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order matches the $responseFields order, and the Mapper passes its locals in
     * that order, so adding a field means changing the table, the Mapper and this signature
     * together.
     */
    public Data1(@NonNull String __typename, @NonNull String cardCode,
        @NonNull String cardExpireDate, @Nullable String cardExpireDateFmt,
        @Nullable String cardName, @NonNull String cardNumber, @Nullable Boolean expired,
        @Nullable Integer paymentId, boolean preferred) {
      // Each of the four required strings fails at construction when null, with a message naming
      // the field.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.cardCode = com.apollographql.apollo.api.internal.Utils.checkNotNull(cardCode, "cardCode == null");
      this.cardExpireDate = com.apollographql.apollo.api.internal.Utils.checkNotNull(cardExpireDate, "cardExpireDate == null");
      this.cardExpireDateFmt = cardExpireDateFmt;
      this.cardName = cardName;
      this.cardNumber = com.apollographql.apollo.api.internal.Utils.checkNotNull(cardNumber, "cardNumber == null");
      this.expired = expired;
      this.paymentId = paymentId;
      this.preferred = preferred;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull String cardCode() {
      return this.cardCode;
    }

    public @NonNull String cardExpireDate() {
      return this.cardExpireDate;
    }

    public @Nullable String cardExpireDateFmt() {
      return this.cardExpireDateFmt;
    }

    public @Nullable String cardName() {
      return this.cardName;
    }

    public @NonNull String cardNumber() {
      return this.cardNumber;
    }

    public @Nullable Boolean expired() {
      return this.expired;
    }

    public @Nullable Integer paymentId() {
      return this.paymentId;
    }

    public boolean preferred() {
      return this.preferred;
    }

    /**
     * Writes every field by its fixed index; nullable values pass through as null, and preferred
     * is boxed for writeBoolean.
     */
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        // Required fields are compared with equals directly, nullable ones with the null-safe
        // form, and the primitive preferred with ==.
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

    @Override
    public int hashCode() {
      // Folds nine fields with h = (h × 1000003) ^ hash, in declaration order; a nullable field
      // contributes 0 when absent.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= cardCode.hashCode();
        h *= 1000003;
        h ^= cardExpireDate.hashCode();
        h *= 1000003;
        h ^= (cardExpireDateFmt == null) ? 0 : cardExpireDateFmt.hashCode();
        h *= 1000003;
        h ^= (cardName == null) ? 0 : cardName.hashCode();
        h *= 1000003;
        h ^= cardNumber.hashCode();
        h *= 1000003;
        h ^= (expired == null) ? 0 : expired.hashCode();
        h *= 1000003;
        h ^= (paymentId == null) ? 0 : paymentId.hashCode();
        h *= 1000003;
        // Boolean hash codes are 1231 for true and 1237 for false, so preferred always alters the
        // result.
        h ^= Boolean.valueOf(preferred).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless: reads each field by its table index and constructs a Data1 in one step.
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
        // readBoolean returns a boxed Boolean, and assigning it to a primitive unboxes it, so a
        // null here throws NullPointerException before the constructor runs.
        final boolean preferred = reader.readBoolean($responseFields[8]);
        return new Data1(__typename, cardCode, cardExpireDate, cardExpireDateFmt, cardName, cardNumber, expired, paymentId, preferred);
      }
    }
  }

  /**
   * Error details the server may place beside data. Only __typename is required; code, context and
   * message can each be null.
   */
  public static class Error {
    /**
     * Indices 0 to 3 are shared by the marshaller and the Mapper, and only __typename is marked
     * required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message) {
      // Only __typename is checked; the other three fields are stored as given, null included.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes the four fields in table order, passing nulls through for absent values.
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
     * Uses the same folding as the other classes. For example, with code, context and message all
     * null and t the __typename hash, the cached value is (1000003 ^ t) × 1000003 × 1000003 ×
     * 1000003 with int wraparound, since each null field XORs in 0.
     */
    @Override
    public int hashCode() {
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

    /**
     * Reached through readObject in UpdateGuestPaymentMethod.Mapper; builds an Error from its four
     * fields by table index.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        return new Error(__typename, code, context, message);
      }
    }
  }
}
