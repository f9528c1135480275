/*
 * Builds the request for a GraphQL mutation that updates a guest's address, and turns the server's
 * reply into Java objects with final fields. A caller creates the operation through the
 * constructor or the Builder with a non-null guest id and GuestAddressInput. These values sit in
 * Variables, whose marshaller writes them into the body that composeRequestBody produces. On the
 * way back, parse hands the body to SimpleOperationResponseParser, which walks the tree from
 * Data.Mapper: Data holds one UpdateGuestAddress, which holds a list of Data1 address records, an
 * optional Error with nested Notification entries, and a list of Notification1 messages. Each
 * model class keeps a $responseFields table whose indexes its Mapper reads and its marshaller
 * writes in the same order, so the three must change together.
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
 * 更新地址
 */
public final class UpdateGuestAddressMutation implements Mutation<UpdateGuestAddressMutation.Data, UpdateGuestAddressMutation.Data, UpdateGuestAddressMutation.Variables> {
  /**
   * Opaque identifier exposed through operationId(); the request body composer reads it from this
   * operation rather than from the field directly.
   */
  public static final String OPERATION_ID = "63c5cfa1e01043259bc06d4a86c5b696536281ebd847574f3304f06343d6f8c4";

  /**
   * The selection set must mirror the $responseFields tables below: every field named here is read
   * by some Mapper, and the language argument is fixed to en-US both here and in
   * Data.$responseFields. minify collapses the layout whitespace once, at class load, so the text
   * that is sent is compact while this source stays readable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateGuestAddress($guestId: BigInt!, $input: GuestAddressInput!) {\n"
        + "  updateGuestAddress(guestId: $guestId, input: $input, language: \"en-US\") {\n"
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
   * Anonymous OperationName that name() returns; its string matches the mutation name inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateGuestAddress";
    }
  };

  /**
   * Holds the two arguments for the whole life of the operation; it is set once in the
   * constructor, so an instance always carries the same guestId and input.
   */
  private final UpdateGuestAddressMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a null fails here with a
   * NullPointerException naming the argument instead of failing later during request marshalling.
   */
  public UpdateGuestAddressMutation(@NonNull Long guestId, @NonNull GuestAddressInput input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuestAddressMutation.Variables(guestId, input);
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
   * Identity, because the mutation declares Data as both its raw and its wrapped data type, so the
   * parser's result needs no conversion.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public UpdateGuestAddressMutation.Variables variables() {
    return variables;
  }

  @NonNull
  @Override
  public ResponseFieldMapper<UpdateGuestAddressMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; SimpleOperationResponseParser uses it to build Data
    // from the root of the response, and that mapper's own fields create the nested mappers it
    // delegates to.
    return new UpdateGuestAddressMutation.Data.Mapper();
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // minified QUERY_DOCUMENT alongside the variables, which are marshalled with the given
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT supplying the adapters
    // used for custom scalars such as guestId's BIGINT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload where the caller picks the flags; the other two fix them at false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<UpdateGuestAddressMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON, runs responseFieldMapper() on its
    // data part and returns a Response that also carries any GraphQL errors.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<UpdateGuestAddressMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<UpdateGuestAddressMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so the ByteString
    // overloads reuse the source-based path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<UpdateGuestAddressMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Alternative to the constructor for callers that set the arguments one at a time; build()
   * applies the same null checks.
   */
  public static UpdateGuestAddressMutation.Builder builder() {
    return new UpdateGuestAddressMutation.Builder();
  }

