package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.n_2;

import java.io.IOException;

import m.g.a.d_2;

/**
 * Input of Alternative Payment Details submitted upon User
 * Alternative Payment Initial submission
 */
public final class AlternativePaymentInput implements n_2 {
    /**
     * Type of alternative Payment being used by consumer. Accepted values of WeChat and Alipay only.
     */
    private final @d_2 AltPaymentType altPaymentType;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor does not check for null; a null altPaymentType makes equals, hashCode and
     * the marshaller throw NullPointerException.
     */
    public AlternativePaymentInput(@d_2 AltPaymentType altPaymentType) {
        this.altPaymentType = altPaymentType;
    }

    /**
     * Type of alternative Payment being used by consumer. Accepted values of WeChat and Alipay only.
     */
    public @d_2 AltPaymentType altPaymentType() {
        return this.altPaymentType;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                // Writes the raw value, so WECHAT goes out as "WeChat"; a $UNKNOWN value would be
                // written as "$UNKNOWN".
                writer.j("altPaymentType", altPaymentType.rawValue());
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AlternativePaymentInput) {
            AlternativePaymentInput that = (AlternativePaymentInput) o;
            return this.altPaymentType.equals(that.altPaymentType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // $hashCode is written before the flag is set and both are volatile, so a thread that sees
        // the flag true also sees the stored hash; a race only computes the same value twice.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= altPaymentType.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @d_2 AltPaymentType altPaymentType;

        /**
         * Type of alternative Payment being used by consumer. Accepted values of WeChat and Alipay only.
         */
        public Builder altPaymentType(@d_2 AltPaymentType altPaymentType) {
            this.altPaymentType = altPaymentType;
            return this;
        }

        public AlternativePaymentInput build() {
            x.b(altPaymentType, "altPaymentType == null");
            return new AlternativePaymentInput(altPaymentType);
        }
    }
}
