/*
 * Describes one GraphQL query for a guest's cancelled stays, from the request body sent to the
 * server to the immutable objects built from the reply. A caller builds the query from a guest id
 * and a start date, either through the constructor or through Builder, and those two values become
 * the only variables. The library reads the fixed query text and the Variables marshaller to
 * compose the request. On reply, parse hands the JSON to Data.Mapper, which walks down through
 * GuestStay, Cost, Hotel and the smaller nested mappers, so the result is one tree of read-only
 * objects. Each class keeps a static $responseFields array that its Mapper reads from and its
 * marshaller writes to, position by position.
 */
package cn.syvizo.android.hhonors.core.graphql.stays;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;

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
 * The three type parameters of Query are Data, Data and Variables, so the parsed data and the
 * wrapped data are the same type and wrapData has nothing to convert. One instance holds exactly
 * one Variables object, fixed at construction.
 */
public final class CancelledStaysQuery implements Query<CancelledStaysQuery.Data, CancelledStaysQuery.Data, CancelledStaysQuery.Variables> {
  /**
   * An opaque identifier for this operation, returned unchanged by operationId(). The request
   * composer uses it when persisted queries are switched on. Its value must stay paired with
   * QUERY_DOCUMENT, so change both together or neither.
   */
  public static final String OPERATION_ID = "8c977a9549e54955e03a1e28da0f10a1efced8c5ebfd06f8cd175c08f810de45";

  /**
   * The language, the status list and the sort order are literals inside the text. Only guestId
   * and startDate can vary from call to call. Every selected object also asks for __typename,
   * because each constructor below rejects a null type name. minify shrinks the whitespace once,
   * when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query CancelledStays($guestId: BigInt!, $startDate: String!) {\n"
          + "  guestStays(guestId: $guestId, language: \"zh-CN\", startDate: $startDate, stayStatuses: [cancelled], sortOrder: desc) {\n"
          + "    __typename\n"
          + "    stayId\n"
          + "    cxlNumber\n"
          + "    gnrNumber\n"
          + "    confNumber\n"
          + "    arrivalDate\n"
          + "    departureDate\n"
          + "    noShowIndicator\n"
          + "    cost {\n"
          + "      __typename\n"
          + "      amountAfterTax\n"
          + "      amountAfterTaxFmt\n"
          + "      currencyCode\n"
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
   * A single shared instance whose name() returns the operation name written after the query
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelledStays";
    }
  };

  /**
   * Created once in the constructor and returned as the same object by every variables() call, so
   * the request always carries the values given at construction.
   */
  private final CancelledStaysQuery.Variables variables;

