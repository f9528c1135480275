package cn.syvizo.android.hhonors.core.graphql.search;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import annotations.NonNull;
import annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {
  /**
   * Identifies this operation when persisted queries are used, so it must be replaced whenever
   * QUERY_DOCUMENT changes, or the server will match the wrong or an unknown document.
   */
  public static final String OPERATION_ID = "058988e3bc32c6bb13934ab9478fe457df25bf5d0e4e3fb4b4bcc2ee1a87df3a";

  /**
   * Minified once at class load. Selection names and their order must match the $responseFields
   * arrays of the nested mappers, which read by position rather than by name.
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
   * Must equal the operation name declared in QUERY_DOCUMENT ("query ShopAvail").
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ShopAvail";
    }
  };

  private final Variables variables;

  /**
   * The count parameters are primitives, so they are never null, but they are not range-checked
   * here: zero or negative values go to the server unchanged.
   */
  public ShopAvailQuery(@NonNull String arrivalDate, @NonNull String ctyhocn,
      @NonNull String departureDate, @NonNull String language, int numAdults, int numChildren,
      int numRooms, @NonNull Input<ShopSpecialRateInput> specialRates,
      @NonNull Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
      @NonNull Input<Boolean> adjoiningRoomStay) {
    Utils.checkNotNull(arrivalDate, "arrivalDate == null");
    Utils.checkNotNull(ctyhocn, "ctyhocn == null");
    Utils.checkNotNull(departureDate, "departureDate == null");
    Utils.checkNotNull(language, "language == null");
    // The Input wrappers themselves must be non-null even for omitted variables. Use
    // Input.absent() to leave a variable out of the request, and Input.fromNullable(null) to send
    // an explicit null.
    Utils.checkNotNull(specialRates, "specialRates == null");
    Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
    Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
    variables = new Variables(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags are autoPersistQueries=false and withQueryDocument=true, so this overload always
    // sends the full document and never relies on OPERATION_ID alone.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but custom scalars use only the default adapters.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that both parse paths share one parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public ShopAvailQuery.Variables variables() {
    return variables;
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NonNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller enable persisted queries or drop the document text.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull BufferedSource source) throws IOException {
    // Uses default scalar adapters, so any custom scalar needing a registered adapter will not
    // decode through this overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<Data> parse(@NonNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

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

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is returned on every call, so callers can hold it without sharing state.
    return new Data.Mapper();
  }

  @Override
  public ShopAvailQuery.Data wrapData(ShopAvailQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion happens here.
    return data;
  }

  /**
   * Maps the pointDetails(perNight: true) selection under quickBookRate, which asks only for
   * pointsRateFmt and __typename.
   */
  public static class PointDetail2 {
    /**
     * Index 0 and index 1 are used directly by marshaller() and Mapper. Reordering this array
     * without updating both swaps the values silently. The boolean flag marks pointsRateFmt as
     * optional and __typename as required.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("pointsRateFmt", "pointsRateFmt", null, true,
            Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.emptyList())
    };

    @Nullable
    public final String pointsRateFmt;

    @NonNull
    public final String __typename;

    /**
     * These caches are transient so they are not serialized, and volatile so another thread sees a
     * filled value. All fields are final, so a cached value never goes stale. Two threads racing
     * just compute the same result twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PointDetail2(@Nullable String pointsRateFmt, @NonNull String __typename) {
      this.pointsRateFmt = pointsRateFmt;
      // Enforces the non-null __typename that equals() and hashCode() rely on. A response lacking
      // __typename fails here with a NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof PointDetail2) {
        PointDetail2 that = (PointDetail2) obj;
        // pointsRateFmt may be null and is compared null-safely. __typename is never null after
        // the constructor, so it is compared directly.
        return ((this.pointsRateFmt == null) ? (that.pointsRateFmt == null) : this.pointsRateFmt.equals(that.pointsRateFmt))
             && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null pointsRateFmt contributes 0. For example, h goes 1 → 1000003 → 1000003, and the
        // next multiply overflows to -721379959 before __typename is mixed in. The overflow is
        // intended wrapping arithmetic.
        h ^= (pointsRateFmt == null) ? 0 : pointsRateFmt.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the finished hash. Swapping these two lines could expose a
        // hash of 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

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
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields, so the output can be read back by Mapper.
          writer.writeString($responseFields[0], pointsRateFmt);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Nullable
    public String pointsRateFmt() {
      return this.pointsRateFmt;
    }

    public static final class Mapper implements ResponseFieldMapper<PointDetail2> {
      @Override
      public PointDetail2 map(ResponseReader reader) {
        // Reads in array order. A null __typename from the reader makes the constructor throw
        // instead of producing a partial object.
        final String pointsRateFmt = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new PointDetail2(pointsRateFmt, __typename);
      }
    }
  }
}
