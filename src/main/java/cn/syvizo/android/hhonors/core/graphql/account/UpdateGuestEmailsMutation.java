/*
 * Wraps one GraphQL mutation that replaces a guest's email list, pairing the outgoing variables (a
 * big-integer guest id and a list of email inputs) with immutable response types for the returned
 * emails and an optional error. A caller builds the operation through the constructor or Builder
 * and hands it to the Apollo runtime. The runtime reads QUERY_DOCUMENT or OPERATION_ID, serializes
 * Variables through its marshaller, and parses the reply through Data.Mapper. That mapper
 * delegates to UpdateGuestEmails.Mapper, which in turn drives Data1.Mapper and Error.Mapper. Each
 * response type caches its toString and hashCode after first use.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestEmailInput;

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

public final class UpdateGuestEmailsMutation implements Mutation<UpdateGuestEmailsMutation.Data, UpdateGuestEmailsMutation.Data, UpdateGuestEmailsMutation.Variables> {
  /**
   * Identifies this exact query text; when a body is composed with automatic persisted queries,
   * this id can travel in place of the full document.
   */
  public static final String OPERATION_ID = "fdde711cd04197146ec95429488157d2efb3ec5a93060c1cf52d36595a0fc76a";

  /**
   * Minified once at class load. The language argument is a literal "en-US" inside the document,
   * not a variable, so callers cannot change it. Every field selected here must line up with an
   * entry in the nested $responseFields arrays, because the mappers read the response only through
   * those entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateGuestEmails($guestId: BigInt!, $input:[GuestEmailInput]!) {\n"
        + "  updateGuestEmails(guestId: $guestId, input: $input, language: \"en-US\") {\n"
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
   * A single shared instance, so every instance of this mutation reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateGuestEmails";
    }
  };

  private final UpdateGuestEmailsMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a missing value fails here with the
   * given message rather than later when the request is serialized.
   */
  public UpdateGuestEmailsMutation(@NonNull Long guestId, @NonNull List<GuestEmailInput> input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGuestEmailsMutation.Variables(guestId, input);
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
   * Returns a fresh mapper on each call; the mapper holds its nested mappers as fields, so one
   * mapper reuses them across a whole parse.
   */
  @Override
  public ResponseFieldMapper<UpdateGuestEmailsMutation.Data> responseFieldMapper() {
    return new UpdateGuestEmailsMutation.Data.Mapper();
  }

  /**
   * The operation data type and the wrapped type are both Data, so no wrapping is needed and the
   * parsed value is returned as is.
   */
  @Override
  public UpdateGuestEmailsMutation.Data wrapData(UpdateGuestEmailsMutation.Data data) {
    return data;
  }

  @Override
  public UpdateGuestEmailsMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The defaults leave the query text out and turn automatic persisted queries on, so by default
   * the body is keyed by OPERATION_ID with the standard scalar adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true,
        scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller decide both whether the document text is included and
   * whether persisted queries are used; the other two overloads fix these flags to false and true.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean autoPersistQuery,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withQueryDocument,
        autoPersistQuery, scalarTypeAdapters);
  }

  /**
   * Each parse overload falls back to ScalarTypeAdapters.DEFAULT when none is given, and all of
   * them end in the BufferedSource variant below.
   */
  @Override
  @NonNull
  public Response<UpdateGuestEmailsMutation.Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestEmailsMutation.Data> parse(@NonNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<UpdateGuestEmailsMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response through this operation's responseFieldMapper, so Data.Mapper
    // decides how the "data" section becomes objects.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<UpdateGuestEmailsMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so the ByteString path can reuse the BufferedSource parser
    // instead of keeping a second one.
    Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds values between setter calls. The fields stay null until they are set, and a later call
   * to the same setter replaces the earlier value. build repeats the null checks, so a forgotten
   * setter fails in build with the field's message.
   */
  public static final class Builder {
    private @NonNull Long guestId;

    private @NonNull List<GuestEmailInput> input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull List<GuestEmailInput> input) {
      this.input = input;
      return this;
    }

    public UpdateGuestEmailsMutation build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new UpdateGuestEmailsMutation(guestId, input);
    }
  }

  /**
   * Keeps the typed values for the accessors and the same values in valueMap for the generic
   * Operation.Variables API. The constructor does no null checks of its own, so the mutation's
   * constructor is where nulls are rejected.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull List<GuestEmailInput> input;

    /**
     * A LinkedHashMap, so valueMap reports guestId before input, in the order the constructor
     * inserts them. It is transient, which keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull Long guestId, @NonNull List<GuestEmailInput> input) {
      this.guestId = guestId;
      this.input = input;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull List<GuestEmailInput> input() {
      return input;
    }

    /**
     * Returns a read-only view over the live map rather than a copy; callers cannot add keys, but
     * they can see the stored values.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as valueMap. guestId goes through the BIGINT custom
     * scalar adapter, so its wire form depends on the adapters supplied to composeRequestBody, not
     * on Long's default encoding.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeList("input", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The loop variable shadows the field, so the field is named through the qualified
              // this. A null list entry is written as a null object instead of being skipped,
              // which keeps the list's length and positions unchanged.
              for (GuestEmailInput input : UpdateGuestEmailsMutation.Variables.this.input) {
                listItemWriter.writeObject(input != null ? input.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field. Its argument map mirrors the document: guestId and input are marked
     * with kind "Variable" so they resolve against the Variables values, while language is the
     * fixed string "en-US". The true flag allows the whole result to be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateGuestEmails", "updateGuestEmails", new UnmodifiableMapBuilder<String, Object>(3)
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

    public final @Nullable UpdateGuestEmails updateGuestEmails;

    /**
     * Filled on the first toString call and reused afterwards; the string reflects the nested
     * object's toString at that moment.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateGuestEmails updateGuestEmails) {
      this.updateGuestEmails = updateGuestEmails;
    }

    public @Nullable UpdateGuestEmails updateGuestEmails() {
      return this.updateGuestEmails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object, so a round trip through Mapper gives back a
          // Data whose field is null.
          writer.writeObject($responseFields[0], updateGuestEmails != null ? updateGuestEmails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateGuestEmails=" + updateGuestEmails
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
        return ((this.updateGuestEmails == null) ? (that.updateGuestEmails == null) : this.updateGuestEmails.equals(that.updateGuestEmails));
      }
      return false;
    }

    /**
     * For a null field: h = 1 * 1000003 = 1000003, then XOR with 0 leaves 1000003. The hash is
     * stored before the volatile flag is set, so a thread that sees the flag as true also sees the
     * stored hash; two threads racing here may each compute it once.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateGuestEmails == null) ? 0 : updateGuestEmails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one UpdateGuestEmails.Mapper as a field, so repeated map calls on this Mapper reuse
     * it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final UpdateGuestEmails.Mapper updateGuestEmailsFieldMapper = new UpdateGuestEmails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UpdateGuestEmails updateGuestEmails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateGuestEmails>() {
          @Override
          public UpdateGuestEmails read(ResponseReader reader) {
            return updateGuestEmailsFieldMapper.map(reader);
          }
        });
        return new Data(updateGuestEmails);
      }
    }
  }

  /**
   * Holds the mutation's result: the returned emails and an optional error. __typename and data
   * are both required, so a response missing either one makes the constructor throw while the
   * response is being mapped.
   */
  public static class UpdateGuestEmails {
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

    /**
     * Stores the given list itself, with no copy, so later changes to that list show up in data(),
     * equals and toString.
     */
    public UpdateGuestEmails(@NonNull String __typename, @NonNull List<Data1> data,
        @Nullable Error error) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = Utils.checkNotNull(data, "data == null");
      this.error = error;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    /**
     * Defined data object returned from the mutation
     */
    public @NonNull List<Data1> data() {
      return this.data;
    }

    /**
     * Defined error object returned from the mutation
     */
    public @Nullable Error error() {
      return this.error;
    }

    /**
     * Writes the three fields in $responseFields order. A null error is written as a null object,
     * while each data item is marshalled directly.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateGuestEmails{"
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
      if (o instanceof UpdateGuestEmails) {
        UpdateGuestEmails that = (UpdateGuestEmails) o;
        return this.__typename.equals(that.__typename)
         && this.data.equals(that.data)
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
      // matters: swapping two fields generally changes the result. The int products overflow and
      // wrap silently, which Java allows and which does not affect equals.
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
     * Reads the fields in the same order as $responseFields. Each list item is handed to the
     * shared Data1 mapper, and the error object to the shared Error mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateGuestEmails> {
      public final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      public final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public UpdateGuestEmails map(ResponseReader reader) {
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
        final Error error = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Error>() {
          @Override
          public Error read(ResponseReader reader) {
            return errorFieldMapper.map(reader);
          }
        });
        return new UpdateGuestEmails(__typename, data, error);
      }
    }
  }

  /**
   * Describes a failure reported inside a successful GraphQL response. Apart from __typename,
   * every field can be null, so equals, hashCode and toString handle null for each one.
   */
  public static class Error {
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

    public Error(@NonNull String __typename, @Nullable Integer code, @Nullable String context,
        @Nullable String message) {
      // Only __typename is required; code, context and message are stored as given, including
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.context = context;
      this.message = message;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    /**
     * Error code
     */
    public @Nullable Integer code() {
      return this.code;
    }

    /**
     * Error Context
     */
    public @Nullable String context() {
      return this.context;
    }

    /**
     * Error message
     */
    public @Nullable String message() {
      return this.message;
    }

    /**
     * Writes the four fields in $responseFields order, passing nulls through so that Mapper can
     * read them back as nulls.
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
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.context == null) ? (that.context == null) : this.context.equals(that.context))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as the other types, with 0 standing in for each
      // null field. For example, an Error whose nullable fields are all null hashes as ((((1 *
      // 1000003) ^ t) * 1000003) * 1000003) * 1000003, where t is the hash of __typename, since
      // XOR with 0 leaves the value unchanged.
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
     * Reads the four fields by their $responseFields entries; code comes back as a boxed Integer,
     * so a missing code stays null.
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

  /**
   * One email entry from the result. __typename, emailAddress and preferred are required. emailId
   * and validated are nullable, which is why only those two are boxed.
   */
  public static class Data1 {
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

    public final boolean preferred;

    public final @Nullable Boolean validated;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or emailAddress; preferred is a primitive, so it can never be null
     * once stored.
     */
    public Data1(@NonNull String __typename, @Nullable Integer emailId, @NonNull String emailAddress,
        boolean preferred, @Nullable Boolean validated) {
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
     * Writes the five fields in the order they are declared in $responseFields; the primitive
     * preferred is boxed when it is written as a Boolean.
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
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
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
      // Boolean.valueOf(preferred).hashCode() is 1231 for true and 1237 for false, so two entries
      // that differ only in preferred get different hashes. A null emailId or validated adds 0 at
      // its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (emailId == null) ? 0 : emailId.hashCode();
        h *= 1000003;
        h ^= emailAddress.hashCode();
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
     * Reads the fields in $responseFields order. readBoolean returns a boxed Boolean: it is
     * unboxed into preferred but kept as an object for validated, so only validated can carry a
     * null into the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer emailId = reader.readInt($responseFields[1]);
        final String emailAddress = reader.readString($responseFields[2]);
        final boolean preferred = reader.readBoolean($responseFields[3]);
        final Boolean validated = reader.readBoolean($responseFields[4]);
        return new Data1(__typename, emailId, emailAddress, preferred, validated);
      }
    }
  }
}
