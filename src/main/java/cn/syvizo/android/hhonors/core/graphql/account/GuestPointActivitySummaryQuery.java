/*
 * Sends one read request for a guest's point-activity summary and turns the JSON reply into a tree
 * of final-field value objects. A caller builds the query from a guestId and an options input,
 * through the constructor or the Builder, and both paths reject null before the Variables holder
 * exists. The client asks the query for its id, document and request body, and Variables writes
 * guestId as the BIGINT scalar and hands input to that type's own marshaller. On the reply, parse
 * passes the bytes to SimpleOperationResponseParser, which drives Data.Mapper, and each mapper
 * calls the mapper of the next nested type: GuestActivitySummaryOptions, GuestActivitiesSummary,
 * then Transaction and RoomDetail, and RoomDetail's Transaction1. Each type keeps a static
 * $responseFields array whose indexes its marshaller and its mapper share, and caches toString and
 * hashCode after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.account;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivitySummaryOptionsInput;
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivityType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
 * query GuestPointActivitySummary($guestId:BigInt!
 * $input:GuestActivitySummaryOptionsInput!){guestActivitySummaryOptions(guestId:
 * $guestId input:$input language:"zh-CN"){__typename guestActivitiesSummary{__typename
 * hotelName confNumber arrivalDate departureDate ctyhocn totalPoints earnedPoints desc
 * guestActivityType transactions{__typename basePoints bonusPoints description}
 * roomDetails{__typename roomTypeName totalPoints earnedPoints transactions{__typename
 * basePoints bonusPoints description}}}}}
 */
