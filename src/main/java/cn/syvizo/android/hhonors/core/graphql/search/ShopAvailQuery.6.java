package cn.syvizo.android.hhonors.core.graphql.search;

import cn.syvizo.android.hhonors.core.graphql.type.ShopRedemptionType;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import annotations.NonNull;
import annotations.Nullable;
import java.util.Collections;
import java.util.List;

/**
 * Apollo operation whose nested classes hold the parsed response; its data type is used both as
 * the raw and the wrapped result.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * Rate plan of a room rate; only __typename is required, the other fields may be absent from
     * the response.
     */
    public static class RatePlan {
        /**
         * Indices here are used positionally by marshal() and Mapper.map(), so reordering or
         * inserting an entry must be mirrored in both. The boolean argument marks whether the
         * field may be null; only __typename is declared non-optional.
         */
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

        /**
         * The cached string and hash are derived only from final fields, so computing them once
         * per instance is enough. They are transient so a serialized copy rebuilds them instead of
         * carrying stale values.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Flag kept apart from $hashCode because 0 is a legal hash and cannot mark "not yet
         * computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        public RatePlan(@NonNull String __typename, @Nullable String ratePlanName,
                @Nullable String ratePlanDesc, @Nullable ShopRedemptionType redemptionType) {
            // A null __typename fails here, at construction, rather than later in equals() or
            // hashCode(), which dereference it without a check.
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
         * Writes fields back in the same order and with the same ResponseField descriptors that
         * Mapper reads them with.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], ratePlanName);
                    writer.writeString($responseFields[2], ratePlanDesc);
                    // The enum is written as its raw string, the same form Mapper parses it from;
                    // a null enum is written as null.
                    writer.writeString($responseFields[3], redemptionType != null
                                                                  ? redemptionType.rawValue() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both build the string; they build equal strings, so the race only
            // costs duplicate work.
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RatePlan) {
                RatePlan that = (RatePlan) o;
                // Null-safe comparison per nullable field: two nulls are equal, and a null is
                // never equal to a non-null value.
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
            // Concurrent first calls may each compute the hash; the results are identical.
            if (!$hashCodeMemoized) {
                // Mixes fields by multiply-then-xor. Before the first xor h is 1 * 1000003 =
                // 1000003, and each later field is mixed after one more multiplication by 1000003.
                // Null fields contribute 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (ratePlanName == null) ? 0 : ratePlanName.hashCode();
                h *= 1000003;
                h ^= (ratePlanDesc == null) ? 0 : ratePlanDesc.hashCode();
                h *= 1000003;
                h ^= (redemptionType == null) ? 0 : redemptionType.hashCode();
                // $hashCode must be written before the volatile flag: a thread that sees
                // $hashCodeMemoized as true then also sees the stored hash, never the default 0.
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
                // The enum arrives as a plain string and is converted only when present; an absent
                // value stays null and does not reach safeValueOf.
                String redemptionTypeValue = reader.readString($responseFields[3]);
                ShopRedemptionType redemptionType = redemptionTypeValue != null
                                                            ? ShopRedemptionType
                                                                      .safeValueOf(redemptionTypeValue) : null;
                return new RatePlan(__typename, ratePlanName, ratePlanDesc, redemptionType);
            }
        }
    }

    public static class RateDetail {
        /**
         * Same positional contract as in RatePlan: marshal() and Mapper use these indices.
         */
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("numAdultsRate", "numAdultsRate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("numAdultsRateFmt", "numAdultsRateFmt", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @Nullable
        public final String effectiveDate;

        /**
         * Deprecated in the schema but still requested, parsed and compared, so it stays part of
         * equals() and hashCode().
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
                    // The descriptor at index 2 is a double field, so the write must be
                    // writeDouble; a string write would not match Mapper's readDouble.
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
                // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. The hash below uses Double.hashCode, which agrees with this.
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
     * Points price for one effective date. All three fields are declared non-optional, so the
     * constructor rejects a null __typename or effectiveDate.
     */
    public static class PointDetail {
        public static final ResponseField[] $responseFields =
                {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("effectiveDate", "effectiveDate", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("pointsRate", "pointsRate", null, false, Collections.<ResponseField.Condition>emptyList())};

        @NonNull
        public final String __typename;

        @NonNull
        public final String effectiveDate;

        /**
         * Primitive int, so there is no null state; the hash mixes it in directly instead of
         * through hashCode().
         */
        public final int pointsRate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PointDetail(@NonNull String __typename, @NonNull String effectiveDate,
                int pointsRate) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Unlike RateDetail, effectiveDate is required here, and this check enforces that.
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

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= effectiveDate.hashCode();
                h *= 1000003;
                // For an int, xor with the value itself equals Integer.hashCode, so for example
                // pointsRate = 5 flips only the low bits of h.
                h ^= pointsRate;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<PointDetail> {
            public PointDetail map(ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                String effectiveDate = reader.readString($responseFields[1]);
                // Read into a primitive int, so the reader's result is unboxed. The field is
                // declared non-optional at index 2.
                int pointsRate = reader.readInt($responseFields[2]);
                return new PointDetail(__typename, effectiveDate, pointsRate);
            }
        }
    }

    /**
     * One room rate from the availability response, with cash amounts, point costs and nested plan
     * and per-date details. Only __typename, pointDetails and rateDetails are required.
     */
    public static class PamEligibleRoomRate {
        /**
         * pointDetails is requested with the argument perNight: true, so its entries are per-night
         * values. Changing that argument changes what the list holds, not its type. Both list
         * fields are declared non-optional, and every other field is nullable.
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

        @Deprecated
        @Nullable
        public final Boolean pamEligible;

        /**
         * Never null after construction, but it can be empty; it is stored as passed in.
         */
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
         * The argument order follows $responseFields exactly. Deprecated flags are still accepted
         * so that every requested field can be represented.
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
            // Only the two lists and __typename are checked. Every other argument may be null and
            // is stored unchanged.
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
    }
}
