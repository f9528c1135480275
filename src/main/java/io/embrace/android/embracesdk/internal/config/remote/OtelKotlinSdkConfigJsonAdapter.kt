/*
 * Converts OtelKotlinSdkConfig to and from a JSON object whose one recognised key is
 * "pct_enabled", with the value read and written by Moshi's nullable Float adapter. While reading,
 * a bit mask records whether that key appeared. If it did, the public constructor is called; if
 * not, a synthetic defaults constructor is found by reflection, cached and given the mask.
 */
package io.embrace.android.embracesdk.internal.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OtelKotlinSdkConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OtelKotlinSdkConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pct_enabled")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "pctEnabled")

    @Volatile
    private var constructorRef: Constructor<OtelKotlinSdkConfig>? = null

    override fun fromJson(reader: JsonReader): OtelKotlinSdkConfig {
        var pctEnabled: Float? = null
        // All bits start set; reading pct_enabled clears bit 0, and any set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pctEnabled = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // This matches only when the key was present, even with a JSON null value.
        if (mask0 == 0xfffffffe.toInt()) {
            return OtelKotlinSdkConfig(pctEnabled)
        } else {
            // Concurrent callers may each look the constructor up; whichever result is stored is
            // reused later.
            val localConstructor: Constructor<OtelKotlinSdkConfig> = this.constructorRef ?:
                OtelKotlinSdkConfig::class.java.getDeclaredConstructor(Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(pctEnabled, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtelKotlinSdkConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pct_enabled")
        nullableFloatAdapter.toJson(writer, value_.pctEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OtelKotlinSdkConfig").append(')')
    }
}
