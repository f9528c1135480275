/*
 * Defines a GraphQL query for the Apollo runtime that asks for a reservationQrCode object, passing
 * one optional input variable, and maps the reply into immutable value objects. A caller builds
 * the query through Builder or the constructor, which wraps the input in Variables. Apollo then
 * calls composeRequestBody, which serializes the document and the output of Variables.marshaller,
 * and later calls parse, which hands the reply to SimpleOperationResponseParser. That parser uses
 * the Data.Mapper from responseFieldMapper, which passes the nested object to
 * ReservationQrCode.Mapper, and each mapper reads by its class's $responseFields descriptors.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.ReservationQrCodeInput;

import com.apollographql.apollo.api.Input;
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

/**
 * Data appears as both the parsed type and the wrapped type because wrapData passes the parsed
 * data through unchanged.
 */
public final class ReservationQrCodeQuery implements Query<ReservationQrCodeQuery.Data, ReservationQrCodeQuery.Data, ReservationQrCodeQuery.Variables> {
  /**
   * Fixed identifier returned by operationId, which the request composer can include in the body;
   * it is a literal and does not change when QUERY_DOCUMENT is edited.
   */
  public static final String OPERATION_ID = "230d4658cadf25225e059f1c9e48d8e9d14c2ba72b122e084b2eb9339e48c850";

