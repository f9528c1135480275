/*
 * Defines one GraphQL mutation that creates an address for a guest and reads back the new address
 * along with any error and notification details. A caller builds it with a guest id and an address
 * input, either through the constructor or through Builder, and Variables keeps both values. The
 * request composer then combines the minified document with the marshalled variables to build the
 * request body. On the way back, parse hands the response bytes to SimpleOperationResponseParser,
 * which runs Data.Mapper; that mapper walks down through the CreateGuestAddress, Data1, Error,
 * Notification and Notification1 mappers. Each response class has a $responseFields table that its
 * mapper and its marshaller both index by position, and every response object is immutable and
 * caches its toString and hashCode.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestAddressInput;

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
 * Data serves as both the raw result type and the wrapped result type, so wrapData has nothing to
 * convert. Each instance carries one fixed set of variables, and every other member only reads
 * state.
 */
public final class CreateGuestAddressMutation implements Mutation<CreateGuestAddressMutation.Data, CreateGuestAddressMutation.Data, CreateGuestAddressMutation.Variables> {
  /**
   * operationId() returns this identifier unchanged, and the request composer reads it when it
   * builds a body. It belongs to the same operation as QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "f2d0362ed7d332f9df6a1802667b6d67e679702d1144dbcd74aaf6b1fe562628";

  /**
   * The document is minified once, when the class loads, and every request reuses that string. Its
   * variable names $guestId and $input must match the keys that Variables puts in valueMap and
   * writes in its marshaller. Its selections must match the $responseFields tables below, because
   * the mappers read response fields by those names. The language argument is the literal "en-US"
   * rather than a variable, so callers cannot change it per request, and the same literal is
   * repeated in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createGuestAddress($guestId: BigInt!, $input: GuestAddressInput!) {\n"
        + "  createGuestAddress(guestId: $guestId, input: $input, language: \"en-US\") {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      addressId\n"
        + "      addressFmt\n"
        + "      addressLine1\n"
        + "      addressLine2\n"
        + "      addressLine3\n"
        + "      preferred\n"
        + "      city\n"
        + "      state\n"
        + "      stateName\n"
        + "      postalCode\n"
        + "      country\n"
        + "      countryName\n"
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
   * A single anonymous instance is shared by every mutation of this class. It always returns the
   * operation name used in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createGuestAddress";
    }
  };

  /**
   * This is set once in the constructor and never replaced, so variables() returns the same object
   * on every call.
   */
  private final CreateGuestAddressMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built. A null guestId or input therefore fails
   * here with the given message, not later while the request body is marshalled.
   */
  public CreateGuestAddressMutation(@NonNull Long guestId, @NonNull GuestAddressInput input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new CreateGuestAddressMutation.Variables(guestId, input);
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
  public CreateGuestAddressMutation.Data wrapData(CreateGuestAddressMutation.Data data) {
    return data;
  }

  /**
   * Each call builds a new mapper along with its nested field mappers. The response parser uses it
   * to turn the response's data object into Data.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public CreateGuestAddressMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and then true means the body is not flagged for persisted queries and does
    // include the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // This behaves like the overload above using ScalarTypeAdapters.DEFAULT, so any custom scalar,
    // including the BIGINT guest id, is encoded with the default adapters.
    return this.composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller chooses both flags here, unlike the overload above, which fixes them to false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CreateGuestAddressMutation.Data> parse(@NonNull ByteString byteString) throws
       IOException {
    // Byte input goes through the same chain as every other overload: ByteString, then Buffer,
    // then BufferedSource, then the shared parser, with DEFAULT adapters when none are given.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<CreateGuestAddressMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writing the bytes into an okio Buffer produces a BufferedSource, so byte input and stream
    // input share one parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<CreateGuestAddressMutation.Data> parse(@NonNull BufferedSource source) throws
       IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<CreateGuestAddressMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response with the mapper from responseFieldMapper() and with this
    // operation's variables, then wraps the resulting Data in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The returned builder starts with both fields null.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NonNull
    private Long guestId;

    @NonNull
    private GuestAddressInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestAddressInput input) {
      this.input = input;
      return this;
    }

    /**
     * Both values are checked here, so calling build() before guestId(...) and input(...) fails
     * rather than returning an incomplete mutation. The constructor then repeats the same checks.
     */
    public CreateGuestAddressMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new CreateGuestAddressMutation(guestId, input);
    }
  }

  /**
   * Holds the two operation variables. valueMap() exposes them under the names the document
   * declares, and marshaller() writes them into the request's variables object.
   */
  public static final class Variables extends Operation.Variables {
    @NonNull
    private final Long guestId;

    @NonNull
    private final GuestAddressInput input;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists guestId before input, matching
     * their order in the document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The map keys must equal the document's variable names exactly; a mismatch would leave
     * $guestId or $input unbound in the request.
     */
    public Variables(@NonNull Long guestId, @NonNull GuestAddressInput input) {
      this.guestId = guestId;
      this.input = input;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    @NonNull
    public Long guestId() {
      return guestId;
    }

    @NonNull
    public GuestAddressInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers can read the variables but
      // cannot add or remove any.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the two final fields when marshal runs.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId is held as a Long but is written as the custom BIGINT scalar, matching BigInt!
          // in the document. It is therefore encoded through the scalar adapters given to the
          // composer rather than as a plain number.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          // input writes itself through its own marshaller and ends up nested as an object under
          // the "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response data. Its only field is the createGuestAddress payload, which is null
   * when the response has no such object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field: its response name, its field name, the arguments it was called
     * with (two variable references plus the literal language), and true for optional. The mapper
     * and the marshaller both use index 0, so this entry must stay in step with QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuestAddress", "createGuestAddress", new UnmodifiableMapBuilder<String, Object>(3)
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

    @Nullable
    public final CreateGuestAddressMutation.CreateGuestAddress createGuestAddress;

    /**
     * These three cache fields are volatile so that one thread sees a value another thread stored.
     * If two threads compute a value at the same moment, both get the same result, because every
     * input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The separate flag lets a computed hash of 0 still count as cached; testing $hashCode for 0
     * instead would recompute that hash on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateGuestAddressMutation.CreateGuestAddress createGuestAddress) {
      this.createGuestAddress = createGuestAddress;
    }

    @Nullable
    public CreateGuestAddressMutation.CreateGuestAddress createGuestAddress() {
      return this.createGuestAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the payload is absent, null is passed in place of a marshaller, because calling
          // marshaller() on a null payload would throw.
          writer.writeObject($responseFields[0], createGuestAddress != null ? createGuestAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards, which stays correct because
      // the object never changes.
      if ($toString == null) {
        $toString = "Data{"
          + "createGuestAddress=" + createGuestAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestAddressMutation.Data) {
        CreateGuestAddressMutation.Data that = (CreateGuestAddressMutation.Data) o;
        // Two Data objects are equal when neither has a payload or when their payloads are equal.
        return (this.createGuestAddress == null) ? (that.createGuestAddress == null) : this.createGuestAddress.equals(that.createGuestAddress);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with createGuestAddress null, h = 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003. That value is stored and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGuestAddress == null) ? 0 : createGuestAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Each responseFieldMapper() call makes one Mapper, and its nested payload mapper is reused
     * for the object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestAddressMutation.Data> {
      public final CreateGuestAddressMutation.CreateGuestAddress.Mapper createGuestAddressFieldMapper = new CreateGuestAddressMutation.CreateGuestAddress.Mapper();

      @Override
      public CreateGuestAddressMutation.Data map(ResponseReader reader) {
        // The root field is declared optional, so createGuestAddress may be null here and is
        // passed on to Data as it is.
        final CreateGuestAddressMutation.CreateGuestAddress createGuestAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuestAddressMutation.CreateGuestAddress>() {
          @Override
          public CreateGuestAddressMutation.CreateGuestAddress read(ResponseReader reader) {
            return createGuestAddressFieldMapper.map(reader);
          }
        });
        return new CreateGuestAddressMutation.Data(createGuestAddress);
      }
    }
  }

  /**
   * Mutation payload holding the __typename, a list of saved addresses in data, an optional error
   * block and a list of notifications. The constructor rejects null for every field except error.
   */
  public static class CreateGuestAddress {
    /**
     * The marshaller writes and the mapper reads by these indices: 0 for __typename, 1 for data, 2
     * for error, 3 for notifications. Only error is marked optional, which matches the
     * constructor's checks.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final List<Data1> data;

    @Nullable
    public final Error error;

    @NonNull
    public final List<Notification1> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateGuestAddress(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error, @NonNull List<Notification1> notifications) {
      // A null __typename, data or notifications throws from Utils.checkNotNull with the matching
      // message, while error is stored even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data =  Utils.checkNotNull(data, "data == null");
      this.error =error;
      this.notifications =  Utils.checkNotNull(notifications, "notifications == null");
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

    @NonNull
    public List<Notification1> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each Data1 becomes one list item through its own marshaller. The cast from the raw
          // List is unchecked, so the list must hold only Data1 elements.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same null guard as in Data: an absent error block passes null instead of a marshaller.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
          // Notifications are written in list order, each through its Notification1 marshaller.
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
        $toString = "CreateGuestAddress{"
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
      if (o instanceof CreateGuestAddress) {
        CreateGuestAddress that = (CreateGuestAddress) o;
        // Fields that the constructor guarantees are non-null are compared directly, and error is
        // compared null-safely. List equality compares elements pairwise in order, so the same
        // addresses in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && (this.error == null ? that.error == null : this.error.equals(that.error))
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are mixed in declaration order: multiply by 1000003, then XOR in the field's hash.
      // Swapping the values of two fields therefore usually changes the result, and a null error
      // contributes 0.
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
     * Holds one mapper per nested type, and each is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestAddressMutation.CreateGuestAddress> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final CreateGuestAddressMutation.Error.Mapper errorFieldMapper = new CreateGuestAddressMutation.Error.Mapper();

      public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

      @Override
      public CreateGuestAddressMutation.CreateGuestAddress map(ResponseReader reader) {
        // Reads fields in the same order as $responseFields. A missing __typename, data or
        // notifications reaches the constructor as null and fails there.
        final String __typename = reader.readString($responseFields[0]);
        // Each element of the data list is read as an object and mapped by the shared Data1
        // mapper.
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
        // error is optional, so the result may be null; the Error mapper runs only for an error
        // object that is present.
        final CreateGuestAddressMutation.Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CreateGuestAddressMutation.Error>() {
          @Override
          public CreateGuestAddressMutation.Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // Notifications are read the same way as data, with each element mapped by the shared
        // Notification1 mapper.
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
        return new CreateGuestAddressMutation.CreateGuestAddress(__typename, data, error, notifications);
      }
    }
  }

  /**
   * One saved address as the mutation returns it. __typename, addressLine1, preferred, city and
   * country are required, and the other fields may be null.
   */
  public static class Data1 {
    /**
     * Thirteen entries, at indices 0 through 12, which the marshaller and the mapper use directly.
     * Inserting a field in the middle shifts every later index in both places.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("addressId", "addressId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressFmt", "addressFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateName", "stateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countryName", "countryName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    /**
     * This is an Integer rather than an int because addressId is declared optional and may be
     * absent.
     */
    @Nullable
    public final Integer addressId;

    @Nullable
    public final String addressFmt;

    @NonNull
    public final String addressLine1;

    @Nullable
    public final String addressLine2;

    @Nullable
    public final String addressLine3;

    /**
     * Being a primitive boolean, preferred has no null state, so every Data1 carries a concrete
     * true or false.
     */
    public final boolean preferred;

    @NonNull
    public final String city;

    @Nullable
    public final String state;

    @Nullable
    public final String stateName;

    @Nullable
    public final String postalCode;

    @NonNull
    public final String country;

    @Nullable
    public final String countryName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NonNull String __typename, @Nullable Integer addressId, @Nullable String addressFmt,
        @NonNull String addressLine1, @Nullable String addressLine2, @Nullable String addressLine3,
        boolean preferred, @NonNull String city, @Nullable String state,
        @Nullable String stateName, @Nullable String postalCode, @NonNull String country,
        @Nullable String countryName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressId = addressId;
      this.addressFmt = addressFmt;
      this.addressLine1 =  Utils.checkNotNull(addressLine1, "addressLine1 == null");
      this.addressLine2 = addressLine2;
      this.addressLine3 = addressLine3;
      this.preferred = preferred;
      this.city =  Utils.checkNotNull(city, "city == null");
      this.state = state;
      this.stateName = stateName;
      this.postalCode = postalCode;
      this.country =  Utils.checkNotNull(country, "country == null");
      this.countryName = countryName;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer addressId() {
      return this.addressId;
    }

    @Nullable
    public String addressFmt() {
      return this.addressFmt;
    }

    @NonNull
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable
    public String addressLine3() {
      return this.addressLine3;
    }

    public boolean preferred() {
      return this.preferred;
    }

    @NonNull
    public String city() {
      return this.city;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    @Nullable
    public String stateName() {
      return this.stateName;
    }

    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    @NonNull
    public String country() {
      return this.country;
    }

    @Nullable
    public String countryName() {
      return this.countryName;
    }

    /**
     * Writes all thirteen fields in table order, each with the writer call that matches its
     * declared type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], addressId);
          writer.writeString($responseFields[2], addressFmt);
          writer.writeString($responseFields[3], addressLine1);
          writer.writeString($responseFields[4], addressLine2);
          writer.writeString($responseFields[5], addressLine3);
          writer.writeBoolean($responseFields[6], preferred);
          writer.writeString($responseFields[7], city);
          writer.writeString($responseFields[8], state);
          writer.writeString($responseFields[9], stateName);
          writer.writeString($responseFields[10], postalCode);
          writer.writeString($responseFields[11], country);
          writer.writeString($responseFields[12], countryName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "addressId=" + addressId + ", "
          + "addressFmt=" + addressFmt + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "preferred=" + preferred + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "stateName=" + stateName + ", "
          + "postalCode=" + postalCode + ", "
          + "country=" + country + ", "
          + "countryName=" + countryName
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
        // Required fields are compared with equals, optional ones null-safely, and preferred with
        // ==.
        return this.__typename.equals(that.__typename)
         && (this.addressId == null ? that.addressId == null : this.addressId.equals(that.addressId))
         && (this.addressFmt == null ? that.addressFmt == null : this.addressFmt.equals(that.addressFmt))
         && this.addressLine1.equals(that.addressLine1)
         && (this.addressLine2 == null ? that.addressLine2 == null : this.addressLine2.equals(that.addressLine2))
         && (this.addressLine3 == null ? that.addressLine3 == null : this.addressLine3.equals(that.addressLine3))
         && this.preferred == that.preferred
         && this.city.equals(that.city)
         && (this.state == null ? that.state == null : this.state.equals(that.state))
         && (this.stateName == null ? that.stateName == null : this.stateName.equals(that.stateName))
         && (this.postalCode == null ? that.postalCode == null : this.postalCode.equals(that.postalCode))
         && this.country.equals(that.country)
         && (this.countryName == null ? that.countryName == null : this.countryName.equals(that.countryName));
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
        h ^= (addressId == null) ? 0 : addressId.hashCode();
        h *= 1000003;
        h ^= (addressFmt == null) ? 0 : addressFmt.hashCode();
        h *= 1000003;
        h ^= addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        // Boolean.hashCode returns 1231 for true and 1237 for false, so the preferred flag always
        // contributes a non-zero value.
        h ^= Boolean.valueOf(preferred).hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (stateName == null) ? 0 : stateName.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        h ^= (countryName == null) ? 0 : countryName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer addressId = reader.readInt($responseFields[1]);
        final String addressFmt = reader.readString($responseFields[2]);
        final String addressLine1 = reader.readString($responseFields[3]);
        final String addressLine2 = reader.readString($responseFields[4]);
        final String addressLine3 = reader.readString($responseFields[5]);
        // readBoolean returns a Boolean that is unboxed into the primitive here. A null preferred
        // in the response would therefore throw NullPointerException at this line, before the
        // constructor runs.
        final boolean preferred = reader.readBoolean($responseFields[6]);
        final String city = reader.readString($responseFields[7]);
        final String state = reader.readString($responseFields[8]);
        final String stateName = reader.readString($responseFields[9]);
        final String postalCode = reader.readString($responseFields[10]);
        final String country = reader.readString($responseFields[11]);
        final String countryName = reader.readString($responseFields[12]);
        // The arguments must follow the constructor's parameter order. Since most of them are
        // Strings, a swapped pair would still compile but would store values in the wrong fields.
        return new Data1(__typename, addressId, addressFmt, addressLine1, addressLine2, addressLine3, preferred, city, state, stateName, postalCode, country, countryName);
      }
    }
  }

  /**
   * Error block of the payload. Inside CreateGuestAddressMutation the simple name Error refers to
   * this nested class, not java.lang.Error, so any code here that needs the platform type must use
   * its full name.
   */
  public static class Error {
    /**
     * Only __typename is required; code, context, message and the notifications list are all
     * optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Integer code;

    @Nullable
    public final String context;

    @Nullable
    public final String message;

    /**
     * Holds Notification, the error-level type with a code and fields, not the payload-level
     * Notification1.
     */
    @Nullable
    public final List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other four fields may be null.
     */
    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
      this.notifications = notifications;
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

    @Nullable
    public List<Notification> notifications() {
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
              // Each error notification is written as one object through its own marshaller.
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
        // Apart from __typename, every field is compared null-safely, so a null field equals only
        // another null field.
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.context == null ? that.context == null : this.context.equals(that.context))
         && (this.message == null ? that.message == null : this.message.equals(that.message))
         && (this.notifications == null ? that.notifications == null : this.notifications.equals(that.notifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: if every optional field is null, each step after __typename multiplies by
      // 1000003 and XORs in 0, so only __typename affects the result.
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

    /**
     * The single Notification mapper is reused for every element of the error's notifications
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestAddressMutation.Error> {
      public final CreateGuestAddressMutation.Notification.Mapper notificationFieldMapper = new CreateGuestAddressMutation.Notification.Mapper();

      @Override
      public CreateGuestAddressMutation.Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Each element is read as an object and mapped to the error-level Notification type.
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
        return new CreateGuestAddressMutation.Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * Detail entry inside an error block, with an optional numeric code, an optional list of strings
   * in fields and an optional message; only __typename is required.
   */
  public static class Notification {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Integer code;

    @Nullable
    public final List<String> fields;

    @Nullable
    public final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NonNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.fields = fields;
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
    public List<String> fields() {
      return this.fields;
    }

    @Nullable
    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          // The fields list is written as plain string items, not as objects.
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
        // Every field except __typename is compared null-safely, and the fields lists must match
        // element by element, in order.
        return this.__typename.equals(that.__typename)
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.fields == null ? that.fields == null : this.fields.equals(that.fields))
         && (this.message == null ? that.message == null : this.message.equals(that.message));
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
        h ^= (fields == null) ? 0 : fields.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGuestAddressMutation.Notification> {
      @Override
      public CreateGuestAddressMutation.Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        // Each item of fields is read as a scalar string, not as an object.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        return new CreateGuestAddressMutation.Notification(__typename, code, fields, message);
      }
    }
  }

  /**
   * Payload-level notice with a required message and an optional title. It is a separate type from
   * Notification, which belongs to the error block.
   */
  public static class Notification1 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String message;

    @Nullable
    public final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification1(@NonNull String __typename, @NonNull String message,
        @Nullable String title) {
      // A null __typename or message throws with the given message, while title may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message =  Utils.checkNotNull(message, "message == null");
      this.title = title;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String message() {
      return this.message;
    }

    @Nullable
    public String title() {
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
        // message is compared directly because the constructor guarantees it is non-null, and
        // title is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the other response classes; a null title
      // contributes 0.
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
        // Reads in table order, and a missing message reaches the constructor as null and fails
        // there.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Notification1(__typename, message, title);
      }
    }
  }
}
