/*
 * Holds one required stayId as an Apollo input object. The builder refuses a null stayId at
 * build(). The marshaller writes it as the string field stayId. equals and hashCode look only at
 * that value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ReservationQrCodeInput implements InputType {
    private volatile transient int $hashCode;
    private volatile transient boolean $hashCodeMemoized;
    @NonNull
    private final String stayId;

    public static final class Builder {
        @NonNull
        private String stayId;

        public Builder stayId(@NonNull String str) {
            this.stayId = str;
            return this;
        }

        public ReservationQrCodeInput build() {
            // Utils.checkNotNull throws NullPointerException if stayId was never set, so a built
            // object always carries a non-null id.
            Utils.checkNotNull(this.stayId, "stayId == null");
            return new ReservationQrCodeInput(this.stayId);
        }
    }

    /**
     * The public constructor skips the builder's check; a null here would make equals and hashCode
     * throw NullPointerException.
     */
    public ReservationQrCodeInput(@NonNull String str) {
        this.stayId = str;
    }

    @NonNull
    public String stayId() {
        return this.stayId;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                inputFieldWriter.writeString("stayId", ReservationQrCodeInput.this.stayId);
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReservationQrCodeInput)) {
            return false;
        }
        return this.stayId.equals(((ReservationQrCodeInput) obj).stayId);
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The hash is computed once and then cached. For stayId "a" (hashCode 97) it is
            // 1000003 ^ 97 = 999970.
            this.$hashCode = (1000003 ^ this.stayId.hashCode());
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }
}