  /**
   * Both arguments are required. The checks run before Variables is built, so a null argument
   * leaves no half-made query behind.
   */
  public CancelledStaysQuery(@NonNull Long guestId, @NonNull String startDate) {
    // Utils.checkNotNull throws on null, using the given text as the message.
    Utils.checkNotNull(guestId, "guestId == null");
    Utils.checkNotNull(startDate, "startDate == null");
    variables = new CancelledStaysQuery.Variables(guestId, startDate);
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
   * Returns its argument unchanged, because Data is both the parsed type and the type handed back
   * to callers.
   */
  @Override
  public CancelledStaysQuery.Data wrapData(CancelledStaysQuery.Data data) {
    return data;
  }

  @Override
  public CancelledStaysQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new mapper on each call. That mapper then reuses one GuestStay.Mapper for every stay
   * in the list.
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
   * Defaults to sending the full query text and not trying persisted queries, with the default
   * scalar adapters.
   */
  @NonNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Hands all three choices straight to the composer. With autoPersistQueries true the composer
   * can send OPERATION_ID, and withQueryDocument decides whether the text goes along too.
   */
  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same defaults as the no-argument form: no persisted queries, query text included. Only the
   * scalar adapters are supplied by the caller, and these decide how the BigInt guestId is
   * written.
   */
  @NonNull
  @Override
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here. The parser reads the JSON from source and turns the data
   * section into Data through responseFieldMapper(), using the adapters given for custom scalars.
   */
  @NonNull
  @Override
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * With ScalarTypeAdapters.DEFAULT, the BIGINT fields only map correctly if the default adapter
   * yields Long, because the mappers cast those values to Long.
   */
  @NonNull
  @Override
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them. The
   * ByteString itself is not consumed.
   */
  @NonNull
  @Override
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Chains ByteString to Buffer to the stream-based parse, using the default scalar adapters.
   */
  @NonNull
  @Override
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns an empty Builder. Both setters must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two operation variables twice: as typed fields for callers and the marshaller, and
   * in valueMap, keyed by the variable names in QUERY_DOCUMENT, for the library.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap, so it iterates in insertion order: guestId first, then startDate. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NonNull
    private final Long guestId;

    @NonNull
    private final String startDate;

    /**
     * Stores each value in its typed field and puts the same object into valueMap under its
     * variable name. The key strings must match the $guestId and $startDate names in the query
     * text.
     */
    public Variables(@NonNull Long guestId, @NonNull String startDate) {
      this.guestId = guestId;
      this.startDate = startDate;
      this.valueMap.put("guestId", guestId);
      this.valueMap.put("startDate", startDate);
    }

    @NonNull
    public Long guestId() {
      return guestId;
    }

    @NonNull
    public String startDate() {
      return startDate;
    }

    /**
     * Wraps the live map in a read-only view. Callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables into the request body. Each call returns a new marshaller reading the
     * same final fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // guestId goes through the scalar adapter registered for CustomType.BIGINT, not as a
          // plain JSON number. startDate is written as an ordinary string.
          writer.writeCustom("guestId", CustomType.BIGINT, guestId);
          writer.writeString("startDate", startDate);
        }
      };
    }
  }

  /**
   * The root of the result: the single guestStays list selected by the query. An empty list is a
   * valid value, but null is rejected.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry stands for the guestStays field with the arguments it was requested with.
     * Entries whose kind is Variable point to a variable name in Variables.valueMap, while the
     * others are literal values. Index 0 is the position that both the Mapper and the marshaller
     * use.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forList("guestStays", "guestStays", new UnmodifiableMapBuilder<String, Object>(5)
          .put("guestId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "guestId")
          .build())
          .put("language", "zh-CN")
          .put("startDate", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "startDate")
          .build())
          .put("stayStatuses", "[cancelled]")
          .put("sortOrder", "desc")
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds the cached hash. It is only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored, so a reader that sees true also sees the stored
     * hash, both fields being volatile.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Built on the first toString() call and returned from then on. The cached text reflects
     * guestStays as it looked at that first call.
     */
    private transient volatile String $toString;

    @NonNull
    public final List<GuestStay> guestStays;

    /**
     * Stores the list reference as given.
     */
    public Data(@NonNull List<GuestStay> guestStays) {
      this.guestStays = Utils.checkNotNull(guestStays, "guestStays == null");
    }

    @NonNull
    public List<GuestStay> guestStays() {
      return this.guestStays;
    }

    /**
     * Writes this object back out in response form. Entries go out in list order, and each stay
     * writes its own fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer loops over the guestStays field instead of its items argument. Both
          // are the same list, because guestStays is also the value handed to writeList.
          writer.writeList($responseFields[0], guestStays, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GuestStay $item : guestStays) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The text is built on the first call and cached in $toString. Later calls skip the list's own
     * toString.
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
     * Two Data objects are equal when their lists are equal element by element, which uses
     * GuestStay.equals. Class is checked with instanceof, so an object of a subclass can also
     * match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.guestStays.equals(that.guestStays);
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the list hash. For an empty list,
     * List.hashCode is 1, so the result is 1000003 ^ 1 = 1000002. The value is computed once and
     * then read from the cache.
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
     * Turns the root of the response into Data. It owns one GuestStay.Mapper, shared by every
     * element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Public and final. Since it has no state of its own, sharing it across list items causes no
       * cross-talk.
       */
      public final GuestStay.Mapper guestStayFieldMapper = new GuestStay.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The outer reader walks the array and the item reader opens each element as an object.
        // The shared GuestStay.Mapper then reads that element's fields, so the result keeps the
        // server's order.
        final List<GuestStay> guestStays = reader.readList($responseFields[0], new ResponseReader.ListReader<GuestStay>() {
          @Override
          public GuestStay read(final ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<GuestStay>() {
              @Override
              public GuestStay read(ResponseReader reader) {
                return guestStayFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list from the reader makes this constructor throw, because guestStays is declared
        // non-optional.
        return new Data(guestStays);
      }
    }
  }

  /**
   * One stay. Apart from __typename, every field is optional and may be null, including the nested
   * cost and hotel objects.
   */
  public static class GuestStay {
    /**
     * Positions 0 to 9 line up with the constructor parameters. Entries 1 and 3 must stay
     * forCustomType, because the Mapper and marshaller cast them to CustomTypeField. The hotel
     * entry carries the same literal filter argument as the query text.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("stayId", "stayId", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("cxlNumber", "cxlNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("gnrNumber", "gnrNumber", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("confNumber", "confNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("arrivalDate", "arrivalDate", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("departureDate", "departureDate", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("noShowIndicator", "noShowIndicator", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("cost", "cost", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(1)
          .put("filter", new UnmodifiableMapBuilder<String, Object>(1)
              .put("include_no_content", "true")
              .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The cached hash, valid only once the flag below is set.
     */
    private transient volatile int $hashCode;

    /**
     * Stays false until hashCode() has run once.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Built on the first toString() call and reused afterwards. The fields are final, so the
     * cached text never goes stale.
     */
    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final Long stayId;

    @Nullable
    public final String cxlNumber;

    @Nullable
    public final Long gnrNumber;

    @Nullable
    public final String confNumber;

    @Nullable
    public final String arrivalDate;

    @Nullable
    public final String departureDate;

    @Nullable
    public final Boolean noShowIndicator;

    @Nullable
    public final Cost cost;

    @Nullable
    public final Hotel hotel;

    /**
     * Only __typename is checked. Every other argument may be null, and the nested objects are
     * stored by reference.
     */
    public GuestStay(@NonNull String __typename, @Nullable Long stayId,
        @Nullable String cxlNumber, @Nullable Long gnrNumber, @Nullable String confNumber,
        @Nullable String arrivalDate, @Nullable String departureDate,
        @Nullable Boolean noShowIndicator, @Nullable Cost cost, @Nullable Hotel hotel) {
      // A reply that leaves out __typename makes construction throw here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stayId = stayId;
      this.cxlNumber = cxlNumber;
      this.gnrNumber = gnrNumber;
      this.confNumber = confNumber;
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.noShowIndicator = noShowIndicator;
      this.cost = cost;
      this.hotel = hotel;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Long stayId() {
      return this.stayId;
    }

    @Nullable
    public String cxlNumber() {
      return this.cxlNumber;
    }

    @Nullable
    public Long gnrNumber() {
      return this.gnrNumber;
    }

    @Nullable
    public String confNumber() {
      return this.confNumber;
    }

    @Nullable
    public String arrivalDate() {
      return this.arrivalDate;
    }

    @Nullable
    public String departureDate() {
      return this.departureDate;
    }

    @Nullable
    public Boolean noShowIndicator() {
      return this.noShowIndicator;
    }

    @Nullable
    public Cost cost() {
      return this.cost;
    }

    @Nullable
    public Hotel hotel() {
      return this.hotel;
    }

    /**
     * Writes all ten fields at the positions of $responseFields. A null nested object is written
     * as null instead of calling a marshaller on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // This cast only works because entry 1 was built with forCustomType. The value goes
          // through the BIGINT adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], stayId);
          writer.writeString($responseFields[2], cxlNumber);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], gnrNumber);
          writer.writeString($responseFields[4], confNumber);
          writer.writeString($responseFields[5], arrivalDate);
          writer.writeString($responseFields[6], departureDate);
          writer.writeBoolean($responseFields[7], noShowIndicator);
          // Checks for null before asking cost for its marshaller. Without the check, a stay
          // without cost would throw during writing.
          writer.writeObject($responseFields[8], cost != null ? cost.marshaller() : null);
          writer.writeObject($responseFields[9], hotel != null ? hotel.marshaller() : null);
        }
      };
    }

    /**
     * Joins every field, with nested objects shown through their own cached toString. A null field
     * prints as the word null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuestStay{"
          + "__typename=" + __typename + ", "
          + "stayId=" + stayId + ", "
          + "cxlNumber=" + cxlNumber + ", "
          + "gnrNumber=" + gnrNumber + ", "
          + "confNumber=" + confNumber + ", "
          + "arrivalDate=" + arrivalDate + ", "
          + "departureDate=" + departureDate + ", "
          + "noShowIndicator=" + noShowIndicator + ", "
          + "cost=" + cost + ", "
          + "hotel=" + hotel
          + "}";
      }
      return $toString;
    }

    /**
     * Compares field by field in declaration order, and stops at the first mismatch. For each
     * optional field, two nulls count as equal, while null against any value does not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GuestStay) {
        GuestStay that = (GuestStay) o;
        return this.__typename.equals(that.__typename)
         && (this.stayId == null ? that.stayId == null : this.stayId.equals(that.stayId))
         && (this.cxlNumber == null ? that.cxlNumber == null : this.cxlNumber.equals(that.cxlNumber))
         && (this.gnrNumber == null ? that.gnrNumber == null : this.gnrNumber.equals(that.gnrNumber))
         && (this.confNumber == null ? that.confNumber == null : this.confNumber.equals(that.confNumber))
         && (this.arrivalDate == null ? that.arrivalDate == null : this.arrivalDate.equals(that.arrivalDate))
         && (this.departureDate == null ? that.departureDate == null : this.departureDate.equals(that.departureDate))
         && (this.noShowIndicator == null ? that.noShowIndicator == null : this.noShowIndicator.equals(that.noShowIndicator))
         && (this.cost == null ? that.cost == null : this.cost.equals(that.cost))
         && (this.hotel == null ? that.hotel == null : this.hotel.equals(that.hotel));
      }
      return false;
    }

    /**
     * Folds each field in turn: multiply by 1000003, then XOR in the field's hash, or 0 when the
     * field is null. Overflow wraps in int arithmetic. The order matters, so two stays with values
     * in swapped fields still get different hashes.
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
        h ^= (cxlNumber == null) ? 0 : cxlNumber.hashCode();
        h *= 1000003;
        h ^= (gnrNumber == null) ? 0 : gnrNumber.hashCode();
        h *= 1000003;
        h ^= (confNumber == null) ? 0 : confNumber.hashCode();
        h *= 1000003;
        h ^= (arrivalDate == null) ? 0 : arrivalDate.hashCode();
        h *= 1000003;
        h ^= (departureDate == null) ? 0 : departureDate.hashCode();
        h *= 1000003;
        h ^= (noShowIndicator == null) ? 0 : noShowIndicator.hashCode();
        h *= 1000003;
        h ^= (cost == null) ? 0 : cost.hashCode();
        h *= 1000003;
        h ^= (hotel == null) ? 0 : hotel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one stay object from the response. It reuses one Cost.Mapper and one Hotel.Mapper for
     * each stay it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<GuestStay> {
      public final Cost.Mapper costFieldMapper = new Cost.Mapper();

      public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

      /**
       * Reads each field by its $responseFields entry, then calls the constructor once with all
       * ten values.
       */
      @Override
      public GuestStay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the BIGINT adapter produced. The Long cast fails with
        // ClassCastException if that is some other type.
        final Long stayId = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String cxlNumber = reader.readString($responseFields[2]);
        final Long gnrNumber = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String confNumber = reader.readString($responseFields[4]);
        final String arrivalDate = reader.readString($responseFields[5]);
        final String departureDate = reader.readString($responseFields[6]);
        final Boolean noShowIndicator = reader.readBoolean($responseFields[7]);
        // readObject only calls the inner reader when a cost object is present. A missing or null
        // cost stays null.
        final Cost cost = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Cost>() {
          @Override
          public Cost read(ResponseReader reader) {
            return costFieldMapper.map(reader);
          }
        });
        final Hotel hotel = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Hotel>() {
          @Override
          public Hotel read(ResponseReader reader) {
            return hotelFieldMapper.map(reader);
          }
        });
        // Only __typename is checked here. An absent optional field simply arrives as null.
        return new GuestStay(__typename, stayId, cxlNumber, gnrNumber, confNumber, arrivalDate, departureDate, noShowIndicator, cost, hotel);
      }
    }
  }

