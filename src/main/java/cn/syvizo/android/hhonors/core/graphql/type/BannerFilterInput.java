/*
 * Holds the optional channel and type filters for a banner query as Apollo Input wrappers and
 * turns them into GraphQL input fields. The Builder starts both fields absent. The channel and
 * type setters take a plain value, while channelInput and typeInput take a ready Input. build
 * hands both wrappers to the constructor. The marshaller later writes only the fields whose Input
 * is defined, so an unused filter is left out of the request rather than sent as null. equals and
 * hashCode compare the wrappers, not just the values.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import java.io.IOException;


public final class BannerFilterInput implements InputType {
    /**
     * mobile or web
     */
    private final Input<String> channel;

    /**
     * type of promotion to filter. e.g. "brand"
     */
    private final Input<String> type;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes the wrappers as given with no null check. equals, hashCode and marshal dereference
     * both, so each argument must be a non-null Input, absent if unused.
     */
    public BannerFilterInput(Input<String> channel, Input<String> type) {
        this.channel = channel;
        this.type = type;
    }

    /**
     * mobile or web
     */
    public @Nullable String channel() {
        // Returns null both when the field is absent and when it is defined with a null value, so
        // this getter cannot tell those two cases apart.
        return this.channel.value;
    }

    /**
     * type of promotion to filter. e.g. "brand"
     */
    public @Nullable String type() {
        return this.type.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // A defined Input whose value is null is still written, giving the server an
                // explicit null, whereas an absent Input leaves the key out entirely.
                if (channel.defined) {
                    writer.writeString("channel", channel.value != null ? (String) channel.value : null);
                }
                if (type.defined) {
                    writer.writeString("type", type.value != null ? (String) type.value : null);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerFilterInput) {
            BannerFilterInput that = (BannerFilterInput) o;
            return this.channel.equals(that.channel)
                 && this.type.equals(that.type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once and then cached. The value is stored before the volatile flag is set, so a
        // thread that sees the flag also sees the hash. Two threads racing here get the same
        // number because both fields are final.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= channel.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both start from Input.absent() instead of null because equals, hashCode and the marshaller read
         * these fields without a null check.
         */
        private Input<String> channel = Input.absent();
        private Input<String> type = Input.absent();

        /**
         * mobile or web
         */
        public Builder channel(@Nullable String channel) {
            // Input.optional turns a null argument into an absent Input, so channel(null) leaves
            // the field out of the request. Sending an explicit null needs channelInput with an
            // Input built from a nullable value.
            this.channel = Input.optional(channel);
            return this;
        }

        public Builder channelInput(@NotNull Input<String> channel) {
            this.channel = Utils.checkNotNull(channel, "channel == null");
            return this;
        }

        /**
         * type of promotion to filter. e.g. "brand"
         */
        public Builder type(@Nullable String type) {
            this.type = Input.optional(type);
            return this;
        }

        public Builder typeInput(@NotNull Input<String> type) {
            this.type = Utils.checkNotNull(type, "type == null");
            return this;
        }

        public BannerFilterInput build() {
            return new BannerFilterInput(channel, type);
        }
    }
}
