/*
 * Defines one GraphQL mutation that creates a payment method for a guest and turns the server's
 * JSON reply into typed objects, using the Apollo Android runtime. A caller builds the operation
 * from a guest id and a GuestPaymentMethodInput, through either the constructor or the Builder.
 * Both paths reject nulls and store the values in Variables, whose marshaller writes them into the
 * request body that OperationRequestBodyComposer assembles. On the way back, parse hands the reply
 * to SimpleOperationResponseParser, which calls Data.Mapper, and that mapper calls
 * CreateGuestPaymentMethod.Mapper, Data1.Mapper and Error.Mapper to build the nested objects. Each
 * response class keeps a $responseFields array whose order both its mapper and its marshaller
 * follow, and caches its toString and hashCode after the first call.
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

public final class CreateGuestPaymentMethodMutation implements Mutation<CreateGuestPaymentMethodMutation.Data, CreateGuestPaymentMethodMutation.Data, CreateGuestPaymentMethodMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). OperationRequestBodyComposer reads it through that
   * method when it composes a body.
   */
  public static final String OPERATION_ID = "99bc260fe747242ab4cdb5f4168dc76b25287ca1c1b4cd7b8d1919063b76d17e";

  /**
   * Minified once, when the class loads, by collapsing the whitespace of the text below. The
   * language argument is fixed to "en-US" here and is not a variable. The fields selected under
   * data and error must stay in step with the $responseFields arrays of Data1 and Error, because
   * the mappers read the reply by those arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createGuestPaymentMethod($guestId: BigInt!, $input:GuestPaymentMethodInput!) {\n"
        + "  createGuestPaymentMethod(guestId: $guestId, input: $input, language: \"en-US\") {\n"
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
   * Shared by every instance and returned by name(). The string must match the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createGuestPaymentMethod";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each instance always sends the same guest
   * id and input.
   */
  private final CreateGuestPaymentMethodMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a null fails here with the given
   * message and never surfaces later during marshalling.
   */
  public CreateGuestPaymentMethodMutation(@NonNull Long guestId, @NonNull GuestPaymentMethodInput input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new CreateGuestPaymentMethodMutation.Variables(guestId, input);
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
   * Data is both the parsed type and the wrapped type in this operation, so no conversion is
   * needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public CreateGuestPaymentMethodMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. Each mapper builds its own child mappers, so no mapper
   * state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * false and true mean: no automatic persisted query, and the full QUERY_DOCUMENT is included in
   * the body.
   */
  @Override @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Lets the caller pick whether the body carries the query text and the persisted-query data.
   */
  @Override @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags pass straight through to the composer. The parse overload that starts on this
    // same line is the one the other three parse methods finally reach, and it runs the reply
    // through responseFieldMapper().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);} @Override @NonNull
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters. Parsing the BigInt scalar then depends on what those
   * defaults provide.
   */
  @Override @NonNull
  public Response<Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can do the actual
   * parsing.
   */
  @Override @NonNull
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override @NonNull
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fluent alternative to the constructor. Both setters must be called before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable, and holds no checks until build(). Calling a setter again overwrites the earlier
   * value.
   */
  public static final class Builder {
    @NonNull private Long guestId;

    @NonNull private GuestPaymentMethodInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestPaymentMethodInput input) {
      this.input = input;
      return this;
    }

    /**
     * The null checks repeat the constructor's own, so a missing setter call fails with the same
     * message either way.
     */
    public CreateGuestPaymentMethodMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new CreateGuestPaymentMethodMutation(guestId, input);
    }
  }

  /**
   * Holds the two operation variables in two forms: typed accessors, and an ordered map that the
   * request-body composer can read.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so guestId always comes before input when the map is
     * walked. It is transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NonNull
    private final Long guestId;

    @NonNull
    private final GuestPaymentMethodInput input;

    /**
     * The map is filled only here, so after construction its content always matches the two final
     * fields.
     */
    public Variables(@NonNull Long guestId, @NonNull GuestPaymentMethodInput input) {
      this.guestId = guestId;
      this.input = input;
      valueMap.put("guestId", guestId);
      valueMap.put("input", input);
    }

    @NonNull
    public Long guestId() {
      return guestId;
    }

    @NonNull
    public GuestPaymentMethodInput input() {
      return input;
    }

    /**
     * Read-only view. Callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller is made on each call. It reads the final fields directly, so every call
     * writes the same values.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The Long is written as the custom BigInt scalar. Its JSON form comes from whatever
          // adapter the ScalarTypeAdapters supply for CustomType.BIGINT.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          // Nested input objects supply their own marshaller, so the layout of the input fields is
          // defined by GuestPaymentMethodInput and not by this class.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed reply. It holds only the createGuestPaymentMethod field, which can be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map names the two variables and the fixed language. Marking them as "Variable"
     * kinds lets the reader resolve the real values from Variables. The trailing true marks the
     * field as optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuestPaymentMethod", "createGuestPaymentMethod", new UnmodifiableMapBuilder<String, Object>(3)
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
     * Null when the reply carries no object under this key, because the field is declared
     * optional.
     */
    @Nullable
    public final CreateGuestPaymentMethod createGuestPaymentMethod;

    /**
     * The cache fields are transient and volatile. A thread may see an unset cache and compute the
     * value again, but since the fields are final, it gets the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateGuestPaymentMethod createGuestPaymentMethod) {
      this.createGuestPaymentMethod = createGuestPaymentMethod;
    }

    @Nullable
    public CreateGuestPaymentMethod createGuestPaymentMethod() {
      return this.createGuestPaymentMethod;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, not skipped, so the key is still present
          // when the Data is written back out.
          writer.writeObject($responseFields[0], createGuestPaymentMethod != null ? createGuestPaymentMethod.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and then reused. Because createGuestPaymentMethod is final, the
     * cached text cannot go stale.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGuestPaymentMethod=" + createGuestPaymentMethod
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison: two Data objects with no result are equal, and a null never equals a
     * non-null value.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createGuestPaymentMethod == null) ? (that.createGuestPaymentMethod == null) : this.createGuestPaymentMethod.equals(that.createGuestPaymentMethod));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set only after $hashCode, so a reader that sees the flag as true also sees the
      // stored hash. For example, with a null child: h = 1 * 1000003 = 1000003, XOR 0 leaves
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGuestPaymentMethod == null) ? 0 : createGuestPaymentMethod.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single child mapper, reused for every object this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final CreateGuestPaymentMethod.Mapper createGuestPaymentMethodFieldMapper = new CreateGuestPaymentMethod.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when a JSON object is present. Otherwise
        // createGuestPaymentMethod stays null, and Data is still built.
        final CreateGuestPaymentMethod createGuestPaymentMethod = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuestPaymentMethod>() {
          @Override
          public CreateGuestPaymentMethod read(ResponseReader reader) {
            return createGuestPaymentMethodFieldMapper.map(reader);
          }
        });
        return new Data(createGuestPaymentMethod);
      }
    }
  }

  /**
   * Result envelope of the mutation: a list of payment methods under data, plus an optional error
   * object.
   */
  public static class CreateGuestPaymentMethod {
    /**
     * Index order here is the order the mapper reads and the marshaller writes: __typename at 0,
     * data at 1, error at 2. data and __typename are declared non-null, error nullable.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final List<Data1> data;

    @Nullable
    public final Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and data must be non-null and throw otherwise. An empty list is accepted. error
     * may be null.
     */
    public CreateGuestPaymentMethod(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error) {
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

    /**
     * Writes the fields back in $responseFields order, with each list entry written through its
     * own Data1 marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list arrives raw, so it is cast back to List<Data1> before each item is written.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 item : (List<Data1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // As in Data, a null error is written as an explicit null.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGuestPaymentMethod{"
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
      if (o instanceof CreateGuestPaymentMethod) {
        CreateGuestPaymentMethod that = (CreateGuestPaymentMethod) o;
        return this.__typename.equals(that.__typename)
          && this.data.equals(that.data)
          && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: the running value is multiplied by 1000003, then XORed with each
      // field's hash, with 0 for a null error. Multiplying first means that swapping two fields
      // changes the result.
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
     * Both child mappers are created once per envelope mapper and shared by every item in the
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestPaymentMethod> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateGuestPaymentMethod map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object by data1FieldMapper. If data is missing, it comes
        // back null, and the constructor then throws "data == null".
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
        // Read last, after the list, in the same order as in $responseFields.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        return new CreateGuestPaymentMethod(__typename, data, error);
      }
    }
  }

  /**
   * Error object returned beside the data list. Only __typename is required, and code, context and
   * message may each be null.
   */
  public static class Error {
    /**
     * Order 0 to 3 here must match the reads in Error.Mapper and the writes in marshaller().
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
     * Only __typename is checked. The three optional fields are stored as given, nulls included.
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
     * Optional fields are passed to the writer even when they are null, so every key is written.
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
     * Four rounds of multiply-then-XOR. For example, with __typename "a" (hash 97), the first
     * round gives 1000003 XOR 97 = 999970, before the next multiply wraps around in int range.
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
     * Stateless: it reads the four fields in index order and builds an Error, which throws if
     * __typename is missing.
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

  /**
   * One payment method entry from the data list, with the card fields the query selects.
   */
  public static class Data1 {
    /**
     * Nullability follows the trailing flags: cardExpireDateFmt, cardName, expired and paymentId
     * are optional. __typename, cardCode, cardExpireDate, cardNumber and preferred are not. The
     * indexes 0 to 8 fix the read and write order.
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
     * A primitive, unlike expired, so it holds no "absent" state and defaults to nothing. The
     * mapper unboxes the reader's Boolean into it.
     */
    public final boolean preferred;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the four non-null String fields are checked. expired and paymentId may stay null, while
     * preferred always carries a value.
     */
    public Data1(@NonNull String __typename, @NonNull String cardCode,
        @NonNull String cardExpireDate, @Nullable String cardExpireDateFmt,
        @Nullable String cardName, @NonNull String cardNumber, @Nullable Boolean expired,
        @Nullable Integer paymentId, boolean preferred) {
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

    /**
     * Writes all nine fields in index order. The primitive preferred is boxed when it is passed to
     * writeBoolean.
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

    /**
     * The nullable fields use null-aware checks, while preferred is compared as a primitive with
     * ==.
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
          && (this.preferred == that.preferred);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine multiply-then-XOR rounds, one per field in declaration order. A null optional field
      // adds 0.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so preferred always changes the
        // hash.
        h ^= Boolean.valueOf(preferred).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the nine fields in $responseFields order and passes them to the
     * Data1 constructor, which enforces the non-null fields.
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
        // The Boolean returned by readBoolean is unboxed here into the primitive that the
        // constructor takes.
        final boolean preferred = reader.readBoolean($responseFields[8]);
        return new Data1(__typename, cardCode, cardExpireDate, cardExpireDateFmt, cardName, cardNumber, expired, paymentId, preferred);
      }
    }
  }
}
