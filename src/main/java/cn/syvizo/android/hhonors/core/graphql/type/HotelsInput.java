/*
 * Collects optional hotel search criteria (a coordinate, a radius, name text, city, region and
 * country, a result limit and a recommendation flag) into an immutable Apollo input object. Each
 * field is an Input wrapper that records whether a value was set at all, apart from whether it is
 * null. The Builder starts every field absent; the plain setters mark a field as set with a
 * possibly null value, while the ...Input setters take a wrapper made by the caller. marshaller()
 * writes only set fields, so an absent field is left out of the request and a field set to null is
 * sent as an explicit null.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Fields for hotels data
 */
public final class HotelsInput implements InputType {
  /**
   * These nine wrappers must not be null themselves; an unset field holds Input.absent(), whose
   * value is null, so the getters below return null both for an unset field and for one set to
   * null.
   */
  private final Input<InputCoord> coord;

  private final Input<Double> radius;

  private final Input<String> name;

  private final Input<String> names;

  private final Input<String> city;

  private final Input<String> region;

  private final Input<String> country;

  private final Input<Integer> limit;

  private final Input<Boolean> allowRecommend;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes the wrappers as given; passing null instead of Input.absent() makes the getters, the
   * marshaller, equals() and hashCode() throw.
   */
  public HotelsInput(Input<InputCoord> coord, Input<Double> radius, Input<String> name,
      Input<String> names, Input<String> city, Input<String> region, Input<String> country,
      Input<Integer> limit, Input<Boolean> allowRecommend) {
    this.coord = coord;
    this.radius = radius;
    this.name = name;
    this.names = names;
    this.city = city;
    this.region = region;
    this.country = country;
    this.limit = limit;
    this.allowRecommend = allowRecommend;
  }

  /**
   * Coord Input
   */
  @Nullable
  public InputCoord coord() {
    // A null result cannot tell an unset coord from one set to null; only the marshaller acts on
    // that difference.
    return this.coord.value;
  }

  /**
   * radius
   */
  @Nullable
  public Double radius() {
    return this.radius.value;
  }

  /**
   * hotel name
   */
  @Nullable
  public String name() {
    return this.name.value;
  }

  /**
   * hotel names
   */
  @Nullable
  public String names() {
    return this.names.value;
  }

  /**
   * city
   */
  @Nullable
  public String city() {
    return this.city.value;
  }

  /**
   * region
   */
  @Nullable
  public String region() {
    return this.region.value;
  }

  /**
   * country
   */
  @Nullable
  public String country() {
    return this.country.value;
  }

  /**
   * limit
   */
  @Nullable
  public Integer limit() {
    return this.limit.value;
  }