  /**
   * Price information for one stay: a numeric amount, its formatted text and a currency code, each
   * optional.
   */
  public static class Cost {
    /**
     * The order of these four entries must match both the reads in Mapper and the writes in
     * marshaller().
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("amountAfterTaxFmt", "amountAfterTaxFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Built once on the first toString() call and reused.
     */
    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final Double amountAfterTax;

    @Nullable
    public final String amountAfterTaxFmt;

    @Nullable
    public final String currencyCode;

    /**
     * Requires a non-null __typename. The price fields are stored as given, and null means the
     * server sent none.
     */
    public Cost(@NonNull String __typename, @Nullable Double amountAfterTax,
        @Nullable String amountAfterTaxFmt, @Nullable String currencyCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amountAfterTax = amountAfterTax;
      this.amountAfterTaxFmt = amountAfterTaxFmt;
      this.currencyCode = currencyCode;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double amountAfterTax() {
      return this.amountAfterTax;
    }

    @Nullable
    public String amountAfterTaxFmt() {
      return this.amountAfterTaxFmt;
    }

    @Nullable
    public String currencyCode() {
      return this.currencyCode;
    }

    /**
     * Writes the four fields in $responseFields order, using writeDouble for the numeric amount.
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
     * Compares amountAfterTax with Double.equals. So two NaN amounts count as equal, while 0.0 and
     * -0.0 do not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Cost) {
        Cost that = (Cost) o;
        return this.__typename.equals(that.__typename)
         && (this.amountAfterTax == null ? that.amountAfterTax == null : this.amountAfterTax.equals(that.amountAfterTax))
         && (this.amountAfterTaxFmt == null ? that.amountAfterTaxFmt == null : this.amountAfterTaxFmt.equals(that.amountAfterTaxFmt))
         && (this.currencyCode == null ? that.currencyCode == null : this.currencyCode.equals(that.currencyCode));
      }
      return false;
    }

    /**
     * Same fold as the other classes, over four fields. With __typename hash t and all others
     * null, the result is ((((1000003 ^ t) * 1000003) * 1000003) * 1000003), wrapping in int
     * arithmetic.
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
     * Has no nested objects, so it reads four scalars and builds a Cost directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Cost> {
      @Override
      public Cost map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amountAfterTax = reader.readDouble($responseFields[1]);
        final String amountAfterTaxFmt = reader.readString($responseFields[2]);
        final String currencyCode = reader.readString($responseFields[3]);
        return new Cost(__typename, amountAfterTax, amountAfterTaxFmt, currencyCode);
      }
    }
  }

  /**
   * The hotel of a stay. ctyhocn and galleryImages are required, and everything else may be null.
   * It nests five optional single objects and one required list.
   */
  public static class Hotel {
    /**
     * Entry 15 is a non-optional list, matching the non-null galleryImages field. Entries 10 to 14
     * are optional objects, each read by its own nested mapper.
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

    /**
     * The cached hash, read only when the flag is set.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Built once on the first toString() call and reused.
     */
    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @NonNull
    public final String ctyhocn;

    @Nullable
    public final String name;

    @Nullable
    public final String shortDesc;

    @Nullable
    public final String brandCode;

    @Nullable
    public final String phoneNumber;

    @Nullable
    public final Double gmtHours;

    @Nullable
    public final String resortFeeText;

    @Nullable
    public final String homepageUrl;

    @Nullable
    public final Boolean isOutOfScopeHotel;

    @Nullable
    public final Checkin checkin;

    @Nullable
    public final Address address;

    @Nullable
    public final ThumbImage thumbImage;

    @Nullable
    public final ChinaCoordinate chinaCoordinate;

    @Nullable
    public final Coordinate coordinate;

    @NonNull
    public final List<GalleryImage> galleryImages;

    /**
     * Three checks guard __typename, ctyhocn and galleryImages. A reply without any of them makes
     * construction throw, and the stay then cannot be mapped.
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
      // An empty gallery array passes this check. Only a null list is rejected.
      this.galleryImages = Utils.checkNotNull(galleryImages, "galleryImages == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String ctyhocn() {
      return this.ctyhocn;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String shortDesc() {
      return this.shortDesc;
    }

    @Nullable
    public String brandCode() {
      return this.brandCode;
    }

    @Nullable
    public String phoneNumber() {
      return this.phoneNumber;
    }

    @Nullable
    public Double gmtHours() {
      return this.gmtHours;
    }

    @Nullable
    public String resortFeeText() {
      return this.resortFeeText;
    }

    @Nullable
    public String homepageUrl() {
      return this.homepageUrl;
    }

    @Nullable
    public Boolean isOutOfScopeHotel() {
      return this.isOutOfScopeHotel;
    }

    @Nullable
    public Checkin checkin() {
      return this.checkin;
    }

    @Nullable
    public Address address() {
      return this.address;
    }

    @Nullable
    public ThumbImage thumbImage() {
      return this.thumbImage;
    }

    @Nullable
    public ChinaCoordinate chinaCoordinate() {
      return this.chinaCoordinate;
    }

    @Nullable
    public Coordinate coordinate() {
      return this.coordinate;
    }

    @NonNull
    public List<GalleryImage> galleryImages() {
      return this.galleryImages;
    }

    /**
     * Writes the sixteen fields in index order. Each optional nested object gets a null check
     * before its marshaller is asked for.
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
          // Each gallery image writes its own two fields. The loop uses the galleryImages field,
          // which is the same list passed to writeList.
          writer.writeList($responseFields[15], galleryImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GalleryImage $item : galleryImages) {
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
     * ctyhocn and galleryImages are compared directly because they cannot be null. The list
     * compares its GalleryImage elements in order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hotel) {
        Hotel that = (Hotel) o;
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
     * Folds all sixteen fields in declaration order. The two required fields, ctyhocn and
     * galleryImages, are hashed without a null check.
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
     * Owns one mapper per nested type. They are created with this Hotel.Mapper and reused for
     * every hotel it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      public final Checkin.Mapper checkinFieldMapper = new Checkin.Mapper();

      public final Address.Mapper addressFieldMapper = new Address.Mapper();

      public final ThumbImage.Mapper thumbImageFieldMapper = new ThumbImage.Mapper();

      public final ChinaCoordinate.Mapper chinaCoordinateFieldMapper = new ChinaCoordinate.Mapper();

      public final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

      public final GalleryImage.Mapper galleryImageFieldMapper = new GalleryImage.Mapper();

      /**
       * Reads scalars first, then each nested object, then the gallery list. Each value is taken
       * by its own $responseFields entry, so this call order does not matter for correctness.
       */
      @Override
      public Hotel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctyhocn = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String shortDesc = reader.readString($responseFields[3]);
        final String brandCode = reader.readString($responseFields[4]);
        final String phoneNumber = reader.readString($responseFields[5]);
        // gmtHours is read as a Double. A null here means the field was absent or null in the
        // reply.
        final Double gmtHours = reader.readDouble($responseFields[6]);
        final String resortFeeText = reader.readString($responseFields[7]);
        final String homepageUrl = reader.readString($responseFields[8]);
        final Boolean isOutOfScopeHotel = reader.readBoolean($responseFields[9]);
        final Checkin checkin = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Checkin>() {
          @Override
          public Checkin read(ResponseReader reader) {
            return checkinFieldMapper.map(reader);
          }
        });
        final Address address = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final ThumbImage thumbImage = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<ThumbImage>() {
          @Override
          public ThumbImage read(ResponseReader reader) {
            return thumbImageFieldMapper.map(reader);
          }
        });
        final ChinaCoordinate chinaCoordinate = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<ChinaCoordinate>() {
          @Override
          public ChinaCoordinate read(ResponseReader reader) {
            return chinaCoordinateFieldMapper.map(reader);
          }
        });
        final Coordinate coordinate = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        // Each array element is opened as an object and mapped by the shared GalleryImage.Mapper.
        // A JSON null for the whole list makes the constructor below throw.
        final List<GalleryImage> galleryImages = reader.readList($responseFields[15], new ResponseReader.ListReader<GalleryImage>() {
          @Override
          public GalleryImage read(final ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<GalleryImage>() {
              @Override
              public GalleryImage read(ResponseReader reader) {
                return galleryImageFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor's parameter order exactly. Many
        // neighbouring parameters are Strings, so a swap here would still compile.
        return new Hotel(__typename, ctyhocn, name, shortDesc, brandCode, phoneNumber, gmtHours, resortFeeText, homepageUrl, isOutOfScopeHotel, checkin, address, thumbImage, chinaCoordinate, coordinate, galleryImages);
      }
    }
  }

  /**
   * Check-in and check-out times of a hotel, each kept as the server's string with no parsing.
   */
  public static class Checkin {
    /**
     * Three entries. Only __typename is non-optional.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("checkinTime", "checkinTime", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("checkoutTime", "checkoutTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final String checkinTime;

    @Nullable
    public final String checkoutTime;

    /**
     * Checks only __typename. The two times may be null.
     */
    public Checkin(@NonNull String __typename, @Nullable String checkinTime,
        @Nullable String checkoutTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkinTime = checkinTime;
      this.checkoutTime = checkoutTime;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String checkinTime() {
      return this.checkinTime;
    }

    @Nullable
    public String checkoutTime() {
      return this.checkoutTime;
    }

    /**
     * Writes the type name and both times in $responseFields order.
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
     * Two Checkin objects match only if both times match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Checkin) {
        Checkin that = (Checkin) o;
        return this.__typename.equals(that.__typename)
         && (this.checkinTime == null ? that.checkinTime == null : this.checkinTime.equals(that.checkinTime))
         && (this.checkoutTime == null ? that.checkoutTime == null : this.checkoutTime.equals(that.checkoutTime));
      }
      return false;
    }

    /**
     * With __typename hash t and both times null, the result is ((1000003 ^ t) * 1000003) *
     * 1000003, wrapping in int arithmetic.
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
     * Reads three strings and builds a Checkin. It holds no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Checkin> {
      @Override
      public Checkin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String checkinTime = reader.readString($responseFields[1]);
        final String checkoutTime = reader.readString($responseFields[2]);
        return new Checkin(__typename, checkinTime, checkoutTime);
      }
    }
  }

  /**
   * A hotel's postal address as six optional strings, stored just as the server sent them.
   */
  public static class Address {
    /**
     * Seven entries. The Mapper reads them and the marshaller writes them by position.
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

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final String addressLine1;

    @Nullable
    public final String addressLine2;

    @Nullable
    public final String city;

    @Nullable
    public final String state;

    @Nullable
    public final String country;

    @Nullable
    public final String postalCode;

    /**
     * Only __typename is required. Any address line may be null.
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

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    /**
     * Writes all seven strings in $responseFields order. Null values are passed through to the
     * writer.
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
     * Compares each address part in order, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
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
     * Folds the seven fields in order, so addresses whose city and state are swapped get different
     * hashes.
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
     * Reads seven strings by position and builds an Address.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressLine1 = reader.readString($responseFields[1]);
        final String addressLine2 = reader.readString($responseFields[2]);
        final String city = reader.readString($responseFields[3]);
        final String state = reader.readString($responseFields[4]);
        final String country = reader.readString($responseFields[5]);
        final String postalCode = reader.readString($responseFields[6]);
        return new Address(__typename, addressLine1, addressLine2, city, state, country, postalCode);
      }
    }
  }

  /**
   * One thumbnail image, holding only an optional hiResSrc string next to the type name.
   */
  public static class ThumbImage {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final String hiResSrc;

    /**
     * Rejects a null __typename. hiResSrc may be null.
     */
    public ThumbImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hiResSrc() {
      return this.hiResSrc;
    }

    /**
     * Writes the type name, then the image string.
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
     * Equal when the type names match and hiResSrc matches, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThumbImage) {
        ThumbImage that = (ThumbImage) o;
        return this.__typename.equals(that.__typename)
         && (this.hiResSrc == null ? that.hiResSrc == null : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * With __typename hash t and a null hiResSrc, the result is (1000003 ^ t) * 1000003, because
     * XOR with 0 changes nothing.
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
     * Reads two strings and builds a ThumbImage.
     */
    public static final class Mapper implements ResponseFieldMapper<ThumbImage> {
      @Override
      public ThumbImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new ThumbImage(__typename, hiResSrc);
      }
    }
  }

  /**
   * A latitude and longitude pair read from the chinaCoordinate key. Its structure is the same as
   * Coordinate, but it stays a separate type with its own equals.
   */
  public static class ChinaCoordinate {
    /**
     * Both coordinates are optional doubles. Only __typename must be present.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final Double latitude;

    @Nullable
    public final Double longitude;

    /**
     * Only __typename is required. Either coordinate may be null, for example when one is missing
     * from the reply.
     */
    public ChinaCoordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double latitude() {
      return this.latitude;
    }

    @Nullable
    public Double longitude() {
      return this.longitude;
    }

    /**
     * Writes both doubles with writeDouble after the type name.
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
     * Uses Double.equals on each coordinate, so 0.0 and -0.0 count as different values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChinaCoordinate) {
        ChinaCoordinate that = (ChinaCoordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Folds the type name, then latitude, then longitude. A null coordinate adds 0.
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
     * Reads two doubles and builds a ChinaCoordinate.
     */
    public static final class Mapper implements ResponseFieldMapper<ChinaCoordinate> {
      @Override
      public ChinaCoordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new ChinaCoordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * The latitude and longitude pair read from the coordinate key. It reads and writes exactly like
   * ChinaCoordinate.
   */
  public static class Coordinate {
    /**
     * Same three entries as in ChinaCoordinate, but the class is distinct.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final Double latitude;

    @Nullable
    public final Double longitude;

    /**
     * Only __typename is required. Either coordinate may be null.
     */
    public Coordinate(@NonNull String __typename, @Nullable Double latitude,
        @Nullable Double longitude) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double latitude() {
      return this.latitude;
    }

    @Nullable
    public Double longitude() {
      return this.longitude;
    }

    /**
     * Writes the type name, then both doubles, in $responseFields order.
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
     * A Coordinate never equals a ChinaCoordinate, even with the same numbers, because the
     * instanceof check fails.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        return this.__typename.equals(that.__typename)
         && (this.latitude == null ? that.latitude == null : this.latitude.equals(that.latitude))
         && (this.longitude == null ? that.longitude == null : this.longitude.equals(that.longitude));
      }
      return false;
    }

    /**
     * Same fold as ChinaCoordinate, so the two can produce equal hashes even though they are never
     * equal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        // Double.hashCode mixes the upper and lower halves of the bit pattern. 0.0 therefore
        // hashes to 0, the same as a null longitude.
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads two doubles and builds a Coordinate.
     */
    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double latitude = reader.readDouble($responseFields[1]);
        final Double longitude = reader.readDouble($responseFields[2]);
        return new Coordinate(__typename, latitude, longitude);
      }
    }
  }

  /**
   * One entry of a hotel's gallery list, holding an optional hiResSrc string.
   */
  public static class GalleryImage {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    @NonNull
    public final String __typename;

    @Nullable
    public final String hiResSrc;

    /**
     * Only __typename is required. hiResSrc may be null.
     */
    public GalleryImage(@NonNull String __typename, @Nullable String hiResSrc) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hiResSrc = hiResSrc;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hiResSrc() {
      return this.hiResSrc;
    }

    /**
     * Used once per list item by Hotel's marshaller. Writes the type name, then the image string.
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
     * Equality decides how galleryImages lists compare inside Hotel.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GalleryImage) {
        GalleryImage that = (GalleryImage) o;
        return this.__typename.equals(that.__typename)
         && (this.hiResSrc == null ? that.hiResSrc == null : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * Gives the per-element hash that List.hashCode combines when Hotel hashes galleryImages.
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
     * Reads one list element. Hotel.Mapper reuses a single instance of it for every item.
     */
    public static final class Mapper implements ResponseFieldMapper<GalleryImage> {
      @Override
      public GalleryImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new GalleryImage(__typename, hiResSrc);
      }
    }
  }

  /**
   * Collects the two required variables one at a time. Nothing is checked until build(), so the
   * setters may be called in either order.
   */
  public static final class Builder {
    /**
     * Stays null until guestId(...) is called, despite the annotation.
     */
    @NonNull
    private Long guestId;

    /**
     * Stays null until startDate(...) is called.
     */
    @NonNull
    private String startDate;

    /**
     * Returns this so calls can be chained. A later call replaces the earlier value.
     */
    public Builder guestId(@NonNull Long guestId) {
      this.guestId = guestId;
      return this;
    }

    /**
     * Returns this for chaining. Nothing in this class checks the date format.
     */
    public Builder startDate(@NonNull String startDate) {
      this.startDate = startDate;
      return this;
    }

    /**
     * A Builder can call build() more than once. Each call makes a new query from the values held
     * at that moment.
     */
    public CancelledStaysQuery build() {
      // These checks repeat the constructor's. Either way, a missing value fails with the same
      // message.
      Utils.checkNotNull(guestId, "guestId == null");
      Utils.checkNotNull(startDate, "startDate == null");
      return new CancelledStaysQuery(guestId, startDate);
    }
  }
}
