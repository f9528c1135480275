package com.brivono.fs.trframework;

import androidx.annotation.Nullable;

enum SecurityLevel
{
    PartiallyEncrypted(4),
    FullyEncrypted(6),
    ReducedInstructionSet(7),
    Ecc(8);

    /** The numeric code of this level. */
    int code;

    SecurityLevel(int code)
    {
        this.code = code;
    }

    /** Parses a security mode from an integer. */
    public static @Nullable SecurityLevel fromCode(
        @Nullable Integer value)
    {
        SecurityLevel result = null;

        if(value != null)
        {
            for(SecurityLevel sm : SecurityLevel.values())
            {
                if(sm.code == value)
                {
                    result = sm;
                    break;
                }
            }
        }

        return result;
    }
}
