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

/**
 * Apollo query whose response data and variables types are Data and Variables, declared elsewhere
 * in this class.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

  /**
   * Immutable rate plan record read from the response; every field but __typename may be null when
   * the server omits or nulls it.
   */
  public static class RatePlan2 {
    /**
     * Mapper and marshaller address these entries by index, so reordering or inserting an entry
     * means updating every index below. The fourth argument marks a field optional; only
     * __typename is required, matching the null check in the constructor. Enum-typed fields are
     * declared as strings and converted separately.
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

    @Nullable
    public final ShopRedemptionType redemptionType;

    @Nullable
    public final Boolean salesRate;

    @Nullable
    public final Boolean serviceChargesAndTaxesIncluded;

    @Nullable
    public final ShopSpecialRateType specialRateType;

    /**
     * Caches for toString and hashCode; they are transient so serialization does not carry them,
     * and safe to compute lazily because all data fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 is a valid result and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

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
      // Fails fast with a NullPointerException when the response lacks __typename, rather than
      // failing later in equals or hashCode.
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
     * Writes fields back in the same order and indexes the Mapper reads them, so a round trip
     * rebuilds an equal object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], commissionable);
          writer.writeBoolean($responseFields[1], confidentialRates);
          writer.writeString($responseFields[2], ratePlanName);
          // Enums are written as their raw string value, keeping the output symmetric with the
          // string read in the Mapper; null stays null.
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

    @Override
    public String toString() {
      // Built once and reused; two threads racing here build identical strings, so the extra work
      // is harmless.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RatePlan2) {
        RatePlan2 that = (RatePlan2) o;
        // Null-safe per field: two nulls are equal, a null and a value are not. __typename is
        // compared directly since the constructor guarantees it is non-null.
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

    @Override
    public int hashCode() {
      // Racing threads compute the same value, so at worst the hash is computed twice. $hashCode
      // is written before the flag so a reader that sees the flag set also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply-then-XOR per field, with null contributing 0. For example, with commissionable
        // TRUE, whose hash is 1231, h becomes 1 * 1000003 ^ 1231 before the next field is mixed
        // in. The field order must stay aligned with equals so that equal objects give equal
        // hashes.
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
     * Builds a RatePlan2 from a ResponseReader, one field per $responseFields entry.
     */
    public static final class Mapper implements ResponseFieldMapper<RatePlan2> {
      @Override
      public RatePlan2 map(ResponseReader reader) {
        // Reads must use the same indexes the marshaller writes, or fields would be swapped
        // silently.
        final Boolean commissionable = reader.readBoolean($responseFields[0]);
        final Boolean confidentialRates = reader.readBoolean($responseFields[1]);
        final String ratePlanName = reader.readString($responseFields[2]);
        final String specialRateType = reader.readString($responseFields[3]);
        final Boolean hhonorsMembershipRequired = reader.readBoolean($responseFields[4]);
        final Boolean salesRate = reader.readBoolean($responseFields[5]);
        final String dogEar = reader.readString($responseFields[6]);
        final String redemptionType = reader.readString($responseFields[7]);
        final Boolean serviceChargesAndTaxesIncluded = reader.readBoolean($responseFields[8]);
        final String currencyCode = reader.readString($responseFields[9]);
        final String __typename = reader.readString($responseFields[10]);
        // Raw strings are converted to enums only when present; a null string stays null and
        // safeValueOf is never called with it.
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
}
