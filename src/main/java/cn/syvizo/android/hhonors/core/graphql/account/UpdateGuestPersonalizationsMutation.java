/*
 * Sends a GraphQL mutation that updates a guest's personalization settings and maps the server's
 * reply into immutable value objects. A caller creates the operation from a guest id and a
 * GuestPersonalizationsInput, either through the constructor or through Builder. Both paths feed a
 * Variables object, whose marshaller writes the id as a BIGINT custom scalar and the input as a
 * nested object. OperationRequestBodyComposer turns the operation into a request body, and parse
 * hands the reply to SimpleOperationResponseParser. That parser drives Data.Mapper down through
 * UpdateGuestPersonalizations, PersonalizationData, Error and Notification, each of which reads
 * fields by index into its own $responseFields array.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPersonalizationsInput;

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
 * 更新旅客偏好信息
 */
public final class UpdateGuestPersonalizationsMutation implements Mutation<UpdateGuestPersonalizationsMutation.Data, UpdateGuestPersonalizationsMutation.Data, UpdateGuestPersonalizationsMutation.Variables> {
  /**
   * Returned by operationId(); the request body composer can send it to name this operation, for
   * example when queries are persisted instead of sent as text.
   */
  public static final String OPERATION_ID = "eb100e32ec474eba256ad7f59fc5e1d5d6bbf10a009ff25eab4a7c218ff6a982";

  /**
   * Query text, minified once when the class loads. The language argument is fixed to zh-CN both
   * here and in Data.$responseFields, so the two must be changed together. Every field selected
   * here needs a matching entry in the nested $responseFields arrays, or the mappers will not read
   * it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateGuestPersonalizations($guestId: BigInt!, $input: GuestPersonalizationsInput!) {\n"
        + "  updateGuestPersonalizations(guestId: $guestId, input: $input, language: \"zh-CN\") {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      businessTravel\n"
        + "      leisureTravel\n"
        + "      preferredLanguage\n"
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
   * Name reported by name(); it is held in a constant, so every call returns the same instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateGuestPersonalizations";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(); request marshalling uses
   * this same instance.
   */
  private final UpdateGuestPersonalizationsMutation.Variables variables;

