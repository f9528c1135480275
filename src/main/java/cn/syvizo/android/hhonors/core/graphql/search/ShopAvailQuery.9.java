package cn.syvizo.android.hhonors.core.graphql.search;

import annotations.NonNull;
import annotations.Nullable;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * This is an Apollo query whose nested classes mirror the response shape. Each class pairs a fixed
 * $responseFields table with a marshaller and a Mapper that must follow the same field order.
 */
public final class ShopAvailQuery implements Query<ShopAvailQuery.Data, ShopAvailQuery.Data, ShopAvailQuery.Variables> {

    /**
     * This is an immutable value for one room type in the response. The deprecated fields are
     * still read, written, compared and hashed like the others.
     */
    public static class RoomType {
        /**
         * The marshaller and the Mapper address these entries by index, in this order. Inserting,
         * removing or reordering one shifts every later index and pairs fields with the wrong
         * values. The fourth argument marks a field optional: __typename, images and roomRates are
         * false and must be present.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeCode", "roomTypeCode", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("adjoiningRoom", "adjoiningRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeName", "roomTypeName", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("containsPamRates", "containsPamRates", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("roomTypeDesc", "roomTypeDesc", null, true, Collections.<Condition>emptyList()),
                ResponseField.forInt("roomOccupancy", "roomOccupancy", null, true, Collections.<Condition>emptyList()),
                ResponseField.forInt("numberOfBeds", "numberOfBeds", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("smokingRoom", "smokingRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forBoolean("adaAccessibleRoom", "adaAccessibleRoom", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("serviceChargeDesc", "serviceChargeDesc", null, true, Collections.<Condition>emptyList()),
                ResponseField.forList("images", "images", null, false, Collections.<Condition>emptyList()),
                ResponseField.forList("roomRates", "roomRates", null, false, Collections.<Condition>emptyList()),
                ResponseField.forObject("quickBookRate", "quickBookRate", null, true, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String roomTypeCode;

        @Nullable
        public final Boolean adjoiningRoom;

        @Nullable
        public final String roomTypeName;

        @Deprecated
        @Nullable
        public final Boolean containsPamRates;

        @Nullable
        public final String roomTypeDesc;

        @Nullable
        public final Integer roomOccupancy;

        @Deprecated
        @Nullable
        public final Integer numberOfBeds;

        @Nullable
        public final Boolean smokingRoom;

        @Nullable
        public final Boolean adaAccessibleRoom;

        @Nullable
        public final String serviceChargeDesc;

        @Deprecated
        @NonNull
        public final List<Image> images;

        @NonNull
        public final List<RoomRate> roomRates;

        @Nullable
        public final QuickBookRate quickBookRate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename, images and roomRates are checked for null. Every other argument may be
         * null. The lists are kept as passed, not copied.
         */
        public RoomType(@NonNull String __typename, @Nullable String roomTypeCode, @Nullable Boolean
                adjoiningRoom, @Nullable String roomTypeName, @Deprecated @Nullable Boolean containsPamRates,
                @Nullable String roomTypeDesc, @Nullable Integer roomOccupancy, @Deprecated @Nullable Integer
                                numberOfBeds, @Nullable Boolean smokingRoom, @Nullable Boolean adaAccessibleRoom,
                        @Nullable String serviceChargeDesc, @Deprecated @NonNull List<Image> images,
                        @NonNull List<RoomRate> roomRates,
                        @Nullable QuickBookRate quickBookRate) {
            // A null here throws NullPointerException with the given message. Because the Mapper
            // passes reader results straight in, a response missing __typename fails at this
            // point.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.roomTypeCode = roomTypeCode;
            this.adjoiningRoom = adjoiningRoom;
            this.roomTypeName = roomTypeName;
            this.containsPamRates = containsPamRates;
            this.roomTypeDesc = roomTypeDesc;
            this.roomOccupancy = roomOccupancy;
            this.numberOfBeds = numberOfBeds;
            this.smokingRoom = smokingRoom;
            this.adaAccessibleRoom = adaAccessibleRoom;
            this.serviceChargeDesc = serviceChargeDesc;
            // Both list fields must be non-null, though an empty list is accepted.
            this.images = Utils.checkNotNull(images, "images == null");
            this.roomRates = Utils.checkNotNull(roomRates, "roomRates == null");
            this.quickBookRate = quickBookRate;
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String roomTypeCode() {
            return this.roomTypeCode;
        }

        @Nullable
        public Boolean adjoiningRoom() {
            return this.adjoiningRoom;
        }

        @Nullable
        public String roomTypeName() {
            return this.roomTypeName;
        }

        @Deprecated
        @Nullable
        public Boolean containsPamRates() {
            return this.containsPamRates;
        }

        @Nullable
        public String roomTypeDesc() {
            return this.roomTypeDesc;
        }

        @Nullable
        public Integer roomOccupancy() {
            return this.roomOccupancy;
        }

        @Deprecated
        @Nullable
        public Integer numberOfBeds() {
            return this.numberOfBeds;
        }

        @Nullable
        public Boolean smokingRoom() {
            return this.smokingRoom;
        }

        @Nullable
        public Boolean adaAccessibleRoom() {
            return this.adaAccessibleRoom;
        }

        @Nullable
        public String serviceChargeDesc() {
            return this.serviceChargeDesc;
        }

        @Deprecated
        @NonNull
        public List<Image> images() {
            return this.images;
        }

        @NonNull
        public List<RoomRate> roomRates() {
            return this.roomRates;
        }

        @Nullable
        public QuickBookRate quickBookRate() {
            return this.quickBookRate;
        }

        /**
         * This writes every field back in $responseFields order, including the deprecated ones, so
         * the written shape matches what the Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], RoomType.this.__typename);
                    writer.writeString($responseFields[1], RoomType.this.roomTypeCode);
                    writer.writeBoolean($responseFields[2], RoomType.this.adjoiningRoom);
                    writer.writeString($responseFields[3], RoomType.this.roomTypeName);
                    writer.writeBoolean($responseFields[4], RoomType.this.containsPamRates);
                    writer.writeString($responseFields[5], RoomType.this.roomTypeDesc);
                    writer.writeInt($responseFields[6], RoomType.this.roomOccupancy);
                    writer.writeInt($responseFields[7], RoomType.this.numberOfBeds);
                    writer.writeBoolean($responseFields[8], RoomType.this.smokingRoom);
                    writer.writeBoolean($responseFields[9], RoomType.this.adaAccessibleRoom);
                    writer.writeString($responseFields[10], RoomType.this.serviceChargeDesc);
                    // The cast is unchecked: items is the images list passed just above, and each
                    // element writes itself through its own marshaller.
                    writer.writeList($responseFields[11], RoomType.this.images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Image $item : (List<Image>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeList($responseFields[12], RoomType.this.roomRates, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (RoomRate $item : (List<RoomRate>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // A null quickBookRate is written as a null object instead of calling
                    // marshaller() on it.
                    writer.writeObject($responseFields[13], RoomType.this.quickBookRate != null ? RoomType.this.quickBookRate.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The string is built on first call and cached. A concurrent first call may build it
            // twice, with the same result. List contents are captured as they were at that first
            // call.
            if (this.$toString == null) {
                this.$toString = "RoomType{"
                        + "__typename=" + this.__typename + ", "
                        + "roomTypeCode=" + this.roomTypeCode + ", "
                        + "adjoiningRoom=" + this.adjoiningRoom + ", "
                        + "roomTypeName=" + this.roomTypeName + ", "
                        + "containsPamRates=" + this.containsPamRates + ", "
                        + "roomTypeDesc=" + this.roomTypeDesc + ", "
                        + "roomOccupancy=" + this.roomOccupancy + ", "
                        + "numberOfBeds=" + this.numberOfBeds + ", "
                        + "smokingRoom=" + this.smokingRoom + ", "
                        + "adaAccessibleRoom=" + this.adaAccessibleRoom + ", "
                        + "serviceChargeDesc=" + this.serviceChargeDesc + ", "
                        + "images=" + this.images + ", "
                        + "roomRates=" + this.roomRates + ", "
                        + "quickBookRate=" + this.quickBookRate
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RoomType) {
                RoomType that = (RoomType) o;
                // Nullable fields count as equal when both are null. The lists use List.equals, so
                // element order matters. This must compare the same fields that hashCode mixes in,
                // or equal objects could hash differently.
                return this.__typename.equals(that.__typename)
                        && ((this.roomTypeCode == null) ? (that.roomTypeCode == null) : this.roomTypeCode.equals(that.roomTypeCode))
                        && ((this.adjoiningRoom == null) ? (that.adjoiningRoom == null) : this.adjoiningRoom.equals(that.adjoiningRoom))
                        && ((this.roomTypeName == null) ? (that.roomTypeName == null) : this.roomTypeName.equals(that.roomTypeName))
                        && ((this.containsPamRates == null) ? (that.containsPamRates == null) : this.containsPamRates.equals(that.containsPamRates))
                        && ((this.roomTypeDesc == null) ? (that.roomTypeDesc == null) : this.roomTypeDesc.equals(that.roomTypeDesc))
                        && ((this.roomOccupancy == null) ? (that.roomOccupancy == null) : this.roomOccupancy.equals(that.roomOccupancy))
                        && ((this.numberOfBeds == null) ? (that.numberOfBeds == null) : this.numberOfBeds.equals(that.numberOfBeds))
                        && ((this.smokingRoom == null) ? (that.smokingRoom == null) : this.smokingRoom.equals(that.smokingRoom))
                        && ((this.adaAccessibleRoom == null) ? (that.adaAccessibleRoom == null) : this.adaAccessibleRoom.equals(that.adaAccessibleRoom))
                        && ((this.serviceChargeDesc == null) ? (that.serviceChargeDesc == null) : this.serviceChargeDesc.equals(that.serviceChargeDesc))
                        && this.images.equals(that.images)
                        && this.roomRates.equals(that.roomRates)
                        && ((this.quickBookRate == null) ? (that.quickBookRate == null) : this.quickBookRate.equals(that.quickBookRate));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and reused, which relies on the fields being final. Since
            // the lists are stored as passed, later changes to their contents do not reach the
            // cached value. Two threads may race to compute it, but both produce the same number,
            // so the race is harmless.
            if (!this.$hashCodeMemoized) {
                // Each step multiplies by 1000003 and then XORs in the next field, with a null
                // field contributing 0. With int wraparound the first step gives 1 * 1000003 =
                // 1000003, then 1000003 ^ __typename.hashCode(). Field order matters, so it must
                // stay aligned with equals.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeCode == null) ? 0 : this.roomTypeCode.hashCode();
                h *= 1000003;
                h ^= (this.adjoiningRoom == null) ? 0 : this.adjoiningRoom.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeName == null) ? 0 : this.roomTypeName.hashCode();
                h *= 1000003;
                h ^= (this.containsPamRates == null) ? 0 : this.containsPamRates.hashCode();
                h *= 1000003;
                h ^= (this.roomTypeDesc == null) ? 0 : this.roomTypeDesc.hashCode();
                h *= 1000003;
                h ^= (this.roomOccupancy == null) ? 0 : this.roomOccupancy.hashCode();
                h *= 1000003;
                h ^= (this.numberOfBeds == null) ? 0 : this.numberOfBeds.hashCode();
                h *= 1000003;
                h ^= (this.smokingRoom == null) ? 0 : this.smokingRoom.hashCode();
                h *= 1000003;
                h ^= (this.adaAccessibleRoom == null) ? 0 : this.adaAccessibleRoom.hashCode();
                h *= 1000003;
                h ^= (this.serviceChargeDesc == null) ? 0 : this.serviceChargeDesc.hashCode();
                h *= 1000003;
                h ^= this.images.hashCode();
                h *= 1000003;
                h ^= this.roomRates.hashCode();
                h *= 1000003;
                h ^= (this.quickBookRate == null) ? 0 : this.quickBookRate.hashCode();
                // The value is stored before the flag is set, and both are volatile. A thread that
                // sees the flag as true therefore also sees the finished hash. Swapping these two
                // lines could let another thread return 0 before the hash is written.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * This reads one RoomType from a response. The nested mappers are created once per Mapper
         * and reused for every list item and object it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<RoomType> {
            public final Image.Mapper imageFieldMapper = new Image.Mapper();

            public final RoomRate.Mapper roomRateFieldMapper = new RoomRate.Mapper();

            public final QuickBookRate.Mapper quickBookRateFieldMapper = new QuickBookRate.Mapper();

            @Override
            public RoomType map(ResponseReader reader) {
                // Reads happen by the same indices as $responseFields. Values come back as the
                // reader gives them, and the constructor rejects nulls only for __typename, images
                // and roomRates.
                final String __typename = reader.readString($responseFields[0]);
                final String roomTypeCode = reader.readString($responseFields[1]);
                final Boolean adjoiningRoom = reader.readBoolean($responseFields[2]);
                final String roomTypeName = reader.readString($responseFields[3]);
                final Boolean containsPamRates = reader.readBoolean($responseFields[4]);
                final String roomTypeDesc = reader.readString($responseFields[5]);
                final Integer roomOccupancy = reader.readInt($responseFields[6]);
                final Integer numberOfBeds = reader.readInt($responseFields[7]);
                final Boolean smokingRoom = reader.readBoolean($responseFields[8]);
                final Boolean adaAccessibleRoom = reader.readBoolean($responseFields[9]);
                final String serviceChargeDesc = reader.readString($responseFields[10]);
                // Each list item is read as a nested object and mapped by the shared Image mapper,
                // so the result follows the order of the response.
                final List<Image> images = reader.readList($responseFields[11], new ResponseReader.ListReader<Image>() {
                    @Override
                    public Image read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                            @Override
                            public Image read(ResponseReader reader) {
                                return imageFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final List<RoomRate> roomRates = reader.readList($responseFields[12], new ResponseReader.ListReader<RoomRate>() {
                    @Override
                    public RoomRate read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<RoomRate>() {
                            @Override
                            public RoomRate read(ResponseReader reader) {
                                return roomRateFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The reader decides how a missing or null quickBookRate is handled. The
                // constructor accepts null here.
                final QuickBookRate quickBookRate = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<QuickBookRate>() {
                    @Override
                    public QuickBookRate read(ResponseReader reader) {
                        return quickBookRateFieldMapper.map(reader);
                    }
                });
                // The argument order must match the constructor parameters exactly. Several of
                // them share a type, so a swap still compiles silently.
                return new RoomType(__typename, roomTypeCode, adjoiningRoom, roomTypeName, containsPamRates, roomTypeDesc, roomOccupancy, numberOfBeds, smokingRoom, adaAccessibleRoom, serviceChargeDesc, images, roomRates, quickBookRate);
            }
        }
    }

    /**
     * This is an immutable tax entry in which both fields are required.
     */
    public static class Tax {
        /**
         * The marshaller and the Mapper use index 0 for __typename and index 1 for description.
         * Neither field is optional.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("description", "description", null, false, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @NonNull
        public final String description;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null __typename or description throws NullPointerException, so a response that lacks
         * either cannot be mapped.
         */
        public Tax(@NonNull String __typename, @NonNull String description) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.description = Utils.checkNotNull(description, "description == null");
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @NonNull
        public String description() {
            return this.description;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Tax.this.__typename);
                    writer.writeString($responseFields[1], Tax.this.description);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Tax{"
                        + "__typename=" + this.__typename + ", "
                        + "description=" + this.description
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tax) {
                Tax that = (Tax) o;
                return this.__typename.equals(that.__typename)
                        && this.description.equals(that.description);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The memoized hash uses the same scheme as RoomType: ((1 * 1000003) ^ typenameHash) *
            // 1000003 ^ descriptionHash, with int wraparound.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.description.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * This has no nested mappers, since Tax holds only scalar strings.
         */
        public static final class Mapper implements ResponseFieldMapper<Tax> {
            @Override
            public Tax map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String description = reader.readString($responseFields[1]);
                return new Tax(__typename, description);
            }
        }
    }

    /**
     * This is an immutable group of taxes with an optional effective date, kept as a plain string.
     */
    public static class TaxPeriod {
        /**
         * Index 2 for taxes is used by both the marshaller and the Mapper. The list itself is
         * required, but it may be empty.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("effectiveDate", "effectiveDate", null, true, Collections.<Condition>emptyList()),
                ResponseField.forList("taxes", "taxes", null, false, Collections.<Condition>emptyList())
        };

        @NonNull
        public final String __typename;

        @Nullable
        public final String effectiveDate;

        @NonNull
        public final List<Tax> taxes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * effectiveDate may be null. A null taxes list throws NullPointerException, and the list
         * is stored as passed.
         */
        public TaxPeriod(@NonNull String __typename, @Nullable String effectiveDate, @NonNull List<Tax>
                taxes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.effectiveDate = effectiveDate;
            this.taxes = Utils.checkNotNull(taxes, "taxes == null");
        }

        @NonNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String effectiveDate() {
            return this.effectiveDate;
        }

        @NonNull
        public List<Tax> taxes() {
            return this.taxes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TaxPeriod.this.__typename);
                    writer.writeString($responseFields[1], TaxPeriod.this.effectiveDate);
                    // The cast is unchecked: items is the taxes list passed above. Each Tax writes
                    // itself in list order.
                    writer.writeList($responseFields[2], TaxPeriod.this.taxes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Tax $item : (List<Tax>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "TaxPeriod{"
                        + "__typename=" + this.__typename + ", "
                        + "effectiveDate=" + this.effectiveDate + ", "
                        + "taxes=" + this.taxes
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TaxPeriod) {
                TaxPeriod that = (TaxPeriod) o;
                return this.__typename.equals(that.__typename)
                        && ((this.effectiveDate == null) ? (that.effectiveDate == null) : this.effectiveDate.equals(that.effectiveDate))
                        && this.taxes.equals(that.taxes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The memoized hash is computed once, and a null effectiveDate contributes 0 before
            // taxes is mixed in last.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.effectiveDate == null) ? 0 : this.effectiveDate.hashCode();
                h *= 1000003;
                h ^= this.taxes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * One Tax mapper is created per TaxPeriod Mapper and reused for every entry in the taxes
         * list.
         */
        public static final class Mapper implements ResponseFieldMapper<TaxPeriod> {
            public final Tax.Mapper taxFieldMapper = new Tax.Mapper();

            @Override
            public TaxPeriod map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String effectiveDate = reader.readString($responseFields[1]);
                // Each entry is mapped by the shared Tax mapper. A Tax that lacks description or
                // __typename throws while this list is being read.
                final List<Tax> taxes = reader.readList($responseFields[2], new ResponseReader.ListReader<Tax>() {
                    @Override
                    public Tax read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Tax>() {
                            @Override
                            public Tax read(ResponseReader reader) {
                                return taxFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new TaxPeriod(__typename, effectiveDate, taxes);
            }
        }
    }
}
