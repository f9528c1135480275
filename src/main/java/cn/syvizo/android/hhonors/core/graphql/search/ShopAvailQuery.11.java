package cn.syvizo.android.hhonors.core.graphql.search;
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput;
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import ih.d_2;
import ih.e_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query over Data, with Variables as the input; the Builder is the way to set those variables.
 */
@SuppressWarnings("unchecked")
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * Response root. It holds one optional hotel object, which may be null when the response has
     * no hotel.
     */
    public static class Data implements Operation.Data {

        /**
         * The hotel field's arguments are bound to the ctyhocn and language variables by name, so
         * those names must match the keys in Variables.valueMap. The marshaller and Mapper both
         * read index 0, so reordering this array would break them.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forObject("hotel", "hotel", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("ctyhocn", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "ctyhocn")
                                .build())
                        .put("language", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "language")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @e_2
        public final Hotel hotel;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@e_2 Hotel hotel) {
            this.hotel = hotel;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects with null hotels are equal, which keeps equals consistent with
                // hashCode treating null as 0.
                return this.hotel == null ? that.hotel == null : this.hotel.equals(that.hotel);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and cached. hotel is final, so the cached value never goes
            // stale. For a null hotel it is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (hotel == null) ? 0 : hotel.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Cached on first call. This is only valid because hotel never changes after
            // construction.
            if ($toString == null) {
                $toString = "Data{hotel=" + hotel + "}";
            }
            return $toString;
        }

        @e_2
        public Hotel hotel() {
            return this.hotel;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null hotel is written as an explicit null, not skipped.
                    writer.writeObject($responseFields[0], Data.this.hotel != null ? Data.this.hotel.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One Hotel.Mapper instance is reused for every map call.
             */
            public final Hotel.Mapper hotelFieldMapper = new Hotel.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // When the field is null in the response, the result is a Data whose hotel is
                // null.
                Hotel hotel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Hotel>() {
                    @Override
                    public Hotel read(ResponseReader reader) {
                        return hotelFieldMapper.map(reader);
                    }
                });
                return new Data(hotel);
            }
        }

    }

    public static final class Variables extends Operation.Variables {
        @d_2
        private final String arrivalDate;

        @d_2
        private final String ctyhocn;

        @d_2
        private final String departureDate;

        @d_2
        private final String language;

        private final int numAdults;

        private final int numChildren;

        private final int numRooms;

        private final Input<ShopSpecialRateInput> specialRates;

        private final Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes;

        private final Input<Boolean> adjoiningRoomStay;

        /**
         * Insertion order is kept, so the variables come out in the order the constructor adds
         * them. The map is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@d_2 String arrivalDate, @d_2 String ctyhocn,
                         @d_2 String departureDate, @d_2 String language, int numAdults,
                         int numChildren, int numRooms, Input<ShopSpecialRateInput> specialRates,
                         Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes,
                         Input<Boolean> adjoiningRoomStay) {
            this.arrivalDate = arrivalDate;
            this.ctyhocn = ctyhocn;
            this.departureDate = departureDate;
            this.language = language;
            this.numAdults = numAdults;
            this.numChildren = numChildren;
            this.numRooms = numRooms;
            this.specialRates = specialRates;
            this.selectedRoomRateCodes = selectedRoomRateCodes;
            this.adjoiningRoomStay = adjoiningRoomStay;
            this.valueMap.put("arrivalDate", arrivalDate);
            this.valueMap.put("ctyhocn", ctyhocn);
            this.valueMap.put("departureDate", departureDate);
            this.valueMap.put("language", language);
            this.valueMap.put("numAdults", numAdults);
            this.valueMap.put("numChildren", numChildren);
            this.valueMap.put("numRooms", numRooms);
            // An optional variable is added only when its Input is defined. Absent means the key
            // is left out entirely. Defined with a null value puts an explicit null.
            if (specialRates.defined) {
                this.valueMap.put("specialRates", specialRates.value);
            }
            if (selectedRoomRateCodes.defined) {
                this.valueMap.put("selectedRoomRateCodes", selectedRoomRateCodes.value);
            }
            if (adjoiningRoomStay.defined) {
                this.valueMap.put("adjoiningRoomStay", adjoiningRoomStay.value);
            }
        }

        @d_2
        public String arrivalDate() {
            return arrivalDate;
        }

        @d_2
        public String ctyhocn() {
            return ctyhocn;
        }

        @d_2
        public String departureDate() {
            return departureDate;
        }

        @d_2
        public String language() {
            return language;
        }

        public int numAdults() {
            return numAdults;
        }

        public int numChildren() {
            return numChildren;
        }

        public int numRooms() {
            return numRooms;
        }

        public Input<ShopSpecialRateInput> specialRates() {
            return specialRates;
        }

        public Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes() {
            return selectedRoomRateCodes;
        }

        public Input<Boolean> adjoiningRoomStay() {
            return adjoiningRoomStay;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("arrivalDate", arrivalDate);
                    writer.writeString("ctyhocn", ctyhocn);
                    writer.writeString("departureDate", departureDate);
                    writer.writeString("language", language);
                    writer.writeInt("numAdults", numAdults);
                    writer.writeInt("numChildren", numChildren);
                    writer.writeInt("numRooms", numRooms);
                    // This mirrors valueMap. An absent Input writes nothing, while a defined null
                    // writes the field as null.
                    if (specialRates.defined) {
                        writer.writeObject("specialRates", specialRates.value != null ? specialRates.value.marshaller() : null);
                    }
                    if (selectedRoomRateCodes.defined) {
                        // Null elements inside the list are written as null entries, not dropped.
                        writer.writeList("selectedRoomRateCodes", selectedRoomRateCodes.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (ShopRoomRateCodeInput $item : selectedRoomRateCodes.value) {
                                    listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                                }
                            }
                        } : null);
                    }
                    if (adjoiningRoomStay.defined) {
                        // The value may be null here if it was set as defined-null.
                        writer.writeBoolean("adjoiningRoomStay", adjoiningRoomStay.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view. The backing map is only filled in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static final class Builder {
        @d_2
        private String arrivalDate;

        @d_2
        private String ctyhocn;

        @d_2
        private String departureDate;

        @d_2
        private String language;

        /**
         * The counts default to 0 when never set, and build does not check them.
         */
        private int numAdults;

        private int numChildren;

        private int numRooms;

        /**
         * Optional inputs start absent, so they are left out of the request unless a setter is
         * called.
         */
        private Input<ShopSpecialRateInput> specialRates = Input.absent();

        private Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes = Input.absent();

        private Input<Boolean> adjoiningRoomStay = Input.absent();

        public Builder arrivalDate(@d_2 String arrivalDate) {
            this.arrivalDate = arrivalDate;
            return this;
        }

        public Builder ctyhocn(@d_2 String ctyhocn) {
            this.ctyhocn = ctyhocn;
            return this;
        }

        public Builder departureDate(@d_2 String departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public Builder language(@d_2 String language) {
            this.language = language;
            return this;
        }

        public Builder numAdults(int numAdults) {
            this.numAdults = numAdults;
            return this;
        }

        public Builder numChildren(int numChildren) {
            this.numChildren = numChildren;
            return this;
        }

        public Builder numRooms(int numRooms) {
            this.numRooms = numRooms;
            return this;
        }

        public Builder specialRates(@e_2 ShopSpecialRateInput specialRates) {
            // fromNullable marks the input as defined even for null. Passing null therefore sends
            // an explicit null instead of omitting the field; use
            // specialRatesInput(Input.absent()) to omit it.
            this.specialRates = Input.fromNullable(specialRates);
            return this;
        }

        public Builder specialRatesInput(@d_2 Input<ShopSpecialRateInput> specialRates) {
            // Only the Input wrapper is required to be non-null. An absent or null-valued Input is
            // accepted.
            this.specialRates = Utils.checkNotNull(specialRates, "specialRates == null");
            return this;
        }

        public Builder selectedRoomRateCodes(@e_2 List<ShopRoomRateCodeInput> selectedRoomRateCodes) {
            // As with specialRates, passing null sends an explicit null for the list.
            this.selectedRoomRateCodes = Input.fromNullable(selectedRoomRateCodes);
            return this;
        }

        public Builder selectedRoomRateCodesInput(@d_2 Input<List<ShopRoomRateCodeInput>> selectedRoomRateCodes) {
            this.selectedRoomRateCodes = Utils.checkNotNull(selectedRoomRateCodes, "selectedRoomRateCodes == null");
            return this;
        }

        public Builder adjoiningRoomStay(@e_2 Boolean adjoiningRoomStay) {
            // Passing null sends adjoiningRoomStay as an explicit null.
            this.adjoiningRoomStay = Input.fromNullable(adjoiningRoomStay);
            return this;
        }

        public Builder adjoiningRoomStayInput(@d_2 Input<Boolean> adjoiningRoomStay) {
            this.adjoiningRoomStay = Utils.checkNotNull(adjoiningRoomStay, "adjoiningRoomStay == null");
            return this;
        }

        /**
         * The four string variables must be set, or checkNotNull fails with the given message. The
         * optional Inputs and counts are passed on unchecked.
         */
        public ShopAvailQuery build() {
            Utils.checkNotNull(arrivalDate, "arrivalDate == null");
            Utils.checkNotNull(ctyhocn, "ctyhocn == null");
            Utils.checkNotNull(departureDate, "departureDate == null");
            Utils.checkNotNull(language, "language == null");
            return new ShopAvailQuery(arrivalDate, ctyhocn, departureDate, language, numAdults, numChildren, numRooms, specialRates, selectedRoomRateCodes, adjoiningRoomStay);
        }
    }

}