  /**
   * Rejects a null guestId or input before Variables is built, checking guestId first, so
   * Variables never receives nulls through this path.
   */
  public UpdateGuestPersonalizationsMutation(@NonNull Long guestId,
      @NonNull GuestPersonalizationsInput input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuestPersonalizationsMutation.Variables(guestId, input);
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
  public UpdateGuestPersonalizationsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateGuestPersonalizationsMutation.Data> responseFieldMapper() {
    // Gives the response parser a new Data.Mapper on each call; that mapper starts the descent
    // through the nested result types.
    return new UpdateGuestPersonalizationsMutation.Data.Mapper();
  }

  /**
   * Data is both the raw result type and the wrapped result type of this Mutation, so the parsed
   * data is returned unchanged.
   */
  @Override
  public UpdateGuestPersonalizationsMutation.Data wrapData(
      UpdateGuestPersonalizationsMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to OperationRequestBodyComposer; autoPersistQueries and withQueryDocument decide
   * whether the operation id and the query text are placed in the body.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
   * the full query text is always sent.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom adapter registered elsewhere for the BIGINT
   * guestId is not applied by this overload.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All the other parse overloads end here; SimpleOperationResponseParser reads the stream and
   * uses responseFieldMapper() to build Data.
   */
  @Override
  @NonNull
  public Response<UpdateGuestPersonalizationsMutation.Data> parse(
      @NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPersonalizationsMutation.Data> parse(
      @NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPersonalizationsMutation.Data> parse(
      @NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them with the
    // same adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPersonalizationsMutation.Data> parse(
      @NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two arguments. Its setters return this for chaining and do no
   * checks, so a missing value is caught only in build().
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestPersonalizationsInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestPersonalizationsInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails on the first unset argument, checking guestId before input; the constructor then
     * repeats the same checks.
     */
    public UpdateGuestPersonalizationsMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuestPersonalizationsMutation(guestId, input);
    }
  }

  /**
   * Holds the operation arguments in two forms: typed fields for callers, and an insertion-ordered
   * map that valueMap() exposes read-only.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestPersonalizationsInput input;

    /**
     * LinkedHashMap keeps guestId ahead of input. Because the field is transient, default Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does no null checks itself; the mutation's constructor and Builder.build() check before
     * calling, but a direct call can store nulls.
     */
    public Variables(@NonNull Long guestId, @NonNull GuestPersonalizationsInput input) {
      this.guestId = guestId;
      this.input = input;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestPersonalizationsInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the stored map on each call so callers cannot add or remove arguments; the values
      // are the same objects that Variables holds.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level result holding the single updateGuestPersonalizations field, which the field
   * description marks optional and which may therefore be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field and its arguments. The guestId and input arguments refer by
     * name to the operation variables, while language is the literal zh-CN from the query text.
     * The fourth argument, true, marks the field optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuestPersonalizations", "updateGuestPersonalizations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("language", "zh-CN")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the mutation field.
     */
    public final @Nullable
    UpdateGuestPersonalizations updateGuestPersonalizations;

    public Data(@Nullable UpdateGuestPersonalizations updateGuestPersonalizations) {
      this.updateGuestPersonalizations = updateGuestPersonalizations;
    }

    public @Nullable UpdateGuestPersonalizations updateGuestPersonalizations() {
      return this.updateGuestPersonalizations;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is absent, instead of calling a marshaller on
          // null.
          writer.writeObject($responseFields[0], updateGuestPersonalizations != null ? updateGuestPersonalizations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached in $toString, so later calls return the same string
      // without rebuilding it.
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestPersonalizations=" + updateGuestPersonalizations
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
        // Equal when both fields are null, or when the non-null field equals the other's.
        return ((this.updateGuestPersonalizations == null) ? (that.updateGuestPersonalizations == null) : this.updateGuestPersonalizations.equals(that.updateGuestPersonalizations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. With a null field the trace is h = 1 * 1000003 = 1000003,
      // and xor 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuestPersonalizations == null) ? 0 : updateGuestPersonalizations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache for toString(); volatile so a string cached by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written; because both fields are volatile, a thread that
     * sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the single root field, reusing one UpdateGuestPersonalizations.Mapper for every map
     * call on this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final UpdateGuestPersonalizations.Mapper updateGuestPersonalizationsFieldMapper = new UpdateGuestPersonalizations.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader positioned on the nested object and hands it to the
        // shared child mapper.
        final UpdateGuestPersonalizations updateGuestPersonalizations = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestPersonalizations>() {
          @Override
          public UpdateGuestPersonalizations read(ResponseReader reader) {
            return updateGuestPersonalizationsFieldMapper.map(reader);
          }
        });
        return new Data(updateGuestPersonalizations);
      }
    }
  }

  /**
   * Payload of the mutation: a type name plus a data part and an error part. Both parts are
   * nullable, so a reply may carry either one, both, or neither, and callers must check each.
   */
  public static class UpdateGuestPersonalizations {
    /**
     * The mapper and the marshaller both use these positions: 0 is __typename, which is required
     * (optional false), 1 is data and 2 is error.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    PersonalizationData data;

    public final @Nullable
    Error error;

    public UpdateGuestPersonalizations(@NonNull String __typename,
        @Nullable PersonalizationData data, @Nullable Error error) {
      // __typename is the only required field; a null value fails construction here, and with it
      // the whole parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable PersonalizationData data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Absent data and absent error are written as null objects, mirroring how the mapper
          // reads them.
          writer.writeObject($responseFields[1], data != null ? data.marshaller() : null);
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateGuestPersonalizations{"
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
      if (o instanceof UpdateGuestPersonalizations) {
        UpdateGuestPersonalizations that = (UpdateGuestPersonalizations) o;
        // __typename is compared directly because the constructor guarantees that it is non-null;
        // the nullable parts use null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, then for each of the three fields in turn multiplies by 1000003 and xors in
      // that field's hash, using 0 for null. int overflow wraps silently, which is harmless for
      // hashing.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Keeps one child mapper per nested type so that repeated map calls do not allocate new ones.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestPersonalizations> {
      public final PersonalizationData.Mapper personalizationDataFieldMapper = new PersonalizationData.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public UpdateGuestPersonalizations map(ResponseReader reader) {
        // Fields are read strictly in array order 0, 1, 2, and the reads match the selection order
        // in the query text.
        final String __typename = reader.readString($responseFields[0]);
        final PersonalizationData data = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PersonalizationData>() {
          @Override
          public PersonalizationData read(ResponseReader reader) {
            return personalizationDataFieldMapper.map(reader);
          }
        });
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // A missing __typename makes this constructor throw, which stops the parse.
        return new UpdateGuestPersonalizations(__typename, data, error);
      }
    }
  }

  /**
   * Personalization values returned after the update. Every field except __typename may be null,
   * so callers have to treat a null flag separately from false.
   */
  public static class PersonalizationData {
    /**
     * businessTravel and leisureTravel are read as Booleans and preferredLanguage as a String;
     * positions 0 to 3 match both the mapper and the marshaller.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("businessTravel", "businessTravel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("leisureTravel", "leisureTravel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("preferredLanguage", "preferredLanguage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    Boolean businessTravel;

    public final @Nullable
    Boolean leisureTravel;

    public final @Nullable
    String preferredLanguage;

    public PersonalizationData(@NonNull String __typename, @Nullable Boolean businessTravel,
        @Nullable Boolean leisureTravel, @Nullable String preferredLanguage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.businessTravel = businessTravel;
      this.leisureTravel = leisureTravel;
      this.preferredLanguage = preferredLanguage;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean businessTravel() {
      return this.businessTravel;
    }

    public @Nullable Boolean leisureTravel() {
      return this.leisureTravel;
    }

    public @Nullable String preferredLanguage() {
      return this.preferredLanguage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in array order; null Booleans and strings are passed to the writer
          // as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], businessTravel);
          writer.writeBoolean($responseFields[2], leisureTravel);
          writer.writeString($responseFields[3], preferredLanguage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "businessTravel=" + businessTravel + ", "
          + "leisureTravel=" + leisureTravel + ", "
          + "preferredLanguage=" + preferredLanguage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalizationData) {
        PersonalizationData that = (PersonalizationData) o;
        return this.__typename.equals(that.__typename)
         && ((this.businessTravel == null) ? (that.businessTravel == null) : this.businessTravel.equals(that.businessTravel))
         && ((this.leisureTravel == null) ? (that.leisureTravel == null) : this.leisureTravel.equals(that.leisureTravel))
         && ((this.preferredLanguage == null) ? (that.preferredLanguage == null) : this.preferredLanguage.equals(that.preferredLanguage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types, applied over four fields. With only __typename set, whose
      // hash is t, the result is ((1000003 ^ t) * 1000003) * 1000003 * 1000003, because the null
      // fields xor in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (businessTravel == null) ? 0 : businessTravel.hashCode();
        h *= 1000003;
        h ^= (leisureTravel == null) ? 0 : leisureTravel.hashCode();
        h *= 1000003;
        h ^= (preferredLanguage == null) ? 0 : preferredLanguage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the four scalars in array order; this type has no nested objects, so no child mappers
     * are needed.
     */
    public static final class Mapper implements ResponseFieldMapper<PersonalizationData> {
      @Override
      public PersonalizationData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean businessTravel = reader.readBoolean($responseFields[1]);
        final Boolean leisureTravel = reader.readBoolean($responseFields[2]);
        final String preferredLanguage = reader.readString($responseFields[3]);
        return new PersonalizationData(__typename, businessTravel, leisureTravel, preferredLanguage);
      }
    }
  }

  /**
   * Error details sent by the server in place of data or alongside it: a numeric code, a context,
   * a message and a list of notifications.
   */
  public static class Error {
    /**
     * code is read as an Int and notifications as a list of objects; position 4 is the list, and
     * each of its entries is mapped by Notification.Mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    Integer code;

    public final @Nullable
    String context;

    public final @Nullable
    String message;

    /**
     * Null when the server sends no list; an empty list and a null list are kept distinct.
     */
    public final @Nullable
    List<Notification> notifications;

    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], context);
          writer.writeString($responseFields[3], message);
          // Each item is cast to Notification and written through its own marshaller, so the list
          // must hold only Notification objects.
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Notification) item).marshaller());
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
        // The notifications lists are compared with List.equals, which goes element by element, so
        // the order of notifications affects equality.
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
      // Hashes five fields in array order; a list's hash depends on its elements, so the memoized
      // value reflects the list as it was on the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (context == null) ? 0 : context.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one Notification.Mapper that is shared by every list item read through this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Nested reader chain: readList walks the JSON array, each element is read as an object,
        // and that object is handed to the shared Notification mapper.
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
        // The scalars are read before the list, matching positions 0 to 4 in $responseFields.
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * A single notification with a code, a message and the names of the input fields it refers to,
   * held as a list of strings.
   */
  public static class Notification {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only non-null field; the constructor rejects a missing value.
     */
    public final @NonNull
    String __typename;

    public final @Nullable
    Integer code;

    public final @Nullable
    List<String> fields;

    public final @Nullable
    String message;

    public Notification(@NonNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          // Items are cast to String as they are written, so fields must contain only strings.
          writer.writeList($responseFields[2], fields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[3], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first use like the other types; later changes to the fields list do not show
        // in the cached string.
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
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.fields == null) ? (that.fields == null) : this.fields.equals(that.fields))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-xor scheme over four fields; a null fields list contributes 0, while an
      // empty list contributes the list's own hash of 1.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        // Each element of the fields array is read as a plain string by the ListItemReader.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        // A missing __typename makes the constructor throw, which fails the enclosing Error
        // mapping and the whole response parse.
        return new Notification(__typename, code, fields, message);
      }
    }
  }
}
