package cn.syvizo.android.hhonors.core.graphql.search;

import annotations.NonNull;
import annotations.Nullable;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

// Nested result types of the shop availability query (Lowest, Summary, ShopAvail and Hotel), with their
// equality, hashing, string form, marshalling and mapping code.
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * Immutable node holding the lowest rate amount inside a Summary. Equality, hash and string
     * form cover both fields.
     */
    public static class Lowest {
        @NonNull
        public final String __typename;
        /**
         * Caches for hashCode() and toString(). They are transient so they are not serialized, and
         * volatile so a computed value is visible across threads.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final Double rateAmount;
        /**
         * Index 0 is __typename and index 1 is rateAmount. The fourth argument marks a field
         * optional: __typename false, rateAmount true.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forDouble("rateAmount", "rateAmount", null, true, Collections.emptyList())};

        /**
         * Each call returns a new marshaller that writes fields in $responseFields order, reading
         * the final fields of this instance.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Lowest.$responseFields[0], Lowest.this.__typename);
                    responseWriter.writeDouble(Lowest.$responseFields[1], Lowest.this.rateAmount);
                }
            };
        }

        @Nullable
        public Double rateAmount() {
            return this.rateAmount;
        }

        /**
         * Builds a Lowest from a reader using the same field indices as marshal().
         */
        public static final class Mapper implements ResponseFieldMapper<Lowest> {
            @Override
            public Lowest map(ResponseReader responseReader) {
                return new Lowest(responseReader.readString(Lowest.$responseFields[0]), responseReader.readDouble(Lowest.$responseFields[1]));
            }
        }

        public Lowest(@NonNull String typename, @Nullable Double rateAmount) {
            // __typename is required at every level. A reader that returns null for it makes
            // construction throw instead of yielding an untyped object.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.rateAmount = rateAmount;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Lowest) {
                Lowest lowest = (Lowest) obj;
                if (this.__typename.equals(lowest.__typename)) {
                    Double rateAmount = this.rateAmount;
                    Double otherRateAmount = lowest.rateAmount;
                    // Double.equals compares bit patterns. So 0.0 and -0.0 are unequal here, and
                    // NaN equals NaN, which keeps this consistent with Double.hashCode.
                    if (rateAmount == null ? otherRateAmount == null : rateAmount.equals(otherRateAmount)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Seed step of the hash chain. Arithmetic wraps in int: for a __typename hash of 0
                // it gives 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Double rateAmount = this.rateAmount;
                // A null rateAmount adds 0, so it hashes like no value at all. A rate of 1.0 XORs
                // in Double.hashCode(1.0) = 1072693248.
                this.$hashCode = hashCode ^ (rateAmount == null ? 0 : rateAmount.hashCode());
                // The flag is written after $hashCode. Both are volatile, so a thread that reads
                // the flag as true also sees the stored hash. With the two writes swapped, another
                // thread could return the default 0. Two threads may both compute the hash, but
                // they store the same value because every field is final.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Cached on first call. Concurrent first calls may each build the string, which is
            // harmless because the fields are final and the result is identical. A later change to
            // the nested lists is not reflected.
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Lowest{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", rateAmount=");
                stringBuilder.append(this.rateAmount);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Immutable wrapper around an optional Lowest. It is required inside ShopAvail but may itself
     * carry no lowest.
     */
    public static class Summary {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final Lowest lowest;
        /**
         * Index 0 is __typename and index 1 is lowest; lowest is optional.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("lowest", "lowest", null, true, Collections.emptyList())};

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Summary.$responseFields[0], Summary.this.__typename);
                    Lowest lowest = Summary.this.lowest;
                    // A null lowest is written as a null object, so the key still appears in the
                    // written output.
                    responseWriter.writeObject(Summary.$responseFields[1], lowest != null ? lowest.marshaller() : null);
                }
            };
        }

        @Nullable
        public Lowest lowest() {
            return this.lowest;
        }

        public static final class Mapper implements ResponseFieldMapper<Summary> {
            /**
             * Created once per Summary.Mapper and reused for every nested Lowest read by it.
             */
            public final Lowest.Mapper lowestFieldMapper = new Lowest.Mapper();

            @Override
            public Summary map(ResponseReader responseReader) {
                // The anonymous ObjectReader forwards the nested reader to lowestFieldMapper, so
                // Lowest parsing stays in Lowest.Mapper.
                return new Summary(responseReader.readString(Summary.$responseFields[0]), responseReader.readObject(Summary.$responseFields[1], new ResponseReader.ObjectReader<Lowest>() {
                    @Override
                    public Lowest read(ResponseReader responseReader) {
                        return Mapper.this.lowestFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        public Summary(@NonNull String typename, @Nullable Lowest lowest) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.lowest = lowest;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Summary) {
                Summary summary = (Summary) obj;
                if (this.__typename.equals(summary.__typename)) {
                    Lowest lowest = this.lowest;
                    Lowest otherLowest = summary.lowest;
                    if (lowest == null ? otherLowest == null : lowest.equals(otherLowest)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Lowest lowest = this.lowest;
                this.$hashCode = hashCode ^ (lowest == null ? 0 : lowest.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Summary{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", lowest=");
                stringBuilder.append(this.lowest);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Immutable availability result. Required parts are __typename, summary and the two lists;
     * everything else may be null.
     */
    public static class ShopAvail {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final String currencyCode;
        @Nullable
        public final Double lowRate;
        @Nullable
        public final Integer lowestPointsInc;
        @Nullable
        public final Integer pointsIncrement;
        @NonNull
        public final List<RoomType> roomTypes;
        @Nullable
        public final Integer statusCode;
        @Nullable
        public final String statusMessage;
        @NonNull
        public final Summary summary;
        @NonNull
        public final List<TaxPeriod> taxPeriods;
        public static final ResponseField[] $responseFields;

        /**
         * Write order follows the indices, not the order of the field declarations.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(ShopAvail.$responseFields[0], ShopAvail.this.__typename);
                    responseWriter.writeInt(ShopAvail.$responseFields[1], ShopAvail.this.lowestPointsInc);
                    responseWriter.writeInt(ShopAvail.$responseFields[2], ShopAvail.this.pointsIncrement);
                    responseWriter.writeDouble(ShopAvail.$responseFields[3], ShopAvail.this.lowRate);
                    // summary is never null after construction, so marshaller() is called on it
                    // unconditionally.
                    responseWriter.writeObject(ShopAvail.$responseFields[4], ShopAvail.this.summary.marshaller());
                    responseWriter.writeString(ShopAvail.$responseFields[5], ShopAvail.this.currencyCode);
                    responseWriter.writeList(ShopAvail.$responseFields[6], ShopAvail.this.taxPeriods, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // ListWriter receives a raw List. The cast relies on items being the
                            // taxPeriods list passed to writeList above.
                            for (TaxPeriod taxPeriod : (List<TaxPeriod>) items) {
                                listItemWriter.writeObject(taxPeriod.marshaller());
                            }
                        }
                    });
                    responseWriter.writeList(ShopAvail.$responseFields[7], ShopAvail.this.roomTypes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Same raw-List cast, relying on items being roomTypes.
                            for (RoomType roomType : (List<RoomType>) items) {
                                listItemWriter.writeObject(roomType.marshaller());
                            }
                        }
                    });
                    // statusCode and statusMessage are written last, matching indices 8 and 9.
                    responseWriter.writeInt(ShopAvail.$responseFields[8], ShopAvail.this.statusCode);
                    responseWriter.writeString(ShopAvail.$responseFields[9], ShopAvail.this.statusMessage);
                }
            };
        }

        @Nullable
        public Integer pointsIncrement() {
            return this.pointsIncrement;
        }

        @NonNull
        public List<RoomType> roomTypes() {
            return this.roomTypes;
        }

        @Nullable
        public Integer statusCode() {
            return this.statusCode;
        }

        @Nullable
        public String statusMessage() {
            return this.statusMessage;
        }

        @NonNull
        public Summary summary() {
            return this.summary;
        }

        @NonNull
        public List<TaxPeriod> taxPeriods() {
            return this.taxPeriods;
        }

        public static final class Mapper implements ResponseFieldMapper<ShopAvail> {
            /**
             * Child mappers are built once with this Mapper and shared by every map() call. They
             * hold no per-response state.
             */
            public final Summary.Mapper summaryFieldMapper = new Summary.Mapper();
            public final TaxPeriod.Mapper taxPeriodFieldMapper = new TaxPeriod.Mapper();
            public final RoomType.Mapper roomTypeFieldMapper = new RoomType.Mapper();

            @Override
            public ShopAvail map(ResponseReader responseReader) {
                // Arguments come in $responseFields index order (0 to 9), which is also the
                // constructor's parameter order but not the field declaration order. Several
                // neighbours share a type (two Integers at 1 and 2, Strings at 5 and 9), so a swap
                // here still compiles and silently puts values in the wrong fields.
                return new ShopAvail(responseReader.readString(ShopAvail.$responseFields[0]), responseReader.readInt(ShopAvail.$responseFields[1]), responseReader.readInt(ShopAvail.$responseFields[2]), responseReader.readDouble(ShopAvail.$responseFields[3]), responseReader.readObject(ShopAvail.$responseFields[4], new ResponseReader.ObjectReader<Summary>() {
                    @Override
                    public Summary read(ResponseReader responseReader) {
                        return Mapper.this.summaryFieldMapper.map(responseReader);
                    }
                }), responseReader.readString(ShopAvail.$responseFields[5]), responseReader.readList(ShopAvail.$responseFields[6], new ResponseReader.ListReader<TaxPeriod>() {
                    @Nullable
                    @Override
                    public TaxPeriod read(ResponseReader.ListItemReader listItemReader) {
                        // Each list element is read as an object through the one
                        // taxPeriodFieldMapper held by this Mapper.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<TaxPeriod>() {
                            @Nullable
                            @Override
                            public TaxPeriod read(ResponseReader responseReader) {
                                return Mapper.this.taxPeriodFieldMapper.map(responseReader);
                            }
                        });
                    }
                }), responseReader.readList(ShopAvail.$responseFields[7], new ResponseReader.ListReader<RoomType>() {
                    @Nullable
                    @Override
                    public RoomType read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<RoomType>() {
                            @Nullable
                            @Override
                            public RoomType read(ResponseReader responseReader) {
                                return Mapper.this.roomTypeFieldMapper.map(responseReader);
                            }
                        });
                    }
                }), responseReader.readInt(ShopAvail.$responseFields[8]), responseReader.readString(ShopAvail.$responseFields[9]));
            }
        }

        static {
            // These indices are shared by marshal(), Mapper.map() and the constructor's parameter
            // order. Inserting or reordering an entry means changing all three together.
            ResponseField[] responseFieldArr = new ResponseField[10];
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            responseFieldArr[1] = ResponseField.forInt("lowestPointsInc", "lowestPointsInc", null, true, Collections.emptyList());
            responseFieldArr[2] = ResponseField.forInt("pointsIncrement", "pointsIncrement", null, true, Collections.emptyList());
            responseFieldArr[3] = ResponseField.forDouble("lowRate", "lowRate", null, true, Collections.emptyList());
            responseFieldArr[4] = ResponseField.forObject("summary", "summary", null, false, Collections.emptyList());
            responseFieldArr[5] = ResponseField.forString("currencyCode", "currencyCode", null, true, Collections.emptyList());
            responseFieldArr[6] = ResponseField.forList("taxPeriods", "taxPeriods", null, false, Collections.emptyList());
            responseFieldArr[7] = ResponseField.forList("roomTypes", "roomTypes", null, false, Collections.emptyList());
            responseFieldArr[8] = ResponseField.forInt("statusCode", "statusCode", null, true, Collections.emptyList());
            responseFieldArr[9] = ResponseField.forString("statusMessage", "statusMessage", null, true, Collections.emptyList());
            $responseFields = responseFieldArr;
        }

        /**
         * Nullable scalars are stored as given, so callers must handle null for points, rate,
         * currency and status.
         */
        public ShopAvail(@NonNull String typename, @Nullable Integer lowestPointsInc, @Nullable Integer pointsIncrement, @Nullable Double lowRate, @NonNull Summary summary, @Nullable String currencyCode, @NonNull List<TaxPeriod> taxPeriods, @NonNull List<RoomType> roomTypes, @Nullable Integer statusCode, @Nullable String statusMessage) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.lowestPointsInc = lowestPointsInc;
            this.pointsIncrement = pointsIncrement;
            this.lowRate = lowRate;
            // summary is declared non-optional (index 4). A response whose summary is null fails
            // here rather than producing a partial ShopAvail.
            this.summary = Utils.checkNotNull(summary, "summary == null");
            this.currencyCode = currencyCode;
            // A response without taxPeriods makes this throw NullPointerException with this
            // message, because the field is declared non-optional at index 6. An empty list is
            // accepted.
            this.taxPeriods = Utils.checkNotNull(taxPeriods, "taxPeriods == null");
            // Same rule as taxPeriods: an absent roomTypes list throws, and an empty one is kept.
            this.roomTypes = Utils.checkNotNull(roomTypes, "roomTypes == null");
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Integer lowestPointsInc() {
            return this.lowestPointsInc;
        }

        @Nullable
        public Double lowRate() {
            return this.lowRate;
        }

        @Nullable
        public String currencyCode() {
            return this.currencyCode;
        }

        @Override
        public boolean equals(Object obj) {
            // z starts true and is cleared only by the final statusMessage comparison. Every
            // earlier mismatch returns false directly.
            boolean z = true;
            if (obj == this) {
                return true;
            }
            Integer integer;
            if (obj instanceof ShopAvail) {
                ShopAvail shopAvail = (ShopAvail) obj;
                // The fields compared here are the same ten that hashCode() mixes in. Nullable
                // ones compare equal when both are null.
                if (this.__typename.equals(shopAvail.__typename) && ((integer = this.lowestPointsInc) != null ? integer.equals(shopAvail.lowestPointsInc) : shopAvail.lowestPointsInc == null) && ((integer = this.pointsIncrement) != null ? integer.equals(shopAvail.pointsIncrement) : shopAvail.pointsIncrement == null)) {
                    Double lowRate = this.lowRate;
                    if (lowRate != null ? lowRate.equals(shopAvail.lowRate) : shopAvail.lowRate == null) {
                        if (this.summary.equals(shopAvail.summary)) {
                            String currencyCode = this.currencyCode;
                            if (currencyCode != null ? currencyCode.equals(shopAvail.currencyCode) : shopAvail.currencyCode == null) {
                                if (this.taxPeriods.equals(shopAvail.taxPeriods)) {
                                    if (this.roomTypes.equals(shopAvail.roomTypes)) {
                                        Integer statusCode = this.statusCode;
                                        if (statusCode != null ? statusCode.equals(shopAvail.statusCode) : shopAvail.statusCode == null) {
                                            String statusMessage = this.statusMessage;
                                            String otherStatusMessage = shopAvail.statusMessage;
                                            if (statusMessage == null) {
                                                if (otherStatusMessage != null) {
                                                    z = false;
                                                }
                                            } else if (!statusMessage.equals(otherStatusMessage)) {
                                                z = false;
                                            }
                                            return z;
                                        }
                                    }
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each field is XORed in and then multiplied by 1000003, so field order changes
                // the result. The fields hashed must stay the same set that equals() compares, or
                // equal objects could hash differently.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.lowestPointsInc == null ? 0 : this.lowestPointsInc.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.pointsIncrement == null ? 0 : this.pointsIncrement.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.lowRate == null ? 0 : this.lowRate.hashCode())) * 1000003;
                hashCode = (hashCode ^ this.summary.hashCode()) * 1000003;
                hashCode = (hashCode ^ (this.currencyCode == null ? 0 : this.currencyCode.hashCode())) * 1000003;
                // List hashes depend on their contents. Because the result is memoized, taxPeriods
                // and roomTypes must not be changed after construction, or the cached hash and
                // string go stale.
                hashCode = (hashCode ^ this.taxPeriods.hashCode()) * 1000003;
                hashCode = (hashCode ^ this.roomTypes.hashCode()) * 1000003;
                hashCode = (hashCode ^ (this.statusCode == null ? 0 : this.statusCode.hashCode())) * 1000003;
                this.$hashCode = hashCode ^ (this.statusMessage != null ? this.statusMessage.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ShopAvail{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", lowestPointsInc=");
                stringBuilder.append(this.lowestPointsInc);
                stringBuilder.append(", pointsIncrement=");
                stringBuilder.append(this.pointsIncrement);
                stringBuilder.append(", lowRate=");
                stringBuilder.append(this.lowRate);
                stringBuilder.append(", summary=");
                stringBuilder.append(this.summary);
                stringBuilder.append(", currencyCode=");
                stringBuilder.append(this.currencyCode);
                stringBuilder.append(", taxPeriods=");
                stringBuilder.append(this.taxPeriods);
                stringBuilder.append(", roomTypes=");
                stringBuilder.append(this.roomTypes);
                stringBuilder.append(", statusCode=");
                stringBuilder.append(this.statusCode);
                stringBuilder.append(", statusMessage=");
                stringBuilder.append(this.statusMessage);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Top-level node of this group. shopAvail is optional and is requested with arguments taken
     * from the query variables.
     */
    public static class Hotel {
        @NonNull
        public final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        @Nullable
        public final ShopAvail shopAvail;
        public static final ResponseField[] $responseFields;

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Hotel.$responseFields[0], Hotel.this.__typename);
                    ShopAvail shopAvail = Hotel.this.shopAvail;
                    // Like Summary.lowest, a null shopAvail is written as an explicit null object.
                    responseWriter.writeObject(Hotel.$responseFields[1], shopAvail != null ? shopAvail.marshaller() : null);
                }
            };
        }

        @Nullable
        public ShopAvail shopAvail() {
            return this.shopAvail;
        }

        public static final class Mapper implements ResponseFieldMapper<Hotel> {
            public final ShopAvail.Mapper shopAvailFieldMapper = new ShopAvail.Mapper();

            @Override
            public Hotel map(ResponseReader responseReader) {
                // shopAvail is parsed only through shopAvailFieldMapper, which in turn delegates
                // to the Summary, TaxPeriod and RoomType mappers.
                return new Hotel(responseReader.readString(Hotel.$responseFields[0]), responseReader.readObject(Hotel.$responseFields[1], new ResponseReader.ObjectReader<ShopAvail>() {
                    @Override
                    public ShopAvail read(ResponseReader responseReader) {
                        return Mapper.this.shopAvailFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        static {
            ResponseField[] responseFieldArr = new ResponseField[2];
            // Index 0 is __typename and index 1 is shopAvail; marshal() and Mapper.map() use these
            // positions.
            responseFieldArr[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // The shopAvail field takes its "input" argument from the query variables.
            responseFieldArr[1] = ResponseField.forObject("shopAvail", "shopAvail", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(8)
                    .put("arrivalDate", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "arrivalDate").build())
                    .put("departureDate", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "departureDate").build())
                    .put("numAdults", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numAdults").build())
                    .put("numChildren", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numChildren").build())
                    .put("numRooms", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "numRooms").build())
                    .put("specialRates", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "specialRates").build())
                    .put("selectedRoomRateCodes", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "selectedRoomRateCodes").build())
                    .put("adjoiningRoomStay", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "adjoiningRoomStay").build())
                    .build()).build(), true, Collections.emptyList());
            // Each input key maps to a Variable reference by name. The variableName strings must
            // match the names under which the query's variables are supplied.
            $responseFields = responseFieldArr;
        }

        public Hotel(@NonNull String typename, @Nullable ShopAvail shopAvail) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.shopAvail = shopAvail;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object obj) {
            // Returns true when both shopAvail values are null or equal. It falls through to false
            // on any __typename or shopAvail mismatch.
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Hotel) {
                Hotel hotel = (Hotel) obj;
                if (this.__typename.equals(hotel.__typename)) {
                    ShopAvail ownShopAvail = this.shopAvail;
                    ShopAvail otherShopAvail = hotel.shopAvail;
                    if (ownShopAvail == null) {
                        if (otherShopAvail == null) {
                            return z;
                        }
                    } else if (ownShopAvail.equals(otherShopAvail)) {
                        return z;
                    }
                }
                z = false;
                return z;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            if (!this.$hashCodeMemoized) {
                i = (this.__typename.hashCode() ^ 1000003) * 1000003;
                ShopAvail shopAvail = this.shopAvail;
                this.$hashCode = i ^ (shopAvail == null ? 0 : shopAvail.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Hotel{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", shopAvail=");
                stringBuilder.append(this.shopAvail);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }
    }
}