  /**
   * allow to recommend a hotel
   */
  @Nullable
  public Boolean allowRecommend() {
    return this.allowRecommend.value;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // For example, builder().city("Shanghai").build() writes only "city",
        // builder().city(null).build() writes "city" as null, and an empty builder writes nothing
        // at all.
        if (coord.defined) {
          // The nested coordinate is written through its own marshaller; a coord set to null
          // writes a null object instead of calling marshaller() on null.
          writer.writeObject("coord", coord.value != null ? coord.value.marshaller() : null);
        }
        if (radius.defined) {
          writer.writeDouble("radius", radius.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (names.defined) {
          writer.writeString("names", names.value);
        }
        if (city.defined) {
          writer.writeString("city", city.value);
        }
        if (region.defined) {
          writer.writeString("region", region.value);
        }
        if (country.defined) {
          writer.writeString("country", country.value);
        }
        if (limit.defined) {
          // The boxed value is handed to the writer as is, so a limit set to null is written as
          // null rather than being unboxed.
          writer.writeInt("limit", limit.value);
        }
        if (allowRecommend.defined) {
          writer.writeBoolean("allowRecommend", allowRecommend.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HotelsInput) {
      HotelsInput that = (HotelsInput) o;
      // Compares the wrappers rather than only their values, and all nine must match.
      return this.coord.equals(that.coord)
       && this.radius.equals(that.radius)
       && this.name.equals(that.name)
       && this.names.equals(that.names)
       && this.city.equals(that.city)
       && this.region.equals(that.region)
       && this.country.equals(that.country)
       && this.limit.equals(that.limit)
       && this.allowRecommend.equals(that.allowRecommend);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the nine wrappers in declaration order, multiplying by 1000003 before each XOR, so
    // the same values in different fields usually give different hashes. The result is cached, and
    // the flag keeps a real hash of 0 cached too.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= coord.hashCode();
      h *= 1000003;
      h ^= radius.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= names.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= region.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= allowRecommend.hashCode();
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
     * Every field defaults to absent, so build() never fails, and any setter left uncalled is
     * simply not sent.
     */
    private Input<InputCoord> coord = Input.absent();

    private Input<Double> radius = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> names = Input.absent();

    private Input<String> city = Input.absent();

    private Input<String> region = Input.absent();

    private Input<String> country = Input.absent();

    private Input<Integer> limit = Input.absent();

    private Input<Boolean> allowRecommend = Input.absent();

    /**
     * Coord Input
     */
    public Builder coord(@Nullable InputCoord coord) {
      // fromNullable marks the field as set even for null, so coord(null) sends an explicit null
      // instead of omitting coord.
      this.coord = Input.fromNullable(coord);
      return this;
    }

    /**
     * Coord Input
     */
    public Builder coordInput(@NonNull Input<InputCoord> coord) {
      // Accepts a wrapper built by the caller, including Input.absent() to undo an earlier
      // coord(...) call; only a null wrapper is rejected.
      this.coord = Utils.checkNotNull(coord, "coord == null");
      return this;
    }

    /**
     * radius
     */
    public Builder radius(@Nullable Double radius) {
      this.radius = Input.fromNullable(radius);
      return this;
    }

    /**
     * radius
     */
    public Builder radiusInput(@NonNull Input<Double> radius) {
      this.radius = Utils.checkNotNull(radius, "radius == null");
      return this;
    }

    /**
     * hotel name
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * hotel name
     */
    public Builder nameInput(@NonNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * hotel names
     */
    public Builder names(@Nullable String names) {
      this.names = Input.fromNullable(names);
      return this;
    }

    /**
     * hotel names
     */
    public Builder namesInput(@NonNull Input<String> names) {
      this.names = Utils.checkNotNull(names, "names == null");
      return this;
    }

    /**
     * city
     */
    public Builder city(@Nullable String city) {
      this.city = Input.fromNullable(city);
      return this;
    }

    /**
     * city
     */
    public Builder cityInput(@NonNull Input<String> city) {
      this.city = Utils.checkNotNull(city, "city == null");
      return this;
    }

    /**
     * region
     */
    public Builder region(@Nullable String region) {
      this.region = Input.fromNullable(region);
      return this;
    }

    /**
     * region
     */
    public Builder regionInput(@NonNull Input<String> region) {
      this.region = Utils.checkNotNull(region, "region == null");
      return this;
    }

    /**
     * country
     */
    public Builder country(@Nullable String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    /**
     * country
     */
    public Builder countryInput(@NonNull Input<String> country) {
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    /**
     * limit
     */
    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * limit
     */
    public Builder limitInput(@NonNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * allow to recommend a hotel
     */
    public Builder allowRecommend(@Nullable Boolean allowRecommend) {
      this.allowRecommend = Input.fromNullable(allowRecommend);
      return this;
    }

    /**
     * allow to recommend a hotel
     */
    public Builder allowRecommendInput(@NonNull Input<Boolean> allowRecommend) {
      this.allowRecommend = Utils.checkNotNull(allowRecommend, "allowRecommend == null");
      return this;
    }

    public HotelsInput build() {
      // Passes the current wrappers straight through, with no required-field checks, since every
      // field of this input is optional.
      return new HotelsInput(coord, radius, name, names, city, region, country, limit, allowRecommend);
    }
  }
}
