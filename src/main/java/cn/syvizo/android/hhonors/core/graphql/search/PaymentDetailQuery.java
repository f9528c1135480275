/*
 * Builds and decodes one GraphQL query that sends a required PaymentDetailInput and reads back a
 * paymentDetail object with a type name, an order id and an alternative-payment type. The query
 * object owns its Variables and exposes the operation name, id and document text. It hands
 * request-body composition and response parsing to Apollo helpers. On parsing, Data.Mapper reads
 * the top-level paymentDetail field and passes the nested object to PaymentDetail.Mapper, which
 * turns the altPaymentType string into an AltPayment value. Data and PaymentDetail are immutable
 * holders that cache their toString and hash results after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.AltPayment;
import cn.syvizo.android.hhonors.core.graphql.type.PaymentDetailInput;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class PaymentDetailQuery implements Query<PaymentDetailQuery.Data, PaymentDetailQuery.Data, PaymentDetailQuery.Variables> {
  /**
   * Returned unchanged by operationId() and used alongside QUERY_DOCUMENT when the request body is
   * composed.
   */
  public static final String OPERATION_ID = "7c9003ff7e46ebb0517a5f821ed20391409e0ba90359fb6d42bb53edd9ea0c8a";

  /**
   * Minified once when the class loads. The mappers read response keys from this selection set, so
   * a field added or removed here needs a matching change to the ResponseField arrays below, and
   * the reverse.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query paymentDetail($input: PaymentDetailInput!) {\n"
        + "  paymentDetail(input: $input) {\n"
        + "    __typename\n"
        + "    orderId\n"
        + "    altPaymentType\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared instance returned by name(); its value equals the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "paymentDetail";
    }
  };

  private final PaymentDetailQuery.Variables variables;

  /**
   * Rejects a null input at construction, so variables always holds a non-null input.
   */
  public PaymentDetailQuery(@NonNull PaymentDetailInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new PaymentDetailQuery.Variables(input);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
  public PaymentDetailQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PaymentDetailQuery.Data> responseFieldMapper() {
    return new PaymentDetailQuery.Data.Mapper();
  }

  /**
   * Data serves as both the operation data and the wrapped result type, so the value passes
   * through unchanged.
   */
  @Override
  public PaymentDetailQuery.Data wrapData(PaymentDetailQuery.Data data) {
    return data;
  }

  @Override
  public @NonNull Response<PaymentDetailQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser is given this query, and responseFieldMapper() builds a fresh Data.Mapper on
    // every call.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NonNull Response<PaymentDetailQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a new okio Buffer so the BufferedSource overload does the
    // work; the two single-argument overloads only fill in ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NonNull Response<PaymentDetailQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<PaymentDetailQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The default body passes false for automatic persisted queries and true for including the
    // query document text; the three-argument overload below lets callers choose both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NonNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NonNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets the input be set after construction. build() still rejects a missing one, so
   * builder().build() fails in checkNotNull before any query is created.
   */
  public static final class Builder {
    private @NonNull PaymentDetailInput input;

    public Builder() {
    }

    public Builder input(@NonNull PaymentDetailInput input) {
      this.input = input;
      return this;
    }

    public PaymentDetailQuery build() {
      Utils.checkNotNull(input, "input == null");
      return new PaymentDetailQuery(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, it holds only the "input" entry. valueMap() hands out a
     * read-only view of this map, while marshaller() writes the same input separately as a nested
     * object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NonNull PaymentDetailInput input;

    public Variables(@NonNull PaymentDetailInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NonNull PaymentDetailInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable under the key "input", which must match the $input name declared
          // in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its "input" argument is a Variable reference to
     * variableName "input", so the value comes from Variables rather than being inlined. The true
     * flag marks the field as optional, matching the nullable paymentDetail field.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("paymentDetail", "paymentDetail", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable PaymentDetail paymentDetail;

    /**
     * These transient volatile fields cache toString and hashCode. Every data field is final, so
     * computing them once is enough, and two threads racing here only compute the same value
     * twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PaymentDetail paymentDetail) {
      this.paymentDetail = paymentDetail;
    }

    public @Nullable PaymentDetail paymentDetail() {
      return this.paymentDetail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null paymentDetail is written as an explicit null rather than being skipped.
          writer.writeObject($responseFields[0], paymentDetail != null ? paymentDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "paymentDetail=" + paymentDetail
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
        return ((this.paymentDetail == null) ? (that.paymentDetail == null) : this.paymentDetail.equals(that.paymentDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with paymentDetail null, h = (1 * 1000003) ^ 0 = 1000003; otherwise that product
      // is XORed with paymentDetail's own hash. The flag is written after $hashCode, so any thread
      // that sees it as true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (paymentDetail == null) ? 0 : paymentDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      public final PaymentDetail.Mapper paymentDetailFieldMapper = new PaymentDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader passes the object to paymentDetailFieldMapper, so the object's
        // own fields are decoded by PaymentDetail.Mapper.
        final PaymentDetail paymentDetail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PaymentDetail>() {
          @Override
          public PaymentDetail read(ResponseReader reader) {
            return paymentDetailFieldMapper.map(reader);
          }
        });
        return new Data(paymentDetail);
      }
    }
  }

  public static class PaymentDetail {
    /**
     * __typename is marked non-optional (false) while orderId and altPaymentType are optional,
     * which matches the null checks in the constructor.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("altPaymentType", "altPaymentType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String orderId;

    public final @Nullable AltPayment altPaymentType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PaymentDetail(@NonNull String __typename, @Nullable String orderId,
        @Nullable AltPayment altPaymentType) {
      // A missing __typename throws here, so a response without it fails while PaymentDetail is
      // being built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.altPaymentType = altPaymentType;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable AltPayment altPaymentType() {
      return this.altPaymentType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          // The enum is written back out as its raw string, the reverse of the conversion done in
          // Mapper.
          writer.writeString($responseFields[2], altPaymentType != null ? altPaymentType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PaymentDetail{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "altPaymentType=" + altPaymentType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PaymentDetail) {
        PaymentDetail that = (PaymentDetail) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other two fields use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.altPaymentType == null) ? (that.altPaymentType == null) : this.altPaymentType.equals(that.altPaymentType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with a null field adding 0.
        // Because of this, the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (altPaymentType == null) ? 0 : altPaymentType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PaymentDetail> {
      @Override
      public PaymentDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final AltPayment altPaymentType;
        // altPaymentType arrives as a plain string. A null stays null, and any other value is
        // converted by AltPayment.safeValueOf.
        String altPaymentTypeStr = reader.readString($responseFields[2]);
        altPaymentType = altPaymentTypeStr != null ? AltPayment.safeValueOf(altPaymentTypeStr) : null;
        return new PaymentDetail(__typename, orderId, altPaymentType);
      }
    }
  }
}
