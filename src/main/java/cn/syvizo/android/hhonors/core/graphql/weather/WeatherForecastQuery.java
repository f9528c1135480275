/*
 * Defines a GraphQL query that asks for a weather forecast near a latitude and longitude, with
 * start and length arguments, and holds its typed result. Callers set up to four optional inputs
 * through the constructor or Builder, and Variables turns the defined ones into a value map and an
 * input marshaller. composeRequestBody serializes the operation through Apollo's
 * OperationRequestBodyComposer. The parse overloads hand the response to
 * SimpleOperationResponseParser, which reads it through Data.Mapper and WeatherForecastGeo.Mapper.
 * Both mappers and both marshallers index the static $responseFields arrays by position, so field
 * order is shared state that all of them depend on.
 */
package cn.syvizo.android.hhonors.core.graphql.weather;

import com.apollographql.apollo.api.Input;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data as both the parsed data type and the wrapped result type, which is why wrapData can
 * return its argument unchanged.
 */
public final class WeatherForecastQuery implements Query<WeatherForecastQuery.Data, WeatherForecastQuery.Data, WeatherForecastQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is a constant and is not computed here from
     * QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "e611ff3e7d502ce498d3a8d2de7ea68311a200739288d74fa6521ad8017cbc3e";
    /**
     * Minified once when the class loads. None of the four variables is declared non-null, so each
     * may be left out of a request. The selected fields must stay in step with
     * WeatherForecastGeo.$responseFields, or the mapper will read keys the server never returns.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query weatherForecast($lat: Float, $lng: Float, $start: Int, $length: Int) {\n" +
            "  weatherForecastGeo(lat: $lat, lng: $lng, start: $start, length: $length) {\n" +
            "    __typename\n" +
            "    date\n" +
            "    textDay\n" +
            "    codeDay\n" +
            "    textNight\n" +
            "    codeNight\n" +
            "    low\n" +
            "    high\n" +
            "    rainfall\n" +
            "    humidity\n" +
            "    updated\n" +
            "    name\n" +
            "  }\n" +
            "}");
    /**
     * Returns the same operation name that appears in the query text, so the two should be changed
     * together.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "weatherForecast";
        }
    };
    /**
     * Built once in the constructor and never replaced, so one query instance always sends the
     * same variables.
     */
    private final WeatherForecastQuery.Variables variables;

    /**
     * Each Input wrapper must be non-null, or checkNotNull throws with the given message, but the
     * value inside may be absent or null. Absent values are left out of the request and null
     * values are sent.
     */
    public WeatherForecastQuery(@NonNull Input<Double> lat, @NonNull Input<Double> lng, @NonNull Input<Integer> start, @NonNull Input<Integer> length) {
        Utils.checkNotNull(lat, "lat == null");
        Utils.checkNotNull(lng, "lng == null");
        Utils.checkNotNull(start, "start == null");
        Utils.checkNotNull(length, "length == null");
        this.variables = new WeatherForecastQuery.Variables(lat, lng, start, length);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Uses the defaults false for automatic persisted queries and true for sending the query text,
     * so the full document goes with every request.
     */
    @NonNull
    public ByteString composeRequestBody(@NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NonNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The only overload that lets the caller choose the persisted-query and query-text flags. The
     * other two pass false and true.
     */
    @NonNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public WeatherForecastQuery.Data wrapData(WeatherForecastQuery.Data data) {
        return data;
    }

    public WeatherForecastQuery.Variables variables() {
        return this.variables;
    }

    /**
     * Every other parse overload ends here. The library parser drives responseFieldMapper() to
     * build Data from the response stream.
     */
    @NonNull
    public Response<WeatherForecastQuery.Data> parse(@NonNull BufferedSource source, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an Okio Buffer so that byte input takes the same stream-based path as
     * the overload above.
     */
    @NonNull
    public Response<WeatherForecastQuery.Data> parse(@NonNull ByteString byteString, @NonNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    @NonNull
    public Response<WeatherForecastQuery.Data> parse(@NonNull BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NonNull
    public Response<WeatherForecastQuery.Data> parse(@NonNull ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The returned builder starts with all four inputs absent, so build() with no setters sends a
     * query with no variables.
     */
    public static WeatherForecastQuery.Builder builder() {
        return new WeatherForecastQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Creates a fresh Data.Mapper on each call, so no mapper state is shared between parses.
     */
    public ResponseFieldMapper<WeatherForecastQuery.Data> responseFieldMapper() {
        return new WeatherForecastQuery.Data.Mapper();
    }

    /**
     * One forecast entry. Only __typename is required, and every other field may be null when the
     * server omits it or returns null.
     */
    public static class WeatherForecastGeo {
        @Nullable
        public final String date;
        @Nullable
        public final String textDay;
        @Nullable
        public final Integer codeDay;
        @Nullable
        public final String textNight;
        @Nullable
        public final Integer codeNight;
        @Nullable
        public final Integer low;
        @Nullable
        public final Integer high;
        @Nullable
        public final Double rainfall;
        @Nullable
        public final Integer humidity;
        @Nullable
        public final String updated;
        @Nullable
        public final String name;
        @NonNull
        public final String __typename;
        /**
         * Lazily built caches for toString and hashCode. They depend on every data field being
         * final. If two threads call at the same time, each may compute the value, and both get
         * the same result.
         */
        private volatile transient String $toString;
        private volatile transient int $hashCode;
        /**
         * Kept apart from $hashCode so that a hash that works out to 0 is still recognised as
         * computed and is not recomputed on every call.
         */
        private volatile transient boolean $hashCodeMemoized;
        /**
         * Position is meaningful: 0 is __typename, then date, textDay, codeDay, textNight,
         * codeNight, low, high, rainfall, humidity, updated, name at 11. The marshaller and Mapper
         * both index this array, and the constructor's parameters follow the same order. Only
         * __typename is marked non-optional.
         */
        public static final ResponseField[] $responseFields;

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("date", "date", null, true, Collections.emptyList()),
                    ResponseField.forString("textDay", "textDay", null, true, Collections.emptyList()), ResponseField.forInt("codeDay", "codeDay", null, true, Collections.emptyList()),
                    ResponseField.forString("textNight", "textNight", null, true, Collections.emptyList()), ResponseField.forInt("codeNight", "codeNight", null,
                    true, Collections.emptyList()), ResponseField.forInt("low", "low", null, true, Collections.emptyList()), ResponseField.forInt("high", "high", null, true, Collections.emptyList()),
                    ResponseField.forDouble("rainfall", "rainfall", null, true, Collections.emptyList()), ResponseField.forInt("humidity", "humidity", null, true, Collections.emptyList()),
                    ResponseField.forString("updated", "updated", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList())};
        }

        /**
         * Throws if __typename is null. Every other argument is stored as given, including null.
         */
        public WeatherForecastGeo(@NonNull String __typename, @Nullable String date, @Nullable String textDay, @Nullable Integer codeDay, @Nullable String textNight, @Nullable Integer codeNight, @Nullable Integer low, @Nullable Integer high, @Nullable Double rainfall, @Nullable Integer humidity, @Nullable String updated, @Nullable String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.date = date;
            this.textDay = textDay;
            this.codeDay = codeDay;
            this.textNight = textNight;
            this.codeNight = codeNight;
            this.low = low;
            this.high = high;
            this.rainfall = rainfall;
            this.humidity = humidity;
            this.updated = updated;
            this.name = name;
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
        public String textDay() {
            return this.textDay;
        }

        @Nullable
        public Integer codeDay() {
            return this.codeDay;
        }

        @Nullable
        public String textNight() {
            return this.textNight;
        }

        @Nullable
        public Integer codeNight() {
            return this.codeNight;
        }

        @Nullable
        public Integer low() {
            return this.low;
        }

        @Nullable
        public Integer high() {
            return this.high;
        }

        @Nullable
        public Double rainfall() {
            return this.rainfall;
        }

        @Nullable
        public Integer humidity() {
            return this.humidity;
        }

        @Nullable
        public String updated() {
            return this.updated;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        /**
         * Writes the fields back in $responseFields order, calling writeString, writeInt or
         * writeDouble to match each field's declared type. Reordering the array without updating
         * these indexes would pair values with the wrong keys.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[0], WeatherForecastQuery.WeatherForecastGeo.this.__typename);
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[1], WeatherForecastQuery.WeatherForecastGeo.this.date);
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[2], WeatherForecastQuery.WeatherForecastGeo.this.textDay);
                    writer.writeInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[3], WeatherForecastQuery.WeatherForecastGeo.this.codeDay);
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[4], WeatherForecastQuery.WeatherForecastGeo.this.textNight);
                    writer.writeInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[5], WeatherForecastQuery.WeatherForecastGeo.this.codeNight);
                    writer.writeInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[6], WeatherForecastQuery.WeatherForecastGeo.this.low);
                    writer.writeInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[7], WeatherForecastQuery.WeatherForecastGeo.this.high);
                    writer.writeDouble(WeatherForecastQuery.WeatherForecastGeo.$responseFields[8], WeatherForecastQuery.WeatherForecastGeo.this.rainfall);
                    writer.writeInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[9], WeatherForecastQuery.WeatherForecastGeo.this.humidity);
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[10], WeatherForecastQuery.WeatherForecastGeo.this.updated);
                    writer.writeString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[11], WeatherForecastQuery.WeatherForecastGeo.this.name);
                }
            };
        }

        /**
         * Built on the first call and reused after that. Because the fields are final, the cached
         * text never goes stale.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "WeatherForecastGeo{__typename=" + this.__typename + ", date=" + this.date + ", textDay=" + this.textDay + ", codeDay=" + this.codeDay + ", textNight=" + this.textNight + ", codeNight=" + this.codeNight + ", low=" + this.low + ", high=" + this.high + ", rainfall=" + this.rainfall + ", humidity=" + this.humidity + ", updated=" + this.updated + ", name=" + this.name + "}";
            }

            return this.$toString;
        }

        /**
         * Compares all twelve fields, and two nulls count as equal. rainfall uses Double.equals,
         * so NaN equals NaN but 0.0 does not equal -0.0. Any other class, including null, gives
         * false.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof WeatherForecastQuery.WeatherForecastGeo) {
                    WeatherForecastQuery.WeatherForecastGeo that = (WeatherForecastQuery.WeatherForecastGeo) o;
                    if (this.__typename.equals(that.__typename) && (this.date == null ? that.date == null : this.date.equals(that.date)) && (this.textDay == null ? that.textDay == null : this.textDay.equals(that.textDay)) && (this.codeDay == null ? that.codeDay == null : this.codeDay.equals(that.codeDay)) && (this.textNight == null ? that.textNight == null : this.textNight.equals(that.textNight)) && (this.codeNight == null ? that.codeNight == null : this.codeNight.equals(that.codeNight)) && (this.low == null ? that.low == null : this.low.equals(that.low)) && (this.high == null ? that.high == null : this.high.equals(that.high)) && (this.rainfall == null ? that.rainfall == null : this.rainfall.equals(that.rainfall)) && (this.humidity == null ? that.humidity == null : this.humidity.equals(that.humidity)) && (this.updated == null ? that.updated == null : this.updated.equals(that.updated))) {
                        return this.name == null ? that.name == null : this.name.equals(that.name);
                    }
                }

                return false;
            }
        }

        /**
         * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
         * XORs in the field's hash, using 0 for null. Overflow simply wraps. For example, with
         * __typename "a" (hash 97), the first step gives 1000003 ^ 97 = 999970.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.date == null ? 0 : this.date.hashCode();
                h *= 1000003;
                h ^= this.textDay == null ? 0 : this.textDay.hashCode();
                h *= 1000003;
                h ^= this.codeDay == null ? 0 : this.codeDay.hashCode();
                h *= 1000003;
                h ^= this.textNight == null ? 0 : this.textNight.hashCode();
                h *= 1000003;
                h ^= this.codeNight == null ? 0 : this.codeNight.hashCode();
                h *= 1000003;
                h ^= this.low == null ? 0 : this.low.hashCode();
                h *= 1000003;
                h ^= this.high == null ? 0 : this.high.hashCode();
                h *= 1000003;
                h ^= this.rainfall == null ? 0 : this.rainfall.hashCode();
                h *= 1000003;
                h ^= this.humidity == null ? 0 : this.humidity.hashCode();
                h *= 1000003;
                h ^= this.updated == null ? 0 : this.updated.hashCode();
                h *= 1000003;
                h ^= this.name == null ? 0 : this.name.hashCode();
                // The hash is stored before the volatile flag is set. A thread that sees the flag
                // as true therefore also sees the finished hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Stateless, so one instance can map any number of list elements.
         */
        public static final class Mapper implements ResponseFieldMapper<WeatherForecastQuery.WeatherForecastGeo> {
            public Mapper() {
            }

            /**
             * Reads each field by its $responseFields index and passes the values in constructor
             * order, using readInt or readDouble for the numeric fields. If __typename comes back
             * null, the constructor throws and mapping fails.
             */
            public WeatherForecastQuery.WeatherForecastGeo map(ResponseReader reader) {
                return new WeatherForecastQuery.WeatherForecastGeo(reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[0]), reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[1]), reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[2]), reader.readInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[3]), reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[4]), reader.readInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[5]), reader.readInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[6]), reader.readInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[7]), reader.readDouble(WeatherForecastQuery.WeatherForecastGeo.$responseFields[8]), reader.readInt(WeatherForecastQuery.WeatherForecastGeo.$responseFields[9]), reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[10]), reader.readString(WeatherForecastQuery.WeatherForecastGeo.$responseFields[11]));
            }
        }
    }

    /**
     * Collects the four inputs before building. Each has two setters. The plain-value setter wraps
     * its argument with Input.fromNullable, so passing null marks the variable as defined and
     * sends an explicit null. The Input setter stores the given wrapper as is, which lets a caller
     * pass Input.absent() to leave the variable out.
     */
    public static final class Builder {
        private Input<Double> lat;
        private Input<Double> lng;
        private Input<Integer> start;
        private Input<Integer> length;

        /**
         * Every input starts absent, so any variable never set is left out of the request
         * entirely.
         */
        public Builder() {
            this.lat = Input.absent();
            this.lng = Input.absent();
            this.start = Input.absent();
            this.length = Input.absent();
        }

        public WeatherForecastQuery.Builder lat(@Nullable Double lat) {
            this.lat = Input.fromNullable(lat);
            return this;
        }

        public WeatherForecastQuery.Builder latInput(@NonNull Input<Double> lat) {
            this.lat = Utils.checkNotNull(lat, "lat == null");
            return this;
        }

        public WeatherForecastQuery.Builder lng(@Nullable Double lng) {
            this.lng = Input.fromNullable(lng);
            return this;
        }

        public WeatherForecastQuery.Builder lngInput(@NonNull Input<Double> lng) {
            this.lng = Utils.checkNotNull(lng, "lng == null");
            return this;
        }

        public WeatherForecastQuery.Builder start(@Nullable Integer start) {
            this.start = Input.fromNullable(start);
            return this;
        }

        public WeatherForecastQuery.Builder startInput(@NonNull Input<Integer> start) {
            this.start = Utils.checkNotNull(start, "start == null");
            return this;
        }

        public WeatherForecastQuery.Builder length(@Nullable Integer length) {
            this.length = Input.fromNullable(length);
            return this;
        }

        public WeatherForecastQuery.Builder lengthInput(@NonNull Input<Integer> length) {
            this.length = Utils.checkNotNull(length, "length == null");
            return this;
        }

        /**
         * The constructor checks the four wrappers again for null, but the builder never holds a
         * null wrapper because every setter replaces it with a non-null one.
         */
        public WeatherForecastQuery build() {
            return new WeatherForecastQuery(this.lat, this.lng, this.start, this.length);
        }
    }

    /**
     * Root of the result, holding the forecast list. The list itself may be null because its
     * response field is marked optional.
     */
    public static class Data implements Operation.Data {
        @Nullable
        public final List<WeatherForecastGeo> weatherForecastGeo;
        private volatile transient String $toString;
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        public static final ResponseField[] $responseFields;

        static {
            // Declares a single list field with four arguments. Each argument has kind Variable
            // and names the query variable of the same name, tying lat, lng, start and length to
            // the values in Variables.
            $responseFields = new ResponseField[]{ResponseField.forList("weatherForecastGeo", "weatherForecastGeo", new UnmodifiableMapBuilder(4).put("lat", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "lat").build()).put("lng", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "lng").build()).put("start", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "start").build()).put("length", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "length").build()).build(), true, Collections.emptyList())};
        }

        public Data(@Nullable List<WeatherForecastGeo> weatherForecastGeo) {
            this.weatherForecastGeo = weatherForecastGeo;
        }

        @Nullable
        public List<WeatherForecastGeo> weatherForecastGeo() {
            return this.weatherForecastGeo;
        }

        /**
         * Writes the list under $responseFields[0], and each element through its own marshaller,
         * so the output nests the same way as the response.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // The ListWriter casts each item to WeatherForecastGeo, so the list must
                    // contain only forecast entries.
                    writer.writeList(WeatherForecastQuery.Data.$responseFields[0], WeatherForecastQuery.Data.this.weatherForecastGeo, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                WeatherForecastQuery.WeatherForecastGeo $weatherForecastGeo = (WeatherForecastQuery.WeatherForecastGeo) iterator.next();
                                listItemWriter.writeObject($weatherForecastGeo.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{weatherForecastGeo=" + this.weatherForecastGeo + "}";
            }

            return this.$toString;
        }

        /**
         * Defers to List.equals, so two results are equal only when their lists have the same
         * length, the same order and equal elements one by one. A null list equals only another
         * null list.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof WeatherForecastQuery.Data) {
                    WeatherForecastQuery.Data that = (WeatherForecastQuery.Data) o;
                    return this.weatherForecastGeo == null ? that.weatherForecastGeo == null : this.weatherForecastGeo.equals(that.weatherForecastGeo);
                } else {
                    return false;
                }
            }
        }

        /**
         * Uses the same multiply-then-XOR step as WeatherForecastGeo. A null list gives 1000003 ^
         * 0 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.weatherForecastGeo == null ? 0 : this.weatherForecastGeo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<WeatherForecastQuery.Data> {
            /**
             * A single element mapper, created once and reused for every list item this
             * Data.Mapper reads.
             */
            public final WeatherForecastQuery.WeatherForecastGeo.Mapper weatherForecastGeoFieldMapper = new WeatherForecastQuery.WeatherForecastGeo.Mapper();

            public Mapper() {
            }

            /**
             * Reads the list field and, for each element, opens a nested object reader that hands
             * off to weatherForecastGeoFieldMapper. The result is a list of WeatherForecastGeo in
             * response order.
             */
            public WeatherForecastQuery.Data map(ResponseReader reader) {
                return new WeatherForecastQuery.Data(reader.readList(WeatherForecastQuery.Data.$responseFields[0], new ResponseReader.ListReader<WeatherForecastQuery.WeatherForecastGeo>() {
                    public WeatherForecastQuery.WeatherForecastGeo read(ResponseReader.ListItemReader reader) {
                        return (WeatherForecastQuery.WeatherForecastGeo) reader.readObject(new ResponseReader.ObjectReader<WeatherForecastQuery.WeatherForecastGeo>() {
                            public WeatherForecastQuery.WeatherForecastGeo read(ResponseReader reader) {
                                return WeatherForecastQuery.Data.Mapper.this.weatherForecastGeoFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Keeps the four Input wrappers as given, and derives from them the value map and the
     * marshaller used to serialize variables.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Double> lat;
        private final Input<Double> lng;
        private final Input<Integer> start;
        private final Input<Integer> length;
        /**
         * Insertion-ordered, so entries appear as lat, lng, start, length, leaving out any that
         * are absent.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        public Variables(Input<Double> lat, Input<Double> lng, Input<Integer> start, Input<Integer> length) {
            this.lat = lat;
            this.lng = lng;
            this.start = start;
            this.length = length;
            // Only defined inputs get a key. A defined null is stored as a key with a null value.
            // For example, builder().lat(31.2).length(null) gives {lat=31.2, length=null}, with no
            // lng or start key.
            if (lat.defined) {
                this.valueMap.put("lat", lat.value);
            }

            if (lng.defined) {
                this.valueMap.put("lng", lng.value);
            }

            if (start.defined) {
                this.valueMap.put("start", start.value);
            }

            if (length.defined) {
                this.valueMap.put("length", length.value);
            }

        }

        public Input<Double> lat() {
            return this.lat;
        }

        public Input<Double> lng() {
            return this.lng;
        }

        public Input<Integer> start() {
            return this.start;
        }

        public Input<Integer> length() {
            return this.length;
        }

        /**
         * Returns a read-only view of the live map, so any attempt to modify it through this view
         * throws UnsupportedOperationException.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Uses the same defined checks as the constructor's value map, so the serialized variables
         * and valueMap() list the same names. Reads the stored inputs each time marshal runs.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (WeatherForecastQuery.Variables.this.lat.defined) {
                        // Writes the wrapped value even when it is null, which is how an
                        // explicitly null variable reaches the request.
                        writer.writeDouble("lat", WeatherForecastQuery.Variables.this.lat.value);
                    }

                    if (WeatherForecastQuery.Variables.this.lng.defined) {
                        writer.writeDouble("lng", WeatherForecastQuery.Variables.this.lng.value);
                    }

                    if (WeatherForecastQuery.Variables.this.start.defined) {
                        // start and length go through writeInt, to match their Int declarations in
                        // the query text.
                        writer.writeInt("start", WeatherForecastQuery.Variables.this.start.value);
                    }

                    if (WeatherForecastQuery.Variables.this.length.defined) {
                        writer.writeInt("length", WeatherForecastQuery.Variables.this.length.value);
                    }

                }
            };
        }
    }
}