public final class GuestPointActivitySummaryQuery implements Query<GuestPointActivitySummaryQuery.Data, GuestPointActivitySummaryQuery.Data, GuestPointActivitySummaryQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is sent in place of the document text when the
   * request body is composed with autoPersistQueries set, so it has to stay in step with
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "01d48900cd7d3dddaac25c305fba6bea8b33b13776fc612658a894bfc38893b0";

  /**
   * Query text, minified once when the class loads. The language argument is the literal "zh-CN"
   * inside the text, not a variable, so callers cannot choose it; the same literal appears again
   * in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuestPointActivitySummary($guestId: BigInt!, $input: GuestActivitySummaryOptionsInput!) {\n"
      + "  guestActivitySummaryOptions(guestId: $guestId, input:$input, language: \"zh-CN\") {\n"
      + "    __typename\n"
      + "    guestActivitiesSummary {\n"
      + "      __typename\n"
      + "      hotelName\n"
      + "      confNumber\n"
      + "      arrivalDate\n"
      + "      departureDate\n"
      + "      ctyhocn\n"
      + "      totalPoints\n"
      + "      earnedPoints\n"
      + "      desc\n"
      + "      guestActivityType\n"
      + "      transactions {\n"
      + "        __typename\n"
      + "        basePoints\n"
      + "        bonusPoints\n"
      + "        description\n"
      + "      }\n"
      + "      roomDetails {\n"
      + "        __typename\n"
      + "        roomTypeName\n"
      + "        totalPoints\n"
      + "        earnedPoints\n"
      + "        transactions {\n"
      + "          __typename\n"
      + "          basePoints\n"
      + "          bonusPoints\n"
      + "          description\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Single shared name instance returned by name(); the string must match the operation name
   * written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuestPointActivitySummary";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * holder for the life of the query.
   */
  private final GuestPointActivitySummaryQuery.Variables variables;

  /**
   * Both arguments are checked here as well as in Builder.build(), so a query made directly with
   * the constructor can never hold a null variable. Example: new
   * GuestPointActivitySummaryQuery(null, input) fails at the first check with "guestId == null"
   * and no Variables object is made.
   */
  public GuestPointActivitySummaryQuery(@NonNull Long guestId, @NonNull GuestActivitySummaryOptionsInput input) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(input, "input == null");
    // The checks run before this step, so Variables itself can put both values into its map
    // without checking them again.
    variables = new GuestPointActivitySummaryQuery.Variables(guestId, input);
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
   * Data is used both as the raw response type and as the wrapped type, so wrapping returns the
   * same object unchanged.
   */
  @Override
  public GuestPointActivitySummaryQuery.Data wrapData(GuestPointActivitySummaryQuery.Data data) {
    return data;
  }

  @Override
  public GuestPointActivitySummaryQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper, and with it a fresh chain of nested mappers, is made on each call; none of
   * them keeps state between responses.
   */
  @Override
  public ResponseFieldMapper<GuestPointActivitySummaryQuery.Data> responseFieldMapper() {
    return new GuestPointActivitySummaryQuery.Data.Mapper();
  }

  /**
   * Uses the default scalar adapters and the same flags as the two overloads below:
   * autoPersistQueries false and withQueryDocument true, so the full document text is sent with
   * the variables.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Passing this lets the composer read operationId(), queryDocument(), variables() and name()
    // from this query.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller choose both flags; the other two delegate to the
   * composer with false and true fixed.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Delegates with ScalarTypeAdapters.DEFAULT, so a BIGINT value is read by whatever adapter that
   * default set has for CustomType.BIGINT.
   */
  @Override
  @NonNull
  public Response<GuestPointActivitySummaryQuery.Data> parse(@NonNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here; the other three either add default adapters or wrap a
   * ByteString into a buffer first.
   */
  @Override
  @NonNull
  public Response<GuestPointActivitySummaryQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser calls responseFieldMapper() on this query and feeds the "data" object of the
    // reply to Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<GuestPointActivitySummaryQuery.Data> parse(@NonNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets callers parse an in-memory byte string with custom adapters, going through the same
   * BufferedSource path as a streamed reply.
   */
  @Override
  @NonNull
  public Response<GuestPointActivitySummaryQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so the source-based
    // overload can read it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a new Builder with both fields unset; each call starts empty and shares nothing with
   * earlier builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects guestId and input in any order through chained setters; build() refuses to go on
   * until both are set. A setter may be called again, and the last value wins.
   */
  public static final class Builder {
    /**
     * Starts as null despite the annotation and stays so until guestId(...) is called; build()
     * checks for that case.
     */
    private @NonNull Long guestId;

    private @NonNull GuestActivitySummaryOptionsInput input;

    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    public Builder input(@NonNull GuestActivitySummaryOptionsInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks both fields here so the failure names the missing one; the constructor then repeats
     * the same checks. Example: builder().input(x).build() fails with "guestId == null".
     */
    public GuestPointActivitySummaryQuery build() {
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(input, "input == null");
      return new GuestPointActivitySummaryQuery(guestId, input);
    }
  }

  /**
   * Holds the two request variables in three forms: typed fields for the getters, an ordered map
   * for valueMap(), and a marshaller that writes them into the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull Long guestId;

    private final @NonNull GuestActivitySummaryOptionsInput input;

    /**
     * Insertion-ordered so valueMap() lists guestId before input. The map is transient, so it is
     * left out of any Java serialization of this holder.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Stores each value twice, once in its field and once in valueMap under the variable name used
     * in QUERY_DOCUMENT; the keys "guestId" and "input" must match the $ names there.
     */
    public Variables(@NonNull Long guestId, @NonNull GuestActivitySummaryOptionsInput input) {
      this.guestId = guestId;
      this.input = input;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("input", input);
    }

    public @NonNull Long guestId() {
      return guestId;
    }

    public @NonNull GuestActivitySummaryOptionsInput input() {
      return input;
    }

    /**
     * Returns a read-only view over the same map, so callers cannot add or remove variables
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller is made per call; it reads the final fields, so every call writes the same
     * values.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the BIGINT custom scalar, so the Long goes through the scalar adapter
          // registered for CustomType.BIGINT rather than being written as a plain number field.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          // The input object writes its own nested fields through its marshaller; nothing here
          // knows its shape.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the reply: one nullable object under the guestActivitySummaryOptions key. The
   * marshaller and Mapper both refer to it through $responseFields[0].
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records guestId and input as references to variables, by kind "Variable"
     * and variableName, and language as the literal "zh-CN". The true flag marks the field
     * optional, which is why the matching Java field may be null.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("guestActivitySummaryOptions", "guestActivitySummaryOptions", new UnmodifiableMapBuilder<String, Object>(3)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("language", "zh-CN")
      .build(), true, Collections.<ResponseField.Condition> emptyList())
    };

    /**
     * May be null when the reply carries null for the field; callers have to check before reading
     * its list.
     */
    public final @Nullable GuestActivitySummaryOptions guestActivitySummaryOptions;

    /**
     * Cached text from the first toString call; volatile so a value set by one thread is seen by
     * others. Two threads may both build it at once, but they build equal strings.
     */
    private transient volatile String $toString;

    /**
     * Holds the hash once $hashCodeMemoized is true; before then its default 0 is not a computed
     * value.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and because both are volatile a thread that sees true here also
     * sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GuestActivitySummaryOptions guestActivitySummaryOptions) {
      this.guestActivitySummaryOptions = guestActivitySummaryOptions;
    }

    public @Nullable GuestActivitySummaryOptions guestActivitySummaryOptions() {
      return this.guestActivitySummaryOptions;
    }

    /**
     * Writes the root object back in reply form; a null field is written as null instead of
     * calling a marshaller on it.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The conditional avoids calling marshaller() on a null object and lets the writer
          // record an explicit null for the optional field.
          writer.writeObject($responseFields[0], guestActivitySummaryOptions != null ? guestActivitySummaryOptions.marshaller() : null);
        }
      };
    }

    /**
     * Built once from the field's own toString, so later changes inside the nested lists would not
     * show in the cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guestActivitySummaryOptions=" + guestActivitySummaryOptions
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when their option objects are both null or equal by their own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The null check on this side picks between comparing by reference to null and calling
        // equals, so a null field never throws.
        return ((this.guestActivitySummaryOptions == null) ? (that.guestActivitySummaryOptions == null) : this.guestActivitySummaryOptions.equals(that.guestActivitySummaryOptions));
      }
      return false;
    }

    /**
     * Mixes fields by multiplying by 1000003 and then XOR-ing each field's hash, the same scheme
     * every type in this file uses. Example: with a null field, h = 1 * 1000003 = 1000003, then
     * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1 so that an object whose fields all hash to 0 still gets a nonzero result.
        int h = 1;
        h *= 1000003;
        // A null field adds 0, matching equals, where two null fields count as equal.
        h ^= (guestActivitySummaryOptions == null) ? 0 : guestActivitySummaryOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the root field and hands the nested object to one reused
     * GuestActivitySummaryOptions.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GuestPointActivitySummaryQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read it makes; it keeps no state, so
       * reuse is harmless.
       */
      public final GuestActivitySummaryOptions.Mapper guestActivitySummaryOptionsFieldMapper = new GuestActivitySummaryOptions.Mapper();

      @Override
      public GuestPointActivitySummaryQuery.Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the reply has an object at this key; the
        // nested mapper then works on the object's own fields.
        final GuestActivitySummaryOptions guestActivitySummaryOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuestActivitySummaryOptions>() {
          @Override
          public GuestActivitySummaryOptions read(ResponseReader reader) {
            return guestActivitySummaryOptionsFieldMapper.map(reader);
          }
        });
        return new GuestPointActivitySummaryQuery.Data(guestActivitySummaryOptions);
      }
    }
  }

  /**
   * The object returned by guestActivitySummaryOptions: its __typename plus the list of activity
   * summaries, neither of which may be null.
   */
  public static class GuestActivitySummaryOptions {
    /**
     * Index 0 is __typename and index 1 is the list; the marshaller and Mapper both read these
     * positions, so reordering the array means changing every index that uses it.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forList("guestActivitiesSummary", "guestActivitiesSummary", null, false, Collections.<ResponseField.Condition> emptyList())
    };

    /**
     * Always set; the constructor rejects null, and the field is marked non-optional in
     * $responseFields.
     */
    public final @NonNull String __typename;

    /**
     * Stored exactly as passed; equals, hashCode and toString all use it, and hashCode is cached,
     * so changing the list after the first hashCode call leaves the cached value stale.
     */
    public final @NonNull List<GuestActivitiesSummary> guestActivitiesSummary;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or list, so a reply missing either one fails while mapping instead
     * of later when the value is used.
     */
    public GuestActivitySummaryOptions(@NonNull String __typename,
        @NonNull List<GuestActivitiesSummary> guestActivitiesSummary) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.guestActivitiesSummary = Utils.checkNotNull(guestActivitiesSummary, "guestActivitiesSummary == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull List<GuestActivitiesSummary> guestActivitiesSummary() {
      return this.guestActivitiesSummary;
    }

    /**
     * Writes __typename and then each summary in list order, with each item written by its own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer loops over raw items and casts each one back to GuestActivitiesSummary
          // before asking it for its marshaller.
          writer.writeList($responseFields[1], guestActivitiesSummary, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GuestActivitiesSummary) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuestActivitySummaryOptions{"
          + "__typename=" + __typename + ", "
          + "guestActivitiesSummary=" + guestActivitiesSummary
          + "}";
      }
      return $toString;
    }

    /**
     * Both fields are non-null by the constructor checks, so they are compared with equals
     * directly and never null-checked.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuestActivitySummaryOptions) {
        GuestActivitySummaryOptions that = (GuestActivitySummaryOptions) o;
        return this.__typename.equals(that.__typename)
         && this.guestActivitiesSummary.equals(that.guestActivitiesSummary);
      }
      return false;
    }

    /**
     * Same scheme as Data.hashCode with two steps. Example: with __typename hash t and list hash
     * l, the result is ((1000003 ^ t) * 1000003) ^ l, where int overflow wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= guestActivitiesSummary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one options object: reads __typename, then builds the summary list item by item with
     * one reused summary mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GuestActivitySummaryOptions> {
      /**
       * Shared by every item in the list; the summary mapper holds only its own stateless child
       * mappers.
       */
      public final GuestActivitiesSummary.Mapper guestActivitiesSummaryFieldMapper = new GuestActivitiesSummary.Mapper();

      @Override
      public GuestActivitySummaryOptions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and handed to the summary mapper, so the result
        // keeps the order of the reply array.
        final List<GuestActivitiesSummary> guestActivitiesSummary = reader.readList($responseFields[1], new ResponseReader.ListReader<GuestActivitiesSummary>() {
          @Override
          public GuestActivitiesSummary read(ResponseReader.ListItemReader listItemReader) {
            GuestActivitiesSummary item = listItemReader.readObject(new ResponseReader.ObjectReader<GuestActivitiesSummary>() {
              @Override
              public GuestActivitiesSummary read(ResponseReader reader) {
                return guestActivitiesSummaryFieldMapper.map(reader);
              }
            });
            return item;
          }
        });
        return new GuestActivitySummaryOptions(__typename, guestActivitiesSummary);
      }
    }
  }

  /**
   * One activity entry: hotel and stay fields, point totals, a type, its own transactions and
   * per-room details. Of the twelve fields, __typename, the two point counts and the two lists may
   * not be null; the other seven may.
   */
  public static class GuestActivitiesSummary {
    /**
     * The twelve positions here are used by both the marshaller and the Mapper. The two point
     * fields are BIGINT custom scalars, and guestActivityType travels as a plain string.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("hotelName", "hotelName", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("confNumber", "confNumber", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("arrivalDate", "arrivalDate", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("departureDate", "departureDate", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("ctyhocn", "ctyhocn", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("totalPoints", "totalPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("earnedPoints", "earnedPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("guestActivityType", "guestActivityType", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forList("transactions", "transactions", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forList("roomDetails", "roomDetails", null, false, Collections.<ResponseField.Condition> emptyList())
    };

    /**
     * Always present; the field is non-optional and the constructor checks it.
     */
    public final @NonNull String __typename;

    public final @Nullable String hotelName;

    public final @Nullable String confNumber;

    public final @Nullable String arrivalDate;

    public final @Nullable String departureDate;

    public final @Nullable String ctyhocn;

    /**
     * Comes from a BIGINT scalar in the reply and is held as a Long; the constructor rejects null.
     */
    public final @NonNull Long totalPoints;

    public final @NonNull Long earnedPoints;

    public final @Nullable String desc;

    /**
     * Held as the enum, while the reply and the marshaller use its raw string; null when the reply
     * has no value.
     */
    public final @Nullable GuestActivityType guestActivityType;

    /**
     * The activity's own transaction list, holding Transaction items, not the Transaction1 items
     * that sit under each room.
     */
    public final @NonNull List<Transaction> transactions;

    /**
     * Per-room breakdown; may be empty but not null.
     */
    public final @NonNull List<RoomDetail> roomDetails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the five non-optional values; the seven nullable strings and the enum are stored
     * as given.
     */
    public GuestActivitiesSummary(@NonNull String __typename, @Nullable String hotelName,
        @Nullable String confNumber, @Nullable String arrivalDate, @Nullable String departureDate,
        @Nullable String ctyhocn, @NonNull Long totalPoints, @NonNull Long earnedPoints,
        @Nullable String desc, @Nullable GuestActivityType guestActivityType,
        @NonNull List<Transaction> transactions, @NonNull List<RoomDetail> roomDetails) {
      // A reply lacking __typename fails here while the Mapper builds the object, naming the
      // missing field in the message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hotelName = hotelName;
      this.confNumber = confNumber;
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.ctyhocn = ctyhocn;
      // Both point counts are checked because the Mapper casts them straight from the BIGINT
      // reader without its own null test.
      this.totalPoints = Utils.checkNotNull(totalPoints, "totalPoints == null");
      this.earnedPoints = Utils.checkNotNull(earnedPoints, "earnedPoints == null");
      this.desc = desc;
      this.guestActivityType = guestActivityType;
      this.transactions = Utils.checkNotNull(transactions, "transactions == null");
      this.roomDetails = Utils.checkNotNull(roomDetails, "roomDetails == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String hotelName() {
      return this.hotelName;
    }

    public @Nullable String confNumber() {
      return this.confNumber;
    }

    public @Nullable String arrivalDate() {
      return this.arrivalDate;
    }

    public @Nullable String departureDate() {
      return this.departureDate;
    }

    public @Nullable String ctyhocn() {
      return this.ctyhocn;
    }

    public @NonNull Long totalPoints() {
      return this.totalPoints;
    }

    public @NonNull Long earnedPoints() {
      return this.earnedPoints;
    }

    public @Nullable String desc() {
      return this.desc;
    }

    public @Nullable GuestActivityType guestActivityType() {
      return this.guestActivityType;
    }

    public @NonNull List<Transaction> transactions() {
      return this.transactions;
    }

    public @NonNull List<RoomDetail> roomDetails() {
      return this.roomDetails;
    }

    /**
     * Writes all twelve fields back in array order, turning the enum back into its raw string and
     * each list item through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hotelName);
          writer.writeString($responseFields[2], confNumber);
          writer.writeString($responseFields[3], arrivalDate);
          writer.writeString($responseFields[4], departureDate);
          writer.writeString($responseFields[5], ctyhocn);
          // The cast is needed because writeCustom takes a CustomTypeField; position 6 was made
          // with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], totalPoints);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], earnedPoints);
          writer.writeString($responseFields[8], desc);
          // A null enum is written as a null string; otherwise rawValue() gives the reply string
          // the Mapper read in.
          writer.writeString($responseFields[9], guestActivityType != null ? guestActivityType.rawValue() : null);
          writer.writeList($responseFields[10], transactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Transaction) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[11], roomDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RoomDetail) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached after the first call, like the other types, and includes the full text of both nested
     * lists.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuestActivitiesSummary{"
          + "__typename=" + __typename + ", "
          + "hotelName=" + hotelName + ", "
          + "confNumber=" + confNumber + ", "
          + "arrivalDate=" + arrivalDate + ", "
          + "departureDate=" + departureDate + ", "
          + "ctyhocn=" + ctyhocn + ", "
          + "totalPoints=" + totalPoints + ", "
          + "earnedPoints=" + earnedPoints + ", "
          + "desc=" + desc + ", "
          + "guestActivityType=" + guestActivityType + ", "
          + "transactions=" + transactions + ", "
          + "roomDetails=" + roomDetails
          + "}";
      }
      return $toString;
    }

    /**
     * The seven nullable fields each use the null-or-equals pattern; the five non-null ones use
     * equals directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuestActivitiesSummary) {
        GuestActivitiesSummary that = (GuestActivitiesSummary) o;
        // The chain of && stops at the first field that differs, so later fields are not compared
        // once a mismatch is found.
        return this.__typename.equals(that.__typename)
         && ((this.hotelName == null) ? (that.hotelName == null) : this.hotelName.equals(that.hotelName))
         && ((this.confNumber == null) ? (that.confNumber == null) : this.confNumber.equals(that.confNumber))
         && ((this.arrivalDate == null) ? (that.arrivalDate == null) : this.arrivalDate.equals(that.arrivalDate))
         && ((this.departureDate == null) ? (that.departureDate == null) : this.departureDate.equals(that.departureDate))
         && ((this.ctyhocn == null) ? (that.ctyhocn == null) : this.ctyhocn.equals(that.ctyhocn))
         && this.totalPoints.equals(that.totalPoints)
         && this.earnedPoints.equals(that.earnedPoints)
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.guestActivityType == null) ? (that.guestActivityType == null) : this.guestActivityType.equals(that.guestActivityType))
         && this.transactions.equals(that.transactions)
         && this.roomDetails.equals(that.roomDetails);
      }
      return false;
    }

    /**
     * Folds all twelve fields in the same order as equals, multiplying by 1000003 before each XOR.
     * Nullable fields add 0 when null, matching how equals treats two nulls.
     */
    @Override
    public int hashCode() {
      // On the first call this runs all twelve steps; later calls return the stored value without
      // looking at the fields again.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hotelName == null) ? 0 : hotelName.hashCode();
        h *= 1000003;
        h ^= (confNumber == null) ? 0 : confNumber.hashCode();
        h *= 1000003;
        h ^= (arrivalDate == null) ? 0 : arrivalDate.hashCode();
        h *= 1000003;
        h ^= (departureDate == null) ? 0 : departureDate.hashCode();
        h *= 1000003;
        h ^= (ctyhocn == null) ? 0 : ctyhocn.hashCode();
        h *= 1000003;
        h ^= totalPoints.hashCode();
        h *= 1000003;
        h ^= earnedPoints.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (guestActivityType == null) ? 0 : guestActivityType.hashCode();
        h *= 1000003;
        h ^= transactions.hashCode();
        h *= 1000003;
        h ^= roomDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads twelve fields in array order, converting the type string to the enum and building both
     * lists with reused child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<GuestActivitiesSummary> {
      /**
       * One Transaction.Mapper and one RoomDetail.Mapper serve every summary this mapper reads.
       */
      public final Transaction.Mapper transactionFieldMapper = new Transaction.Mapper();

      public final RoomDetail.Mapper roomDetailFieldMapper = new RoomDetail.Mapper();

      /**
       * The non-null checks happen in the constructor at the end, so a missing required value
       * surfaces only after every field has been read.
       */
      @Override
      public GuestActivitiesSummary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hotelName = reader.readString($responseFields[1]);
        final String confNumber = reader.readString($responseFields[2]);
        final String arrivalDate = reader.readString($responseFields[3]);
        final String departureDate = reader.readString($responseFields[4]);
        final String ctyhocn = reader.readString($responseFields[5]);
        // The cast assumes the adapter used for CustomType.BIGINT yields a Long; an adapter
        // returning another type would throw ClassCastException here.
        final Long totalPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final Long earnedPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final String desc = reader.readString($responseFields[8]);
        // Read as a plain string first, since the reply carries the enum by its raw name.
        final String guestActivityTypeStr = reader.readString($responseFields[9]);
        // safeValueOf is called only for a non-null string; a null in the reply stays null instead
        // of being passed on.
        final GuestActivityType guestActivityType = guestActivityTypeStr != null ? GuestActivityType.safeValueOf(guestActivityTypeStr) : null;
        // Each element is read as an object and mapped by the shared transaction mapper, keeping
        // the order of the reply array.
        final List<Transaction> transactions = reader.readList($responseFields[10], new ResponseReader.ListReader<Transaction>() {
          @Override
          public Transaction read(ResponseReader.ListItemReader listItemReader) {
            Transaction item = listItemReader.readObject(new ResponseReader.ObjectReader<Transaction>() {
              @Override
              public Transaction read(ResponseReader reader) {
                return transactionFieldMapper.map(reader);
              }
            });
            return item;
          }
        });
        // Built the same way as the transactions list, but each room goes through
        // RoomDetail.Mapper, which reads its own nested list in turn.
        final List<RoomDetail> roomDetails = reader.readList($responseFields[11], new ResponseReader.ListReader<RoomDetail>() {
          @Override
          public RoomDetail read(ResponseReader.ListItemReader listItemReader) {
            RoomDetail item = listItemReader.readObject(new ResponseReader.ObjectReader<RoomDetail>() {
              @Override
              public RoomDetail read(ResponseReader reader) {
                return roomDetailFieldMapper.map(reader);
              }
            });
            return item;
          }
        });
        return new GuestActivitiesSummary(__typename, hotelName, confNumber, arrivalDate, departureDate, ctyhocn, totalPoints, earnedPoints, desc, guestActivityType, transactions, roomDetails);
      }
    }
  }

  /**
   * A transaction listed directly under an activity: base and bonus point counts plus an optional
   * description.
   */
  public static class Transaction {
    /**
     * Four positions used by both the marshaller and the Mapper; indexes 1 and 2 are BIGINT custom
     * scalars and must stay forCustomType for the casts below to hold.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("basePoints", "basePoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("bonusPoints", "bonusPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition> emptyList())
    };

    public final @NonNull String __typename;

    /**
     * Read through the BIGINT adapter and held as a Long; the constructor rejects null.
     */
    public final @NonNull Long basePoints;

    public final @NonNull Long bonusPoints;

    public final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks the three required values and stores description as given, null included.
     */
    public Transaction(@NonNull String __typename, @NonNull Long basePoints,
        @NonNull Long bonusPoints, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.basePoints = Utils.checkNotNull(basePoints, "basePoints == null");
      this.bonusPoints = Utils.checkNotNull(bonusPoints, "bonusPoints == null");
      this.description = description;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull Long basePoints() {
      return this.basePoints;
    }

    public @NonNull Long bonusPoints() {
      return this.bonusPoints;
    }

    public @Nullable String description() {
      return this.description;
    }

    /**
     * Writes the four fields in array order; the points go through writeCustom so the BIGINT
     * adapter encodes them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], basePoints);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], bonusPoints);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Transaction{"
          + "__typename=" + __typename + ", "
          + "basePoints=" + basePoints + ", "
          + "bonusPoints=" + bonusPoints + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    /**
     * Uses instanceof Transaction, so a Transaction1 with identical values is never equal to a
     * Transaction.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Transaction) {
        Transaction that = (Transaction) o;
        return this.__typename.equals(that.__typename)
         && this.basePoints.equals(that.basePoints)
         && this.bonusPoints.equals(that.bonusPoints)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme with four steps; a null description adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= basePoints.hashCode();
        h *= 1000003;
        h ^= bonusPoints.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in order and builds a Transaction; the constructor then rejects a
     * missing __typename or point count.
     */
    public static final class Mapper implements ResponseFieldMapper<Transaction> {
      @Override
      public Transaction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same Long cast as the summary mapper; it depends on the BIGINT adapter returning a Long.
        final Long basePoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long bonusPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new Transaction(__typename, basePoints, bonusPoints, description);
      }
    }
  }

  /**
   * One room inside an activity: an optional room type name, two BIGINT point counts and the
   * room's own transaction list.
   */
  public static class RoomDetail {
    /**
     * Five positions shared by the marshaller and the Mapper; index 4 is the list of Transaction1
     * objects.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("totalPoints", "totalPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("earnedPoints", "earnedPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forList("transactions", "transactions", null, false, Collections.<ResponseField.Condition> emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String roomTypeName;

    public final @NonNull Long totalPoints;

    public final @NonNull Long earnedPoints;

    /**
     * Holds Transaction1 items, which have the same four fields as Transaction but are a separate
     * class, so the two kinds of lists never compare equal.
     */
    public final @NonNull List<Transaction1> transactions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename, both point counts and the list; roomTypeName may be null.
     */
    public RoomDetail(@NonNull String __typename, @Nullable String roomTypeName,
        @NonNull Long totalPoints, @NonNull Long earnedPoints,
        @NonNull List<Transaction1> transactions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeName = roomTypeName;
      this.totalPoints = Utils.checkNotNull(totalPoints, "totalPoints == null");
      this.earnedPoints = Utils.checkNotNull(earnedPoints, "earnedPoints == null");
      this.transactions = Utils.checkNotNull(transactions, "transactions == null");
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String roomTypeName() {
      return this.roomTypeName;
    }

    public @NonNull Long totalPoints() {
      return this.totalPoints;
    }

    public @NonNull Long earnedPoints() {
      return this.earnedPoints;
    }

    public @NonNull List<Transaction1> transactions() {
      return this.transactions;
    }

    /**
     * Writes the room's fields in array order, then each Transaction1 through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeName);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], totalPoints);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], earnedPoints);
          // The raw list items are cast back to Transaction1, the type the RoomDetail.Mapper puts
          // in this list.
          writer.writeList($responseFields[4], transactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Transaction1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomDetail{"
          + "__typename=" + __typename + ", "
          + "roomTypeName=" + roomTypeName + ", "
          + "totalPoints=" + totalPoints + ", "
          + "earnedPoints=" + earnedPoints + ", "
          + "transactions=" + transactions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomDetail) {
        RoomDetail that = (RoomDetail) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName))
         && this.totalPoints.equals(that.totalPoints)
         && this.earnedPoints.equals(that.earnedPoints)
         && this.transactions.equals(that.transactions);
      }
      return false;
    }

    /**
     * Folds five fields in equals order; a null roomTypeName adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (roomTypeName == null) ? 0 : roomTypeName.hashCode();
        h *= 1000003;
        h ^= totalPoints.hashCode();
        h *= 1000003;
        h ^= earnedPoints.hashCode();
        h *= 1000003;
        h ^= transactions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one room and builds its transaction list with a single reused Transaction1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomDetail> {
      public final Transaction1.Mapper transaction1FieldMapper = new Transaction1.Mapper();

      @Override
      public RoomDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeName = reader.readString($responseFields[1]);
        // Cast to Long like every BIGINT read in this file, with the same dependence on the
        // adapter's result type.
        final Long totalPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Long earnedPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // Each element is mapped by transaction1FieldMapper, so this list can only hold
        // Transaction1 objects, never Transaction.
        final List<Transaction1> transactions = reader.readList($responseFields[4], new ResponseReader.ListReader<Transaction1>() {
          @Override
          public Transaction1 read(ResponseReader.ListItemReader listItemReader) {
            Transaction1 item = listItemReader.readObject(new ResponseReader.ObjectReader<Transaction1>() {
              @Override
              public Transaction1 read(ResponseReader reader) {
                return transaction1FieldMapper.map(reader);
              }
            });
            return item;
          }
        });
        return new RoomDetail(__typename, roomTypeName, totalPoints, earnedPoints, transactions);
      }
    }
  }

  /**
   * The transaction type used only under RoomDetail; its fields, checks, equals and hashCode match
   * Transaction exactly, but it is a distinct class.
   */
  public static class Transaction1 {
    /**
     * Same four positions as Transaction.$responseFields; the marshaller and Mapper below depend
     * on this order.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("basePoints", "basePoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("bonusPoints", "bonusPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition> emptyList())
    };

    public final @NonNull String __typename;

    public final @NonNull Long basePoints;

    public final @NonNull Long bonusPoints;

    public final @Nullable String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and both point counts; description may be null.
     */
    public Transaction1(@NonNull String __typename, @NonNull Long basePoints,
        @NonNull Long bonusPoints, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.basePoints = Utils.checkNotNull(basePoints, "basePoints == null");
      this.bonusPoints = Utils.checkNotNull(bonusPoints, "bonusPoints == null");
      this.description = description;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @NonNull Long basePoints() {
      return this.basePoints;
    }

    public @NonNull Long bonusPoints() {
      return this.bonusPoints;
    }

    public @Nullable String description() {
      return this.description;
    }

    /**
     * Writes the same four fields as Transaction's marshaller, in the same order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], basePoints);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], bonusPoints);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Transaction1{"
          + "__typename=" + __typename + ", "
          + "basePoints=" + basePoints + ", "
          + "bonusPoints=" + bonusPoints + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test limits equality to Transaction1, so a Transaction with the same values
      // is not equal.
      if (o instanceof Transaction1) {
        Transaction1 that = (Transaction1) o;
        return this.__typename.equals(that.__typename)
         && this.basePoints.equals(that.basePoints)
         && this.bonusPoints.equals(that.bonusPoints)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    /**
     * Same four-step multiply-then-XOR hash as Transaction, cached after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= basePoints.hashCode();
        h *= 1000003;
        h ^= bonusPoints.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields and builds a Transaction1; RoomDetail.Mapper makes one of these and
     * reuses it for every room.
     */
    public static final class Mapper implements ResponseFieldMapper<Transaction1> {
      @Override
      public Transaction1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The BIGINT value is cast to Long, so the adapter registered for CustomType.BIGINT has to
        // produce Long values.
        final Long basePoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long bonusPoints = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new Transaction1(__typename, basePoints, bonusPoints, description);
      }
    }
  }
}
