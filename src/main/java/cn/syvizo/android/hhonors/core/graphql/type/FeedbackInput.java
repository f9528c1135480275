/*
 * Assembles an app feedback submission from a member number, a feedback type, three optional
 * device descriptors and a nested FeedbackForm, and serialises them as one GraphQL input object.
 * The required fields are plain references that build passes to x.b with their names. The optional
 * fields are m_2 wrappers that the Builder starts from m_2.a() and replaces through either a
 * plain-value setter or an Input setter. The marshaller writes the required fields every time,
 * writes an optional field only when its c flag is set, and delegates the form to FeedbackForm's
 * marshaller. equals and hashCode cover all six fields.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.m_2;
import d.b.a.o.n_2;

import java.io.IOException;

import m.g.a.d_2;
import m.g.a.e_2;

public final class FeedbackInput implements n_2 {
    private final @d_2 String hhonorsNumber;

    private final @d_2 FeedbackType type;

    /**
     * Device e.g huawei mate Xs
     */
    private final m_2<String> device;

    /**
     * System e.g. android 11.1
     */
    private final m_2<String> systemVersion;

    /**
     * mobile App version
     */
    private final m_2<String> appVersion;

    private final @d_2 FeedbackForm form;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores every argument without checks. equals, hashCode and marshal dereference all six, so
     * none of them may be null, including the three wrappers.
     */
    public FeedbackInput(@d_2 String hhonorsNumber, @d_2 FeedbackType type, m_2<String> device, m_2<String> systemVersion, m_2<String> appVersion, @d_2 FeedbackForm form) {
        this.hhonorsNumber = hhonorsNumber;
        this.type = type;
        this.device = device;
        this.systemVersion = systemVersion;
        this.appVersion = appVersion;
        this.form = form;
    }

    public @d_2 String hhonorsNumber() {
        return this.hhonorsNumber;
    }

    public @d_2 FeedbackType type() {
        return this.type;
    }

    /**
     * Device e.g huawei mate Xs
     */
    public @e_2 String device() {
        // Returns the wrapper's b value, which can be null. Whether the field is actually sent
        // depends on the wrapper's c flag, which this getter does not show.
        return this.device.b;
    }

    /**
     * System e.g. android 11.1
     */
    public @e_2 String systemVersion() {
        return this.systemVersion.b;
    }

    /**
     * mobile App version
     */
    public @e_2 String appVersion() {
        return this.appVersion.b;
    }

    public @d_2 FeedbackForm form() {
        return this.form;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                writer.j("hhonorsNumber", hhonorsNumber);
                // Sends the enum's raw string, so APP_FEEDBACK is sent as "APP_FEEDBACK" and
                // $UNKNOWN as "$UNKNOWN".
                writer.j("type", type.rawValue());
                // When c is set but b is null, j is still called with the key and a null value, so
                // the key is not skipped.
                if (device.c) {
                    writer.j("device", device.b != null ? (String) device.b : null);
                }
                if (systemVersion.c) {
                    writer.j("systemVersion", systemVersion.b != null ? (String) systemVersion.b : null);
                }
                if (appVersion.c) {
                    writer.j("appVersion", appVersion.b != null ? (String) appVersion.b : null);
                }
                // The nested form writes its feedback and categories through its own marshaller,
                // so any change to FeedbackForm's fields also changes this object's payload.
                writer.f("form", form.marshaller());
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedbackInput) {
            FeedbackInput that = (FeedbackInput) o;
            return this.hhonorsNumber.equals(that.hhonorsNumber)
                 && this.type.equals(that.type)
                 && this.device.equals(that.device)
                 && this.systemVersion.equals(that.systemVersion)
                 && this.appVersion.equals(that.appVersion)
                 && this.form.equals(that.form);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached on the first call. With six fields the value is
        // ((((((1*1000003)^h1)*1000003)^h2)...)^h6) in int arithmetic, and the form's own cached
        // hash is folded in last.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= hhonorsNumber.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= device.hashCode();
            h *= 1000003;
            h ^= systemVersion.hashCode();
            h *= 1000003;
            h ^= appVersion.hashCode();
            h *= 1000003;
            h ^= form.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @d_2 String hhonorsNumber;
        private @d_2 FeedbackType type;

        private m_2<String> device = m_2.a();

        private m_2<String> systemVersion = m_2.a();

        private m_2<String> appVersion = m_2.a();

        private @d_2 FeedbackForm form;

        public Builder hhonorsNumber(@d_2 String hhonorsNumber) {
            this.hhonorsNumber = hhonorsNumber;
            return this;
        }

        public Builder type(@d_2 FeedbackType type) {
            this.type = type;
            return this;
        }

        /**
         * Device e.g huawei mate Xs
         */
        public Builder device(@e_2 String device) {
            // This setter and deviceInput write the same field, so whichever is called last wins.
            this.device = m_2.b(device);
            return this;
        }

        /**
         * Device e.g huawei mate Xs
         */
        public Builder deviceInput(@d_2 m_2<String> device) {
            this.device = x.b(device, "device == null");
            return this;
        }

        /**
         * System e.g. android 11.1
         */
        public Builder systemVersion(@e_2 String systemVersion) {
            this.systemVersion = m_2.b(systemVersion);
            return this;
        }

        /**
         * System e.g. android 11.1
         */
        public Builder systemVersionInput(@d_2 m_2<String> systemVersion) {
            this.systemVersion = x.b(systemVersion, "systemVersion == null");
            return this;
        }

        /**
         * mobile App version
         */
        public Builder appVersion(@e_2 String appVersion) {
            this.appVersion = m_2.b(appVersion);
            return this;
        }

        /**
         * mobile App version
         */
        public Builder appVersionInput(@d_2 m_2<String> appVersion) {
            this.appVersion = x.b(appVersion, "appVersion == null");
            return this;
        }

        public Builder form(@d_2 FeedbackForm form) {
            this.form = form;
            return this;
        }

        /**
         * The three optional wrappers are not checked here, because they start from m_2.a() and
         * are replaced only through their setters.
         */
        public FeedbackInput build() {
            x.b(hhonorsNumber, "hhonorsNumber == null");
            x.b(type, "type == null");
            x.b(form, "form == null");
            return new FeedbackInput(hhonorsNumber, type, device, systemVersion, appVersion, form);
        }
    }
}
