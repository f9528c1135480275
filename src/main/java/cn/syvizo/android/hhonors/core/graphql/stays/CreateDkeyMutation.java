/*
 * Builds the request for a GraphQL mutation that submits a language, a guest id, a stay id and a
 * dkey input object, and turns the server's JSON reply into immutable Java objects. A caller
 * creates the mutation through the constructor or the Builder; both null-check every input and
 * store them in Variables, which the Apollo runtime later writes into the request body through its
 * marshaller. Parsing runs top-down: Data.Mapper reads the createDKey object, CreateDKey.Mapper
 * reads its data list and optional error, and Data1.Mapper and Error.Mapper read the leaf fields.
 * Each response class keeps a $responseFields array whose index order is shared by its mapper and
 * its marshaller. Each response class also caches its toString and hashCode results after the
 * first call.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.StayDkeyStatus;
import cn.syvizo.android.hhonors.core.graphql.type.StayGuestDKeyRequestInput;
import cn.syvizo.android.hhonors.core.graphql.type.StayPermType;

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

public final class CreateDkeyMutation implements Mutation<CreateDkeyMutation.Data, CreateDkeyMutation.Data, CreateDkeyMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the runtime can send it in place of, or together
   * with, the query text.
   */
  public static final String OPERATION_ID = "a61bb2f99bba55fe731e4e5e86c55ed3b9b6dd72db3b58143b35e49dda8d5c4e";

  /**
   * Minified once, when the class loads. Every field that a mapper below reads must also be
   * selected here, or the reply will not contain it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createDkey($language: String!, $guestId: BigInt!, $stayId: BigInt!, $dkey: StayGuestDKeyRequestInput!) {\n"
        + "  createDKey(language: $language, guestId: $guestId, stayId: $stayId, dkey: $dkey) {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      accessCategories\n"
        + "      accessEndTime\n"
        + "      accessEndTimeFmt\n"
        + "      accessStartTime\n"
        + "      accessStartTimeFmt\n"
        + "      dkeyId\n"
        + "      dkeyMessage\n"
        + "      dkeyStatus\n"
        + "      lsn\n"
        + "      parentLsn\n"
        + "      permType\n"
        + "    }\n"
        + "    error {\n"
        + "      __typename\n"
        + "      code\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name in QUERY_DOCUMENT, which is "createDkey" with a lower-case k,
   * unlike the createDKey field it calls.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createDkey";
    }
  };

  /**
   * Set once in the constructor and never replaced, so an instance always sends the same inputs.
   */
  private final CreateDkeyMutation.Variables variables;

  /**
   * Rejects a null argument here, with a message naming that argument, instead of failing later
   * while the request body is being written.
   */
  public CreateDkeyMutation(@NonNull String language, @NonNull Long guestId, @NonNull Long stayId,
      @NonNull StayGuestDKeyRequestInput dkey) {
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(stayId, "stayId == null");
    Utils.checkNotNull(dkey, "dkey == null");
    variables = new CreateDkeyMutation.Variables(language, guestId, stayId, dkey);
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
   * Data is used both as the raw and as the wrapped result type, so no conversion is needed.
   */
  @Override
  public CreateDkeyMutation.Data wrapData(CreateDkeyMutation.Data data) {
    return data;
  }

  @Override
  public CreateDkeyMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper tree on each call. The parse methods reach Data.Mapper through this
   * method.
   */
  @Override
  public ResponseFieldMapper<CreateDkeyMutation.Data> responseFieldMapper() {
    return new CreateDkeyMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NonNull
  @Override
  public ByteString composeRequestBody() {
    // Passes false for persisted queries and true for including the document, so this overload
    // always sends the full query text, encoded with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. The two overloads above fix them
    // to false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<CreateDkeyMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters; the overload below lets the caller supply its own adapters
    // for custom scalars such as the BigInt ids.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<CreateDkeyMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
    // Copies the bytes into an Okio Buffer, which is a BufferedSource, so every parse path ends in
    // SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<CreateDkeyMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<CreateDkeyMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Same wrapping as above, but keeps the caller's adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs in any order. The setters accept null without complaint, and a setter
   * called twice keeps the last value. A value that was never set is caught only when build()
   * runs.
   */
  public static final class Builder {
    private @NonNull String language;

    private @NonNull Long guestId;

    private @NonNull Long stayId;

    private @NonNull StayGuestDKeyRequestInput dkey;

    public Builder language(@NonNull String language) {
      this.language = language;
      return this;
    }

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder stayId(@NonNull Long stayId) {
      this.stayId = stayId;
      return this;
    }

    public Builder dkey(@NonNull StayGuestDKeyRequestInput dkey) {
      this.dkey = dkey;
      return this;
    }

    /**
     * Repeats the constructor's checks so a missing setter call fails here with the field's name.
     * For example, calling only language(...) and then build() throws on guestId.
     */
    public CreateDkeyMutation build() {
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(stayId, "stayId == null");
      Utils.checkNotNull(dkey, "dkey == null");
      return new CreateDkeyMutation(language, guestId, stayId, dkey);
    }
  }

  /**
   * Holds the inputs twice: as typed fields for the marshaller and as a name-to-value map for
   * valueMap(). The map keys must match the $-variable names in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull String language;

    private final @NonNull Long guestId;

    private final @NonNull Long stayId;

    private final @NonNull StayGuestDKeyRequestInput dkey;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists language, guestId, stayId, then
     * dkey. The transient modifier excludes it from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull String language, @NonNull Long guestId, @NonNull Long stayId,
        @NonNull StayGuestDKeyRequestInput dkey) {
      this.language = language;
      this.guestId = guestId;
      this.stayId = stayId;
      this.dkey = dkey;
      this.valueMap.put("language", language);
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("stayId", stayId);
      this.valueMap.put("dkey", dkey);
    }

    public @NonNull String language() {
      return language;
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull Long stayId() {
      return stayId;
    }

    public @NonNull StayGuestDKeyRequestInput dkey() {
      return dkey;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot put or remove entries, but they still share this map, not
      // a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under its GraphQL name. language is written as a plain string. The
      // two ids are written as the BIGINT custom scalar, so the scalar adapters in use decide
      // their JSON form. dkey is written as a nested object by its own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("language", language);
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeCustom("stayId", CustomType.BIGINT, stayId);
          writer.writeObject("dkey", dkey.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed reply, holding the single createDKey field.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares createDKey as a nullable object field whose four arguments are marked as Variable
     * references by name, not as literal values, so they resolve against this operation's
     * Variables.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createDKey", "createDKey", new UnmodifiableMapBuilder<String, Object>(4)
        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("stayId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stayId")
        .build())
        .put("dkey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dkey")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for createDKey, because the field is declared optional in
     * $responseFields.
     */
    public final @Nullable CreateDKey createDKey;

    /**
     * Cache for toString(). The field is final, so two threads racing to fill it build the same
     * string. The volatile keyword makes a filled value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both are volatile, a thread that sees true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateDKey createDKey) {
      this.createDKey = createDKey;
    }

    public @Nullable CreateDKey createDKey() {
      return this.createDKey;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a JSON null when createDKey is absent instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], createDKey != null ? createDKey.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createDKey=" + createDKey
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
        // Two Data objects are equal when both have a null createDKey or when their CreateDKey
        // objects are equal.
        return ((this.createDKey == null) ? (that.createDKey == null) : this.createDKey.equals(that.createDKey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once. With a null createDKey the trace is h = 1 * 1000003 = 1000003,
      // then 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createDKey == null) ? 0 : createDKey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each createDKey object this mapper reads.
       */
      public final CreateDKey.Mapper createDKeyFieldMapper = new CreateDKey.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the field at index 0, the only one in $responseFields. The nested reader hands the
        // object's contents to CreateDKey.Mapper.
        final CreateDKey createDKey = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDKey>() {
          @Override
          public CreateDKey read(ResponseReader reader) {
            return createDKeyFieldMapper.map(reader);
          }
        });
        return new Data(createDKey);
      }
    }
  }

  /**
   * Payload of the createDKey field: a type name, a required list of Data1 entries and an optional
   * Error. The class does not require data to be empty when error is set, so a reply may carry
   * both.
   */
  public static class CreateDKey {
    /**
     * Index order here (0 type name, 1 data list, 2 error) is the order the marshaller and the
     * mapper below use. data is declared non-optional, unlike error.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<Data1> data;

    public final @Nullable Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateDKey(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error) {
      // Throws NullPointerException with the given message if the reply lacked __typename or data.
      // error may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = Utils.checkNotNull(data, "data == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives a raw List, so each item is cast to Data1 and written as a
          // nested object through its own marshaller.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Writes a JSON null when there is no error.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateDKey{"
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
      if (o instanceof CreateDKey) {
        CreateDKey that = (CreateDKey) o;
        // __typename and data are compared directly because the constructor guarantees neither is
        // null. error is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and XORs each field's hash in declaration order, with 0 standing in
      // for a null error. Changing the order of these steps changes the hash but not equals().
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

    public static final class Mapper implements ResponseFieldMapper<CreateDKey> {
      /**
       * Both nested mappers are built once here and reused for every list element and for the
       * error object.
       */
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateDKey map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once per array element, and each element is read as an object
        // through data1FieldMapper.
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
        // Reads index 2. When the reply has no error object, the value passed to the constructor
        // is null.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // The constructor throws here if the reply omitted __typename or the data list.
        return new CreateDKey(__typename, data, error);
      }
    }
  }

  /**
   * One entry of the data list. Only __typename and accessCategories are required; the other ten
   * fields may be null.
   */
  public static class Data1 {
    /**
     * Fixed index order used by the marshaller and the mapper: 0 type name, 1 accessCategories, 2
     * to 5 the four access time strings, 6 dkeyId, 7 dkeyMessage, 8 dkeyStatus, 9 lsn, 10
     * parentLsn, 11 permType. dkeyStatus and permType are declared as strings here and converted
     * to enums only in the mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("accessCategories", "accessCategories", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessEndTime", "accessEndTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessEndTimeFmt", "accessEndTimeFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessStartTime", "accessStartTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessStartTimeFmt", "accessStartTimeFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dkeyId", "dkeyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dkeyMessage", "dkeyMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dkeyStatus", "dkeyStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lsn", "lsn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("parentLsn", "parentLsn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("permType", "permType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * A list of plain strings, required non-null by the constructor. Element values are not
     * checked.
     */
    public final @NonNull List<String> accessCategories;

    public final @Nullable String accessEndTime;

    public final @Nullable String accessEndTimeFmt;

    public final @Nullable String accessStartTime;

    public final @Nullable String accessStartTimeFmt;

    public final @Nullable Integer dkeyId;

    public final @Nullable String dkeyMessage;

    /**
     * Enum value converted from the raw string at index 8. It is null only when that string was
     * null.
     */
    public final @Nullable StayDkeyStatus dkeyStatus;

    public final @Nullable Integer lsn;

    public final @Nullable Integer parentLsn;

    /**
     * Enum value converted from the raw string at index 11, in the same way as dkeyStatus.
     */
    public final @Nullable StayPermType permType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the first two arguments are null-checked. Every other argument is stored as given.
     */
    public Data1(@NonNull String __typename, @NonNull List<String> accessCategories,
        @Nullable String accessEndTime, @Nullable String accessEndTimeFmt,
        @Nullable String accessStartTime, @Nullable String accessStartTimeFmt,
        @Nullable Integer dkeyId, @Nullable String dkeyMessage, @Nullable StayDkeyStatus dkeyStatus,
        @Nullable Integer lsn, @Nullable Integer parentLsn, @Nullable StayPermType permType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accessCategories = Utils.checkNotNull(accessCategories, "accessCategories == null");
      this.accessEndTime = accessEndTime;
      this.accessEndTimeFmt = accessEndTimeFmt;
      this.accessStartTime = accessStartTime;
      this.accessStartTimeFmt = accessStartTimeFmt;
      this.dkeyId = dkeyId;
      this.dkeyMessage = dkeyMessage;
      this.dkeyStatus = dkeyStatus;
      this.lsn = lsn;
      this.parentLsn = parentLsn;
      this.permType = permType;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<String> accessCategories() {
      return this.accessCategories;
    }

    public @Nullable String accessEndTime() {
      return this.accessEndTime;
    }

    public @Nullable String accessEndTimeFmt() {
      return this.accessEndTimeFmt;
    }

    public @Nullable String accessStartTime() {
      return this.accessStartTime;
    }

    public @Nullable String accessStartTimeFmt() {
      return this.accessStartTimeFmt;
    }

    public @Nullable Integer dkeyId() {
      return this.dkeyId;
    }

    public @Nullable String dkeyMessage() {
      return this.dkeyMessage;
    }

    public @Nullable StayDkeyStatus dkeyStatus() {
      return this.dkeyStatus;
    }

    public @Nullable Integer lsn() {
      return this.lsn;
    }

    public @Nullable Integer parentLsn() {
      return this.parentLsn;
    }

    public @Nullable StayPermType permType() {
      return this.permType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes accessCategories one string at a time, the reverse of the mapper's ListReader.
          writer.writeList($responseFields[1], accessCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString($responseFields[2], accessEndTime);
          writer.writeString($responseFields[3], accessEndTimeFmt);
          writer.writeString($responseFields[4], accessStartTime);
          writer.writeString($responseFields[5], accessStartTimeFmt);
          // Writes the three Integer fields (dkeyId, lsn, parentLsn) through writeInt, with null
          // passed through as given.
          writer.writeInt($responseFields[6], dkeyId);
          writer.writeString($responseFields[7], dkeyMessage);
          // Converts enums back to their raw string with rawValue(), so marshalling and then
          // mapping yields the same enum constant. A null enum is written as null.
          writer.writeString($responseFields[8], dkeyStatus != null ? dkeyStatus.rawValue() : null);
          writer.writeInt($responseFields[9], lsn);
          writer.writeInt($responseFields[10], parentLsn);
          writer.writeString($responseFields[11], permType != null ? permType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "accessCategories=" + accessCategories + ", "
          + "accessEndTime=" + accessEndTime + ", "
          + "accessEndTimeFmt=" + accessEndTimeFmt + ", "
          + "accessStartTime=" + accessStartTime + ", "
          + "accessStartTimeFmt=" + accessStartTimeFmt + ", "
          + "dkeyId=" + dkeyId + ", "
          + "dkeyMessage=" + dkeyMessage + ", "
          + "dkeyStatus=" + dkeyStatus + ", "
          + "lsn=" + lsn + ", "
          + "parentLsn=" + parentLsn + ", "
          + "permType=" + permType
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
        // The two required fields are compared directly. Every nullable field counts as equal when
        // both sides are null.
        return this.__typename.equals(that.__typename)
         && this.accessCategories.equals(that.accessCategories)
         && ((this.accessEndTime == null) ? (that.accessEndTime == null) : this.accessEndTime.equals(that.accessEndTime))
         && ((this.accessEndTimeFmt == null) ? (that.accessEndTimeFmt == null) : this.accessEndTimeFmt.equals(that.accessEndTimeFmt))
         && ((this.accessStartTime == null) ? (that.accessStartTime == null) : this.accessStartTime.equals(that.accessStartTime))
         && ((this.accessStartTimeFmt == null) ? (that.accessStartTimeFmt == null) : this.accessStartTimeFmt.equals(that.accessStartTimeFmt))
         && ((this.dkeyId == null) ? (that.dkeyId == null) : this.dkeyId.equals(that.dkeyId))
         && ((this.dkeyMessage == null) ? (that.dkeyMessage == null) : this.dkeyMessage.equals(that.dkeyMessage))
         && ((this.dkeyStatus == null) ? (that.dkeyStatus == null) : this.dkeyStatus.equals(that.dkeyStatus))
         && ((this.lsn == null) ? (that.lsn == null) : this.lsn.equals(that.lsn))
         && ((this.parentLsn == null) ? (that.parentLsn == null) : this.parentLsn.equals(that.parentLsn))
         && ((this.permType == null) ? (that.permType == null) : this.permType.equals(that.permType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as in CreateDKey, over all twelve fields in declaration
      // order, with 0 for each null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= accessCategories.hashCode();
        h *= 1000003;
        h ^= (accessEndTime == null) ? 0 : accessEndTime.hashCode();
        h *= 1000003;
        h ^= (accessEndTimeFmt == null) ? 0 : accessEndTimeFmt.hashCode();
        h *= 1000003;
        h ^= (accessStartTime == null) ? 0 : accessStartTime.hashCode();
        h *= 1000003;
        h ^= (accessStartTimeFmt == null) ? 0 : accessStartTimeFmt.hashCode();
        h *= 1000003;
        h ^= (dkeyId == null) ? 0 : dkeyId.hashCode();
        h *= 1000003;
        h ^= (dkeyMessage == null) ? 0 : dkeyMessage.hashCode();
        h *= 1000003;
        h ^= (dkeyStatus == null) ? 0 : dkeyStatus.hashCode();
        h *= 1000003;
        h ^= (lsn == null) ? 0 : lsn.hashCode();
        h *= 1000003;
        h ^= (parentLsn == null) ? 0 : parentLsn.hashCode();
        h *= 1000003;
        h ^= (permType == null) ? 0 : permType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as a string. The list itself must be present, because the
        // constructor rejects null.
        final List<String> accessCategories = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String accessEndTime = reader.readString($responseFields[2]);
        final String accessEndTimeFmt = reader.readString($responseFields[3]);
        final String accessStartTime = reader.readString($responseFields[4]);
        final String accessStartTimeFmt = reader.readString($responseFields[5]);
        final Integer dkeyId = reader.readInt($responseFields[6]);
        final String dkeyMessage = reader.readString($responseFields[7]);
        final StayDkeyStatus dkeyStatus;
        String dkeyStatusStr = reader.readString($responseFields[8]);
        // A null raw string stays null and is never passed to safeValueOf. Any other string is
        // handed to StayDkeyStatus.safeValueOf.
        dkeyStatus = dkeyStatusStr != null ? StayDkeyStatus.safeValueOf(dkeyStatusStr) : null;
        final Integer lsn = reader.readInt($responseFields[9]);
        final Integer parentLsn = reader.readInt($responseFields[10]);
        final StayPermType permType;
        String permTypeStr = reader.readString($responseFields[11]);
        // Same conversion as for dkeyStatus, using StayPermType.safeValueOf.
        permType = permTypeStr != null ? StayPermType.safeValueOf(permTypeStr) : null;
        // Argument order must match the constructor's parameter order. Several neighbouring
        // parameters share the type String or Integer, so a swap would still compile.
        return new Data1(__typename, accessCategories, accessEndTime, accessEndTimeFmt, accessStartTime, accessStartTimeFmt, dkeyId, dkeyMessage, dkeyStatus, lsn, parentLsn, permType);
      }
    }
  }

  /**
   * Error payload of createDKey, with a required type name and an optional numeric code and
   * message.
   */
  public static class Error {
    /**
     * Index order 0 type name, 1 code, 2 message, shared by the marshaller and the mapper below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so an error with neither a code nor a message is still accepted.
     */
    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = message;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer code() {
      return this.code;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // code is written as a nullable Integer, so a missing code round-trips as null, not as
          // 0.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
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
        // Field-by-field equality, with the nullable code and message compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash, with 0
      // for a null code or message. The result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads the three fields in index order and builds the Error. The constructor throws if
        // __typename is missing.
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Error(__typename, code, message);
      }
    }
  }
}
