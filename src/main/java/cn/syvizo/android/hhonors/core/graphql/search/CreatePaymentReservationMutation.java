/*
 * Defines the createPaymentReservation GraphQL mutation as an Apollo operation. It carries one
 * PaymentReservationInput variable and supplies a fixed id and a minified query document for the
 * request body. It also turns the JSON response into an immutable tree of nested value classes.
 * Data.Mapper reads the top field and passes nested objects down to
 * CreatePaymentReservation.Mapper, then to the Data1 and Error mappers, and from those to the
 * payment option and Notification mappers; each marshaller walks the same tree back out. Every
 * value class pairs a $responseFields array with a mapper and a marshaller that address fields by
 * index in that array, so all three must change together.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.PaymentReservationInput;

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
 * Data is used as both the raw and the wrapped type argument, so wrapData has nothing to convert
 * and returns its argument unchanged.
 */
public final class CreatePaymentReservationMutation implements Mutation<CreatePaymentReservationMutation.Data, CreatePaymentReservationMutation.Data, CreatePaymentReservationMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); OperationRequestBodyComposer can read it through
   * that method when it builds a request body.
   */
  public static final String OPERATION_ID = "64bba67a4cf8b5b99927b89a2921b5f144b96c1e85073bb4060cea388f554b6a";

  /**
   * Minified once, when the class loads, from the readable literal below. The selections here must
   * match the $responseFields arrays of the nested classes, because each mapper reads only the
   * fields listed in its own array.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createPaymentReservation($input: PaymentReservationInput!) {\n"
        + "  createPaymentReservation(input: $input) {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      orderId\n"
        + "      amount\n"
        + "      currency\n"
        + "      wechatPaymentOptions {\n"
        + "        __typename\n"
        + "        timeStamp\n"
        + "        nonceStr\n"
        + "        package\n"
        + "        prepayId\n"
        + "        partnerId\n"
        + "        sign\n"
        + "      }\n"
        + "      alipayPaymentOptions {\n"
        + "        __typename\n"
        + "        sign\n"
        + "      }\n"
        + "    }\n"
        + "    error {\n"
        + "      __typename\n"
        + "      code\n"
        + "      context\n"
        + "      message\n"
        + "      notifications {\n"
        + "        __typename\n"
        + "        code\n"
        + "        fields\n"
        + "        message\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance whose name() returns the operation name as it appears after the mutation
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createPaymentReservation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final CreatePaymentReservationMutation.Variables variables;

  /**
   * Fails fast with the message "input == null" so that a null input never reaches Variables,
   * whose marshaller dereferences it.
   */
  public CreatePaymentReservationMutation(@NonNull PaymentReservationInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreatePaymentReservationMutation.Variables(input);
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
  public CreatePaymentReservationMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. A mapper holds only its child mappers and no
   * per-response state, so building a fresh one is cheap and keeps parses independent.
   */
  @Override
  public ResponseFieldMapper<CreatePaymentReservationMutation.Data> responseFieldMapper() {
    return new CreatePaymentReservationMutation.Data.Mapper();
  }

  /**
   * Identity, because the wrapped data type equals the parsed data type.
   */
  @Override
  public CreatePaymentReservationMutation.Data wrapData(CreatePaymentReservationMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Uses the same defaults as the no-argument overload (no automatic persisted query, full
   * document included) but takes the caller's scalar adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Lets the caller choose whether to mark the request for automatic persisted queries and whether
   * to include QUERY_DOCUMENT; all choices are forwarded unchanged.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
                                       boolean withQueryDocument,
                                       @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Sends the full document without persisted-query flags and with ScalarTypeAdapters.DEFAULT, for
   * operations that need no custom scalar mapping.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser reads the response JSON
   * and builds the Data tree through this operation's responseFieldMapper().
   */
  @Override
  @NonNull
  public Response<CreatePaymentReservationMutation.Data> parse(@NonNull BufferedSource source,
                                                               @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CreatePaymentReservationMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT, the same default used by the no-argument
    // composeRequestBody.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<CreatePaymentReservationMutation.Data> parse(@NonNull ByteString byteString,
                                                               @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer, which is a BufferedSource, so the stream-based
    // overload can do the work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CreatePaymentReservationMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
    // Chains to the ByteString overload with default adapters, which then wraps the bytes and
    // reaches the stream parser.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Alternative to the constructor; the returned Builder must have input(...) set before build()
   * is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper that collects the single input and checks it only at build time.
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation; build() rejects that state, so input(...) is
     * required before build().
     */
    @NonNull
    private PaymentReservationInput input;

    public Builder() {
    }

    /**
     * Stores the value without checking it and returns this for chaining; a null passed here is
     * caught only in build().
     */
    public Builder input(@NonNull PaymentReservationInput input) {
      this.input = input;
      return this;
    }

    /**
     * Repeats the constructor's null check so that a forgotten input(...) fails with the same
     * message.
     */
    public CreatePaymentReservationMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreatePaymentReservationMutation(input);
    }
  }

  /**
   * Holds the single operation variable in two forms: a map read through valueMap(), and a
   * marshaller that writes it into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    @NonNull
    private final PaymentReservationInput input;

    /**
     * LinkedHashMap keeps the insertion order. The field is transient, so Java serialization does
     * not carry it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull PaymentReservationInput input) {
      this.input = input;
      // The key "input" must match $input in QUERY_DOCUMENT and the variableName bound in
      // Data.$responseFields; a different key would leave the argument unresolved.
      this.valueMap.put("input", input);
    }

    @NonNull
    public PaymentReservationInput input() {
      return input;
    }

    /**
     * Returns a read-only view, so callers cannot add or drop variables, though the map behind it
     * is the same one filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that writes one object field named "input" and leaves its
     * contents to the input's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response tree, holding the one top-level field selected by the mutation.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input
     * ({kind: Variable, variableName: input}), so the value comes from Variables at request time.
     * The flag true marks the field as optional, meaning it may be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPaymentReservation", "createPaymentReservation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the top-level field, which the optional flag above
     * permits.
     */
    public final @Nullable CreatePaymentReservation createPaymentReservation;

    /**
     * Caches the string built by toString(); transient and volatile so it is not serialized and a
     * value written by one thread is seen by others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a legal value and could not
     * otherwise be told apart from "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreatePaymentReservation createPaymentReservation) {
      this.createPaymentReservation = createPaymentReservation;
    }

    public @Nullable CreatePaymentReservation createPaymentReservation() {
      return this.createPaymentReservation;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when the child is absent instead of calling a marshaller on
          // a null object.
          writer.writeObject($responseFields[0], createPaymentReservation != null ? createPaymentReservation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Because the field is final, a concurrent
      // second build would produce the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "createPaymentReservation=" + createPaymentReservation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePaymentReservationMutation.Data) {
        CreatePaymentReservationMutation.Data that = (CreatePaymentReservationMutation.Data) o;
        // Null-safe comparison: two Data objects with null children are equal, and a null child
        // never equals a non-null one.
        return ((this.createPaymentReservation == null) ? (that.createPaymentReservation == null) : this.createPaymentReservation.equals(that.createPaymentReservation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child the result is 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      // Otherwise the child's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createPaymentReservation == null) ? 0 : createPaymentReservation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePaymentReservationMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object of every response this
       * mapper reads.
       */
      public final CreatePaymentReservation.Mapper createPaymentReservationFieldMapper = new CreatePaymentReservation.Mapper();

      @Override
      public CreatePaymentReservationMutation.Data map(ResponseReader reader) {
        // Reads the top-level field by its ResponseField entry, and the anonymous ObjectReader
        // hands the nested reader to the shared child mapper.
        final CreatePaymentReservation createPaymentReservation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePaymentReservation>() {
          @Override
          public CreatePaymentReservation read(ResponseReader reader) {
            return createPaymentReservationFieldMapper.map(reader);
          }
        });
        return new CreatePaymentReservationMutation.Data(createPaymentReservation);
      }
    }
  }

  /**
   * Result wrapper for the mutation field, holding __typename plus a data branch and an error
   * branch. Both branches may be null, and nothing here requires exactly one of them to be set.
   */
  public static class CreatePaymentReservation {
    /**
     * Index order is used by both the marshaller and the mapper: 0 is __typename (required), 1 is
     * data and 2 is error (both optional).
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: the constructor rejects null, so a response missing __typename fails during
     * mapping.
     */
    public final @NonNull String __typename;

    public final @Nullable Data1 data;

    public final @Nullable Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatePaymentReservation(@NonNull String __typename, @Nullable Data1 data,
        @Nullable Error error) {
      // Utils.checkNotNull throws with the given message when the value is null; the two branch
      // fields are stored unchecked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Data1 data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order as $responseFields; each nested object is written
          // as null when absent.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], data != null ? data.marshaller() : null);
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects are rendered through their own cached toString().
        $toString = "CreatePaymentReservation{"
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
      if (o instanceof CreatePaymentReservation) {
        CreatePaymentReservation that = (CreatePaymentReservation) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // two nullable branches use the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as h = (h * 1000003) ^ fieldHash, so field order changes the result.
      // Int multiplication wraps silently on overflow, which is expected here.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<CreatePaymentReservation> {
      /**
       * Child mappers are created once and shared across every data and error object this mapper
       * reads.
       */
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreatePaymentReservation map(ResponseReader reader) {
        // Each field is read by its entry in $responseFields; nested objects go to the matching
        // child mapper through an anonymous ObjectReader.
        final String __typename = reader.readString($responseFields[0]);
        final Data1 data = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Data1>() {
          @Override
          public Data1 read(ResponseReader reader) {
            return data1FieldMapper.map(reader);
          }
        });
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // A null __typename read from the response makes this constructor throw.
        return new CreatePaymentReservation(__typename, data, error);
      }
    }
  }

  /**
   * Success branch of the result, holding order details and the two optional blocks of payment
   * parameters.
   */
  public static class Data1 {
    /**
     * orderId, amount and currency are all read as strings, so amount keeps the exact text from
     * the response and is never parsed as a number. Only __typename is required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("wechatPaymentOptions", "wechatPaymentOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("alipayPaymentOptions", "alipayPaymentOptions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String orderId;

    /**
     * Kept as text; any numeric use must parse it and handle null.
     */
    public final @Nullable String amount;

    public final @Nullable String currency;

    public final @Nullable WechatPaymentOptions wechatPaymentOptions;

    public final @Nullable AlipayPaymentOptions alipayPaymentOptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NonNull String __typename, @Nullable String orderId, @Nullable String amount,
        @Nullable String currency, @Nullable WechatPaymentOptions wechatPaymentOptions,
        @Nullable AlipayPaymentOptions alipayPaymentOptions) {
      // Only __typename is checked; the other five fields may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.amount = amount;
      this.currency = currency;
      this.wechatPaymentOptions = wechatPaymentOptions;
      this.alipayPaymentOptions = alipayPaymentOptions;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String amount() {
      return this.amount;
    }

    public @Nullable String currency() {
      return this.currency;
    }

    public @Nullable WechatPaymentOptions wechatPaymentOptions() {
      return this.wechatPaymentOptions;
    }

    public @Nullable AlipayPaymentOptions alipayPaymentOptions() {
      return this.alipayPaymentOptions;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the scalar strings in index order 0 to 3, then the two nested objects at 4 and
          // 5, with null for absent blocks.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          writer.writeString($responseFields[2], amount);
          writer.writeString($responseFields[3], currency);
          writer.writeObject($responseFields[4], wechatPaymentOptions != null ? wechatPaymentOptions.marshaller() : null);
          writer.writeObject($responseFields[5], alipayPaymentOptions != null ? alipayPaymentOptions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "amount=" + amount + ", "
          + "currency=" + currency + ", "
          + "wechatPaymentOptions=" + wechatPaymentOptions + ", "
          + "alipayPaymentOptions=" + alipayPaymentOptions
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
        // Compares all six fields; the nested payment blocks use their own equals().
        return this.__typename.equals(that.__typename)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.currency == null) ? (that.currency == null) : this.currency.equals(that.currency))
         && ((this.wechatPaymentOptions == null) ? (that.wechatPaymentOptions == null) : this.wechatPaymentOptions.equals(that.wechatPaymentOptions))
         && ((this.alipayPaymentOptions == null) ? (that.alipayPaymentOptions == null) : this.alipayPaymentOptions.equals(that.alipayPaymentOptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Folds the six fields in declaration order, starting from h = 1. Absent fields contribute
        // 0 after the multiply step.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= (wechatPaymentOptions == null) ? 0 : wechatPaymentOptions.hashCode();
        h *= 1000003;
        h ^= (alipayPaymentOptions == null) ? 0 : alipayPaymentOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      /**
       * Both nested mappers are created once per Data1.Mapper.
       */
      public final WechatPaymentOptions.Mapper wechatPaymentOptionsFieldMapper = new WechatPaymentOptions.Mapper();

      public final AlipayPaymentOptions.Mapper alipayPaymentOptionsFieldMapper = new AlipayPaymentOptions.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        // Scalars are read first, then the two nested objects, each through the same
        // $responseFields index its marshaller uses.
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final String amount = reader.readString($responseFields[2]);
        final String currency = reader.readString($responseFields[3]);
        final WechatPaymentOptions wechatPaymentOptions = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<WechatPaymentOptions>() {
          @Override
          public WechatPaymentOptions read(ResponseReader reader) {
            return wechatPaymentOptionsFieldMapper.map(reader);
          }
        });
        final AlipayPaymentOptions alipayPaymentOptions = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<AlipayPaymentOptions>() {
          @Override
          public AlipayPaymentOptions read(ResponseReader reader) {
            return alipayPaymentOptionsFieldMapper.map(reader);
          }
        });
        // The argument order matches the constructor signature, not names, so swapping amount and
        // currency here would go unnoticed by the compiler.
        return new Data1(__typename, orderId, amount, currency, wechatPaymentOptions, alipayPaymentOptions);
      }
    }
  }

  /**
   * wechatPaymentOptions block: four required strings and three optional ones, all plain text
   * passed through as received.
   */
  public static class WechatPaymentOptions {
    /**
     * Indices 0 to 3 (__typename, timeStamp, nonceStr, package) are non-optional; 4 to 6
     * (prepayId, partnerId, sign) are optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeStamp", "timeStamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nonceStr", "nonceStr", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("package", "package", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prepayId", "prepayId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("partnerId", "partnerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sign", "sign", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull String timeStamp;

    public final @NonNull String nonceStr;

    /**
     * Named package_ because package is a Java keyword; the response key stays "package", as
     * $responseFields[3] shows.
     */
    public final @NonNull String package_;

    public final @Nullable String prepayId;

    public final @Nullable String partnerId;

    public final @Nullable String sign;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WechatPaymentOptions(@NonNull String __typename, @NonNull String timeStamp,
        @NonNull String nonceStr, @NonNull String package_, @Nullable String prepayId,
        @Nullable String partnerId, @Nullable String sign) {
      // Four checks in a row: a response missing any of __typename, timeStamp, nonceStr or package
      // fails here with that field's message, while the other three are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.timeStamp = Utils.checkNotNull(timeStamp, "timeStamp == null");
      this.nonceStr = Utils.checkNotNull(nonceStr, "nonceStr == null");
      this.package_ = Utils.checkNotNull(package_, "package_ == null");
      this.prepayId = prepayId;
      this.partnerId = partnerId;
      this.sign = sign;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull String timeStamp() {
      return this.timeStamp;
    }

    public @NonNull String nonceStr() {
      return this.nonceStr;
    }

    public @NonNull String package_() {
      return this.package_;
    }

    public @Nullable String prepayId() {
      return this.prepayId;
    }

    public @Nullable String partnerId() {
      return this.partnerId;
    }

    public @Nullable String sign() {
      return this.sign;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all seven strings in index order; the optional ones may be written as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], timeStamp);
          writer.writeString($responseFields[2], nonceStr);
          writer.writeString($responseFields[3], package_);
          writer.writeString($responseFields[4], prepayId);
          writer.writeString($responseFields[5], partnerId);
          writer.writeString($responseFields[6], sign);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WechatPaymentOptions{"
          + "__typename=" + __typename + ", "
          + "timeStamp=" + timeStamp + ", "
          + "nonceStr=" + nonceStr + ", "
          + "package_=" + package_ + ", "
          + "prepayId=" + prepayId + ", "
          + "partnerId=" + partnerId + ", "
          + "sign=" + sign
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WechatPaymentOptions) {
        WechatPaymentOptions that = (WechatPaymentOptions) o;
        // The required strings are compared directly because the constructor guarantees they are
        // non-null; the optional ones use the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.timeStamp.equals(that.timeStamp)
         && this.nonceStr.equals(that.nonceStr)
         && this.package_.equals(that.package_)
         && ((this.prepayId == null) ? (that.prepayId == null) : this.prepayId.equals(that.prepayId))
         && ((this.partnerId == null) ? (that.partnerId == null) : this.partnerId.equals(that.partnerId))
         && ((this.sign == null) ? (that.sign == null) : this.sign.equals(that.sign));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Seven fold steps of (h * 1000003) ^ fieldHash; null optional fields contribute 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= timeStamp.hashCode();
        h *= 1000003;
        h ^= nonceStr.hashCode();
        h *= 1000003;
        h ^= package_.hashCode();
        h *= 1000003;
        h ^= (prepayId == null) ? 0 : prepayId.hashCode();
        h *= 1000003;
        h ^= (partnerId == null) ? 0 : partnerId.hashCode();
        h *= 1000003;
        h ^= (sign == null) ? 0 : sign.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<WechatPaymentOptions> {
      @Override
      public WechatPaymentOptions map(ResponseReader reader) {
        // Reads all seven strings by index; validation of the required ones happens only in the
        // constructor call below.
        final String __typename = reader.readString($responseFields[0]);
        final String timeStamp = reader.readString($responseFields[1]);
        final String nonceStr = reader.readString($responseFields[2]);
        final String package_ = reader.readString($responseFields[3]);
        final String prepayId = reader.readString($responseFields[4]);
        final String partnerId = reader.readString($responseFields[5]);
        final String sign = reader.readString($responseFields[6]);
        return new WechatPaymentOptions(__typename, timeStamp, nonceStr, package_, prepayId, partnerId, sign);
      }
    }
  }

  /**
   * alipayPaymentOptions block: a type name and one required sign string.
   */
  public static class AlipayPaymentOptions {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sign", "sign", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Required here, unlike the optional sign in WechatPaymentOptions; a missing value makes the
     * constructor throw.
     */
    public final @NonNull String sign;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, so every instance has a non-null __typename and sign.
     */
    public AlipayPaymentOptions(@NonNull String __typename, @NonNull String sign) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sign = Utils.checkNotNull(sign, "sign == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull String sign() {
      return this.sign;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Two string writes in index order, matching $responseFields[0] and [1].
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sign);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlipayPaymentOptions{"
          + "__typename=" + __typename + ", "
          + "sign=" + sign
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlipayPaymentOptions) {
        AlipayPaymentOptions that = (AlipayPaymentOptions) o;
        // Both fields are non-null by construction, so no null branches are needed.
        return this.__typename.equals(that.__typename)
         && this.sign.equals(that.sign);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: h = 1 * 1000003 = 1000003, XOR with __typename's hash, then multiply by
      // 1000003 again (wrapping in int) and XOR with sign's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= sign.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AlipayPaymentOptions> {
      @Override
      public AlipayPaymentOptions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sign = reader.readString($responseFields[1]);
        // A null sign read from the response throws in this constructor, failing the whole
        // mapping.
        return new AlipayPaymentOptions(__typename, sign);
      }
    }
  }

  /**
   * Within this class the simple name Error refers to this nested type and not to java.lang.Error.
   * Holds the failure branch of the result.
   */
  public static class Error {
    /**
     * code is read as an int and notifications as a list of objects; only __typename is required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * A boxed Integer, so an absent or null code stays null instead of becoming 0.
     */
    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    /**
     * Null when the response omits the list; when present, each element is a Notification built by
     * its own mapper.
     */
    public final @Nullable List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
      // Only __typename is checked; the list is stored as given, without a copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
      this.notifications = notifications;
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

    public @Nullable List<Notification> notifications() {
      return this.notifications;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt accepts the boxed value, so a null code is written as null.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], context);
          writer.writeString($responseFields[3], message);
          // The ListWriter receives the raw list and casts it back to Notification elements; that
          // unchecked cast is why marshaller() suppresses warnings.
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is written as a nested object through its own marshaller.
              for (Notification item : (List<Notification>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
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
          + "message=" + message + ", "
          + "notifications=" + notifications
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
        // The list comparison uses List.equals, which compares element by element with
        // Notification.equals.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.context == null) ? (that.context == null) : this.context.equals(that.context))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications));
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
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (context == null) ? 0 : context.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        // List.hashCode combines the element hashes in order, so two lists with the same
        // notifications in a different order hash differently.
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      /**
       * Shared across every list element this mapper reads.
       */
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // readList calls the ListReader once per element, and each element is read as an object
        // and mapped through the shared notificationFieldMapper.
        final List<Notification> notifications = reader.readList($responseFields[4], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order follows the constructor: typename, code, context, message,
        // notifications.
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * One entry of Error.notifications, holding a code, a list of field names and a message.
   */
  public static class Notification {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    /**
     * A list of plain strings, written and read one item at a time.
     */
    public final @Nullable List<String> fields;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NonNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
      // Only __typename is required; code, fields and message may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.fields = fields;
      this.message = message;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer code() {
      return this.code;
    }

    public @Nullable List<String> fields() {
      return this.fields;
    }

    public @Nullable String message() {
      return this.message;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          // Writes each string of the list in order through the item writer; the cast back to
          // List<String> is unchecked.
          writer.writeList($responseFields[2], fields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // The message is written after the list to keep the $responseFields index order: 0
          // __typename, 1 code, 2 fields, 3 message.
          writer.writeString($responseFields[3], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "fields=" + fields + ", "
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
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        // The fields list is compared element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.fields == null) ? (that.fields == null) : this.fields.equals(that.fields))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Four fold steps of (h * 1000003) ^ fieldHash, with 0 for each null field.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (fields == null) ? 0 : fields.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        // Each list item is read as a plain string; the list is null when the response omits it.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        // The constructor validates __typename, completing one list element for Error.Mapper.
        return new Notification(__typename, code, fields, message);
      }
    }
  }
}
