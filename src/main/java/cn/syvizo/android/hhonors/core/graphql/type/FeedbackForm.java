/*
 * Carries the text of a feedback submission and its list of category strings, and writes them as
 * one GraphQL input object. The Builder collects both values, and build passes each one to x.b
 * with its field name before constructing. FeedbackInput embeds the result through its own
 * marshaller under the "form" key. equals and hashCode cover both fields, and the hash is cached
 * after its first use.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.n_2;

import java.io.IOException;
import java.util.List;

import m.g.a.d_2;

public final class FeedbackForm implements n_2 {
    /**
     * Feedback
     */
    private final @d_2 String feedback;

    private final @d_2 List<String> categories;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public FeedbackForm(@d_2 String feedback, @d_2 List<String> categories) {
        this.feedback = feedback;
        // The list is kept as the same reference the caller passed. Because the hash is cached and
        // never recomputed, the list has to stay unchanged once hashCode has been called.
        this.categories = categories;
    }

    /**
     * Feedback
     */
    public @d_2 String feedback() {
        return this.feedback;
    }

    public @d_2 List<String> categories() {
        return this.categories;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                writer.j("feedback", feedback);
                writer.g("categories", new h_2.c_2() {
                    @Override
                    public void write(h_2.b_2 listItemWriter) throws IOException {
                        // Emits one item per element, in list order, so an empty list produces no
                        // items.
                        for (String $item : categories) {
                            listItemWriter.e($item);
                        }
                    }
                });
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedbackForm) {
            FeedbackForm that = (FeedbackForm) o;
            return this.feedback.equals(that.feedback)
                 && this.categories.equals(that.categories);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            // Each field step multiplies the running value by 1000003 and XORs in that field's
            // hash, with int overflow wrapping around. feedback goes in first, so swapping the two
            // values changes the result.
            h *= 1000003;
            h ^= feedback.hashCode();
            h *= 1000003;
            h ^= categories.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @d_2 String feedback;
        private @d_2 List<String> categories;

        /**
         * Feedback
         */
        public Builder feedback(@d_2 String feedback) {
            this.feedback = feedback;
            return this;
        }

        public Builder categories(@d_2 List<String> categories) {
            this.categories = categories;
            return this;
        }

        public FeedbackForm build() {
            x.b(feedback, "feedback == null");
            x.b(categories, "categories == null");
            return new FeedbackForm(feedback, categories);
        }
    }
}
