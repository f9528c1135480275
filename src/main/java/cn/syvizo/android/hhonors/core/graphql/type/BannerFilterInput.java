package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.m_2;
import d.b.a.o.n_2;

import java.io.IOException;

import m.g.a.d_2;
import m.g.a.e_2;

/**
 * Filter with two optional string fields, each held in an m_2 wrapper rather than a plain String.
 */
public final class BannerFilterInput implements n_2 {
    /**
     * mobile or web
     */
    private final m_2<String> channel;

    /**
     * type of promotion to filter. e.g. "brand"
     */
    private final m_2<String> type;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public BannerFilterInput(m_2<String> channel, m_2<String> type) {
        this.channel = channel;
        this.type = type;
    }

    /**
     * mobile or web
     */
    public @e_2 String channel() {
        return this.channel.b;
    }

    /**
     * type of promotion to filter. e.g. "brand"
     */
    public @e_2 String type() {
        return this.type.b;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                // A field is written only when its c flag is set; otherwise the key is left out
                // entirely. A null b is written as null.
                if (channel.c) {
                    writer.j("channel", channel.b != null ? (String) channel.b : null);
                }
                if (type.c) {
                    writer.j("type", type.b != null ? (String) type.b : null);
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
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // Hash and equality use the m_2 wrappers themselves, not just the strings in b.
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
         * Both start from m_2.a() instead of null because equals, hashCode and the marshaller read
         * these fields without a null check.
         */
        private m_2<String> channel = m_2.a();
        private m_2<String> type = m_2.a();

        /**
         * mobile or web
         */
        public Builder channel(@e_2 String channel) {
            // Takes a possibly null string and wraps it with m_2.b; channelInput takes an already
            // built wrapper instead.
            this.channel = m_2.b(channel);
            return this;
        }

        public Builder channelInput(@d_2 m_2<String> channel) {
            this.channel = x.b(channel, "channel == null");
            return this;
        }

        /**
         * type of promotion to filter. e.g. "brand"
         */
        public Builder type(@e_2 String type) {
            this.type = m_2.b(type);
            return this;
        }

        public Builder typeInput(@d_2 m_2<String> type) {
            this.type = x.b(type, "type == null");
            return this;
        }

        public BannerFilterInput build() {
            return new BannerFilterInput(channel, type);
        }
    }
}