  /**
   * Minified once at class load, so the readable whitespace costs nothing per request. The
   * selection must name every field in ReservationQrCode.$responseFields, because the mapper reads
   * each of them by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query reservationQrCode($input: ReservationQrCodeInput) {\n"
        + "  reservationQrCode(input: $input) {\n"
        + "    __typename\n"
        + "    ciphertext\n"
        + "    iv\n"
        + "    tag\n"
        + "    expiredTime\n"
        + "    roomNum\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every query object reports the same name, which matches the
   * operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "reservationQrCode";
    }
  };

  private final ReservationQrCodeQuery.Variables variables;

  /**
   * Input separates an omitted variable from an explicit null: Input.absent() leaves the variable
   * out, while Input.fromNullable(null) sends it as null. Only a null wrapper is rejected here.
   */
  public ReservationQrCodeQuery(@NonNull Input<ReservationQrCodeInput> input) {
    Utils.checkNotNull(input, "input == null");
    variables = new ReservationQrCodeQuery.Variables(input);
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
  public ReservationQrCodeQuery.Data wrapData(ReservationQrCodeQuery.Data data) {
    // Identity mapping, because the parsed Data is already the type that callers receive.
    return data;
  }

  @Override
  public ReservationQrCodeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ReservationQrCodeQuery.Data> responseFieldMapper() {
    return new ReservationQrCodeQuery.Data.Mapper();
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Defaults to no automatic persisted-query flag, with the document included and the built-in
    // scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(
      boolean autoPersistQuery, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters
  ) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ReservationQrCodeQuery.Data> parse(@NonNull ByteString byteString) throws
      IOException {
    // Wraps the bytes in an okio Buffer so that every parse overload ends in the BufferedSource
    // variant with adapters.
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<ReservationQrCodeQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ReservationQrCodeQuery.Data> parse(@NonNull BufferedSource bufferedSource) throws
      IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<ReservationQrCodeQuery.Data> parse(@NonNull BufferedSource bufferedSource,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The one real parsing path; the other three overloads only supply a default or adapt the
    // source type.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Starts absent, so calling build() without input or inputInput produces a query that carries
     * no input variable at all.
     */
    private Input<ReservationQrCodeInput> input = Input.absent();

    public Builder input(@Nullable ReservationQrCodeInput input) {
      // fromNullable marks even a null value as defined, so input(null) sends an explicit null
      // instead of omitting the variable.
      this.input = Input.<ReservationQrCodeInput>fromNullable(input);
      return this;
    }

    public Builder inputInput(@NonNull Input<ReservationQrCodeInput> input) {
      // Lets callers pass Input.absent() or a prepared wrapper directly; a null wrapper fails here
      // rather than later in build().
      this.input = Utils.checkNotNull(input, "input == null");
      return this;
    }

    public ReservationQrCodeQuery build() {
      return new ReservationQrCodeQuery(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips this derived map and keeps only the input field.
     * Insertion order is kept, although at most one key is ever stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<ReservationQrCodeInput> input;

    public Variables(Input<ReservationQrCodeInput> input) {
      this.input = input;
      // Only a defined Input enters the map. For an absent input valueMap stays empty, and a
      // defined null is stored as a null entry.
      if (input.defined) {
        this.valueMap.put("input", input.value);
      }
    }

    public Input<ReservationQrCodeInput> input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same rule as the constructor: an absent input writes nothing, a defined null writes a
          // null object, and otherwise the input type's own marshaller writes its fields.
          if (input.defined) {
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static class ReservationQrCode {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("ciphertext", "ciphertext", null, true, Collections.emptyList()),
      ResponseField.forString("iv", "iv", null, true, Collections.emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.emptyList()),
      ResponseField.forString("expiredTime", "expiredTime", null, true, Collections.emptyList()),
      ResponseField.forString("roomNum", "roomNum", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String ciphertext;

    @Nullable
    public final String iv;

    @Nullable
    public final String tag;

    @Nullable
    public final String expiredTime;

    @Nullable
    public final String roomNum;

    /**
     * Caches for toString and hashCode. They are volatile so that a value cached by one thread is
     * visible to others, and transient so they are never serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReservationQrCode(@NonNull String __typename, @Nullable String ciphertext, @Nullable
        String iv, @Nullable String tag, @Nullable String expiredTime, @Nullable String roomNum) {
      // A reply without __typename fails here with a NullPointerException, while the other five
      // fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ciphertext = ciphertext;
      this.iv = iv;
      this.tag = tag;
      this.expiredTime = expiredTime;
      this.roomNum = roomNum;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String ciphertext() {
      return this.ciphertext;
    }

    @Nullable
    public String iv() {
      return this.iv;
    }

    @Nullable
    public String tag() {
      return this.tag;
    }

    @Nullable
    public String expiredTime() {
      return this.expiredTime;
    }

    @Nullable
    public String roomNum() {
      return this.roomNum;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same descriptor order that Mapper reads them, so the output
          // mirrors the mapped form.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ciphertext);
          writer.writeString($responseFields[2], iv);
          writer.writeString($responseFields[3], tag);
          writer.writeString($responseFields[4], expiredTime);
          writer.writeString($responseFields[5], roomNum);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused. Because every field is final, two threads that build
      // it at the same moment produce equal strings.
      if ($toString == null) {
        $toString = "ReservationQrCode{"
          + "__typename=" + __typename + ", "
          + "ciphertext=" + ciphertext + ", "
          + "iv=" + iv + ", "
          + "tag=" + tag + ", "
          + "expiredTime=" + expiredTime + ", "
          + "roomNum=" + roomNum
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReservationQrCode) {
        ReservationQrCode that = (ReservationQrCode) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // nullable field counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.ciphertext == null) ? (that.ciphertext == null) : this.ciphertext.equals(that.ciphertext))
         && ((this.iv == null) ? (that.iv == null) : this.iv.equals(that.iv))
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
         && ((this.expiredTime == null) ? (that.expiredTime == null) : this.expiredTime.equals(that.expiredTime))
         && ((this.roomNum == null) ? (that.roomNum == null) : this.roomNum.equals(that.roomNum));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as
        // 0, so the field order changes the result. When __typename hashes to t and the rest are
        // null, h is (1000003 ^ t), multiplied five more times by 1000003 with int overflow
        // wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ciphertext == null) ? 0 : ciphertext.hashCode();
        h *= 1000003;
        h ^= (iv == null) ? 0 : iv.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (expiredTime == null) ? 0 : expiredTime.hashCode();
        h *= 1000003;
        h ^= (roomNum == null) ? 0 : roomNum.hashCode();
        // The hash is stored before the flag. Since both are volatile, a thread that sees the flag
        // set also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReservationQrCode> {
      @Override
      public ReservationQrCode map(ResponseReader reader) {
        // Each read uses its descriptor from $responseFields. A null __typename makes the
        // constructor below throw, and any other null passes through.
        final String __typename = reader.readString($responseFields[0]);
        final String ciphertext = reader.readString($responseFields[1]);
        final String iv = reader.readString($responseFields[2]);
        final String tag = reader.readString($responseFields[3]);
        final String expiredTime = reader.readString($responseFields[4]);
        final String roomNum = reader.readString($responseFields[5]);
        return new ReservationQrCode(__typename, ciphertext, iv, tag, expiredTime, roomNum);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input,
     * mirroring reservationQrCode(input: $input) in QUERY_DOCUMENT. The true flag marks the whole
     * object as optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("reservationQrCode", "reservationQrCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable
    public final ReservationQrCode reservationQrCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ReservationQrCode reservationQrCode) {
      this.reservationQrCode = reservationQrCode;
    }

    @Nullable
    public ReservationQrCode reservationQrCode() {
      return this.reservationQrCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than through a marshaller.
          writer.writeObject($responseFields[0], reservationQrCode != null ? reservationQrCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the nested object's own cached toString, or the text null when the object is
        // absent.
        $toString = "Data{"
          + "reservationQrCode=" + reservationQrCode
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
        return ((this.reservationQrCode == null) ? (that.reservationQrCode == null) : this.reservationQrCode.equals(that.reservationQrCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked value: when reservationQrCode is null, h is 1 * 1000003 ^ 0 = 1000003, so every
        // empty Data has that same hash.
        int h = 1;
        h *= 1000003;
        h ^= (reservationQrCode == null) ? 0 : reservationQrCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused on every call to map.
       */
      public final ReservationQrCode.Mapper reservationQrCodeFieldMapper = new ReservationQrCode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader only adapts the nested mapper to readObject's callback. A null field in
        // the reply gives a null reservationQrCode instead of an object.
        final ReservationQrCode reservationQrCode = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<ReservationQrCode>() {
            @Override
            public ReservationQrCode read(ResponseReader reader) {
              return reservationQrCodeFieldMapper.map(reader);
            }
          });
        return new Data(reservationQrCode);
      }
    }
  }
}
