/*
 * Defines a GraphQL query for a guest's past stays on top of the Apollo client API, together with
 * the immutable model that the response is read into. A caller builds the query from a guest id
 * and an optional list of stay statuses, either directly or through Builder. Variables turns these
 * into the JSON variables object, and composeRequestBody packs the document, name and variables
 * into a request body. On the way back, parse hands the bytes to the library's response parser,
 * which drives Data.Mapper. That mapper delegates to a chain of nested mappers (GuestStay, then
 * Cost, RoomType, Transaction and Hotel, then the hotel's sub-objects), each reading its fields in
 * the order of its class's $responseFields array. Each model class can write itself back out
 * through its marshaller, caches toString and hashCode on first use, and compares field by field
 * in equals.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus;

import com.apollographql.apollo.api.Input;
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

public final class PastStaysQuery implements Query<PastStaysQuery.Data, PastStaysQuery.Data, PastStaysQuery.Variables> {
  /**
   * Fixed id string handed out by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so an edit to the document text does not update it.
   */
  public static final String OPERATION_ID = "eaf8cebd6dcccc81fe64cac12748ea0aa8c9177ee4d4bbba1c08df6b98076cba";

  /**
   * The query text, minified once when the class loads so that every request reuses the same
   * compact string. Only $guestId and $stayStatuses are variables. Language, timeframe and
   * sortOrder are literals in the text, so every call asks for past stays in descending order with
   * zh-CN content, and a caller cannot change them without editing this string. Every selection
   * set asks for __typename, which each model class below requires as non-null. Field names and
   * nesting here must line up with the $responseFields arrays, because the mappers read exactly
   * those entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PastStays($guestId: BigInt!, $stayStatuses:[StayStatus]) {\n"
        + "  guestStays(guestId: $guestId, language: \"zh-CN\", stayStatuses: $stayStatuses, timeframe: past, sortOrder: desc) {\n"
        + "    __typename\n"
        + "    stayId\n"
        + "    gnrNumber\n"
        + "    confNumber\n"
        + "    totalPoints\n"
        + "    arrivalDate\n"
        + "    departureDate\n"
        + "    noShowIndicator\n"
        + "    cost {\n"
        + "      __typename\n"
        + "      amountAfterTax\n"
        + "      amountAfterTaxFmt\n"
        + "      currencyCode\n"
        + "    }\n"
        + "    roomType {\n"
        + "      __typename\n"
        + "      roomTypeName\n"
        + "    }\n"
        + "    transactions {\n"
        + "      __typename\n"
        + "      basePoints\n"
        + "      bonusPoints\n"
        + "      description\n"
        + "    }\n"
        + "    hotel(filter: {include_no_content: true}) {\n"
        + "      __typename\n"
        + "      ctyhocn\n"
        + "      name\n"
        + "      shortDesc\n"
        + "      brandCode\n"
        + "      phoneNumber\n"
        + "      gmtHours\n"
        + "      resortFeeText\n"
        + "      homepageUrl\n"
        + "      isOutOfScopeHotel\n"
        + "      checkin {\n"
        + "        __typename\n"
        + "        checkinTime\n"
        + "        checkoutTime\n"
        + "      }\n"
        + "      address {\n"
        + "        __typename\n"
        + "        addressLine1\n"
        + "        addressLine2\n"
        + "        city\n"
        + "        state\n"
        + "        country\n"
        + "        postalCode\n"
        + "      }\n"
        + "      thumbImage {\n"
        + "        __typename\n"
        + "        hiResSrc\n"
        + "      }\n"
        + "      chinaCoordinate {\n"
        + "        __typename\n"
        + "        latitude\n"
        + "        longitude\n"
        + "      }\n"
        + "      coordinate {\n"
        + "        __typename\n"
        + "        latitude\n"
        + "        longitude\n"
        + "      }\n"
        + "      galleryImages {\n"
        + "        __typename\n"
        + "        hiResSrc\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(). It matches the name after the query keyword in QUERY_DOCUMENT, so the
   * two must be changed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PastStays";
    }
  };

  /**
   * Built once in the constructor and returned by variables(). The query holds no other
   * per-instance state, so one instance can be composed into any number of request bodies.
   */
  private final PastStaysQuery.Variables variables;

  /**
   * Both arguments must be non-null, and a null reference fails the checks below with a
   * NullPointerException naming the argument. An absent Input is allowed for stayStatuses and
   * means that the variable is left out of the request.
   */
  public PastStaysQuery(@NonNull Long guestId, @NonNull Input<List<StayStatus>> stayStatuses) {
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(stayStatuses, "stayStatuses == null");
    variables = new PastStaysQuery.Variables(guestId, stayStatuses);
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
   * Data and the wrapped type are the same class here, so the parsed Data is passed through
   * unchanged.
   */
  @Override
  public PastStaysQuery.Data wrapData(PastStaysQuery.Data data) {
    return data;
  }

  @Override
  public PastStaysQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. The response parser drives this mapper, together
   * with the nested mappers it owns, to build the model from the response.
   */
  @Override
  public ResponseFieldMapper<PastStaysQuery.Data> responseFieldMapper() {
    return new PastStaysQuery.Data.Mapper();
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the BIGINT guestId goes through whatever adapter the
   * default set holds for it. The flags false and true ask for no automatic persisted-query
   * extension and for the full document text in the body.
   */
  @Override
  public @NonNull
  ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same flags as the no-argument form, but with caller-supplied adapters. This is the way to
   * install a different conversion for CustomType.BIGINT on the request side.
   */
  @Override
  public @NonNull
  ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Lets the caller choose both flags. For example, passing false for withQueryDocument leaves the
   * document text out of the body.
   */
  @Override
  public @NonNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer
        .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Delegates with the default adapters. The BIGINT response fields (stayId, gnrNumber,
   * totalPoints, basePoints and bonusPoints) are then turned into Longs by the same default
   * adapter lookup.
   */
  @Override
  public @NonNull
  Response<Data> parse(@NonNull BufferedSource bufferedSource) throws IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Reads a complete response from the source. The library parser is given this operation, so
   * decoding goes through responseFieldMapper() and ends in Data.Mapper. An IOException from
   * reading the source propagates to the caller.
   */
  @Override
  public @NonNull
  Response<Data> parse(@NonNull BufferedSource bufferedSource,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  /**
   * ByteString entry point with default adapters; it funnels into the adapter-taking overload
   * below.
   */
  @Override
  public @NonNull
  Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a new okio Buffer, so the BufferedSource overload handles both input
   * kinds and there is a single parsing path.
   */
  @Override
  public @NonNull
  Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Starts a Builder with no guestId and an absent stayStatuses. guestId has to be set before
   * build() is called, or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two variables. Each setter returns the same builder so calls can be
   * chained. Nothing is validated until build(), except in the Input-taking setter.
   */
  public static final class Builder {
    /**
     * Stays null until guestId(...) is called. The annotation is not enforced at this point;
     * build() performs the check.
     */
    private @NonNull
    Long guestId;

    /**
     * Defaults to absent, so a builder that never sets stay statuses produces a request without
     * the stayStatuses variable.
     */
    private Input<List<StayStatus>> stayStatuses = Input.absent();

    /**
     * Stores the value as given, null included; a null only fails later, in build().
     */
    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    /**
     * Wraps the list with Input.fromNullable, which marks the input as defined even for a null
     * list. Passing null here therefore sends stayStatuses as an explicit null instead of omitting
     * it. Use stayStatusesInput(Input.absent()) to leave the variable out.
     */
    public Builder stayStatuses(@Nullable List<StayStatus> stayStatuses) {
      this.stayStatuses = Input.<List<StayStatus>>fromNullable(stayStatuses);
      return this;
    }

    /**
     * Takes an Input as is, so the caller can choose absent, explicit null or a list. A null Input
     * reference is rejected immediately, unlike guestId, whose check is deferred.
     */
    public Builder stayStatusesInput(@NonNull Input<List<StayStatus>> stayStatuses) {
      this.stayStatuses = Utils.checkNotNull(stayStatuses, "stayStatuses == null");
      return this;
    }

    /**
     * Checks guestId before handing both values to the query constructor, which checks them again.
     * A builder whose guestId was never set throws NullPointerException here with the message
     * guestId == null.
     */
    public PastStaysQuery build() {
      Utils.checkNotNull(guestId, "guestId == null");
      return new PastStaysQuery(guestId, stayStatuses);
    }
  }

  /**
   * Holds the two operation variables and exposes them in two forms: valueMap for lookup by name,
   * and marshaller for writing the JSON variables object. Both forms follow the same rule: guestId
   * is always present, and stayStatuses is present only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull
    Long guestId;

    private final Input<List<StayStatus>> stayStatuses;

    /**
     * Filled in the constructor in insertion order (guestId first) and never changed afterwards.
     * valueMap() hands out a read-only view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check its arguments. stayStatuses must be non-null because its defined flag is read
     * here, so a null Input throws NullPointerException. When the input is defined, its value is
     * stored even if it is null, which matches the explicit-null case that the marshaller writes.
     */
    public Variables(@NonNull Long guestId, Input<List<StayStatus>> stayStatuses) {
      this.guestId = guestId;
      this.stayStatuses = stayStatuses;
      this.valueMap.put("guestId", guestId);
      if (stayStatuses.defined) {
        this.valueMap.put("stayStatuses", stayStatuses.value);
      }
    }

    public @NonNull
    Long guestId() {
      return guestId;
    }

    public Input<List<StayStatus>> stayStatuses() {
      return stayStatuses;
    }

    /**
     * Each call wraps the same map in a new unmodifiable view, so callers can read the variables
     * but cannot add or remove entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as valueMap. guestId goes through writeCustom with
     * CustomType.BIGINT, so the adapter chosen when the request is composed turns the Long into
     * its JSON form. stayStatuses is skipped entirely when absent. When it is defined with a null
     * list, writeList receives a null ListWriter and writes the variable as null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          if (stayStatuses.defined) {
            // The ListWriter is only created for a non-null list. It reads stayStatuses.value
            // again when run, which is the same final field, so it sees the list checked here.
            writer.writeList("stayStatuses", stayStatuses.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Each status is sent as its rawValue string. A null element is written as a JSON
                // null rather than skipped, so list length and order are kept; for example, [A,
                // null] is sent as two items.
                for (StayStatus $item : stayStatuses.value) {
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response: the list of stays under the guestStays field. Instances do not
   * change once built. The cache fields below only avoid recomputing toString and hashCode.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry, for guestStays, marked non-optional. Its argument map mirrors the arguments
     * in QUERY_DOCUMENT. Entries with kind Variable name the operation variable that supplies the
     * value, and the others are the literals written into the document. Data.Mapper and the
     * marshaller both address the field as index 0, so the array order is part of the contract.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("guestStays", "guestStays", new UnmodifiableMapBuilder<String, Object>(5)
        .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "guestId")
        .build())
        .put("language", "zh-CN")
        .put("stayStatuses", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stayStatuses")
        .build())
        .put("timeframe", "past")
        .put("sortOrder", "desc")
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null (checked in the constructor); an empty list means the response held no stays. The
     * list is stored as passed, without a copy.
     */
    public final @NonNull
    List<GuestStay> guestStays;

    /**
     * Cache for toString(), made volatile so that a string built by one thread is seen whole by
     * others. Two threads racing on the first call may each build it, but both build it from the
     * same final field.
     */
    private transient volatile String $toString;

    /**
     * Holds the computed hash; it is only read once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * reads true here also sees the finished hash value; reversing the two writes would break
     * that.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null list with NullPointerException. A response whose guestStays maps to null
     * therefore fails here instead of producing a Data with no list.
     */
    public Data(@NonNull List<GuestStay> guestStays) {
      this.guestStays = Utils.checkNotNull(guestStays, "guestStays == null");
    }

    public @NonNull
    List<GuestStay> guestStays() {
      return this.guestStays;
    }

    /**
     * Writes guestStays back out through the writer and delegates each element to that stay's own
     * marshaller, so the output nests the same way the response was read.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Items arrive as a raw List. Each item must be a non-null GuestStay, otherwise the cast
          // or the marshaller() call throws.
          writer.writeList($responseFields[0], guestStays, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PastStaysQuery.GuestStay) $item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on the first call and reused afterwards; for an empty list it reads
     * Data{guestStays=[]}. Because the list is held without a copy, the cached text shows the list
     * as it was at that first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guestStays=" + guestStays
        + "}";
      }
      return $toString;
    }

    /**
     * Equal when the other object is a Data whose list equals this one. That comparison checks
     * stays element by element, in order, through GuestStay.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Data) {
        PastStaysQuery.Data that = (PastStaysQuery.Data) o;
        return this.guestStays.equals(that.guestStays);
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003, then xors in the list hash; the nested classes follow
     * the same pattern. Worked example for an empty list, whose hash is 1: 1 * 1000003 = 1000003,
     * and 1000003 xor 1 = 1000002. Equal Data objects get equal hashes, which keeps hashCode in
     * step with equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= guestStays.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point that the response parser calls with a reader over the top-level data object. It
     * keeps one GuestStay.Mapper and reuses it for every list element; the mapper only holds
     * further mappers and no per-stay values.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Data> {
      public final PastStaysQuery.GuestStay.Mapper guestStayFieldMapper = new PastStaysQuery.GuestStay.Mapper();

      @Override
      public PastStaysQuery.Data map(ResponseReader reader) {
        // readList walks the guestStays array and calls the ListReader once per element. Each
        // element is read as an object and handed to the shared GuestStay mapper, so a response
        // with three stays yields a three-element list in response order.
        final List<GuestStay> guestStays = reader.readList($responseFields[0], new ResponseReader.ListReader<GuestStay>() {
          @Override
          public PastStaysQuery.GuestStay read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PastStaysQuery.GuestStay>() {
              @Override
              public PastStaysQuery.GuestStay read(ResponseReader reader) {
                return guestStayFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing or null guestStays reaches the Data constructor as null and is rejected there.
        return new PastStaysQuery.Data(guestStays);
      }
    }
  }

  /**
   * One past stay: identifiers, points, arrival and departure strings, a no-show flag, and nested
   * cost, room type, transactions and hotel. The constructor requires only __typename, totalPoints
   * and transactions; every other field is marked optional in $responseFields and may be null.
   */
  public static class GuestStay {
    /**
     * Twelve entries, indices 0 to 11, in the same order as the constructor parameters. The mapper
     * reads by index and the marshaller writes by index. The casts to CustomTypeField at indices
     * 1, 2 and 4 depend on those entries being built with forCustomType, so moving an entry means
     * updating both index users. Only hotel carries an argument map, which mirrors the filter
     * argument in QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("stayId", "stayId", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("gnrNumber", "gnrNumber", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("confNumber", "confNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("totalPoints", "totalPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arrivalDate", "arrivalDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("departureDate", "departureDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("noShowIndicator", "noShowIndicator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cost", "cost", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomType", "roomType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("transactions", "transactions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(1)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(1)
          .put("include_no_content", "true")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name returned for the stay object. It is required because the document asks for
     * __typename in this selection.
     */
    public final @NonNull
    String __typename;

    /**
     * BIGINT scalar, converted to a Long by the custom type adapter; null when the response leaves
     * it out.
     */
    public final @Nullable
    Long stayId;

    /**
     * Also a nullable BIGINT read through the same adapter as stayId.
     */
    public final @Nullable
    Long gnrNumber;

    public final @Nullable
    String confNumber;

    /**
     * Non-optional BIGINT; the constructor rejects null, so every GuestStay carries a points
     * total.
     */
    public final @NonNull
    Long totalPoints;

    /**
     * Kept as the raw string from the response. No date parsing happens in this class, and the
     * same holds for departureDate.
     */
    public final @Nullable
    String arrivalDate;

    public final @Nullable
    String departureDate;

    /**
     * Boxed and nullable, so readers have three cases to handle: true, false and absent.
     */
    public final @Nullable
    Boolean noShowIndicator;

    /**
     * Null when the response has no cost object; the marshaller then writes cost as null.
     */
    public final @Nullable
    Cost cost;

    public final @Nullable
    RoomType roomType;

    /**
     * Required list. An empty list is allowed and means the stay has no transaction entries.
     */
    public final @NonNull
    List<Transaction> transactions;

    /**
     * Requested with the include_no_content filter set; it may still be null here.
     */
    public final @Nullable
    Hotel hotel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only the three required values, in the order __typename, totalPoints, transactions,
     * and throws NullPointerException naming the first one that is null. All other arguments are
     * stored as given.
     */
    public GuestStay(@NonNull String __typename, @Nullable Long stayId, @Nullable Long gnrNumber,
        @Nullable String confNumber, @NonNull Long totalPoints, @Nullable String arrivalDate,
        @Nullable String departureDate, @Nullable Boolean noShowIndicator, @Nullable Cost cost,
        @Nullable RoomType roomType, @NonNull List<Transaction> transactions,
        @Nullable Hotel hotel) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stayId = stayId;
      this.gnrNumber = gnrNumber;
      this.confNumber = confNumber;
      this.totalPoints = Utils.checkNotNull(totalPoints, "totalPoints == null");
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.noShowIndicator = noShowIndicator;
      this.cost = cost;
      this.roomType = roomType;
      this.transactions = Utils.checkNotNull(transactions, "transactions == null");
      this.hotel = hotel;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    Long stayId() {
      return this.stayId;
    }

    public @Nullable
    Long gnrNumber() {
      return this.gnrNumber;
    }

    public @Nullable
    String confNumber() {
      return this.confNumber;
    }

    public @NonNull
    Long totalPoints() {
      return this.totalPoints;
    }

    public @Nullable
    String arrivalDate() {
      return this.arrivalDate;
    }

    public @Nullable
    String departureDate() {
      return this.departureDate;
    }

    public @Nullable
    Boolean noShowIndicator() {
      return this.noShowIndicator;
    }

    public @Nullable
    Cost cost() {
      return this.cost;
    }

    public @Nullable
    RoomType roomType() {
      return this.roomType;
    }

    public @NonNull
    List<Transaction> transactions() {
      return this.transactions;
    }

    public @Nullable
    Hotel hotel() {
      return this.hotel;
    }

    /**
     * Writes the fields in $responseFields order. Plain scalars go through the writer directly.
     * The three BIGINT values go through writeCustom so that the configured adapter converts them,
     * and each nested object goes through its own marshaller. A null nested object is passed as a
     * null marshaller, so the field is written as null rather than left out.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], stayId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], gnrNumber);
          writer.writeString($responseFields[3], confNumber);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], totalPoints);
          writer.writeString($responseFields[5], arrivalDate);
          writer.writeString($responseFields[6], departureDate);
          writer.writeBoolean($responseFields[7], noShowIndicator);
          writer.writeObject($responseFields[8], cost != null ? cost.marshaller() : null);
          writer.writeObject($responseFields[9], roomType != null ? roomType.marshaller() : null);
          // Each transaction is cast and marshalled in list order. The list must hold non-null
          // Transaction items for the cast and the marshaller() call to succeed.
          writer.writeList($responseFields[10], transactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PastStaysQuery.Transaction) $item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[11], hotel != null ? hotel.marshaller() : null);
        }
      };
    }

    /**
     * Lists every field in declaration order, with nested objects rendered through their own
     * cached toString. The text from the first call is kept from then on.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuestStay{"
          + "__typename=" + __typename + ", "
          + "stayId=" + stayId + ", "
          + "gnrNumber=" + gnrNumber + ", "
          + "confNumber=" + confNumber + ", "
          + "totalPoints=" + totalPoints + ", "
          + "arrivalDate=" + arrivalDate + ", "
          + "departureDate=" + departureDate + ", "
          + "noShowIndicator=" + noShowIndicator + ", "
          + "cost=" + cost + ", "
          + "roomType=" + roomType + ", "
          + "transactions=" + transactions + ", "
          + "hotel=" + hotel
        + "}";
      }
      return $toString;
    }

    /**
     * Compares every field. The three required fields are compared directly, and the nullable ones
     * so that null matches only null. Nested values compare through their own equals, so two stays
     * are equal only if their whole hotel, cost and transaction trees match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.GuestStay) {
        PastStaysQuery.GuestStay that = (PastStaysQuery.GuestStay) o;
        return this.__typename.equals(that.__typename)
         && (this.stayId == null ? that.stayId == null : this.stayId.equals(that.stayId))
         && (this.gnrNumber == null ? that.gnrNumber == null : this.gnrNumber.equals(that.gnrNumber))
         && (this.confNumber == null ? that.confNumber == null : this.confNumber.equals(that.confNumber))
         && this.totalPoints.equals(that.totalPoints)
         && (this.arrivalDate == null ? that.arrivalDate == null : this.arrivalDate.equals(that.arrivalDate))
         && (this.departureDate == null ? that.departureDate == null : this.departureDate.equals(that.departureDate))
         && (this.noShowIndicator == null ? that.noShowIndicator == null : this.noShowIndicator.equals(that.noShowIndicator))
         && (this.cost == null ? that.cost == null : this.cost.equals(that.cost))
         && (this.roomType == null ? that.roomType == null : this.roomType.equals(that.roomType))
         && this.transactions.equals(that.transactions)
         && (this.hotel == null ? that.hotel == null : this.hotel.equals(that.hotel));
      }
      return false;
    }

    /**
     * Folds in the twelve fields in declaration order, multiplying by 1000003 before each xor. A
     * null field contributes 0 but still takes its multiply step, so every field keeps its own
     * position in the result. Products that exceed int range wrap around, as Java int arithmetic
     * does, and this is harmless for a hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (stayId == null) ? 0 : stayId.hashCode();
        h *= 1000003;
        h ^= (gnrNumber == null) ? 0 : gnrNumber.hashCode();
        h *= 1000003;
        h ^= (confNumber == null) ? 0 : confNumber.hashCode();
        h *= 1000003;
        h ^= totalPoints.hashCode();
        h *= 1000003;
        h ^= (arrivalDate == null) ? 0 : arrivalDate.hashCode();
        h *= 1000003;
        h ^= (departureDate == null) ? 0 : departureDate.hashCode();
        h *= 1000003;
        h ^= (noShowIndicator == null) ? 0 : noShowIndicator.hashCode();
        h *= 1000003;
        h ^= (cost == null) ? 0 : cost.hashCode();
        h *= 1000003;
        h ^= (roomType == null) ? 0 : roomType.hashCode();
        h *= 1000003;
        h ^= transactions.hashCode();
        h *= 1000003;
        h ^= (hotel == null) ? 0 : hotel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type and reuses them for every stay that this mapper reads; they
     * keep nothing between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.GuestStay> {
      public final PastStaysQuery.Cost.Mapper costFieldMapper = new PastStaysQuery.Cost.Mapper();

      public final PastStaysQuery.RoomType.Mapper roomTypeFieldMapper = new PastStaysQuery.RoomType.Mapper();

      public final PastStaysQuery.Transaction.Mapper transactionFieldMapper = new PastStaysQuery.Transaction.Mapper();

      public final PastStaysQuery.Hotel.Mapper hotelFieldMapper = new PastStaysQuery.Hotel.Mapper();

      /**
       * Reads the fields strictly in $responseFields order and passes them to the constructor. The
       * BIGINT reads cast their entries to CustomTypeField and take the Long that the adapter
       * produces. Nested objects are read through anonymous ObjectReaders that forward to the held
       * mappers, so each nested type is decoded by its own class. If the response lacks
       * totalPoints or transactions, the null reaches the constructor and is rejected there.
       */
      @Override
      public PastStaysQuery.GuestStay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Long stayId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long gnrNumber = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String confNumber = reader.readString($responseFields[3]);
        final Long totalPoints = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String arrivalDate = reader.readString($responseFields[5]);
        final String departureDate = reader.readString($responseFields[6]);
        final Boolean noShowIndicator = reader.readBoolean($responseFields[7]);
        final Cost cost = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Cost>() {
          @Override
          public PastStaysQuery.Cost read(ResponseReader reader) {
            return costFieldMapper.map(reader);
          }
        });
        final RoomType roomType = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<RoomType>() {
          @Override
          public PastStaysQuery.RoomType read(ResponseReader reader) {
            return roomTypeFieldMapper.map(reader);
          }
        });
        // Each transaction element is read as an object and decoded by the shared Transaction
        // mapper; elements keep response order.
        final List<Transaction> transactions = reader.readList($responseFields[10], new ResponseReader.ListReader<Transaction>() {
          @Override
          public PastStaysQuery.Transaction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PastStaysQuery.Transaction>() {
              @Override
              public PastStaysQuery.Transaction read(ResponseReader reader) {
                return transactionFieldMapper.map(reader);
              }
            });
          }
        });
        final Hotel hotel = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Hotel>() {
          @Override
          public PastStaysQuery.Hotel read(ResponseReader reader) {
            return hotelFieldMapper.map(reader);
          }
        });
        return new PastStaysQuery.GuestStay(__typename, stayId, gnrNumber, confNumber, totalPoints, arrivalDate, departureDate, noShowIndicator, cost, roomType, transactions, hotel);
      }
    }
  }

  /**
   * Price of the stay: the after-tax amount as a number, the same amount as display text, and the
   * currency code. Only __typename is required.
   */
  public static class Cost {
    /**
     * Four entries, read and written by index. amountAfterTax is a forDouble entry, so the mapper
     * reads it with readDouble into a Double.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("amountAfterTaxFmt", "amountAfterTaxFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    /**
     * Numeric amount. equals compares it with Double.equals, so two NaN values count as equal,
     * while 0.0 and -0.0 do not.
     */
    public final @Nullable
    Double amountAfterTax;

    /**
     * Display text as supplied in the response. No formatting happens locally, and nothing here
     * ties it to amountAfterTax.
     */
    public final @Nullable
    String amountAfterTaxFmt;

    public final @Nullable
    String currencyCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a Cost with every optional field null is valid.
     */
    public Cost(@NonNull String __typename, @Nullable Double amountAfterTax,
        @Nullable String amountAfterTaxFmt, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amountAfterTax = amountAfterTax;
      this.amountAfterTaxFmt = amountAfterTaxFmt;
      this.currencyCode = currencyCode;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    Double amountAfterTax() {
      return this.amountAfterTax;
    }

    public @Nullable
    String amountAfterTaxFmt() {
      return this.amountAfterTaxFmt;
    }

    public @Nullable
    String currencyCode() {
      return this.currencyCode;
    }

    /**
     * Writes the four fields in array order, with amountAfterTax as a JSON number through
     * writeDouble.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amountAfterTax);
          writer.writeString($responseFields[2], amountAfterTaxFmt);
          writer.writeString($responseFields[3], currencyCode);
        }
      };
    }

    /**
     * Cached like the other model classes; a cost with only a type name and no values renders its
     * three optional fields as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cost{"
          + "__typename=" + __typename + ", "
          + "amountAfterTax=" + amountAfterTax + ", "
          + "amountAfterTaxFmt=" + amountAfterTaxFmt + ", "
          + "currencyCode=" + currencyCode
        + "}";
      }
      return $toString;
    }

    /**
     * Equal when the type name and all three optional fields match, where null equals only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Cost) {
        PastStaysQuery.Cost that = (PastStaysQuery.Cost) o;
        return this.__typename.equals(that.__typename)
         && (this.amountAfterTax == null ? that.amountAfterTax == null : this.amountAfterTax.equals(that.amountAfterTax))
         && (this.amountAfterTaxFmt == null ? that.amountAfterTaxFmt == null : this.amountAfterTaxFmt.equals(that.amountAfterTaxFmt))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    /**
     * Worked shape: with all three optional fields null and t the type name's hash, the result is
     * (1000003 xor t) multiplied by 1000003 three times, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (amountAfterTax == null) ? 0 : amountAfterTax.hashCode();
        h *= 1000003;
        h ^= (amountAfterTaxFmt == null) ? 0 : amountAfterTaxFmt.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields of its own. It reads the four entries by index and builds a Cost, which fails
     * only when __typename is null.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Cost> {
      @Override
      public PastStaysQuery.Cost map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amountAfterTax = reader.readDouble($responseFields[1]);
        final String amountAfterTaxFmt = reader.readString($responseFields[2]);
        final String currencyCode = reader.readString($responseFields[3]);
        return new PastStaysQuery.Cost(__typename, amountAfterTax, amountAfterTaxFmt, currencyCode);
      }
    }
  }

  /**
   * Room type of the stay; only the name is carried besides __typename, and the name may be null.
   */
  public static class RoomType {
    /**
     * Two entries: index 0 is __typename and index 1 is roomTypeName.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    String roomTypeName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; a null roomTypeName is kept.
     */
    public RoomType(@NonNull String __typename, @Nullable String roomTypeName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeName = roomTypeName;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    String roomTypeName() {
      return this.roomTypeName;
    }

    /**
     * Writes both strings in array order; a null name is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeName);
        }
      };
    }

    /**
     * For example, a room type whose name is null renders with roomTypeName=null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomType{"
          + "__typename=" + __typename + ", "
          + "roomTypeName=" + roomTypeName
        + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another RoomType with the same type name and the same name, where null matches
     * null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.RoomType) {
        PastStaysQuery.RoomType that = (PastStaysQuery.RoomType) o;
        return this.__typename.equals(that.__typename)
         && (this.roomTypeName == null ? that.roomTypeName == null : this.roomTypeName.equals(that.roomTypeName));
      }
      return false;
    }

    /**
     * With type name hash t and a null name, this yields (1000003 xor t) * 1000003, with int
     * wraparound.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (roomTypeName == null) ? 0 : roomTypeName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings by index and builds the RoomType.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.RoomType> {
      @Override
      public PastStaysQuery.RoomType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeName = reader.readString($responseFields[1]);
        return new PastStaysQuery.RoomType(__typename, roomTypeName);
      }
    }
  }

  /**
   * One transaction line of a stay: required base and bonus points as BIGINT values and an
   * optional description.
   */
  public static class Transaction {
    /**
     * basePoints and bonusPoints are non-optional custom BIGINT fields. The mapper and the
     * marshaller cast entries 1 and 2 to CustomTypeField, so those entries must stay forCustomType
     * at those positions.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("basePoints", "basePoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("bonusPoints", "bonusPoints", null, false, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    /**
     * Never null; the constructor checks it, and likewise bonusPoints.
     */
    public final @NonNull
    Long basePoints;

    public final @NonNull
    Long bonusPoints;

    public final @Nullable
    String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, basePoints and bonusPoints in that order; the first null one throws
     * NullPointerException with its name in the message. description may be null.
     */
    public Transaction(@NonNull String __typename, @NonNull Long basePoints,
        @NonNull Long bonusPoints, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.basePoints = Utils.checkNotNull(basePoints, "basePoints == null");
      this.bonusPoints = Utils.checkNotNull(bonusPoints, "bonusPoints == null");
      this.description = description;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @NonNull
    Long basePoints() {
      return this.basePoints;
    }

    public @NonNull
    Long bonusPoints() {
      return this.bonusPoints;
    }

    public @Nullable
    String description() {
      return this.description;
    }

    /**
     * Writes the point values through writeCustom, so the adapter set used at that time decides
     * their JSON form.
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
     * The point values compare with Long.equals, by value rather than identity, so two separately
     * boxed Longs holding the same number still match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Transaction) {
        PastStaysQuery.Transaction that = (PastStaysQuery.Transaction) o;
        return this.__typename.equals(that.__typename)
         && this.basePoints.equals(that.basePoints)
         && this.bonusPoints.equals(that.bonusPoints)
         && (this.description == null ? that.description == null : this.description.equals(that.description));
      }
      return false;
    }

    /**
     * Long.hashCode xors the high and low 32 bits, so a small non-negative value hashes to itself;
     * for example, basePoints 100 contributes 100 to its xor step.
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
     * Reads the four entries by index. The BIGINT reads return Longs from the adapter, and a null
     * for either point value is rejected by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Transaction> {
      @Override
      public PastStaysQuery.Transaction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Long basePoints = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long bonusPoints = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new PastStaysQuery.Transaction(__typename, basePoints, bonusPoints, description);
      }
    }
  }

  /**
   * Hotel details attached to a stay: ctyhocn and name, descriptive and contact strings, gmtHours
   * as a number, two flags, and nested check-in times, address, images and two coordinate objects.
   * Besides __typename, only ctyhocn and galleryImages are required.
   */
  public static class Hotel {
    /**
     * Sixteen entries, indices 0 to 15; the constructor, the mapper and the marshaller all follow
     * this order. Entries 10 to 14 are nullable objects, and entry 15 is the required
     * galleryImages list.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctyhocn", "ctyhocn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortDesc", "shortDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brandCode", "brandCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("gmtHours", "gmtHours", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("resortFeeText", "resortFeeText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("homepageUrl", "homepageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOutOfScopeHotel", "isOutOfScopeHotel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkin", "checkin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbImage", "thumbImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("chinaCoordinate", "chinaCoordinate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coordinate", "coordinate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("galleryImages", "galleryImages", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    /**
     * Required string; the constructor rejects null.
     */
    public final @NonNull
    String ctyhocn;

    public final @Nullable
    String name;

    public final @Nullable
    String shortDesc;

    public final @Nullable
    String brandCode;

    public final @Nullable
    String phoneNumber;

    /**
     * Read with readDouble; null when absent.
     */
    public final @Nullable
    Double gmtHours;

    public final @Nullable
    String resortFeeText;

    public final @Nullable
    String homepageUrl;

    /**
     * Boxed and nullable, so callers have three cases to handle: true, false and absent.
     */
    public final @Nullable
    Boolean isOutOfScopeHotel;

    public final @Nullable
    Checkin checkin;

    public final @Nullable
    Address address;

    public final @Nullable
    ThumbImage thumbImage;

    /**
     * Separate class from coordinate even though both hold latitude and longitude. Nothing here
     * derives one from the other, and an equals between the two types is always false.
     */
    public final @Nullable
    ChinaCoordinate chinaCoordinate;

    public final @Nullable
    Coordinate coordinate;

    /**
     * Required list; an empty list means the hotel has no gallery images in the response.
     */
    public final @NonNull
    List<GalleryImage> galleryImages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, ctyhocn and galleryImages, in that order, and stores all the other values
     * as given.
     */
    public Hotel(@NonNull String __typename, @NonNull String ctyhocn, @Nullable String name,
        @Nullable String shortDesc, @Nullable String brandCode, @Nullable String phoneNumber,
        @Nullable Double gmtHours, @Nullable String resortFeeText, @Nullable String homepageUrl,
        @Nullable Boolean isOutOfScopeHotel, @Nullable Checkin checkin, @Nullable Address address,
        @Nullable ThumbImage thumbImage, @Nullable ChinaCoordinate chinaCoordinate,
        @Nullable Coordinate coordinate, @NonNull List<GalleryImage> galleryImages) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctyhocn = Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      this.name = name;
      this.shortDesc = shortDesc;
      this.brandCode = brandCode;
      this.phoneNumber = phoneNumber;
      this.gmtHours = gmtHours;
      this.resortFeeText = resortFeeText;
      this.homepageUrl = homepageUrl;
      this.isOutOfScopeHotel = isOutOfScopeHotel;
      this.checkin = checkin;
      this.address = address;
      this.thumbImage = thumbImage;
      this.chinaCoordinate = chinaCoordinate;
      this.coordinate = coordinate;
      this.galleryImages = Utils.checkNotNull(galleryImages, "galleryImages == null");
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @NonNull
    String ctyhocn() {
      return this.ctyhocn;
    }

    public @Nullable
    String name() {
      return this.name;
    }

    public @Nullable
    String shortDesc() {
      return this.shortDesc;
    }

    public @Nullable
    String brandCode() {
      return this.brandCode;
    }

    public @Nullable
    String phoneNumber() {
      return this.phoneNumber;
    }

    public @Nullable
    Double gmtHours() {
      return this.gmtHours;
    }

    public @Nullable
    String resortFeeText() {
      return this.resortFeeText;
    }

    public @Nullable
    String homepageUrl() {
      return this.homepageUrl;
    }

    public @Nullable
    Boolean isOutOfScopeHotel() {
      return this.isOutOfScopeHotel;
    }

    public @Nullable
    Checkin checkin() {
      return this.checkin;
    }

    public @Nullable
    Address address() {
      return this.address;
    }

    public @Nullable
    ThumbImage thumbImage() {
      return this.thumbImage;
    }

    public @Nullable
    ChinaCoordinate chinaCoordinate() {
      return this.chinaCoordinate;
    }

    public @Nullable
    Coordinate coordinate() {
      return this.coordinate;
    }

    public @NonNull
    List<GalleryImage> galleryImages() {
      return this.galleryImages;
    }

    /**
     * Writes the sixteen fields in array order. The five nested objects each pass through their
     * own marshaller, or as null when absent, and the gallery list is written last.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctyhocn);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], shortDesc);
          writer.writeString($responseFields[4], brandCode);
          writer.writeString($responseFields[5], phoneNumber);
          writer.writeDouble($responseFields[6], gmtHours);
          writer.writeString($responseFields[7], resortFeeText);
          writer.writeString($responseFields[8], homepageUrl);
          writer.writeBoolean($responseFields[9], isOutOfScopeHotel);
          writer.writeObject($responseFields[10], checkin != null ? checkin.marshaller() : null);
          writer.writeObject($responseFields[11], address != null ? address.marshaller() : null);
          writer.writeObject($responseFields[12], thumbImage != null ? thumbImage.marshaller() : null);
          writer.writeObject($responseFields[13], chinaCoordinate != null ? chinaCoordinate.marshaller() : null);
          writer.writeObject($responseFields[14], coordinate != null ? coordinate.marshaller() : null);
          // Each gallery element must be a non-null GalleryImage for the cast and the marshaller()
          // call to succeed; elements are written in list order.
          writer.writeList($responseFields[15], galleryImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PastStaysQuery.GalleryImage) $item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Includes every field and the nested objects' own cached strings; it is built once and then
     * reused.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hotel{"
          + "__typename=" + __typename + ", "
          + "ctyhocn=" + ctyhocn + ", "
          + "name=" + name + ", "
          + "shortDesc=" + shortDesc + ", "
          + "brandCode=" + brandCode + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "gmtHours=" + gmtHours + ", "
          + "resortFeeText=" + resortFeeText + ", "
          + "homepageUrl=" + homepageUrl + ", "
          + "isOutOfScopeHotel=" + isOutOfScopeHotel + ", "
          + "checkin=" + checkin + ", "
          + "address=" + address + ", "
          + "thumbImage=" + thumbImage + ", "
          + "chinaCoordinate=" + chinaCoordinate + ", "
          + "coordinate=" + coordinate + ", "
          + "galleryImages=" + galleryImages
        + "}";
      }
      return $toString;
    }

    /**
     * gmtHours uses Double.equals, so NaN matches NaN there. The nested objects and the gallery
     * list compare through their own equals, so the whole hotel subtree must match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Hotel) {
        PastStaysQuery.Hotel that = (PastStaysQuery.Hotel) o;
        return this.__typename.equals(that.__typename)
         && this.ctyhocn.equals(that.ctyhocn)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.shortDesc == null ? that.shortDesc == null : this.shortDesc.equals(that.shortDesc))
         && (this.brandCode == null ? that.brandCode == null : this.brandCode.equals(that.brandCode))
         && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber))
         && (this.gmtHours == null ? that.gmtHours == null : this.gmtHours.equals(that.gmtHours))
         && (this.resortFeeText == null ? that.resortFeeText == null : this.resortFeeText.equals(that.resortFeeText))
         && (this.homepageUrl == null ? that.homepageUrl == null : this.homepageUrl.equals(that.homepageUrl))
         && (this.isOutOfScopeHotel == null ? that.isOutOfScopeHotel == null : this.isOutOfScopeHotel.equals(that.isOutOfScopeHotel))
         && (this.checkin == null ? that.checkin == null : this.checkin.equals(that.checkin))
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.thumbImage == null ? that.thumbImage == null : this.thumbImage.equals(that.thumbImage))
         && (this.chinaCoordinate == null ? that.chinaCoordinate == null : this.chinaCoordinate.equals(that.chinaCoordinate))
         && (this.coordinate == null ? that.coordinate == null : this.coordinate.equals(that.coordinate))
         && this.galleryImages.equals(that.galleryImages);
      }
      return false;
    }

    /**
     * Folds in all sixteen fields. Double.hashCode xors the two halves of the bit pattern, so, for
     * example, 8.0 and -8.0 give different contributions for gmtHours.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= ctyhocn.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (shortDesc == null) ? 0 : shortDesc.hashCode();
        h *= 1000003;
        h ^= (brandCode == null) ? 0 : brandCode.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (gmtHours == null) ? 0 : gmtHours.hashCode();
        h *= 1000003;
        h ^= (resortFeeText == null) ? 0 : resortFeeText.hashCode();
        h *= 1000003;
        h ^= (homepageUrl == null) ? 0 : homepageUrl.hashCode();
        h *= 1000003;
        h ^= (isOutOfScopeHotel == null) ? 0 : isOutOfScopeHotel.hashCode();
        h *= 1000003;
        h ^= (checkin == null) ? 0 : checkin.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (thumbImage == null) ? 0 : thumbImage.hashCode();
        h *= 1000003;
        h ^= (chinaCoordinate == null) ? 0 : chinaCoordinate.hashCode();
        h *= 1000003;
        h ^= (coordinate == null) ? 0 : coordinate.hashCode();
        h *= 1000003;
        h ^= galleryImages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested hotel type and reuses them for every hotel read through this
     * instance.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Hotel> {
      public final PastStaysQuery.Checkin.Mapper checkinFieldMapper = new PastStaysQuery.Checkin.Mapper();

      public final PastStaysQuery.Address.Mapper addressFieldMapper = new PastStaysQuery.Address.Mapper();

      public final PastStaysQuery.ThumbImage.Mapper thumbImageFieldMapper = new PastStaysQuery.ThumbImage.Mapper();

      public final PastStaysQuery.ChinaCoordinate.Mapper chinaCoordinateFieldMapper = new PastStaysQuery.ChinaCoordinate.Mapper();

      public final PastStaysQuery.Coordinate.Mapper coordinateFieldMapper = new PastStaysQuery.Coordinate.Mapper();

      public final PastStaysQuery.GalleryImage.Mapper galleryImageFieldMapper = new PastStaysQuery.GalleryImage.Mapper();

      /**
       * Reads the scalars first, then the five nested objects, then the gallery list, all by
       * index. Each nested object is decoded by the mapper of its own class through an anonymous
       * ObjectReader.
       */
      @Override
      public PastStaysQuery.Hotel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctyhocn = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String shortDesc = reader.readString($responseFields[3]);
        final String brandCode = reader.readString($responseFields[4]);
        final String phoneNumber = reader.readString($responseFields[5]);
        final Double gmtHours = reader.readDouble($responseFields[6]);
        final String resortFeeText = reader.readString($responseFields[7]);
        final String homepageUrl = reader.readString($responseFields[8]);
        final Boolean isOutOfScopeHotel = reader.readBoolean($responseFields[9]);
        final Checkin checkin = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Checkin>() {
          @Override
          public PastStaysQuery.Checkin read(ResponseReader reader) {
            return checkinFieldMapper.map(reader);
          }
        });
        final Address address = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Address>() {
          @Override
          public PastStaysQuery.Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final ThumbImage thumbImage = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<ThumbImage>() {
          @Override
          public PastStaysQuery.ThumbImage read(ResponseReader reader) {
            return thumbImageFieldMapper.map(reader);
          }
        });
        final ChinaCoordinate chinaCoordinate = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<ChinaCoordinate>() {
          @Override
          public PastStaysQuery.ChinaCoordinate read(ResponseReader reader) {
            return chinaCoordinateFieldMapper.map(reader);
          }
        });
        final Coordinate coordinate = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public PastStaysQuery.Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        // Each gallery element is read as an object and decoded by the shared GalleryImage mapper,
        // keeping response order.
        final List<GalleryImage> galleryImages = reader.readList($responseFields[15], new ResponseReader.ListReader<GalleryImage>() {
          @Override
          public PastStaysQuery.GalleryImage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PastStaysQuery.GalleryImage>() {
              @Override
              public PastStaysQuery.GalleryImage read(ResponseReader reader) {
                return galleryImageFieldMapper.map(reader);
              }
            });
          }
        });
        // ctyhocn and galleryImages must be non-null at this point, or the constructor throws
        // NullPointerException.
        return new PastStaysQuery.Hotel(__typename, ctyhocn, name, shortDesc, brandCode, phoneNumber, gmtHours, resortFeeText, homepageUrl, isOutOfScopeHotel, checkin, address, thumbImage, chinaCoordinate, coordinate, galleryImages);
      }
    }
  }

  /**
   * Check-in and check-out times of the hotel, kept as raw strings; no time parsing takes place
   * here.
   */
  public static class Checkin {
    /**
     * Three entries: __typename first, then the two optional time strings.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkinTime", "checkinTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkoutTime", "checkoutTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    String checkinTime;

    public final @Nullable
    String checkoutTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects only a null __typename; either time may be null.
     */
    public Checkin(@NonNull String __typename, @Nullable String checkinTime,
        @Nullable String checkoutTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkinTime = checkinTime;
      this.checkoutTime = checkoutTime;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    String checkinTime() {
      return this.checkinTime;
    }

    public @Nullable
    String checkoutTime() {
      return this.checkoutTime;
    }

    /**
     * Writes the three strings in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], checkinTime);
          writer.writeString($responseFields[2], checkoutTime);
        }
      };
    }

    /**
     * Cached on the first call; null times render as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Checkin{"
          + "__typename=" + __typename + ", "
          + "checkinTime=" + checkinTime + ", "
          + "checkoutTime=" + checkoutTime
        + "}";
      }
      return $toString;
    }

    /**
     * Each time compares with null matching only null; for example, two Checkins with both times
     * null and the same type name are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Checkin) {
        PastStaysQuery.Checkin that = (PastStaysQuery.Checkin) o;
        return this.__typename.equals(that.__typename)
         && (this.checkinTime == null ? that.checkinTime == null : this.checkinTime.equals(that.checkinTime))
         && (this.checkoutTime == null ? that.checkoutTime == null : this.checkoutTime.equals(that.checkoutTime));
      }
      return false;
    }

    /**
     * With both times null and t the type name's hash, the result is (1000003 xor t) * 1000003 *
     * 1000003, with int wraparound.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (checkinTime == null) ? 0 : checkinTime.hashCode();
        h *= 1000003;
        h ^= (checkoutTime == null) ? 0 : checkoutTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings by index and builds the Checkin.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Checkin> {
      @Override
      public PastStaysQuery.Checkin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String checkinTime = reader.readString($responseFields[1]);
        final String checkoutTime = reader.readString($responseFields[2]);
        return new PastStaysQuery.Checkin(__typename, checkinTime, checkoutTime);
      }
    }
  }

  /**
   * Postal address of the hotel as six optional strings next to the required type name.
   */
  public static class Address {
    /**
     * Seven entries. Every entry after __typename is a nullable string, so the mapper reads them
     * all with readString, by index.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    String addressLine1;

    public final @Nullable
    String addressLine2;

    public final @Nullable
    String city;

    public final @Nullable
    String state;

    public final @Nullable
    String country;

    public final @Nullable
    String postalCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; an address with all six parts null is accepted.
     */
    public Address(@NonNull String __typename, @Nullable String addressLine1,
        @Nullable String addressLine2, @Nullable String city, @Nullable String state,
        @Nullable String country, @Nullable String postalCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.city = city;
      this.state = state;
      this.country = country;
      this.postalCode = postalCode;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    String addressLine1() {
      return this.addressLine1;
    }

    public @Nullable
    String addressLine2() {
      return this.addressLine2;
    }

    public @Nullable
    String city() {
      return this.city;
    }

    public @Nullable
    String state() {
      return this.state;
    }

    public @Nullable
    String country() {
      return this.country;
    }

    public @Nullable
    String postalCode() {
      return this.postalCode;
    }

    /**
     * Writes the seven strings in array order; missing parts are written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], addressLine1);
          writer.writeString($responseFields[2], addressLine2);
          writer.writeString($responseFields[3], city);
          writer.writeString($responseFields[4], state);
          writer.writeString($responseFields[5], country);
          writer.writeString($responseFields[6], postalCode);
        }
      };
    }

    /**
     * Renders the parts in declaration order, from addressLine1 through postalCode.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "country=" + country + ", "
          + "postalCode=" + postalCode
        + "}";
      }
      return $toString;
    }

    /**
     * All seven fields must match for equality, each nullable part matching null only with null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Address) {
        PastStaysQuery.Address that = (PastStaysQuery.Address) o;
        return this.__typename.equals(that.__typename)
         && (this.addressLine1 == null ? that.addressLine1 == null : this.addressLine1.equals(that.addressLine1))
         && (this.addressLine2 == null ? that.addressLine2 == null : this.addressLine2.equals(that.addressLine2))
         && (this.city == null ? that.city == null : this.city.equals(that.city))
         && (this.state == null ? that.state == null : this.state.equals(that.state))
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.postalCode == null ? that.postalCode == null : this.postalCode.equals(that.postalCode));
      }
      return false;
    }

    /**
     * Folds in the seven fields in order; a null part contributes 0 after its multiply step, so
     * swapping city and state values changes the hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads seven strings by index and builds the Address.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Address> {
      @Override
      public PastStaysQuery.Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressLine1 = reader.readString($responseFields[1]);
        final String addressLine2 = reader.readString($responseFields[2]);
        final String city = reader.readString($responseFields[3]);
        final String state = reader.readString($responseFields[4]);
        final String country = reader.readString($responseFields[5]);
        final String postalCode = reader.readString($responseFields[6]);
        return new PastStaysQuery.Address(__typename, addressLine1, addressLine2, city, state, country, postalCode);
      }
    }
  }

  /**
   * Thumbnail image reference holding a single optional hiResSrc string. It has the same shape as
   * GalleryImage but is a separate class, so a ThumbImage never equals a GalleryImage.
   */
  public static class ThumbImage {
    /**
     * Two entries: index 0 is __typename and index 1 is hiResSrc.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; hiResSrc may be null.
     */
    public ThumbImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    String hiResSrc() {
      return this.hiResSrc;
    }

    /**
     * Writes the type name and then hiResSrc.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hiResSrc);
        }
      };
    }

    /**
     * Cached on the first call and reused.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ThumbImage{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc
        + "}";
      }
      return $toString;
    }

    /**
     * Equal to another ThumbImage with the same type name and the same hiResSrc, or with both
     * hiResSrc values null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.ThumbImage) {
        PastStaysQuery.ThumbImage that = (PastStaysQuery.ThumbImage) o;
        return this.__typename.equals(that.__typename)
         && (this.hiResSrc == null ? that.hiResSrc == null : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * With a null hiResSrc, this gives (1000003 xor t) * 1000003 for type name hash t.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings by index and builds the ThumbImage.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.ThumbImage> {
      @Override
      public PastStaysQuery.ThumbImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new PastStaysQuery.ThumbImage(__typename, hiResSrc);
      }
    }
  }

  /**
   * Latitude and longitude pair requested under chinaCoordinate, both optional Doubles.
   */
  public static class ChinaCoordinate {
    /**
     * Three entries; the two coordinates are forDouble entries, read with readDouble.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    Double latitude;

    public final @Nullable
    Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; either coordinate may be null on its own.
     */
    public ChinaCoordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    Double latitude() {
      return this.latitude;
    }

    public @Nullable
    Double longitude() {
      return this.longitude;
    }

    /**
     * Writes both coordinates with writeDouble, and a null coordinate as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    /**
     * For example, latitude 31.2 and longitude null render as latitude=31.2, longitude=null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChinaCoordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
        + "}";
      }
      return $toString;
    }

    /**
     * Uses Double.equals for each coordinate, so 0.0 and -0.0 differ and NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.ChinaCoordinate) {
        PastStaysQuery.ChinaCoordinate that = (PastStaysQuery.ChinaCoordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Each coordinate's Double.hashCode is folded in after a multiply by 1000003, in
     * latitude-then-longitude order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and the two Doubles by index and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.ChinaCoordinate> {
      @Override
      public PastStaysQuery.ChinaCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new PastStaysQuery.ChinaCoordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * Latitude and longitude pair requested under coordinate. It has the same shape as
   * ChinaCoordinate but a separate class, so values of the two types never compare equal.
   */
  public static class Coordinate {
    /**
     * Three entries, matching ChinaCoordinate's layout index for index.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    Double latitude;

    public final @Nullable
    Double longitude;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; either coordinate may be null.
     */
    public Coordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    Double latitude() {
      return this.latitude;
    }

    public @Nullable
    Double longitude() {
      return this.longitude;
    }

    /**
     * Writes the two Doubles in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], latitude);
          writer.writeDouble($responseFields[2], longitude);
        }
      };
    }

    /**
     * Cached on the first call; both coordinates appear even when null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude
        + "}";
      }
      return $toString;
    }

    /**
     * Compares the coordinates with Double.equals after matching the type name.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.Coordinate) {
        PastStaysQuery.Coordinate that = (PastStaysQuery.Coordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Swapping latitude and longitude values changes the result, because each field sits at its
     * own multiply step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two coordinates with readDouble by index and builds the Coordinate.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.Coordinate> {
      @Override
      public PastStaysQuery.Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new PastStaysQuery.Coordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * One gallery image reference with an optional hiResSrc string; Hotel holds a required list of
   * these.
   */
  public static class GalleryImage {
    /**
     * Two entries: index 0 is __typename and index 1 is hiResSrc.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull
    String __typename;

    public final @Nullable
    String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; hiResSrc may be null.
     */
    public GalleryImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    public @NonNull
    String __typename() {
      return this.__typename;
    }

    public @Nullable
    String hiResSrc() {
      return this.hiResSrc;
    }

    /**
     * Writes the type name and then hiResSrc; Hotel's marshaller calls this once per list element.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hiResSrc);
        }
      };
    }

    /**
     * Cached on the first call and reused for later calls.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GalleryImage{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc
        + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another GalleryImage; a ThumbImage with identical values is not equal because
     * the instanceof check fails.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PastStaysQuery.GalleryImage) {
        PastStaysQuery.GalleryImage that = (PastStaysQuery.GalleryImage) o;
        return this.__typename.equals(that.__typename)
         && (this.hiResSrc == null ? that.hiResSrc == null : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * For a null hiResSrc and type name hash t, the result is (1000003 xor t) * 1000003, with int
     * wraparound.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hiResSrc == null) ? 0 : hiResSrc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings by index; Hotel.Mapper reuses one instance of this mapper for every
     * gallery element.
     */
    public static final class Mapper implements ResponseFieldMapper<PastStaysQuery.GalleryImage> {
      @Override
      public PastStaysQuery.GalleryImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new PastStaysQuery.GalleryImage(__typename, hiResSrc);
      }
    }
  }
}
