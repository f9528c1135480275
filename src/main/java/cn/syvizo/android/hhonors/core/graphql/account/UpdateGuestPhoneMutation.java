/*
 * Sends a GraphQL mutation that updates one phone entry of a guest and turns the reply into
 * immutable value objects. The constructor or the Builder puts guestId, a GuestPhoneInput and an
 * optional totp into Variables, whose marshaller writes them into the request body that
 * composeRequestBody builds next to QUERY_DOCUMENT or OPERATION_ID. On the way back, parse hands
 * the bytes to SimpleOperationResponseParser, which drives responseFieldMapper(). Data.Mapper
 * reads the updateGuestPhone object, its Mapper passes work to Data1, Error and Notification1, and
 * Error's Mapper passes work to Notification. Each response class keeps a $responseFields table
 * that its Mapper and marshaller index in the same order, and each caches its toString text and
 * hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneInput;
import cn.syvizo.android.hhonors.core.graphql.type.GuestPhoneType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the raw and the wrapped result type, so wrapData returns its argument unchanged.
 * The single Variables instance is fixed at construction and is reused by every request body this
 * operation composes.
 */
public final class UpdateGuestPhoneMutation implements Mutation<UpdateGuestPhoneMutation.Data, UpdateGuestPhoneMutation.Data, UpdateGuestPhoneMutation.Variables> {

  /**
   * Fixed identifier returned by operationId(); the request composer can send it in place of the
   * document text when a body is composed with withQueryDocument set to false.
   */
  public static final String OPERATION_ID = "06d8bb6d1670333d89b91cf6910ead95eb59087db7753b508b25f507c1257003";

