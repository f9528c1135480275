/*
 * Sends one GraphQL query that takes a list of ctyhocns codes, arrival and departure date strings
 * and guest and room counts, and parses the reply into a tree of immutable value objects: a list
 * of per-property results carrying rates, currency, points figures and a status. A caller builds
 * the query with Builder or the constructor. The inputs live in Variables, whose marshaller writes
 * them into the request body that OperationRequestBodyComposer assembles around QUERY_DOCUMENT. On
 * the way back, parse hands the bytes to SimpleOperationResponseParser, which drives Data.Mapper;
 * each Mapper reads by index through its class's $responseFields and delegates nested objects to
 * child mappers. The query text, those field arrays and the index references in mappers and
 * marshallers must stay in step.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.CustomType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopDisplayRateType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateType;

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

public final class ShopMultiPropAvailQuery implements Query<ShopMultiPropAvailQuery.Data, ShopMultiPropAvailQuery.Data, ShopMultiPropAvailQuery.Variables> {
  /**
   * Constant identifier returned unchanged by operationId(), so the request composer can label
   * this operation without the full text; treat it as an opaque value tied to this exact query
   * text.
   */
  public static final String OPERATION_ID = "0a3b5fa01b1f3afdce5f1656435807c3a6ce8cb3e986c56780655d0b04830ba2";

  /**
   * Minified once, at class initialisation, and returned by queryDocument(). The language argument
   * is hard-coded in the text, not a variable, and numChildren is bound to the variable named
   * $numChild. Any field added or removed here must also be reflected in the matching
   * $responseFields array and in that class's Mapper and marshaller, or parsing and writing fall
   * out of step with what the server returns.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query shopMultiPropAvail($ctyhocns:[String!]!, $arrivalDate:String!, $departureDate:String!, $numAdults:Int!, $numChild:Int!, $numRooms:Int!, $specialRates: ShopSpecialRateInput, $displayRateType:ShopDisplayRateType, $guestId:BigInt) {\n"
        + "  shopMultiPropAvail(ctyhocns:$ctyhocns, arrivalDate: $arrivalDate, departureDate: $departureDate, numAdults:$numAdults, numChildren:$numChild, numRooms:$numRooms, specialRates: $specialRates, displayRateType:$displayRateType, guestId:$guestId, language: \"zh-CN\") {\n"
        + "    __typename\n"
        + "    lowRate\n"
        + "    propCode\n"
        + "    currency {\n"
        + "      __typename\n"
        + "      currencySymbol\n"
        + "    }\n"
        + "    summary {\n"
        + "      __typename\n"
        + "      lowest {\n"
        + "        __typename\n"
        + "        roomTypeCode\n"
        + "        ratePlanCode\n"
        + "        rateAmount\n"
        + "        ratePlan {\n"
        + "          __typename\n"
        + "          ratePlanName\n"
        + "          confidentialRates\n"
        + "          specialRateType\n"
        + "        }\n"
        + "      }\n"
        + "      hhonors {\n"
        + "        __typename\n"
        + "        dailyRmPointsRate\n"
        + "        dailyRmPointsRateFmt\n"
        + "        rateAmount\n"
        + "        rateAmountFmt(decimal: 0)\n"
        + "        ratePlan {\n"
        + "          __typename\n"
        + "          ratePlanCode\n"
        + "          ratePlanName\n"
        + "          confidentialRates\n"
        + "        }\n"
        + "        strikeThroughRate {\n"
        + "          __typename\n"
        + "          rateAmount\n"
        + "        }\n"
        + "        totalCostPoints\n"
        + "      }\n"
        + "    }\n"
        + "    totalSellableRooms\n"
        + "    currencyCode\n"
        + "    statusCode\n"
        + "    statusMessage\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() must match the operation name in QUERY_DOCUMENT,
   * shopMultiPropAvail; the same singleton is returned by name() for every instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "shopMultiPropAvail";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * query carries the same inputs.
   */
  private final ShopMultiPropAvailQuery.Variables variables;

  /**
   * The object parameters are checked for null here. The three Input parameters must be non-null
   * wrappers even when the variable is to be left out; absence is expressed by an absent Input,
   * which is what Builder supplies by default. The three int counts are primitives and are passed
   * on as given, with no range check.
   */
  public ShopMultiPropAvailQuery(@NonNull List<String> ctyhocns, @NonNull String arrivalDate,
      @NonNull String departureDate, int numAdults, int numChild, int numRooms,
      @NonNull Input<ShopSpecialRateInput> specialRates,
      @NonNull Input<ShopDisplayRateType> displayRateType, @NonNull Input<Long> guestId) {
    Utils.checkNotNull(ctyhocns, "ctyhocns == null");
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(departureDate, "departureDate == null");
    Utils.checkNotNull(specialRates, "specialRates == null");
    Utils.checkNotNull(displayRateType, "displayRateType == null");
    Utils.checkNotNull(guestId, "guestId == null");
    // Variables copies these references as they are; the ctyhocns list is kept by reference, so
    // changing it after construction changes what later marshalling writes.
    variables = new ShopMultiPropAvailQuery.Variables(ctyhocns, arrivalDate, departureDate, numAdults, numChild, numRooms, specialRates, displayRateType, guestId);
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
   * The query's data type and wrapped type are both Data, so the parsed result is passed through
   * with no conversion.
   */
  @Override
  public ShopMultiPropAvailQuery.Data wrapData(ShopMultiPropAvailQuery.Data data) {
    return data;
  }

  @Override
  public ShopMultiPropAvailQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is created on each call, and with it the whole chain of child mappers held
   * in its fields.
   */
  @Override
  public ResponseFieldMapper<ShopMultiPropAvailQuery.Data> responseFieldMapper() {
    return new ShopMultiPropAvailQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates with autoPersistQueries false and withQueryDocument true, going by the parameter
   * order of the three-argument overload below, so the full query text goes into the body.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Lets the caller choose whether the body is composed for persisted queries and whether it
   * includes QUERY_DOCUMENT; the other composeRequestBody overloads fix these two flags at false
   * and true.
   */
  @NonNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON from the source
   * and builds Data through responseFieldMapper(), using the given adapters for custom scalars.
   */
  @Override
  @NonNull
  public Response<ShopMultiPropAvailQuery.Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; a caller that registered its own adapter for a custom scalar
   * must use the two-argument form instead.
   */
  @Override
  @NonNull
  public Response<ShopMultiPropAvailQuery.Data> parse(@NonNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the work; the chain
   * is ByteString, then Buffer, then SimpleOperationResponseParser.
   */
  @Override
  @NonNull
  public Response<ShopMultiPropAvailQuery.Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<ShopMultiPropAvailQuery.Data> parse(@NonNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT): no persisted-query mode,
   * query text included, default scalar adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Each call returns a new Builder with no shared state; the optional variables start out absent
   * and the counts start at 0.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the constructor's arguments. Setters return this for chaining, and
   * nothing is validated until build().
   */
  public static final class Builder {
    private @NonNull List<String> ctyhocns;

    private @NonNull String arrivalDate;

    private @NonNull String departureDate;

    /**
     * An int field, so a count that is never set stays 0 and is sent as 0; build() does not
     * require the three counts to be set.
     */
    private int numAdults;

    private int numChild;

    private int numRooms;

    /**
     * Starts as Input.absent(), so unless a setter is called the specialRates key is left out of
     * both valueMap and the marshalled variables, not sent as null.
     */
    private Input<ShopSpecialRateInput> specialRates = Input.absent();

    private Input<ShopDisplayRateType> displayRateType = Input.absent();

    private Input<Long> guestId = Input.absent();

    /**
     * Stores the list reference without copying it; a null passed here is only rejected later, by
     * build().
     */
    public Builder ctyhocns(@NonNull List<String> ctyhocns) {
      this.ctyhocns = ctyhocns;
      return this;
    }

    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }

    public Builder departureDate(@NonNull String departureDate) {
      this.departureDate = departureDate;
      return this;
    }

    public Builder numAdults(int numAdults) {
      this.numAdults = numAdults;
      return this;
    }

    public Builder numChild(int numChild) {
      this.numChild = numChild;
      return this;
    }

    public Builder numRooms(int numRooms) {
      this.numRooms = numRooms;
      return this;
    }

    /**
     * Wraps a possibly null value with Input.fromNullable. The marshaller's null branches then
     * decide what is written: a defined Input holding null produces an explicit null for the
     * variable, while an absent one produces no entry.
     */
    public Builder specialRates(@Nullable ShopSpecialRateInput specialRates) {
      this.specialRates = Input.fromNullable(specialRates);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to clear a value set earlier;
     * only a null Input object is rejected, at once, by the check.
     */
    public Builder specialRatesInput(@NonNull Input<ShopSpecialRateInput> specialRates) {
      this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
      return this;
    }

    public Builder displayRateType(@Nullable ShopDisplayRateType displayRateType) {
      this.displayRateType = Input.fromNullable(displayRateType);
      return this;
    }

    public Builder displayRateTypeInput(@NonNull Input<ShopDisplayRateType> displayRateType) {
      this.displayRateType = Utils.checkNotNull(displayRateType, "displayRateType == null");
      return this;
    }

    public Builder guestId(@Nullable Long guestId) {
      this.guestId = Input.fromNullable(guestId);
      return this;
    }

    public Builder guestIdInput(@NonNull Input<Long> guestId) {
      this.guestId = Utils.checkNotNull(guestId, "guestId == null");
      return this;
    }

    /**
     * Checks only the three object-valued required fields. The Input fields cannot be null here,
     * because they start absent and their Input setters reject null, so the constructor's own
     * checks on them always pass when called from this method.
     */
    public ShopMultiPropAvailQuery build() {
      Utils.checkNotNull(ctyhocns, "ctyhocns == null");
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(departureDate, "departureDate == null");
      // Hands over the Builder's current references, so a Builder can be reused after build()
      // without affecting queries already built, apart from the shared ctyhocns list.
      return new ShopMultiPropAvailQuery(ctyhocns, arrivalDate, departureDate, numAdults, numChild, numRooms, specialRates, displayRateType, guestId);
    }
  }

  /**
   * Holds the input values twice: as typed fields used by marshaller(), and as valueMap for
   * generic access. Both views are filled in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @NonNull List<String> ctyhocns;

    private final @NonNull String arrivalDate;

    private final @NonNull String departureDate;

    private final int numAdults;

    private final int numChild;

    private final int numRooms;

    private final Input<ShopSpecialRateInput> specialRates;

    private final Input<ShopDisplayRateType> displayRateType;

    private final Input<Long> guestId;

    /**
     * LinkedHashMap keeps keys in insertion order, which is the order the constructor puts them
     * in. It is transient, so it is not part of any Java serialised form of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does no null checks of its own; the enclosing query's constructor performs them before
     * creating this object. Calling it directly with a null Input fails at the defined checks
     * below with a NullPointerException.
     */
    public Variables(@NonNull List<String> ctyhocns, @NonNull String arrivalDate,
        @NonNull String departureDate, int numAdults, int numChild, int numRooms,
        Input<ShopSpecialRateInput> specialRates, Input<ShopDisplayRateType> displayRateType,
        Input<Long> guestId) {
      this.ctyhocns = ctyhocns;
      this.arrivalDate = arrivalDate;
      this.departureDate = departureDate;
      this.numAdults = numAdults;
      this.numChild = numChild;
      this.numRooms = numRooms;
      this.specialRates = specialRates;
      this.displayRateType = displayRateType;
      this.guestId = guestId;
      // The six required variables are always put, so valueMap has at least six entries. Example:
      // with only guestId set to 42, the keys are ctyhocns, arrivalDate, departureDate, numAdults,
      // numChild and numRooms, followed by guestId, seven entries in that order.
      this.valueMap.put("ctyhocns", ctyhocns);
      this.valueMap.put("arrivalDate", arrivalDate);
      this.valueMap.put("departureDate", departureDate);
      this.valueMap.put("numAdults", numAdults);
      this.valueMap.put("numChild", numChild);
      this.valueMap.put("numRooms", numRooms);
      // Optional variables are added only when their Input is defined; a defined Input holding
      // null still adds its key, with a null value.
      if (specialRates.defined) {
        this.valueMap.put("specialRates", specialRates.value);
      }
      if (displayRateType.defined) {
        this.valueMap.put("displayRateType", displayRateType.value);
      }
      if (guestId.defined) {
        this.valueMap.put("guestId", guestId.value);
      }
    }

    public @NonNull List<String> ctyhocns() {
      return ctyhocns;
    }

    public @NonNull String arrivalDate() {
      return arrivalDate;
    }

    public @NonNull String departureDate() {
      return departureDate;
    }

    public int numAdults() {
      return numAdults;
    }

    public int numChild() {
      return numChild;
    }

    public int numRooms() {
      return numRooms;
    }

    public Input<ShopSpecialRateInput> specialRates() {
      return specialRates;
    }

    public Input<ShopDisplayRateType> displayRateType() {
      return displayRateType;
    }

    public Input<Long> guestId() {
      return guestId;
    }

    /**
     * Returns a read-only view over the internal map. Callers cannot modify it, and no copy is
     * made on each call.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each variable through the InputFieldWriter, as the composer calls it. The required
     * values are written unconditionally; optional ones mirror the defined checks used for
     * valueMap, so both views agree on which keys exist.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the list through a callback that emits one string per element in iteration
          // order; an empty list produces an empty list value, not an absent variable.
          writer.writeList("ctyhocns", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String ctyhocns$item : ctyhocns) {
                listItemWriter.writeString(ctyhocns$item);
              }
            }
          });
          writer.writeString("arrivalDate", arrivalDate);
          writer.writeString("departureDate", departureDate);
          writer.writeInt("numAdults", numAdults);
          writer.writeInt("numChild", numChild);
          writer.writeInt("numRooms", numRooms);
          // Three outcomes for an optional input: absent writes nothing, defined with a value
          // writes that object's own marshaller, and defined with null writes an explicit null
          // object.
          if (specialRates.defined) {
            writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
          }
          if (displayRateType.defined) {
            // The enum goes out as its rawValue() string, the form declared for the
            // ShopDisplayRateType variable in QUERY_DOCUMENT.
            writer.writeString("displayRateType", displayRateType.value != null ? displayRateType.value.rawValue() : null);
          }
          if (guestId.defined) {
            // Written as the BIGINT custom scalar to match $guestId:BigInt in the query; the Long
            // is converted by whichever ScalarTypeAdapters were passed to composeRequestBody.
            writer.writeCustom("guestId", CustomType.BIGINT, guestId.value != null ? guestId.value : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response: a single non-null list of per-property results. It is built by
   * Data.Mapper during parse and can be written back through marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field, including its full argument map. The entries of kind
     * Variable name the variable that fills each argument; note that the numChildren argument
     * points at the variable numChild. The language entry is the same literal as in
     * QUERY_DOCUMENT. The builder's size hint of 10 matches the nine variable arguments plus
     * language. The false flag marks the list as non-optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forList("shopMultiPropAvail", "shopMultiPropAvail", new UnmodifiableMapBuilder(10)
        .put("ctyhocns", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "ctyhocns")
        .build())
        .put("arrivalDate", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "arrivalDate")
        .build())
        .put("departureDate", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "departureDate")
        .build())
        .put("numAdults", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "numAdults")
        .build())
        .put("numChildren", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "numChild")
        .build())
        .put("numRooms", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "numRooms")
        .build())
        .put("specialRates", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "specialRates")
        .build())
        .put("displayRateType", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "displayRateType")
        .build())
        .put("guestId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "guestId")
        .build())
        .put("language", "zh-CN")
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Public and final, but the list itself is stored as received by the constructor and is not
     * wrapped, so its contents are only as fixed as the list passed in.
     */
    public final @NonNull List<ShopMultiPropAvailQuery.ShopMultiPropAvail> shopMultiPropAvail;

    /**
     * Caches the first toString() result. The fields are final, so the cache only goes stale if
     * the contained list is changed afterwards.
     */
    private transient volatile String $toString;

    /**
     * Written before $hashCodeMemoized is set. Because both fields are volatile, a thread that
     * sees the flag true also sees this value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The only check is on the list reference; elements are not checked for null here.
     */
    public Data(@NonNull List<ShopMultiPropAvailQuery.ShopMultiPropAvail> shopMultiPropAvail) {
      this.shopMultiPropAvail = Utils.checkNotNull(shopMultiPropAvail, "shopMultiPropAvail == null");
    }

    public @NonNull List<ShopMultiPropAvailQuery.ShopMultiPropAvail> shopMultiPropAvail() {
      return this.shopMultiPropAvail;
    }

    /**
     * Writes the list through $responseFields[0], delegating each element to that element's own
     * marshaller, so the output mirrors the nested structure the mappers read.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter receives a raw List and casts it back to the element type, which holds
          // because the list passed in is this object's own typed field.
          writer.writeList($responseFields[0], shopMultiPropAvail, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ShopMultiPropAvailQuery.ShopMultiPropAvail $item : (List<ShopMultiPropAvailQuery.ShopMultiPropAvail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built once and cached on first call; it recursively includes each element's toString, which
     * is cached per element in the same way.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "shopMultiPropAvail=" + shopMultiPropAvail
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data values are equal when their lists are equal, which for Java lists means the same
     * size and pairwise-equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.Data) {
        ShopMultiPropAvailQuery.Data that = (ShopMultiPropAvailQuery.Data) o;
        return this.shopMultiPropAvail.equals(that.shopMultiPropAvail);
      }
      return false;
    }

    /**
     * Computed once and memoized. Example: for an empty list, whose hashCode is 1 by the List
     * contract, h becomes 1 * 1000003, then 1000003 ^ 1, which is 1000002.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= shopMultiPropAvail.hashCode();
        // The value is stored before the flag is raised; reversing these two writes would let
        // another thread read the flag as set while still seeing the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for parsing; responseFieldMapper() creates one per call, and
     * SimpleOperationResponseParser drives its map method.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.Data> {
      /**
       * A single child mapper reused for every list element; it holds no per-element state, so
       * reuse across elements is sufficient.
       */
      public final ShopMultiPropAvailQuery.ShopMultiPropAvail.Mapper shopMultiPropAvailFieldMapper = new ShopMultiPropAvailQuery.ShopMultiPropAvail.Mapper();

      @Override
      public ShopMultiPropAvailQuery.Data map(ResponseReader reader) {
        // Reads the root list; for each element the item reader opens a nested object, and the
        // shared ShopMultiPropAvail mapper builds it from that object's fields.
        final List<ShopMultiPropAvailQuery.ShopMultiPropAvail> shopMultiPropAvail = reader.readList($responseFields[0], new ResponseReader.ListReader<ShopMultiPropAvailQuery.ShopMultiPropAvail>() {
          @Override
          public ShopMultiPropAvailQuery.ShopMultiPropAvail read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ShopMultiPropAvailQuery.ShopMultiPropAvail>() {
              @Override
              public ShopMultiPropAvailQuery.ShopMultiPropAvail read(ResponseReader reader) {
                return shopMultiPropAvailFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader yields null for this non-optional list, the Data constructor's null check
        // throws, so parse fails rather than returning partial data.
        return new ShopMultiPropAvailQuery.Data(shopMultiPropAvail);
      }
    }
  }

  /**
   * One entry of the root list. Only __typename and summary are required; the other seven fields
   * may be null and are compared null-aware in equals and hashCode.
   */
  public static class ShopMultiPropAvail {
    /**
     * Order matters: mapper and marshaller refer to these entries by index 0 to 8, so inserting or
     * reordering an entry requires updating both. The boolean flag is false only for __typename
     * and summary, matching the fields marked NonNull below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lowRate", "lowRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propCode", "propCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("summary", "summary", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalSellableRooms", "totalSellableRooms", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("statusCode", "statusCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("statusMessage", "statusMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Double lowRate;

    public final @Nullable String propCode;

    public final @Nullable Currency currency;

    /**
     * Non-null because its ResponseField is marked non-optional; a response that omits it fails
     * the constructor's check.
     */
    public final @NonNull ShopMultiPropAvailQuery.Summary summary;

    public final @Nullable Integer totalSellableRooms;

    public final @Nullable String currencyCode;

    public final @Nullable Integer statusCode;

    public final @Nullable String statusMessage;

    /**
     * The three transient volatile fields below follow the same caching pattern as in Data: one
     * for toString, and a value and a flag for hashCode.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes the nine values in the same order as $responseFields; Mapper passes them positionally,
     * so reordering parameters silently swaps same-typed values such as the four Strings.
     */
    public ShopMultiPropAvail(@NonNull String __typename, @Nullable Double lowRate,
        @Nullable String propCode, @Nullable Currency currency,
        @NonNull ShopMultiPropAvailQuery.Summary summary, @Nullable Integer totalSellableRooms,
        @Nullable String currencyCode, @Nullable Integer statusCode,
        @Nullable String statusMessage) {
      // Only __typename and summary are checked; a null in either throws at construction, while
      // the other fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lowRate = lowRate;
      this.propCode = propCode;
      this.currency = currency;
      this.summary = Utils.checkNotNull(summary, "summary == null");
      this.totalSellableRooms = totalSellableRooms;
      this.currencyCode = currencyCode;
      this.statusCode = statusCode;
      this.statusMessage = statusMessage;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Double lowRate() {
      return this.lowRate;
    }

    public @Nullable String propCode() {
      return this.propCode;
    }

    public @Nullable Currency currency() {
      return this.currency;
    }

    public @NonNull ShopMultiPropAvailQuery.Summary summary() {
      return this.summary;
    }

    public @Nullable Integer totalSellableRooms() {
      return this.totalSellableRooms;
    }

    public @Nullable String currencyCode() {
      return this.currencyCode;
    }

    public @Nullable Integer statusCode() {
      return this.statusCode;
    }

    public @Nullable String statusMessage() {
      return this.statusMessage;
    }

    /**
     * Writes the fields back in index order; nested objects are written through their own
     * marshallers, and a nullable nested object is written as null when missing.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lowRate);
          writer.writeString($responseFields[2], propCode);
          // Currency is optional, so a null is written directly; calling marshaller() on it would
          // throw.
          writer.writeObject($responseFields[3], currency != null ? currency.marshaller() : null);
          // No null guard is needed, because the constructor guarantees a non-null summary.
          writer.writeObject($responseFields[4], summary.marshaller());
          writer.writeInt($responseFields[5], totalSellableRooms);
          writer.writeString($responseFields[6], currencyCode);
          writer.writeInt($responseFields[7], statusCode);
          writer.writeString($responseFields[8], statusMessage);
        }
      };
    }

    /**
     * The cached string embeds the nested toString results, for example Summary{...} inside
     * summary=...; a null field prints as the word null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShopMultiPropAvail{"
          + "__typename=" + __typename + ", "
          + "lowRate=" + lowRate + ", "
          + "propCode=" + propCode + ", "
          + "currency=" + currency + ", "
          + "summary=" + summary + ", "
          + "totalSellableRooms=" + totalSellableRooms + ", "
          + "currencyCode=" + currencyCode + ", "
          + "statusCode=" + statusCode + ", "
          + "statusMessage=" + statusMessage
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field comparison: the two required fields use equals directly, since they are never
     * null, and the seven nullable ones count two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.ShopMultiPropAvail) {
        ShopMultiPropAvailQuery.ShopMultiPropAvail that = (ShopMultiPropAvailQuery.ShopMultiPropAvail) o;
        // Uses instanceof, so an object of a subclass can compare equal to an instance of this
        // class.
        return this.__typename.equals(that.__typename)
         && ((this.lowRate == null) ? (that.lowRate == null) : this.lowRate.equals(that.lowRate))
         && ((this.propCode == null) ? (that.propCode == null) : this.propCode.equals(that.propCode))
         && ((this.currency == null) ? (that.currency == null) : this.currency.equals(that.currency))
         && this.summary.equals(that.summary)
         && ((this.totalSellableRooms == null) ? (that.totalSellableRooms == null) : this.totalSellableRooms.equals(that.totalSellableRooms))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode))
         && ((this.statusCode == null) ? (that.statusCode == null) : this.statusCode.equals(that.statusCode))
         && ((this.statusMessage == null) ? (that.statusMessage == null) : this.statusMessage.equals(that.statusMessage));
      }
      return false;
    }

    /**
     * Every field is folded in with a multiply by 1000003 then an XOR, so position matters and a
     * null still shifts the total. Example: totalSellableRooms of 5 contributes 5, since
     * Integer.hashCode is the value, while null contributes 0. Overflow wraps as Java int
     * arithmetic does.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // The first multiply gives 1 * 1000003 = 1000003 before __typename is mixed in; every
        // class in this query starts its hash this way.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lowRate == null) ? 0 : lowRate.hashCode();
        h *= 1000003;
        h ^= (propCode == null) ? 0 : propCode.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= summary.hashCode();
        h *= 1000003;
        h ^= (totalSellableRooms == null) ? 0 : totalSellableRooms.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        h *= 1000003;
        h ^= (statusCode == null) ? 0 : statusCode.hashCode();
        h *= 1000003;
        h ^= (statusMessage == null) ? 0 : statusMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Currency and one Summary mapper and reuses them for every list element it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.ShopMultiPropAvail> {
      public final Currency.Mapper currencyFieldMapper = new Currency.Mapper();

      public final ShopMultiPropAvailQuery.Summary.Mapper summaryFieldMapper = new ShopMultiPropAvailQuery.Summary.Mapper();

      @Override
      public ShopMultiPropAvailQuery.ShopMultiPropAvail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double lowRate = reader.readDouble($responseFields[1]);
        final String propCode = reader.readString($responseFields[2]);
        // The ObjectReader callback turns the nested reader into a Currency via
        // currencyFieldMapper; a missing currency leaves the local null, which the constructor
        // allows.
        final Currency currency = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Currency>() {
          @Override
          public Currency read(ResponseReader reader) {
            return currencyFieldMapper.map(reader);
          }
        });
        // Summary is read the same way, but a null result makes the constructor throw, because
        // summary is required.
        final ShopMultiPropAvailQuery.Summary summary = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ShopMultiPropAvailQuery.Summary>() {
          @Override
          public ShopMultiPropAvailQuery.Summary read(ResponseReader reader) {
            return summaryFieldMapper.map(reader);
          }
        });
        final Integer totalSellableRooms = reader.readInt($responseFields[5]);
        final String currencyCode = reader.readString($responseFields[6]);
        final Integer statusCode = reader.readInt($responseFields[7]);
        final String statusMessage = reader.readString($responseFields[8]);
        // Arguments must follow the constructor's order: the four String fields could be swapped
        // here without any compile error.
        return new ShopMultiPropAvailQuery.ShopMultiPropAvail(__typename, lowRate, propCode, currency, summary, totalSellableRooms, currencyCode, statusCode, statusMessage);
      }
    }
  }

  /**
   * Groups two optional views of the result, lowest and hhonors; only __typename is required.
   */
  public static class Summary {
    /**
     * Indices 0 to 2 are used by Mapper and marshaller; both nested entries are optional objects.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("lowest", "lowest", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("hhonors", "hhonors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable ShopMultiPropAvailQuery.Lowest lowest;

    public final @Nullable ShopMultiPropAvailQuery.Hhonors hhonors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Summary(@NonNull String __typename, @Nullable ShopMultiPropAvailQuery.Lowest lowest,
        @Nullable ShopMultiPropAvailQuery.Hhonors hhonors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lowest = lowest;
      this.hhonors = hhonors;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable ShopMultiPropAvailQuery.Lowest lowest() {
      return this.lowest;
    }

    public @Nullable ShopMultiPropAvailQuery.Hhonors hhonors() {
      return this.hhonors;
    }

    /**
     * Writes __typename, then each nested object through its own marshaller, or null when that
     * object is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The null guard is needed because lowest is optional; calling marshaller() on a null
          // field would throw.
          writer.writeObject($responseFields[1], lowest != null ? lowest.marshaller() : null);
          writer.writeObject($responseFields[2], hhonors != null ? hhonors.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Summary{"
          + "__typename=" + __typename + ", "
          + "lowest=" + lowest + ", "
          + "hhonors=" + hhonors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.Summary) {
        ShopMultiPropAvailQuery.Summary that = (ShopMultiPropAvailQuery.Summary) o;
        return this.__typename.equals(that.__typename)
         && ((this.lowest == null) ? (that.lowest == null) : this.lowest.equals(that.lowest))
         && ((this.hhonors == null) ? (that.hhonors == null) : this.hhonors.equals(that.hhonors));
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
        h ^= (lowest == null) ? 0 : lowest.hashCode();
        h *= 1000003;
        h ^= (hhonors == null) ? 0 : hhonors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one Lowest mapper and one Hhonors mapper, reused each time a Summary is mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.Summary> {
      public final ShopMultiPropAvailQuery.Lowest.Mapper lowestFieldMapper = new ShopMultiPropAvailQuery.Lowest.Mapper();

      public final ShopMultiPropAvailQuery.Hhonors.Mapper hhonorsFieldMapper = new ShopMultiPropAvailQuery.Hhonors.Mapper();

      /**
       * Reads __typename, then each optional nested object through its mapper; either may come
       * back null and is passed on as is.
       */
      @Override
      public ShopMultiPropAvailQuery.Summary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ShopMultiPropAvailQuery.Lowest lowest = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ShopMultiPropAvailQuery.Lowest>() {
          @Override
          public ShopMultiPropAvailQuery.Lowest read(ResponseReader reader) {
            return lowestFieldMapper.map(reader);
          }
        });
        final ShopMultiPropAvailQuery.Hhonors hhonors = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ShopMultiPropAvailQuery.Hhonors>() {
          @Override
          public ShopMultiPropAvailQuery.Hhonors read(ResponseReader reader) {
            return hhonorsFieldMapper.map(reader);
          }
        });
        return new ShopMultiPropAvailQuery.Summary(__typename, lowest, hhonors);
      }
    }
  }

  /**
   * A rate entry holding codes, an amount and an optional RatePlan; only __typename is required.
   */
  public static class Lowest {
    /**
     * The order of the five entries fixes the indices used by Mapper and marshaller; rateAmount is
     * read as a double and ratePlan as a nested object.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String roomTypeCode;

    public final @Nullable String ratePlanCode;

    public final @Nullable Double rateAmount;

    /**
     * This RatePlan type includes specialRateType, unlike RatePlan1 used under Hhonors; the two
     * are separate classes because they select different fields in QUERY_DOCUMENT.
     */
    public final @Nullable ShopMultiPropAvailQuery.RatePlan ratePlan;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lowest(@NonNull String __typename, @Nullable String roomTypeCode,
        @Nullable String ratePlanCode, @Nullable Double rateAmount,
        @Nullable ShopMultiPropAvailQuery.RatePlan ratePlan) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomTypeCode = roomTypeCode;
      this.ratePlanCode = ratePlanCode;
      this.rateAmount = rateAmount;
      this.ratePlan = ratePlan;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String roomTypeCode() {
      return this.roomTypeCode;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable Double rateAmount() {
      return this.rateAmount;
    }

    public @Nullable ShopMultiPropAvailQuery.RatePlan ratePlan() {
      return this.ratePlan;
    }

    /**
     * Mirrors Mapper: four scalars in index order, then ratePlan through its own marshaller when
     * present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], roomTypeCode);
          writer.writeString($responseFields[2], ratePlanCode);
          writer.writeDouble($responseFields[3], rateAmount);
          writer.writeObject($responseFields[4], ratePlan != null ? ratePlan.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lowest{"
          + "__typename=" + __typename + ", "
          + "roomTypeCode=" + roomTypeCode + ", "
          + "ratePlanCode=" + ratePlanCode + ", "
          + "rateAmount=" + rateAmount + ", "
          + "ratePlan=" + ratePlan
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.Lowest) {
        ShopMultiPropAvailQuery.Lowest that = (ShopMultiPropAvailQuery.Lowest) o;
        return this.__typename.equals(that.__typename)
         && ((this.roomTypeCode == null) ? (that.roomTypeCode == null) : this.roomTypeCode.equals(that.roomTypeCode))
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.rateAmount == null) ? (that.rateAmount == null) : this.rateAmount.equals(that.rateAmount))
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan));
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
        h ^= (roomTypeCode == null) ? 0 : roomTypeCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (rateAmount == null) ? 0 : rateAmount.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reuses one RatePlan mapper for the nested ratePlan object.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.Lowest> {
      public final ShopMultiPropAvailQuery.RatePlan.Mapper ratePlanFieldMapper = new ShopMultiPropAvailQuery.RatePlan.Mapper();

      @Override
      public ShopMultiPropAvailQuery.Lowest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String roomTypeCode = reader.readString($responseFields[1]);
        final String ratePlanCode = reader.readString($responseFields[2]);
        final Double rateAmount = reader.readDouble($responseFields[3]);
        final ShopMultiPropAvailQuery.RatePlan ratePlan = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ShopMultiPropAvailQuery.RatePlan>() {
          @Override
          public ShopMultiPropAvailQuery.RatePlan read(ResponseReader reader) {
            return ratePlanFieldMapper.map(reader);
          }
        });
        return new ShopMultiPropAvailQuery.Lowest(__typename, roomTypeCode, ratePlanCode, rateAmount, ratePlan);
      }
    }
  }

  /**
   * Rate-plan details under Lowest. specialRateType is stored as an enum but crosses the wire as a
   * string.
   */
  public static class RatePlan {
    /**
     * confidentialRates is read as a Boolean and specialRateType as a String; conversion to and
     * from the enum happens in Mapper and marshaller, not here.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("confidentialRates", "confidentialRates", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialRateType", "specialRateType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String ratePlanName;

    public final @Nullable Boolean confidentialRates;

    /**
     * Holds the enum form produced by safeValueOf in Mapper.
     */
    public final @Nullable ShopSpecialRateType specialRateType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RatePlan(@NonNull String __typename, @Nullable String ratePlanName,
        @Nullable Boolean confidentialRates, @Nullable ShopSpecialRateType specialRateType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlanName = ratePlanName;
      this.confidentialRates = confidentialRates;
      this.specialRateType = specialRateType;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String ratePlanName() {
      return this.ratePlanName;
    }

    public @Nullable Boolean confidentialRates() {
      return this.confidentialRates;
    }

    public @Nullable ShopSpecialRateType specialRateType() {
      return this.specialRateType;
    }

    /**
     * Writes the four fields back in index order; the enum field is written as a string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ratePlanName);
          writer.writeBoolean($responseFields[2], confidentialRates);
          // Converts the enum back to its rawValue() string, the form Mapper reads; null stays
          // null.
          writer.writeString($responseFields[3], specialRateType != null ? specialRateType.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatePlan{"
          + "__typename=" + __typename + ", "
          + "ratePlanName=" + ratePlanName + ", "
          + "confidentialRates=" + confidentialRates + ", "
          + "specialRateType=" + specialRateType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.RatePlan) {
        ShopMultiPropAvailQuery.RatePlan that = (ShopMultiPropAvailQuery.RatePlan) o;
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName))
         && ((this.confidentialRates == null) ? (that.confidentialRates == null) : this.confidentialRates.equals(that.confidentialRates))
         && ((this.specialRateType == null) ? (that.specialRateType == null) : this.specialRateType.equals(that.specialRateType));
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
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        h *= 1000003;
        h ^= (confidentialRates == null) ? 0 : confidentialRates.hashCode();
        h *= 1000003;
        h ^= (specialRateType == null) ? 0 : specialRateType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless: no child mappers, since RatePlan has no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.RatePlan> {
      @Override
      public ShopMultiPropAvailQuery.RatePlan map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanName = reader.readString($responseFields[1]);
        final Boolean confidentialRates = reader.readBoolean($responseFields[2]);
        // Read as a plain string first, because the field entry is declared with forString.
        final String specialRateType = reader.readString($responseFields[3]);
        // safeValueOf is called only for a non-null string, so a missing specialRateType yields a
        // null enum field without a lookup.
        return new ShopMultiPropAvailQuery.RatePlan(__typename, ratePlanName, confidentialRates, specialRateType != null ? ShopSpecialRateType.safeValueOf(specialRateType) : null);
      }
    }
  }

  /**
   * The points-and-rate view under Summary, with formatted strings alongside the raw numbers; only
   * __typename is required.
   */
  public static class Hhonors {
    /**
     * The rateAmountFmt entry carries the argument decimal 0, matching rateAmountFmt(decimal: 0)
     * in QUERY_DOCUMENT; the eight entries map to indices 0 to 7 in Mapper and marshaller.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("dailyRmPointsRate", "dailyRmPointsRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dailyRmPointsRateFmt", "dailyRmPointsRateFmt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("rateAmountFmt", "rateAmountFmt", new UnmodifiableMapBuilder(1)
        .put("decimal", 0)
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("strikeThroughRate", "strikeThroughRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCostPoints", "totalCostPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Integer dailyRmPointsRate;

    public final @Nullable String dailyRmPointsRateFmt;

    public final @Nullable Double rateAmount;

    public final @Nullable String rateAmountFmt;

    /**
     * Uses RatePlan1, which has ratePlanCode but no specialRateType, matching the fields selected
     * under hhonors in QUERY_DOCUMENT.
     */
    public final @Nullable RatePlan1 ratePlan;

    public final @Nullable StrikeThroughRate strikeThroughRate;

    public final @Nullable Integer totalCostPoints;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hhonors(@NonNull String __typename, @Nullable Integer dailyRmPointsRate,
        @Nullable String dailyRmPointsRateFmt, @Nullable Double rateAmount,
        @Nullable String rateAmountFmt, @Nullable RatePlan1 ratePlan,
        @Nullable StrikeThroughRate strikeThroughRate, @Nullable Integer totalCostPoints) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dailyRmPointsRate = dailyRmPointsRate;
      this.dailyRmPointsRateFmt = dailyRmPointsRateFmt;
      this.rateAmount = rateAmount;
      this.rateAmountFmt = rateAmountFmt;
      this.ratePlan = ratePlan;
      this.strikeThroughRate = strikeThroughRate;
      this.totalCostPoints = totalCostPoints;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer dailyRmPointsRate() {
      return this.dailyRmPointsRate;
    }

    public @Nullable String dailyRmPointsRateFmt() {
      return this.dailyRmPointsRateFmt;
    }

    public @Nullable Double rateAmount() {
      return this.rateAmount;
    }

    public @Nullable String rateAmountFmt() {
      return this.rateAmountFmt;
    }

    public @Nullable RatePlan1 ratePlan() {
      return this.ratePlan;
    }

    public @Nullable StrikeThroughRate strikeThroughRate() {
      return this.strikeThroughRate;
    }

    public @Nullable Integer totalCostPoints() {
      return this.totalCostPoints;
    }

    /**
     * Writes all eight fields in index order, guarding the two nested objects against null before
     * calling their marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], dailyRmPointsRate);
          writer.writeString($responseFields[2], dailyRmPointsRateFmt);
          writer.writeDouble($responseFields[3], rateAmount);
          writer.writeString($responseFields[4], rateAmountFmt);
          writer.writeObject($responseFields[5], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeObject($responseFields[6], strikeThroughRate != null ? strikeThroughRate.marshaller() : null);
          writer.writeInt($responseFields[7], totalCostPoints);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hhonors{"
          + "__typename=" + __typename + ", "
          + "dailyRmPointsRate=" + dailyRmPointsRate + ", "
          + "dailyRmPointsRateFmt=" + dailyRmPointsRateFmt + ", "
          + "rateAmount=" + rateAmount + ", "
          + "rateAmountFmt=" + rateAmountFmt + ", "
          + "ratePlan=" + ratePlan + ", "
          + "strikeThroughRate=" + strikeThroughRate + ", "
          + "totalCostPoints=" + totalCostPoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.Hhonors) {
        ShopMultiPropAvailQuery.Hhonors that = (ShopMultiPropAvailQuery.Hhonors) o;
        return this.__typename.equals(that.__typename)
         && ((this.dailyRmPointsRate == null) ? (that.dailyRmPointsRate == null) : this.dailyRmPointsRate.equals(that.dailyRmPointsRate))
         && ((this.dailyRmPointsRateFmt == null) ? (that.dailyRmPointsRateFmt == null) : this.dailyRmPointsRateFmt.equals(that.dailyRmPointsRateFmt))
         && ((this.rateAmount == null) ? (that.rateAmount == null) : this.rateAmount.equals(that.rateAmount))
         && ((this.rateAmountFmt == null) ? (that.rateAmountFmt == null) : this.rateAmountFmt.equals(that.rateAmountFmt))
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan))
         && ((this.strikeThroughRate == null) ? (that.strikeThroughRate == null) : this.strikeThroughRate.equals(that.strikeThroughRate))
         && ((this.totalCostPoints == null) ? (that.totalCostPoints == null) : this.totalCostPoints.equals(that.totalCostPoints));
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
        h ^= (dailyRmPointsRate == null) ? 0 : dailyRmPointsRate.hashCode();
        h *= 1000003;
        h ^= (dailyRmPointsRateFmt == null) ? 0 : dailyRmPointsRateFmt.hashCode();
        h *= 1000003;
        h ^= (rateAmount == null) ? 0 : rateAmount.hashCode();
        h *= 1000003;
        h ^= (rateAmountFmt == null) ? 0 : rateAmountFmt.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        h *= 1000003;
        h ^= (strikeThroughRate == null) ? 0 : strikeThroughRate.hashCode();
        h *= 1000003;
        h ^= (totalCostPoints == null) ? 0 : totalCostPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one RatePlan1 mapper and one StrikeThroughRate mapper, reused each time an Hhonors
     * object is mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.Hhonors> {
      /**
       * Named ratePlan1FieldMapper after its type, even though the field it fills is named
       * ratePlan.
       */
      public final RatePlan1.Mapper ratePlan1FieldMapper = new RatePlan1.Mapper();

      public final StrikeThroughRate.Mapper strikeThroughRateFieldMapper = new StrikeThroughRate.Mapper();

      @Override
      public ShopMultiPropAvailQuery.Hhonors map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer dailyRmPointsRate = reader.readInt($responseFields[1]);
        final String dailyRmPointsRateFmt = reader.readString($responseFields[2]);
        final Double rateAmount = reader.readDouble($responseFields[3]);
        final String rateAmountFmt = reader.readString($responseFields[4]);
        final RatePlan1 ratePlan = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<RatePlan1>() {
          @Override
          public RatePlan1 read(ResponseReader reader) {
            return ratePlan1FieldMapper.map(reader);
          }
        });
        final StrikeThroughRate strikeThroughRate = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<StrikeThroughRate>() {
          @Override
          public StrikeThroughRate read(ResponseReader reader) {
            return strikeThroughRateFieldMapper.map(reader);
          }
        });
        final Integer totalCostPoints = reader.readInt($responseFields[7]);
        return new ShopMultiPropAvailQuery.Hhonors(__typename, dailyRmPointsRate, dailyRmPointsRateFmt, rateAmount, rateAmountFmt, ratePlan, strikeThroughRate, totalCostPoints);
      }
    }
  }

  /**
   * Rate-plan details under Hhonors. Unlike RatePlan it has a ratePlanCode and no specialRateType,
   * and it needs no enum conversion.
   */
  public static class RatePlan1 {
    /**
     * The four entries set indices 0 to 3. Hash example for confidentialRates: Boolean.TRUE
     * contributes 1231, Boolean.FALSE 1237 and null 0, so all three states hash differently.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("confidentialRates", "confidentialRates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String ratePlanCode;

    public final @Nullable String ratePlanName;

    public final @Nullable Boolean confidentialRates;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RatePlan1(@NonNull String __typename, @Nullable String ratePlanCode,
        @Nullable String ratePlanName, @Nullable Boolean confidentialRates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ratePlanCode = ratePlanCode;
      this.ratePlanName = ratePlanName;
      this.confidentialRates = confidentialRates;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable String ratePlanName() {
      return this.ratePlanName;
    }

    public @Nullable Boolean confidentialRates() {
      return this.confidentialRates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ratePlanCode);
          writer.writeString($responseFields[2], ratePlanName);
          writer.writeBoolean($responseFields[3], confidentialRates);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatePlan1{"
          + "__typename=" + __typename + ", "
          + "ratePlanCode=" + ratePlanCode + ", "
          + "ratePlanName=" + ratePlanName + ", "
          + "confidentialRates=" + confidentialRates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.RatePlan1) {
        ShopMultiPropAvailQuery.RatePlan1 that = (ShopMultiPropAvailQuery.RatePlan1) o;
        return this.__typename.equals(that.__typename)
         && ((this.ratePlanCode == null) ? (that.ratePlanCode == null) : this.ratePlanCode.equals(that.ratePlanCode))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName))
         && ((this.confidentialRates == null) ? (that.confidentialRates == null) : this.confidentialRates.equals(that.confidentialRates));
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
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        h *= 1000003;
        h ^= (confidentialRates == null) ? 0 : confidentialRates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the four scalars in index order and passes them positionally to the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.RatePlan1> {
      @Override
      public ShopMultiPropAvailQuery.RatePlan1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ratePlanCode = reader.readString($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        final Boolean confidentialRates = reader.readBoolean($responseFields[3]);
        return new ShopMultiPropAvailQuery.RatePlan1(__typename, ratePlanCode, ratePlanName, confidentialRates);
      }
    }
  }

  /**
   * Wraps a single optional amount under Hhonors; only __typename is required.
   */
  public static class StrikeThroughRate {
    /**
     * Two entries: index 0 is __typename and index 1 is the optional double rateAmount.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable Double rateAmount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StrikeThroughRate(@NonNull String __typename, @Nullable Double rateAmount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rateAmount = rateAmount;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Double rateAmount() {
      return this.rateAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], rateAmount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StrikeThroughRate{"
          + "__typename=" + __typename + ", "
          + "rateAmount=" + rateAmount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.StrikeThroughRate) {
        ShopMultiPropAvailQuery.StrikeThroughRate that = (ShopMultiPropAvailQuery.StrikeThroughRate) o;
        return this.__typename.equals(that.__typename)
         && ((this.rateAmount == null) ? (that.rateAmount == null) : this.rateAmount.equals(that.rateAmount));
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
        h ^= (rateAmount == null) ? 0 : rateAmount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields in index order; a missing rateAmount passes through as null.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.StrikeThroughRate> {
      @Override
      public ShopMultiPropAvailQuery.StrikeThroughRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double rateAmount = reader.readDouble($responseFields[1]);
        return new ShopMultiPropAvailQuery.StrikeThroughRate(__typename, rateAmount);
      }
    }
  }

  /**
   * Optional currency details on each ShopMultiPropAvail; only __typename is required.
   */
  public static class Currency {
    /**
     * Index 0 is __typename and index 1 is currencySymbol, the only field selected inside currency
     * in QUERY_DOCUMENT.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currencySymbol", "currencySymbol", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NonNull String __typename;

    public final @Nullable String currencySymbol;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Currency(@NonNull String __typename, @Nullable String currencySymbol) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currencySymbol = currencySymbol;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable String currencySymbol() {
      return this.currencySymbol;
    }

    /**
     * Writes __typename and currencySymbol; for example, with symbol null, toString yields
     * Currency{__typename=T, currencySymbol=null} when the type name is T.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], currencySymbol);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Currency{"
          + "__typename=" + __typename + ", "
          + "currencySymbol=" + currencySymbol
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShopMultiPropAvailQuery.Currency) {
        ShopMultiPropAvailQuery.Currency that = (ShopMultiPropAvailQuery.Currency) o;
        return this.__typename.equals(that.__typename)
         && ((this.currencySymbol == null) ? (that.currencySymbol == null) : this.currencySymbol.equals(that.currencySymbol));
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
        h ^= (currencySymbol == null) ? 0 : currencySymbol.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless and reused by ShopMultiPropAvail.Mapper for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<ShopMultiPropAvailQuery.Currency> {
      @Override
      public ShopMultiPropAvailQuery.Currency map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String currencySymbol = reader.readString($responseFields[1]);
        return new ShopMultiPropAvailQuery.Currency(__typename, currencySymbol);
      }
    }
  }
}
