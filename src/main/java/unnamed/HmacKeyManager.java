/*
 * Holds the static pieces registered for the HmacKey type URL (two creators, a key manager, a
 * parameters parser and a serializer) plus the en6 parameter presets. register installs them into
 * the shared registries only when FIPS_FLAG.a() returns true. The template methods fill an en6.b
 * builder and wrap the built parameters in q38. createKey and createKeyFromStream build sm6 keys
 * from en6 parameters, differing only in where the builder's b field comes from.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HmacKeyManager {
    /**
     * Pairs sm6 with q02 through ft2; the next field pairs sm6 with dy8 through ct2, and register
     * hands both to sy9.
     */
    public static final ryb<sm6, q02> PRIMITIVE_CREATOR = new ryb.a<>(sm6.class, q02.class, new ft2(0));
    public static final ryb<sm6, dy8> KEY_MANAGER_CREATOR = new ryb.a<>(sm6.class, dy8.class, new ct2(0));
    public static final k38<dy8> KEY_MANAGER = new ld8<>("type.googleapis.com/google.crypto.tink.HmacKey", dy8.class, z28.c.SYMMETRIC, tm6.w8());
    public static final ux9.a<en6> PARAMETERS_SERIALIZER = new zm6(0);
    public static final tx9.a<en6> PARAMETERS_PARSER = new an6(0);
    /**
     * Read at the start of register; no registration happens unless its a() returns true.
     */
    public static final shg.b FIPS_FLAG = shg.b.ALGORITHM_REQUIRES_BORINGCRYPTO;

    /**
     * The four template methods differ only in a, b and the hash constant c_3, and all use variant
     * en6.d.b; here a=32, b=16 and c_3=en6.c.d.
     */
    public static q38 sha256Tag128Template() {
        try {
            en6.b builder = new en6.b();
            builder.a = 32;
            builder.b = 16;
            builder.c_3 = en6.c.d;
            builder.d_3 = en6.d.b;
            return new q38(builder.a());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw before it lets the method compile without a
            // return after the catch, and a checked exception from builder.a() leaves without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    public static q38 sha256Tag256Template() {
        try {
            en6.b builder = new en6.b();
            // The chained assignment sets both a and b to 32.
            builder.b = builder.a = 32;
            builder.c_3 = en6.c.d;
            builder.d_3 = en6.d.b;
            return new q38(builder.a());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static q38 sha512Tag256Template() {
        try {
            en6.b builder = new en6.b();
            builder.a = 64;
            builder.b = 32;
            builder.c_3 = en6.c.f;
            builder.d_3 = en6.d.b;
            return new q38(builder.a());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static q38 sha512Tag512Template() {
        try {
            en6.b builder = new en6.b();
            // Both a and b become 64, with the same hash constant en6.c.f as sha512Tag256Template.
            builder.b = builder.a = 64;
            builder.c_3 = en6.c.f;
            builder.d_3 = en6.d.b;
            return new q38(builder.a());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.HmacKey";
    }

    /**
     * Each checked variant passes its own object (bn6, ym6, xm6 or wm6) to TinkBugException.a and
     * casts the result to q38.
     */
    public static final q38 checkedSha512Tag256Template() {
        return (q38) TinkBugException.a(new bn6(0));
    }

    public static final q38 checkedSha256Tag128Template() {
        return (q38) TinkBugException.a(new ym6(0));
    }

    public static final q38 checkedSha256Tag256Template() {
        return (q38) TinkBugException.a(new xm6(0));
    }

    public static final q38 checkedSha512Tag512Template() {
        return (q38) TinkBugException.a(new wm6(0));
    }

    /**
     * w2h.g receives the stream, parameters.a and the access object, and its result becomes the
     * key's b field; idRequirement may be null.
     */
    @d4
    public static sm6 createKeyFromStream(en6 parameters, InputStream stream, @oha Integer idRequirement, ece access)
            throws GeneralSecurityException {
        sm6.b builder = new sm6.b();
        builder.a = parameters;
        builder.b = w2h.g(stream, parameters.a, access);
        builder.c = idRequirement;
        return builder.a();
    }

    /**
     * Same as createKeyFromStream, except that b comes from cce.c(parameters.a) instead of a
     * stream.
     */
    @d4
    public static sm6 createKey(en6 parameters, @oha Integer idRequirement) throws GeneralSecurityException {
        sm6.b builder = new sm6.b();
        builder.a = parameters;
        builder.b = cce.c(parameters.a);
        builder.c = idRequirement;
        return builder.a();
    }

    /**
     * Builds ten entries, in which names ending in _RAW use variant en6.d.e and the others
     * en6.d.b. For example, HMAC_SHA256_256BITTAG and HMAC_SHA256_256BITTAG_RAW both have a=b=32
     * and c_3=en6.c.d, and differ only in d_3.
     */
    public static Map<String, wbb> getKeyTemplates() throws GeneralSecurityException {
        HashMap hashMap = new HashMap();
        // This entry and HMAC_SHA512_512BITTAG come from xub fields rather than from a builder.
        hashMap.put("HMAC_SHA256_128BITTAG", xub.a);
        en6.b sha256Tag128Raw = new en6.b();
        Integer size32 = 32;
        sha256Tag128Raw.a = size32;
        Integer size16 = 16;
        sha256Tag128Raw.b = size16;
        en6.d rawVariant = en6.d.e;
        sha256Tag128Raw.d_3 = rawVariant;
        en6.c sha256 = en6.c.d;
        sha256Tag128Raw.c_3 = sha256;
        hashMap.put("HMAC_SHA256_128BITTAG_RAW", sha256Tag128Raw.a());
        en6.b sha256Tag256 = new en6.b();
        sha256Tag256.a = size32;
        sha256Tag256.b = size32;
        en6.d prefixedVariant = en6.d.b;
        sha256Tag256.d_3 = prefixedVariant;
        sha256Tag256.c_3 = sha256;
        hashMap.put("HMAC_SHA256_256BITTAG", sha256Tag256.a());
        en6.b sha256Tag256Raw = new en6.b();
        sha256Tag256Raw.a = size32;
        sha256Tag256Raw.b = size32;
        sha256Tag256Raw.d_3 = rawVariant;
        sha256Tag256Raw.c_3 = sha256;
        hashMap.put("HMAC_SHA256_256BITTAG_RAW", sha256Tag256Raw.a());
        // The en6.c.f presets with b=16 have no matching template method above.
        en6.b sha512Tag128 = new en6.b();
        Integer size64 = 64;
        sha512Tag128.a = size64;
        sha512Tag128.b = size16;
        sha512Tag128.d_3 = prefixedVariant;
        en6.c sha512 = en6.c.f;
        sha512Tag128.c_3 = sha512;
        hashMap.put("HMAC_SHA512_128BITTAG", sha512Tag128.a());
        en6.b sha512Tag128Raw = new en6.b();
        sha512Tag128Raw.a = size64;
        sha512Tag128Raw.b = size16;
        sha512Tag128Raw.d_3 = rawVariant;
        sha512Tag128Raw.c_3 = sha512;
        hashMap.put("HMAC_SHA512_128BITTAG_RAW", sha512Tag128Raw.a());
        en6.b sha512Tag256 = new en6.b();
        sha512Tag256.a = size64;
        sha512Tag256.b = size32;
        sha512Tag256.d_3 = prefixedVariant;
        sha512Tag256.c_3 = sha512;
        hashMap.put("HMAC_SHA512_256BITTAG", sha512Tag256.a());
        en6.b sha512Tag256Raw = new en6.b();
        sha512Tag256Raw.a = size64;
        sha512Tag256Raw.b = size32;
        sha512Tag256Raw.d_3 = rawVariant;
        sha512Tag256Raw.c_3 = sha512;
        hashMap.put("HMAC_SHA512_256BITTAG_RAW", sha512Tag256Raw.a());
        hashMap.put("HMAC_SHA512_512BITTAG", xub.d_3);
        en6.b sha512Tag512Raw = new en6.b();
        sha512Tag512Raw.a = size64;
        sha512Tag512Raw.b = size64;
        sha512Tag512Raw.d_3 = rawVariant;
        sha512Tag512Raw.c_3 = sha512;
        hashMap.put("HMAC_SHA512_512BITTAG_RAW", sha512Tag512Raw.a());
        // Each call builds a fresh map, and the returned view rejects modification.
        return Collections.unmodifiableMap(hashMap);
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        shg.b fipsFlag = FIPS_FLAG;
        if (fipsFlag.a()) {
            eo6.h();
            // eo6.h() runs first; then the creators, key templates, parser and serializer are
            // registered, before the key manager itself.
            sy9.c().d(PRIMITIVE_CREATOR);
            sy9.b.d(KEY_MANAGER_CREATOR);
            qy9.c().e(getKeyTemplates());
            tx9.f().b(PARAMETERS_PARSER, en6.class);
            ux9.d().a(PARAMETERS_SERIALIZER, en6.class);
            // newKeyAllowed reaches only this call, passed together with the FIPS flag.
            l38.d().i(KEY_MANAGER, fipsFlag, newKeyAllowed);
            return;
        }
        // Reached only when the flag check fails, so nothing has been registered at this point.
        r2h.a("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so this unchecked cast rethrows the
        // original throwable, checked or not, unchanged.
        throw (T) thrown;
    }
}