  /**
   * Minified once when the class loads. The selection set must match the $responseFields tables
   * below, because the Mappers read exactly those fields from the reply. language is a literal in
   * the document rather than a variable, which is why Data.$responseFields records it as a plain
   * value.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation updateGuestPhone($guestId: BigInt!, $input: GuestPhoneInput!, $totp: String) {\n"
          + "  updateGuestPhone(guestId: $guestId, input: $input, totp: $totp, language: \"en-US\") {\n"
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
   * Returned by name(); the string equals the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateGuestPhone";
    }
  };

  private final UpdateGuestPhoneMutation.Variables variables;

  /**
   * All three arguments are required objects. totp is wrapped in Input so that leaving it out
   * means passing Input.absent(), not null, which the check below rejects at once.
   */
  public UpdateGuestPhoneMutation(@NonNull Long guestId,
      @NonNull GuestPhoneInput input, @NonNull Input<String> totp) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(totp, "totp == null");
    // The Variables object is built here once, so the valueMap and marshaller output are fixed for
    // the life of this operation.
    variables = new UpdateGuestPhoneMutation.Variables(guestId, input, totp);
  }

  /**
   * Constant for every instance; it does not depend on the variables.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, since this operation's wrapped type is the same Data type the Mapper produces.
   */
  @Override
  public UpdateGuestPhoneMutation.Data wrapData(UpdateGuestPhoneMutation.Data data) {
    return data;
  }

  /**
   * Returns the same instance on each call, so callers see the values captured at construction.
   */
  @Override
  public UpdateGuestPhoneMutation.Variables variables() {
    return variables;
  }

  /**
   * Builds a new Mapper on each call; that Mapper creates its child mappers once and reuses them
   * for the whole reply.
   */
  @Override
  public ResponseFieldMapper<UpdateGuestPhoneMutation.Data> responseFieldMapper() {
    return new UpdateGuestPhoneMutation.Data.Mapper();
  }

  /**
   * Default body: automatic persisted queries off, the full document text included, and
   * ScalarTypeAdapters.DEFAULT used to encode the BIGINT guestId.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        /*operation = */ UpdateGuestPhoneMutation.this,
        /*autoPersistQueries = */ false,
        /*withQueryDocument = */ true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Same defaults as the no-argument form, but guestId is encoded through the adapters the caller
   * supplies.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        /*operation = */ UpdateGuestPhoneMutation.this,
        /*autoPersistQueries = */ false,
        /*withQueryDocument = */ true,
        scalarTypeAdapters
    );
  }

  /**
   * Lets the caller turn on automatic persisted queries and choose whether to include the document
   * text. With withQueryDocument false, the body carries OPERATION_ID but no QUERY_DOCUMENT.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        /*operation = */ UpdateGuestPhoneMutation.this,
        /*autoPersistQueries = */ autoPersistQueries,
        /*withQueryDocument = */ withQueryDocument,
        scalarTypeAdapters
    );
  }

  /**
   * Falls back to the default adapters and routes through the two-argument BufferedSource
   * overload.
   */
  @Override
  @NonNull
  public Response<UpdateGuestPhoneMutation.Data> parse(
      @NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPhoneMutation.Data> parse(
      @NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply and runs responseFieldMapper() on this operation to build
    // Data, returning it inside a Response together with any GraphQL errors the parser collects.
    return SimpleOperationResponseParser.parse(
        source,
        /*operation = */ UpdateGuestPhoneMutation.this,
        scalarTypeAdapters
    );
  }

  @Override
  @NonNull
  public Response<UpdateGuestPhoneMutation.Data> parse(
      @NonNull ByteString byteString) throws IOException {
    // Delegates with the default adapters; the byte-string path ends in the same streaming parse
    // as the BufferedSource path.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestPhoneMutation.Data> parse(
      @NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the byte-string input can reuse the BufferedSource
    // parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each call returns an independent Builder with totp absent and the other two fields unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the constructor, the setters accept anything, and only build() checks guestId and
   * input. A Builder can be reused: each build() creates a new operation from the current field
   * values.
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestPhoneInput input;

    /**
     * Starts absent, so build() works without any totp call and the variable is then left out of
     * both valueMap and the request body.
     */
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
     * Wraps the value through Input.fromNullable and replaces the absent default, so after this
     * call the variable counts as set.
     */
    public Builder totp(@Nullable String totp) {
      this.totp = Input.fromNullable(totp);
      return this;
    }

    /**
     * Sets the value for {@link #totp} as {@link Input}, so you can set nullable variables to null
     */
    public Builder totpInput(@NonNull Input<String> totp) {
      // Rejects a null Input but accepts an Input holding null. Variables then writes the totp key
      // with a null value instead of leaving the key out.
      this.totp = Utils.checkNotNull(totp, "totp == null");
      return this;
    }

    /**
     * totp needs no check here because it is either the absent default or an Input already checked
     * in totpInput; the constructor checks it again anyway.
     */
    public UpdateGuestPhoneMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuestPhoneMutation(guestId, input, totp);
    }
  }

  /**
   * Holds the values twice: as typed fields for the accessors and the marshaller, and as valueMap
   * for the generic map view. Both are filled in the constructor, and neither changes afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists guestId, then input, then totp
     * when present. As a transient field it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NonNull Long guestId;

    private final @NonNull GuestPhoneInput input;

    private final Input<String> totp;

    public Variables(@NonNull Long guestId, @NonNull GuestPhoneInput input,
        Input<String> totp) {
      this.guestId = guestId;
      this.input = input;
      this.totp = totp;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
      // A totp that was never set gets no key, which differs from a defined totp whose value is
      // null. For example, the Builder default yields a two-entry map, while totpInput with a
      // null-holding Input yields three entries with the last one null.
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
     * Read-only view over the live map; callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId goes through the BIGINT custom scalar, so its JSON form is decided by the
          // adapter registered for that type rather than written here as a plain number.
          writer.writeCustom(
              "guestId",
              CustomType.BIGINT,
              UpdateGuestPhoneMutation.Variables.this.guestId);
          // The input object writes its own fields through its own marshaller, nested under the
          // input key.
          writer.writeObject("input", UpdateGuestPhoneMutation.Variables.this.input.marshaller());
          // Follows the same rule as valueMap: only a defined totp is written, and a defined null
          // is written as a null string.
          if (totp.defined) {
            writer.writeString("totp", totp.value);
          }
        }
      };
    }
  }

  /**
   * Data object for holding any returned data from the operation
   */
  public static class Data implements Operation.Data {
    /**
     * Single root field. Its argument map records guestId, input and totp as references to the
     * operation variables and language as the literal value en-US. The true flag marks
     * updateGuestPhone as optional, so a null reply object is accepted.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forObject(
            "updateGuestPhone",
            "updateGuestPhone",
            new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(4)
                .put("guestId", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "guestId")
                .build()
            )
            .put("input", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "input")
                .build()
            )
            .put("totp", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "totp")
                .build()
            )
            .put("language", "en-US")
            .build()
        ,
            true,
            Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no updateGuestPhone object, so callers must check it before
     * reading data, error or notifications.
     */
    public final @Nullable UpdateGuestPhone updateGuestPhone;

    /**
     * Text built on the first toString call. volatile makes a value written by one thread visible
     * to others; if two threads race, each builds the same string, since every field it reads is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a legal value and cannot by itself
     * show that the hash was already cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateGuestPhone updateGuestPhone) {
      this.updateGuestPhone = updateGuestPhone;
    }

    public @Nullable UpdateGuestPhone updateGuestPhone() {
      return this.updateGuestPhone;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is passed to the writer as null rather than skipped, so the output still
          // names the field.
          writer.writeObject($responseFields[0], updateGuestPhone != null ? updateGuestPhone.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestPhone=" + updateGuestPhone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateGuestPhoneMutation.Data) {
        UpdateGuestPhoneMutation.Data that = (UpdateGuestPhoneMutation.Data) o;
        // Two Data objects are equal when both children are null or the children are equal; an
        // instance of any other class is never equal.
        return ((this.updateGuestPhone == null) ? (that.updateGuestPhone == null) : this.updateGuestPhone.equals(that.updateGuestPhone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is 1 times 1000003, XORed with the child's hash. With updateGuestPhone null this
      // gives 1000003 XOR 0 = 1000003, so all such empty results share one hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuestPhone == null) ? 0 : updateGuestPhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the root object through the child mapper held in a field, so one
     * UpdateGuestPhone.Mapper and its nested mappers serve the whole parse.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestPhoneMutation.Data> {
      public final UpdateGuestPhone.Mapper updateGuestPhoneFieldMapper = new UpdateGuestPhone.Mapper();

      @Override
      public UpdateGuestPhoneMutation.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object; a null field
        // yields null here, which the Data constructor accepts.
        final UpdateGuestPhone updateGuestPhone = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestPhone>() {
          @Override
          public UpdateGuestPhone read(ResponseReader reader) {
            return updateGuestPhoneFieldMapper.map(reader);
          }
        });
        return new UpdateGuestPhoneMutation.Data(updateGuestPhone);
      }
    }
  }

  /**
   * Reply envelope: data holds the returned phone entries, error an optional failure description,
   * and notifications a list of messages. Of the four fields, only error may be null.
   */
  public static class UpdateGuestPhone {
    /**
     * Order matters: the Mapper reads and the marshaller writes indexes 0 to 3 in this exact
     * order. The false flags on data and notifications mark those lists as required.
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
     * Rejects a null __typename, data or notifications during construction, so a reply missing any
     * of them fails inside the Mapper rather than later, when the value is used.
     */
    public UpdateGuestPhone(@NonNull String __typename,
        @NonNull List<Data1> data, @Nullable Error error,
        @NonNull List<Notification1> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // The writer passes back a raw List, which is cast to Data1 items; each item then writes
          // itself through its own marshaller, in list order.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null error is written as an explicit null, which matches the optional flag on its
          // field entry.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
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
        // Lists print through their own toString, so the cached text includes every nested Data1
        // and Notification1 as well as the Error.
        $toString = "UpdateGuestPhone{"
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
      if (o instanceof UpdateGuestPhone) {
        UpdateGuestPhone that = (UpdateGuestPhone) o;
        // The lists compare element by element through List.equals, so two envelopes match only
        // when their entries appear in the same order.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error))
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field in turn multiplies the running value by 1000003 and then XORs in that field's
      // hash, with a null error adding 0. Since every multiply comes before the next XOR, swapping
      // the hashes of data and notifications changes the result. Intermediate values wrap on int
      // overflow.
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
     * Child mappers are created once per Mapper and reused for every list item and nested object
     * in the reply.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestPhone> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      public final Notification1.Mapper notification1FieldMapper = new Notification1.Mapper();

      @Override
      public UpdateGuestPhone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as an object and mapped by data1FieldMapper. An empty JSON
        // array gives an empty list, which the constructor accepts.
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
        // error is optional, so a null here passes straight to the constructor.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        // Same pattern as data: each element is read as an object and mapped by
        // notification1FieldMapper, in array order.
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
        return new UpdateGuestPhone(__typename, data, error, notifications);
      }
    }
  }

  /**
   * One phone entry from the reply: phoneId and validated may be null, while __typename,
   * phoneType, phoneNumber and preferred are required.
   */
  public static class Data1 {
    /**
     * phoneType is declared as a string field because the enum travels as its raw text. The Mapper
     * converts it on read, and the marshaller converts it back with rawValue().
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
     * A primitive, so a built Data1 always has true or false here, never null.
     */
    public final boolean preferred;

    public final @Nullable Boolean validated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NonNull String __typename, @Nullable Integer phoneId,
        @NonNull GuestPhoneType phoneType,
        @NonNull String phoneNumber, boolean preferred,
        @Nullable Boolean validated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phoneId = phoneId;
      this.phoneType = Utils.checkNotNull(phoneType, "phoneType == null");
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], phoneId);
          // Writes the enum's raw text, which matches how phoneType was read as a string.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        // preferred is compared with ==, being primitive, while the boxed phoneId and validated
        // use null-aware equals.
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
        // The primitive is boxed to reuse Boolean.hashCode, which gives 1231 for true and 1237 for
        // false; a null validated adds 0.
        h ^= Boolean.valueOf(preferred).hashCode();
        h *= 1000003;
        h ^= (validated == null) ? 0 : validated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless: it reads the six fields in table order and builds the value with no child
     * mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer phoneId = reader.readInt($responseFields[1]);
        final GuestPhoneType phoneType;
        String phoneTypeString = reader.readString($responseFields[2]);
        // A missing phoneType becomes null, which the Data1 constructor then rejects; any string
        // that is present goes through GuestPhoneType.safeValueOf.
        phoneType = phoneTypeString != null ? GuestPhoneType.safeValueOf(phoneTypeString) : null;
        final String phoneNumber = reader.readString($responseFields[3]);
        final boolean preferred = reader.readBoolean($responseFields[4]);
        final Boolean validated = reader.readBoolean($responseFields[5]);
        return new Data1(__typename, phoneId, phoneType, phoneNumber, preferred, validated);
      }
    }
  }

  /**
   * Failure details from the envelope. Only __typename is required, and notifications nests the
   * Notification entries.
   */
  public static class Error {
    /**
     * code is read as an Int and notifications as an optional list; the Mapper and marshaller both
     * rely on indexes 0 to 4.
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

    public Error(@NonNull String __typename, @Nullable Integer code,
        @Nullable String context, @Nullable String message,
        @Nullable List<Notification> notifications) {
      // Only __typename is checked; every other field may be null, so an error object that carries
      // nothing but its type name still builds.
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
          // notifications is passed to writeList unchanged, even when it is null.
          writer.writeList($responseFields[4], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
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
        // Each optional field counts as equal when both sides are null, and notifications compares
        // element by element in order.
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
      // Same multiply-then-XOR scheme over five fields. With only __typename set, the result is
      // the hash of __typename multiplied by 1000003 four more times, since each null adds 0.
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
     * Reuses one Notification.Mapper for every entry of the nested list.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      public final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        // A null list in the reply stays null, and an empty one becomes an empty list; the
        // constructor allows both.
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
   * Entry inside Error.notifications: an optional code, an optional list of strings read from
   * fields, and an optional message.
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
          // Each string in fields is written as a plain list item, in order; the list itself may
          // be null.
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
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        // A null fields list adds 0, while an empty list contributes List.hashCode of an empty
        // list, which is 1, so the two cases hash differently.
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
        // Reads fields as a list of plain strings, without converting the items.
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
   * Notice on the envelope itself, distinct from Error's Notification: message is required, title
   * is optional, and there is no code or fields.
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

    public Notification1(@NonNull String __typename,
        @NonNull String message, @Nullable String title) {
      // A missing message fails here because Notification1 declares it required, unlike
      // Notification, where message is optional.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification1) {
        Notification1 that = (Notification1) o;
        // message is compared directly because the constructor guarantees it is non-null; only
        // title needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With title null, h equals ((1000003 XOR hash of __typename) times 1000003 XOR hash of
      // message) times 1000003 XOR 0; the int multiplications wrap on overflow.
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
     * Reads the three strings in table order; a null message in the reply fails in the constructor
     * call below.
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
