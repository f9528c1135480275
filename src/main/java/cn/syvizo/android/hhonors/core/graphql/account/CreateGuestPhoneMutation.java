/*
 * Sends a GraphQL mutation that adds a phone entry to a guest identified by a big-integer id, and
 * turns the JSON reply into immutable value objects. Callers build an instance through the
 * constructor or Builder, which fixes guestId, the phone input and an optional totp into
 * Variables. Variables exposes these as an ordered map and also marshals them into the request,
 * leaving totp out when it was never set. On the way back, parse passes the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper down through CreateGuestPhone.Mapper
 * into the Data1, Error and Notification1 mappers, with Error.Mapper using Notification.Mapper.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneInput;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneType;

import com.apollographql.apollo.api.Input;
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

public final class CreateGuestPhoneMutation implements Mutation<CreateGuestPhoneMutation.Data, CreateGuestPhoneMutation.Data, CreateGuestPhoneMutation.Variables> {
  /**
   * Returned unchanged by operationId; it is a plain literal, so it does not follow edits made to
   * QUERY_DOCUMENT below.
   */
  public static final String OPERATION_ID = "931552d0f6338bb874675db57102178259518449429c39d9039e815fb0bf3bfc";

  /**
   * Minified once when the class loads. The selection here must match the $responseFields arrays
   * of the nested classes field for field, because the mappers read the reply only through those
   * descriptors. The language argument is fixed to en-US inside the text rather than passed as a
   * variable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createGuestPhone($guestId: BigInt!, $input: GuestPhoneInput!, $totp: String) {\n"
        + "  createGuestPhone(guestId: $guestId, input: $input, totp: $totp, language: \"en-US\") {\n"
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
   * One shared instance returned by name(); the name it gives matches the operation name written
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createGuestPhone";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the mutation's inputs cannot change after
   * construction.
   */
  private final Variables variables;

  /**
   * All three arguments must be non-null, so a caller without a totp passes Input.absent() rather
   * than null, as Builder does by default. The checks run in the order guestId, input, totp, so
   * the first null found is the one named in the failure message.
   */
  public CreateGuestPhoneMutation(@NonNull Long guestId, @NonNull GuestPhoneInput input,
      @NonNull Input<String> totp) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(guestId, "guestId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(totp, "totp == null");
    variables = new Variables(guestId, input, totp);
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
   * Data serves as both the raw and the wrapped data type here, so it passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; that mapper creates its nested mappers once in its
   * fields, so within one parse the same nested mapper instance handles every item of a list.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads all end here. SimpleOperationResponseParser reads the reply from
   * source and builds Data through responseFieldMapper, while scalarTypeAdapters decides how
   * custom scalars in the reply are decoded.
   */
  @Override
  public @NonNull Response<Data> parse(@NonNull final BufferedSource source,
      @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into an okio Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Override
  public @NonNull Response<Data> parse(@NonNull final ByteString byteString,
      @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Override
  public @NonNull Response<Data> parse(@NonNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<Data> parse(@NonNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the composed body carries
   * the full QUERY_DOCUMENT text instead of depending on the operation id alone.
   */
  @Override
  public @NonNull ByteString composeRequestBody(@NonNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NonNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller pick both flags; for example composeRequestBody(false, true, adapters) gives
   * the same body as the one-argument overload above.
   */
  @Override
  public @NonNull ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NonNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three inputs. guestId and input start null and must be set before
   * build, while totp starts absent, so never calling a totp method keeps totp out of both
   * valueMap and the marshalled variables.
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestPhoneInput input;

    private Input<String> totp = Input.absent();

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestPhoneInput input) {
      this.input = input;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so totp(null) sends an
     * explicit null, which differs from never calling this method.
     */
    public Builder totp(@Nullable String totp) {
      this.totp = Input.fromNullable(totp);
      return this;
    }

    /**
     * Accepts an Input directly, so passing Input.absent() returns the builder to omitting totp; a
     * null Input itself is rejected at once.
     */
    public Builder totpInput(@NonNull Input<String> totp) {
      this.totp = com.apollographql.apollo.api.internal.Utils.<Input<String>>checkNotNull(totp, "totp == null");
      return this;
    }

    /**
     * Only guestId and input need checking here: totp can only hold the absent default, a
     * fromNullable result or a checked Input, and the constructor checks all three again anyway.
     */
    public CreateGuestPhoneMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(guestId, "guestId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(input, "input == null");
      return new CreateGuestPhoneMutation(guestId, input, totp);
    }
  }

  /**
   * Immutable holder of the operation's variables, kept both as typed fields and as an ordered
   * name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestPhoneInput input;

    private final Input<String> totp;

    /**
     * LinkedHashMap keeps insertion order, so entries come out as guestId, input, then totp;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check for nulls itself, but totp must be non-null because its defined flag is read.
     * With Input.absent() the map holds two entries; with Input.fromNullable(null) it holds three,
     * totp mapped to null.
     */
    public Variables(@NonNull Long guestId, @NonNull GuestPhoneInput input, Input<String> totp) {
      this.guestId = guestId;
      this.input = input;
      this.totp = totp;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
      if (totp.defined) {
        this.valueMap.put("totp", totp.value);
      }
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestPhoneInput input() {
      return input;
    }

    public Input<String> totp() {
      return totp;
    }

    /**
     * Hands out a read-only view, so callers cannot add or remove variables through the returned
     * map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as valueMap. guestId goes out as CustomType.BIGINT,
     * so the scalar adapters choose its JSON form; input writes itself through its own marshaller;
     * totp is written only when defined, passing its value even if that value is null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeObject("input", input.marshaller());
          if (totp.defined) {
            writer.writeString("totp", (String) totp.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply, holding the single createGuestPhone field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Its argument map mirrors the document: guestId, input and totp
     * refer to operation variables by name, and language is the literal en-US. The true flag marks
     * the field optional, matching the nullable field below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuestPhone", "createGuestPhone", new UnmodifiableMapBuilder<String, Object>(4)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("totp", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "totp")
        .build())
        .put("language", "en-US")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nullable CreateGuestPhone createGuestPhone;

    /**
     * Filled on the first toString call and reused afterwards; volatile so a value written by one
     * thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written; since both are volatile, a thread that sees true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateGuestPhone createGuestPhone) {
      this.createGuestPhone = createGuestPhone;
    }

    public @Nullable CreateGuestPhone createGuestPhone() {
      return this.createGuestPhone;
    }

    /**
     * Writes the root field through the nested object's own marshaller, or writes null when
     * createGuestPhone is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createGuestPhone != null ? createGuestPhone.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGuestPhone=" + createGuestPhone
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both hold null or when their createGuestPhone values are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createGuestPhone == null) ? (that.createGuestPhone == null) : this.createGuestPhone.equals(that.createGuestPhone));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the field's hash, using 0 for null; a Data
     * with a null field thus hashes to 1 * 1000003 ^ 0 = 1000003. Two threads calling this at the
     * same time may both compute it, but both store the same result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGuestPhone == null) ? 0 : createGuestPhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates its CreateGuestPhone.Mapper once so repeated map calls reuse it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final CreateGuestPhone.Mapper createGuestPhoneFieldMapper = new CreateGuestPhone.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field through its descriptor; the inner reader runs only when the reply
        // holds an object there, and a JSON null leaves createGuestPhone null.
        final CreateGuestPhone createGuestPhone = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuestPhone>() {
          @Override
          public CreateGuestPhone read(ResponseReader reader) {
            return createGuestPhoneFieldMapper.map(reader);
          }
        });
        return new Data(createGuestPhone);
      }
    }
  }

  /**
   * Payload of the mutation: a list of resulting phone entries, an optional error object and a
   * list of notifications. __typename, data and notifications are required, while error may be
   * null.
   */
  public static class CreateGuestPhone {
    /**
     * Index 0 is __typename, 1 data, 2 error and 3 notifications. The marshaller and Mapper
     * address fields only by these indexes, so reordering the array would attach values to the
     * wrong fields. Only error is flagged optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull List<Data1> data;

    public final @Nullable Error error;

    public final @NonNull List<Notification1> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, data or notifications; error is stored as given. Empty lists are
     * accepted.
     */
    public CreateGuestPhone(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error, @NonNull List<Notification1> notifications) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.data = com.apollographql.apollo.api.internal.Utils.checkNotNull(data, "data == null");
      this.error = error;
      this.notifications = com.apollographql.apollo.api.internal.Utils.checkNotNull(notifications, "notifications == null");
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

    /**
     * Writes the four fields in descriptor order; each element of the two lists writes itself
     * through its own marshaller, and a null error is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter callback receives a raw List, so the elements are cast back to
              // Data1 before marshalling.
              for (Data1 item : (List<Data1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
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

    /**
     * Built once and cached; the nested objects appear through their own toString output.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGuestPhone{"
          + "__typename=" + __typename + ", "
          + "data=" + data + ", "
          + "error=" + error + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    /**
     * The required fields are compared directly, since the constructor guarantees they are
     * non-null, while error is compared null-aware. List equality compares elements in order, so
     * the same entries in another order are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGuestPhone) {
        CreateGuestPhone that = (CreateGuestPhone) o;
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    /**
     * Folds each field in turn as h = (h * 1000003) ^ fieldHash, with 0 for a null error; the
     * order of the steps matters, so swapping two fields changes the result.
     */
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

    /**
     * Holds one mapper per nested type, each reused for every element of its list during a parse.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestPhone> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

      @Override
      public CreateGuestPhone map(ResponseReader reader) {
        // Reads the fields in descriptor order and passes them to the constructor, which rejects
        // the result if a required field came back null.
        final String __typename = reader.readString($responseFields[0]);
        // Each element of the data list is read as an object and built by data1FieldMapper.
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
        // A missing or null error object in the reply leaves error null.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // Same pattern as the data list, with notification1FieldMapper building each element.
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
        return new CreateGuestPhone(__typename, data, error, notifications);
      }
    }
  }

  /**
   * One phone entry as returned by the mutation. phoneId and validated may be null; phoneType,
   * phoneNumber and preferred are required. phoneType is held as a GuestPhoneType value rather
   * than the raw string.
   */
  public static class Data1 {
    /**
     * Indexes run from 0 for __typename to 5 for validated. phoneType is declared as a string
     * field because it travels as raw text and is converted by hand in both the Mapper and the
     * marshaller.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("phoneId", "phoneId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneType", "phoneType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("validated", "validated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer phoneId;

    public final @NonNull GuestPhoneType phoneType;

    public final @NonNull String phoneNumber;

    /**
     * A primitive, so unlike validated it has no null state.
     */
    public final boolean preferred;

    public final @Nullable Boolean validated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename, phoneType or phoneNumber; phoneId and validated may be null.
     */
    public Data1(@NonNull String __typename, @Nullable Integer phoneId,
        @NonNull GuestPhoneType phoneType, @NonNull String phoneNumber, boolean preferred,
        @Nullable Boolean validated) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.phoneId = phoneId;
      this.phoneType = com.apollographql.apollo.api.internal.Utils.checkNotNull(phoneType, "phoneType == null");
      this.phoneNumber = com.apollographql.apollo.api.internal.Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      this.preferred = preferred;
      this.validated = validated;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer phoneId() {
      return this.phoneId;
    }

    public @NonNull GuestPhoneType phoneType() {
      return this.phoneType;
    }

    public @NonNull String phoneNumber() {
      return this.phoneNumber;
    }

    public boolean preferred() {
      return this.preferred;
    }

    public @Nullable Boolean validated() {
      return this.validated;
    }

    /**
     * phoneType is written through rawValue(), the reverse of the safeValueOf conversion in the
     * Mapper; a null phoneId or validated is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], phoneId);
          writer.writeString($responseFields[2], phoneType.rawValue());
          writer.writeString($responseFields[3], phoneNumber);
          writer.writeBoolean($responseFields[4], preferred);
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

    /**
     * preferred is compared with ==, and the boxed nullable fields phoneId and validated are
     * compared null-aware.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        return this.__typename.equals(that.__typename)
         && ((this.phoneId == null) ? (that.phoneId == null) : this.phoneId.equals(that.phoneId))
         && this.phoneType.equals(that.phoneType)
         && this.phoneNumber.equals(that.phoneNumber)
         && this.preferred == that.preferred
         && ((this.validated == null) ? (that.validated == null) : this.validated.equals(that.validated));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR folding over six fields. preferred goes in through
     * Boolean.valueOf(preferred).hashCode(), which is 1231 for true and 1237 for false, so
     * flipping preferred alone changes the hash.
     */
    @Override
    public int hashCode() {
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
     * Builds a Data1 from one element of the data list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer phoneId = reader.readInt($responseFields[1]);
        final GuestPhoneType phoneType;
        // The raw phone type text is converted with GuestPhoneType.safeValueOf. A null string
        // stays null here, and the Data1 constructor then rejects it.
        String phoneTypeStr = reader.readString($responseFields[2]);
        phoneType = phoneTypeStr != null ? GuestPhoneType.safeValueOf(phoneTypeStr) : null;
        final String phoneNumber = reader.readString($responseFields[3]);
        final boolean preferred = reader.readBoolean($responseFields[4]);
        final Boolean validated = reader.readBoolean($responseFields[5]);
        return new Data1(__typename, phoneId, phoneType, phoneNumber, preferred, validated);
      }
    }
  }

  /**
   * Optional error block of the payload. Only __typename is required; code, context, message and
   * the notification list may each be null.
   */
  public static class Error {
    /**
     * Index 0 is __typename through 4 for notifications; unlike the top-level notifications list,
     * this one is flagged optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    public final @Nullable List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename; every other field is stored as given, null included.
     */
    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message, @Nullable List<Notification> notifications) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes the five fields in descriptor order, passing the notifications list as it is, with
     * each element writing itself through Notification's marshaller.
     */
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

    /**
     * Every nullable field is compared null-aware, so two errors with the same null fields and the
     * same __typename are equal.
     */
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
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications));
      }
      return false;
    }

    /**
     * Folds five fields; a null field contributes 0 but still takes a multiply step, so its
     * position still affects the result.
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
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Notification.Mapper reused for every element of the error's notification list.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // Each element is read as an object and built by notificationFieldMapper.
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
        return new Error(__typename, code, context, message, notifications);
      }
    }
  }

  /**
   * Entry of the error's notification list: an optional code, an optional list of strings named
   * fields, and an optional message, with only __typename required.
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

    public final @Nullable List<String> fields;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NonNull String __typename, @Nullable Integer code,
        @Nullable List<String> fields, @Nullable String message) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes __typename, code, the fields list and message in descriptor order; the list elements
     * go out one by one as plain strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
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

    /**
     * The fields lists are compared element by element in order, and null only equals null.
     */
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

    /**
     * Folds four fields the same way, with the fields list contributing its list hash or 0 when
     * null.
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
        h ^= (fields == null) ? 0 : fields.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each element of fields as a plain string through listItemReader.readString.
     */
    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final List<String> fields = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String message = reader.readString($responseFields[3]);
        return new Notification(__typename, code, fields, message);
      }
    }
  }

  /**
   * Notification at the top level of the payload: message is required and title is optional, and
   * unlike Notification it carries no code or fields list.
   */
  public static class Notification1 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull String message;

    public final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or message; title is stored as given.
     */
    public Notification1(@NonNull String __typename, @NonNull String message,
        @Nullable String title) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.message = com.apollographql.apollo.api.internal.Utils.checkNotNull(message, "message == null");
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

    /**
     * Writes the three strings in descriptor order, a null title being written as null.
     */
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

    /**
     * message is compared directly because the constructor guarantees it is non-null; title is
     * compared null-aware.
     */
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
     * Folds __typename, message and title in that order, with 0 for a null title.
     */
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

    /**
     * Reads the three strings in descriptor order; a null message from the reply makes the
     * constructor reject the result.
     */
    public static final class Mapper implements ResponseFieldMapper<Notification1> {
      @Override
      public Notification1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Notification1(__typename, message, title);
      }
    }
  }
}
