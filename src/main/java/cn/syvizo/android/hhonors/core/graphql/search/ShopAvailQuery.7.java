package cn.syvizo.android.hhonors.core.graphql.search;

import annotations.NonNull;
import annotations.Nullable;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import java.util.List;

public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {
  /**
   * An immutable value for one rate entry. It is read from a response by Mapper and written back
   * by marshaller(). The deprecated flags still take part in equality, hashing and marshalling, so
   * dropping them changes all three.
   */
  public static class PamEligibleRoomRate {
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PamEligibleRoomRate) {
        PamEligibleRoomRate that = (PamEligibleRoomRate) o;
        // __typename, pointDetails and rateDetails are compared without a null guard, so each must
        // be non-null. A null in this object throws NullPointerException. Double.equals treats NaN
        // as equal to NaN and 0.0 as unequal to -0.0.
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

    @Override
    public int hashCode() {
      // The hash is cached because every field is final. Two threads may both compute it at first;
      // they get the same value, so the race does no harm.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field, in declaration order.
        // Example: 1 * 1000003 = 1000003, which is then XORed with __typename.hashCode(). A null
        // field adds 0, so reordering fields changes every hash.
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
        // $hashCode is stored before the flag is set. Both are volatile, so a thread that sees
        // $hashCodeMemoized as true also sees the finished hash. Swapping these two lines could
        // let a reader return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string is built once and reused, which is valid only because the fields never change.
      // A concurrent first call may build it twice with identical content.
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

    public ResponseFieldMarshaller marshaller() {
      // A new marshaller is returned on every call. It reads the final fields directly, so output
      // always matches this object.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index i of $responseFields must name the same field here and in Mapper.map. For
          // example, 8 is pointDetails and 13 is ratePlan in both. Adding or moving a field means
          // updating both sides together.
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amountAfterTax);
          writer.writeDouble($responseFields[2], amountBeforeTax);
          writer.writeString($responseFields[3], cashRatePlan);
          writer.writeBoolean($responseFields[4], containsServiceCharges);
          writer.writeBoolean($responseFields[5], containsTaxes);
          writer.writeDouble($responseFields[6], depositAmount);
          writer.writeBoolean($responseFields[7], pamEligible);
          // The raw list is cast back to PointDetail, so every element must be a PointDetail or
          // the loop throws ClassCastException. Each element writes itself through its own
          // marshaller.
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
          // Each element must be a RateDetail, and each is written in list order through its own
          // marshaller.
          writer.writeList($responseFields[12], rateDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RateDetail $item : (List<RateDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null ratePlan is written as a null object rather than skipped, which keeps the field
          // present in the output.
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
     * The three child mappers are created once per Mapper and reused for every list item and
     * nested object it reads.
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
        // Each list item is read as a nested object through pointDetailFieldMapper, and the list
        // keeps the order of the response.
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
        // Each list item is read through rateDetailFieldMapper, and the list keeps the order of
        // the response.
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
        // The object reader runs only when the field holds an object, and ratePlanFieldMapper
        // builds it from that nested reader.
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
        // totalCostPoints is read as an Integer, while the monetary amounts nearby are read as
        // Doubles.
        final Integer totalCostPoints = reader.readInt($responseFields[20]);
        final Double totalServiceCharges = reader.readDouble($responseFields[21]);
        final Double totalTaxes = reader.readDouble($responseFields[22]);
        // The arguments follow the field order 0 to 22. Any positional mix-up between two fields
        // of the same type, such as two Doubles, would still compile.
        return new PamEligibleRoomRate(__typename, amountAfterTax, amountBeforeTax, cashRatePlan, containsServiceCharges, containsTaxes, depositAmount, pamEligible, pointDetails, rateAmount, rateChangeIndicator, rateChanges, rateDetails, ratePlan, ratePlanCode, roomTypeCode, serviceChargeDesc, serviceChargeDetails, serviceChargeRequired, serviceChargesInTaxCalc, totalCostPoints, totalServiceCharges, totalTaxes);
      }
    }
  }

}
