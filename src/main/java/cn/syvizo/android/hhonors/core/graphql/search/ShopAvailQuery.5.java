package cn.syvizo.android.hhonors.core.graphql.search;

import annotations.NonNull;
import annotations.Nullable;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRedemptionType;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateType;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Data serves as both the raw and the wrapped result type of this query, so the parsed data is
 * what callers receive.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * Immutable model for one service-charge period, with an optional effectiveDate and a required
     * list of charges.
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

        /**
         * The cached string, the hash and its flag are transient and volatile. They are rebuilt on
         * demand and are not part of the object's state. Two threads racing here at worst both
         * compute the same value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and charges must be non-null and are checked here. effectiveDate may be null.
         * The list is kept as given.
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

        /**
         * Writes fields in the same index order the Mapper reads them. Each call returns a new
         * marshaller that reads this object's final fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], effectiveDate);
                    // charges is non-optional. Each element is written as a nested object using
                    // its own marshaller.
                    writer.writeList($responseFields[2], charges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer callback is cast back. It is always the
                            // charges list passed just above.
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
            // Built once and reused. Any change to a list after construction won't show up in
            // later calls.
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
            // Matches only ServiceChargePeriod and its subclasses, since the class is not final.
            if (o instanceof ServiceChargePeriod) {
                ServiceChargePeriod that = (ServiceChargePeriod) o;
                // A null effectiveDate equals only another null. The charges list is compared
                // element by element, in order.
                return (this.__typename.equals(that.__typename)) && ((this.effectiveDate == null)
                        ? (that.effectiveDate == null)
                        : this.effectiveDate.equals(that.effectiveDate)) && (this.charges.equals(that.charges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The cached hash stays valid only while the fields don't change. The fields are
            // final, but a list passed to the constructor and later changed by its owner would
            // leave this cache, and the cached toString, stale.
            if (!$hashCodeMemoized) {
                // Every field is mixed in as "multiply by 1000003, then XOR". The first step gives
                // 1 * 1000003 = 1000003, which is then XORed with __typename's hash. Later steps
                // overflow and wrap in int arithmetic. A null field XORs in 0, so it only scales
                // the running value.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (effectiveDate == null) ? 0 : effectiveDate.hashCode();
                h *= 1000003;
                h ^= charges.hashCode();
                // $hashCode is written before the volatile flag, so a thread that sees
                // $hashCodeMemoized as true also sees the finished value. Swapping these two
                // writes could let another thread return a stale 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a ServiceChargePeriod from one response object. The read order follows
         * $responseFields.
         */
        public static final class Mapper implements ResponseFieldMapper<ServiceChargePeriod> {
            /**
             * Created once per Mapper and reused for every element of every charges list this
             * Mapper reads.
             */
            public final Charge.Mapper chargeFieldMapper = new Charge.Mapper();

            @Override
            public ServiceChargePeriod map(ResponseReader reader) {
                // A null __typename or charges from the reader is passed on, and the constructor
                // then rejects it.
                final String __typename = reader.readString($responseFields[0]);
                final String effectiveDate = reader.readString($responseFields[1]);
                // Each list element is a nested object mapped by the single Charge.Mapper held by
                // this Mapper.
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
                // A missing __typename or charges makes the constructor reject the row, so a
                // response without these fields fails here instead of producing a partial object.
                return new ServiceChargePeriod(__typename, effectiveDate, charges);
            }
        }
    }

    /**
     * Immutable model for one rate plan in the response. Its fields, reader and writer are all
     * driven by the $responseFields table below.
     */
    public static class RatePlan1 {
        /**
         * Indexes 0 to 16 are used directly by marshal() and map() below, so this order is part of
         * the contract with both. Only __typename and the three lists are non-optional, matching
         * the constructor's null checks.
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
         * Still read, written, compared and hashed like any other field. Only its accessor is
         * marked deprecated.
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
         * Arguments follow the order of $responseFields, and the Mapper passes them in that same
         * order. Adjacent parameters share types (String, Boolean), so a swap would compile
         * without error.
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
            // The three lists must be present, though they may be empty. Every other field except
            // __typename may be null.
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
                    // Enums are written back as their rawValue, the same string form the Mapper
                    // reads with readString. A null enum is written as null.
                    writer.writeString($responseFields[9], redemptionType != null ? redemptionType.rawValue() : null);
                    writer.writeString($responseFields[10], specialRateType != null ? specialRateType.rawValue() : null);
                    writer.writeBoolean($responseFields[11], confidentialRates);
                    writer.writeString($responseFields[12], cxlPolicyDesc);
                    // clientIds and guaranteeMethods are written as plain string lists.
                    // serviceChargePeriods, written below, nests a full object per element.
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
                // Includes every field, lists too, so the string can grow large. It is computed
                // once and cached.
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
            if (o instanceof RatePlan1) {
                RatePlan1 that = (RatePlan1) o;
                // Nullable fields count as equal when both are null. The three lists are compared
                // with List.equals, so element order matters. Deprecated honorsLogin still takes
                // part in equality and hashing.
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

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as ServiceChargePeriod, over all 17 fields in
            // $responseFields order. Fields that equals() compares must all appear here, or equal
            // objects could hash differently.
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
                // The value must be stored before the flag is set, so a thread that sees the flag
                // never reads an unset hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a RatePlan1 from one response object, reading all 17 fields by their
         * $responseFields index.
         */
        public static final class Mapper implements ResponseFieldMapper<RatePlan1> {
            /**
             * One nested mapper per Mapper instance, reused across all rows of
             * serviceChargePeriods.
             */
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
                // Enum-typed fields come off the wire as plain strings and are turned into
                // ShopRedemptionType and ShopSpecialRateType only when the object is built below.
                final String redemptionType = reader.readString($responseFields[9]);
                final String specialRateType = reader.readString($responseFields[10]);
                final Boolean confidentialRates = reader.readBoolean($responseFields[11]);
                final String cxlPolicyDesc = reader.readString($responseFields[12]);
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
                // Each list item is read as a nested object through the shared ServiceChargePeriod
                // mapper, so the nested field layout is defined there and not here.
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
                // The enum fields are converted from their raw strings only when present, so an
                // absent field stays null instead of reaching safeValueOf.
                return new RatePlan1(__typename, advancePurchase, blockedRatePlan, guarPolicyCode, guarPolicyDesc, honorsLogin, ratePlanCode,
                        ratePlanName, ratePlanDesc, redemptionType != null ? ShopRedemptionType.safeValueOf(redemptionType) : null,
                        specialRateType != null ? ShopSpecialRateType.safeValueOf(specialRateType) : null, confidentialRates, cxlPolicyDesc, clientIds,
                        guaranteeMethods, serviceChargePeriods, currencyCode);
            }
        }
    }

}
