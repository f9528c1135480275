package cn.syvizo.android.hhonors.core.graphql.search;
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
 * Apollo query over shop availability whose response data type serves as both raw and wrapped
 * data, so no conversion step sits between parsing and the caller.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

  /**
   * Immutable GraphQL result object for one room rate. Instances are built by Mapper from a
   * ResponseReader and written back by marshaller(), and both walk $responseFields in the same
   * order.
   */
  public static class RoomRate {
    /**
     * Marshaller and Mapper address these entries by array index, so inserting, removing or
     * reordering an entry shifts every later index in both places. The fourth argument is the
     * nullable flag: it is false exactly for __typename, pointDetails and rateDetails, the three
     * values the constructor rejects when null.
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

    /**
     * Lazily filled caches for toString and hashCode. They are transient so they are never
     * serialized, and volatile so a value computed on one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomRate(@NonNull String __typename, @Nullable String cashRatePlan,
        @Nullable PamEligibleRoomRate pamEligibleRoomRate, @Nullable RatePlan1 ratePlan,
        @Nullable String serviceChargeDetails, @NonNull List<PointDetail1> pointDetails,
        @NonNull List<RateDetail1> rateDetails, @Nullable Double rateAmount,
        @Nullable Double amountBeforeTax, @Nullable Integer totalCostPoints,
        @Nullable Double totalServiceCharges, @Nullable Double totalTaxes,
        @Nullable Double amountAfterTax, @Nullable Guarantee guarantee) {
      // A null here throws NullPointerException while the response is being mapped, because the
      // field is declared non-nullable above.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cashRatePlan = cashRatePlan;
      this.pamEligibleRoomRate = pamEligibleRoomRate;
      this.ratePlan = ratePlan;
      this.serviceChargeDetails = serviceChargeDetails;
      // The two list fields must be present but may be empty. An empty list is a valid rate with
      // no point or rate details.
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
     * Writes the fields back in $responseFields order. An absent nested object is written as null
     * rather than being skipped, so the written shape keeps every key.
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
          // Each element's marshaller is called directly, so the list must hold no null elements.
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
      // Two threads may both build the string at the same time. Both get an equal result because
      // every field is final, so the extra assignment does no harm.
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
     * Fields are compared by value. Lists compare element by element in order, so the same rates
     * in a different order are not equal. Double.equals compares bit patterns, so NaN equals NaN
     * but 0.0 does not equal -0.0.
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

    @Override
    public int hashCode() {
      // The hash is computed once. Each field is folded in as h = h * 1000003 ^ fieldHash, and a
      // null field contributes 0. For example, the first step gives 1 * 1000003 = 1000003 before
      // the __typename hash is XORed in. int overflow wraps, which keeps the result deterministic.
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
        // The hash must be stored before the flag is set. Otherwise another thread could see the
        // flag as true and read a stale 0 hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mappers are created once per Mapper and reused for every row and list element
     * that this instance maps.
     */
    public static final class Mapper implements ResponseFieldMapper<RoomRate> {
      public final PamEligibleRoomRate.Mapper pamEligibleRoomRateFieldMapper = new PamEligibleRoomRate.Mapper();

      public final RatePlan1.Mapper ratePlan1FieldMapper = new RatePlan1.Mapper();

      public final PointDetail1.Mapper pointDetail1FieldMapper = new PointDetail1.Mapper();

      public final RateDetail1.Mapper rateDetail1FieldMapper = new RateDetail1.Mapper();

      public final Guarantee.Mapper guaranteeFieldMapper = new Guarantee.Mapper();

      /**
       * The reader fails on a null value for any field declared non-nullable. Nullable nested
       * objects come back as null without calling their ObjectReader.
       */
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
        // A missing list violates the non-nullable declaration and is rejected by the constructor.
        // Each item is mapped as its own nested object reader.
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
        // The argument order must match the constructor's parameter order. Several neighbouring
        // parameters share the type Double, so a swap would still compile and silently mix up
        // amounts.
        return new RoomRate(__typename, cashRatePlan, pamEligibleRoomRate, ratePlan, serviceChargeDetails, pointDetails, rateDetails, rateAmount, amountBeforeTax, totalCostPoints, totalServiceCharges, totalTaxes, amountAfterTax, guarantee);
      }
    }
  }

  /**
   * Image result with a required __typename and an optional high-resolution source. It follows the
   * same index, caching and equality rules as RoomRate.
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

    @Override
    public int hashCode() {
      // The hash is built the same way as in RoomRate. With hiResSrc null, the last XOR adds 0, so
      // the result depends only on __typename.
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
}
