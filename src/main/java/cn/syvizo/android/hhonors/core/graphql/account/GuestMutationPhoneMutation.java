/*
 * Builds and decodes one Apollo GraphQL mutation. The mutation sends a guest ID and a list of
 * phone inputs to updateGuestPhoneNumbers and reads back the saved phone records, an optional
 * error block and a list of notifications. Callers construct it directly or through Builder, and
 * the two values live in Variables, whose marshaller writes them into the request body that
 * OperationRequestBodyComposer assembles. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser along with this operation, and Data.Mapper walks down through the
 * nested mappers for UpdateGuestPhoneNumbers, Data1, Error, Notification and Notification1. Each
 * nested type keeps a static $responseFields array whose positions must match the indexes its
 * marshaller and Mapper use, and it caches toString and hashCode on first use.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneInput;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneType;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The only per-instance state is the final Variables object set in the constructor. The ID, query
 * text, name and field descriptions are static and shared by every instance.
 */
public final class GuestMutationPhoneMutation implements Mutation<GuestMutationPhoneMutation.Data, GuestMutationPhoneMutation.Data, GuestMutationPhoneMutation.Variables> {
  /**
   * Returned by operationId(). The request body composer is passed this operation together with
   * the autoPersistQueries and withQueryDocument flags from composeRequestBody, and those flags
   * govern how the identifier and the query text are sent.
   */
  public static final String OPERATION_ID = "371a131cbced7b3776971de6b34820567c4eb7f09d8cb54086e5a7df21c67311";

  /**
   * Minified once, when the class loads. The language argument is written here as the literal
   * en-US rather than as a variable, and the same literal appears again in Data.$responseFields,
   * so the two must be changed together. Each selection set has to agree with the $responseFields
   * array of the class that maps it. A field selected here but not listed there is never read by
   * any Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GuestMutationPhone($guestId:BigInt!, $guestPhoneInput: [GuestPhoneInput]!) {\n"
      + "  updateGuestPhoneNumbers(language: \"en-US\", guestId:$guestId, input:$guestPhoneInput) {\n"
      + "    __typename\n"
      + "    data {\n"
      + "      __typename\n"
      + "      phoneId\n"
      + "      phoneType\n"
      + "      phoneNumber\n"
      + "      preferred\n"
      + "      validated\n"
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
      + "    notifications {\n"
      + "      __typename\n"
      + "      message\n"
      + "      title\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * The fixed name reported by name(). It matches the operation name declared at the start of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuestMutationPhone";
    }
  };

  private final GuestMutationPhoneMutation.Variables variables;

  /**
   * Both arguments are required. A null for either one fails in Utils.checkNotNull before
   * Variables is built. The list reference is stored as given, so any later change the caller
   * makes to it shows up in requests composed afterwards.
   */
  public GuestMutationPhoneMutation(@NotNull Long guestId,
      @NotNull List<GuestPhoneInput> guestPhoneInput) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(guestPhoneInput, "guestPhoneInput == null");
    variables = new GuestMutationPhoneMutation.Variables(guestId, guestPhoneInput);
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
   * Data is used as both the raw and the wrapped result type, so wrapping is the identity.
   */
  @Override
  public GuestMutationPhoneMutation.Data wrapData(GuestMutationPhoneMutation.Data data) {
    return data;
  }

