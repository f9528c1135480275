/*
 * Defines one GraphQL mutation that cancels a reservation, identified by a confirmation string and
 * a numeric value, and maps the server's reply into immutable Java objects. The caller builds the
 * operation, either through the constructor or through Builder, which wraps the three arguments in
 * Variables. The Apollo runtime then asks this class for its document, id and variables to compose
 * a request body, and hands the reply back to parse. parse runs Data.Mapper, which descends into
 * DeleteReservation.Mapper and then into Data1.Mapper and Error.Mapper, each reading the fields in
 * the order of its own $responseFields array.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.ReservationResCancelInput;
import cn.syvizo.android.hhonors.core.graphql.type.ReservationResStatus;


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
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is used both as the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
public final class CancelStayMutation implements Mutation<CancelStayMutation.Data, CancelStayMutation.Data, CancelStayMutation.Variables> {
  /**
   * Opaque fixed identifier returned by operationId(); it is kept exactly as given and sent
   * whenever the request body carries the operation id.
   */
  public static final String OPERATION_ID = "f7423380636a0b7ba057399a5f1c088db65a70aced696acc4f4203736e02a231";

  /**
   * The language argument is a literal "zh-CN" inside the document, not a variable, so callers
   * cannot change it; Data.$responseFields repeats the same literal so the response field
   * arguments match the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation cancelStay($confNumber: String!, $gnrNumber: Float!, $input: ReservationResCancelInput!) {\n"
      + "  deleteReservation(confNumber: $confNumber, gnrNumber: $gnrNumber, input: $input, language: \"zh-CN\") {\n"
      + "    __typename\n"
      + "    data {\n"
      + "      __typename\n"
      + "      resStatus\n"
      + "    }\n"
      + "    error {\n"
      + "      __typename\n"
      + "      code\n"
      + "      message\n"
      + "      context\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * The name returned here must match the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "cancelStay";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from one
   * instance carries the same arguments.
   */
  private final Variables variables;

  public CancelStayMutation(@NotNull String confNumber, double gnrNumber,
      @NotNull ReservationResCancelInput input) {
    // Only the two reference arguments are checked; gnrNumber is a primitive double and cannot be
    // null.
    Utils.checkNotNull(confNumber, "confNumber == null");
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(confNumber, gnrNumber, input);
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
   * Identity mapping, since this operation declares Data for both the raw and the wrapped result
   * type.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper tree is created on each call; the nested mappers it holds carry no state
    // between reads.
    return new Data.Mapper();
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
    // full query document rather than relying on a persisted-query lookup.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The general overload that the two shorter ones narrow down; callers choose here whether to
    // send the document or use automatic persisted queries.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Falls back to the default scalar adapters; callers with custom scalar types should call the
    // two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing of the payload is delegated to the Apollo parser, which reaches the mapper returned
    // by responseFieldMapper() through this operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the BufferedSource path is the only parsing
    // route for both input types.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent alternative to the constructor; setters may be called in any order, and nothing is
   * validated until build().
   */
  public static final class Builder {
    @NotNull private String confNumber;

    /**
     * A primitive field, so when gnrNumber() is never called the value sent is 0.0; build() checks
     * only confNumber and input.
     */
    private double gnrNumber;

    @NotNull private ReservationResCancelInput input;

    public Builder confNumber(@NotNull String confNumber) {
      this.confNumber = confNumber;
      return this;
    }

    public Builder gnrNumber(double gnrNumber) {
      this.gnrNumber = gnrNumber;
      return this;
    }

    public Builder input(@NotNull ReservationResCancelInput input) {
      this.input = input;
      return this;
    }

    /**
     * Repeats the constructor's null checks, so a missing confNumber or input fails here with the
     * same message instead of later during marshalling.
     */
    public CancelStayMutation build() {
      Utils.checkNotNull(confNumber, "confNumber == null");
      Utils.checkNotNull(input, "input == null");
      return new CancelStayMutation(confNumber, gnrNumber, input);
    }
  }

  /**
   * Holds the operation arguments in two forms: typed accessors for code, and a name-keyed map
   * plus a marshaller for the request writer.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull private final String confNumber;

    private final double gnrNumber;

    @NotNull private final ReservationResCancelInput input;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists confNumber, gnrNumber and input
     * in that order; it is transient and therefore not kept by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull String confNumber, double gnrNumber,
        @NotNull ReservationResCancelInput input) {
      this.confNumber = confNumber;
      this.gnrNumber = gnrNumber;
      this.input = input;
      this.valueMap.put("confNumber", confNumber);
      // The double is autoboxed, so this map entry holds a Double, not a primitive.
      this.valueMap.put("gnrNumber", gnrNumber);
      this.valueMap.put("input", input);
    }

    @NotNull
    public String confNumber() {
      return confNumber;
    }

    public double gnrNumber() {
      return gnrNumber;
    }

    @NotNull
    public ReservationResCancelInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map; callers can read it but any put throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The writer receives values in the same order as valueMap, and each name matches a
          // $-variable declared in QUERY_DOCUMENT.
          writer.writeString("confNumber", confNumber);
          writer.writeDouble("gnrNumber", gnrNumber);
          // The nested input object writes its own fields through its own marshaller, which
          // input() supplies; a null input would fail here, which the constructor checks prevent.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single deleteReservation object, which is nullable
   * because the field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each field argument to a variable by its variableName entry, using the
     * same names as the keys Variables writes, and adds the literal language value, mirroring the
     * arguments in QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteReservation", "deleteReservation", new UnmodifiableMapBuilder<String, Object>(4)
            .put("confNumber", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "confNumber").build())
            .put("gnrNumber", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "gnrNumber").build())
          .put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).put("language", "zh-CN").build(),true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable public final DeleteReservation deleteReservation;

    /**
     * These three transient volatile fields cache toString() and hashCode() after their first
     * computation; that is correct only because every field of the class is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteReservation deleteReservation) {
      this.deleteReservation = deleteReservation;
    }

    public @Nullable DeleteReservation deleteReservation() {
      return this.deleteReservation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than skipped, so re-marshalling a parsed Data
          // gives the same shape it was read from.
          writer.writeObject($responseFields[0], deleteReservation != null ? deleteReservation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily once; concurrent first calls may each build the same string, and the result
      // is identical either way.
      if ($toString == null) {
        $toString = "Data{"
            + "deleteReservation="
            + deleteReservation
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
        // Null-aware comparison: two Data values are equal when both hold null or both hold equal
        // DeleteReservation objects.
        return ((this.deleteReservation == null) ? (that.deleteReservation == null) : this.deleteReservation.equals(that.deleteReservation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply-then-XOR mixing over the fields; with deleteReservation null the result is 1 *
        // 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (deleteReservation == null) ? 0 : deleteReservation.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so under volatile ordering a thread that sees it as
        // true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every nested read this mapper performs.
       */
      public final DeleteReservation.Mapper deleteReservationFieldMapper = new DeleteReservation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object, so
        // deleteReservation is null when the server sends null.
        final DeleteReservation deleteReservation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteReservation>() {
          @Override
          public DeleteReservation read(ResponseReader reader) {
            return deleteReservationFieldMapper.map(reader);
          }
        });
        return new Data(deleteReservation);
      }
    }
  }

  /**
   * Result envelope of the mutation: data carries the new reservation status and error carries a
   * failure description; each is nullable and neither excludes the other in this code.
   */
  public static class DeleteReservation {
    /**
     * The order of this array fixes the order in which both Mapper and marshaller access the
     * fields; __typename is required and the two objects are optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull public final String __typename;

    @Nullable public final Data1 data;

    @Nullable public final Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteReservation(@NotNull String __typename, @Nullable Data1 data, @Nullable Error error) {
      // __typename is the only required field, so a response missing it fails here rather than
      // producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }

    public @NotNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    Data1 data() {
      return this.data;
    }

    public @Nullable
    Error error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Nested objects delegate to their own marshallers, and absent ones are written as
          // explicit nulls.
          writer.writeObject($responseFields[1], data != null ? data.marshaller() : null);
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteReservation{"
            + "__typename="
            + __typename
            + ", "
            + "data="
            + data
            + ", "
            + "error="
            + error
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteReservation) {
        DeleteReservation that = (DeleteReservation) o;
        // __typename is compared directly because the constructor guarantees it is non-null; data
        // and error use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Three rounds of multiply-then-XOR, one per field, in the same order as equals compares
        // them, so equal objects always hash alike.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteReservation> {
      /**
       * One nested mapper per object-typed field, reused for every read this mapper does.
       */
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public DeleteReservation map(ResponseReader reader) {
        // Fields are read in $responseFields order: __typename first, then data, then error.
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
        return new DeleteReservation(__typename, data, error);
      }
    }
  }

  /**
   * Inner payload of a successful cancellation: it holds only the type name and the reservation
   * status enum.
   */
  public static class Data1 {
    /**
     * resStatus is read as a String field and turned into the enum by Mapper, since the GraphQL
     * enum arrives as text.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resStatus", "resStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull public final String __typename;

    @Nullable public final ReservationResStatus resStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @Nullable ReservationResStatus resStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.resStatus = resStatus;
    }

    public @NotNull
    String __typename() {
      return this.__typename;
    }

    /**
     *  Status of Reservation. 
     */
    public @Nullable
    ReservationResStatus resStatus() {
      return this.resStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's raw string back, the reverse of the conversion in Mapper, so a round
          // trip keeps the server's text.
          writer.writeString($responseFields[1], resStatus != null ? resStatus.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
            + "__typename="
            + __typename
            + ", "
            + "resStatus="
            + resStatus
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
        return this.__typename.equals(that.__typename)
         && ((this.resStatus == null) ? (that.resStatus == null) : this.resStatus.equals(that.resStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (resStatus == null) ? 0 : resStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ReservationResStatus resStatus;
        String resStatusStr = reader.readString($responseFields[1]);
        // safeValueOf is called only on a non-null string; a missing status stays null without
        // consulting the enum.
        resStatus = resStatusStr != null ? ReservationResStatus.safeValueOf(resStatusStr) : null;
        return new Data1(__typename, resStatus);
      }
    }
  }

  /**
   * Describes a failed cancellation: an optional numeric code, a message and a context string next
   * to the type name.
   */
  public static class Error {
    /**
     * code is declared as an Int field, so it is read as a nullable Integer rather than a
     * primitive int.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull public final String __typename;

    /**
     * Boxed Integer so a missing code stays null instead of defaulting to 0.
     */
    @Nullable public final Integer code;

    @Nullable public final String message;

    @Nullable public final String context;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @Nullable Integer code, @Nullable String message,
        @Nullable String context) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = message;
      this.context = context;
    }

    public @NotNull
    String __typename() {
      return this.__typename;
    }

    /**
     *  Error code 
     */
    public @Nullable
    Integer code() {
      return this.code;
    }

    /**
     *  Error message 
     */
    public @Nullable
    String message() {
      return this.message;
    }

    public @Nullable
    String context() {
      return this.context;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed value goes to the writer as it is, so a null code is written as null.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
          writer.writeString($responseFields[3], context);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
            + "__typename="
            + __typename
            + ", "
            + "code="
            + code
            + ", "
            + "message="
            + message
            + ", "
            + "context="
            + context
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
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.context == null) ? (that.context == null) : this.context.equals(that.context));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of mixing over __typename, code, message and context, each null contributing 0
      // in its slot before the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (context == null) ? 0 : context.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads the four fields in $responseFields order; only __typename must be present, since
        // the constructor rejects null for it.
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final String context = reader.readString($responseFields[3]);
        return new Error(__typename, code, message, context);
      }
    }
  }
}
