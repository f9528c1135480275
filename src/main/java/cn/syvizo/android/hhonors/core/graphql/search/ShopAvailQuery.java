/*
 * Defines one GraphQL query operation for the Apollo Android runtime. It holds the minified query
 * text, the typed request variables, and a tree of final-field response classes that mirror the
 * query's selection set. A caller builds the query through Builder or the public constructor.
 * Apollo composes the request body from QUERY_DOCUMENT and Variables, and parse hands the response
 * JSON to Data.Mapper. That mapper walks down through Hotel, ShopAvail, RoomType, RoomRate and
 * their children, and each nested Mapper reads fields by their position in its class's
 * $responseFields array. Every response class can also be written back through a marshaller built
 * on the same array, and it caches its hashCode and toString after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRedemptionType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateType;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField.Condition;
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
 * The data type and the wrapped data type are both Data, so wrapData can return its argument
 * unchanged. An instance holds only the Variables built in its constructor. The document, the ID,
 * the operation name and every field descriptor are static and shared by all instances. The
 * unchecked warnings come from the raw List parameters of the list writers, which are cast back to
 * typed lists inside the marshallers.
 */
@SuppressWarnings("unchecked")
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {
  /**
   * Returned by operationId() and used by Apollo as this operation's identifier when a body is
   * composed for persisted queries. It sits next to QUERY_DOCUMENT because both describe the same
   * operation, and the ID is not derived from the text at runtime. Editing the document therefore
   * does not change this value by itself.
   */
  public static final String OPERATION_ID = "058988e3bc32c6bb13934ab9478fe457df25bf5d0e4e3fb4b4bcc2ee1a87df3a";

  /**
   * Minified once at class load, which collapses the whitespace of the multi-line text. The
   * selection set fixes which fields appear in the response. Each nested class's $responseFields
   * array and Mapper must therefore name the same fields, arguments and aliases. A field added
   * here but not there is never read. A field removed here but still listed there leaves a mapper
   * asking for a key the server did not send.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ShopAvail($arrivalDate: String!, $ctyhocn: String!, $departureDate: String!, $language: String!, $numAdults: Int!, $numChildren: Int!, $numRooms: Int!, $specialRates: ShopSpecialRateInput, $selectedRoomRateCodes: [ShopRoomRateCodeInput!], $adjoiningRoomStay: Boolean) {\n"
        + "  hotel(ctyhocn: $ctyhocn, language: $language) {\n"
        + "    __typename\n"
        + "    shopAvail(input: {arrivalDate: $arrivalDate, departureDate: $departureDate, numAdults: $numAdults, numChildren: $numChildren, numRooms: $numRooms, specialRates: $specialRates, selectedRoomRateCodes: $selectedRoomRateCodes, adjoiningRoomStay: $adjoiningRoomStay}) {\n"
        + "      __typename\n"
        + "      lowestPointsInc\n"
        + "      pointsIncrement\n"
        + "      lowRate\n"
        + "      summary {\n"
        + "        __typename\n"
        + "        lowest {\n"
        + "          __typename\n"
        + "          rateAmount\n"
        + "        }\n"
        + "      }\n"
        + "      currencyCode\n"
        + "      taxPeriods {\n"
        + "        __typename\n"
        + "        effectiveDate\n"
        + "        taxes {\n"
        + "          __typename\n"
        + "          description\n"
        + "        }\n"
        + "      }\n"
        + "      roomTypes {\n"
        + "        __typename\n"
        + "        roomTypeCode\n"
        + "        adjoiningRoom\n"
        + "        roomTypeName\n"
        + "        containsPamRates\n"
        + "        roomTypeDesc\n"
        + "        roomOccupancy\n"
        + "        numberOfBeds\n"
        + "        smokingRoom\n"
        + "        adaAccessibleRoom\n"
        + "        serviceChargeDesc\n"
        + "        images {\n"
        + "          __typename\n"
        + "          hiResSrc\n"
        + "        }\n"
        + "        roomRates {\n"
        + "          __typename\n"
        + "          cashRatePlan\n"
        + "          pamEligibleRoomRate {\n"
        + "            __typename\n"
        + "            amountAfterTax\n"
        + "            amountBeforeTax\n"
        + "            cashRatePlan\n"
        + "            containsServiceCharges\n"
        + "            containsTaxes\n"
        + "            depositAmount\n"
        + "            pamEligible\n"
        + "            pointDetails(perNight: true) {\n"
        + "              __typename\n"
        + "              effectiveDate\n"
        + "              pointsRate\n"
        + "            }\n"
        + "            rateAmount\n"
        + "            rateChangeIndicator\n"
        + "            rateChanges\n"
        + "            rateDetails {\n"
        + "              __typename\n"
        + "              effectiveDate\n"
        + "              numAdultsRate\n"
        + "              numAdultsRateFmt\n"
        + "            }\n"
        + "            ratePlan {\n"
        + "              __typename\n"
        + "              ratePlanName\n"
        + "              ratePlanDesc\n"
        + "              redemptionType\n"
        + "            }\n"
        + "            ratePlanCode\n"
        + "            roomTypeCode\n"
        + "            serviceChargeDesc\n"
        + "            serviceChargeDetails\n"
        + "            serviceChargeRequired\n"
        + "            serviceChargesInTaxCalc\n"
        + "            totalCostPoints\n"
        + "            totalServiceCharges\n"
        + "            totalTaxes\n"
        + "          }\n"
        + "          ratePlan {\n"
        + "            __typename\n"
        + "            advancePurchase\n"
        + "            blockedRatePlan\n"
        + "            guarPolicyCode\n"
        + "            guarPolicyDesc\n"
        + "            honorsLogin\n"
        + "            ratePlanCode\n"
        + "            ratePlanName\n"
        + "            ratePlanDesc\n"
        + "            redemptionType\n"
        + "            specialRateType\n"
        + "            confidentialRates\n"
        + "            cxlPolicyDesc\n"
        + "            clientIds\n"
        + "            guaranteeMethods\n"
        + "            serviceChargePeriods {\n"
        + "              __typename\n"
        + "              effectiveDate\n"
        + "              charges {\n"
        + "                __typename\n"
        + "                description\n"
        + "              }\n"
        + "            }\n"
        + "            currencyCode\n"
        + "          }\n"
        + "          serviceChargeDetails\n"
        + "          pointDetails(perNight: true) {\n"
        + "            __typename\n"
        + "            effectiveDate\n"
        + "            pointsRate\n"
        + "          }\n"
        + "          rateDetails {\n"
        + "            __typename\n"
        + "            effectiveDate\n"
        + "            numAdultsRate\n"
        + "            numAdultsRateFmt\n"
        + "          }\n"
        + "          rateAmount\n"
        + "          amountBeforeTax\n"
        + "          totalCostPoints\n"
        + "          totalServiceCharges\n"
        + "          totalTaxes\n"
        + "          amountAfterTax\n"
        + "          guarantee {\n"
        + "            __typename\n"
        + "            guarMethodCode\n"
        + "            guarMethodDepositType\n"
        + "            guarMethodDesc\n"
        + "            guarPolicyCode\n"
        + "            guarPolicyDesc\n"
        + "            cxlPolicyDesc\n"
        + "            deposit {\n"
        + "              __typename\n"
        + "              amount\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "        quickBookRate {\n"
        + "          cashRatePlan\n"
        + "          roomTypeCode\n"
        + "          rateAmount\n"
        + "          rateChangeIndicator\n"
        + "          ratePlanCode\n"
        + "          rateAmountFmt(decimal: 0, strategy: trunc)\n"
        + "          roomTypeCode\n"
        + "          averageRateAfterTaxFmt(decimal: 0, strategy: trunc)\n"
        + "          amountAfterTaxFmt(decimal: 0, strategy: trunc)\n"
        + "          fullAmountAfterTax: amountAfterTaxFmt\n"
        + "          ratePlan {\n"
        + "            commissionable\n"
        + "            confidentialRates\n"
        + "            ratePlanName\n"
        + "            specialRateType\n"
        + "            hhonorsMembershipRequired\n"
        + "            salesRate\n"
        + "            dogEar\n"
        + "            redemptionType\n"
        + "            serviceChargesAndTaxesIncluded\n"
        + "            currencyCode\n"
        + "            __typename\n"
        + "          }\n"
        + "          serviceChargeDetails\n"
        + "          pointDetails(perNight: true) {\n"
        + "            pointsRateFmt\n"
        + "            __typename\n"
        + "          }\n"
        + "          __typename\n"
        + "        }\n"
        + "      }\n"
        + "      statusCode\n"
        + "      statusMessage\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

  /**
   * The name returned here must match the word after "query" in QUERY_DOCUMENT. Apollo reads it
   * through name() and writes it into the request body as the operation name, so the two must not
   * drift apart.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ShopAvail";
    }
  };

  /**
   * The only per-instance state. It is built once in the constructor and returned by variables(),
   * so a given query object always sends the same arrival date, counts and optional inputs,
   * however many times it is executed.
   */
  private final Variables variables;

  /**
   * Takes the ten GraphQL variables directly, and Builder.build() delegates here. The three
   * optional variables arrive wrapped in Input so that Variables can tell "not set"
   * (Input.absent()) apart from "set, possibly to null". The first group leaves an optional
   * variable out of the request entirely, while the second sends it explicitly.
   */
  public ShopAvailQuery(@NonNull String arrivalDate, @NonNull String ctyhocn,
      @NonNull String departureDate, @NonNull String language, int numAdults, int numChildren,
      int numRooms, @NonNull Input<ShopSpecialRateInput> specialRates,
      @NonNull Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
      @NonNull Input<Boolean> adjoiningRoomStay) {
    // Only reference-typed arguments are checked. A null string or Input throws
    // NullPointerException at once, with the given message, instead of failing later while the
    // request is serialized. The three int counts are neither null-checked nor range-checked, so 0
    // or a negative number passes through to the server unchanged.
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    Utils.checkNotNull(departureDate, "departureDate == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(specialRates, "specialRates == null");
    Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
    Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
    variables = new Variables(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
  }

  /**
   * Composes with autoPersistQueries false and withQueryDocument true. The body therefore carries
   * the full query text rather than relying on OPERATION_ID alone, and custom scalars are encoded
   * with the supplied adapters.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  /**
   * Every other parse overload ends up here. SimpleOperationResponseParser reads the JSON from
   * source, takes the mapper from responseFieldMapper() to build Data, and returns the result
   * inside a Response together with any errors the server reported. An IOException from the source
   * propagates to the caller.
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same flags as the adapter overload above, but with ScalarTypeAdapters.DEFAULT, so no custom
   * scalar mappings take part.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
   * delegates to the source overload. The chain is parse(bytes, adapters), then Buffer, then
   * parse(source, adapters), then the parser.
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public ShopAvailQuery.Variables variables() {
    return variables;
  }

  /**
   * Lets the caller choose both flags. With autoPersistQueries true and withQueryDocument false,
   * the body identifies the operation by OPERATION_ID instead of carrying the document text. The
   * two no-flag overloads above are this call with false and true.
   */
  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  /**
   * Delegates with ScalarTypeAdapters.DEFAULT. The path is parse(source), then parse(source,
   * DEFAULT), then SimpleOperationResponseParser.
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Takes three hops before any JSON is read: parse(bytes), then parse(bytes, DEFAULT), which
   * wraps the bytes in a Buffer, then parse(source, DEFAULT).
   */
  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns a new Builder whose three optional inputs start as Input.absent() and whose counts
   * start at 0, the default for int fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
   * Creates a new Data.Mapper on each call. Each mapper creates its child mappers in field
   * initializers: Hotel, ShopAvail, Summary, TaxPeriod, RoomType, RoomRate and so on down to
   * Charge and Deposit. One call therefore builds the whole mapper tree used for a single parse.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * No conversion is needed because the raw data type and the wrapped type are the same class.
   */
  @Override
  public ShopAvailQuery.Data wrapData(ShopAvailQuery.Data data) {
    return data;
  }

  /**
   * Per-night point entry inside quickBookRate, holding only a formatted points string. Unlike
   * PointDetail and PointDetail1, it has no effectiveDate and no numeric pointsRate. Its
   * __typename comes last because the document selects it last in that block.
   */
  public static class PointDetail2 {
    /**
     * Index 0 is the optional pointsRateFmt and index 1 is the required __typename. Mapper and
     * marshaller both address fields by these indices, so reordering the array without updating
     * both would swap the two values.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("pointsRateFmt", "pointsRateFmt", null, true,
            Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.emptyList())
    };

    /**
     * Null when the server sends null for the formatted value. The true fourth argument of its
     * descriptor marks it optional.
     */
    @Nullable
    public final String pointsRateFmt;

    @NonNull
    public final String __typename;

    /**
     * Cache for toString(). It is transient so it is left out of Java serialization, and volatile
     * so a string written by one thread is visible to others. Because both fields are final, the
     * cached text never has to be rebuilt.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash. It only counts once $hashCodeMemoized is true, because 0 is also a
     * possible real hash value.
     */
    private transient volatile int $hashCode;

    /**
     * Guard for $hashCode, set only after the hash has been stored. Two threads may both compute
     * the hash at once, but they get the same number from the same final fields.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. pointsRateFmt is stored as given, including null.
     */
    public PointDetail2(@Nullable String pointsRateFmt, @NonNull String __typename) {
      this.pointsRateFmt = pointsRateFmt;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * Two entries are equal when both strings match. Two null pointsRateFmt values count as equal,
     * and a null never equals a non-null string.
     */
    @Override public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof PointDetail2) {
        PointDetail2 that = (PointDetail2) obj;
        return ((this.pointsRateFmt == null) ? (that.pointsRateFmt == null) : this.pointsRateFmt.equals(that.pointsRateFmt))
             && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Uses the 1000003 multiply-and-xor scheme found throughout this file. With pointsRateFmt
     * null, h becomes 1 × 1000003 = 1000003, xor 0 leaves 1000003, then it is multiplied by
     * 1000003 again and xored with the __typename hash. A null field still adds a multiply, so
     * later fields land in different bit positions.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (pointsRateFmt == null) ? 0 : pointsRateFmt.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Built once by string concatenation and then reused. A null pointsRateFmt prints as "null",
     * for example "PointDetail2{pointsRateFmt=null, __typename=...}".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointDetail2{"
          + "pointsRateFmt=" + pointsRateFmt + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * A String identifying the type of this object.
     */
    @NonNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Marshals this object using the given {@link ResponseWriter}.
     */
    public ResponseFieldMarshaller marshaller() {
      // Writes both fields in array order with the same descriptors the Mapper reads, so
      // marshalling and then mapping gives back an equal object.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], pointsRateFmt);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Nullable
    public String pointsRateFmt() {
      return this.pointsRateFmt;
    }

    /**
     * Reads the two fields by index and builds the object. If the reader yields a null __typename,
     * the constructor throws.
     */
    public static final class Mapper implements ResponseFieldMapper<PointDetail2> {
      @Override
      public PointDetail2 map(ResponseReader reader) {
        final String pointsRateFmt = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new PointDetail2(pointsRateFmt, __typename);
      }
    }
  }

  /**
   * The rate plan selected inside quickBookRate. Its field declarations are in a different order
   * from its $responseFields. Mapper, marshaller, constructor, toString, equals and hashCode all
   * follow the array order instead: commissionable first and __typename last.
   */
  public static class RatePlan2 {
    /**
     * Eleven descriptors, and only index 10 (__typename) is required. specialRateType and
     * redemptionType are described as plain strings on the wire and become enums only in Mapper.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("commissionable", "commissionable", null, true, Collections.emptyList()),
      ResponseField.forBoolean("confidentialRates", "confidentialRates", null, true, Collections.emptyList()),
      ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.emptyList()),
      ResponseField.forString("specialRateType", "specialRateType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("hhonorsMembershipRequired", "hhonorsMembershipRequired", null, true, Collections.emptyList()),
      ResponseField.forBoolean("salesRate", "salesRate", null, true, Collections.emptyList()),
      ResponseField.forString("dogEar", "dogEar", null, true, Collections.emptyList()),
      ResponseField.forString("redemptionType", "redemptionType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("serviceChargesAndTaxesIncluded", "serviceChargesAndTaxesIncluded", null, true, Collections.emptyList()),
      ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final Boolean commissionable;

    @Nullable
    public final Boolean confidentialRates;

    @Nullable
    public final String currencyCode;

    @Nullable
    public final String dogEar;

    @Nullable
    public final Boolean hhonorsMembershipRequired;

    @Nullable
    public final String ratePlanName;

    /**
     * Typed as an enum in Java while the wire value is a string. Mapper converts the string with
     * safeValueOf, and marshaller converts back with rawValue().
     */
    @Nullable
    public final ShopRedemptionType redemptionType;

    @Nullable
    public final Boolean salesRate;

    @Nullable
    public final Boolean serviceChargesAndTaxesIncluded;

    /**
     * Enum like redemptionType, and null when the response has no value. Conversion happens only
     * in Mapper and marshaller.
     */
    @Nullable
    public final ShopSpecialRateType specialRateType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order matches the $responseFields indices, which lets Mapper pass its locals
     * in index order. The two enum parameters expect values that have already been converted, not
     * raw strings.
     */
    public RatePlan2(
      @Nullable Boolean commissionable,
      @Nullable Boolean confidentialRates,
      @Nullable String ratePlanName,
      @Nullable ShopSpecialRateType specialRateType,
      @Nullable Boolean hhonorsMembershipRequired,
      @Nullable Boolean salesRate,
      @Nullable String dogEar,
      @Nullable ShopRedemptionType redemptionType,
      @Nullable Boolean serviceChargesAndTaxesIncluded,
      @Nullable String currencyCode,
      @NonNull String __typename
    ) {
      this.commissionable = commissionable;
      this.confidentialRates = confidentialRates;
      this.ratePlanName = ratePlanName;
      this.specialRateType = specialRateType;
      this.hhonorsMembershipRequired = hhonorsMembershipRequired;
      this.salesRate = salesRate;
      this.dogEar = dogEar;
      this.redemptionType = redemptionType;
      this.serviceChargesAndTaxesIncluded = serviceChargesAndTaxesIncluded;
      this.currencyCode = currencyCode;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Boolean commissionable() {
      return this.commissionable;
    }

    @Nullable
    public Boolean confidentialRates() {
      return this.confidentialRates;
    }

    @Nullable
    public String currencyCode() {
      return this.currencyCode;
    }

    @Nullable
    public String dogEar() {
      return this.dogEar;
    }

    @Nullable
    public Boolean hhonorsMembershipRequired() {
      return this.hhonorsMembershipRequired;
    }

    /**
    * Rate Plan Name
    */
    @Nullable
    public String ratePlanName() {
      return this.ratePlanName;
    }

    /**
    * Redemption Type
    */
    @Nullable
    public ShopRedemptionType redemptionType() {
      return this.redemptionType;
    }

    @Nullable
    public Boolean salesRate() {
      return this.salesRate;
    }

    @Nullable
    public Boolean serviceChargesAndTaxesIncluded() {
      return this.serviceChargesAndTaxesIncluded;
    }

    @Nullable
    public ShopSpecialRateType specialRateType() {
      return this.specialRateType;
    }

    /**
     * Writes the eleven fields in index order. The two enums are turned back into their rawValue()
     * strings, and a null enum is written as null, so the output has the same shape Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], commissionable);
          writer.writeBoolean($responseFields[1], confidentialRates);
          writer.writeString($responseFields[2], ratePlanName);
          // The null check is needed because rawValue() is an instance call. A missing special
          // rate type is written as a JSON null.
          writer.writeString($responseFields[3], specialRateType != null ? specialRateType.rawValue() : null);
          writer.writeBoolean($responseFields[4], hhonorsMembershipRequired);
          writer.writeBoolean($responseFields[5], salesRate);
          writer.writeString($responseFields[6], dogEar);
          writer.writeString($responseFields[7], redemptionType != null ? redemptionType.rawValue() : null);
          writer.writeBoolean($responseFields[8], serviceChargesAndTaxesIncluded);
          writer.writeString($responseFields[9], currencyCode);
          writer.writeString($responseFields[10], __typename);
        }
      };
    }

    /**
     * Enum fields print through their own toString, not through rawValue(), so the text can differ
     * from the wire value.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RatePlan2{"
          + "commissionable=" + commissionable + ", "
          + "confidentialRates=" + confidentialRates + ", "
          + "ratePlanName=" + ratePlanName + ", "
          + "specialRateType=" + specialRateType + ", "
          + "hhonorsMembershipRequired=" + hhonorsMembershipRequired + ", "
          + "salesRate=" + salesRate + ", "
          + "dogEar=" + dogEar + ", "
          + "redemptionType=" + redemptionType + ", "
          + "serviceChargesAndTaxesIncluded=" + serviceChargesAndTaxesIncluded + ", "
          + "currencyCode=" + currencyCode + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the fields null-safely in array order, where two nulls match. __typename is
     * compared last and without a null guard, since the constructor never lets it be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RatePlan2) {
        RatePlan2 that = (RatePlan2) o;
        return ((this.commissionable == null) ? (that.commissionable == null) : this.commissionable.equals(that.commissionable))
         && ((this.confidentialRates == null) ? (that.confidentialRates == null) : this.confidentialRates.equals(that.confidentialRates))
         && ((this.ratePlanName == null) ? (that.ratePlanName == null) : this.ratePlanName.equals(that.ratePlanName))
         && ((this.specialRateType == null) ? (that.specialRateType == null) : this.specialRateType.equals(that.specialRateType))
         && ((this.hhonorsMembershipRequired == null) ? (that.hhonorsMembershipRequired == null) : this.hhonorsMembershipRequired.equals(that.hhonorsMembershipRequired))
         && ((this.salesRate == null) ? (that.salesRate == null) : this.salesRate.equals(that.salesRate))
         && ((this.dogEar == null) ? (that.dogEar == null) : this.dogEar.equals(that.dogEar))
         && ((this.redemptionType == null) ? (that.redemptionType == null) : this.redemptionType.equals(that.redemptionType))
         && ((this.serviceChargesAndTaxesIncluded == null) ? (that.serviceChargesAndTaxesIncluded == null) : this.serviceChargesAndTaxesIncluded.equals(that.serviceChargesAndTaxesIncluded))
         && ((this.currencyCode == null) ? (that.currencyCode == null) : this.currencyCode.equals(that.currencyCode))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Eleven rounds of multiply by 1000003, then xor. A null Boolean adds 0, Boolean.TRUE adds
     * 1231 and Boolean.FALSE adds 1237, so null, true and false for commissionable all lead to
     * different hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (commissionable == null) ? 0 : commissionable.hashCode();
        h *= 1000003;
        h ^= (confidentialRates == null) ? 0 : confidentialRates.hashCode();
        h *= 1000003;
        h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
        h *= 1000003;
        h ^= (specialRateType == null) ? 0 : specialRateType.hashCode();
        h *= 1000003;
        h ^= (hhonorsMembershipRequired == null) ? 0 : hhonorsMembershipRequired.hashCode();
        h *= 1000003;
        h ^= (salesRate == null) ? 0 : salesRate.hashCode();
        h *= 1000003;
        h ^= (dogEar == null) ? 0 : dogEar.hashCode();
        h *= 1000003;
        h ^= (redemptionType == null) ? 0 : redemptionType.hashCode();
        h *= 1000003;
        h ^= (serviceChargesAndTaxesIncluded == null) ? 0 : serviceChargesAndTaxesIncluded.hashCode();
        h *= 1000003;
        h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads all eleven fields by index, then converts the two enum strings. A non-null string goes
     * through safeValueOf, and a null string stays null without a lookup.
     */
    public static final class Mapper implements ResponseFieldMapper<RatePlan2> {
      @Override
      public RatePlan2 map(ResponseReader reader) {
        final Boolean commissionable = reader.readBoolean($responseFields[0]);
        final Boolean confidentialRates = reader.readBoolean($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        // Read as a String, not as an enum. It is converted only when the constructor call below
        // is assembled.
        final String specialRateType = reader.readString($responseFields[3]);
        final Boolean hhonorsMembershipRequired = reader.readBoolean($responseFields[4]);
        final Boolean salesRate = reader.readBoolean($responseFields[5]);
        final String dogEar = reader.readString($responseFields[6]);
        final String redemptionType = reader.readString($responseFields[7]);
        final Boolean serviceChargesAndTaxesIncluded = reader.readBoolean($responseFields[8]);
        final String currencyCode = reader.readString($responseFields[9]);
        final String __typename = reader.readString($responseFields[10]);
        return new RatePlan2(
          commissionable,
          confidentialRates,
          ratePlanName,
          specialRateType != null ? ShopSpecialRateType.safeValueOf(specialRateType) : null,
          hhonorsMembershipRequired,
          salesRate,
          dogEar,
          redemptionType != null ? ShopRedemptionType.safeValueOf(redemptionType) : null,
          serviceChargesAndTaxesIncluded,
          currencyCode,
          __typename
        );
      }
    }
  }

    /**
     * The deposit under a room rate's guarantee. Its amount is a primitive double because its
     * descriptor marks it required, unlike the boxed Double amounts used elsewhere in this file.
     */
    public static class Deposit {
        /**
         * Index 0 is __typename and index 1 is amount, and both are required (fourth argument
         * false).
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("amount", "amount", null, false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        /**
         * Primitive, so it has no null state, and 0.0 is an ordinary amount here.
         */
        public final double amount;
        @NonNull
        public final String __typename;

        /**
         * Reads __typename and amount by index, then unboxes the Double with doubleValue(). If the
         * reader returns null for amount, the unboxing throws NullPointerException before the
         * constructor runs.
         */
        public static final class Mapper implements ResponseFieldMapper<Deposit> {
            @Override
            public Deposit map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = $responseFields;
                return new Deposit(
                        responseReader.readString(responseFieldArr[0]),
                        responseReader.readDouble(responseFieldArr[1]).doubleValue()
                );
            }
        }

        /**
         * Takes __typename first and amount second, which is the same order as the array indices.
         * Only the type name is null-checked.
         */
        public Deposit(@NonNull String __typename2, double amount2) {
            this.__typename = Utils.checkNotNull(__typename2, "__typename == null");
            this.amount = amount2;
        }

        @NonNull
        public String __typename() {
            return __typename;
        }

        public double amount() {
            return amount;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = $responseFields;
                    responseWriter.writeString(responseFieldArr[0], __typename);
                    // Boxes amount with Double.valueOf because writeDouble takes a Double.
                    responseWriter.writeDouble(responseFieldArr[1], Double.valueOf(amount));
                }
            };
        }

        /**
         * Built with a StringBuilder and cached. For __typename "Deposit" and amount 50.0, the
         * result is "Deposit{__typename=Deposit, amount=50.0}".
         */
        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Deposit{__typename=");
                sb.append(__typename);
                sb.append(", amount=");
                sb.append(amount);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        /**
         * Compares the amounts through Double.doubleToLongBits. Two NaN amounts therefore count as
         * equal, while 0.0 and -0.0 do not, which matches Double.equals and keeps equals
         * consistent with hashCode below.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Stays false unless both the type name and the amount bits match.
            boolean result = false;
            if (!(obj instanceof Deposit)) {
                return false;
            }
            Deposit deposit = (Deposit) obj;
            if (this.__typename.equals(deposit.__typename) && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(deposit.amount)) {
                result = true;
            }
            return result;
        }

        /**
         * Same scheme as the other classes, folded into one expression: (typenameHash ^ 1000003) ×
         * 1000003, then xor the Double hash of amount. Double.hashCode xors the high and low 32
         * bits of the bit pattern, so an amount of 0.0 adds 0.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                $hashCode = ((__typename.hashCode() ^ 1000003) * 1000003) ^ Double.valueOf(amount).hashCode();
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * The quickBookRate block of a room type, made up mostly of preformatted strings. Its
     * $responseFields array is filled in a static block because three descriptors share one
     * argument value. Mapper passes thirteen values to the constructor by position, in the array's
     * index order.
     */
    public static class QuickBookRate {
        /**
         * Assigned once in the static initializer below. Being static final, no code can replace
         * it afterwards.
         */
        public static final ResponseField[] $responseFields;
        @Nullable
        public final String amountAfterTaxFmt;
        /**
         * Marked deprecated in the Java API, but it is still requested, read, written, compared
         * and hashed like the other fields.
         */
        @Deprecated
        @Nullable
        public final String averageRateAfterTaxFmt;
        @Nullable
        public final String cashRatePlan;
        /**
         * Filled from the response key fullAmountAfterTax. It and amountAfterTaxFmt come from the
         * same server field, and the only difference is the arguments the document passes.
         */
        @Nullable
        public final String fullAmountAfterTax;
        /**
         * Required list of per-night point entries. The constructor throws if the reader yields
         * null instead of a list.
         */
        @NonNull
        public final List<PointDetail2> pointDetails;
        @Nullable
        public final Double rateAmount;
        @Nullable
        public final String rateAmountFmt;
        @Nullable
        public final Boolean rateChangeIndicator;
        @Nullable
        public final RatePlan2 ratePlan;
        @Nullable
        public final String ratePlanCode;
        @Nullable
        public final String roomTypeCode;
        @Nullable
        public final String serviceChargeDetails;
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        static {
            // Boxed once and shared by the three formatted-amount argument maps. Each map pairs
            // decimal 0 with strategy "trunc", exactly as the document passes them.
            Integer decimalPlaces = 0;
            // Thirteen descriptors in the order the document selects them. The pointDetails entry
            // carries perNight TRUE to match pointDetails(perNight: true). These argument maps are
            // part of each field's description and must change together with the arguments in
            // QUERY_DOCUMENT.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("cashRatePlan", "cashRatePlan", null, true, Collections.emptyList()),
                    ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.emptyList()),
                    ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.emptyList()),
                    ResponseField.forBoolean("rateChangeIndicator", "rateChangeIndicator", null, true, Collections.emptyList()),
                    ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.emptyList()),
                    ResponseField.forString("rateAmountFmt", "rateAmountFmt", new UnmodifiableMapBuilder<String, Object>(2).put("decimal", decimalPlaces).put("strategy", "trunc").build(), true, Collections.emptyList()),
                    ResponseField.forString("averageRateAfterTaxFmt", "averageRateAfterTaxFmt", new UnmodifiableMapBuilder<String, Object>(2).put("decimal", decimalPlaces).put("strategy", "trunc").build(), true, Collections.emptyList()),
                    ResponseField.forString("amountAfterTaxFmt", "amountAfterTaxFmt", new UnmodifiableMapBuilder<String, Object>(2).put("decimal", decimalPlaces).put("strategy", "trunc").build(), true, Collections.emptyList()),
                    // alias of amountAfterTaxFmt requested without formatting arguments
                    ResponseField.forString("fullAmountAfterTax", "amountAfterTaxFmt", null, true, Collections.emptyList()),
                    ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.emptyList()),
                    ResponseField.forString("serviceChargeDetails", "serviceChargeDetails", null, true, Collections.emptyList()),
                    ResponseField.forList("pointDetails", "pointDetails", new UnmodifiableMapBuilder<String, Object>(1).put("perNight", Boolean.TRUE).build(), false, Collections.emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            };
        }

        /**
         * The two child mappers are created once per QuickBookRate.Mapper and reused for every
         * rate plan and point entry that mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<QuickBookRate> {
            public final RatePlan2.Mapper ratePlan2FieldMapper = new RatePlan2.Mapper();
            public final PointDetail2.Mapper pointDetail2FieldMapper = new PointDetail2.Mapper();

            @Override
            public QuickBookRate map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = $responseFields;
                // Reads and passes values in index order 0 to 12, and the constructor's parameters
                // follow the same order. Inserting a field therefore means changing the array,
                // this call and the constructor together. Index 9 is read as a nested object
                // through RatePlan2.Mapper, and index 11 as a list whose items each go through
                // PointDetail2.Mapper.
                return new QuickBookRate(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]), responseReader.readDouble(responseFieldArr[2]), responseReader.readBoolean(responseFieldArr[3]), responseReader.readString(responseFieldArr[4]), responseReader.readString(responseFieldArr[5]), responseReader.readString(responseFieldArr[6]), responseReader.readString(responseFieldArr[7]), responseReader.readString(responseFieldArr[8]), responseReader.readObject(responseFieldArr[9], new ResponseReader.ObjectReader<RatePlan2>() {
                    public RatePlan2 read(ResponseReader responseReader) {
                        return ratePlan2FieldMapper.map(responseReader);
                    }
                }), responseReader.readString(responseFieldArr[10]), responseReader.readList(responseFieldArr[11], new ResponseReader.ListReader<PointDetail2>() {
                    // For each list element, readObject opens that element's object and passes a
                    // reader limited to it to PointDetail2.Mapper.
                    public PointDetail2 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<PointDetail2>() {
                            public PointDetail2 read(ResponseReader responseReader) {
                                return pointDetail2FieldMapper.map(responseReader);
                            }
                        });
                    }
                }), responseReader.readString(responseFieldArr[12]));
            }
        }

        /**
         * Parameter order equals the $responseFields order, so position 12 is __typename and
         * position 11 the point list. Only those two are null-checked.
         */
        public QuickBookRate(@Nullable String cashRatePlan, @Nullable String roomTypeCode, @Nullable Double rateAmount, @Nullable Boolean rateChangeIndicator, @Nullable String ratePlanCode, @Nullable String rateAmountFmt, @Deprecated @Nullable String averageRateAfterTaxFmt, @Nullable String amountAfterTaxFmt, @Nullable String fullAmountAfterTax, @Nullable RatePlan2 ratePlan, @Nullable String serviceChargeDetails, @NonNull List<PointDetail2> list, @NonNull String typename) {
            this.cashRatePlan = cashRatePlan;
            this.roomTypeCode = roomTypeCode;
            this.rateAmount = rateAmount;
            this.rateChangeIndicator = rateChangeIndicator;
            this.ratePlanCode = ratePlanCode;
            this.rateAmountFmt = rateAmountFmt;
            this.averageRateAfterTaxFmt = averageRateAfterTaxFmt;
            this.amountAfterTaxFmt = amountAfterTaxFmt;
            this.fullAmountAfterTax = fullAmountAfterTax;
            this.ratePlan = ratePlan;
            this.serviceChargeDetails = serviceChargeDetails;
            this.pointDetails = Utils.checkNotNull(list, "pointDetails == null");
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Nullable
        public String cashRatePlan() {
            return cashRatePlan;
        }

        @Nullable
        public String roomTypeCode() {
            return roomTypeCode;
        }

        @Nullable
        public Double rateAmount() {
            return rateAmount;
        }

        @Nullable
        public Boolean rateChangeIndicator() {
            return rateChangeIndicator;
        }

        @Nullable
        public String ratePlanCode() {
            return ratePlanCode;
        }

        @Nullable
        public String rateAmountFmt() {
            return rateAmountFmt;
        }

        @Deprecated
        @Nullable
        public String averageRateAfterTaxFmt() {
            return averageRateAfterTaxFmt;
        }

        @Nullable
        public String amountAfterTaxFmt() {
            return amountAfterTaxFmt;
        }

        @Nullable
        public String fullAmountAfterTax() {
            return fullAmountAfterTax;
        }

        @Nullable
        public RatePlan2 ratePlan() {
            return ratePlan;
        }

        @Nullable
        public String serviceChargeDetails() {
            return serviceChargeDetails;
        }

        @NonNull
        public List<PointDetail2> pointDetails() {
            return pointDetails;
        }

        @NonNull
        public String __typename() {
            return __typename;
        }

        /**
         * Writes the thirteen fields in index order. The nested rate plan is written only through
         * its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = $responseFields;
                    responseWriter.writeString(responseFieldArr[0], cashRatePlan);
                    responseWriter.writeString(responseFieldArr[1], roomTypeCode);
                    responseWriter.writeDouble(responseFieldArr[2], rateAmount);
                    responseWriter.writeBoolean(responseFieldArr[3], rateChangeIndicator);
                    responseWriter.writeString(responseFieldArr[4], ratePlanCode);
                    responseWriter.writeString(responseFieldArr[5], rateAmountFmt);
                    responseWriter.writeString(responseFieldArr[6], averageRateAfterTaxFmt);
                    responseWriter.writeString(responseFieldArr[7], amountAfterTaxFmt);
                    responseWriter.writeString(responseFieldArr[8], fullAmountAfterTax);
                    ResponseField responseField = responseFieldArr[9];
                    RatePlan2 ratePlan2 = ratePlan;
                    // ratePlan is optional, so a missing plan is written as a null object instead
                    // of calling marshaller() on null.
                    responseWriter.writeObject(responseField, ratePlan2 != null ? ratePlan2.marshaller() : null);
                    responseWriter.writeString(responseFieldArr[10], serviceChargeDetails);
                    // Each PointDetail2 is written through its own marshaller. The list itself is
                    // required by the constructor, so it is never null here.
                    responseWriter.writeList(responseFieldArr[11], pointDetails, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (PointDetail2 detail : (List<PointDetail2>) list) {
                                listItemWriter.writeObject(detail.marshaller());
                            }
                        }
                    });
                    responseWriter.writeString(responseFieldArr[12], __typename);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("QuickBookRate{cashRatePlan=");
                sb.append(cashRatePlan);
                sb.append(", roomTypeCode=");
                sb.append(roomTypeCode);
                sb.append(", rateAmount=");
                sb.append(rateAmount);
                sb.append(", rateChangeIndicator=");
                sb.append(rateChangeIndicator);
                sb.append(", ratePlanCode=");
                sb.append(ratePlanCode);
                sb.append(", rateAmountFmt=");
                sb.append(rateAmountFmt);
                sb.append(", averageRateAfterTaxFmt=");
                sb.append(averageRateAfterTaxFmt);
                sb.append(", amountAfterTaxFmt=");
                sb.append(amountAfterTaxFmt);
                sb.append(", fullAmountAfterTax=");
                sb.append(fullAmountAfterTax);
                sb.append(", ratePlan=");
                sb.append(ratePlan);
                sb.append(", serviceChargeDetails=");
                sb.append(serviceChargeDetails);
                sb.append(", pointDetails=");
                sb.append(pointDetails);
                sb.append(", __typename=");
                sb.append(__typename);
                sb.append("}");
                $toString = sb.toString();
            }
            return $toString;
        }

        /**
         * Compares the eleven optional fields one by one in constructor order, with one nested if
         * per match. Any mismatch drops out of the nest to the final return of result, which stays
         * false. Only when all eleven match are the required list and type name compared, and that
         * comparison decides fieldsMatch.
         */
        public boolean equals(Object obj) {
            // Starts true and is cleared only when the point list or the type name differs.
            boolean fieldsMatch = true;
            if (obj == this) {
                return true;
            }
            boolean result = false;
            if (!(obj instanceof QuickBookRate)) {
                return false;
            }
            QuickBookRate quickBookRate = (QuickBookRate) obj;
            String cashRatePlan = this.cashRatePlan;
            if (cashRatePlan != null ? cashRatePlan.equals(quickBookRate.cashRatePlan) : quickBookRate.cashRatePlan == null) {
                String roomTypeCode = this.roomTypeCode;
                if (roomTypeCode != null ? roomTypeCode.equals(quickBookRate.roomTypeCode) : quickBookRate.roomTypeCode == null) {
                    Double rateAmount = this.rateAmount;
                    if (rateAmount != null ? rateAmount.equals(quickBookRate.rateAmount) : quickBookRate.rateAmount == null) {
                        Boolean rateChangeIndicator = this.rateChangeIndicator;
                        if (rateChangeIndicator != null ? rateChangeIndicator.equals(quickBookRate.rateChangeIndicator) : quickBookRate.rateChangeIndicator == null) {
                            String ratePlanCode = this.ratePlanCode;
                            if (ratePlanCode != null ? ratePlanCode.equals(quickBookRate.ratePlanCode) : quickBookRate.ratePlanCode == null) {
                                String rateAmountFmt = this.rateAmountFmt;
                                if (rateAmountFmt != null ? rateAmountFmt.equals(quickBookRate.rateAmountFmt) : quickBookRate.rateAmountFmt == null) {
                                    String averageRateAfterTaxFmt = this.averageRateAfterTaxFmt;
                                    if (averageRateAfterTaxFmt != null ? averageRateAfterTaxFmt.equals(quickBookRate.averageRateAfterTaxFmt) : quickBookRate.averageRateAfterTaxFmt == null) {
                                        String amountAfterTaxFmt = this.amountAfterTaxFmt;
                                        if (amountAfterTaxFmt != null ? amountAfterTaxFmt.equals(quickBookRate.amountAfterTaxFmt) : quickBookRate.amountAfterTaxFmt == null) {
                                            String fullAmountAfterTax = this.fullAmountAfterTax;
                                            if (fullAmountAfterTax != null ? fullAmountAfterTax.equals(quickBookRate.fullAmountAfterTax) : quickBookRate.fullAmountAfterTax == null) {
                                                RatePlan2 ratePlan2 = this.ratePlan;
                                                if (ratePlan2 != null ? ratePlan2.equals(quickBookRate.ratePlan) : quickBookRate.ratePlan == null) {
                                                    String serviceChargeDetails = this.serviceChargeDetails;
                                                    if (serviceChargeDetails != null ? serviceChargeDetails.equals(quickBookRate.serviceChargeDetails) : quickBookRate.serviceChargeDetails == null) {
                                                        // List.equals compares elements pairwise in order,
                                                        // so the same point entries in a different order
                                                        // make two rates unequal.
                                                        if (!this.pointDetails.equals(quickBookRate.pointDetails) || !this.__typename.equals(quickBookRate.__typename)) {
                                                            fieldsMatch = false;
                                                        }
                                                        return fieldsMatch;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Same 1000003 chain as elsewhere, unrolled into hash1 to hash10 for the ten leading
         * optional fields, with each step being (previous ^ fieldHash) × 1000003. hash1 =
         * (cashRatePlanHash ^ 1000003) × 1000003 equals the h = 1; h *= 1000003; h ^= … form used
         * in other classes.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Defaults to 0, so a null serviceChargeDetails adds nothing, just as null adds 0
                // for the other optional fields.
                int serviceChargeHash = 0;
                int hash1 = ((cashRatePlan == null ? 0 : cashRatePlan.hashCode()) ^ 1000003) * 1000003;
                String roomTypeCode = this.roomTypeCode;
                int hash2 = (hash1 ^ (roomTypeCode == null ? 0 : roomTypeCode.hashCode())) * 1000003;
                Double rateAmount = this.rateAmount;
                int hash3 = (hash2 ^ (rateAmount == null ? 0 : rateAmount.hashCode())) * 1000003;
                Boolean rateChangeIndicator = this.rateChangeIndicator;
                int hash4 = (hash3 ^ (rateChangeIndicator == null ? 0 : rateChangeIndicator.hashCode())) * 1000003;
                String ratePlanCode = this.ratePlanCode;
                int hash5 = (hash4 ^ (ratePlanCode == null ? 0 : ratePlanCode.hashCode())) * 1000003;
                String rateAmountFmt = this.rateAmountFmt;
                int hash6 = (hash5 ^ (rateAmountFmt == null ? 0 : rateAmountFmt.hashCode())) * 1000003;
                String averageRateAfterTaxFmt = this.averageRateAfterTaxFmt;
                int hash7 = (hash6 ^ (averageRateAfterTaxFmt == null ? 0 : averageRateAfterTaxFmt.hashCode())) * 1000003;
                String amountAfterTaxFmt = this.amountAfterTaxFmt;
                int hash8 = (hash7 ^ (amountAfterTaxFmt == null ? 0 : amountAfterTaxFmt.hashCode())) * 1000003;
                String fullAmountAfterTax = this.fullAmountAfterTax;
                int hash9 = (hash8 ^ (fullAmountAfterTax == null ? 0 : fullAmountAfterTax.hashCode())) * 1000003;
                RatePlan2 ratePlan2 = ratePlan;
                int hash10 = (hash9 ^ (ratePlan2 == null ? 0 : ratePlan2.hashCode())) * 1000003;
                String serviceChargeDetails = this.serviceChargeDetails;
                if (serviceChargeDetails != null) {
                    serviceChargeHash = serviceChargeDetails.hashCode();
                }
                // Folds in the last three values, serviceChargeDetails, the point list and
                // __typename, and ends the chain without a final multiply, as the other classes
                // do.
                $hashCode = ((((hash10 ^ serviceChargeHash) * 1000003) ^ pointDetails.hashCode()) * 1000003) ^ __typename.hashCode();
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

  /**
   * Guarantee terms of one room rate: seven optional strings plus an optional Deposit. Here
   * __typename comes first in the array, matching its position in the document.
   */
  public static class Guarantee {
    /**
     * Index 7 is the nested deposit object. It is read through Deposit.Mapper and written through
     * Deposit's marshaller.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodCode", "guarMethodCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodDepositType", "guarMethodDepositType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarMethodDesc", "guarMethodDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarPolicyCode", "guarPolicyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("guarPolicyDesc", "guarPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cxlPolicyDesc", "cxlPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deposit", "deposit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String guarMethodCode;

    @Nullable
    public final String guarMethodDepositType;

    @Nullable
    public final String guarMethodDesc;

    @Nullable
    public final String guarPolicyCode;

    @Nullable
    public final String guarPolicyDesc;

    @Nullable
    public final String cxlPolicyDesc;

    /**
     * Null when the guarantee carries no deposit object. When present, its amount is always a real
     * number.
     */
    @Nullable
    public final Deposit deposit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order equals the array order, so Mapper passes its locals straight through. Only
     * __typename is null-checked.
     */
    public Guarantee(@NonNull String __typename, @Nullable String guarMethodCode,
        @Nullable String guarMethodDepositType, @Nullable String guarMethodDesc,
        @Nullable String guarPolicyCode, @Nullable String guarPolicyDesc,
        @Nullable String cxlPolicyDesc, @Nullable Deposit deposit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.guarMethodCode = guarMethodCode;
      this.guarMethodDepositType = guarMethodDepositType;
      this.guarMethodDesc = guarMethodDesc;
      this.guarPolicyCode = guarPolicyCode;
      this.guarPolicyDesc = guarPolicyDesc;
      this.cxlPolicyDesc = cxlPolicyDesc;
      this.deposit = deposit;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String guarMethodCode() {
      return this.guarMethodCode;
    }

    @Nullable
    public String guarMethodDepositType() {
      return this.guarMethodDepositType;
    }

    @Nullable
    public String guarMethodDesc() {
      return this.guarMethodDesc;
    }

    @Nullable
    public String guarPolicyCode() {
      return this.guarPolicyCode;
    }

    @Nullable
    public String guarPolicyDesc() {
      return this.guarPolicyDesc;
    }

    @Nullable
    public String cxlPolicyDesc() {
      return this.cxlPolicyDesc;
    }

    @Nullable
    public Deposit deposit() {
      return this.deposit;
    }

    /**
     * Writes the seven strings in index order, then the deposit through its own marshaller. A null
     * deposit is written as a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], guarMethodCode);
          writer.writeString($responseFields[2], guarMethodDepositType);
          writer.writeString($responseFields[3], guarMethodDesc);
          writer.writeString($responseFields[4], guarPolicyCode);
          writer.writeString($responseFields[5], guarPolicyDesc);
          writer.writeString($responseFields[6], cxlPolicyDesc);
          writer.writeObject($responseFields[7], deposit != null ? deposit.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guarantee{"
          + "__typename=" + __typename + ", "
          + "guarMethodCode=" + guarMethodCode + ", "
          + "guarMethodDepositType=" + guarMethodDepositType + ", "
          + "guarMethodDesc=" + guarMethodDesc + ", "
          + "guarPolicyCode=" + guarPolicyCode + ", "
          + "guarPolicyDesc=" + guarPolicyDesc + ", "
          + "cxlPolicyDesc=" + cxlPolicyDesc + ", "
          + "deposit=" + deposit
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the fields null-safely, including the nested deposit. Deposit amounts are compared
     * by bit pattern through Deposit.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Guarantee) {
        Guarantee that = (Guarantee) o;
        return this.__typename.equals(that.__typename)
         && ((this.guarMethodCode == null) ? (that.guarMethodCode == null) : this.guarMethodCode.equals(that.guarMethodCode))
         && ((this.guarMethodDepositType == null) ? (that.guarMethodDepositType == null) : this.guarMethodDepositType.equals(that.guarMethodDepositType))
         && ((this.guarMethodDesc == null) ? (that.guarMethodDesc == null) : this.guarMethodDesc.equals(that.guarMethodDesc))
         && ((this.guarPolicyCode == null) ? (that.guarPolicyCode == null) : this.guarPolicyCode.equals(that.guarPolicyCode))
         && ((this.guarPolicyDesc == null) ? (that.guarPolicyDesc == null) : this.guarPolicyDesc.equals(that.guarPolicyDesc))
         && ((this.cxlPolicyDesc == null) ? (that.cxlPolicyDesc == null) : this.cxlPolicyDesc.equals(that.cxlPolicyDesc))
         && ((this.deposit == null) ? (that.deposit == null) : this.deposit.equals(that.deposit));
      }
      return false;
    }

    /**
     * Eight rounds of multiply and xor. A null deposit adds 0; otherwise Deposit.hashCode, which
     * is itself cached, is folded in last.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (guarMethodCode == null) ? 0 : guarMethodCode.hashCode();
        h *= 1000003;
        h ^= (guarMethodDepositType == null) ? 0 : guarMethodDepositType.hashCode();
        h *= 1000003;
        h ^= (guarMethodDesc == null) ? 0 : guarMethodDesc.hashCode();
        h *= 1000003;
        h ^= (guarPolicyCode == null) ? 0 : guarPolicyCode.hashCode();
        h *= 1000003;
        h ^= (guarPolicyDesc == null) ? 0 : guarPolicyDesc.hashCode();
        h *= 1000003;
        h ^= (cxlPolicyDesc == null) ? 0 : cxlPolicyDesc.hashCode();
        h *= 1000003;
        h ^= (deposit == null) ? 0 : deposit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The Deposit mapper is created once per Guarantee.Mapper and reused for every guarantee that
     * mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Guarantee> {
      public final Deposit.Mapper depositFieldMapper = new Deposit.Mapper();

      @Override
      public Guarantee map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String guarMethodCode = reader.readString($responseFields[1]);
        final String guarMethodDepositType = reader.readString($responseFields[2]);
        final String guarMethodDesc = reader.readString($responseFields[3]);
        final String guarPolicyCode = reader.readString($responseFields[4]);
        final String guarPolicyDesc = reader.readString($responseFields[5]);
        final String cxlPolicyDesc = reader.readString($responseFields[6]);
        // Reading through an ObjectReader limits the nested reader to the deposit object, so
        // Deposit.Mapper's indices 0 and 1 refer to that object's own fields.
        final Deposit deposit = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Deposit>() {
          @Override
          public Deposit read(ResponseReader reader) {
            return depositFieldMapper.map(reader);
          }
        });
        return new Guarantee(__typename, guarMethodCode, guarMethodDepositType, guarMethodDesc, guarPolicyCode, guarPolicyDesc, cxlPolicyDesc, deposit);
      }
    }
  }

  /**
   * A dated rate line under roomRates. Its fields match RateDetail, which sits under
   * pamEligibleRoomRate, but it is a separate class, so a list of one cannot be passed where the
   * other is expected.
   */
  public static class RateDetail1 {
    /**
     * Four descriptors, where only __typename (index 0) is required. The numeric rate and its
     * formatted text are read separately and are not derived from each other.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("numAdultsRate", "numAdultsRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("numAdultsRateFmt", "numAdultsRateFmt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String effectiveDate;

    /**
     * Deprecated in the Java API but still selected, mapped and written.
     */
    @Deprecated
    @Nullable
    public final Double numAdultsRate;

    @Deprecated
    @Nullable
    public final String numAdultsRateFmt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, and the three optional values are stored as given.
     */
    public RateDetail1(@NonNull String __typename, @Nullable String effectiveDate,
        @Deprecated @Nullable Double numAdultsRate, @Deprecated @Nullable String numAdultsRateFmt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.effectiveDate = effectiveDate;
      this.numAdultsRate = numAdultsRate;
      this.numAdultsRateFmt = numAdultsRateFmt;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String effectiveDate() {
      return this.effectiveDate;
    }

    @Deprecated
    @Nullable
    public Double numAdultsRate() {
      return this.numAdultsRate;
    }

    @Deprecated
    @Nullable
    public String numAdultsRateFmt() {
      return this.numAdultsRateFmt;
    }

    /**
     * Writes numAdultsRate as a Double and numAdultsRateFmt as a string, and either may be null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], effectiveDate);
          writer.writeDouble($responseFields[2], numAdultsRate);
          writer.writeString($responseFields[3], numAdultsRateFmt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RateDetail1{"
          + "__typename=" + __typename + ", "
          + "effectiveDate=" + effectiveDate + ", "
          + "numAdultsRate=" + numAdultsRate + ", "
          + "numAdultsRateFmt=" + numAdultsRateFmt
          + "}";
      }
      return $toString;
    }

    /**
     * Double.equals compares bit patterns, so two NaN rates are equal while 0.0 and -0.0 are not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RateDetail1) {
        RateDetail1 that = (RateDetail1) o;
        return this.__typename.equals(that.__typename)
         && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
         && ((this.numAdultsRate == null) ? (that.numAdultsRate == null) : this.numAdultsRate.equals(that.numAdultsRate))
         && ((this.numAdultsRateFmt == null) ? (that.numAdultsRateFmt == null) : this.numAdultsRateFmt.equals(that.numAdultsRateFmt));
      }
      return false;
    }

    /**
     * With every optional field null, h goes from 1 to 1000003, takes the xor of the type name
     * hash, then passes through three more rounds of × 1000003 with xor 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
        h *= 1000003;
        h ^= (numAdultsRate == null) ? 0 : numAdultsRate.hashCode();
        h *= 1000003;
        h ^= (numAdultsRateFmt == null) ? 0 : numAdultsRateFmt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in index order. A null __typename makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<RateDetail1> {
      @Override
      public RateDetail1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String effectiveDate = reader.readString($responseFields[1]);
        final Double numAdultsRate = reader.readDouble($responseFields[2]);
        final String numAdultsRateFmt = reader.readString($responseFields[3]);
        return new RateDetail1(__typename, effectiveDate, numAdultsRate, numAdultsRateFmt);
      }
    }
  }

  /**
   * Per-night points under roomRates. Unlike PointDetail2, both effectiveDate and pointsRate are
   * required here, so pointsRate is a primitive int and the constructor rejects a null date.
   */
  public static class PointDetail1 {
    /**
     * All three descriptors are required (fourth argument false), and pointsRate is read as an
     * int.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectiveDate", "effectiveDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pointsRate", "pointsRate", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String effectiveDate;

    public final int pointsRate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks both strings, and pointsRate needs no check as a primitive.
     */
    public PointDetail1(@NonNull String __typename, @NonNull String effectiveDate,
        int pointsRate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.effectiveDate = Utils.checkNotNull(effectiveDate, "effectiveDate == null");
      this.pointsRate = pointsRate;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String effectiveDate() {
      return this.effectiveDate;
    }

    public int pointsRate() {
      return this.pointsRate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], effectiveDate);
          writer.writeInt($responseFields[2], pointsRate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointDetail1{"
          + "__typename=" + __typename + ", "
          + "effectiveDate=" + effectiveDate + ", "
          + "pointsRate=" + pointsRate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointDetail1) {
        PointDetail1 that = (PointDetail1) o;
        // The int is compared with ==, and the two strings with equals, since neither can be null.
        return this.__typename.equals(that.__typename)
         && this.effectiveDate.equals(that.effectiveDate)
         && this.pointsRate == that.pointsRate;
      }
      return false;
    }

    /**
     * pointsRate is xored in directly as an int, its own hash. For example, 5000 points flips
     * exactly the bits of 5000 in the running value before the hash is stored.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= effectiveDate.hashCode();
        h *= 1000003;
        h ^= pointsRate;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PointDetail1> {
      @Override
      public PointDetail1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String effectiveDate = reader.readString($responseFields[1]);
        // readInt returns an Integer that is auto-unboxed into the int local. A null value from
        // the reader would throw NullPointerException here.
        final int pointsRate = reader.readInt($responseFields[2]);
        return new PointDetail1(__typename, effectiveDate, pointsRate);
      }
    }
  }

  /**
   * One service-charge description within a ServiceChargePeriod. Both fields are required, so
   * neither can be null after construction.
   */
  public static class Charge {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NonNull
    public final String __typename;

    @NonNull
    public final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are null-checked and throw with their own message.
     */
    public Charge(@NonNull String __typename, @NonNull String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = Utils.checkNotNull(description, "description == null");
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @NonNull
    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Charge{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Charge) {
        Charge that = (Charge) o;
        return this.__typename.equals(that.__typename)
         && this.description.equals(that.description);
      }
      return false;
    }

    /**
     * Two required strings, so there is no null branch. h = (1000003 ^ typenameHash) × 1000003 ^
     * descriptionHash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings by index. A missing description throws in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Charge> {
      @Override
      public Charge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        return new Charge(__typename, description);
      }
    }
  }

    /**
     * A dated group of charges inside RatePlan1's serviceChargePeriods. The charges list is
     * required, though nothing here rejects an empty one.
     */
    public static class ServiceChargePeriod {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("charges", "charges", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String effectiveDate;

        @NonNull
        public final List<Charge> charges;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * effectiveDate may be null, while the type name and the charges list may not.
         */
        public ServiceChargePeriod(@NonNull String __typename, @Nullable String effectiveDate, @NonNull List<Charge> charges) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.effectiveDate = effectiveDate;
            this.charges = Utils.checkNotNull(charges, "charges == null");
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public List<Charge> charges() {
            return this.charges;
        }

        @Nullable
        public String effectiveDate() {
            return this.effectiveDate;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], effectiveDate);
                    // Writes each charge through its own marshaller. The raw List parameter is
                    // cast back to List<Charge>, which is covered by the class-level
                    // @SuppressWarnings.
                    writer.writeList($responseFields[2], charges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final Charge $item : (List<Charge>) items) {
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
                $toString = "ServiceChargePeriod{" + "__typename=" + __typename + ", " + "effectiveDate=" + effectiveDate + ", " + "charges=" + charges
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ServiceChargePeriod) {
                ServiceChargePeriod that = (ServiceChargePeriod) o;
                // Compares the list with List.equals, which checks the charges pairwise in order.
                return (this.__typename.equals(that.__typename)) && ((this.effectiveDate == null)
                        ? (that.effectiveDate == null)
                        : this.effectiveDate.equals(that.effectiveDate)) && (this.charges.equals(that.charges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The charges list hash is order-sensitive, so the same charges in another order
            // usually give a different result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
                h *= 1000003;
                h ^= charges.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The Charge mapper is created once per ServiceChargePeriod.Mapper and reused for every
         * charge.
         */
        public static final class Mapper implements ResponseFieldMapper<ServiceChargePeriod> {
            public final Charge.Mapper chargeFieldMapper = new Charge.Mapper();

            @Override
            public ServiceChargePeriod map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String effectiveDate = reader.readString($responseFields[1]);
                // readList calls the ListReader once per element. Each call opens that element as
                // an object and passes it to Charge.Mapper.
                final List<Charge> charges = reader.readList($responseFields[2], new ResponseReader.ListReader<Charge>() {
                    @Override
                    public Charge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Charge>() {
                            @Override
                            public Charge read(ResponseReader reader) {
                                return chargeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new ServiceChargePeriod(__typename, effectiveDate, charges);
            }
        }
    }

    /**
     * The full rate plan under roomRates, richer than RatePlan and RatePlan2. It has three
     * required lists: clientIds and guaranteeMethods hold plain strings, and serviceChargePeriods
     * holds nested objects.
     */
    public static class RatePlan1 {
        /**
         * Seventeen descriptors in document order: __typename first, the three lists at indices 13
         * to 15, and currencyCode last. Only __typename and the three lists are required.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("advancePurchase", "advancePurchase", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("blockedRatePlan", "blockedRatePlan", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("guarPolicyCode", "guarPolicyCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("guarPolicyDesc", "guarPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("honorsLogin", "honorsLogin", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("ratePlanDesc", "ratePlanDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("redemptionType", "redemptionType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("specialRateType", "specialRateType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("confidentialRates", "confidentialRates", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("cxlPolicyDesc", "cxlPolicyDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("clientIds", "clientIds", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("guaranteeMethods", "guaranteeMethods", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("serviceChargePeriods", "serviceChargePeriods", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final Boolean advancePurchase;

        @Nullable
        public final Boolean blockedRatePlan;

        @Nullable
        public final String guarPolicyCode;

        @Nullable
        public final String guarPolicyDesc;

        /**
         * Deprecated in the Java API but still read and written at index 5.
         */
        @Deprecated
        @Nullable
        public final Boolean honorsLogin;

        @Nullable
        public final String ratePlanCode;

        @Nullable
        public final String ratePlanName;

        @Nullable
        public final String ratePlanDesc;

        @Nullable
        public final ShopRedemptionType redemptionType;

        @Nullable
        public final ShopSpecialRateType specialRateType;

        @Nullable
        public final Boolean confidentialRates;

        @Nullable
        public final String cxlPolicyDesc;

        @NonNull
        public final List<String> clientIds;

        @NonNull
        public final List<String> guaranteeMethods;

        @NonNull
        public final List<ServiceChargePeriod> serviceChargePeriods;

        @Nullable
        public final String currencyCode;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or any null list. The enum parameters expect values already
         * converted by Mapper.
         */
        public RatePlan1(@NonNull String __typename, @Nullable Boolean advancePurchase, @Nullable Boolean blockedRatePlan,
                         @Nullable String guarPolicyCode, @Nullable String guarPolicyDesc, @Deprecated @Nullable Boolean honorsLogin,
                         @Nullable String ratePlanCode, @Nullable String ratePlanName, @Nullable String ratePlanDesc,
                         @Nullable ShopRedemptionType redemptionType, @Nullable ShopSpecialRateType specialRateType,
                         @Nullable Boolean confidentialRates, @Nullable String cxlPolicyDesc, @NonNull List<String> clientIds,
                         @NonNull List<String> guaranteeMethods, @NonNull List<ServiceChargePeriod> serviceChargePeriods,
                         @Nullable String currencyCode) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.advancePurchase = advancePurchase;
            this.blockedRatePlan = blockedRatePlan;
            this.guarPolicyCode = guarPolicyCode;
            this.guarPolicyDesc = guarPolicyDesc;
            this.honorsLogin = honorsLogin;
            this.ratePlanCode = ratePlanCode;
            this.ratePlanName = ratePlanName;
            this.ratePlanDesc = ratePlanDesc;
            this.redemptionType = redemptionType;
            this.specialRateType = specialRateType;
            this.confidentialRates = confidentialRates;
            this.cxlPolicyDesc = cxlPolicyDesc;
            this.clientIds = Utils.checkNotNull(clientIds, "clientIds == null");
            this.guaranteeMethods = Utils.checkNotNull(guaranteeMethods, "guaranteeMethods == null");
            this.serviceChargePeriods = Utils.checkNotNull(serviceChargePeriods, "serviceChargePeriods == null");
            this.currencyCode = currencyCode;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Boolean advancePurchase() {
            return this.advancePurchase;
        }

        @Nullable
        public Boolean blockedRatePlan() {
            return this.blockedRatePlan;
        }

        @Nullable
        public String guarPolicyCode() {
            return this.guarPolicyCode;
        }

        @Nullable
        public String guarPolicyDesc() {
            return this.guarPolicyDesc;
        }

        @Deprecated
        @Nullable
        public Boolean honorsLogin() {
            return this.honorsLogin;
        }

        @Nullable
        public String ratePlanCode() {
            return this.ratePlanCode;
        }

        @Nullable
        public String ratePlanName() {
            return this.ratePlanName;
        }

        @Nullable
        public String ratePlanDesc() {
            return this.ratePlanDesc;
        }

        @Nullable
        public ShopRedemptionType redemptionType() {
            return this.redemptionType;
        }

        @Nullable
        public ShopSpecialRateType specialRateType() {
            return this.specialRateType;
        }

        @Nullable
        public Boolean confidentialRates() {
            return this.confidentialRates;
        }

        @Nullable
        public String cxlPolicyDesc() {
            return this.cxlPolicyDesc;
        }

        @NonNull
        public List<String> clientIds() {
            return this.clientIds;
        }

        @NonNull
        public List<String> guaranteeMethods() {
            return this.guaranteeMethods;
        }

        @NonNull
        public List<ServiceChargePeriod> serviceChargePeriods() {
            return this.serviceChargePeriods;
        }

        @Nullable
        public String currencyCode() {
            return this.currencyCode;
        }

        /**
         * Writes the seventeen fields in index order. Enums go out as rawValue() strings, the two
         * string lists item by item with writeString, and the periods each through their own
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], advancePurchase);
                    writer.writeBoolean($responseFields[2], blockedRatePlan);
                    writer.writeString($responseFields[3], guarPolicyCode);
                    writer.writeString($responseFields[4], guarPolicyDesc);
                    writer.writeBoolean($responseFields[5], honorsLogin);
                    writer.writeString($responseFields[6], ratePlanCode);
                    writer.writeString($responseFields[7], ratePlanName);
                    writer.writeString($responseFields[8], ratePlanDesc);
                    writer.writeString($responseFields[9], redemptionType != null ? redemptionType.rawValue() : null);
                    writer.writeString($responseFields[10], specialRateType != null ? specialRateType.rawValue() : null);
                    writer.writeBoolean($responseFields[11], confidentialRates);
                    writer.writeString($responseFields[12], cxlPolicyDesc);
                    // Each client ID is written as a list item string, in the list's order.
                    writer.writeList($responseFields[13], clientIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                    writer.writeList($responseFields[14], guaranteeMethods, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                    // Each ServiceChargePeriod writes its own charges in turn, so the nesting of
                    // the output follows the object tree.
                    writer.writeList($responseFields[15], serviceChargePeriods, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final ServiceChargePeriod $item : (List<ServiceChargePeriod>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[16], currencyCode);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RatePlan1{" + "__typename=" + __typename + ", " + "advancePurchase=" + advancePurchase + ", " + "blockedRatePlan="
                        + blockedRatePlan + ", " + "guarPolicyCode=" + guarPolicyCode + ", " + "guarPolicyDesc=" + guarPolicyDesc + ", "
                        + "honorsLogin=" + honorsLogin + ", " + "ratePlanCode=" + ratePlanCode + ", " + "ratePlanName=" + ratePlanName + ", "
                        + "ratePlanDesc=" + ratePlanDesc + ", " + "redemptionType=" + redemptionType + ", " + "specialRateType=" + specialRateType
                        + ", " + "confidentialRates=" + confidentialRates + ", " + "cxlPolicyDesc=" + cxlPolicyDesc + ", " + "clientIds=" + clientIds
                        + ", " + "guaranteeMethods=" + guaranteeMethods + ", " + "serviceChargePeriods=" + serviceChargePeriods + ", " + "currencyCode="
                        + currencyCode + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Compares the fields null-safely in constructor order. The three lists are compared
            // with List.equals and without a null guard, since the constructor rejects null lists.
            if (o instanceof RatePlan1) {
                RatePlan1 that = (RatePlan1) o;
                return (this.__typename.equals(that.__typename)) && ((this.advancePurchase == null)
                        ? (that.advancePurchase == null)
                        : this.advancePurchase.equals(that.advancePurchase)) && ((this.blockedRatePlan == null)
                        ? (that.blockedRatePlan == null)
                        : this.blockedRatePlan.equals(that.blockedRatePlan)) && ((this.guarPolicyCode == null)
                        ? (that.guarPolicyCode == null)
                        : this.guarPolicyCode.equals(that.guarPolicyCode)) && ((this.guarPolicyDesc == null)
                        ? (that.guarPolicyDesc == null)
                        : this.guarPolicyDesc.equals(that.guarPolicyDesc)) && ((this.honorsLogin == null)
                        ? (that.honorsLogin == null)
                        : this.honorsLogin.equals(that.honorsLogin)) && ((this.ratePlanCode == null)
                        ? (that.ratePlanCode == null)
                        : this.ratePlanCode.equals(that.ratePlanCode)) && ((this.ratePlanName == null)
                        ? (that.ratePlanName == null)
                        : this.ratePlanName.equals(that.ratePlanName)) && ((this.ratePlanDesc == null)
                        ? (that.ratePlanDesc == null)
                        : this.ratePlanDesc.equals(that.ratePlanDesc)) && ((this.redemptionType == null)
                        ? (that.redemptionType == null)
                        : this.redemptionType.equals(that.redemptionType)) && ((this.specialRateType == null)
                        ? (that.specialRateType == null)
                        : this.specialRateType.equals(that.specialRateType)) && ((this.confidentialRates == null)
                        ? (that.confidentialRates == null)
                        : this.confidentialRates.equals(that.confidentialRates)) && ((this.cxlPolicyDesc == null)
                        ? (that.cxlPolicyDesc == null)
                        : this.cxlPolicyDesc.equals(that.cxlPolicyDesc)) && (this.clientIds.equals(that.clientIds)) && (this.guaranteeMethods
                        .equals(that.guaranteeMethods)) && (this.serviceChargePeriods.equals(that.serviceChargePeriods)) && ((this.currencyCode == null)
                        ? (that.currencyCode == null)
                        : this.currencyCode.equals(that.currencyCode));
            }
            return false;
        }

        /**
         * Seventeen rounds of multiply and xor. The three list hashes depend on element order: for
         * example, ["A","B"] and ["B","A"] as clientIds generally produce different hashes.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (advancePurchase == null) ? 0 : advancePurchase.hashCode();
                h *= 1000003;
                h ^= (blockedRatePlan == null) ? 0 : blockedRatePlan.hashCode();
                h *= 1000003;
                h ^= (guarPolicyCode == null) ? 0 : guarPolicyCode.hashCode();
                h *= 1000003;
                h ^= (guarPolicyDesc == null) ? 0 : guarPolicyDesc.hashCode();
                h *= 1000003;
                h ^= (honorsLogin == null) ? 0 : honorsLogin.hashCode();
                h *= 1000003;
                h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
                h *= 1000003;
                h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
                h *= 1000003;
                h ^= (ratePlanDesc == null) ? 0 : ratePlanDesc.hashCode();
                h *= 1000003;
                h ^= (redemptionType == null) ? 0 : redemptionType.hashCode();
                h *= 1000003;
                h ^= (specialRateType == null) ? 0 : specialRateType.hashCode();
                h *= 1000003;
                h ^= (confidentialRates == null) ? 0 : confidentialRates.hashCode();
                h *= 1000003;
                h ^= (cxlPolicyDesc == null) ? 0 : cxlPolicyDesc.hashCode();
                h *= 1000003;
                h ^= clientIds.hashCode();
                h *= 1000003;
                h ^= guaranteeMethods.hashCode();
                h *= 1000003;
                h ^= serviceChargePeriods.hashCode();
                h *= 1000003;
                h ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The ServiceChargePeriod mapper is created once per RatePlan1.Mapper and reused for every
         * period.
         */
        public static final class Mapper implements ResponseFieldMapper<RatePlan1> {
            public final ServiceChargePeriod.Mapper serviceChargePeriodFieldMapper = new ServiceChargePeriod.Mapper();

            @Override
            public RatePlan1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Boolean advancePurchase = reader.readBoolean($responseFields[1]);
                final Boolean blockedRatePlan = reader.readBoolean($responseFields[2]);
                final String guarPolicyCode = reader.readString($responseFields[3]);
                final String guarPolicyDesc = reader.readString($responseFields[4]);
                final Boolean honorsLogin = reader.readBoolean($responseFields[5]);
                final String ratePlanCode = reader.readString($responseFields[6]);
                final String ratePlanName = reader.readString($responseFields[7]);
                final String ratePlanDesc = reader.readString($responseFields[8]);
                final String redemptionType = reader.readString($responseFields[9]);
                final String specialRateType = reader.readString($responseFields[10]);
                final Boolean confidentialRates = reader.readBoolean($responseFields[11]);
                final String cxlPolicyDesc = reader.readString($responseFields[12]);
                // Each list element is read as a plain string, so no nested mapper is involved for
                // clientIds or guaranteeMethods.
                final List<String> clientIds = reader.readList($responseFields[13], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final List<String> guaranteeMethods = reader.readList($responseFields[14], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final List<ServiceChargePeriod> serviceChargePeriods = reader.readList($responseFields[15], new ResponseReader.ListReader<ServiceChargePeriod>() {
                    @Override
                    public ServiceChargePeriod read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<ServiceChargePeriod>() {
                            @Override
                            public ServiceChargePeriod read(ResponseReader reader) {
                                return serviceChargePeriodFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final String currencyCode = reader.readString($responseFields[16]);
                // Converts the two enum strings here, where non-null goes through safeValueOf and
                // null stays null, before passing all seventeen values in constructor order.
                return new RatePlan1(__typename, advancePurchase, blockedRatePlan, guarPolicyCode, guarPolicyDesc, honorsLogin, ratePlanCode,
                        ratePlanName, ratePlanDesc, redemptionType != null ? ShopRedemptionType.safeValueOf(redemptionType) : null,
                        specialRateType != null ? ShopSpecialRateType.safeValueOf(specialRateType) : null, confidentialRates, cxlPolicyDesc, clientIds,
                        guaranteeMethods, serviceChargePeriods, currencyCode);
            }
        }
    }

    /**
     * The small rate plan under pamEligibleRoomRate, carrying only name, description and
     * redemption type beside __typename.
     */
    public static class RatePlan {
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("ratePlanName", "ratePlanName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("ratePlanDesc", "ratePlanDesc", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("redemptionType", "redemptionType", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @Nullable
        public final String ratePlanName;

        @Nullable
        public final String ratePlanDesc;

        @Nullable
        public final ShopRedemptionType redemptionType;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, and a null redemptionType is kept as null.
         */
        public RatePlan(@NonNull String __typename, @Nullable String ratePlanName,
                @Nullable String ratePlanDesc, @Nullable ShopRedemptionType redemptionType) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.ratePlanName = ratePlanName;
            this.ratePlanDesc = ratePlanDesc;
            this.redemptionType = redemptionType;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String ratePlanName() {
            return this.ratePlanName;
        }

        @Nullable
        public String ratePlanDesc() {
            return this.ratePlanDesc;
        }

        @Nullable
        public ShopRedemptionType redemptionType() {
            return this.redemptionType;
        }

        /**
         * redemptionType is written as its rawValue() string, or as null when absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], ratePlanName);
                    writer.writeString($responseFields[2], ratePlanDesc);
                    writer.writeString($responseFields[3], redemptionType != null
                                                                  ? redemptionType.rawValue() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RatePlan{"
                        + "__typename=" + __typename + ", "
                        + "ratePlanName=" + ratePlanName + ", "
                        + "ratePlanDesc=" + ratePlanDesc + ", "
                        + "redemptionType=" + redemptionType
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares the four fields null-safely, with the enum compared by equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RatePlan) {
                RatePlan that = (RatePlan) o;
                return this.__typename.equals(that.__typename)
                        && (this.ratePlanName == null ? that.ratePlanName == null
                        : this.ratePlanName.equals(that.ratePlanName))
                        && (this.ratePlanDesc == null ? that.ratePlanDesc == null
                        : this.ratePlanDesc.equals(that.ratePlanDesc))
                        && (this.redemptionType == null ? that.redemptionType == null
                        : this.redemptionType.equals(that.redemptionType));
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
                h ^= (ratePlanDesc == null) ? 0 : ratePlanDesc.hashCode();
                h *= 1000003;
                h ^= (redemptionType == null) ? 0 : redemptionType.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<RatePlan> {
            public RatePlan map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String ratePlanName = reader.readString($responseFields[1]);
                String ratePlanDesc = reader.readString($responseFields[2]);
                String redemptionTypeValue = reader.readString($responseFields[3]);
                ShopRedemptionType redemptionType = redemptionTypeValue != null
                                                            ? ShopRedemptionType
                                                                      .safeValueOf(redemptionTypeValue) : null;
                return new RatePlan(__typename, ratePlanName, ratePlanDesc, redemptionType);
            }
        }
    }

    /**
     * A dated rate line under pamEligibleRoomRate, with the same fields as RateDetail1 but a
     * distinct type.
     */
    public static class RateDetail {
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("numAdultsRate", "numAdultsRate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("numAdultsRateFmt", "numAdultsRateFmt", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @Nullable
        public final String effectiveDate;

        @Deprecated
        @Nullable
        public final Double numAdultsRate;

        @Deprecated
        @Nullable
        public final String numAdultsRateFmt;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, and the deprecated values are stored as given.
         */
        public RateDetail(@NonNull String __typename, @Nullable String effectiveDate,
                @Deprecated @Nullable Double numAdultsRate,
                @Deprecated @Nullable String numAdultsRateFmt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.effectiveDate = effectiveDate;
            this.numAdultsRate = numAdultsRate;
            this.numAdultsRateFmt = numAdultsRateFmt;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String effectiveDate() {
            return this.effectiveDate;
        }

        @Deprecated
        @Nullable
        public Double numAdultsRate() {
            return this.numAdultsRate;
        }

        @Deprecated
        @Nullable
        public String numAdultsRateFmt() {
            return this.numAdultsRateFmt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], effectiveDate);
                    writer.writeDouble($responseFields[2], numAdultsRate);
                    writer.writeString($responseFields[3], numAdultsRateFmt);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RateDetail{"
                        + "__typename=" + __typename + ", "
                        + "effectiveDate=" + effectiveDate + ", "
                        + "numAdultsRate=" + numAdultsRate + ", "
                        + "numAdultsRateFmt=" + numAdultsRateFmt
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RateDetail) {
                RateDetail that = (RateDetail) o;
                return this.__typename.equals(that.__typename)
                        && (this.effectiveDate == null ? that.effectiveDate == null
                        : this.effectiveDate.equals(that.effectiveDate))
                        && (this.numAdultsRate == null ? that.numAdultsRate == null
                        : this.numAdultsRate.equals(that.numAdultsRate))
                        && (this.numAdultsRateFmt == null ? that.numAdultsRateFmt == null
                        : this.numAdultsRateFmt.equals(that.numAdultsRateFmt));
            }
            return false;
        }

        /**
         * Same scheme as RateDetail1, so two objects with equal field values hash the same in both
         * classes, yet they are never equal to each other because equals checks the class.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
                h *= 1000003;
                h ^= (numAdultsRate == null) ? 0 : numAdultsRate.hashCode();
                h *= 1000003;
                h ^= (numAdultsRateFmt == null) ? 0 : numAdultsRateFmt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the four fields in index order. A null type name throws in the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<RateDetail> {
            public RateDetail map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String effectiveDate = reader.readString($responseFields[1]);
                Double numAdultsRate = reader.readDouble($responseFields[2]);
                String numAdultsRateFmt = reader.readString($responseFields[3]);
                return new RateDetail(__typename, effectiveDate, numAdultsRate, numAdultsRateFmt);
            }
        }
    }

    /**
     * Per-night points under pamEligibleRoomRate. Like PointDetail1, it requires effectiveDate and
     * a primitive pointsRate.
     */
    public static class PointDetail {
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("effectiveDate", "effectiveDate", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("pointsRate", "pointsRate", null, false, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @NonNull
        public final String effectiveDate;

        public final int pointsRate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks both strings, and pointsRate is stored directly.
         */
        public PointDetail(@NonNull String __typename, @NonNull String effectiveDate,
                int pointsRate) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.effectiveDate = Utils.checkNotNull(effectiveDate, "effectiveDate == null");
            this.pointsRate = pointsRate;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String effectiveDate() {
            return this.effectiveDate;
        }

        public int pointsRate() {
            return this.pointsRate;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], effectiveDate);
                    writer.writeInt($responseFields[2], pointsRate);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PointDetail{"
                        + "__typename=" + __typename + ", "
                        + "effectiveDate=" + effectiveDate + ", "
                        + "pointsRate=" + pointsRate
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PointDetail) {
                PointDetail that = (PointDetail) o;
                return this.__typename.equals(that.__typename) && this.effectiveDate
                        .equals(that.effectiveDate) && this.pointsRate == that.pointsRate;
            }
            return false;
        }

        /**
         * pointsRate is xored in as its own value. With pointsRate 0, the last step leaves h
         * unchanged after the multiply.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= effectiveDate.hashCode();
                h *= 1000003;
                h ^= pointsRate;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * readInt's Integer is auto-unboxed into the int local. A null value from the reader
         * throws NullPointerException here.
         */
        public static final class Mapper implements ResponseFieldMapper<PointDetail> {
            public PointDetail map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String effectiveDate = reader.readString($responseFields[1]);
                int pointsRate = reader.readInt($responseFields[2]);
                return new PointDetail(__typename, effectiveDate, pointsRate);
            }
        }
    }

    /**
     * The pamEligibleRoomRate object of a room rate, with twenty-three fields. It nests
     * PointDetail, RateDetail and RatePlan, each read through a child mapper held in Mapper.
     */
    public static class PamEligibleRoomRate {
        /**
         * Twenty-three descriptors in document order. pointDetails carries perNight true, and
         * pointDetails and rateDetails are the only required fields besides __typename.
         */
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("cashRatePlan", "cashRatePlan", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("containsServiceCharges", "containsServiceCharges", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("containsTaxes", "containsTaxes", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("depositAmount", "depositAmount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("pamEligible", "pamEligible", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("pointDetails", "pointDetails", new UnmodifiableMapBuilder<String, Object>(1).put("perNight", true).build(), false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("rateChangeIndicator", "rateChangeIndicator", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("rateChanges", "rateChanges", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("rateDetails", "rateDetails", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("ratePlanCode", "ratePlanCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("serviceChargeDesc", "serviceChargeDesc", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("serviceChargeDetails", "serviceChargeDetails", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("serviceChargeRequired", "serviceChargeRequired", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("serviceChargesInTaxCalc", "serviceChargesInTaxCalc", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalCostPoints", "totalCostPoints", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("totalServiceCharges", "totalServiceCharges", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("totalTaxes", "totalTaxes", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @Nullable
        public final Double amountAfterTax;

        @Nullable
        public final Double amountBeforeTax;

        @Nullable
        public final String cashRatePlan;

        @Nullable
        public final Boolean containsServiceCharges;

        @Nullable
        public final Boolean containsTaxes;

        @Nullable
        public final Double depositAmount;

        /**
         * Deprecated in the Java API but still read and written at index 7.
         */
        @Deprecated
        @Nullable
        public final Boolean pamEligible;

        @NonNull
        public final List<PointDetail> pointDetails;

        @Nullable
        public final Double rateAmount;

        @Nullable
        public final Boolean rateChangeIndicator;

        @Nullable
        public final Boolean rateChanges;

        @NonNull
        public final List<RateDetail> rateDetails;

        @Nullable
        public final RatePlan ratePlan;

        @Nullable
        public final String ratePlanCode;

        @Nullable
        public final String roomTypeCode;

        @Nullable
        public final String serviceChargeDesc;

        @Nullable
        public final String serviceChargeDetails;

        @Deprecated
        @Nullable
        public final Boolean serviceChargeRequired;

        @Nullable
        public final Boolean serviceChargesInTaxCalc;

        /**
         * Boxed Integer, so a missing point cost stays null instead of becoming 0.
         */
        @Nullable
        public final Integer totalCostPoints;

        @Nullable
        public final Double totalServiceCharges;

        @Nullable
        public final Double totalTaxes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Parameter order equals array order. Only the type name and the two lists are
         * null-checked, and every other value is stored as given.
         */
        public PamEligibleRoomRate(@NonNull String __typename, @Nullable Double amountAfterTax,
                @Nullable Double amountBeforeTax, @Nullable String cashRatePlan,
                @Nullable Boolean containsServiceCharges, @Nullable Boolean containsTaxes,
                @Nullable Double depositAmount, @Deprecated @Nullable Boolean pamEligible,
                @NonNull List<PointDetail> pointDetails, @Nullable Double rateAmount,
                @Nullable Boolean rateChangeIndicator, @Nullable Boolean rateChanges,
                @NonNull List<RateDetail> rateDetails, @Nullable RatePlan ratePlan,
                @Nullable String ratePlanCode, @Nullable String roomTypeCode,
                @Nullable String serviceChargeDesc, @Nullable String serviceChargeDetails,
                @Deprecated @Nullable Boolean serviceChargeRequired,
                @Nullable Boolean serviceChargesInTaxCalc, @Nullable Integer totalCostPoints,
                @Nullable Double totalServiceCharges, @Nullable Double totalTaxes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.amountAfterTax = amountAfterTax;
            this.amountBeforeTax = amountBeforeTax;
            this.cashRatePlan = cashRatePlan;
            this.containsServiceCharges = containsServiceCharges;
            this.containsTaxes = containsTaxes;
            this.depositAmount = depositAmount;
            this.pamEligible = pamEligible;
            this.pointDetails = Utils
                    .checkNotNull(pointDetails, "pointDetails == null");
            this.rateAmount = rateAmount;
            this.rateChangeIndicator = rateChangeIndicator;
            this.rateChanges = rateChanges;
            this.rateDetails = Utils.checkNotNull(rateDetails, "rateDetails == null");
            this.ratePlan = ratePlan;
            this.ratePlanCode = ratePlanCode;
            this.roomTypeCode = roomTypeCode;
            this.serviceChargeDesc = serviceChargeDesc;
            this.serviceChargeDetails = serviceChargeDetails;
            this.serviceChargeRequired = serviceChargeRequired;
            this.serviceChargesInTaxCalc = serviceChargesInTaxCalc;
            this.totalCostPoints = totalCostPoints;
            this.totalServiceCharges = totalServiceCharges;
            this.totalTaxes = totalTaxes;
        }

    /**
     * Compares all twenty-three fields null-safely in array order. The two required lists are
     * compared with List.equals, which is order-sensitive.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PamEligibleRoomRate) {
        PamEligibleRoomRate that = (PamEligibleRoomRate) o;
        return this.__typename.equals(that.__typename)
         && (this.amountAfterTax == null ? that.amountAfterTax == null : this.amountAfterTax.equals(that.amountAfterTax))
         && (this.amountBeforeTax == null ? that.amountBeforeTax == null : this.amountBeforeTax.equals(that.amountBeforeTax))
         && (this.cashRatePlan == null ? that.cashRatePlan == null : this.cashRatePlan.equals(that.cashRatePlan))
         && (this.containsServiceCharges == null ? that.containsServiceCharges == null : this.containsServiceCharges.equals(that.containsServiceCharges))
         && (this.containsTaxes == null ? that.containsTaxes == null : this.containsTaxes.equals(that.containsTaxes))
         && (this.depositAmount == null ? that.depositAmount == null : this.depositAmount.equals(that.depositAmount))
         && (this.pamEligible == null ? that.pamEligible == null : this.pamEligible.equals(that.pamEligible))
         && this.pointDetails.equals(that.pointDetails)
         && (this.rateAmount == null ? that.rateAmount == null : this.rateAmount.equals(that.rateAmount))
         && (this.rateChangeIndicator == null ? that.rateChangeIndicator == null : this.rateChangeIndicator.equals(that.rateChangeIndicator))
         && (this.rateChanges == null ? that.rateChanges == null : this.rateChanges.equals(that.rateChanges))
         && this.rateDetails.equals(that.rateDetails)
         && (this.ratePlan == null ? that.ratePlan == null : this.ratePlan.equals(that.ratePlan))
         && (this.ratePlanCode == null ? that.ratePlanCode == null : this.ratePlanCode.equals(that.ratePlanCode))
         && (this.roomTypeCode == null ? that.roomTypeCode == null : this.roomTypeCode.equals(that.roomTypeCode))
         && (this.serviceChargeDesc == null ? that.serviceChargeDesc == null : this.serviceChargeDesc.equals(that.serviceChargeDesc))
         && (this.serviceChargeDetails == null ? that.serviceChargeDetails == null : this.serviceChargeDetails.equals(that.serviceChargeDetails))
         && (this.serviceChargeRequired == null ? that.serviceChargeRequired == null : this.serviceChargeRequired.equals(that.serviceChargeRequired))
         && (this.serviceChargesInTaxCalc == null ? that.serviceChargesInTaxCalc == null : this.serviceChargesInTaxCalc.equals(that.serviceChargesInTaxCalc))
         && (this.totalCostPoints == null ? that.totalCostPoints == null : this.totalCostPoints.equals(that.totalCostPoints))
         && (this.totalServiceCharges == null ? that.totalServiceCharges == null : this.totalServiceCharges.equals(that.totalServiceCharges))
         && (this.totalTaxes == null ? that.totalTaxes == null : this.totalTaxes.equals(that.totalTaxes));
      }
      return false;
    }

    /**
     * Twenty-three rounds of multiply and xor. totalCostPoints adds its Integer value directly, so
     * 12000 points xors in 12000, and a null total adds 0.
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
        h ^= (amountBeforeTax == null) ? 0 : amountBeforeTax.hashCode();
        h *= 1000003;
        h ^= (cashRatePlan == null) ? 0 : cashRatePlan.hashCode();
        h *= 1000003;
        h ^= (containsServiceCharges == null) ? 0 : containsServiceCharges.hashCode();
        h *= 1000003;
        h ^= (containsTaxes == null) ? 0 : containsTaxes.hashCode();
        h *= 1000003;
        h ^= (depositAmount == null) ? 0 : depositAmount.hashCode();
        h *= 1000003;
        h ^= (pamEligible == null) ? 0 : pamEligible.hashCode();
        h *= 1000003;
        h ^= pointDetails.hashCode();
        h *= 1000003;
        h ^= (rateAmount == null) ? 0 : rateAmount.hashCode();
        h *= 1000003;
        h ^= (rateChangeIndicator == null) ? 0 : rateChangeIndicator.hashCode();
        h *= 1000003;
        h ^= (rateChanges == null) ? 0 : rateChanges.hashCode();
        h *= 1000003;
        h ^= rateDetails.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        h *= 1000003;
        h ^= (ratePlanCode == null) ? 0 : ratePlanCode.hashCode();
        h *= 1000003;
        h ^= (roomTypeCode == null) ? 0 : roomTypeCode.hashCode();
        h *= 1000003;
        h ^= (serviceChargeDesc == null) ? 0 : serviceChargeDesc.hashCode();
        h *= 1000003;
        h ^= (serviceChargeDetails == null) ? 0 : serviceChargeDetails.hashCode();
        h *= 1000003;
        h ^= (serviceChargeRequired == null) ? 0 : serviceChargeRequired.hashCode();
        h *= 1000003;
        h ^= (serviceChargesInTaxCalc == null) ? 0 : serviceChargesInTaxCalc.hashCode();
        h *= 1000003;
        h ^= (totalCostPoints == null) ? 0 : totalCostPoints.hashCode();
        h *= 1000003;
        h ^= (totalServiceCharges == null) ? 0 : totalServiceCharges.hashCode();
        h *= 1000003;
        h ^= (totalTaxes == null) ? 0 : totalTaxes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PamEligibleRoomRate{"
          + "__typename=" + __typename + ", "
          + "amountAfterTax=" + amountAfterTax + ", "
          + "amountBeforeTax=" + amountBeforeTax + ", "
          + "cashRatePlan=" + cashRatePlan + ", "
          + "containsServiceCharges=" + containsServiceCharges + ", "
          + "containsTaxes=" + containsTaxes + ", "
          + "depositAmount=" + depositAmount + ", "
          + "pamEligible=" + pamEligible + ", "
          + "pointDetails=" + pointDetails + ", "
          + "rateAmount=" + rateAmount + ", "
          + "rateChangeIndicator=" + rateChangeIndicator + ", "
          + "rateChanges=" + rateChanges + ", "
          + "rateDetails=" + rateDetails + ", "
          + "ratePlan=" + ratePlan + ", "
          + "ratePlanCode=" + ratePlanCode + ", "
          + "roomTypeCode=" + roomTypeCode + ", "
          + "serviceChargeDesc=" + serviceChargeDesc + ", "
          + "serviceChargeDetails=" + serviceChargeDetails + ", "
          + "serviceChargeRequired=" + serviceChargeRequired + ", "
          + "serviceChargesInTaxCalc=" + serviceChargesInTaxCalc + ", "
          + "totalCostPoints=" + totalCostPoints + ", "
          + "totalServiceCharges=" + totalServiceCharges + ", "
          + "totalTaxes=" + totalTaxes
          + "}";
      }
      return $toString;
    }

    public @NonNull String __typename() {
      return this.__typename;
    }

    public @Nullable Double amountAfterTax() {
      return this.amountAfterTax;
    }

    public @Nullable Double amountBeforeTax() {
      return this.amountBeforeTax;
    }

    public @Nullable String cashRatePlan() {
      return this.cashRatePlan;
    }

    public @Nullable Boolean containsServiceCharges() {
      return this.containsServiceCharges;
    }

    public @Nullable Boolean containsTaxes() {
      return this.containsTaxes;
    }

    public @Nullable Double depositAmount() {
      return this.depositAmount;
    }

    @Deprecated
    public @Nullable Boolean pamEligible() {
      return this.pamEligible;
    }

    public @NonNull List<PointDetail> pointDetails() {
      return this.pointDetails;
    }

    public @Nullable Double rateAmount() {
      return this.rateAmount;
    }

    public @Nullable Boolean rateChangeIndicator() {
      return this.rateChangeIndicator;
    }

    public @Nullable Boolean rateChanges() {
      return this.rateChanges;
    }

    public @NonNull List<RateDetail> rateDetails() {
      return this.rateDetails;
    }

    public @Nullable RatePlan ratePlan() {
      return this.ratePlan;
    }

    public @Nullable String ratePlanCode() {
      return this.ratePlanCode;
    }

    public @Nullable String roomTypeCode() {
      return this.roomTypeCode;
    }

    public @Nullable String serviceChargeDesc() {
      return this.serviceChargeDesc;
    }

    public @Nullable String serviceChargeDetails() {
      return this.serviceChargeDetails;
    }

    @Deprecated
    public @Nullable Boolean serviceChargeRequired() {
      return this.serviceChargeRequired;
    }

    public @Nullable Boolean serviceChargesInTaxCalc() {
      return this.serviceChargesInTaxCalc;
    }

    public @Nullable Integer totalCostPoints() {
      return this.totalCostPoints;
    }

    public @Nullable Double totalServiceCharges() {
      return this.totalServiceCharges;
    }

    public @Nullable Double totalTaxes() {
      return this.totalTaxes;
    }

    /**
     * Writes the twenty-three fields in index order. Both lists go out item by item through each
     * element's marshaller, and the rate plan only when present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amountAfterTax);
          writer.writeDouble($responseFields[2], amountBeforeTax);
          writer.writeString($responseFields[3], cashRatePlan);
          writer.writeBoolean($responseFields[4], containsServiceCharges);
          writer.writeBoolean($responseFields[5], containsTaxes);
          writer.writeDouble($responseFields[6], depositAmount);
          writer.writeBoolean($responseFields[7], pamEligible);
          writer.writeList($responseFields[8], pointDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PointDetail $item : (List<PointDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[9], rateAmount);
          writer.writeBoolean($responseFields[10], rateChangeIndicator);
          writer.writeBoolean($responseFields[11], rateChanges);
          writer.writeList($responseFields[12], rateDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RateDetail $item : (List<RateDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // ratePlan is optional, so a missing plan is written as a null object.
          writer.writeObject($responseFields[13], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeString($responseFields[14], ratePlanCode);
          writer.writeString($responseFields[15], roomTypeCode);
          writer.writeString($responseFields[16], serviceChargeDesc);
          writer.writeString($responseFields[17], serviceChargeDetails);
          writer.writeBoolean($responseFields[18], serviceChargeRequired);
          writer.writeBoolean($responseFields[19], serviceChargesInTaxCalc);
          writer.writeInt($responseFields[20], totalCostPoints);
          writer.writeDouble($responseFields[21], totalServiceCharges);
          writer.writeDouble($responseFields[22], totalTaxes);
        }
      };
    }

    /**
     * The three child mappers are created once per PamEligibleRoomRate.Mapper and shared by every
     * room rate it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<PamEligibleRoomRate> {
      public final PointDetail.Mapper pointDetailFieldMapper = new PointDetail.Mapper();

      public final RateDetail.Mapper rateDetailFieldMapper = new RateDetail.Mapper();

      public final RatePlan.Mapper ratePlanFieldMapper = new RatePlan.Mapper();

      @Override
      public PamEligibleRoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amountAfterTax = reader.readDouble($responseFields[1]);
        final Double amountBeforeTax = reader.readDouble($responseFields[2]);
        final String cashRatePlan = reader.readString($responseFields[3]);
        final Boolean containsServiceCharges = reader.readBoolean($responseFields[4]);
        final Boolean containsTaxes = reader.readBoolean($responseFields[5]);
        final Double depositAmount = reader.readDouble($responseFields[6]);
        final Boolean pamEligible = reader.readBoolean($responseFields[7]);
        // Each point entry is opened as a nested object and mapped by PointDetail.Mapper, in the
        // order the server sent them.
        final List<PointDetail> pointDetails = reader.readList($responseFields[8], new ResponseReader.ListReader<PointDetail>() {
          @Override
          public PointDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PointDetail>() {
              @Override
              public PointDetail read(ResponseReader reader) {
                return pointDetailFieldMapper.map(reader);
              }
            });
          }
        });
        final Double rateAmount = reader.readDouble($responseFields[9]);
        final Boolean rateChangeIndicator = reader.readBoolean($responseFields[10]);
        final Boolean rateChanges = reader.readBoolean($responseFields[11]);
        final List<RateDetail> rateDetails = reader.readList($responseFields[12], new ResponseReader.ListReader<RateDetail>() {
          @Override
          public RateDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RateDetail>() {
              @Override
              public RateDetail read(ResponseReader reader) {
                return rateDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads the optional rate plan, which comes back as null when the response has no object
        // there.
        final RatePlan ratePlan = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<RatePlan>() {
          @Override
          public RatePlan read(ResponseReader reader) {
            return ratePlanFieldMapper.map(reader);
          }
        });
        final String ratePlanCode = reader.readString($responseFields[14]);
        final String roomTypeCode = reader.readString($responseFields[15]);
        final String serviceChargeDesc = reader.readString($responseFields[16]);
        final String serviceChargeDetails = reader.readString($responseFields[17]);
        final Boolean serviceChargeRequired = reader.readBoolean($responseFields[18]);
        final Boolean serviceChargesInTaxCalc = reader.readBoolean($responseFields[19]);
        final Integer totalCostPoints = reader.readInt($responseFields[20]);
        final Double totalServiceCharges = reader.readDouble($responseFields[21]);
        final Double totalTaxes = reader.readDouble($responseFields[22]);
        // Passes the twenty-three values in constructor order, which is also index order.
        return new PamEligibleRoomRate(__typename, amountAfterTax, amountBeforeTax, cashRatePlan, containsServiceCharges, containsTaxes, depositAmount, pamEligible, pointDetails, rateAmount, rateChangeIndicator, rateChanges, rateDetails, ratePlan, ratePlanCode, roomTypeCode, serviceChargeDesc, serviceChargeDetails, serviceChargeRequired, serviceChargesInTaxCalc, totalCostPoints, totalServiceCharges, totalTaxes);
      }
    }
    }

  /**
   * One bookable rate of a room type. It combines the rate's own amounts with an optional
   * PamEligibleRoomRate, a RatePlan1, lists of PointDetail1 and RateDetail1, and an optional
   * Guarantee. Its Mapper hands each nested value to a child mapper.
   */
  public static class RoomRate {
    /**
     * Fourteen descriptors in document order. pointDetails carries perNight true, and the two
     * lists are the only required fields besides __typename.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("cashRatePlan", "cashRatePlan", null, true, Collections.emptyList()),
        ResponseField.forObject("pamEligibleRoomRate", "pamEligibleRoomRate", null, true, Collections.emptyList()),
        ResponseField.forObject("ratePlan", "ratePlan", null, true, Collections.emptyList()),
        ResponseField.forString("serviceChargeDetails", "serviceChargeDetails", null, true, Collections.emptyList()),
        ResponseField.forList("pointDetails", "pointDetails", new UnmodifiableMapBuilder<String, Object>(1)
          .put("perNight", true)
        .build(), false, Collections.emptyList()),
        ResponseField.forList("rateDetails", "rateDetails", null, false, Collections.emptyList()),
        ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.emptyList()),
        ResponseField.forDouble("amountBeforeTax", "amountBeforeTax", null, true, Collections.emptyList()),
        ResponseField.forInt("totalCostPoints", "totalCostPoints", null, true, Collections.emptyList()),
        ResponseField.forDouble("totalServiceCharges", "totalServiceCharges", null, true, Collections.emptyList()),
        ResponseField.forDouble("totalTaxes", "totalTaxes", null, true, Collections.emptyList()),
        ResponseField.forDouble("amountAfterTax", "amountAfterTax", null, true, Collections.emptyList()),
        ResponseField.forObject("guarantee", "guarantee", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String cashRatePlan;

    @Nullable
    public final PamEligibleRoomRate pamEligibleRoomRate;

    /**
     * Typed as RatePlan1, the full plan, not the smaller RatePlan used inside pamEligibleRoomRate.
     */
    @Nullable
    public final RatePlan1 ratePlan;

    @Nullable
    public final String serviceChargeDetails;

    @NonNull
    public final List<PointDetail1> pointDetails;

    @NonNull
    public final List<RateDetail1> rateDetails;

    @Nullable
    public final Double rateAmount;

    @Nullable
    public final Double amountBeforeTax;

    @Nullable
    public final Integer totalCostPoints;

    @Nullable
    public final Double totalServiceCharges;

    @Nullable
    public final Double totalTaxes;

    @Nullable
    public final Double amountAfterTax;

    @Nullable
    public final Guarantee guarantee;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or a null list. The nested objects may each be null.
     */
    public RoomRate(@NonNull String __typename, @Nullable String cashRatePlan,
        @Nullable PamEligibleRoomRate pamEligibleRoomRate, @Nullable RatePlan1 ratePlan,
        @Nullable String serviceChargeDetails, @NonNull List<PointDetail1> pointDetails,
        @NonNull List<RateDetail1> rateDetails, @Nullable Double rateAmount,
        @Nullable Double amountBeforeTax, @Nullable Integer totalCostPoints,
        @Nullable Double totalServiceCharges, @Nullable Double totalTaxes,
        @Nullable Double amountAfterTax, @Nullable Guarantee guarantee) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cashRatePlan = cashRatePlan;
      this.pamEligibleRoomRate = pamEligibleRoomRate;
      this.ratePlan = ratePlan;
      this.serviceChargeDetails = serviceChargeDetails;
      this.pointDetails = Utils.checkNotNull(pointDetails, "pointDetails == null");
      this.rateDetails = Utils.checkNotNull(rateDetails, "rateDetails == null");
      this.rateAmount = rateAmount;
      this.amountBeforeTax = amountBeforeTax;
      this.totalCostPoints = totalCostPoints;
      this.totalServiceCharges = totalServiceCharges;
      this.totalTaxes = totalTaxes;
      this.amountAfterTax = amountAfterTax;
      this.guarantee = guarantee;
    }

    @NonNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String cashRatePlan() {
      return this.cashRatePlan;
    }

    @Nullable
    public PamEligibleRoomRate pamEligibleRoomRate() {
      return this.pamEligibleRoomRate;
    }

    @Nullable
    public RatePlan1 ratePlan() {
      return this.ratePlan;
    }

    @Nullable
    public String serviceChargeDetails() {
      return this.serviceChargeDetails;
    }

    @NonNull
    public List<PointDetail1> pointDetails() {
      return this.pointDetails;
    }

    @NonNull
    public List<RateDetail1> rateDetails() {
      return this.rateDetails;
    }

    @Nullable
    public Double rateAmount() {
      return this.rateAmount;
    }

    @Nullable
    public Double amountBeforeTax() {
      return this.amountBeforeTax;
    }

    @Nullable
    public Integer totalCostPoints() {
      return this.totalCostPoints;
    }

    @Nullable
    public Double totalServiceCharges() {
      return this.totalServiceCharges;
    }

    @Nullable
    public Double totalTaxes() {
      return this.totalTaxes;
    }

    @Nullable
    public Double amountAfterTax() {
      return this.amountAfterTax;
    }

    @Nullable
    public Guarantee guarantee() {
      return this.guarantee;
    }

    /**
     * Writes the fourteen fields in index order. The three nested objects are written through
     * their own marshallers, or as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cashRatePlan);
          writer.writeObject($responseFields[2], pamEligibleRoomRate != null ? pamEligibleRoomRate.marshaller() : null);
          writer.writeObject($responseFields[3], ratePlan != null ? ratePlan.marshaller() : null);
          writer.writeString($responseFields[4], serviceChargeDetails);
          writer.writeList($responseFields[5], pointDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PointDetail1 item : (List<PointDetail1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[6], rateDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RateDetail1 item : (List<RateDetail1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeDouble($responseFields[7], rateAmount);
          writer.writeDouble($responseFields[8], amountBeforeTax);
          writer.writeInt($responseFields[9], totalCostPoints);
          writer.writeDouble($responseFields[10], totalServiceCharges);
          writer.writeDouble($responseFields[11], totalTaxes);
          writer.writeDouble($responseFields[12], amountAfterTax);
          writer.writeObject($responseFields[13], guarantee != null ? guarantee.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomRate{"
          + "__typename=" + __typename + ", "
          + "cashRatePlan=" + cashRatePlan + ", "
          + "pamEligibleRoomRate=" + pamEligibleRoomRate + ", "
          + "ratePlan=" + ratePlan + ", "
          + "serviceChargeDetails=" + serviceChargeDetails + ", "
          + "pointDetails=" + pointDetails + ", "
          + "rateDetails=" + rateDetails + ", "
          + "rateAmount=" + rateAmount + ", "
          + "amountBeforeTax=" + amountBeforeTax + ", "
          + "totalCostPoints=" + totalCostPoints + ", "
          + "totalServiceCharges=" + totalServiceCharges + ", "
          + "totalTaxes=" + totalTaxes + ", "
          + "amountAfterTax=" + amountAfterTax + ", "
          + "guarantee=" + guarantee
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the fields null-safely. Nested objects are compared through their own equals, so
     * for example a deposit difference deep in guarantee makes two room rates unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomRate) {
        RoomRate that = (RoomRate) o;
        return this.__typename.equals(that.__typename)
         && ((this.cashRatePlan == null) ? (that.cashRatePlan == null) : this.cashRatePlan.equals(that.cashRatePlan))
         && ((this.pamEligibleRoomRate == null) ? (that.pamEligibleRoomRate == null) : this.pamEligibleRoomRate.equals(that.pamEligibleRoomRate))
         && ((this.ratePlan == null) ? (that.ratePlan == null) : this.ratePlan.equals(that.ratePlan))
         && ((this.serviceChargeDetails == null) ? (that.serviceChargeDetails == null) : this.serviceChargeDetails.equals(that.serviceChargeDetails))
         && this.pointDetails.equals(that.pointDetails)
         && this.rateDetails.equals(that.rateDetails)
         && ((this.rateAmount == null) ? (that.rateAmount == null) : this.rateAmount.equals(that.rateAmount))
         && ((this.amountBeforeTax == null) ? (that.amountBeforeTax == null) : this.amountBeforeTax.equals(that.amountBeforeTax))
         && ((this.totalCostPoints == null) ? (that.totalCostPoints == null) : this.totalCostPoints.equals(that.totalCostPoints))
         && ((this.totalServiceCharges == null) ? (that.totalServiceCharges == null) : this.totalServiceCharges.equals(that.totalServiceCharges))
         && ((this.totalTaxes == null) ? (that.totalTaxes == null) : this.totalTaxes.equals(that.totalTaxes))
         && ((this.amountAfterTax == null) ? (that.amountAfterTax == null) : this.amountAfterTax.equals(that.amountAfterTax))
         && ((this.guarantee == null) ? (that.guarantee == null) : this.guarantee.equals(that.guarantee));
      }
      return false;
    }

    /**
     * Fourteen rounds. The nested hashes are themselves cached in each child, so recomputing a
     * room rate's hash does not walk the whole tree again after the first time.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cashRatePlan == null) ? 0 : cashRatePlan.hashCode();
        h *= 1000003;
        h ^= (pamEligibleRoomRate == null) ? 0 : pamEligibleRoomRate.hashCode();
        h *= 1000003;
        h ^= (ratePlan == null) ? 0 : ratePlan.hashCode();
        h *= 1000003;
        h ^= (serviceChargeDetails == null) ? 0 : serviceChargeDetails.hashCode();
        h *= 1000003;
        h ^= pointDetails.hashCode();
        h *= 1000003;
        h ^= rateDetails.hashCode();
        h *= 1000003;
        h ^= (rateAmount == null) ? 0 : rateAmount.hashCode();
        h *= 1000003;
        h ^= (amountBeforeTax == null) ? 0 : amountBeforeTax.hashCode();
        h *= 1000003;
        h ^= (totalCostPoints == null) ? 0 : totalCostPoints.hashCode();
        h *= 1000003;
        h ^= (totalServiceCharges == null) ? 0 : totalServiceCharges.hashCode();
        h *= 1000003;
        h ^= (totalTaxes == null) ? 0 : totalTaxes.hashCode();
        h *= 1000003;
        h ^= (amountAfterTax == null) ? 0 : amountAfterTax.hashCode();
        h *= 1000003;
        h ^= (guarantee == null) ? 0 : guarantee.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The five child mappers are created once per RoomRate.Mapper and reused for every rate in
     * every room type it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomRate> {
      public final PamEligibleRoomRate.Mapper pamEligibleRoomRateFieldMapper = new PamEligibleRoomRate.Mapper();

      public final RatePlan1.Mapper ratePlan1FieldMapper = new RatePlan1.Mapper();

      public final PointDetail1.Mapper pointDetail1FieldMapper = new PointDetail1.Mapper();

      public final RateDetail1.Mapper rateDetail1FieldMapper = new RateDetail1.Mapper();

      public final Guarantee.Mapper guaranteeFieldMapper = new Guarantee.Mapper();

      @Override
      public RoomRate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cashRatePlan = reader.readString($responseFields[1]);
        final PamEligibleRoomRate pamEligibleRoomRate = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PamEligibleRoomRate>() {
          @Override
          public PamEligibleRoomRate read(ResponseReader reader) {
            return pamEligibleRoomRateFieldMapper.map(reader);
          }
        });
        final RatePlan1 ratePlan = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<RatePlan1>() {
          @Override
          public RatePlan1 read(ResponseReader reader) {
            return ratePlan1FieldMapper.map(reader);
          }
        });
        final String serviceChargeDetails = reader.readString($responseFields[4]);
        final List<PointDetail1> pointDetails = reader.readList($responseFields[5], new ResponseReader.ListReader<PointDetail1>() {
          @Override
          public PointDetail1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PointDetail1>() {
              @Override
              public PointDetail1 read(ResponseReader reader) {
                return pointDetail1FieldMapper.map(reader);
              }
            });
          }
        });
        final List<RateDetail1> rateDetails = reader.readList($responseFields[6], new ResponseReader.ListReader<RateDetail1>() {
          @Override
          public RateDetail1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RateDetail1>() {
              @Override
              public RateDetail1 read(ResponseReader reader) {
                return rateDetail1FieldMapper.map(reader);
              }
            });
          }
        });
        final Double rateAmount = reader.readDouble($responseFields[7]);
        final Double amountBeforeTax = reader.readDouble($responseFields[8]);
        final Integer totalCostPoints = reader.readInt($responseFields[9]);
        final Double totalServiceCharges = reader.readDouble($responseFields[10]);
        final Double totalTaxes = reader.readDouble($responseFields[11]);
        final Double amountAfterTax = reader.readDouble($responseFields[12]);
        final Guarantee guarantee = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Guarantee>() {
          @Override
          public Guarantee read(ResponseReader reader) {
            return guaranteeFieldMapper.map(reader);
          }
        });
        // Passes the fourteen values in constructor order, which matches the array indices.
        return new RoomRate(__typename, cashRatePlan, pamEligibleRoomRate, ratePlan, serviceChargeDetails, pointDetails, rateDetails, rateAmount, amountBeforeTax, totalCostPoints, totalServiceCharges, totalTaxes, amountAfterTax, guarantee);
      }
    }
  }

  /**
   * One image of a room type, holding only the optional hiResSrc string.
   */
  public static class Image {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("hiResSrc", "hiResSrc", null, true, Collections.emptyList())
    };

    @NonNull
    public final String __typename;

    @Nullable
    public final String hiResSrc;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * hiResSrc may be null, while __typename may not.
     */
    public Image(@NonNull String __typename, @Nullable String hiResSrc) {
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
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "hiResSrc=" + hiResSrc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && ((this.hiResSrc == null) ? (that.hiResSrc == null) : this.hiResSrc.equals(that.hiResSrc));
      }
      return false;
    }

    /**
     * With a null hiResSrc, h = (1000003 ^ typenameHash) × 1000003, then xor 0.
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

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hiResSrc = reader.readString($responseFields[1]);
        return new Image(__typename, hiResSrc);
      }
    }
  }

    /**
     * One room type offered for the stay. It holds descriptive fields, the required images and
     * roomRates lists, and an optional quickBookRate. Its Mapper uses three child mappers to read
     * the nested parts.
     */
    public static class RoomType {
        /**
         * Fourteen descriptors in document order, with images and roomRates at indices 11 and 12
         * and quickBookRate last.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("adjoiningRoom", "adjoiningRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("containsPamRates", "containsPamRates", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeDesc", "roomTypeDesc", null, true, Collections.<Condition>emptyList()),
                ResponseField.forInt("roomOccupancy", "roomOccupancy", null, true, Collections.<Condition>emptyList()),
                ResponseField.forInt("numberOfBeds", "numberOfBeds", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("smokingRoom", "smokingRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("adaAccessibleRoom", "adaAccessibleRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("serviceChargeDesc", "serviceChargeDesc", null, true, Collections.<Condition>emptyList()),
                ResponseField.forList("images", "images", null, false, Collections.<Condition>emptyList()),
                ResponseField.forList("roomRates", "roomRates", null, false, Collections.<Condition>emptyList()),
                ResponseField.forObject("quickBookRate", "quickBookRate", null, true, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String roomTypeCode;

        @Nullable
        public final Boolean adjoiningRoom;

        @Nullable
        public final String roomTypeName;

        @Deprecated
        @Nullable
        public final Boolean containsPamRates;

        @Nullable
        public final String roomTypeDesc;

        /**
         * Boxed Integer, so a missing occupancy stays null instead of becoming 0.
         */
        @Nullable
        public final Integer roomOccupancy;

        @Deprecated
        @Nullable
        public final Integer numberOfBeds;

        @Nullable
        public final Boolean smokingRoom;

        @Nullable
        public final Boolean adaAccessibleRoom;

        @Nullable
        public final String serviceChargeDesc;

        /**
         * Deprecated yet required: the constructor still rejects a null list, though an empty one
         * is accepted.
         */
        @Deprecated
        @NonNull
        public final List<Image> images;

        @NonNull
        public final List<RoomRate> roomRates;

        @Nullable
        public final QuickBookRate quickBookRate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or either null list, and stores the rest as given.
         */
        public RoomType(@NonNull String __typename, @Nullable String roomTypeCode, @Nullable Boolean
                adjoiningRoom, @Nullable String roomTypeName, @Deprecated @Nullable Boolean containsPamRates,
                @Nullable String roomTypeDesc, @Nullable Integer roomOccupancy, @Deprecated @Nullable Integer
                                numberOfBeds, @Nullable Boolean smokingRoom, @Nullable Boolean adaAccessibleRoom,
                        @Nullable String serviceChargeDesc, @Deprecated @NonNull List<Image> images,
                        @NonNull List<RoomRate> roomRates,
                        @Nullable QuickBookRate quickBookRate) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.roomTypeCode = roomTypeCode;
            this.adjoiningRoom = adjoiningRoom;
            this.roomTypeName = roomTypeName;
            this.containsPamRates = containsPamRates;
            this.roomTypeDesc = roomTypeDesc;
            this.roomOccupancy = roomOccupancy;
            this.numberOfBeds = numberOfBeds;
            this.smokingRoom = smokingRoom;
            this.adaAccessibleRoom = adaAccessibleRoom;
            this.serviceChargeDesc = serviceChargeDesc;
            this.images = Utils.checkNotNull(images, "images == null");
            this.roomRates = Utils.checkNotNull(roomRates, "roomRates == null");
            this.quickBookRate = quickBookRate;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String roomTypeCode() {
            return this.roomTypeCode;
        }

        @Nullable
        public Boolean adjoiningRoom() {
            return this.adjoiningRoom;
        }

        @Nullable
        public String roomTypeName() {
            return this.roomTypeName;
        }

        @Deprecated
        @Nullable
        public Boolean containsPamRates() {
            return this.containsPamRates;
        }

        @Nullable
        public String roomTypeDesc() {
            return this.roomTypeDesc;
        }

        @Nullable
        public Integer roomOccupancy() {
            return this.roomOccupancy;
        }

        @Deprecated
        @Nullable
        public Integer numberOfBeds() {
            return this.numberOfBeds;
        }

        @Nullable
        public Boolean smokingRoom() {
            return this.smokingRoom;
        }

        @Nullable
        public Boolean adaAccessibleRoom() {
            return this.adaAccessibleRoom;
        }

        @Nullable
        public String serviceChargeDesc() {
            return this.serviceChargeDesc;
        }

        @Deprecated
        @NonNull
        public List<Image> images() {
            return this.images;
        }

        @NonNull
        public List<RoomRate> roomRates() {
            return this.roomRates;
        }

        @Nullable
        public QuickBookRate quickBookRate() {
            return this.quickBookRate;
        }

        /**
         * The anonymous marshaller reaches the outer object's fields through RoomType.this. Rates
         * and images are written in list order, each through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], RoomType.this.__typename);
                    writer.writeString($responseFields[1], RoomType.this.roomTypeCode);
                    writer.writeBoolean($responseFields[2], RoomType.this.adjoiningRoom);
                    writer.writeString($responseFields[3], RoomType.this.roomTypeName);
                    writer.writeBoolean($responseFields[4], RoomType.this.containsPamRates);
                    writer.writeString($responseFields[5], RoomType.this.roomTypeDesc);
                    writer.writeInt($responseFields[6], RoomType.this.roomOccupancy);
                    writer.writeInt($responseFields[7], RoomType.this.numberOfBeds);
                    writer.writeBoolean($responseFields[8], RoomType.this.smokingRoom);
                    writer.writeBoolean($responseFields[9], RoomType.this.adaAccessibleRoom);
                    writer.writeString($responseFields[10], RoomType.this.serviceChargeDesc);
                    writer.writeList($responseFields[11], RoomType.this.images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Image $item : (List<Image>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeList($responseFields[12], RoomType.this.roomRates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (RoomRate $item : (List<RoomRate>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // quickBookRate is optional, so a missing one is written as a null object.
                    writer.writeObject($responseFields[13], RoomType.this.quickBookRate != null ? RoomType.this.quickBookRate.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RoomType{"
                        + "__typename=" + this.__typename + ", "
                        + "roomTypeCode=" + this.roomTypeCode + ", "
                        + "adjoiningRoom=" + this.adjoiningRoom + ", "
                        + "roomTypeName=" + this.roomTypeName + ", "
                        + "containsPamRates=" + this.containsPamRates + ", "
                        + "roomTypeDesc=" + this.roomTypeDesc + ", "
                        + "roomOccupancy=" + this.roomOccupancy + ", "
                        + "numberOfBeds=" + this.numberOfBeds + ", "
                        + "smokingRoom=" + this.smokingRoom + ", "
                        + "adaAccessibleRoom=" + this.adaAccessibleRoom + ", "
                        + "serviceChargeDesc=" + this.serviceChargeDesc + ", "
                        + "images=" + this.images + ", "
                        + "roomRates=" + this.roomRates + ", "
                        + "quickBookRate=" + this.quickBookRate
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Compares the fields null-safely. The two lists use List.equals, so rate order matters
         * for equality.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RoomType) {
                RoomType that = (RoomType) o;
                return this.__typename.equals(that.__typename)
                        && ((this.roomTypeCode == null) ? (that.roomTypeCode == null) : this.roomTypeCode.equals(that.roomTypeCode))
                        && ((this.adjoiningRoom == null) ? (that.adjoiningRoom == null) : this.adjoiningRoom.equals(that.adjoiningRoom))
                        && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName))
                        && ((this.containsPamRates == null) ? (that.containsPamRates == null) : this.containsPamRates.equals(that.containsPamRates))
                        && ((this.roomTypeDesc == null) ? (that.roomTypeDesc == null) : this.roomTypeDesc.equals(that.roomTypeDesc))
                        && ((this.roomOccupancy == null) ? (that.roomOccupancy == null) : this.roomOccupancy.equals(that.roomOccupancy))
                        && ((this.numberOfBeds == null) ? (that.numberOfBeds == null) : this.numberOfBeds.equals(that.numberOfBeds))
                        && ((this.smokingRoom == null) ? (that.smokingRoom == null) : this.smokingRoom.equals(that.smokingRoom))
                        && ((this.adaAccessibleRoom == null) ? (that.adaAccessibleRoom == null) : this.adaAccessibleRoom.equals(that.adaAccessibleRoom))
                        && ((this.serviceChargeDesc == null) ? (that.serviceChargeDesc == null) : this.serviceChargeDesc.equals(that.serviceChargeDesc))
                        && this.images.equals(that.images)
                        && this.roomRates.equals(that.roomRates)
                        && ((this.quickBookRate == null) ? (that.quickBookRate == null) : this.quickBookRate.equals(that.quickBookRate));
            }
            return false;
        }

        /**
         * Fourteen rounds of multiply and xor. roomOccupancy adds its Integer value, so an
         * occupancy of 2 xors in 2, and the roomRates list hash covers every nested rate.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeCode == null) ? 0 : this.roomTypeCode.hashCode();
                h *= 1000003;
                h ^= (this.adjoiningRoom == null) ? 0 : this.adjoiningRoom.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeName == null) ? 0 : this.roomTypeName.hashCode();
                h *= 1000003;
                h ^= (this.containsPamRates == null) ? 0 : this.containsPamRates.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeDesc == null) ? 0 : this.roomTypeDesc.hashCode();
                h *= 1000003;
                h ^= (this.roomOccupancy == null) ? 0 : this.roomOccupancy.hashCode();
                h *= 1000003;
                h ^= (this.numberOfBeds == null) ? 0 : this.numberOfBeds.hashCode();
                h *= 1000003;
                h ^= (this.smokingRoom == null) ? 0 : this.smokingRoom.hashCode();
                h *= 1000003;
                h ^= (this.adaAccessibleRoom == null) ? 0 : this.adaAccessibleRoom.hashCode();
                h *= 1000003;
                h ^= (this.serviceChargeDesc == null) ? 0 : this.serviceChargeDesc.hashCode();
                h *= 1000003;
                h ^= this.images.hashCode();
                h *= 1000003;
                h ^= this.roomRates.hashCode();
                h *= 1000003;
                h ^= (this.quickBookRate == null) ? 0 : this.quickBookRate.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The three child mappers are created once per RoomType.Mapper and shared across all room
         * types in one response.
         */
        public static final class Mapper implements ResponseFieldMapper<RoomType> {
            public final Image.Mapper imageFieldMapper = new Image.Mapper();

            public final RoomRate.Mapper roomRateFieldMapper = new RoomRate.Mapper();

            public final QuickBookRate.Mapper quickBookRateFieldMapper = new QuickBookRate.Mapper();

            @Override
            public RoomType map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String roomTypeCode = reader.readString($responseFields[1]);
                final Boolean adjoiningRoom = reader.readBoolean($responseFields[2]);
                final String roomTypeName = reader.readString($responseFields[3]);
                final Boolean containsPamRates = reader.readBoolean($responseFields[4]);
                final String roomTypeDesc = reader.readString($responseFields[5]);
                final Integer roomOccupancy = reader.readInt($responseFields[6]);
                final Integer numberOfBeds = reader.readInt($responseFields[7]);
                final Boolean smokingRoom = reader.readBoolean($responseFields[8]);
                final Boolean adaAccessibleRoom = reader.readBoolean($responseFields[9]);
                final String serviceChargeDesc = reader.readString($responseFields[10]);
                final List<Image> images = reader.readList($responseFields[11], new ResponseReader.ListReader<Image>() {
                    @Override
                    public Image read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                            @Override
                            public Image read(ResponseReader reader) {
                                return imageFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Each room rate is opened as a nested object and mapped by RoomRate.Mapper, in
                // the order the server listed them.
                final List<RoomRate> roomRates = reader.readList($responseFields[12], new ResponseReader.ListReader<RoomRate>() {
                    @Override
                    public RoomRate read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<RoomRate>() {
                            @Override
                            public RoomRate read(ResponseReader reader) {
                                return roomRateFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final QuickBookRate quickBookRate = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<QuickBookRate>() {
                    @Override
                    public QuickBookRate read(ResponseReader reader) {
                        return quickBookRateFieldMapper.map(reader);
                    }
                });
                // Passes the fourteen values in constructor order, which is also index order.
                return new RoomType(__typename, roomTypeCode, adjoiningRoom, roomTypeName, containsPamRates, roomTypeDesc, roomOccupancy, numberOfBeds, smokingRoom, adaAccessibleRoom, serviceChargeDesc, images, roomRates, quickBookRate);
            }
        }
    }

    /**
     * One tax description within a TaxPeriod. Both fields are required.
     */
    public static class Tax {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("description", "description", null, false, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @NonNull
        public final String description;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are null-checked and throw with their own message.
         */
        public Tax(@NonNull String __typename, @NonNull String description) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.description = Utils.checkNotNull(description, "description == null");
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String description() {
            return this.description;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Tax.this.__typename);
                    writer.writeString($responseFields[1], Tax.this.description);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Tax{"
                        + "__typename=" + this.__typename + ", "
                        + "description=" + this.description
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tax) {
                Tax that = (Tax) o;
                return this.__typename.equals(that.__typename)
                        && this.description.equals(that.description);
            }
            return false;
        }

        /**
         * Two required strings, so there is no null branch. h = (1000003 ^ typenameHash) × 1000003
         * ^ descriptionHash.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.description.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Tax> {
            @Override
            public Tax map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String description = reader.readString($responseFields[1]);
                return new Tax(__typename, description);
            }
        }
    }

    /**
     * A dated group of tax descriptions under shopAvail. The taxes list is required, though it may
     * be empty.
     */
    public static class TaxPeriod {
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<Condition>emptyList()),
                ResponseField.forList("taxes", "taxes", null, false, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String effectiveDate;

        @NonNull
        public final List<Tax> taxes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * effectiveDate may be null, while the taxes list and the type name may not.
         */
        public TaxPeriod(@NonNull String __typename, @Nullable String effectiveDate, @NonNull List<Tax>
                taxes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.effectiveDate = effectiveDate;
            this.taxes = Utils.checkNotNull(taxes, "taxes == null");
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String effectiveDate() {
            return this.effectiveDate;
        }

        @NonNull
        public List<Tax> taxes() {
            return this.taxes;
        }

        /**
         * Writes each tax through its own marshaller, in list order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TaxPeriod.this.__typename);
                    writer.writeString($responseFields[1], TaxPeriod.this.effectiveDate);
                    writer.writeList($responseFields[2], TaxPeriod.this.taxes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Tax $item : (List<Tax>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "TaxPeriod{"
                        + "__typename=" + this.__typename + ", "
                        + "effectiveDate=" + this.effectiveDate + ", "
                        + "taxes=" + this.taxes
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TaxPeriod) {
                TaxPeriod that = (TaxPeriod) o;
                return this.__typename.equals(that.__typename)
                        && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
                        && this.taxes.equals(that.taxes);
            }
            return false;
        }

        /**
         * The taxes list hash is order-sensitive, so the same taxes reordered usually hash
         * differently.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.effectiveDate == null) ? 0 : this.effectiveDate.hashCode();
                h *= 1000003;
                h ^= this.taxes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The Tax mapper is created once per TaxPeriod.Mapper and reused for every tax.
         */
        public static final class Mapper implements ResponseFieldMapper<TaxPeriod> {
            public final Tax.Mapper taxFieldMapper = new Tax.Mapper();

            @Override
            public TaxPeriod map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String effectiveDate = reader.readString($responseFields[1]);
                final List<Tax> taxes = reader.readList($responseFields[2], new ResponseReader.ListReader<Tax>() {
                    @Override
                    public Tax read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Tax>() {
                            @Override
                            public Tax read(ResponseReader reader) {
                                return taxFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new TaxPeriod(__typename, effectiveDate, taxes);
            }
        }
    }

    /**
     * The lowest entry of the summary, holding only an optional rateAmount. Its descriptor array
     * is declared after the fields, but each index still matches the document order.
     */
    public static class Lowest {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final Double rateAmount;
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.emptyList())};

        /**
         * Writes __typename then rateAmount, the same order Mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Lowest.$responseFields[0], Lowest.this.__typename);
                    responseWriter.writeDouble(Lowest.$responseFields[1], Lowest.this.rateAmount);
                }
            };
        }

        @Nullable
        public Double rateAmount() {
            return this.rateAmount;
        }

        /**
         * Reads both fields and builds the object in one expression. A null type name throws in
         * the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Lowest> {
            @Override
            public Lowest map(ResponseReader responseReader) {
                return new Lowest(responseReader.readString(Lowest.$responseFields[0]), responseReader.readDouble(Lowest.$responseFields[1]));
            }
        }

        /**
         * Only the type name is checked, and a null rateAmount is kept.
         */
        public Lowest(@NonNull String typename, @Nullable Double rateAmount) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.rateAmount = rateAmount;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Equal when the type names match and the rate amounts are both null or Double-equal,
         * which compares bit patterns.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Lowest) {
                Lowest lowest = (Lowest) obj;
                if (this.__typename.equals(lowest.__typename)) {
                    Double rateAmount = this.rateAmount;
                    Double otherRateAmount = lowest.rateAmount;
                    if (rateAmount == null ? otherRateAmount == null : rateAmount.equals(otherRateAmount)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        /**
         * Short form of the shared scheme: (typenameHash ^ 1000003) × 1000003 ^ rateHash. With
         * rateAmount null, this reduces to (typenameHash ^ 1000003) × 1000003.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Double rateAmount = this.rateAmount;
                this.$hashCode = hashCode ^ (rateAmount == null ? 0 : rateAmount.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Built once with a StringBuilder. A null rateAmount prints as "null".
         */
        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Lowest{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", rateAmount=");
                stringBuilder.append(this.rateAmount);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The summary object of shopAvail, wrapping an optional Lowest. ShopAvail requires the summary
     * itself, but its lowest entry may be missing.
     */
    public static class Summary {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final Lowest lowest;
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("lowest", "lowest", null, true, Collections.emptyList())};

        /**
         * Writes __typename, then the lowest entry through its marshaller, or null when absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Summary.$responseFields[0], Summary.this.__typename);
                    Lowest lowest = Summary.this.lowest;
                    responseWriter.writeObject(Summary.$responseFields[1], lowest != null ? lowest.marshaller() : null);
                }
            };
        }

        @Nullable
        public Lowest lowest() {
            return this.lowest;
        }

        /**
         * The Lowest mapper is created once per Summary.Mapper and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<Summary> {
            public final Lowest.Mapper lowestFieldMapper = new Lowest.Mapper();

            @Override
            public Summary map(ResponseReader responseReader) {
                return new Summary(responseReader.readString(Summary.$responseFields[0]), responseReader.readObject(Summary.$responseFields[1], new ResponseReader.ObjectReader<Lowest>() {
                    @Override
                    public Lowest read(ResponseReader responseReader) {
                        return Mapper.this.lowestFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        /**
         * Only the type name is checked, and lowest may be null.
         */
        public Summary(@NonNull String typename, @Nullable Lowest lowest) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.lowest = lowest;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Equal when the type names match and both lowest entries are null or equal through
         * Lowest.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Summary) {
                Summary summary = (Summary) obj;
                if (this.__typename.equals(summary.__typename)) {
                    Lowest lowest = this.lowest;
                    Lowest otherLowest = summary.lowest;
                    if (lowest == null ? otherLowest == null : lowest.equals(otherLowest)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        /**
         * Folds in the cached hash of lowest, or 0 when it is absent.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Lowest lowest = this.lowest;
                this.$hashCode = hashCode ^ (lowest == null ? 0 : lowest.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Summary{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", lowest=");
                stringBuilder.append(this.lowest);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The shopAvail result for one hotel. It holds point and rate summaries, currency, status
     * values, the required summary object and the two required lists. Its descriptors are filled
     * in the static block below and read by index in Mapper.
     */
    public static class ShopAvail {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final String currencyCode;
        @Nullable
        public final Double lowRate;
        @Nullable
        public final Integer lowestPointsInc;
        @Nullable
        public final Integer pointsIncrement;
        @NonNull
        public final List<RoomType> roomTypes;
        @Nullable
        public final Integer statusCode;
        @Nullable
        public final String statusMessage;
        /**
         * Required: the constructor throws if the response lacks a summary object, unlike the
         * optional nested objects elsewhere.
         */
        @NonNull
        public final Summary summary;
        @NonNull
        public final List<TaxPeriod> taxPeriods;
        /**
         * Assigned once in the static initializer below, which fills slots 0 to 9.
         */
        public static final ResponseField[] $responseFields;

        /**
         * Writes the ten fields in index order. Tax periods and room types are written item by
         * item through each element's marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(ShopAvail.$responseFields[0], ShopAvail.this.__typename);
                    responseWriter.writeInt(ShopAvail.$responseFields[1], ShopAvail.this.lowestPointsInc);
                    responseWriter.writeInt(ShopAvail.$responseFields[2], ShopAvail.this.pointsIncrement);
                    responseWriter.writeDouble(ShopAvail.$responseFields[3], ShopAvail.this.lowRate);
                    // summary is guaranteed non-null by the constructor, so its marshaller is
                    // called without the null check used for optional nested objects.
                    responseWriter.writeObject(ShopAvail.$responseFields[4], ShopAvail.this.summary.marshaller());
                    responseWriter.writeString(ShopAvail.$responseFields[5], ShopAvail.this.currencyCode);
                    responseWriter.writeList(ShopAvail.$responseFields[6], ShopAvail.this.taxPeriods, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (TaxPeriod taxPeriod : (List<TaxPeriod>) items) {
                                listItemWriter.writeObject(taxPeriod.marshaller());
                            }
                        }
                    });
                    responseWriter.writeList(ShopAvail.$responseFields[7], ShopAvail.this.roomTypes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (RoomType roomType : (List<RoomType>) items) {
                                listItemWriter.writeObject(roomType.marshaller());
                            }
                        }
                    });
                    responseWriter.writeInt(ShopAvail.$responseFields[8], ShopAvail.this.statusCode);
                    responseWriter.writeString(ShopAvail.$responseFields[9], ShopAvail.this.statusMessage);
                }
            };
        }

        @Nullable
        public Integer pointsIncrement() {
            return this.pointsIncrement;
        }

        @NonNull
        public List<RoomType> roomTypes() {
            return this.roomTypes;
        }

        @Nullable
        public Integer statusCode() {
            return this.statusCode;
        }

        @Nullable
        public String statusMessage() {
            return this.statusMessage;
        }

        @NonNull
        public Summary summary() {
            return this.summary;
        }

        @NonNull
        public List<TaxPeriod> taxPeriods() {
            return this.taxPeriods;
        }

        /**
         * The three child mappers are created once per ShopAvail.Mapper and reused for every
         * element of both lists.
         */
        public static final class Mapper implements ResponseFieldMapper<ShopAvail> {
            public final Summary.Mapper summaryFieldMapper = new Summary.Mapper();
            public final TaxPeriod.Mapper taxPeriodFieldMapper = new TaxPeriod.Mapper();
            public final RoomType.Mapper roomTypeFieldMapper = new RoomType.Mapper();

            @Override
            public ShopAvail map(ResponseReader responseReader) {
                // Reads and passes ten values in index order 0 to 9, matching the constructor's
                // parameters. Index 4 goes through Summary.Mapper, and indices 6 and 7 are lists
                // mapped element by element through TaxPeriod.Mapper and RoomType.Mapper.
                return new ShopAvail(responseReader.readString(ShopAvail.$responseFields[0]), responseReader.readInt(ShopAvail.$responseFields[1]), responseReader.readInt(ShopAvail.$responseFields[2]), responseReader.readDouble(ShopAvail.$responseFields[3]), responseReader.readObject(ShopAvail.$responseFields[4], new ResponseReader.ObjectReader<Summary>() {
                    @Override
                    public Summary read(ResponseReader responseReader) {
                        return Mapper.this.summaryFieldMapper.map(responseReader);
                    }
                }), responseReader.readString(ShopAvail.$responseFields[5]), responseReader.readList(ShopAvail.$responseFields[6], new ResponseReader.ListReader<TaxPeriod>() {
                    @Nullable
                    @Override
                    public TaxPeriod read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<TaxPeriod>() {
                            @Nullable
                            @Override
                            public TaxPeriod read(ResponseReader responseReader) {
                                return Mapper.this.taxPeriodFieldMapper.map(responseReader);
                            }
                        });
                    }
                }), responseReader.readList(ShopAvail.$responseFields[7], new ResponseReader.ListReader<RoomType>() {
                    @Nullable
                    @Override
                    public RoomType read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<RoomType>() {
                            @Nullable
                            @Override
                            public RoomType read(ResponseReader responseReader) {
                                return Mapper.this.roomTypeFieldMapper.map(responseReader);
                            }
                        });
                    }
                }), responseReader.readInt(ShopAvail.$responseFields[8]), responseReader.readString(ShopAvail.$responseFields[9]));
            }
        }

        static {
            // Builds the ten descriptors slot by slot. Only __typename, summary, taxPeriods and
            // roomTypes are required, and no field here takes arguments, because shopAvail's input
            // is described on Hotel's descriptor.
            ResponseField[] responseFieldArr = new ResponseField[10];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            responseFieldArr[1] = ResponseField.forInt("lowestPointsInc", "lowestPointsInc", null, true, Collections.emptyList());
            responseFieldArr[2] = ResponseField.forInt("pointsIncrement", "pointsIncrement", null, true, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forDouble("lowRate", "lowRate", null, true, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forObject("summary", "summary", null, false, Collections.emptyList());
            responseFieldArr[5] = ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.emptyList());
            responseFieldArr[6] = ResponseField.forList("taxPeriods", "taxPeriods", null, false, Collections.emptyList());
            responseFieldArr[7] = ResponseField.forList("roomTypes", "roomTypes", null, false, Collections.emptyList());
            responseFieldArr[8] = ResponseField.forInt("statusCode", "statusCode", null, true, Collections.emptyList());
            responseFieldArr[9] = ResponseField.forString("statusMessage", "statusMessage", null, true, Collections.emptyList());
            $responseFields = responseFieldArr;
        }

        /**
         * Rejects a null type name, summary, taxPeriods or roomTypes, and stores the other six
         * values as given.
         */
        public ShopAvail(@NonNull String typename, @Nullable Integer lowestPointsInc, @Nullable Integer pointsIncrement, @Nullable Double lowRate, @NonNull Summary summary, @Nullable String currencyCode, @NonNull List<TaxPeriod> taxPeriods, @NonNull List<RoomType> roomTypes, @Nullable Integer statusCode, @Nullable String statusMessage) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.lowestPointsInc = lowestPointsInc;
            this.pointsIncrement = pointsIncrement;
            this.lowRate = lowRate;
            this.summary = Utils.checkNotNull(summary, "summary == null");
            this.currencyCode = currencyCode;
            this.taxPeriods = Utils.checkNotNull(taxPeriods, "taxPeriods == null");
            this.roomTypes = Utils.checkNotNull(roomTypes, "roomTypes == null");
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer lowestPointsInc() {
            return this.lowestPointsInc;
        }

        @Nullable
        public Double lowRate() {
            return this.lowRate;
        }

        @Nullable
        public String currencyCode() {
            return this.currencyCode;
        }

        /**
         * Walks the fields in order and returns false at the first mismatch. When every earlier
         * field matches, the last step compares statusMessage null-safely and returns z: true
         * unless exactly one message is null or the two differ.
         */
        @Override
        public boolean equals(Object obj) {
            // Starts true and is cleared only by the final statusMessage comparison.
            boolean z = true;
            if (obj == this) {
                return true;
            }
            Integer integer;
            if (obj instanceof ShopAvail) {
                ShopAvail shopAvail = (ShopAvail) obj;
                // integer is reused as a scratch variable for both Integer fields, so each
                // comparison reads it right after it is assigned.
                if (this.__typename.equals(shopAvail.__typename) && ((integer = this.lowestPointsInc) != null ? integer.equals(shopAvail.lowestPointsInc) : shopAvail.lowestPointsInc == null) && ((integer = this.pointsIncrement) != null ? integer.equals(shopAvail.pointsIncrement) : shopAvail.pointsIncrement == null)) {
                    Double lowRate = this.lowRate;
                    if (lowRate != null ? lowRate.equals(shopAvail.lowRate) : shopAvail.lowRate == null) {
                        if (this.summary.equals(shopAvail.summary)) {
                            String currencyCode = this.currencyCode;
                            if (currencyCode != null ? currencyCode.equals(shopAvail.currencyCode) : shopAvail.currencyCode == null) {
                                if (this.taxPeriods.equals(shopAvail.taxPeriods)) {
                                    if (this.roomTypes.equals(shopAvail.roomTypes)) {
                                        Integer statusCode = this.statusCode;
                                        if (statusCode != null ? statusCode.equals(shopAvail.statusCode) : shopAvail.statusCode == null) {
                                            String statusMessage = this.statusMessage;
                                            String otherStatusMessage = shopAvail.statusMessage;
                                            if (statusMessage == null) {
                                                if (otherStatusMessage != null) {
                                                    z = false;
                                                }
                                            } else if (!statusMessage.equals(otherStatusMessage)) {
                                                z = false;
                                            }
                                            return z;
                                        }
                                    }
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                }
                return false;
            }
            return false;
        }

        /**
         * Same 1000003 chain written as successive assignments over ten fields. For example, a
         * statusCode of 200 xors in 200 at the ninth step, and a null statusMessage adds 0 at the
         * end.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.lowestPointsInc == null ? 0 : this.lowestPointsInc.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.pointsIncrement == null ? 0 : this.pointsIncrement.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.lowRate == null ? 0 : this.lowRate.hashCode())) * 1000003;
                hashCode = (hashCode ^ this.summary.hashCode()) * 1000003;
                hashCode = (hashCode ^ (this.currencyCode == null ? 0 : this.currencyCode.hashCode())) * 1000003;
                hashCode = (hashCode ^ this.taxPeriods.hashCode()) * 1000003;
                hashCode = (hashCode ^ this.roomTypes.hashCode()) * 1000003;
                hashCode = (hashCode ^ (this.statusCode == null ? 0 : this.statusCode.hashCode())) * 1000003;
                this.$hashCode = hashCode ^ (this.statusMessage != null ? this.statusMessage.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ShopAvail{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", lowestPointsInc=");
                stringBuilder.append(this.lowestPointsInc);
                stringBuilder.append(", pointsIncrement=");
                stringBuilder.append(this.pointsIncrement);
                stringBuilder.append(", lowRate=");
                stringBuilder.append(this.lowRate);
                stringBuilder.append(", summary=");
                stringBuilder.append(this.summary);
                stringBuilder.append(", currencyCode=");
                stringBuilder.append(this.currencyCode);
                stringBuilder.append(", taxPeriods=");
                stringBuilder.append(this.taxPeriods);
                stringBuilder.append(", roomTypes=");
                stringBuilder.append(this.roomTypes);
                stringBuilder.append(", statusCode=");
                stringBuilder.append(this.statusCode);
                stringBuilder.append(", statusMessage=");
                stringBuilder.append(this.statusMessage);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The hotel object at the root of the data, wrapping an optional ShopAvail. Its descriptor for
     * shopAvail records that the input argument is built from the query variables.
     */
    public static class Hotel {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final ShopAvail shopAvail;
        /**
         * Assigned once in the static initializer below.
         */
        public static final ResponseField[] $responseFields;

        /**
         * Writes __typename, then shopAvail through its marshaller, or null when absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Hotel.$responseFields[0], Hotel.this.__typename);
                    ShopAvail shopAvail = Hotel.this.shopAvail;
                    responseWriter.writeObject(Hotel.$responseFields[1], shopAvail != null ? shopAvail.marshaller() : null);
                }
            };
        }

        @Nullable
        public ShopAvail shopAvail() {
            return this.shopAvail;
        }

        /**
         * The ShopAvail mapper is created once per Hotel.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Hotel> {
            public final ShopAvail.Mapper shopAvailFieldMapper = new ShopAvail.Mapper();

            @Override
            public Hotel map(ResponseReader responseReader) {
                return new Hotel(responseReader.readString(Hotel.$responseFields[0]), responseReader.readObject(Hotel.$responseFields[1], new ResponseReader.ObjectReader<ShopAvail>() {
                    @Override
                    public ShopAvail read(ResponseReader responseReader) {
                        return Mapper.this.shopAvailFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        static {
            // Two descriptors. Index 1's argument map has one "input" entry made of eight variable
            // references, and each reference's variableName names a key that Variables puts into
            // its valueMap.
            ResponseField[] responseFieldArr = new ResponseField[2];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // The shopAvail field takes its "input" argument from the query variables.
            responseFieldArr[1] = ResponseField.forObject("shopAvail", "shopAvail", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(8)
                    .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "arrivalDate").build())
                    .put("departureDate", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "departureDate").build())
                    .put("numAdults", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numAdults").build())
                    .put("numChildren", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numChildren").build())
                    .put("numRooms", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numRooms").build())
                    .put("specialRates", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "specialRates").build())
                    .put("selectedRoomRateCodes", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "selectedRoomRateCodes").build())
                    .put("adjoiningRoomStay", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "adjoiningRoomStay").build())
                    .build()).build(), true, Collections.emptyList());
            $responseFields = responseFieldArr;
        }

        /**
         * Only the type name is checked, and shopAvail may be null.
         */
        public Hotel(@NonNull String typename, @Nullable ShopAvail shopAvail) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.shopAvail = shopAvail;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        /**
         * Returns z (true) when the type names match and both shopAvail values are null or equal.
         * Every other case under the instanceof branch sets z to false and returns it.
         */
        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Hotel) {
                Hotel hotel = (Hotel) obj;
                if (this.__typename.equals(hotel.__typename)) {
                    ShopAvail ownShopAvail = this.shopAvail;
                    ShopAvail otherShopAvail = hotel.shopAvail;
                    if (ownShopAvail == null) {
                        if (otherShopAvail == null) {
                            return z;
                        }
                    } else if (ownShopAvail.equals(otherShopAvail)) {
                        return z;
                    }
                }
                z = false;
                return z;
            }
            return false;
        }

        /**
         * Short form of the shared scheme: (typenameHash ^ 1000003) × 1000003 ^ shopAvailHash,
         * with 0 for a missing shopAvail.
         */
        @Override
        public int hashCode() {
            int i;
            if (!this.$hashCodeMemoized) {
                i = (this.__typename.hashCode() ^ 1000003) * 1000003;
                ShopAvail shopAvail = this.shopAvail;
                this.$hashCode = i ^ (shopAvail == null ? 0 : shopAvail.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Hotel{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", shopAvail=");
                stringBuilder.append(this.shopAvail);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Root of the response tree and the Operation.Data that parse returns. It holds only the
     * optional hotel, read through Hotel.Mapper.
     */
    public static class Data implements Operation.Data {

        /**
         * One descriptor for hotel. Its ctyhocn and language arguments are variable references
         * that match the two top-level arguments in QUERY_DOCUMENT and the keys in Variables'
         * valueMap.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("ctyhocn", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "ctyhocn")
                                .build())
                        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "language")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        public final Hotel hotel;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * hotel is stored as given, including null, and no field of Data is null-checked.
         */
        public Data(@Nullable Hotel hotel) {
            this.hotel = hotel;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.hotel == null ? that.hotel == null : this.hotel.equals(that.hotel);
            }
            return false;
        }

        /**
         * With hotel null: h = 1 × 1000003 = 1000003, then xor 0 leaves 1000003 as the cached
         * hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (hotel == null) ? 0 : hotel.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{hotel=" + hotel + "}";
            }
            return $toString;
        }

        @Nullable
        public Hotel hotel() {
            return this.hotel;
        }

        /**
         * Writes the hotel object through its marshaller, or null when absent. Nested marshallers
         * then write the rest of the tree in the same descriptor order the mappers read.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], Data.this.hotel != null ? Data.this.hotel.marshaller() : null);
                }
            };
        }

        /**
         * The Hotel mapper is created once per Data.Mapper, and responseFieldMapper() makes a new
         * Data.Mapper for each call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                Hotel hotel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Hotel>() {
                    @Override
                    public Hotel read(ResponseReader reader) {
                        return hotelFieldMapper.map(reader);
                    }
                });
                return new Data(hotel);
            }
        }

    }

    /**
     * Carries the ten request variables for one query. It keeps them as typed fields for the
     * accessors and the marshaller, and also as a name-to-value map. The three optional variables
     * appear in the map and in the marshalled output only when their Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        @NonNull
        private final String arrivalDate;

        @NonNull
        private final String ctyhocn;

        @NonNull
        private final String departureDate;

        @NonNull
        private final String language;

        private final int numAdults;

        private final int numChildren;

        private final int numRooms;

        private final Input<ShopSpecialRateInput> specialRates;

        private final Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes;

        private final Input<Boolean> adjoiningRoomStay;

        /**
         * Insertion-ordered, so valueMap() yields the variables in the order the constructor adds
         * them. It is transient, so Java serialization leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Does no null checks of its own and relies on ShopAvailQuery's constructor. A null Input
         * passed here directly would throw at the first .defined access below.
         */
        public Variables(@NonNull String arrivalDate, @NonNull String ctyhocn,
                         @NonNull String departureDate, @NonNull String language, int numAdults,
                         int numChildren, int numRooms, Input<ShopSpecialRateInput> specialRates,
                         Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
                         Input<Boolean> adjoiningRoomStay) {
            this.arrivalDate = arrivalDate;
            this.ctyhocn = ctyhocn;
            this.departureDate = departureDate;
            this.language = language;
            this.numAdults = numAdults;
            this.numChildren = numChildren;
            this.numRooms = numRooms;
            this.specialRates = specialRates;
            this.selectedRoomRateCodes = selectedRoomRateCodes;
            this.adjoiningRoomStay = adjoiningRoomStay;
            // The three ints are autoboxed to Integer as they go into the map. For example,
            // numAdults 2 is stored as Integer 2.
            this.valueMap.put("arrivalDate", arrivalDate);
            this.valueMap.put("ctyhocn", ctyhocn);
            this.valueMap.put("departureDate", departureDate);
            this.valueMap.put("language", language);
            this.valueMap.put("numAdults", numAdults);
            this.valueMap.put("numChildren", numChildren);
            this.valueMap.put("numRooms", numRooms);
            // An absent Input leaves the key out entirely. A defined Input, even one holding null,
            // adds the key with its value, which can be null.
            if (specialRates.defined) {
                this.valueMap.put("specialRates", specialRates.value);
            }
            if (selectedRoomRateCodes.defined) {
                this.valueMap.put("selectedRoomRateCodes", selectedRoomRateCodes.value);
            }
            if (adjoiningRoomStay.defined) {
                this.valueMap.put("adjoiningRoomStay", adjoiningRoomStay.value);
            }
        }

        @NonNull
        public String arrivalDate() {
            return arrivalDate;
        }

        @NonNull
        public String ctyhocn() {
            return ctyhocn;
        }

        @NonNull
        public String departureDate() {
            return departureDate;
        }

        @NonNull
        public String language() {
            return language;
        }

        public int numAdults() {
            return numAdults;
        }

        public int numChildren() {
            return numChildren;
        }

        public int numRooms() {
            return numRooms;
        }

        public Input<ShopSpecialRateInput> specialRates() {
            return specialRates;
        }

        public Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes() {
            return selectedRoomRateCodes;
        }

        public Input<Boolean> adjoiningRoomStay() {
            return adjoiningRoomStay;
        }

        /**
         * Writes the seven required variables unconditionally and each optional one only when its
         * Input is defined. Apollo uses this output as the variables of the request body.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("arrivalDate", arrivalDate);
                    writer.writeString("ctyhocn", ctyhocn);
                    writer.writeString("departureDate", departureDate);
                    writer.writeString("language", language);
                    writer.writeInt("numAdults", numAdults);
                    writer.writeInt("numChildren", numChildren);
                    writer.writeInt("numRooms", numRooms);
                    // A defined but null specialRates is written as a null object. A non-null one
                    // is written through its own marshaller.
                    if (specialRates.defined) {
                        writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
                    }
                    if (selectedRoomRateCodes.defined) {
                        // A defined but null list is written as null. Otherwise each list item is
                        // written through its marshaller, and a null item is written as null.
                        writer.writeList("selectedRoomRateCodes", selectedRoomRateCodes.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (ShopRoomRateCodeInput $item : selectedRoomRateCodes.value) {
                                    listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                                }
                            }
                        } : null);
                    }
                    // writeBoolean receives the boxed value as is, so a defined null is written as
                    // null.
                    if (adjoiningRoomStay.defined) {
                        writer.writeBoolean("adjoiningRoomStay", adjoiningRoomStay.value);
                    }
                }
            };
        }

        /**
         * Returns a read-only view over the live map, so callers cannot add or remove variables
         * through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Mutable helper that collects the variables before build(). The four strings start null and
     * must be set. The three counts start at 0, and the optional inputs start absent.
     */
    public static final class Builder {
        @NonNull
        private String arrivalDate;

        @NonNull
        private String ctyhocn;

        @NonNull
        private String departureDate;

        @NonNull
        private String language;

        private int numAdults;

        private int numChildren;

        private int numRooms;

        /**
         * Starts absent, so an optional variable that is never set is left out of both valueMap
         * and the marshalled variables.
         */
        private Input<ShopSpecialRateInput> specialRates = Input.absent();

        private Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes = Input.absent();

        private Input<Boolean> adjoiningRoomStay = Input.absent();

        public Builder arrivalDate(@NonNull String arrivalDate) {
            this.arrivalDate = arrivalDate;
            return this;
        }

        public Builder ctyhocn(@NonNull String ctyhocn) {
            this.ctyhocn = ctyhocn;
            return this;
        }

        public Builder departureDate(@NonNull String departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public Builder language(@NonNull String language) {
            this.language = language;
            return this;
        }

        public Builder numAdults(int numAdults) {
            this.numAdults = numAdults;
            return this;
        }

        public Builder numChildren(int numChildren) {
            this.numChildren = numChildren;
            return this;
        }

        public Builder numRooms(int numRooms) {
            this.numRooms = numRooms;
            return this;
        }

        /**
         * Input.fromNullable marks the value as defined even when it is null. Passing null
         * therefore sends an explicit null instead of leaving specialRates out.
         */
        public Builder specialRates(@Nullable ShopSpecialRateInput specialRates) {
            this.specialRates = Input.fromNullable(specialRates);
            return this;
        }

        /**
         * Takes an Input as is, which lets a caller reset the variable to Input.absent() after
         * setting it. A null Input throws at once.
         */
        public Builder specialRatesInput(@NonNull Input<ShopSpecialRateInput> specialRates) {
            this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
            return this;
        }

        /**
         * Same rule as specialRates: a null list becomes a defined null, not an absent variable.
         */
        public Builder selectedRoomRateCodes(@Nullable List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
            this.selectedRoomRateCodes = Input.fromNullable(selectedRoomRateCodes);
            return this;
        }

        public Builder selectedRoomRateCodesInput(@NonNull Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes) {
            this.selectedRoomRateCodes = Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
            return this;
        }

        /**
         * A null Boolean becomes a defined null. Use adjoiningRoomStayInput(Input.absent()) to
         * leave the variable out instead.
         */
        public Builder adjoiningRoomStay(@Nullable Boolean adjoiningRoomStay) {
            this.adjoiningRoomStay = Input.fromNullable(adjoiningRoomStay);
            return this;
        }

        public Builder adjoiningRoomStayInput(@NonNull Input<Boolean> adjoiningRoomStay) {
            this.adjoiningRoomStay = Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
            return this;
        }

        /**
         * Checks the four required strings before construction, so a missing arrivalDate throws
         * NullPointerException here with its message. Counts never set are sent as 0, and the
         * constructor repeats the null checks, including those on the Inputs.
         */
        public ShopAvailQuery build() {
            Utils.checkNotNull(arrivalDate, "arrivalDate == null");
            Utils.checkNotNull(ctyhocn, "ctyhocn == null");
            Utils.checkNotNull(departureDate, "departureDate == null");
            Utils.checkNotNull(language, "language == null");
            return new ShopAvailQuery(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
        }
    }
}