  /**
   * Returns the shared OPERATION_NAME instance, so every UpdateGuestAddressMutation reports the
   * same name.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable and not kept by the mutation it builds: each build() passes the current values to a
   * new UpdateGuestAddressMutation, so one Builder can produce several mutations.
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestAddressInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestAddressInput input) {
      this.input = input;
      return this;
    }

    /**
     * These checks repeat the constructor's, but they fail before any object is created and with
     * the same messages.
     */
    public UpdateGuestAddressMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuestAddressMutation(guestId, input);
    }
  }

  /**
   * Carries the mutation's arguments in two forms: typed fields for callers, and valueMap for code
   * that looks values up by variable name, such as the argument entries of Data.$responseFields.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestAddressInput input;

    /**
     * Transient, so Java serialization skips the map, which only mirrors the two final fields.
     * LinkedHashMap keeps insertion order, so valueMap() yields guestId before input.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull GuestAddressInput input) {
      this.guestId = guestId;
      this.input = input;
      // The keys must equal the variable names in QUERY_DOCUMENT and the variableName entries in
      // Data.$responseFields, since those entries look values up by these keys.
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestAddressInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId is a BigInt in the schema, so it goes through the CustomType.BIGINT adapter
          // rather than a plain number writer; the adapter receives the Long itself.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          // input serializes itself through its own marshaller, producing a nested object; a null
          // input would throw at this call, which is why the constructor rejects it.
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot change the map through it, and nothing modifies the
      // backing map after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Error object from the mutation's payload, not an exception. Inside this outer class the name
   * shadows java.lang.Error, so code here that means the JDK type must qualify it. Only __typename
   * is required; every other field may be null.
   */
  public static class Error {
    /**
     * Index order is the contract: Mapper.map reads and marshaller writes positions 0 through 4 in
     * this order. The fourth argument marks a field optional; only __typename has false here.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    /**
     * Nested error details, each mapped by Notification.Mapper; null is stored as read, so it
     * stays distinct from an empty list in equals and hashCode.
     */
    public final @Nullable List<Notification> notifications;

    /**
     * Cache for toString(); it is built on the first call and reused, since every field it prints
     * is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written; because both are volatile, a thread that sees true also
     * sees the finished hash. Two threads racing may both compute it, and they store the same
     * value.
     */
    private volatile boolean $hashCodeMemoized;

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
          // The callback writes each Notification as a nested object through that notification's
          // own marshaller, keeping list order.
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter forces an unchecked cast; the items are the same
              // notifications list passed to writeList above.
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
      // The null check makes the first caller build the string, and later calls return the cached
      // text. Nested lists print through their own toString, so each entry shows in its
      // Notification{...} form.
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
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiply-then-xor per field with the prime 1000003, in field order. For example, h goes
        // 1, then 1000003, then 1000003 ^ __typename.hashCode(); each null field after that
        // multiplies by 1000003 and xors 0. Java int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null contributes 0, in line with equals(), which treats two nulls as equal.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than a class comparison, so an instance of a subclass with equal
      // fields also compares equal.
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.context == null) ? (that.context == null) : this.context.equals(that.context))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications));
      }
      return false;
    }

    /**
     * Turns one error object from the response into an Error; readInt yields null for a missing or
     * null code, which the Integer field accepts.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.Error> {
      /**
       * Created once per Error.Mapper and reused for every entry of the notifications list.
       */
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Each list item is read as a nested object and handed to the shared notification mapper;
        // a null list is passed to the constructor as is.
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
        // The constructor runs checkNotNull on __typename, so a reply without it throws here
        // rather than yielding a partial Error.
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * Root of the response model: the parser maps the JSON data object into this class, whose single
   * field is the mutation result.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field together with its arguments: guestId and input point at variables
     * by name, while language is the literal en-US, the same value fixed in QUERY_DOCUMENT. The
     * map builder is sized for these three entries. The field is optional, so a null mutation
     * result is accepted.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuestAddress", "updateGuestAddress", new UnmodifiableMapBuilder<String, Object>(3)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("language", "en-US")
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns no result for the mutation, so callers must check it before
     * reading data, error or notifications.
     */
    public final @Nullable UpdateGuestAddress updateGuestAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateGuestAddress updateGuestAddress) {
      this.updateGuestAddress = updateGuestAddress;
    }

    public @Nullable UpdateGuestAddress updateGuestAddress() {
      return this.updateGuestAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when the result is missing; the ternary avoids
          // calling marshaller() on null.
          writer.writeObject($responseFields[0], updateGuestAddress != null ? updateGuestAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestAddress=" + updateGuestAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result the hash is 1 * 1000003 ^ 0, which is 1000003; a non-null result
        // mixes in UpdateGuestAddress.hashCode(), which is itself memoized.
        h ^= (updateGuestAddress == null) ? 0 : updateGuestAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both results are null, or when the results are equal
        // field by field through UpdateGuestAddress.equals.
        return (this.updateGuestAddress == null) ? (that.updateGuestAddress == null) : this.updateGuestAddress.equals(that.updateGuestAddress);
      }
      return false;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.Data> {
      /**
       * Built once with this mapper; since responseFieldMapper() makes a new Data.Mapper on each
       * call, the whole nested mapper chain is rebuilt for each parse.
       */
      public final UpdateGuestAddress.Mapper updateGuestAddressFieldMapper = new UpdateGuestAddress.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null updateGuestAddress skips the nested mapper and reaches the Data constructor as
        // null.
        final UpdateGuestAddress updateGuestAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestAddress>() {
          @Override
          public UpdateGuestAddress read(ResponseReader reader) {
            return updateGuestAddressFieldMapper.map(reader);
          }
        });
        return new Data(updateGuestAddress);
      }
    }
  }

  /**
   * The mutation's payload: the updated addresses, an optional error and user-facing
   * notifications. data and notifications are required lists, unlike error.
   */
  public static class UpdateGuestAddress {
    /**
     * data and notifications are read as lists of objects, error as a single object; only error is
     * marked optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<Data1> data;

    /**
     * Null when the reply carries no error object.
     */
    public final @Nullable Error error;

    public final @NonNull List<Notification1> notifications;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateGuestAddress(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error, @NonNull List<Notification1> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // data and notifications must be non-null lists, though they may be empty; a null for either
      // throws here and stops construction.
      this.data = Utils.checkNotNull(data, "data == null");
      this.error = error;
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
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

    public @NonNull List<Notification1> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each address as a nested object through its own marshaller, in list order.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 item : (List<Data1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // The same null guard as in Data: marshaller() is called only on a present error.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
          writer.writeList($responseFields[3], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Notification1 item : (List<Notification1>) items) {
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
        $toString = "UpdateGuestAddress{"
          + "__typename=" + __typename + ", "
          + "data=" + data + ", "
          + "error=" + error + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public int hashCode() {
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuestAddress) {
        UpdateGuestAddress that = (UpdateGuestAddress) o;
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.UpdateGuestAddress> {
      /**
       * The three child mappers live as long as this mapper and are reused for every list item and
       * for the error object.
       */
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

      @Override
      public UpdateGuestAddress map(ResponseReader reader) {
        // Fields are read in $responseFields order, index 0 to 3, so each read lines up with its
        // declaration.
        final String __typename = reader.readString($responseFields[0]);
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
        // Yields null without calling errorFieldMapper when the reply has no error object.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        final List<Notification1> notifications = reader.readList($responseFields[3], new ResponseReader.ListReader<Notification1>() {
          @Override
          public Notification1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification1>() {
              @Override
              public Notification1 read(ResponseReader reader) {
                return notification1FieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor enforces the non-null rules for __typename, data and notifications on
        // the values just read.
        return new UpdateGuestAddress(__typename, data, error, notifications);
      }
    }
  }

  /**
   * Top-level notification of the payload, with a required message and an optional title; it
   * differs from Notification, which sits inside Error and carries code and fields instead of
   * title.
   */
  public static class Notification1 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Required, so a notification without a message fails construction through checkNotNull.
     */
    public final @NonNull String message;

    public final @Nullable String title;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Notification1(@NonNull String __typename, @NonNull String message, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
      this.title = title;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull String message() {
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
    public int hashCode() {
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification1) {
        Notification1 that = (Notification1) o;
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    /**
     * Flat mapper: all three fields are scalars, so no nested mappers are needed, and reads follow
     * $responseFields order.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.Notification1> {
      @Override
      public Notification1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Notification1(__typename, message, title);
      }
    }
  }

  /**
   * One address record in the payload's data list. __typename, addressLine1, preferred, city and
   * country are required; the rest may be null.
   */
  public static class Data1 {
    /**
     * Thirteen entries, read and written by index 0 through 12. Adding a field means appending it
     * here and then extending map, marshaller, the constructor, equals, hashCode and toString in
     * step.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("addressId", "addressId", null, true, Collections.emptyList()),
      ResponseField.forString("addressFmt", "addressFmt", null, true, Collections.emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, false, Collections.emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.emptyList()),
      ResponseField.forBoolean("preferred", "preferred", null, false, Collections.emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.emptyList()),
      ResponseField.forString("stateName", "stateName", null, true, Collections.emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.emptyList()),
      ResponseField.forString("country", "country", null, false, Collections.emptyList()),
      ResponseField.forString("countryName", "countryName", null, true, Collections.emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Integer rather than int because the field is optional, so null stays distinct from 0.
     */
    public final @Nullable Integer addressId;

    public final @Nullable String addressFmt;

    public final @NonNull String addressLine1;

    public final @Nullable String addressLine2;

    public final @Nullable String addressLine3;

    /**
     * Primitive because the field is declared non-optional; it is the only required field without
     * a checkNotNull call, since a primitive cannot be null.
     */
    public final boolean preferred;

    public final @NonNull String city;

    public final @Nullable String state;

    public final @Nullable String stateName;

    public final @Nullable String postalCode;

    public final @NonNull String country;

    public final @Nullable String countryName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data1(@NonNull String __typename, @Nullable Integer addressId,
        @Nullable String addressFmt, @NonNull String addressLine1, @Nullable String addressLine2,
        @Nullable String addressLine3, boolean preferred, @NonNull String city,
        @Nullable String state, @Nullable String stateName, @Nullable String postalCode,
        @NonNull String country, @Nullable String countryName) {
      // Each of the four required strings is checked; optional ones are stored as given, null
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressId = addressId;
      this.addressFmt = addressFmt;
      this.addressLine1 = Utils.checkNotNull(addressLine1, "addressLine1 == null");
      this.addressLine2 = addressLine2;
      this.addressLine3 = addressLine3;
      this.preferred = preferred;
      this.city = Utils.checkNotNull(city, "city == null");
      this.state = state;
      this.stateName = stateName;
      this.postalCode = postalCode;
      this.country = Utils.checkNotNull(country, "country == null");
      this.countryName = countryName;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer addressId() {
      return this.addressId;
    }

    public @Nullable String addressFmt() {
      return this.addressFmt;
    }

    public @NonNull String addressLine1() {
      return this.addressLine1;
    }

    public @Nullable String addressLine2() {
      return this.addressLine2;
    }

    public @Nullable String addressLine3() {
      return this.addressLine3;
    }

    public boolean preferred() {
      return this.preferred;
    }

    public @NonNull String city() {
      return this.city;
    }

    public @Nullable String state() {
      return this.state;
    }

    public @Nullable String stateName() {
      return this.stateName;
    }

    public @Nullable String postalCode() {
      return this.postalCode;
    }

    public @NonNull String country() {
      return this.country;
    }

    public @Nullable String countryName() {
      return this.countryName;
    }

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
        // Boolean.valueOf(...).hashCode() gives 1231 for true and 1237 for false, so preferred
        // feeds the hash like any other field.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        // Compares required fields directly and optional ones with a null-safe check; preferred, a
        // primitive, is compared with ==.
        return this.__typename.equals(that.__typename)
         && ((this.addressId == null) ? (that.addressId == null) : this.addressId.equals(that.addressId))
         && ((this.addressFmt == null) ? (that.addressFmt == null) : this.addressFmt.equals(that.addressFmt))
         && this.addressLine1.equals(that.addressLine1)
         && ((this.addressLine2 == null) ? (that.addressLine2 == null) : this.addressLine2.equals(that.addressLine2))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && this.preferred == that.preferred
         && this.city.equals(that.city)
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.stateName == null) ? (that.stateName == null) : this.stateName.equals(that.stateName))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && this.country.equals(that.country)
         && ((this.countryName == null) ? (that.countryName == null) : this.countryName.equals(that.countryName));
      }
      return false;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer addressId = reader.readInt($responseFields[1]);
        final String addressFmt = reader.readString($responseFields[2]);
        final String addressLine1 = reader.readString($responseFields[3]);
        final String addressLine2 = reader.readString($responseFields[4]);
        final String addressLine3 = reader.readString($responseFields[5]);
        // readBoolean yields a Boolean that is unboxed into the primitive; the unboxing relies on
        // the field being declared non-optional.
        final boolean preferred = reader.readBoolean($responseFields[6]);
        final String city = reader.readString($responseFields[7]);
        final String state = reader.readString($responseFields[8]);
        final String stateName = reader.readString($responseFields[9]);
        final String postalCode = reader.readString($responseFields[10]);
        final String country = reader.readString($responseFields[11]);
        final String countryName = reader.readString($responseFields[12]);
        // Arguments follow constructor order, which matches $responseFields order. Swapping two
        // string arguments would still compile but would misplace values, since most of the
        // thirteen are String.
        return new Data1(__typename, addressId, addressFmt, addressLine1, addressLine2, addressLine3, preferred, city, state, stateName, postalCode, country, countryName);
      }
    }
  }

  /**
   * Detail entry nested in Error.notifications, carrying an optional code, an optional list of
   * strings under fields and an optional message.
   */
  public static class Notification {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.emptyList()),
      ResponseField.forList("fields", "fields", null, true, Collections.emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    /**
     * Stored as read, so null and an empty list stay distinct in equals and hashCode.
     */
    public final @Nullable List<String> fields;

    public final @Nullable String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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
          // Writes the strings as plain list items rather than nested objects, since fields holds
          // scalars.
          writer.writeList($responseFields[2], fields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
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

    public static final class Mapper implements ResponseFieldMapper<UpdateGuestAddressMutation.Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        // Each item is read directly as a string; unlike the object lists elsewhere, no nested
        // mapper is involved.
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        // The constructor checks only __typename; code, fields and message may all be null.
        return new Notification(__typename, code, fields, message);
      }
    }
  }
}
