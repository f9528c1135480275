/*
 * Describes one GraphQL mutation that adds an email address for a guest, and maps the server's
 * reply into immutable Java objects. Callers build it through Builder or the constructor with a
 * guestId, a GuestEmailInput and an optional totp. Variables holds these values, exposes them as a
 * name-to-value map and writes them into the request through its marshaller. The Apollo runtime
 * sends QUERY_DOCUMENT or OPERATION_ID through composeRequestBody, and parse hands the JSON to
 * Data.Mapper, which descends through CreateGuestEmail.Mapper into EmailData.Mapper and
 * Error.Mapper. Each response type lists its fields in a static $responseFields array, and its
 * mapper and marshaller read and write by index into that array, so the array order and the read
 * order must stay in step.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestEmailInput;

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

public final class CreateGuestEmailMutation implements Mutation<CreateGuestEmailMutation.Data, CreateGuestEmailMutation.Data, CreateGuestEmailMutation.Variables> {
  /**
   * Returned by operationId(); the request composer can send it in place of the query text, so it
   * belongs with this exact QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "6903696567a18feca6c2ef1a28f9ab6ffbc12d8ad88e96ca4a41f508bb53431a";

  /**
   * Minified once at class load so every request reuses the same compact string; language is fixed
   * to "en-US" in the text itself rather than passed as a variable, matching the literal in
   * Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createGuestEmail($guestId: BigInt!, $input:GuestEmailInput!, $totp: String) {\n"
        + "  createGuestEmail(guestId: $guestId, input: $input, totp: $totp, language: \"en-US\") {\n"
        + "    __typename\n"
        + "    data {\n"
        + "      __typename\n"
        + "      emailId\n"
        + "      emailAddress\n"
        + "      preferred\n"
        + "      validated\n"
        + "    }\n"
        + "    error {\n"
        + "      __typename\n"
        + "      code\n"
        + "      context\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * name() returns this constant; the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createGuestEmail";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same
   * instance.
   */
  private final CreateGuestEmailMutation.Variables variables;

  /**
   * All three arguments are null-checked before use; an unset totp must be passed as
   * Input.absent(), not null, or checkNotNull throws.
   */
  public CreateGuestEmailMutation(@NonNull Long guestId, @NonNull GuestEmailInput input,
      @NonNull Input<String> totp) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(totp, "totp == null");
    variables = new CreateGuestEmailMutation.Variables(guestId, input, totp);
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
  public CreateGuestEmailMutation.Data wrapData(CreateGuestEmailMutation.Data data) {
    return data;
  }

  @Override
  public CreateGuestEmailMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateGuestEmailMutation.Data> responseFieldMapper() {
    // A new mapper per call; it holds only child mappers and keeps no parse state between calls.
    return new CreateGuestEmailMutation.Data.Mapper();
  }

  @Override
  public @NonNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which reads queryDocument(), operationId() and
    // variables() from this object to build the JSON body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public @NonNull ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the defaults of no automatic persisted-query mode, with the full query text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NonNull ByteString composeRequestBody() {
    // Same defaults as above, with ScalarTypeAdapters.DEFAULT in place of caller-supplied
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<CreateGuestEmailMutation.Data> parse(
      @NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The library parser reads the response envelope and uses responseFieldMapper() for the data
    // part; the other parse overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NonNull Response<CreateGuestEmailMutation.Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NonNull Response<CreateGuestEmailMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can consume them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NonNull Response<CreateGuestEmailMutation.Data> parse(@NonNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The new Builder starts with guestId and input unset and totp absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once, with the last value winning; only
   * build() validates.
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull GuestEmailInput input;

    /**
     * Absent by default, so an unset totp is left out of both the variable map and the written
     * request instead of being sent as null.
     */
    private Input<String> totp = Input.absent();

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestEmailInput input) {
      this.input = input;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so totp(null) sends an
     * explicit null for the variable, which differs from never calling this setter.
     */
    public Builder totp(@Nullable String totp) {
      this.totp = Input.fromNullable(totp);
      return this;
    }

    /**
     * Lets the caller pass a prepared Input, including Input.absent() to go back to the omitted
     * state; null itself is rejected at once.
     */
    public Builder totpInput(@NonNull Input<String> totp) {
      this.totp = Utils.checkNotNull(totp, "totp == null");
      return this;
    }

    /**
     * guestId and input have no defaults, so build() throws here if either was never set; totp
     * cannot be null because it starts absent and totpInput rejects null.
     */
    public CreateGuestEmailMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new CreateGuestEmailMutation(guestId, input, totp);
    }
  }

  /**
   * Holds the three mutation variables in three forms: typed accessors for callers, a map for the
   * runtime, and a marshaller that writes the same values as request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestEmailInput input;

    private final Input<String> totp;

    /**
     * Insertion order keeps the keys as guestId, input, totp; transient, so Java serialization
     * skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull GuestEmailInput input, Input<String> totp) {
      this.guestId = guestId;
      this.input = input;
      this.totp = totp;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
      // Only a defined totp gets a map entry: with Input.absent() the map has two keys, and with
      // Input.fromNullable(null) it has three, the last mapped to null.
      if (totp.defined) {
        this.valueMap.put("totp", totp.value);
      }
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestEmailInput input() {
      return input;
    }

    public Input<String> totp() {
      return totp;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or drop variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId goes through the BIGINT custom scalar, so its encoding depends on the adapter
          // for that type in the ScalarTypeAdapters given to composeRequestBody.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);

          // GuestEmailInput writes its own fields as a nested object through its marshaller.
          writer.writeObject("input", input.marshaller());

          // Mirrors the check in the constructor, so the written request and valueMap agree on
          // whether totp is present.
          if (Variables.this.totp.defined) {
            writer.writeString("totp", (String) Variables.this.totp.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding a single nullable createGuestEmail object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field and the arguments it was requested with; each variable argument is
     * a map of kind "Variable" plus the variable's name, and the language literal is stored as is.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGuestEmail", "createGuestEmail", new UnmodifiableMapBuilder<String, Object>(4)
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

    /**
     * Null when the server returns no createGuestEmail object, which the field descriptor allows.
     */
    public final @Nullable CreateGuestEmail createGuestEmail;

    /**
     * Filled on the first toString() call; all fields are final, so the cached text stays
     * accurate.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so a thread that reads true from this volatile flag also
     * sees the computed value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateGuestEmail createGuestEmail) {
      this.createGuestEmail = createGuestEmail;
    }

    public @Nullable CreateGuestEmail createGuestEmail() {
      return this.createGuestEmail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When createGuestEmail is null, the field is written as null and no child marshaller is
          // created.
          writer.writeObject($responseFields[0], createGuestEmail != null ? createGuestEmail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGuestEmail=" + createGuestEmail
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
        // Two Data objects are equal when both children are null, or when the children are equal.
        return ((this.createGuestEmail == null) ? (that.createGuestEmail == null) : this.createGuestEmail.equals(that.createGuestEmail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: the seed 1 times 1000003 gives 1000003, which is XORed with the child's
      // hash, so a null createGuestEmail yields 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGuestEmail == null) ? 0 : createGuestEmail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one CreateGuestEmail.Mapper that is reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final CreateGuestEmail.Mapper createGuestEmailFieldMapper = new CreateGuestEmail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader runs only when the response holds this object; otherwise
        // createGuestEmail stays null.
        final CreateGuestEmail createGuestEmail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGuestEmail>() {
          @Override
          public CreateGuestEmail read(ResponseReader reader) {
            return createGuestEmailFieldMapper.map(reader);
          }
        });
        return new Data(createGuestEmail);
      }
    }
  }

  /**
   * Payload of the mutation: the server's type name, the email records and an optional error.
   */
  public static class CreateGuestEmail {
    /**
     * The array order is the read and write order: index 0 is __typename, 1 is data and 2 is
     * error.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Declared as a list in $responseFields, and the mapper reads it one item at a time.
     */
    public final @NonNull List<EmailData> data;

    public final @Nullable Error error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or data throws NullPointerException with the given message; error may be
     * null.
     */
    public CreateGuestEmail(@NonNull String __typename, @NonNull List<EmailData> data,
        @Nullable Error error) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = Utils.checkNotNull(data, "data == null");
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<EmailData> data() {
      return this.data;
    }

    public @Nullable Error error() {
      return this.error;
    }

    /**
     * Writes the fields in $responseFields order, handing each list item and the error to their
     * own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives the raw list and writes each EmailData as an object through
          // its own marshaller.
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (EmailData $item : (List<EmailData>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null error is written as null rather than through a marshaller.
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGuestEmail{"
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
      if (o instanceof CreateGuestEmail) {
        CreateGuestEmail that = (CreateGuestEmail) o;
        // __typename and data are compared directly because the constructor guarantees they are
        // non-null, so only error needs the null-aware check; List.equals makes the order of items
        // matter.
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as Data.hashCode over three fields: multiply by 1000003, XOR in the next
      // field's hash, and repeat; a null error adds 0 in the last round.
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

    /**
     * Child mappers are created once and reused for every list item and for the error.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGuestEmail> {
      public final EmailData.Mapper emailDataFieldMapper = new EmailData.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateGuestEmail map(ResponseReader reader) {
        // Fields are read in index order 0, 1, 2 of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by the shared EmailData mapper.
        final List<EmailData> data = reader.readList($responseFields[1], new ResponseReader.ListReader<EmailData>() {
          @Override
          public EmailData read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EmailData>() {
              @Override
              public EmailData read(ResponseReader reader) {
                return emailDataFieldMapper.map(reader);
              }
            });
          }
        });
        // Null when the response has no error object.
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        return new CreateGuestEmail(__typename, data, error);
      }
    }
  }

  /**
   * One email record from the mutation's data list.
   */
  public static class EmailData {
    /**
     * emailId and validated are declared nullable, while __typename, emailAddress and preferred
     * are required.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("emailId", "emailId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("emailAddress", "emailAddress", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("preferred", "preferred", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("validated", "validated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer emailId;

    public final @NonNull String emailAddress;

    /**
     * Primitive because preferred is declared non-null; the mapper unboxes the Boolean it reads
     * into this field.
     */
    public final boolean preferred;

    public final @Nullable Boolean validated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the two strings are null-checked; the nullable boxes emailId and validated are stored
     * as given.
     */
    public EmailData(@NonNull String __typename, @Nullable Integer emailId,
        @NonNull String emailAddress, boolean preferred, @Nullable Boolean validated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.emailId = emailId;
      this.emailAddress = Utils.checkNotNull(emailAddress, "emailAddress == null");
      this.preferred = preferred;
      this.validated = validated;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer emailId() {
      return this.emailId;
    }

    public @NonNull String emailAddress() {
      return this.emailAddress;
    }

    public boolean preferred() {
      return this.preferred;
    }

    public @Nullable Boolean validated() {
      return this.validated;
    }

    /**
     * Writes the five fields in $responseFields order; a null emailId or validated is passed to
     * the writer as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], emailId);
          writer.writeString($responseFields[2], emailAddress);
          writer.writeBoolean($responseFields[3], preferred);
          writer.writeBoolean($responseFields[4], validated);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "emailId=" + emailId + ", "
          + "emailAddress=" + emailAddress + ", "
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
      if (o instanceof EmailData) {
        EmailData that = (EmailData) o;
        // preferred is compared with == as a primitive, and the nullable boxes use null-aware
        // equals.
        return this.__typename.equals(that.__typename)
         && ((this.emailId == null) ? (that.emailId == null) : this.emailId.equals(that.emailId))
         && this.emailAddress.equals(that.emailAddress)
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
        h ^= (emailId == null) ? 0 : emailId.hashCode();
        h *= 1000003;
        h ^= emailAddress.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only this value changes
        // between two otherwise equal records that differ in preferred.
        h ^= Boolean.valueOf(preferred).hashCode();
        h *= 1000003;
        h ^= (validated == null) ? 0 : validated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields in index order and passes them straight to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<EmailData> {
      @Override
      public EmailData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer emailId = reader.readInt($responseFields[1]);
        final String emailAddress = reader.readString($responseFields[2]);
        // The value is unboxed into a boolean here, so a null preferred in the response throws
        // NullPointerException on this line.
        final boolean preferred = reader.readBoolean($responseFields[3]);
        final Boolean validated = reader.readBoolean($responseFields[4]);
        return new EmailData(__typename, emailId, emailAddress, preferred, validated);
      }
    }
  }

  /**
   * Error details returned by the server; inside this file the name Error refers to this class,
   * not java.lang.Error.
   */
  public static class Error {
    /**
     * Only __typename is required; code, context and message may each be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("context", "context", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer code;

    public final @Nullable String context;

    public final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three are stored as received.
     */
    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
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

    /**
     * Writes the four fields in $responseFields order and passes null values through.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], context);
          writer.writeString($responseFields[3], message);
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
        // Each optional field is compared null-aware, so two errors with the same type name and
        // all-null details are equal.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.context == null) ? (that.context == null) : this.context.equals(that.context))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiplying by 1000003 and XORing in a field's hash; any null field
      // contributes 0 to its round.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, code, context and message in index order and builds the Error from them.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String context = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        return new Error(__typename, code, context, message);
      }
    }
  }
}
