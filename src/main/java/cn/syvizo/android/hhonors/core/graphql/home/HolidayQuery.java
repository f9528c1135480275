/*
 * Describes a GraphQL query with no variables that fetches a holiday list and maps the reply into
 * immutable objects. The runtime composes the request body from QUERY_DOCUMENT and the operation
 * identifier. parse then routes the reply through Data.Mapper, which reads the optional holidays
 * list and builds one Holiday per element with a shared Holiday.Mapper. Marshalling runs the other
 * way, writing Data back out with the same $responseFields arrays, so the field order in each
 * array is what both directions rely on. In Holiday only __typename is required; date, name and
 * color may be null.
 */
package cn.syvizo.android.hhonors.core.graphql.home;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class HolidayQuery implements Query<HolidayQuery.Data, HolidayQuery.Data, Operation.Variables> {
    /**
     * operationId returns its own copy of this literal, not the constant, so the two must be kept
     * identical.
     */
    public static final String OPERATION_ID = "c5784cb7d7ab9c985bf9ea8882a67f5ccd66d8213c33009b6b003e61bee38b52";
    /**
     * The four selected fields must line up with Holiday.$responseFields, because the mapper reads
     * exactly those keys.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Holiday {\n  holidays {\n    __typename\n    date\n    name\n    color\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Holiday";
        }
    };
    private final Operation.Variables variables;

    public HolidayQuery() {
        // The query declares no variables, so it uses the shared empty instance and the request
        // carries none.
        this.variables = Operation.EMPTY_VARIABLES;
    }

    @Override
    public String operationId() {
        return "c5784cb7d7ab9c985bf9ea8882a67f5ccd66d8213c33009b6b003e61bee38b52";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        // Matching the three-argument overload's parameter names, this means no automatic
        // persisted query and the full query text included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HolidayQuery.Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HolidayQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
        // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NonNull
    public Response<HolidayQuery.Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh Okio Buffer so that all parse overloads end in the
        // BufferedSource version.
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    @Override
    @NonNull
    public Response<HolidayQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<HolidayQuery.Data> responseFieldMapper() {
        // Returns a new mapper on each call, each with its own Holiday.Mapper.
        return new HolidayQuery.Data.Mapper();
    }

    @Override
    public HolidayQuery.Data wrapData(HolidayQuery.Data data) {
        // Data is both the raw and the wrapped type, so the value passes through unchanged.
        return data;
    }

    public static HolidayQuery.Builder builder() {
        return new HolidayQuery.Builder();
    }

    /**
     * Holds no state, so build() is equivalent to calling the no-argument constructor.
     */
    public static final class Builder {
        public Builder() {
        }

        public HolidayQuery build() {
            return new HolidayQuery();
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The holidays field is marked optional (true), so a null list is accepted and stored as
         * it is. Index 0 is shared by the marshaller and the Mapper.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forList("holidays", "holidays", null, true, Collections.emptyList())};
        @Nullable
        public final List<HolidayQuery.Holiday> holidays;
        /**
         * Lazily filled caches, marked volatile so that other threads see the stored values.
         * Racing threads may compute a value twice, but each computes the same one.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<HolidayQuery.Holiday> holidays) {
            this.holidays = holidays;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The ListWriter callback writes each element as an object through Holiday's
                    // marshaller. Each element is cast to Holiday and must be non-null, because
                    // marshaller() is called on it.
                    writer.writeList(HolidayQuery.Data.$responseFields[0], Data.this.holidays, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                HolidayQuery.Holiday item = (HolidayQuery.Holiday)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Nullable
        public List<HolidayQuery.Holiday> holidays() {
            return this.holidays;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{holidays=" + this.holidays + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HolidayQuery.Data) {
                    HolidayQuery.Data that = (HolidayQuery.Data)o;
                    // Null-safe: two Data objects with null lists are equal. Otherwise List.equals
                    // compares the lists element by element using Holiday.equals.
                    return this.holidays == null ? that.holidays == null : this.holidays.equals(that.holidays);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null list contributes 0, so a Data with no list hashes to 1000003 ^ 0 =
                // 1000003.
                h ^= this.holidays == null ? 0 : this.holidays.hashCode();
                // Stored before the flag is set, so a reader that sees the flag as true also sees
                // this value.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HolidayQuery.Data> {
            /**
             * One child mapper, reused for every element of every list this Mapper reads.
             */
            public final HolidayQuery.Holiday.Mapper holidayFieldMapper = new HolidayQuery.Holiday.Mapper();

            public Mapper() {
            }

            @Override
            public HolidayQuery.Data map(ResponseReader reader) {
                // readList calls the ListReader once per element. Each call reads that element as
                // an object and passes its scoped reader to holidayFieldMapper.
                List<HolidayQuery.Holiday> holidays = reader.readList(HolidayQuery.Data.$responseFields[0], new ResponseReader.ListReader<HolidayQuery.Holiday>() {
                    @Override
                    public HolidayQuery.Holiday read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<HolidayQuery.Holiday>() {
                            @Override
                            public HolidayQuery.Holiday read(ResponseReader reader) {
                                return Mapper.this.holidayFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new HolidayQuery.Data(holidays);
            }
        }
    }

    public static class Holiday {
        /**
         * Index 0 is the required __typename; indexes 1 to 3 are strings marked optional (true),
         * so null is a valid value for them. The marshaller and the Mapper both depend on this
         * order.
         */
        public static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("date", "date", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forString("color", "color", null, true, Collections.emptyList())};
        @NonNull
        public final String __typename;
        @Nullable
        public final String date;
        @Nullable
        public final String name;
        @Nullable
        public final String color;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Holiday(@NonNull String __typename, @Nullable String date, @Nullable String name, @Nullable String color) {
            // Only __typename is checked; the other three fields are stored even when null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.name = name;
            this.color = color;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes all four fields in array order, passing null through for any optional
                    // field that has no value.
                    writer.writeString(HolidayQuery.Holiday.$responseFields[0], HolidayQuery.Holiday.this.__typename);
                    writer.writeString(HolidayQuery.Holiday.$responseFields[1], HolidayQuery.Holiday.this.date);
                    writer.writeString(HolidayQuery.Holiday.$responseFields[2], HolidayQuery.Holiday.this.name);
                    writer.writeString(HolidayQuery.Holiday.$responseFields[3], HolidayQuery.Holiday.this.color);
                }
            };
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String date() {
            return this.date;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public String color() {
            return this.color;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Holiday{__typename=" + this.__typename + ", " + "date=" + this.date + ", " + "name=" + this.name + ", " + "color=" + this.color + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HolidayQuery.Holiday) {
                    HolidayQuery.Holiday that = (HolidayQuery.Holiday)o;
                    // Compares __typename directly, since the constructor never lets it be null,
                    // then compares each optional field null-safely. Two Holidays with the same
                    // __typename and all optional fields null are equal.
                    return this.__typename.equals(that.__typename) && (this.date == null ? that.date == null : this.date.equals(that.date)) && (this.name == null ? that.name == null : this.name.equals(that.name)) && (this.color == null ? that.color == null : this.color.equals(that.color));
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Each field adds one multiply-then-XOR step. A null field XORs in 0, but the
                // multiply still runs, so date=null, name="x" usually hashes differently from
                // date="x", name=null.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.date == null ? 0 : this.date.hashCode();
                h *= 1000003;
                h ^= this.name == null ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= this.color == null ? 0 : this.color.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HolidayQuery.Holiday> {
            public Mapper() {
            }

            @Override
            public HolidayQuery.Holiday map(ResponseReader reader) {
                // Reads in the same order as $responseFields. Nulls for the optional fields go
                // straight to the constructor, which rejects only a null __typename.
                String __typename = reader.readString(HolidayQuery.Holiday.$responseFields[0]);
                String date = reader.readString(HolidayQuery.Holiday.$responseFields[1]);
                String name = reader.readString(HolidayQuery.Holiday.$responseFields[2]);
                String color = reader.readString(HolidayQuery.Holiday.$responseFields[3]);
                return new HolidayQuery.Holiday(__typename, date, name, color);
            }
        }
    }
}
