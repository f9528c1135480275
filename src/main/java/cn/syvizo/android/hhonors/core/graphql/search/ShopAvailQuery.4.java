package cn.syvizo.android.hhonors.core.graphql.search;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import annotations.NonNull;
import annotations.Nullable;
import java.util.Collections;

/**
 * Response type for the shop-availability query. Each nested type pairs a static field table with
 * a Mapper that reads a response and a marshaller that writes it back.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

  public static class Guarantee {
    /**
     * Index order here is a contract. The marshaller and Mapper address fields by position, so
     * reordering or inserting an entry must be mirrored in both. The fourth argument marks whether
     * the field may be null; only __typename is required here.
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

    @Nullable
    public final Deposit deposit;

    /**
     * Cached lazily without locking. Two threads may both build the string, but each builds the
     * same value from final fields, so either result is correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The flag is written only after $hashCode. Because both are volatile, a thread that sees the
     * flag as true also sees the stored hash. Swapping the two writes on 185 and 186 would let a
     * reader return a stale 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Guarantee(@NonNull String __typename, @Nullable String guarMethodCode,
        @Nullable String guarMethodDepositType, @Nullable String guarMethodDesc,
        @Nullable String guarPolicyCode, @Nullable String guarPolicyDesc,
        @Nullable String cxlPolicyDesc, @Nullable Deposit deposit) {
      // __typename is the only required field, so a response without it fails here with a
      // NullPointerException. Every other field is stored as given, including null.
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
     * Writes the fields back in the same positional order as $responseFields. A null deposit is
     * written as a null object, not as an empty one.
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
      // Concatenating a null field prints "null". Deposit is rendered through its own toString.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any null field equals only a null field on the other side. All eight fields must match for
      // two instances to be equal.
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field's hash, letting int
        // overflow wrap. A null field contributes 0, so that step only multiplies. The first step
        // always gives 1 * 1000003 = 1000003 before __typename is mixed in.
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

    public static final class Mapper implements ResponseFieldMapper<Guarantee> {
      /**
       * One Deposit mapper is held per Mapper and reused for every nested deposit this Mapper
       * reads.
       */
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
        // The nested reader runs only when the reader supplies a deposit object. The Deposit is
        // built by the shared mapper from that sub-reader.
        final Deposit deposit = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Deposit>() {
          @Override
          public Deposit read(ResponseReader reader) {
            return depositFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor, not the field table. The two line up today,
        // but the constructor takes values by position only.
        return new Guarantee(__typename, guarMethodCode, guarMethodDepositType, guarMethodDesc, guarPolicyCode, guarPolicyDesc, cxlPolicyDesc, deposit);
      }
    }
  }

  /**
   * One rate entry within a rate plan. The two rate fields are deprecated but are still read,
   * written, compared and hashed like the others.
   */
  public static class RateDetail1 {
    /**
     * Everything except __typename is optional, so a mapped instance may carry only a type name.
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

    @Deprecated
    @Nullable
    public final Double numAdultsRate;

    @Deprecated
    @Nullable
    public final String numAdultsRateFmt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RateDetail1) {
        RateDetail1 that = (RateDetail1) o;
        // numAdultsRate is compared with Double.equals. Under that method NaN equals NaN, while
        // 0.0 and -0.0 are unequal, which differs from ==.
        return this.__typename.equals(that.__typename)
         && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
         && ((this.numAdultsRate == null) ? (that.numAdultsRate == null) : this.numAdultsRate.equals(that.numAdultsRate))
         && ((this.numAdultsRateFmt == null) ? (that.numAdultsRateFmt == null) : this.numAdultsRateFmt.equals(that.numAdultsRateFmt));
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
   * One points entry. Unlike RateDetail1, its date and points rate are both required.
   */
  public static class PointDetail1 {
    /**
     * pointsRate is declared non-null, which is why it is held as a primitive int below.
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

    public PointDetail1(@NonNull String __typename, @NonNull String effectiveDate,
        int pointsRate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing effectiveDate fails here, just as a missing __typename does.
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
        return this.__typename.equals(that.__typename)
         && this.effectiveDate.equals(that.effectiveDate)
         && this.pointsRate == that.pointsRate;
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
        // The int is mixed in directly, since a primitive has no hashCode call. A pointsRate of 0
        // leaves h as it was after the multiply.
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
        // The read value is unboxed into an int. If the reader returns null, this line throws a
        // NullPointerException before the constructor runs.
        final int pointsRate = reader.readInt($responseFields[2]);
        return new PointDetail1(__typename, effectiveDate, pointsRate);
      }
    }
  }

  /**
   * A charge entry holding only a required description.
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
     * Both arguments are required. A null for either throws a NullPointerException with the field
     * named in the message.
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

    @Override
    public int hashCode() {
      // Worked case: h becomes 1000003, then h ^= __typename.hashCode(), then h *= 1000003 with
      // wraparound, then h ^= description.hashCode().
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

    public static final class Mapper implements ResponseFieldMapper<Charge> {
      @Override
      public Charge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        return new Charge(__typename, description);
      }
    }
  }
}
