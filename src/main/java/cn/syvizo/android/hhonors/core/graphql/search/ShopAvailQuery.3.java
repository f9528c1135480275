package cn.syvizo.android.hhonors.core.graphql.search;

import annotations.NonNull;
import annotations.Nullable;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * Apollo operation type; its nested classes turn each response object into an immutable value and
 * write it back through the same field table.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * One deposit entry; both fields are declared non-optional in its field table, so a response
     * without either cannot be mapped.
     */
    public static class Deposit {
        /**
         * The index of each entry is shared by Mapper and marshaller: index 0 is always __typename
         * and index 1 is always amount.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("amount", "amount", null, false, Collections.emptyList())};
        /**
         * Lazily filled caches. They are transient so they stay out of serialized state, and
         * volatile so a value one thread fills is seen by the others.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        public final double amount;
        @NonNull
        public final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Deposit> {
            @Override
            public Deposit map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = $responseFields;
                // Arguments are read by index in constructor order. An absent amount makes
                // readDouble give null, and unboxing that throws before the constructor runs.
                return new Deposit(
                        responseReader.readString(responseFieldArr[0]),
                        responseReader.readDouble(responseFieldArr[1]).doubleValue()
                );
            }
        }

        public Deposit(@NonNull String __typename2, double amount2) {
            // Rejects null right away, so equals and hashCode can call __typename without a null
            // check.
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
                    // Boxed because writeDouble takes a Double. A primitive field is never written
                    // as null.
                    responseWriter.writeDouble(responseFieldArr[1], Double.valueOf(amount));
                }
            };
        }

        /**
         * Caching is sound because every field is final. Two threads may both build the string,
         * but they build the same text.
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

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            boolean result = false;
            if (!(obj instanceof Deposit)) {
                return false;
            }
            Deposit deposit = (Deposit) obj;
            // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ. This matches
            // Double.hashCode and keeps equals and hashCode consistent.
            if (this.__typename.equals(deposit.__typename) && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(deposit.amount)) {
                result = true;
            }
            return result;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // The amount's hash folds into the seeded typename hash. For amount 0.0,
                // Double.valueOf(0.0).hashCode() is 0, so the result is (h ^ 1000003) * 1000003,
                // where h is the typename hash.
                $hashCode = ((__typename.hashCode() ^ 1000003) * 1000003) ^ Double.valueOf(amount).hashCode();
                // The flag is set only after $hashCode is stored. A thread that sees true
                // therefore never reads the default 0, and reversing these two lines would allow
                // that.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }

    /**
     * One bookable rate. Every field except pointDetails and __typename may be null, as the
     * optional flags in $responseFields allow.
     */
    public static class QuickBookRate {
        public static final ResponseField[] $responseFields;
        @Nullable
        public final String amountAfterTaxFmt;
        /**
         * Still read and written in slot 6. Removing it would shift every later index in the
         * Mapper, the marshaller and the constructor.
         */
        @Deprecated
        @Nullable
        public final String averageRateAfterTaxFmt;
        @Nullable
        public final String cashRatePlan;
        @Nullable
        public final String fullAmountAfterTax;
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
            // Boxed once and shared by the three formatted fields. With strategy "trunc" the
            // server receives decimal 0 as a field argument for each of them.
            Integer decimalPlaces = 0;
            // Array order is the contract. Mapper reads index i into constructor parameter i+1,
            // and the marshaller writes index i from the same field, so any insert or reorder must
            // change all three together.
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
         * Each instance keeps one child Mapper per nested type, and that Mapper is reused for
         * every ratePlan and every pointDetails element this instance reads.
         */
        public static final class Mapper implements ResponseFieldMapper<QuickBookRate> {
            public final RatePlan2.Mapper ratePlan2FieldMapper = new RatePlan2.Mapper();
            public final PointDetail2.Mapper pointDetail2FieldMapper = new PointDetail2.Mapper();

            @Override
            public QuickBookRate map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = $responseFields;
                // Nested readers run in the middle of the argument list. Arguments are evaluated
                // left to right, so the reads still follow field order 0 to 12.
                return new QuickBookRate(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]), responseReader.readDouble(responseFieldArr[2]), responseReader.readBoolean(responseFieldArr[3]), responseReader.readString(responseFieldArr[4]), responseReader.readString(responseFieldArr[5]), responseReader.readString(responseFieldArr[6]), responseReader.readString(responseFieldArr[7]), responseReader.readString(responseFieldArr[8]), responseReader.readObject(responseFieldArr[9], new ResponseReader.ObjectReader<RatePlan2>() {
                    public RatePlan2 read(ResponseReader responseReader) {
                        return ratePlan2FieldMapper.map(responseReader);
                    }
                }), responseReader.readString(responseFieldArr[10]), responseReader.readList(responseFieldArr[11], new ResponseReader.ListReader<PointDetail2>() {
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
         * Parameter order follows $responseFields, not the order the fields are declared in. Only
         * the last two parameters are checked for null.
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
            // The field is non-optional (false in slot 11). An absent list fails here and is never
            // replaced with an empty list. The list is kept as given.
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
                    // A null ratePlan is written as a null object, not skipped, so the slot stays
                    // in the output.
                    ResponseField responseField = responseFieldArr[9];
                    RatePlan2 ratePlan2 = ratePlan;
                    responseWriter.writeObject(responseField, ratePlan2 != null ? ratePlan2.marshaller() : null);
                    responseWriter.writeString(responseFieldArr[10], serviceChargeDetails);
                    // The listed elements are marshalled one by one, so every element must be
                    // non-null when this runs.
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

        /**
         * Memoized the same way as Deposit.toString. Nested values appear through their own
         * toString.
         */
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
         * Compares the same thirteen fields that hashCode mixes, and uses null-safe equality for
         * each optional one.
         */
        public boolean equals(Object obj) {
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
                                                        // This is reached only when all eleven optional
                                                        // fields match. The two non-null fields then decide
                                                        // the result.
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
            // Reached when any optional field differs, so result is still false.
            return result;
        }

        /**
         * A chained fold in field order with multiplier 1000003. A null field adds 0. For example,
         * with all optional fields null, hash1 is (0 ^ 1000003) * 1000003, and each later step is
         * (prev ^ 0) * 1000003, with int overflow wrapping.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Stays 0 when serviceChargeDetails is null, the same as the ternaries used for
                // the other fields.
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
                // The last two fields are non-null by constructor contract, so they are hashed
                // without a null guard.
                $hashCode = ((((hash10 ^ serviceChargeHash) * 1000003) ^ pointDetails.hashCode()) * 1000003) ^ __typename.hashCode();
                // Set after $hashCode is written, for the same visibility reason as in Deposit.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
    }
}