  @Override
  public GuestMutationPhoneMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<GuestMutationPhoneMutation.Data> responseFieldMapper() {
    // A new Data.Mapper is created on every call, and each one builds its own tree of child
    // mappers. Parses therefore share no mapper objects.
    return new Data.Mapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates entirely to the library composer, passing this operation, the caller's two flags
    // and the scalar adapters. The shorter overloads below fix the flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default flags: automatic persisted queries off, full query text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same defaults as above, plus ScalarTypeAdapters.DEFAULT. The adapter set in use decides how
    // the CustomType.BIGINT guestId is encoded.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Every parse overload ends up in the BufferedSource form with adapters. Overloads without
    // adapters substitute ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser receives this operation, whose responseFieldMapper() supplies the Data.Mapper
    // used to build the result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start out null despite their NotNull marks, and nothing is checked until build().
   * Setters can be called in any order or more than once, and the last value wins.
   */
  public static final class Builder {
    private @NotNull Long guestId;

    private @NotNull List<GuestPhoneInput> guestPhoneInput;

    public Builder guestId(@NotNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder guestPhoneInput(@NotNull List<GuestPhoneInput> guestPhoneInput) {
      this.guestPhoneInput = guestPhoneInput;
      return this;
    }

    public GuestMutationPhoneMutation build() {
      // A missing guestId or guestPhoneInput is rejected here. The constructor then repeats the
      // same two checks.
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(guestPhoneInput, "guestPhoneInput == null");
      return new GuestMutationPhoneMutation(guestId, guestPhoneInput);
    }
  }

  /**
   * Holds the two operation variables twice. Typed fields serve the accessors and the marshaller,
   * and a name-to-value map serves valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Long guestId;

    private final @NotNull List<GuestPhoneInput> guestPhoneInput;

    /**
     * LinkedHashMap keeps insertion order, so valueMap yields guestId before guestPhoneInput. The
     * field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull Long guestId, @NotNull List<GuestPhoneInput> guestPhoneInput) {
      this.guestId = guestId;
      this.guestPhoneInput = guestPhoneInput;
      // These keys must equal the variable names declared in QUERY_DOCUMENT and the variableName
      // entries in Data.$responseFields.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("guestPhoneInput", guestPhoneInput);
    }

    public @NotNull Long guestId() {
      return guestId;
    }

    public @NotNull List<GuestPhoneInput> guestPhoneInput() {
      return guestPhoneInput;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the backing map. Callers cannot add, remove or replace
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId is written through the CustomType.BIGINT custom scalar instead of as a plain
          // number. The variables are written in the same order as valueMap.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeList("guestPhoneInput", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element writes its own input fields through its marshaller. A null element is
              // passed to writeObject as null rather than being skipped by the loop, so the number
              // of entries handed to the writer always equals the list size.
              for (GuestPhoneInput $item : guestPhoneInput) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds the single top-level field updateGuestPhoneNumbers,
   * which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. The arguments map records the literal language, and two
     * entries marked kind Variable point by name at the operation variables guestId and
     * guestPhoneInput. The true flag marks the field as optional, matching the Nullable field
     * below. Both marshaller and Mapper address this entry as index 0.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuestPhoneNumbers", "updateGuestPhoneNumbers", new UnmodifiableMapBuilder<String, Object>(3)
        .put("language", "en-US")
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestPhoneInput")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable UpdateGuestPhoneNumbers updateGuestPhoneNumbers;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile so a value written by one
     * thread is visible to others. Two threads racing may each compute it, but both work from the
     * same final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and so cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateGuestPhoneNumbers updateGuestPhoneNumbers) {
      this.updateGuestPhoneNumbers = updateGuestPhoneNumbers;
    }

    public @Nullable UpdateGuestPhoneNumbers updateGuestPhoneNumbers() {
      return updateGuestPhoneNumbers;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, and its marshaller is never requested.
          writer.writeObject($responseFields[0], updateGuestPhoneNumbers != null ? updateGuestPhoneNumbers.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Because nested objects are part of it, the
      // cached string reflects their state at that first call.
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestPhoneNumbers=" + updateGuestPhoneNumbers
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
        // Equal when both children are null or when the children are equal.
        return ((this.updateGuestPhoneNumbers == null) ? (that.updateGuestPhoneNumbers == null) : this.updateGuestPhoneNumbers.equals(that.updateGuestPhoneNumbers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the child's hash, using 0 for null. With a
      // null child the result is 1 * 1000003 ^ 0 = 1000003. The nested classes repeat this step
      // once per field, and int overflow from the multiplications simply wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuestPhoneNumbers == null) ? 0 : updateGuestPhoneNumbers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one UpdateGuestPhoneNumbers.Mapper for its whole lifetime and reuses it on every map
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final UpdateGuestPhoneNumbers.Mapper updateGuestPhoneNumbersFieldMapper = new UpdateGuestPhoneNumbers.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader connects the library reader to the child mapper, which reads the nested
        // object's fields from the reader it is handed.
        final UpdateGuestPhoneNumbers updateGuestPhoneNumbers = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestPhoneNumbers>() {
          @Override
          public UpdateGuestPhoneNumbers read(ResponseReader reader) {
            return updateGuestPhoneNumbersFieldMapper.map(reader);
          }
        });
        return new Data(updateGuestPhoneNumbers);
      }
    }
  }

  /**
   * Payload of the mutation: the phone records returned, an optional error block and a list of
   * notifications. Only error may be null.
   */
  public static class UpdateGuestPhoneNumbers {
    /**
     * Index order is 0 __typename, 1 data, 2 error, 3 notifications, and marshaller and Mapper
     * depend on it. Only error is flagged optional, which matches the constructor checks.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull List<Data1> data;

    public final @Nullable Error error;

    public final @NotNull List<Notification1> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateGuestPhoneNumbers(@NotNull String __typename, @NotNull List<Data1> data,
        @Nullable Error error, @NotNull List<Notification1> notifications) {
      // Mapper passes along whatever the reader produced. A response missing __typename, data or
      // notifications therefore ends in a NullPointerException from checkNotNull here instead of a
      // partly built object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = Utils.checkNotNull(data, "data == null");
      this.error = error;
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Data1> data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    public @NotNull List<Notification1> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw List is cast back to Data1 for iteration. Each item's marshaller is called
          // directly, so the list must not contain null elements.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // error is the one nullable child, so it is guarded before its marshaller is requested.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
          // Same per-item pattern as data, this time with Notification1 elements.
          writer.writeList($responseFields[3], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Notification1 $item : (List<Notification1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists are rendered with their own toString, so every element's cached string is
        // included.
        $toString = "UpdateGuestPhoneNumbers{"
          + "__typename=" + __typename + ", "
          + "data=" + data + ", "
          + "error=" + error + ", "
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
      if (o instanceof UpdateGuestPhoneNumbers) {
        UpdateGuestPhoneNumbers that = (UpdateGuestPhoneNumbers) o;
        // Field-by-field comparison. Only error needs a null-aware check, because the constructor
        // guarantees the other three fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-and-XOR rounds, one per field in declaration order. List hashes come from
      // List.hashCode, so they depend on element order and on each element's hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        h *= 1000003;
        h ^= notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one child mapper per nested type and reuses it for every list item and every call.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestPhoneNumbers> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

      @Override
      public UpdateGuestPhoneNumbers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is invoked once per element. Each element is read as an object and mapped
        // by data1FieldMapper.
        final List<Data1> data = reader.readList($responseFields[1], new ResponseReader.ListReader<Data1>() {
          @Override
          public Data1 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Data1>() {
              @Override
              public Data1 read(ResponseReader reader) {
                return data1FieldMapper.map(reader);
              }
            });
          }
        });
        // The nested Error fields, including its own notification list, are read by
        // errorFieldMapper.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // Top-level notifications use Notification1, not the Notification type found inside Error.
        final List<Notification1> notifications = reader.readList($responseFields[3], new ResponseReader.ListReader<Notification1>() {
          @Override
          public Notification1 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Notification1>() {
              @Override
              public Notification1 read(ResponseReader reader) {
                return notification1FieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor re-checks the three required values read above.
        return new UpdateGuestPhoneNumbers(__typename, data, error, notifications);
      }
    }
  }

  /**
   * One phone record from the data list: an optional numeric ID, a phone type, the number, a
   * required preferred flag and an optional validated flag.
   */
  public static class Data1 {
    /**
     * preferred is non-optional and kept as a primitive boolean. phoneId and validated are
     * optional and kept as boxed values that may be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("phoneId", "phoneId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneType", "phoneType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("validated", "validated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable Integer phoneId;

    /**
     * Stored as the enum produced by GuestPhoneType.safeValueOf in Mapper, not as the raw string.
     */
    public final @NotNull GuestPhoneType phoneType;

    public final @NotNull String phoneNumber;

    public final boolean preferred;

    public final @Nullable Boolean validated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @Nullable Integer phoneId,
        @NotNull GuestPhoneType phoneType, @NotNull String phoneNumber, boolean preferred,
        @Nullable Boolean validated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phoneId = phoneId;
      // The constructor rejects a null phoneType, so Mapper's null pass-through for a missing type
      // ends here in a NullPointerException.
      this.phoneType = Utils.checkNotNull(phoneType, "phoneType == null");
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      this.preferred = preferred;
      this.validated = validated;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer phoneId() {
      return this.phoneId;
    }

    public @NotNull GuestPhoneType phoneType() {
      return this.phoneType;
    }

    public @NotNull String phoneNumber() {
      return this.phoneNumber;
    }

    public boolean preferred() {
      return this.preferred;
    }

    public @Nullable Boolean validated() {
      return this.validated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], phoneId);
          // Written back through rawValue(), which gives the string form that Mapper turns into
          // the enum with safeValueOf.
          writer.writeString($responseFields[2], phoneType.rawValue());
          writer.writeString($responseFields[3], phoneNumber);
          writer.writeBoolean($responseFields[4], preferred);
          // A null validated goes to the writer unchanged, as does a null phoneId above.
          writer.writeBoolean($responseFields[5], validated);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "phoneId=" + phoneId + ", "
          + "phoneType=" + phoneType + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "preferred=" + preferred + ", "
          + "validated=" + validated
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
        // Boxed optionals get null-aware comparisons, and preferred is compared with == as a
        // primitive.
        return this.__typename.equals(that.__typename)
         && ((this.phoneId == null) ? (that.phoneId == null) : this.phoneId.equals(that.phoneId))
         && this.phoneType.equals(that.phoneType)
         && this.phoneNumber.equals(that.phoneNumber)
         && this.preferred == that.preferred
         && ((this.validated == null) ? (that.validated == null) : this.validated.equals(that.validated));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds over the fields in declaration order. preferred contributes Boolean.hashCode,
      // which is 1231 for true and 1237 for false, so two records that differ only in preferred
      // hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (phoneId == null) ? 0 : phoneId.hashCode();
        h *= 1000003;
        h ^= phoneType.hashCode();
        h *= 1000003;
        h ^= phoneNumber.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(preferred).hashCode();
        h *= 1000003;
        h ^= (validated == null) ? 0 : validated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no child mappers because every field is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields a boxed Integer, so an absent phoneId stays null.
        final Integer phoneId = reader.readInt($responseFields[1]);
        final String phoneType = reader.readString($responseFields[2]);
        final String phoneNumber = reader.readString($responseFields[3]);
        // The Boolean from the reader is unboxed into a primitive, so a null preferred throws a
        // NullPointerException on this line.
        final boolean preferred = reader.readBoolean($responseFields[4]);
        final Boolean validated = reader.readBoolean($responseFields[5]);
        // A missing phoneType is passed on as null, which the constructor then rejects. A present
        // string is converted with GuestPhoneType.safeValueOf.
        return new Data1(__typename, phoneId, phoneType != null ? GuestPhoneType.safeValueOf(phoneType) : null, phoneNumber, preferred, validated);
      }
    }
  }

