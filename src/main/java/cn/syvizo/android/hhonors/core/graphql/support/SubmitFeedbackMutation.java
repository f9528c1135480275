/*
 * Defines the submitFeedback GraphQL mutation, which sends one optional FeedbackInput and models
 * the reply as typed objects. A caller builds the operation through Builder or the constructor,
 * which wraps the input in Variables; composeRequestBody then hands the whole operation to j_2.a,
 * and the parse overloads hand the reply to s.b. Mapping the reply runs top-down: Data.Mapper
 * reads the submitFeedback object and passes its nested reader to SubmitFeedback.Mapper, which in
 * turn passes the data and error objects to Data1.Mapper and Error.Mapper. In each response class,
 * the $responseFields array fixes the field order that its Mapper reads in and its marshaller
 * writes in. Each response class also caches its toString and hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.support;

import app.shared.util.helper.AppUtils;

import cn.syvizo.android.hhonors.core.graphql.type.FeedbackInput;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.j_2;
import d.b.a.o.b0.m_2;
import d.b.a.o.b0.o;
import d.b.a.o.b0.p;
import d.b.a.o.b0.r;
import d.b.a.o.b0.s;
import d.b.a.o.b0.x;
import d.b.a.o.q;
import d.b.a.o.t;
import d.b.a.o.v;
import d.b.a.o.w;
import d.b.a.o.y;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import m.g.a.d_2;
import m.g.a.e_2;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SubmitFeedbackMutation implements q<SubmitFeedbackMutation.Data, SubmitFeedbackMutation.Data, SubmitFeedbackMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it goes with the rest of the operation into j_2.a
   * when a request body is composed.
   */
  public static final String OPERATION_ID = "ec5e2f338adb36c5cbcc49f78f573647dc0655667bea2b3d550a4927118406dd";
  
  /**
   * The document declares a single variable $input of type feedbackInput and selects __typename at
   * every object level, which is why each response class stores a __typename. The field names
   * selected here must match the names in the $responseFields arrays below, since the mappers read
   * fields by those entries.
   */
  public static final String QUERY_DOCUMENT = m_2.a("mutation submitFeedback($input: feedbackInput) {\n  submitFeedback(input: $input) {\n    __typename\n    data {\n      __typename\n      id\n    }\n    error {\n      __typename\n      name\n      code\n      message\n    }\n  }\n}");
  
  /**
   * Returns the same name as the mutation declared in QUERY_DOCUMENT.
   */
  public static final t OPERATION_NAME = new t() {
    public String name() {
      return "submitFeedback";
    }
  };
  
  /**
   * Built once in the constructor; the operation keeps no other request state.
   */
  private final Variables variables;
  
  /**
   * The input is passed through x.b with the message "input == null" before it is wrapped, so
   * Builder.build() and direct construction both take this path.
   */
  public SubmitFeedbackMutation(@d_2 d.b.a.o.m_2<FeedbackInput> input) {
    x.b(input, "input == null");
    this.variables = new Variables(input);
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public t name() {
    return OPERATION_NAME;
  }
  
  public o<Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  public Variables variables() {
    return this.variables;
  }
  
  @d_2
  public ByteString composeRequestBody() {
    // Uses the defaults autoPersistQueries = false, withQueryDocument = true and y.a_5 as the
    // adapters, as the parameter names of the three-argument overload show.
    return j_2.a(this, false, true, y.a_5);
  }
  
  @d_2
  public ByteString composeRequestBody(@d_2 y scalarTypeAdapters) {
    return j_2.a(this, false, true, scalarTypeAdapters);
  }
  
  @d_2
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @d_2 y scalarTypeAdapters) {
    return j_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  /**
   * Returns its argument unchanged because the first two type arguments of q are both Data, so no
   * wrapping step is needed.
   */
  public Data wrapData(Data data) {
    return data;
  }
  
  @d_2
  public v<Data> parse(@d_2 BufferedSource source) throws IOException {
    // Overloads without an adapter argument fall back to y.a_5, the same default that
    // composeRequestBody() uses.
    return parse(source, y.a_5);
  }
  
  @d_2
  public v<Data> parse(@d_2 BufferedSource source, @d_2 y scalarTypeAdapters) throws IOException {
    return s.b(source, this, scalarTypeAdapters);
  }
  
  @d_2
  public v<Data> parse(@d_2 ByteString byteString) throws IOException {
    return parse(byteString, y.a_5);
  }
  
  @d_2
  public v<Data> parse(@d_2 ByteString byteString, @d_2 y scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is itself a BufferedSource, so the ByteString
    // path reuses the stream-based parse.
    Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse((BufferedSource)buffer, scalarTypeAdapters);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    /**
     * Starts as m_2.a(), so build() still has a value to pass to the constructor when neither
     * setter was called.
     */
    private d.b.a.o.m_2<FeedbackInput> input = d.b.a.o.m_2.a();
    
    /**
     * Accepts a null FeedbackInput and wraps it with m_2.b. inputInput takes an already wrapped
     * value instead, and both setters overwrite the same field, so the later call wins.
     */
    public Builder input(@e_2 FeedbackInput input) {
      this.input = d.b.a.o.m_2.b(input);
      return this;
    }
    
    public Builder inputInput(@d_2 d.b.a.o.m_2<FeedbackInput> input) {
      this.input = x.<d.b.a.o.m_2<FeedbackInput>>b(input, "input == null");
      return this;
    }
    
    public SubmitFeedbackMutation build() {
      return new SubmitFeedbackMutation(this.input);
    }
  }
  
  public static final class Variables extends d.b.a.o.r.c_2 {
    /**
     * A LinkedHashMap keeps keys in insertion order. The field is transient, so Java serialization
     * leaves it out, and it is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final d.b.a.o.m_2<FeedbackInput> input;
    
    public Variables(d.b.a.o.m_2<FeedbackInput> input) {
      this.input = input;
      // The "input" key is added only when input.c is true; otherwise the map stays empty. The
      // marshaller checks the same flag, so the map and the written variables agree.
      if (input.c)
        this.valueMap.put("input", input.b); 
    }
    
    public d.b.a.o.m_2<FeedbackInput> input() {
      return this.input;
    }
    
    /**
     * Callers get a read-only view, so the map can change only through this constructor.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public g_2 marshaller() {
      return new g_2() {
          public void marshal(h_2 writer) throws IOException {
            // When input.c is true but input.b is null, writer.f is still called, with null in
            // place of a marshaller. When input.c is false, no call is made at all.
            if (SubmitFeedbackMutation.Variables.this.input.c)
              writer.f("input", (SubmitFeedbackMutation.Variables.this.input.b != null) ? ((FeedbackInput)SubmitFeedbackMutation.Variables.this.input.b).marshaller() : null); 
          }
        };
    }
  }
  
  public static class Data implements d.b.a.o.r.b_2 {
    /**
     * A single entry for the root submitFeedback field. Its argument map links the field's "input"
     * argument to the operation variable named "input" (kind "Variable"), tying it to $input in
     * QUERY_DOCUMENT.
     */
    public static final w[] $responseFields = new w[] { w.l("submitFeedback", "submitFeedback", new d.b.a.o.b0.w<String, Object>(1)
          .b("input", AppUtils.buildMap(2, "kind", "Variable", "variableName", "input")).a(), true, 
          Collections.emptyList()) };
    
    @e_2
    public final SubmitFeedbackMutation.SubmitFeedback submitFeedback;
    
    /**
     * Cached results of toString and hashCode. All data fields are final, so a cached value never
     * goes stale. Two threads may compute a value concurrently, but they compute the same value.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(@e_2 SubmitFeedbackMutation.SubmitFeedback submitFeedback) {
      this.submitFeedback = submitFeedback;
    }
    
    @e_2
    public SubmitFeedbackMutation.SubmitFeedback submitFeedback() {
      return this.submitFeedback;
    }
    
    public p marshaller() {
      return new p() {
          public void marshal(r writer) {
            writer.d(SubmitFeedbackMutation.Data.$responseFields[0], (SubmitFeedbackMutation.Data.this.submitFeedback != null) ? SubmitFeedbackMutation.Data.this.submitFeedback.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = AppUtils.newBuilder("Data{submitFeedback=")
          .append(this.submitFeedback)
          .append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        // Null-aware comparison: two Data objects whose submitFeedback fields are both null are
        // equal.
        return (this.submitFeedback == null) ? ((that.submitFeedback == null)) : this.submitFeedback.equals(that.submitFeedback);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Example: a null submitFeedback gives 1000003 ^ 0 = 1000003, and a submitFeedback hash of
        // 97 gives 1000003 ^ 97 = 999970.
        this.$hashCode = 1000003 ^ ((this.submitFeedback == null) ? 0 : this.submitFeedback.hashCode());
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements o<Data> {
      /**
       * Created once per Mapper and reused for every map call, so mapping many replies does not
       * allocate a new nested mapper each time.
       */
      public final SubmitFeedbackMutation.SubmitFeedback.Mapper submitFeedbackFieldMapper = new SubmitFeedbackMutation.SubmitFeedback.Mapper();
      
      public SubmitFeedbackMutation.Data map(d.b.a.o.b0.q reader) {
        // reader.g receives field entry [0] and a callback, and the callback forwards the nested
        // reader to submitFeedbackFieldMapper. The result is cast to SubmitFeedback before the
        // constructor receives it.
        return new SubmitFeedbackMutation.Data((SubmitFeedbackMutation.SubmitFeedback)reader.<SubmitFeedbackMutation.SubmitFeedback>g(SubmitFeedbackMutation.Data.$responseFields[0], new d.b.a.o.b0.q.d_2<SubmitFeedbackMutation.SubmitFeedback>() {
                public SubmitFeedbackMutation.SubmitFeedback read(d.b.a.o.b0.q reader) {
                  return SubmitFeedbackMutation.Data.Mapper.this.submitFeedbackFieldMapper.map(reader);
                }
              }));
      }
    }
  }
  
  public static class SubmitFeedback {
    /**
     * The order is __typename, data, error. The indices 0 to 2 are used by both the Mapper and the
     * marshaller, so reordering here changes both sides.
     */
    public static final w[] $responseFields = new w[] { w.m("__typename", "__typename", null, false, Collections.emptyList()), w.l("data", "data", null, true, Collections.emptyList()), w.l("error", "error", null, true, Collections.emptyList()) };
    
    @d_2
    public final String __typename;
    
    @e_2
    public final Data1 data;
    
    @e_2
    public final Error error;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public SubmitFeedback(@d_2 String __typename, @e_2 Data1 data, @e_2 Error error) {
      // Only __typename goes through x.b; data and error are stored as given and either may be
      // null, for example a reply that carries data but no error.
      this.__typename = x.<String>b(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }
    
    @d_2
    public String __typename() {
      return this.__typename;
    }
    
    @e_2
    public Data1 data() {
      return this.data;
    }
    
    @e_2
    public Error error() {
      return this.error;
    }
    
    public p marshaller() {
      return new p() {
          public void marshal(r writer) {
            // Writes the fields in index order [0], [1], [2], matching $responseFields. A null
            // data or error is written as null instead of a marshaller.
            writer.g(SubmitFeedbackMutation.SubmitFeedback.$responseFields[0], SubmitFeedbackMutation.SubmitFeedback.this.__typename);
            writer.d(SubmitFeedbackMutation.SubmitFeedback.$responseFields[1], (SubmitFeedbackMutation.SubmitFeedback.this.data != null) ? SubmitFeedbackMutation.SubmitFeedback.this.data.marshaller() : null);
            writer.d(SubmitFeedbackMutation.SubmitFeedback.$responseFields[2], (SubmitFeedbackMutation.SubmitFeedback.this.error != null) ? SubmitFeedbackMutation.SubmitFeedback.this.error.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = AppUtils.newBuilder("SubmitFeedback{__typename=")
          .append(this.__typename)
          .append(", data=").append(this.data)
          .append(", error=").append(this.error)
          .append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof SubmitFeedback) {
        SubmitFeedback that = (SubmitFeedback)o;
        // __typename is compared with equals directly, with no null branch, while data and error
        // use null-aware checks.
        return (this.__typename.equals(that.__typename) && ((this.data == null) ? ((that.data == null)) : this.data.equals(that.data)) && ((this.error == null) ? ((that.error == null)) : this.error.equals(that.error)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // The hash starts at 1; for each field it multiplies by 1000003 and then XORs in that
        // field's hash, with 0 for a null field. Arithmetic is in int and wraps on overflow. For
        // example, the first step with a __typename hash of 97 gives 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (this.error == null) ? 0 : this.error.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements o<SubmitFeedback> {
      public final SubmitFeedbackMutation.Data1.Mapper data1FieldMapper = new SubmitFeedbackMutation.Data1.Mapper();
      
      public final SubmitFeedbackMutation.Error.Mapper errorFieldMapper = new SubmitFeedbackMutation.Error.Mapper();
      
      public SubmitFeedbackMutation.SubmitFeedback map(d.b.a.o.b0.q reader) {
        // Arguments are read in the order [0], [1], [2], so the constructor parameter order must
        // match $responseFields.
        return new SubmitFeedbackMutation.SubmitFeedback(reader.k(SubmitFeedbackMutation.SubmitFeedback.$responseFields[0]), 
            reader.<SubmitFeedbackMutation.Data1>g(SubmitFeedbackMutation.SubmitFeedback.$responseFields[1], new d.b.a.o.b0.q.d_2<SubmitFeedbackMutation.Data1>() {
                public SubmitFeedbackMutation.Data1 read(d.b.a.o.b0.q reader) {
                  return SubmitFeedbackMutation.SubmitFeedback.Mapper.this.data1FieldMapper.map(reader);
                }
              }), 
            reader.<SubmitFeedbackMutation.Error>g(SubmitFeedbackMutation.SubmitFeedback.$responseFields[2], new d.b.a.o.b0.q.d_2<SubmitFeedbackMutation.Error>() {
                public SubmitFeedbackMutation.Error read(d.b.a.o.b0.q reader) {
                  return SubmitFeedbackMutation.SubmitFeedback.Mapper.this.errorFieldMapper.map(reader);
                }
              }));
      }
    }
  }
  
  public static class Data1 {
    /**
     * The fourth argument is false for __typename and true for id, which mirrors the constructor:
     * __typename goes through x.b, while id is stored as given.
     */
    public static final w[] $responseFields = new w[] { w.m("__typename", "__typename", null, false, Collections.emptyList()), w.m("id", "id", null, true, Collections.emptyList()) };
    
    @d_2
    public final String __typename;
    
    @e_2
    public final String id;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data1(@d_2 String __typename, @e_2 String id) {
      this.__typename = x.<String>b(__typename, "__typename == null");
      // id is stored without any check, so a reply without an id still produces a Data1.
      this.id = id;
    }
    
    @d_2
    public String __typename() {
      return this.__typename;
    }
    
    @e_2
    public String id() {
      return this.id;
    }
    
    public p marshaller() {
      return new p() {
          public void marshal(r writer) {
            writer.g(SubmitFeedbackMutation.Data1.$responseFields[0], SubmitFeedbackMutation.Data1.this.__typename);
            writer.g(SubmitFeedbackMutation.Data1.$responseFields[1], SubmitFeedbackMutation.Data1.this.id);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = AppUtils.appendAndFinish(AppUtils.newBuilder("Data1{__typename=")
          .append(this.__typename)
          .append(", id="), this.id, "}"); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data1) {
        Data1 that = (Data1)o;
        return (this.__typename.equals(that.__typename) && ((this.id == null) ? ((that.id == null)) : this.id.equals(that.id)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null id contributes 0. The result is then (1000003 ^ typenameHash) * 1000003 in
        // wrapping int arithmetic.
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements o<Data1> {
      public SubmitFeedbackMutation.Data1 map(d.b.a.o.b0.q reader) {
        // Both fields are read through reader.k, in the same index order as $responseFields.
        return new SubmitFeedbackMutation.Data1(reader.k(SubmitFeedbackMutation.Data1.$responseFields[0]), 
            reader.k(SubmitFeedbackMutation.Data1.$responseFields[1]));
      }
    }
  }
  
  public static class Error {
    /**
     * code is declared with w.i, while the other three fields use w.m, matching the int type of
     * the code field.
     */
    public static final w[] $responseFields = new w[] { w.m("__typename", "__typename", null, false, Collections.emptyList()), w.m("name", "name", null, false, Collections.emptyList()), w.i("code", "code", null, false, Collections.emptyList()), w.m("message", "message", null, false, Collections.emptyList()) };
    
    @d_2
    public final String __typename;
    
    @d_2
    public final String name;
    
    /**
     * A primitive int, so it has no null check in the constructor and no null branch in equals or
     * hashCode.
     */
    public final int code;
    
    @d_2
    public final String message;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Error(@d_2 String __typename, @d_2 String name, int code, @d_2 String message) {
      // The three string fields pass through x.b, each with its own message; code is stored
      // directly.
      this.__typename = x.<String>b(__typename, "__typename == null");
      this.name = x.<String>b(name, "name == null");
      this.code = code;
      this.message = x.<String>b(message, "message == null");
    }
    
    @d_2
    public String __typename() {
      return this.__typename;
    }
    
    @d_2
    public String name() {
      return this.name;
    }
    
    public int code() {
      return this.code;
    }
    
    @d_2
    public String message() {
      return this.message;
    }
    
    public p marshaller() {
      return new p() {
          public void marshal(r writer) {
            writer.g(SubmitFeedbackMutation.Error.$responseFields[0], SubmitFeedbackMutation.Error.this.__typename);
            writer.g(SubmitFeedbackMutation.Error.$responseFields[1], SubmitFeedbackMutation.Error.this.name);
            // code is boxed with Integer.valueOf and is the only field written through writer.a;
            // the string fields go through writer.g.
            writer.a(SubmitFeedbackMutation.Error.$responseFields[2], Integer.valueOf(SubmitFeedbackMutation.Error.this.code));
            writer.g(SubmitFeedbackMutation.Error.$responseFields[3], SubmitFeedbackMutation.Error.this.message);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = AppUtils.appendAndFinish(AppUtils.newBuilder("Error{__typename=")
          .append(this.__typename)
          .append(", name=").append(this.name)
          .append(", code=").append(this.code)
          .append(", message="), this.message, "}"); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Error) {
        Error that = (Error)o;
        // No field has a null branch: the strings are compared with equals and code with ==.
        return (this.__typename.equals(that.__typename) && this.name.equals(that.name) && this.code == that.code && this.message.equals(that.message));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // The int code is XORed in as-is rather than through a hash method.
        h ^= this.code;
        h *= 1000003;
        h ^= this.message.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements o<Error> {
      public SubmitFeedbackMutation.Error map(d.b.a.o.b0.q reader) {
        // Reads in index order [0] to [3]; code comes through reader.e, and the three strings come
        // through reader.k.
        return new SubmitFeedbackMutation.Error(reader.k(SubmitFeedbackMutation.Error.$responseFields[0]), reader
            .k(SubmitFeedbackMutation.Error.$responseFields[1]), reader
            .e(SubmitFeedbackMutation.Error.$responseFields[2]), reader
            .k(SubmitFeedbackMutation.Error.$responseFields[3]));
      }
    }
  }
}
