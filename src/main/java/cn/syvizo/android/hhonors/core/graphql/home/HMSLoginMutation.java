/*
 * Defines a GraphQL mutation that sends one HMSLoginInput variable and turns the hmsLogin reply
 * into immutable value objects. A caller creates the operation through the constructor or the
 * Builder, and both wrap the input in Variables. The Apollo runtime then calls composeRequestBody
 * to serialize the document and variables, and parse to read the reply. Parsing runs from
 * Data.Mapper to HmsLogin.Mapper to Auth.Mapper, and each mapper reads its fields by index from
 * its own $responseFields array. Those arrays, the mappers and the marshallers must therefore list
 * fields in the same order. The value classes cache toString and hashCode lazily in volatile
 * fields.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.HMSLoginInput;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class HMSLoginMutation implements Mutation<HMSLoginMutation.Data, HMSLoginMutation.Data, HMSLoginMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this operation reports the same
   * identifier.
   */
  public static final String OPERATION_ID = "bc66a1c1f17b11a2ac653cc6c2a0601ba6a2d194a52208781d8f2ffbc1f8a0bf";

  /**
   * Minified once, at class load, from the multi-line text below. The result is what
   * queryDocument() returns and what the request body carries when withQueryDocument is true.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation HMSLoginMutation($input: HMSLoginInput!) {\n"
        + "  hmsLogin(input: $input) {\n"
        + "    __typename\n"
        + "    hhonorsNumber\n"
        + "    deviceId\n"
        + "    auth {\n"
        + "      __typename\n"
        + "      token\n"
        + "      expiresIn\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Anonymous singleton returned by name(). Its string matches the operation name written at the
   * top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "HMSLoginMutation";
      }
    };

  private final HMSLoginMutation.Variables variables;

  /**
   * Fails fast on a null input before wrapping it, so variables() never holds a null input when
   * built this way.
   */
  public HMSLoginMutation(@NonNull HMSLoginInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new HMSLoginMutation.Variables(input);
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
   * The response type and the wrapped type are the same class here, so parsed data passes through
   * unchanged.
   */
  @Override
  public HMSLoginMutation.Data wrapData(HMSLoginMutation.Data data) {
    return data;
  }

  @Override
  public HMSLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HMSLoginMutation.Data> responseFieldMapper() {
    // Returns a new root mapper on each call, and that mapper builds its own child mappers.
    return new HMSLoginMutation.Data.Mapper();
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Default request body: the automatic persisted-query flag is off, the full query document is
    // included, and the caller's scalar adapters are used.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but with the library's default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example sending without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<HMSLoginMutation.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here, and the parser fills Data through the mapper this
    // operation supplies.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<HMSLoginMutation.Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NonNull
  @Override
  public Response<HMSLoginMutation.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is itself a BufferedSource, so the stream
    // overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NonNull
  @Override
  public Response<HMSLoginMutation.Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The input field stays null until input() is called, and build() repeats the constructor's null
   * check so a missing input fails at build time.
   */
  public static final class Builder {
    @NonNull
    private HMSLoginInput input;

    public Builder input(@NonNull HMSLoginInput input) {
      this.input = input;
      return this;
    }

    public HMSLoginMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new HMSLoginMutation(input);
    }
  }

  /**
   * The single variable is kept both as a field, used by marshaller(), and in valueMap under the
   * key "input", which matches $input in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    @NonNull
    private final HMSLoginInput input;

    /**
     * Insertion-ordered so that valueMap() lists variables in the order they were put, and
     * transient so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NonNull HMSLoginInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @NonNull
    public HMSLoginInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Hands nested serialization to the input object's own marshaller, under the same key as
          // the GraphQL variable.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's "input" argument to the operation variable named input,
     * mirroring hmsLogin(input: $input). The false flag marks the field as non-optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("hmsLogin", "hmsLogin", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build()).build()
       , false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final HmsLogin hmsLogin;

    /**
     * Caches for toString and hashCode: volatile so a value computed on one thread is visible on
     * others, transient so Java serialization skips them.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true from this volatile flag also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NonNull HmsLogin hmsLogin) {
      this.hmsLogin = Utils.checkNotNull(hmsLogin, "hmsLogin == null");
    }

    @NonNull
    public HmsLogin hmsLogin() {
      return this.hmsLogin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the object back under the same field descriptor the mapper reads it with.
          writer.writeObject($responseFields[0], hmsLogin.marshaller());
        }
      };
    }

    @SuppressWarnings("unchecked")
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every hmsLogin object it reads.
       */
      public final HmsLogin.Mapper hmsLoginFieldMapper = new HmsLogin.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Data map(ResponseReader reader) {
        // The reader passes the nested object to this callback, which delegates to HmsLogin.Mapper
        // and so runs the same index-based reads one level down.
        final HmsLogin hmsLogin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HmsLogin>() {
              @Override
              public HmsLogin read(ResponseReader reader) {
                return hmsLoginFieldMapper.map(reader);
              }
        });
        return new Data(hmsLogin);
      }
    }

    @Override
    public String toString() {
      // Built on the first call. Two threads may both build it, but they produce equal strings
      // because every field it uses is final.
      if ($toString == null) {
        $toString = "Data{"
          + "hmsLogin=" + hmsLogin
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
        return this.hmsLogin.equals(that.hmsLogin);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is (1 * 1000003) ^ hmsLogin.hashCode(), so a child hash of 0
      // gives 1000003. Threads that race here compute the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= hmsLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static class HmsLogin {
    /**
     * Order matters: marshaller() and Mapper index this array as 0 __typename, 1 hhonorsNumber, 2
     * deviceId and 3 auth. deviceId is declared with the ID custom type, so it is read and written
     * through the custom-type calls.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hhonorsNumber", "hhonorsNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("deviceId", "deviceId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("auth", "auth", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String hhonorsNumber;

    @NonNull
    public final String deviceId;

    @NonNull
    public final Auth auth;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required, so a null coming from the reply makes construction throw.
     */
    public HmsLogin(@NonNull String __typename, @NonNull String hhonorsNumber,
        @NonNull String deviceId, @NonNull Auth auth) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hhonorsNumber = Utils.checkNotNull(hhonorsNumber, "hhonorsNumber == null");
      this.deviceId = Utils.checkNotNull(deviceId, "deviceId == null");
      this.auth = Utils.checkNotNull(auth, "auth == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String hhonorsNumber() {
      return this.hhonorsNumber;
    }

    @NonNull
    public String deviceId() {
      return this.deviceId;
    }

    @NonNull
    public Auth auth() {
      return this.auth;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hhonorsNumber);
          // The cast holds because element 2 was created by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], deviceId);
          writer.writeObject($responseFields[3], auth.marshaller());
        }
      };
    }

    @SuppressWarnings("unchecked")
    public static final class Mapper implements ResponseFieldMapper<HmsLogin> {
      public final Auth.Mapper authFieldMapper = new Auth.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public HmsLogin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hhonorsNumber = reader.readString($responseFields[1]);
        // The scalar adapter for ID returns an Object, which is cast to String here. An adapter
        // that returned another type would fail with ClassCastException.
        final String deviceId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Auth auth = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Auth>() {
              @Override
              public Auth read(ResponseReader reader) {
                return authFieldMapper.map(reader);
              }
        });
        return new HmsLogin(__typename, hhonorsNumber, deviceId, auth);
      }
    }

    @Override
    public String toString() {
      // Cached on first use, as in Data. The nested auth is rendered through its own cached
      // toString.
      if ($toString == null) {
        $toString = "HmsLogin{"
          + "__typename=" + __typename + ", "
          + "hhonorsNumber=" + hhonorsNumber + ", "
          + "deviceId=" + deviceId + ", "
          + "auth=" + auth
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HmsLogin) {
        HmsLogin that = (HmsLogin) o;
        // All four fields must match, including __typename.
        return this.__typename.equals(that.__typename)
         && this.hhonorsNumber.equals(that.hhonorsNumber)
         && this.deviceId.equals(that.deviceId)
         && this.auth.equals(that.auth);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiply-then-xor, so field order affects the result. Starting
      // from h = 1, the first step gives 1000003 ^ __typename.hashCode(), and later
      // multiplications wrap around silently on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= hhonorsNumber.hashCode();
        h *= 1000003;
        h ^= deviceId.hashCode();
        h *= 1000003;
        h ^= auth.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static class Auth {
    /**
     * Same index contract as HmsLogin: 0 __typename, 1 token, 2 expiresIn. expiresIn is read as an
     * int.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("expiresIn", "expiresIn", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String token;

    /**
     * A primitive copied from the reply with no range check, so zero or negative values are kept
     * as given and need no null check.
     */
    public final int expiresIn;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Auth(@NonNull String __typename, @NonNull String token, int expiresIn) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = Utils.checkNotNull(token, "token == null");
      this.expiresIn = expiresIn;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String token() {
      return this.token;
    }

    public int expiresIn() {
      return this.expiresIn;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Field order matches the indices the Mapper reads from.
          writer.writeString($responseFields[1], token);
          writer.writeInt($responseFields[2], expiresIn);
        }
      };
    }

    @SuppressWarnings("unchecked")
    public static final class Mapper implements ResponseFieldMapper<Auth> {
      @SuppressWarnings("unchecked")
      @Override
      public Auth map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        // readInt's result is stored in a primitive int, which the constructor takes directly.
        final int expiresIn = reader.readInt($responseFields[2]);
        return new Auth(__typename, token, expiresIn);
      }
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached string includes the token value exactly as stored.
        $toString = "Auth{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
          + "expiresIn=" + expiresIn
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Auth) {
        Auth that = (Auth) o;
        // The strings are compared with equals and expiresIn with ==.
        return this.__typename.equals(that.__typename)
         && this.token.equals(that.token)
         && this.expiresIn == that.expiresIn;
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
        h ^= token.hashCode();
        h *= 1000003;
        // An int is its own hash, so expiresIn is xored in directly. For example, 3600 flips
        // exactly the bits of 3600 in the running value.
        h ^= expiresIn;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }
}