  /**
   * Error block of the payload. Every field except __typename is optional, including its
   * notifications list, whose elements are Notification rather than Notification1.
   */
  public static class Error {
    /**
     * Index order is 0 __typename, 1 code, 2 context, 3 message, 4 notifications. Every entry but
     * __typename is flagged optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    public final @Nullable List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
      // Stored without a null check, so code reading notifications() must handle null.
      this.notifications = notifications;
    }

    public @NotNull String __typename() {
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
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast to Notification, and each element's marshaller is called
              // directly, so the list must not contain null elements.
              for (Notification $item : (List<Notification>) items) {
                listItemWriter.writeObject($item.marshaller());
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
        // Every field except __typename may be null on either side, so each of those comparisons
        // is null-aware.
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
      // Five rounds over the fields in declaration order, with 0 standing in for each null field.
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
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      /**
       * Reused for every element of every notifications list this mapper reads.
       */
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Each element is read as an object and mapped by notificationFieldMapper. An absent list
        // is left to the reader, and whatever it returns, null included, is accepted by the
        // constructor.
        final List<Notification> notifications = reader.readList($responseFields[4], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // Only __typename is checked by the constructor. Every other value read above may be null.
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * Notification attached to an error: an optional code, an optional list of field names as
   * strings and an optional message.
   */
  public static class Notification {
    /**
     * Index order is 0 __typename, 1 code, 2 fields, 3 message, and marshaller and Mapper use
     * those indexes.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable List<String> fields;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NotNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.fields = fields;
      this.message = message;
    }

    public @NotNull String __typename() {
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
          // Items are plain strings and are written with writeString, not through nested
          // marshallers.
          writer.writeList($responseFields[2], fields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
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
        // The three optional fields use null-aware comparisons. fields compares with List.equals,
        // so element order matters.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.fields == null) ? (that.fields == null) : this.fields.equals(that.fields))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds in declaration order. A null fields list and an empty one hash differently,
      // because an empty list's hashCode is 1, not 0.
      if (!$hashCodeMemoized) {
        int h = 1;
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
        // fields holds scalars, so each element is read directly as a string instead of through an
        // ObjectReader.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        return new Notification(__typename, code, fields, message);
      }
    }
  }

  /**
   * Top-level notification in the payload. Unlike Notification it has a required message, an
   * optional title and no code.
   */
  public static class Notification1 {
    /**
     * Index order is 0 __typename, 1 message, 2 title. message is non-optional and title optional,
     * matching the constructor checks.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull String message;

    public final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification1(@NotNull String __typename, @NotNull String message,
        @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String message() {
      return this.message;
    }

    public @Nullable String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification1{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification1) {
        Notification1 that = (Notification1) o;
        // message is guaranteed non-null by the constructor, so only title needs the null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds in declaration order, with 0 standing in for a null title.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notification1> {
      @Override
      public Notification1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // A missing message ends in a NullPointerException from the constructor's checkNotNull,
        // while a missing title simply becomes null.
        return new Notification1(__typename, message, title);
      }
    }
  }
}
